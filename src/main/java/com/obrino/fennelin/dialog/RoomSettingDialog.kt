/*
 * Bottom dialog for editing the room topic. The EditText is prefilled from data, and a TextWatcher
 * keeps a character counter and the done button's opacity in step with the trimmed text. Done
 * passes the trimmed topic to agreeCallBack and closes the dialog. Both lateinit fields must be
 * set before init runs.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

class RoomSettingDialog : BaseDialogFragment() {
    lateinit var agreeCallBack : (String) -> Unit
    lateinit var data : String

    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)

        v.findViewById<EditText>(R.id.topic_et).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts trimmed text, so "  hi " counts 2 and whitespace-only input counts 0,
                // which dims done to 0.5.
                val count = s?.trim()?.length?:0
                if(count == 0) {
                    v.findViewById<TextView>(R.id.done_tv).alpha = 0.5f
                } else {
                    v.findViewById<TextView>(R.id.done_tv).alpha = 1f
                }
                // Shown as, for example, "12/200", based on the trimmed length.
                v.findViewById<TextView>(R.id.count_tv).text = "${count}/200"

            }

        })

        // Runs after the watcher is attached, so the counter and done opacity already reflect the
        // prefilled topic.
        v.findViewById<EditText>(R.id.topic_et).setText(data)

        v.findViewById<TextView>(R.id.done_tv).setOnClickListener {
            var topic = v.findViewById<EditText>(R.id.topic_et).text.toString().trim()
            // The dimmed button still receives clicks. An empty trimmed topic is simply ignored
            // and the dialog stays open.
            if(topic.isNotEmpty()){
                agreeCallBack.invoke(topic)
                dismiss()
            }
        }

        v.findViewById<FrameLayout>(R.id.back_btn).setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun getLayoutId(): Int = R.layout.dialog_room_setting
}
