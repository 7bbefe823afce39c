/*
 * A text view that detects long presses by timing touches itself and reports them to one listener.
 * ACTION_DOWN stores the time in mTime. A later ACTION_MOVE or ACTION_UP more than 400 ms after it
 * fires onLongPress, and hasLongClicked keeps that to one call per gesture. An ACTION_UP after a
 * long press is consumed, so the superclass never receives it. Shorter presses and all other
 * actions go to the superclass.
 */
package com.obrino.fennelin.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.example.text.styling.roundedbg.RoundedBgTextView;
import com.netease.nim.uikit.business.session.helper.UrlClickableSpan;

public class ChatTextUrlClickTextView extends RoundedBgTextView {
    /**
     * Time in milliseconds of the last ACTION_DOWN; both 400 ms checks measure from it.
     */
    private long mTime;
    /**
     * Set when a MOVE has already fired the long press, so later MOVEs and the UP do not fire it
     * again.
     */
    private boolean hasLongClicked;
    private OnLongPressListener listener;

    public ChatTextUrlClickTextView(Context context) {
        this(context, null);
    }

    public ChatTextUrlClickTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTextUrlClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared on every DOWN, before the null check, so a gesture that ended without an UP
        // (ACTION_CANCEL is not handled) cannot make the next UP be swallowed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hasLongClicked = false;
        }
        CharSequence text = getText();
        // With null text no timing runs, so mTime is not updated for this event.
        if (text == null) {
            return super.onTouchEvent(event);
        }

        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            // Whether or not UrlClickableSpan objects are found, both branches below apply the
            // same timing rules as the non-Spannable branch.
            UrlClickableSpan[] clickables = sp.getSpans(0, end, UrlClickableSpan.class);
            if (clickables != null && clickables.length != 0 ) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    long temp = System.currentTimeMillis() - mTime;
                    // Example: DOWN at 1000 ms and MOVE at 1450 ms gives 450 > 400, so the press
                    // fires once. Later MOVEs are skipped because the flag is set.
                    if (!hasLongClicked && temp > 400) {
                        onLongPress(event);
                        hasLongClicked = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The long press already fired during a MOVE. Returning true keeps this UP
                    // from the superclass.
                    if (hasLongClicked) {
                        hasLongClicked = false;
                        return true;
                    }

                    long temp2 = System.currentTimeMillis() - mTime;
                    // This covers a press held still with no MOVE. Example: DOWN at 1000 ms and UP
                    // at 1500 ms fires here. An UP at exactly 1400 ms does not, because the test
                    // is strictly greater.
                    if (temp2 > 400) {
                        onLongPress(event);
                        hasLongClicked = false;
                        return true;
                    }
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    long temp = System.currentTimeMillis() - mTime;
                    if (!hasLongClicked && temp > 400) {
                        onLongPress(event);
                        hasLongClicked = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (hasLongClicked) {
                        hasLongClicked = false;
                        return true;
                    }

                    long temp2 = System.currentTimeMillis() - mTime;
                    if (temp2 > 400) {
                        onLongPress(event);
                        hasLongClicked = false;
                        return true;
                    }
                }
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTime = System.currentTimeMillis();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                long temp = System.currentTimeMillis() - mTime;
                if (!hasLongClicked && temp > 400) {
                    onLongPress(event);
                    hasLongClicked = true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (hasLongClicked) {
                    hasLongClicked = false;
                    return true;
                }

                long temp2 = System.currentTimeMillis() - mTime;
                if (temp2 > 400) {
                    onLongPress(event);
                    hasLongClicked = false;
                    return true;
                }
            }
        }

        // Reached by DOWN, short UPs, MOVEs and any other action, so the superclass still handles
        // taps.
        return super.onTouchEvent(event);
    }


    /**
     * The event is not used. Without a listener, the call does nothing.
     */
    public void onLongPress(MotionEvent event) {
        if (listener != null)
            listener.longPress();
    }

    /**
     * Only one listener is held. A new one replaces the old, and null stops notifications.
     */
    public void setOnLongPressListener(OnLongPressListener listener) {
        this.listener = listener;
    }

    public interface OnLongPressListener
    {
        void longPress();
    }
}
