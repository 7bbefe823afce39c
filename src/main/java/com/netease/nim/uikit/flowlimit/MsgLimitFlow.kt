/*
 * Decides for each session whether a send is rate limited, using two token buckets: one refills 1
 * token per second up to 10, the other 0.5 per second up to 30, and each allowed send takes one
 * token from each bucket it checks. State comes from an in-memory map, then the key-value cache,
 * or else is created, and is saved after each check. A trigger also blocks every session of the
 * current user for 120 seconds.
 */
package com.netease.nim.uikit.flowlimit

import android.util.Log
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit

object MsgLimitFlow {
    /**
     * 10条消息/10s
     */
    private val sMessageSendRateLimitShort = 10.0f
    private const val sLimitShortTimes = 10.0f

    /**
     * 30条消息/60s
     */
    private val sMessageSendRateLimitLong = 30.0f
    private const val sLimitLongTimes = 60.0f

    private val sHashMap =  HashMap<String, LimitFlowModel>()

    fun shouldTriggerRateLimitForSession(sessionId: String?): Boolean {
        if (sessionId == null || sessionId.isEmpty())
            return false
        val time =
            KVCacheManager.decodeLong("limit_status_time_" + NimUIKit.userId)
        Log.d("LimitMsg1", "xxxxx-----------:$time")
        val now = System.currentTimeMillis() / 1000
        // Within 120 seconds of a stored trigger every call returns true and leaves the buckets
        // untouched; an older trigger is cleared to 0.
        if (time > 0) {
            if (now - time < 120) {
                return true
            } else
                KVCacheManager.encode("limit_status_time_" + NimUIKit.userId, 0)
        }
        var model = sHashMap.get(sessionId)
        if (model == null) {
            model = KVCacheManager.decodeParcelable(
                "limit_" + sessionId, LimitFlowModel::class.java)
            if (model != null)
                sHashMap.put(sessionId, model)
        }
        if (model == null) {
            // A last_time of 0 makes the elapsed time huge, so both buckets start at their caps,
            // 10 and 30.
            model = LimitFlowModel(sessionId, sLimitShortTimes, sLimitLongTimes, 0)
            sHashMap.put(sessionId, model!!)
        }
        var triggerLimit = false
        triggerLimit = shortTImeTriggerForSession(model)
        // The long bucket is checked and charged only when the short one allows the send.
        if (!triggerLimit)
            triggerLimit = longTImeTriggerForSession(model)

        model.last_time = now
        Log.d("LimitMsg1", "$triggerLimit xxxxx:" + model)
        if (triggerLimit)
            KVCacheManager.encode("limit_status_time_" + NimUIKit.userId, now)
        KVCacheManager.encode("limit_" + sessionId, model)
        return triggerLimit
    }

    fun longTImeTriggerForSession(model: LimitFlowModel): Boolean {
        val time = System.currentTimeMillis() / 1000
        val lastTime = model.last_time
        // Example: long_num 0.2 after 1 s gives 0.7, which is under 1, so the send is limited and
        // 0.7 is kept.
        var num = model.long_num + (time - lastTime) * 0.5f
        if (num > sMessageSendRateLimitLong) {
            num = sMessageSendRateLimitLong
        }
        if (num < 1)
            model.long_num = num
        else
            model.long_num = num - 1
        return num < 1
    }

    fun shortTImeTriggerForSession(model: LimitFlowModel): Boolean {
        val time = System.currentTimeMillis() / 1000
        val lastTime = model.last_time
        var num = model.short_num + (time - lastTime) * 1.0f
        if (num > sMessageSendRateLimitShort) {
            num = sMessageSendRateLimitShort
        }
        if (num < 1)
            model.short_num = num
        else
            model.short_num = num - 1
        return num < 1
    }
}
