/*
 * Shows one user's circle posts as a paged, sectioned list inside a pull-to-refresh layout, with
 * the friend's nickname and avatar in the title bar. initData reads the user id from the launching
 * Parameter, and initView sets up the list and asks the presenter for page 1. The presenter
 * answers through obtainDataSuccess, onError and onComplete, which move the shared page counter
 * and the refresh layout's load-more state. Section headers already shown are kept in a map so
 * later pages don't repeat them. EventBus messages, received only between registration in initView
 * and unregistration in onDestroy, update a post's lock state or remove a deleted post by adapter
 * position.
 */
package com.obrino.fennelin.ui.activity.circle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.database.queryFriendByIdMaybeEmpty
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.SpecificCircleContract
import com.obrino.fennelin.mvp.presenter.SpecificCirclePresenter
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.circle.branch.SectionCircleModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.ui.adapter.circle.PersonalItemAdapter
import com.obrino.fennelin.utils.HwNotchUtils
import com.obrino.fennelin.utils.LinkageScrollListener
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_personal_circle.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both the contract's view and the refresh listener, so presenter results and refresh
 * gestures share the same page counter.
 */
class PersonalCircleActivity : BaseMvpActivity<SpecificCircleContract.View, SpecificCirclePresenter>(),
    View.OnClickListener, SpecificCircleContract.View, OnRefreshLoadMoreListener {
    /**
     * Forced non-null with !! in every request and friend lookup, so a Parameter without a user id
     * fails at the first load.
     */
    private var mUserId: String? = null
    private var mNickname: String? = null
    private var mCircleHeaderView: View? = null
    private var mAdapter: PersonalItemAdapter? = null
    /**
     * Holds the next page to request: reset to 1 on reload and set to curPage + 1 after each
     * successful page, so onLoadMore asks for the page after the last one received.
     */
    private var mCurrentPage: Int = 0
    /**
     * Used as a set of header texts seen since the last page-1 load (key and value are equal), to
     * drop repeated section headers from later pages.
     */
    private val mHeaderMap = HashMap<String, String>()

    override var mPresenter: SpecificCirclePresenter = SpecificCirclePresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_circle
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to a default Parameter instead of null.
        val parameter = intent.getParcelableExtra<Parameter>(KEY_PARAM) ?: Parameter()
        mUserId = parameter.userId
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventBus.getDefault().register(this)
        // Extra top spacing on certain Samsung models
        if ("SM-G975U1" == DeviceUtils.getModel() || (DeviceUtils.getModel() != null && DeviceUtils.getModel().contains("SM-G98"))) {
            findViewById<Space>(R.id.item_space).visibility = View.VISIBLE
            val spaceParams = findViewById<Space>(R.id.item_space).layoutParams
            spaceParams.height = SizeUtils.dp2px(30f)
            findViewById<Space>(R.id.item_space).layoutParams = spaceParams

            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 70dp top margin moves the list down to match the spacer enlarged above.
            layoutParams.setMargins(0, SizeUtils.dp2px(70f), 0, 0)
            findViewById<RecyclerView>(R.id.recyclerView).layoutParams = layoutParams
        }

        back.setOnClickListener(this)
        addCircle.setOnClickListener(this)
        bell.setOnClickListener(this)
        refresh.setOnRefreshLoadMoreListener(this)
        KVCacheManager.decodeBoolean("circle_state_${KVCacheManager.getUserInfo().id}")

        addCircle.isVisible = TextUtils.equals(mUserId, getUserInfo().id) && false
        bell.isVisible = TextUtils.equals(mUserId, getUserInfo().id) && false

        StatusBarUtil.setPaddingSmart(this, findViewById(R.id.container))
        setStatusBarColor(R.color.white)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.setHasFixedSize(true)
        (recyclerView!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        mAdapter = PersonalItemAdapter.create(this)
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val item = mAdapter!!.getItem(i)
                // Header rows are ignored; the adapter position is passed on so later delete or
                // lock events can refer back to the same row.
                if (item != null && !item.isHeader) {
                    CircleRouter.startCircleDetailActivity(this@PersonalCircleActivity, i, item.t.getCircleId())
                }
            }
        })
        recyclerView?.adapter = mAdapter

        // The first page is requested before the friend lookup, so the list and the title fill in
        // independently.
        loadData()

        // A friend not found gives an empty nickname and a different default avatar than a friend
        // whose picture is missing or can't be parsed.
        queryFriendByIdMaybeEmpty(this, mUserId!!) { friend ->
            mNickname = if (friend != null) friend.user.nickname else ""
            back?.text = mNickname
            if (friend != null) {
                // profilePic holds JSON for an ImageRequestModel; a null or unparsable one shows the default.
                val imageModel = friend.user.profilePic?.let { JsonUtil.getObjectFromJson(it, ImageRequestModel::class.java) }
                imageModel?.let { ImageLoaderHelper.loadImage(this, ri_head!!, it.id, ImageLoaderType.HEADER, R.drawable.chat_icon_default_avatar_changed) }
                    ?: ri_head?.setImageResource(R.drawable.chat_icon_default_avatar_changed)
            } else {
                ri_head?.setImageResource(R.drawable.icon_default_avatar_changed)
            }
        }
    }

    //create activity header layout
    private fun createHeader() {
        // Inflated without attaching, then added by the adapter as the first header view.
        mCircleHeaderView = layoutInflater.inflate(R.layout.item_circle_header_parallax, recyclerView, false)
        mAdapter?.addHeaderView(mCircleHeaderView, 0)
        setupObtainUserInfoToView()
    }

    private fun setupObtainUserInfoToView() {
        val avatar = mCircleHeaderView?.findViewById<RCImageView>(R.id.avatar)
        val userName = mCircleHeaderView?.findViewById<TextView>(R.id.userName)
        queryFriendByIdMaybeEmpty(this, mUserId!!) { friend ->
            mNickname = if (friend != null) friend.user.nickname else ""
            userName?.text = mNickname
            if (friend != null) {
                val imageModel = friend.user.profilePic?.let { JsonUtil.getObjectFromJson(it, ImageRequestModel::class.java) }
                imageModel?.let { ImageLoaderHelper.loadImage(this, avatar!!, it.id, ImageLoaderType.HEADER, R.drawable.chat_icon_default_avatar_changed) }
                    ?: avatar?.setImageResource(R.drawable.chat_icon_default_avatar_changed)
            } else {
                avatar?.setImageResource(R.drawable.icon_default_avatar_changed)
            }
        }
    }

    private fun loadData() {
        // Load more stays off until a page arrives and obtainDataSuccess turns it back on.
        mCurrentPage = 1
        mPresenter.getUserFriendCircleList(mUserId!!, mCurrentPage)
        refresh.setEnableLoadMore(false)
    }

    private fun addViewTreeObserver() {
        val vto = recyclerView.viewTreeObserver
        // LinkageScrollListener reports scrolling as onHide with an alpha, which fades the title
        // bar, or onShow, which makes it opaque.
        vto.addOnScrollChangedListener(object : LinkageScrollListener(recyclerView) {
            override fun onHide(alpha: Float) {
                setTitleBarLight(alpha)
            }

            override fun onShow() {
                setTitleBarDark()
            }

        })
    }

    private fun setTitleBarDark() {
        //华为刘海屏手机显示占位空间
        if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(Utils.getApp())) {
            findViewById<Space>(R.id.item_space).visibility = View.VISIBLE
        }

        // Opaque light grey background plus a 2dp elevation marks the solid title bar state.
        container?.setBackgroundColor(Color.argb(255, 246, 246, 246))
        container?.elevation = SizeUtils.dp2px(2f).toFloat()
        back?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_black_back, 0, 0, 0)
        back?.setTextColor(ContextCompat.getColor(this, R.color.title_main_text_color))
        addCircle.setBackgroundResource(R.drawable.res_circle_add_selector)
        bell.setBackgroundResource(R.drawable.res_circle_bell_selector)

        addCircle.isVisible = TextUtils.equals(mUserId, getUserInfo().id) && false
        bell.isVisible = TextUtils.equals(mUserId, getUserInfo().id) && false
    }

     private fun setTitleBarLight(alpha: Float) {
         //华为刘海屏手机显示占位空间
         if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(Utils.getApp())) {
             findViewById<Space>(R.id.item_space).visibility = View.VISIBLE
         }
        // Maps alpha 0..1 onto the colour's 0..255 alpha channel: 0.5 gives 127, 1.0 gives 255.
        val statusBarAlpha = (alpha * 255).toInt()
        container?.setBackgroundColor(Color.argb(statusBarAlpha, 246, 246, 246))
        back?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_white_back_button, 0, 0, 0)
        back?.setTextColor(ContextCompat.getColor(this, R.color.white))

        addCircle.setBackgroundResource(R.drawable.icon_circle_add_white)
        bell.setBackgroundResource(R.drawable.icon_circle_bell_white)

        addCircle.isVisible = TextUtils.equals(mUserId, getUserInfo().id) && false
        bell.isVisible = TextUtils.equals(mUserId, getUserInfo().id) && false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBackPressed()
            R.id.addCircle -> CircleRouter.startPostCircleActivity(this)
            R.id.bell -> CircleRouter.startNotificationActivity(this)
        }
    }

    override fun getUserInfo(): UserInfoModel {
        return KVCacheManager.getUserInfo()
    }

    override fun obtainDataSuccess(list: MutableList<SectionCircleModel>, curPage: Int) {
        // After page 1 succeeds the next request will be page 2, whatever size the page had.
        mCurrentPage = curPage + 1
        val size = list.size
        // A first page replaces all rows and rebuilds the header set from scratch.
        if (curPage == 1) {
            mHeaderMap.clear()
            for (model in list) {
                if (model.isHeader) mHeaderMap[model.header] = model.header
            }
            mAdapter!!.setNewData(list)
        } else {
            //处理下重复头部
            val headerSections = ArrayList<SectionCircleModel>()
            // Example: if page 1 had header "A" and page 2 holds "A" and "B", the "A" row is
            // collected for removal and "B" is recorded and kept.
            for (model in list) {
                if (model.isHeader) {
                    if (mHeaderMap[model.header] != null) headerSections.add(model) else mHeaderMap[model.header] =
                        model.header
                }
            }
            if (headerSections.isNotEmpty()) {
                list.removeAll(headerSections)
            }
            mAdapter!!.addData(list)
        }
        refresh.setEnableLoadMore(true)
        // A page shorter than the page size means the end was reached, so load more is turned off
        // and the footer follows the last row.
        if (size < NetConstants.DEFAULT_PAGE_SIZE) {
            refresh.setEnableLoadMore(false)
            refresh.setEnableFooterFollowWhenNoMoreData(true)
            refresh.setFooterMaxDragRate(4f)
        }
    }

    override fun showMessage(message: String) {
        super.showMessage(message)
        // Load more is turned back on after a message so a stalled request can be retried.
        refresh.setEnableLoadMore(true)
    }

    override fun onError(curPage: Int) {
        // This local shadows the refresh layout, so the layout is reached through this. A failed
        // first page leaves load more off, while a failed later page leaves it on; mCurrentPage is
        // unchanged, so a retry asks for the same page.
        val refresh = curPage == 1
        this.refresh.finishLoadMore()
        this.refresh.finishRefresh()
        this.refresh.setEnableLoadMore(!refresh)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Load more is blocked while page 1 reloads so the two requests don't overlap.
        refresh?.setEnableLoadMore(false)
        mCurrentPage = 1
        mPresenter.getUserFriendCircleList(mUserId!!, mCurrentPage)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests whatever page the last success pointed to.
        mPresenter.getUserFriendCircleList(mUserId!!, mCurrentPage)
    }

    override fun onComplete() {
        // Both indicators are stopped since either kind of request may have ended.
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage) {
        when {
            message.key == EventHelper.CIRCLE_OWER_LOCK_STATUS -> {
                // The value is an adapter position and a non-zero flag means locked; the whole
                // list is redrawn after the change.
                val pos = message.value as Int
                val friendState = message.flag
                val item = mAdapter!!.getItem(pos)!!
                item.t.friendCircle!!.locking = friendState != 0
                mAdapter?.notifyDataSetChanged()
            }
            message.key == EventHelper.CIRCLE_DETAIL_DELETE -> {
                val pos = message.value as Int
                // A position of -1 means nothing to remove.
                if (pos == -1) return
                mAdapter?.let {
                    // Example: rows [H1, P, H2], deleting P at 1: the row before is a header and
                    // so is the one after, so P is removed, then H1 at position 0, leaving no
                    // empty section. A missing row after counts as a header, so deleting a
                    // section's last post at the list end also drops its header; a missing row
                    // before counts as a post, so nothing else is removed.
                    val beforeSection = it.getItem(pos - 1)
                    val afterSection = it.getItem(pos + 1)
                    val afterIsHeader = afterSection?.isHeader ?: true
                    val beforeIsHeader = beforeSection?.isHeader ?: false
                    val removeHeader = afterIsHeader && beforeIsHeader
                    it.remove(pos)
                    if (removeHeader) {
                        // After the post is removed, its header is still at pos - 1, so the second
                        // removal uses the shifted index as is.
                        it.remove(pos - 1)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val KEY_PARAM = "parameter"

        fun start(context: Context, parameter: Parameter) {
            // The Parameter travels as a parcelable extra under KEY_PARAM, where initData reads it
            // back.
            val starter = Intent(context, PersonalCircleActivity::class.java)
                .putExtra(KEY_PARAM, parameter)
            context.startActivity(starter)
        }
    }
}
