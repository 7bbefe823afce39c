/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** operator: 0 none, 1 replaced, 2 blocked, 3 sent to the server for a check. */
public class LocalAntiSpamResult implements Serializable {
    private final int operator;
    private final String content;

    public LocalAntiSpamResult(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() { return operator; }

    public String getContent() { return content; }
}
