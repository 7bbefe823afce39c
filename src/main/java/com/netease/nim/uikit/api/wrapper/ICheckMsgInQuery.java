/*
 * Tells whether the message with the given uuid is still waiting to be sent.
 */
package com.netease.nim.uikit.api.wrapper;

public interface ICheckMsgInQuery {

    boolean isInSendQuery(String uuid);
}
