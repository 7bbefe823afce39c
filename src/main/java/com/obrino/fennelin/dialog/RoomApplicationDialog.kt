/*
 * Shows a bottom-anchored list of speaker applications, with an empty-state view, and lets the
 * host approve, remove or open the profile of each applicant. The caller must assign data and all
 * four callback lambdas before the dialog initialises, because init reads data and the click
 * handlers invoke the lateinit lambdas. Approving or removing changes the shared data list in
 * place and then redraws the whole adapter. Every dismissal is reported through dismissCallback.
 */
package com.obrino.fennelin.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.room.model.SpeakerApplication
import com.obrino.fennelin.utils.formatAgoStyle
import android.content.DialogInterface

class RoomApplicationDialog : BaseDialogFragment() {
    private val gray by lazy { Color.parseColor("#919191") }
    private val blue by lazy { Color.parseColor("#007AFF") }

    /**
     * Fires only for applications that are not yet agreed, because the row's click handler returns
     * early once agree is set.
     */
    lateinit var agreeCallBack: (userId: String) -> Unit
    lateinit var viewProfileCallBack: (userId: String) -> Unit

    /**
     * Also receives the applicant's agree flag as it stood when the row was removed, so the host
     * can tell an approved speaker from a pending request.
     */
    lateinit var removeCallback: (userId: String, agree: Boolean) -> Unit
    lateinit var dismissCallback: () -> Unit

    /**
     * The adapter is built on this same list, and the row handlers mutate it, so the caller's list
     * reflects approvals and removals.
     */
    lateinit var data: ArrayList<SpeakerApplication>

    override fun getLayoutId(): Int = R.layout.dialog_room_application

    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)

        setWindowAnimationId(R.style.BottomDialogAnim)

        adapter =
            object : SimpleAdapter<SpeakerApplication>(requireContext(), R.layout.item_room_application, data) {
                override fun bindData(holder: SimpleHolder, position: Int, item: SpeakerApplication) {
                    holder.convertView.findViewById<HeadImageView>(R.id.portrait_iv).setTag(
                        R.id.image_id,
                        item.userId
                    )
                    UserInfoHelper.displayNameAndAvatar(
                        holder.convertView.findViewById(R.id.portrait_iv),
                        holder.convertView.findViewById(R.id.name_tv),
                        item.userId
                    )
                    holder.convertView.findViewById<TextView>(R.id.time_tv).apply {
                        text = item.requestTime.formatAgoStyle()
                    }

                    // Agreed rows show a gray "Agreed" label and pending rows a blue "Set Speaker"
                    // label; both branches set the text and the colour because recycled views keep
                    // their old values.
                    if (item.agree) {
                        holder.convertView.findViewById<TextView>(R.id.agree_btn)
                            .setTextColor(gray)
                        holder.convertView.findViewById<TextView>(R.id.agree_btn).apply {
                            text = "Agreed"
                        }
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.agree_btn)
                            .setTextColor(blue)
                        holder.convertView.findViewById<TextView>(R.id.agree_btn).apply {
                            text = "Set Speaker"
                        }
                    }
                    holder.convertView.findViewById<TextView>(R.id.agree_btn).apply {
                        setOnClickListener {
                            // Ignoring taps on agreed rows means agreeCallBack runs at most once
                            // per application while it stays in the list.
                            if (item.agree) return@setOnClickListener
                            agreeCallBack(item.userId)
                            data[position].agree = true
                            notifyDataSetChanged()
                        }
                    }
                    holder.convertView.findViewById<FrameLayout>(R.id.remove_btn).apply {
                        setOnClickListener {
                            removeCallback(item.userId, item.agree)
                            // Removal uses the position captured when the row was bound;
                            // notifyDataSetChanged rebinds every row, so each handler gets its new
                            // index after the shift.
                            data.removeAt(position)
                            notifyDataSetChanged()
                        }
                    }
                    holder.convertView.findViewById<HeadImageView>(R.id.portrait_iv).apply {
                        setOnClickListener {
                            viewProfileCallBack(item.userId)
                        }
                    }
                }

            }
        v.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        v.findViewById<RecyclerView>(R.id.recycler).apply {
            adapter = this@RoomApplicationDialog.adapter
        }
        // The empty layout is chosen once, from the list size at setup time.
        if (data.size > 0) {
            v.findViewById<LinearLayout>(R.id.empty_layout).gone()
        } else {
            v.findViewById<LinearLayout>(R.id.empty_layout).visible()
        }
        v.findViewById<FrameLayout>(R.id.back_btn).apply {
            setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Assigned in init before the RecyclerView is given it, and read back there through the
     * qualified this.
     */
    private lateinit var adapter: SimpleAdapter<SpeakerApplication>

    override fun onResume() {
        super.onResume()
        // Gravity is set here because the dialog's window exists by resume, which keeps the sheet
        // at the bottom edge.
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host callback runs before the base class handles the dismissal.
        dismissCallback()
        super.onDismiss(dialog)
    }
}
