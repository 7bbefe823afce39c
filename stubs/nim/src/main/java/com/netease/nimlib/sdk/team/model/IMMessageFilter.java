/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public interface IMMessageFilter extends Serializable {
    boolean shouldIgnore(IMMessage message);
}
