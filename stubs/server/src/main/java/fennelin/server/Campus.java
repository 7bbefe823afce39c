/*
 * Local replacement of the app's backend, not the real server: the school directory and the
 * courses users create, shared by the campus, user and REST parts of this replacement.
 */
package fennelin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Campus {
    private Campus() {
    }

    static final class School {
        final String id;
        final String name;
        final String shortName;
        final String country;
        final String emailDomain;

        School(String id, String name, String shortName, String country, String emailDomain) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
            this.country = country;
            this.emailDomain = emailDomain;
        }
    }

    /** The school directory: id, name, short name, country, email domain. */
    static final School[] SCHOOLS = {
            new School("s1", "Northfield University", "NFU", "US", "northfield.edu"),
            new School("s2", "Lakeshore College", "LSC", "US", "lakeshore.edu"),
            new School("s3", "Westbrook Institute of Technology", "WIT", "US", "westbrook.edu"),
            new School("s4", "Eastgate State University", "ESU", "US", "eastgate.edu"),
            new School("s5", "Maple Valley University", "MVU", "CA", "maplevalley.ca"),
            new School("s6", "Harbourside University", "HSU", "GB", "harbourside.ac.uk"),
    };

    static School school(String id) {
        for (School s : SCHOOLS) if (s.id.equals(id)) return s;
        return null;
    }

    static School schoolByEmail(String email) {
        int at = email.lastIndexOf('@');
        if (at < 0) return null;
        String domain = email.substring(at + 1).toLowerCase();
        for (School s : SCHOOLS) {
            if (domain.equals(s.emailDomain) || domain.endsWith("." + s.emailDomain)) return s;
        }
        return null;
    }

    static final class Course {
        final String id;
        final String schoolId;
        final String name;
        final String code;
        final String creator;
        final Set<String> members = new LinkedHashSet<>();
        final List<String> groups = new ArrayList<>();

        Course(String id, String schoolId, String name, String code, String creator) {
            this.id = id;
            this.schoolId = schoolId;
            this.name = name;
            this.code = code;
            this.creator = creator;
        }
    }

    /** Verification state of one user at one school. */
    static final class Enrolment {
        final String schoolId;
        int status = 1;          // 1 unverified, 2 verifying, 3 verified
        String email = "";
        String letterFileId = "";

        Enrolment(String schoolId) {
            this.schoolId = schoolId;
        }
    }

    static final Map<String, Course> courses = new LinkedHashMap<>();
    /** account id -> school id -> enrolment */
    static final Map<String, Map<String, Enrolment>> enrolments = new LinkedHashMap<>();
    /** registration session id -> {email, code, school id} */
    static final Map<String, String[]> emailSessions = new LinkedHashMap<>();

    static void reset() {
        courses.clear();
        enrolments.clear();
        emailSessions.clear();
    }
}
