/*
 * Shows a chat file attachment from the intent inside a download fragment and offers a menu to
 * forward it. initView reads the attachment, hands it to the fragment under the same "msg" key and
 * sets up the title bar. The menu button opens a one-item bottom dialog, and choosing that item
 * builds a custom message and starts the share list with it.
 */
package com.obrino.fennelin.ui.activity

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.obrino.fennelin.ui.fragment.chat.FileDownFragment
import kotlinx.android.synthetic.main.activity_file_preview.*
import java.util.concurrent.TimeUnit

class FilePreviewActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_file_preview
    }

    private var mAttachment: CustomFileAttachment? = null

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        // The extra must be present and of this type, since the non-null cast throws otherwise.
        mAttachment = intent.getSerializableExtra("msg") as CustomFileAttachment
        tv_title?.text = "File"
        val trans = supportFragmentManager.beginTransaction()
        val fragment = FileDownFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("msg" , mAttachment)
        }
        // The container id comes from the picture library's resources, so this activity's layout
        // is expected to contain a view with that id.
        trans.replace(com.luck.picture.lib.R.id.fl_container , fragment)
        trans.commit()
        setupTitleBar()
    }

    private fun setupTitleBar() {
        iv_back.setOnClickListener { finish() }
        iv_right_image.setImageResource(R.drawable.icon_chat_setting_more)
        iv_right_image.visibility = View.VISIBLE
        // throttleFirst passes the first tap and ignores further taps for 800 ms, so a double tap
        // opens only one dialog; the subscription ends with the activity lifecycle.
        iv_right_image.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                showOperationDialog()
            }
    }

    private fun showOperationDialog() {
        val list = arrayListOf<BottomSelectDialogModel>().apply {
            add(BottomSelectDialogModel(0, "Forward", R.color.register_black))
        }
        val sttingsDialog = BottomSelectDialog.newInstance(list)
        sttingsDialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener{
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                // Id 0 is the only option added above, the Forward entry.
                if (selectModel.id == 0) {
                    doForward()
                }
            }
        })

        sttingsDialog.show(supportFragmentManager, this::class.java.simpleName)
    }

    private fun doForward() {
        // The message is built as a one-to-one custom message from the current user with text
        // "[File]". The empty upload list and the single-item forward list go into a share model
        // tagged "forward_file".
        val msg = MessageBuilder.createCustomMessage(NimUIKit.userId, SessionTypeEnum.P2P, "[File]", mAttachment)
        val uploadMessage = ArrayList<ShareObjectModel>()
        val toForwardMessages = arrayListOf(msg)
        val shareModel = ShareContentModel("forward_file", null, null, uploadMessage, null, toForwardMessages)
        ShareListActivity.start(this, shareModel)
    }
}
