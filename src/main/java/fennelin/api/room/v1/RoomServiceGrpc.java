/*
 * Defines the gRPC contract for a room service: twenty-one methods under one service name, twenty
 * unary and RoomStream bidirectional, all using lite protobuf messages. Each method's descriptor
 * is built on first request while holding the class lock, then reused, and getServiceDescriptor
 * collects those same instances. Clients get an async, blocking or future stub over a Channel, and
 * each stub call opens a fresh call from a descriptor and the stub's current CallOptions. Servers
 * subclass RoomServiceImplBase. Its bindService pairs every descriptor with a MethodHandlers
 * carrying an int id, and that id routes each incoming call back to the overriding method; a
 * method left unoverridden answers with UNIMPLEMENTED status.
 */
package fennelin.api.room.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holds only static members and nested types. The descriptor fields, the service descriptor and
 * the method ids are shared by every stub and server binding in the process, so renaming a method
 * or changing its types here changes what both the client stubs and the server binding use.
 */
public final class RoomServiceGrpc {

  /**
   * Private so nothing creates an instance; the class only serves as a namespace for its statics
   * and nested types.
   */
  private RoomServiceGrpc() {}

  /**
   * Every full method name starts with this prefix, as in
   * "fennelin.api.room.v1.RoomService/JoinRoom". Client and server match calls by that string, so
   * both ends must use the same package and service name or every call fails as unimplemented.
   */
  public static final java.lang.String SERVICE_NAME = "fennelin.api.room.v1.RoomService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.CreateRoomRequest,
      fennelin.api.room.v1.CreateRoomResponse> getCreateRoomMethod;

