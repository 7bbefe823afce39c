/*
 * Shows circle posts in a two-column staggered grid and loads them page by page, either the user's
 * own posts (type 0) or liked posts (type 1). onCreate registers for EventBus events and reads the
 * circle user id, onViewCreated reads the type and loads the first page, and initView builds the
 * adapter whose load-more hook fetches further pages. refreshPosts resets the paging tokens and
 * bumps a generation counter so that responses from older requests are dropped. After each first
 * page or failed load, the own-posts list gets a draft placeholder at position 0.
 */
package com.obrino.fennelin.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.me.adapter.CirclePostListAdapter
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.common.http.CircleRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import kotlinx.android.synthetic.main.fragment_circle_post_list.*

import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.Picture
import fennelin.api.circle.v1.PostInfo
import fennelin.api.common.paging.v1.PagingRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CirclePostListFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * The type is passed through the arguments Bundle under "type" and read back in
         * onViewCreated, so it survives fragment recreation.
         */
        fun newInstance(type: Int): CirclePostListFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = CirclePostListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var circleUserId: String? = null
    private var type: Int = 0
    private var pageToken: String = ""
    private var nextPageToken: String = ""
    private var isRequesting = false
    private var requestGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        circleUserId = KVCacheManager.getCircleAccountInfo().circle_user_id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so code reached from that call sees the argument's type
        // instead of the default 0.
        type = arguments?.getInt("type") ?: 0
        super.onViewCreated(view, savedInstanceState)
        // Without a cached user id nothing loads here; event 545 triggers the first load later.
        if (!circleUserId.isNullOrEmpty()) {
            refreshPosts()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_circle_post_list
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: EventMessage) {
        when (model.key) {
            545 -> {
                // Only acts while no id is known, so a repeated 545 after the id is set does
                // nothing.
                if (circleUserId.isNullOrEmpty()) {
                    circleUserId = KVCacheManager.getCircleAccountInfo().circle_user_id
                    refreshPosts()
                }
            }
            547 -> {
                // Event 547 refreshes only the type 0 list and 548 only the type 1 list, so each
                // fragment instance reacts to one of them.
                if (type == 0) {
                    refreshPosts()
                }
            }
            548 -> {
                if (type == 1) {
                    refreshPosts()
                }
            }
        }
    }

    override fun initView() {
        rvPost.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The adapter gets the type too, so both lists share one adapter class.
        adapter = CirclePostListAdapter(activity as BaseActivity, rvPost, type)
        // Only the own-posts list gets an empty view; its button opens the photo picker when the
        // host is MainActivity.
        if (type == 0) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_me_circle_post_list_empty, null)
            adapter.setEmptyView(view)
            view.findViewById<TextView>(R.id.tvPost).setOnClickListener {
                if (activity is MainActivity) {
                    (activity as MainActivity).gotoPhotoPickerActivity()
                }
            }
        }
        rvPost.adapter = adapter
        // Load-more calls requestPosts directly, keeping the current tokens so the next page is
        // appended.
        adapter.setOnLoadMoreListener({ requestPosts() }, rvPost)
    }

    private fun refreshPosts() {
        // A refresh before initView has created the adapter is ignored, since the callbacks need
        // it.
        if (this::adapter.isInitialized) {
            // Bumping the generation makes any in-flight callback stale; clearing isRequesting
            // lets the new request start at once.
            requestGeneration++
            isRequesting = false
            nextPageToken = ""
            pageToken = ""
            requestPosts()
        }
    }

    private fun requestPosts() {
        // Checks the cache rather than the circleUserId field.
        if (KVCacheManager.getCircleAccountInfo().circle_user_id.isNullOrEmpty()) return
        // Only one request runs at a time; a refresh supersedes a load in flight, whose response
        // is then ignored.
        if (isRequesting)
            return
        isRequesting = true
        // Captured so the callbacks can tell whether a refresh happened while this request was
        // running.
        val generation = requestGeneration
        val request = GetPostsRequest.newBuilder()
                .setCircleUserId(circleUserId)
                .setPagingRequest(PagingRequest.newBuilder().setNextPageToken(nextPageToken).setPageToken(pageToken).build())
        // Any type other than 0 or 1 leaves the request type unset.
        if (type == 0) {
            request.type = GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS
        } else if (type == 1) {
            request.type = GetPostsRequest.TypeEnum.TYPE_ENUM_LIKED_POSTS
        }
        CircleRequest.getStub().getPosts(request.build(), object : OnResultCallBack<GetPostsResponse>(this) {
            override fun onSuccess(value: GetPostsResponse?) {
                // A stale response returns without touching isRequesting, which the refresh
                // already reset for its own request.
                if (generation != requestGeneration) return
                isRequesting = false
                if (value == null) return
                // An empty pageToken means a refresh, so the data is replaced and the draft
                // re-added; later pages are appended.
                if (pageToken.isEmpty()) {
                    adapter.setNewData(value.postsList.toMutableList())
                    addDraft()
                } else {
                    adapter.addData(value.postsList.toMutableList())
                }
                // The response's tokens feed the next request, so each load-more continues where
                // the last one ended.
                pageToken = value.pagingResponse.pageToken
                nextPageToken = value.pagingResponse.nextPageToken
                // An empty nextPageToken ends paging; otherwise load-more stays armed for the next
                // scroll.
                if (nextPageToken.isEmpty()) {
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreComplete()
                }
            }

            override fun onError(error: ErrorBean) {
                if (generation != requestGeneration) return
                isRequesting = false
                adapter.loadMoreFail()
                // The draft is still shown when loading fails.
                addDraft()
            }
        })
    }

    // Keeps a "draft" placeholder at the top of the user's own post list;
    // its likes count holds the number of pictures in the saved draft.
    private fun addDraft() {
        if (type == 0) {
            val draft = CircleCache.getPostDraft()
            // A draft counts only if its first picture group holds at least one picture.
            if (draft != null &&
                    !draft.picList.isNullOrEmpty() &&
                    !draft.picList[0].picList.isNullOrEmpty()) {
                // The placeholder's picture id is the path of the draft's first picture.
                val picture = Picture.newBuilder().setId(draft.picList[0].picList[0].path).build()
                val info = PostInfo.newBuilder()
                        .setPostId("draft")
                        .setPicture(picture)
                        .setLikesCount(draft.picList.size.toLong())
                        .build()
                if (adapter.data.size > 0) {
                    val item = adapter.getItem(0)
                    // An existing placeholder at position 0 is updated in place, so a refresh
                    // never adds a second one.
                    if ("draft" == item?.postId) {
                        adapter.setData(0, info)
                    } else {
                        adapter.addData(0, info)
                    }
                    return
                }
                adapter.addData(0, info)
                return
            }
            // With no usable draft, a leftover placeholder at the top is removed.
            if (adapter.data.size > 0) {
                val item = adapter.getItem(0)
                if ("draft" == item?.postId) {
                    adapter.remove(0)
                }
            }
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Created in initView; refreshPosts checks isInitialized before use.
     */
    private lateinit var adapter: CirclePostListAdapter

}
