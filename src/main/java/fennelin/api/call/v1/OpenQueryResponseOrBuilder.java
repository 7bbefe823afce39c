package fennelin.api.call.v1;

import fennelin.api.v1.rpc.Status;

/**
 * Shared read view of the message and its Builder. When a field is unset its getter returns the
 * default instance, so only has* shows whether it is absent.
 */
public interface OpenQueryResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:fennelin.api.call.v1.OpenQueryResponse)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * .fennelin.api.call.v1.OpenRoomDetail room_detail = 1;
   * @return Whether the roomDetail field is set.
   */
  boolean hasRoomDetail();
  /**
   * .fennelin.api.call.v1.OpenRoomDetail room_detail = 1;
   * @return The roomDetail.
   */
  OpenRoomDetail getRoomDetail();

  /**
   * .fennelin.api.v1.rpc.Status error = 2;
   * @return Whether the error field is set.
   */
  boolean hasError();
  /**
   * .fennelin.api.v1.rpc.Status error = 2;
   * @return The error.
   */
  Status getError();
}
