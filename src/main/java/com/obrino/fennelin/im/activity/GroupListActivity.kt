/*
 * Shows the groups the user has joined in an indexed list and uses it in three ways: to open a
 * team chat, to pick a group the user owns and post it over EventBus, or to choose targets for
 * content passed in the launch Intent. A list cached as JSON is shown at once when present, and
 * then getMyJoinedGroupChats is called page by page. In foreground loading each page is added to
 * the list as it arrives. In background loading the pages collect in cachedGroupList, and the
 * adapter is replaced once the last page arrives. Sharing fills shareTo on the shared model and
 * shows ShareContentDialog, then hands off to ForwardContentImpl or ShareContentImpl, whose
 * results go to SharePresenter.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.fennelin.sdk.entity.MimeType
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.DialogTools
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.indexview.IndexStickyView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.GroupListSearchActivity
import com.obrino.fennelin.discover.adapter.GroupListAdapter
import com.obrino.fennelin.netmodule.model.im.GroupListModel
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.ui.activity.share.ForwardContentImpl
import com.obrino.fennelin.ui.activity.share.OnShareResultListener
import com.obrino.fennelin.ui.activity.share.ShareContentImpl
import com.obrino.fennelin.ui.activity.share.presenter.IShareView
import com.obrino.fennelin.ui.activity.share.presenter.SharePresenter
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.dialog.ShareContentDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import fennelin.api.chat.v1.GetMyJoinedGroupChatsRequest
import fennelin.api.chat.v1.GetMyJoinedGroupChatsResponse
import fennelin.api.common.paging.v1.PagingRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the IShareView given to SharePresenter; getActivity returns this instance.
 */
class GroupListActivity : BaseActivity(), IShareView {

