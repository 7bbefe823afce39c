/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.msg.constant;

/** Which kind of conversation a revoked message belonged to. */
public enum RevokeType {
    P2P_DELETE_MSG, TEAM_DELETE_MSG
}
