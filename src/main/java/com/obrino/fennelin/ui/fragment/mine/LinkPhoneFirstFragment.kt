/*
 * First step of linking a phone number: it shows the cached current phone, lets the user pick a
 * country code through CountryCodeChooseActivity and type a number, then asks for confirmation in
 * a dialog before calling the presenter to send a code. The `sent` flag blocks repeated sends
 * while a request is pending and is cleared on resume, on error and on success. The `model` field
 * carries the request built in the dialog through to sendEmailVerifySuccess, which navigates to
 * the second step with it.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation

import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.LinkInfoContract
import com.obrino.fennelin.mvp.presenter.LinkInfoPresenter
import com.obrino.fennelin.netmodule.model.login.CountryModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.profile.BindPhoneMailModel
import com.obrino.fennelin.ui.activity.login.CountryCodeChooseActivity
import com.obrino.fennelin.ui.activity.profile.LinkInfoActivity
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.toast

import kotlinx.android.synthetic.main.fragment_link_phone_first.*

class LinkPhoneFirstFragment :BaseMvpFragment<LinkInfoContract.View, LinkInfoPresenter>(),
    LinkInfoContract.View,View.OnClickListener{

    override var mPresenter: LinkInfoPresenter = LinkInfoPresenter(this)
    // True from the dialog's send press until the presenter reports success or error, so repeated
    // presses send only one request.
    private var sent = false
    override fun getLayoutId(): Int =R.layout.fragment_link_phone_first

    override fun initView() {
        tv_title.text=getString(R.string.link_phone_number)
        // Reads the cached user; with areaCode "+1" and phone "5551234" the label shows "+1
        // 5551234", and a missing user or empty phone shows "None".
        val model=KVCacheManager.decodeParcelable("key_user_data", UserInfoModel::class.java)
        if (model !=null &&!TextUtils.isEmpty(model.phone)){
            tv_phone_number.text="${model.areaCode} ${model.phone}"
        }else{
            tv_phone_number.text="None"
        }
        // Starts disabled and dimmed; the listener registered in onResume enables it once the
        // input is long enough.
        next_button.alpha=0.5f
        next_button.isEnabled=false
        iv_back.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        next_button.setOnClickListener(this)
        et_phone_area.setOnClickListener(this)
        // Highlights the area-code field's underline in the primary color while the phone field
        // has focus, and sets it to white otherwise.
        et_phone.onFocusChangeListener= View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                et_phone_area.setUnderlineColor(ContextCompat.getColor(et_phone.context,R.color.colorPrimary),true)
            }else{
                et_phone_area.setUnderlineColor(Color.WHITE,false)
            }
        }
        // Shows the clear icon only while there is text, changing visibility only when it differs
        // from the wanted state.
        et_phone.textChanges()
                .`as`(bindToLifecycle())
                .subscribe {
                    if (it.isEmpty()){
                        if (iv_clear.visibility==View.VISIBLE){
                            iv_clear.visibility=View.GONE
                        }
                    }else{
                        if (iv_clear.visibility!=View.VISIBLE){
                            iv_clear.visibility=View.VISIBLE
                        }
                    }
                }
        iv_clear.clicks()
                .`as`(bindToLifecycle())
                .subscribe {
                    et_phone.setText("")
                }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back ->activity?.finish()
            R.id.iv_clear ->et_phone.setText("")
            R.id.et_phone_area ->{
                val intent=Intent(v.context,
                    CountryCodeChooseActivity::class.java)
                // 700 is the request code for the country code picker
                activity?.startActivityFromFragment(this,intent,700)
            }
            R.id.next_button ->{
                v.hideKeyboard()
                // Trimmed, so input of only spaces counts as empty and just shows the toast.
                val phone=et_phone.text.toString().trim()
                if (phone.isEmpty()){
                    activity?.toast("Please enter phone number","hint")
                    return
                }
                val hint=et_phone_area.text.toString()
                val message="$hint $phone"
                // The dialog text is the area code and number joined by a space, e.g. "+44
                // 7700900", inserted into the send_email_code string.
                val source=String.format(getString(R.string.send_email_code),message)
                MaterialDialog(v.context).show{
                    message(text = source)
                    positiveButton (R.string.send){
                        it.dismiss()
                        if (!sent){
                            sent=true
                            // Kept in the field so sendEmailVerifySuccess can pass the same
                            // request to the next page.
                            model= BindPhoneMailModel(hint,phone,null,"phone")
                            mPresenter.sendBindPhoneOrEmailCode(model!!)
                        }

                    }
                    negativeButton(R.string.app_cancel){
                        it.dismiss()
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as LinkInfoActivity?)?.hasSentCode=false
        et_phone.textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                // More than six characters enables the button: 7 characters enables it, 6 or fewer
                // disables and dims it.
                if (it.length>6){
                    if (!next_button.isEnabled){
                        next_button.isEnabled=true
                        next_button.alpha=1f
                    }
                }else{
                    if (next_button.alpha!=0.5f){
                        next_button.isEnabled=false
                        next_button.alpha=0.5f
                    }
                }
            }
        // Cleared on resume so the user can send again after coming back to this page.
        sent=false
    }

    override fun qualifyEmailCodeSuccess() {

    }

    override fun showError(error: String?) {
        // Cleared before the base error handling so the user can retry.
        sent=false
        super.showError(error)
    }

    override fun sendEmailVerifySuccess() {
        sent=false
        // Passes the request under "page_data" with "app_data" set to 1, and finds the
        // NavController through the phone field.
        val bundle= Bundle().apply {
            putInt("app_data",1)
            putSerializable("page_data",model!!)
        }
        Navigation.findNavController(et_phone).navigate(R.id.action_to_link_phone_second,bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful result from the country picker; a code of 44 sets the area
        // field to "+44".
        if (resultCode== Activity.RESULT_OK&&requestCode==700){
            val country=data?.getSerializableExtra("result_data") as CountryModel?
            et_phone_area.setText("+${country?.code}")
        }
    }
    // Null until the user confirms sending in the dialog.
    private var model:BindPhoneMailModel?=null
}
