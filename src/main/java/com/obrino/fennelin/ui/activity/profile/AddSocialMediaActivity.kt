/*
 * Shows the user's Instagram, LinkedIn, Twitter and GitHub handles, and lets the user open an
 * editor for each one or preview their own profile. On every resume it reads the cached user info,
 * parses its socialMedia JSON with Gson into mSocialMediaModel, and redraws the four rows. That
 * way, changes made in the editor appear when the user comes back. Click handlers are wired once
 * in initData, and the preview button reads the userInfoModel loaded in onResume.
 */
package com.obrino.fennelin.ui.activity.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import rx_activity_result2.RxActivityResult

class AddSocialMediaActivity : BaseActivity() {
    companion object {
        /**
         * Starts this screen and emits true when it ends with RESULT_OK; the back key and the back
         * icon both set RESULT_OK before finishing.
         */
        fun launchForResultObservable(activity: Activity): Observable<Boolean> {
            return RxActivityResult.on(activity)
                .startIntent(Intent(activity, AddSocialMediaActivity::class.java))
                .map({ result ->
                    result.resultCode() == RESULT_OK
                })
        }
        /**
         * These are color resource ids, not color values; renderSocialMedia resolves them through
         * ContextCompat.getColor.
         */
        private val EMPTY_TAG_COLOR = R.color.color_cccccc
        private val CONTAIN_NAME_COLOR = R.color.color_black_ff666666
        private const val EMPTY_TAG = "Add"
    }

    private var mSocialMediaModel:PersonalSocialMediaModel? = null

    /**
     * Sets RESULT_OK before finishing so that the observable from launchForResultObservable emits
     * true on this path too.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initData() {
        setStatusBarColor(R.color.page_bg)
        findViewById<TextView>(R.id.tv_title).text = this.getString(R.string.str_add_social_media)
        binds()
    }

    override fun onResume() {
        super.onResume()

        // Reloaded on every resume rather than once, so that handles saved in
        // EditSocialMediaActivity show up on return. If socialMedia is null, mSocialMediaModel
        // keeps whatever value it had before.
        userInfoModel = KVCacheManager.getUserInfo()
        val socialMdeia = userInfoModel.socialMedia
        if (socialMdeia != null) {
            mSocialMediaModel = Gson().fromJson(socialMdeia, PersonalSocialMediaModel::class.java)
        }
        renderSocialMedia()
    }

    @SuppressLint("CheckResult")
    private fun binds() {
        // throttleFirst on each button drops any further taps within 800 ms of the first, so a
        // quick double tap opens only one screen.
        findViewById<ImageView>(R.id.iv_back)
            .clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                setResult(Activity.RESULT_OK)
                finish()
            }


        findViewById<LinearLayout>(R.id.mLlInstagram)
            .clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                // The editor is told which platform to edit by passing it the localized platform
                // name string.
                EditSocialMediaActivity.launch(
                    this,
                    getString(R.string.str_social_media_instagram)
                )
            }

        findViewById<LinearLayout>(R.id.mLlLinkedin)
            .clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                EditSocialMediaActivity.launch(
                    this,
                    getString(R.string.str_social_media_linkedin)
                )
            }

        findViewById<LinearLayout>(R.id.mLlTwitter)
            .clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                EditSocialMediaActivity.launch(
                    this,
                    getString(R.string.str_social_media_twitter)
                )
            }

        findViewById<LinearLayout>(R.id.mLlGitHub)
            .clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                EditSocialMediaActivity.launch(
                    this,
                    getString(R.string.str_social_media_github)
                )
            }

        findViewById<TextView>(R.id.mBtnPreview)
            .clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                // userInfoModel is assigned in onResume, which runs before the activity can
                // receive this click.
                NewFriendDetailActivity.start(this, userInfoModel.id)
            }
    }

    /**
     * Declared lateinit and filled from KVCacheManager in onResume.
     */
    private lateinit var userInfoModel: UserInfoModel

    private fun renderSocialMedia() {
        if (mSocialMediaModel?.instagram.isNullOrEmpty()) {
            findViewById<TextView>(R.id.mTvInstagramName).text = EMPTY_TAG
            findViewById<TextView>(R.id.mTvInstagramName)
                .setTextColor(ContextCompat.getColor(this, EMPTY_TAG_COLOR))
        } else {
            findViewById<TextView>(R.id.mTvInstagramName).text = "@${mSocialMediaModel?.instagram}"
            findViewById<TextView>(R.id.mTvInstagramName)
                .setTextColor(ContextCompat.getColor(this, CONTAIN_NAME_COLOR))
        }
        if (mSocialMediaModel?.linkedin.isNullOrEmpty()) {
            findViewById<TextView>(R.id.mTvLinkedinName).text = EMPTY_TAG
            findViewById<TextView>(R.id.mTvLinkedinName)
                .setTextColor(ContextCompat.getColor(this, EMPTY_TAG_COLOR))
        } else {
            findViewById<TextView>(R.id.mTvLinkedinName).text = "@${mSocialMediaModel?.linkedin}"
            findViewById<TextView>(R.id.mTvLinkedinName)
                .setTextColor(ContextCompat.getColor(this, CONTAIN_NAME_COLOR))
        }
        if (mSocialMediaModel?.twitter.isNullOrEmpty()) {
            findViewById<TextView>(R.id.mTvTwitterName).text = EMPTY_TAG
            findViewById<TextView>(R.id.mTvTwitterName)
                .setTextColor(ContextCompat.getColor(this, EMPTY_TAG_COLOR))
        } else {
            findViewById<TextView>(R.id.mTvTwitterName).text = "@${mSocialMediaModel?.twitter}"
            findViewById<TextView>(R.id.mTvTwitterName)
                .setTextColor(ContextCompat.getColor(this, CONTAIN_NAME_COLOR))
        }
        if (mSocialMediaModel?.gitHub.isNullOrEmpty()) {
            findViewById<TextView>(R.id.mTvGitHubName).text = EMPTY_TAG
            findViewById<TextView>(R.id.mTvGitHubName)
                .setTextColor(ContextCompat.getColor(this, EMPTY_TAG_COLOR))
        } else {
            findViewById<TextView>(R.id.mTvGitHubName).text = "@${mSocialMediaModel?.gitHub}"
            findViewById<TextView>(R.id.mTvGitHubName)
                .setTextColor(ContextCompat.getColor(this, CONTAIN_NAME_COLOR))
        }
    }

    /**
     * The layout returned here must contain every view id that initData, binds and
     * renderSocialMedia look up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_add_social_media
    }
}