  /**
   * Unary CreateRoom, full name "fennelin.api.room.v1.RoomService/CreateRoom". Its marshallers use
   * the lite protobuf runtime and parse with each message's default instance as the prototype.
   * setSampledToLocalTracing(true) lets calls to this method be sampled into local tracing. The
   * other getters below follow the same lazy pattern and differ only in name, types and call type.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.CreateRoomRequest,
      fennelin.api.room.v1.CreateRoomResponse> getCreateRoomMethod() {
    // A local copy lets the fast path read the volatile field once and return exactly the
    // reference it checked, rather than reading the field a second time after the null test.
    io.grpc.MethodDescriptor<fennelin.api.room.v1.CreateRoomRequest, fennelin.api.room.v1.CreateRoomResponse> getCreateRoomMethod;
    // Fast path: once the descriptor exists, callers get it without taking any lock. On the very
    // first call the field is still null, so control drops into the locked block.
    if ((getCreateRoomMethod = RoomServiceGrpc.getCreateRoomMethod) == null) {
      // Locks on the class object, which every other getter and getServiceDescriptor also use, so
      // first-time builds of different methods wait on each other. Java monitors are reentrant,
      // which lets getServiceDescriptor call these getters while it already holds this lock.
      synchronized (RoomServiceGrpc.class) {
        // Checked again under the lock because another thread may have built and stored the
        // descriptor while this one waited. Without this second check, two threads could each
        // publish their own instance, and code holding the first would keep a descriptor that the
        // service descriptor does not contain.
        if ((getCreateRoomMethod = RoomServiceGrpc.getCreateRoomMethod) == null) {
          // Builds the descriptor and stores it in the field and the local in one expression. The
          // full name is SERVICE_NAME, a slash and the method name. The volatile write happens
          // only after build() returns a complete object, so any thread that later sees a non-null
          // field also sees every value set on it.
          RoomServiceGrpc.getCreateRoomMethod = getCreateRoomMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.CreateRoomRequest, fennelin.api.room.v1.CreateRoomResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateRoom"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.CreateRoomRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.CreateRoomResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Either the reference read on the fast path or the one built or found under the lock; on a
    // normal return it is never null.
    return getCreateRoomMethod;
  }

  /**
   * Cached GetRoomInfo descriptor, null until its getter first runs. The server binds it with
   * METHODID_GET_ROOM_INFO, value 1, and the async, blocking and future stubs all open calls with
   * it.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.GetRoomInfoRequest,
      fennelin.api.room.v1.GetRoomInfoResponse> getGetRoomInfoMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/GetRoomInfo".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.GetRoomInfoRequest,
      fennelin.api.room.v1.GetRoomInfoResponse> getGetRoomInfoMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.GetRoomInfoRequest, fennelin.api.room.v1.GetRoomInfoResponse> getGetRoomInfoMethod;
    if ((getGetRoomInfoMethod = RoomServiceGrpc.getGetRoomInfoMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getGetRoomInfoMethod = RoomServiceGrpc.getGetRoomInfoMethod) == null) {
          RoomServiceGrpc.getGetRoomInfoMethod = getGetRoomInfoMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.GetRoomInfoRequest, fennelin.api.room.v1.GetRoomInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetRoomInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetRoomInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetRoomInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRoomInfoMethod;
  }

  /**
   * Cached GetPublicRoomInfo descriptor. It pairs with METHODID_GET_PUBLIC_ROOM_INFO, value 2, on
   * the server. Incoming bytes decode through the parser of GetPublicRoomInfoRequest's default
   * instance, and replies encode as GetPublicRoomInfoResponse.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.GetPublicRoomInfoRequest,
      fennelin.api.room.v1.GetPublicRoomInfoResponse> getGetPublicRoomInfoMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/GetPublicRoomInfo".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.GetPublicRoomInfoRequest,
      fennelin.api.room.v1.GetPublicRoomInfoResponse> getGetPublicRoomInfoMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.GetPublicRoomInfoRequest, fennelin.api.room.v1.GetPublicRoomInfoResponse> getGetPublicRoomInfoMethod;
    if ((getGetPublicRoomInfoMethod = RoomServiceGrpc.getGetPublicRoomInfoMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getGetPublicRoomInfoMethod = RoomServiceGrpc.getGetPublicRoomInfoMethod) == null) {
          RoomServiceGrpc.getGetPublicRoomInfoMethod = getGetPublicRoomInfoMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.GetPublicRoomInfoRequest, fennelin.api.room.v1.GetPublicRoomInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetPublicRoomInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetPublicRoomInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetPublicRoomInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPublicRoomInfoMethod;
  }

  /**
   * Cached JoinRoom descriptor, bound with METHODID_JOIN_ROOM, value 3. It is the last unary
   * method added before RoomStream in both the service descriptor and bindService, and all three
   * client stubs use it.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.JoinRoomRequest,
      fennelin.api.room.v1.JoinRoomResponse> getJoinRoomMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/JoinRoom".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.JoinRoomRequest,
      fennelin.api.room.v1.JoinRoomResponse> getJoinRoomMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.JoinRoomRequest, fennelin.api.room.v1.JoinRoomResponse> getJoinRoomMethod;
    if ((getJoinRoomMethod = RoomServiceGrpc.getJoinRoomMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getJoinRoomMethod = RoomServiceGrpc.getJoinRoomMethod) == null) {
          RoomServiceGrpc.getJoinRoomMethod = getJoinRoomMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.JoinRoomRequest, fennelin.api.room.v1.JoinRoomResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "JoinRoom"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.JoinRoomRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.JoinRoomResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinRoomMethod;
  }

  /**
   * Cached RoomStream descriptor. Among the client stubs, only the async stub calls it, through
   * asyncBidiStreamingCall. On the server it pairs with METHODID_ROOM_STREAM, value 20, which only
   * the invoke overload without a request argument accepts.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.RoomStreamRequest,
      fennelin.api.room.v1.RoomStreamResponse> getRoomStreamMethod;

  /**
   * RoomStream is the only BIDI_STREAMING method, full name
   * "fennelin.api.room.v1.RoomService/RoomStream". This type must agree with
   * asyncBidiStreamingCall in bindService and in the async stub, or calls fail at runtime.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.RoomStreamRequest,
      fennelin.api.room.v1.RoomStreamResponse> getRoomStreamMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.RoomStreamRequest, fennelin.api.room.v1.RoomStreamResponse> getRoomStreamMethod;
    if ((getRoomStreamMethod = RoomServiceGrpc.getRoomStreamMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getRoomStreamMethod = RoomServiceGrpc.getRoomStreamMethod) == null) {
          RoomServiceGrpc.getRoomStreamMethod = getRoomStreamMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.RoomStreamRequest, fennelin.api.room.v1.RoomStreamResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "RoomStream"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.RoomStreamRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.RoomStreamResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRoomStreamMethod;
  }

  /**
   * Cached GetRooms descriptor. It comes right after RoomStream in descriptor order but carries
   * METHODID_GET_ROOMS, value 4, because the streaming method's id sits outside the unary range.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.GetRoomsRequest,
      fennelin.api.room.v1.GetRoomsResponse> getGetRoomsMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/GetRooms".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.GetRoomsRequest,
      fennelin.api.room.v1.GetRoomsResponse> getGetRoomsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.GetRoomsRequest, fennelin.api.room.v1.GetRoomsResponse> getGetRoomsMethod;
    if ((getGetRoomsMethod = RoomServiceGrpc.getGetRoomsMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getGetRoomsMethod = RoomServiceGrpc.getGetRoomsMethod) == null) {
          RoomServiceGrpc.getGetRoomsMethod = getGetRoomsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.GetRoomsRequest, fennelin.api.room.v1.GetRoomsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetRooms"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetRoomsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetRoomsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRoomsMethod;
  }

  /**
   * Cached UpdateRoom descriptor, bound with METHODID_UPDATE_ROOM, value 5, and used by the async,
   * blocking and future stubs alike.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.UpdateRoomRequest,
      fennelin.api.room.v1.UpdateRoomResponse> getUpdateRoomMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/UpdateRoom".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.UpdateRoomRequest,
      fennelin.api.room.v1.UpdateRoomResponse> getUpdateRoomMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.UpdateRoomRequest, fennelin.api.room.v1.UpdateRoomResponse> getUpdateRoomMethod;
    if ((getUpdateRoomMethod = RoomServiceGrpc.getUpdateRoomMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getUpdateRoomMethod = RoomServiceGrpc.getUpdateRoomMethod) == null) {
          RoomServiceGrpc.getUpdateRoomMethod = getUpdateRoomMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.UpdateRoomRequest, fennelin.api.room.v1.UpdateRoomResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateRoom"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.UpdateRoomRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.UpdateRoomResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateRoomMethod;
  }

  /**
   * Cached SubmitSpeakerRequest descriptor, bound with METHODID_SUBMIT_SPEAKER_REQUEST, value 6.
   * Its message types are SubmitSpeakerRequestRequest and SubmitSpeakerRequestResponse, and the
   * casts in MethodHandlers depend on exactly that pair.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.SubmitSpeakerRequestRequest,
      fennelin.api.room.v1.SubmitSpeakerRequestResponse> getSubmitSpeakerRequestMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/SubmitSpeakerRequest". The request and
   * response types both end in "Request" because the method name already does.
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.SubmitSpeakerRequestRequest,
      fennelin.api.room.v1.SubmitSpeakerRequestResponse> getSubmitSpeakerRequestMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.SubmitSpeakerRequestRequest, fennelin.api.room.v1.SubmitSpeakerRequestResponse> getSubmitSpeakerRequestMethod;
    if ((getSubmitSpeakerRequestMethod = RoomServiceGrpc.getSubmitSpeakerRequestMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getSubmitSpeakerRequestMethod = RoomServiceGrpc.getSubmitSpeakerRequestMethod) == null) {
          RoomServiceGrpc.getSubmitSpeakerRequestMethod = getSubmitSpeakerRequestMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.SubmitSpeakerRequestRequest, fennelin.api.room.v1.SubmitSpeakerRequestResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "SubmitSpeakerRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.SubmitSpeakerRequestRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.SubmitSpeakerRequestResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSubmitSpeakerRequestMethod;
  }

  /**
   * Cached GetSpeakerRequests descriptor, bound with METHODID_GET_SPEAKER_REQUESTS, value 7. Its
   * full name differs from SubmitSpeakerRequest's, so the server routes the two separately even
   * though the names look alike.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.GetSpeakerRequestsRequest,
      fennelin.api.room.v1.GetSpeakerRequestsResponse> getGetSpeakerRequestsMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/GetSpeakerRequests".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.GetSpeakerRequestsRequest,
      fennelin.api.room.v1.GetSpeakerRequestsResponse> getGetSpeakerRequestsMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.GetSpeakerRequestsRequest, fennelin.api.room.v1.GetSpeakerRequestsResponse> getGetSpeakerRequestsMethod;
    if ((getGetSpeakerRequestsMethod = RoomServiceGrpc.getGetSpeakerRequestsMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getGetSpeakerRequestsMethod = RoomServiceGrpc.getGetSpeakerRequestsMethod) == null) {
          RoomServiceGrpc.getGetSpeakerRequestsMethod = getGetSpeakerRequestsMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.GetSpeakerRequestsRequest, fennelin.api.room.v1.GetSpeakerRequestsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSpeakerRequests"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetSpeakerRequestsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetSpeakerRequestsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSpeakerRequestsMethod;
  }

  /**
   * Cached IgnoreSpeakerRequest descriptor, bound with METHODID_IGNORE_SPEAKER_REQUEST, value 8,
   * and called from all three client stubs.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.IgnoreSpeakerRequestRequest,
      fennelin.api.room.v1.IgnoreSpeakerRequestResponse> getIgnoreSpeakerRequestMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/IgnoreSpeakerRequest".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.IgnoreSpeakerRequestRequest,
      fennelin.api.room.v1.IgnoreSpeakerRequestResponse> getIgnoreSpeakerRequestMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.IgnoreSpeakerRequestRequest, fennelin.api.room.v1.IgnoreSpeakerRequestResponse> getIgnoreSpeakerRequestMethod;
    if ((getIgnoreSpeakerRequestMethod = RoomServiceGrpc.getIgnoreSpeakerRequestMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getIgnoreSpeakerRequestMethod = RoomServiceGrpc.getIgnoreSpeakerRequestMethod) == null) {
          RoomServiceGrpc.getIgnoreSpeakerRequestMethod = getIgnoreSpeakerRequestMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.IgnoreSpeakerRequestRequest, fennelin.api.room.v1.IgnoreSpeakerRequestResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "IgnoreSpeakerRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.IgnoreSpeakerRequestRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.IgnoreSpeakerRequestResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getIgnoreSpeakerRequestMethod;
  }

  /**
   * Cached InviteSpeakerFromRoom descriptor, bound with METHODID_INVITE_SPEAKER_FROM_ROOM, value
   * 9. Like the other unary descriptors, it is shared by every stub instance, whatever channel or
   * options that stub carries.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.InviteSpeakerFromRoomRequest,
      fennelin.api.room.v1.InviteSpeakerFromRoomResponse> getInviteSpeakerFromRoomMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/InviteSpeakerFromRoom".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.InviteSpeakerFromRoomRequest,
      fennelin.api.room.v1.InviteSpeakerFromRoomResponse> getInviteSpeakerFromRoomMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.InviteSpeakerFromRoomRequest, fennelin.api.room.v1.InviteSpeakerFromRoomResponse> getInviteSpeakerFromRoomMethod;
    if ((getInviteSpeakerFromRoomMethod = RoomServiceGrpc.getInviteSpeakerFromRoomMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getInviteSpeakerFromRoomMethod = RoomServiceGrpc.getInviteSpeakerFromRoomMethod) == null) {
          RoomServiceGrpc.getInviteSpeakerFromRoomMethod = getInviteSpeakerFromRoomMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.InviteSpeakerFromRoomRequest, fennelin.api.room.v1.InviteSpeakerFromRoomResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "InviteSpeakerFromRoom"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.InviteSpeakerFromRoomRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.InviteSpeakerFromRoomResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getInviteSpeakerFromRoomMethod;
  }

  /**
   * Cached AcceptSpeakerRequestFromWaitlist descriptor, bound with
   * METHODID_ACCEPT_SPEAKER_REQUEST_FROM_WAITLIST, value 10, and used by the async, blocking and
   * future stubs.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest,
      fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse> getAcceptSpeakerRequestFromWaitlistMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/AcceptSpeakerRequestFromWaitlist".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest,
      fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse> getAcceptSpeakerRequestFromWaitlistMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest, fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse> getAcceptSpeakerRequestFromWaitlistMethod;
    if ((getAcceptSpeakerRequestFromWaitlistMethod = RoomServiceGrpc.getAcceptSpeakerRequestFromWaitlistMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getAcceptSpeakerRequestFromWaitlistMethod = RoomServiceGrpc.getAcceptSpeakerRequestFromWaitlistMethod) == null) {
          RoomServiceGrpc.getAcceptSpeakerRequestFromWaitlistMethod = getAcceptSpeakerRequestFromWaitlistMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest, fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AcceptSpeakerRequestFromWaitlist"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAcceptSpeakerRequestFromWaitlistMethod;
  }

  /**
   * Cached AcceptSpeakerInviteFromModerator descriptor, bound with
   * METHODID_ACCEPT_SPEAKER_INVITE_FROM_MODERATOR, value 11. Its full name is the longest string
   * SERVICE_NAME is joined with here, but routing depends only on an exact match.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest,
      fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse> getAcceptSpeakerInviteFromModeratorMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/AcceptSpeakerInviteFromModerator".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest,
      fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse> getAcceptSpeakerInviteFromModeratorMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest, fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse> getAcceptSpeakerInviteFromModeratorMethod;
    if ((getAcceptSpeakerInviteFromModeratorMethod = RoomServiceGrpc.getAcceptSpeakerInviteFromModeratorMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getAcceptSpeakerInviteFromModeratorMethod = RoomServiceGrpc.getAcceptSpeakerInviteFromModeratorMethod) == null) {
          RoomServiceGrpc.getAcceptSpeakerInviteFromModeratorMethod = getAcceptSpeakerInviteFromModeratorMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest, fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AcceptSpeakerInviteFromModerator"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAcceptSpeakerInviteFromModeratorMethod;
  }

  /**
   * Cached MoveToAudience descriptor, bound with METHODID_MOVE_TO_AUDIENCE, value 12, and called
   * from all three client stubs.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.MoveToAudienceRequest,
      fennelin.api.room.v1.MoveToAudienceResponse> getMoveToAudienceMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/MoveToAudience".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.MoveToAudienceRequest,
      fennelin.api.room.v1.MoveToAudienceResponse> getMoveToAudienceMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.MoveToAudienceRequest, fennelin.api.room.v1.MoveToAudienceResponse> getMoveToAudienceMethod;
    if ((getMoveToAudienceMethod = RoomServiceGrpc.getMoveToAudienceMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getMoveToAudienceMethod = RoomServiceGrpc.getMoveToAudienceMethod) == null) {
          RoomServiceGrpc.getMoveToAudienceMethod = getMoveToAudienceMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.MoveToAudienceRequest, fennelin.api.room.v1.MoveToAudienceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "MoveToAudience"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.MoveToAudienceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.MoveToAudienceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMoveToAudienceMethod;
  }

  /**
   * Cached GetSpeakers descriptor, bound with METHODID_GET_SPEAKERS, value 13. It is a plain unary
   * call, so any list of speakers comes back inside the one GetSpeakersResponse.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.GetSpeakersRequest,
      fennelin.api.room.v1.GetSpeakersResponse> getGetSpeakersMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/GetSpeakers".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.GetSpeakersRequest,
      fennelin.api.room.v1.GetSpeakersResponse> getGetSpeakersMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.GetSpeakersRequest, fennelin.api.room.v1.GetSpeakersResponse> getGetSpeakersMethod;
    if ((getGetSpeakersMethod = RoomServiceGrpc.getGetSpeakersMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getGetSpeakersMethod = RoomServiceGrpc.getGetSpeakersMethod) == null) {
          RoomServiceGrpc.getGetSpeakersMethod = getGetSpeakersMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.GetSpeakersRequest, fennelin.api.room.v1.GetSpeakersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetSpeakers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetSpeakersRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetSpeakersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSpeakersMethod;
  }

  /**
   * Cached AssignModerator descriptor, bound with METHODID_ASSIGN_MODERATOR, value 14, and used by
   * the async, blocking and future stubs.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.AssignModeratorRequest,
      fennelin.api.room.v1.AssignModeratorResponse> getAssignModeratorMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/AssignModerator".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.AssignModeratorRequest,
      fennelin.api.room.v1.AssignModeratorResponse> getAssignModeratorMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.AssignModeratorRequest, fennelin.api.room.v1.AssignModeratorResponse> getAssignModeratorMethod;
    if ((getAssignModeratorMethod = RoomServiceGrpc.getAssignModeratorMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getAssignModeratorMethod = RoomServiceGrpc.getAssignModeratorMethod) == null) {
          RoomServiceGrpc.getAssignModeratorMethod = getAssignModeratorMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.AssignModeratorRequest, fennelin.api.room.v1.AssignModeratorResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "AssignModerator"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.AssignModeratorRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.AssignModeratorResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAssignModeratorMethod;
  }

  /**
   * Cached MuteMember descriptor, bound with METHODID_MUTE_MEMBER, value 15. Like every descriptor
   * here, it is created at most once per class loader, however many threads race on the first
   * call.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.MuteMemberRequest,
      fennelin.api.room.v1.MuteMemberResponse> getMuteMemberMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/MuteMember".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.MuteMemberRequest,
      fennelin.api.room.v1.MuteMemberResponse> getMuteMemberMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.MuteMemberRequest, fennelin.api.room.v1.MuteMemberResponse> getMuteMemberMethod;
    if ((getMuteMemberMethod = RoomServiceGrpc.getMuteMemberMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getMuteMemberMethod = RoomServiceGrpc.getMuteMemberMethod) == null) {
          RoomServiceGrpc.getMuteMemberMethod = getMuteMemberMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.MuteMemberRequest, fennelin.api.room.v1.MuteMemberResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "MuteMember"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.MuteMemberRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.MuteMemberResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getMuteMemberMethod;
  }

  /**
   * Cached GetAudiences descriptor, bound with METHODID_GET_AUDIENCES, value 16, and called from
   * all three client stubs.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.GetAudiencesRequest,
      fennelin.api.room.v1.GetAudiencesResponse> getGetAudiencesMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/GetAudiences".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.GetAudiencesRequest,
      fennelin.api.room.v1.GetAudiencesResponse> getGetAudiencesMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.GetAudiencesRequest, fennelin.api.room.v1.GetAudiencesResponse> getGetAudiencesMethod;
    if ((getGetAudiencesMethod = RoomServiceGrpc.getGetAudiencesMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getGetAudiencesMethod = RoomServiceGrpc.getGetAudiencesMethod) == null) {
          RoomServiceGrpc.getGetAudiencesMethod = getGetAudiencesMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.GetAudiencesRequest, fennelin.api.room.v1.GetAudiencesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetAudiences"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetAudiencesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetAudiencesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAudiencesMethod;
  }

  /**
   * Cached GetMemberInfo descriptor, bound with METHODID_GET_MEMBER_INFO, value 17. The getter for
   * it is the one the service descriptor, bindService and the stubs all share.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.GetMemberInfoRequest,
      fennelin.api.room.v1.GetMemberInfoResponse> getGetMemberInfoMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/GetMemberInfo".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.GetMemberInfoRequest,
      fennelin.api.room.v1.GetMemberInfoResponse> getGetMemberInfoMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.GetMemberInfoRequest, fennelin.api.room.v1.GetMemberInfoResponse> getGetMemberInfoMethod;
    if ((getGetMemberInfoMethod = RoomServiceGrpc.getGetMemberInfoMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getGetMemberInfoMethod = RoomServiceGrpc.getGetMemberInfoMethod) == null) {
          RoomServiceGrpc.getGetMemberInfoMethod = getGetMemberInfoMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.GetMemberInfoRequest, fennelin.api.room.v1.GetMemberInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMemberInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetMemberInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetMemberInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMemberInfoMethod;
  }

  /**
   * Cached GetMyShareLink descriptor, bound with METHODID_GET_MY_SHARE_LINK, value 18. It is the
   * last method that all three client stubs expose.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.GetMyShareLinkRequest,
      fennelin.api.room.v1.GetMyShareLinkResponse> getGetMyShareLinkMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/GetMyShareLink".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.GetMyShareLinkRequest,
      fennelin.api.room.v1.GetMyShareLinkResponse> getGetMyShareLinkMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.GetMyShareLinkRequest, fennelin.api.room.v1.GetMyShareLinkResponse> getGetMyShareLinkMethod;
    if ((getGetMyShareLinkMethod = RoomServiceGrpc.getGetMyShareLinkMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getGetMyShareLinkMethod = RoomServiceGrpc.getGetMyShareLinkMethod) == null) {
          RoomServiceGrpc.getGetMyShareLinkMethod = getGetMyShareLinkMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.GetMyShareLinkRequest, fennelin.api.room.v1.GetMyShareLinkResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMyShareLink"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetMyShareLinkRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.GetMyShareLinkResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetMyShareLinkMethod;
  }

  /**
   * Cached DestroyRoom descriptor, bound with METHODID_DESTROY_ROOM, value 19. Among the client
   * stubs, only RoomServiceStub calls it, so callers using the blocking or future style need the
   * async stub for this method.
   */
  private static volatile io.grpc.MethodDescriptor<fennelin.api.room.v1.DestroyRoomRequest,
      fennelin.api.room.v1.DestroyRoomResponse> getDestroyRoomMethod;

