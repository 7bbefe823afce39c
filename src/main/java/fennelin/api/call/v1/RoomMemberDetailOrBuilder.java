/*
 * Read-only accessors shared by RoomMemberDetail and its Builder, so the same five fields can be
 * read from a built message or from one still being filled in.
 */
package fennelin.api.call.v1;

public interface RoomMemberDetailOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

   java.lang.String getMemberId();
  com.google.protobuf.ByteString
      getMemberIdBytes();

  /**
   * Returns the raw stored number, while getStatus maps any number outside 0 to 5 to UNRECOGNIZED.
   */
  int getStatusValue();
  fennelin.api.call.v1.RoomMemberDetail.MemberStatus getStatus();

  java.lang.String getInviter();
  com.google.protobuf.ByteString
      getInviterBytes();

  java.lang.String getLinkCode();
  com.google.protobuf.ByteString
      getLinkCodeBytes();

  java.lang.String getCreatedTime();
  com.google.protobuf.ByteString
      getCreatedTimeBytes();
}
