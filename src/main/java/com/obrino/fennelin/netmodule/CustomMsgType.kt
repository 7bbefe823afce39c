/*
 * Holds the string tags that mark custom message kinds such as image, file, reply or group invite.
 * IMAGE_TYPE_IMAGE and IMAGE_TYPE_GIF name image subtypes, so IMAGE_TYPE_IMAGE has the same value
 * as MSG_TYPE_IMAGE but belongs to a separate set.
 */
package com.obrino.fennelin.netmodule

const val MSG_TYPE_IMAGE = "image"

const val MSG_TYPE_LINK = "link"

const val MSG_TYPE_VIDEO = "video"

const val MSG_TYPE_LOCATION = "location"

const val MSG_TYPE_INVITATION = "invite"

const val MSG_TYPE_CALENDAR_EVENT = "calendarEvent"

const val MSG_TYPE_BUSINESS_CARD = "businessCard"

const val IMAGE_TYPE_IMAGE = "image"

const val IMAGE_TYPE_GIF = "gif"

const val MSG_TYPE_AV = "p2pCallResult"

const val MSG_TYPE_PASTER = "paster"

const val MSG_TYPE_REPLY = "reply"

const val MSG_TYPE_FILE = "file"

const val MSG_CIRCLE_POST_SHARE = "collegeCircleShare"

const val MSG_TYPE_MULTI_FORWARD = "multiForward"

const val MSG_TYPE_TEXT = "text"

const val MSG_TYPE_MEETING = "teamMeetingInvite"

const val MSG_TYPE_AUDIO = "audio"

const val MSG_TYPE_GROUP_INVITE = "groupInvite"
