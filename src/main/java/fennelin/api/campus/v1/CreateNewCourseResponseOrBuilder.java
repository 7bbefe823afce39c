package fennelin.api.campus.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import fennelin.api.v1.rpc.Status;

/**
 * Read-only view shared by CreateNewCourseResponse and its Builder. Unset getCourse and getError
 * return the default instance, never null; check hasCourse or hasError to tell absent from empty.
 */
public interface CreateNewCourseResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.campus.v1.CreateNewCourseResponse)
    MessageLiteOrBuilder {

  /**
   * <code>.fennelin.api.campus.v1.Course course = 1;</code>
   */
  boolean hasCourse();
  /**
   * <code>.fennelin.api.campus.v1.Course course = 1;</code>
   */
  Course getCourse();

  /**
   * <code>string group_id = 2;</code>
   * @return The groupId.
   */
  String getGroupId();
  /**
   * <code>string group_id = 2;</code>
   * @return The bytes for groupId.
   */
  ByteString
      getGroupIdBytes();

  /**
   * <pre>
   *  populated only if there is an error processing the request.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  boolean hasError();
  /**
   * <pre>
   *  populated only if there is an error processing the request.
   * </pre>
   *
   * <code>.fennelin.api.v1.rpc.Status error = 3;</code>
   */
  Status getError();
}
