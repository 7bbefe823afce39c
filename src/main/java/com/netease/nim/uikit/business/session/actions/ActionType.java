package com.netease.nim.uikit.business.session.actions;

/**
 * Integer codes for chat input actions. Each value must stay distinct so that one code maps to one
 * action.
 */
public class ActionType {
    public static final int ACTION_PICK_MEDIA = 117; // Media picker
    public static final int ACTION_SHOOT_MEDIA = 0x2C4; // Media Capture

    public static final int ACTION_LOCATION = 54; // GEO location selection
    public static final int ACTION_NAMECARD = 16; // Contact card sharing

    public static final int ACTION_REPLY = 730; // Reply to message

    @Deprecated
    public static final int ACTION_IMAGE = 692; // Deprecated image action

    @Deprecated
    public static final int ACTION_VIDEO = 453; // Deprecated video action
}
