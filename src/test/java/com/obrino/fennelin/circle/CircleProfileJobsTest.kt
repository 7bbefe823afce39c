/*
 * Drives the presenters behind a member's profile, the follow lists, post reporting and account
 * setup with recording views, each callback a test reads storing its response in a nullable field
 * and error callbacks adding to the inherited errors list. Tests call a presenter, then await the
 * field they need, clearing it first when the same call repeats. Follow state set through one
 * presenter is read back through two others, and the new account is read straight from the backend
 * with the new user's token.
 */
package com.obrino.fennelin.circle

import android.app.Application
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.circle.CircleTestBackend.actAs
import com.obrino.fennelin.circle.CircleTestBackend.await
import com.obrino.fennelin.circle.CircleTestBackend.loading
import com.obrino.fennelin.mvp.contract.CircleFollowContract
import com.obrino.fennelin.mvp.contract.CirclePeopleDeatailContract
import com.obrino.fennelin.mvp.contract.FollowingContract
import com.obrino.fennelin.mvp.contract.PublicCircleEmailContract
import com.obrino.fennelin.mvp.contract.ReportPostContract
import com.obrino.fennelin.mvp.contract.SetAccountContract
import com.obrino.fennelin.mvp.presenter.CircleFollowPresenter
import com.obrino.fennelin.mvp.presenter.CirclePeopleDetailPresenter
import com.obrino.fennelin.mvp.presenter.FollowingPresenter
import com.obrino.fennelin.mvp.presenter.PublicCircleEmailPresenter
import com.obrino.fennelin.mvp.presenter.ReportPostPresenter
import com.obrino.fennelin.mvp.presenter.SetAccountPresenter
import com.obrino.fennelin.room.RoomTestBackend
import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewAccountResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GenderEnum
import fennelin.api.circle.v1.GetAccountInfoResponse
import fennelin.api.circle.v1.GetAccountStatsResponse
import fennelin.api.circle.v1.GetCircleAccountRequest
import fennelin.api.circle.v1.GetExplorePostsResponse
import fennelin.api.circle.v1.GetFollowPostsResponse
import fennelin.api.circle.v1.GetFollowersResponse
import fennelin.api.circle.v1.GetFollowingsResponse
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.GetReportPostReasonResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.SendEmailOTPResponse
import fennelin.api.circle.v1.UnFollowResponse
import fennelin.api.circle.v1.UpdateAccountInfoResponse
import fennelin.api.circle.v1.VerifyEmailOTPResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A user's circle page (follow, following and liked-post lists), disliking and reporting a post, and
 * setting up a circle account, through the presenters of those screens against the local backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircleProfileJobsTest {

    /**
     * The backend is started once for the class, so tests share its data and check their own
     * members' ids and posts.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = CircleTestBackend.start()
    }

    /** CircleUserActivity / PersonalCircleActivity. */
    private class UserPage(activity: FragmentActivity) : RecordingScreen(activity), CirclePeopleDeatailContract.View {
        /**
         * Each field starts null and is set by its success callback; tests await them after each
         * presenter call.
         */
        var info: GetAccountInfoResponse? = null
        var posts: GetPostsResponse? = null
        var followed: FollowResponse? = null
        var unfollowed: UnFollowResponse? = null
        var status: AccountFollowStatusResponse? = null
        override fun getAccountInfoSuccess(value: GetAccountInfoResponse) { info = value }
        override fun getAccountInfoError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun getPostsSuccess(value: GetPostsResponse) { posts = value }
        override fun getPostsError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun getAccountStatsSuccess(value: GetAccountStatsResponse) {}
        override fun followSuccess(value: FollowResponse) { followed = value }
        override fun unFollowSuccess(value: UnFollowResponse) { unfollowed = value }
        override fun accountFollowStatusSuccess(value: AccountFollowStatusResponse) { status = value }
        /**
         * A deleted-user callback is recorded as an error, so the final empty-errors check also
         * fails if Bob shows as deleted.
         */
        override fun showUserDeleted() { errors.add("deleted") }
        override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {}
        override fun createNewLikeRequestError(errorBean: ErrorBean) {}
        override fun cancelLikeSuccess(value: CancelLikeResponse) {}
        override fun reportPostSuccess(value: ReportPostResponse) {}
        override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {}
    }

    /** FollowingActivity. */
    private class FollowingPage(activity: FragmentActivity) : RecordingScreen(activity), FollowingContract.View {
        var followings: GetFollowingsResponse? = null
        var followers: GetFollowersResponse? = null
        override fun getFollowingsSuccess(value: GetFollowingsResponse) { followings = value }
        override fun getFollowingsError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun getFollowersSuccess(value: GetFollowersResponse) { followers = value }
        override fun getFollowersError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun followSuccess(value: FollowResponse) {}
        override fun unFollowSuccess(value: UnFollowResponse) {}
    }

    /**
     * Only explore posts and the not-interested result are kept; this feed's other callbacks
     * record nothing.
     */
    private class FeedScreen(activity: FragmentActivity) : RecordingScreen(activity), CircleFollowContract.View {
        var explore: GetExplorePostsResponse? = null
        var disliked: ReportNotInterestedResponse? = null
        override fun getPostsSuccess(value: GetPostsResponse) {}
        override fun getPostsError(errorBean: ErrorBean) {}
        override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {}
        override fun createNewLikeRequestError(errorBean: ErrorBean) {}
        override fun cancelLikeSuccess(value: CancelLikeResponse) {}
        override fun getFollowPostsSuccess(value: GetFollowPostsResponse) {}
        override fun getFollowPostsError(errorBean: ErrorBean) {}
        override fun getExplorePostsSuccess(value: GetExplorePostsResponse) { explore = value }
        override fun getExplorePostsError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun reportPostSuccess(value: ReportPostResponse) {}
        override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) { disliked = value }
    }

    /** ReportPostActivity. */
    private class ReportScreen(activity: FragmentActivity) : RecordingScreen(activity), ReportPostContract.View {
        var reasons: GetReportPostReasonResponse? = null
        var reported: ReportPostResponse? = null
        override fun getReportPostReasonSuccess(value: GetReportPostReasonResponse) { reasons = value }
        override fun getReportPostReasonError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun reportPostSuccess(value: ReportPostResponse) { reported = value }
    }

    /** PublicCircleEmailActivity / ValidateEmailActivity. */
    private class EmailScreen(activity: FragmentActivity) : RecordingScreen(activity), PublicCircleEmailContract.View {
        var sent: SendEmailOTPResponse? = null
        var verified: VerifyEmailOTPResponse? = null
        override fun sendEmailOTPSuccess(value: SendEmailOTPResponse) { sent = value }
        override fun sendEmailOTPError(error: ErrorBean) { errors.add(error.toString()) }
        override fun verifyEmailOTPSuccess(value: VerifyEmailOTPResponse) { verified = value }
        override fun verifyEmailOTPError(error: ErrorBean) { errors.add(error.toString()) }
    }

    /** SetAccountActivity. */
    private class AccountScreen(activity: FragmentActivity) : RecordingScreen(activity), SetAccountContract.View {
        /**
         * Only account creation is observed; the picture upload, update and account-info callbacks
         * record nothing, their errors included.
         */
        var created: CreateNewAccountResponse? = null
        override fun getPicturesUploadURLSuccess(value: GetPicturesUploadURLResponse) {}
        override fun getPicturesUploadURLError(errorBean: ErrorBean) {}
        override fun uploadPicSuccess() {}
        override fun uploadPicError() {}
        override fun createNewAccountSuccess(value: CreateNewAccountResponse) { created = value }
        override fun createNewAccountError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun updateAccountInfoSuccess(value: UpdateAccountInfoResponse) {}
        override fun updateAccountInfoError(errorBean: ErrorBean) {}
        override fun getAccountInfoSuccess(value: GetAccountInfoResponse) {}
        override fun getAccountInfoError(errorBean: ErrorBean) {}
    }

    @Test
    fun userPageFollowUnfollowAndItsLists() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val walk = CircleTestBackend.post(bob, "Walk")
        // Bob likes his own post directly on the backend so his liked-posts list has something to
        // show.
        CircleTestBackend.circle(bob.token) {
            it.createNewLike(CreateNewLikeRequest.newBuilder().setType(LikeTypeEnum.LIKE_TYPE_ENUM_POST).setTargetId(walk).build())
        }

        actAs(alice)
        val page = UserPage(CircleTestBackend.screen())
        val presenter = CirclePeopleDetailPresenter(page)
        presenter.getAccountInfo(page.activity, bob.circleUserId, loading(page.activity))
        assertEquals("Bob", await("bob's account") { page.info }.user.name)
        // The same getPosts call serves both lists; only the TypeEnum value and so the list
        // returned differ.
        presenter.getPosts(page.activity, GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS, bob.circleUserId, 20, "", "")
        assertEquals(listOf("Walk"), await("bob's posts") { page.posts }.postsList.map { it.title })
        // Cleared so the next await waits for the liked list instead of returning the user-posts
        // page already stored.
        page.posts = null
        presenter.getPosts(page.activity, GetPostsRequest.TypeEnum.TYPE_ENUM_LIKED_POSTS, bob.circleUserId, 20, "", "")
        assertEquals(listOf(walk), await("bob's likes") { page.posts }.postsList.map { it.postId })

        // The follow made through the page presenter is confirmed two ways: the follow status call
        // and both members' lists.
        presenter.follow(page.activity, bob.circleUserId, loading(page.activity))
        await("follow") { page.followed }
        presenter.accountFollowStatus(page.activity, bob.circleUserId)
        assertTrue(await("status") { page.status }.amIAFollowing)

        val lists = FollowingPage(CircleTestBackend.screen())
        val listPresenter = FollowingPresenter(lists)
        listPresenter.getFollowings(lists.activity, alice.circleUserId, 20, "", "")
        // Alice's followings must be exactly Bob, and Bob's followers exactly Alice.
        assertEquals(listOf(bob.circleUserId), await("alice's followings") { lists.followings }.usersList.map { it.circleUserId })
        listPresenter.getFollowers(lists.activity, bob.circleUserId, 20, "", "")
        assertEquals(listOf(alice.circleUserId), await("bob's followers") { lists.followers }.usersList.map { it.circleUserId })

        presenter.unFollow(page.activity, bob.circleUserId, loading(page.activity))
        await("unfollow") { page.unfollowed }
        // Cleared so await waits for the list fetched after the unfollow, not the earlier one
        // holding Bob.
        lists.followings = null
        listPresenter.getFollowings(lists.activity, alice.circleUserId, 20, "", "")
        assertTrue(await("followings after unfollow") { lists.followings }.usersList.isEmpty())
        assertTrue(page.errors.isEmpty() && lists.errors.isEmpty())
    }

    @Test
    fun dislikeAndReportAPost() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val dull = CircleTestBackend.post(bob, "Dull")
        val rude = CircleTestBackend.post(bob, "Rude")

        actAs(alice)
        val feed = FeedScreen(CircleTestBackend.screen())
        val presenter = CircleFollowPresenter(feed)
        // Alice marks Dull as not interested; explore must then leave Dull out while still showing
        // Rude.
        presenter.reportNotInterested(feed.activity, ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_POST, dull)
        await("dislike") { feed.disliked }
        // One page of up to 50 posts is read with no paging, so both checks rest on that page
        // alone.
        presenter.getExplorePosts(feed.activity, 50, "", "", null)
        val shown = await("explore") { feed.explore }.postsList.map { it.postId }
        assertFalse(dull in shown)
        assertTrue(rude in shown)

        val report = ReportScreen(CircleTestBackend.screen())
        val reportPresenter = ReportPostPresenter(report)
        reportPresenter.getReportPostReason(report.activity)
        // The first reason offered is used; reasonsList must be non-empty or first() throws.
        val reason = await("reasons") { report.reasons }.reasonsList.first()
        // Rude is reported with that reason's id and a free-text note.
        reportPresenter.reportPost(report.activity, ReportPostRequest.TypeEnum.TYPE_ENUM_POST, rude, listOf(reason.id), "offensive")
        await("report") { report.reported }
        assertTrue(report.errors.isEmpty())
    }

    @Test
    fun setUpACircleAccountWithASchoolEmail() {
        // The account is set up by a newly signed-up user from the room backend, not by an
        // existing circle member.
        val user = RoomTestBackend.signUp()
        val stand = CircleTestBackend.member("Stand")
        actAs(stand)
        // The screens' calls go as the new user, who has no circle account yet.
        RoomTestBackend.actAs(user)
        // The new user's token is stored under registration_session_id in the key-value cache
        // before the email screen is built.
        com.fennelin.sdk.utils.KVCacheManager.encode("registration_session_id", user.token)

        val email = EmailScreen(CircleTestBackend.screen())
        val presenter = PublicCircleEmailPresenter(email)
        // The property is removed in finally even if the send or its await fails, so it can't
        // reach later tests; the verify with 424242 below then succeeds.
        System.setProperty("fennelin.server.otp", "424242")
        try {
            presenter.sendEmailOTP(email.activity, "new@northfield.edu", loading(email.activity), true)
            await("code sent") { email.sent }
        } finally {
            System.clearProperty("fennelin.server.otp")
        }
        // A wrong code must be refused first; the right code then still verifies, so one refusal
        // doesn't block a later correct attempt.
        presenter.verifyEmailOTP(email.activity, "000000", loading(email.activity), ImageView(email.activity))
        await("wrong code refused") { email.errors.takeIf { it.isNotEmpty() } }
        presenter.verifyEmailOTP(email.activity, "424242", loading(email.activity), ImageView(email.activity))
        await("code verified") { email.verified }

        val account = AccountScreen(CircleTestBackend.screen())
        SetAccountPresenter(account).createNewAccount(account.activity, "Newcomer", GenderEnum.GENDER_ENUM_FEMALE, "", loading(account.activity))
        await("account created") { account.created }
        // The account is read straight from the backend with the new user's token, so the stored
        // name and school id are checked, not just the screen's callback.
        val made = CircleTestBackend.circle(user.token) { it.getCircleAccount(GetCircleAccountRequest.getDefaultInstance()).user }
        assertEquals("Newcomer", made.name)
        assertEquals("s1", made.school.schoolId)
        assertTrue(account.errors.isEmpty())
    }
}
