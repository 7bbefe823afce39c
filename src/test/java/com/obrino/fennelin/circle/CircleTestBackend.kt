package com.obrino.fennelin.circle

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.mvp.BaseMvpView
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.obrino.fennelin.NetWorkConfig
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.login.PictureBean
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.netmodule.model.login.SchoolBean
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import com.obrino.fennelin.room.RoomTestBackend.asUser
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewAccountRequest
import fennelin.api.circle.v1.CreateNewPostRequest
import fennelin.api.circle.v1.GetCircleAccountRequest
import fennelin.api.circle.v1.UnlockCircleRequest
import fennelin.server.LocalBackend
import io.grpc.okhttp.OkHttpChannelBuilder
import org.robolectric.Robolectric
import android.app.Activity
import android.content.Intent
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.im.screen.ImSession
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket

/**
 * The circle tests' side of the local backend: accounts signed up through the backend's own calls
 * (RoomTestBackend), each given a circle account that is unlocked, and the app's settings store
 * holding the signed-in user as the login and circle-account screens leave it.
 */
object CircleTestBackend {
    class Member(val token: String, val id: String, val circleUserId: String, val name: String)

    fun start() = RoomTestBackend.start()

    /** A user with an unlocked circle account named [name]. */
    fun member(name: String): Member {
        val user = RoomTestBackend.signUp()
        return circle(user.token) {
            it.createNewAccount(CreateNewAccountRequest.newBuilder().setName(name).build())
            it.unlockCircle(UnlockCircleRequest.getDefaultInstance())
            Member(user.token, user.id, it.getCircleAccount(GetCircleAccountRequest.getDefaultInstance()).user.circleUserId, name)
        }
    }

    /** The app's next calls are made as [member], with its login and circle account stored. */
    fun actAs(member: Member) {
        // What App.onCreate sets up before any screen: the utilities' context, the settings store and
        // the explore feed's impression tracer.
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        KVCacheManager.initMMKV(app)
        NetConstants.APP = app
        ExploreTracer.init()
        RoomTestBackend.actAs(RoomTestBackend.User(member.token, member.id))
        KVCacheManager.saveLoginResult(NewLoginResultModel(member.name, "", "", "", member.id, member.token))
        val user = circle(member.token) { it.getCircleAccount(GetCircleAccountRequest.getDefaultInstance()).user }
        KVCacheManager.saveCircleAccountInfo(
            PublicCircleUserModel(
                user.registerStatus, user.accountStatus, user.circleUserId, user.loopUserId, user.email,
                PictureBean(user.profilePicture.id, user.profilePicture.originalWidth, user.profilePicture.originalHeight),
                user.name, SchoolBean(user.school.schoolId, user.school.schoolName),
                user.circleUnlockRank, user.gender, user.userBio, user.userName
            )
        )
    }

    /** A text post by [author], made directly on the backend; its id. */
    fun post(author: Member, title: String, content: String = "$title text"): String = circle(author.token) {
        it.createNewPost(CreateNewPostRequest.newBuilder().setTitle(title).setContent(content).build()).post.postId
    }

    fun <T> circle(token: String, call: (CircleServiceGrpc.CircleServiceBlockingStub) -> T): T {
        val channel = OkHttpChannelBuilder.forAddress("127.0.0.1", LocalBackend.grpcPort()).usePlaintext().build()
        try {
            return call(CircleServiceGrpc.newBlockingStub(channel).asUser(token))
        } finally {
            channel.shutdownNow()
        }
    }

    /** The main screen as the launcher opens it, with what App.onCreate sets up for it (the IM session). */
    fun main(): ActivityController<MainActivity> {
        ImSession.start()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The screen of class [A] that [from] started last. */
    inline fun <reified A : Activity> started(from: Activity): Intent = await("${A::class.java.simpleName} started") {
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == A::class.java.name }
    }

    /** A resumed screen, as the context and lifecycle the presenters bind their calls to. */
    fun screen(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    fun loading(screen: FragmentActivity): LoadingPopupView = XPopup.Builder(screen).asLoading()

    /**
     * Runs the main looper until [get] gives a value, its clock kept in step with the real one, so
     * what the screens post for later (a refresh after its animation) comes in its time.
     */
    fun <T> await(what: String, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}

/** A screen of the circle played by a recording view: the errors it is shown are kept. */
internal abstract class RecordingScreen(val activity: FragmentActivity) : BaseMvpView {
    val errors = mutableListOf<String?>()
    override val lifecycleOwner: LifecycleOwner get() = activity
    override fun obtainContext(): Context = activity
    override fun showMessage(message: String) {}
    override fun showError(error: String?) { errors.add(error ?: "error") }
    override fun showError(stringResId: Int) { errors.add(stringResId.toString()) }
    override fun showMessage(stringResId: Int) {}
}
