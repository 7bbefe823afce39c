/*
 * Wires a user service with 25 unary rpcs into grpc-java. It keeps one lazily built
 * MethodDescriptor per rpc and offers three client stubs (callback, blocking, ListenableFuture)
 * that open calls on a Channel with those descriptors. On the server side, a base class's
 * bindService pairs each descriptor with a MethodHandlers instance keyed by an integer id. A
 * parsed request enters MethodHandlers.invoke, which switches on that id and calls the matching
 * overridable method. Every descriptor and the ServiceDescriptor sits in a volatile static field
 * set under double-checked locking on the class monitor, so all callers share one instance of
 * each.
 */
package fennelin.api.user.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * <pre>
 * ユーザ情報に関する機能を提供するサービス
 * </pre>
 */
public final class UserServiceGrpc {

  /**
   * The private constructor keeps the outer class from being instantiated. It serves only as a
   * holder of static descriptors, stub factories and nested types.
   */
  private UserServiceGrpc() {}

  /**
   * Used both as the prefix of every full method name below and as the name given to
   * ServiceDescriptor.newBuilder, which keeps the two consistent. Client and server reach the same
   * service only while both use this exact string.
   */
  public static final java.lang.String SERVICE_NAME = "fennelin.api.user.v1.UserService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.CheckAccountRequest,
      fennelin.api.user.v1.CheckAccountResponse> getCheckAccountMethod;

