/*
 * Shows the full text of a long chat message. initView reads the message ids and session id from
 * the intent, and initData starts getData. On an IO thread, getData reads a cached copy of the
 * text from disk, or fetches it over gRPC and caches it. The text passes through contentHandler,
 * which runs MoonUtil.identifyFaceExpression and then handleContent to style links and mentions.
 * The result is set on tv_content on the main thread, and tapping a link routes to onUrlClick.
 */
package com.obrino.fennelin.im.activity

import android.os.Bundle
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Patterns
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.upload.FileManager
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.session.helper.UrlClickableSpan
import com.netease.nim.uikit.loop.JumpHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.ui.activity.BrowserActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_im_long_full_text_prev.*
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetLongMsgRequest

class IMLongFullTextPrevActivity : BaseActivity() {

    /**
     * Read in onUrlClick, where any click within 2500 ms of this value is ignored.
     */
    private var lastErrorTime: Long = 0
    /**
     * These three come from intent extras in initView and fall back to empty strings when an extra
     * is missing; getData uses them to build the cache path and the request.
     */
    private var sessionId = ""
    private var msgId = ""
    private var longMsgId = ""

    override fun getLayoutId(): Int {

        return R.layout.activity_im_long_full_text_prev
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarColor(R.color.main_bg_fefffe)
        iv_back.setOnClickListener { finish() }
        msgId = intent.getStringExtra("app_data") ?: ""
        longMsgId = intent.getStringExtra("data") ?: ""
        sessionId = intent.getStringExtra("page_data") ?: ""
        Log.d("IMLongFullText", "$msgId   $longMsgId")
    }


    override fun initData() {
        super.initData()
        getData()

    }

    private fun getData() {
        Observable.create<CharSequence> {
            // The cache path is the long-message folder, then sessionId, then the file name; for
            // example, session "s1" with msgId "forward" and longMsgId "L9" gives the folder path
            // followed by s1/L9.
            var msgPath = FileManager.getLongMsgText() + sessionId + "/" + msgId
            if (msgId == "forward")//代表是长消息转发
                msgPath = FileManager.getLongMsgText() + sessionId + "/" + longMsgId

            if (FileUtils.isFileExists(msgPath)) {//如果已经缓存
                val content = FileIOUtils.readFile2String(msgPath)
                val spannableStringBuilder = contentHandler(content)
                it.onNext(spannableStringBuilder ?: "")
            } else {
                // On a cache miss the blocking gRPC call can run here because the observable is
                // subscribed on Schedulers.io(). The reply is written to msgPath before it is
                // shown, so later opens read it from disk. Any exception reaches the error
                // handler, which only logs it, and tv_content stays unchanged.
                val blockingStub = ChatServiceGrpc.newBlockingStub(ChannelUtil.getSSLChannel())
                GRPCUtils.withCallOptions(blockingStub)
                val req =
                    GetLongMsgRequest.newBuilder().setMsgId(longMsgId).build()
                val reply = blockingStub.getLongMsg(req)
                FileIOUtils.writeFileFromString(msgPath, reply.content)//写入文件
                val content = reply.content
                val spannableStringBuilder = contentHandler(content)
                it.onNext(spannableStringBuilder ?: "")
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe({
                tv_content.text = it
            }, { LogUtils.e("读取长消息失败", it) })

    }

    private fun contentHandler(content: String): SpannableString? {
        //获取匹配后的表情信息
        val spannableStringBuilder =
            MoonUtil.identifyFaceExpression(Utils.getApp(), content, 0, 0.15f)[0]
        return handleContent(spannableStringBuilder as SpannableString, content)
    }

    fun handleContent(spannableString: SpannableString, content: String): SpannableString? {
        // Matches come from the plain content string, but their offsets are applied to
        // spannableString unchanged, so both must share the same indices. Each URL gets a color
        // span plus a UrlClickableSpan that passes the matched text to onUrlClick.
        val matcher = Patterns.WEB_URL.matcher(content)
        while (true) {
            if (!matcher.find())
                break
            val start = matcher.start()
            val end = matcher.end()
            val linkColor = ContextCompat.getColor(this, R.color.register_black)
            spannableString.setSpan(
                ForegroundColorSpan(linkColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val url = matcher.group()
            spannableString.setSpan(
                UrlClickableSpan(url, linkColor) { onUrlClick(it ?: "") },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // mentions are enclosed in \u2004 separators
        if (content.contains("@")) {
            val pattern = Pattern.compile("[\\u2004]@.*?[\\u2004]")
            val atMatcher = pattern.matcher(content)
            while (atMatcher.find()) {
                val start = atMatcher.start()
                val end = atMatcher.end()
                if (end != content.length && ("\u2004" == content.get(end).toString())) {
                    if ("\u2004" == content.get(end - 1).toString()) {
                        val linkColor = ContextCompat.getColor(this, R.color.white)
                        spannableString.setSpan(Annotation("key", "rounded"), start + 1, end - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(ForegroundColorSpan(linkColor), start + 1, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        return spannableString
    }

    private fun onUrlClick(subUrl: String) {
        if (System.currentTimeMillis() - lastErrorTime < 2500) {
            return
        }
        if (subUrl.contains("groupme.com/join_group")) {
            return
        }
        if (!TextUtils.isEmpty(subUrl)) {
            if (subUrl.contains("fennelin.us/invitation")) {
                // Drops everything up to the invitation path; the next digit selects the target: 0
                // user, 1 group, 2 room.
                val linkContent = subUrl.substringAfter("fennelin.us/invitation").removePrefix("/")
                // replaceFirst strips only the leading digit that startsWith just checked, so
                // .../invitation/1abc opens group "abc". For 2 the digit stays in what
                // joinRoomByLink receives, and any other leading character does nothing.
                if (linkContent.startsWith("0"))
                    ApiNetManager.getLinkUserInfo(linkContent.replaceFirst("0".toRegex(), ""))
                else if (linkContent.startsWith("1"))
                    NewDiscoverHelper.getGroupByLink(this, linkContent.replaceFirst("1".toRegex(), ""))
                else if (linkContent.startsWith("2"))//加入Room
                    JumpHelper.joinRoomByLink(linkContent, this)
            } else {
                BrowserActivity.startActivity(this, subUrl)
            }
        }
    }
}
