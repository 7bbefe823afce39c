/*
 * Shows the contents of a merged chat-record message in a scrolling list and opens the right
 * viewer when an entry is tapped. The launching intent carries the merged IMMessage, whose
 * attachment gives the merge id. That id is used to fetch the bundled messages from the chat
 * service. Each returned entry is parsed into an attachment, sorted by timestamp and handed to the
 * adapter through the shared dataList, along with an image index used by the full-screen preview.
 * Taps come back through the adapter's listener and are routed by attachment type to the browser,
 * map, file, image and video viewers or to invitation-link handling.
 */
package com.obrino.fennelin.im.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.netease.nim.uikit.business.session.attachment.ChatRecordsAttachment
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.loop.JumpHelper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.ImageVideoModel
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.im.adapter.ChatRecordAdapter
import com.obrino.fennelin.maps.ui.watch.WatchLocationActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.netmodule.model.im.ChatRecordsContentMap
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.obrino.fennelin.netmodule.model.other.MsgImageVideoModel
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.FilePreviewActivity
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.toast
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_chat_records.*
import fennelin.api.chat.v1.GetMergedMsgRequest
import fennelin.api.chat.v1.GetMergedMsgResponse
import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * The activity must be started through start, because initView casts the "app_data" extra to
 * IMMessage and its attachment to ChatRecordsAttachment.
 */
class ChatRecordsActivity : BaseActivity(), View.OnClickListener {

    // 懒加载
    private val adapter by lazy { ChatRecordAdapter(this@ChatRecordsActivity,message.sessionId, dataList, message.sessionType == SessionTypeEnum.Team) }
    /**
     * The adapter holds this same list, so adding entries here followed by notifyDataSetChanged is
     * how new records reach the screen.
     */
    private val dataList = arrayListOf<ChatRecordsContentMap>()
    private lateinit var message: IMMessage
    /**
     * Holds one preview entry per image or gif row that has an imageId, in list order. This is the
     * page set handed to the image previewer.
     */
    private var imageModelList = ArrayList<DefaultThumbInfo>()
    /**
     * Maps a dataList position to that row's index in imageModelList. SparseIntArray.get returns 0
     * for a key that was never put.
     */
    private val indexMap = SparseIntArray()
    private val mLinearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Shared by the image and video handlers, so a video tap also blocks an image tap for the next
     * second.
     */
    private var lastImgVideoClickTime: Long = 0 // 最近一次点击图片时间

    private var isShowImageWatcher = false
    private var isImageWatcherLoadingFinish = false

    private lateinit var mergeId: String

