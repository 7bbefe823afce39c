/*
 * Parses one brief-format logcat line into priority, tag and message, and prints it back in a
 * short "P/tag: message" form. Priorities are ordered as declared, from VERBOSE up to ASSERT, and
 * filters compare them by ordinal.
 */
package com.almebex.debugoverlay.modules;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One line of logcat output ("-v brief" format: "E/Tag( 123): message"). */
public class LogcatLine {
    public enum Priority {
        VERBOSE, DEBUG, INFO, WARNING, ERROR, ASSERT;

        /**
         * F and A both map to ASSERT; any other letter, V included, gives VERBOSE.
         */
        static Priority of(char c) {
            switch (c) {
                case 'D': return DEBUG;
                case 'I': return INFO;
                case 'W': return WARNING;
                case 'E': return ERROR;
                case 'F':
                case 'A': return ASSERT;
                default: return VERBOSE;
            }
        }
    }

    /**
     * The groups are the priority letter, the tag up to the first "(number):", and the message
     * after it. Example: "E/MyTag( 123): boom" gives E, "MyTag" and "boom".
     */
    private static final Pattern BRIEF = Pattern.compile("^([VDIWEFA])/(.*?)\\(\\s*\\d+\\):\\s?(.*)$");

    private final Priority priority;
    private final String tag;
    private final String message;

    public LogcatLine(Priority priority, String tag, String message) {
        this.priority = priority;
        this.tag = tag;
        this.message = message;
    }

    /** Reads a brief-format line; a line of another form is kept whole as a VERBOSE message. */
    public static LogcatLine parse(String line) {
        Matcher m = BRIEF.matcher(line);
        // The tag is trimmed so spaces before the "(" don't become part of it.
        if (m.matches()) return new LogcatLine(Priority.of(m.group(1).charAt(0)), m.group(2).trim(), m.group(3));
        return new LogcatLine(Priority.VERBOSE, "", line);
    }

    public Priority getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Prints the first letter of the enum name, so a line read with F prints as A.
        return priority.name().charAt(0) + "/" + tag + ": " + message;
    }
}
