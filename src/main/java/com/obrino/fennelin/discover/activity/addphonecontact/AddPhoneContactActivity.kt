/*
 * Lists the phone's address-book contacts so the user can send friend requests to contacts already
 * on the service and invite the others by SMS. At start-up the activity requests READ_CONTACTS. A
 * grant asks the presenter to fetch contacts, and the results come back through the
 * IAddPhoneContactView callbacks; a denial shows the empty state. The adapter owns the rows and
 * the read/select mode: the activity posts intents to it and reacts to the events it emits, which
 * keeps isReadMode and the top-right button in step. An EventBus subscription, registered in
 * initView and removed in onDestroy, marks matching rows as friends.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomContentDialog
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.search.AddPhoneContactSearchActivity
import com.obrino.fennelin.netmodule.model.contact.ContactChangeModel
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.utils.toast

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_add_phone_contacts.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as both the permission callback and the presenter's view, so permission results and fetch
 * results both land in this class.
 */
class AddPhoneContactActivity : BaseActivity(), PermissionUtils.FullCallback, IAddPhoneContactView {

    /**
     * Runs only after READ_CONTACTS is granted, and the presenter answers through
     * onFetchContactsSuccess or onFetchContactsFailure.
     */
    override fun onGranted(permissionsGranted: MutableList<String>) {
        mPresenter.fetchContacts(this)
    }

    /**
     * Only a permanently denied permission gets the settings prompt, but in either case the list
     * is hidden and the top-right button is dimmed.
     */
    override fun onDenied(
        permissionsDeniedForever: MutableList<String>,
        permissionsDenied: MutableList<String>
    ) {
        if (permissionsDeniedForever.isNotEmpty()) {
            MaterialDialog(this).apply {
                message(text = "To continue, you have to enable contacts permission for FenneLin in system settings")
                positiveButton(text = "Setting") {
                    it.dismiss()
                    // Opens this app's detail page in system settings, which is the only place a
                    // permanently denied permission can be turned back on.
                    PermissionUtils.launchAppDetailsSettings()
                }
                negativeButton(text = "Cancel")
                show()
            }
        }
        mTvNoResult.visibility = View.VISIBLE
        mRecyclerView.visibility = View.GONE
        // The button is disabled here, and onFetchContactsSuccess turns it back on only when it
        // finds it disabled and there are contacts to invite.
        mBtnRight.isEnabled = false
        mBtnRight.alpha = 0.5f
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AddPhoneContactActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built with this activity as its view, so calls go both ways and the presenter replies
     * through the IAddPhoneContactView methods.
     */
    var mPresenter: IAddPhoneContactPresenter = AddPhoneContactPresenter(this)
    private val mAdapter = AddPhoneContactListAdapter()
    /**
     * True means read mode and false means multi-select. It changes only when the adapter emits
     * SwitchModeSuccessEvent, not when a SwitchModeIntent is posted.
     */
    @Volatile
    private var isReadMode = true
    private var bottomSelectDialog: BottomContentDialog? = null
    private val loadingPop by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    override fun getLayoutId(): Int = R.layout.activity_add_phone_contacts

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        initRecyclerView()
        binds()
        EventBus.getDefault().register(this)
        // The contacts are read once the permission is granted (onGranted); onDenied shows the
        // empty list.
        PermissionUtils.permission(Manifest.permission.READ_CONTACTS).callback(this).request()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun handleLoading(show: Boolean) {
        if (show) {
            if (!loadingPop.isShow) loadingPop.show()
        } else {
            loadingPop.dismiss()
        }
    }

    /**
     * Every subscription is bound to the activity lifecycle through bindToLifecycle, so each one
     * ends with the screen.
     */
    private fun binds() {
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap triggers
        // only one back press.
        mBtnBack.clicks()
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                onBackPressed()
            }
        // All row clicks and mode changes from the adapter arrive through this one stream.
        mAdapter.observeItemEvent()
            .`as`(bindToLifecycle())
            .subscribe {
                onContactListItemEventReceived(it)
            }
        mEtSearch.clicks()
            .`as`(bindToLifecycle())
            .subscribe {
                // Search opens only when the adapter holds rows. It gets a copy of all rows and
                // the field's on-screen x and y, taken from getLocationOnScreen.
                if (mAdapter.allItemDatas?.isNotEmpty() == true) {
                    val location = IntArray(2)
                    mEtSearch.getLocationOnScreen(location)
                    AddPhoneContactSearchActivity.launch(
                        this@AddPhoneContactActivity,
                        ArrayList(mAdapter.allItemDatas),
                        location[0],
                        location[1]
                    )
                }
            }
    }

    private fun initRecyclerView() {
        mRecyclerView.setAdapter(mAdapter)
        // Sets up the "Multi" button in read mode, with zero selected, before any data arrives.
        updateTopRightButton(isReadMode, 0)
    }

