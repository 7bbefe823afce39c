/*
 * Splits the call's participant entities into ViewPager pages of at most MAX_LENGTH tiles, and
 * each page inflates its own TRTCVideoLayoutManager. For each participant on a page that has no
 * video view yet, a view is allocated on the manager's post queue and given a click handler.
 * Tapping another member whose tile reads Leave or Declined offers to redial them through
 * dealListener.callAgain. Any other tap goes to videoClick. notifyDataSetChanged stores the page
 * count so that the following getItemPosition calls return POSITION_NONE, which makes the
 * ViewPager rebuild its pages.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.widget.dialog.MyDialogBuilder
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager

import fennelin.api.call.v1.Member

/**
 * Note :ViewPager的适配器
 */
class GridViewPagerAdapter(
  val mContext: Context, val isFrontCamera: Boolean, var data: MutableList<TRTCVideoLayoutManager.TRTCLayoutEntity>,
  private val mTRTCCalling: MyTRTCCalling, val supportFragmentManager: FragmentManager, val dealListener: TrtcBigDialog.DealTrtcViewListener,
  val videoClick: VideoClickListener
) : PagerAdapter() {

    /**
     * Tiles per page. The init block sets it to 9, and getCount and instantiateItem both slice
     * data by it.
     */
    private var MAX_LENGTH = 0
    private var isClick = false
    private var isTrue = false
    private var mLeft = 0
    private var mRight = 0
    private var mTop = 0
    private var mButtom = 0
    private var mWidth = 0
    private var mHeight = 0

    init {
        val screenW = ScreenUtils.getScreenWidth() - 16
        if (screenW / 3 * 4 > ScreenUtils.getScreenHeight() - SizeUtils.dp2px(100f)) {
            MAX_LENGTH = 9
        } else {
            MAX_LENGTH = 9
        }
    }


    private var cameraIsOpen = true
    private var isHandsFree = true
    private var isMuteMic = true
    /**
     * Counts down the getItemPosition calls that still have to answer POSITION_NONE.
     * notifyDataSetChanged resets it to the page count.
     */
    private var mChildCount = 0


    //动态更新Viewpapger中的图标状态
    fun updataIconState(cameraIsOpen: Boolean, isHandsFree: Boolean, isMuteMic: Boolean) {
        this.cameraIsOpen = cameraIsOpen
        this.isHandsFree = isHandsFree
        this.isMuteMic = isMuteMic
    }

    fun setItemStatus(isTrue: Boolean) {
        this.isTrue = isTrue
    }

    private var viewList = ArrayList<View>()


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

    override fun notifyDataSetChanged() {
        // This must be set before super runs, because super makes the ViewPager call
        // getItemPosition for its existing pages.
        mChildCount  = count
        super.notifyDataSetChanged()
    }

    /**
     * Each page object is the rootView that instantiateItem returns, so a plain equality check
     * matches them.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        //判断是否包含
        return view == `object`
    }

    /**
     * Returns the ceiling of size / MAX_LENGTH, with at least one page even when data is empty.
     * For example, 9 entries give 1 page, 10 give 2, 18 give 2 and 19 give 3.
     */
    override fun getCount(): Int {
        if (data.size <= MAX_LENGTH) {
            return 1
        } else if (data.size % MAX_LENGTH == 0) {
            return data.size / MAX_LENGTH
        } else {
            return data.size / MAX_LENGTH + 1
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // Each call uses up one unit, so that many pages are dropped and instantiated again. After
        // that it falls back to super, which returns POSITION_UNCHANGED.
        if (mChildCount > 0) {
            mChildCount--
            return POSITION_NONE
        }
        return super.getItemPosition(`object`)
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //创建新的布局
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, container, false)

        val mTRTCLayout = rootView.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)

        val viewPagerLists = mutableListOf<TRTCVideoLayoutManager.TRTCLayoutEntity>()
        // Page 0 takes the first MAX_LENGTH entries. Page p takes indices p*MAX_LENGTH up to
        // (p+1)*MAX_LENGTH - 1, so with 9 per page, page 1 covers indices 9 to 17.
        if (position == 0) {
            if (data.size <= MAX_LENGTH) {
                viewPagerLists.addAll(data)
            } else {
                viewPagerLists.addAll(data.filterIndexed { index, _ -> index < MAX_LENGTH })
            }
        } else {

            viewPagerLists.addAll(
                data.filterIndexed { index, _ ->
                    (index >= MAX_LENGTH * position) && (index < MAX_LENGTH * position + MAX_LENGTH)
                }
            )

        }

        // Entities whose userId already has a view in this page's manager are skipped. The check
        // runs right away, but the allocation happens later.
        viewPagerLists.forEach { tce ->
            if (mTRTCLayout.findCloudViewView(tce.userId) == null) {
                // The allocation is queued on the manager, so it runs after instantiateItem has
                // added and returned the page.
                mTRTCLayout.post {
                    var mLayout = TRTCVideoLayout(mContext)
                    mLayout = mTRTCLayout.allocCloudVideoView1(tce)
                    // This is the logged-in user's id, which keeps the local user's own tile out
                    // of the redial prompt.
                    val mId = KVCacheManager.getLoginResult().id
                    mLayout.setOnClickListener {
                        // The status text is compared with the localized Leave and Declined
                        // strings, so the check depends on the current locale.
                        val callStatusTv = mLayout.callStatusTv.text
                        //已离开或已拒绝的其他成员，点击后询问是否重新呼叫
                        if (tce.userId != mId && (mContext.getString(R.string.Leave) == callStatusTv
                                    || mContext.getString(R.string.Declined) == callStatusTv)) {
                            val userNameTv = mLayout.userNameTv.text
                            MyDialogBuilder().buildSimpleDecideDialogFragment(mContext,
                                "${mContext.getString(R.string.Redial_call)} $userNameTv?", null,
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                    // Before the redial request is sent, the tile shows Calling
                                    // with its status row visible and ivDown hidden.
                                    mLayout.callStatusTv.text = mContext.getString(R.string.Calling)
                                    mLayout.llCallStatus.visibility = View.VISIBLE
                                    mLayout.ivDown.visibility = View.GONE
                                    val mutableListOf = mutableListOf<Member>()
                                    // The redial request carries a single Member that holds only
                                    // this tile's userId.
                                    mutableListOf.add(Member.newBuilder().setUserId(tce.userId).build())
                                    dealListener.callAgain(mutableListOf)
                                }, R.string.yes,
                                DialogInterface.OnClickListener { dialog, _ ->
                                    dialog.dismiss()
                                }, R.string.login_cancle
                            ).show(supportFragmentManager, "tag")
                            // Ends the tap here, so a tile that shows the redial prompt does not
                            // also fire videoClick.
                            return@setOnClickListener
                        }
                        videoClick.onVideoClickListener(tce.userId, mLayout)
                    }
                }
            }
        }

        // The page index is kept on the view as its tag.
        rootView.tag = position
        // The view has to be added to the container and also returned, because isViewFromObject
        // matches pages against this object.
        container.addView(rootView)
        return rootView

    }

    /**
     * Searches all entities, not only the current page, and returns the first match's layout,
     * which can itself be null. A null userId or no match returns null.
     */
    fun findCloudViewView(userId: String?): TRTCVideoLayout? {
        if (userId == null) {
            return null
        }
        for (entity in data) {
            if (entity.userId == userId) {
                return entity.layout
            }
        }
        return null
    }

    interface VideoClickListener {
        fun onVideoClickListener(userId: String, mLayout: TRTCVideoLayout)
        fun onVideoDoubleClickListener(userId: String, mLayout: TRTCVideoLayout)
    }
}