  /**
   * Returns the shared CheckAccount descriptor and builds it on the first call. The three stubs
   * pass it to the channel, and the default checkAccount body uses it to report UNIMPLEMENTED.
   * bindService registers it with id 0 and getServiceDescriptor lists it first. Because every path
   * gets it here, they all agree on name, type and marshallers.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.CheckAccountRequest,
      fennelin.api.user.v1.CheckAccountResponse> getCheckAccountMethod() {
    // The local shadows the static field of the same name, which is why the field is written with
    // the class qualifier in this method. Copying the volatile into a local keeps the fast path to
    // one volatile read.
    io.grpc.MethodDescriptor<fennelin.api.user.v1.CheckAccountRequest, fennelin.api.user.v1.CheckAccountResponse> getCheckAccountMethod;
    // Fast path: once a build has succeeded the field is non-null and the method returns without
    // locking. The volatile write below makes the built descriptor visible to any thread that
    // reads non-null here.
    if ((getCheckAccountMethod = UserServiceGrpc.getCheckAccountMethod) == null) {
      // All descriptor getters and getServiceDescriptor lock this same class monitor, so
      // first-time builds across the class run one at a time. getServiceDescriptor calls these
      // getters while it already holds the monitor; Java monitors are reentrant, so that nested
      // entry does not block.
      synchronized (UserServiceGrpc.class) {
        // Second check under the lock. Another thread may have built and published the descriptor
        // between the unlocked check and this point. Without the check, two threads could each
        // build one and callers could hold different instances, which bindService's identity
        // comparison would reject.
        if ((getCheckAccountMethod = UserServiceGrpc.getCheckAccountMethod) == null) {
          // Built once per class loader. The full name is SERVICE_NAME, a slash and the rpc name,
          // here "fennelin.api.user.v1.UserService/CheckAccount". The server matches that name
          // exactly and answers an unknown name with UNIMPLEMENTED, so renaming on one side only
          // breaks the call. The marshallers parse incoming bytes using the message's default
          // instance as the template, so only that message type passes through this descriptor.
          // UNARY means one request and one response per call, which the stubs and bindService
          // below rely on. Sampling for local tracing lets calls of this method be recorded by
          // tracing inside this process.
          UserServiceGrpc.getCheckAccountMethod = getCheckAccountMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.CheckAccountRequest, fennelin.api.user.v1.CheckAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CheckAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.CheckAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.CheckAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local instead of reading the field again, so the caller gets exactly the
    // instance this call checked or built.
    return getCheckAccountMethod;
  }

  /**
   * Cache for the Register descriptor. It stays null until getRegisterMethod first runs and is
   * written only inside that method's synchronized block; volatile publishes the built descriptor
   * to other threads.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.RegisterRequest,
      fennelin.api.user.v1.RegisterResponse> getRegisterMethod;

  /**
   * Same double-checked build as getCheckAccountMethod. The result is paired with
   * METHODID_REGISTER (1) in bindService and is the second entry in getServiceDescriptor. It is
   * also what register in each stub and the default register body use.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.RegisterRequest,
      fennelin.api.user.v1.RegisterResponse> getRegisterMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.RegisterRequest, fennelin.api.user.v1.RegisterResponse> getRegisterMethod;
    if ((getRegisterMethod = UserServiceGrpc.getRegisterMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        // If the builder throws, the field is never assigned and the lock is released as the
        // exception leaves. The next call therefore tries the build again rather than returning
        // null.
        if ((getRegisterMethod = UserServiceGrpc.getRegisterMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/Register". Built and shared the same way
          // as CheckAccount above.
          UserServiceGrpc.getRegisterMethod = getRegisterMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.RegisterRequest, fennelin.api.user.v1.RegisterResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Register"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.RegisterRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.RegisterResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRegisterMethod;
  }

  /**
   * Cache for the Login descriptor; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.LoginRequest,
      fennelin.api.user.v1.LoginResponse> getLoginMethod;

  /**
   * Lazily returns the Login descriptor, which bindService pairs with id 2 and
   * getServiceDescriptor lists third. Each stub's login method opens its call with this instance.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.LoginRequest,
      fennelin.api.user.v1.LoginResponse> getLoginMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.LoginRequest, fennelin.api.user.v1.LoginResponse> getLoginMethod;
    if ((getLoginMethod = UserServiceGrpc.getLoginMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getLoginMethod = UserServiceGrpc.getLoginMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/Login".
          UserServiceGrpc.getLoginMethod = getLoginMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.LoginRequest, fennelin.api.user.v1.LoginResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Login"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.LoginRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.LoginResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLoginMethod;
  }

  /**
   * Cache for the Logout descriptor, read without locking once set.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.LogoutRequest,
      fennelin.api.user.v1.LogoutResponse> getLogoutMethod;

  /**
   * Lazily returns the Logout descriptor, paired with id 3 and fourth in both server-side lists.
   * The default logout body passes it when it answers UNIMPLEMENTED.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.LogoutRequest,
      fennelin.api.user.v1.LogoutResponse> getLogoutMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.LogoutRequest, fennelin.api.user.v1.LogoutResponse> getLogoutMethod;
    if ((getLogoutMethod = UserServiceGrpc.getLogoutMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getLogoutMethod = UserServiceGrpc.getLogoutMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/Logout".
          UserServiceGrpc.getLogoutMethod = getLogoutMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.LogoutRequest, fennelin.api.user.v1.LogoutResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Logout"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.LogoutRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.LogoutResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLogoutMethod;
  }

  /**
   * Cache for the SendVerificationCode descriptor; written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.SendVerificationCodeRequest,
      fennelin.api.user.v1.SendVerificationCodeResponse> getSendVerificationCodeMethod;

  /**
   * Returns the SendVerificationCode descriptor, building it on first use. It is the fifth entry
   * in getServiceDescriptor and bindService, where it is routed with
   * METHODID_SEND_VERIFICATION_CODE (4).
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.SendVerificationCodeRequest,
      fennelin.api.user.v1.SendVerificationCodeResponse> getSendVerificationCodeMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.SendVerificationCodeRequest, fennelin.api.user.v1.SendVerificationCodeResponse> getSendVerificationCodeMethod;
    if ((getSendVerificationCodeMethod = UserServiceGrpc.getSendVerificationCodeMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getSendVerificationCodeMethod = UserServiceGrpc.getSendVerificationCodeMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/SendVerificationCode".
          UserServiceGrpc.getSendVerificationCodeMethod = getSendVerificationCodeMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.SendVerificationCodeRequest, fennelin.api.user.v1.SendVerificationCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SendVerificationCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.SendVerificationCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.SendVerificationCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSendVerificationCodeMethod;
  }

  /**
   * Cache for the UpdateAccountPassword descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateAccountPasswordRequest,
      fennelin.api.user.v1.UpdateAccountPasswordResponse> getUpdateAccountPasswordMethod;

  /**
   * Double-checked getter for UpdateAccountPassword. Handler id 5, sixth position in both server
   * lists; used by updateAccountPassword in the async, blocking and future stubs.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateAccountPasswordRequest,
      fennelin.api.user.v1.UpdateAccountPasswordResponse> getUpdateAccountPasswordMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateAccountPasswordRequest, fennelin.api.user.v1.UpdateAccountPasswordResponse> getUpdateAccountPasswordMethod;
    if ((getUpdateAccountPasswordMethod = UserServiceGrpc.getUpdateAccountPasswordMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getUpdateAccountPasswordMethod = UserServiceGrpc.getUpdateAccountPasswordMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/UpdateAccountPassword".
          UserServiceGrpc.getUpdateAccountPasswordMethod = getUpdateAccountPasswordMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.UpdateAccountPasswordRequest, fennelin.api.user.v1.UpdateAccountPasswordResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateAccountPassword"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UpdateAccountPasswordRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UpdateAccountPasswordResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateAccountPasswordMethod;
  }

  /**
   * Cache for the LinkAccountWithPhoneOrEmail descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest,
      fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse> getLinkAccountWithPhoneOrEmailMethod;

  /**
   * Returns the LinkAccountWithPhoneOrEmail descriptor, built under the shared class lock on first
   * call. bindService routes it with id 6, and it is seventh in getServiceDescriptor.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest,
      fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse> getLinkAccountWithPhoneOrEmailMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest, fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse> getLinkAccountWithPhoneOrEmailMethod;
    if ((getLinkAccountWithPhoneOrEmailMethod = UserServiceGrpc.getLinkAccountWithPhoneOrEmailMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getLinkAccountWithPhoneOrEmailMethod = UserServiceGrpc.getLinkAccountWithPhoneOrEmailMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/LinkAccountWithPhoneOrEmail".
          UserServiceGrpc.getLinkAccountWithPhoneOrEmailMethod = getLinkAccountWithPhoneOrEmailMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest, fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "LinkAccountWithPhoneOrEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLinkAccountWithPhoneOrEmailMethod;
  }

  /**
   * Cache for the UpdatePersonalInfo descriptor; stays null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdatePersonalInfoRequest,
      fennelin.api.user.v1.UpdatePersonalInfoResponse> getUpdatePersonalInfoMethod;

  /**
   * Lazily returns the UpdatePersonalInfo descriptor. It has handler id 7 and is eighth in both
   * lists, and the default updatePersonalInfo body names it in its UNIMPLEMENTED reply.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdatePersonalInfoRequest,
      fennelin.api.user.v1.UpdatePersonalInfoResponse> getUpdatePersonalInfoMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdatePersonalInfoRequest, fennelin.api.user.v1.UpdatePersonalInfoResponse> getUpdatePersonalInfoMethod;
    if ((getUpdatePersonalInfoMethod = UserServiceGrpc.getUpdatePersonalInfoMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getUpdatePersonalInfoMethod = UserServiceGrpc.getUpdatePersonalInfoMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/UpdatePersonalInfo".
          UserServiceGrpc.getUpdatePersonalInfoMethod = getUpdatePersonalInfoMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.UpdatePersonalInfoRequest, fennelin.api.user.v1.UpdatePersonalInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdatePersonalInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UpdatePersonalInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UpdatePersonalInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdatePersonalInfoMethod;
  }

  /**
   * Cache for the UpdateUserSettings descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateUserSettingsRequest,
      fennelin.api.user.v1.UpdateUserSettingsResponse> getUpdateUserSettingsMethod;

  /**
   * Returns the UpdateUserSettings descriptor with the same double-checked build. Id 8, ninth
   * position; shared by the three stubs' updateUserSettings methods.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateUserSettingsRequest,
      fennelin.api.user.v1.UpdateUserSettingsResponse> getUpdateUserSettingsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateUserSettingsRequest, fennelin.api.user.v1.UpdateUserSettingsResponse> getUpdateUserSettingsMethod;
    if ((getUpdateUserSettingsMethod = UserServiceGrpc.getUpdateUserSettingsMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getUpdateUserSettingsMethod = UserServiceGrpc.getUpdateUserSettingsMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/UpdateUserSettings".
          UserServiceGrpc.getUpdateUserSettingsMethod = getUpdateUserSettingsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.UpdateUserSettingsRequest, fennelin.api.user.v1.UpdateUserSettingsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateUserSettings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UpdateUserSettingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UpdateUserSettingsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateUserSettingsMethod;
  }

  /**
   * Cache for the GetUserSettings descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.GetUserSettingsRequest,
      fennelin.api.user.v1.GetUserSettingsResponse> getGetUserSettingsMethod;

  /**
   * Lazily returns the GetUserSettings descriptor, paired with METHODID_GET_USER_SETTINGS (9) and
   * tenth in both server lists. The stub and base-class methods that use it are named
   * getUserSettings.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.GetUserSettingsRequest,
      fennelin.api.user.v1.GetUserSettingsResponse> getGetUserSettingsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.GetUserSettingsRequest, fennelin.api.user.v1.GetUserSettingsResponse> getGetUserSettingsMethod;
    if ((getGetUserSettingsMethod = UserServiceGrpc.getGetUserSettingsMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetUserSettingsMethod = UserServiceGrpc.getGetUserSettingsMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/GetUserSettings"; the Java getter has a
          // doubled "Get" because of the rpc name.
          UserServiceGrpc.getGetUserSettingsMethod = getGetUserSettingsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.GetUserSettingsRequest, fennelin.api.user.v1.GetUserSettingsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetUserSettings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetUserSettingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetUserSettingsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserSettingsMethod;
  }

  /**
   * Cache for the GetMyUserInfo descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.GetMyUserInfoRequest,
      fennelin.api.user.v1.GetMyUserInfoResponse> getGetMyUserInfoMethod;

  /**
   * Returns the GetMyUserInfo descriptor, built on first call under the class monitor. It is
   * routed with id 10 and listed eleventh.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.GetMyUserInfoRequest,
      fennelin.api.user.v1.GetMyUserInfoResponse> getGetMyUserInfoMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.GetMyUserInfoRequest, fennelin.api.user.v1.GetMyUserInfoResponse> getGetMyUserInfoMethod;
    if ((getGetMyUserInfoMethod = UserServiceGrpc.getGetMyUserInfoMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetMyUserInfoMethod = UserServiceGrpc.getGetMyUserInfoMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/GetMyUserInfo".
          UserServiceGrpc.getGetMyUserInfoMethod = getGetMyUserInfoMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.GetMyUserInfoRequest, fennelin.api.user.v1.GetMyUserInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMyUserInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetMyUserInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetMyUserInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMyUserInfoMethod;
  }

  /**
   * Cache for the GetOthersUserProfile descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.GetOthersUserProfileRequest,
      fennelin.api.user.v1.GetOthersUserProfileResponse> getGetOthersUserProfileMethod;

  /**
   * Double-checked getter for GetOthersUserProfile. Handler id 11, twelfth in bindService and
   * getServiceDescriptor; the getOthersUserProfile methods of all three stubs open calls with it.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.GetOthersUserProfileRequest,
      fennelin.api.user.v1.GetOthersUserProfileResponse> getGetOthersUserProfileMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.GetOthersUserProfileRequest, fennelin.api.user.v1.GetOthersUserProfileResponse> getGetOthersUserProfileMethod;
    if ((getGetOthersUserProfileMethod = UserServiceGrpc.getGetOthersUserProfileMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetOthersUserProfileMethod = UserServiceGrpc.getGetOthersUserProfileMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/GetOthersUserProfile".
          UserServiceGrpc.getGetOthersUserProfileMethod = getGetOthersUserProfileMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.GetOthersUserProfileRequest, fennelin.api.user.v1.GetOthersUserProfileResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetOthersUserProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetOthersUserProfileRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetOthersUserProfileResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOthersUserProfileMethod;
  }

  /**
   * Cache for the AuthenticateAccountEmail descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.AuthenticateAccountEmailRequest,
      fennelin.api.user.v1.AuthenticateAccountEmailResponse> getAuthenticateAccountEmailMethod;

  /**
   * Lazily returns the AuthenticateAccountEmail descriptor, which bindService pairs with id 12 and
   * which is thirteenth in the service descriptor. Its response marshaller decodes only
   * AuthenticateAccountEmailResponse.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.AuthenticateAccountEmailRequest,
      fennelin.api.user.v1.AuthenticateAccountEmailResponse> getAuthenticateAccountEmailMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.AuthenticateAccountEmailRequest, fennelin.api.user.v1.AuthenticateAccountEmailResponse> getAuthenticateAccountEmailMethod;
    if ((getAuthenticateAccountEmailMethod = UserServiceGrpc.getAuthenticateAccountEmailMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getAuthenticateAccountEmailMethod = UserServiceGrpc.getAuthenticateAccountEmailMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/AuthenticateAccountEmail".
          UserServiceGrpc.getAuthenticateAccountEmailMethod = getAuthenticateAccountEmailMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.AuthenticateAccountEmailRequest, fennelin.api.user.v1.AuthenticateAccountEmailResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AuthenticateAccountEmail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.AuthenticateAccountEmailRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.AuthenticateAccountEmailResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAuthenticateAccountEmailMethod;
  }

  /**
   * Cache for the UploadAddressBook descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.UploadAddressBookRequest,
      fennelin.api.user.v1.UploadAddressBookResponse> getUploadAddressBookMethod;

  /**
   * Returns the UploadAddressBook descriptor, built once under the shared lock. Id 13, fourteenth
   * position. As a unary rpc, the whole request is one message parsed by the request marshaller
   * before the handler runs.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.UploadAddressBookRequest,
      fennelin.api.user.v1.UploadAddressBookResponse> getUploadAddressBookMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.UploadAddressBookRequest, fennelin.api.user.v1.UploadAddressBookResponse> getUploadAddressBookMethod;
    if ((getUploadAddressBookMethod = UserServiceGrpc.getUploadAddressBookMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getUploadAddressBookMethod = UserServiceGrpc.getUploadAddressBookMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/UploadAddressBook".
          UserServiceGrpc.getUploadAddressBookMethod = getUploadAddressBookMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.UploadAddressBookRequest, fennelin.api.user.v1.UploadAddressBookResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UploadAddressBook"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UploadAddressBookRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UploadAddressBookResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadAddressBookMethod;
  }

  /**
   * Cache for the MatchUsersInAddressBook descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.MatchUsersInAddressBookRequest,
      fennelin.api.user.v1.MatchUsersInAddressBookResponse> getMatchUsersInAddressBookMethod;

  /**
   * Double-checked getter for MatchUsersInAddressBook, routed with id 14 and fifteenth in both
   * server lists.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.MatchUsersInAddressBookRequest,
      fennelin.api.user.v1.MatchUsersInAddressBookResponse> getMatchUsersInAddressBookMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.MatchUsersInAddressBookRequest, fennelin.api.user.v1.MatchUsersInAddressBookResponse> getMatchUsersInAddressBookMethod;
    if ((getMatchUsersInAddressBookMethod = UserServiceGrpc.getMatchUsersInAddressBookMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getMatchUsersInAddressBookMethod = UserServiceGrpc.getMatchUsersInAddressBookMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/MatchUsersInAddressBook".
          UserServiceGrpc.getMatchUsersInAddressBookMethod = getMatchUsersInAddressBookMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.MatchUsersInAddressBookRequest, fennelin.api.user.v1.MatchUsersInAddressBookResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "MatchUsersInAddressBook"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.MatchUsersInAddressBookRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.MatchUsersInAddressBookResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMatchUsersInAddressBookMethod;
  }

  /**
   * Cache for the UpdateMyLinkCode descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateMyLinkCodeRequest,
      fennelin.api.user.v1.UpdateMyLinkCodeResponse> getUpdateMyLinkCodeMethod;

  /**
   * Lazily returns the UpdateMyLinkCode descriptor. bindService pairs it with
   * METHODID_UPDATE_MY_LINK_CODE (15), and it is sixteenth in getServiceDescriptor.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateMyLinkCodeRequest,
      fennelin.api.user.v1.UpdateMyLinkCodeResponse> getUpdateMyLinkCodeMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.UpdateMyLinkCodeRequest, fennelin.api.user.v1.UpdateMyLinkCodeResponse> getUpdateMyLinkCodeMethod;
    if ((getUpdateMyLinkCodeMethod = UserServiceGrpc.getUpdateMyLinkCodeMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getUpdateMyLinkCodeMethod = UserServiceGrpc.getUpdateMyLinkCodeMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/UpdateMyLinkCode".
          UserServiceGrpc.getUpdateMyLinkCodeMethod = getUpdateMyLinkCodeMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.UpdateMyLinkCodeRequest, fennelin.api.user.v1.UpdateMyLinkCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateMyLinkCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UpdateMyLinkCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.UpdateMyLinkCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateMyLinkCodeMethod;
  }

  /**
   * Cache for the GetUserProfileByCode descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.GetUserProfileByCodeRequest,
      fennelin.api.user.v1.GetUserProfileByCodeResponse> getGetUserProfileByCodeMethod;

  /**
   * Returns the GetUserProfileByCode descriptor, building it on first call. Handler id 16,
   * seventeenth entry; the stubs' getUserProfileByCode methods share this instance.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.GetUserProfileByCodeRequest,
      fennelin.api.user.v1.GetUserProfileByCodeResponse> getGetUserProfileByCodeMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.GetUserProfileByCodeRequest, fennelin.api.user.v1.GetUserProfileByCodeResponse> getGetUserProfileByCodeMethod;
    if ((getGetUserProfileByCodeMethod = UserServiceGrpc.getGetUserProfileByCodeMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetUserProfileByCodeMethod = UserServiceGrpc.getGetUserProfileByCodeMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/GetUserProfileByCode".
          UserServiceGrpc.getGetUserProfileByCodeMethod = getGetUserProfileByCodeMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.GetUserProfileByCodeRequest, fennelin.api.user.v1.GetUserProfileByCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetUserProfileByCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetUserProfileByCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetUserProfileByCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserProfileByCodeMethod;
  }

  /**
   * Cache for the SearchUserProfiles descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.SearchUserProfilesRequest,
      fennelin.api.user.v1.SearchUserProfilesResponse> getSearchUserProfilesMethod;

  /**
   * Double-checked getter for SearchUserProfiles, which has id 17 and is eighteenth in both lists.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.SearchUserProfilesRequest,
      fennelin.api.user.v1.SearchUserProfilesResponse> getSearchUserProfilesMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.SearchUserProfilesRequest, fennelin.api.user.v1.SearchUserProfilesResponse> getSearchUserProfilesMethod;
    if ((getSearchUserProfilesMethod = UserServiceGrpc.getSearchUserProfilesMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getSearchUserProfilesMethod = UserServiceGrpc.getSearchUserProfilesMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/SearchUserProfiles".
          UserServiceGrpc.getSearchUserProfilesMethod = getSearchUserProfilesMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.SearchUserProfilesRequest, fennelin.api.user.v1.SearchUserProfilesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SearchUserProfiles"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.SearchUserProfilesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.SearchUserProfilesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSearchUserProfilesMethod;
  }

  /**
   * Cache for the GetAssistorLinkURL descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.GetAssistorLinkURLRequest,
      fennelin.api.user.v1.GetAssistorLinkURLResponse> getGetAssistorLinkURLMethod;

  /**
   * Lazily returns the GetAssistorLinkURL descriptor. It is paired with id 18 and is nineteenth in
   * the service descriptor; the base-class and stub methods using it are named getAssistorLinkURL.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.GetAssistorLinkURLRequest,
      fennelin.api.user.v1.GetAssistorLinkURLResponse> getGetAssistorLinkURLMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.GetAssistorLinkURLRequest, fennelin.api.user.v1.GetAssistorLinkURLResponse> getGetAssistorLinkURLMethod;
    if ((getGetAssistorLinkURLMethod = UserServiceGrpc.getGetAssistorLinkURLMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetAssistorLinkURLMethod = UserServiceGrpc.getGetAssistorLinkURLMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/GetAssistorLinkURL"; the casing of "URL"
          // is part of the name the server matches.
          UserServiceGrpc.getGetAssistorLinkURLMethod = getGetAssistorLinkURLMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.GetAssistorLinkURLRequest, fennelin.api.user.v1.GetAssistorLinkURLResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetAssistorLinkURL"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetAssistorLinkURLRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetAssistorLinkURLResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAssistorLinkURLMethod;
  }

  /**
   * Cache for the GetWebLoginQRCode descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.GetWebLoginQRCodeRequest,
      fennelin.api.user.v1.GetWebLoginQRCodeResponse> getGetWebLoginQRCodeMethod;

  /**
   * Returns the GetWebLoginQRCode descriptor, built under the class lock on first use. Id 19,
   * twentieth position in bindService and getServiceDescriptor.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.GetWebLoginQRCodeRequest,
      fennelin.api.user.v1.GetWebLoginQRCodeResponse> getGetWebLoginQRCodeMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.GetWebLoginQRCodeRequest, fennelin.api.user.v1.GetWebLoginQRCodeResponse> getGetWebLoginQRCodeMethod;
    if ((getGetWebLoginQRCodeMethod = UserServiceGrpc.getGetWebLoginQRCodeMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetWebLoginQRCodeMethod = UserServiceGrpc.getGetWebLoginQRCodeMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/GetWebLoginQRCode".
          UserServiceGrpc.getGetWebLoginQRCodeMethod = getGetWebLoginQRCodeMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.GetWebLoginQRCodeRequest, fennelin.api.user.v1.GetWebLoginQRCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetWebLoginQRCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetWebLoginQRCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetWebLoginQRCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetWebLoginQRCodeMethod;
  }

  /**
   * Cache for the AuthorizeWebLoginFromQRCode descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest,
      fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse> getAuthorizeWebLoginFromQRCodeMethod;

  /**
   * Double-checked getter for AuthorizeWebLoginFromQRCode. bindService routes it with
   * METHODID_AUTHORIZE_WEB_LOGIN_FROM_QRCODE (20), and it is twenty-first in the service
   * descriptor.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest,
      fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse> getAuthorizeWebLoginFromQRCodeMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest, fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse> getAuthorizeWebLoginFromQRCodeMethod;
    if ((getAuthorizeWebLoginFromQRCodeMethod = UserServiceGrpc.getAuthorizeWebLoginFromQRCodeMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getAuthorizeWebLoginFromQRCodeMethod = UserServiceGrpc.getAuthorizeWebLoginFromQRCodeMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/AuthorizeWebLoginFromQRCode".
          UserServiceGrpc.getAuthorizeWebLoginFromQRCodeMethod = getAuthorizeWebLoginFromQRCodeMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest, fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AuthorizeWebLoginFromQRCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAuthorizeWebLoginFromQRCodeMethod;
  }

  /**
   * Cache for the GetWebLoginAuthorizationFromQRCode descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest,
      fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse> getGetWebLoginAuthorizationFromQRCodeMethod;

  /**
   * Lazily returns the GetWebLoginAuthorizationFromQRCode descriptor, with handler id 21 and
   * twenty-second position in both lists. The three stubs' getWebLoginAuthorizationFromQRCode
   * methods open calls with it.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest,
      fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse> getGetWebLoginAuthorizationFromQRCodeMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest, fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse> getGetWebLoginAuthorizationFromQRCodeMethod;
    if ((getGetWebLoginAuthorizationFromQRCodeMethod = UserServiceGrpc.getGetWebLoginAuthorizationFromQRCodeMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetWebLoginAuthorizationFromQRCodeMethod = UserServiceGrpc.getGetWebLoginAuthorizationFromQRCodeMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/GetWebLoginAuthorizationFromQRCode".
          UserServiceGrpc.getGetWebLoginAuthorizationFromQRCodeMethod = getGetWebLoginAuthorizationFromQRCodeMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest, fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetWebLoginAuthorizationFromQRCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetWebLoginAuthorizationFromQRCodeMethod;
  }

  /**
   * Cache for the Report descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.ReportRequest,
      fennelin.api.user.v1.ReportResponse> getReportMethod;

  /**
   * Returns the Report descriptor, built on first call. Id 22, twenty-third entry; the default
   * report body passes it when answering UNIMPLEMENTED.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.ReportRequest,
      fennelin.api.user.v1.ReportResponse> getReportMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.ReportRequest, fennelin.api.user.v1.ReportResponse> getReportMethod;
    if ((getReportMethod = UserServiceGrpc.getReportMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getReportMethod = UserServiceGrpc.getReportMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/Report".
          UserServiceGrpc.getReportMethod = getReportMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.ReportRequest, fennelin.api.user.v1.ReportResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "Report"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.ReportRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.ReportResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getReportMethod;
  }

  /**
   * Cache for the GetDeleteAccountReasons descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.GetDeleteAccountReasonsRequest,
      fennelin.api.user.v1.GetDeleteAccountReasonsResponse> getGetDeleteAccountReasonsMethod;

  /**
   * Double-checked getter for GetDeleteAccountReasons, routed with id 23 and twenty-fourth in both
   * server lists.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.GetDeleteAccountReasonsRequest,
      fennelin.api.user.v1.GetDeleteAccountReasonsResponse> getGetDeleteAccountReasonsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.GetDeleteAccountReasonsRequest, fennelin.api.user.v1.GetDeleteAccountReasonsResponse> getGetDeleteAccountReasonsMethod;
    if ((getGetDeleteAccountReasonsMethod = UserServiceGrpc.getGetDeleteAccountReasonsMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetDeleteAccountReasonsMethod = UserServiceGrpc.getGetDeleteAccountReasonsMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/GetDeleteAccountReasons".
          UserServiceGrpc.getGetDeleteAccountReasonsMethod = getGetDeleteAccountReasonsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.GetDeleteAccountReasonsRequest, fennelin.api.user.v1.GetDeleteAccountReasonsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetDeleteAccountReasons"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetDeleteAccountReasonsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.GetDeleteAccountReasonsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetDeleteAccountReasonsMethod;
  }

  /**
   * Cache for the DeleteAccount descriptor, the last of the per-rpc caches.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.user.v1.DeleteAccountRequest,
      fennelin.api.user.v1.DeleteAccountResponse> getDeleteAccountMethod;

  /**
   * Lazily returns the DeleteAccount descriptor. It is the final addMethod entry in both
   * bindService and getServiceDescriptor, where it is paired with METHODID_DELETE_ACCOUNT.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.user.v1.DeleteAccountRequest,
      fennelin.api.user.v1.DeleteAccountResponse> getDeleteAccountMethod() {
    io.grpc.MethodDescriptor<fennelin.api.user.v1.DeleteAccountRequest, fennelin.api.user.v1.DeleteAccountResponse> getDeleteAccountMethod;
    if ((getDeleteAccountMethod = UserServiceGrpc.getDeleteAccountMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getDeleteAccountMethod = UserServiceGrpc.getDeleteAccountMethod) == null) {
          // Full name "fennelin.api.user.v1.UserService/DeleteAccount"; it is the last of the 25
          // rpcs, matching id 24.
          UserServiceGrpc.getDeleteAccountMethod = getDeleteAccountMethod =
              io.grpc.MethodDescriptor.<fennelin.api.user.v1.DeleteAccountRequest, fennelin.api.user.v1.DeleteAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DeleteAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.DeleteAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.user.v1.DeleteAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteAccountMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UserServiceStub newStub(io.grpc.Channel channel) {
    // Factory that AbstractStub.newStub uses to make the first callback-style stub. It can reach
    // UserServiceStub's private constructor because a nested class shares private access with its
    // enclosing class.
    io.grpc.stub.AbstractStub.StubFactory<UserServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserServiceStub>() {
        @java.lang.Override
        public UserServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserServiceStub(channel, callOptions);
        }
      };
    // Creates the stub on this channel with default call options. Deadlines, executors or
    // interceptors are added afterward through the with-methods, which return new stubs via build
    // and leave this one unchanged.
    return UserServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UserServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub; it can use the private UserServiceBlockingStub constructor
    // from inside the enclosing class.
    io.grpc.stub.AbstractStub.StubFactory<UserServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserServiceBlockingStub>() {
        @java.lang.Override
        public UserServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserServiceBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub with default call options. Its methods hold the calling thread until
    // the response or an error arrives, so it needs a thread that may wait.
    return UserServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UserServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the ListenableFuture stub; it goes through the same private-constructor path as
    // the other two factories.
    io.grpc.stub.AbstractStub.StubFactory<UserServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<UserServiceFutureStub>() {
        @java.lang.Override
        public UserServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new UserServiceFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub with default call options. Each of its methods returns at once with a
    // Guava ListenableFuture for the single response.
    return UserServiceFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * ユーザ情報に関する機能を提供するサービス
   * </pre>
   */
  public static abstract class UserServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * アカウントチェック
     * </pre>
     */
    public void checkAccount(fennelin.api.user.v1.CheckAccountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.CheckAccountResponse> responseObserver) {
      // Default body until a subclass overrides it: it discards the request and ends the call with
      // status UNIMPLEMENTED through responseObserver, naming the CheckAccount descriptor.
      // bindService still registers the rpc, so the server accepts the name and this body answers
      // it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckAccountMethod(), responseObserver);
    }

