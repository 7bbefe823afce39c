package fennelin.api.friend.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

import fennelin.api.v1.rpc.Status;

public final class SearchMyFriendsResponse extends GeneratedMessageLite<SearchMyFriendsResponse, SearchMyFriendsResponse.Builder> implements SearchMyFriendsResponseOrBuilder {

	private SearchMyFriendsResponse() {
	}

	public static final int FRIENDS_FIELD_NUMBER = 1;

	private Internal.ProtobufList<FriendInfo> friends_ = emptyProtobufList();

	@Override
	public List<FriendInfo> getFriendsList() {
		return friends_;
	}

	public List<? extends FriendInfoOrBuilder> getFriendsOrBuilderList() {
		return friends_;
	}

	@Override
	public int getFriendsCount() {
		return friends_.size();
	}

	@Override
	public FriendInfo getFriends(int index) {
		return friends_.get(index);
	}

	public FriendInfoOrBuilder getFriendsOrBuilder(int index) {
		return friends_.get(index);
	}

	private void ensureFriendsIsMutable() {
		Internal.ProtobufList<FriendInfo> tmp = friends_;
		if (!tmp.isModifiable()) {
			friends_ =
					GeneratedMessageLite.mutableCopy(tmp);
		}
	}

	private void setFriends(
			int index, FriendInfo value) {
		value.getClass();
		ensureFriendsIsMutable();
		friends_.set(index, value);
	}

	private void addFriends(FriendInfo value) {
		value.getClass();
		ensureFriendsIsMutable();
		friends_.add(value);
	}

	private void addFriends(
			int index, FriendInfo value) {
		value.getClass();
		ensureFriendsIsMutable();
		friends_.add(index, value);
	}

	private void addAllFriends(
			Iterable<? extends FriendInfo> values) {
		ensureFriendsIsMutable();
		com.google.protobuf.AbstractMessageLite.addAll(
				values, friends_);
	}

	private void clearFriends() {
		friends_ = emptyProtobufList();
	}

	private void removeFriends(int index) {
		ensureFriendsIsMutable();
		friends_.remove(index);
	}

	public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;

	private fennelin.api.common.paging.v1.PagingResponse pagingResponse_;

	// NOLINTNEXTLINE
	@Override
	public boolean hasPagingResponse() {
		return pagingResponse_ != null;
	}

