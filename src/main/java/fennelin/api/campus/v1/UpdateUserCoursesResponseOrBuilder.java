package fennelin.api.campus.v1;

/**
 * Read-only view shared by the message and its Builder. The Builder hands out the course list
 * wrapped as unmodifiable, so courses can only change through the Builder's add, set and remove
 * methods.
 */
public interface UpdateUserCoursesResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.campus.v1.UpdateUserCoursesResponse)
        com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        java.util.List<fennelin.api.campus.v1.Course>
        getCoursesList();
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        fennelin.api.campus.v1.Course getCourses(int index);
        /**
         * <pre>
         * 用户的课程
         * </pre>
         *
         * <code>repeated .fennelin.api.campus.v1.Course courses = 1;</code>
         */
        int getCoursesCount();
}