    /**
     * <pre>
     * アカウント登録
     * </pre>
     */
    public void register(fennelin.api.user.v1.RegisterRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.RegisterResponse> responseObserver) {
      // An override must finish the call through responseObserver, with onNext followed by
      // onCompleted on success or onError on failure. If it does neither, the client waits until
      // its deadline passes or it cancels.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRegisterMethod(), responseObserver);
    }

    /**
     * <pre>
     * ログイン
     * </pre>
     */
    public void login(fennelin.api.user.v1.LoginRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.LoginResponse> responseObserver) {
      // Overrides run on the server's executor, so work that blocks here occupies one of its
      // threads for the whole call.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLoginMethod(), responseObserver);
    }

    /**
     * <pre>
     * ログアウト
     * </pre>
     */
    public void logout(fennelin.api.user.v1.LogoutRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.LogoutResponse> responseObserver) {
      // To fail with a chosen code, an override passes a status exception to onError, such as
      // Status.NOT_FOUND.asRuntimeException(); the client then receives that code.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLogoutMethod(), responseObserver);
    }

    /**
     * <pre>
     * 認証コード送信
     * </pre>
     */
    public void sendVerificationCode(fennelin.api.user.v1.SendVerificationCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.SendVerificationCodeResponse> responseObserver) {
      // A RuntimeException that escapes an override does not reach any caller here. grpc-java
      // catches it and closes the call with an error status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendVerificationCodeMethod(), responseObserver);
    }

