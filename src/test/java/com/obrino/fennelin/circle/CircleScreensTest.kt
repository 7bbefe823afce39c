/*
 * Drives the circle's screens under Robolectric against a local backend that is started once for
 * the whole class. Most tests first seed data with direct gRPC calls made under one member's token
 * (CircleTestBackend.circle). They then switch the app's stored login with actAs, open a screen,
 * tap its views and poll with await until the screen or the backend shows the expected state. A
 * screen started by a tap is read from the starting activity's shadow as an intent and then built
 * with open, so its extras come from the real caller. Several kinds of state live across tests:
 * the backend, App.instance, the settings store, the tap guards and the static
 * PublicCircleDetailActivity.commentTemp. Each test therefore sets whatever it relies on itself.
 */
package com.obrino.fennelin.circle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.CircleTestBackend.await
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.circle.ui.CirclePostGuideActivity
import com.obrino.fennelin.circle.ui.PictureAddTopicActivity
import fennelin.api.circle.v1.PictureTag
import com.google.protobuf.ByteString
import com.obrino.fennelin.circle.ui.CircleRecommendFollowActivity
import com.obrino.fennelin.room.RoomTestBackend
import com.obrino.fennelin.ui.circle.GMapActivity
import com.obrino.fennelin.ui.circle.LandmarkPostListActivity
import fennelin.api.circle.v1.CreateNewPostRequest
import fennelin.api.circle.v1.GetPostDetailRequest
import java.io.Serializable
import fennelin.api.circle.v1.AccountFollowStatusRequest
import fennelin.api.circle.v1.AccountDetail
import fennelin.api.circle.v1.CreateNewAccountRequest
import fennelin.api.circle.v1.GetCircleAccountRequest
import fennelin.api.circle.v1.RecommendedCircleUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obrino.fennelin.ui.circle.detail.CommentDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAdapter
import com.obrino.fennelin.ui.circle.detail.PostDetailCache
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.PostDetail
import com.obrino.fennelin.ui.fragment.circle.EditProfileActivity
import com.obrino.fennelin.ui.fragment.circle.PublicCircleEmailActivity
import android.widget.RadioGroup
import fennelin.api.circle.v1.GenderEnum
import com.obrino.fennelin.ui.fragment.circle.RegisterSuccessActivity
import com.obrino.fennelin.ui.fragment.circle.SetAccountActivity
import com.obrino.fennelin.ui.fragment.circle.ValidateEmailActivity
import com.obrino.fennelin.ui.fragment.circle.WelcomeActivity
import androidx.viewpager.widget.ViewPager
import com.fennelin.sdk.utils.KVCacheManager
import fennelin.api.circle.v1.GetCommentsRequest
import com.obrino.fennelin.ui.fragment.circle.CircleNotificationActivity
import com.obrino.fennelin.ui.fragment.circle.LikesListActivity
import fennelin.api.circle.v1.CreateNewCommentRequest
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.LikeTypeEnum
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.netease.nimlib.local.NimCore
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.obrino.fennelin.circle.ui.CircleJoinWaitListOrWaitingActivity
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.room.RoomTestBackend.asUser
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetMySchoolsRequest
import fennelin.api.circle.v1.GetUnreadNotificationCountsRequest
import fennelin.api.circle.v1.SendEmailOTPRequest
import fennelin.api.circle.v1.VerifyEmailOTPRequest
import java.time.Duration
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.circle.SendCircleModel
import com.obrino.fennelin.ui.activity.circle.CircleDetailActivity
import com.obrino.fennelin.ui.activity.circle.NotificationActivity
import com.obrino.fennelin.ui.activity.circle.NotificationLikeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import com.luck.picture.lib.tools.DoubleUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The circle's jobs through their screens against the local backend: the notification screens,
 * a comment's own page, the circle account's sign-up screens and profile editing, the post guide that ends in
 * following recommended people, a new tag for a picture, and a landmark's posts with its map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircleScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = CircleTestBackend.start()
    }

    /**
     * Runs before every test. The state it touches is static, so without it a test would see
     * whatever the previous test left behind.
     */
    @Before
    fun enteredThroughTheLauncher() {
        // Reading App.instance throws while it is unset, so a fresh App is made only then and an
        // existing one is kept. @Config runs the plain Application, so nothing else sets it.
        try { App.instance } catch (e: UninitializedPropertyAccessException) { App.instance = App() }
        // Set again on each test instead of relying on a value left by an earlier test.
        NimUIKit.REBOOT_ENTER = true
        // Clears the tap guards so the first tap of this test is not dropped because of a tap in
        // the previous one.
        newTap()
    }

    /** The screens ignore a tap (and a list refresh) within half a second of the one before: the next one is new. */
    /** Forgets the last tap of both tap guards (ClickUtils on the real clock, DoubleUtils on the test's clock). */
    private fun newTap() {
        // ClickUtils is passed as the receiver, so its field belongs to the object's instance.
        // Half of Long.MIN_VALUE keeps now minus last positive. With a clock near 1.7e12 ms the
        // gap is about 4.6e18, below Long.MAX_VALUE (about 9.2e18), whereas subtracting
        // Long.MIN_VALUE itself would wrap negative.
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickUtils, Long.MIN_VALUE / 2)
        // Here the receiver is null, so DoubleUtils' field is static. Both fields are private, so
        // they are reached through reflection with isAccessible.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /**
     * setup() takes the screen through create, start and resume to visible. The default intent
     * just targets A. Tests pass the intent a previous screen started, so the extras that screen
     * chose reach the new one. A is reified so A::class.java is known at the call.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The texts of [id] in the rows of [list], laid out at a phone's size. */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        // A RecyclerView binds no view holders until it has been measured and laid out. Without
        // this step findViewHolderForAdapterPosition would give null for every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        // The 4000-pixel height gives room for the short lists these tests show. A row below it
        // would have no holder and would simply be left out.
        list.layout(0, 0, 1080, 4000)
        // mapNotNull skips positions that have no holder or no view with [id], such as the
        // end-of-list row. For example, the likes list has 3 rows but only 2 texts.
        return (0 until list.adapter!!.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString()
        }.filter { it.isNotEmpty() }
    }

    @Test
    fun notificationListsTellPostsFromComments() {
        // Bob owns the post, so the likes and Alice's comment all become Bob's notifications.
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val postId = CircleTestBackend.post(bob, "Gym")
        // Bob's own comment on his post. It exists only as the target of Alice's comment like
        // below.
        val mine = CircleTestBackend.circle(bob.token) {
            it.createNewComment(CreateNewCommentRequest.newBuilder().setPostId(postId).setContent("Open at 6").build()).commentId
        }
        CircleTestBackend.circle(alice.token) {
            it.createNewLike(CreateNewLikeRequest.newBuilder().setType(LikeTypeEnum.LIKE_TYPE_ENUM_POST).setTargetId(postId).build())
            it.createNewLike(CreateNewLikeRequest.newBuilder().setType(LikeTypeEnum.LIKE_TYPE_ENUM_COMMENT).setTargetId(mine).build())
            it.createNewComment(CreateNewCommentRequest.newBuilder().setPostId(postId).setContent("See you").build())
        }

        // Everything from here is seen as Bob, through his stored login and circle account.
        CircleTestBackend.actAs(bob)
        val notifications = open<CircleNotificationActivity>()
        val likes = notifications.findViewById<TextView>(R.id.tv_notification_likes_count)
        // Waits for 2: one like on the post and one on Bob's comment.
        await("unread likes") { likes.text.toString().takeIf { it == "2" } }
        // Only Alice's comment is counted. Bob's own comment on his post must not raise this
        // count.
        assertEquals("1", notifications.findViewById<TextView>(R.id.tv_notification_comments_count).text.toString())

        // The tap only records the start; the next line builds LikesListActivity from that
        // recorded intent.
        notifications.findViewById<View>(R.id.ll_notification_likes).performClick()
        val likeList = open<LikesListActivity>(shadowOf(notifications).nextStartedActivity).findViewById<RecyclerView>(R.id.rv_like_list)
        // Each list ends in its end-of-list row.
        await("like rows") { likeList.adapter!!.itemCount.takeIf { it == 3 } }
        // Compared as a set, because the order of the like rows is not part of what is checked.
        assertEquals(setOf("liked your post", "liked your comment"), texts(likeList, R.id.tv_likes_des).toSet())

        // A second tap on the same screen would otherwise fall inside the guard window and be
        // ignored.
        newTap()
        notifications.findViewById<View>(R.id.ll_notification_comments).performClick()
        val comments = open<LikesListActivity>(shadowOf(notifications).nextStartedActivity)
        val commentList = comments.findViewById<RecyclerView>(R.id.rv_like_list)
        // 2 rows: Alice's one comment plus the end-of-list row.
        await("comment rows") { commentList.adapter!!.itemCount.takeIf { it == 2 } }
        assertEquals(listOf("commented on your post"), texts(commentList, R.id.tv_comment_des))
        // The emoji icon beside the reply field opens the emoticon picker.
        comments.findViewById<View>(R.id.emoji_iv).performClick()
        // Checked straight after the click, with no await, so the picker must be shown
        // synchronously.
        assertEquals(View.VISIBLE, comments.findViewById<View>(R.id.emoticon_picker_view).visibility)
    }

    @Test
    fun aNewLikeRaisesTheCircleBadgeUntilItIsRead() {
        // Here Alice owns the post and Bob comments, so the like that matters lands on Bob's
        // comment.
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        // Bob's comment on Alice's post (Bob's follow page stays empty, so only the notice can raise the badge).
        val postId = CircleTestBackend.post(alice, "Gym")
        val comment = CircleTestBackend.circle(bob.token) {
            it.createNewComment(CreateNewCommentRequest.newBuilder().setPostId(postId).setContent("Open at 6?").build()).commentId
        }
        CircleTestBackend.actAs(bob)
        // MainActivity is built after actAs, so it starts as Bob.
        val main = CircleTestBackend.main()
        val tabs = main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The like is made only after the main screen is up. The badge cannot have come from the
        // screen's first load, only from the notice below.
        CircleTestBackend.circle(alice.token) {
            it.createNewLike(CreateNewLikeRequest.newBuilder().setType(LikeTypeEnum.LIKE_TYPE_ENUM_COMMENT).setTargetId(comment).build())
        }
        // The IM server hands on the backend's notice of the like.
        NimCore.get().receive(CustomNotification().apply {
            // The notice carries the liked comment's id.
            content = """{"command":"circle_notification_new_like","params":{"source":"","id":"$comment"}}"""
        })
        // The badge is awaited rather than asserted, since the notice may be handled through
        // posted work.
        await("badge") { tabs.getBadge(R.id.tab_circle)?.takeIf { it.number == 1 } }

        // The circle page keeps it from the unread counts, until the likes are read.
        tabs.selectedItemId = R.id.tab_circle
        // Lets the tab switch and its fragment transaction finish on the paused main looper before
        // the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // MainActivity's fragments are found by the tag "main_tab_" followed by the tab's id.
        val circle = main.get().supportFragmentManager.findFragmentByTag("main_tab_${R.id.tab_circle}")!!
        // iv_notification is read as a TextView holding the unread count, so "1" means the like is
        // shown there.
        await("unread shown") { circle.requireView().findViewById<TextView>(R.id.iv_notification).text.toString().takeIf { it == "1" } }
        // Reading the circle page must not clear the badge; only reading the likes does.
        assertEquals(1, tabs.getBadge(R.id.tab_circle)!!.number)
        newTap()
        circle.requireView().findViewById<View>(R.id.notification_btn).performClick()
        // Main is paused as it would be under the notification screen. It is resumed only after
        // the likes are read, and the cleared badge is awaited after that resume.
        main.pause()
        // started() drains main's started intents until it finds one for
        // CircleNotificationActivity.
        val notifications = open<CircleNotificationActivity>(CircleTestBackend.started<CircleNotificationActivity>(main.get()))
        newTap()
        notifications.findViewById<View>(R.id.ll_notification_likes).performClick()
        open<LikesListActivity>(shadowOf(notifications).nextStartedActivity)
        // Opening the likes list should mark the likes read on the backend. This asks the backend
        // directly as Bob until the unread like count is 0.
        await("likes read") {
            CircleTestBackend.circle(bob.token) { it.getUnreadNotificationCounts(GetUnreadNotificationCountsRequest.getDefaultInstance()) }
                .takeIf { it.likeUnreadCount == 0L }
        }
        main.resume()
        // The badge must disappear entirely (null), not merely show zero.
        await("badge cleared") { (tabs.getBadge(R.id.tab_circle) == null).takeIf { it } }
    }

    @Test
    fun aNewcomerJoinsTheWaitListFromTheCircleTab() {
        // A signed-up user with no circle account yet.
        val user = RoomTestBackend.signUp()
        // A school verified by its email, as the contacts tab's school page keeps it.
        System.setProperty("fennelin.server.otp", "626262")
        // The property is cleared in finally, so it does not outlive these two calls even if one
        // throws.
        try {
            CircleTestBackend.circle(user.token) {
                it.sendEmailOTP(SendEmailOTPRequest.newBuilder().setEmail("late@northfield.edu").build())
                it.verifyEmailOTP(VerifyEmailOTPRequest.newBuilder().setOtp("626262").build())
            }
        } finally {
            System.clearProperty("fennelin.server.otp")
        }
        // Built by hand with an empty circleUserId, because this user never created a circle
        // account.
        CircleTestBackend.actAs(CircleTestBackend.Member(user.token, user.id, "", "Late"))
        // Fills the discover cache with the schools the campus service now returns for the user,
        // including the one just verified.
        DiscoverCache.saveUserSchools(RoomTestBackend.withChannel {
            CampusServiceGrpc.newBlockingStub(it).asUser(user.token).getMySchools(GetMySchoolsRequest.getDefaultInstance())
        })

        val main = CircleTestBackend.main()
        main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_circle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val circle = main.get().supportFragmentManager.findFragmentByTag("main_tab_${R.id.tab_circle}")!!
        // For a user with no unlocked account this tap has to start the wait-list screen, or
        // started() below times out.
        circle.requireView().findViewById<View>(R.id.ll_follow).performClick()
        val wait = open<CircleJoinWaitListOrWaitingActivity>(CircleTestBackend.started<CircleJoinWaitListOrWaitingActivity>(main.get()))
        val button = wait.findViewById<TextView>(R.id.user_disable_func_tv)
        assertEquals("Join Waitlist", button.text.toString())
        button.performClick()
        // The label changes only after the join succeeds, so it is awaited.
        await("on the wait list") { button.text.toString().takeIf { it == "You're on the waitlist" } }
        // The backend itself must now hold the wait-list status, not just the screen.
        assertEquals(AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_WAITLIST,
            CircleTestBackend.circle(user.token) { it.getCircleAccount(GetCircleAccountRequest.getDefaultInstance()) }.user.registerStatus)
        // The circle page reads the account again, and so the app knows it waits.
        await("cached status") {
            // The screen's own state is not enough. The cached account in the settings store has
            // to show the wait-list status too.
            KVCacheManager.getCircleAccountInfo().registerStatus.takeIf { it == AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_WAITLIST }
        }
    }

    @Test
    fun friendsCircleNoticesOpenThePostAndAllItsLikes() {
        // This test uses the friend-circle calls through ApiNetManager as a plain user, not the
        // circle gRPC service.
        val bob = RoomTestBackend.signUp()
        RoomTestBackend.actAs(bob)
        // The call's data field is the new circle's id, which the likes and the comment below
        // target.
        val circleId = ApiNetManager.sendFriendCircle(SendCircleModel("0", "Picnic at noon", mutableListOf(), "3", "")).blockingFirst()!!.data
        val friends = (1..5).map { RoomTestBackend.signUp() }
        // actAs runs before each like, so the five likes come from five different users.
        friends.forEach { RoomTestBackend.actAs(it); ApiNetManager.addLike(circleId).blockingFirst() }
        // The loop leaves the last friend signed in, so this comment is theirs.
        ApiNetManager.addComment(circleId, null, "Count me in").blockingFirst()

        // Bob, the author, is the one who sees the notices.
        RoomTestBackend.actAs(bob)
        val notices = open<NotificationActivity>()
        val rows = notices.findViewById<RecyclerView>(R.id.recycler_view)
        // "Likes", five likes, "View More", "Comments", the comment.
        await("notices") { rows.adapter!!.itemCount.takeIf { it == 9 } }
        texts(rows, 0) // laid out, so its rows can be tapped
        // Position 8 is the last row, the comment. Tapping it opens the post's detail.
        rows.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        val detail = open<CircleDetailActivity>(CircleTestBackend.started<CircleDetailActivity>(notices))
        @Suppress("UNCHECKED_CAST")
        val post = await("post") {
            (detail.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<CircleModel, *>).data.singleOrNull()
        }
        // The detail screen's single model must carry the post's text, its one comment and all
        // five likes.
        assertEquals("Picnic at noon", post.friendCircle!!.content)
        assertEquals(listOf("Count me in"), post.comments.map { it.content })
        assertEquals(5, post.likes.size)

        // Laid out again, because the first tap came after the list was last measured.
        texts(rows, 0)
        // Position 6 is "View More": row 0 is "Likes" and rows 1 to 5 are the likes.
        rows.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        val likes = open<NotificationLikeActivity>(CircleTestBackend.started<NotificationLikeActivity>(notices))
        val likeRows = likes.findViewById<RecyclerView>(R.id.recycler_view)
        // The full like list shows all five likes.
        await("all likes") { likeRows.adapter!!.itemCount.takeIf { it == 5 } }
    }

    @Test
    fun commentPageTakesAReply() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val postId = CircleTestBackend.post(bob, "Trail")
        CircleTestBackend.circle(alice.token) {
            it.createNewComment(CreateNewCommentRequest.newBuilder().setPostId(postId).setContent("Muddy?").build())
        }
        // Re-read from the backend as Bob each time it is called. single() fails unless the post
        // has exactly one top-level comment.
        fun thread() = CircleTestBackend.circle(bob.token) {
            it.getComments(GetCommentsRequest.newBuilder().setPostId(postId).build())
        }.commentsList.single()

        // The post's page hands the comment to its own page, as its "view more" does.
        CircleTestBackend.actAs(bob)
        // commentTemp is static, so it must be set before the screen is built; the screen reads it
        // from there.
        PublicCircleDetailActivity.commentTemp = thread()
        val page = open<CommentDetailActivity>(Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity::class.java)
            .putExtra("from", 1).putExtra("postId", postId).putExtra("authorId", bob.circleUserId))
        // Each tap starts with a cleared guard and ends by running what the click posted to the
        // main looper.
        fun tap(id: Int) {
            newTap()
            page.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The comment area is tapped before the emoji icon, so the icon is pressed with the reply
        // field in use.
        tap(R.id.comment_layout)
        tap(R.id.emoji_iv)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.emoticon_picker_view).visibility)
        page.findViewById<EditText>(R.id.input_et).setText("Dry since noon")
        tap(R.id.send_btn)
        // The reply is checked on the backend, where it has to appear as a second-level reply on
        // Alice's comment.
        val reply = await("reply") { thread().lvl2ReplyList.singleOrNull() }
        assertEquals("Dry since noon", reply.content)
        // The reply is made as Bob, since the screen calls with his stored login.
        assertEquals(bob.circleUserId, reply.user.circleUserId)
    }

    @Test
    fun aPostOpenedByItsIdShowsThePendingComment() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val postId = CircleTestBackend.post(bob, "Lighthouse")
        CircleTestBackend.circle(alice.token) {
            it.createNewComment(CreateNewCommentRequest.newBuilder().setPostId(postId).setContent("Windy up there").build())
        }
        // Fetched as a Lvl1Comment, the same type that commentTemp holds.
        val comment = CircleTestBackend.circle(bob.token) {
            it.getComments(GetCommentsRequest.newBuilder().setPostId(postId).build())
        }.commentsList.single()

        // A comment handed over to be pinned, and the post opened by its id alone, as a push or a
        // post shared in a chat opens it.
        CircleTestBackend.actAs(bob)
        PublicCircleDetailActivity.commentTemp = comment
        val page = open<PublicCircleDetailActivity>(Intent(RuntimeEnvironment.getApplication(), PublicCircleDetailActivity::class.java)
            .putExtra("data2", postId))
        // More than 3 rows means something was added after the post's own three rows.
        await("the post's rows") { page.findViewById<RecyclerView>(R.id.listv).adapter?.takeIf { it.itemCount > 3 } }
        val rows = (page.findViewById<RecyclerView>(R.id.listv).adapter as PublicCircleDetailAdapter).getList()
        // The comment reaches the page both as commentTemp and in the fetched comments. It must
        // end up in exactly one row.
        await("the comment, once") {
            rows.count { (it.content as? Lvl1Comment)?.commentId == comment.commentId }.takeIf { it == 1 }
        }
    }

    @Test
    fun aPostsCommentsComeInAsNewRows() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val postId = CircleTestBackend.post(bob, "Harbour")
        // Two comments, so that with the ending row three rows are inserted.
        for (text in listOf("Nice boats", "Cold water?")) CircleTestBackend.circle(alice.token) {
            it.createNewComment(CreateNewCommentRequest.newBuilder().setPostId(postId).setContent(text).build())
        }

        // The post prefetched, as the feeds do, so its page builds its rows at once and then asks for
        // the comments; the list is told of them and the ending row as rows inserted after the post's three.
        CircleTestBackend.actAs(bob)
        PostDetailCache.insertPost(postId)
        // The page has to find the post already cached for this test to hold.
        await("the prefetched post") { PostDetailCache.getPostDetail(postId) }
        // Clears any comment left in the static field by an earlier test; otherwise it would be
        // pinned here.
        PublicCircleDetailActivity.commentTemp = null
        // Only created, not started, so the observer is registered before the comments load.
        val screen = Robolectric.buildActivity(PublicCircleDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PublicCircleDetailActivity::class.java).putExtra("data2", postId)).create()
        val list = screen.get().findViewById<RecyclerView>(R.id.listv)
        val inserted = mutableListOf<Pair<Int, Int>>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart to itemCount) }
        })
        screen.start().resume().visible()
        // 6 rows: the post's three, the two comments and the ending row.
        await("the comments") { list.adapter!!.itemCount.takeIf { it == 6 } }
        // One insertion of three rows at position 3. Separate notices or a full reload would give
        // a different list.
        assertEquals(listOf(3 to 3), inserted)
    }

    @Test
    fun aPostsFirstDetailComesInAsItsThreeRows() {
        // The post's page hands its new list the post before any row exists: the picture, text and
        // editor rows are told as inserted, so the list's count matches what it was told.
        CircleTestBackend.actAs(CircleTestBackend.member("Bob"))
        // The adapter needs a FragmentManager, which a resumed bare FragmentActivity from
        // CircleTestBackend.screen() provides.
        val adapter = PublicCircleDetailAdapter(CircleTestBackend.screen().supportFragmentManager, "", "", 0)
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart to itemCount) }
        })
        adapter.setContent(PostDetail.newBuilder().setTitle("Harbour").build())
        // Three single-row inserts at positions 0, 1 and 2, one for each of the post's rows.
        assertEquals(listOf(0 to 1, 1 to 1, 2 to 1), inserted)
        // The count has to equal the three rows reported. A RecyclerView whose adapter count
        // disagrees with its notices goes inconsistent.
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun signUpScreensFromSchoolEmailToTheLine() {
        val user = RoomTestBackend.signUp()
        // actAs is used here for the app set-up it performs (utilities, settings store, network
        // constants, tracer), which needs a member that has an account to read.
        CircleTestBackend.actAs(CircleTestBackend.member("Stand"))
        // The screens' calls go as the new user, who has no circle account yet.
        RoomTestBackend.actAs(user)

        val email = open<PublicCircleEmailActivity>()
        email.findViewById<EditText>(R.id.et_school_email).setText("newer@northfield.edu")
        System.setProperty("fennelin.server.otp", "515151")
        val toValidate = try {
            email.findViewById<View>(R.id.iv_invite_next).performClick()
            // The next screen starts only after the code is sent, so the started intent is
            // awaited.
            await("code sent") { shadowOf(email).nextStartedActivity }
        } finally {
            System.clearProperty("fennelin.server.otp")
        }
        assertEquals("newer@northfield.edu", toValidate.getStringExtra("school_email"))
        // The email step must leave a registration session id in the settings store for the steps
        // after it.
        assertTrue(!KVCacheManager.decodeString("registration_session_id").isNullOrEmpty())

        // Six digits send the code on their own.
        val validate = open<ValidateEmailActivity>(toValidate)
        // No button is tapped: setting all six digits has to trigger verification by itself.
        validate.findViewById<EditText>(R.id.et_email_code).setText("515151")
        val toAccount = await("code verified") { shadowOf(validate).nextStartedActivity }
        // Only the target is checked; SetAccountActivity itself is not opened, and the test goes
        // straight to the welcome pages.
        assertEquals(SetAccountActivity::class.java.name, toAccount.component!!.className)

        // After the account, the welcome pages lead to the success screen with the place in line.
        val welcome = open<WelcomeActivity>(Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java).putExtra("invite_code", "x1"))
        // Moves to the second page (index 1) before Next is tapped.
        welcome.findViewById<ViewPager>(R.id.vp_welcome).currentItem = 1
        welcome.findViewById<View>(R.id.iv_invite_next).performClick()
        val success = open<RegisterSuccessActivity>(shadowOf(welcome).nextStartedActivity)
        val line = success.findViewById<TextView>(R.id.tv_success_des_two)
        // Only the sentence's shape is checked, because the number depends on how many accounts
        // are in line.
        await("place in line") { line.text.toString().takeIf { it.matches(Regex("You are number \\d+ in the line")) } }
        success.findViewById<View>(R.id.tv_go_next).performClick()
        // Leaving the success screen must close both it and the welcome screen behind it.
        assertTrue(success.isFinishing && welcome.isFinishing)
    }

    @Test
    fun editTheCircleProfile() {
        val carol = CircleTestBackend.member("Carol")
        CircleTestBackend.actAs(carol)
        val edit = open<EditProfileActivity>()
        // The name field starts with the stored account's name, which actAs put there.
        assertEquals("Carol", edit.findViewById<EditText>(R.id.et_account_name).text.toString())
        edit.findViewById<EditText>(R.id.et_account_name).setText("Carol Ames")
        edit.findViewById<EditText>(R.id.et_bio).setText("Runs at dawn")
        edit.findViewById<RadioGroup>(R.id.rg_sex).check(R.id.rb_female)
        edit.findViewById<View>(R.id.tv_upload_profile).performClick()
        // The screen finishes only once the save has been handled, so finishing is taken as the
        // sign it was saved.
        await("saved") { edit.isFinishing.takeIf { it } }
        val saved = CircleTestBackend.circle(carol.token) { it.getCircleAccount(GetCircleAccountRequest.getDefaultInstance()).user }
        assertEquals(listOf("Carol Ames", "Runs at dawn"), listOf(saved.name, saved.userBio))
        assertEquals(GenderEnum.GENDER_ENUM_FEMALE, saved.gender)
        // The settings store's copy of the account must carry the new name too.
        assertEquals("Carol Ames", KVCacheManager.getCircleAccountInfo().name)
    }

    @Test
    fun editTheCircleProfileWithoutAGender() {
        // A circle account that never gave a gender: no radio button is checked on the edit page.
        val erin = CircleTestBackend.member("Erin")
        CircleTestBackend.actAs(erin)
        val edit = open<EditProfileActivity>()
        edit.findViewById<EditText>(R.id.et_account_name).setText("Erin Wells")
        edit.findViewById<View>(R.id.tv_upload_profile).performClick()
        await("saved") { edit.isFinishing.takeIf { it } }
        val saved = CircleTestBackend.circle(erin.token) { it.getCircleAccount(GetCircleAccountRequest.getDefaultInstance()).user }
        assertEquals("Erin Wells", saved.name)
        // Saving without a gender must not turn an unset gender into a chosen one.
        assertEquals(GenderEnum.GENDER_ENUM_UNSPECIFIED, saved.gender)
    }

    @Test
    fun postGuideEndsInFollowingRecommendedPeople() {
        val bob = CircleTestBackend.member("Bob")
        // Bob and his post exist before the newcomer, so the recommendation list awaited below has
        // someone other than the newcomer.
        CircleTestBackend.post(bob, "Hello")
        val user = RoomTestBackend.signUp()
        // Unlike member(), this account is created but never unlocked. The Follow button is what
        // unlocks it below.
        val id = CircleTestBackend.circle(user.token) {
            it.createNewAccount(CreateNewAccountRequest.newBuilder().setName("Newbie").build()).user.circleUserId
        }
        CircleTestBackend.actAs(CircleTestBackend.Member(user.token, user.id, id, "Newbie"))

        // The main screen welcomes the new circle account; its button leads on to the guide.
        val main = CircleTestBackend.main().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_circle
        val start = main.findViewById<View>(R.id.circle_welcome_next)
        // The welcome view is part of the main screen and shows only once the circle tab has
        // loaded, so it is awaited.
        await("welcome") { start.takeIf { it.isShown } }
        start.performClick()
        val guide = open<CirclePostGuideActivity>(CircleTestBackend.started<CirclePostGuideActivity>(main))
        // Three taps on Next take the guide through its pages and start the recommendation screen.
        repeat(3) { guide.findViewById<View>(R.id.tvNext).performClick() }
        val recommend = open<CircleRecommendFollowActivity>(shadowOf(guide).nextStartedActivity)
        val rows = recommend.findViewById<RecyclerView>(R.id.rv)
        @Suppress("UNCHECKED_CAST")
        val shown = await("recommendations") {
            (rows.adapter as BaseQuickAdapter<RecommendedCircleUser, *>).data.takeIf { it.isNotEmpty() }
        }
        // The button counts everyone shown, so all of them start out picked.
        assertEquals("Follow(${shown.size})", recommend.findViewById<TextView>(R.id.tvFollow).text.toString())

        // Everyone shown starts picked: the button unlocks the circle and follows them all.
        recommend.findViewById<View>(R.id.tvFollow).performClick()
        await("followed all") { recommend.isFinishing.takeIf { it } }
        // Both checks use the newcomer's token: the account must be unlocked, and every
        // recommended user must now be followed.
        CircleTestBackend.circle(user.token) { stub ->
            assertEquals(AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_UNLOCKED,
                stub.getCircleAccount(GetCircleAccountRequest.getDefaultInstance()).user.registerStatus)
            assertTrue(shown.all {
                stub.accountFollowStatus(AccountFollowStatusRequest.newBuilder().setCircleUserId(it.user.circleUserId).build()).amIAFollowing
            })
        }
    }

    @Test
    fun tagAPictureWithANewTag() {
        CircleTestBackend.actAs(CircleTestBackend.member("Dana"))
        val tags = open<PictureAddTopicActivity>()
        // Typing fills the search list, which is awaited below.
        tags.findViewById<EditText>(R.id.etSearch).setText("harbor lights")
        val rows = tags.findViewById<RecyclerView>(R.id.rvSearch)
        await("search rows") { rows.adapter!!.itemCount.takeIf { it > 0 } }
        // The list is laid out so that row 0 has a view holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // The first row offers the typed text as a new tag; picking it makes the tag and hands it back.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await("tag made") { tags.isFinishing.takeIf { it } }
        // The tag comes back in the result intent as a serialized ByteString, which is parsed as a
        // PictureTag.
        val tag = PictureTag.parseFrom(shadowOf(tags).resultIntent.getSerializableExtra("content") as ByteString)
        assertEquals("harbor lights", tag.name)
        // A non-empty id shows the tag was made on the backend, not only typed.
        assertTrue(tag.id.isNotEmpty())
    }

    @Test
    fun landmarkPageListsItsPostsAndOpensTheMap() {
        val bob = CircleTestBackend.member("Bob")
        val place = CircleTestBackend.circle(bob.token) {
            // The post's place id is set; the place details are then read back from the post's
            // detail.
            val postId = it.createNewPost(CreateNewPostRequest.newBuilder().setTitle("Stacks").setContent("Top floor").setPlaceId("pl-1").build()).post.postId
            it.getPostDetail(GetPostDetailRequest.newBuilder().setPostId(postId).build()).post.place
        }
        CircleTestBackend.actAs(bob)
        // Both location permissions are granted, so the landmark and map screens find them already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)

        // As the post's page opens its landmark.
        val landmark = open<LandmarkPostListActivity>(Intent(RuntimeEnvironment.getApplication(), LandmarkPostListActivity::class.java)
            .putExtra("data", place.id).putExtra("data2", place.toByteString() as Serializable))
        val posts = landmark.findViewById<RecyclerView>(R.id.post_list)
        await("landmark posts") { posts.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals(place.name, landmark.findViewById<TextView>(R.id.name_tv).text.toString())

        // Tapping the address has to start the map screen.
        landmark.findViewById<View>(R.id.address_tv).performClick()
        val map = open<GMapActivity>(shadowOf(landmark).nextStartedActivity)
        assertEquals(place.name, map.findViewById<TextView>(R.id.title_tv).text.toString())
        map.findViewById<View>(R.id.guide_btn).performClick()
        // The guide button must start navigation to the place's own latitude and longitude.
        assertEquals("google.navigation:q=${place.latitude},${place.longitude}", shadowOf(map).nextStartedActivity.data.toString())
    }
}
