/*
 * Shows a search screen over a contact list handed in through the launching intent. Trimmed text
 * from the search field goes to the adapter as a filter intent, and the adapter sends item events
 * back. Those events either send a friend request through the presenter, open an SMS invite, or
 * switch between the list and the no-result text. On entry the search field slides from the
 * launcher's y to its laid-out spot, widens, and the cancel button slides in. On exit this motion
 * is reversed, and the activity finishes on the last frame of the cancel slide.
 */
package com.obrino.fennelin.discover.activity.addphonecontact.search

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactError
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemEvent
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemIntent
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactPresenter
import com.obrino.fennelin.discover.activity.addphonecontact.IAddPhoneContactView
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import com.obrino.fennelin.utils.toast
import kotlinx.android.synthetic.main.activity_add_phone_contacts_search.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class AddPhoneContactSearchActivity : BaseActivity(), IAddPhoneContactView {

    companion object {
        private const val KEY_DATA = "key_data"

        /**
         * Only y is read back, as the start position of the field. Passing 0 for both transition
         * resources turns off the default window animation, so only the field's own motion is
         * seen.
         */
        fun launch(activity: FragmentActivity, items: ArrayList<PhoneContactModel>, x: Int = 0, y: Int = 0) {
            val intent = Intent(activity, AddPhoneContactSearchActivity::class.java)
            intent.putParcelableArrayListExtra(KEY_DATA, items)
            intent.putExtra("x", x)
            intent.putExtra("y", y)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * The first OnItemListSubmitEvent received only sets the list's visibility and leaves the
     * no-result text as laid out; later events also toggle that text.
     */
    private var isFirstTime = true
    private val mPresenter = AddPhoneContactPresenter(this)
    private lateinit var mListAdapter: AddPhoneContactSearchAdapter

    override fun getLayoutId() = R.layout.activity_add_phone_contacts_search

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)
        et_search.hint = "Search"
        initRecyclerView()
        initEditTextAndOthers()
        // This runs after initRecyclerView because mListAdapter is lateinit. requireNotNull throws
        // when the intent lacks KEY_DATA.
        onFetchContactsSuccess(requireNotNull(intent.getParcelableArrayListExtra<PhoneContactModel>(KEY_DATA)), true)
    }

    private fun initRecyclerView() {
        mListAdapter = AddPhoneContactSearchAdapter()
        (recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = mListAdapter
        mListAdapter.observeItemEvent()
            .`as`(bindToLifecycle(this))
            .subscribe {
                onContactListItemEventReceived(it)
            }
    }

    private fun initEditTextAndOthers() {
        // textChanges emits the field's current text on subscribe, so a filter intent is posted at
        // once. Trimming makes input of only spaces filter as empty and keeps the clear icon
        // hidden.
        et_search.textChanges()
            .map { it.toString().trim() }
            .`as`(bindToLifecycle(this))
            .subscribe { text ->
                mListAdapter.postIntent(AddPhoneContactItemIntent.FilterChangedIntent(text))
                iv_clear.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        // Runs once after the first layout. It records the laid-out y and width, then moves the
        // field to the launcher's y, falling back to its own top. The listener is removed first so
        // later layouts do not restart the animation.
        et_search.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        visibleTop = this@AddPhoneContactSearchActivity.et_search.y
                        visibleWidth = this@AddPhoneContactSearchActivity.et_search.width
                        invisibleTop = intent.getIntExtra("y", et_search.top)
                        this@AddPhoneContactSearchActivity.et_search.y = invisibleTop.toFloat()
                        performEnterAnimation()
                    }
                })

        // throttleFirst ignores taps within 500 ms of the last accepted one, so a double tap does
        // not start two exit animations.
        tv_cancel.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                exitAnim()
            }
        iv_clear.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                et_search.text?.clear()
            }
    }

    private fun onContactListItemEventReceived(itemEvent: AddPhoneContactItemEvent) {
        LogUtils.d("onContactListItemEventReceived: $itemEvent")
        when (itemEvent) {
            is AddPhoneContactItemEvent.FriendExistEvent -> {
                when (itemEvent) {
                    is AddPhoneContactItemEvent.FriendExistEvent.ItemClickEvent -> {

                    }

                    is AddPhoneContactItemEvent.FriendExistEvent.SentButtonClickEvent -> {

                    }

                    is AddPhoneContactItemEvent.FriendExistEvent.AddedButtonClickEvent -> {

                    }

                    is AddPhoneContactItemEvent.FriendExistEvent.AddButtonClickEvent -> {
                        // The outcome comes back through onSendFriendRequestSuccess or
                        // onSendFriendRequestFailure.
                        mPresenter.sendFriendRequest(itemEvent.model, this@AddPhoneContactSearchActivity)
                    }
                }
            }

            is AddPhoneContactItemEvent.FriendInvitedEvent -> {
                when (itemEvent) {
                    is AddPhoneContactItemEvent.FriendInvitedEvent.ItemClickEvent -> {

                    }

                    is AddPhoneContactItemEvent.FriendInvitedEvent.InviteButtonClickEvent -> {
                        launchMessageApp(listOf(itemEvent.model.phoneNumber))
                    }
                }
            }

            is AddPhoneContactItemEvent.SwitchModeSuccessEvent -> {

            }

            is AddPhoneContactItemEvent.OnItemListSubmitEvent -> {
                // An empty filter result hides the list. For example, typing "zz" with no match
                // sets the list to GONE.
                recycler_view.visibility = if (itemEvent.filterItems.isNotEmpty()) View.VISIBLE else View.GONE
                if (isFirstTime) {
                    isFirstTime = false
                    return
                }
                // With "zz" matching nothing, the no-result text becomes VISIBLE.
                tv_no_result.visibility = if (itemEvent.filterItems.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onFetchContactsSuccess(items: List<PhoneContactModel>, isLocalCache: Boolean) {
        LogUtils.d("onFetchContactsSuccess. registerSet = $items")
        mListAdapter.submitList(items)
    }

    override fun onFetchContactsFailure(error: AddPhoneContactError) {
    }

    override fun onSendFriendRequestSuccess(phoneContactModel: PhoneContactModel) {
        // The whole list is rebound so the row whose request was sent shows its new state.
        mListAdapter.notifyDataSetChanged()
        toast(this, getString(R.string.send_request_success), "success")
    }

    override fun onSendFriendRequestFailure(error: AddPhoneContactError.MessageError) {
        toast(this, error.msg, "hint")
    }

    /**
     * Joins the numbers with commas into one smsto URI. For example, ["111","222"] gives
     * "smsto:111,222". An empty list opens nothing.
     */
    private fun launchMessageApp(phoneNumbers: List<String>) {
        if (phoneNumbers.isEmpty()) return
        val sb = StringBuilder()
        phoneNumbers.forEachIndexed {index, phoneNumber ->
            if (index != phoneNumbers.size - 1) {
                sb.append(phoneNumber)
                sb.append(",")
            } else {
                sb.append(phoneNumber)
            }
        }
        val shortLinkAddress = KVCacheManager.decodeString("key_link_address")
        // The cached value is split on ",,". The link is used only when there are exactly two
        // parts. Otherwise shortUrl stays null, and an empty link is formatted in its place.
        val split = shortLinkAddress.orEmpty().split(",,")
        if (split.isEmpty()) return
        var shortUrl: String? = null
        if (split.size == 2) {
            shortUrl = split[1]
        }
        val uri = Uri.parse("smsto:$sb")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // The link, or an empty string, fills the placeholder in the invite text. The text goes in
        // the "sms_body" extra.
        val smsContent = String.format(getString(R.string.invite_sms_content), shortUrl.orEmpty())
        intent.putExtra("sms_body", smsContent)
        startActivity(intent)
    }

    /**
     * These three are set by the global layout listener, and both animations read them.
     */
    private var visibleTop = 0F
    private var visibleWidth = 0
    private var invisibleTop = 0

    private var argb: ArgbEvaluator? = null

    private fun performEnterAnimation() {
        argb = ArgbEvaluator()

        // Expanded width is the screen width less 85 dp, leaving room for the cancel button.
        val width = getScreenWidth() - 85.getDp()
        //expand edittext
        val va = ValueAnimator.ofInt(1, 20)
        va.addUpdateListener { animation ->
            val intEvaluate = visibleWidth + ((width - visibleWidth) * animation.animatedFraction).toInt()
            et_search.layoutParams.width = intEvaluate
            et_search.requestLayout()
        }

        //cancel
        val cancelAnimator = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0F)
        cancelAnimator.addUpdateListener { animation ->
            tv_cancel.translationX = animation.animatedValue as Float
        }

        //move to top
        val moveAnimator = ValueAnimator.ofFloat(et_search.y, visibleTop)
        moveAnimator.addUpdateListener { animation ->
            et_search.y = animation.animatedValue as Float
        }
        va.duration = 250
        va.interpolator = DecelerateInterpolator()

        cancelAnimator.duration = 250

        moveAnimator.duration = 250
        // All three run for 250 ms and start together. Only the width animator is given
        // DecelerateInterpolator.
        cancelAnimator.start()
        va.start()
        moveAnimator.start()
        showKeyboardIfApplicable(et_search)
    }

    /**
     * The width is interpolated linearly from the current width back to visibleWidth.
     */
    private fun exitAnim() {
        // The no-result text is hidden at once so it does not show while the field moves back.
        tv_no_result.visibility = View.INVISIBLE
        val va = ValueAnimator.ofInt(1, 20)
        // The width is captured when exit starts. For example, going from 900 back to 600,
        // fraction 0.5 gives 750.
        val startWidth = et_search.width
        va.addUpdateListener { animation ->
            val intEvaluate = startWidth + ((visibleWidth - startWidth) * animation.animatedFraction).toInt()
            et_search.layoutParams.width = intEvaluate
            et_search.requestLayout()
        }
        //move back
        val moveAnimator = ValueAnimator.ofFloat(visibleTop, invisibleTop.toFloat())
        moveAnimator.addUpdateListener { animation ->
            et_search.y = animation.animatedValue as Float
        }
        //cancel
        val cancelAnimator = ValueAnimator.ofFloat(0F, tv_cancel.right.toFloat())
        cancelAnimator.addUpdateListener { animation ->
            tv_cancel.translationX = animation.animatedValue as Float
            // Finishes on the frame where the cancel slide's fraction is exactly 1, which is after
            // cancel has moved fully off to the right.
            if (animation.animatedFraction.compareTo(1.0f) == 0) {
                finish()
            }
        }
        cancelAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                finish()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        va.duration = 250
        // The move animator keeps its default duration, while the width and cancel animators run
        // for 250 ms.
        cancelAnimator.duration = 250
        cancelAnimator.start()
        va.start()
        moveAnimator.start()
    }

    override fun onPause() {
        super.onPause()
        // Suppresses the window transition whenever the activity pauses, including when it
        // finishes, so the slide-back is the last motion seen.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // Back press runs the exit animation instead of finishing right away. The finish happens
        // when the cancel slide completes.
        exitAnim()
    }
}
