/*
 * Defines a closed set of Throwable errors: two data-free singletons and MessageError with a text
 * message, so a when over them can be exhaustive.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

sealed class GroupManageUpdateErrors : Throwable() {
    /**
     * 拉取群聊成员信息失败
     */
    object FetchMemberListError : GroupManageUpdateErrors()

    /**
     * 添加成员时的网络错误
     */
    object AddMemberNetworkError : GroupManageUpdateErrors()

    /**
     * [msg] 为错误信息
     */
    data class MessageError(
        val msg: String
    ) : GroupManageUpdateErrors()

}
