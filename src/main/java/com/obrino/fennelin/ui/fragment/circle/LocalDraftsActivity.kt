/*
 * Shows the drafts cached in KVCacheManager's publish-circle entry as a two-column staggered grid,
 * where each draft can be reopened in PublishCircleActivity or discarded. initData copies the
 * cached picList into postList and leaves out the index held in App's circlePostPosition, and the
 * adapter renders postList itself. Because that skip shifts indices, adapter positions are mapped
 * back to cache indices through findInfoPosition, which matches on createTime. A RESULT_OK from
 * the editor rebuilds the list from the cache, and a PUBLISH_CIRCLE_FINISH event closes the
 * screen.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.netmodule.model.circle.PublishCircleEntity
import com.obrino.fennelin.netmodule.model.circle.PublishEntity
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.dialog.MyDialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocalDraftsActivity : AppCompatActivity(), View.OnClickListener {

    private var mAdapter: LocalDraftsAdapter? = null
    private var isDelete = false

    private var postList: MutableList<PublishEntity> = mutableListOf()

    /**
     * Request code for PublishCircleActivity; onActivityResult reloads the list only for this
     * code.
     */
    private val DEAL_DRAFT = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_drafts)
        // Paired with the unregister in onDestroy, so onEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this)
        // initData must run first because it creates mAdapter; otherwise the null-safe setter
        // calls below would attach nothing.
        initData()
        initListener()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // Only the dialog's positive button changes data; the other button just dismisses it.
        mAdapter?.setOnItemDeleteClick { view, info, position ->
            var content = getString(R.string.discard_post)
            MyDialogBuilder().buildSimpleDecideDialogFragment(this,
                content,
                null,
                { dialog, which ->
                    dialog.dismiss()

                    isDelete = true
                    // The cache is read fresh here, so the removal applies to what is currently
                    // stored rather than to a copy taken in initData.
                    val postInfo: PublishCircleEntity? = KVCacheManager.getPublishCircle()
                    // The cached draft list is trimmed at the draft's cached index and the in-memory
                    // list at the adapter index, and the cache is written back before the adapter refreshes.
                    postInfo?.picList?.removeAt(findInfoPosition(postList[position]))
                    CircleCache.savePostDraft(postInfo)
                    // Example: with cache [A, B, C] and circlePostPosition 1, postList is [A, C];
                    // discarding C at adapter position 1 removes cache index 2, so the cache
                    // becomes [A, B] and postList becomes [A].
                    postList.removeAt(position)
                    mAdapter?.notifyDataSetChanged()
                },
                R.string.draft_discard,
                { dialog, which -> dialog.dismiss() },
                R.string.login_cancle)
                .show(supportFragmentManager, "tag")
        }

        mAdapter?.setOnItemCircleClick { view, info, position ->
            val postInfo: PublishCircleEntity? = KVCacheManager.getPublishCircle()
            // Prefers the cached entry at the matching index and falls back to the displayed entry
            // when no cache is present or that slot is null.
            val data = if (postInfo != null && postInfo.picList != null) {
                postInfo.picList?.get(findInfoPosition(postList[position])) ?: postList[position]
            } else {
                postList[position]
            }
            val intent = Intent(this, PublishCircleActivity::class.java)
            intent.putExtra("drafts_info", data)
            // The cache index is passed rather than the adapter position, so the editor addresses
            // the same stored draft.
            intent.putExtra("drafts_position", findInfoPosition(postList[position]))
            startActivityForResult(intent, DEAL_DRAFT)
        }
    }

    private fun initData() {
        StatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.local_drafts)

        var postInfo: PublishCircleEntity? = KVCacheManager.getPublishCircle()
        if (postInfo != null && postInfo.picList != null) {
            postInfo.picList?.let { postList.addAll(it) }
        }
        // The skip applies only when an index is set and lies within bounds; for example, with 3
        // drafts and circlePostPosition 3, nothing is removed.
        if (App.getInstance().circlePostPosition != -1 && postList.size > App.getInstance().circlePostPosition) {
            postList.removeAt(App.getInstance().circlePostPosition)
        }
        mAdapter = LocalDraftsAdapter(this, postList)
        findViewById<RecyclerView>(R.id.rv_local_drafts).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.rv_local_drafts).adapter = mAdapter
    }


    /**
     * RESULT_OK is reported whether or not any draft was edited or discarded.
     */
    private fun backResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        backResult()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                backResult()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DEAL_DRAFT && resultCode == Activity.RESULT_OK) {
            var postInfo: PublishCircleEntity? = KVCacheManager.getPublishCircle()
            // The list is cleared in place rather than replaced, because the adapter was built
            // around this same list instance and would not see a new one.
            postList.clear()
            if (postInfo?.picList != null) postInfo.picList?.let { postList.addAll(it) }
            if (App.getInstance().circlePostPosition != -1 && postList.size > App.getInstance().circlePostPosition) {
                postList.removeAt(App.getInstance().circlePostPosition)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            EventHelper.PUBLISH_CIRCLE_FINISH -> {
                finish()
            }
        }
    }

    override
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Index of the draft in the cached draft list, matched by creation time
    private fun findInfoPosition(info: PublishEntity): Int {
        // Returns 0 when the cache is empty or no createTime matches. The loop does not stop
        // early, so with duplicate createTime values the last match wins.
        var position = 0
        val postInfo: PublishCircleEntity? = KVCacheManager.getPublishCircle()
        postInfo?.picList.orEmpty().forEachIndexed { index, imageInfo ->
            if (info.createTime == imageInfo.createTime) {
                position = index
            }
        }
        return position
    }
}
