/*
 * Logs the message at error level after a fixed "failed to get friend info" prefix.
 */
package com.obrino.fennelin

import com.blankj.utilcode.util.LogUtils

object GetFriendInfoErrorLogger : (String) -> Unit {
    override fun invoke(message: String) {
        LogUtils.e("获取好友信息失败==>$message")
    }
}
