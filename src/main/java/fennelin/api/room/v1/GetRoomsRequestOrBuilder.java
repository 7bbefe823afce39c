/*
 * Read access to the request's type and paging fields, shared by the message and its builder.
 */
package fennelin.api.room.v1;

public interface GetRoomsRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * Raw enum number, kept even when getType reports UNRECOGNIZED.
   */
  int getTypeValue();
  fennelin.api.room.v1.RoomType getType();

  boolean hasPagingRequest();
  fennelin.api.common.paging.v1.PagingRequest getPagingRequest();
}