    override fun onFetchContactsSuccess(items: List<PhoneContactModel>, isLocalCache: Boolean) {

        // Each delivery, a cached one included, also asks the presenter for the QR code and link.
        mPresenter.getQrCodeAndLoopLink(this)
        // The list is filled while it is still empty. Fresh data, such as a delivery after a
        // local cache, replaces the rows already shown.
        if (mAdapter.allItemDatas.isEmpty() || !isLocalCache)
            mAdapter.postIntent(
                AddPhoneContactItemIntent.FetchDataListSuccessIntent(
                    items,
                    isLocalCache
                )
            )
        // Contacts of item type 3 are the ones that can be invited
        val inviteCount =
            items.filter { item -> item.itemType == 3 }.size
        // Example: with 5 contacts, 2 of them type 3, inviteCount is 2, so a disabled button is
        // turned back on. With no type-3 contacts the button is disabled and its listener is
        // cleared.
        if (inviteCount <= 0) {
            disableMultiButton()
        } else if (!mBtnRight.isEnabled) {
            mBtnRight.isEnabled = true
            // Rebinding puts back the text, alpha and click listener that disableMultiButton
            // removed.
            updateTopRightButton(isReadMode, 0)
        }
    }

    /**
     * MessageError shows a toast and is logged, WrapperError is only logged, and
     * NoneLocalContactError switches the screen to its empty state.
     */
    override fun onFetchContactsFailure(error: AddPhoneContactError) {
        if (error is AddPhoneContactError.MessageError) {
            // A message containing "Unknown issue" is replaced with the app's network error
            // string; any other message is shown as it is.
            if (error.msg.contains("Unknown issue")) {
                toast(this, getString(R.string.network_error), "hint")
            } else {
                toast(this, error.msg, "hint")
            }

            LogUtils.e("onFetchContactsFailure: ${error.msg}")
        } else if (error is AddPhoneContactError.WrapperError) {
            LogUtils.e("onFetchContactsFailure: ${error.actual}")
        }
        else if (error is AddPhoneContactError.NoneLocalContactError) {
            mBtnRight.isEnabled = false
            mBtnRight.alpha = 0.5f
            mTvNoResult.visibility = View.VISIBLE
            // An empty list is posted as a local-cache delivery, so the adapter is given no rows.
            mAdapter.postIntent(AddPhoneContactItemIntent.FetchDataListSuccessIntent(listOf(),true))
            disableMultiButton()
            LogUtils.e("onFetchContactsFailure: NoneLocalContactError")
        }
    }

    /**
     * The button still reads "Multi" but is dimmed, disabled and has no listener, so it cannot
     * switch modes until updateTopRightButton binds it again.
     */
    private fun disableMultiButton() {
        mBtnRight.text = "Multi"
        mBtnRight.alpha = 0.3f
        mBtnRight.setOnClickListener(null)
        mBtnRight.isEnabled = false
    }

    override fun onSendFriendRequestSuccess(phoneContactModel: PhoneContactModel) {
        // Redraws all rows rather than only the one the request was sent for.
        mAdapter.notifyDataSetChanged()
        toast(this, getString(R.string.send_request_success), "success")
    }

    override fun onSendFriendRequestFailure(error: AddPhoneContactError.MessageError) {
        toast(this, error.msg, "hint")
    }

    /**
     * Friend events can send a request through the presenter. Invite events open the SMS app or
     * refresh the selection count. Mode and list-submit events update isReadMode and the
     * empty-state view.
     */
    private fun onContactListItemEventReceived(itemEvent: AddPhoneContactItemEvent) {
        if (itemEvent is AddPhoneContactItemEvent.FriendExistEvent) {
            when (itemEvent) {
                is AddPhoneContactItemEvent.FriendExistEvent.ItemClickEvent -> {

                }
                is AddPhoneContactItemEvent.FriendExistEvent.SentButtonClickEvent -> {

                }
                is AddPhoneContactItemEvent.FriendExistEvent.AddedButtonClickEvent -> {

                }
                is AddPhoneContactItemEvent.FriendExistEvent.AddButtonClickEvent -> {
                    mPresenter.sendFriendRequest(itemEvent.model, this)
                }
            }
        } else if (itemEvent is AddPhoneContactItemEvent.FriendInvitedEvent) {
            when (itemEvent) {

                is AddPhoneContactItemEvent.FriendInvitedEvent.InviteButtonClickEvent -> {
                    val phoneNumbers: List<String> =
                        listOf(itemEvent.model.phoneNumber)
                    launchMessageApp(phoneNumbers)
                }
                is AddPhoneContactItemEvent.FriendInvitedEvent.ItemClickEvent -> {
                    // A row click in read mode selects nothing, so the count needs no update.
                    if (itemEvent.isReadMode) return
                    val selectList = mAdapter.getSelectList()
                    updateTopRightButton(isReadMode, selectList.size)
                }
            }
        } else if (itemEvent is AddPhoneContactItemEvent.SwitchModeSuccessEvent) {
            // The adapter confirms the switch here, so isReadMode follows the adapter's actual
            // mode rather than the request.
            isReadMode = itemEvent.isReadMode
            updateTopRightButton(isReadMode, mAdapter.getSelectList().size)
        } else if (itemEvent is AddPhoneContactItemEvent.OnItemListSubmitEvent) {
            // After the adapter submits its filtered list, exactly one of the empty text and the
            // list is visible.
            mTvNoResult.isVisible = itemEvent.filterItems.isEmpty()
            mRecyclerView.isVisible = !itemEvent.filterItems.isEmpty()
        }
    }

