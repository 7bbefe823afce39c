/*
 * Decides whether the user may use circle features, based on the cached authorization flag. An
 * authorized user passes at once. Otherwise a dialog is shown and the call returns false. The
 * dialog is a wait notice if any of the user's schools is mid-verification, or else a prompt to
 * verify. The prompt's buttons go through upload, which counts prompts per user in the key-value
 * cache and sends an analytics event.
 */
package com.obrino.fennelin.utils

import android.app.Activity
import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.school.ui.SchoolEmailVerifyFirstActivity
import com.obrino.fennelin.school.ui.SchoolManageActivity
import com.obrino.fennelin.track.MixTrack

import fennelin.api.campus.v1.UserSchool

import org.json.JSONObject

object CheckCircleVerifyUtil {

    /**
     * Returns false whenever a dialog is shown, so the caller must stop its own action. Any
     * navigation happens later, from the button callback, and type is passed on to
     * SchoolEmailVerifyFirstActivity.
     */
    fun verify(act: Activity, type: Int = 1): Boolean {
        val authorized = DiscoverCache.userAuthorized;
        if (!authorized) {
            //1.先检验学校列表中有没有 VERIFY_STATUS_VERIFYING 状态的学校。如果有，弹出等待认证提醒
            //2.如果没有，提示先去认证.
            val schoolList = DiscoverCache.getUserSchools().schoolsList;
            // Only entries that have a school count; an empty list gives null and leads to the
            // verify-first prompt.
            val find =
                schoolList.find { it.hasSchool() && it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING };
            if (find != null) {
                MaterialDialog(act).show {
                    message(text = "Please hang tight while we verify your status. Please look out for an incoming message from the FenneLin team!")
                    positiveButton(text = "OK") {
                        dismiss()
                    }
                }
            } else {
                MaterialDialog(act).show {
                    message(text = "Hey! You need to first verify your college.")
                    negativeButton(text = "Cancel") {
                        upload(false)
                        dismiss()
                    }
                    positiveButton(text = "Verify Now") {
                        upload(true)
                        // With three or more schools, the user is sent to the manage screen
                        // instead of the email flow.
                        if (DiscoverCache.getUserSchools().schoolsCount >= 3) {
                            act.startActivity(Intent(act, SchoolManageActivity::class.java))
                        } else {
                            // If act is neither of these types, nothing opens, though the click
                            // has already been recorded.
                            if (act is BaseActivity) {
                                SchoolEmailVerifyFirstActivity.startActivity(act, type)
                            } else if (act is BaseMessageActivity) {
                                SchoolEmailVerifyFirstActivity.startActivity(act, type)
                            }
                        }
                    }
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Reads the stored per-user count, adds one, sends it with the click flags, then stores it
     * back. For example, a stored 2 is sent as total_count 3 and saved as 3.
     */
    private fun upload(now: Boolean) {
        val totalCount =
            KVCacheManager.decodeInt(KVCacheManager.getLoginResult().id + "_TOTAL_COUNT")
        val param = JSONObject()
        param.put("total_count", totalCount + 1)
        param.put("user_id", KVCacheManager.getLoginResult().id)
        param.put("verifynow_click", now)
        param.put("verifylater_click", !now)
        MixTrack.getInstance().eventUpload("circle_alert_verify", param)
        KVCacheManager.encode(
            KVCacheManager.getLoginResult().id + "_TOTAL_COUNT",
            totalCount + 1
        )
    }
}
