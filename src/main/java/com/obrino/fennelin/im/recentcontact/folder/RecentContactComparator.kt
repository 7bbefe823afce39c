/*
 * Orders recent contacts with sticky ones first, then by newest effective time. The effective time
 * is the latest of the contact's own time and any nonzero draftTime or mark_time in its extension
 * map. compare keeps no state between calls.
 */
package com.obrino.fennelin.im.recentcontact.folder

import com.netease.nim.uikit.business.recent.RecentContactConstant
import com.netease.nimlib.sdk.msg.model.RecentContact

import java.util.Comparator

/**
 * 最近联系人列表排序
 *
 */
class RecentContactComparator : Comparator<RecentContact> {

    override fun compare(o1: RecentContact, o2: RecentContact): Int {
        // Masks each tag to the sticky bit. A positive difference means only o1 is sticky, so o1
        // comes first with -1. Equal bits fall through to the time comparison.
        val tag = (o1.tag and RecentContactConstant.RECENT_TAG_STICKY) -
                (o2.tag and RecentContactConstant.RECENT_TAG_STICKY)
        if (tag != 0L) {
            return if (tag > 0) {
                -1
            } else {
                1
            }
        }
        var d1: Long
        var d2: Long


        val extentionMap1 = o1.extension
        val extentionMap2 = o2.extension
        d1 = o1.time
        d2 = o2.time

        // Raises d1 to a later nonzero draftTime or mark_time, which are read as Long. For
        // example, time 1000, draftTime 1500 and mark_time 1200 give d1 1500.
        if (extentionMap1?.get("draftTime") != null) {
            val dTime1 = extentionMap1["draftTime"]
            if (extentionMap1["draftTime"] != 0) {
                val dTimeLong1 = dTime1 as Long
                if (dTimeLong1 > d1) {
                    d1 = dTimeLong1
                }
            }
        }
        if (extentionMap1?.get("mark_time") != null) {
            val dTime1 = extentionMap1["mark_time"]
            if (extentionMap1["mark_time"] != 0) {
                val dTimeLong1 = dTime1 as Long
                if (dTimeLong1 > d1) {
                    d1 = dTimeLong1
                }
            }
        }

        if (extentionMap2?.get("draftTime") != null) {
            val dTime2 = extentionMap2["draftTime"]
            if (extentionMap2["draftTime"] != 0) {
                val dTimeLong2 = dTime2 as Long
                if (dTimeLong2 > d2) {
                    d2 = dTimeLong2
                }
            }
        }
        if (extentionMap2?.get("mark_time") != null) {
            val dTime2 = extentionMap2["mark_time"]
            if (extentionMap2["mark_time"] != 0) {
                val dTimeLong2 = dTime2 as Long
                if (dTimeLong2 > d2) {
                    d2 = dTimeLong2
                }
            }
        }

        // Larger effective times sort first, and equal times return 0.
        val time = d1 - d2

        return if (time == 0L) {
            0
        } else if (time > 0) {
            -1
        } else {
            1
        }
    }
}
