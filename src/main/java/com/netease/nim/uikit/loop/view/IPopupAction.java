/*
 * Contract for action popups: give labels with matching icons, and register listeners for action
 * taps and emoji taps.
 */
package com.netease.nim.uikit.loop.view;

import android.widget.AdapterView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public interface IPopupAction {
    void setStringData(String[] datas, int[] actionIcons);
    void setOnSelectListener(OnSelectListener selectListener);
    void setOnSelectEmojiListener(AdapterView.OnItemClickListener selectListener);
}
