// Stand-in for RoundedBgTextView (com.android.example, from an Android text-styling sample, never
// published): a TextView; the rounded backgrounds behind annotated spans are not drawn.
package com.android.example.text.styling.roundedbg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundedBgTextView extends AppCompatTextView {
    /** Whether the text is a received message's (its backgrounds would sit on the other side). */
    private boolean received;

    public RoundedBgTextView(Context context) {
        super(context);
    }

    public RoundedBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setReceived(boolean received) {
        this.received = received;
    }
}
