/*
 * Lets the user name a new room. The hint and the fallback name are "<host>'s Voice Meeting" when
 * the call_type extra is 1, and "<host>'s Video Meeting" otherwise. Create returns the trimmed
 * text, or that fallback when blank, as "app_data" with RESULT_OK to the caller. Close finishes
 * without setting a result.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity

import kotlinx.android.synthetic.main.activity_more_member.*

class MoreMemberActivity : BaseActivity(), View.OnClickListener {

    private var mType: Int = 2
    private var hostName: String = ""

    override fun getLayoutId() = R.layout.activity_more_member

    override fun initData() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_21252c))

        mType = intent.getIntExtra("call_type", 2)
        hostName = intent.getStringExtra("host_name") ?: ""

        var hint = "$hostName's Video Meeting"
        if (mType == 1) {
            hint = "$hostName's Voice Meeting"
        }

        et_create_room_name.hint = hint
        showSoftInputFromWindow(et_create_room_name)

        initListener()
    }

    // Makes the field focusable in touch mode and requests focus; it makes no input-method call
    // itself.
    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    private fun initListener() {
        iv_close.setOnClickListener(this)
        tv_create_room.setOnClickListener(this)

        // Returns true, consuming the action, only when a key event with KEYCODE_ENTER arrives.
        // IME actions that come without a KeyEvent return false and go to default handling.
        et_create_room_name.setOnEditorActionListener { _, i, keyEvent ->
            if (keyEvent != null) {
                if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                finish()
            }
            R.id.tv_create_room -> {

                // trim runs on the Editable before toString, so input of only spaces becomes empty
                // and takes the fallback name. For example, host "H" with type 1 gives "H's Voice
                // Meeting".
                var roomName = et_create_room_name.text?.trim()?.toString()

                if (TextUtils.isEmpty(roomName)) {
                    roomName = "$hostName's Video Meeting"
                    if (mType == 1) {
                        roomName = "$hostName's Voice Meeting"
                    }
                }

                setResult(Activity.RESULT_OK, Intent().putExtra("app_data", roomName))
                finish()
            }
        }
    }

}
