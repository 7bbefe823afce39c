/*
 * A text view for one link of a bot reply. bind shows the given text and keeps it next to the
 * LinkElement, so a click handler can read both back from the view.
 */
package com.netease.nim.uikit.business.session.viewholder.robot;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.nim.uikit.business.robot.parser.elements.group.LinkElement;

/**
 * A tappable link of a bot reply: shows its text, and carries the link it stands for.
 */
public class RobotLinkView extends AppCompatTextView {
    private LinkElement element;
    private String showContent;

    public RobotLinkView(Context context) {
        super(context);
    }

    public RobotLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Until bind is called, getElement and getShowContent return null.
     */
    public void bind(LinkElement element, String showContent) {
        this.element = element;
        this.showContent = showContent;
        setText(showContent);
    }

    public LinkElement getElement() {
        return element;
    }

    public String getShowContent() {
        return showContent;
    }
}
