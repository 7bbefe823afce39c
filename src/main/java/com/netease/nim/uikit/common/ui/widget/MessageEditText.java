/*
 * An edit text that notifies a registered OnKeyboardBack listener when the Back key is released,
 * before the input method handles the key.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MessageEditText extends AppCompatEditText {
    private OnKeyboardBack listener;

    public MessageEditText(Context context) {
        super(context);
    }

    public MessageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnKeyboardBack {
        void onKeyBack();
    }



    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Action 1 is KeyEvent.ACTION_UP, so the listener fires once per press rather than on
            // both down and up.
            if (event.getAction() == 1) {
                if (listener != null) {
                    listener.onKeyBack();
                }
            }
        }
        // Returning false leaves the key unconsumed, so the default Back handling, such as hiding
        // the keyboard, still runs.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    public void setListener(OnKeyboardBack listener) {
        this.listener = listener;
    }
}
