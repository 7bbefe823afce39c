/*
 * Connects client code and a server implementation to the chat RPCs through one shared set of
 * method descriptors. Each static getter builds its descriptor on first use under the class lock
 * and caches it in a volatile field. The async, blocking and future stubs pass those descriptors,
 * with their channel and call options, to ClientCalls. On the server, a ChatServiceImplBase
 * subclass overrides the handlers it supports, and bindService pairs every descriptor with a
 * MethodHandlers object holding a METHODID number; its invoke switches on that number to reach the
 * handler. The IDs, the switch cases, bindService and getServiceDescriptor must list the same
 * RPCs.
 */
package fennelin.api.chat.v1;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * Holds the method descriptors, the client stub factories and the server base class for the
 * fennelin.api.chat.v1.ChatService service. All 38 methods are unary.
 */
public final class ChatServiceGrpc {

  /**
   * The class holds only static members and nested types, so the private constructor stops anyone
   * creating an instance.
   */
  private ChatServiceGrpc() {}

  /**
   * getServiceDescriptor builds the service from this name. Each getter repeats the same text as a
   * literal in its full method name, so renaming the service means changing this constant and all
   * 38 literals together.
   */
  public static final String SERVICE_NAME = "fennelin.api.chat.v1.ChatService";

  // Method descriptors are built lazily on first use.
  private static volatile MethodDescriptor<MuteRequest,
      MuteResponse> getMuteMethod;