    companion object {

        fun start(context: Context,message: IMMessage) {
            val intent = Intent(context, ChatRecordsActivity::class.java)
            intent.putExtra("app_data", message)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        // This must run before anything touches adapter, since the lazy adapter reads
        // message.sessionId and sessionType when it is first built.
        message = intent.getSerializableExtra("app_data") as IMMessage
        val chatRecordAttachment = message.attachment as ChatRecordsAttachment
        mergeId = chatRecordAttachment.multiMsgId

        rc_view.run {
            layoutManager = mLinearLayoutManager
            // This is the first access to the lazy adapter, which creates it with the message that
            // was just read.
            adapter = this@ChatRecordsActivity.adapter
        }

        iv_back.setOnClickListener(this@ChatRecordsActivity)
        iv_forward.setOnClickListener(this@ChatRecordsActivity)

        // The request is asynchronous, so the list stays empty until onSuccess adds the records.
        getChatRecords()

        adapter.setListener(object: ChatRecordAdapter.ClickListener {
            override fun clickListener(attachment: CustomAttachment) {
                when(attachment.type) {
                    // 聊天文本
                    "text" -> {
                        val messageAttachment = attachment as MessageAttachment
                        // 匹配链接
                        val groupId = containsUrl(messageAttachment.content)
                        if (TextUtils.isEmpty(groupId)) {
                            return
                        }
                        if (groupId.contains("fennelin.us/invitation")) {
                            // Keeps everything after the invitation path of the matched URL.
                            // The first remaining character picks the branch below, and the rest
                            // is the code that is passed on.
                            val subGroupId = groupId.substringAfter("fennelin.us/invitation/", "")

                            if (subGroupId.startsWith("0")) {
                                // replaceFirst removes only the first "0", which is the leading
                                // one checked above, so "0abc" becomes "abc".
                                getLinkUserInfo(subGroupId.replaceFirst("0", ""))

                                return
                            } else if (subGroupId.startsWith("1")) {
                                NewDiscoverHelper.getGroupByLink(this@ChatRecordsActivity, subGroupId.replaceFirst("1", ""))

                                return
                            } else if (subGroupId.startsWith("2")) {
                                // The code keeps its leading "2"; joinRoomByLink removes it.
                                JumpHelper.joinRoomByLink(subGroupId,this@ChatRecordsActivity)

                                return
                            }

                        }
                        // Links that match no handled prefix open in the in-app browser.
                        BrowserActivity.startActivity(this@ChatRecordsActivity, groupId)
                    }
                    // 地图位置
                    "location" -> {
                        val location = attachment as LocationAttachment
                        // Passes the coordinates and both titles from the attachment. The final
                        // false is a flag of the map screen.
                        WatchLocationActivity.Launcher.launch(this@ChatRecordsActivity, location.latitude, location.longitude, location.title, location.subtitle, false)
                    }
                    // 分享链接
                    "link" -> {
                        val link = attachment as ShareLinkAttachment
                        if (TextUtils.isEmpty(link.linkUrl)) {
                            return
                        }
                        BrowserActivity.startActivity(this@ChatRecordsActivity, link.linkUrl)
                    }
                    // 普通文件
                    "file" -> {
                        // The attachment object itself is passed to the preview screen under the
                        // "msg" extra.
                        val file = attachment as CustomFileAttachment
                        val intent = Intent(this@ChatRecordsActivity, FilePreviewActivity::class.java)
                        intent.putExtra("msg",attachment)
                        startActivity(intent)
                    }
                    else -> {

                    }
                }
            }

            override fun videoListener(attachment: CustomVideoAttachment, picView: ImageView) {
                // 最快每秒点击一次
                if (System.currentTimeMillis() - lastImgVideoClickTime < 1000) {
                    return
                }
                lastImgVideoClickTime = System.currentTimeMillis()

                // The previewer gets the fileId when it is non-empty, otherwise the fileUrl, with
                // an empty string in place of a missing thumbnail id.
                val thumbInfo = DefaultThumbInfo(
                    if (attachment.thumbnailImgId == null) "" else attachment.thumbnailImgId,
                    null,
                    if (!TextUtils.isEmpty(attachment.fileId)) attachment.fileId else attachment.fileUrl
                )
                val bounds = Rect()
                // The preview opens from the thumbnail's current on-screen rectangle.
                picView.getGlobalVisibleRect(bounds)
                thumbInfo.bounds = bounds
                thumbInfo.autoPlay = true
                val thumbList = ArrayList<DefaultThumbInfo>()
                thumbList.add(thumbInfo)

                // The preview activity reads this static field, so it must be set before start is
                // called.
                AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_REGULAR_FILE
                PreviewBuilder.from(this@ChatRecordsActivity)
                    .setData(thumbList)
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .start()

            }

            override fun imageListener(attachment: ImageAttachment, picView: ImageView, position: Int) {
                if (System.currentTimeMillis() - lastImgVideoClickTime < 1000) {
                    return
                }
                lastImgVideoClickTime = System.currentTimeMillis()

                attachment.imageId?.let {
                    if (attachment.fileType == "gif") {
                        MsgImageVideoModel(
                            videoFlag = false,
                            _image = it,
                            _video = "",
                            _type = ImageVideoModel.Type.URL,
                            _autoPlay = false,
                            width = attachment.width,
                            height = attachment.height
                        )
                    } else {
                        MsgImageVideoModel(
                            videoFlag = false,
                            _image = it,
                            _video = "",
                            _type = ImageVideoModel.Type.ID,
                            _autoPlay = false,
                            width = attachment.width,
                            height = attachment.height
                        )
                    }
                }

                // Converts the tapped adapter position into the page index within imageModelList.
                val getFullPosition = indexMap.get(position)
                /*否则把当前需要显示的view位置设置为大图的中心，然后大小置为0，退出后zoom到0位置*/
                val loc = Rect()
                picView.getGlobalVisibleRect(loc)
                val bounds = Rect()
                // All four edges sit at the screen centre, so this rectangle has zero size. Pages
                // whose thumbnail is off screen therefore zoom to and from the centre.
                bounds.left = ScreenUtils.getAppScreenWidth() / 2
                bounds.right = ScreenUtils.getAppScreenWidth() / 2
                bounds.top = ScreenUtils.getAppScreenHeight() / 2
                bounds.bottom = ScreenUtils.getAppScreenHeight() / 2
                val allBounds = computeBoundsBackward() // 计算出图片适配放大后的位置
                // Every entry shares this one Rect instance until the loop below gives visible
                // images their own rectangles.
                for (info in imageModelList) {
                    info.bounds = bounds
                }
                // Keys are adapter positions of visible image views, so each one goes through
                // indexMap to find its page.
                for (key in allBounds.keys) {
                    val index = indexMap.get(key)
                    imageModelList!![index].bounds = allBounds[key]
                }

                /*通知ViewPager跳转到当前被点击的那页图片，并显示出来*/
                AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL
                PreviewBuilder.from(this@ChatRecordsActivity)
                    .setData(imageModelList!!)
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(getFullPosition) //当前页
                    .setSingleFling(true)
                    .start()
            }

            // Unlike the image and video handlers, this one applies no one-second tap limit.
            override fun replyPicListener(attachment: ReplyMessageAttachment, picView: ImageView) {

                val thumbInfo = DefaultThumbInfo(
                    if (attachment.replyFileId != null) attachment.replyFileId else "",
                    null,
                    ""
                )
                val bounds = Rect()
                picView.getGlobalVisibleRect(bounds)
                thumbInfo.bounds = bounds
                val thumbList = ArrayList<DefaultThumbInfo>()
                thumbList.add(thumbInfo)

                AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL
                PreviewBuilder.from(this@ChatRecordsActivity)
                    .setData(thumbList)
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .start()
            }

            /**
             * 遍历可见的图片，生成其在屏幕上的位置
             */
            protected fun computeBoundsBackward(): Map<Int, Rect> {
                val compute = HashMap<Int, Rect>()
                val manager = mLinearLayoutManager
                // The lower cut-off is the screen height minus 20dp. At a density of 3 on a 2000
                // px screen, that is 2000 - 60 = 1940 px.
                val screenHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(20f)
                val firstIndex = manager.findFirstVisibleItemPosition()
                val lastIndex = manager.findLastVisibleItemPosition()
                for (i in firstIndex..lastIndex) {
                    val itemView = manager.findViewByPosition(i) as ViewGroup?
                    val bounds = Rect()
                    val imageView = itemView!!.findViewById<View>(R.id.iv_image) // 图片
                    if (imageView != null) {
                        imageView.getGlobalVisibleRect(bounds)
                        // Drops images whose bottom is above 45dp, which is 135 px at density 3,
                        // or whose top is below the cut-off, because they are not usefully on
                        // screen.
                        if (bounds.bottom < SizeUtils.dp2px(45f) || bounds.top > screenHeight) {
                            continue
                        }
                        compute[i] = bounds
                    }
                }
                return compute
            }

        })

    }

    // 把工作集合里的图片存到imageModelList
    // 以及根据 dataList 的index，在indexMap里存入在imageModelList中的index
    private fun initImageModelList() {
        // count is the next free index in imageModelList. It only grows for images that have an
        // imageId, so rows without one get no indexMap entry.
        var count = 0
        for ((index, item) in dataList.withIndex()) {
            val itemType = item.attachment.type
            // An image row is one whose attachment type is "image" or "gif". Either way the
            // attachment is cast to ImageAttachment.
            if (itemType == "image" || itemType == "gif") {
                val attachment = item.attachment as ImageAttachment
                attachment.imageId?.let {
                    val info = DefaultThumbInfo(it)
                    info.fileSize = attachment.fileSize
                    imageModelList.add(info)
                    indexMap.put(index, count)
                    count++
                }
            }
        }
    }

    private fun getChatRecords() {
        // The merge id comes from the attachment's multiMsgId set in initView.
        val request = GetMergedMsgRequest.newBuilder().setMergeId(mergeId).build()
        ChatRequest.getStub().getMergedMsg(request, object :
            OnResultCallBack<GetMergedMsgResponse>() {
            override fun onSuccess(value: GetMergedMsgResponse?) {
                if (value == null) return

                val tempDataList = arrayListOf<ChatRecordsContentMap>()
                // Each entry's content is parsed into a CustomAttachment; the cast fails if the
                // parser returns another type.
                for(item in value.contentsList) {
                    val parser = CustomMessageParser()
                    val customAttachment = parser.parse(item.content) as CustomAttachment
                    // 把attachment里关键的信息取出
                    tempDataList.add(ChatRecordsContentMap(
                        item.nickname,
                        item.avatar,
                        item.timestamp,
                        item.userId,
                        customAttachment,
                        if (customAttachment is MessageAttachment) (customAttachment ).longMsgId else "")
                    )
                }


                dataList.addAll(tempDataList)
                if (dataList.size > 1) {
                    // Timestamps are strings, so they are compared as numbers to get chronological
                    // order. This happens before initImageModelList, so indexMap matches the
                    // sorted positions.
                    dataList.sortBy { item -> item.timestamp.toDouble() }
                }
                initImageModelList()
                // With no records the timeline and adapter are left untouched.
                if (dataList.isEmpty()) return

                // 顶部时间线展示开始时间 - 结束时间
                val startTime = dataList[0].timestamp.substring(0, 10).toLong() * 1000
                val endTime = dataList[dataList.size - 1].timestamp.substring(0, 10).toLong() * 1000
                val timeDisplay = getTimeDisplayForChatRecord(
                     startTime,
                    endTime
                )

                v_line_left.visibility = View.VISIBLE
                v_line_right.visibility = View.VISIBLE
                // When both ends format to the same text, such as two messages on the same day,
                // only one date is shown instead of a range.
                tv_timeline.text = if (timeDisplay.first == timeDisplay.second) {
                    timeDisplay.second
                } else {
                    "${timeDisplay.first} - ${timeDisplay.second}"
                }

                adapter.notifyDataSetChanged()
            }

        })
    }


    override fun onClick(v: View?) {

        // A null view gives a null id, which matches neither branch.
        when(v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_forward -> {
                // The forward payload carries the merged message itself in forwardMessage and
                // leaves shareTo empty.
                val model = ShareContentModel("forward_combine", null, null, arrayListOf(), null, arrayListOf(message))
                ShareListActivity.start(this, model)
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_records
    }

    /**
     * Whether the year is shown depends only on the start time being in the current year. The end
     * time uses the same pattern, e.g. "MMM d" alone when the start is in this year.
     */
    private fun getTimeDisplayForChatRecord(startMillis: Long, endMillis: Long): Pair<String, String> {
        val startDate = Date(startMillis)
        val currentDate = Date()
        return if (TimeUtil.isSameYear(startDate, currentDate)) {
            val startDisplay = TimeUtil.getDateFormatter("MMM d").format(startMillis)
            val endDisplay = TimeUtil.getDateFormatter("MMM d").format(endMillis)
            Pair(startDisplay, endDisplay)
        } else {
            val startDisplay = TimeUtil.getDateFormatter("MMM d, yyyy").format(startMillis)
            val endDisplay = TimeUtil.getDateFormatter("MMM d, yyyy").format(endMillis)
            Pair(startDisplay, endDisplay)
        }
    }

    /**
     * 验证link、二维码等
     */
    private fun getLinkUserInfo(code: String) {
        // The subscription is tied to the activity and is disposed on ON_STOP. The Boolean
        // arguments are options of LoadingNetObserver.
        ApiNetManager.getLinkUserInfo(code).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this, Lifecycle.Event.ON_STOP))
            .subscribe(
                LoadingNetObserver<ScanContactResultModel>(
                    this,
                    true,
                    false,
                    {
                        // On success the friend detail screen opens for the returned id.
                        NewFriendDetailActivity.start(
                            this,
                            it.id
                        )
                    },
                    {
                        // A bare "Error" message is replaced by "Invalid Code". Any other error
                        // text is shown as it is.
                        if ("Error" == it) {
                            toast(this, "Invalid Code", "hint")
                        } else {
                            toast(this, it, "hint")
                        }
                    }
                )
            )
    }

    // 正则表达式检测字符串中是否有链接
    private fun containsUrl(content: String): String {
        // Uses the platform's WEB_URL pattern, so bare domains without a scheme also match.
        val m = Patterns.WEB_URL.matcher(content)
        return if (m.find()) m.group() else ""
    }

    override fun onResume() {
        super.onResume()
        if (isShowImageWatcher) {
            // When the flag is set, the floating window is hidden 200 ms after resuming. The
            // delayed call is bound to the activity's lifecycle.
            Observable.just(1).delay(200, TimeUnit.MILLISECONDS).`as`(bindToLifecycle(this)).subscribe {
                FloatWindowManager.getInstance().hideWindow()
            }
        }
    }
}
