/*
 * Shows a friend's social media handles and opens each one in its own app or in a browser.
 * `launch` puts the model into the intent, and `initData` reads it back before anything else uses
 * it. `binds` then sets up a throttled click stream for each row, and `renderSocialMedia` shows
 * only the rows whose handle is non-empty. Each click handler reads its handle with `!!`. A row
 * can be clicked only if it is visible, so only non-empty handles reach a handler.
 */
package com.obrino.fennelin.ui.activity.profile

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import kotlinx.android.synthetic.main.activity_add_social_media.*
import java.util.concurrent.TimeUnit

class FriendSocialMediaActivity : BaseActivity() {

    companion object {
        private const val KEY_SOCIAL_MEDIA = "key_social_media"
        /**
         * The same colour resource is applied to all four handle labels in `renderSocialMedia`.
         */
        private val CONTAIN_NAME_COLOR = R.color.color_black_ff666666

        /**
         * The model is stored under `KEY_SOCIAL_MEDIA`, the key `initData` reads it back from.
         */
        fun launch(activity: Activity,socialMediaModel:PersonalSocialMediaModel){
            val intent = Intent(activity,FriendSocialMediaActivity::class.java)
            intent.putExtra(KEY_SOCIAL_MEDIA,socialMediaModel)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned in `initData` before `binds` and `renderSocialMedia` run. Reading it before that
     * throws an uninitialized-property exception.
     */
    private lateinit var mSocialMediaModel: PersonalSocialMediaModel

    override fun initData() {
        setStatusBarColor(R.color.page_bg)
        tv_title.text = getString(R.string.str_social_media)
        mBtnPreview.visibility = View.GONE
        // `!!` throws if the activity is started without this extra, for example when it is not
        // opened through `launch`.
        mSocialMediaModel = intent.getParcelableExtra<PersonalSocialMediaModel>(
            KEY_SOCIAL_MEDIA)!!
        // This order matters: the model must be assigned first, because the render step and every
        // click handler read it.
        binds()
        renderSocialMedia()
    }

    private fun binds() {
        // `throttleFirst` passes the first click and drops any others within 800 ms, so a double
        // tap opens only one screen.
        iv_back.clicks().throttleFirst(800L,TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle()).subscribe { finish() }

        mLlInstagram.clicks().throttleFirst(800L,TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle()).subscribe { launchInstagram() }

        mLlLinkedin.clicks().throttleFirst(800L,TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle()).subscribe { launchLinkedIn() }

        mLlTwitter.clicks().throttleFirst(800L,TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle()).subscribe { launchTwitter() }

        mLlGitHub.clicks().throttleFirst(800L,TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle()).subscribe { launchGitHub() }
    }

    private fun renderSocialMedia() {
        // Each row and its divider share one test. An Instagram handle of null or "" hides both
        // the row and `divider1`.
        mLlInstagram.visibility = if (!mSocialMediaModel.instagram.isNullOrEmpty()) View.VISIBLE else View.GONE
        divider1.visibility = if (!mSocialMediaModel.instagram.isNullOrEmpty()) View.VISIBLE else View.GONE

        mLlLinkedin.visibility = if (!mSocialMediaModel.linkedin.isNullOrEmpty()) View.VISIBLE else View.GONE
        divider2.visibility = if (!mSocialMediaModel.linkedin.isNullOrEmpty()) View.VISIBLE else View.GONE

        mLlTwitter.visibility = if (!mSocialMediaModel.twitter.isNullOrEmpty()) View.VISIBLE else View.GONE
        divider3.visibility = if (!mSocialMediaModel.twitter.isNullOrEmpty()) View.VISIBLE else View.GONE

        mLlGitHub.visibility = if (!mSocialMediaModel.gitHub.isNullOrEmpty()) View.VISIBLE else View.GONE
        divider4.visibility = if (!mSocialMediaModel.gitHub.isNullOrEmpty()) View.VISIBLE else View.GONE

        mTvInstagramName.setTextColor(ContextCompat.getColor(this,CONTAIN_NAME_COLOR))
        mTvLinkedinName.setTextColor(ContextCompat.getColor(this,CONTAIN_NAME_COLOR))
        mTvTwitterName.setTextColor(ContextCompat.getColor(this,CONTAIN_NAME_COLOR))
        mTvGitHubName.setTextColor(ContextCompat.getColor(this,CONTAIN_NAME_COLOR))

        // The text is set even for hidden rows, where a null handle reads "@null" but is never
        // shown.
        mTvInstagramName.text = "@${mSocialMediaModel.instagram}"
        mTvLinkedinName.text = "@${mSocialMediaModel.linkedin}"
        mTvTwitterName.text = "@${mSocialMediaModel.twitter}"
        mTvGitHubName.text = "@${mSocialMediaModel.gitHub}"
    }

    private fun launchTwitter() {
        // The handle is not null here, because the row is visible only when the handle is
        // non-empty.
        val userName = mSocialMediaModel.twitter!!
        // The twitter: scheme is tried first. If nothing handles it, the web profile URL is
        // opened, and a failure there is only printed.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=$userName"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/$userName")))
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun launchInstagram() {
        val urlName = mSocialMediaModel.instagram!!
        // The `_u` path together with `setPackage` aims the intent at the Instagram app. If that
        // app is missing, the plain web URL is opened. That second call has no catch, so its
        // exception propagates.
        val uri = Uri.parse("https://instagram.com/_u/$urlName")
        try {
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            likeIng.setPackage("com.instagram.android")
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$urlName"))
            startActivity(intent)
        }
    }

    private fun launchLinkedIn() {
        val linkedIn = mSocialMediaModel.linkedin!!
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.linkedin.com/in/$linkedIn")
            // `setPackage` limits the intent to the LinkedIn app. The fallback sends the same URL
            // with no package, so any handler can take it.
            intent.setPackage("com.linkedin.android")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/in/$linkedIn")))
            }catch (exception:Exception){
                exception.printStackTrace()
            }
        }
    }

    private fun launchGitHub() {
        val gitHub = mSocialMediaModel.gitHub!!
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://github.com/$gitHub")
            // Same pattern as LinkedIn: the GitHub app is tried first, and the bare URL is the
            // fallback. The fallback call is not wrapped in a try.
            intent.setPackage("com.github.android")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/$gitHub")))
        }
    }

    private fun launchApp(packageName: String) {
        val pm = packageManager
        try {
            val intent = pm.getLaunchIntentForPackage(packageName)
            intent?.addCategory(Intent.CATEGORY_LAUNCHER)
            startActivity(intent)
        } catch (e:PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * This screen reuses the add-social-media layout, which is why `initData` hides `mBtnPreview`
     * and resets the title.
     */
    override fun getLayoutId(): Int = R.layout.activity_add_social_media
}
