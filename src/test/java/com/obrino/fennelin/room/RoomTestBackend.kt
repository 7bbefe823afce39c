package com.obrino.fennelin.room

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.obrino.fennelin.NetWorkConfig
import com.obrino.fennelin.netmodule.NetConstants
import fennelin.api.call.v1.CallServiceGrpc
import fennelin.api.room.v1.CreateRoomRequest
import fennelin.api.room.v1.JoinRoomRequest
import fennelin.api.room.v1.RoomServiceGrpc
import fennelin.api.room.v1.RoomType
import fennelin.api.user.v1.CheckAccountRequest
import fennelin.api.user.v1.GetMyUserInfoRequest
import fennelin.api.user.v1.Phone
import fennelin.api.user.v1.RegisterRequest
import fennelin.api.user.v1.SendVerificationCodeRequest
import fennelin.api.user.v1.UserServiceGrpc
import fennelin.server.LocalBackend
import fennelin.server.Store
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.okhttp.OkHttpChannelBuilder
import io.grpc.stub.AbstractStub
import io.grpc.stub.MetadataUtils
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger

/**
 * The local backend (stubs/server) for the rooms and calls tests: started once, the app pointed at
 * it through the system properties it reads, accounts signed up through the backend's own
 * sign-up calls, and the app's calls made as one of them by setting the token the app sends.
 */
object RoomTestBackend {
    class User(val token: String, val id: String)

    private val phones = AtomicInteger()

    /**
     * The app reads the backend's addresses once a sandbox (NetWorkConfig), possibly before this
     * runs: the backend is started where the app points. A test class in another sandbox (another
     * graphics mode) may have left the properties pointing at its own backend: a sandbox without
     * a backend of its own takes free ports.
     */
    fun start() {
        if (LocalBackend.grpcPort() > 0) return
        System.setProperty("fennelin.grpc.host", "127.0.0.1")
        System.setProperty("fennelin.grpc.port", ServerSocket(0).use { it.localPort }.toString())
        System.setProperty("fennelin.http.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        LocalBackend.start(NetWorkConfig.GRPC_PORT, URI(NetWorkConfig.HTTP_URL).port)
        System.setProperty("fennelin.grpc.port", LocalBackend.grpcPort().toString())
        System.setProperty("fennelin.http.url", "http://127.0.0.1:${LocalBackend.httpPort()}/")
    }

    /** The app's next calls are made as this user. */
    fun actAs(user: User) {
        NetConstants.TOKEN = user.token
    }

    fun <S : AbstractStub<S>> S.asUser(token: String): S {
        val headers = Metadata()
        headers.put(Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER), token)
        return withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers))
    }

    fun <T> withChannel(block: (ManagedChannel) -> T): T {
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", LocalBackend.grpcPort()).usePlaintext().build()
        try {
            return block(channel)
        } finally {
            channel.shutdownNow()
        }
    }

    fun signUp(): User = withChannel { channel ->
        val number = "7" + (5550000 + phones.incrementAndGet())
        val users = UserServiceGrpc.newBlockingStub(channel)
        val temp = users.asUser("").checkAccount(
            CheckAccountRequest.newBuilder()
                .setPhone(Phone.newBuilder().setCountryCode("1").setNumber(number).build()).build()
        ).tempToken
        users.asUser(temp).sendVerificationCode(
            SendVerificationCodeRequest.newBuilder().setRegisterRequest(RegisterRequest.getDefaultInstance()).build()
        )
        val code = Store.lastCode("+1 $number")
        val token = users.asUser(temp)
            .register(RegisterRequest.newBuilder().setVerificationCode(code).build()).credential.fennelinToken
        val id = users.asUser(token).getMyUserInfo(GetMyUserInfoRequest.getDefaultInstance()).info.profile.userId
        User(token, id)
    }

    /** A public voice room made by [owner], its moderator. */
    fun createRoom(owner: User, name: String): String = withChannel {
        RoomServiceGrpc.newBlockingStub(it).asUser(owner.token)
            .createRoom(CreateRoomRequest.newBuilder().setName(name).setType(RoomType.ROOM_TYPE_PUBLIC).build()).roomId
    }

    fun joinRoom(user: User, roomId: String) = withChannel {
        RoomServiceGrpc.newBlockingStub(it).asUser(user.token)
            .joinRoom(JoinRoomRequest.newBuilder().setRoomId(roomId).build())
    }

    fun <T> rooms(user: User, call: (RoomServiceGrpc.RoomServiceBlockingStub) -> T): T = withChannel {
        call(RoomServiceGrpc.newBlockingStub(it).asUser(user.token))
    }

    fun <T> calls(user: User, call: (CallServiceGrpc.CallServiceBlockingStub) -> T): T = withChannel {
        call(CallServiceGrpc.newBlockingStub(it).asUser(user.token))
    }

    /** Runs the main looper until [get] gives a value (the app's replies come back on it). */
    fun <T> await(what: String, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A lifecycle in its resumed state, as a screen's, for the presenters' subscriptions. */
    fun resumedLifecycle(): LifecycleOwner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }
}
