/*
 * Failure types that, being Throwables, can travel through Rx error channels.
 */
package com.obrino.fennelin.im.activity.groupmanage.admin

sealed class GroupManageAdminErrors : Throwable() {
    data class MessageError(val msg: String) : GroupManageAdminErrors()
    object FetchMemberListError : GroupManageAdminErrors()
}