	// NOLINTNEXTLINE
	@Override
	public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
		return pagingResponse_ == null ? fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance() : pagingResponse_;
	}

	private void setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
		value.getClass();

		pagingResponse_ = value;
	}

	private void mergePagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
		value.getClass();

		if (pagingResponse_ != null && pagingResponse_ != fennelin.api.common.paging.v1.PagingResponse.getDefaultInstance()) {
			pagingResponse_ = fennelin.api.common.paging.v1.PagingResponse.newBuilder(pagingResponse_).mergeFrom(value).buildPartial();
		} else {
			pagingResponse_ = value;
		}
	}

	private void clearPagingResponse() {
		pagingResponse_ = null;
	}

	public static final int ERROR_FIELD_NUMBER = 3;

	private Status error_;

	// NOLINTNEXTLINE
	@Override
	public boolean hasError() {
		return error_ != null;
	}

	// NOLINTNEXTLINE
	@Override
	public Status getError() {
		return error_ == null ? Status.getDefaultInstance() : error_;
	}

	private void setError(Status value) {
		value.getClass();

		error_ = value;
	}

	private void mergeError(Status value) {
		value.getClass();

		if (error_ != null && error_ != Status.getDefaultInstance()) {
			error_ = Status.newBuilder(error_).mergeFrom(value).buildPartial();
		} else {
			error_ = value;
		}
	}

	private void clearError() {
		error_ = null;
	}

	public static SearchMyFriendsResponse parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SearchMyFriendsResponse parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static SearchMyFriendsResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SearchMyFriendsResponse parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static SearchMyFriendsResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static SearchMyFriendsResponse parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static SearchMyFriendsResponse parseFrom(java.io.InputStream input) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static SearchMyFriendsResponse parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static SearchMyFriendsResponse parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static SearchMyFriendsResponse parseDelimitedFrom(
			java.io.InputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static SearchMyFriendsResponse parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static SearchMyFriendsResponse parseFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Builder newBuilder() {
		return (Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static Builder newBuilder(SearchMyFriendsResponse prototype) {
		return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static final class Builder extends GeneratedMessageLite.Builder<SearchMyFriendsResponse, Builder> implements SearchMyFriendsResponseOrBuilder {

		// Construct using fennelin.api.friend.v1.SearchMyFriendsResponse.newBuilder()
		private Builder() {
			super(DEFAULT_INSTANCE);
		}

		@Override
		public List<FriendInfo> getFriendsList() {
			return java.util.Collections.unmodifiableList(
					instance.getFriendsList());
		}

		@Override
		public int getFriendsCount() {
			return instance.getFriendsCount();
		}

		@Override
		public FriendInfo getFriends(int index) {
			return instance.getFriends(index);
		}

		public Builder setFriends(
				int index, FriendInfo value) {
			copyOnWrite();
			instance.setFriends(index, value);
			return this;
		}

		public Builder setFriends(
				int index, FriendInfo.Builder builderForValue) {
			copyOnWrite();
			instance.setFriends(index,
					builderForValue.build());
			return this;
		}

		public Builder addFriends(FriendInfo value) {
			copyOnWrite();
			instance.addFriends(value);
			return this;
		}

		public Builder addFriends(
				int index, FriendInfo value) {
			copyOnWrite();
			instance.addFriends(index, value);
			return this;
		}

		public Builder addFriends(
				FriendInfo.Builder builderForValue) {
			copyOnWrite();
			instance.addFriends(builderForValue.build());
			return this;
		}

		public Builder addFriends(
				int index, FriendInfo.Builder builderForValue) {
			copyOnWrite();
			instance.addFriends(index,
					builderForValue.build());
			return this;
		}

		public Builder addAllFriends(
				Iterable<? extends FriendInfo> values) {
			copyOnWrite();
			instance.addAllFriends(values);
			return this;
		}

		public Builder clearFriends() {
			copyOnWrite();
			instance.clearFriends();
			return this;
		}

		public Builder removeFriends(int index) {
			copyOnWrite();
			instance.removeFriends(index);
			return this;
		}

		// NOLINTNEXTLINE
		/**
		 * @return Whether the pagingResponse field is set.
		 */
		@Override
		public boolean hasPagingResponse() {
			return instance.hasPagingResponse();
		}

		// NOLINTNEXTLINE
		/**
		 * @return The pagingResponse.
		 */
		@Override
		public fennelin.api.common.paging.v1.PagingResponse getPagingResponse() {
			return instance.getPagingResponse();
		}

		// NOLINTNEXTLINE
		public Builder setPagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
			copyOnWrite();
			instance.setPagingResponse(value);
			return this;
		}

		// NOLINTNEXTLINE
		public Builder setPagingResponse(fennelin.api.common.paging.v1.PagingResponse.Builder builder) {
			copyOnWrite();
			instance.setPagingResponse(builder.build());
			return this;
		}

		// NOLINTNEXTLINE
		public Builder mergePagingResponse(fennelin.api.common.paging.v1.PagingResponse value) {
			copyOnWrite();
			instance.mergePagingResponse(value);
			return this;
		}

		// NOLINTNEXTLINE
		public Builder clearPagingResponse() {
			copyOnWrite();
			instance.clearPagingResponse();
			return this;
		}

		// NOLINTNEXTLINE
		/**
		 * @return Whether the error field is set.
		 */
		@Override
		public boolean hasError() {
			return instance.hasError();
		}

		// NOLINTNEXTLINE
		/**
		 * @return The error.
		 */
		@Override
		public Status getError() {
			return instance.getError();
		}

		// NOLINTNEXTLINE
		public Builder setError(Status value) {
			copyOnWrite();
			instance.setError(value);
			return this;
		}

		// NOLINTNEXTLINE
		public Builder setError(Status.Builder builder) {
			copyOnWrite();
			instance.setError(builder.build());
			return this;
		}

		// NOLINTNEXTLINE
		public Builder mergeError(Status value) {
			copyOnWrite();
			instance.mergeError(value);
			return this;
		}

		// NOLINTNEXTLINE
		public Builder clearError() {
			copyOnWrite();
			instance.clearError();
			return this;
		}
	}

	@Override
	protected final Object dynamicMethod(
			MethodToInvoke method,
			Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new SearchMyFriendsResponse();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
						"friends_",
						FriendInfo.class,
						"pagingResponse_",
						"error_",
				};
				String info =
						"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000" +
								"\u0001\u001b\u0002\t\u0003\t";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				com.google.protobuf.Parser<SearchMyFriendsResponse> parser = PARSER;
				if (parser == null) {
					synchronized (SearchMyFriendsResponse.class) {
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


	private static final SearchMyFriendsResponse DEFAULT_INSTANCE;

	static {
		SearchMyFriendsResponse defaultInstance = new SearchMyFriendsResponse();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(SearchMyFriendsResponse.class, defaultInstance);
	}

	public static SearchMyFriendsResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile com.google.protobuf.Parser<SearchMyFriendsResponse> PARSER;

	public static com.google.protobuf.Parser<SearchMyFriendsResponse> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
}
