package com.obrino.fennelin.localmodel

import java.io.Serializable

/**
 * 聊天窗口的文件夹
 *
 * @param uuid unique code
 * @param allGroup 是否全部群聊
 * @param allFriends 是否全部好友
 * @param folderName code 名称
 * @param folderList 文件夹中的对象列表
 * @param unreadCount 该文件夹收到的未读数量
 * @param exclude 定位到谁，会排除谁
 * */
data class ChatFolderBean(
    var uuid: String,
    var allFriends:Boolean=false,
    var allGroup:Boolean=false,
    var folderName: String,
    var folderList: ArrayList<SelectMembersBean>,
    var unreadCount:Int=0,
    var exclude:ArrayList<String>?=null
) : Serializable
