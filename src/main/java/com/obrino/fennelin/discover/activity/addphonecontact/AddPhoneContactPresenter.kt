/*
 * Shows phone contacts that can be added as friends, sends friend requests to them, and caches a
 * link fetched from the server. fetchContacts shows any cached contacts first, reads the device's
 * contacts off the main thread, appends numbers not yet known and shows the list again.
 * localPhoneContacts is the state shared by the cache load, the merge and updateContactsCache. A
 * successful friend request marks the contact in place and notifies the view.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.PhoneContactLocalModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AddPhoneContactPresenter(private val mView: IAddPhoneContactView) :
    IAddPhoneContactPresenter {

    /**
     * Starts empty and is replaced by the cached list, then by the merged list;
     * updateContactsCache writes whatever it holds at that moment.
     */
    private var localPhoneContacts: PhoneContactLocalModel = PhoneContactLocalModel(mutableListOf())

    override fun sendFriendRequest(
        phoneContactModel: PhoneContactModel,
        fragmentActivity: FragmentActivity
    ) {
        val id = phoneContactModel.user!!.id
        ApiNetManager.sendFriendRequest(
            id,
            SendFriendRequestModel(
                "Hi, I am " + KVCacheManager.userInfo.nickName,
                "",
                "7",
                null
            )
        )
            .compose(RxHelper.singleModeThread())
            .`as`(fragmentActivity.bindToLifecycle())
            .subscribe(
                LoadingNetObserver(
                    fragmentActivity,
                    true,
                    true,
                    {
                        // The model object is changed in place before the view is told, so the
                        // list holding it sees the new status; it reaches the cache only when
                        // updateContactsCache is next called.
                        phoneContactModel.status = "requesting"
                        mView.onSendFriendRequestSuccess(phoneContactModel)
                    },
                    {
                        mView.onFetchContactsFailure(AddPhoneContactError.MessageError(it))
                    }
                )
            )
    }

    override fun fetchContacts(fragmentActivity: FragmentActivity) {
        loadContactsFromCache()
        // Then the device's contacts: those not cached yet are added after the cached ones, which
        // keep their status.
        Observable.fromCallable { readDeviceContacts(fragmentActivity) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(fragmentActivity.bindToLifecycle())
            .subscribe({ device ->
                val items = localPhoneContacts.phoneContacts +
                    device.filter { d -> localPhoneContacts.phoneContacts.none { it.phoneNumber == d.phoneNumber } }
                // Empty only when both the cache and the device had no contacts; one cached
                // contact plus zero device rows still succeeds.
                if (items.isEmpty()) {
                    mView.onFetchContactsFailure(AddPhoneContactError.NoneLocalContactError)
                } else {
                    // State is replaced and saved before the view gets the list, with false
                    // marking this as the fresh delivery rather than the cached one.
                    localPhoneContacts.phoneContacts = items
                    updateContactsCache()
                    mView.onFetchContactsSuccess(items, false)
                }
            }, { mView.onFetchContactsFailure(AddPhoneContactError.WrapperError(it)) })
    }

    private fun loadContactsFromCache() {
        Log.e("wolf", "loadContactsFromCache--------")
        val cached = KVCacheManager.loadContactsFromCache()?.phoneContacts.orEmpty()
        // With nothing cached the state stays untouched and the view is not called, so only the
        // device pass reports.
        if (cached.isEmpty()) return
        localPhoneContacts.phoneContacts = cached
        mView.onFetchContactsSuccess(cached, true)
    }

    /** Each phone number in the device's contacts once, with its contact's name. */
    private fun readDeviceContacts(context: Context): List<PhoneContactModel> {
        val items = mutableListOf<PhoneContactModel>()
        // Rows come sorted by display name; use closes the cursor, and a null cursor yields an
        // empty list.
        context.contentResolver.query(
            Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a number are skipped; a missing name falls back to the number
                // itself.
                val number = cursor.getString(1) ?: continue
                // The first row for a number wins: two contacts sharing one number keep the
                // alphabetically earlier name. The check scans the whole list each time.
                if (items.none { it.phoneNumber == number }) items.add(PhoneContactModel(cursor.getString(0) ?: number, number))
            }
        }
        return items
    }

    override fun updateContactsCache() {
        KVCacheManager.updateContactsCache(localPhoneContacts)
    }

    override fun getQrCodeAndLoopLink(fragmentActivity: FragmentActivity) {
        // Links are fetched only once and then kept in the cache
        if (!TextUtils.isEmpty(KVCacheManager.decodeString("key_link_address"))) return

        ApiNetManager.getNewQRCode("GET")
            .compose(RxHelper.singleModeThread())

            .`as`(fragmentActivity.bindToLifecycle())
            .subscribe(
                NetObserver(
                    {
                        // The same url is stored twice joined by ",,", e.g. "u,,u"; once this is
                        // non-empty, later calls return early.
                        val objStr = it.url + ",," + it.url
                        saveLinks(objStr)
                    },
                    {
                        // Failure is only logged, so nothing is cached and the next call tries
                        // again.
                        LogUtils.e("获取LoopLink和QRCode 失败==>$it")
                    }
                )
            )
    }

    private fun saveLinks(link: String) {
        KVCacheManager.encode("key_link_address", link)
    }
}
