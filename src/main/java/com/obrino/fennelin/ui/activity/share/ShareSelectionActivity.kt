/*
 * Receives content that another app shares through a SEND or SEND_MULTIPLE intent, shows a preview
 * of it in the fl_container frame, and lets the user forward it either to a chat list or to a
 * circle post. initView matches the intent's MIME type, stores a media code and starts one of the
 * handle methods, asking for storage permission first when the share carries a stream. If
 * permission has to be requested, onRequestPermissionsResult runs the handler again based on that
 * media code. Each handler loads asynchronously with RxJava bound to the lifecycle, then fills
 * shareModel and pickModelList, which the click routes read. A RESULT_OK from the opened screen
 * closes this activity.
 */
package com.obrino.fennelin.ui.activity.share

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UriUtils
import com.coorchice.library.utils.LogUtils
import com.fennelin.sdk.entity.MimeType
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.fennelin.sdk.widget.dialog.OnDialogClickListener
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.IPickerModel
import com.obrino.fennelin.netmodule.PickModel
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareLinkInfoModel
import com.obrino.fennelin.netmodule.model.share.ShareMediaModel
import com.obrino.fennelin.ui.activity.circle.PostCircleActivity
import com.obrino.fennelin.ui.newlogin.LoginLoadingObserver
import com.obrino.fennelin.utils.FileInfo
import com.obrino.fennelin.utils.HtmlInfo
import com.obrino.fennelin.utils.code.EfficientUtil
import com.obrino.fennelin.utils.requestPermissionCompat
import com.obrino.fennelin.utils.shouldShowRequestPermissionRationalCompat
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.dialog.ShareSuccessDialog
import com.obrino.fennelin.widget.imagepicker.ImagePickerAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Share entry screen: it holds the parsed share between the moment the intent is read and the
 * moment the user taps a destination.
 */
class ShareSelectionActivity : BaseActivity(), View.OnClickListener {


    /**
     * Set in initView by exact string equality with one of MimeType.ofAll(); null when the intent
     * type matches none, and then no click route below applies.
     */
    private var mMimeType: MimeType? = null
    /**
     * Set to true only in the loop-text branch of handleTextShare; when true it outranks mMimeType
     * both in sharedType and in both click routes.
     */
    private var mMimeTypeIsLoopLink = false

    /**
     * Stays null until a handler's async work finishes, so a tap made before then either returns
     * early or throws in the circle route.
     */
    private var shareModel: ShareContentModel? = null
    /**
     * 10 single image, 11 video, 12 text, 13 multiple images, as set in initView; read only by
     * onRequestPermissionsResult to choose which handler to run again.
     */
    private var currentMediaType = 12

    /**
     * Filled from the subscribe callbacks; the circle route for images and videos sends this list,
     * and setupGridView copies it into the grid.
     */
    private val pickModelList = arrayListOf<PickModel>()

    /**
     * Lazy because only the multiple-image path builds a grid that uses it.
     */
    private val adapter by lazy {
        ImagePickerAdapter(mutableListOf<IPickerModel>(), false)
    }

