// Stand-in for RoundedBgTextView (com.android.example, from an Android text-styling sample, never
// published): a TextView; the rounded backgrounds behind annotated spans are not drawn.
package com.android.example.text.styling.roundedbg;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundedBgTextView extends AppCompatTextView {
    public RoundedBgTextView(Context context) {
        super(context);
    }

    public RoundedBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