    companion object {

        /**
         * Request code for GroupListSearchActivity; onActivityResult acts only when this code
         * comes back with RESULT_OK.
         */
        const val REQUEST_SEARCH = 251

        /**
         * Value of the page_data extra for owner mode. In owner mode only groups whose owner
         * equals NimUIKit.userId are kept, the tip is shown, and a tap posts the group instead of
         * opening a chat.
         */
        const val TYPE_FROM_OWNER = "type_owner"

        /**
         * Share entry point: the model goes in the app_data extra, which initView reads back; the
         * caller gets the result under requestCode.
         */
        fun start(context: Activity, model: ShareContentModel, requestCode: Int) {
            val intent = Intent(context, GroupListActivity::class.java)
            intent.putExtra("app_data", model)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Entry point without share content: type goes in page_data, where only TYPE_FROM_OWNER
         * changes behaviour.
         */
        fun start(context: Activity, type: String, requestCode: Int) {
            val intent = Intent(context, GroupListActivity::class.java)
            intent.putExtra("page_data", type)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Content being shared or forwarded. When it is null, a tap opens a chat or picks a group, and
     * the title may show the count.
     */
    private var mSharedContentModel: ShareContentModel? = null
    private var adapter: GroupListAdapter? = null

    private var forwardContentImpl: ForwardContentImpl? = null

    /**
     * Found by comparing each MimeType's toString with shareType; it stays null when none matches,
     * as for "loopLink".
     */
    private var mMimeType: MimeType? = null
    private var isLoopLink = false
    private var pageType: String? = null

    /**
     * Number shown in the title. setupAdapter adds the kept size of each page, and
     * backgroundLoading overwrites it with the full refreshed size.
     */
    private var groupCount = 0

    /**
     * groupList gathers pages in foreground loading and is what gets cached and reset on a mode
     * switch; cachedGroupList gathers pages during a background refresh.
     */
    private var groupList: ArrayList<GroupListModel> = ArrayList()
    private var cachedGroupList: ArrayList<GroupListModel> = ArrayList()

    override fun getActivity(): AppCompatActivity {
        return this
    }

    private var shareContentImpl: ShareContentImpl? = null
    /**
     * 1 means a tap shares with that group at once; 2 means taps add the group to or remove it
     * from selectList.
     */
    private var shareSelectType = 1

    private val selectList: LinkedList<GroupListModel> by lazy {
        LinkedList<GroupListModel>()
    }

    private val presenter = SharePresenter(this)

    /**
     * Paging tokens copied from each response into the next request; an empty nextPageToken ends
     * the page loop.
     */
    private var pageToken = ""
    private var nextPageToken = ""

    private var loadingPopup: LoadingPopupView? = null

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)
        val intent = intent
        mSharedContentModel =
            intent.getSerializableExtra("app_data") as ShareContentModel?
        val share = mSharedContentModel?.shareType
        mMimeType = MimeType.ofAll().find {
            it.toString() == share
        }
        isLoopLink = share == "loopLink"
        pageType = intent.getStringExtra("page_data")
        if (pageType != null && TYPE_FROM_OWNER == pageType) {
            findViewById<TextView>(R.id.tv_tip).visibility = View.VISIBLE
        }
        val ifAbleToForward = mSharedContentModel?.ifAbleToForward()
        if (ifAbleToForward == true) {
            findViewById<TextView>(R.id.tv_right_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_right_text).text = "Multi Select"
        }


        // A non-empty cache lets the list render at once while a refresh runs behind it. Owner
        // mode always loads in the foreground under the loading popup, whatever the cache holds.
        val groupCache = KVCacheManager.decodeString("key_group_list")
        val judge = pageType != null && TYPE_FROM_OWNER == pageType
        if (TextUtils.isEmpty(groupCache) || judge) {
            loadingPopup =
                XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false).asLoading("Loading...")
            loadingPopup?.show()
            loadGroupList(false)
        } else {
            // The cache holds JSON written by getStringFromObject from a full page run; the !!
            // calls assume it exists and parses.
            val list = JsonUtil.getListFromJson(groupCache!!, GroupListModel::class.java)!! as MutableList<GroupListModel>
            setupAdapter(list, judge)
            loadGroupList(true)
        }

        initListener()
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_right_text).setOnClickListener {
            // With nothing selected the button switches between single and multi select; once
            // anything is selected it sends to the selection.
            if (selectList.isEmpty()) {
                if (shareSelectType == 1) {
                    // Each isSelected is cleared before the redraw, so no row stays checked after
                    // a mode switch.
                    groupList.forEach { model ->
                        model.isSelected = false
                    }
                    adapter?.setMultiSelect(true)
                    adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 1)

                    shareSelectType = 2
                    findViewById<TextView>(R.id.tv_right_text).text = "Single Select"
                } else {
                    groupList.forEach { model ->
                        model.isSelected = false
                    }
                    adapter?.setMultiSelect(false)
                    adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 1)

                    shareSelectType = 1
                    findViewById<TextView>(R.id.tv_right_text).text = "Multi Select"
                }
            } else {
                // Send is refused above 9 targets; the item click handler already stops additions
                // at 9.
                if (selectList.size > 9) {
                    toast(this,
                        "You can choose up to 9 sessions", "hint")
                    return@setOnClickListener
                }
                // shareTo is rebuilt from the current selection, each entry as a Team session,
                // before the dialog reads the model.
                mSharedContentModel?.shareTo?.clear()
                selectList.forEach {
                    mSharedContentModel?.shareTo?.add(
                        ShareObjectModel(
                            it.groupId, SessionTypeEnum.Team
                        )
                    )
                }
                val instance = ShareContentDialog.instance(mSharedContentModel!!)
                DialogTools.showDialogAllowingStateLoss(
                    supportFragmentManager, "tag", instance
                )
                instance.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener {
                    override fun onShareContent(dialog: DialogFragment, content: String) {
                        dialog.dismiss()
                        doForwardText(content)
                    }
                })
            }
        }
        val ivClear = findViewById<ImageView>(R.id.iv_clear)
        ivClear.visibility = View.GONE
        // Opens search without an animation. It passes the on-screen y of the search bar, the
        // share model and the owner-mode flag, and expects a result under REQUEST_SEARCH.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            val intent = Intent(this@GroupListActivity, GroupListSearchActivity::class.java)
            val array = IntArray(2)
            findViewById<TextView>(R.id.tv_search).getLocationOnScreen(
                array
            )
            intent.putExtra("y", array[1])
            intent.putExtra("is_share", mSharedContentModel)
            intent.putExtra("app_data", TYPE_FROM_OWNER == pageType)
            startActivityForResult(intent, REQUEST_SEARCH)
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Fetches one page with the stored tokens and calls itself while nextPageToken is non-empty,
     * so pages load one after another. With backgroundLoading true, a list is already on screen:
     * pages go to cachedGroupList and the adapter is replaced once at the end. With false, each
     * page is added to groupList and to the adapter as it arrives.
     */
    private fun loadGroupList(backgroundLoading: Boolean) {
        val request = GetMyJoinedGroupChatsRequest.newBuilder().setPagingRequest(
            PagingRequest.newBuilder().setPageToken(pageToken).setNextPageToken(nextPageToken)
                .build()
        ).build()
        ChatRequest.getStub().getMyJoinedGroupChats(request,
            object : OnResultCallBack<GetMyJoinedGroupChatsResponse>(this) {
                override fun onSuccess(value: GetMyJoinedGroupChatsResponse?) {
                    if (value == null) return
                    if (value.hasError()) {
                        onError(value.error)
                        return
                    }
                    // Tokens are stored before any recursive call, so the next request continues
                    // from this page.
                    pageToken = value.pagingResponse.pageToken
                    nextPageToken = value.pagingResponse.nextPageToken
                    val tempList = arrayListOf<GroupListModel>()
                    if (!value.groupsList.isNullOrEmpty()) {
                        value.groupsList.forEach {
                            tempList.add(
                                GroupListModel(
                                    it.groupId,
                                    it.name,
                                    "",
                                    "${it.createdTime}",
                                    it.owner,
                                    "",
                                    "",
                                    false
                                )
                            )
                        }
                    }
                    // The empty view appears only when this page has no groups and the response
                    // pageToken is empty.
                    if (tempList.isEmpty() && pageToken.isEmpty()) {
                        findViewById<LinearLayout>(R.id.mTvNoResult).visibility = View.VISIBLE
                    }
                    val judge = pageType != null && TYPE_FROM_OWNER == pageType
                    // Owner mode takes the foreground path even when a background refresh was
                    // asked for, so ownership filtering runs on every page.
                    if (backgroundLoading && !judge) {
                        //当页面已经加载好的时候，后台重新加载列表数据
                        backgroundLoading(tempList)
                    } else {
                        groupList.addAll(tempList)
                        if (nextPageToken.isNotEmpty()) {
                            loadGroupList(false)
                        } else {
                            // The popup is dismissed only after the last page, not after each one.
                            loadingPopup?.post {
                                loadingPopup?.dismiss()
                            }
                            // The cache stores every group, owned or not, because groupList gets
                            // the page before setupAdapter filters it.
                            val str = JsonUtil.getStringFromObject(groupList, GroupListModel::class.java)
                            KVCacheManager.encode("key_group_list", str)
                        }
                        // The adapter is built on the first page; later calls only append rows.
                        setupAdapter(tempList, judge)
                    }
                }

                // Any error, including one inside a successful response, only dismisses the popup.
                // Pages already shown stay, and no further page is requested.
                override fun onError(error: ErrorBean) {
                    loadingPopup?.post {
                        loadingPopup?.dismiss()
                    }
                }

            })
    }

    /**
     * Once the last page arrives, the full refreshed list replaces the cache. The adapter is
     * rebuilt only when the size differs from groupCount, so a refresh with the same number of
     * groups keeps the cached rows. Example: 12 cached groups are shown and the pages now return
     * 13; groupCount becomes 13 and the title reads "Groups (13)".
     */
    private fun backgroundLoading(groups: List<GroupListModel>) {
        cachedGroupList.addAll(groups)
        if (nextPageToken.isNotEmpty()) {
            loadGroupList(true)
        } else {
            val str = JsonUtil.getStringFromObject(cachedGroupList, GroupListModel::class.java)
            KVCacheManager.encode("key_group_list", str)
            if (groupCount != cachedGroupList.size) {
                groupCount = cachedGroupList.size
                // The swap runs after 200 ms on the main thread, subscribed through
                // bindToLifecycle on this activity.
                Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).`as`(
                        this.bindToLifecycle()
                    ).subscribe {
                        findViewById<TextView>(R.id.tv_title).text =
                            if (mSharedContentModel != null || groupCount == 0) "Groups" else "Groups ($groupCount)"
                        adapter?.removeAll()
                        adapter?.add(cachedGroupList)
                    }
            }
        }
    }

    /**
     * In owner mode the passed list itself loses every group not owned by NimUIKit.userId.
     * groupCount grows by the kept size: a page of 20 with 5 owned adds 5. The first call creates
     * the adapter and sets its listeners; later calls only add rows.
     */
    private fun setupAdapter(groups: MutableList<GroupListModel>, judge: Boolean) {
        val list = if (judge) {
            val removeList = arrayListOf<GroupListModel>()
            groups.forEach { model ->
                if (model.groupOwner != NimUIKit.userId) {
                    removeList.add(model)
                }
            }
            groups.removeAll(removeList)
            groups
        } else {
            groups
        }
        groupCount += groups.size
        if (adapter == null) {
            adapter = GroupListAdapter(list)
            adapter?.setHasStableIds(true)
            findViewById<IndexStickyView>(R.id.index_view).setAdapter(adapter)
            // The adapter reports whether a filter matched; views change in a post, with the tip
            // hidden while nothing matches in owner mode.
            adapter?.setOnSearchResultListener { hasResult ->
                findViewById<TextView>(R.id.tv_no_result).post {
                    if (hasResult) {
                        findViewById<TextView>(R.id.tv_no_result).visibility = View.GONE
                        if (pageType != null && TYPE_FROM_OWNER == pageType) {
                            findViewById<TextView>(R.id.tv_tip).visibility = View.VISIBLE
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_no_result).visibility = View.VISIBLE
                        if (pageType != null && TYPE_FROM_OWNER == pageType) {
                            findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
                        }
                    }
                }
            }
            // Routes a tap. In multi select it toggles selection. For forwardable content that is
            // neither a loop link nor a known mime type, it forwards; for other shared content it
            // confirms a share. Without share content, owner mode posts the group and finishes,
            // and other modes open the team chat.
            adapter?.setOnItemClickListener { view, pos, data ->
                if (mSharedContentModel != null) {
                    if (shareSelectType == 2) {
                        data as GroupListModel
                        val selected = !data.isSelected
                        if (selected) {
                            // With 9 already selected a tenth is refused and its checked state is
                            // left unchanged.
                            if (selectList.size >= 9) {
                                toast(this,
                                    "You can choose up to 9 sessions", "hint")
                                return@setOnItemClickListener
                            } else {
                                data.isSelected = selected
                                selectList.add(data)
                            }
                        } else {
                            data.isSelected = selected
                            selectList.remove(data)
                        }
                        adapter?.notifyItemChanged(pos)
                        val size = selectList.size
                        shareSelectType = 2
                        // Three selected reads "Send (3)". At zero it goes back to "Single
                        // Select", so the next press switches mode instead of sending.
                        findViewById<TextView>(R.id.tv_right_text).text =
                            (if (size == 0) "Single Select" else "Send ($size)")
                    } else if (!isLoopLink && mMimeType == null) {
                        val ifAbleToForward = mSharedContentModel?.ifAbleToForward()
                        if (ifAbleToForward == true) {
                            data as GroupListModel
                            confirmForwardMessage(data.groupId)
                        }
                    } else {
                        data as GroupListModel
                        confirmShareLink(data.groupId)
                    }
                } else {
                    if (pageType != null && TYPE_FROM_OWNER == pageType) {
                        data as GroupListModel
                        EventBus.getDefault().post(EventHelper.create(EventHelper.GROUP_LIST_MINI_PROGRAM, data))
                        this@GroupListActivity.finish()
                    } else {
                        if (data is GroupListModel) {
                            EventBus.getDefault().post(EventHelper.create(EventHelper.GROUP_LIST_TO_MAIN))
                            NimUIKit.startTeamSession(this, data.groupId, false)
                        }
                    }
                }
            }
        } else adapter?.add(list)
        // The count is hidden while sharing or when there are no groups.
        if (mSharedContentModel != null || groupCount == 0) {
            findViewById<TextView>(R.id.tv_title).text = "Groups"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "Groups ($groupCount)"
        }
    }

    /**
     * Sends to exactly one group. A loop link and text both go through doShareLink, video and
     * image go to their own calls, and any other mime type sends nothing after the dialog closes.
     */
    private fun confirmShareLink(friendsId: String) {
        mSharedContentModel?.shareTo?.clear()
        mSharedContentModel?.shareTo?.add(
            ShareObjectModel(
                friendsId, SessionTypeEnum.Team
            )
        )
        val instance = ShareContentDialog.instance(mSharedContentModel!!)
        DialogTools.showDialogAllowingStateLoss(
            supportFragmentManager, "tag", instance
        )
        instance.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener {
            override fun onShareContent(dialog: DialogFragment, content: String) {
                dialog.dismiss()
                if (isLoopLink) {
                    doShareLink(content)
                } else {
                    if (mMimeType != null) {
                        if (mMimeType!!.isText()) {
                            doShareLink(content)
                        } else if (mMimeType!!.isVideo()) {
                            doShareVideo(content)
                        } else if (mMimeType!!.isImage()) {
                            doShareImage(content)
                        }
                    }
                }
            }
        })
    }

    /**
     * Single-group counterpart of the multi-select send: one Team target, then text forwarding.
     */
    private fun confirmForwardMessage(friendsId: String) {
        mSharedContentModel?.shareTo?.clear()
        mSharedContentModel?.shareTo?.add(
            ShareObjectModel(
                friendsId, SessionTypeEnum.Team
            )
        )
        val instance = ShareContentDialog.instance(mSharedContentModel!!)
        DialogTools.showDialogAllowingStateLoss(
            supportFragmentManager, "tag", instance
        )
        instance.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener {
            override fun onShareContent(dialog: DialogFragment, content: String) {
                dialog.dismiss()
                doForwardText(content)
            }
        })
    }

    /**
     * A new ForwardContentImpl is kept in the field so handlerEventBus can report send results to
     * it and onBackPressed can ask isLoading.
     */
    private fun doForwardText(content: String) {
        forwardContentImpl = ForwardContentImpl(this)
        forwardContentImpl?.forwardTextMessage(mSharedContentModel, content,
            object : OnShareResultListener {
                override fun onShareResult(result: Boolean) {
                    presenter.doAfterShare(result)
                }
            })
    }

    private fun doShareVideo(content: String) {
        shareContentImpl = ShareContentImpl(this)
        shareContentImpl?.doShareVideo(mSharedContentModel, content,
            object : OnShareResultListener {
                override fun onShareResult(result: Boolean) {
                    presenter.doAfterShare(result)
                }
            })
    }

    /**
     * Runs on the main thread. Send outcomes go to whichever share or forward helper exists.
     * CHAT_QUIT_GROUP removes the first row whose groupId equals the event value, then resets the
     * adapter with that list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEventBus(event: ChatEventModel) {
        // Called for every event key, before the key is checked.
        shareContentImpl?.updateImageCount()
        when (event.key) {
            ChatEventModel.SEND_MSG_SUCCESS -> {
                shareContentImpl?.setSendMediaSuccess(true)
                forwardContentImpl?.setSendMediaSuccess(true)
            }
            ChatEventModel.SEND_MSG_FAIL -> {
                shareContentImpl?.setSendMediaError(true)
                forwardContentImpl?.setSendMediaError(true)
            }
            ChatEventModel.CHAT_QUIT_GROUP -> {
                // The adapter's own dataList is edited in place through its iterator, so reset
                // receives the shortened list.
                val findIndex = (adapter?.dataList as MutableList<GroupListModel>?)?.iterator()
                if (findIndex != null) {
                    while (findIndex.hasNext()) {
                        val item = findIndex.next()
                        if (item.groupId == event.value) {
                            findIndex.remove()
                            break
                        }
                    }
                    adapter?.reset(adapter?.dataList)
                }
            }
        }
    }

    /**
     * This ShareContentImpl is not stored, so send events in handlerEventBus never reach it.
     */
    private fun doShareLink(content: String) {
        ShareContentImpl(this).doShareLink(mSharedContentModel, content,
            object : OnShareResultListener {
                override fun onShareResult(result: Boolean) {
                    presenter.doAfterShare(result)
                }
            })
    }

    /**
     * Stored like the video helper, so image send results and updateImageCount calls reach it.
     */
    private fun doShareImage(content: String) {
        shareContentImpl = ShareContentImpl(this)
        shareContentImpl?.doShareImage(mSharedContentModel, content,
            object : OnShareResultListener {
                override fun onShareResult(result: Boolean) {
                    presenter.doAfterShare(result)
                }
            })
    }

    /**
     * With no share content, a group returned from search is posted as a GROUP_LIST_MINI_PROGRAM
     * event and this screen closes. With share content, RESULT_OK is passed up and the screen
     * finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK) {
            if (mSharedContentModel == null) {
                val model = data?.getSerializableExtra("result_data") as GroupListModel?
                if (model != null) {
                    EventBus.getDefault().post(EventHelper.create(EventHelper.GROUP_LIST_MINI_PROGRAM, model))
                    this@GroupListActivity.finish()
                }
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_list_layout
    }

    /**
     * Back is ignored while a forward reports it is loading.
     */
    override fun onBackPressed() {
        if (forwardContentImpl?.isLoading() == true) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Unregisters from EventBus, destroys the index view if it is present, and dismisses and drops
     * the loading popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (findViewById<IndexStickyView>(R.id.index_view) != null) {
            findViewById<IndexStickyView>(R.id.index_view).destroy()
        }
        loadingPopup?.dismiss()
        loadingPopup = null
    }

}
