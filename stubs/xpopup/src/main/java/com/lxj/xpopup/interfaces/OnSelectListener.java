// Stand-in for XPopup (com.lxj.xpopup, not on Maven Central): a list popup's selection callback.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
