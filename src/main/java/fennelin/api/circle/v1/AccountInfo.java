package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AccountInfo extends
    GeneratedMessageLite<
        AccountInfo, AccountInfo.Builder> implements
    // @@protoc_insertion_point(message_implements:fennelin.api.circle.v1.AccountInfo)
    AccountInfoOrBuilder {
  private AccountInfo() {
    circleUserId_ = "";
    name_ = "";
    userBio_ = "";
    loopUserId_ = "";
  }
  public static final int CIRCLE_USER_ID_FIELD_NUMBER = 1;
  private String circleUserId_;
  /**
   * <code>string circle_user_id = 1;</code>
   * @return The circleUserId.
   */
  @Override
  public String getCircleUserId() {
    return circleUserId_;
  }
  /**
   * <code>string circle_user_id = 1;</code>
   * @return The bytes for circleUserId.
   */
  @Override
  public ByteString
      getCircleUserIdBytes() {
    return ByteString.copyFromUtf8(circleUserId_);
  }
  /**
   * <code>string circle_user_id = 1;</code>
   * @param value The circleUserId to set.
   */
  private void setCircleUserId(
      String value) {
    value.getClass();
  
    circleUserId_ = value;
  }
  /**
   * <code>string circle_user_id = 1;</code>
   */
  private void clearCircleUserId() {
    
    circleUserId_ = getDefaultInstance().getCircleUserId();
  }
  /**
   * <code>string circle_user_id = 1;</code>
   * @param value The bytes for circleUserId to set.
   */
  private void setCircleUserIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    circleUserId_ = value.toStringUtf8();
    
  }

  public static final int PROFILE_PICTURE_FIELD_NUMBER = 2;
  private Picture profilePicture_;
  /**
   * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
   */
  @Override
  public boolean hasProfilePicture() {
    return profilePicture_ != null;
  }
  /**
   * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
   * @return The profilePicture.
   */
  @Override
  public Picture getProfilePicture() {
    return profilePicture_ == null ? Picture.getDefaultInstance() : profilePicture_;
  }
  /**
   * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
   */
  private void setProfilePicture(Picture value) {
    value.getClass();
    profilePicture_ = value;
    
  }
  /**
   * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
   */
  private void mergeProfilePicture(Picture value) {
    value.getClass();
  profilePicture_ = (profilePicture_ == null
        || profilePicture_ == Picture.getDefaultInstance())
        ? value
        : Picture.newBuilder(profilePicture_).mergeFrom(value).buildPartial();
    
  }
  /**
   * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
   */
  private void clearProfilePicture() {  profilePicture_ = null;
    
  }

  public static final int NAME_FIELD_NUMBER = 3;
  private String name_;
  /**
   * <code>string name = 3;</code>
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 3;</code>
   * @return The bytes for name.
   */
  @Override
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 3;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 3;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 3;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
    
  }

  public static final int USER_BIO_FIELD_NUMBER = 4;
  private String userBio_;
  /**
   * <code>string user_bio = 4;</code>
   * @return The userBio.
   */
  @Override
  public String getUserBio() {
    return userBio_;
  }
  /**
   * <code>string user_bio = 4;</code>
   * @return The bytes for userBio.
   */
  @Override
  public ByteString
      getUserBioBytes() {
    return ByteString.copyFromUtf8(userBio_);
  }
  /**
   * <code>string user_bio = 4;</code>
   * @param value The userBio to set.
   */
  private void setUserBio(
      String value) {
    value.getClass();
  
    userBio_ = value;
  }
  /**
   * <code>string user_bio = 4;</code>
   */
  private void clearUserBio() {
    
    userBio_ = getDefaultInstance().getUserBio();
  }
  /**
   * <code>string user_bio = 4;</code>
   * @param value The bytes for userBio to set.
   */
  private void setUserBioBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    userBio_ = value.toStringUtf8();
    
  }

  public static final int CREATED_TIME_FIELD_NUMBER = 5;
  private long createdTime_;
  /**
   * <code>uint64 created_time = 5;</code>
   * @return The createdTime.
   */
  @Override
  public long getCreatedTime() {
    return createdTime_;
  }
  /**
   * <code>uint64 created_time = 5;</code>
   * @param value The createdTime to set.
   */
  private void setCreatedTime(long value) {
    
    createdTime_ = value;
  }
  /**
   * <code>uint64 created_time = 5;</code>
   */
  private void clearCreatedTime() {
    
    createdTime_ = 0L;
  }

  public static final int FOLLOW_FIELD_NUMBER = 6;
  private AccountFollowInfo follow_;
  /**
   * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
   */
  @Override
  public boolean hasFollow() {
    return follow_ != null;
  }
  /**
   * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
   * @return The follow.
   */
  @Override
  public AccountFollowInfo getFollow() {
    return follow_ == null ? AccountFollowInfo.getDefaultInstance() : follow_;
  }
  /**
   * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
   */
  private void setFollow(AccountFollowInfo value) {
    value.getClass();
    follow_ = value;
    
  }
  /**
   * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
   */
  private void mergeFollow(AccountFollowInfo value) {
    value.getClass();
  follow_ = (follow_ == null
        || follow_ == AccountFollowInfo.getDefaultInstance())
        ? value
        : AccountFollowInfo.newBuilder(follow_).mergeFrom(value).buildPartial();
    
  }
  /**
   * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
   */
  private void clearFollow() {  follow_ = null;
    
  }

  public static final int SCHOOL_FIELD_NUMBER = 7;
  private School school_;
  /**
   * <code>.fennelin.api.circle.v1.School school = 7;</code>
   */
  @Override
  public boolean hasSchool() {
    return school_ != null;
  }
  /**
   * <code>.fennelin.api.circle.v1.School school = 7;</code>
   * @return The school.
   */
  @Override
  public School getSchool() {
    return school_ == null ? School.getDefaultInstance() : school_;
  }
  /**
   * <code>.fennelin.api.circle.v1.School school = 7;</code>
   */
  private void setSchool(School value) {
    value.getClass();
    school_ = value;
    
  }
  /**
   * <code>.fennelin.api.circle.v1.School school = 7;</code>
   */
  private void mergeSchool(School value) {
    value.getClass();
  school_ = (school_ == null
        || school_ == School.getDefaultInstance())
        ? value
        : School.newBuilder(school_).mergeFrom(value).buildPartial();
    
  }
  /**
   * <code>.fennelin.api.circle.v1.School school = 7;</code>
   */
  private void clearSchool() {  school_ = null;
    
  }

  public static final int LOOP_USER_ID_FIELD_NUMBER = 8;
  private String loopUserId_;
  /**
   * <code>string loop_user_id = 8;</code>
   * @return The loopUserId.
   */
  @Override
  public String getLoopUserId() {
    return loopUserId_;
  }
  /**
   * <code>string loop_user_id = 8;</code>
   * @return The bytes for loopUserId.
   */
  @Override
  public ByteString
      getLoopUserIdBytes() {
    return ByteString.copyFromUtf8(loopUserId_);
  }
  /**
   * <code>string loop_user_id = 8;</code>
   * @param value The loopUserId to set.
   */
  private void setLoopUserId(
      String value) {
    value.getClass();
  
    loopUserId_ = value;
  }
  /**
   * <code>string loop_user_id = 8;</code>
   */
  private void clearLoopUserId() {
    
    loopUserId_ = getDefaultInstance().getLoopUserId();
  }
  /**
   * <code>string loop_user_id = 8;</code>
   * @param value The bytes for loopUserId to set.
   */
  private void setLoopUserIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    loopUserId_ = value.toStringUtf8();
    
  }

  public static AccountInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AccountInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AccountInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AccountInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AccountInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static AccountInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static AccountInfo parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AccountInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AccountInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static AccountInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static AccountInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static AccountInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(AccountInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        AccountInfo, Builder> implements
      // @@protoc_insertion_point(builder_implements:fennelin.api.circle.v1.AccountInfo)
      AccountInfoOrBuilder {
    // Construct using fennelin.api.circle.v1.AccountInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string circle_user_id = 1;</code>
     * @return The circleUserId.
     */
    @Override
    public String getCircleUserId() {
      return instance.getCircleUserId();
    }
    /**
     * <code>string circle_user_id = 1;</code>
     * @return The bytes for circleUserId.
     */
    @Override
    public ByteString
        getCircleUserIdBytes() {
      return instance.getCircleUserIdBytes();
    }
    /**
     * <code>string circle_user_id = 1;</code>
     * @param value The circleUserId to set.
     * @return This builder for chaining.
     */
    public Builder setCircleUserId(
        String value) {
      copyOnWrite();
      instance.setCircleUserId(value);
      return this;
    }
    /**
     * <code>string circle_user_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearCircleUserId() {
      copyOnWrite();
      instance.clearCircleUserId();
      return this;
    }
    /**
     * <code>string circle_user_id = 1;</code>
     * @param value The bytes for circleUserId to set.
     * @return This builder for chaining.
     */
    public Builder setCircleUserIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCircleUserIdBytes(value);
      return this;
    }

    /**
     * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
     */
    @Override
    public boolean hasProfilePicture() {
      return instance.hasProfilePicture();
    }
    /**
     * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
     * @return The profilePicture.
     */
    @Override
    public Picture getProfilePicture() {
      return instance.getProfilePicture();
    }
    /**
     * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
     */
    public Builder setProfilePicture(Picture value) {
      copyOnWrite();
      instance.setProfilePicture(value);
      return this;
      }
    /**
     * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
     */
    public Builder setProfilePicture(
        Picture.Builder builderForValue) {
      copyOnWrite();
      instance.setProfilePicture(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
     */
    public Builder mergeProfilePicture(Picture value) {
      copyOnWrite();
      instance.mergeProfilePicture(value);
      return this;
    }
    /**
     * <code>.fennelin.api.circle.v1.Picture profile_picture = 2;</code>
     */
    public Builder clearProfilePicture() {  copyOnWrite();
      instance.clearProfilePicture();
      return this;
    }

    /**
     * <code>string name = 3;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 3;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 3;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 3;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>string user_bio = 4;</code>
     * @return The userBio.
     */
    @Override
    public String getUserBio() {
      return instance.getUserBio();
    }
    /**
     * <code>string user_bio = 4;</code>
     * @return The bytes for userBio.
     */
    @Override
    public ByteString
        getUserBioBytes() {
      return instance.getUserBioBytes();
    }
    /**
     * <code>string user_bio = 4;</code>
     * @param value The userBio to set.
     * @return This builder for chaining.
     */
    public Builder setUserBio(
        String value) {
      copyOnWrite();
      instance.setUserBio(value);
      return this;
    }
    /**
     * <code>string user_bio = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserBio() {
      copyOnWrite();
      instance.clearUserBio();
      return this;
    }
    /**
     * <code>string user_bio = 4;</code>
     * @param value The bytes for userBio to set.
     * @return This builder for chaining.
     */
    public Builder setUserBioBytes(
        ByteString value) {
      copyOnWrite();
      instance.setUserBioBytes(value);
      return this;
    }

    /**
     * <code>uint64 created_time = 5;</code>
     * @return The createdTime.
     */
    @Override
    public long getCreatedTime() {
      return instance.getCreatedTime();
    }
    /**
     * <code>uint64 created_time = 5;</code>
     * @param value The createdTime to set.
     * @return This builder for chaining.
     */
    public Builder setCreatedTime(long value) {
      copyOnWrite();
      instance.setCreatedTime(value);
      return this;
    }
    /**
     * <code>uint64 created_time = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCreatedTime() {
      copyOnWrite();
      instance.clearCreatedTime();
      return this;
    }

    /**
     * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
     */
    @Override
    public boolean hasFollow() {
      return instance.hasFollow();
    }
    /**
     * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
     * @return The follow.
     */
    @Override
    public AccountFollowInfo getFollow() {
      return instance.getFollow();
    }
    /**
     * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
     */
    public Builder setFollow(AccountFollowInfo value) {
      copyOnWrite();
      instance.setFollow(value);
      return this;
      }
    /**
     * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
     */
    public Builder setFollow(
        AccountFollowInfo.Builder builderForValue) {
      copyOnWrite();
      instance.setFollow(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
     */
    public Builder mergeFollow(AccountFollowInfo value) {
      copyOnWrite();
      instance.mergeFollow(value);
      return this;
    }
    /**
     * <code>.fennelin.api.circle.v1.AccountFollowInfo follow = 6;</code>
     */
    public Builder clearFollow() {  copyOnWrite();
      instance.clearFollow();
      return this;
    }

    /**
     * <code>.fennelin.api.circle.v1.School school = 7;</code>
     */
    @Override
    public boolean hasSchool() {
      return instance.hasSchool();
    }
    /**
     * <code>.fennelin.api.circle.v1.School school = 7;</code>
     * @return The school.
     */
    @Override
    public School getSchool() {
      return instance.getSchool();
    }
    /**
     * <code>.fennelin.api.circle.v1.School school = 7;</code>
     */
    public Builder setSchool(School value) {
      copyOnWrite();
      instance.setSchool(value);
      return this;
      }
    /**
     * <code>.fennelin.api.circle.v1.School school = 7;</code>
     */
    public Builder setSchool(
        School.Builder builderForValue) {
      copyOnWrite();
      instance.setSchool(builderForValue.build());
      return this;
    }
    /**
     * <code>.fennelin.api.circle.v1.School school = 7;</code>
     */
    public Builder mergeSchool(School value) {
      copyOnWrite();
      instance.mergeSchool(value);
      return this;
    }
    /**
     * <code>.fennelin.api.circle.v1.School school = 7;</code>
     */
    public Builder clearSchool() {  copyOnWrite();
      instance.clearSchool();
      return this;
    }

    /**
     * <code>string loop_user_id = 8;</code>
     * @return The loopUserId.
     */
    @Override
    public String getLoopUserId() {
      return instance.getLoopUserId();
    }
    /**
     * <code>string loop_user_id = 8;</code>
     * @return The bytes for loopUserId.
     */
    @Override
    public ByteString
        getLoopUserIdBytes() {
      return instance.getLoopUserIdBytes();
    }
    /**
     * <code>string loop_user_id = 8;</code>
     * @param value The loopUserId to set.
     * @return This builder for chaining.
     */
    public Builder setLoopUserId(
        String value) {
      copyOnWrite();
      instance.setLoopUserId(value);
      return this;
    }
    /**
     * <code>string loop_user_id = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearLoopUserId() {
      copyOnWrite();
      instance.clearLoopUserId();
      return this;
    }
    /**
     * <code>string loop_user_id = 8;</code>
     * @param value The bytes for loopUserId to set.
     * @return This builder for chaining.
     */
    public Builder setLoopUserIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setLoopUserIdBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:fennelin.api.circle.v1.AccountInfo)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AccountInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "circleUserId_",
            "profilePicture_",
            "name_",
            "userBio_",
            "createdTime_",
            "follow_",
            "school_",
            "loopUserId_",
          };
          String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002\t\u0003Ȉ\u0004Ȉ\u0005\u0003" +
              "\u0006\t\u0007\t\bȈ";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<AccountInfo> parser = PARSER;
        if (parser == null) {
          synchronized (AccountInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AccountInfo>(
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


  // @@protoc_insertion_point(class_scope:fennelin.api.circle.v1.AccountInfo)
  private static final AccountInfo DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new AccountInfo();
    GeneratedMessageLite.registerDefaultInstance(
      AccountInfo.class, DEFAULT_INSTANCE);
  }

  public static AccountInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<AccountInfo> PARSER;

  public static com.google.protobuf.Parser<AccountInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
