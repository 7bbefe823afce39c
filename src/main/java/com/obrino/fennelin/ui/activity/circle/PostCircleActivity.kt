/*
 * Composes a friends' circle post and leaves the sending to the presenter, which reads the text,
 * files, link and expiry back through the view getters. initView reads the type, files, share and
 * expireTime that initData sets, so initData must run first. The draft branch of initData also
 * writes into et_content, so the content view must already be set when it runs. The launch type
 * picks the source: 2 reads a serialized share, 3 a parcelable file list, and any other value the
 * saved draft.
 */
package com.obrino.fennelin.ui.activity.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.PostCircleContract
import com.obrino.fennelin.mvp.presenter.PostCirclePresenter
import com.obrino.fennelin.netmodule.PickModel
import com.obrino.fennelin.netmodule.model.circle.SendCircleContent
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.utils.toast
import java.util.ArrayList

/**
 * Posts to the friends' circle: text, the picked pictures or video, or a shared link, visible for
 * a chosen time (hours; 0 keeps it). Type 1 opens the saved draft and keeps it on leaving; type 2
 * shares a link ([ShareContentModel]); type 3 shares picked files ([PickModel] list).
 */
class PostCircleActivity : BaseMvpActivity<PostCircleContract.View, PostCirclePresenter>(),
    PostCircleContract.View, View.OnClickListener {

    override var mPresenter: PostCirclePresenter = PostCirclePresenter(this)

    /**
     * Defaults to 1, so a launch without the extra behaves like a plain post and loads the draft.
     */
    private var type = 1
    private var files = ArrayList<PickModel>()
    private var share: ShareContentModel? = null
    /**
     * Hours the post stays visible. Only 3, 72 and 504 have their own label.
     */
    private var expireTime = 0

    override fun getLayoutId(): Int = R.layout.activity_post_circle

    override fun initData() {
        super.initData()
        type = intent.getIntExtra(KEY_TYPE, 1)
        when (type) {
            // A missing or wrongly typed extra leaves share null, which hides the link row and
            // makes getLink return null.
            2 -> share = intent.getSerializableExtra(KEY_DATA) as? ShareContentModel
            3 -> intent.getParcelableArrayListExtra<PickModel>(KEY_DATA)?.let { files = it }
            else -> KVCacheManager.getCircleInfo()?.let { draft ->
                expireTime = draft.availableTime ?: 0
                // A draft with null content gives an empty field. When there is no draft at all,
                // the whole block is skipped and the defaults stay.
                findViewById<EditText>(R.id.et_content).setText(draft.content ?: "")
                draft.files?.let { files = it }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_send).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_expire).setOnClickListener(this)
        showExpireTime()
        val pictures = findViewById<LinearLayout>(R.id.ll_pictures)
        pictures.removeAllViews()
        // The thumbnail side is 80 dp in pixels. For example, density 3 gives 240 px tiles with a
        // 24 px gap after each one.
        val size = (resources.displayMetrics.density * 80).toInt()
        files.forEach {
            val image = ImageView(this)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setBackgroundResource(R.drawable.circle_post_picture_bg)
            pictures.addView(image, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 10 })
            Glide.with(this).load(it.path).into(image)
        }
        val linkLayout = findViewById<LinearLayout>(R.id.ll_link)
        val link = share
        if (link != null) {
            linkLayout.visibility = View.VISIBLE
            // An empty title falls back to the share URL.
            findViewById<TextView>(R.id.tv_link).text = if (TextUtils.isEmpty(link.shareTitle)) link.shareUrl else link.shareTitle
        } else {
            linkLayout.visibility = View.GONE
        }
    }

    private fun showExpireTime() {
        // Any value other than 3, 72 or 504, including 0, shows the never-expires label.
        findViewById<TextView>(R.id.tv_expire).text = when (expireTime) {
            3 -> getString(R.string.circle_expire_3_hours)
            72 -> getString(R.string.circle_expire_3_days)
            504 -> getString(R.string.circle_expire_3_weeks)
            else -> getString(R.string.circle_expire_never)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
            R.id.tv_send -> mPresenter.sendCircle()
            // A tap moves to the next entry in EXPIRE_TIMES and wraps around. For example, 72 is
            // at index 2, so the next value is 504, and 504 wraps to 0. A value not in the list
            // gives index -1, so the next tap lands on 0.
            R.id.tv_expire -> {
                // The lifetimes the countdown knows: none, 3 hours, 3 days, 3 weeks.
                expireTime = EXPIRE_TIMES[(EXPIRE_TIMES.indexOf(expireTime) + 1) % EXPIRE_TIMES.size]
                showExpireTime()
            }
        }
    }

    override fun onBackPressed() {
        // Only the plain post keeps a draft; a share is dropped.
        if (type == 1) mPresenter.saveCircle()
        super.onBackPressed()
    }

    override fun handleSendSuccess(data: CircleModel) {
        // A caller that started this screen with a request code gets RESULT_OK. Leaving with back
        // keeps the default result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showMessage(message: String) {
        toast(message, "hint")
    }

    override fun activity(): PostCircleActivity? = if (isFinishing) null else this

    override fun getInputContent(): String = findViewById<EditText>(R.id.et_content).text.toString()

    override fun getFileList(): List<PickModel> = files

    /**
     * A link is built only for a share. The icon comes from the first media item's link info, and
     * the typed text travels with the link as its last field.
     */
    override fun getLink(): SendCircleContent? = share?.let {
        SendCircleContent(
            it.shareTitle,
            it.media?.firstOrNull()?.linkInfo?.icon,
            it.shareUrl,
            it.shareType,
            getInputContent()
        )
    }

    override fun getExpireTime(): Int = expireTime

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_DATA = "data"
        /**
         * The order matters, because the expire button steps through this list in sequence.
         */
        private val EXPIRE_TIMES = intArrayOf(0, 3, 72, 504).toList()

        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, PostCircleActivity::class.java).putExtra(KEY_TYPE, type)
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Only the two overloads below attach data and ask for a result. The one above sends the
         * type alone, so type 2 or 3 through it gets no share and no files.
         */
        fun startActivity(activity: Activity, type: Int, share: ShareContentModel, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, PostCircleActivity::class.java).putExtra(KEY_TYPE, type).putExtra(KEY_DATA, share),
                requestCode
            )
        }

        fun startActivity(activity: Activity, type: Int, files: ArrayList<PickModel>, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, PostCircleActivity::class.java).putExtra(KEY_TYPE, type).putParcelableArrayListExtra(KEY_DATA, files),
                requestCode
            )
        }
    }
}
