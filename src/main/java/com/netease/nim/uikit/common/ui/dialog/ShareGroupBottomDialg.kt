/*
 * Shows a bottom sheet for a team. Its share text posts a JUMP_QR_CODE_ACTIVITY chat event
 * carrying the team to EventBus and then closes the sheet, while the second area only closes it.
 * Build it through newInstance, because the link and team getters read the fragment arguments and
 * throw when those are absent. init wires the views it is given and sets the dim and window
 * animation. onResume pins the window to the bottom each time the dialog comes back, and onStop
 * passes the window to a keyboard helper before the base stop runs.
 */
package com.netease.nim.uikit.common.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.KeyboardUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.dependencykit.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class ShareGroupBottomDialg : BaseDialogFragment() {
    /**
     * The link and the team are kept in the arguments, so a dialog the system re-creates shares
     * the same group.
     */
    private val mContext: Context
        get() = requireContext()
    private val loopLinkAddress: String
        get() = requireArguments().getString("loopLinkAddress")!!
    private val mTeam: Team
        get() = requireArguments().getSerializable("team") as Team

    companion object{
        /**
         * Stores both values under the exact keys the getters read, so a key renamed here must
         * also be renamed there.
         */
        fun newInstance(mContext: Context, loopLinkAddress: String, mTeam:Team) :ShareGroupBottomDialg{
            return ShareGroupBottomDialg().apply {
                arguments = Bundle().apply {
                    putString("loopLinkAddress", loopLinkAddress)
                    putSerializable("team", mTeam)
                }
            }
        }
    }


    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        val tvShare = v.findViewById<TextView>(com.netease.nim.uikit.R.id.tv_to_share)
        val llDiss = v.findViewById<LinearLayout>(com.netease.nim.uikit.R.id.ll_diss)
        // Lets only the first tap in each 500 ms window through, so a double tap posts the event
        // once. For example, taps at 0, 300 and 600 ms pass at 0 and 600.
        val shareClickObs = tvShare.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
        // The subscription follows the dialog's own lifecycle, not mContext's.
        shareClickObs.`as`<ObservableSubscribeProxy<kotlin.Unit>>(bindToLifecycle(this as LifecycleOwner?))
            .subscribe(object : Consumer<kotlin.Unit> {
                @kotlin.Throws(java.lang.Exception::class)
                override fun accept(unit: kotlin.Unit) {
                    // Hands the team to whichever EventBus subscriber handles
                    // JUMP_QR_CODE_ACTIVITY; the dialog itself starts no screen here.
                    EventBus.getDefault().post(ChatEventModel(ChatEventModel.JUMP_QR_CODE_ACTIVITY,mTeam))
                    dismiss()
                }
            })
        llDiss.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
    }

    override fun getLayoutId(): Int {
        return com.netease.nim.uikit.R.layout.dialog_share_group
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the sheet stays anchored to the bottom edge; when the dialog or
        // its window is null, nothing happens.
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStop() {
        // Both the dialog and its window are checked, so a dialog that was never shown skips the
        // keyboard helper.
        if (dialog != null && dialog!!.window != null) {
            KeyboardUtils.fixSoftInputLeaks(dialog!!.window!!)
        }
        super.onStop()
    }

    private fun handleShare() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        sharingIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            mContext.getString(com.netease.nim.uikit.R.string.share_content_new)
        )
        val shareBodyText =
            "I want to invite you to join a group chat with my friends on FenneLin. Here is the link:\n\n${loopLinkAddress}"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
        mContext.startActivity(Intent.createChooser(sharingIntent, "Share link!"))
    }
}
