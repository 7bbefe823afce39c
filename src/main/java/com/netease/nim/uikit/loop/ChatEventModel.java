/*
 * Pairs a string event key with an untyped payload, and lists the accepted key strings as
 * constants.
 */
package com.netease.nim.uikit.loop;

public class ChatEventModel {
    /**
     * Receivers match on the string values, and several differ from the constant names, e.g.
     * REFRESH_UNREAD_NUMBER is "unread_number" and MULTI_FORWARD_LIST_EMPTY is
     * "multi_select_list".
     */
    public static final String COPY_PERSONAL_LINK = "copy_personal_link";
    public static final String JUMP_QR_CODE_ACTIVITY = "jump_qr_code_activity";
    public static final String REFRESH_UNREAD_NUMBER = "unread_number";
    public static final String REFRESH_MESSAGE = "refresh_message";
    public static final String MULTI_SELECT_CHANGE = "multi_select_change";
    public static final String JUMP_TO_ADD_FRIEND = "jump_to_add_friend";
    public static final String JUMP_TO_ADD_FRIEND_PHONE_BOOK = "jump_to_add_friend_phone_book";
    public static final String REEDIT_REVOKE_MESSAGE = "revoke_msg";
    public static final String UPDATE_GROUP_MANAGER = "update_group_manager";
    public static final String P2P_SAY_HELLO = "p2p_say_hello";
    public static final String DEL_SNAP_MSG = "del_snap_msg";
    public static final String SEND_GIF = "send_gif";
    public static final String CHAT_EVENT_STICK = "chat_stick";
    public static final String CHAT_EVENT_MUTE = "chat_mute";
    public static final String CLICK_USER_NAME_EVENT = "click_user_name_event";
    public static final String CHAT_QUIT_GROUP = "quit_group";
    public static final String CHAT_CLEAR_CHAT_HISTORY = "clear_chat";
    public static final String MULTI_FORWARD_LIST_EMPTY = "multi_select_list";
    public static final String MSG_LIST_COLLAPSE_BOARD = "collapse";
    public static final String USER_AVATAR_UPDATE = "user_avatar_update";
    public static final String BRANCH_IO_DATA = "branch_io_data";
    public static final String SEND_MSG_SUCCESS = "send_msg_success";
    public static final String SEND_MSG_FAIL = "send_msg_fail";
    public static final String BROADCAST_GROUP_NOTICE = "broadcast_group_notice";
    public static final String CHAT_RECENT_DRAFT = "chat_draft";
    public static final String JUMP_TO_SEARCH = "jump_to_search";
    public static final String REFRESH_DELETED_MESSAGE = "refresh_delete_messages";
    /**
     * Unlike the other values, this one is camelCase, so a match has to use this exact spelling.
     */
    public static final String UPDATE_ADMIN_MESSAGE_ONLY = "updateAdminMessageOnly";
    public static final String SEND_RECOMMENDATION_REQUEST = "send_recommendation_request";
    public static final String UPDATE_USER_RECOMMENDATION = "update_user_recommendation";
    public static final String DELETE_USER_RECOMMENDATION = "delete_user_recommendation";
    public static final String UPDATE_CHAT_FOLDER = "update_chat_folder";
    public static final String REFRESH_RECOMMEND_DATA = "refresh_recommend_data";
    public static final String CLOSE_FLOATING_WINDOW = "close_floating_window";
    public static final String EMOJI_REPLY_CLICK = "emoji_reply_click";
    public static final String SEND_NONE_DOUBLE_SIDE_TIP = "none_double_side_tip";
    /**
     * Nothing here checks that key is one of the constants above; any string, including null, is
     * accepted.
     */
    public String key;
    /**
     * The payload type depends on the key and is never checked, so receivers must cast it to what
     * the sender put in.
     */
    public Object value;

    /**
     * Both fields are public and mutable, so a handler can still change them after construction.
     */
    public ChatEventModel(String key,Object value) {
        this.key = key;
        this.value = value;
    }
}
