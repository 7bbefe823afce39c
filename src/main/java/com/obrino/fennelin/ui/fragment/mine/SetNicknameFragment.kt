/*
 * Lets the user edit their nickname in one text field that reuses the ID-entry layout, then sends
 * it through MainPresenter.updateProfile. When the presenter reports success through
 * updateUserInfoSuccess, the trimmed name is written to the cached user info, the cached login
 * result and the local database, and is then returned to the calling activity. A text-change
 * stream bound to the fragment lifecycle turns the done button and the clear icon on and off. Most
 * other MainContract.View callbacks are left empty.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.MainContract
import com.obrino.fennelin.mvp.presenter.MainPresenter
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.utils.hideKeyboard

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_set_id_layout.*

import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.QueryResponse

/**
 * @desc : 修改用户的个人信息
 */
class SetNicknameFragment : BaseMvpFragment<MainContract.View, MainPresenter>(), MainContract.View {
    /**
     * Read from the cache on first access, then changed and written back in updateUserInfoSuccess,
     * so the same object is saved.
     */
    private val userInfoModel: UserInfoModel by lazy { KVCacheManager.getUserInfo() }
    override var mPresenter = MainPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the view is inflated so the keyboard opens with the screen; focus is
        // requested in initView and the keyboard is hidden again in onPause.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        tv_title.text = "Set Name"
        tv_right_text.text = getString(R.string.done)
        et_id.hint = "Please enter a name"
        // The layout is the ID screen's; its note on IDs does not apply to a name.
        tv_id_note.visibility = View.GONE
        // Caps the field at 30 characters, for typed and pasted text alike.
        et_id.filters = arrayOf(InputFilter.LengthFilter(30))
        et_id.setText(userInfoModel.nickName)
        // Places the caret after the prefilled name.
        et_id.setSelection(et_id.length())
        iv_back.setOnClickListener { activity?.finish() }
        iv_clear.setOnClickListener { et_id.setText("") }
        tv_right_text.setOnClickListener {
            // Only the second argument carries a value, the trimmed text; success comes back
            // through updateUserInfoSuccess.
            mPresenter.updateProfile(UpdatePersonalInfoModel(null, et_id.text.toString().trim(), null, null, null), true)
        }
        // textChanges emits the current text when subscribed, so the controls start out matching
        // the prefilled name; an empty nickname leaves done disabled at alpha 0.5. Each branch
        // checks the state first and writes only when it changes.
        et_id.textChanges().`as`(bindToLifecycle()).subscribe { t ->
            if (t.isEmpty()) {
                if (tv_right_text.isEnabled) {
                    tv_right_text.isEnabled = false
                    tv_right_text.alpha = 0.5f
                }
                if (iv_clear.visibility == View.VISIBLE) iv_clear.visibility = View.INVISIBLE
            } else {
                if (!tv_right_text.isEnabled) {
                    tv_right_text.isEnabled = true
                    tv_right_text.alpha = 1f
                }
                if (iv_clear.visibility != View.VISIBLE) iv_clear.visibility = View.VISIBLE
            }
        }
        // Posting defers the focus request until the view is attached.
        et_id.post { et_id.requestFocus() }
    }

    override fun getLayoutId() = R.layout.fragment_set_id_layout

    override fun onPause() {
        super.onPause()
        et_id.hideKeyboard()
    }

    override fun updatePersonalConfigSuccess() {

    }

    override fun updateUserInfoSuccess() {
        // Reads the field again instead of keeping the value sent, trimmed the same way.
        userInfoModel.nickName = et_id.text.toString().trim()
        KVCacheManager.updateUserInfo(userInfoModel)
        val loginResult = KVCacheManager.getLoginResult().apply { nickname = et_id.text.toString().trim() }
        KVCacheManager.saveLoginResult(loginResult)
        // Keep the nickname stored in the local database in sync
        Observable.just(1).map {
            AppDatabase.getInstance()?.getActionDao()?.apply {
                val userIdOrDeviceId = userInfoModel.id
                updateFriendNickName(userIdOrDeviceId, et_id.text.toString().trim())
            }
            2
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).`as`(bindToLifecycle()).subscribe({
            LogUtils.e("更新数据库成功")
        }, {
            LogUtils.e("更新数据库失败")
        })
        // After 800 ms on the main thread, sets RESULT_OK with the nickname under "result_data"
        // and finishes the activity. This stream is independent of the database one, so finishing
        // is not ordered after that write.
        Observable.just(1).delay(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).`as`(bindToLifecycle()).subscribe {
            Intent().apply { putExtra("result_data", userInfoModel.nickName) }.also {
                activity?.setResult(Activity.RESULT_OK, it)
            }
            activity?.finish()
        }
    }

    override fun jump2CircleExplore() {
    }

    override fun jump2CampusGroup() {
    }

    override fun jump2CircleDetail(postId: String) {
    }

    override fun getTrtcUserSigSuccess(value: GenUserSigResponse) {
    }

    override fun getTrtcUserSigFail(error: Throwable) {
    }

    override fun getTrtcUserListSuccess(value: QueryResponse) {
    }

    override fun getTrtcUserListFail(error: Throwable) {
    }

    override fun handleQrCodeUrl(url: String) {
    }
}
