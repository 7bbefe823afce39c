package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by School and its Builder. In both, each string getter returns empty rather
 * than null when unset, and each Bytes getter builds a fresh UTF-8 encoding on every call.
 */
public interface SchoolOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * School ID
   * </pre>
   *
   * <code>string school_id = 1;</code>
   * @return The schoolId.
   */
  String getSchoolId();
  /**
   * <pre>
   * School ID
   * </pre>
   *
   * <code>string school_id = 1;</code>
   * @return The bytes for schoolId.
   */
  ByteString
      getSchoolIdBytes();

  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_name = 2;</code>
   * @return The schoolName.
   */
  String getSchoolName();
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_name = 2;</code>
   * @return The bytes for schoolName.
   */
  ByteString
      getSchoolNameBytes();

  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_short_name = 3;</code>
   * @return The schoolShortName.
   */
  String getSchoolShortName();
  /**
   * <pre>
   * School 이름
   * </pre>
   *
   * <code>string school_short_name = 3;</code>
   * @return The bytes for schoolShortName.
   */
  ByteString
      getSchoolShortNameBytes();
}