  /**
   * Returns the one shared Mute descriptor. The three stubs, the default mute handler, bindService
   * and getServiceDescriptor all call this getter, so they all use the same instance.
   */
  public static MethodDescriptor<MuteRequest,
      MuteResponse> getMuteMethod() {
    // The volatile field is read into this local, so the value that was null-checked is the same
    // value that gets returned, with no second volatile read.
    MethodDescriptor<MuteRequest, MuteResponse> getMuteMethod;
    // Fast path: once the descriptor exists, callers return it without taking any lock.
    if ((getMuteMethod = ChatServiceGrpc.getMuteMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock this same monitor, so descriptor
      // builds across the whole class run one at a time.
      synchronized (ChatServiceGrpc.class) {
        // Checked again under the lock because another thread may have built the descriptor while
        // this one waited. Without this check, two different descriptor objects could be
        // published.
        if ((getMuteMethod = ChatServiceGrpc.getMuteMethod) == null) {
          // The field is volatile, so a thread that later reads it as non-null also sees the fully
          // built descriptor. Full name is "fennelin.api.chat.v1.ChatService/Mute"; the server
          // routes by this string, so both sides must agree on it. Each marshaller parses incoming
          // bytes using the message's default instance as the prototype.
          ChatServiceGrpc.getMuteMethod = getMuteMethod =
              MethodDescriptor.<MuteRequest, MuteResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "Mute"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  MuteRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  MuteResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Not null on any path: either the fast-path read found a value or the locked block assigned
    // one.
    return getMuteMethod;
  }

  /**
   * Null until getSendMsgMethod first runs. It is written only inside the class-locked block, and
   * it is volatile so the unlocked first read in the getter sees a fully built descriptor.
   */
  private static volatile MethodDescriptor<SendMsgRequest,
      SendMsgResponse> getSendMsgMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/SendMsg"; unary, built once under the class lock.
   */
  public static MethodDescriptor<SendMsgRequest,
      SendMsgResponse> getSendMsgMethod() {
    MethodDescriptor<SendMsgRequest, SendMsgResponse> getSendMsgMethod;
    // A second call finds the field set here and skips the lock entirely. Only the first callers,
    // or callers that race at startup, synchronize.
    if ((getSendMsgMethod = ChatServiceGrpc.getSendMsgMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getSendMsgMethod = ChatServiceGrpc.getSendMsgMethod) == null) {
          // The chained assignment stores the new descriptor in the static field and in the local
          // at once, so the return below yields exactly what was published.
          ChatServiceGrpc.getSendMsgMethod = getSendMsgMethod =
              MethodDescriptor.<SendMsgRequest, SendMsgResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "SendMsg"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  SendMsgRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  SendMsgResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Used by sendMsg in every stub, by the default sendMsg handler, and by bindService with
    // METHODID_SEND_MSG (1).
    return getSendMsgMethod;
  }

  /**
   * Cache slot for the CreateMergedMsg descriptor. It keeps the same null-then-set-once life as
   * the other descriptor fields, set under the class lock.
   */
  private static volatile MethodDescriptor<CreateMergedMsgRequest,
      CreateMergedMsgResponse> getCreateMergedMsgMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/CreateMergedMsg"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<CreateMergedMsgRequest,
      CreateMergedMsgResponse> getCreateMergedMsgMethod() {
    MethodDescriptor<CreateMergedMsgRequest, CreateMergedMsgResponse> getCreateMergedMsgMethod;
    if ((getCreateMergedMsgMethod = ChatServiceGrpc.getCreateMergedMsgMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // The recheck keeps this descriptor unique. A thread that lost the race to the lock finds
        // the field already set and skips the build.
        if ((getCreateMergedMsgMethod = ChatServiceGrpc.getCreateMergedMsgMethod) == null) {
          ChatServiceGrpc.getCreateMergedMsgMethod = getCreateMergedMsgMethod =
              MethodDescriptor.<CreateMergedMsgRequest, CreateMergedMsgResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "CreateMergedMsg"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CreateMergedMsgRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CreateMergedMsgResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired in bindService with METHODID_CREATE_MERGED_MSG (2) and listed third in
    // getServiceDescriptor, matching its ID order.
    return getCreateMergedMsgMethod;
  }

  /**
   * Cache slot for GetMergedMsg, filled once by getGetMergedMsgMethod.
   */
  private static volatile MethodDescriptor<GetMergedMsgRequest,
      GetMergedMsgResponse> getGetMergedMsgMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetMergedMsg"; unary, built once under the class
   * lock.
   */
  public static MethodDescriptor<GetMergedMsgRequest,
      GetMergedMsgResponse> getGetMergedMsgMethod() {
    MethodDescriptor<GetMergedMsgRequest, GetMergedMsgResponse> getGetMergedMsgMethod;
    if ((getGetMergedMsgMethod = ChatServiceGrpc.getGetMergedMsgMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetMergedMsgMethod = ChatServiceGrpc.getGetMergedMsgMethod) == null) {
          // The request marshaller parses incoming bytes into GetMergedMsgRequest and the response
          // marshaller parses into GetMergedMsgResponse, which is why the server-side casts for
          // METHODID_GET_MERGED_MSG (3) hold.
          ChatServiceGrpc.getGetMergedMsgMethod = getGetMergedMsgMethod =
              MethodDescriptor.<GetMergedMsgRequest, GetMergedMsgResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetMergedMsg"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetMergedMsgRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetMergedMsgResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // The same object is returned to every caller after the first build, so stubs and the server
    // compare and route on one shared instance.
    return getGetMergedMsgMethod;
  }

  /**
   * Cache slot for CreateLongMsg. It stays null until the first client call, server handler,
   * bindService or getServiceDescriptor asks for it.
   */
  private static volatile MethodDescriptor<CreateLongMsgRequest,
      CreateLongMsgResponse> getCreateLongMsgMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/CreateLongMsg"; unary, built once under the class
   * lock.
   */
  public static MethodDescriptor<CreateLongMsgRequest,
      CreateLongMsgResponse> getCreateLongMsgMethod() {
    MethodDescriptor<CreateLongMsgRequest, CreateLongMsgResponse> getCreateLongMsgMethod;
    // The unlocked read is enough here because the field is volatile and only ever goes from null
    // to a finished descriptor.
    if ((getCreateLongMsgMethod = ChatServiceGrpc.getCreateLongMsgMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getCreateLongMsgMethod = ChatServiceGrpc.getCreateLongMsgMethod) == null) {
          ChatServiceGrpc.getCreateLongMsgMethod = getCreateLongMsgMethod =
              MethodDescriptor.<CreateLongMsgRequest, CreateLongMsgResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "CreateLongMsg"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CreateLongMsgRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CreateLongMsgResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // bindService pairs this descriptor with METHODID_CREATE_LONG_MSG (4).
    return getCreateLongMsgMethod;
  }

  /**
   * Cache slot for GetLongMsg. Like the other descriptor fields, it is only ever assigned inside a
   * block that locks ChatServiceGrpc.class.
   */
  private static volatile MethodDescriptor<GetLongMsgRequest,
      GetLongMsgResponse> getGetLongMsgMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetLongMsg"; unary, built once under the class
   * lock.
   */
  public static MethodDescriptor<GetLongMsgRequest,
      GetLongMsgResponse> getGetLongMsgMethod() {
    MethodDescriptor<GetLongMsgRequest, GetLongMsgResponse> getGetLongMsgMethod;
    if ((getGetLongMsgMethod = ChatServiceGrpc.getGetLongMsgMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetLongMsgMethod = ChatServiceGrpc.getGetLongMsgMethod) == null) {
          // The builder marks this method UNARY, so the server registers it through asyncUnaryCall
          // and the clients call it with the unary ClientCalls helpers.
          ChatServiceGrpc.getGetLongMsgMethod = getGetLongMsgMethod =
              MethodDescriptor.<GetLongMsgRequest, GetLongMsgResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetLongMsg"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetLongMsgRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetLongMsgResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Dispatched on the server through METHODID_GET_LONG_MSG (5).
    return getGetLongMsgMethod;
  }

  /**
   * Cache slot for CreateGroupChat, set once under the class lock.
   */
  private static volatile MethodDescriptor<CreateGroupChatRequest,
      CreateGroupChatResponse> getCreateGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/CreateGroupChat"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<CreateGroupChatRequest,
      CreateGroupChatResponse> getCreateGroupChatMethod() {
    MethodDescriptor<CreateGroupChatRequest, CreateGroupChatResponse> getCreateGroupChatMethod;
    if ((getCreateGroupChatMethod = ChatServiceGrpc.getCreateGroupChatMethod) == null) {
      // Same monitor as getServiceDescriptor. That method calls this getter while already holding
      // the lock; Java monitors are reentrant, so the nested lock does not block.
      synchronized (ChatServiceGrpc.class) {
        if ((getCreateGroupChatMethod = ChatServiceGrpc.getCreateGroupChatMethod) == null) {
          ChatServiceGrpc.getCreateGroupChatMethod = getCreateGroupChatMethod =
              MethodDescriptor.<CreateGroupChatRequest, CreateGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "CreateGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CreateGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CreateGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered in bindService with METHODID_CREATE_GROUP_CHAT (6), and seventh in the service
    // descriptor.
    return getCreateGroupChatMethod;
  }

  /**
   * Cache slot for UpdateGroupChatInfo, null until first requested.
   */
  private static volatile MethodDescriptor<UpdateGroupChatInfoRequest,
      UpdateGroupChatInfoResponse> getUpdateGroupChatInfoMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/UpdateGroupChatInfo"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<UpdateGroupChatInfoRequest,
      UpdateGroupChatInfoResponse> getUpdateGroupChatInfoMethod() {
    MethodDescriptor<UpdateGroupChatInfoRequest, UpdateGroupChatInfoResponse> getUpdateGroupChatInfoMethod;
    if ((getUpdateGroupChatInfoMethod = ChatServiceGrpc.getUpdateGroupChatInfoMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getUpdateGroupChatInfoMethod = ChatServiceGrpc.getUpdateGroupChatInfoMethod) == null) {
          // setSampledToLocalTracing(true) marks this RPC as eligible for local trace sampling, as
          // every descriptor in this class does.
          ChatServiceGrpc.getUpdateGroupChatInfoMethod = getUpdateGroupChatInfoMethod =
              MethodDescriptor.<UpdateGroupChatInfoRequest, UpdateGroupChatInfoResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "UpdateGroupChatInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  UpdateGroupChatInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  UpdateGroupChatInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Reached on the server through METHODID_UPDATE_GROUP_CHAT_INFO (7).
    return getUpdateGroupChatInfoMethod;
  }

  /**
   * Cache slot for UpdateGroupSetting, written once inside the locked block.
   */
  private static volatile MethodDescriptor<UpdateGroupSettingRequest,
      UpdateGroupSettingResponse> getUpdateGroupSettingMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/UpdateGroupSetting"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<UpdateGroupSettingRequest,
      UpdateGroupSettingResponse> getUpdateGroupSettingMethod() {
    MethodDescriptor<UpdateGroupSettingRequest, UpdateGroupSettingResponse> getUpdateGroupSettingMethod;
    if ((getUpdateGroupSettingMethod = ChatServiceGrpc.getUpdateGroupSettingMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // A thread that blocked on the lock while another built this descriptor sees the value
        // here and leaves without building a second one.
        if ((getUpdateGroupSettingMethod = ChatServiceGrpc.getUpdateGroupSettingMethod) == null) {
          ChatServiceGrpc.getUpdateGroupSettingMethod = getUpdateGroupSettingMethod =
              MethodDescriptor.<UpdateGroupSettingRequest, UpdateGroupSettingResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "UpdateGroupSetting"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  UpdateGroupSettingRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  UpdateGroupSettingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired in bindService with METHODID_UPDATE_GROUP_SETTING (8).
    return getUpdateGroupSettingMethod;
  }

  /**
   * Cache slot for GetGroupChatDetail, published through the volatile write in its getter.
   */
  private static volatile MethodDescriptor<GetGroupChatDetailRequest,
      GetGroupChatDetailResponse> getGetGroupChatDetailMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetGroupChatDetail"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<GetGroupChatDetailRequest,
      GetGroupChatDetailResponse> getGetGroupChatDetailMethod() {
    MethodDescriptor<GetGroupChatDetailRequest, GetGroupChatDetailResponse> getGetGroupChatDetailMethod;
    if ((getGetGroupChatDetailMethod = ChatServiceGrpc.getGetGroupChatDetailMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetGroupChatDetailMethod = ChatServiceGrpc.getGetGroupChatDetailMethod) == null) {
          // The marshallers take default instances as parsing prototypes, so the wire format
          // follows the GetGroupChatDetail message definitions.
          ChatServiceGrpc.getGetGroupChatDetailMethod = getGetGroupChatDetailMethod =
              MethodDescriptor.<GetGroupChatDetailRequest, GetGroupChatDetailResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetGroupChatDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatDetailRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatDetailResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Dispatched through METHODID_GET_GROUP_CHAT_DETAIL (9).
    return getGetGroupChatDetailMethod;
  }

  /**
   * Cache slot for GetPublicGroupChatInfoByCode, set once and never reset.
   */
  private static volatile MethodDescriptor<GetPublicGroupChatInfoByCodeRequest,
      GetPublicGroupChatInfoByCodeResponse> getGetPublicGroupChatInfoByCodeMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetPublicGroupChatInfoByCode"; unary, built once
   * under the class lock.
   */
  public static MethodDescriptor<GetPublicGroupChatInfoByCodeRequest,
      GetPublicGroupChatInfoByCodeResponse> getGetPublicGroupChatInfoByCodeMethod() {
    MethodDescriptor<GetPublicGroupChatInfoByCodeRequest, GetPublicGroupChatInfoByCodeResponse> getGetPublicGroupChatInfoByCodeMethod;
    // After first use, every call returns through this unlocked check.
    if ((getGetPublicGroupChatInfoByCodeMethod = ChatServiceGrpc.getGetPublicGroupChatInfoByCodeMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetPublicGroupChatInfoByCodeMethod = ChatServiceGrpc.getGetPublicGroupChatInfoByCodeMethod) == null) {
          ChatServiceGrpc.getGetPublicGroupChatInfoByCodeMethod = getGetPublicGroupChatInfoByCodeMethod =
              MethodDescriptor.<GetPublicGroupChatInfoByCodeRequest, GetPublicGroupChatInfoByCodeResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetPublicGroupChatInfoByCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetPublicGroupChatInfoByCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetPublicGroupChatInfoByCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered with METHODID_GET_PUBLIC_GROUP_CHAT_INFO_BY_CODE (10), and eleventh in
    // getServiceDescriptor.
    return getGetPublicGroupChatInfoByCodeMethod;
  }

  /**
   * Cache slot for DissolveGroupChat, filled lazily by its getter.
   */
  private static volatile MethodDescriptor<DissolveGroupChatRequest,
      DissolveGroupChatResponse> getDissolveGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/DissolveGroupChat"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<DissolveGroupChatRequest,
      DissolveGroupChatResponse> getDissolveGroupChatMethod() {
    MethodDescriptor<DissolveGroupChatRequest, DissolveGroupChatResponse> getDissolveGroupChatMethod;
    if ((getDissolveGroupChatMethod = ChatServiceGrpc.getDissolveGroupChatMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getDissolveGroupChatMethod = ChatServiceGrpc.getDissolveGroupChatMethod) == null) {
          // The chained assignment publishes the built descriptor to the volatile field and keeps
          // it in the local for the return.
          ChatServiceGrpc.getDissolveGroupChatMethod = getDissolveGroupChatMethod =
              MethodDescriptor.<DissolveGroupChatRequest, DissolveGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "DissolveGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  DissolveGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  DissolveGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Matched on the server by METHODID_DISSOLVE_GROUP_CHAT (11).
    return getDissolveGroupChatMethod;
  }

  /**
   * Cache slot for GetMyJoinedGroupChats, null until the first request for it.
   */
  private static volatile MethodDescriptor<GetMyJoinedGroupChatsRequest,
      GetMyJoinedGroupChatsResponse> getGetMyJoinedGroupChatsMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetMyJoinedGroupChats"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<GetMyJoinedGroupChatsRequest,
      GetMyJoinedGroupChatsResponse> getGetMyJoinedGroupChatsMethod() {
    MethodDescriptor<GetMyJoinedGroupChatsRequest, GetMyJoinedGroupChatsResponse> getGetMyJoinedGroupChatsMethod;
    if ((getGetMyJoinedGroupChatsMethod = ChatServiceGrpc.getGetMyJoinedGroupChatsMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // The recheck under the class lock stops a second build when two threads miss the fast
        // path at the same time.
        if ((getGetMyJoinedGroupChatsMethod = ChatServiceGrpc.getGetMyJoinedGroupChatsMethod) == null) {
          ChatServiceGrpc.getGetMyJoinedGroupChatsMethod = getGetMyJoinedGroupChatsMethod =
              MethodDescriptor.<GetMyJoinedGroupChatsRequest, GetMyJoinedGroupChatsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetMyJoinedGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetMyJoinedGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetMyJoinedGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Used with METHODID_GET_MY_JOINED_GROUP_CHATS (12) in bindService.
    return getGetMyJoinedGroupChatsMethod;
  }

  /**
   * Cache slot for TransferGroupChatOwner, assigned only while holding the class monitor.
   */
  private static volatile MethodDescriptor<TransferGroupChatOwnerRequest,
      TransferGroupChatOwnerResponse> getTransferGroupChatOwnerMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/TransferGroupChatOwner"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<TransferGroupChatOwnerRequest,
      TransferGroupChatOwnerResponse> getTransferGroupChatOwnerMethod() {
    MethodDescriptor<TransferGroupChatOwnerRequest, TransferGroupChatOwnerResponse> getTransferGroupChatOwnerMethod;
    if ((getTransferGroupChatOwnerMethod = ChatServiceGrpc.getTransferGroupChatOwnerMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getTransferGroupChatOwnerMethod = ChatServiceGrpc.getTransferGroupChatOwnerMethod) == null) {
          // The method name passed here is the part after the slash in the full name; the server
          // routes on the combined string.
          ChatServiceGrpc.getTransferGroupChatOwnerMethod = getTransferGroupChatOwnerMethod =
              MethodDescriptor.<TransferGroupChatOwnerRequest, TransferGroupChatOwnerResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "TransferGroupChatOwner"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  TransferGroupChatOwnerRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  TransferGroupChatOwnerResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_TRANSFER_GROUP_CHAT_OWNER (13).
    return getTransferGroupChatOwnerMethod;
  }

  /**
   * Cache slot for GetGroupChatNotice, set once by getGetGroupChatNoticeMethod.
   */
  private static volatile MethodDescriptor<GetGroupChatNoticeRequest,
      GetGroupChatNoticeResponse> getGetGroupChatNoticeMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetGroupChatNotice"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<GetGroupChatNoticeRequest,
      GetGroupChatNoticeResponse> getGetGroupChatNoticeMethod() {
    MethodDescriptor<GetGroupChatNoticeRequest, GetGroupChatNoticeResponse> getGetGroupChatNoticeMethod;
    // Lock-free path for every call after the descriptor exists.
    if ((getGetGroupChatNoticeMethod = ChatServiceGrpc.getGetGroupChatNoticeMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetGroupChatNoticeMethod = ChatServiceGrpc.getGetGroupChatNoticeMethod) == null) {
          ChatServiceGrpc.getGetGroupChatNoticeMethod = getGetGroupChatNoticeMethod =
              MethodDescriptor.<GetGroupChatNoticeRequest, GetGroupChatNoticeResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetGroupChatNotice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatNoticeRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatNoticeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Server dispatch uses METHODID_GET_GROUP_CHAT_NOTICE (14).
    return getGetGroupChatNoticeMethod;
  }

  /**
   * Cache slot for GetRecommendedWorldGroupChats, published through a volatile write.
   */
  private static volatile MethodDescriptor<GetRecommendedWorldGroupChatsRequest,
      GetRecommendedWorldGroupChatsResponse> getGetRecommendedWorldGroupChatsMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetRecommendedWorldGroupChats"; unary, built once
   * under the class lock.
   */
  public static MethodDescriptor<GetRecommendedWorldGroupChatsRequest,
      GetRecommendedWorldGroupChatsResponse> getGetRecommendedWorldGroupChatsMethod() {
    MethodDescriptor<GetRecommendedWorldGroupChatsRequest, GetRecommendedWorldGroupChatsResponse> getGetRecommendedWorldGroupChatsMethod;
    if ((getGetRecommendedWorldGroupChatsMethod = ChatServiceGrpc.getGetRecommendedWorldGroupChatsMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetRecommendedWorldGroupChatsMethod = ChatServiceGrpc.getGetRecommendedWorldGroupChatsMethod) == null) {
          // Request and response marshallers are fixed to GetRecommendedWorldGroupChatsRequest and
          // GetRecommendedWorldGroupChatsResponse, matching the casts in the METHODID 15 switch
          // case.
          ChatServiceGrpc.getGetRecommendedWorldGroupChatsMethod = getGetRecommendedWorldGroupChatsMethod =
              MethodDescriptor.<GetRecommendedWorldGroupChatsRequest, GetRecommendedWorldGroupChatsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetRecommendedWorldGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetRecommendedWorldGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetRecommendedWorldGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered in bindService with METHODID_GET_RECOMMENDED_WORLD_GROUP_CHATS (15).
    return getGetRecommendedWorldGroupChatsMethod;
  }

  /**
   * Cache slot for SearchWorldGroupChats, null until first use.
   */
  private static volatile MethodDescriptor<SearchWorldGroupChatsRequest,
      SearchWorldGroupChatsResponse> getSearchWorldGroupChatsMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/SearchWorldGroupChats"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<SearchWorldGroupChatsRequest,
      SearchWorldGroupChatsResponse> getSearchWorldGroupChatsMethod() {
    MethodDescriptor<SearchWorldGroupChatsRequest, SearchWorldGroupChatsResponse> getSearchWorldGroupChatsMethod;
    if ((getSearchWorldGroupChatsMethod = ChatServiceGrpc.getSearchWorldGroupChatsMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // Rechecked because the outer read happened before the lock was taken and may be out of
        // date by now.
        if ((getSearchWorldGroupChatsMethod = ChatServiceGrpc.getSearchWorldGroupChatsMethod) == null) {
          ChatServiceGrpc.getSearchWorldGroupChatsMethod = getSearchWorldGroupChatsMethod =
              MethodDescriptor.<SearchWorldGroupChatsRequest, SearchWorldGroupChatsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "SearchWorldGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  SearchWorldGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  SearchWorldGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_SEARCH_WORLD_GROUP_CHATS (16).
    return getSearchWorldGroupChatsMethod;
  }

  /**
   * Cache slot for InviteNewMembersToGroupChat, filled once under the class lock.
   */
  private static volatile MethodDescriptor<InviteNewMembersToGroupChatRequest,
      InviteNewMembersToGroupChatResponse> getInviteNewMembersToGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/InviteNewMembersToGroupChat"; unary, built once
   * under the class lock.
   */
  public static MethodDescriptor<InviteNewMembersToGroupChatRequest,
      InviteNewMembersToGroupChatResponse> getInviteNewMembersToGroupChatMethod() {
    MethodDescriptor<InviteNewMembersToGroupChatRequest, InviteNewMembersToGroupChatResponse> getInviteNewMembersToGroupChatMethod;
    if ((getInviteNewMembersToGroupChatMethod = ChatServiceGrpc.getInviteNewMembersToGroupChatMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getInviteNewMembersToGroupChatMethod = ChatServiceGrpc.getInviteNewMembersToGroupChatMethod) == null) {
          // Built as a UNARY descriptor, so one request message produces one response message or
          // an error status.
          ChatServiceGrpc.getInviteNewMembersToGroupChatMethod = getInviteNewMembersToGroupChatMethod =
              MethodDescriptor.<InviteNewMembersToGroupChatRequest, InviteNewMembersToGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "InviteNewMembersToGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  InviteNewMembersToGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  InviteNewMembersToGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Dispatched through METHODID_INVITE_NEW_MEMBERS_TO_GROUP_CHAT (17).
    return getInviteNewMembersToGroupChatMethod;
  }

  /**
   * Cache slot for JoinGroupChat, assigned only inside the locked block of its getter.
   */
  private static volatile MethodDescriptor<JoinGroupChatRequest,
      JoinGroupChatResponse> getJoinGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/JoinGroupChat"; unary, built once under the class
   * lock.
   */
  public static MethodDescriptor<JoinGroupChatRequest,
      JoinGroupChatResponse> getJoinGroupChatMethod() {
    MethodDescriptor<JoinGroupChatRequest, JoinGroupChatResponse> getJoinGroupChatMethod;
    // Once set, this read returns the cached descriptor without synchronizing.
    if ((getJoinGroupChatMethod = ChatServiceGrpc.getJoinGroupChatMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getJoinGroupChatMethod = ChatServiceGrpc.getJoinGroupChatMethod) == null) {
          ChatServiceGrpc.getJoinGroupChatMethod = getJoinGroupChatMethod =
              MethodDescriptor.<JoinGroupChatRequest, JoinGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "JoinGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  JoinGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  JoinGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered with METHODID_JOIN_GROUP_CHAT (18), and nineteenth in getServiceDescriptor.
    return getJoinGroupChatMethod;
  }

  /**
   * Cache slot for RemoveUsersFromGroupChat, set once and then shared.
   */
  private static volatile MethodDescriptor<RemoveUsersFromGroupChatRequest,
      RemoveUsersFromGroupChatResponse> getRemoveUsersFromGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/RemoveUsersFromGroupChat"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<RemoveUsersFromGroupChatRequest,
      RemoveUsersFromGroupChatResponse> getRemoveUsersFromGroupChatMethod() {
    MethodDescriptor<RemoveUsersFromGroupChatRequest, RemoveUsersFromGroupChatResponse> getRemoveUsersFromGroupChatMethod;
    if ((getRemoveUsersFromGroupChatMethod = ChatServiceGrpc.getRemoveUsersFromGroupChatMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getRemoveUsersFromGroupChatMethod = ChatServiceGrpc.getRemoveUsersFromGroupChatMethod) == null) {
          // The field and the local receive the same newly built object in one expression.
          ChatServiceGrpc.getRemoveUsersFromGroupChatMethod = getRemoveUsersFromGroupChatMethod =
              MethodDescriptor.<RemoveUsersFromGroupChatRequest, RemoveUsersFromGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "RemoveUsersFromGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RemoveUsersFromGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RemoveUsersFromGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_REMOVE_USERS_FROM_GROUP_CHAT (19).
    return getRemoveUsersFromGroupChatMethod;
  }

  /**
   * Cache slot for QuitGroupChat, null until its getter first runs.
   */
  private static volatile MethodDescriptor<QuitGroupChatRequest,
      QuitGroupChatResponse> getQuitGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/QuitGroupChat"; unary, built once under the class
   * lock.
   */
  public static MethodDescriptor<QuitGroupChatRequest,
      QuitGroupChatResponse> getQuitGroupChatMethod() {
    MethodDescriptor<QuitGroupChatRequest, QuitGroupChatResponse> getQuitGroupChatMethod;
    if ((getQuitGroupChatMethod = ChatServiceGrpc.getQuitGroupChatMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // The recheck under the lock guarantees a single QuitGroupChat descriptor even when
        // several threads make their first call at once.
        if ((getQuitGroupChatMethod = ChatServiceGrpc.getQuitGroupChatMethod) == null) {
          ChatServiceGrpc.getQuitGroupChatMethod = getQuitGroupChatMethod =
              MethodDescriptor.<QuitGroupChatRequest, QuitGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "QuitGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  QuitGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  QuitGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Server dispatch uses METHODID_QUIT_GROUP_CHAT (20).
    return getQuitGroupChatMethod;
  }

  /**
   * Cache slot for UpdateMyGroupChatMemberInfo, published through the volatile field.
   */
  private static volatile MethodDescriptor<UpdateMyGroupChatMemberInfoRequest,
      UpdateMyGroupChatMemberInfoResponse> getUpdateMyGroupChatMemberInfoMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/UpdateMyGroupChatMemberInfo"; unary, built once
   * under the class lock.
   */
  public static MethodDescriptor<UpdateMyGroupChatMemberInfoRequest,
      UpdateMyGroupChatMemberInfoResponse> getUpdateMyGroupChatMemberInfoMethod() {
    MethodDescriptor<UpdateMyGroupChatMemberInfoRequest, UpdateMyGroupChatMemberInfoResponse> getUpdateMyGroupChatMemberInfoMethod;
    if ((getUpdateMyGroupChatMemberInfoMethod = ChatServiceGrpc.getUpdateMyGroupChatMemberInfoMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getUpdateMyGroupChatMemberInfoMethod = ChatServiceGrpc.getUpdateMyGroupChatMemberInfoMethod) == null) {
          // Both marshallers are built from default instances, so parsing creates
          // UpdateMyGroupChatMemberInfo messages of the matching types.
          ChatServiceGrpc.getUpdateMyGroupChatMemberInfoMethod = getUpdateMyGroupChatMemberInfoMethod =
              MethodDescriptor.<UpdateMyGroupChatMemberInfoRequest, UpdateMyGroupChatMemberInfoResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "UpdateMyGroupChatMemberInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  UpdateMyGroupChatMemberInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  UpdateMyGroupChatMemberInfoResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered with METHODID_UPDATE_MY_GROUP_CHAT_MEMBER_INFO (21).
    return getUpdateMyGroupChatMemberInfoMethod;
  }

  /**
   * Cache slot for the GetGroupChatMemberJoinMethod descriptor. The field name repeats "Method"
   * for the same reason the getter's name does.
   */
  private static volatile MethodDescriptor<GetGroupChatMemberJoinMethodRequest,
      GetGroupChatMemberJoinMethodResponse> getGetGroupChatMemberJoinMethodMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetGroupChatMemberJoinMethod". The getter name
   * ends in "MethodMethod" because the RPC name itself ends in "Method".
   */
  public static MethodDescriptor<GetGroupChatMemberJoinMethodRequest,
      GetGroupChatMemberJoinMethodResponse> getGetGroupChatMemberJoinMethodMethod() {
    MethodDescriptor<GetGroupChatMemberJoinMethodRequest, GetGroupChatMemberJoinMethodResponse> getGetGroupChatMemberJoinMethodMethod;
    if ((getGetGroupChatMemberJoinMethodMethod = ChatServiceGrpc.getGetGroupChatMemberJoinMethodMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetGroupChatMemberJoinMethodMethod = ChatServiceGrpc.getGetGroupChatMemberJoinMethodMethod) == null) {
          // The RPC name passed here is exactly "GetGroupChatMemberJoinMethod". The extra "Method"
          // appears only in the Java field and getter names, not on the wire.
          ChatServiceGrpc.getGetGroupChatMemberJoinMethodMethod = getGetGroupChatMemberJoinMethodMethod =
              MethodDescriptor.<GetGroupChatMemberJoinMethodRequest, GetGroupChatMemberJoinMethodResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetGroupChatMemberJoinMethod"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatMemberJoinMethodRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatMemberJoinMethodResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_GET_GROUP_CHAT_MEMBER_JOIN_METHOD (22).
    return getGetGroupChatMemberJoinMethodMethod;
  }

  /**
   * Cache slot for GetMySettingsForGroupChat, set once under the class monitor.
   */
  private static volatile MethodDescriptor<GetMySettingsForGroupChatRequest,
      GetMySettingsForGroupChatResponse> getGetMySettingsForGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetMySettingsForGroupChat"; unary, built once
   * under the class lock.
   */
  public static MethodDescriptor<GetMySettingsForGroupChatRequest,
      GetMySettingsForGroupChatResponse> getGetMySettingsForGroupChatMethod() {
    MethodDescriptor<GetMySettingsForGroupChatRequest, GetMySettingsForGroupChatResponse> getGetMySettingsForGroupChatMethod;
    // Fast-path read that skips the lock after the first build.
    if ((getGetMySettingsForGroupChatMethod = ChatServiceGrpc.getGetMySettingsForGroupChatMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetMySettingsForGroupChatMethod = ChatServiceGrpc.getGetMySettingsForGroupChatMethod) == null) {
          ChatServiceGrpc.getGetMySettingsForGroupChatMethod = getGetMySettingsForGroupChatMethod =
              MethodDescriptor.<GetMySettingsForGroupChatRequest, GetMySettingsForGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetMySettingsForGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetMySettingsForGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetMySettingsForGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Dispatched through METHODID_GET_MY_SETTINGS_FOR_GROUP_CHAT (23).
    return getGetMySettingsForGroupChatMethod;
  }

  /**
   * Cache slot for GetGroupChatMembers. This is distinct from the GetGroupChatMember descriptor
   * near the end of the class, and each has its own field and ID.
   */
  private static volatile MethodDescriptor<GetGroupChatMembersRequest,
      GetGroupChatMembersResponse> getGetGroupChatMembersMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetGroupChatMembers"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<GetGroupChatMembersRequest,
      GetGroupChatMembersResponse> getGetGroupChatMembersMethod() {
    MethodDescriptor<GetGroupChatMembersRequest, GetGroupChatMembersResponse> getGetGroupChatMembersMethod;
    if ((getGetGroupChatMembersMethod = ChatServiceGrpc.getGetGroupChatMembersMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetGroupChatMembersMethod = ChatServiceGrpc.getGetGroupChatMembersMethod) == null) {
          // Assigns the GetGroupChatMembers descriptor, which is separate from the singular
          // GetGroupChatMember one.
          ChatServiceGrpc.getGetGroupChatMembersMethod = getGetGroupChatMembersMethod =
              MethodDescriptor.<GetGroupChatMembersRequest, GetGroupChatMembersResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetGroupChatMembers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatMembersRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered with METHODID_GET_GROUP_CHAT_MEMBERS (24), while the singular lookup uses ID 37.
    return getGetGroupChatMembersMethod;
  }

  /**
   * Cache slot for GetMyGroupChatInvitationCode, filled lazily.
   */
  private static volatile MethodDescriptor<GetMyGroupChatInvitationCodeRequest,
      GetMyGroupChatInvitationCodeResponse> getGetMyGroupChatInvitationCodeMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetMyGroupChatInvitationCode"; unary, built once
   * under the class lock.
   */
  public static MethodDescriptor<GetMyGroupChatInvitationCodeRequest,
      GetMyGroupChatInvitationCodeResponse> getGetMyGroupChatInvitationCodeMethod() {
    MethodDescriptor<GetMyGroupChatInvitationCodeRequest, GetMyGroupChatInvitationCodeResponse> getGetMyGroupChatInvitationCodeMethod;
    if ((getGetMyGroupChatInvitationCodeMethod = ChatServiceGrpc.getGetMyGroupChatInvitationCodeMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // Rechecked under the lock so that only one thread builds this descriptor.
        if ((getGetMyGroupChatInvitationCodeMethod = ChatServiceGrpc.getGetMyGroupChatInvitationCodeMethod) == null) {
          ChatServiceGrpc.getGetMyGroupChatInvitationCodeMethod = getGetMyGroupChatInvitationCodeMethod =
              MethodDescriptor.<GetMyGroupChatInvitationCodeRequest, GetMyGroupChatInvitationCodeResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetMyGroupChatInvitationCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetMyGroupChatInvitationCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetMyGroupChatInvitationCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_GET_MY_GROUP_CHAT_INVITATION_CODE (25).
    return getGetMyGroupChatInvitationCodeMethod;
  }

  /**
   * Cache slot for RefreshMyGroupChatInvitationCode, written only while holding the class lock.
   */
  private static volatile MethodDescriptor<RefreshMyGroupChatInvitationCodeRequest,
      RefreshMyGroupChatInvitationCodeResponse> getRefreshMyGroupChatInvitationCodeMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/RefreshMyGroupChatInvitationCode"; unary, built
   * once under the class lock.
   */
  public static MethodDescriptor<RefreshMyGroupChatInvitationCodeRequest,
      RefreshMyGroupChatInvitationCodeResponse> getRefreshMyGroupChatInvitationCodeMethod() {
    MethodDescriptor<RefreshMyGroupChatInvitationCodeRequest, RefreshMyGroupChatInvitationCodeResponse> getRefreshMyGroupChatInvitationCodeMethod;
    if ((getRefreshMyGroupChatInvitationCodeMethod = ChatServiceGrpc.getRefreshMyGroupChatInvitationCodeMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getRefreshMyGroupChatInvitationCodeMethod = ChatServiceGrpc.getRefreshMyGroupChatInvitationCodeMethod) == null) {
          // The field and the local receive the same built descriptor, and that local is what the
          // method returns.
          ChatServiceGrpc.getRefreshMyGroupChatInvitationCodeMethod = getRefreshMyGroupChatInvitationCodeMethod =
              MethodDescriptor.<RefreshMyGroupChatInvitationCodeRequest, RefreshMyGroupChatInvitationCodeResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "RefreshMyGroupChatInvitationCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RefreshMyGroupChatInvitationCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RefreshMyGroupChatInvitationCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Server dispatch uses METHODID_REFRESH_MY_GROUP_CHAT_INVITATION_CODE (26).
    return getRefreshMyGroupChatInvitationCodeMethod;
  }

  /**
   * Cache slot for AddAdminsToGroupChat, null until first requested.
   */
  private static volatile MethodDescriptor<AddAdminsToGroupChatRequest,
      AddAdminsToGroupChatResponse> getAddAdminsToGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/AddAdminsToGroupChat"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<AddAdminsToGroupChatRequest,
      AddAdminsToGroupChatResponse> getAddAdminsToGroupChatMethod() {
    MethodDescriptor<AddAdminsToGroupChatRequest, AddAdminsToGroupChatResponse> getAddAdminsToGroupChatMethod;
    // Lock-free return once the descriptor has been published.
    if ((getAddAdminsToGroupChatMethod = ChatServiceGrpc.getAddAdminsToGroupChatMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getAddAdminsToGroupChatMethod = ChatServiceGrpc.getAddAdminsToGroupChatMethod) == null) {
          ChatServiceGrpc.getAddAdminsToGroupChatMethod = getAddAdminsToGroupChatMethod =
              MethodDescriptor.<AddAdminsToGroupChatRequest, AddAdminsToGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "AddAdminsToGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  AddAdminsToGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  AddAdminsToGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered with METHODID_ADD_ADMINS_TO_GROUP_CHAT (27).
    return getAddAdminsToGroupChatMethod;
  }

  /**
   * Cache slot for UnsetAdminOfGroupChat, set once under the class lock.
   */
  private static volatile MethodDescriptor<UnsetAdminOfGroupChatRequest,
      UnsetAdminOfGroupChatResponse> getUnsetAdminOfGroupChatMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/UnsetAdminOfGroupChat"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<UnsetAdminOfGroupChatRequest,
      UnsetAdminOfGroupChatResponse> getUnsetAdminOfGroupChatMethod() {
    MethodDescriptor<UnsetAdminOfGroupChatRequest, UnsetAdminOfGroupChatResponse> getUnsetAdminOfGroupChatMethod;
    if ((getUnsetAdminOfGroupChatMethod = ChatServiceGrpc.getUnsetAdminOfGroupChatMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getUnsetAdminOfGroupChatMethod = ChatServiceGrpc.getUnsetAdminOfGroupChatMethod) == null) {
          // Unary descriptor whose marshallers handle UnsetAdminOfGroupChatRequest and
          // UnsetAdminOfGroupChatResponse.
          ChatServiceGrpc.getUnsetAdminOfGroupChatMethod = getUnsetAdminOfGroupChatMethod =
              MethodDescriptor.<UnsetAdminOfGroupChatRequest, UnsetAdminOfGroupChatResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "UnsetAdminOfGroupChat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  UnsetAdminOfGroupChatRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  UnsetAdminOfGroupChatResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_UNSET_ADMIN_OF_GROUP_CHAT (28).
    return getUnsetAdminOfGroupChatMethod;
  }

  /**
   * Cache slot for GetGroupChatAdmins, published through a volatile write.
   */
  private static volatile MethodDescriptor<GetGroupChatAdminsRequest,
      GetGroupChatAdminsResponse> getGetGroupChatAdminsMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetGroupChatAdmins"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<GetGroupChatAdminsRequest,
      GetGroupChatAdminsResponse> getGetGroupChatAdminsMethod() {
    MethodDescriptor<GetGroupChatAdminsRequest, GetGroupChatAdminsResponse> getGetGroupChatAdminsMethod;
    if ((getGetGroupChatAdminsMethod = ChatServiceGrpc.getGetGroupChatAdminsMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // The recheck stops a duplicate build by a thread that was waiting for the lock.
        if ((getGetGroupChatAdminsMethod = ChatServiceGrpc.getGetGroupChatAdminsMethod) == null) {
          ChatServiceGrpc.getGetGroupChatAdminsMethod = getGetGroupChatAdminsMethod =
              MethodDescriptor.<GetGroupChatAdminsRequest, GetGroupChatAdminsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetGroupChatAdmins"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatAdminsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatAdminsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Dispatched through METHODID_GET_GROUP_CHAT_ADMINS (29).
    return getGetGroupChatAdminsMethod;
  }

  /**
   * Cache slot for CreateJoinGroupChatRequest, filled once by its getter.
   */
  private static volatile MethodDescriptor<CreateJoinGroupChatRequestRequest,
      CreateJoinGroupChatRequestResponse> getCreateJoinGroupChatRequestMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/CreateJoinGroupChatRequest". The request type ends
   * in "RequestRequest" because the RPC name itself ends in "Request".
   */
  public static MethodDescriptor<CreateJoinGroupChatRequestRequest,
      CreateJoinGroupChatRequestResponse> getCreateJoinGroupChatRequestMethod() {
    MethodDescriptor<CreateJoinGroupChatRequestRequest, CreateJoinGroupChatRequestResponse> getCreateJoinGroupChatRequestMethod;
    if ((getCreateJoinGroupChatRequestMethod = ChatServiceGrpc.getCreateJoinGroupChatRequestMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getCreateJoinGroupChatRequestMethod = ChatServiceGrpc.getCreateJoinGroupChatRequestMethod) == null) {
          // The RPC name here ends in "Request". The message types add a second "Request" or a
          // "Response" after it, so the request class reads CreateJoinGroupChatRequestRequest.
          ChatServiceGrpc.getCreateJoinGroupChatRequestMethod = getCreateJoinGroupChatRequestMethod =
              MethodDescriptor.<CreateJoinGroupChatRequestRequest, CreateJoinGroupChatRequestResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "CreateJoinGroupChatRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  CreateJoinGroupChatRequestRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  CreateJoinGroupChatRequestResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered with METHODID_CREATE_JOIN_GROUP_CHAT_REQUEST (30).
    return getCreateJoinGroupChatRequestMethod;
  }

  /**
   * Cache slot for UpdateJoinGroupChatRequest, null until first use.
   */
  private static volatile MethodDescriptor<UpdateJoinGroupChatRequestRequest,
      UpdateJoinGroupChatRequestResponse> getUpdateJoinGroupChatRequestMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/UpdateJoinGroupChatRequest"; its message types
   * double the "Request" suffix the same way.
   */
  public static MethodDescriptor<UpdateJoinGroupChatRequestRequest,
      UpdateJoinGroupChatRequestResponse> getUpdateJoinGroupChatRequestMethod() {
    MethodDescriptor<UpdateJoinGroupChatRequestRequest, UpdateJoinGroupChatRequestResponse> getUpdateJoinGroupChatRequestMethod;
    // Fast path: after the first build, no locking occurs here.
    if ((getUpdateJoinGroupChatRequestMethod = ChatServiceGrpc.getUpdateJoinGroupChatRequestMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getUpdateJoinGroupChatRequestMethod = ChatServiceGrpc.getUpdateJoinGroupChatRequestMethod) == null) {
          ChatServiceGrpc.getUpdateJoinGroupChatRequestMethod = getUpdateJoinGroupChatRequestMethod =
              MethodDescriptor.<UpdateJoinGroupChatRequestRequest, UpdateJoinGroupChatRequestResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "UpdateJoinGroupChatRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  UpdateJoinGroupChatRequestRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  UpdateJoinGroupChatRequestResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_UPDATE_JOIN_GROUP_CHAT_REQUEST (31).
    return getUpdateJoinGroupChatRequestMethod;
  }

  /**
   * Cache slot for GetJoinGroupChatRequests. The RPC name is plural and ends in "Requests", so its
   * request type is GetJoinGroupChatRequestsRequest.
   */
  private static volatile MethodDescriptor<GetJoinGroupChatRequestsRequest,
      GetJoinGroupChatRequestsResponse> getGetJoinGroupChatRequestsMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetJoinGroupChatRequests"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<GetJoinGroupChatRequestsRequest,
      GetJoinGroupChatRequestsResponse> getGetJoinGroupChatRequestsMethod() {
    MethodDescriptor<GetJoinGroupChatRequestsRequest, GetJoinGroupChatRequestsResponse> getGetJoinGroupChatRequestsMethod;
    if ((getGetJoinGroupChatRequestsMethod = ChatServiceGrpc.getGetJoinGroupChatRequestsMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetJoinGroupChatRequestsMethod = ChatServiceGrpc.getGetJoinGroupChatRequestsMethod) == null) {
          // The chained assignment publishes the descriptor and keeps the local in step for the
          // return.
          ChatServiceGrpc.getGetJoinGroupChatRequestsMethod = getGetJoinGroupChatRequestsMethod =
              MethodDescriptor.<GetJoinGroupChatRequestsRequest, GetJoinGroupChatRequestsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetJoinGroupChatRequests"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetJoinGroupChatRequestsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetJoinGroupChatRequestsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Server dispatch uses METHODID_GET_JOIN_GROUP_CHAT_REQUESTS (32).
    return getGetJoinGroupChatRequestsMethod;
  }

  /**
   * Cache slot for RemoveUserFromGroupChatBlackList, assigned only under the class lock.
   */
  private static volatile MethodDescriptor<RemoveUserFromGroupChatBlackListRequest,
      RemoveUserFromGroupChatBlackListResponse> getRemoveUserFromGroupChatBlackListMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/RemoveUserFromGroupChatBlackList"; unary, built
   * once under the class lock.
   */
  public static MethodDescriptor<RemoveUserFromGroupChatBlackListRequest,
      RemoveUserFromGroupChatBlackListResponse> getRemoveUserFromGroupChatBlackListMethod() {
    MethodDescriptor<RemoveUserFromGroupChatBlackListRequest, RemoveUserFromGroupChatBlackListResponse> getRemoveUserFromGroupChatBlackListMethod;
    if ((getRemoveUserFromGroupChatBlackListMethod = ChatServiceGrpc.getRemoveUserFromGroupChatBlackListMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // The recheck keeps one RemoveUserFromGroupChatBlackList descriptor even when first calls
        // race.
        if ((getRemoveUserFromGroupChatBlackListMethod = ChatServiceGrpc.getRemoveUserFromGroupChatBlackListMethod) == null) {
          ChatServiceGrpc.getRemoveUserFromGroupChatBlackListMethod = getRemoveUserFromGroupChatBlackListMethod =
              MethodDescriptor.<RemoveUserFromGroupChatBlackListRequest, RemoveUserFromGroupChatBlackListResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "RemoveUserFromGroupChatBlackList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  RemoveUserFromGroupChatBlackListRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  RemoveUserFromGroupChatBlackListResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered with METHODID_REMOVE_USER_FROM_GROUP_CHAT_BLACK_LIST (33).
    return getRemoveUserFromGroupChatBlackListMethod;
  }

  /**
   * Cache slot for GetGroupChatBlackList, set once and shared afterward.
   */
  private static volatile MethodDescriptor<GetGroupChatBlackListRequest,
      GetGroupChatBlackListResponse> getGetGroupChatBlackListMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetGroupChatBlackList"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<GetGroupChatBlackListRequest,
      GetGroupChatBlackListResponse> getGetGroupChatBlackListMethod() {
    MethodDescriptor<GetGroupChatBlackListRequest, GetGroupChatBlackListResponse> getGetGroupChatBlackListMethod;
    // Later calls return through this unlocked read of the volatile field.
    if ((getGetGroupChatBlackListMethod = ChatServiceGrpc.getGetGroupChatBlackListMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetGroupChatBlackListMethod = ChatServiceGrpc.getGetGroupChatBlackListMethod) == null) {
          ChatServiceGrpc.getGetGroupChatBlackListMethod = getGetGroupChatBlackListMethod =
              MethodDescriptor.<GetGroupChatBlackListRequest, GetGroupChatBlackListResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetGroupChatBlackList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatBlackListRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatBlackListResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_GET_GROUP_CHAT_BLACK_LIST (34).
    return getGetGroupChatBlackListMethod;
  }

  /**
   * Cache slot for SearchMyJoinedGroupChats, filled lazily under the lock.
   */
  private static volatile MethodDescriptor<SearchMyJoinedGroupChatsRequest,
      SearchMyJoinedGroupChatsResponse> getSearchMyJoinedGroupChatsMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/SearchMyJoinedGroupChats"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<SearchMyJoinedGroupChatsRequest,
      SearchMyJoinedGroupChatsResponse> getSearchMyJoinedGroupChatsMethod() {
    MethodDescriptor<SearchMyJoinedGroupChatsRequest, SearchMyJoinedGroupChatsResponse> getSearchMyJoinedGroupChatsMethod;
    if ((getSearchMyJoinedGroupChatsMethod = ChatServiceGrpc.getSearchMyJoinedGroupChatsMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getSearchMyJoinedGroupChatsMethod = ChatServiceGrpc.getSearchMyJoinedGroupChatsMethod) == null) {
          // Unary descriptor whose marshallers are tied to the SearchMyJoinedGroupChats message
          // pair.
          ChatServiceGrpc.getSearchMyJoinedGroupChatsMethod = getSearchMyJoinedGroupChatsMethod =
              MethodDescriptor.<SearchMyJoinedGroupChatsRequest, SearchMyJoinedGroupChatsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "SearchMyJoinedGroupChats"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  SearchMyJoinedGroupChatsRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  SearchMyJoinedGroupChatsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Dispatched through METHODID_SEARCH_MY_JOINED_GROUP_CHATS (35).
    return getSearchMyJoinedGroupChatsMethod;
  }

  /**
   * Cache slot for SearchGroupChatMembers, null until its getter first runs.
   */
  private static volatile MethodDescriptor<SearchGroupChatMembersRequest,
      SearchGroupChatMembersResponse> getSearchGroupChatMembersMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/SearchGroupChatMembers"; unary, built once under
   * the class lock.
   */
  public static MethodDescriptor<SearchGroupChatMembersRequest,
      SearchGroupChatMembersResponse> getSearchGroupChatMembersMethod() {
    MethodDescriptor<SearchGroupChatMembersRequest, SearchGroupChatMembersResponse> getSearchGroupChatMembersMethod;
    if ((getSearchGroupChatMembersMethod = ChatServiceGrpc.getSearchGroupChatMembersMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        // Rechecked inside the monitor so that only the first thread to get the lock builds the
        // descriptor.
        if ((getSearchGroupChatMembersMethod = ChatServiceGrpc.getSearchGroupChatMembersMethod) == null) {
          ChatServiceGrpc.getSearchGroupChatMembersMethod = getSearchGroupChatMembersMethod =
              MethodDescriptor.<SearchGroupChatMembersRequest, SearchGroupChatMembersResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "SearchGroupChatMembers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  SearchGroupChatMembersRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  SearchGroupChatMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Registered with METHODID_SEARCH_GROUP_CHAT_MEMBERS (36).
    return getSearchGroupChatMembersMethod;
  }

  /**
   * Cache slot for GetGroupChatMember, the last descriptor in both the ID order and the service
   * descriptor.
   */
  private static volatile MethodDescriptor<GetGroupChatMemberRequest,
      GetGroupChatMemberResponse> getGetGroupChatMemberMethod;

  /**
   * Full name "fennelin.api.chat.v1.ChatService/GetGroupChatMember"; unary, built once under the
   * class lock.
   */
  public static MethodDescriptor<GetGroupChatMemberRequest,
      GetGroupChatMemberResponse> getGetGroupChatMemberMethod() {
    MethodDescriptor<GetGroupChatMemberRequest, GetGroupChatMemberResponse> getGetGroupChatMemberMethod;
    if ((getGetGroupChatMemberMethod = ChatServiceGrpc.getGetGroupChatMemberMethod) == null) {
      synchronized (ChatServiceGrpc.class) {
        if ((getGetGroupChatMemberMethod = ChatServiceGrpc.getGetGroupChatMemberMethod) == null) {
          // Builds the singular member-lookup descriptor. It must not be confused with
          // GetGroupChatMembers, whose name differs by one trailing letter.
          ChatServiceGrpc.getGetGroupChatMemberMethod = getGetGroupChatMemberMethod =
              MethodDescriptor.<GetGroupChatMemberRequest, GetGroupChatMemberResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "fennelin.api.chat.v1.ChatService", "GetGroupChatMember"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatMemberRequest.getDefaultInstance()))
              .setResponseMarshaller(ProtoLiteUtils.marshaller(
                  GetGroupChatMemberResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Paired with METHODID_GET_GROUP_CHAT_MEMBER (37), the highest ID the dispatcher accepts.
    return getGetGroupChatMemberMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ChatServiceStub newStub(Channel channel) {
    // AbstractStub.newStub calls the anonymous factory below to construct the stub, so the private
    // ChatServiceStub constructor is reachable from outside only through this method.
    return ChatServiceStub.newStub(new AbstractStub.StubFactory<ChatServiceStub>() {
      @Override
      public ChatServiceStub newStub(Channel channel, CallOptions callOptions) {
        // Each call returns a new stub bound to the given channel and options; the stub itself
        // holds no descriptor state.
        return new ChatServiceStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ChatServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Same factory pattern as newStub, but it produces the blocking variant, whose methods wait on
    // the calling thread for the response.
    return ChatServiceBlockingStub.newStub(new AbstractStub.StubFactory<ChatServiceBlockingStub>() {
      @Override
      public ChatServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
        // The private constructor is reached only through this factory and through the build
        // override.
        return new ChatServiceBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ChatServiceFutureStub newFutureStub(
      Channel channel) {
    // Produces the variant whose methods return a ListenableFuture right away instead of blocking
    // or taking an observer.
    return ChatServiceFutureStub.newStub(new AbstractStub.StubFactory<ChatServiceFutureStub>() {
      @Override
      public ChatServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
        // A new future stub is created for the given channel and options.
        return new ChatServiceFutureStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Server base: subclasses override the RPC methods they support, and any method left alone
   * answers with an UNIMPLEMENTED status. Passing an instance to a server uses bindService to wire
   * every RPC to these methods.
   */
  public static abstract class ChatServiceImplBase implements BindableService {

    public void mute(MuteRequest request,
        StreamObserver<MuteResponse> responseObserver) {
      // asyncUnimplementedUnaryCall closes the call with an UNIMPLEMENTED status. The request is
      // not read, so clients see an error rather than a response.
      ServerCalls.asyncUnimplementedUnaryCall(getMuteMethod(), responseObserver);
    }

    public void sendMsg(SendMsgRequest request,
        StreamObserver<SendMsgResponse> responseObserver) {
      // Default SendMsg handler: it replies UNIMPLEMENTED until a subclass overrides sendMsg.
      ServerCalls.asyncUnimplementedUnaryCall(getSendMsgMethod(), responseObserver);
    }

    public void createMergedMsg(CreateMergedMsgRequest request,
        StreamObserver<CreateMergedMsgResponse> responseObserver) {
      // Without an override, CreateMergedMsg calls fail with UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getCreateMergedMsgMethod(), responseObserver);
    }

    public void getMergedMsg(GetMergedMsgRequest request,
        StreamObserver<GetMergedMsgResponse> responseObserver) {
      // Default for GetMergedMsg; it ignores the request and reports the method as unimplemented.
      ServerCalls.asyncUnimplementedUnaryCall(getGetMergedMsgMethod(), responseObserver);
    }

    public void createLongMsg(CreateLongMsgRequest request,
        StreamObserver<CreateLongMsgResponse> responseObserver) {
      // CreateLongMsg answers UNIMPLEMENTED until overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getCreateLongMsgMethod(), responseObserver);
    }

    public void getLongMsg(GetLongMsgRequest request,
        StreamObserver<GetLongMsgResponse> responseObserver) {
      // Default GetLongMsg handler reporting UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getGetLongMsgMethod(), responseObserver);
    }

    public void createGroupChat(CreateGroupChatRequest request,
        StreamObserver<CreateGroupChatResponse> responseObserver) {
      // CreateGroupChat fails with UNIMPLEMENTED unless a subclass provides it.
      ServerCalls.asyncUnimplementedUnaryCall(getCreateGroupChatMethod(), responseObserver);
    }

    public void updateGroupChatInfo(UpdateGroupChatInfoRequest request,
        StreamObserver<UpdateGroupChatInfoResponse> responseObserver) {
      // Default for UpdateGroupChatInfo, which completes the call with an UNIMPLEMENTED status.
      ServerCalls.asyncUnimplementedUnaryCall(getUpdateGroupChatInfoMethod(), responseObserver);
    }

    public void updateGroupSetting(UpdateGroupSettingRequest request,
        StreamObserver<UpdateGroupSettingResponse> responseObserver) {
      // UpdateGroupSetting replies UNIMPLEMENTED until overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getUpdateGroupSettingMethod(), responseObserver);
    }

    public void getGroupChatDetail(GetGroupChatDetailRequest request,
        StreamObserver<GetGroupChatDetailResponse> responseObserver) {
      // Default GetGroupChatDetail handler; the descriptor passed here only supplies the method
      // name for the error.
      ServerCalls.asyncUnimplementedUnaryCall(getGetGroupChatDetailMethod(), responseObserver);
    }

    public void getPublicGroupChatInfoByCode(GetPublicGroupChatInfoByCodeRequest request,
        StreamObserver<GetPublicGroupChatInfoByCodeResponse> responseObserver) {
      // GetPublicGroupChatInfoByCode answers UNIMPLEMENTED without an override.
      ServerCalls.asyncUnimplementedUnaryCall(getGetPublicGroupChatInfoByCodeMethod(), responseObserver);
    }

    public void dissolveGroupChat(DissolveGroupChatRequest request,
        StreamObserver<DissolveGroupChatResponse> responseObserver) {
      // Default for DissolveGroupChat, which reports the method as unimplemented.
      ServerCalls.asyncUnimplementedUnaryCall(getDissolveGroupChatMethod(), responseObserver);
    }

    public void getMyJoinedGroupChats(GetMyJoinedGroupChatsRequest request,
        StreamObserver<GetMyJoinedGroupChatsResponse> responseObserver) {
      // GetMyJoinedGroupChats fails with UNIMPLEMENTED until a subclass implements it.
      ServerCalls.asyncUnimplementedUnaryCall(getGetMyJoinedGroupChatsMethod(), responseObserver);
    }

    public void transferGroupChatOwner(TransferGroupChatOwnerRequest request,
        StreamObserver<TransferGroupChatOwnerResponse> responseObserver) {
      // Default TransferGroupChatOwner handler, replying UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getTransferGroupChatOwnerMethod(), responseObserver);
    }

    public void getGroupChatNotice(GetGroupChatNoticeRequest request,
        StreamObserver<GetGroupChatNoticeResponse> responseObserver) {
      // GetGroupChatNotice answers UNIMPLEMENTED unless overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getGetGroupChatNoticeMethod(), responseObserver);
    }

    public void getRecommendedWorldGroupChats(GetRecommendedWorldGroupChatsRequest request,
        StreamObserver<GetRecommendedWorldGroupChatsResponse> responseObserver) {
      // Default for GetRecommendedWorldGroupChats, which closes the call as unimplemented.
      ServerCalls.asyncUnimplementedUnaryCall(getGetRecommendedWorldGroupChatsMethod(), responseObserver);
    }

    public void searchWorldGroupChats(SearchWorldGroupChatsRequest request,
        StreamObserver<SearchWorldGroupChatsResponse> responseObserver) {
      // SearchWorldGroupChats replies UNIMPLEMENTED until overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getSearchWorldGroupChatsMethod(), responseObserver);
    }

    public void inviteNewMembersToGroupChat(InviteNewMembersToGroupChatRequest request,
        StreamObserver<InviteNewMembersToGroupChatResponse> responseObserver) {
      // Default InviteNewMembersToGroupChat handler reporting UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getInviteNewMembersToGroupChatMethod(), responseObserver);
    }

    public void joinGroupChat(JoinGroupChatRequest request,
        StreamObserver<JoinGroupChatResponse> responseObserver) {
      // JoinGroupChat fails with UNIMPLEMENTED without an override.
      ServerCalls.asyncUnimplementedUnaryCall(getJoinGroupChatMethod(), responseObserver);
    }

    public void removeUsersFromGroupChat(RemoveUsersFromGroupChatRequest request,
        StreamObserver<RemoveUsersFromGroupChatResponse> responseObserver) {
      // Default for RemoveUsersFromGroupChat, which ignores the request.
      ServerCalls.asyncUnimplementedUnaryCall(getRemoveUsersFromGroupChatMethod(), responseObserver);
    }

    public void quitGroupChat(QuitGroupChatRequest request,
        StreamObserver<QuitGroupChatResponse> responseObserver) {
      // QuitGroupChat answers UNIMPLEMENTED until a subclass provides it.
      ServerCalls.asyncUnimplementedUnaryCall(getQuitGroupChatMethod(), responseObserver);
    }

    public void updateMyGroupChatMemberInfo(UpdateMyGroupChatMemberInfoRequest request,
        StreamObserver<UpdateMyGroupChatMemberInfoResponse> responseObserver) {
      // Default UpdateMyGroupChatMemberInfo handler, completing the call with UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getUpdateMyGroupChatMemberInfoMethod(), responseObserver);
    }

    public void getGroupChatMemberJoinMethod(GetGroupChatMemberJoinMethodRequest request,
        StreamObserver<GetGroupChatMemberJoinMethodResponse> responseObserver) {
      // Uses the getter with the doubled "Method" suffix. The RPC still answers UNIMPLEMENTED
      // until overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getGetGroupChatMemberJoinMethodMethod(), responseObserver);
    }

    public void getMySettingsForGroupChat(GetMySettingsForGroupChatRequest request,
        StreamObserver<GetMySettingsForGroupChatResponse> responseObserver) {
      // Default for GetMySettingsForGroupChat, reporting the method as unimplemented.
      ServerCalls.asyncUnimplementedUnaryCall(getGetMySettingsForGroupChatMethod(), responseObserver);
    }

    public void getGroupChatMembers(GetGroupChatMembersRequest request,
        StreamObserver<GetGroupChatMembersResponse> responseObserver) {
      // GetGroupChatMembers replies UNIMPLEMENTED unless overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getGetGroupChatMembersMethod(), responseObserver);
    }

    public void getMyGroupChatInvitationCode(GetMyGroupChatInvitationCodeRequest request,
        StreamObserver<GetMyGroupChatInvitationCodeResponse> responseObserver) {
      // Default GetMyGroupChatInvitationCode handler, answering UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getGetMyGroupChatInvitationCodeMethod(), responseObserver);
    }

    public void refreshMyGroupChatInvitationCode(RefreshMyGroupChatInvitationCodeRequest request,
        StreamObserver<RefreshMyGroupChatInvitationCodeResponse> responseObserver) {
      // RefreshMyGroupChatInvitationCode fails with UNIMPLEMENTED until implemented.
      ServerCalls.asyncUnimplementedUnaryCall(getRefreshMyGroupChatInvitationCodeMethod(), responseObserver);
    }

    public void addAdminsToGroupChat(AddAdminsToGroupChatRequest request,
        StreamObserver<AddAdminsToGroupChatResponse> responseObserver) {
      // Default for AddAdminsToGroupChat, which closes the call as unimplemented.
      ServerCalls.asyncUnimplementedUnaryCall(getAddAdminsToGroupChatMethod(), responseObserver);
    }

    public void unsetAdminOfGroupChat(UnsetAdminOfGroupChatRequest request,
        StreamObserver<UnsetAdminOfGroupChatResponse> responseObserver) {
      // UnsetAdminOfGroupChat answers UNIMPLEMENTED without an override.
      ServerCalls.asyncUnimplementedUnaryCall(getUnsetAdminOfGroupChatMethod(), responseObserver);
    }

    public void getGroupChatAdmins(GetGroupChatAdminsRequest request,
        StreamObserver<GetGroupChatAdminsResponse> responseObserver) {
      // Default GetGroupChatAdmins handler reporting UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getGetGroupChatAdminsMethod(), responseObserver);
    }

    public void createJoinGroupChatRequest(CreateJoinGroupChatRequestRequest request,
        StreamObserver<CreateJoinGroupChatRequestResponse> responseObserver) {
      // CreateJoinGroupChatRequest replies UNIMPLEMENTED until a subclass implements it.
      ServerCalls.asyncUnimplementedUnaryCall(getCreateJoinGroupChatRequestMethod(), responseObserver);
    }

    public void updateJoinGroupChatRequest(UpdateJoinGroupChatRequestRequest request,
        StreamObserver<UpdateJoinGroupChatRequestResponse> responseObserver) {
      // Default for UpdateJoinGroupChatRequest, which ignores the request and reports
      // unimplemented.
      ServerCalls.asyncUnimplementedUnaryCall(getUpdateJoinGroupChatRequestMethod(), responseObserver);
    }

    public void getJoinGroupChatRequests(GetJoinGroupChatRequestsRequest request,
        StreamObserver<GetJoinGroupChatRequestsResponse> responseObserver) {
      // GetJoinGroupChatRequests fails with UNIMPLEMENTED unless overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getGetJoinGroupChatRequestsMethod(), responseObserver);
    }

    public void removeUserFromGroupChatBlackList(RemoveUserFromGroupChatBlackListRequest request,
        StreamObserver<RemoveUserFromGroupChatBlackListResponse> responseObserver) {
      // Default RemoveUserFromGroupChatBlackList handler, replying UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getRemoveUserFromGroupChatBlackListMethod(), responseObserver);
    }

    public void getGroupChatBlackList(GetGroupChatBlackListRequest request,
        StreamObserver<GetGroupChatBlackListResponse> responseObserver) {
      // GetGroupChatBlackList answers UNIMPLEMENTED until overridden.
      ServerCalls.asyncUnimplementedUnaryCall(getGetGroupChatBlackListMethod(), responseObserver);
    }

    public void searchMyJoinedGroupChats(SearchMyJoinedGroupChatsRequest request,
        StreamObserver<SearchMyJoinedGroupChatsResponse> responseObserver) {
      // Default for SearchMyJoinedGroupChats, completing the call as unimplemented.
      ServerCalls.asyncUnimplementedUnaryCall(getSearchMyJoinedGroupChatsMethod(), responseObserver);
    }

    public void searchGroupChatMembers(SearchGroupChatMembersRequest request,
        StreamObserver<SearchGroupChatMembersResponse> responseObserver) {
      // SearchGroupChatMembers replies UNIMPLEMENTED without an override.
      ServerCalls.asyncUnimplementedUnaryCall(getSearchGroupChatMembersMethod(), responseObserver);
    }

    public void getGroupChatMember(GetGroupChatMemberRequest request,
        StreamObserver<GetGroupChatMemberResponse> responseObserver) {
      // Default GetGroupChatMember handler reporting UNIMPLEMENTED.
      ServerCalls.asyncUnimplementedUnaryCall(getGetGroupChatMemberMethod(), responseObserver);
    }

    /**
     * It is final, so subclasses change behavior only by overriding the individual RPC methods,
     * never the registration. It is called when the service is added to a server.
     */
    @Override public final ServerServiceDefinition bindService() {
      // Starts from the shared service descriptor and adds one unary handler per RPC. Every
      // descriptor listed in getServiceDescriptor must also be added here, each with the METHODID
      // whose switch case calls the matching method. For example, getSendMsgMethod is paired with
      // METHODID_SEND_MSG, so a SendMsg call reaches invoke with 1 and then sendMsg.
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getMuteMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                MuteRequest,
                MuteResponse>(
                  this, METHODID_MUTE)))
          .addMethod(
            getSendMsgMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SendMsgRequest,
                SendMsgResponse>(
                  this, METHODID_SEND_MSG)))
          .addMethod(
            getCreateMergedMsgMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateMergedMsgRequest,
                CreateMergedMsgResponse>(
                  this, METHODID_CREATE_MERGED_MSG)))
          .addMethod(
            getGetMergedMsgMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetMergedMsgRequest,
                GetMergedMsgResponse>(
                  this, METHODID_GET_MERGED_MSG)))
          .addMethod(
            getCreateLongMsgMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateLongMsgRequest,
                CreateLongMsgResponse>(
                  this, METHODID_CREATE_LONG_MSG)))
          .addMethod(
            getGetLongMsgMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetLongMsgRequest,
                GetLongMsgResponse>(
                  this, METHODID_GET_LONG_MSG)))
          .addMethod(
            getCreateGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateGroupChatRequest,
                CreateGroupChatResponse>(
                  this, METHODID_CREATE_GROUP_CHAT)))
          .addMethod(
            getUpdateGroupChatInfoMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdateGroupChatInfoRequest,
                UpdateGroupChatInfoResponse>(
                  this, METHODID_UPDATE_GROUP_CHAT_INFO)))
          .addMethod(
            getUpdateGroupSettingMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdateGroupSettingRequest,
                UpdateGroupSettingResponse>(
                  this, METHODID_UPDATE_GROUP_SETTING)))
          .addMethod(
            getGetGroupChatDetailMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetGroupChatDetailRequest,
                GetGroupChatDetailResponse>(
                  this, METHODID_GET_GROUP_CHAT_DETAIL)))
          .addMethod(
            getGetPublicGroupChatInfoByCodeMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetPublicGroupChatInfoByCodeRequest,
                GetPublicGroupChatInfoByCodeResponse>(
                  this, METHODID_GET_PUBLIC_GROUP_CHAT_INFO_BY_CODE)))
          .addMethod(
            getDissolveGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                DissolveGroupChatRequest,
                DissolveGroupChatResponse>(
                  this, METHODID_DISSOLVE_GROUP_CHAT)))
          .addMethod(
            getGetMyJoinedGroupChatsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetMyJoinedGroupChatsRequest,
                GetMyJoinedGroupChatsResponse>(
                  this, METHODID_GET_MY_JOINED_GROUP_CHATS)))
          .addMethod(
            getTransferGroupChatOwnerMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                TransferGroupChatOwnerRequest,
                TransferGroupChatOwnerResponse>(
                  this, METHODID_TRANSFER_GROUP_CHAT_OWNER)))
          .addMethod(
            getGetGroupChatNoticeMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetGroupChatNoticeRequest,
                GetGroupChatNoticeResponse>(
                  this, METHODID_GET_GROUP_CHAT_NOTICE)))
          .addMethod(
            getGetRecommendedWorldGroupChatsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetRecommendedWorldGroupChatsRequest,
                GetRecommendedWorldGroupChatsResponse>(
                  this, METHODID_GET_RECOMMENDED_WORLD_GROUP_CHATS)))
          .addMethod(
            getSearchWorldGroupChatsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SearchWorldGroupChatsRequest,
                SearchWorldGroupChatsResponse>(
                  this, METHODID_SEARCH_WORLD_GROUP_CHATS)))
          .addMethod(
            getInviteNewMembersToGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                InviteNewMembersToGroupChatRequest,
                InviteNewMembersToGroupChatResponse>(
                  this, METHODID_INVITE_NEW_MEMBERS_TO_GROUP_CHAT)))
          .addMethod(
            getJoinGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                JoinGroupChatRequest,
                JoinGroupChatResponse>(
                  this, METHODID_JOIN_GROUP_CHAT)))
          .addMethod(
            getRemoveUsersFromGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RemoveUsersFromGroupChatRequest,
                RemoveUsersFromGroupChatResponse>(
                  this, METHODID_REMOVE_USERS_FROM_GROUP_CHAT)))
          .addMethod(
            getQuitGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                QuitGroupChatRequest,
                QuitGroupChatResponse>(
                  this, METHODID_QUIT_GROUP_CHAT)))
          .addMethod(
            getUpdateMyGroupChatMemberInfoMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdateMyGroupChatMemberInfoRequest,
                UpdateMyGroupChatMemberInfoResponse>(
                  this, METHODID_UPDATE_MY_GROUP_CHAT_MEMBER_INFO)))
          .addMethod(
            getGetGroupChatMemberJoinMethodMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetGroupChatMemberJoinMethodRequest,
                GetGroupChatMemberJoinMethodResponse>(
                  this, METHODID_GET_GROUP_CHAT_MEMBER_JOIN_METHOD)))
          .addMethod(
            getGetMySettingsForGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetMySettingsForGroupChatRequest,
                GetMySettingsForGroupChatResponse>(
                  this, METHODID_GET_MY_SETTINGS_FOR_GROUP_CHAT)))
          .addMethod(
            getGetGroupChatMembersMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetGroupChatMembersRequest,
                GetGroupChatMembersResponse>(
                  this, METHODID_GET_GROUP_CHAT_MEMBERS)))
          .addMethod(
            getGetMyGroupChatInvitationCodeMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetMyGroupChatInvitationCodeRequest,
                GetMyGroupChatInvitationCodeResponse>(
                  this, METHODID_GET_MY_GROUP_CHAT_INVITATION_CODE)))
          .addMethod(
            getRefreshMyGroupChatInvitationCodeMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RefreshMyGroupChatInvitationCodeRequest,
                RefreshMyGroupChatInvitationCodeResponse>(
                  this, METHODID_REFRESH_MY_GROUP_CHAT_INVITATION_CODE)))
          .addMethod(
            getAddAdminsToGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                AddAdminsToGroupChatRequest,
                AddAdminsToGroupChatResponse>(
                  this, METHODID_ADD_ADMINS_TO_GROUP_CHAT)))
          .addMethod(
            getUnsetAdminOfGroupChatMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UnsetAdminOfGroupChatRequest,
                UnsetAdminOfGroupChatResponse>(
                  this, METHODID_UNSET_ADMIN_OF_GROUP_CHAT)))
          .addMethod(
            getGetGroupChatAdminsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetGroupChatAdminsRequest,
                GetGroupChatAdminsResponse>(
                  this, METHODID_GET_GROUP_CHAT_ADMINS)))
          .addMethod(
            getCreateJoinGroupChatRequestMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                CreateJoinGroupChatRequestRequest,
                CreateJoinGroupChatRequestResponse>(
                  this, METHODID_CREATE_JOIN_GROUP_CHAT_REQUEST)))
          .addMethod(
            getUpdateJoinGroupChatRequestMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                UpdateJoinGroupChatRequestRequest,
                UpdateJoinGroupChatRequestResponse>(
                  this, METHODID_UPDATE_JOIN_GROUP_CHAT_REQUEST)))
          .addMethod(
            getGetJoinGroupChatRequestsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetJoinGroupChatRequestsRequest,
                GetJoinGroupChatRequestsResponse>(
                  this, METHODID_GET_JOIN_GROUP_CHAT_REQUESTS)))
          .addMethod(
            getRemoveUserFromGroupChatBlackListMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                RemoveUserFromGroupChatBlackListRequest,
                RemoveUserFromGroupChatBlackListResponse>(
                  this, METHODID_REMOVE_USER_FROM_GROUP_CHAT_BLACK_LIST)))
          .addMethod(
            getGetGroupChatBlackListMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetGroupChatBlackListRequest,
                GetGroupChatBlackListResponse>(
                  this, METHODID_GET_GROUP_CHAT_BLACK_LIST)))
          .addMethod(
            getSearchMyJoinedGroupChatsMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SearchMyJoinedGroupChatsRequest,
                SearchMyJoinedGroupChatsResponse>(
                  this, METHODID_SEARCH_MY_JOINED_GROUP_CHATS)))
          .addMethod(
            getSearchGroupChatMembersMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                SearchGroupChatMembersRequest,
                SearchGroupChatMembersResponse>(
                  this, METHODID_SEARCH_GROUP_CHAT_MEMBERS)))
          .addMethod(
            getGetGroupChatMemberMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetGroupChatMemberRequest,
                GetGroupChatMemberResponse>(
                  this, METHODID_GET_GROUP_CHAT_MEMBER)))
          .build();
    }
  }

  /**
   * Asynchronous client stub: each RPC method starts a call and returns at once, delivering the
   * response or error later to the supplied StreamObserver.
   */
  public static final class ChatServiceStub extends AbstractAsyncStub<ChatServiceStub> {
    /**
     * Private: instances come only from ChatServiceGrpc.newStub or from build.
     */
    private ChatServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's option-changing methods, such as deadlines or call credentials, call build to
     * return a new stub; the existing stub is left unchanged.
     */
    @Override
    protected ChatServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new ChatServiceStub(channel, callOptions);
    }

    public void mute(MuteRequest request,
        StreamObserver<MuteResponse> responseObserver) {
      // A fresh ClientCall is created from the channel for each invocation, using the cached Mute
      // descriptor and this stub's current call options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMuteMethod(), getCallOptions()), request, responseObserver);
    }

    public void sendMsg(SendMsgRequest request,
        StreamObserver<SendMsgResponse> responseObserver) {
      // The response for SendMsg arrives through responseObserver: onNext once and then
      // onCompleted on success, or onError with the failure status.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSendMsgMethod(), getCallOptions()), request, responseObserver);
    }

    public void createMergedMsg(CreateMergedMsgRequest request,
        StreamObserver<CreateMergedMsgResponse> responseObserver) {
      // Starts a CreateMergedMsg call without blocking; the caller's thread returns immediately.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateMergedMsgMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMergedMsg(GetMergedMsgRequest request,
        StreamObserver<GetMergedMsgResponse> responseObserver) {
      // Asynchronous GetMergedMsg; any deadline set on this stub comes from getCallOptions.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMergedMsgMethod(), getCallOptions()), request, responseObserver);
    }

    public void createLongMsg(CreateLongMsgRequest request,
        StreamObserver<CreateLongMsgResponse> responseObserver) {
      // Starts a CreateLongMsg call and reports the result to the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateLongMsgMethod(), getCallOptions()), request, responseObserver);
    }

    public void getLongMsg(GetLongMsgRequest request,
        StreamObserver<GetLongMsgResponse> responseObserver) {
      // Asynchronous GetLongMsg through a new ClientCall on this stub's channel.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetLongMsgMethod(), getCallOptions()), request, responseObserver);
    }

    public void createGroupChat(CreateGroupChatRequest request,
        StreamObserver<CreateGroupChatResponse> responseObserver) {
      // Starts CreateGroupChat. Failures such as an UNIMPLEMENTED reply from a default server
      // handler reach onError.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateGroupChatInfo(UpdateGroupChatInfoRequest request,
        StreamObserver<UpdateGroupChatInfoResponse> responseObserver) {
      // Asynchronous UpdateGroupChatInfo, completed through the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateGroupChatInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateGroupSetting(UpdateGroupSettingRequest request,
        StreamObserver<UpdateGroupSettingResponse> responseObserver) {
      // Starts UpdateGroupSetting using this stub's call options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateGroupSettingMethod(), getCallOptions()), request, responseObserver);
    }

    public void getGroupChatDetail(GetGroupChatDetailRequest request,
        StreamObserver<GetGroupChatDetailResponse> responseObserver) {
      // Asynchronous GetGroupChatDetail; the single response is delivered through onNext.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGroupChatDetailMethod(), getCallOptions()), request, responseObserver);
    }

    public void getPublicGroupChatInfoByCode(GetPublicGroupChatInfoByCodeRequest request,
        StreamObserver<GetPublicGroupChatInfoByCodeResponse> responseObserver) {
      // Starts GetPublicGroupChatInfoByCode without waiting for the reply.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPublicGroupChatInfoByCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void dissolveGroupChat(DissolveGroupChatRequest request,
        StreamObserver<DissolveGroupChatResponse> responseObserver) {
      // Asynchronous DissolveGroupChat, reported through the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDissolveGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMyJoinedGroupChats(GetMyJoinedGroupChatsRequest request,
        StreamObserver<GetMyJoinedGroupChatsResponse> responseObserver) {
      // Starts GetMyJoinedGroupChats on a new call from the channel.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyJoinedGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    public void transferGroupChatOwner(TransferGroupChatOwnerRequest request,
        StreamObserver<TransferGroupChatOwnerResponse> responseObserver) {
      // Asynchronous TransferGroupChatOwner; the outcome arrives at responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTransferGroupChatOwnerMethod(), getCallOptions()), request, responseObserver);
    }

    public void getGroupChatNotice(GetGroupChatNoticeRequest request,
        StreamObserver<GetGroupChatNoticeResponse> responseObserver) {
      // Starts GetGroupChatNotice and returns immediately.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGroupChatNoticeMethod(), getCallOptions()), request, responseObserver);
    }

    public void getRecommendedWorldGroupChats(GetRecommendedWorldGroupChatsRequest request,
        StreamObserver<GetRecommendedWorldGroupChatsResponse> responseObserver) {
      // Asynchronous GetRecommendedWorldGroupChats using the cached descriptor.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetRecommendedWorldGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    public void searchWorldGroupChats(SearchWorldGroupChatsRequest request,
        StreamObserver<SearchWorldGroupChatsResponse> responseObserver) {
      // Starts SearchWorldGroupChats, with results delivered through the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchWorldGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    public void inviteNewMembersToGroupChat(InviteNewMembersToGroupChatRequest request,
        StreamObserver<InviteNewMembersToGroupChatResponse> responseObserver) {
      // Asynchronous InviteNewMembersToGroupChat on this stub's channel.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getInviteNewMembersToGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void joinGroupChat(JoinGroupChatRequest request,
        StreamObserver<JoinGroupChatResponse> responseObserver) {
      // Starts JoinGroupChat; success or error goes to responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getJoinGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void removeUsersFromGroupChat(RemoveUsersFromGroupChatRequest request,
        StreamObserver<RemoveUsersFromGroupChatResponse> responseObserver) {
      // Asynchronous RemoveUsersFromGroupChat with this stub's options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRemoveUsersFromGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void quitGroupChat(QuitGroupChatRequest request,
        StreamObserver<QuitGroupChatResponse> responseObserver) {
      // Starts QuitGroupChat without blocking.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQuitGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateMyGroupChatMemberInfo(UpdateMyGroupChatMemberInfoRequest request,
        StreamObserver<UpdateMyGroupChatMemberInfoResponse> responseObserver) {
      // Asynchronous UpdateMyGroupChatMemberInfo, reported through the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateMyGroupChatMemberInfoMethod(), getCallOptions()), request, responseObserver);
    }

    public void getGroupChatMemberJoinMethod(GetGroupChatMemberJoinMethodRequest request,
        StreamObserver<GetGroupChatMemberJoinMethodResponse> responseObserver) {
      // Starts GetGroupChatMemberJoinMethod, using the getter with the doubled "Method" suffix.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGroupChatMemberJoinMethodMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMySettingsForGroupChat(GetMySettingsForGroupChatRequest request,
        StreamObserver<GetMySettingsForGroupChatResponse> responseObserver) {
      // Asynchronous GetMySettingsForGroupChat on a new ClientCall.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMySettingsForGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void getGroupChatMembers(GetGroupChatMembersRequest request,
        StreamObserver<GetGroupChatMembersResponse> responseObserver) {
      // Starts GetGroupChatMembers, the list call that is distinct from the singular
      // getGroupChatMember.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGroupChatMembersMethod(), getCallOptions()), request, responseObserver);
    }

    public void getMyGroupChatInvitationCode(GetMyGroupChatInvitationCodeRequest request,
        StreamObserver<GetMyGroupChatInvitationCodeResponse> responseObserver) {
      // Asynchronous GetMyGroupChatInvitationCode, delivered to responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetMyGroupChatInvitationCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void refreshMyGroupChatInvitationCode(RefreshMyGroupChatInvitationCodeRequest request,
        StreamObserver<RefreshMyGroupChatInvitationCodeResponse> responseObserver) {
      // Starts RefreshMyGroupChatInvitationCode and returns immediately.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRefreshMyGroupChatInvitationCodeMethod(), getCallOptions()), request, responseObserver);
    }

    public void addAdminsToGroupChat(AddAdminsToGroupChatRequest request,
        StreamObserver<AddAdminsToGroupChatResponse> responseObserver) {
      // Asynchronous AddAdminsToGroupChat with this stub's call options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAddAdminsToGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void unsetAdminOfGroupChat(UnsetAdminOfGroupChatRequest request,
        StreamObserver<UnsetAdminOfGroupChatResponse> responseObserver) {
      // Starts UnsetAdminOfGroupChat; the result arrives through the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUnsetAdminOfGroupChatMethod(), getCallOptions()), request, responseObserver);
    }

    public void getGroupChatAdmins(GetGroupChatAdminsRequest request,
        StreamObserver<GetGroupChatAdminsResponse> responseObserver) {
      // Asynchronous GetGroupChatAdmins on this stub's channel.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGroupChatAdminsMethod(), getCallOptions()), request, responseObserver);
    }

    public void createJoinGroupChatRequest(CreateJoinGroupChatRequestRequest request,
        StreamObserver<CreateJoinGroupChatRequestResponse> responseObserver) {
      // Starts CreateJoinGroupChatRequest using the descriptor with the doubled "Request" naming.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCreateJoinGroupChatRequestMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateJoinGroupChatRequest(UpdateJoinGroupChatRequestRequest request,
        StreamObserver<UpdateJoinGroupChatRequestResponse> responseObserver) {
      // Asynchronous UpdateJoinGroupChatRequest, completed through responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getUpdateJoinGroupChatRequestMethod(), getCallOptions()), request, responseObserver);
    }

    public void getJoinGroupChatRequests(GetJoinGroupChatRequestsRequest request,
        StreamObserver<GetJoinGroupChatRequestsResponse> responseObserver) {
      // Starts GetJoinGroupChatRequests without blocking.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetJoinGroupChatRequestsMethod(), getCallOptions()), request, responseObserver);
    }

    public void removeUserFromGroupChatBlackList(RemoveUserFromGroupChatBlackListRequest request,
        StreamObserver<RemoveUserFromGroupChatBlackListResponse> responseObserver) {
      // Asynchronous RemoveUserFromGroupChatBlackList using the cached descriptor.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRemoveUserFromGroupChatBlackListMethod(), getCallOptions()), request, responseObserver);
    }

    public void getGroupChatBlackList(GetGroupChatBlackListRequest request,
        StreamObserver<GetGroupChatBlackListResponse> responseObserver) {
      // Starts GetGroupChatBlackList; success or error goes to the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGroupChatBlackListMethod(), getCallOptions()), request, responseObserver);
    }

    public void searchMyJoinedGroupChats(SearchMyJoinedGroupChatsRequest request,
        StreamObserver<SearchMyJoinedGroupChatsResponse> responseObserver) {
      // Asynchronous SearchMyJoinedGroupChats on a new call.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchMyJoinedGroupChatsMethod(), getCallOptions()), request, responseObserver);
    }

    public void searchGroupChatMembers(SearchGroupChatMembersRequest request,
        StreamObserver<SearchGroupChatMembersResponse> responseObserver) {
      // Starts SearchGroupChatMembers with this stub's options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSearchGroupChatMembersMethod(), getCallOptions()), request, responseObserver);
    }

    public void getGroupChatMember(GetGroupChatMemberRequest request,
        StreamObserver<GetGroupChatMemberResponse> responseObserver) {
      // Asynchronous GetGroupChatMember, the singular member lookup.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetGroupChatMemberMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method waits on the calling thread until the response arrives and
   * returns it directly.
   */
  public static final class ChatServiceBlockingStub extends AbstractBlockingStub<ChatServiceBlockingStub> {
    /**
     * Private: reachable only through newBlockingStub and build.
     */
    private ChatServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub when call options change, keeping each stub instance unchanged
     * after construction.
     */
    @Override
    protected ChatServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new ChatServiceBlockingStub(channel, callOptions);
    }

    public MuteResponse mute(MuteRequest request) {
      // blockingUnaryCall waits for the single MuteResponse. A failed call surfaces as a
      // StatusRuntimeException thrown to the caller instead of a returned value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getMuteMethod(), getCallOptions(), request);
    }

    public SendMsgResponse sendMsg(SendMsgRequest request) {
      // Blocks until SendMsg completes. Deadlines from this stub's call options bound how long the
      // wait can last.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSendMsgMethod(), getCallOptions(), request);
    }

    public CreateMergedMsgResponse createMergedMsg(CreateMergedMsgRequest request) {
      // Waits for CreateMergedMsgResponse, or throws if the call ends with an error status.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateMergedMsgMethod(), getCallOptions(), request);
    }

    public GetMergedMsgResponse getMergedMsg(GetMergedMsgRequest request) {
      // Blocking GetMergedMsg call returning the response message.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetMergedMsgMethod(), getCallOptions(), request);
    }

    public CreateLongMsgResponse createLongMsg(CreateLongMsgRequest request) {
      // Waits on the current thread for CreateLongMsg to finish.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateLongMsgMethod(), getCallOptions(), request);
    }

    public GetLongMsgResponse getLongMsg(GetLongMsgRequest request) {
      // Blocking GetLongMsg; errors are thrown instead of returned.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetLongMsgMethod(), getCallOptions(), request);
    }

    public CreateGroupChatResponse createGroupChat(CreateGroupChatRequest request) {
      // Waits for CreateGroupChatResponse. An UNIMPLEMENTED reply from a default server handler is
      // thrown here.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateGroupChatMethod(), getCallOptions(), request);
    }

    public UpdateGroupChatInfoResponse updateGroupChatInfo(UpdateGroupChatInfoRequest request) {
      // Blocking UpdateGroupChatInfo call.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateGroupChatInfoMethod(), getCallOptions(), request);
    }

    public UpdateGroupSettingResponse updateGroupSetting(UpdateGroupSettingRequest request) {
      // Waits for UpdateGroupSetting to complete and returns its response.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateGroupSettingMethod(), getCallOptions(), request);
    }

    public GetGroupChatDetailResponse getGroupChatDetail(GetGroupChatDetailRequest request) {
      // Blocking GetGroupChatDetail using this stub's channel and options.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetGroupChatDetailMethod(), getCallOptions(), request);
    }

    public GetPublicGroupChatInfoByCodeResponse getPublicGroupChatInfoByCode(GetPublicGroupChatInfoByCodeRequest request) {
      // Waits for GetPublicGroupChatInfoByCodeResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetPublicGroupChatInfoByCodeMethod(), getCallOptions(), request);
    }

    public DissolveGroupChatResponse dissolveGroupChat(DissolveGroupChatRequest request) {
      // Blocking DissolveGroupChat; failures are thrown on the caller's thread.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getDissolveGroupChatMethod(), getCallOptions(), request);
    }

    public GetMyJoinedGroupChatsResponse getMyJoinedGroupChats(GetMyJoinedGroupChatsRequest request) {
      // Waits for GetMyJoinedGroupChats to return.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetMyJoinedGroupChatsMethod(), getCallOptions(), request);
    }

    public TransferGroupChatOwnerResponse transferGroupChatOwner(TransferGroupChatOwnerRequest request) {
      // Blocking TransferGroupChatOwner call.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getTransferGroupChatOwnerMethod(), getCallOptions(), request);
    }

    public GetGroupChatNoticeResponse getGroupChatNotice(GetGroupChatNoticeRequest request) {
      // Waits for GetGroupChatNoticeResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetGroupChatNoticeMethod(), getCallOptions(), request);
    }

    public GetRecommendedWorldGroupChatsResponse getRecommendedWorldGroupChats(GetRecommendedWorldGroupChatsRequest request) {
      // Blocking GetRecommendedWorldGroupChats using the cached descriptor.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetRecommendedWorldGroupChatsMethod(), getCallOptions(), request);
    }

    public SearchWorldGroupChatsResponse searchWorldGroupChats(SearchWorldGroupChatsRequest request) {
      // Waits for SearchWorldGroupChats and returns the single response.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSearchWorldGroupChatsMethod(), getCallOptions(), request);
    }

    public InviteNewMembersToGroupChatResponse inviteNewMembersToGroupChat(InviteNewMembersToGroupChatRequest request) {
      // Blocking InviteNewMembersToGroupChat; any error status is thrown.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getInviteNewMembersToGroupChatMethod(), getCallOptions(), request);
    }

    public JoinGroupChatResponse joinGroupChat(JoinGroupChatRequest request) {
      // Waits for JoinGroupChatResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getJoinGroupChatMethod(), getCallOptions(), request);
    }

    public RemoveUsersFromGroupChatResponse removeUsersFromGroupChat(RemoveUsersFromGroupChatRequest request) {
      // Blocking RemoveUsersFromGroupChat call.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRemoveUsersFromGroupChatMethod(), getCallOptions(), request);
    }

    public QuitGroupChatResponse quitGroupChat(QuitGroupChatRequest request) {
      // Waits on the current thread for QuitGroupChat.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getQuitGroupChatMethod(), getCallOptions(), request);
    }

    public UpdateMyGroupChatMemberInfoResponse updateMyGroupChatMemberInfo(UpdateMyGroupChatMemberInfoRequest request) {
      // Blocking UpdateMyGroupChatMemberInfo, returning its response.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateMyGroupChatMemberInfoMethod(), getCallOptions(), request);
    }

    public GetGroupChatMemberJoinMethodResponse getGroupChatMemberJoinMethod(GetGroupChatMemberJoinMethodRequest request) {
      // Waits for GetGroupChatMemberJoinMethodResponse through the doubled-suffix descriptor
      // getter.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetGroupChatMemberJoinMethodMethod(), getCallOptions(), request);
    }

    public GetMySettingsForGroupChatResponse getMySettingsForGroupChat(GetMySettingsForGroupChatRequest request) {
      // Blocking GetMySettingsForGroupChat call.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetMySettingsForGroupChatMethod(), getCallOptions(), request);
    }

    public GetGroupChatMembersResponse getGroupChatMembers(GetGroupChatMembersRequest request) {
      // Waits for GetGroupChatMembersResponse, the list result.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetGroupChatMembersMethod(), getCallOptions(), request);
    }

    public GetMyGroupChatInvitationCodeResponse getMyGroupChatInvitationCode(GetMyGroupChatInvitationCodeRequest request) {
      // Blocking GetMyGroupChatInvitationCode.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetMyGroupChatInvitationCodeMethod(), getCallOptions(), request);
    }

    public RefreshMyGroupChatInvitationCodeResponse refreshMyGroupChatInvitationCode(RefreshMyGroupChatInvitationCodeRequest request) {
      // Waits for RefreshMyGroupChatInvitationCode to complete.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRefreshMyGroupChatInvitationCodeMethod(), getCallOptions(), request);
    }

    public AddAdminsToGroupChatResponse addAdminsToGroupChat(AddAdminsToGroupChatRequest request) {
      // Blocking AddAdminsToGroupChat; errors are thrown to the caller.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getAddAdminsToGroupChatMethod(), getCallOptions(), request);
    }

    public UnsetAdminOfGroupChatResponse unsetAdminOfGroupChat(UnsetAdminOfGroupChatRequest request) {
      // Waits for UnsetAdminOfGroupChatResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUnsetAdminOfGroupChatMethod(), getCallOptions(), request);
    }

    public GetGroupChatAdminsResponse getGroupChatAdmins(GetGroupChatAdminsRequest request) {
      // Blocking GetGroupChatAdmins call.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetGroupChatAdminsMethod(), getCallOptions(), request);
    }

    public CreateJoinGroupChatRequestResponse createJoinGroupChatRequest(CreateJoinGroupChatRequestRequest request) {
      // Waits for CreateJoinGroupChatRequestResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getCreateJoinGroupChatRequestMethod(), getCallOptions(), request);
    }

    public UpdateJoinGroupChatRequestResponse updateJoinGroupChatRequest(UpdateJoinGroupChatRequestRequest request) {
      // Blocking UpdateJoinGroupChatRequest call.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUpdateJoinGroupChatRequestMethod(), getCallOptions(), request);
    }

    public GetJoinGroupChatRequestsResponse getJoinGroupChatRequests(GetJoinGroupChatRequestsRequest request) {
      // Waits for GetJoinGroupChatRequestsResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetJoinGroupChatRequestsMethod(), getCallOptions(), request);
    }

    public RemoveUserFromGroupChatBlackListResponse removeUserFromGroupChatBlackList(RemoveUserFromGroupChatBlackListRequest request) {
      // Blocking RemoveUserFromGroupChatBlackList.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRemoveUserFromGroupChatBlackListMethod(), getCallOptions(), request);
    }

    public GetGroupChatBlackListResponse getGroupChatBlackList(GetGroupChatBlackListRequest request) {
      // Waits for GetGroupChatBlackListResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetGroupChatBlackListMethod(), getCallOptions(), request);
    }

    public SearchMyJoinedGroupChatsResponse searchMyJoinedGroupChats(SearchMyJoinedGroupChatsRequest request) {
      // Blocking SearchMyJoinedGroupChats call.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSearchMyJoinedGroupChatsMethod(), getCallOptions(), request);
    }

    public SearchGroupChatMembersResponse searchGroupChatMembers(SearchGroupChatMembersRequest request) {
      // Waits for SearchGroupChatMembersResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getSearchGroupChatMembersMethod(), getCallOptions(), request);
    }

    public GetGroupChatMemberResponse getGroupChatMember(GetGroupChatMemberRequest request) {
      // Blocking GetGroupChatMember, the singular member lookup.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetGroupChatMemberMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub: each method starts the call and returns a ListenableFuture that
   * completes with the response, or fails with the call's error status.
   */
  public static final class ChatServiceFutureStub extends AbstractFutureStub<ChatServiceFutureStub> {
    /**
     * Private: instances come from newFutureStub or build.
     */
    private ChatServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Produces a new future stub with the changed call options.
     */
    @Override
    protected ChatServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new ChatServiceFutureStub(channel, callOptions);
    }

    public ListenableFuture<MuteResponse> mute(
        MuteRequest request) {
      // futureUnaryCall sends the request and hands back a future at once. Cancelling that future
      // also cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getMuteMethod(), getCallOptions()), request);
    }

    public ListenableFuture<SendMsgResponse> sendMsg(
        SendMsgRequest request) {
      // Returns a future for SendMsgResponse; the caller attaches listeners or waits on it.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSendMsgMethod(), getCallOptions()), request);
    }

    public ListenableFuture<CreateMergedMsgResponse> createMergedMsg(
        CreateMergedMsgRequest request) {
      // Future for CreateMergedMsg, started on a new ClientCall.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateMergedMsgMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetMergedMsgResponse> getMergedMsg(
        GetMergedMsgRequest request) {
      // Future for GetMergedMsgResponse using this stub's options.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMergedMsgMethod(), getCallOptions()), request);
    }

    public ListenableFuture<CreateLongMsgResponse> createLongMsg(
        CreateLongMsgRequest request) {
      // Starts CreateLongMsg and returns its pending result.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateLongMsgMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetLongMsgResponse> getLongMsg(
        GetLongMsgRequest request) {
      // Future for GetLongMsgResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetLongMsgMethod(), getCallOptions()), request);
    }

    public ListenableFuture<CreateGroupChatResponse> createGroupChat(
        CreateGroupChatRequest request) {
      // Future for CreateGroupChat; an error status makes the future fail instead of completing
      // with a value.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<UpdateGroupChatInfoResponse> updateGroupChatInfo(
        UpdateGroupChatInfoRequest request) {
      // Starts UpdateGroupChatInfo and returns the future.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateGroupChatInfoMethod(), getCallOptions()), request);
    }

    public ListenableFuture<UpdateGroupSettingResponse> updateGroupSetting(
        UpdateGroupSettingRequest request) {
      // Future for UpdateGroupSettingResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateGroupSettingMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetGroupChatDetailResponse> getGroupChatDetail(
        GetGroupChatDetailRequest request) {
      // Future for GetGroupChatDetail on this stub's channel.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGroupChatDetailMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetPublicGroupChatInfoByCodeResponse> getPublicGroupChatInfoByCode(
        GetPublicGroupChatInfoByCodeRequest request) {
      // Starts GetPublicGroupChatInfoByCode and returns immediately.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPublicGroupChatInfoByCodeMethod(), getCallOptions()), request);
    }

    public ListenableFuture<DissolveGroupChatResponse> dissolveGroupChat(
        DissolveGroupChatRequest request) {
      // Future for DissolveGroupChatResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getDissolveGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetMyJoinedGroupChatsResponse> getMyJoinedGroupChats(
        GetMyJoinedGroupChatsRequest request) {
      // Future for GetMyJoinedGroupChats using the cached descriptor.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyJoinedGroupChatsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<TransferGroupChatOwnerResponse> transferGroupChatOwner(
        TransferGroupChatOwnerRequest request) {
      // Starts TransferGroupChatOwner and returns its future.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getTransferGroupChatOwnerMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetGroupChatNoticeResponse> getGroupChatNotice(
        GetGroupChatNoticeRequest request) {
      // Future for GetGroupChatNoticeResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGroupChatNoticeMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetRecommendedWorldGroupChatsResponse> getRecommendedWorldGroupChats(
        GetRecommendedWorldGroupChatsRequest request) {
      // Future for GetRecommendedWorldGroupChats.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetRecommendedWorldGroupChatsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<SearchWorldGroupChatsResponse> searchWorldGroupChats(
        SearchWorldGroupChatsRequest request) {
      // Starts SearchWorldGroupChats and returns the pending result.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchWorldGroupChatsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<InviteNewMembersToGroupChatResponse> inviteNewMembersToGroupChat(
        InviteNewMembersToGroupChatRequest request) {
      // Future for InviteNewMembersToGroupChatResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getInviteNewMembersToGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<JoinGroupChatResponse> joinGroupChat(
        JoinGroupChatRequest request) {
      // Future for JoinGroupChat on a new call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getJoinGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<RemoveUsersFromGroupChatResponse> removeUsersFromGroupChat(
        RemoveUsersFromGroupChatRequest request) {
      // Starts RemoveUsersFromGroupChat and returns its future.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getRemoveUsersFromGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<QuitGroupChatResponse> quitGroupChat(
        QuitGroupChatRequest request) {
      // Future for QuitGroupChatResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getQuitGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<UpdateMyGroupChatMemberInfoResponse> updateMyGroupChatMemberInfo(
        UpdateMyGroupChatMemberInfoRequest request) {
      // Future for UpdateMyGroupChatMemberInfo.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateMyGroupChatMemberInfoMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetGroupChatMemberJoinMethodResponse> getGroupChatMemberJoinMethod(
        GetGroupChatMemberJoinMethodRequest request) {
      // Future for GetGroupChatMemberJoinMethod through the doubled-suffix descriptor getter.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGroupChatMemberJoinMethodMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetMySettingsForGroupChatResponse> getMySettingsForGroupChat(
        GetMySettingsForGroupChatRequest request) {
      // Starts GetMySettingsForGroupChat and returns immediately.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMySettingsForGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetGroupChatMembersResponse> getGroupChatMembers(
        GetGroupChatMembersRequest request) {
      // Future for GetGroupChatMembersResponse, the list call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGroupChatMembersMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetMyGroupChatInvitationCodeResponse> getMyGroupChatInvitationCode(
        GetMyGroupChatInvitationCodeRequest request) {
      // Future for GetMyGroupChatInvitationCode.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetMyGroupChatInvitationCodeMethod(), getCallOptions()), request);
    }

    public ListenableFuture<RefreshMyGroupChatInvitationCodeResponse> refreshMyGroupChatInvitationCode(
        RefreshMyGroupChatInvitationCodeRequest request) {
      // Starts RefreshMyGroupChatInvitationCode and returns its future.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getRefreshMyGroupChatInvitationCodeMethod(), getCallOptions()), request);
    }

    public ListenableFuture<AddAdminsToGroupChatResponse> addAdminsToGroupChat(
        AddAdminsToGroupChatRequest request) {
      // Future for AddAdminsToGroupChatResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getAddAdminsToGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<UnsetAdminOfGroupChatResponse> unsetAdminOfGroupChat(
        UnsetAdminOfGroupChatRequest request) {
      // Future for UnsetAdminOfGroupChat using this stub's options.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUnsetAdminOfGroupChatMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetGroupChatAdminsResponse> getGroupChatAdmins(
        GetGroupChatAdminsRequest request) {
      // Future for GetGroupChatAdminsResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGroupChatAdminsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<CreateJoinGroupChatRequestResponse> createJoinGroupChatRequest(
        CreateJoinGroupChatRequestRequest request) {
      // Starts CreateJoinGroupChatRequest and returns the pending result.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getCreateJoinGroupChatRequestMethod(), getCallOptions()), request);
    }

    public ListenableFuture<UpdateJoinGroupChatRequestResponse> updateJoinGroupChatRequest(
        UpdateJoinGroupChatRequestRequest request) {
      // Future for UpdateJoinGroupChatRequestResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getUpdateJoinGroupChatRequestMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetJoinGroupChatRequestsResponse> getJoinGroupChatRequests(
        GetJoinGroupChatRequestsRequest request) {
      // Future for GetJoinGroupChatRequests.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetJoinGroupChatRequestsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<RemoveUserFromGroupChatBlackListResponse> removeUserFromGroupChatBlackList(
        RemoveUserFromGroupChatBlackListRequest request) {
      // Starts RemoveUserFromGroupChatBlackList and returns its future.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getRemoveUserFromGroupChatBlackListMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetGroupChatBlackListResponse> getGroupChatBlackList(
        GetGroupChatBlackListRequest request) {
      // Future for GetGroupChatBlackListResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGroupChatBlackListMethod(), getCallOptions()), request);
    }

    public ListenableFuture<SearchMyJoinedGroupChatsResponse> searchMyJoinedGroupChats(
        SearchMyJoinedGroupChatsRequest request) {
      // Future for SearchMyJoinedGroupChats.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchMyJoinedGroupChatsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<SearchGroupChatMembersResponse> searchGroupChatMembers(
        SearchGroupChatMembersRequest request) {
      // Future for SearchGroupChatMembersResponse.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getSearchGroupChatMembersMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetGroupChatMemberResponse> getGroupChatMember(
        GetGroupChatMemberRequest request) {
      // Future for GetGroupChatMember, the singular lookup.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetGroupChatMemberMethod(), getCallOptions()), request);
    }
  }

  /**
   * The IDs run from 0 to 37 without gaps, in the same order as getServiceDescriptor. Each value
   * is used twice, once in bindService and once in the invoke switch, so the two uses must name
   * the same RPC. Adding an RPC means a new unused number in both places.
   */
  private static final int METHODID_MUTE = 0;
  private static final int METHODID_SEND_MSG = 1;
  private static final int METHODID_CREATE_MERGED_MSG = 2;
  private static final int METHODID_GET_MERGED_MSG = 3;
  private static final int METHODID_CREATE_LONG_MSG = 4;
  private static final int METHODID_GET_LONG_MSG = 5;
  private static final int METHODID_CREATE_GROUP_CHAT = 6;
  private static final int METHODID_UPDATE_GROUP_CHAT_INFO = 7;
  private static final int METHODID_UPDATE_GROUP_SETTING = 8;
  private static final int METHODID_GET_GROUP_CHAT_DETAIL = 9;
  /**
   * ID 10 connects the GetPublicGroupChatInfoByCode registration in bindService to its switch
   * case.
   */
  private static final int METHODID_GET_PUBLIC_GROUP_CHAT_INFO_BY_CODE = 10;
  private static final int METHODID_DISSOLVE_GROUP_CHAT = 11;
  private static final int METHODID_GET_MY_JOINED_GROUP_CHATS = 12;
  private static final int METHODID_TRANSFER_GROUP_CHAT_OWNER = 13;
  private static final int METHODID_GET_GROUP_CHAT_NOTICE = 14;
  private static final int METHODID_GET_RECOMMENDED_WORLD_GROUP_CHATS = 15;
  private static final int METHODID_SEARCH_WORLD_GROUP_CHATS = 16;
  private static final int METHODID_INVITE_NEW_MEMBERS_TO_GROUP_CHAT = 17;
  private static final int METHODID_JOIN_GROUP_CHAT = 18;
  private static final int METHODID_REMOVE_USERS_FROM_GROUP_CHAT = 19;
  private static final int METHODID_QUIT_GROUP_CHAT = 20;
  private static final int METHODID_UPDATE_MY_GROUP_CHAT_MEMBER_INFO = 21;
  /**
   * ID 22 belongs to GetGroupChatMemberJoinMethod, whose descriptor getter has the doubled
   * "Method" suffix.
   */
  private static final int METHODID_GET_GROUP_CHAT_MEMBER_JOIN_METHOD = 22;
  private static final int METHODID_GET_MY_SETTINGS_FOR_GROUP_CHAT = 23;
  private static final int METHODID_GET_GROUP_CHAT_MEMBERS = 24;
  private static final int METHODID_GET_MY_GROUP_CHAT_INVITATION_CODE = 25;
  private static final int METHODID_REFRESH_MY_GROUP_CHAT_INVITATION_CODE = 26;
  private static final int METHODID_ADD_ADMINS_TO_GROUP_CHAT = 27;
  private static final int METHODID_UNSET_ADMIN_OF_GROUP_CHAT = 28;
  private static final int METHODID_GET_GROUP_CHAT_ADMINS = 29;
  /**
   * IDs 30 and 31 are for the two RPCs whose names end in "Request", so their message types double
   * that word.
   */
  private static final int METHODID_CREATE_JOIN_GROUP_CHAT_REQUEST = 30;
  private static final int METHODID_UPDATE_JOIN_GROUP_CHAT_REQUEST = 31;
  private static final int METHODID_GET_JOIN_GROUP_CHAT_REQUESTS = 32;
  private static final int METHODID_REMOVE_USER_FROM_GROUP_CHAT_BLACK_LIST = 33;
  private static final int METHODID_GET_GROUP_CHAT_BLACK_LIST = 34;
  private static final int METHODID_SEARCH_MY_JOINED_GROUP_CHATS = 35;
  private static final int METHODID_SEARCH_GROUP_CHAT_MEMBERS = 36;
  /**
   * The last ID, 37. Any methodId above it, or below 0, falls through to the default branch of
   * invoke.
   */
  private static final int METHODID_GET_GROUP_CHAT_MEMBER = 37;

  /**
   * One instance is created per RPC in bindService, each holding the service implementation and
   * the ID of the RPC it serves. All four handler interfaces are implemented, but asyncUnaryCall
   * in bindService only uses the unary invoke.
   */
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The object passed to bindService. Every RPC's handler points back to this same
     * implementation.
     */
    private final ChatServiceImplBase serviceImpl;
    /**
     * Selects the switch case in invoke. It is fixed at construction and never changes.
     */
    private final int methodId;

    /**
     * Package-private and called only from bindService, with one of the METHODID constants.
     */
    MethodHandlers(ChatServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point: it casts the untyped request and observer to the RPC's concrete types,
     * then calls the matching ChatServiceImplBase method. The casts hold because bindService pairs
     * each ID with the descriptor whose marshaller produces that request type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // A constant switch on the stored ID picks exactly one handler per call.
      switch (methodId) {
        // ID 0: a MuteRequest goes to mute, which replies UNIMPLEMENTED unless overridden.
        case METHODID_MUTE:
          serviceImpl.mute((MuteRequest) request,
              (StreamObserver<MuteResponse>) responseObserver);
          // Each case ends with break, so exactly one handler runs per call.
          break;
        // ID 1 routes to sendMsg; the observer cast matches SendMsgResponse.
        case METHODID_SEND_MSG:
          serviceImpl.sendMsg((SendMsgRequest) request,
              (StreamObserver<SendMsgResponse>) responseObserver);
          break;
        // ID 2 routes to createMergedMsg.
        case METHODID_CREATE_MERGED_MSG:
          serviceImpl.createMergedMsg((CreateMergedMsgRequest) request,
              (StreamObserver<CreateMergedMsgResponse>) responseObserver);
          break;
        // ID 3 routes to getMergedMsg.
        case METHODID_GET_MERGED_MSG:
          serviceImpl.getMergedMsg((GetMergedMsgRequest) request,
              (StreamObserver<GetMergedMsgResponse>) responseObserver);
          break;
        // ID 4 routes to createLongMsg.
        case METHODID_CREATE_LONG_MSG:
          serviceImpl.createLongMsg((CreateLongMsgRequest) request,
              (StreamObserver<CreateLongMsgResponse>) responseObserver);
          break;
        // ID 5 routes to getLongMsg.
        case METHODID_GET_LONG_MSG:
          serviceImpl.getLongMsg((GetLongMsgRequest) request,
              (StreamObserver<GetLongMsgResponse>) responseObserver);
          break;
        // ID 6 routes to createGroupChat.
        case METHODID_CREATE_GROUP_CHAT:
          serviceImpl.createGroupChat((CreateGroupChatRequest) request,
              (StreamObserver<CreateGroupChatResponse>) responseObserver);
          break;
        // ID 7 routes to updateGroupChatInfo.
        case METHODID_UPDATE_GROUP_CHAT_INFO:
          serviceImpl.updateGroupChatInfo((UpdateGroupChatInfoRequest) request,
              (StreamObserver<UpdateGroupChatInfoResponse>) responseObserver);
          break;
        // ID 8 routes to updateGroupSetting.
        case METHODID_UPDATE_GROUP_SETTING:
          serviceImpl.updateGroupSetting((UpdateGroupSettingRequest) request,
              (StreamObserver<UpdateGroupSettingResponse>) responseObserver);
          break;
        // ID 9 routes to getGroupChatDetail.
        case METHODID_GET_GROUP_CHAT_DETAIL:
          serviceImpl.getGroupChatDetail((GetGroupChatDetailRequest) request,
              (StreamObserver<GetGroupChatDetailResponse>) responseObserver);
          break;
        // ID 10 routes to getPublicGroupChatInfoByCode.
        case METHODID_GET_PUBLIC_GROUP_CHAT_INFO_BY_CODE:
          serviceImpl.getPublicGroupChatInfoByCode((GetPublicGroupChatInfoByCodeRequest) request,
              (StreamObserver<GetPublicGroupChatInfoByCodeResponse>) responseObserver);
          break;
        // ID 11 routes to dissolveGroupChat.
        case METHODID_DISSOLVE_GROUP_CHAT:
          serviceImpl.dissolveGroupChat((DissolveGroupChatRequest) request,
              (StreamObserver<DissolveGroupChatResponse>) responseObserver);
          break;
        // ID 12 routes to getMyJoinedGroupChats.
        case METHODID_GET_MY_JOINED_GROUP_CHATS:
          serviceImpl.getMyJoinedGroupChats((GetMyJoinedGroupChatsRequest) request,
              (StreamObserver<GetMyJoinedGroupChatsResponse>) responseObserver);
          break;
        // ID 13 routes to transferGroupChatOwner.
        case METHODID_TRANSFER_GROUP_CHAT_OWNER:
          serviceImpl.transferGroupChatOwner((TransferGroupChatOwnerRequest) request,
              (StreamObserver<TransferGroupChatOwnerResponse>) responseObserver);
          break;
        // ID 14 routes to getGroupChatNotice.
        case METHODID_GET_GROUP_CHAT_NOTICE:
          serviceImpl.getGroupChatNotice((GetGroupChatNoticeRequest) request,
              (StreamObserver<GetGroupChatNoticeResponse>) responseObserver);
          break;
        // ID 15 routes to getRecommendedWorldGroupChats.
        case METHODID_GET_RECOMMENDED_WORLD_GROUP_CHATS:
          serviceImpl.getRecommendedWorldGroupChats((GetRecommendedWorldGroupChatsRequest) request,
              (StreamObserver<GetRecommendedWorldGroupChatsResponse>) responseObserver);
          break;
        // ID 16 routes to searchWorldGroupChats.
        case METHODID_SEARCH_WORLD_GROUP_CHATS:
          serviceImpl.searchWorldGroupChats((SearchWorldGroupChatsRequest) request,
              (StreamObserver<SearchWorldGroupChatsResponse>) responseObserver);
          break;
        // ID 17 routes to inviteNewMembersToGroupChat.
        case METHODID_INVITE_NEW_MEMBERS_TO_GROUP_CHAT:
          serviceImpl.inviteNewMembersToGroupChat((InviteNewMembersToGroupChatRequest) request,
              (StreamObserver<InviteNewMembersToGroupChatResponse>) responseObserver);
          break;
        // ID 18 routes to joinGroupChat.
        case METHODID_JOIN_GROUP_CHAT:
          serviceImpl.joinGroupChat((JoinGroupChatRequest) request,
              (StreamObserver<JoinGroupChatResponse>) responseObserver);
          break;
        // ID 19 routes to removeUsersFromGroupChat.
        case METHODID_REMOVE_USERS_FROM_GROUP_CHAT:
          serviceImpl.removeUsersFromGroupChat((RemoveUsersFromGroupChatRequest) request,
              (StreamObserver<RemoveUsersFromGroupChatResponse>) responseObserver);
          break;
        // ID 20 routes to quitGroupChat.
        case METHODID_QUIT_GROUP_CHAT:
          serviceImpl.quitGroupChat((QuitGroupChatRequest) request,
              (StreamObserver<QuitGroupChatResponse>) responseObserver);
          break;
        // ID 21 routes to updateMyGroupChatMemberInfo.
        case METHODID_UPDATE_MY_GROUP_CHAT_MEMBER_INFO:
          serviceImpl.updateMyGroupChatMemberInfo((UpdateMyGroupChatMemberInfoRequest) request,
              (StreamObserver<UpdateMyGroupChatMemberInfoResponse>) responseObserver);
          break;
        // ID 22 routes to getGroupChatMemberJoinMethod.
        case METHODID_GET_GROUP_CHAT_MEMBER_JOIN_METHOD:
          serviceImpl.getGroupChatMemberJoinMethod((GetGroupChatMemberJoinMethodRequest) request,
              (StreamObserver<GetGroupChatMemberJoinMethodResponse>) responseObserver);
          break;
        // ID 23 routes to getMySettingsForGroupChat.
        case METHODID_GET_MY_SETTINGS_FOR_GROUP_CHAT:
          serviceImpl.getMySettingsForGroupChat((GetMySettingsForGroupChatRequest) request,
              (StreamObserver<GetMySettingsForGroupChatResponse>) responseObserver);
          break;
        // ID 24 routes to getGroupChatMembers, the list RPC.
        case METHODID_GET_GROUP_CHAT_MEMBERS:
          serviceImpl.getGroupChatMembers((GetGroupChatMembersRequest) request,
              (StreamObserver<GetGroupChatMembersResponse>) responseObserver);
          break;
        // ID 25 routes to getMyGroupChatInvitationCode.
        case METHODID_GET_MY_GROUP_CHAT_INVITATION_CODE:
          serviceImpl.getMyGroupChatInvitationCode((GetMyGroupChatInvitationCodeRequest) request,
              (StreamObserver<GetMyGroupChatInvitationCodeResponse>) responseObserver);
          break;
        // ID 26 routes to refreshMyGroupChatInvitationCode.
        case METHODID_REFRESH_MY_GROUP_CHAT_INVITATION_CODE:
          serviceImpl.refreshMyGroupChatInvitationCode((RefreshMyGroupChatInvitationCodeRequest) request,
              (StreamObserver<RefreshMyGroupChatInvitationCodeResponse>) responseObserver);
          break;
        // ID 27 routes to addAdminsToGroupChat.
        case METHODID_ADD_ADMINS_TO_GROUP_CHAT:
          serviceImpl.addAdminsToGroupChat((AddAdminsToGroupChatRequest) request,
              (StreamObserver<AddAdminsToGroupChatResponse>) responseObserver);
          break;
        // ID 28 routes to unsetAdminOfGroupChat.
        case METHODID_UNSET_ADMIN_OF_GROUP_CHAT:
          serviceImpl.unsetAdminOfGroupChat((UnsetAdminOfGroupChatRequest) request,
              (StreamObserver<UnsetAdminOfGroupChatResponse>) responseObserver);
          break;
        // ID 29 routes to getGroupChatAdmins.
        case METHODID_GET_GROUP_CHAT_ADMINS:
          serviceImpl.getGroupChatAdmins((GetGroupChatAdminsRequest) request,
              (StreamObserver<GetGroupChatAdminsResponse>) responseObserver);
          break;
        // ID 30 routes to createJoinGroupChatRequest.
        case METHODID_CREATE_JOIN_GROUP_CHAT_REQUEST:
          serviceImpl.createJoinGroupChatRequest((CreateJoinGroupChatRequestRequest) request,
              (StreamObserver<CreateJoinGroupChatRequestResponse>) responseObserver);
          break;
        // ID 31 routes to updateJoinGroupChatRequest.
        case METHODID_UPDATE_JOIN_GROUP_CHAT_REQUEST:
          serviceImpl.updateJoinGroupChatRequest((UpdateJoinGroupChatRequestRequest) request,
              (StreamObserver<UpdateJoinGroupChatRequestResponse>) responseObserver);
          break;
        // ID 32 routes to getJoinGroupChatRequests.
        case METHODID_GET_JOIN_GROUP_CHAT_REQUESTS:
          serviceImpl.getJoinGroupChatRequests((GetJoinGroupChatRequestsRequest) request,
              (StreamObserver<GetJoinGroupChatRequestsResponse>) responseObserver);
          break;
        // ID 33 routes to removeUserFromGroupChatBlackList.
        case METHODID_REMOVE_USER_FROM_GROUP_CHAT_BLACK_LIST:
          serviceImpl.removeUserFromGroupChatBlackList((RemoveUserFromGroupChatBlackListRequest) request,
              (StreamObserver<RemoveUserFromGroupChatBlackListResponse>) responseObserver);
          break;
        // ID 34 routes to getGroupChatBlackList.
        case METHODID_GET_GROUP_CHAT_BLACK_LIST:
          serviceImpl.getGroupChatBlackList((GetGroupChatBlackListRequest) request,
              (StreamObserver<GetGroupChatBlackListResponse>) responseObserver);
          break;
        // ID 35 routes to searchMyJoinedGroupChats.
        case METHODID_SEARCH_MY_JOINED_GROUP_CHATS:
          serviceImpl.searchMyJoinedGroupChats((SearchMyJoinedGroupChatsRequest) request,
              (StreamObserver<SearchMyJoinedGroupChatsResponse>) responseObserver);
          break;
        // ID 36 routes to searchGroupChatMembers.
        case METHODID_SEARCH_GROUP_CHAT_MEMBERS:
          serviceImpl.searchGroupChatMembers((SearchGroupChatMembersRequest) request,
              (StreamObserver<SearchGroupChatMembersResponse>) responseObserver);
          break;
        // ID 37 routes to getGroupChatMember, the singular lookup.
        case METHODID_GET_GROUP_CHAT_MEMBER:
          serviceImpl.getGroupChatMember((GetGroupChatMemberRequest) request,
              (StreamObserver<GetGroupChatMemberResponse>) responseObserver);
          break;
        // Reached only for an ID outside 0 to 37. bindService passes only the listed constants, so
        // this branch marks an impossible state.
        default:
          // AssertionError is an Error, not an Exception, so a handler that catches exceptions
          // will not hide it.
          throw new AssertionError();
      }
    }

    // All methods are unary; there are no streaming handlers.
    @Override
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      // asyncUnaryCall never calls this overload. It would run only if a handler were registered
      // as a streaming call, which bindService does not do.
      throw new AssertionError();
    }
  }

  /**
   * Lazily built service descriptor, guarded by the same class monitor as the method descriptors.
   * It is volatile so the unlocked read below sees a complete object.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  /**
   * Returns the shared ServiceDescriptor. bindService passes it to
   * ServerServiceDefinition.builder, and callers can also use it to list the service's methods.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the value that is checked is the one
    // returned.
    ServiceDescriptor result = serviceDescriptor;
    // Fast path: after the first build, the lock is skipped.
    if (result == null) {
      // Holding the class monitor here while calling the descriptor getters is allowed because
      // those getters lock the same monitor reentrantly.
      synchronized (ChatServiceGrpc.class) {
        // Read again under the lock in case another thread finished the build while this one
        // waited.
        result = serviceDescriptor;
        // Only the first thread to get the lock builds the descriptor; later ones take the value
        // stored here.
        if (result == null) {
          // Adds every method descriptor in METHODID order, 0 through 37, under SERVICE_NAME. Any
          // RPC added to bindService must also be added here, and the reverse.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getMuteMethod())
              .addMethod(getSendMsgMethod())
              .addMethod(getCreateMergedMsgMethod())
              .addMethod(getGetMergedMsgMethod())
              .addMethod(getCreateLongMsgMethod())
              .addMethod(getGetLongMsgMethod())
              .addMethod(getCreateGroupChatMethod())
              .addMethod(getUpdateGroupChatInfoMethod())
              .addMethod(getUpdateGroupSettingMethod())
              .addMethod(getGetGroupChatDetailMethod())
              .addMethod(getGetPublicGroupChatInfoByCodeMethod())
              .addMethod(getDissolveGroupChatMethod())
              .addMethod(getGetMyJoinedGroupChatsMethod())
              .addMethod(getTransferGroupChatOwnerMethod())
              .addMethod(getGetGroupChatNoticeMethod())
              .addMethod(getGetRecommendedWorldGroupChatsMethod())
              .addMethod(getSearchWorldGroupChatsMethod())
              .addMethod(getInviteNewMembersToGroupChatMethod())
              .addMethod(getJoinGroupChatMethod())
              .addMethod(getRemoveUsersFromGroupChatMethod())
              .addMethod(getQuitGroupChatMethod())
              .addMethod(getUpdateMyGroupChatMemberInfoMethod())
              .addMethod(getGetGroupChatMemberJoinMethodMethod())
              .addMethod(getGetMySettingsForGroupChatMethod())
              .addMethod(getGetGroupChatMembersMethod())
              .addMethod(getGetMyGroupChatInvitationCodeMethod())
              .addMethod(getRefreshMyGroupChatInvitationCodeMethod())
              .addMethod(getAddAdminsToGroupChatMethod())
              .addMethod(getUnsetAdminOfGroupChatMethod())
              .addMethod(getGetGroupChatAdminsMethod())
              .addMethod(getCreateJoinGroupChatRequestMethod())
              .addMethod(getUpdateJoinGroupChatRequestMethod())
              .addMethod(getGetJoinGroupChatRequestsMethod())
              .addMethod(getRemoveUserFromGroupChatBlackListMethod())
              .addMethod(getGetGroupChatBlackListMethod())
              .addMethod(getSearchMyJoinedGroupChatsMethod())
              .addMethod(getSearchGroupChatMembersMethod())
              .addMethod(getGetGroupChatMemberMethod())
              .build();
        }
      }
    }
    // Not null on any path, since the locked block fills the result whenever the fast path found
    // none.
    return result;
  }
}