  /**
   * Unary, full name "fennelin.api.room.v1.RoomService/DestroyRoom".
   */
  public static io.grpc.MethodDescriptor<fennelin.api.room.v1.DestroyRoomRequest,
      fennelin.api.room.v1.DestroyRoomResponse> getDestroyRoomMethod() {
    io.grpc.MethodDescriptor<fennelin.api.room.v1.DestroyRoomRequest, fennelin.api.room.v1.DestroyRoomResponse> getDestroyRoomMethod;
    if ((getDestroyRoomMethod = RoomServiceGrpc.getDestroyRoomMethod) == null) {
      synchronized (RoomServiceGrpc.class) {
        if ((getDestroyRoomMethod = RoomServiceGrpc.getDestroyRoomMethod) == null) {
          RoomServiceGrpc.getDestroyRoomMethod = getDestroyRoomMethod =
              io.grpc.MethodDescriptor.<fennelin.api.room.v1.DestroyRoomRequest, fennelin.api.room.v1.DestroyRoomResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DestroyRoom"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.DestroyRoomRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  fennelin.api.room.v1.DestroyRoomResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDestroyRoomMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static RoomServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is how AbstractStub.newStub reaches RoomServiceStub's private
    // constructor. The helper calls it with the given channel and default call options.
    io.grpc.stub.AbstractStub.StubFactory<RoomServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RoomServiceStub>() {
        @java.lang.Override
        public RoomServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Each factory call yields a new stub bound to the channel and options it receives; the
          // stub holds no per-call state.
          return new RoomServiceStub(channel, callOptions);
        }
      };
    // The stub starts with CallOptions.DEFAULT, so it has no deadline. Calls such as
    // withDeadlineAfter return a new stub through build and leave this one unchanged.
    return RoomServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static RoomServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The same factory scheme as newStub, here reaching RoomServiceBlockingStub's private
    // constructor.
    io.grpc.stub.AbstractStub.StubFactory<RoomServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RoomServiceBlockingStub>() {
        @java.lang.Override
        public RoomServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RoomServiceBlockingStub(channel, callOptions);
        }
      };
    // Blocking calls wait on the caller's thread until the server answers or fails, or a deadline
    // passes. With the default options there is no deadline, so a server that never answers keeps
    // the thread waiting.
    return RoomServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static RoomServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The factory scheme again, for RoomServiceFutureStub's private constructor.
    io.grpc.stub.AbstractStub.StubFactory<RoomServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<RoomServiceFutureStub>() {
        @java.lang.Override
        public RoomServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new RoomServiceFutureStub(channel, callOptions);
        }
      };
    // The future stub offers only unary methods; RoomStream is reachable only through the async
    // stub.
    return RoomServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Holds the ServiceDescriptor once getServiceDescriptor first builds it. It is volatile and null
   * until then, and it uses the same double-checked scheme as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Collects the twenty-one method descriptors under SERVICE_NAME. bindService hands the result to
   * ServerServiceDefinition.builder, whose build step fails if a descriptor entry has no binding,
   * if a binding has no entry, or if a bound descriptor is not the very instance held here.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // One volatile read into a local, so the non-null path returns exactly what it tested.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // After the first build, callers skip the lock entirely.
    if (result == null) {
      // The same class monitor the method getters use, so this block and any first-time getter
      // build exclude each other.
      synchronized (RoomServiceGrpc.class) {
        // Re-read under the lock in case another thread finished the build while this one waited.
        result = serviceDescriptor;
        // Still null means this thread is the first to get here; it builds the descriptor and
        // publishes it.
        if (result == null) {
          // Each getter called here may take the class lock again, which this thread already
          // holds, so the nested blocks cannot deadlock. The ServiceDescriptor builder checks that
          // each method's service name equals SERVICE_NAME and that no full name repeats, so a
          // descriptor left with another service or a duplicated name fails here.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCreateRoomMethod())
              .addMethod(getGetRoomInfoMethod())
              .addMethod(getGetPublicRoomInfoMethod())
              .addMethod(getJoinRoomMethod())
              .addMethod(getRoomStreamMethod())
              .addMethod(getGetRoomsMethod())
              .addMethod(getUpdateRoomMethod())
              .addMethod(getSubmitSpeakerRequestMethod())
              .addMethod(getGetSpeakerRequestsMethod())
              .addMethod(getIgnoreSpeakerRequestMethod())
              .addMethod(getInviteSpeakerFromRoomMethod())
              .addMethod(getAcceptSpeakerRequestFromWaitlistMethod())
              .addMethod(getAcceptSpeakerInviteFromModeratorMethod())
              .addMethod(getMoveToAudienceMethod())
              .addMethod(getGetSpeakersMethod())
              .addMethod(getAssignModeratorMethod())
              .addMethod(getMuteMemberMethod())
              .addMethod(getGetAudiencesMethod())
              .addMethod(getGetMemberInfoMethod())
              .addMethod(getGetMyShareLinkMethod())
              .addMethod(getDestroyRoomMethod())
              .build();
        }
      }
    }
    // The shared instance, identical for every caller once published.
    return result;
  }

