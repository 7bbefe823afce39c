/*
 * Lists the messages of one conversation filtered by kind, chosen by the msgType extra: files (6),
 * pictures and videos (1), links (7) or a text search (2). initView reads the extras, builds the
 * adapter and a four-column grid, and for every kind except 2 asks the presenter for a first page
 * with an empty key. Typing reruns the query, and load-more fetches further pages with the current
 * text. Every result goes through resultData and then endRefreshOrMore. For pictures, a Select
 * mode marks items to forward or download; resetSelected leaves it.
 */
package com.obrino.fennelin.im.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemContactModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.model.search.SearchItemTitleModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.im.adapter.SearchSettingMsgAdapter
import com.obrino.fennelin.im.adapter.StickyItemDecoration
import com.obrino.fennelin.im.adapter.StickyView
import com.obrino.fennelin.mvp.presenter.ChatSettingMsgPresenter
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.FilePreviewActivity
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.installCoroutineScope
import com.obrino.fennelin.widget.dialog.ChatImageDownDialog
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.io.Serializable
import java.util.concurrent.TimeUnit

import fennelin.api.file.v1.GetDownloadURLRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements the refresh and load-more callbacks itself. Pull-to-refresh is switched off in
 * initView, so only onLoadMore actually fetches data.
 */
