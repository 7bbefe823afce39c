/*
 * Lets the user pick a circle topic and returns its name and id to the caller as an activity
 * result. The activity hands one mutable topicList to SearchTopicAdapter. The presenter's
 * callbacks rewrite that list and then call notifyDataSetChanged. On entry the list holds a
 * sentinel row with id "-1", followed by the recommended topics. While text is typed, index 0
 * holds a candidate topic with an empty id built from the trimmed text, followed by search
 * results. Picking a row or creating the candidate sets RESULT_OK with "topic_name" and "topic_id"
 * extras and finishes the screen.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.XPopup
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.SearchTopicContract
import com.obrino.fennelin.mvp.presenter.SearchTopicPresenter
import com.obrino.fennelin.utils.code.StatusBarUtil

import kotlinx.android.synthetic.main.activity_search_topic.*

import fennelin.api.circle.v1.CreateNewTopicResponse
import fennelin.api.circle.v1.GetRecommendedTopicsResponse
import fennelin.api.circle.v1.SearchTopicResponse
import fennelin.api.circle.v1.Topic

class SearchTopicActivity : BaseMvpActivity<SearchTopicContract.View, SearchTopicPresenter>(), SearchTopicContract.View, View.OnClickListener {

    override var mPresenter: SearchTopicPresenter = SearchTopicPresenter(this)
    private var mAdapter: SearchTopicAdapter? = null
    private val loadingPopup by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }
    /**
     * The adapter holds this same instance, so each change here must be followed by a notify call
     * before the rows redraw.
     */
    private var topicList: MutableList<Topic> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_search_topic
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        mAdapter = SearchTopicAdapter(this, topicList)
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.adapter = mAdapter
        mPresenter.getRecommendedTopics(this, loadingPopup)
        initListener()
    }

    private fun initListener() {
        // The adapter calls this only for rows with a non-empty id. The "No Topic" row also lands
        // here and returns id "-1" with an empty name.
        mAdapter?.setOnItemTopicClick { _, topic, _ ->
            val intent = Intent()
            intent.putExtra("topic_name", topic.topicName)
            intent.putExtra("topic_id", topic.topicId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Fired by the candidate row's create button with the typed name; the created topic comes
        // back in createNewTopicSuccess.
        mAdapter?.setOnCreateTopicClick {
            mPresenter.createNewTopic(this, it.topicName, loadingPopup)
        }
        iv_clear.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Clearing the field drops index 0, which holds the typed candidate after an
                // earlier keystroke, then reloads recommendations.
                if (editable.isNullOrEmpty()) {
                    topicList.removeAt(0)
                    mAdapter?.notifyDataSetChanged()
                    // Unlike the load on entry, this reload shows no loading popup.
                    mPresenter.getRecommendedTopics(this@SearchTopicActivity)
                    return
                }
                val text = editable.toString().trim()
                val topic = Topic.newBuilder().setTopicId("").setTopicName(text).build()
                // A non-empty list has index 0 replaced rather than pushed down. The first
                // keystroke overwrites the "No Topic" row, and later ones overwrite the previous
                // candidate, so typing "ca" then "cat" leaves a single "cat" row.
                if (topicList.size == 0) {
                    topicList.add(0, topic)
                }
                else {
                    topicList.removeAt(0)
                    topicList.add(0, topic)
                }
                // One search request is sent per text change, each showing the loading popup.
                mPresenter.searchTopic(this@SearchTopicActivity, text, loadingPopup)
            }
        })
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_clear -> {
                if (et_search.length() > 0) {
                    et_search.setText("")
                }
            }
            R.id.tv_cancel -> {
                finish()
            }
        }
    }

    /**
     * 推荐话题
     */
    override fun getRecommendedTopicsSuccess(value: GetRecommendedTopicsResponse) {
        // Rebuilds the list from scratch: the "-1" sentinel first, which the adapter labels "No
        // Topic", then the recommended topics in response order.
        topicList.clear()
        val topicsOrBuilderList = value.topicsOrBuilderList as MutableList<Topic>
        val noTopic = Topic.newBuilder().setTopicId("-1").build()
        topicList.add(noTopic)
        topicList.addAll(topicsOrBuilderList)
        mAdapter?.notifyDataSetChanged()
    }

    override fun getRecommendedTopicsResponseError(errorBean: ErrorBean) {

    }

    override fun searchTopicSuccess(value: SearchTopicResponse) {
        // Drops every row with a non-empty id, which leaves only the empty-id typed candidate at
        // index 0 before the new results are appended.
        topicList.removeAll { it.topicId.isNotEmpty() }
        if (value.hasPagingResponse()) {
            val topicArr = value.topicsOrBuilderList as MutableList<Topic>
            topicList.addAll(topicArr)
            if (topicArr.isNotEmpty()) {
                // Only the first result is compared, by exact case-sensitive name. Typing "cat"
                // with a first result named "cat" removes the create row, while a first result
                // named "Cat" keeps it.
                if (topicList[0].topicName.equals(topicArr[0].topicName)) {
                    topicList.removeAt(0)
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }
    /**
     * On failure the list keeps the candidate inserted while typing, plus any results from the
     * previous search.
     */
    override fun searchTopicError(errorBean: ErrorBean) {
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 创建新话题后返回显示
     */
    override fun createNewTopicSuccess(value: CreateNewTopicResponse) {
        // When the response carries no topic, no result is set and the screen stays open.
        if (value.hasTopic()) {
            val newTopic = value.topic
            val intent = Intent()
            intent.putExtra("topic_name", newTopic.topicName)
            intent.putExtra("topic_id", newTopic.topicId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