  /**
   * Base class for the server implementation of the service RoomService.
   */
  public static abstract class RoomServiceImplBase
      implements io.grpc.BindableService {

    /**
     * <pre>
     * Creates a new room.
     * </pre>
     */
    public void createRoom(fennelin.api.room.v1.CreateRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.CreateRoomResponse> responseObserver) {
      // With no override, the call ends at once with UNIMPLEMENTED status naming the full method,
      // and the request is never read. An override should call onNext with one CreateRoomResponse
      // and then onCompleted, or end the call with onError instead.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateRoomMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns the room for _member_.
     * </pre>
     */
    public void getRoomInfo(fennelin.api.room.v1.GetRoomInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetRoomInfoResponse> responseObserver) {
      // Answers UNIMPLEMENTED for GetRoomInfo until a subclass overrides it; the client sees that
      // status as a failed call, not as an empty response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRoomInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns a public room.
     * </pre>
     */
    public void getPublicRoomInfo(fennelin.api.room.v1.GetPublicRoomInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetPublicRoomInfoResponse> responseObserver) {
      // Default UNIMPLEMENTED reply. An override replies once with a GetPublicRoomInfoResponse and
      // completes, or fails the call with a status through onError.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPublicRoomInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * Join the room.
     * </pre>
     */
    public void joinRoom(fennelin.api.room.v1.JoinRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.JoinRoomResponse> responseObserver) {
      // Answers UNIMPLEMENTED for JoinRoom unless overridden; nothing in the request is inspected
      // on this path.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getJoinRoomMethod(), responseObserver);
    }

    /**
     * <pre>
     * Opens a stream client connected to a room.
     * </pre>
     */
    public io.grpc.stub.StreamObserver<fennelin.api.room.v1.RoomStreamRequest> roomStream(
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.RoomStreamResponse> responseObserver) {
      // Closes the call with UNIMPLEMENTED and returns an observer that discards whatever the
      // client still sends. An override returns its own observer for incoming RoomStreamRequest
      // messages and writes RoomStreamResponse messages to responseObserver for as long as it
      // keeps the stream open.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getRoomStreamMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns a list of rooms.
     * </pre>
     */
    public void getRooms(fennelin.api.room.v1.GetRoomsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetRoomsResponse> responseObserver) {
      // Ends GetRooms with UNIMPLEMENTED when not overridden. The response is a single
      // GetRoomsResponse, so any list of rooms travels inside that one message.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetRoomsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Updates the specified room.
     * </pre>
     */
    public void updateRoom(fennelin.api.room.v1.UpdateRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.UpdateRoomResponse> responseObserver) {
      // Default UpdateRoom reply is UNIMPLEMENTED. An override that completes without calling
      // onNext gives a unary client no response, and the call fails instead of succeeding.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateRoomMethod(), responseObserver);
    }

    /**
     * <pre>
     * Creates a request to become a speaker in a room.
     * </pre>
     */
    public void submitSpeakerRequest(fennelin.api.room.v1.SubmitSpeakerRequestRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.SubmitSpeakerRequestResponse> responseObserver) {
      // Answers UNIMPLEMENTED for SubmitSpeakerRequest until overridden; the MethodHandlers cast
      // delivers a SubmitSpeakerRequestRequest here.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSubmitSpeakerRequestMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns a list of speaker requests in a room.
     * </pre>
     */
    public void getSpeakerRequests(fennelin.api.room.v1.GetSpeakerRequestsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetSpeakerRequestsResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetSpeakerRequests. An override sends one
      // GetSpeakerRequestsResponse, so all entries it reports travel in that single message.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSpeakerRequestsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Ignore the speaker request created by a member.
     * </pre>
     */
    public void ignoreSpeakerRequest(fennelin.api.room.v1.IgnoreSpeakerRequestRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.IgnoreSpeakerRequestResponse> responseObserver) {
      // UNIMPLEMENTED until a subclass overrides ignoreSpeakerRequest; the observer expects one
      // IgnoreSpeakerRequestResponse before completion.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getIgnoreSpeakerRequestMethod(), responseObserver);
    }

    /**
     * <pre>
     * Invite a member from the Room to become a speaker.
     * </pre>
     */
    public void inviteSpeakerFromRoom(fennelin.api.room.v1.InviteSpeakerFromRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.InviteSpeakerFromRoomResponse> responseObserver) {
      // The default reply ends InviteSpeakerFromRoom with UNIMPLEMENTED, so a client calling it
      // gets a prompt failure status rather than waiting.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInviteSpeakerFromRoomMethod(), responseObserver);
    }

    /**
     * <pre>
     * Accept the speaker request from waitlist.
     * </pre>
     */
    public void acceptSpeakerRequestFromWaitlist(fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse> responseObserver) {
      // Answers UNIMPLEMENTED for AcceptSpeakerRequestFromWaitlist. The observer may be used from
      // any thread, but calls on it must not overlap.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAcceptSpeakerRequestFromWaitlistMethod(), responseObserver);
    }

    /**
     * <pre>
     * Accept the speaker invitation from the moderator.
     * </pre>
     */
    public void acceptSpeakerInviteFromModerator(fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for AcceptSpeakerInviteFromModerator; an override must
      // eventually call onCompleted or onError, or the client call stays open until its deadline.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAcceptSpeakerInviteFromModeratorMethod(), responseObserver);
    }

    /**
     * <pre>
     * Move member to audience.
     * </pre>
     */
    public void moveToAudience(fennelin.api.room.v1.MoveToAudienceRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.MoveToAudienceResponse> responseObserver) {
      // Answers UNIMPLEMENTED for MoveToAudience when not overridden; the request is ignored.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMoveToAudienceMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns a list of speakers in a room.
     * </pre>
     */
    public void getSpeakers(fennelin.api.room.v1.GetSpeakersRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetSpeakersResponse> responseObserver) {
      // Default UNIMPLEMENTED reply. An override sends one GetSpeakersResponse, then onCompleted.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSpeakersMethod(), responseObserver);
    }

    /**
     * <pre>
     * Assign the moderator role to a user.
     * </pre>
     */
    public void assignModerator(fennelin.api.room.v1.AssignModeratorRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.AssignModeratorResponse> responseObserver) {
      // UNIMPLEMENTED until overridden. An override that rejects the request should report it
      // through onError with a status, which reaches the client as the call's failure.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAssignModeratorMethod(), responseObserver);
    }

    /**
     * <pre>
     * Mute a member of the room.
     * </pre>
     */
    public void muteMember(fennelin.api.room.v1.MuteMemberRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.MuteMemberResponse> responseObserver) {
      // Answers UNIMPLEMENTED for MuteMember unless a subclass supplies the behavior.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMuteMemberMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns a list of room audiences.
     * </pre>
     */
    public void getAudiences(fennelin.api.room.v1.GetAudiencesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetAudiencesResponse> responseObserver) {
      // Default UNIMPLEMENTED reply for GetAudiences; an override answers with one
      // GetAudiencesResponse.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAudiencesMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns the room membership information for _member_.
     * </pre>
     */
    public void getMemberInfo(fennelin.api.room.v1.GetMemberInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetMemberInfoResponse> responseObserver) {
      // Answers UNIMPLEMENTED for GetMemberInfo until overridden, with the full method name in the
      // status description.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMemberInfoMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns a shareable link for allowing others to join this room.
     * </pre>
     */
    public void getMyShareLink(fennelin.api.room.v1.GetMyShareLinkRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetMyShareLinkResponse> responseObserver) {
      // Default UNIMPLEMENTED reply; an override returns one GetMyShareLinkResponse and completes.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMyShareLinkMethod(), responseObserver);
    }

    /**
     * <pre>
     * Dissolves the room.
     * </pre>
     */
    public void destroyRoom(fennelin.api.room.v1.DestroyRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.DestroyRoomResponse> responseObserver) {
      // Default UNIMPLEMENTED reply. Among the client stubs, DestroyRoom is reachable only through
      // the async stub, so testing an override needs that stub or a raw ClientCall.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDestroyRoomMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing; they only override the handler methods. Each
     * call builds a new ServerServiceDefinition whose handlers point at this instance.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Routing goes by full method name, so the order of addMethod calls does not matter. What
      // matters is that each descriptor gets the ServerCalls wrapper matching its declared type
      // and a method id that one invoke switch handles. Each descriptor comes from the same getter
      // the service descriptor used, which satisfies the builder's same-instance check.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCreateRoomMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.CreateRoomRequest,
                fennelin.api.room.v1.CreateRoomResponse>(
                  this, METHODID_CREATE_ROOM)))
          .addMethod(
            getGetRoomInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.GetRoomInfoRequest,
                fennelin.api.room.v1.GetRoomInfoResponse>(
                  this, METHODID_GET_ROOM_INFO)))
          .addMethod(
            getGetPublicRoomInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.GetPublicRoomInfoRequest,
                fennelin.api.room.v1.GetPublicRoomInfoResponse>(
                  this, METHODID_GET_PUBLIC_ROOM_INFO)))
          .addMethod(
            getJoinRoomMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.JoinRoomRequest,
                fennelin.api.room.v1.JoinRoomResponse>(
                  this, METHODID_JOIN_ROOM)))
          .addMethod(
            getRoomStreamMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                fennelin.api.room.v1.RoomStreamRequest,
                fennelin.api.room.v1.RoomStreamResponse>(
                  this, METHODID_ROOM_STREAM)))
          .addMethod(
            getGetRoomsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.GetRoomsRequest,
                fennelin.api.room.v1.GetRoomsResponse>(
                  this, METHODID_GET_ROOMS)))
          .addMethod(
            getUpdateRoomMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.UpdateRoomRequest,
                fennelin.api.room.v1.UpdateRoomResponse>(
                  this, METHODID_UPDATE_ROOM)))
          .addMethod(
            getSubmitSpeakerRequestMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.SubmitSpeakerRequestRequest,
                fennelin.api.room.v1.SubmitSpeakerRequestResponse>(
                  this, METHODID_SUBMIT_SPEAKER_REQUEST)))
          .addMethod(
            getGetSpeakerRequestsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.GetSpeakerRequestsRequest,
                fennelin.api.room.v1.GetSpeakerRequestsResponse>(
                  this, METHODID_GET_SPEAKER_REQUESTS)))
          .addMethod(
            getIgnoreSpeakerRequestMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.IgnoreSpeakerRequestRequest,
                fennelin.api.room.v1.IgnoreSpeakerRequestResponse>(
                  this, METHODID_IGNORE_SPEAKER_REQUEST)))
          .addMethod(
            getInviteSpeakerFromRoomMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.InviteSpeakerFromRoomRequest,
                fennelin.api.room.v1.InviteSpeakerFromRoomResponse>(
                  this, METHODID_INVITE_SPEAKER_FROM_ROOM)))
          .addMethod(
            getAcceptSpeakerRequestFromWaitlistMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest,
                fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse>(
                  this, METHODID_ACCEPT_SPEAKER_REQUEST_FROM_WAITLIST)))
          .addMethod(
            getAcceptSpeakerInviteFromModeratorMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest,
                fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse>(
                  this, METHODID_ACCEPT_SPEAKER_INVITE_FROM_MODERATOR)))
          .addMethod(
            getMoveToAudienceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.MoveToAudienceRequest,
                fennelin.api.room.v1.MoveToAudienceResponse>(
                  this, METHODID_MOVE_TO_AUDIENCE)))
          .addMethod(
            getGetSpeakersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.GetSpeakersRequest,
                fennelin.api.room.v1.GetSpeakersResponse>(
                  this, METHODID_GET_SPEAKERS)))
          .addMethod(
            getAssignModeratorMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.AssignModeratorRequest,
                fennelin.api.room.v1.AssignModeratorResponse>(
                  this, METHODID_ASSIGN_MODERATOR)))
          .addMethod(
            getMuteMemberMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.MuteMemberRequest,
                fennelin.api.room.v1.MuteMemberResponse>(
                  this, METHODID_MUTE_MEMBER)))
          .addMethod(
            getGetAudiencesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.GetAudiencesRequest,
                fennelin.api.room.v1.GetAudiencesResponse>(
                  this, METHODID_GET_AUDIENCES)))
          .addMethod(
            getGetMemberInfoMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.GetMemberInfoRequest,
                fennelin.api.room.v1.GetMemberInfoResponse>(
                  this, METHODID_GET_MEMBER_INFO)))
          .addMethod(
            getGetMyShareLinkMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.GetMyShareLinkRequest,
                fennelin.api.room.v1.GetMyShareLinkResponse>(
                  this, METHODID_GET_MY_SHARE_LINK)))
          .addMethod(
            getDestroyRoomMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fennelin.api.room.v1.DestroyRoomRequest,
                fennelin.api.room.v1.DestroyRoomResponse>(
                  this, METHODID_DESTROY_ROOM)))
          .build();
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service RoomService.
   */
  public static final class RoomServiceStub
      extends io.grpc.stub.AbstractAsyncStub<RoomServiceStub> {
    /**
     * Private; instances come from newStub or from build when a caller derives a stub with other
     * options.
     */
    private RoomServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // AbstractAsyncStub keeps the channel and options, and getChannel and getCallOptions return
      // them to each RPC method below.
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build from its withX methods, passing the same channel and the changed
     * CallOptions.
     */
    @java.lang.Override
    protected RoomServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returning the concrete subtype means a stub derived with a deadline or executor still
      // exposes these RPC methods.
      return new RoomServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Creates a new room.
     * </pre>
     */
    public void createRoom(fennelin.api.room.v1.CreateRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.CreateRoomResponse> responseObserver) {
      // Starts the call and returns at once. The observer later receives one CreateRoomResponse
      // through onNext and then onCompleted, or onError with the failing status. A new ClientCall
      // is made for every invocation.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateRoomMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns the room for _member_.
     * </pre>
     */
    public void getRoomInfo(fennelin.api.room.v1.GetRoomInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetRoomInfoResponse> responseObserver) {
      // Non-blocking. The result or failure arrives on responseObserver from a gRPC callback
      // thread, so that callback should not block.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRoomInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns a public room.
     * </pre>
     */
    public void getPublicRoomInfo(fennelin.api.room.v1.GetPublicRoomInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetPublicRoomInfoResponse> responseObserver) {
      // Sends the request, half-closes, and leaves the answer to responseObserver; the stub's
      // CallOptions, including any deadline, apply to this call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPublicRoomInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Join the room.
     * </pre>
     */
    public void joinRoom(fennelin.api.room.v1.JoinRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.JoinRoomResponse> responseObserver) {
      // Starts JoinRoom asynchronously; a failure before any response still reaches the caller, as
      // onError on the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getJoinRoomMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Opens a stream client connected to a room.
     * </pre>
     */
    public io.grpc.stub.StreamObserver<fennelin.api.room.v1.RoomStreamRequest> roomStream(
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.RoomStreamResponse> responseObserver) {
      // Returns at once with the request-side observer of a call already started. The client sends
      // through its onNext and ends its half with onCompleted, while server messages arrive on
      // responseObserver. StreamObserver is not thread-safe, so concurrent writers on the returned
      // observer must coordinate.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getRoomStreamMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * Returns a list of rooms.
     * </pre>
     */
    public void getRooms(fennelin.api.room.v1.GetRoomsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetRoomsResponse> responseObserver) {
      // Starts GetRooms; the single GetRoomsResponse comes back through responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRoomsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Updates the specified room.
     * </pre>
     */
    public void updateRoom(fennelin.api.room.v1.UpdateRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.UpdateRoomResponse> responseObserver) {
      // Non-blocking UpdateRoom; onError receives a StatusRuntimeException carrying the server's
      // status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateRoomMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates a request to become a speaker in a room.
     * </pre>
     */
    public void submitSpeakerRequest(fennelin.api.room.v1.SubmitSpeakerRequestRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.SubmitSpeakerRequestResponse> responseObserver) {
      // Starts SubmitSpeakerRequest, with request and response typed by its descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSubmitSpeakerRequestMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns a list of speaker requests in a room.
     * </pre>
     */
    public void getSpeakerRequests(fennelin.api.room.v1.GetSpeakerRequestsRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetSpeakerRequestsResponse> responseObserver) {
      // Starts GetSpeakerRequests asynchronously; exactly one of onCompleted or onError ends the
      // exchange.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSpeakerRequestsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Ignore the speaker request created by a member.
     * </pre>
     */
    public void ignoreSpeakerRequest(fennelin.api.room.v1.IgnoreSpeakerRequestRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.IgnoreSpeakerRequestResponse> responseObserver) {
      // Non-blocking IgnoreSpeakerRequest, sent with the stub's current options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getIgnoreSpeakerRequestMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Invite a member from the Room to become a speaker.
     * </pre>
     */
    public void inviteSpeakerFromRoom(fennelin.api.room.v1.InviteSpeakerFromRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.InviteSpeakerFromRoomResponse> responseObserver) {
      // Starts InviteSpeakerFromRoom and returns without waiting for the server.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInviteSpeakerFromRoomMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Accept the speaker request from waitlist.
     * </pre>
     */
    public void acceptSpeakerRequestFromWaitlist(fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse> responseObserver) {
      // Async AcceptSpeakerRequestFromWaitlist; the response or status goes to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAcceptSpeakerRequestFromWaitlistMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Accept the speaker invitation from the moderator.
     * </pre>
     */
    public void acceptSpeakerInviteFromModerator(fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse> responseObserver) {
      // Starts AcceptSpeakerInviteFromModerator, with a new call opened from the stub's channel.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAcceptSpeakerInviteFromModeratorMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Move member to audience.
     * </pre>
     */
    public void moveToAudience(fennelin.api.room.v1.MoveToAudienceRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.MoveToAudienceResponse> responseObserver) {
      // Non-blocking MoveToAudience; the outcome is reported only through the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMoveToAudienceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns a list of speakers in a room.
     * </pre>
     */
    public void getSpeakers(fennelin.api.room.v1.GetSpeakersRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetSpeakersResponse> responseObserver) {
      // Starts GetSpeakers; one GetSpeakersResponse arrives through onNext on success.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSpeakersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Assign the moderator role to a user.
     * </pre>
     */
    public void assignModerator(fennelin.api.room.v1.AssignModeratorRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.AssignModeratorResponse> responseObserver) {
      // Async AssignModerator, carrying any deadline set on this stub.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAssignModeratorMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Mute a member of the room.
     * </pre>
     */
    public void muteMember(fennelin.api.room.v1.MuteMemberRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.MuteMemberResponse> responseObserver) {
      // Starts MuteMember and returns immediately.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMuteMemberMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns a list of room audiences.
     * </pre>
     */
    public void getAudiences(fennelin.api.room.v1.GetAudiencesRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetAudiencesResponse> responseObserver) {
      // Non-blocking GetAudiences; the observer receives one response or an error.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAudiencesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns the room membership information for _member_.
     * </pre>
     */
    public void getMemberInfo(fennelin.api.room.v1.GetMemberInfoRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetMemberInfoResponse> responseObserver) {
      // Starts GetMemberInfo with the stub's channel and options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMemberInfoMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns a shareable link for allowing others to join this room.
     * </pre>
     */
    public void getMyShareLink(fennelin.api.room.v1.GetMyShareLinkRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetMyShareLinkResponse> responseObserver) {
      // Async GetMyShareLink; the link data arrives inside the single GetMyShareLinkResponse.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyShareLinkMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Dissolves the room.
     * </pre>
     */
    public void destroyRoom(fennelin.api.room.v1.DestroyRoomRequest request,
        io.grpc.stub.StreamObserver<fennelin.api.room.v1.DestroyRoomResponse> responseObserver) {
      // Starts DestroyRoom. Among the client stubs, only this one has a method for it, so
      // DestroyRoom always reports through an observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDestroyRoomMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service RoomService.
   */
  public static final class RoomServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<RoomServiceBlockingStub> {
    /**
     * Private; reached through newBlockingStub's factory or through build.
     */
    private RoomServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The base class stores the channel and options that each blocking call reads.
      super(channel, callOptions);
    }

    /**
     * Called by withX methods on the blocking stub to make a copy with changed options.
     */
    @java.lang.Override
    protected RoomServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Keeps the blocking subtype so derived stubs still offer these methods.
      return new RoomServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Creates a new room.
     * </pre>
     */
    public fennelin.api.room.v1.CreateRoomResponse createRoom(fennelin.api.room.v1.CreateRoomRequest request) {
      // Waits for the single response and returns it. A non-OK status is thrown as
      // StatusRuntimeException, so callers that must handle failures catch that.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCreateRoomMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns the room for _member_.
     * </pre>
     */
    public fennelin.api.room.v1.GetRoomInfoResponse getRoomInfo(fennelin.api.room.v1.GetRoomInfoRequest request) {
      // Blocks until GetRoomInfo returns or fails; a deadline set with withDeadlineAfter bounds
      // the wait.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRoomInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns a public room.
     * </pre>
     */
    public fennelin.api.room.v1.GetPublicRoomInfoResponse getPublicRoomInfo(fennelin.api.room.v1.GetPublicRoomInfoRequest request) {
      // Synchronous GetPublicRoomInfo; it returns the response or throws StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPublicRoomInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Join the room.
     * </pre>
     */
    public fennelin.api.room.v1.JoinRoomResponse joinRoom(fennelin.api.room.v1.JoinRoomRequest request) {
      // Blocks the calling thread for JoinRoom until the server answers.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getJoinRoomMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns a list of rooms.
     * </pre>
     */
    public fennelin.api.room.v1.GetRoomsResponse getRooms(fennelin.api.room.v1.GetRoomsRequest request) {
      // Synchronous GetRooms; the returned message is the whole result.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetRoomsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Updates the specified room.
     * </pre>
     */
    public fennelin.api.room.v1.UpdateRoomResponse updateRoom(fennelin.api.room.v1.UpdateRoomRequest request) {
      // Blocks until UpdateRoom completes, throwing on a non-OK status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateRoomMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates a request to become a speaker in a room.
     * </pre>
     */
    public fennelin.api.room.v1.SubmitSpeakerRequestResponse submitSpeakerRequest(fennelin.api.room.v1.SubmitSpeakerRequestRequest request) {
      // Synchronous SubmitSpeakerRequest; the thread waits for the response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSubmitSpeakerRequestMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns a list of speaker requests in a room.
     * </pre>
     */
    public fennelin.api.room.v1.GetSpeakerRequestsResponse getSpeakerRequests(fennelin.api.room.v1.GetSpeakerRequestsRequest request) {
      // Blocks for GetSpeakerRequests and returns its one response message.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSpeakerRequestsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Ignore the speaker request created by a member.
     * </pre>
     */
    public fennelin.api.room.v1.IgnoreSpeakerRequestResponse ignoreSpeakerRequest(fennelin.api.room.v1.IgnoreSpeakerRequestRequest request) {
      // Synchronous IgnoreSpeakerRequest, with failures thrown as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getIgnoreSpeakerRequestMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Invite a member from the Room to become a speaker.
     * </pre>
     */
    public fennelin.api.room.v1.InviteSpeakerFromRoomResponse inviteSpeakerFromRoom(fennelin.api.room.v1.InviteSpeakerFromRoomRequest request) {
      // Blocks until InviteSpeakerFromRoom answers or the deadline ends the call.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getInviteSpeakerFromRoomMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Accept the speaker request from waitlist.
     * </pre>
     */
    public fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse acceptSpeakerRequestFromWaitlist(fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest request) {
      // Synchronous AcceptSpeakerRequestFromWaitlist using the stub's options.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAcceptSpeakerRequestFromWaitlistMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Accept the speaker invitation from the moderator.
     * </pre>
     */
    public fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse acceptSpeakerInviteFromModerator(fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest request) {
      // Blocks for AcceptSpeakerInviteFromModerator and returns its response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAcceptSpeakerInviteFromModeratorMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Move member to audience.
     * </pre>
     */
    public fennelin.api.room.v1.MoveToAudienceResponse moveToAudience(fennelin.api.room.v1.MoveToAudienceRequest request) {
      // Synchronous MoveToAudience; it throws on any non-OK status.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMoveToAudienceMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns a list of speakers in a room.
     * </pre>
     */
    public fennelin.api.room.v1.GetSpeakersResponse getSpeakers(fennelin.api.room.v1.GetSpeakersRequest request) {
      // Blocks until GetSpeakers returns its response message.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSpeakersMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Assign the moderator role to a user.
     * </pre>
     */
    public fennelin.api.room.v1.AssignModeratorResponse assignModerator(fennelin.api.room.v1.AssignModeratorRequest request) {
      // Synchronous AssignModerator, waiting on the caller's thread.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAssignModeratorMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Mute a member of the room.
     * </pre>
     */
    public fennelin.api.room.v1.MuteMemberResponse muteMember(fennelin.api.room.v1.MuteMemberRequest request) {
      // Blocks for MuteMember; a StatusRuntimeException carries the server's status code.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMuteMemberMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns a list of room audiences.
     * </pre>
     */
    public fennelin.api.room.v1.GetAudiencesResponse getAudiences(fennelin.api.room.v1.GetAudiencesRequest request) {
      // Synchronous GetAudiences returning the single response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetAudiencesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns the room membership information for _member_.
     * </pre>
     */
    public fennelin.api.room.v1.GetMemberInfoResponse getMemberInfo(fennelin.api.room.v1.GetMemberInfoRequest request) {
      // Blocks until GetMemberInfo answers or fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMemberInfoMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns a shareable link for allowing others to join this room.
     * </pre>
     */
    public fennelin.api.room.v1.GetMyShareLinkResponse getMyShareLink(fennelin.api.room.v1.GetMyShareLinkRequest request) {
      // Synchronous GetMyShareLink, the last method this stub offers.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetMyShareLinkMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service RoomService.
   */
  public static final class RoomServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<RoomServiceFutureStub> {
    /**
     * Private; created through newFutureStub's factory or through build.
     */
    private RoomServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The base class keeps the channel and options read by each future call.
      super(channel, callOptions);
    }

    /**
     * Invoked by withX methods to derive a future stub with other options.
     */
    @java.lang.Override
    protected RoomServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returns the future subtype so derived stubs keep these methods.
      return new RoomServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Creates a new room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.CreateRoomResponse> createRoom(
        fennelin.api.room.v1.CreateRoomRequest request) {
      // Returns a ListenableFuture right away. It completes with the response, or fails with the
      // status as a StatusRuntimeException, which get wraps in ExecutionException. Cancelling the
      // future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateRoomMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns the room for _member_.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.GetRoomInfoResponse> getRoomInfo(
        fennelin.api.room.v1.GetRoomInfoRequest request) {
      // Future-style GetRoomInfo; listeners run when the single response arrives or the call
      // fails.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRoomInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns a public room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.GetPublicRoomInfoResponse> getPublicRoomInfo(
        fennelin.api.room.v1.GetPublicRoomInfoRequest request) {
      // Returns a future for GetPublicRoomInfo without blocking.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPublicRoomInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Join the room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.JoinRoomResponse> joinRoom(
        fennelin.api.room.v1.JoinRoomRequest request) {
      // Future-style JoinRoom; cancelling the future also cancels the RPC.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getJoinRoomMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns a list of rooms.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.GetRoomsResponse> getRooms(
        fennelin.api.room.v1.GetRoomsRequest request) {
      // Returns a future that holds the one GetRoomsResponse.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRoomsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Updates the specified room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.UpdateRoomResponse> updateRoom(
        fennelin.api.room.v1.UpdateRoomRequest request) {
      // Future-style UpdateRoom sent with the stub's options.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateRoomMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates a request to become a speaker in a room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.SubmitSpeakerRequestResponse> submitSpeakerRequest(
        fennelin.api.room.v1.SubmitSpeakerRequestRequest request) {
      // Returns a future for SubmitSpeakerRequest immediately.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSubmitSpeakerRequestMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns a list of speaker requests in a room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.GetSpeakerRequestsResponse> getSpeakerRequests(
        fennelin.api.room.v1.GetSpeakerRequestsRequest request) {
      // Future-style GetSpeakerRequests; failure surfaces through the future, not as a thrown
      // exception here.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSpeakerRequestsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Ignore the speaker request created by a member.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.IgnoreSpeakerRequestResponse> ignoreSpeakerRequest(
        fennelin.api.room.v1.IgnoreSpeakerRequestRequest request) {
      // Returns a future for IgnoreSpeakerRequest.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getIgnoreSpeakerRequestMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Invite a member from the Room to become a speaker.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.InviteSpeakerFromRoomResponse> inviteSpeakerFromRoom(
        fennelin.api.room.v1.InviteSpeakerFromRoomRequest request) {
      // Future-style InviteSpeakerFromRoom; a deadline on the stub fails the future when it
      // passes.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getInviteSpeakerFromRoomMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Accept the speaker request from waitlist.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse> acceptSpeakerRequestFromWaitlist(
        fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest request) {
      // Returns a future for AcceptSpeakerRequestFromWaitlist.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAcceptSpeakerRequestFromWaitlistMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Accept the speaker invitation from the moderator.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse> acceptSpeakerInviteFromModerator(
        fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest request) {
      // Future-style AcceptSpeakerInviteFromModerator.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAcceptSpeakerInviteFromModeratorMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Move member to audience.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.MoveToAudienceResponse> moveToAudience(
        fennelin.api.room.v1.MoveToAudienceRequest request) {
      // Returns a future for MoveToAudience without waiting.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMoveToAudienceMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns a list of speakers in a room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.GetSpeakersResponse> getSpeakers(
        fennelin.api.room.v1.GetSpeakersRequest request) {
      // Future-style GetSpeakers holding the single response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSpeakersMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Assign the moderator role to a user.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.AssignModeratorResponse> assignModerator(
        fennelin.api.room.v1.AssignModeratorRequest request) {
      // Returns a future for AssignModerator.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAssignModeratorMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Mute a member of the room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.MuteMemberResponse> muteMember(
        fennelin.api.room.v1.MuteMemberRequest request) {
      // Future-style MuteMember; cancelling the future cancels the call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMuteMemberMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns a list of room audiences.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.GetAudiencesResponse> getAudiences(
        fennelin.api.room.v1.GetAudiencesRequest request) {
      // Returns a future for GetAudiences.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAudiencesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns the room membership information for _member_.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.GetMemberInfoResponse> getMemberInfo(
        fennelin.api.room.v1.GetMemberInfoRequest request) {
      // Future-style GetMemberInfo.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMemberInfoMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns a shareable link for allowing others to join this room.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<fennelin.api.room.v1.GetMyShareLinkResponse> getMyShareLink(
        fennelin.api.room.v1.GetMyShareLinkRequest request) {
      // Returns a future for GetMyShareLink, the last method this stub offers.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyShareLinkMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are never sent over the wire. They only have to be distinct and match the cases in
   * the two invoke switches. The unary methods take 0 through 19 in declaration order. RoomStream
   * is declared fifth but takes 20, because the one streaming method is numbered after every unary
   * one.
   */
  private static final int METHODID_CREATE_ROOM = 0;
  private static final int METHODID_GET_ROOM_INFO = 1;
  private static final int METHODID_GET_PUBLIC_ROOM_INFO = 2;
  private static final int METHODID_JOIN_ROOM = 3;
  /**
   * GetRooms takes 4 although it is declared after RoomStream, because the streaming method's id
   * is kept out of the unary sequence.
   */
  private static final int METHODID_GET_ROOMS = 4;
  private static final int METHODID_UPDATE_ROOM = 5;
  private static final int METHODID_SUBMIT_SPEAKER_REQUEST = 6;
  private static final int METHODID_GET_SPEAKER_REQUESTS = 7;
  private static final int METHODID_IGNORE_SPEAKER_REQUEST = 8;
  private static final int METHODID_INVITE_SPEAKER_FROM_ROOM = 9;
  private static final int METHODID_ACCEPT_SPEAKER_REQUEST_FROM_WAITLIST = 10;
  private static final int METHODID_ACCEPT_SPEAKER_INVITE_FROM_MODERATOR = 11;
  private static final int METHODID_MOVE_TO_AUDIENCE = 12;
  private static final int METHODID_GET_SPEAKERS = 13;
  private static final int METHODID_ASSIGN_MODERATOR = 14;
  private static final int METHODID_MUTE_MEMBER = 15;
  private static final int METHODID_GET_AUDIENCES = 16;
  private static final int METHODID_GET_MEMBER_INFO = 17;
  private static final int METHODID_GET_MY_SHARE_LINK = 18;
  /**
   * DestroyRoom closes the unary range at 19.
   */
  private static final int METHODID_DESTROY_ROOM = 19;
  /**
   * The only id the streaming invoke overload handles. Both switches use the constants, not
   * literals, so a value may change as long as it stays distinct from the others.
   */
  private static final int METHODID_ROOM_STREAM = 20;

  /**
   * One class implements all four ServerCalls handler interfaces. The unary and server-streaming
   * interfaces share invoke(request, observer), and the client-streaming and bidi ones share
   * invoke(observer), so two methods cover all four. bindService creates one instance per method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service whose overridden methods receive the calls; bindService passes itself.
     */
    private final RoomServiceImplBase serviceImpl;
    /**
     * Picks the switch case and is fixed for the life of the handler.
     */
    private final int methodId;

    /**
     * Package-private; only bindService builds these.
     */
    MethodHandlers(RoomServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary calls arrive here. The casts are unchecked and hold only because bindService pairs
     * each id with the descriptor of matching request and response types; a wrong pairing would
     * throw ClassCastException here.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, a call to "fennelin.api.room.v1.RoomService/GetRooms" finds the binding made
      // with METHODID_GET_ROOMS, whose handler has methodId 4, so the switch takes that case and
      // calls serviceImpl.getRooms.
      switch (methodId) {
        case METHODID_CREATE_ROOM:
          serviceImpl.createRoom((fennelin.api.room.v1.CreateRoomRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.CreateRoomResponse>) responseObserver);
          // The break is required; falling through would run the next case with a request of the
          // wrong type.
          break;
        case METHODID_GET_ROOM_INFO:
          serviceImpl.getRoomInfo((fennelin.api.room.v1.GetRoomInfoRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetRoomInfoResponse>) responseObserver);
          break;
        case METHODID_GET_PUBLIC_ROOM_INFO:
          serviceImpl.getPublicRoomInfo((fennelin.api.room.v1.GetPublicRoomInfoRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetPublicRoomInfoResponse>) responseObserver);
          break;
        case METHODID_JOIN_ROOM:
          serviceImpl.joinRoom((fennelin.api.room.v1.JoinRoomRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.JoinRoomResponse>) responseObserver);
          break;
        case METHODID_GET_ROOMS:
          serviceImpl.getRooms((fennelin.api.room.v1.GetRoomsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetRoomsResponse>) responseObserver);
          break;
        case METHODID_UPDATE_ROOM:
          serviceImpl.updateRoom((fennelin.api.room.v1.UpdateRoomRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.UpdateRoomResponse>) responseObserver);
          break;
        case METHODID_SUBMIT_SPEAKER_REQUEST:
          serviceImpl.submitSpeakerRequest((fennelin.api.room.v1.SubmitSpeakerRequestRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.SubmitSpeakerRequestResponse>) responseObserver);
          break;
        case METHODID_GET_SPEAKER_REQUESTS:
          serviceImpl.getSpeakerRequests((fennelin.api.room.v1.GetSpeakerRequestsRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetSpeakerRequestsResponse>) responseObserver);
          break;
        case METHODID_IGNORE_SPEAKER_REQUEST:
          serviceImpl.ignoreSpeakerRequest((fennelin.api.room.v1.IgnoreSpeakerRequestRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.IgnoreSpeakerRequestResponse>) responseObserver);
          break;
        case METHODID_INVITE_SPEAKER_FROM_ROOM:
          serviceImpl.inviteSpeakerFromRoom((fennelin.api.room.v1.InviteSpeakerFromRoomRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.InviteSpeakerFromRoomResponse>) responseObserver);
          break;
        case METHODID_ACCEPT_SPEAKER_REQUEST_FROM_WAITLIST:
          serviceImpl.acceptSpeakerRequestFromWaitlist((fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.AcceptSpeakerRequestFromWaitlistResponse>) responseObserver);
          break;
        case METHODID_ACCEPT_SPEAKER_INVITE_FROM_MODERATOR:
          serviceImpl.acceptSpeakerInviteFromModerator((fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse>) responseObserver);
          break;
        case METHODID_MOVE_TO_AUDIENCE:
          serviceImpl.moveToAudience((fennelin.api.room.v1.MoveToAudienceRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.MoveToAudienceResponse>) responseObserver);
          break;
        case METHODID_GET_SPEAKERS:
          serviceImpl.getSpeakers((fennelin.api.room.v1.GetSpeakersRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetSpeakersResponse>) responseObserver);
          break;
        case METHODID_ASSIGN_MODERATOR:
          serviceImpl.assignModerator((fennelin.api.room.v1.AssignModeratorRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.AssignModeratorResponse>) responseObserver);
          break;
        case METHODID_MUTE_MEMBER:
          serviceImpl.muteMember((fennelin.api.room.v1.MuteMemberRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.MuteMemberResponse>) responseObserver);
          break;
        case METHODID_GET_AUDIENCES:
          serviceImpl.getAudiences((fennelin.api.room.v1.GetAudiencesRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetAudiencesResponse>) responseObserver);
          break;
        case METHODID_GET_MEMBER_INFO:
          serviceImpl.getMemberInfo((fennelin.api.room.v1.GetMemberInfoRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetMemberInfoResponse>) responseObserver);
          break;
        case METHODID_GET_MY_SHARE_LINK:
          serviceImpl.getMyShareLink((fennelin.api.room.v1.GetMyShareLinkRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.GetMyShareLinkResponse>) responseObserver);
          break;
        case METHODID_DESTROY_ROOM:
          serviceImpl.destroyRoom((fennelin.api.room.v1.DestroyRoomRequest) request,
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.DestroyRoomResponse>) responseObserver);
          break;
        default:
          // Reached when an id is routed to the wrong overload, for example METHODID_ROOM_STREAM
          // (20) arriving at this unary invoke, or when an id has no case. It signals a wiring
          // mistake, not a bad client request.
          throw new AssertionError();
      }
    }

    /**
     * Bidi and client-streaming calls arrive here with no request object. The returned observer is
     * what ServerCalls feeds the client's messages into.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only one case, because RoomStream is the only method bound through asyncBidiStreamingCall.
      switch (methodId) {
        case METHODID_ROOM_STREAM:
          // The cast retypes roomStream's RoomStreamRequest observer as StreamObserver of Req; for
          // this binding Req is RoomStreamRequest, so the cast matches at runtime.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.roomStream(
              (io.grpc.stub.StreamObserver<fennelin.api.room.v1.RoomStreamResponse>) responseObserver);
        default:
          // Any id other than 20 lands here, since RoomStream is the only bidi method.
          throw new AssertionError();
      }
    }
  }
}
