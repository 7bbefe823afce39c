package fennelin.api.campus.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by CreateNewCourseRequest and its Builder, so fields can be read without
 * building. Strings start empty and setters reject null; each Bytes getter re-encodes to UTF-8 on
 * every call.
 */
public interface CreateNewCourseRequestOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.campus.v1.CreateNewCourseRequest)
    MessageLiteOrBuilder {

  /**
   * <code>string course_name = 1;</code>
   * @return The courseName.
   */
  String getCourseName();
  /**
   * <code>string course_name = 1;</code>
   * @return The bytes for courseName.
   */
  ByteString
      getCourseNameBytes();

  /**
   * <code>string course_code = 2;</code>
   * @return The courseCode.
   */
  String getCourseCode();
  /**
   * <code>string course_code = 2;</code>
   * @return The bytes for courseCode.
   */
  ByteString
      getCourseCodeBytes();

  /**
   * <pre>
   *  the id of the organization in which to create the course group.
   * </pre>
   *
   * <code>string school_id = 3;</code>
   * @return The schoolId.
   */
  String getSchoolId();
  /**
   * <pre>
   *  the id of the organization in which to create the course group.
   * </pre>
   *
   * <code>string school_id = 3;</code>
   * @return The bytes for schoolId.
   */
  ByteString
      getSchoolIdBytes();
}
