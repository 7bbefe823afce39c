// Stand-in for XPopup (com.lxj.xpopup, not on Maven Central): where a popup sits against its anchor or the screen.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
