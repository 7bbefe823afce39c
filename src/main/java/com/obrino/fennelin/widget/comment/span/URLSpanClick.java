package com.obrino.fennelin.widget.comment.span;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/** A URL in comment text; a click opens it in a browser (with http:// when it has no scheme). */
public class URLSpanClick extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        if (!(widget instanceof TextView)) return;
        CharSequence text = ((TextView) widget).getText();
        if (!(text instanceof Spanned)) return;
        Spanned spanned = (Spanned) text;
        String url = spanned.subSequence(spanned.getSpanStart(this), spanned.getSpanEnd(this)).toString();
        if (!url.contains("://")) url = "http://" + url;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            widget.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no browser
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
