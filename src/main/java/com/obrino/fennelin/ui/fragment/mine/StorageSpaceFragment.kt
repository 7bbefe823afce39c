/*
 * Shows how much disk space cached images, audio, video and the chat SDK take, and lets the user
 * clear each kind or all of them. initView measures the local folders on the spot and asks the SDK
 * for its cache size through a callback, then builds the loading popup and wires the click
 * handlers. A clear request runs through a confirm dialog, then clearSDKCache, which wipes library
 * caches off the main thread and then calls clearVideoAndAudio on the main thread to delete local
 * folders and reset labels. The display methods fill in the folder paths, so they must run before
 * any clear.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.fennelin.sdk.AppConstants
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.luck.picture.lib.tools.PictureFileUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.misc.DirCacheFileType
import com.netease.nimlib.sdk.misc.MiscService
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.sizeSpan
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

class StorageSpaceFragment:BaseFragment(),View.OnClickListener {

    /**
     * Type codes that showDialog, clearSDKCache and clearVideoAndAudio all switch on, so one value
     * picks the dialog text, the background work and the folders and labels to reset.
     */
    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_AUDIO = 1
        const val TYPE_IMAGE = 2
        const val TYPE_CHAT_HISTORY = 3
        const val TYPE_ALL = 4
    }

    /**
     * The three paths stay null until displayVideoCache, displayImgCache and displayAudioCache set
     * them, and clearVideoAndAudio deletes through them later.
     */
    private var videoPath: String? = null
    private var imagePath: String? = null
    private var audioPath: String? = null

    private val storageRootPath: String
    private lateinit var loadingPopup: LoadingPopupView

    init {
        // The !! turns a null external cache dir into an exception, so the catch also covers the
        // case where no external cache dir is returned.
        storageRootPath = try {
            Utils.getApp().getExternalCacheDir()!!.canonicalPath
        }catch (e: Exception){
            //fall back to a fixed path when the external cache dir is unavailable
            AppConstants.EXTERNAL_PATH_COMMON_PICTURE
        }
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = "Storage Space"

        // The sizes are read before the click listeners are set, so each path field is filled
        // before any clear button can use it.
        displaySDKCache()
        displayAudioCache()
        displayVideoCache()
        displayImgCache()

        // Built before the listeners are attached, because clearSDKCache shows this popup and
        // would fail on an uninitialised lateinit field.
        loadingPopup = XPopup.Builder(requireView().findViewById<TextView>(R.id.tv_title).context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("Loading...")


        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_clean_cache).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_clean_video).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_clean_chat).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_clean_file).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_clean_image).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == R.id.iv_back -> activity?.finish()
            // The top clear button goes through its own confirm dialog and uses TYPE_ALL; the row
            // buttons go through showDialog with their own type.
            id == R.id.tv_clean_cache -> handleClick(v)
            id == R.id.iv_clean_video -> showDialog(TYPE_VIDEO) {
                clearSDKCache(TYPE_VIDEO)
            }
            id == R.id.iv_clean_image -> showDialog(TYPE_IMAGE) {
                clearSDKCache(TYPE_IMAGE)
            }
            id == R.id.iv_clean_file -> showDialog(TYPE_AUDIO) {
                clearSDKCache(TYPE_AUDIO)
            }
            id == R.id.iv_clean_chat -> showDialog(TYPE_CHAT_HISTORY) {
                clearSDKCache(TYPE_CHAT_HISTORY)
            }
        }

    }

    private fun handleClick(v : View){
        MaterialDialog(v.context).show {
            message(text = "Are you sure to clear the cache?")
            positiveButton(text = "Clear") {
                clearSDKCache(TYPE_ALL)
            }
            negativeButton(text = "Cancel")
        }
    }

    /**
     * FileUtils.getSize returns a formatted text, so each of the three folder sizes is turned back
     * into bytes by string2Long, added up and then formatted again for the label.
     */
    private fun displayImgCache() {
        //qrcode
        val qrCodepath =  AppConstants.EXTERNAL_PATH_QR_CODE
        val qrCodeSize = FileUtils.getSize(FileUtils.getFileByPath(qrCodepath))

        //glide disk cache
        val glidePath = Utils.getApp().cacheDir.absolutePath + "/image_manager_disk_cache"
        val glideSize = FileUtils.getSize(File(glidePath))

        //image
        imagePath = "$storageRootPath//image"
        val imageSize = FileUtils.getSize(FileUtils.getFileByPath(imagePath))

        val totalSize = string2Long(qrCodeSize) + string2Long(glideSize) + string2Long(imageSize)
        // The range starts at the last character of the formatted text, the unit letter; for
        // "12.50M" (length 6) it is 5..6.
        requireView().findViewById<TextView>(R.id.tv_image_size).sizeSpan(byte2FitMemorySize(totalSize),byte2FitMemorySize(totalSize).let { IntRange(it.length-1,it.length) },0.5f)
    }

    private fun displayAudioCache() {
        audioPath = "$storageRootPath//audio"
        val byteSize = string2Long(FileUtils.getSize(FileUtils.getFileByPath(audioPath)))
        requireView().findViewById<TextView>(R.id.tv_file_size).sizeSpan(byte2FitMemorySize(byteSize),byte2FitMemorySize(byteSize).let { IntRange(it.length-1,it.length) },0.5f)
    }

    private fun displayVideoCache() {
        videoPath = "$storageRootPath//video"
        val byteSize = string2Long(FileUtils.getSize(FileUtils.getFileByPath(videoPath)))
        requireView().findViewById<TextView>(R.id.tv_video_size).sizeSpan(byte2FitMemorySize(byteSize),byte2FitMemorySize(byteSize).let { IntRange(it.length-1,it.length) },0.5f)
    }

    private fun displaySDKCache() {
        // Six SDK cache kinds are measured here, the same list that clearSDKCache clears.
        val cacheFileTypes = arrayListOf(DirCacheFileType.AUDIO, DirCacheFileType.THUMB, DirCacheFileType.IMAGE
            ,DirCacheFileType.VIDEO,DirCacheFileType.OTHER,DirCacheFileType.LOG)
        val callFlowData = NIMClient.getService(MiscService::class.java).getSizeOfDirCache(cacheFileTypes, 0, 0)
        callFlowData.setCallback(object : RequestCallbackWrapper<Long>() {
            // The result arrives asynchronously, so the view may be gone by then; view?. and
            // tvCache?. skip the update in that case instead of throwing like requireView would.
            override fun onResult(code: Int, result: Long?, exception: Throwable?) {
                if (200 == code) {
                    // Results under 500 bytes are shown as "0B"; a null result leaves the method
                    // with no update. For example, 2048 bytes gives "2.00K".
                    val byteSize = if (result != null && result < 500) "0B" else byte2FitMemorySize((result ?: return).toFloat())
                    val tvCache = view?.findViewById<TextView>(R.id.tv_chats_size)
                    tvCache?.let { tv->
                        tv.sizeSpan(byteSize,byteSize.let { IntRange(it.length-1,it.length) },0.5f)
                    }
                }
            }
        })
    }

    private fun clearSDKCache(type: Int) {
        loadingPopup.show()
        val cacheFileTypes = arrayListOf(DirCacheFileType.AUDIO, DirCacheFileType.THUMB, DirCacheFileType.IMAGE, DirCacheFileType.VIDEO, DirCacheFileType.OTHER, DirCacheFileType.LOG)
        // The two-second delay keeps the loading popup on screen for at least that long before the
        // work starts.
        Observable.just(1).delay(2,TimeUnit.SECONDS)
            .map {
                when(type){
                    TYPE_IMAGE->{
                        Glide.get(Utils.getApp()).clearDiskCache()
                    }
                    TYPE_CHAT_HISTORY -> {
                        //picture selector cache
                        PictureFileUtils.deleteAllCacheDirFile(Utils.getApp())
                        //common picture dir
                        FileUtils.deleteFilesInDir(AppConstants.EXTERNAL_PATH_COMMON_PICTURE)
                        //NIM SDK dir cache
                        NIMClient.getService(MiscService::class.java).clearDirCache(cacheFileTypes, 0, 0)
                    }

                    TYPE_ALL ->{
                        //image
                        Glide.get(Utils.getApp()).clearDiskCache()
                        //picture selector cache
                        PictureFileUtils.deleteAllCacheDirFile(Utils.getApp())
                        //common picture dir
                        FileUtils.deleteFilesInDir(AppConstants.EXTERNAL_PATH_COMMON_PICTURE)
                        //NIM SDK dir cache
                        NIMClient.getService(MiscService::class.java).clearDirCache(cacheFileTypes, 0, 0)

                    }
                }

                // The value emitted is not used; it only lets the subscriber run once the work is
                // done.
                2
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe {
                loadingPopup.dismiss()
                clearVideoAndAudio(type)
                ToastUtils.showShortNormal(0, null, "success")
            }
    }


    /**
     * Runs on the main thread after the background step and deletes the folders that display*
     * saved. Each label is reset to "0K" with range 1..2, which covers the "K".
     */
    private fun clearVideoAndAudio(type: Int) {
        when(type){
            TYPE_IMAGE->{
                FileUtils.deleteFilesInDir(imagePath)
                FileUtils.deleteFilesInDir(AppConstants.EXTERNAL_PATH_QR_CODE)
                requireView().findViewById<TextView>(R.id.tv_image_size).sizeSpan("0K",1..2,0.5f)
            }
            TYPE_VIDEO ->{
                FileUtils.deleteFilesInDir(videoPath)
                requireView().findViewById<TextView>(R.id.tv_video_size).sizeSpan("0K",1..2,0.5f)
            }
            TYPE_AUDIO ->{
                FileUtils.deleteFilesInDir(audioPath)
                requireView().findViewById<TextView>(R.id.tv_file_size).sizeSpan("0K",1..2,0.5f)
            }
            TYPE_CHAT_HISTORY ->{
                // The chat cache was already cleared in the background step, so only the label is
                // reset here.
                requireView().findViewById<TextView>(R.id.tv_chats_size).sizeSpan("0K",1..2,0.5f)

            }
            // Deletes all local folders and resets all four labels, including the chat size that
            // displaySDKCache set.
            TYPE_ALL ->{
                FileUtils.deleteFilesInDir(audioPath)
                FileUtils.deleteFilesInDir(videoPath)
                FileUtils.deleteFilesInDir(imagePath)
                FileUtils.deleteFilesInDir(AppConstants.EXTERNAL_PATH_QR_CODE)
                requireView().findViewById<TextView>(R.id.tv_chats_size).sizeSpan("0K",1..2,0.5f)
                requireView().findViewById<TextView>(R.id.tv_file_size).sizeSpan("0K",1..2,0.5f)
                requireView().findViewById<TextView>(R.id.tv_video_size).sizeSpan("0K",1..2,0.5f)
                requireView().findViewById<TextView>(R.id.tv_image_size).sizeSpan("0K",1..2,0.5f)
            }

        }

    }

    /**
     * 转换文件大小
     */
    private fun byte2FitMemorySize(byteNum: Float): String {
        // Steps are powers of 1024: below 1024 stays in B, below 1024² gives K, below 1024³ gives
        // M, and anything larger gives G. For example, 1536 gives "1.50K", and 5242880 gives
        // "5.00M". The default locale decides the decimal mark.
        return when {
            byteNum <= 0 -> {
                "0B"
            }
            byteNum < 1024 -> {
                String.format(Locale.getDefault(),"%.2fB", byteNum.toDouble())
            }
            byteNum < 1048576 -> {
                String.format(Locale.getDefault(),"%.2fK", byteNum.toDouble() / 1024)
            }
            byteNum < 1073741824 -> {
                String.format(Locale.getDefault(),"%.2fM", byteNum.toDouble() / 1048576)
            }
            else -> {
                String.format(Locale.getDefault(),"%.2fG", byteNum.toDouble() / 1073741824)
            }
        }
    }

    /**
     * Parses texts such as "1,024.00KB" by removing the unit and the commas and then scaling:
     * 1024.00 × 1024 = 1048576. It returns a Float, not a Long.
     */
    private fun string2Long(str: String): Float {
        if (str.isEmpty()) {
            return 0f
        }
        return try {
            when {
                // KB, MB and GB must be checked before the plain "B" branch, because those texts
                // also end with "B" and would fail to parse there.
                str.endsWith("KB") -> {
                    str.replace("KB", "").replace(",", "").toFloat() * 1024
                }
                str.endsWith("MB") -> {
                    str.replace("MB", "").replace(",", "").toFloat() * 1024 *1024
                }
                str.endsWith("GB") -> {
                    str.replace("GB", "").replace(",", "").toFloat() * 1024 *1024 *1024
                }
                str.endsWith("B") -> {
                    str.replace("B", "").replace(",", "").toFloat()
                }
                else -> {
                    0f
                }
            }
        } catch (e: Exception) {
            LogUtils.e("$str 获取文件存储大小转为失败==>${e.message}")
            0f
        }
    }

    /**
     * Picks the dialog text for the given type; any code not listed, TYPE_ALL included, gets the
     * chat history text. doAfter runs only when the user taps Clear, and Cancel just closes the
     * dialog.
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private fun showDialog(type : Int, doAfter : (() -> Unit)){
        val text = when(type){
            TYPE_VIDEO ->{
                "You are about to clear all stored videos"
            }
            TYPE_AUDIO ->{
                "You are about to clear all stored audios"
            }
            TYPE_IMAGE ->{
                "You are about to clear all stored pictures"
            }
            TYPE_CHAT_HISTORY ->{
                "You are about to clear all chat histories"
            }
            else ->{
                "You are about to clear all chat histories"
            }
        }
        MaterialDialog(requireActivity()).show {
            message(text = text)
            positiveButton(text = "Clear") {
                doAfter()
            }
            negativeButton(res = R.string.app_cancel)
        }
    }

    /**
     * Layout that holds every view id looked up in this fragment.
     */
    override fun getLayoutId(): Int = R.layout.fragment_storage_space_layout
}
