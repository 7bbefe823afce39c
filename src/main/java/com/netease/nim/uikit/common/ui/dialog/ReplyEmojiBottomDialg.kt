/*
 * Shows a bottom dialog listing who reacted with which emoji, together with a row of chips for
 * filtering the list by reaction type. newInstance stores the reactions and the group id in the
 * arguments. init then reads them back, counts reactions per reply type, and wires up a
 * ReplyEmojiTwoAdapter whose clicks refill the list it shares with a ReplyEmojiOneAdapter.
 * Filtering changes that shared list in place, so the ListView needs only notifyDataSetChanged
 * after each change.
 */
package com.netease.nim.uikit.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.netease.nim.uikit.common.adapter.ReplyEmojiOneAdapter
import com.netease.nim.uikit.common.adapter.ReplyEmojiTwoAdapter
import com.netease.nimlib.sdk.msg.model.QuickCommentOption
import com.obrino.dependencykit.R

class ReplyEmojiBottomDialg :
    BaseDialogFragment() {
    /**
     * The reactions and the group id are kept in the arguments, so a dialog the system re-creates
     * shows the same list.
     */
    private val mContext: Context
        get() = requireContext()
    private val data: List<QuickCommentOption>
        get() = requireArguments().getSerializable("data") as List<QuickCommentOption>
    private val groupId: String
        get() = requireArguments().getString("groupId")!!

    /**
     * Rows currently shown by the ListView adapter. It is filled from data and refilled on each
     * chip click but never replaced, so the adapter keeps seeing the same list.
     */
    private var list: MutableList<QuickCommentOption> = mutableListOf()

    companion object {
        fun newInstance(
            mContext: Context,
            data: List<QuickCommentOption>,
            groupId: String
        ): ReplyEmojiBottomDialg {
            return ReplyEmojiBottomDialg().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList so the value put into the Bundle is Serializable,
                    // whatever List type the caller passes.
                    putSerializable("data", ArrayList(data))
                    putString("groupId", groupId)
                }
            }
        }
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        val ivArrow = v.findViewById<ImageView>(com.netease.nim.uikit.R.id.iv_diss_dialog)
        val lvEmojiOne = v.findViewById<ListView>(com.netease.nim.uikit.R.id.lv_dialog_emoji)
        val rvEmoji = v.findViewById<RecyclerView>(com.netease.nim.uikit.R.id.rv_dialog_emoji)

        list.clear()
        list.addAll(data)

        val emojiOneAdapter = ReplyEmojiOneAdapter(mContext, list, groupId)
        lvEmojiOne.adapter = emojiOneAdapter

        // Number of reactions per supported reply type
        val map =
            mutableMapOf<Long,Int>(18L to 0, 3L to 0, 4L to 0, 64L to 0, 65L to 0, 14L to 0, 15L to 0)

        // Reply types other than the seven keys fall through the when and are not counted. For
        // example, types 3, 3, 18 end with 3 at 2, 18 at 1 and the other five keys at 0.
        for (i in data){
            when(i.replyType){
                18L ->map[18] = map.getValue(18)+1
                3L ->map[3] = map.getValue(3)+1
                4L ->map[4] = map.getValue(4)+1
                64L ->map[64] = map.getValue(64)+1
                65L ->map[65] = map.getValue(65)+1
                14L ->map[14] = map.getValue(14)+1
                15L ->map[15] = map.getValue(15)+1
            }
        }
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvEmoji.layoutManager = manager
        val emojiTwoAdapter = ReplyEmojiTwoAdapter(mContext, data, map)
        rvEmoji.adapter = emojiTwoAdapter
        // Highlights the "all" chip at start, which matches list holding every reaction at this
        // point.
        emojiTwoAdapter.setCheckItem(0)
        emojiTwoAdapter.setOnItemClick { t ->
            if(t == 0L){
                list.clear()
                list.addAll(data)
                emojiOneAdapter.notifyDataSetChanged()
            }else{
                list.clear()
                for (i in data){
                    if (t != null && i.replyType == t){
                        list.add(i)
                    }
                }
                emojiOneAdapter.notifyDataSetChanged()
            }
        }
        ivArrow.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutId() = com.netease.nim.uikit.R.layout.dialog_reply_emoji

    override fun onResume() {
        super.onResume()
        // Set on every resume so the dialog window sits at the bottom of the screen.
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStop() {
        if (dialog?.window != null)
            // Hands the dialog window to KeyboardUtils.fixSoftInputLeaks before super.onStop runs.
            dialog?.window?.let { KeyboardUtils.fixSoftInputLeaks(it) }
        super.onStop()
    }

}
