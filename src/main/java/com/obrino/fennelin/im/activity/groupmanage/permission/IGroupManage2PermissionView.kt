package com.obrino.fennelin.im.activity.groupmanage.permission

/**
 * Permission screen view contract; it declares no members yet.
 */
interface IGroupManage2PermissionView {

}
