/*
 * Drives the circle's presenters as a member would, with small view classes standing in for each
 * screen and recording what the presenter hands back. Each view keeps the response of every
 * callback a test reads in a nullable field, and error callbacks add to the errors list it
 * inherits. A test calls a presenter method, then uses await until the field it cares about turns
 * non-null. actAs picks the member the following presenter calls run as, so it comes before the
 * screen and presenter are built. Results are often cross-checked by reading the backend directly
 * through CircleTestBackend.circle with a member's token.
 */
package com.obrino.fennelin.circle

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.circle.CircleTestBackend.Member
import com.obrino.fennelin.circle.CircleTestBackend.actAs
import com.obrino.fennelin.circle.CircleTestBackend.await
import com.obrino.fennelin.mvp.contract.CircleFollowContract
import com.obrino.fennelin.mvp.contract.CircleNotificationContract
import com.obrino.fennelin.mvp.contract.PublicCirclePostContract
import com.obrino.fennelin.mvp.presenter.CircleFollowPresenter
import com.obrino.fennelin.mvp.presenter.CircleNotificationPresenter
import com.obrino.fennelin.mvp.presenter.PublicCirclePostPresenter
import com.obrino.fennelin.netmodule.ProgressInfo
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailContract
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailPresenter
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.CreateNewTopicRequest
import fennelin.api.circle.v1.FollowRequest
import fennelin.api.circle.v1.GetExplorePostsResponse
import fennelin.api.circle.v1.GetFollowPostsResponse
import fennelin.api.circle.v1.GetNotificationCommentsResponse
import fennelin.api.circle.v1.GetNotificationFollowersResponse
import fennelin.api.circle.v1.GetNotificationLikesResponse
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.GetPostDetailRequest
import fennelin.api.circle.v1.GetPostDetailResponse
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.GetUnreadNotificationCountsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.ResourceStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The circle's jobs through the presenters its screens use (feeds, post detail, publishing,
 * notifications) against the local backend, each screen played by a recording view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CircleJobsTest {

    /**
     * The backend is started once for the whole class, so every test sees the posts, follows and
     * likes left by earlier tests; the tests filter by member ids or look only at posts made in
     * the same test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = CircleTestBackend.start()
    }

    /** The follow / explore pages. */
    private class FeedScreen(activity: FragmentActivity) : RecordingScreen(activity), CircleFollowContract.View {
        /**
         * Each field stays null until its success callback fires, which is what await waits on; a
         * test that repeats a call clears the field first so it doesn't read the older response.
         */
        var explore: GetExplorePostsResponse? = null
        var follow: GetFollowPostsResponse? = null
        var liked: CreateNewLikeResponse? = null
        var unliked: CancelLikeResponse? = null
        /**
         * Empty callbacks record nothing, errors included; only the error callbacks that add to
         * errors show up in the errors checks.
         */
        override fun getPostsSuccess(value: GetPostsResponse) {}
        override fun getPostsError(errorBean: ErrorBean) {}
        override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) { liked = value }
        override fun createNewLikeRequestError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun cancelLikeSuccess(value: CancelLikeResponse) { unliked = value }
        override fun getFollowPostsSuccess(value: GetFollowPostsResponse) { follow = value }
        override fun getFollowPostsError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun getExplorePostsSuccess(value: GetExplorePostsResponse) { explore = value }
        override fun getExplorePostsError(errorBean: ErrorBean) { errors.add(errorBean.toString()) }
        override fun reportPostSuccess(value: ReportPostResponse) {}
        override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {}
    }

    /** The post detail screen. */
    private class DetailScreen(activity: FragmentActivity) : RecordingScreen(activity), PublicCircleDetailContract.View {
        /**
         * detail, comments, lv1 and lv2 hold the latest bound post, loaded comment page, new
         * top-level comment and new reply; tips collects every tip string shown, in order.
         */
        var detail: GetPostDetailResponse? = null
        var comments: ArrayList<Lvl1Comment>? = null
        var lv1: Lvl1Comment? = null
        var lv2: Lvl2ReplyComment? = null
        var praise: Boolean? = null
        val tips = mutableListOf<String>()
        override fun showTips(tips: String) { this.tips.add(tips) }
        override fun insertLv1Comment(newLvl1Comment: Lvl1Comment) { lv1 = newLvl1Comment }
        override fun showFollowedStatus(amIFollowing: Boolean, amIFollowed: Boolean) {}
        override fun insertLv2Comment(newLv2Comment: Lvl2ReplyComment) { lv2 = newLv2Comment }
        override fun deletePostSuccess() {}
        override fun notInterestedReported() {}
        override fun bindData(value: GetPostDetailResponse) { detail = value }
        /**
         * Only the list is kept, so each load replaces the previous one; hasNextPage and isRefresh
         * are dropped.
         */
        override fun onCommentsLoaded(dataList: ArrayList<Lvl1Comment>, hasNextPage: Boolean, isRefresh: Boolean) { comments = dataList }
        override fun updatePraiseStatus(praise: Boolean) { this.praise = praise }
        override fun updateCommentCount(insert: Boolean) {}
    }

    /** The publish screen. */
    private class PublishScreen(activity: FragmentActivity) : RecordingScreen(activity), PublicCirclePostContract.View {
        /**
         * Holds the post from the latest createNewPostSuccess, so after an edit it holds the
         * edited post instead of the first one.
         */
        var posted: PostInfo? = null
        override fun getPicturesUploadURLSuccess(value: GetPicturesUploadURLResponse, imageId: String, imageSize: Long) {}
        override fun getPicturesUploadURLError(errorBean: ErrorBean) {}
        override fun uploadPicSuccess() {}
        override fun uploadPicError() {}
        override fun createNewPostSuccess(value: PostInfo, replaceId: String?) { posted = value }
        override fun uploading(info: ProgressInfo, fileName: String) {}
    }

    /** The notification pages and the tab's unread badge. */
    private class NotificationScreen(activity: FragmentActivity) : RecordingScreen(activity), CircleNotificationContract.View {
        var unread: GetUnreadNotificationCountsResponse? = null
        var likes: GetNotificationLikesResponse? = null
        var comments: GetNotificationCommentsResponse? = null
        override fun getUnreadNotificationCountsSuccess(value: GetUnreadNotificationCountsResponse) { unread = value }
        override fun getNotificationCommentsSuccess(value: GetNotificationCommentsResponse) { comments = value }
        override fun getNotificationFollowersSuccess(value: GetNotificationFollowersResponse) {}
        override fun getNotificationLikesSuccess(value: GetNotificationLikesResponse) { likes = value }
    }

    /**
     * Reads a post straight from the backend as the given member, bypassing every presenter, so
     * the tests can check what was stored and viewer-specific fields such as didILike.
     */
    private fun detailOf(viewer: Member, postId: String) = CircleTestBackend.circle(viewer.token) {
        it.getPostDetail(GetPostDetailRequest.newBuilder().setPostId(postId).build()).post
    }

    @Test
    fun exploreAndFollowFeedsPageThroughPosts() {
        // Bob writes 25 posts, and paging through explore as Alice must return every one of them
        // exactly once.
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        // Titles run from walk 1 to walk 25, all distinct, so the set and size checks below can
        // tell them apart.
        val titles = (1..25).map { "walk $it" }
        titles.forEach { CircleTestBackend.post(bob, it) }

        actAs(alice)
        val screen = FeedScreen(CircleTestBackend.screen())
        val presenter = CircleFollowPresenter(screen)
        val seen = mutableListOf<String>()
        // Both tokens start empty to ask for the first page; each pass hands back what the last
        // response gave.
        var next = ""
        var pageToken = ""
        do {
            // Cleared before each request so await waits for this page rather than returning the
            // previous one at once.
            screen.explore = null
            presenter.getExplorePosts(screen.activity, 10, pageToken, next, null)
            val page = await("explore page") { screen.explore }
            assertTrue(page.postsCount <= 10)
            // Other members' posts can share the feed because the backend is shared, so only Bob's
            // titles are collected.
            page.postsList.filter { it.author.circleUserId == bob.circleUserId }.mapTo(seen) { it.title }
            pageToken = page.pagingResponse.pageToken
            next = page.pagingResponse.nextPageToken
        } while (next.isNotEmpty())
        // The set check finds every title; the size check then catches any post repeated across
        // pages, since 25 distinct titles in 25 entries leave no room for a duplicate.
        assertEquals(titles.toSet(), seen.toSet())
        assertEquals(25, seen.size)

        // Nothing of Bob's is in Alice's follow feed until she follows him.
        presenter.getFollowPosts(screen.activity, 10, "", "")
        assertTrue(await("follow feed") { screen.follow }.postsList.none { it.author.circleUserId == bob.circleUserId })
        // The follow is made straight on the backend, not through a presenter, so only the feed
        // presenter is under test.
        CircleTestBackend.circle(alice.token) { it.follow(FollowRequest.newBuilder().setCircleUserId(bob.circleUserId).build()) }
        // Cleared so await waits for the feed fetched after following, not the one before it.
        screen.follow = null
        presenter.getFollowPosts(screen.activity, 10, "", "")
        val follow = await("follow feed after following") { screen.follow }
        // Bob has 25 posts, so a page of 10 is full and a next page is offered; after the first 10
        // the token is the string 10.
        assertEquals(10, follow.postsCount)
        assertTrue(follow.postsList.all { it.author.circleUserId == bob.circleUserId })
        assertEquals("10", follow.pagingResponse.nextPageToken)
        assertTrue(screen.errors.isEmpty())
    }

    @Test
    fun postDetailShowsThePostAndItsComments() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val postId = CircleTestBackend.post(bob, "Lake", "Sunset at the lake")

        actAs(alice)
        val screen = DetailScreen(CircleTestBackend.screen())
        val presenter = PublicCircleDetailPresenter(screen)
        presenter.getPostDetail(postId)
        val post = await("post detail") { screen.detail }.post
        assertEquals("Lake", post.title)
        assertEquals("Sunset at the lake", post.content)
        assertEquals(bob.circleUserId, post.author.circleUserId)

        // The post is new, so its comment list comes back empty rather than staying null.
        presenter.getComments(postId)
        assertTrue(await("comments") { screen.comments }.isEmpty())

        // A post that isn't there ends in an error on the screen, not in data.
        presenter.getPostDetail("no-such-post")
        // errors is filled through the presenter's error path; await only needs it non-empty, so
        // the message itself is not checked.
        await("error") { screen.errors.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun publishAPostWithATopic() {
        val alice = CircleTestBackend.member("Alice")
        val bob = CircleTestBackend.member("Bob")
        // The topic is created directly on the backend, then handed by id and name to the publish
        // presenter.
        val topic = CircleTestBackend.circle(alice.token) {
            it.createNewTopic(CreateNewTopicRequest.newBuilder().setTopicName("campus").build()).topic
        }

        actAs(alice)
        val screen = PublishScreen(CircleTestBackend.screen())
        val presenter = PublicCirclePostPresenter(screen)
        presenter.createNewPost(screen.activity, topic.topicId, "First day", "Hello circle", emptyList(), null,
            CircleTestBackend.loading(screen.activity), topic.topicName, null, "")
        // await returns once createNewPostSuccess stores the post.
        val posted = await("published post") { screen.posted }
        assertEquals("First day", posted.title)

        // Bob reads the post directly, showing another member sees it with Alice as author and the
        // campus topic attached.
        val seen = detailOf(bob, posted.postId)
        assertEquals("Hello circle", seen.content)
        assertEquals(alice.circleUserId, seen.author.circleUserId)
        assertEquals(listOf("campus"), seen.topicsList.map { it.topicName })

        // An edit whose pictures carry no tags replaces the text.
        presenter.updatePost(screen.activity, topic.topicId, "Second day", "Hello again", emptyList(), null,
            CircleTestBackend.loading(screen.activity), topic.topicName, posted.postId, null, "")
        // posted still holds the first post, so waiting for non-null alone would return at once;
        // takeIf holds out until the title is Second day.
        assertEquals("Hello again", await("edited post") { screen.posted?.takeIf { it.title == "Second day" } }.content)

        // An empty post is refused and the screen shows the error.
        presenter.createNewPost(screen.activity, topic.topicId, "", "", emptyList(), null,
            CircleTestBackend.loading(screen.activity), topic.topicName, null, "")
        // This refusal is the first error recorded on this screen, so a non-empty errors list is
        // enough to show it.
        await("refusal") { screen.errors.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun likeAndUnlikeAPostAndAComment() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val postId = CircleTestBackend.post(bob, "Coffee")

        actAs(alice)
        val feed = FeedScreen(CircleTestBackend.screen())
        val presenter = CircleFollowPresenter(feed)
        // The like goes through the feed presenter; its effect is then read from the backend as
        // Alice, since didILike depends on the viewer.
        presenter.createNewLikeRequest(feed.activity, LikeTypeEnum.LIKE_TYPE_ENUM_POST, postId,
            CircleTestBackend.loading(feed.activity), null, null)
        await("like") { feed.liked }
        detailOf(alice, postId).let {
            assertEquals(1L, it.likesCount)
            assertTrue(it.didILike)
        }
        presenter.cancelLike(feed.activity, LikeTypeEnum.LIKE_TYPE_ENUM_POST, postId, CircleTestBackend.loading(feed.activity))
        await("unlike") { feed.unliked }
        // After the cancel, the post's like count goes back from 1 to 0.
        assertEquals(0L, detailOf(alice, postId).likesCount)

        // A comment's like goes through the detail screen.
        val detail = DetailScreen(CircleTestBackend.screen())
        val detailPresenter = PublicCircleDetailPresenter(detail)
        // A null parent makes a top-level comment, which arrives through insertLv1Comment.
        detailPresenter.createNewComment(postId, null, "Nice", null, false)
        val comment = await("comment") { detail.lv1 }
        // Only the backend shows the comment's like, so the following await polls it instead of a
        // screen field.
        detailPresenter.praiseOrCancel(true, comment.commentId, false)
        // Polls the post's comments as Bob until the only comment shows one like; single() needs
        // the new post to hold exactly Alice's comment.
        await("comment liked") {
            CircleTestBackend.circle(bob.token) { stub ->
                stub.getComments(fennelin.api.circle.v1.GetCommentsRequest.newBuilder().setPostId(postId).build())
            }.commentsList.single().takeIf { it.likesCount == 1L }
        }
    }

    @Test
    fun commentReplyAndDelete() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val postId = CircleTestBackend.post(bob, "Library")

        actAs(alice)
        val aliceScreen = DetailScreen(CircleTestBackend.screen())
        PublicCircleDetailPresenter(aliceScreen).createNewComment(postId, null, "Open till 10?", null, false)
        val question = await("comment") { aliceScreen.lv1 }
        assertEquals("Open till 10?", question.content)

        actAs(bob)
        val bobScreen = DetailScreen(CircleTestBackend.screen())
        val bobPresenter = PublicCircleDetailPresenter(bobScreen)
        // Passing the question's id and its author makes this a reply, which arrives through
        // insertLv2Comment rather than insertLv1Comment.
        bobPresenter.createNewComment(postId, question.commentId, "Till 11", question.user, false)
        val reply = await("reply") { bobScreen.lv2 }
        assertEquals("Till 11", reply.content)

        bobPresenter.getComments(postId)
        // single() requires one thread: Bob's reply must sit nested in lvl2ReplyList under Alice's
        // question, not as a second top-level comment.
        val thread = await("comments") { bobScreen.comments }.single()
        assertEquals(question.commentId, thread.commentId)
        assertEquals(listOf("Till 11"), thread.lvl2ReplyList.map { it.content })

        bobPresenter.deleteComment(reply.commentId)
        // The reply counts as deleted once no reply with its id is left in normal status, so
        // either removing it or changing its status passes.
        await("reply deleted") {
            CircleTestBackend.circle(bob.token) { stub ->
                stub.getComments(fennelin.api.circle.v1.GetCommentsRequest.newBuilder().setPostId(postId).build())
            }.commentsList.single().takeIf { c ->
                c.lvl2ReplyList.none { it.commentId == reply.commentId && it.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL }
            }
        }
    }

    @Test
    fun notificationsCountAndListLikesAndComments() {
        val bob = CircleTestBackend.member("Bob")
        val alice = CircleTestBackend.member("Alice")
        val postId = CircleTestBackend.post(bob, "Gym")

        actAs(alice)
        val feed = FeedScreen(CircleTestBackend.screen())
        // Alice likes and comments on Bob's post so he has one unread notification of each kind.
        CircleFollowPresenter(feed).createNewLikeRequest(feed.activity, LikeTypeEnum.LIKE_TYPE_ENUM_POST, postId,
            CircleTestBackend.loading(feed.activity), null, null)
        await("like") { feed.liked }
        val detail = DetailScreen(CircleTestBackend.screen())
        PublicCircleDetailPresenter(detail).createNewComment(postId, null, "See you there", null, false)
        await("comment") { detail.lv1 }

        actAs(bob)
        val screen = NotificationScreen(CircleTestBackend.screen())
        val presenter = CircleNotificationPresenter(screen)
        presenter.getUnreadNotificationCounts(screen.activity)
        val unread = await("unread counts") { screen.unread }
        // Exactly 1 of each, so this Bob must have no other unread likes or comments from earlier
        // in the run.
        assertEquals(1L, unread.likeUnreadCount)
        assertEquals(1L, unread.commentUnreadCount)

        // One loading popup is shared by both list calls.
        val loading: LoadingPopupView = CircleTestBackend.loading(screen.activity)
        presenter.getNotificationLikes(screen.activity, "", "", 20, loading)
        // single() again needs Alice's like to be Bob's only like notification, on this post.
        val like = await("like notifications") { screen.likes }.likesList.single()
        assertEquals(alice.circleUserId, like.user.circleUserId)
        assertEquals(postId, like.post.postId)
        presenter.getNotificationComments(screen.activity, "", "", 20, loading)
        val comment = await("comment notifications") { screen.comments }.commentsList.single()
        assertEquals("See you there", comment.comment.content)
        // The count and both notification lists must have arrived with no error recorded on the
        // screen.
        assertFalse(screen.errors.any { it != null })
    }
}
