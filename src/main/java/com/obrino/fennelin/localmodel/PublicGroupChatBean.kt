/*
 * Group chat summary: name, avatar URLs, member count, school and course IDs, and join rules.
 */
package com.obrino.fennelin.localmodel

import java.io.Serializable
import java.util.ArrayList

/**
 * All fields are required, with no defaults.
 */
data class PublicGroupChatBean(
    var groupName:String,
    var avatarUrls:ArrayList<String>,
    var memberCount:Int,
    var schoolId:String,
    var courseId:String,
    var schoolEmailValidation:Boolean,
    var joinApproval:Boolean,
    var groupId:String
):Serializable
