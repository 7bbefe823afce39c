/*
 * Lets the user edit one social-media handle, chosen by the key passed to launch, and save it to
 * the server. initData reads the cached user info, parses its socialMedia JSON string into a
 * PersonalSocialMediaModel, and fills the edit box from the field that matches the key. On Done,
 * updateSocialMediaValue writes the trimmed text into that field, or null when it is blank, sends
 * a tracking event, and turns the model back into JSON in mUserInfo.socialMedia.
 * onSubmitSocialMedia then posts that string, and only on success stores mUserInfo in the cache
 * and closes the page. The key is compared with string resources, so it must equal one of those
 * texts exactly.
 */
package com.obrino.fennelin.ui.activity.profile

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class EditSocialMediaActivity : BaseActivity() {

    companion object {
        private const val KEY_SOCIAL_MEDIA = "key_social_media"

        /**
         * socialMediaKey is also shown as the page title, so pass the same resource text that
         * getInitialValue and updateSocialMediaValue compare against.
         */
        fun launch(activity: FragmentActivity, socialMediaKey: String) {
            Intent(activity, EditSocialMediaActivity::class.java).apply {
                putExtra(KEY_SOCIAL_MEDIA, socialMediaKey)
            }.run {
                activity.startActivity(this)
            }
        }
    }

    /**
     * Serves both as the title and as the selector for the four platform fields; a key matching
     * none of them prefills nothing and saves nothing new.
     */
    private lateinit var mEditKey: String
    /**
     * Stays null when no JSON is cached, until the first submit creates an empty model.
     */
    private var mSocialMediaModel: PersonalSocialMediaModel? = null
    private lateinit var mUserInfo: UserInfoModel

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_social_media
    }

    override fun initData() {
        setStatusBarColor(R.color.page_bg)
        // The !! throws if the activity was started without the extra, so open it through launch.
        mEditKey = intent.getStringExtra(KEY_SOCIAL_MEDIA)!!
        mUserInfo = KVCacheManager.getUserInfo()
        //格式转换
        val socialMediaStr = mUserInfo.socialMedia
        // With no stored JSON the model stays null, and getInitialValue then leaves the box empty.
        if (socialMediaStr != null) {
            mSocialMediaModel =
                Gson().fromJson(socialMediaStr, PersonalSocialMediaModel::class.java)
        }
        findViewById<TextView>(R.id.tv_title).text = mEditKey
        findViewById<TextView>(R.id.tv_right_text).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right_text).text = "Done"
        findViewById<TextView>(R.id.tv_right_text).setTypeface(
            Typeface.SANS_SERIF,
            Typeface.BOLD
        )
        findViewById<TextView>(R.id.tv_right_text).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_007aff
            )
        )
        // Subscribing before the text is set lets the textChanges handler show or hide the clear
        // button for the prefilled value.
        binds()
        val initialValue = getInitialValue()
        findViewById<AppCompatEditText>(R.id.mEditText).setText(initialValue)
        // Puts the caret after the prefilled text, or at zero when there is none.
        findViewById<AppCompatEditText>(R.id.mEditText).setSelection(initialValue?.length ?: 0)
        findViewById<AppCompatEditText>(R.id.mEditText).post {
            findViewById<AppCompatEditText>(R.id.mEditText).showKeyboardIfApplicable()
        }
    }

    private fun binds() {
        // throttleFirst keeps only the first click in each 800 ms window, so a double tap cannot
        // finish or submit twice.
        findViewById<ImageView>(R.id.iv_back).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                finish()
            }
        findViewById<AppCompatImageView>(R.id.iv_clear).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                findViewById<AppCompatEditText>(R.id.mEditText).text?.clear()
            }
        findViewById<TextView>(R.id.tv_right_text).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                onSubmitSocialMedia()
            }
        // Shows the clear button only while the box holds text.
        findViewById<AppCompatEditText>(R.id.mEditText).textChanges().`as`(bindToLifecycle())
            .subscribe { str ->
                findViewById<AppCompatImageView>(R.id.iv_clear).visibility =
                    if (str.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
    }

    private fun onSubmitSocialMedia() {
        // A value made only of spaces trims to empty and is saved as null by the next line.
        val socialMediaNewValue = findViewById<AppCompatEditText>(R.id.mEditText).text?.trim().toString()
        // mUserInfo changes here before the request, so after a failed request it still holds the
        // edit in memory while the cache keeps the old value.
        updateSocialMediaValue(if (TextUtils.isEmpty(socialMediaNewValue)) null else socialMediaNewValue)
        //请求服务器保存数据
        val socialMedia = mUserInfo.socialMedia
        val updatePersonalInfoModel =
            UpdatePersonalInfoModel(socialMedia = socialMedia)
        ApiNetManager.updatePersonalInfo(updatePersonalInfoModel).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(NetObserver({
                // Writes the cache only after the server accepts the change; on error the page
                // stays open and the error is only logged.
                KVCacheManager.updateUserInfo(mUserInfo)
                finish()
            }, {
                LogUtils.e("更新个人信息失败==>$it")
            }))
    }

    private fun getInitialValue(): String? {
        // For example, a key equal to the Instagram string returns the instagram field.
        if (mSocialMediaModel == null) return null
        return when (mEditKey) {
            getString(R.string.str_social_media_instagram) -> mSocialMediaModel!!.instagram
            getString(R.string.str_social_media_linkedin) -> mSocialMediaModel!!.linkedin
            getString(R.string.str_social_media_twitter) -> mSocialMediaModel!!.twitter
            getString(R.string.str_social_media_github) -> mSocialMediaModel!!.gitHub
            else -> null
        }
    }

    private fun updateSocialMediaValue(socialMediaNewValue: String?) {
        // Creating an empty model lets the first edit work when the user had no saved JSON.
        if (mSocialMediaModel == null) mSocialMediaModel =
            PersonalSocialMediaModel()
        when (mEditKey) {
            getString(R.string.str_social_media_instagram) -> mSocialMediaModel!!.instagram =
                socialMediaNewValue
            getString(R.string.str_social_media_linkedin) -> mSocialMediaModel!!.linkedin =
                socialMediaNewValue
            getString(R.string.str_social_media_twitter) -> mSocialMediaModel!!.twitter =
                socialMediaNewValue
            getString(R.string.str_social_media_github) -> mSocialMediaModel!!.gitHub =
                socialMediaNewValue
        }
        JSONObject().apply {
            // True when at least one of the four fields is non-empty after the edit. For example,
            // clearing the only filled field sends false.
            val isSocialMediaChange =
                !(mSocialMediaModel?.instagram.isNullOrEmpty() && (mSocialMediaModel?.linkedin.isNullOrEmpty()) && mSocialMediaModel?.twitter.isNullOrEmpty() && mSocialMediaModel?.gitHub.isNullOrEmpty())
            put("social_media_set", isSocialMediaChange)
        }.run {
            MixTrack.getInstance().eventUpload("social_media_set", this)
        }
        // Writes out the whole model, so the other platforms keep their values.
        mUserInfo.socialMedia = Gson().toJson(mSocialMediaModel)
    }
}
