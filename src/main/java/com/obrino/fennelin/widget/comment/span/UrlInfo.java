package com.obrino.fennelin.widget.comment.span;

/** Where a URL found in a comment starts and ends in its text. */
public class UrlInfo {
    public int start;
    public int end;
}
