package fennelin.api.friend.v1;

/**
 * Read-only view shared by the message and its Builder; getPagingRequest never returns null, so
 * test hasPagingRequest.
 */
public interface SearchMyFriendsRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

	// NOLINTNEXTLINE
	/**
	 * @return The searchContent.
	 */
	String getSearchContent();

	// NOLINTNEXTLINE
	/**
	 * @return The bytes for searchContent.
	 */
    com.google.protobuf.ByteString getSearchContentBytes();

	// NOLINTNEXTLINE
	/**
	 * @return Whether the pagingRequest field is set.
	 */
	boolean hasPagingRequest();

	// NOLINTNEXTLINE
	/**
	 * @return The pagingRequest.
	 */
	fennelin.api.common.paging.v1.PagingRequest getPagingRequest();
}
