/*
 * Helpers for NIM recent-contact tags and session notification settings. addTag and removeTag set
 * or clear bits in the contact's tag, write the current time under "mark_time" in its extension
 * map, and then persist the contact through MsgService. notice picks updateRecentAndNotify over
 * updateRecent. isTagSet tests the bits, and isSessionUnMute reads team or friend notify settings.
 */
package com.netease.nim.uikit.common

import android.text.TextUtils
import android.util.Log

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum

import java.util.HashMap

object CommonUtil {

    fun addTag(recent: RecentContact, tag: Long,notice:Boolean) {
        // OR keeps the existing bits: tag 0b10 on recent.tag 0b01 gives 0b11.
        val top = tag.or(recent.tag)
        Log.e("QSUI", "------addTag top----:${top}")
        recent.tag = top
        var extend = recent.extension
        if (extend == null) {
            extend = HashMap()
        }
        // Creates the map when the contact had none, so every tag change is time-stamped.
        extend.put("mark_time", System.currentTimeMillis())
        recent.extension = extend
        if(notice){
            NIMClient.getService(MsgService::class.java).updateRecentAndNotify(recent)
        }else{
            NIMClient.getService(MsgService::class.java).updateRecent(recent)
        }
    }

    /**
     * Clears only the bits of the given tag. Both draftMsg branches do the same and
     * differ only in the log line.
     */
    fun removeTag(recent: RecentContact, tag: Long,notice:Boolean) {
        val extend = recent.extension;
        if (extend != null && extend["draftMsg"] != null && !TextUtils.isEmpty(extend["draftMsg"] as CharSequence)) {
            Log.e("QSUI", "------addTag removeTag----:3");
            // ANDing with the inverted tag clears only those bits: 0b11 with tag 0b01 gives 0b10.
            recent.tag = recent.tag.and(tag.inv());
        } else {
            Log.e("QSUI", "------addTag removeTag----:1");
            recent.tag = recent.tag.and(tag.inv());
        }
        // Reuses the existing extension map when there is one, as addTag does.
        var extend1 = extend
        if (extend1 == null) {
            extend1 = HashMap()
        }
        extend1.put("mark_time", System.currentTimeMillis())
        recent.extension = extend1
        if(notice){
            NIMClient.getService(MsgService::class.java).updateRecentAndNotify(recent)
        }else{
            NIMClient.getService(MsgService::class.java).updateRecent(recent)
        }
    }

    fun isTagSet(recent: RecentContact, tag: Long): Boolean {
        // True only when every bit of tag is set: recent.tag 0b110 with tag 0b011 gives 0b010, so
        // the result is false.
        return recent.tag.and(tag) == tag
    }

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty()
    }

    fun isSessionUnMute(sessionType:SessionTypeEnum?,contactId:String?): Boolean {
        // Starts as false, so a null sessionType or any type other than Team or P2P reports no
        // notification.
        var needMessageNotify = false
        sessionType?.apply {
            when(sessionType){
                SessionTypeEnum.Team->{
                    val teamById = NimUIKit.getTeamProvider().getTeamById(contactId)
                    // An unknown team gives a null type, which is not Mute, so the result is true.
                    needMessageNotify = teamById?.messageNotifyType!= TeamMessageNotifyTypeEnum.Mute
                }
                SessionTypeEnum.P2P->{
                    needMessageNotify =
                        NIMClient.getService(FriendService::class.java).isNeedMessageNotify(contactId)
                }
                else -> {}
            }
        }
        return needMessageNotify
    }

}