    /**
     * Gives the share type stored in each ShareContentModel: "loopLink" when the text was kept as
     * loop text, otherwise the MimeType string, or "" when no MimeType matched. handleTextShare
     * sets the flag before it builds its model, so the model gets "loopLink".
     */
    private fun sharedType() = when {
        mMimeTypeIsLoopLink -> "loopLink"
        else -> mMimeType?.toString() ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        intent.apply {
            val action = action
            val type = type
            // There is no wildcard handling here; the intent type must equal a MimeType's toString
            // exactly.
            val mimeType = MimeType.ofAll().firstOrNull { it.toString() == type }
            mMimeType = mimeType
            when (action) {
                "android.intent.action.SEND" -> {
                    // apply is inline, so this return leaves initView entirely: initListener and
                    // the circle_group lines are skipped, and the buttons get no listeners.
                    mimeType ?: return
                    when {
                        mimeType.isImage() -> {
                            currentMediaType = 10
                            // The media code is set before the permission call because, when
                            // permission is not yet granted, the handler runs later from
                            // onRequestPermissionsResult, which picks it by this code.
                            requestStoragePermission {
                                handleSimpleImageShare(this)
                            }

                        }

                        mimeType.isText() -> {
                            currentMediaType = 12
                            handleTextShare(this)
                        }

                        mimeType.isVideo() -> {
                            currentMediaType = 11
                            requestStoragePermission {
                                handleVideoShare(this)
                            }

                        }
                    }
                }

                "android.intent.action.SEND_MULTIPLE" -> {
                    // The multiple path does not check mMimeType, but the click routes still
                    // branch on it.
                    currentMediaType = 13
                    requestStoragePermission {
                        handleMultipleImageShare(this)
                    }

                }
            }

        }
        // Listeners are attached while the handlers may still be loading, which is why onClick
        // checks for an empty state.
        initListener()
        // Reads a per-user flag whose key is "circle_state_" followed by the current user id.
        if (KVCacheManager.decodeBoolean("circle_state_${KVCacheManager.userInfo.id}")) {
            findViewById<Group>(R.id.circle_group).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.circle_group).visibility = View.GONE
        }
    }

    /**
     * 统一处理存储权限请求
     */
    private fun requestStoragePermission(actions: () -> Unit) {
        // The same read permission guards the image, video and multiple-image paths.
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Runs at once, on the calling thread, when the permission is already held.
            actions()
        } else if (shouldShowRequestPermissionRationalCompat(
                permission
            )
        ) {
            // Both branches send the same request under REQUEST_PERMISSION_CAMERA, the code
            // onRequestPermissionsResult looks for.
            requestPermissionCompat(
                arrayOf(permission),
                REQUEST_PERMISSION_CAMERA
            )

        } else {
            requestPermissionCompat(arrayOf(permission), REQUEST_PERMISSION_CAMERA)
        }
    }

    /**
     * Does nothing and yields null when the intent has no EXTRA_TEXT; otherwise it picks between a
     * link card and plain loop text.
     */
    private fun handleTextShare(intent: Intent) =
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { data ->
            var shareText = data
            // containsUrl returns the first web-URL match, or "" when there is none.
            val url = containsUrl(shareText)
            Log.d("handleTextShare", "xxxxx---url-----:$url")
            if (url.isNotEmpty() && shareText.contains("http")) {
                val indexOf = shareText.indexOf("http")
                shareText = shareText.substring(0, indexOf)
            }
            when {
                // A URL that does not contain the share-host prefix gets a link card; no URL, or a
                // share-host URL, goes to the loop-text branch.
                url.isNotEmpty() && !url.contains("https://share-host.example/") -> {
                    val view =
                        LayoutInflater.from(this)
                            .inflate(R.layout.share_item_text, null)
                    val linkImage = view.findViewById<ImageView>(R.id.iv_avatar)
                    val linkTitle = view.findViewById<TextView>(R.id.tv_title)
                    val linkContent = view.findViewById<TextView>(R.id.tv_desc)
                    linkTitle.text = shareText
                    // The card is shown at once with the text as its title and is filled in when
                    // parsing of the page finishes.
                    findViewById<FrameLayout>(R.id.fl_container).addView(view)

                    //解析分享信息
                    HtmlInfo.getHtmlInfo(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(bindToLifecycle(this))
                        .subscribe(LoginLoadingObserver<ShareLinkInfoModel>(this, true, false, {
                            // The icon falls back to icon_share_link while loading or on failure.
                            if (!TextUtils.isEmpty(it.icon)) {
                                ImageLoaderHelper.loadImage(
                                    this,
                                    linkImage,
                                    Uri.parse(it.icon),
                                    R.drawable.icon_share_link
                                )
                            }

                            // The page title replaces the title only when no text came before the
                            // link.
                            if (TextUtils.isEmpty(shareText)) {
                                linkTitle.text = it.title ?: ""
                            }
                            // The subtitle falls back to the raw URL.
                            linkContent.text = if (!TextUtils.isEmpty(it.subTitle)) it.subTitle else url

                            // The model reads the title back from the view, so it holds whichever
                            // of text or page title was shown, with line breaks removed.
                            shareModel = ShareContentModel(
                                sharedType(), url, linkTitle.text.toString().replace("\n", ""),
                                arrayListOf(),
                                arrayListOf(ShareMediaModel("", 60, 60, 0L, it)),
                                null
                            )

                        }, {
                            // When parsing fails, the card still shows the text and URL, and a
                            // model without link info is built so sharing can go on.
                            linkTitle.text = shareText
                            linkContent.text = url
                            LogUtils.e("解析分享网页失败==>${it.message}")
                            shareModel = ShareContentModel(
                                sharedType(), url, shareText.replace("\n", ""),
                                arrayListOf(),
                                arrayListOf(ShareMediaModel("", 60, 60, 0L, null)),
                                null
                            )

                        }))
                }

                else -> {
                    //作为 Loop 链接文本处理
                    mMimeTypeIsLoopLink = true
                    shareText += url
                    val view =
                        LayoutInflater.from(this).inflate(R.layout.share_loop_text, null)
                    view.findViewById<TextView>(R.id.tv_text).text = shareText
                    findViewById<FrameLayout>(R.id.fl_container).addView(view)

                    // Loop text carries no media list.
                    shareModel = ShareContentModel(
                        sharedType(), url, shareText,
                        arrayListOf(),
                        null,
                        null
                    )
                }
            }

        }


    /**
     * Resolves the stream Uri to a local File: from Android 10 on through
     * EfficientUtil.getVideoByAndroid10, and below that with uri2File on the io thread. Yields
     * null when EXTRA_STREAM is missing.
     */
    fun handleVideoShare(intent: Intent) = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        ?.let { data ->
            (if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) EfficientUtil.getVideoByAndroid10(data) else
                Observable.create<File> {
                    // Emits a single value and never calls onComplete; the lifecycle binding ends
                    // the subscription.
                    it.onNext(UriUtils.uri2File(data))
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    )
                .`as`(bindToLifecycle(this))
                .subscribe({ result ->
                    //获取视频文件在本地的路径
                    val filePath = result.absolutePath
                    // Width and height are read from the thumbnail image, not from the video
                    // itself.
                    val videoThumbPath = EfficientUtil.getVideoThumbPath(filePath)
                    val duration = EfficientUtil.getDuration(filePath)
                    val widthandHeight = EfficientUtil.getWidthandHeight(videoThumbPath, false)
                    val imgWidth = widthandHeight[0]
                    val imgHeight = widthandHeight[1]
                    if (TextUtils.isEmpty(videoThumbPath)) {
                        toast(this, getString(R.string.str_pic_not_found), "error")
                        finish()
                    }
                    // Compared against VIDEO_MAX_TIME, which is 300000; the message treats that as
                    // five minutes.
                    if (duration > VIDEO_MAX_TIME) {
                        toast(this, "Cannot share a video over 5 minutes", "hint")
                        finish()
                    }
                    if (duration > VIDEO_MAX_TIME) {
                        findViewById<Group>(R.id.circle_group).visibility = View.GONE
                    }
                    // The PickModel serves the circle route and the ShareMediaModel serves the
                    // chat route, so both get the same path and size.
                    val model = PickModel("Video", filePath, videoThumbPath, duration, imgWidth, imgHeight, false)
                    pickModelList.add(model)

                    shareModel = ShareContentModel(sharedType(), null, null,
                        arrayListOf(), arrayListOf(ShareMediaModel(filePath, imgWidth, imgHeight, duration)), null
                    )
                    val view =
                        LayoutInflater.from(this).inflate(R.layout.share_item_img, null)
                    val imageView = view.findViewById<ImageView>(R.id.iv_video)
                    // Shows the video marker over the thumbnail loaded into iv_img below.
                    imageView.visibility = View.VISIBLE
                    ImageLoaderHelper.loadImage(this, view.findViewById<ImageView>(R.id.iv_img), Uri.fromFile(result))
                    findViewById<FrameLayout>(R.id.fl_container).addView(view)
                }, {
                    // Any failure to resolve the file ends the share with an error toast.
                    it.printStackTrace()
                    toast(this, getString(R.string.str_pic_not_found), "error")
                    finish()
                })
        }

    /**
     * Same resolution flow as videos, except that EfficientUtil.getImageByAndroid10 is chosen from
     * Android M on.
     */
    fun handleSimpleImageShare(intent: Intent) = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        ?.let { data ->
            (if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) EfficientUtil.getImageByAndroid10(data) else
                Observable.create<File> {
                    it.onNext(UriUtils.uri2File(data))
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    )
                .`as`(bindToLifecycle(this))
                .subscribe({ result ->
                    val filePath = result.absolutePath
                    val widthandHeight = EfficientUtil.getWidthandHeight(filePath, false)
                    val imgWidth = widthandHeight[0]
                    val imgHeight = widthandHeight[1]
                    val model = PickModel("Image", filePath, null, 0L, imgWidth, imgHeight, false)
                    pickModelList.add(model)

                    shareModel = ShareContentModel(sharedType(), null, null,
                        arrayListOf(), arrayListOf(ShareMediaModel(filePath, imgWidth, imgHeight, 0L)), null
                    )
                    val view =
                        LayoutInflater.from(this).inflate(R.layout.share_item_img, null)
                    val imageView = view.findViewById<RCImageView>(R.id.iv_img)
                    // Crops when either side reaches the screen size, e.g. a 1080×2400 image on a
                    // 1080-wide screen.
                    if (imgWidth >= ScreenUtils.getScreenWidth() || imgHeight >= ScreenUtils.getScreenHeight()) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    ImageLoaderHelper.loadImage(this, imageView, Uri.fromFile(result))
                    findViewById<FrameLayout>(R.id.fl_container).addView(view)
                }, {
                    LogUtils.e("handleSimpleImageShare发生错误==>${it.message}")
                    toast(this, getString(R.string.str_pic_not_found), "error")
                    finish()
                })
        }

    /**
     * Accepts 1 to 9 Uris; an empty list or more than 9 ends the activity with a hint.
     */
    fun handleMultipleImageShare(intent: Intent) =
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.let { data ->
            var index = 0
            if (data.isNullOrEmpty() || data.size > 9) {
                toast(this, "You can only share at most 9 pictures", "hint")
                finish()
                return@let
            }
            val tempShareList = arrayListOf<ShareMediaModel>()
            // flatMap merges the per-Uri observables, so results may arrive in a different order
            // than the intent lists them.
            Observable.fromIterable(data).flatMap { uri ->
                (if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) EfficientUtil.getImageByAndroid10(uri) else
                    Observable.create<File> {
                        it.onNext(UriUtils.uri2File(uri))
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
            }.`as`(bindToLifecycle(this))
                .subscribe({ result ->
                    index += 1
                    val mime = FileInfo.getMIMEType(result)
                    // A video among the images ends the share, but it still counts toward index.
                    if (mime.contains("video", true)) {
                        toast(this, "Cannot share both video and image", "hint")
                        finish()
                    } else {
                        val filePath = result.absolutePath
                        val widthandHeight = EfficientUtil.getWidthandHeight(filePath, false)
                        val imgWidth = widthandHeight[0]
                        val imgHeight = widthandHeight[1]
                        val model = PickModel("Image", filePath, null, 0L, imgWidth, imgHeight, false)
                        pickModelList.add(model)
                        tempShareList.add(ShareMediaModel(filePath, imgWidth, imgHeight, 0L))
                    }
                    // With 3 Uris, the grid is built on the third result, from whatever was
                    // collected by then.
                    if (index == data.size) {
                        setupGridView(tempShareList)
                    }
                }, {
                    LogUtils.e("handleMultipleImageShare发生错误==>${it.message}")
                    toast(this, getString(R.string.str_pic_not_found), "error")
                    finish()
                })

        }

    /**
     * 使用网格布局并填充数据
     */
    private fun setupGridView(mediaList: ArrayList<ShareMediaModel>) {
        // Sets the chat-route model from the collected media, then reuses the single-image layout:
        // it hides iv_img and shows a 3-column RecyclerView.
        shareModel = ShareContentModel(
            sharedType(), null, null,
            arrayListOf(), mediaList, null
        )
        val view = LayoutInflater.from(this).inflate(R.layout.share_item_img, null)
        view.findViewById<RecyclerView>(R.id.rc_view).apply {
            layoutManager = GridLayoutManager(this@ShareSelectionActivity, 3)
            adapter = this@ShareSelectionActivity.adapter
            visibility = View.VISIBLE
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        view.findViewById<RCImageView>(R.id.iv_img).visibility = View.GONE
        // Copies every collected PickModel into the adapter's list.
        adapter.dataList.addAll(pickModelList)
        findViewById<FrameLayout>(R.id.fl_container).addView(view)
    }

    /**
     * Wires three routes across seven views: back, send to chat, and send to circle.
     */
    private fun initListener() {
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_send_to_chat).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_send_to_chat).setOnClickListener(this)
        findViewById<View>(R.id.view_bg2).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_send_to_circle).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_send_to_circle).setOnClickListener(this)
        findViewById<View>(R.id.view_bg3).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> finish()
            R.id.tv_send_to_chat, R.id.iv_send_to_chat, R.id.view_bg2 -> {
                // Login is checked first; when logged out, a dialog is shown and nothing is sent.
                if (!isLogin()) return
                // Returns while the async handlers have produced nothing yet.
                if (shareModel == null && pickModelList.isEmpty()) return
                when {
                    // Loop text goes first, whatever the MIME type is.
                    mMimeTypeIsLoopLink ->
                        ShareListActivity.start(this, shareModel ?: return, REQUEST_CODE_SHARE)
                    mMimeType?.isText() == true -> {
                        val model = shareModel ?: return
                        ShareListActivity.start(this, model, REQUEST_CODE_SHARE)
                    }
                    mMimeType?.isImage() == true -> {
                        val model = shareModel ?: return
                        ShareListActivity.start(this, model, REQUEST_CODE_SHARE)
                    }
                    mMimeType?.isVideo() == true -> {
                        val model = shareModel ?: return
                        ShareListActivity.start(this, model, REQUEST_CODE_SHARE)
                    }
                }
            }
            R.id.tv_send_to_circle, R.id.iv_send_to_circle, R.id.view_bg3 -> {
                if (!isLogin()) return
                if (shareModel == null && pickModelList.isEmpty()) return
                when {
                    mMimeTypeIsLoopLink ->
                        PostCircleActivity.startActivity(this, 2, shareModel ?: throw NullPointerException(), REQUEST_CODE_SHARE)
                    mMimeType?.isText() == true ->
                        PostCircleActivity.startActivity(this, 2, shareModel ?: throw NullPointerException(), REQUEST_CODE_SHARE)
                    mMimeType?.isImage() == true ->
                        PostCircleActivity.startActivity(this, 3, pickModelList, REQUEST_CODE_SHARE)
                    mMimeType?.isVideo() == true ->
                        PostCircleActivity.startActivity(this, 3, pickModelList, REQUEST_CODE_SHARE)
                }
            }
            else -> {
            }
        }
    }

    /**
     * When logged out, shows a dialog whose click sets RESULT_OK and closes this screen. When
     * logged in, it points the database at the current user before any next screen opens.
     */
    private fun isLogin(): Boolean {
        if (!KVCacheManager.isLogin()) {
            val dialog = ShareSuccessDialog.instance(false, "You need login Loop first")
            dialog.show(supportFragmentManager, "tag")
            dialog.setOnCustomDialogClickLisenter(object : OnDialogClickListener {
                override fun onDialogClick(dialog: DialogFragment) {
                    dialog.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
            return false
        }
        AppDatabase.setUserId(KVCacheManager.userInfo.id)
        return true
    }

    /**
     *使用正则表达式找到分享文本的网址
     */
    private fun containsUrl(content: String): String {
        val pattern = Patterns.WEB_URL
        val matcher = pattern.matcher(content)
        return if (matcher.find()) {
            matcher.group()
        } else ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes once the chat or circle screen reports success under REQUEST_CODE_SHARE.
        if (requestCode == REQUEST_CODE_SHARE && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // Needs exactly one granted entry. The text code 12 has no case, since text never asks
            // for permission. On denial the toast appears and the screen stays empty.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                when (currentMediaType) {
                    10 -> {
                        handleSimpleImageShare(intent)
                    }
                    11 -> {
                        handleVideoShare(intent)
                    }
                    13 -> {
                        handleMultipleImageShare(intent)
                    }
                }
            } else {
                toast(this, "Please grant storage permission", "error")
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_share_selection_layout

    companion object {
        const val REQUEST_PERMISSION_CAMERA = 99
        /**
         * 5 * 60 * 1000 = 300000, compared with the duration that EfficientUtil.getDuration
         * returns.
         */
        const val VIDEO_MAX_TIME = 5 * 60 * 1000
        const val REQUEST_CODE_SHARE = 600

        private const val TAG = "ShareSelectionActivity"
    }
}
