/*
 * Decides what a user sees on trying to reach the college circle, using the cached circle account
 * status and the cached verification status of the user's schools. checkCircleAccountStatus is the
 * entry point. It either shows an info dialog, asks for school verification through
 * showVerifyDialog, or routes to the waitlist screen through gotoJoinWaitList. Each button press
 * in the verification prompt is reported by upload, which keeps a per-user press counter in the
 * key-value cache.
 */
package com.obrino.fennelin.circle.utils

import android.app.Activity
import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.circle.ui.CircleJoinWaitListOrWaitingActivity
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.school.ui.SchoolEmailVerifyFirstActivity
import com.obrino.fennelin.track.MixTrack
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity

import fennelin.api.campus.v1.UserSchool
import fennelin.api.circle.v1.AccountDetail

import org.json.JSONObject

object CircleUtils {
    // 获取 学校已验证通过列表
    fun getVerifiedSchoolList(): List<UserSchool> {
        val schools = DiscoverCache.getUserSchools().schoolsList
        return schools.filter { it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED }
    }

    // 获取 学校正在审核中的列表
    fun getVerifyingSchoolList(): List<UserSchool> {
        val schools = DiscoverCache.getUserSchools().schoolsList
        return schools.filter { it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING }
    }

    // 无学校，或并非全部学校都在审核中
    fun noneOrOnlyHaveVerifyingSchool():Boolean{
        val schools = DiscoverCache.getUserSchools().schoolsList
        val verifyingSchools =
            schools.filter {
                it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING
            }
        // This is true when there are no schools or when at least one school is not verifying. For
        // example, three schools with one verifying gives true, and two schools both verifying
        // gives false.
        return schools.isEmpty() || verifyingSchools.size != schools.size
    }

    fun checkCircleAccountStatus(activity: Activity):Boolean{
        // This returns false when no account info is cached.
        val registerStatus = CircleCache.getCircleAccountInfo()?.registerStatus ?:return false
        when(registerStatus){
            AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_UNACTIVATED -> {
                val verifiedSchools = getVerifiedSchoolList()
                // A verified school takes priority, so the user goes to the waitlist flow even
                // while other schools are still verifying.
                if (verifiedSchools.isNullOrEmpty()) {
                    //没有验证通过的学校
                    val verifyingSchool = getVerifyingSchoolList()
                    if (verifyingSchool.isNullOrEmpty()){
                        // 无正在验证中的学校，弹出验证提示
                        showVerifyDialog(activity)
                    }else{
                        // 有正在验证中的学校
                        val dialog = MaterialDialog(activity)
                        dialog.message(text = "Please hang tight while we verify your status. Please look out for an incoming message from the FenneLin team!")
                        dialog.positiveButton(text ="OK")
                        dialog.show()
                    }
                }else {
                    // 有通过的学校，直接去申请账号页
                    gotoJoinWaitList(activity)
                }

            }

            AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_WAITLIST -> {
                gotoJoinWaitList(activity)
            }
            else ->{return false}
        }
        // True means this method already handled the user with a dialog or with navigation.
        return true
    }

    private fun gotoJoinWaitList(activity: Activity){
        // Inside MainActivity the screen opens at once. Any other activity first shows a
        // confirmation dialog, and "Unlock Later" opens nothing.
        if (activity is MainActivity) // 直接跳转
            activity.startActivity(Intent(activity, CircleJoinWaitListOrWaitingActivity::class.java))
        else{
            val dialog = MaterialDialog(activity)
            dialog.message(text = "You need to unlock College Circle to view this post")
            dialog.positiveButton(text = "Unlock Now"){
                activity.startActivity(Intent(activity, CircleJoinWaitListOrWaitingActivity::class.java))
            }
            dialog.negativeButton(text = "Unlock Later")
            dialog.show()
        }
    }

    // 显示验证弹窗
    private fun showVerifyDialog(activity: Activity){
        val dialog = MaterialDialog(activity)
        dialog.message(text = "Hey! You need to first verify your college.")
        dialog.negativeButton(text = "Verify Later"){
            upload(false)
            dialog.dismiss()
        }
        dialog.positiveButton(text = "Verify Now"){
            upload(true)
            // Only BaseActivity and BaseMessageActivity hosts open the verification screen. For
            // any other activity, "Verify Now" records the event and nothing more.
            when (activity) {
                is BaseActivity -> {
                    SchoolEmailVerifyFirstActivity.startActivity(
                        activity,
                        2
                    )
                }

                is BaseMessageActivity -> {
                    SchoolEmailVerifyFirstActivity.startActivity(
                        activity,
                        2
                    )
                }
            }
        }
        dialog.show()
    }

    internal fun upload(verifyNow:Boolean){
        // The counter key starts with the logged-in user's id, so each account keeps its own
        // count.
        val totalCount=
            KVCacheManager.decodeInt("${KVCacheManager.getLoginResult().id}_TOTAL_COUNT")
        val json = JSONObject()
        json.put("total_count",totalCount+1)
        json.put("user_id",KVCacheManager.getLoginResult().id)
        json.put("verifynow_click",verifyNow)
        json.put("verifylater_click",!verifyNow)
        MixTrack.getInstance().eventUpload("circle_alert_verify",json)

        // The count is stored only after the event is sent, with the same incremented value. For
        // example, a stored 4 gives total_count 5 in the event and 5 in the cache.
        KVCacheManager.encode("${KVCacheManager.getLoginResult().id}_TOTAL_COUNT",totalCount + 1)
    }
}