class ChatSettingMsgActivity:BaseActivity(),OnRefreshLoadMoreListener{
    /**
     * Created lazily on first use, which is the first searchKey call in initView or in the text
     * watcher.
     */
    private val mPresenter by lazy {
        ChatSettingMsgPresenter(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_chat_setting_msg
    }
    /**
     * Filled from the "group" extra before initAdapter runs, because the adapter receives it at
     * construction.
     */
    private var isGroup = false;
    protected var qrString: String? = null

    protected var bitmap: Bitmap? = null

    private var isImageWatcherLoadingFinish = false
    private var isShowImageWatcher = false
    /**
     * Empty when the extra is missing; it is passed unchanged to every presenter query.
     */
    var contactId="";
    /**
     * Stays -1 when absent. The companion starters set 6 for files, 1 for pictures and videos, 7
     * for links and 2 for text search; the value picks the hint, the header button behaviour, the
     * tap handling and the row layout.
     */
    var msgType=-1;
    /**
     * Assigned in setLayoutManager; the picture preview uses it to find the item views currently
     * laid out.
     */
    private lateinit var mlayoutManager: GridLayoutManager;

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarColor(R.color.color_fefffe)
        // Must be read before initAdapter, which captures isGroup.
        isGroup = intent.getBooleanExtra("group", false);
        initAdapter()
        contactId= intent.getStringExtra("contactId")?:"";
        msgType= intent.getIntExtra("msgType",-1);
        // Files only get a hint. Text search also pulls the field 15dp from the left edge and
        // hides the back arrow, so the header is just the field and tv_cancel.
        if(msgType==6) {
            findViewById<AppCompatEditText>(R.id.et_search).hint = "File";
        }
        else if(msgType==2){
            findViewById<AppCompatEditText>(R.id.et_search).hint = "Search chat history";
            val layoutParams = findViewById<AppCompatEditText>(R.id.et_search).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin=15.getDp();
            findViewById<AppCompatEditText>(R.id.et_search).layoutParams=layoutParams;
            findViewById<ImageView>(R.id.iv_back).visibility= View.GONE;
        }
        // Without a "title" extra the search header is shown; only startPicActivity and
        // startLinkActivity pass a title, so only they get the title header.
        if(TextUtils.isEmpty(intent.getStringExtra("title"))){
            changeTitleLayout(true);
        }else {
            changeTitleLayout(false);
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.et_search).setText("")

        }
        // For pictures (1), this button toggles Select mode and does nothing while the list is
        // empty. For 4 it only performs the empty check. For every other kind it closes the
        // screen.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            if(1==msgType) {
                if(mAdapter.itemCount==0){
                    return@setOnClickListener
                }
                // The flag, the button label, the adapter's selection mode and the bottom bar are
                // switched together; resetSelected performs the same steps to leave the mode.
                mSelected=!mSelected;
                changeImageTypeTitle(mSelected)
                mAdapter.setSelectModel(mSelected)
                if(mSelected){
                    findViewById<Group>(R.id.view_bottom_bar).visibility=View.VISIBLE
                }else{
                    findViewById<Group>(R.id.view_bottom_bar).visibility=View.GONE
                }
            }else if(4==msgType){
                if(mAdapter.itemCount==0){
                    return@setOnClickListener
                }
            }else{
                finish()
            }
        }
        // Looks up the selected messages by their ids. One image attachment is shared as
        // "forward_image", one message of any other attachment as "forward_video", and two or more
        // as "forward_message_pack". For example, three selected items give a pack. Nothing
        // happens when the lookup returns no messages.
        findViewById<ImageView>(R.id.chat_forward).setOnClickListener {
            val selectedItems = mAdapter.getSelectedItems()
            if(selectedItems.isNotEmpty()){
                val msgIds=ArrayList<String>(selectedItems.size)
                selectedItems.forEach {
                    msgIds.add(it.msgId)
                }
                val msgs=NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(msgIds)
                if(msgs.isNotEmpty()){
                    val shareModel=if(msgs.size==1){
                        val msg=msgs[0];
                        if(msg.attachment is ImageAttachment){
                            ShareContentModel("forward_image", null, null, arrayListOf(), null, msgs)
                        }else{
                            ShareContentModel("forward_video", null, null, arrayListOf(), null, msgs)
                        }
                    }else{
                        ShareContentModel("forward_message_pack", null, null, arrayListOf(), null, msgs)
                    }
                    ShareListActivity.start(this, shareModel)

                }
            }
        }
        findViewById<ImageView>(R.id.chat_down).setOnClickListener {
            val selectedItems = mAdapter.getSelectedItems()
            if(selectedItems.isNotEmpty()){
                Log.e("ESUIE","chat_down-------------------it:")
                // When the dialog reports that the download finished, resetSelected drops Select
                // mode and hides the bottom bar.
                val dialog=ChatImageDownDialog.instance(selectedItems);
                dialog.show(supportFragmentManager,"tag");
                dialog.setOnDownloadFinishListener(object : ChatImageDownDialog.OnDownloadFinishListener {
                    override fun downloadFinish() {
                        resetSelected()
                    }
                })
            }
        }
        findViewById<RecyclerView>(R.id.rv_content).isNestedScrollingEnabled=false;
        // Rows whose view tag is a SearchItemTitleModel are the sticky headers. This relies on
        // each item view carrying its model as its tag, which the item click handler also reads.
        mStickyItemDecoration=StickyItemDecoration(object :StickyView{
            override fun isStickyView(view: View?): Boolean {
                if(view?.tag is SearchItemTitleModel){
                    return true;
                }
                return false;
            }

            override fun getStickViewType(): Int {
                return 100;
            }

        })

        // The adapter is attached before setLayoutManager, whose span lookup reads items from
        // mAdapter.
        findViewById<RecyclerView>(R.id.rv_content).adapter=mAdapter;
        findViewById<RecyclerView>(R.id.rv_content).addItemDecoration(mStickyItemDecoration)
        setLayoutManager(findViewById(R.id.rv_content))
        findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshLoadMoreListener(this)
        // Pull-to-refresh stays off. Load-more is enabled or disabled later by endRefreshOrMore
        // according to the presenter's isComplete.
        findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(false)
        // Text search starts with an empty list until the user types; every other kind loads its
        // first page at once with an empty key.
        if(2!=msgType) {

            mPresenter.searchKey("", contactId, msgType, Consumer {
                Log.e("ESUIE", "initView-------------------it:" + it?.size)
                resultData(it, mPresenter.isComplete())
                endRefreshOrMore(true, mPresenter.isComplete())
                // The Select label is greyed out when no items are loaded, so its colour is
                // updated after the first page arrives.
                if (1==msgType){
                    setCancelColor();
                }

            });

        }

        // A non-empty trimmed text shows the clear icon (only while the field is visible), hands
        // the key to the adapter and replaces the list with the search result.
        findViewById<AppCompatEditText>(R.id.et_search)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(it: Editable?) {
                var edInput = it.toString().trim();
                if (!TextUtils.isEmpty(edInput)) {
                    if(findViewById<AppCompatEditText>(R.id.et_search).visibility==View.VISIBLE) {
                        findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                    }
                    mAdapter.setSearchKey(edInput);
                    mPresenter.searchKey(edInput, contactId, msgType, Consumer {
                        resultData(it, true)
                        endRefreshOrMore(true, mPresenter.isComplete())
                    });

                } else {
                    // When the text is cleared, the file list reloads unfiltered. Every other kind
                    // is emptied instead; for text search the no-data view stays hidden, because
                    // resultData never shows it for kind 2.
                    if(6==msgType) {
                        findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                        mPresenter.searchKey("", contactId, msgType, Consumer {
                            Log.e("ESUIE", "initView-------------------it:" + it?.size)
                            resultData(it, true)
                            endRefreshOrMore(true, mPresenter.isComplete())

                        });
                    }else{
                        findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                        resultData(ArrayList<IRecentSearchBase>(), true)
                        endRefreshOrMore(true, mPresenter.isComplete())
                    }
                }
            }

            override fun beforeTextChanged(it: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(it: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        // Pairs with the unregister in onDestroy; onEvent receives ChatEventModel posts on the
        // main thread.
        EventBus.getDefault().register(this);

    }
    private lateinit var mAdapter:SearchSettingMsgAdapter
    /**
     * Time of the last accepted tap on a message. Taps less than 1000 ms after it are dropped; for
     * example, a tap at 5000 is accepted, one at 5600 is ignored and one at 6100 is accepted.
     */
    private var lastImgVideoClickTime: Long = 0;
    /**
     * The item click Consumer receives the clicked view and takes the model from its tag. Team
     * rows open the team session and contact rows open the P2P session. Message rows open the
     * media preview when msgType is 1, and otherwise jump into the conversation at that message.
     */
    private fun initAdapter() {
        mAdapter= SearchSettingMsgAdapter(
            this,
            isGroup,
            ArrayList<IRecentSearchBase>(),
            Consumer { view ->
                val model = view.tag;
                if (model is SearchItemTeamModel) {
                    NimUIKit.startTeamSession(this, model.teamId, false);

                } else if (model is SearchItemContactModel) {
                    NimUIKit.startP2PSession(this, model.contactId, false);


                } else if (model is SearchItemChatMsgModel) {
                    if (System.currentTimeMillis() - lastImgVideoClickTime < 1000) {//防抖处理
                        return@Consumer;
                    }
                    lastImgVideoClickTime = System.currentTimeMillis();
                    if (msgType == 1) {//图片或视频消息
                        // Builds a preview list parallel to the adapter data. Message rows become
                        // real entries; every other row becomes a placeholder that is also kept in
                        // rvRealAttachList. Indices therefore still match adapter positions while
                        // bounds are computed.
                        val dataList=mAdapter.data;

                        val defaultList=ArrayList<DefaultThumbInfo>()
                        val rvRealAttachList=ArrayList<DefaultThumbInfo>()
                        var currentIndex = 0;
                        var isCurrentFindIndex=false;
                        dataList.forEach {
                            if(it is SearchItemChatMsgModel){
                                // fileId must be non-null for every message row, otherwise the
                                // non-null assertion throws; a missing fileId2 becomes an empty
                                // string.
                                val defaultThumbInfo=DefaultThumbInfo(it.fileId!!, null, it.fileId2 ?: "")
                                if(model==it){
                                    if((!it.fileId2.isNullOrEmpty())){
                                        defaultThumbInfo.autoPlay=true;
                                    }
                                    // The clicked view's on-screen rect gives the preview the
                                    // bounds of its starting thumbnail.
                                    val rect = Rect()
                                    view.getGlobalVisibleRect(rect)
                                    defaultThumbInfo.bounds=rect;
                                    isCurrentFindIndex=true;

                                }
                                defaultList.add(defaultThumbInfo);
                                // Worked example: for data [title, m1, m2, title, m3] with a tap
                                // on m3, currentIndex ends at 2. After the two placeholders are
                                // removed the list is [m1, m2, m3], and index 2 is m3.
                                if(!isCurrentFindIndex){//点击项之前的图片/视频数量即预览下标
                                    currentIndex++;
                                }
                            }else{
                                val defaultThumbInfo=DefaultThumbInfo()
                                defaultList.add(defaultThumbInfo);
                                rvRealAttachList.add(defaultThumbInfo);//用来remover paddingitem
                            }
                        }
                        var positon=mlayoutManager.findFirstVisibleItemPosition();
                        // This must run before removeAll, because computeBoundsBackward indexes
                        // defaultList by adapter position.
                        computeBoundsBackward(positon,defaultList)
                        defaultList.removeAll(rvRealAttachList)
                        // An entry with a videoUrl is opened as video, unless the "inVoiceRoom"
                        // flag is set, in which case only a string event is posted. The static
                        // AppPreviewActivity.fileType is set right before each start so the
                        // preview gets the matching file type.
                        if(!TextUtils.isEmpty(defaultList[currentIndex].videoUrl)){//视频消息
                            if(KVCacheManager.decodeBoolean("inVoiceRoom")){
                                EventBus.getDefault().post("You have a call in progress")
                            }else {
                                AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_REGULAR_FILE
                                PreviewBuilder.from(this)
                                    .setData(defaultList)
                                    .to(AppPreviewActivity::class.java)
                                    .setCurrentIndex(currentIndex)
                                    .setSingleFling(true)
                                    .start()
                            }
                        }else{//图片消息
                            AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL
                            PreviewBuilder.from(this)
                                .setData(defaultList)
                                .to(AppPreviewActivity::class.java)
                                .setCurrentIndex(currentIndex)
                                .setSingleFling(true)
                                .start()
                        }


                    }else{//点击跳转
                        // Any kind other than pictures fetches the message by id and stops with a
                        // log line if none is found. A P2P session type opens the P2P chat at that
                        // message; anything else opens the team chat with model.contactId.
                        val msgs=NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(arrayListOf(model.msgId))
                        if(msgs==null||msgs.size==0){
                            Log.e("ESUI","----------------click-----msgs ==null");
                            return@Consumer;
                        }
                        if(SessionTypeEnum.P2P.value==model.sessionType){
                            NimUIKit.startP2PSession(this, model.contactId, msgs[0],true);
                        }else{
                            NimUIKit.startTeamSession(this, model.contactId, msgs[0],true);
                        }
                    }
                }
            })
        // Handles taps on child views inside rows: the file "more" icon, the file/link background
        // and the avatar.
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                v: View,
                position: Int
            ) {
                if (v.id == R.id.iv_file_more) {
                    val item=adapter.getItem(position);
                    if(item is SearchItemChatMsgModel ) {
                        // Only file items (type 6) get the menu. Its single entry, id 0, forwards
                        // that one message as "forward_file".
                        if ( 6 == item.type) {
                            Log.e("ESUIE","--------setOnItemChildClickListener--------------")
                            val dialog=BottomSelectDialog.newInstance(listOf(BottomSelectDialogModel(0,"Forward",R.color.register_black)))
                            dialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener {
                                override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                                    if(selectModel.id==0){
                                        val msgs=NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(listOf(item.msgId))
                                        if(msgs.isNotEmpty()){
                                            val shareModel=ShareContentModel("forward_file", null, null, arrayListOf(), null, msgs)
                                            ShareListActivity.start(this@ChatSettingMsgActivity, shareModel)
                                        }
                                    }
                                }
                            });
                            dialog.show(this@ChatSettingMsgActivity.supportFragmentManager,"tag");
                        }
                    }
                }else if (v.id == R.id.v_file_bg) {
                    var item=adapter.getItem(position);
                    if(item is SearchItemChatMsgModel){
                        // For files, the message attachment is passed to FilePreviewActivity; it
                        // must be Serializable, or the cast throws.
                        if(6==msgType){
                            val msgs=NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(arrayListOf(item.msgId))
                            if(msgs!=null&&msgs.size>0){
                                val intent=Intent(this@ChatSettingMsgActivity,FilePreviewActivity::class.java)
                                intent.putExtra("msg",(msgs[0].attachment as Serializable) )
                                startActivity(intent)
                            }

                        }else if(7==msgType){
                            // For links, the URL is read from the "linkUrl" key of the item's ext
                            // JSON and opened only when it is present and non-empty.
                            val json=JSONObject(item.ext);
                            if(json.has("linkUrl")&&!TextUtils.isEmpty(json.getString("linkUrl"))){
                                BrowserActivity.startActivity(this@ChatSettingMsgActivity, json.getString("linkUrl"))
                            }
                        }

                    }
                }else if (v.id == R.id.iv_avatar) {
                    var item=adapter.getItem(position);
                    if(item is SearchItemChatMsgModel){
                        // from must be non-null here, or the assertion throws.
                        NewFriendDetailActivity.start(this@ChatSettingMsgActivity,item.from!!);
                    }

                }
            }
        })
    }

    /**
     * Walks positions from the first visible one to the end of the list. For each position the
     * layout manager has a view for, it stores the global visible rect of that row's iv_pic into
     * the entry at the same index. Rows that are not laid out keep their earlier bounds. The
     * visible rect is written over the clicked row's whole-view rect set earlier.
     */
    private fun computeBoundsBackward(firstCompletelyVisiblePos: Int, itemDatas:ArrayList<DefaultThumbInfo>) {
        var itemsSize = itemDatas.size;
        for (i in firstCompletelyVisiblePos until itemsSize) {
            val view: View? = mlayoutManager.findViewByPosition(i)
            val bounds = Rect()
            if (view != null) {
                val thumbView: View? = view.findViewById(R.id.iv_pic)
                if (thumbView != null) {
                    thumbView.getGlobalVisibleRect(bounds)
                    itemDatas[i].bounds = bounds
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs inside the block given to installCoroutineScope rather than
        // directly.
        installCoroutineScope(savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }


    /**
     * Each starter passes group, contactId and msgType. Only the picture and link starters add a
     * title, which selects the title header instead of the search field.
     */
    companion object{
        fun startFileActivity(context: Context,group:Boolean,contactId: String){
            val intent=Intent(context, ChatSettingMsgActivity::class.java);
            intent.putExtra("group",group);
            intent.putExtra("contactId",contactId);
            intent.putExtra("msgType", 6);
            context.startActivity(intent);
        }
        fun startPicActivity(context: Context,group:Boolean,contactId: String){
            val intent=Intent(context, ChatSettingMsgActivity::class.java);
            intent.putExtra("title","Pictures and Videos");
            intent.putExtra("group",group);
            intent.putExtra("contactId",contactId);
            intent.putExtra("msgType", 1);
            context.startActivity(intent);
        }
        fun startLinkActivity(context: Context,group:Boolean,contactId: String){
            val intent=Intent(context, ChatSettingMsgActivity::class.java);
            intent.putExtra("title","Link");
            intent.putExtra("group",group);
            intent.putExtra("contactId",contactId);
            intent.putExtra("msgType", 7);
            context.startActivity(intent);
        }

        fun startTextMsgActivity(context: Context,group:Boolean,contactId: String){
            val intent=Intent(context, ChatSettingMsgActivity::class.java);
            intent.putExtra("group",group);
            intent.putExtra("contactId",contactId);
            intent.putExtra("msgType", 2);
            context.startActivity(intent);
        }
    }
    /**
     * Reuses the current trimmed search text so paging continues the active query, and appends the
     * new page instead of replacing the list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val searchValue =  findViewById<AppCompatEditText>(R.id.et_search).getText().toString().trim()
        mPresenter.searchKeyMore(searchValue,contactId,msgType,Consumer {
            resultData(it,false);
            endRefreshOrMore(false,mPresenter.isComplete())
        });
    }

    /**
     * Only finishes the refresh animation; no data is requested here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        endRefreshOrMore(true,mPresenter.isComplete())
    }
    /**
     * Closes whichever animation is running. Load-more is then disabled once the presenter reports
     * the result set complete, and re-enabled otherwise.
     */
    fun endRefreshOrMore(isRefresh:Boolean,isComplete:Boolean){
        if(isRefresh){
            findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh();
        }else{
            findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore();
        }
        if(isComplete){
            findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false);
        }else{
            findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(true);
        }
    }
    /**
     * A null list is treated as empty. With isRef the list replaces the data and the sticky header
     * cache is cleared, since header positions change; without it the rows are appended.
     */
    fun resultData(list: List<IRecentSearchBase>?,isRef:Boolean){
        val it = list.orEmpty()
        // For text search every message row is marked with itemViewType 2 before the adapter
        // receives it.
        if(msgType==2){
            it.forEach {
                if(it is SearchItemChatMsgModel){
                    it.itemViewType = 2;
                }
            }
        }
        if(isRef){
            mAdapter.setNewData(it);
            mStickyItemDecoration.clearCache()
        }else{
            mAdapter.addData(it);
        }

        // The no-data view appears only when a replacing result is empty and the kind is not text
        // search; appending an empty page hides it.
        if(isRef&&it.isEmpty()&&2!=msgType){
            findViewById<LinearLayout>(R.id.ll_no_data).visibility= View.VISIBLE;
        }else{
            findViewById<LinearLayout>(R.id.ll_no_data).visibility= View.GONE;
        }
    }
    /**
     * Search header: field and tv_cancel visible, title hidden. Title header: field hidden, title
     * shown from the extra. tv_cancel becomes a "Select" button for pictures and is invisible
     * otherwise. The clear icon starts hidden in both cases.
     */
    private fun changeTitleLayout(isClear:Boolean){
        findViewById<ImageView>(R.id.iv_clear).visibility= View.GONE;
        if(isClear){
            findViewById<AppCompatEditText>(R.id.et_search).visibility= View.VISIBLE;
            findViewById<ImageView>(R.id.iv_clear).visibility= View.GONE;
            findViewById<TextView>(R.id.tv_title).visibility= View.GONE;
            findViewById<TextView>(R.id.tv_cancel).visibility= View.VISIBLE;
        }else{
            findViewById<AppCompatEditText>(R.id.et_search).visibility= View.GONE;
            findViewById<ImageView>(R.id.iv_clear).visibility= View.GONE;
            findViewById<TextView>(R.id.tv_title).visibility= View.VISIBLE;
            if(1==msgType){
                findViewById<TextView>(R.id.tv_cancel).visibility= View.VISIBLE;
                findViewById<TextView>(R.id.tv_cancel).text="Select";
                setCancelColor();
            }else
                findViewById<TextView>(R.id.tv_cancel).visibility= View.INVISIBLE;
            findViewById<TextView>(R.id.tv_title).text=intent.getStringExtra("title");
        }

    }
    /**
     * Grey while the adapter has no items, blue otherwise; this mirrors the empty check on the
     * Select button's click.
     */
    private fun setCancelColor(){
        if(mAdapter.itemCount==0){
            findViewById<TextView>(R.id.tv_cancel).setTextColor( ContextCompat.getColor(this,R.color.circle_time_grey));
        }else findViewById<TextView>(R.id.tv_cancel).setTextColor( ContextCompat.getColor(this,R.color.color_007aff));
    }
    private var mSelected = false;
    private lateinit var mStickyItemDecoration: StickyItemDecoration
    /**
     * true shows "Cancel" in dark text while selecting; false shows "Select" in blue.
     */
    fun changeImageTypeTitle(isCancel:Boolean){

        if(isCancel){
            findViewById<TextView>(R.id.tv_cancel).text="Cancel"
            findViewById<TextView>(R.id.tv_cancel).setTextColor( Color.parseColor("#262628"));
        }else{
            findViewById<TextView>(R.id.tv_cancel).text="Select"
            findViewById<TextView>(R.id.tv_cancel).setTextColor( ContextCompat.getColor(this,R.color.color_007aff));
        }

    }


    private fun setLayoutManager(recyclerView: RecyclerView) {

        // Four columns. Message rows of type 1 or 4 take one cell and every other row takes the
        // full width. For example, a title followed by six pictures lays out as a title row, a row
        // of four and a row of two.
        mlayoutManager= GridLayoutManager(this, 4)
        val gridLayoutManager = mlayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val searchItemModel = mAdapter.getItem(position)

                if(searchItemModel is SearchItemChatMsgModel){
                    if (searchItemModel.type == 1||searchItemModel.type == 4)
                        return 1
                }
                return 4
            }
        }

        recyclerView.setLayoutManager(gridLayoutManager)
    }
    /**
     * A REFRESH_MESSAGE event drops Select mode; every other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: ChatEventModel) {
        when (model.key) {
            ChatEventModel.REFRESH_MESSAGE -> {
                resetSelected();

            }
            else -> {
            }
        }
    }
    /**
     * Forces selection off, so the label returns to "Select", the adapter leaves selection mode
     * and the bottom bar ends up hidden.
     */
    fun resetSelected(){
        mSelected = false;
        changeImageTypeTitle(mSelected)
        mAdapter.setSelectModel(mSelected)
        if(mSelected){
            findViewById<Group>(R.id.view_bottom_bar).visibility=View.VISIBLE
        }else{
            findViewById<Group>(R.id.view_bottom_bar).visibility=View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // When the flag is set, the floating window is hidden 200 ms after resuming. The delay is
        // bound to the lifecycle, so it is dropped if the screen goes away first.
        if (isShowImageWatcher) {
            Observable.just(1).delay(200L, TimeUnit.MILLISECONDS)
                .`as`(
                    bindToLifecycle()
                ).subscribe {
                    FloatWindowManager.getInstance().hideWindow()
                }
        }
    }
    override fun onDestroy() {
        // Unregisters before super.onDestroy so no ChatEventModel reaches the activity while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }
}
