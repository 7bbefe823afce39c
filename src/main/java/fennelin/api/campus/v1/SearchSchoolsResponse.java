package fennelin.api.campus.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import fennelin.api.common.paging.v1.PagingResponse;
import fennelin.api.v1.rpc.Status;

public final class SearchSchoolsResponse extends GeneratedMessageLite<SearchSchoolsResponse, SearchSchoolsResponse.Builder>
    implements SearchSchoolsResponseOrBuilder {
  public static final int SCHOOLS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<School> schools_ =
      emptyProtobufList();
  public static final int PAGING_RESPONSE_FIELD_NUMBER = 2;
  private PagingResponse pagingResponse_;
  public static final int ERROR_FIELD_NUMBER = 3;
  private Status error_;

  private SearchSchoolsResponse() {
  }

  @java.lang.Override
  public List<School> getSchoolsList() {
    return schools_;
  }
  public List<? extends SchoolOrBuilder>
      getSchoolsOrBuilderList() {
    return schools_;
  }
  @java.lang.Override
  public int getSchoolsCount() {
    return schools_.size();
  }
  @java.lang.Override
  public School getSchools(int index) {
    return schools_.get(index);
  }
  public SchoolOrBuilder getSchoolsOrBuilder(
      int index) {
    return schools_.get(index);
  }
  private void ensureSchoolsIsMutable() {
    Internal.ProtobufList<School> tmp = schools_;
    if (!tmp.isModifiable()) {
      schools_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setSchools(
      int index, School value) {
    value.getClass();
  ensureSchoolsIsMutable();
    schools_.set(index, value);
  }

  private void addSchools(School value) {
    value.getClass();
  ensureSchoolsIsMutable();
    schools_.add(value);
  }

  private void addSchools(
      int index, School value) {
    value.getClass();
  ensureSchoolsIsMutable();
    schools_.add(index, value);
  }

  private void addAllSchools(
      Iterable<? extends School> values) {
    ensureSchoolsIsMutable();
    AbstractMessageLite.addAll(
        values, schools_);
  }

  private void clearSchools() {
    schools_ = emptyProtobufList();
  }

  private void removeSchools(int index) {
    ensureSchoolsIsMutable();
    schools_.remove(index);
  }

  @java.lang.Override
  public boolean hasPagingResponse() {
    return pagingResponse_ != null;
  }
  @java.lang.Override
  public PagingResponse getPagingResponse() {
    return pagingResponse_ == null ? PagingResponse.getDefaultInstance() : pagingResponse_;
  }
  private void setPagingResponse(PagingResponse value) {
    value.getClass();
  pagingResponse_ = value;
    }

  private void mergePagingResponse(PagingResponse value) {
    value.getClass();
  if (pagingResponse_ != null &&
        pagingResponse_ != PagingResponse.getDefaultInstance()) {
      pagingResponse_ = PagingResponse.newBuilder(pagingResponse_).mergeFrom(value).buildPartial();
    } else {
      pagingResponse_ = value;
    }
  }

  private void clearPagingResponse() {  pagingResponse_ = null;
  }

  @java.lang.Override
  public boolean hasError() {
    return error_ != null;
  }
  @java.lang.Override
  public Status getError() {
    return error_ == null ? Status.getDefaultInstance() : error_;
  }
  private void setError(Status value) {
    value.getClass();
  error_ = value;
    }

  private void mergeError(Status value) {
    value.getClass();
  if (error_ != null &&
        error_ != Status.getDefaultInstance()) {
      error_ = Status.newBuilder(error_).mergeFrom(value).buildPartial();
    } else {
      error_ = value;
    }
  }

  private void clearError() {  error_ = null;
  }

  public static SearchSchoolsResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SearchSchoolsResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SearchSchoolsResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SearchSchoolsResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SearchSchoolsResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SearchSchoolsResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SearchSchoolsResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SearchSchoolsResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SearchSchoolsResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SearchSchoolsResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SearchSchoolsResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SearchSchoolsResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SearchSchoolsResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          SearchSchoolsResponse, Builder> implements
      SearchSchoolsResponseOrBuilder {
    // Construct using fennelin.api.campus.v1.SearchSchoolsResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @java.lang.Override
    public List<School> getSchoolsList() {
      return Collections.unmodifiableList(
          instance.getSchoolsList());
    }
    @java.lang.Override
    public int getSchoolsCount() {
      return instance.getSchoolsCount();
    }
    @java.lang.Override
    public School getSchools(int index) {
      return instance.getSchools(index);
    }
    public Builder setSchools(
        int index, School value) {
      copyOnWrite();
      instance.setSchools(index, value);
      return this;
    }
    public Builder setSchools(
        int index, School.Builder builderForValue) {
      copyOnWrite();
      instance.setSchools(index,
          builderForValue.build());
      return this;
    }
    public Builder addSchools(School value) {
      copyOnWrite();
      instance.addSchools(value);
      return this;
    }
    public Builder addSchools(
        int index, School value) {
      copyOnWrite();
      instance.addSchools(index, value);
      return this;
    }
    public Builder addSchools(
        School.Builder builderForValue) {
      copyOnWrite();
      instance.addSchools(builderForValue.build());
      return this;
    }
    public Builder addSchools(
        int index, School.Builder builderForValue) {
      copyOnWrite();
      instance.addSchools(index, builderForValue.build());
      return this;
    }
    public Builder addAllSchools(
        Iterable<? extends School> values) {
      copyOnWrite();
      instance.addAllSchools(values);
      return this;
    }
    public Builder clearSchools() {
      copyOnWrite();
      instance.clearSchools();
      return this;
    }
    public Builder removeSchools(int index) {
      copyOnWrite();
      instance.removeSchools(index);
      return this;
    }

    @java.lang.Override
    public boolean hasPagingResponse() {
      return instance.hasPagingResponse();
    }
    @java.lang.Override
    public PagingResponse getPagingResponse() {
      return instance.getPagingResponse();
    }
    public Builder setPagingResponse(PagingResponse value) {
      copyOnWrite();
      instance.setPagingResponse(value);
      return this;
      }
    public Builder setPagingResponse(
        PagingResponse.Builder builderForValue) {
      copyOnWrite();
      instance.setPagingResponse(builderForValue.build());
      return this;
    }
    public Builder mergePagingResponse(PagingResponse value) {
      copyOnWrite();
      instance.mergePagingResponse(value);
      return this;
    }
    public Builder clearPagingResponse() {  copyOnWrite();
      instance.clearPagingResponse();
      return this;
    }

    @java.lang.Override
    public boolean hasError() {
      return instance.hasError();
    }
    @java.lang.Override
    public Status getError() {
      return instance.getError();
    }
    public Builder setError(Status value) {
      copyOnWrite();
      instance.setError(value);
      return this;
      }
    public Builder setError(
        Status.Builder builderForValue) {
      copyOnWrite();
      instance.setError(builderForValue.build());
      return this;
    }
    public Builder mergeError(Status value) {
      copyOnWrite();
      instance.mergeError(value);
      return this;
    }
    public Builder clearError() {  copyOnWrite();
      instance.clearError();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SearchSchoolsResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "schools_",
            School.class,
            "pagingResponse_",
            "error_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\t" +
              "\u0003\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SearchSchoolsResponse> parser = PARSER;
        if (parser == null) {
          synchronized (SearchSchoolsResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SearchSchoolsResponse>(
                      DEFAULT_INSTANCE);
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


  private static final SearchSchoolsResponse DEFAULT_INSTANCE;
  static {
    SearchSchoolsResponse defaultInstance = new SearchSchoolsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SearchSchoolsResponse.class, defaultInstance);
  }

  public static SearchSchoolsResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SearchSchoolsResponse> PARSER;

  public static Parser<SearchSchoolsResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
