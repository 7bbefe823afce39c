/*
 * Renders the signed-in user's profile tab and routes taps on its rows to other screens. The tab
 * shows the avatar, id, nickname, a bio that can expand and collapse, a verified-school badge, a
 * gender icon and a friend-request badge. On initView it paints any UserInfoModel cached in
 * KVCacheManager right away while MinePresenter fetches fresh data. The presenter's handleUserInfo
 * callback then re-caches the model, reloads the avatar, requests the general config and repaints
 * through updateUI. The other presenter callbacks mostly persist their results into KVCacheManager
 * under fixed keys. Two fields hold user data: userInfoModel is the startup cached copy, and
 * userInfo is the last model passed to updateUI, which onResume replays.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.AddFriendsActivity
import com.obrino.fennelin.discover.activity.DiscoverContactActivity
import com.obrino.fennelin.discover.activity.FriendRequestActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.me.MeNotificationsActivity
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.MineContract
import com.obrino.fennelin.mvp.presenter.MinePresenter
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalConfigModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.chatfolder.ChatOrganizationActivity
import com.obrino.fennelin.ui.activity.develop.TestListActivity
import com.obrino.fennelin.ui.activity.profile.AddSocialMediaActivity
import com.obrino.fennelin.ui.activity.profile.GeneralActivity
import com.obrino.fennelin.ui.activity.profile.MineShellActivity
import com.obrino.fennelin.ui.activity.profile.NewMyQrCodeActivity
import com.obrino.fennelin.ui.activity.profile.PersonalDetailActivity
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getImageIdFromJson
import com.obrino.fennelin.utils.loadNormalImage
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.widget.VerticalImageSpan
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_mine_layout.*

import fennelin.api.campus.v1.UserSchool
import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report

class MineFragment : BaseMvpFragment<MineContract.View, MinePresenter>(), MineContract.View, View.OnClickListener {
    override var mPresenter = MinePresenter(this)
    /**
     * Assigned only from the cache in initView and never by handleUserInfo, so showError and the
     * social-media callback work on that startup copy, which is null when nothing was cached.
     */
    private var userInfoModel: UserInfoModel? = null
    /**
     * Time of the last accepted tap in onClick, used for its 800 ms throttle; rejected taps do not
     * move it.
     */
    private var lastClickTime = 0L
    /**
     * Raw profilePic value; the avatar tap turns it into an image id with getImageIdFromJson and
     * does nothing while it is null or empty.
     */
    private var portraitUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine_layout
    }

    override fun initView() {
        mPresenter.getQrCodeAndLoopLink()
        userInfoModel =
            KVCacheManager.decodeParcelable<UserInfoModel>("key_user_data", UserInfoModel::class.java)
        // Both branches request fresh user info; the cached branch also paints the stored model
        // first so the screen is filled before the response arrives.
        if (userInfoModel == null) mPresenter.getUserInfo() else {
            mPresenter.getUserInfo()
            updateUI(userInfoModel!!)
            handleAvatarImg(userInfoModel!!)
        }
        // tv_message_notification gets no listener below; its taps are handled by the click stream
        // built here.
        initDoubleClick()
        val listener: View.OnClickListener = this
        add_friends.setOnClickListener(listener)
        friend_request.setOnClickListener(listener)
        friends_layout.setOnClickListener(listener)
        profile_btn.setOnClickListener(listener)
        tv_id.setOnClickListener(listener)
        qr_btn.setOnClickListener(listener)
        tv_security.setOnClickListener(listener)
        tv_user_name.setOnClickListener(listener)
        tv_general.setOnClickListener(listener)
        tv_not_have_sign.setOnClickListener(listener)
        iv_avatar.setOnClickListener(listener)
        tv_message_code.setOnClickListener(listener)
        tv_social_media.setOnClickListener(listener)
        tv_support.setOnClickListener(listener)
        tv_company.setOnClickListener(listener)
        tv_chat_organization.setOnClickListener(listener)
        //控制金丝雀模式可见性
        val code = KVCacheManager.decodeString("open_canary_mode")
        // The developer entry and its divider show only when the stored flag is exactly "1"; a
        // missing, empty or any other value hides both.
        if (TextUtils.isEmpty(code)) {
            tv_message_code.visibility = View.GONE
            line3.visibility = View.GONE
        } else {
            if ("1" == code) {
                tv_message_code.visibility = View.VISIBLE
                line3.visibility = View.VISIBLE
            } else {
                tv_message_code.visibility = View.GONE
                line3.visibility = View.GONE
            }
        }
        // Restores the friend-request badge from the persisted count.
        updateApplyCount(KVCacheManager.getFriendRequestCount())
    }

    override fun onResume() {
        // Each resume records a navigation_bar_click event tagged tab=setting with the current
        // time and hands it, wrapped in a Report, to TrackHelper before super.onResume runs.
        val event = InstantEvent.newBuilder()
            .setEventName("navigation_bar_click")
            .putMeta("tab", "setting")
            .setEventTime(System.currentTimeMillis())
            .build()
        val report = Report.newBuilder()
            .setInstantEvent(event)
            .build()
        TrackHelper.saveLoginList(report)
        super.onResume()
        // The update dot is only ever made visible here, never hidden again.
        if (KVCacheManager.ifNeedForceUpdate()) {
            iv_version_dot.visibility = View.VISIBLE
        }
        // userInfo stays null until the first updateUI call, so nothing is repainted on a resume
        // that comes before any data.
        userInfo?.let {
            updateUI(it)
        }
    }

    override fun onClick(v: View?) {
        // Drops a tap that comes less than 800 ms after the last accepted one; taps at 1000 and
        // 1500 ms keep only the first, and a third at 1900 ms is accepted.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        when (v?.id) {
            R.id.add_friends -> startActivity(Intent(requireContext(), AddFriendsActivity::class.java))
            // Clears the badge, the persisted count and MainActivity's contact count before
            // opening the requests screen; the cast requires the host activity to be MainActivity.
            R.id.friend_request -> {
                updateApplyCount(0)
                KVCacheManager.setFriendRequestCount(0)
                val main: MainActivity = lifecycleActivity as MainActivity
                main.updateContactCount(0)
                startActivity(Intent(requireContext(), FriendRequestActivity::class.java))
            }
            R.id.friends_layout -> startActivity(Intent(requireContext(), DiscoverContactActivity::class.java))
            R.id.tv_message_notification -> {
                startActivity(Intent(this.context, MeNotificationsActivity::class.java))
            }
            R.id.tv_general -> {
                val intent = Intent(v!!.context, GeneralActivity::class.java)
                // Request codes 801, 802 and 800 are started from the host activity, so their
                // results reach the activity's onActivityResult rather than this fragment.
                lifecycleActivity?.startActivityForResult(intent, 801)
            }
            // The Boolean the screen emits is ignored; on any emission socialMedia is copied from
            // the cached user info onto userInfoModel and written back, and nothing is saved when
            // userInfoModel is null.
            R.id.tv_social_media -> AddSocialMediaActivity.launchForResultObservable(requireActivity())
                .`as`(bindToLifecycle<Boolean>())
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(aBoolean: Boolean?) {
                        val socialMedia = KVCacheManager.getUserInfo().socialMedia
                        userInfoModel?.let {
                            it.socialMedia = socialMedia
                            KVCacheManager.updateUserInfo(it)
                        }
                    }
                })
            R.id.tv_chat_organization -> {
                startActivity(Intent(lifecycleActivity, ChatOrganizationActivity::class.java))
            }
            R.id.qr_btn -> {
                NewMyQrCodeActivity.start(v!!.context, 0, null)
            }
            R.id.tv_security -> {
                MineShellActivity.startActivity(requireContext(), MineShellActivity.TYPE_CONTACT_US)
            }
            R.id.tv_not_have_sign -> {
                val intent = Intent(v!!.context, MineShellActivity::class.java)
                intent.putExtra("app_data", MineShellActivity.TYPE_BIO)
                lifecycleActivity?.startActivityForResult(intent, 802)
            }
            R.id.tv_support -> {
                BrowserActivity.startActivity(requireActivity(), "https://chatapp.example/support")
            }
            R.id.tv_company -> {
                BrowserActivity.startActivity(requireActivity(), "https://chatapp.example/company")
            }

            R.id.profile_btn -> {
                val intent = Intent(iv_avatar.context, PersonalDetailActivity::class.java)
                lifecycleActivity?.startActivityForResult(intent, 800)
            }
            R.id.tv_message_code -> {
                var intent = Intent(v!!.context, TestListActivity::class.java)
                if (lifecycleActivity != null) {
                    lifecycleActivity!!.startActivity(intent)
                }

            }
            R.id.iv_avatar -> {
                // Without a portrait URL there is nothing to preview, so the tap is ignored.
                if (portraitUrl.isNullOrEmpty()) {
                    return
                }
                val rect = Rect()
                // The avatar's on-screen bounds go with the image id as the single thumbnail
                // entry, and the preview opens at index 0.
                iv_avatar.getGlobalVisibleRect(rect)
                PreviewBuilder.from(this)
                    .setData(arrayListOf(DefaultThumbInfo(portraitUrl!!.getImageIdFromJson(), rect, "", true)))
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .start()
            }
        }
    }

    /**
     * A positive count is shown as text on the badge; zero or a negative count hides it.
     */
    fun updateApplyCount(count: Int) {
        if (count > 0) {
            unread_request_tv.visible()
            unread_request_tv.text = count.toString()
        } else {
            unread_request_tv.gone()
        }
    }

    private var userInfo: UserInfoModel? = null
    override fun handleUserInfo(model: UserInfoModel) {
        // Caching the fresh model under key_user_data lets the next initView paint it without
        // waiting for the network.
        KVCacheManager.encode("key_user_data", model)
        handleAvatarImg(model)
        // The config result comes back through handleGeneralSetting.
        mPresenter.findGeneralConfig(model.id)
        updateUI(model)
    }

    fun handleAvatarImg(model: UserInfoModel) {
        // portraitUrl is stored before the view check, so the avatar preview uses the latest URL
        // even when the view is gone.
        portraitUrl = model.profilePic
        if (iv_avatar == null) {
            return
        }
        loadUserAvatar(iv_avatar.context, iv_avatar, model.profilePic)
    }

    /**
     * Whether the bio is currently expanded; updateUI resets it to false each time.
     */
    var showMore: Boolean = false

    fun updateUI(model: UserInfoModel) {
        // Stored before the view check, so onResume can repaint a model that arrived while the
        // views were not available.
        userInfo = model
        if (tv_id == null) {
            return
        }
        // Each repaint starts with the bio collapsed to 3 lines and the toggle hidden.
        tv_sign.setMaxLines(3)
        more_tv.gone()
        showMore = false
        more_tv.setText("View More")
        tv_id.text = model.userId
        tv_user_name.text = model.nickName
        val pronoun = model.userBio
        val schoolsList =
            com.obrino.fennelin.discover.cache.DiscoverCache.getUserSchools().schoolsList
        // Only the first school with VERIFIED status is shown; any others are ignored.
        val firstVerifySchool = schoolsList.firstOrNull {
            it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED
        }
        val verifyCollege = firstVerifySchool?.school?.name
        if (verifyCollege.isNullOrEmpty()) {
            college_layout.gone()
            divider.gone()
        } else {
            college_layout.visible()
            // For "Oak College" the text is 22 characters long, so the span covers indices 12 to
            // 22, exactly the 10 characters of "[verified]".
            val schoolName = "$verifyCollege [verified]"
            val spannableString = SpannableString(schoolName)
            // The badge is sized 59 by 15 dp, and its bitmap is taken from the drawable, so the
            // resource has to be a BitmapDrawable.
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_verified_college1)!!
            drawable.setBounds(0, 0, getDp(59), getDp(15))
            // The badge image replaces the trailing "[verified]" text
            val imageSpan = VerticalImageSpan(requireContext(), (drawable as BitmapDrawable).bitmap)
            spannableString.setSpan(imageSpan, schoolName.length - 10, schoolName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            college_tv.text = spannableString
            divider.visible()
        }
        if (TextUtils.isEmpty(pronoun)) {
            tv_not_have_sign.visibility = View.VISIBLE
            tv_sign.visibility = View.GONE
            more_tv.gone()
        } else {
            tv_not_have_sign.visibility = View.GONE
            tv_sign.visibility = View.VISIBLE
            tv_sign.text = model.userBio
            // The check is posted so the TextView has laid out its text first; any exception
            // during it is swallowed and the toggle keeps the state set above.
            tv_sign.post(object : Runnable {
                override fun run() {
                    try {
                        val shouldShow: Boolean = shouldShowViewMore(tv_sign)
                        if (shouldShow) {
                            more_tv.visible()
                            // Collapsed to expanded lifts the line limit to Int.MAX_VALUE and
                            // relabels the toggle "Less"; the next tap restores 3 lines and "View
                            // More".
                            more_tv.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    if (showMore == false) {
                                        more_tv.setText("Less")
                                        tv_sign.setMaxLines(Int.MAX_VALUE)
                                    } else {
                                        more_tv.setText("View More")
                                        tv_sign.setMaxLines(3)
                                    }
                                    showMore = !showMore
                                }
                            })
                        } else {
                            more_tv.gone()
                        }
                    } catch (ignored: Exception) {
                    }
                }
            })
        }
        val gender = model.gender
        // Only the exact, case-sensitive values "Male" and "Female" show an icon; every other
        // value hides it.
        when (gender) {
            "Male" -> {
                gender_iv.visible()
                gender_iv.setImageResource(R.drawable.ic_male)
            }
            "Female" -> {
                gender_iv.visible()
                gender_iv.setImageResource(R.drawable.ic_female)
            }
            else -> {
                gender_iv.gone()
            }
        }
    }

    /**
     * Reports true only when the last laid-out line was cut with an ellipsis; with 3 lines whose
     * last line has a nonzero ellipsis count it returns true, and with zero lines it returns
     * false.
     */
    private fun shouldShowViewMore(textView: TextView): Boolean {
        val layout = textView.layout
        val linesCount = textView.getLineCount()
        return linesCount > 0 && layout.getEllipsisCount(linesCount - 1) > 0
    }

    /**
     * On a failed request, the screen falls back to the startup cached model and stays unchanged
     * when there is none.
     */
    override fun showError(error: String?) {
        userInfoModel?.let {
            updateUI(it)
        }
    }

    // Five or more quick taps reveal the hidden developer entry; fewer taps open the notifications
    private fun initDoubleClick() {
        // share() lets buffer and debounce read one click source; each batch closes after 400 ms
        // without a tap.
        val observable: Observable<Unit> = tv_message_notification.clicks().share()
        observable.buffer(observable.debounce(400, TimeUnit.MILLISECONDS)).observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe(object : Consumer<List<Unit>> {
                override fun accept(list: List<Unit>) {
                    // Five taps each under 400 ms apart form one list of size 5; the flag is
                    // persisted so initView shows the entry on later launches. A batch of 1 to 4
                    // taps opens notifications once, only after the pause.
                    if (list.size >= 5) {
                        tv_message_code.visibility = View.VISIBLE
                        line3.visibility = View.VISIBLE
                        KVCacheManager.encode("open_canary_mode", "1")
                    } else {
                        startActivity(Intent(this@MineFragment.context, MeNotificationsActivity::class.java))
                    }
                }
            })
    }

    override fun handleGeneralSetting(model: PersonalConfigModel) {
        KVCacheManager.encode("key_general_setting", model)
    }

    /**
     * Caches the URL under key_avatar and loads it directly, leaving portraitUrl unchanged, so the
     * avatar preview still uses profilePic.
     */
    override fun showMessage(url: String) {
        KVCacheManager.encode("key_avatar", url)
        iv_avatar.loadNormalImage(url)
    }

    /**
     * Receives the result of getQrCodeAndLoopLink, started in initView, and only caches it under
     * key_link_address.
     */
    override fun getQrCodeAndLoopLinkOK(linkCombine: String) {
        KVCacheManager.encode("key_link_address", linkCombine)
    }

    override fun updateAddressesSuccess(type: Int, link: String) {

    }
}