    /**
     * In read mode the button shows "Multi" and asks the adapter to enter select mode. In select
     * mode with nothing chosen it shows a dimmed "Send" with no listener. With 3 chosen, for
     * example, it shows "Send(3)" and texts the selected numbers.
     */
    private fun updateTopRightButton(isReadMode: Boolean, selectCount: Int) {
        if (isReadMode) {
            mBtnRight.text = "Multi"
            mBtnRight.alpha = 1f
            mBtnRight.setOnClickListener {
                mAdapter.postIntent(
                    AddPhoneContactItemIntent.SwitchModeIntent(
                        false
                    )
                )
            }
        } else {
            if (selectCount <= 0) {
                mBtnRight.text = "Send"
                mBtnRight.alpha = 0.3f
                mBtnRight.setOnClickListener(null)
            } else {
                mBtnRight.text = "Send($selectCount)"
                mBtnRight.alpha = 1f
                mBtnRight.setOnClickListener {
                    // The selection is read when the button is tapped, not when the listener was
                    // bound.
                    val phoneNumbers: List<String> = mAdapter.getSelectList().map {
                        it.phoneNumber
                    }
                    launchMessageApp(phoneNumbers)
                }
            }
        }
    }

    /**
     * The early return on an empty list leaves the mode unchanged.
     */
    private fun launchMessageApp(phoneNumbers: List<String>) {
        if (phoneNumbers.isEmpty()) return
        // Switches back to read mode, which drops the selection before the SMS app opens.
        mAdapter.postIntent(AddPhoneContactItemIntent.SwitchModeIntent(true))
        val stringBuilder = StringBuilder()
        // Joins the numbers with commas and no trailing comma, so ["111","222"] becomes "111,222",
        // the recipient list for smsto.
        phoneNumbers.forEachIndexed { index, number ->
            if (index != phoneNumbers.size - 1)
                stringBuilder.append(number).append(",")
            else
                stringBuilder.append(number)
        }
        // The cached value is split on ",,", and only a value with exactly two parts gives a link:
        // "a,,b" yields "b". Any other shape leaves base_url null, and an empty link is formatted
        // into the invite text instead.
        val info = KVCacheManager.decodeString("key_link_address")
        val list = info.orEmpty().split(",,")
        val base_url = if (list.isEmpty()) return else if (list.size == 2) list[1] else null

        // ACTION_SENDTO with an smsto: URI passes the recipients to an SMS app. The sms_body extra
        // carries the invite text with the link filled in.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${stringBuilder}"))
        intent.putExtra("sms_body", "${String.format(getString(R.string.invite_sms_content), base_url.orEmpty())}")
        startActivity(intent)

    }

    /**
     * In select mode, back only asks the adapter to return to read mode; the screen closes only
     * from read mode.
     */
    override fun onBackPressed() {
        if (isReadMode) {
            super.onBackPressed()
        } else if (!isReadMode) {
            mAdapter.postIntent(AddPhoneContactItemIntent.SwitchModeIntent(true))
        }
    }

    // Get callback messages from EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Key 310 is the only key handled, and every other key is ignored.
        when (event.key) {
            310 -> { // Listen for new friends added, change state in list
                val data = event.value as ContactChangeModel?
                if (data != null) {
                    // Only "add" changes are applied. The loop goes through every row, so each row
                    // whose user id matches the new friend gets status "friend", is redrawn and
                    // triggers its own cache update.
                    if (data.type == "add") {
                        mAdapter.data.forEachIndexed { index, indexStickyEntity ->
                            val phoneModel = indexStickyEntity.originalData as PhoneContactModel?
                            if (phoneModel != null && phoneModel.user != null && phoneModel.user!!.id == data.friends.friendsId) {
                                phoneModel.status = "friend"
                                // 刷新
                                mAdapter.notifyItemChanged(index)
                                // 通知更新通讯录缓存
                                mPresenter.updateContactsCache()
                            }
                        }
                    }
                }
            }
        }
    }
}
