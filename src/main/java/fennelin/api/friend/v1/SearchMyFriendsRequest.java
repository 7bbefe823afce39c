package fennelin.api.friend.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class SearchMyFriendsRequest extends GeneratedMessageLite<SearchMyFriendsRequest, SearchMyFriendsRequest.Builder> implements SearchMyFriendsRequestOrBuilder {

	private SearchMyFriendsRequest() {
	}

	public static final int SEARCH_CONTENT_FIELD_NUMBER = 1;

	private String searchContent_ = "";

	// NOLINTNEXTLINE
	@Override
	public String getSearchContent() {
		return searchContent_;
	}

	// NOLINTNEXTLINE
	@Override
	public com.google.protobuf.ByteString getSearchContentBytes() {
		return com.google.protobuf.ByteString.copyFromUtf8(searchContent_);
	}

	private void setSearchContent(String value) {
		value.getClass();

		searchContent_ = value;
	}

	private void clearSearchContent() {
		searchContent_ = getDefaultInstance().getSearchContent();
	}

	private void setSearchContentBytes(com.google.protobuf.ByteString value) {
		checkByteStringIsUtf8(value);
		searchContent_ = value.toStringUtf8();
	}

	public static final int PAGING_REQUEST_FIELD_NUMBER = 2;

	private fennelin.api.common.paging.v1.PagingRequest pagingRequest_;

	// NOLINTNEXTLINE
	@Override
	public boolean hasPagingRequest() {
		return pagingRequest_ != null;
	}

	// NOLINTNEXTLINE
	@Override
	public fennelin.api.common.paging.v1.PagingRequest getPagingRequest() {
		return pagingRequest_ == null ? fennelin.api.common.paging.v1.PagingRequest.getDefaultInstance() : pagingRequest_;
	}

	private void setPagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
		value.getClass();

		pagingRequest_ = value;
	}

	private void mergePagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
		value.getClass();

		if (pagingRequest_ != null && pagingRequest_ != fennelin.api.common.paging.v1.PagingRequest.getDefaultInstance()) {
			pagingRequest_ = fennelin.api.common.paging.v1.PagingRequest.newBuilder(pagingRequest_).mergeFrom(value).buildPartial();
		} else {
			pagingRequest_ = value;
		}
	}

	private void clearPagingRequest() {
		pagingRequest_ = null;
	}

	public static SearchMyFriendsRequest parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SearchMyFriendsRequest parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static SearchMyFriendsRequest parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SearchMyFriendsRequest parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static SearchMyFriendsRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SearchMyFriendsRequest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static SearchMyFriendsRequest parseFrom(java.io.InputStream input) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static SearchMyFriendsRequest parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static SearchMyFriendsRequest parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static SearchMyFriendsRequest parseDelimitedFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static SearchMyFriendsRequest parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static SearchMyFriendsRequest parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Builder newBuilder(SearchMyFriendsRequest prototype) {
		return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static final class Builder extends GeneratedMessageLite.Builder<SearchMyFriendsRequest, Builder> implements SearchMyFriendsRequestOrBuilder {

		// Construct using fennelin.api.friend.v1.SearchMyFriendsRequest.newBuilder()
		private Builder() {
			super(DEFAULT_INSTANCE);
		}

		// NOLINTNEXTLINE
		/**
		 * @return The searchContent.
		 */
		@Override
		public String getSearchContent() {
			return instance.getSearchContent();
		}

		// NOLINTNEXTLINE
		/**
		 * @return The bytes for searchContent.
		 */
		@Override
		public com.google.protobuf.ByteString getSearchContentBytes() {
			return instance.getSearchContentBytes();
		}

		// NOLINTNEXTLINE
		/**
		 * @param value The searchContent to set.
		 * @return This builder for chaining.
		 */
		public Builder setSearchContent(String value) {
			copyOnWrite();
			instance.setSearchContent(value);
			return this;
		}

		// NOLINTNEXTLINE
		/**
		 * @return This builder for chaining.
		 */
		public Builder clearSearchContent() {
			copyOnWrite();
			instance.clearSearchContent();
			return this;
		}

		// NOLINTNEXTLINE
		/**
		 * @param value The bytes for searchContent to set.
		 * @return This builder for chaining.
		 */
		public Builder setSearchContentBytes(com.google.protobuf.ByteString value) {
			copyOnWrite();
			instance.setSearchContentBytes(value);
			return this;
		}

		// NOLINTNEXTLINE
		/**
		 * @return Whether the pagingRequest field is set.
		 */
		@Override
		public boolean hasPagingRequest() {
			return instance.hasPagingRequest();
		}

		// NOLINTNEXTLINE
		/**
		 * @return The pagingRequest.
		 */
		@Override
		public fennelin.api.common.paging.v1.PagingRequest getPagingRequest() {
			return instance.getPagingRequest();
		}

		// NOLINTNEXTLINE
		public Builder setPagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
			copyOnWrite();
			instance.setPagingRequest(value);
			return this;
		}

		// NOLINTNEXTLINE
		public Builder setPagingRequest(fennelin.api.common.paging.v1.PagingRequest.Builder builder) {
			copyOnWrite();
			instance.setPagingRequest(builder.build());
			return this;
		}

		// NOLINTNEXTLINE
		public Builder mergePagingRequest(fennelin.api.common.paging.v1.PagingRequest value) {
			copyOnWrite();
			instance.mergePagingRequest(value);
			return this;
		}

		// NOLINTNEXTLINE
		public Builder clearPagingRequest() {
			copyOnWrite();
			instance.clearPagingRequest();
			return this;
		}
	}

	@Override
	protected final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new SearchMyFriendsRequest();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"searchContent_",
						"pagingRequest_",
				};
				String info =
						"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<SearchMyFriendsRequest> parser = PARSER;
				if (parser == null) {
					synchronized (SearchMyFriendsRequest.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
									new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			}
			case GET_MEMOIZED_IS_INITIALIZED: {
				return (byte) 1;
			}
			case SET_MEMOIZED_IS_INITIALIZED: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}


	private static final SearchMyFriendsRequest DEFAULT_INSTANCE;

	static {
		SearchMyFriendsRequest defaultInstance = new SearchMyFriendsRequest();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(SearchMyFriendsRequest.class, defaultInstance);
	}

	public static SearchMyFriendsRequest getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile com.google.protobuf.Parser<SearchMyFriendsRequest> PARSER;

	public static com.google.protobuf.Parser<SearchMyFriendsRequest> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
}
