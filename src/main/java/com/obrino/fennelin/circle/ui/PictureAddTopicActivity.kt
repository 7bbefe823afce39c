/*
 * Lets the user pick a picture topic tag and returns it to the calling activity as a serialized
 * PictureTag in the "content" extra. Recently used tags are loaded from CircleCache into a flow
 * layout, and typing in the search view starts a paged server search whose results fill a two-type
 * list. The first page can get an extra leading row that holds the typed text with no id; tapping
 * that row creates the tag on the server before returning it. searchGeneration lets responses from
 * superseded searches be dropped, and pageToken and nextPageToken carry paging state between
 * requests. Tags chosen from search or created on the server are moved to the front of the cached
 * recent list, which is capped at ten, before the activity finishes.
 */
package com.obrino.fennelin.circle.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.circle.view.PostPictureTagSearchView
import com.obrino.fennelin.school.view.flowlayout.FlowLayout
import com.obrino.fennelin.school.view.flowlayout.TagAdapter
import com.obrino.fennelin.school.view.flowlayout.TagFlowLayout
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.http.CircleRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.obrino.fennelin.utils.getZip

import kotlinx.android.synthetic.main.activity_picture_add_topic.*

import fennelin.api.circle.v1.CreatePostPictureTagRequest
import fennelin.api.circle.v1.CreatePostPictureTagResponse
import fennelin.api.circle.v1.PictureTag
import fennelin.api.circle.v1.SearchPostPictureTagsRequest
import fennelin.api.circle.v1.SearchPostPictureTagsResponse
import fennelin.api.common.paging.v1.PagingRequest

class PictureAddTopicActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_picture_add_topic

    /**
     * The flow layout and the search list are built here, after super.onCreate, so their adapters
     * exist before any tag tap or search response uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.immersive(this)
        initFlowLayout()
        initSearchRecyclerView()
        requestRecommendData()
    }

    /**
     * The list is cleared before loading the cached history, so repeated calls replace its entries
     * instead of adding duplicates.
     */
    override fun initData() {
        recentUsedList.clear()
        recentUsedList.addAll(CircleCache.getCirclePostTopicHistory())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each text change bumps searchGeneration, so callbacks from requests sent for earlier
        // text return early. Empty text only clears the search rows and leaves the search list
        // visible.
        searchView.listener = {
            searchContent = searchView.searchContent
            searchGeneration++
            if (searchContent.isNotEmpty()) {
                // Clearing both tokens makes requestSearchData treat the next response as a first
                // page, which replaces the rows and may add the create row.
                nextPageToken = ""
                pageToken = ""
                requestSearchData()
            } else {
                searchAdapter.setNewData(null)
            }
        }
        tvCancel.setOnClickListener(this)
    }

    // 最近使用
    internal lateinit var recentUsedAdapter: TagAdapter<PictureTag>
    /**
     * The TagAdapter is given this same list, so in-place edits show up after notifyDataChanged.
     * finishWithResult and the delete button both write it back to CircleCache after each change.
     */
    internal val recentUsedList: MutableList<PictureTag> = mutableListOf()
    private val RECENT_USED_LIST_COUNT = 10

    private fun initFlowLayout() {
        // Each chip shows the tag name and a delete button that removes that entry from the
        // history.
        recentUsedAdapter = object : TagAdapter<PictureTag>(recentUsedList) {
            override fun getView(parent: FlowLayout?, position: Int, t: PictureTag): View {
                val itemView =
                    LayoutInflater.from(this@PictureAddTopicActivity).inflate(
                        R.layout.item_picture_add_topic_recent_used,
                        tflRecentUsed,
                        false
                    ) as LinearLayout
                itemView.findViewById<TextView>(R.id.tvTopicName).text = t.name
                itemView.findViewById<ImageView>(R.id.ivDel).setOnClickListener {
                    // Removes by the index this chip was bound with, then refreshes the chips and
                    // saves the shortened list.
                    recentUsedList.removeAt(position)
                    recentUsedAdapter.notifyDataChanged()
                    CircleCache.setCirclePostTopicHistory(recentUsedList)
                }
                return itemView
            }

        }
        tflRecentUsed.adapter = recentUsedAdapter
        tflRecentUsed.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                val item = recentUsedAdapter.getItem(position)
                // Passing false returns the tag without reordering or saving the history, since it
                // is already in the list.
                finishWithResult(item as PictureTag, false)
                return true
            }
        })
    }

    // 推荐
    private lateinit var recommendAdapter: BaseQuickAdapter<PictureTag, BaseViewHolder>
    /**
     * Rows show the tag name and its used count. Tapping a row returns that tag and records it in
     * the recent list.
     */
    private fun initRecommendRecyclerView() {
        rvRecommend.layoutManager = LinearLayoutManager(this)
        recommendAdapter =
            object : BaseQuickAdapter<PictureTag, BaseViewHolder>(R.layout.list_item_picture_add_topic) {
                override fun convert(helper: BaseViewHolder, item: PictureTag) {
                    helper.setText(R.id.tvTopicName, item.name)
                    helper.setText(R.id.tvUsedCount, "\uD83D\uDD25 ${item.usedCount.getZip()}人使用过")
                }
            }
        rvRecommend.adapter = recommendAdapter
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PictureTag
            finishWithResult(item, true)
        }
    }

    private fun requestRecommendData() {

    }

    // 搜索
    private var searchContent = ""
    private lateinit var searchAdapter: MultipleItemRvAdapter<PictureTag, BaseViewHolder>
    private var nextPageToken = ""
    private var pageToken = ""
    /**
     * Copied into each search request at send time and compared again when its callback runs.
     */
    private var searchGeneration = 0

    private fun initSearchRecyclerView() {
        rvSearch.layoutManager = LinearLayoutManager(this)
        searchAdapter = object : MultipleItemRvAdapter<PictureTag, BaseViewHolder>(null) {

            // Only the leading entry without an id is the "create topic" item
            override fun getViewType(t: PictureTag): Int {
                // indexOf compares protobuf messages by value and returns the first match. For
                // example, if the user types "cat" and the server returns "cats", the list becomes
                // ["cat" with no id, "cats"], and only the "cat" row gets type 1.
                if (t.id.isNullOrEmpty() && searchAdapter.data.indexOf(t) == 0) {
                    return 1
                }
                return 2
            }

            // The two providers' viewType values must match the 1 and 2 returned by getViewType,
            // or rows would find no layout.
            override fun registerItemProvider() {
                mProviderDelegate.registerProvider(object :
                    BaseItemProvider<PictureTag, BaseViewHolder>() {
                    override fun layout(): Int {
                        return R.layout.list_item_picture_add_topic_create
                    }

                    override fun viewType(): Int {
                        return 1
                    }

                    override fun convert(
                        helper: BaseViewHolder,
                        data: PictureTag,
                        position: Int
                    ) {
                        helper.setText(R.id.tvTopicName, data.name)
                    }

                })
                mProviderDelegate.registerProvider(object :
                    BaseItemProvider<PictureTag, BaseViewHolder>() {
                    override fun layout(): Int {
                        return R.layout.list_item_picture_add_topic
                    }

                    override fun viewType(): Int {
                        return 2
                    }

                    override fun convert(
                        helper: BaseViewHolder,
                        data: PictureTag,
                        position: Int
                    ) {
                        helper.setText(R.id.tvTopicName, data.name)
                        helper.setText(
                            R.id.tvUsedCount,
                            "${data.usedCount.getZip()}人使用过"
                        )
                    }

                })
            }

        }
        searchAdapter.finishInitialize()
        rvSearch.adapter = searchAdapter
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PictureTag
            // Type 1 is the create row. Its name is the typed text, which is sent to the server
            // instead of being returned directly.
            val viewType = adapter.getItemViewType(position)
            if (viewType == 1) {
                val tag = item.name
                requestCreateTag(tag)
            } else {
                finishWithResult(item, true)
            }
        }
        // Load more reuses the tokens saved from the last successful response, so the next request
        // asks for the following page.
        searchAdapter.setOnLoadMoreListener({
            requestSearchData()
        }, rvSearch)
    }

    /**
     * Shows a loading view until the call ends. On success the server's tag is returned and
     * recorded in the recent list. A null response only hides the loading view, so the activity
     * stays open.
     */
    private fun requestCreateTag(tag: String) {
        showLoadingView()
        val createRequest = CreatePostPictureTagRequest.newBuilder()
            .setName(tag)
            .build()
        CircleRequest.getStub()
            .createPostPictureTag(createRequest, object : OnResultCallBack<CreatePostPictureTagResponse>(this) {
                override fun onSuccess(value: CreatePostPictureTagResponse?) {
                    dismissLoadingView()
                    value?.let {
                        finishWithResult(it.tag, true)
                    }
                }

                override fun onError(error: ErrorBean) {
                    super.onError(error)
                    dismissLoadingView()
                }
            })
    }

    /**
     * The search list replaces the recent and recommend area. The request uses the search view's
     * current text, not the searchContent field.
     */
    private fun requestSearchData() {
        llRecentAndRecommend.visibility = View.GONE
        rvSearch.visibility = View.VISIBLE
        val searchInfo = SearchPostPictureTagsRequest.newBuilder()
            .setSearchContent(searchView.searchContent)
        val pagingRequest = PagingRequest.newBuilder()
            .setNextPageToken(nextPageToken)
            .setPageToken(pageToken)
            .build()
        searchInfo.setPagingRequest(pagingRequest)
        // Captured now so both callbacks can tell whether a newer search started while this one
        // was in flight.
        val generation = searchGeneration
        CircleRequest.getStub()
            .searchPostPictureTags(searchInfo.build(), object : OnResultCallBack<SearchPostPictureTagsResponse>(this) {
                override fun onError(error: ErrorBean) {
                    if (generation != searchGeneration) return
                    // An empty pageToken means the failed request was a first page. The user then
                    // sees only the create row with the typed text, and load more ends. A failure
                    // on a later page marks load more as failed instead.
                    if (pageToken.isEmpty()) {
                        val tagList = arrayListOf<PictureTag>()
                        val tag = PictureTag.newBuilder()
                            .setName(searchView.searchContent)
                            .build()
                        tagList.add(0, tag)
                        searchAdapter.setNewData(tagList)
                        searchAdapter.loadMoreEnd(true)
                    } else {
                        searchAdapter.loadMoreFail()
                    }
                }

                override fun onSuccess(value: SearchPostPictureTagsResponse?) {
                    if (generation != searchGeneration) return
                    value ?: return
                    // An error reported inside the response takes the same path as a transport
                    // error, including the generation check.
                    if (value.hasError()) {
                        onError(value.error)
                    } else {
                        val tagsList = value.tagsList.toMutableList()
                        // On a first page, the typed text is put in front unless the top result
                        // already has that exact name. For example, typing "dog" with results
                        // ["dogs"] gives ["dog", "dogs"], results ["dog"] stay as they are, and no
                        // results give ["dog"] alone.
                        if (pageToken.isEmpty()) {
                            if (tagsList.isNotEmpty()) {
                                val firstResult = tagsList[0]
                                if (firstResult.name != searchView.searchContent) {
                                    val tag = PictureTag.newBuilder()
                                        .setName(searchView.searchContent)
                                        .build()
                                    tagsList.add(0, tag)
                                }
                            } else {
                                val tag = PictureTag.newBuilder()
                                    .setName(searchView.searchContent)
                                    .build()
                                tagsList.add(0, tag)
                            }
                            searchAdapter.setNewData(tagsList)
                        } else {
                            searchAdapter.addData(tagsList)
                        }
                        // Saved only after the rows are applied. A later request counts as a first
                        // page again only while the returned pageToken stays empty.
                        pageToken = value.pagingResponse.pageToken
                        nextPageToken = value.pagingResponse.nextPageToken
                    }
                    // An empty nextPageToken means there are no more pages, so load more is
                    // disabled. Otherwise the footer resets so scrolling can fetch again.
                    if (nextPageToken.isEmpty()) {
                        searchAdapter.loadMoreEnd(true)
                    } else {
                        searchAdapter.loadMoreComplete()
                    }
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> finish()
        }
    }

    /**
     * Tags are matched by id. A tag that is already in the list keeps its position. A new tag goes
     * in front, and if that makes eleven entries, the oldest one at the end is dropped, so the
     * list keeps at most ten.
     */
    private fun finishWithResult(topic: PictureTag, joinRecentUsedList: Boolean) {
        if (joinRecentUsedList) {
            val contain = recentUsedList.firstOrNull {
                it.id == topic.id
            }
            if (contain == null) {
                recentUsedList.add(0, topic)
            }
            if (recentUsedList.size > RECENT_USED_LIST_COUNT) {
                recentUsedList.removeAt(recentUsedList.size - 1)
            }
            CircleCache.setCirclePostTopicHistory(recentUsedList)
        }
        val intent = Intent()
        // The caller gets the protobuf bytes under "content" and must parse a PictureTag from
        // them.
        intent.putExtra("content", topic.toByteString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
