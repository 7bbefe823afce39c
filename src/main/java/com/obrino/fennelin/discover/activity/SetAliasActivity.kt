/*
 * Lets the user edit a friend's alias. The target id and current alias come from the launching
 * intent, and the alias is prefilled in the text field. Pressing the send button passes the
 * trimmed text to the presenter's updateFriendsInfo. When the presenter calls showMessage, the
 * same trimmed text goes back to the caller as result_data with RESULT_OK, and the screen closes.
 * The other view callbacks do nothing here.
 */
package com.obrino.fennelin.discover.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.contact.UpdateFriendModel

import kotlinx.android.synthetic.main.activity_send_friend_request.*

class SetAliasActivity : BaseMvpActivity<ContactContract.View, ContactPresenter>(), ContactContract.View,View.OnClickListener{

    override var mPresenter: ContactPresenter = ContactPresenter(this)
    private var targetId:String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_send_friend_request
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()

        // A missing extra becomes an empty string, and that value is passed to updateFriendsInfo
        // unchanged.
        targetId = intent.getStringExtra("page_data")?:""

        val appData = intent.getStringExtra("app_data")?:""

        if(appData.isNotEmpty()){
            et_msg.setText(appData)
            // This puts the cursor after the prefilled alias, so "Bob" gives selection 3.
            et_msg.setSelection(appData.length)
        }

        tv_title.visibility  = View.VISIBLE
        // The friend-request layout is reused, so the send button is relabelled as done.
        bt_send.text = getString(R.string.done)

        iv_back.setOnClickListener(this)
        bt_send.setOnClickListener(this)

        // RxBinding's textChanges emits the current text on subscribe, so the clear icon matches
        // the prefilled alias at once.
        et_msg.textChanges().`as`(bindToLifecycle())
            .subscribe{
                if(it.isEmpty()){
                    // Visibility is only written when it actually changes.
                    if(iv_clear.visibility == View.VISIBLE){
                        iv_clear.visibility = View.GONE
                    }
                }else{
                    if(iv_clear.visibility != View.VISIBLE){
                        iv_clear.visibility = View.VISIBLE
                    }
                }
            }

        iv_clear.clicks().`as`(bindToLifecycle())
            .subscribe{
                // Clearing the text fires textChanges, which then hides the clear icon.
                et_msg.setText("")
            }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back -> {
                finish()
            }
            R.id.bt_send -> {
                // Surrounding whitespace is dropped, so " Bob " is sent as "Bob".
                mPresenter.updateFriendsInfo(targetId,UpdateFriendModel(et_msg.text.toString().trim()))
            }
        }
    }

    override fun showMessage(message: String) {
        val intent = Intent()
        // The field is read again here and trimmed the same way as the value sent to the
        // presenter.
        intent.putExtra("result_data",et_msg.text.toString().trim())
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun showError(error: String?) {

    }

    override fun deleteFriendSuccess() {
    }

    override fun handleFriendInfo(model: FriendsModel) {
    }

    override fun handleFriendList(friendList: FriendListModel) {
    }

    override fun handleRequestList(requestList: FriendsRequestWrapModel) {
    }

    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {
    }

    override fun replyFriendSuccess() {
    }

    companion object {
        const val REQUEST_ALIAS = 9001

        /**
         * The caller gets result_data back in onActivityResult under the requestCode it passed,
         * for example REQUEST_ALIAS.
         */
        fun start(activity:Activity,targetId:String,alias:String,requestCode:Int){
            val intent = Intent(activity,SetAliasActivity::class.java)
            intent.putExtra("app_data",alias)
            intent.putExtra("page_data",targetId)
            activity.startActivityForResult(intent,requestCode)
        }
    }
}