    /**
     * <pre>
     * アカウントのパスワードを変更
     * </pre>
     */
    public void updateAccountPassword(fennelin.api.user.v1.UpdateAccountPasswordRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateAccountPasswordResponse> responseObserver) {
      // responseObserver can be cast to ServerCallStreamObserver to check isCancelled or register
      // an on-cancel handler when the client gives up before the override replies.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateAccountPasswordMethod(), responseObserver);
    }

    /**
     * <pre>
     * アカウントとの連携
     * </pre>
     */
    public void linkAccountWithPhoneOrEmail(fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse> responseObserver) {
      // The request arrives already parsed by the descriptor's request marshaller. The default
      // ignores it and replies UNIMPLEMENTED for LinkAccountWithPhoneOrEmail.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLinkAccountWithPhoneOrEmailMethod(), responseObserver);
    }

    /**
     * <pre>
     * プロフィール情報を変更
     * </pre>
     */
    public void updatePersonalInfo(fennelin.api.user.v1.UpdatePersonalInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdatePersonalInfoResponse> responseObserver) {
      // Reached from MethodHandlers.invoke with id 7. A subclass method with a different parameter
      // type would overload instead of override and leave this default active; @Override on the
      // subclass method turns that into a compile error.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdatePersonalInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * 設定を変更
     * </pre>
     */
    public void updateUserSettings(fennelin.api.user.v1.UpdateUserSettingsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateUserSettingsResponse> responseObserver) {
      // While an override runs, the client's deadline and cancellation are visible through
      // Context.current(), so long work can check them and stop early.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateUserSettingsMethod(), responseObserver);
    }

    /**
     * <pre>
     * 設定を取得
     * </pre>
     */
    public void getUserSettings(fennelin.api.user.v1.GetUserSettingsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetUserSettingsResponse> responseObserver) {
      // The Java name has one Get fewer than its descriptor getter. Dispatch comes from id 9 in
      // MethodHandlers, not from the name.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserSettingsMethod(), responseObserver);
    }

    /**
     * <pre>
     * ユーザの基本情報を取得
     * </pre>
     */
    public void getMyUserInfo(fennelin.api.user.v1.GetMyUserInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetMyUserInfoResponse> responseObserver) {
      // Request headers are not parameters here. A ServerInterceptor has to put any needed header
      // values into the Context for the override to read them.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMyUserInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * 他ユーザの情報を取ってくる
     * </pre>
     */
    public void getOthersUserProfile(fennelin.api.user.v1.GetOthersUserProfileRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetOthersUserProfileResponse> responseObserver) {
      // Each call gets a new responseObserver. Calling it again after onCompleted or onError
      // raises IllegalStateException, so it should not be kept and reused.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOthersUserProfileMethod(), responseObserver);
    }

    /**
     * <pre>
     * 認証コード確認
     * </pre>
     */
    public void authenticateAccountEmail(fennelin.api.user.v1.AuthenticateAccountEmailRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.AuthenticateAccountEmailResponse> responseObserver) {
      // onError should receive a StatusException or StatusRuntimeException to control the client's
      // code. Other throwables go through Status.fromThrowable, which gives UNKNOWN.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAuthenticateAccountEmailMethod(), responseObserver);
    }

    /**
     * <pre>
     * アドレス帳アップロード
     * </pre>
     */
    public void uploadAddressBook(fennelin.api.user.v1.UploadAddressBookRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UploadAddressBookResponse> responseObserver) {
      // As a unary rpc, the whole request message is received and parsed before this method runs,
      // so the server's inbound message size limit applies to it as one message.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUploadAddressBookMethod(), responseObserver);
    }

    /**
     * <pre>
     * アドレス帳からマッチングしたユーザを取得
     * </pre>
     */
    public void matchUsersInAddressBook(fennelin.api.user.v1.MatchUsersInAddressBookRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.MatchUsersInAddressBookResponse> responseObserver) {
      // An override may return at once and reply later from another thread. The observer's methods
      // must not be called concurrently from several threads.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMatchUsersInAddressBookMethod(), responseObserver);
    }

    /**
     * <pre>
     * QRコードのIDを更新
     * </pre>
     */
    public void updateMyLinkCode(fennelin.api.user.v1.UpdateMyLinkCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateMyLinkCodeResponse> responseObserver) {
      // Id 15 routes here. The default answers UNIMPLEMENTED using the UpdateMyLinkCode
      // descriptor, so the status refers to that rpc.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateMyLinkCodeMethod(), responseObserver);
    }

    /**
     * <pre>
     * QRコードからユーザ詳細を取得
     * </pre>
     */
    public void getUserProfileByCode(fennelin.api.user.v1.GetUserProfileByCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetUserProfileByCodeResponse> responseObserver) {
      // Reached with id 16. Until overridden, the caller of getUserProfileByCode on any stub
      // receives UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserProfileByCodeMethod(), responseObserver);
    }

    /**
     * <pre>
     * ユーザ検索
     * </pre>
     */
    public void searchUserProfiles(fennelin.api.user.v1.SearchUserProfilesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.SearchUserProfilesResponse> responseObserver) {
      // Id 17 routes here. The default reply names SearchUserProfiles; the request is left unread.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSearchUserProfilesMethod(), responseObserver);
    }

    /**
     * <pre>
     * アシスター連携URLを取得
     * </pre>
     */
    public void getAssistorLinkURL(fennelin.api.user.v1.GetAssistorLinkURLRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetAssistorLinkURLResponse> responseObserver) {
      // Reached with METHODID_GET_ASSISTOR_LINK_URL (18). The default completes the call at once
      // with UNIMPLEMENTED, with no onNext.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAssistorLinkURLMethod(), responseObserver);
    }

    /**
     * <pre>
     * WebLogin用のQRコードを生成してもらう
     * </pre>
     */
    public void getWebLoginQRCode(fennelin.api.user.v1.GetWebLoginQRCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetWebLoginQRCodeResponse> responseObserver) {
      // Id 19 routes here. Until overridden, getWebLoginQRCode fails on every stub with
      // UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWebLoginQRCodeMethod(), responseObserver);
    }

    /**
     * <pre>
     * WebLoginのQRコードから、認証する
     * </pre>
     */
    public void authorizeWebLoginFromQRCode(fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse> responseObserver) {
      // Reached with id 20. The default reply uses the AuthorizeWebLoginFromQRCode descriptor for
      // its status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAuthorizeWebLoginFromQRCodeMethod(), responseObserver);
    }

    /**
     * <pre>
     * Webに表示されたQRを スマホアプリからスキャンし、認証が取れたか確認する
     * </pre>
     */
    public void getWebLoginAuthorizationFromQRCode(fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse> responseObserver) {
      // Id 21 routes here. As with every handler in this class, the default sends no response
      // message, only the UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWebLoginAuthorizationFromQRCodeMethod(), responseObserver);
    }

    /**
     * <pre>
     * ユーザを通報する
     * </pre>
     */
    public void report(fennelin.api.user.v1.ReportRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.ReportResponse> responseObserver) {
      // Reached with id 22. The default ends the Report call with UNIMPLEMENTED and never reads
      // the request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportMethod(), responseObserver);
    }

    /**
     * <pre>
     * 退会理由の一覧リストを取得
     * </pre>
     */
    public void getDeleteAccountReasons(fennelin.api.user.v1.GetDeleteAccountReasonsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetDeleteAccountReasonsResponse> responseObserver) {
      // Id 23 routes here. Until overridden, getDeleteAccountReasons fails with UNIMPLEMENTED.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDeleteAccountReasonsMethod(), responseObserver);
    }

    /**
     * <pre>
     * アカウントの削除
     * </pre>
     */
    public void deleteAccount(fennelin.api.user.v1.DeleteAccountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.DeleteAccountResponse> responseObserver) {
      // Reached with id 24, the highest handler id. The default answers UNIMPLEMENTED for
      // DeleteAccount.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteAccountMethod(), responseObserver);
    }

    /**
     * Final, so subclasses change behaviour by overriding the rpc methods and cannot change the
     * wiring. Each addMethod pairs a descriptor with asyncUnaryCall around a MethodHandlers
     * holding this instance and the rpc's id. An incoming call is parsed by that descriptor's
     * marshaller and then dispatched by id to the override.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // ServerServiceDefinition's builder rejects a second method of the same name. At build time
      // it also checks that the bound methods and the service descriptor's entries match one to
      // one and are the same instances, which is why both take descriptors from the cached
      // getters. Each descriptor must also keep its own METHODID; a swapped id would cast the
      // request to the wrong type in invoke and throw ClassCastException.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCheckAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.CheckAccountRequest,
                fennelin.api.user.v1.CheckAccountResponse>(
                  this, METHODID_CHECK_ACCOUNT)))
          .addMethod(
            getRegisterMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.RegisterRequest,
                fennelin.api.user.v1.RegisterResponse>(
                  this, METHODID_REGISTER)))
          .addMethod(
            getLoginMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.LoginRequest,
                fennelin.api.user.v1.LoginResponse>(
                  this, METHODID_LOGIN)))
          .addMethod(
            getLogoutMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.LogoutRequest,
                fennelin.api.user.v1.LogoutResponse>(
                  this, METHODID_LOGOUT)))
          .addMethod(
            getSendVerificationCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.SendVerificationCodeRequest,
                fennelin.api.user.v1.SendVerificationCodeResponse>(
                  this, METHODID_SEND_VERIFICATION_CODE)))
          .addMethod(
            getUpdateAccountPasswordMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.UpdateAccountPasswordRequest,
                fennelin.api.user.v1.UpdateAccountPasswordResponse>(
                  this, METHODID_UPDATE_ACCOUNT_PASSWORD)))
          .addMethod(
            getLinkAccountWithPhoneOrEmailMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest,
                fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse>(
                  this, METHODID_LINK_ACCOUNT_WITH_PHONE_OR_EMAIL)))
          .addMethod(
            getUpdatePersonalInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.UpdatePersonalInfoRequest,
                fennelin.api.user.v1.UpdatePersonalInfoResponse>(
                  this, METHODID_UPDATE_PERSONAL_INFO)))
          .addMethod(
            getUpdateUserSettingsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.UpdateUserSettingsRequest,
                fennelin.api.user.v1.UpdateUserSettingsResponse>(
                  this, METHODID_UPDATE_USER_SETTINGS)))
          .addMethod(
            getGetUserSettingsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.GetUserSettingsRequest,
                fennelin.api.user.v1.GetUserSettingsResponse>(
                  this, METHODID_GET_USER_SETTINGS)))
          .addMethod(
            getGetMyUserInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.GetMyUserInfoRequest,
                fennelin.api.user.v1.GetMyUserInfoResponse>(
                  this, METHODID_GET_MY_USER_INFO)))
          .addMethod(
            getGetOthersUserProfileMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.GetOthersUserProfileRequest,
                fennelin.api.user.v1.GetOthersUserProfileResponse>(
                  this, METHODID_GET_OTHERS_USER_PROFILE)))
          .addMethod(
            getAuthenticateAccountEmailMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.AuthenticateAccountEmailRequest,
                fennelin.api.user.v1.AuthenticateAccountEmailResponse>(
                  this, METHODID_AUTHENTICATE_ACCOUNT_EMAIL)))
          .addMethod(
            getUploadAddressBookMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.UploadAddressBookRequest,
                fennelin.api.user.v1.UploadAddressBookResponse>(
                  this, METHODID_UPLOAD_ADDRESS_BOOK)))
          .addMethod(
            getMatchUsersInAddressBookMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.MatchUsersInAddressBookRequest,
                fennelin.api.user.v1.MatchUsersInAddressBookResponse>(
                  this, METHODID_MATCH_USERS_IN_ADDRESS_BOOK)))
          .addMethod(
            getUpdateMyLinkCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.UpdateMyLinkCodeRequest,
                fennelin.api.user.v1.UpdateMyLinkCodeResponse>(
                  this, METHODID_UPDATE_MY_LINK_CODE)))
          .addMethod(
            getGetUserProfileByCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.GetUserProfileByCodeRequest,
                fennelin.api.user.v1.GetUserProfileByCodeResponse>(
                  this, METHODID_GET_USER_PROFILE_BY_CODE)))
          .addMethod(
            getSearchUserProfilesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.SearchUserProfilesRequest,
                fennelin.api.user.v1.SearchUserProfilesResponse>(
                  this, METHODID_SEARCH_USER_PROFILES)))
          .addMethod(
            getGetAssistorLinkURLMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.GetAssistorLinkURLRequest,
                fennelin.api.user.v1.GetAssistorLinkURLResponse>(
                  this, METHODID_GET_ASSISTOR_LINK_URL)))
          .addMethod(
            getGetWebLoginQRCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.GetWebLoginQRCodeRequest,
                fennelin.api.user.v1.GetWebLoginQRCodeResponse>(
                  this, METHODID_GET_WEB_LOGIN_QRCODE)))
          .addMethod(
            getAuthorizeWebLoginFromQRCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest,
                fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse>(
                  this, METHODID_AUTHORIZE_WEB_LOGIN_FROM_QRCODE)))
          .addMethod(
            getGetWebLoginAuthorizationFromQRCodeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest,
                fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse>(
                  this, METHODID_GET_WEB_LOGIN_AUTHORIZATION_FROM_QRCODE)))
          .addMethod(
            getReportMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.ReportRequest,
                fennelin.api.user.v1.ReportResponse>(
                  this, METHODID_REPORT)))
          .addMethod(
            getGetDeleteAccountReasonsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.GetDeleteAccountReasonsRequest,
                fennelin.api.user.v1.GetDeleteAccountReasonsResponse>(
                  this, METHODID_GET_DELETE_ACCOUNT_REASONS)))
          .addMethod(
            getDeleteAccountMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.user.v1.DeleteAccountRequest,
                fennelin.api.user.v1.DeleteAccountResponse>(
                  this, METHODID_DELETE_ACCOUNT)))
          .build();
    }
  }

  /**
   * <pre>
   * ユーザ情報に関する機能を提供するサービス
   * </pre>
   */
  public static final class UserServiceStub extends io.grpc.stub.AbstractAsyncStub<UserServiceStub> {
    /**
     * Private; instances come only from newStub's factory or from build. AbstractStub keeps the
     * channel and options, and each rpc method reads them back with getChannel and getCallOptions.
     */
    private UserServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by AbstractStub's with-methods, such as withDeadline, with the changed options or
     * channel, and returns a new stub. The original keeps its own options, so one stub can be
     * shared and specialised per call site.
     */
    @java.lang.Override
    protected UserServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * アカウントチェック
     * </pre>
     */
    public void checkAccount(fennelin.api.user.v1.CheckAccountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.CheckAccountResponse> responseObserver) {
      // Opens a new ClientCall with this stub's options, sends the single request, half-closes and
      // returns without waiting. The result arrives on responseObserver as onNext followed by
      // onCompleted, or as onError carrying the failure status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckAccountMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * アカウント登録
     * </pre>
     */
    public void register(fennelin.api.user.v1.RegisterRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.RegisterResponse> responseObserver) {
      // Observer callbacks run on the channel's executor, not the caller's thread, unless the call
      // options name another executor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ログイン
     * </pre>
     */
    public void login(fennelin.api.user.v1.LoginRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.LoginResponse> responseObserver) {
      // Options are read on every call, so a deadline set with withDeadlineAfter applies to this
      // call alone. If it expires, onError receives DEADLINE_EXCEEDED.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ログアウト
     * </pre>
     */
    public void logout(fennelin.api.user.v1.LogoutRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.LogoutResponse> responseObserver) {
      // If starting the call throws, asyncUnaryCall cancels the call and rethrows to the caller,
      // and responseObserver is not notified of that failure.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 認証コード送信
     * </pre>
     */
    public void sendVerificationCode(fennelin.api.user.v1.SendVerificationCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.SendVerificationCodeResponse> responseObserver) {
      // When the server has not overridden sendVerificationCode, responseObserver.onError receives
      // a status of UNIMPLEMENTED.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendVerificationCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * アカウントのパスワードを変更
     * </pre>
     */
    public void updateAccountPassword(fennelin.api.user.v1.UpdateAccountPasswordRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateAccountPasswordResponse> responseObserver) {
      // A ClientResponseObserver passed here is given the ClientCallStreamObserver before the call
      // starts, which it can use to cancel this call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateAccountPasswordMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * アカウントとの連携
     * </pre>
     */
    public void linkAccountWithPhoneOrEmail(fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse> responseObserver) {
      // Returns at once; one request produces at most one onNext before the call ends.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getLinkAccountWithPhoneOrEmailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * プロフィール情報を変更
     * </pre>
     */
    public void updatePersonalInfo(fennelin.api.user.v1.UpdatePersonalInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdatePersonalInfoResponse> responseObserver) {
      // Each invocation creates its own call, so concurrent updatePersonalInfo calls on one stub
      // do not share state.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdatePersonalInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 設定を変更
     * </pre>
     */
    public void updateUserSettings(fennelin.api.user.v1.UpdateUserSettingsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateUserSettingsResponse> responseObserver) {
      // A failure status reaches the observer as a StatusRuntimeException in onError; getStatus()
      // on it gives the code.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateUserSettingsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 設定を取得
     * </pre>
     */
    public void getUserSettings(fennelin.api.user.v1.GetUserSettingsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetUserSettingsResponse> responseObserver) {
      // Uses getGetUserSettingsMethod, whose double-checked build means the first call on any
      // thread builds the descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserSettingsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ユーザの基本情報を取得
     * </pre>
     */
    public void getMyUserInfo(fennelin.api.user.v1.GetMyUserInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetMyUserInfoResponse> responseObserver) {
      // Interceptors attached with withInterceptors wrap the channel that getChannel returns, so
      // they see this call before it is sent.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyUserInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 他ユーザの情報を取ってくる
     * </pre>
     */
    public void getOthersUserProfile(fennelin.api.user.v1.GetOthersUserProfileRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetOthersUserProfileResponse> responseObserver) {
      // The request is serialised by the descriptor's request marshaller when sent; nothing is
      // encoded before newCall.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetOthersUserProfileMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 認証コード確認
     * </pre>
     */
    public void authenticateAccountEmail(fennelin.api.user.v1.AuthenticateAccountEmailRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.AuthenticateAccountEmailResponse> responseObserver) {
      // Responses are decoded by the descriptor's response marshaller into
      // AuthenticateAccountEmailResponse before onNext is called.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAuthenticateAccountEmailMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * アドレス帳アップロード
     * </pre>
     */
    public void uploadAddressBook(fennelin.api.user.v1.UploadAddressBookRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UploadAddressBookResponse> responseObserver) {
      // Returns before the request has been transmitted. Send errors appear later as onError, not
      // as exceptions from this method.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUploadAddressBookMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * アドレス帳からマッチングしたユーザを取得
     * </pre>
     */
    public void matchUsersInAddressBook(fennelin.api.user.v1.MatchUsersInAddressBookRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.MatchUsersInAddressBookResponse> responseObserver) {
      // Same pattern as the other async methods; the observer must be ready for callbacks on
      // another thread.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMatchUsersInAddressBookMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * QRコードのIDを更新
     * </pre>
     */
    public void updateMyLinkCode(fennelin.api.user.v1.UpdateMyLinkCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateMyLinkCodeResponse> responseObserver) {
      // A CANCELLED status reaches onError if the call is cancelled, for example through a
      // ClientResponseObserver's handle or the Context.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateMyLinkCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * QRコードからユーザ詳細を取得
     * </pre>
     */
    public void getUserProfileByCode(fennelin.api.user.v1.GetUserProfileByCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetUserProfileByCodeResponse> responseObserver) {
      // Uses the GetUserProfileByCode descriptor, the same instance the server-side lists hold
      // when both run in one process.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserProfileByCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ユーザ検索
     * </pre>
     */
    public void searchUserProfiles(fennelin.api.user.v1.SearchUserProfilesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.SearchUserProfilesResponse> responseObserver) {
      // The call goes out with any compression, deadline and credentials set on this stub's
      // options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchUserProfilesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * アシスター連携URLを取得
     * </pre>
     */
    public void getAssistorLinkURL(fennelin.api.user.v1.GetAssistorLinkURLRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetAssistorLinkURLResponse> responseObserver) {
      // Returns immediately; the single GetAssistorLinkURLResponse, if any, arrives through
      // onNext.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAssistorLinkURLMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * WebLogin用のQRコードを生成してもらう
     * </pre>
     */
    public void getWebLoginQRCode(fennelin.api.user.v1.GetWebLoginQRCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetWebLoginQRCodeResponse> responseObserver) {
      // Opens a fresh call per invocation, so one stub can issue repeated getWebLoginQRCode calls.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetWebLoginQRCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * WebLoginのQRコードから、認証する
     * </pre>
     */
    public void authorizeWebLoginFromQRCode(fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse> responseObserver) {
      // The observer gets onError without any onNext when the server ends the call with a non-OK
      // status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAuthorizeWebLoginFromQRCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Webに表示されたQRを スマホアプリからスキャンし、認証が取れたか確認する
     * </pre>
     */
    public void getWebLoginAuthorizationFromQRCode(fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse> responseObserver) {
      // No response means the call stays open until the server replies or the deadline, if any,
      // expires.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetWebLoginAuthorizationFromQRCodeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ユーザを通報する
     * </pre>
     */
    public void report(fennelin.api.user.v1.ReportRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.ReportResponse> responseObserver) {
      // Uses the Report descriptor; the server dispatches it with id 22.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 退会理由の一覧リストを取得
     * </pre>
     */
    public void getDeleteAccountReasons(fennelin.api.user.v1.GetDeleteAccountReasonsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetDeleteAccountReasonsResponse> responseObserver) {
      // Callback-based variant of getDeleteAccountReasons; the blocking and future stubs wrap the
      // same descriptor differently.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetDeleteAccountReasonsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * アカウントの削除
     * </pre>
     */
    public void deleteAccount(fennelin.api.user.v1.DeleteAccountRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.user.v1.DeleteAccountResponse> responseObserver) {
      // Last async method; it follows the same call sequence as every method above.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteAccountMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * ユーザ情報に関する機能を提供するサービス
   * </pre>
   */
  public static final class UserServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<UserServiceBlockingStub> {
    /**
     * Private; instances come from newBlockingStub or from build. The channel and options live in
     * AbstractStub.
     */
    private UserServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Creates the copy that the with-methods return, so options such as a deadline can be set per
     * call site while the original stub is left unchanged.
     */
    @java.lang.Override
    protected UserServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * アカウントチェック
     * </pre>
     */
    public fennelin.api.user.v1.CheckAccountResponse checkAccount(fennelin.api.user.v1.CheckAccountRequest request) {
      // Waits on the calling thread until the single response arrives and returns it. A non-OK
      // status is thrown as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCheckAccountMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * アカウント登録
     * </pre>
     */
    public fennelin.api.user.v1.RegisterResponse register(fennelin.api.user.v1.RegisterRequest request) {
      // blockingUnaryCall runs the call's callbacks on the waiting thread through a per-call
      // executor, so they do not need another thread.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRegisterMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ログイン
     * </pre>
     */
    public fennelin.api.user.v1.LoginResponse login(fennelin.api.user.v1.LoginRequest request) {
      // An interrupt of the waiting thread cancels the call, which then fails with a
      // StatusRuntimeException of status CANCELLED.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLoginMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ログアウト
     * </pre>
     */
    public fennelin.api.user.v1.LogoutResponse logout(fennelin.api.user.v1.LogoutRequest request) {
      // Without a deadline on the stub's options, this can wait as long as the server takes to
      // reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLogoutMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 認証コード送信
     * </pre>
     */
    public fennelin.api.user.v1.SendVerificationCodeResponse sendVerificationCode(fennelin.api.user.v1.SendVerificationCodeRequest request) {
      // Returns the SendVerificationCodeResponse directly; the caller never handles an observer.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSendVerificationCodeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * アカウントのパスワードを変更
     * </pre>
     */
    public fennelin.api.user.v1.UpdateAccountPasswordResponse updateAccountPassword(fennelin.api.user.v1.UpdateAccountPasswordRequest request) {
      // A server that has not overridden updateAccountPassword makes this throw
      // StatusRuntimeException with UNIMPLEMENTED.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateAccountPasswordMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * アカウントとの連携
     * </pre>
     */
    public fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse linkAccountWithPhoneOrEmail(fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest request) {
      // Each invocation makes a new call with this stub's options, holding the caller until it
      // ends.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getLinkAccountWithPhoneOrEmailMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * プロフィール情報を変更
     * </pre>
     */
    public fennelin.api.user.v1.UpdatePersonalInfoResponse updatePersonalInfo(fennelin.api.user.v1.UpdatePersonalInfoRequest request) {
      // Uses the shared UpdatePersonalInfo descriptor from the double-checked getter.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdatePersonalInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 設定を変更
     * </pre>
     */
    public fennelin.api.user.v1.UpdateUserSettingsResponse updateUserSettings(fennelin.api.user.v1.UpdateUserSettingsRequest request) {
      // A deadline that expires while waiting ends the call with DEADLINE_EXCEEDED, thrown as
      // StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateUserSettingsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 設定を取得
     * </pre>
     */
    public fennelin.api.user.v1.GetUserSettingsResponse getUserSettings(fennelin.api.user.v1.GetUserSettingsRequest request) {
      // Blocking form of getUserSettings; the same descriptor drives the async and future forms.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserSettingsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ユーザの基本情報を取得
     * </pre>
     */
    public fennelin.api.user.v1.GetMyUserInfoResponse getMyUserInfo(fennelin.api.user.v1.GetMyUserInfoRequest request) {
      // Returns the GetMyUserInfoResponse parsed by the descriptor's response marshaller.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMyUserInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 他ユーザの情報を取ってくる
     * </pre>
     */
    public fennelin.api.user.v1.GetOthersUserProfileResponse getOthersUserProfile(fennelin.api.user.v1.GetOthersUserProfileRequest request) {
      // Blocks until the server replies; getStatus() on the thrown exception gives the failure
      // code.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetOthersUserProfileMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 認証コード確認
     * </pre>
     */
    public fennelin.api.user.v1.AuthenticateAccountEmailResponse authenticateAccountEmail(fennelin.api.user.v1.AuthenticateAccountEmailRequest request) {
      // The calling thread stays blocked until this call ends, so calling it from a thread that
      // must stay responsive stalls that thread.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAuthenticateAccountEmailMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * アドレス帳アップロード
     * </pre>
     */
    public fennelin.api.user.v1.UploadAddressBookResponse uploadAddressBook(fennelin.api.user.v1.UploadAddressBookRequest request) {
      // Sends the whole UploadAddressBookRequest as one message and waits for the single reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUploadAddressBookMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * アドレス帳からマッチングしたユーザを取得
     * </pre>
     */
    public fennelin.api.user.v1.MatchUsersInAddressBookResponse matchUsersInAddressBook(fennelin.api.user.v1.MatchUsersInAddressBookRequest request) {
      // Returns one MatchUsersInAddressBookResponse; failures come back as exceptions, never as
      // null.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMatchUsersInAddressBookMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * QRコードのIDを更新
     * </pre>
     */
    public fennelin.api.user.v1.UpdateMyLinkCodeResponse updateMyLinkCode(fennelin.api.user.v1.UpdateMyLinkCodeRequest request) {
      // Blocking variant on the UpdateMyLinkCode descriptor; options come from getCallOptions.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateMyLinkCodeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * QRコードからユーザ詳細を取得
     * </pre>
     */
    public fennelin.api.user.v1.GetUserProfileByCodeResponse getUserProfileByCode(fennelin.api.user.v1.GetUserProfileByCodeRequest request) {
      // Waits for the GetUserProfileByCode reply on the calling thread.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserProfileByCodeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ユーザ検索
     * </pre>
     */
    public fennelin.api.user.v1.SearchUserProfilesResponse searchUserProfiles(fennelin.api.user.v1.SearchUserProfilesRequest request) {
      // Throws StatusRuntimeException for any non-OK status the server or transport reports.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSearchUserProfilesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * アシスター連携URLを取得
     * </pre>
     */
    public fennelin.api.user.v1.GetAssistorLinkURLResponse getAssistorLinkURL(fennelin.api.user.v1.GetAssistorLinkURLRequest request) {
      // Returns the GetAssistorLinkURLResponse once the call completes successfully.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAssistorLinkURLMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * WebLogin用のQRコードを生成してもらう
     * </pre>
     */
    public fennelin.api.user.v1.GetWebLoginQRCodeResponse getWebLoginQRCode(fennelin.api.user.v1.GetWebLoginQRCodeRequest request) {
      // Blocks until the server answers getWebLoginQRCode or the call fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetWebLoginQRCodeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * WebLoginのQRコードから、認証する
     * </pre>
     */
    public fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse authorizeWebLoginFromQRCode(fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest request) {
      // Uses the AuthorizeWebLoginFromQRCode descriptor and holds the caller until that call
      // finishes.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAuthorizeWebLoginFromQRCodeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Webに表示されたQRを スマホアプリからスキャンし、認証が取れたか確認する
     * </pre>
     */
    public fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse getWebLoginAuthorizationFromQRCode(fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest request) {
      // Each invocation is a separate call, so repeated calls each block until their own reply.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetWebLoginAuthorizationFromQRCodeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ユーザを通報する
     * </pre>
     */
    public fennelin.api.user.v1.ReportResponse report(fennelin.api.user.v1.ReportRequest request) {
      // Blocking form of report; a failure status arrives as an exception instead of a response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReportMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * 退会理由の一覧リストを取得
     * </pre>
     */
    public fennelin.api.user.v1.GetDeleteAccountReasonsResponse getDeleteAccountReasons(fennelin.api.user.v1.GetDeleteAccountReasonsRequest request) {
      // Returns the GetDeleteAccountReasonsResponse or throws on a non-OK status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetDeleteAccountReasonsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * アカウントの削除
     * </pre>
     */
    public fennelin.api.user.v1.DeleteAccountResponse deleteAccount(fennelin.api.user.v1.DeleteAccountRequest request) {
      // Last blocking method; it waits on the DeleteAccount call like the others.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteAccountMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * ユーザ情報に関する機能を提供するサービス
   * </pre>
   */
  public static final class UserServiceFutureStub extends io.grpc.stub.AbstractFutureStub<UserServiceFutureStub> {
    /**
     * Private; instances come from newFutureStub or from build.
     */
    private UserServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Creates the copy that the with-methods return, giving a future stub with changed options
     * while the original stays as it was.
     */
    @java.lang.Override
    protected UserServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new UserServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * アカウントチェック
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.CheckAccountResponse> checkAccount(
        fennelin.api.user.v1.CheckAccountRequest request) {
      // Returns at once with a ListenableFuture that completes with the response or fails with
      // StatusRuntimeException; get() wraps that failure in ExecutionException.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCheckAccountMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * アカウント登録
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.RegisterResponse> register(
        fennelin.api.user.v1.RegisterRequest request) {
      // Cancelling the returned future cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRegisterMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ログイン
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.LoginResponse> login(
        fennelin.api.user.v1.LoginRequest request) {
      // Listeners added with an executor run there; with directExecutor they run on the thread
      // that completes the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLoginMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ログアウト
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.LogoutResponse> logout(
        fennelin.api.user.v1.LogoutRequest request) {
      // A deadline on the stub's options fails the future with DEADLINE_EXCEEDED once it passes.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLogoutMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 認証コード送信
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.SendVerificationCodeResponse> sendVerificationCode(
        fennelin.api.user.v1.SendVerificationCodeRequest request) {
      // The call starts before this method returns, so a failure to start propagates from here
      // rather than through the future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendVerificationCodeMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * アカウントのパスワードを変更
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.UpdateAccountPasswordResponse> updateAccountPassword(
        fennelin.api.user.v1.UpdateAccountPasswordRequest request) {
      // If the server has not overridden updateAccountPassword, the future fails with
      // UNIMPLEMENTED.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateAccountPasswordMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * アカウントとの連携
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse> linkAccountWithPhoneOrEmail(
        fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest request) {
      // Each invocation makes a new call and a new future; futures from separate calls are
      // independent.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getLinkAccountWithPhoneOrEmailMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * プロフィール情報を変更
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.UpdatePersonalInfoResponse> updatePersonalInfo(
        fennelin.api.user.v1.UpdatePersonalInfoRequest request) {
      // Futures.addCallback or transform can chain work on the response without blocking a thread.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdatePersonalInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 設定を変更
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.UpdateUserSettingsResponse> updateUserSettings(
        fennelin.api.user.v1.UpdateUserSettingsRequest request) {
      // Uses the shared UpdateUserSettings descriptor; the response is decoded before the future
      // completes.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateUserSettingsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 設定を取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.GetUserSettingsResponse> getUserSettings(
        fennelin.api.user.v1.GetUserSettingsRequest request) {
      // Future form of getUserSettings; calling get() on it blocks like the blocking stub.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserSettingsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ユーザの基本情報を取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.GetMyUserInfoResponse> getMyUserInfo(
        fennelin.api.user.v1.GetMyUserInfoRequest request) {
      // The future's value is the GetMyUserInfoResponse parsed by the descriptor's response
      // marshaller.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyUserInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 他ユーザの情報を取ってくる
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.GetOthersUserProfileResponse> getOthersUserProfile(
        fennelin.api.user.v1.GetOthersUserProfileRequest request) {
      // The future completes exactly once, with either the response or the failure.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetOthersUserProfileMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 認証コード確認
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.AuthenticateAccountEmailResponse> authenticateAccountEmail(
        fennelin.api.user.v1.AuthenticateAccountEmailRequest request) {
      // Returns without waiting; check the future for the AuthenticateAccountEmail result.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAuthenticateAccountEmailMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * アドレス帳アップロード
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.UploadAddressBookResponse> uploadAddressBook(
        fennelin.api.user.v1.UploadAddressBookRequest request) {
      // Sends the UploadAddressBookRequest as one message and resolves the future with the single
      // reply.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUploadAddressBookMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * アドレス帳からマッチングしたユーザを取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.MatchUsersInAddressBookResponse> matchUsersInAddressBook(
        fennelin.api.user.v1.MatchUsersInAddressBookRequest request) {
      // Failure statuses reach the future as StatusRuntimeException causes.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMatchUsersInAddressBookMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * QRコードのIDを更新
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.UpdateMyLinkCodeResponse> updateMyLinkCode(
        fennelin.api.user.v1.UpdateMyLinkCodeRequest request) {
      // Future form on the UpdateMyLinkCode descriptor; options come from getCallOptions.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateMyLinkCodeMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * QRコードからユーザ詳細を取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.GetUserProfileByCodeResponse> getUserProfileByCode(
        fennelin.api.user.v1.GetUserProfileByCodeRequest request) {
      // Resolves with the GetUserProfileByCodeResponse once the call ends successfully.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserProfileByCodeMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ユーザ検索
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.SearchUserProfilesResponse> searchUserProfiles(
        fennelin.api.user.v1.SearchUserProfilesRequest request) {
      // Cancelling this future before the reply stops the searchUserProfiles call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchUserProfilesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * アシスター連携URLを取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.GetAssistorLinkURLResponse> getAssistorLinkURL(
        fennelin.api.user.v1.GetAssistorLinkURLRequest request) {
      // Returns at once; the future carries the GetAssistorLinkURL reply.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAssistorLinkURLMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * WebLogin用のQRコードを生成してもらう
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.GetWebLoginQRCodeResponse> getWebLoginQRCode(
        fennelin.api.user.v1.GetWebLoginQRCodeRequest request) {
      // Each invocation starts a new getWebLoginQRCode call and returns its own future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetWebLoginQRCodeMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * WebLoginのQRコードから、認証する
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse> authorizeWebLoginFromQRCode(
        fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest request) {
      // Uses the AuthorizeWebLoginFromQRCode descriptor; the result arrives through the future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAuthorizeWebLoginFromQRCodeMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Webに表示されたQRを スマホアプリからスキャンし、認証が取れたか確認する
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse> getWebLoginAuthorizationFromQRCode(
        fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest request) {
      // A future per call lets the caller wait on this reply with a timeout through get(timeout,
      // unit).
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetWebLoginAuthorizationFromQRCodeMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ユーザを通報する
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.ReportResponse> report(
        fennelin.api.user.v1.ReportRequest request) {
      // Future form of report; a non-OK status fails the future instead of resolving it.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * 退会理由の一覧リストを取得
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.GetDeleteAccountReasonsResponse> getDeleteAccountReasons(
        fennelin.api.user.v1.GetDeleteAccountReasonsRequest request) {
      // Resolves with the GetDeleteAccountReasonsResponse or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetDeleteAccountReasonsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * アカウントの削除
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.user.v1.DeleteAccountResponse> deleteAccount(
        fennelin.api.user.v1.DeleteAccountRequest request) {
      // Last future method; it follows the same pattern as every method above.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteAccountMethod(), getCallOptions()), request);
    }
  }

  /**
   * Switch keys for MethodHandlers.invoke, numbered 0 to 24 in the same order as bindService and
   * getServiceDescriptor. Duplicate values would fail to compile as repeated case labels, and each
   * id must be paired in bindService with its own rpc's descriptor.
   */
  private static final int METHODID_CHECK_ACCOUNT = 0;
  private static final int METHODID_REGISTER = 1;
  private static final int METHODID_LOGIN = 2;
  private static final int METHODID_LOGOUT = 3;
  private static final int METHODID_SEND_VERIFICATION_CODE = 4;
  private static final int METHODID_UPDATE_ACCOUNT_PASSWORD = 5;
  private static final int METHODID_LINK_ACCOUNT_WITH_PHONE_OR_EMAIL = 6;
  private static final int METHODID_UPDATE_PERSONAL_INFO = 7;
  private static final int METHODID_UPDATE_USER_SETTINGS = 8;
  private static final int METHODID_GET_USER_SETTINGS = 9;
  private static final int METHODID_GET_MY_USER_INFO = 10;
  private static final int METHODID_GET_OTHERS_USER_PROFILE = 11;
  private static final int METHODID_AUTHENTICATE_ACCOUNT_EMAIL = 12;
  private static final int METHODID_UPLOAD_ADDRESS_BOOK = 13;
  private static final int METHODID_MATCH_USERS_IN_ADDRESS_BOOK = 14;
  private static final int METHODID_UPDATE_MY_LINK_CODE = 15;
  private static final int METHODID_GET_USER_PROFILE_BY_CODE = 16;
  private static final int METHODID_SEARCH_USER_PROFILES = 17;
  private static final int METHODID_GET_ASSISTOR_LINK_URL = 18;
  private static final int METHODID_GET_WEB_LOGIN_QRCODE = 19;
  private static final int METHODID_AUTHORIZE_WEB_LOGIN_FROM_QRCODE = 20;
  private static final int METHODID_GET_WEB_LOGIN_AUTHORIZATION_FROM_QRCODE = 21;
  private static final int METHODID_REPORT = 22;
  private static final int METHODID_GET_DELETE_ACCOUNT_REASONS = 23;
  /**
   * The highest id; a new rpc would take the next number and needs both a case in invoke and an
   * addMethod entry.
   */
  private static final int METHODID_DELETE_ACCOUNT = 24;

  /**
   * Per-rpc adapter that bindService creates once per rpc, holding the implementation and the id.
   * It implements all four ServerCalls method interfaces so one type can back any call shape, but
   * only the unary invoke has cases here.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The UserServiceImplBase on which bindService ran; its overrides receive the calls.
     */
    private final UserServiceImplBase serviceImpl;
    /**
     * Set in bindService and fixed for the instance's life; it picks the case in invoke.
     */
    private final int methodId;

    MethodHandlers(UserServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Called by the asyncUnaryCall handler once the request has been parsed by the descriptor's
     * marshaller. The unchecked casts hold because bindService pairs each id with the descriptor
     * whose marshallers use exactly that request and response type.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_CHECK_ACCOUNT:
          serviceImpl.checkAccount((fennelin.api.user.v1.CheckAccountRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.CheckAccountResponse>) responseObserver);
          break;
        case METHODID_REGISTER:
          serviceImpl.register((fennelin.api.user.v1.RegisterRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.RegisterResponse>) responseObserver);
          break;
        case METHODID_LOGIN:
          serviceImpl.login((fennelin.api.user.v1.LoginRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.LoginResponse>) responseObserver);
          break;
        case METHODID_LOGOUT:
          serviceImpl.logout((fennelin.api.user.v1.LogoutRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.LogoutResponse>) responseObserver);
          break;
        case METHODID_SEND_VERIFICATION_CODE:
          serviceImpl.sendVerificationCode((fennelin.api.user.v1.SendVerificationCodeRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.SendVerificationCodeResponse>) responseObserver);
          break;
        case METHODID_UPDATE_ACCOUNT_PASSWORD:
          serviceImpl.updateAccountPassword((fennelin.api.user.v1.UpdateAccountPasswordRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateAccountPasswordResponse>) responseObserver);
          break;
        case METHODID_LINK_ACCOUNT_WITH_PHONE_OR_EMAIL:
          serviceImpl.linkAccountWithPhoneOrEmail((fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse>) responseObserver);
          break;
        case METHODID_UPDATE_PERSONAL_INFO:
          serviceImpl.updatePersonalInfo((fennelin.api.user.v1.UpdatePersonalInfoRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdatePersonalInfoResponse>) responseObserver);
          break;
        case METHODID_UPDATE_USER_SETTINGS:
          serviceImpl.updateUserSettings((fennelin.api.user.v1.UpdateUserSettingsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateUserSettingsResponse>) responseObserver);
          break;
        case METHODID_GET_USER_SETTINGS:
          serviceImpl.getUserSettings((fennelin.api.user.v1.GetUserSettingsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetUserSettingsResponse>) responseObserver);
          break;
        case METHODID_GET_MY_USER_INFO:
          serviceImpl.getMyUserInfo((fennelin.api.user.v1.GetMyUserInfoRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetMyUserInfoResponse>) responseObserver);
          break;
        case METHODID_GET_OTHERS_USER_PROFILE:
          serviceImpl.getOthersUserProfile((fennelin.api.user.v1.GetOthersUserProfileRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetOthersUserProfileResponse>) responseObserver);
          break;
        case METHODID_AUTHENTICATE_ACCOUNT_EMAIL:
          serviceImpl.authenticateAccountEmail((fennelin.api.user.v1.AuthenticateAccountEmailRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.AuthenticateAccountEmailResponse>) responseObserver);
          break;
        case METHODID_UPLOAD_ADDRESS_BOOK:
          serviceImpl.uploadAddressBook((fennelin.api.user.v1.UploadAddressBookRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.UploadAddressBookResponse>) responseObserver);
          break;
        case METHODID_MATCH_USERS_IN_ADDRESS_BOOK:
          serviceImpl.matchUsersInAddressBook((fennelin.api.user.v1.MatchUsersInAddressBookRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.MatchUsersInAddressBookResponse>) responseObserver);
          break;
        case METHODID_UPDATE_MY_LINK_CODE:
          serviceImpl.updateMyLinkCode((fennelin.api.user.v1.UpdateMyLinkCodeRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.UpdateMyLinkCodeResponse>) responseObserver);
          break;
        case METHODID_GET_USER_PROFILE_BY_CODE:
          serviceImpl.getUserProfileByCode((fennelin.api.user.v1.GetUserProfileByCodeRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetUserProfileByCodeResponse>) responseObserver);
          break;
        case METHODID_SEARCH_USER_PROFILES:
          serviceImpl.searchUserProfiles((fennelin.api.user.v1.SearchUserProfilesRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.SearchUserProfilesResponse>) responseObserver);
          break;
        case METHODID_GET_ASSISTOR_LINK_URL:
          serviceImpl.getAssistorLinkURL((fennelin.api.user.v1.GetAssistorLinkURLRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetAssistorLinkURLResponse>) responseObserver);
          break;
        case METHODID_GET_WEB_LOGIN_QRCODE:
          serviceImpl.getWebLoginQRCode((fennelin.api.user.v1.GetWebLoginQRCodeRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetWebLoginQRCodeResponse>) responseObserver);
          break;
        case METHODID_AUTHORIZE_WEB_LOGIN_FROM_QRCODE:
          serviceImpl.authorizeWebLoginFromQRCode((fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse>) responseObserver);
          break;
        case METHODID_GET_WEB_LOGIN_AUTHORIZATION_FROM_QRCODE:
          serviceImpl.getWebLoginAuthorizationFromQRCode((fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse>) responseObserver);
          break;
        case METHODID_REPORT:
          serviceImpl.report((fennelin.api.user.v1.ReportRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.ReportResponse>) responseObserver);
          break;
        case METHODID_GET_DELETE_ACCOUNT_REASONS:
          serviceImpl.getDeleteAccountReasons((fennelin.api.user.v1.GetDeleteAccountReasonsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.GetDeleteAccountReasonsResponse>) responseObserver);
          break;
        case METHODID_DELETE_ACCOUNT:
          serviceImpl.deleteAccount((fennelin.api.user.v1.DeleteAccountRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.user.v1.DeleteAccountResponse>) responseObserver);
          break;
        // Reached only for an id without a case. All 25 ids assigned in bindService have cases, so
        // this signals a wiring mistake after the ids are edited.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. None of these rpcs is bound with
     * those shapes, so the switch has only a default branch and any call reaching it throws
     * AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cache for the service-level descriptor, filled on the first getServiceDescriptor call under
   * the same class monitor as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the descriptor from SERVICE_NAME and all 25 method descriptors. The builder rejects a
   * method whose name lacks this service prefix or repeats another, so names must stay consistent
   * with the getters. bindService hands it to ServerServiceDefinition, which compares its entries
   * with the bound methods.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // Fast path: once built, the descriptor is returned without locking.
    if (result == null) {
      synchronized (UserServiceGrpc.class) {
        // Re-read under the lock because another thread may have built the descriptor after the
        // first check.
        result = serviceDescriptor;
        if (result == null) {
          // Calls each getter while holding the class monitor. The getters lock it again
          // reentrantly and build any descriptor not yet built, so one call here can build all 25.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCheckAccountMethod())
              .addMethod(getRegisterMethod())
              .addMethod(getLoginMethod())
              .addMethod(getLogoutMethod())
              .addMethod(getSendVerificationCodeMethod())
              .addMethod(getUpdateAccountPasswordMethod())
              .addMethod(getLinkAccountWithPhoneOrEmailMethod())
              .addMethod(getUpdatePersonalInfoMethod())
              .addMethod(getUpdateUserSettingsMethod())
              .addMethod(getGetUserSettingsMethod())
              .addMethod(getGetMyUserInfoMethod())
              .addMethod(getGetOthersUserProfileMethod())
              .addMethod(getAuthenticateAccountEmailMethod())
              .addMethod(getUploadAddressBookMethod())
              .addMethod(getMatchUsersInAddressBookMethod())
              .addMethod(getUpdateMyLinkCodeMethod())
              .addMethod(getGetUserProfileByCodeMethod())
              .addMethod(getSearchUserProfilesMethod())
              .addMethod(getGetAssistorLinkURLMethod())
              .addMethod(getGetWebLoginQRCodeMethod())
              .addMethod(getAuthorizeWebLoginFromQRCodeMethod())
              .addMethod(getGetWebLoginAuthorizationFromQRCodeMethod())
              .addMethod(getReportMethod())
              .addMethod(getGetDeleteAccountReasonsMethod())
              .addMethod(getDeleteAccountMethod())
              .build();
        }
      }
    }
    // Returns the local, which is the instance this call found or built.
    return result;
  }
}
