/*
 * Lets the user edit a username and returns it to the calling activity. The starting name comes
 * from the fragment arguments, cut to 25 characters, and is placed in the text field. A text
 * watcher started in onStart turns Done on only when the text has at least six characters and
 * differs from that starting name. Done sends the trimmed text through the presenter's
 * updateProfile. On success the presenter calls updateUserInfoSuccess, which returns the name as
 * the activity result; on failure it calls showError, and Done taps are then ignored for a short
 * while.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.MainContract
import com.obrino.fennelin.mvp.presenter.MainPresenter
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.toast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.QueryResponse

class SetIDFragment : BaseMvpFragment<MainContract.View, MainPresenter>(), View.OnClickListener,
	MainContract.View {
	/**
	 * The presenter is built with this fragment as its view, so it reports back through showError
	 * and updateUserInfoSuccess.
	 */
	override var mPresenter: MainPresenter = MainPresenter(this)
	/**
	 * Set by showError when its toast runs; the Done handler ignores taps within 2500 ms of it.
	 */
	private var lastErrorTime = 0L
	// Drops a typed single space
	private val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
		return@InputFilter if (" " == source.toString()) "" else null
	}
	/**
	 * The starting name. The text watcher compares the current text with it, so an unchanged name
	 * keeps Done off.
	 */
	private var idSet: String? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Asks for the soft keyboard to be shown when the window gets focus.
		activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	@SuppressLint("CheckResult")
	override fun initView() {
		val arguments = arguments
		arguments?.let {
			idSet = it.getString(DATA_KEY)
		}
		if (arguments != null && !TextUtils.isEmpty(idSet)) {
			if (idSet!!.length > MAX_ID_LENGTH) {
				// The range 0..24 is inclusive, so it keeps 25 characters; a 30-character name
				// becomes its first 25.
				idSet = idSet!!.substring(0..24)
			}
			requireView().findViewById<AppCompatEditText>(R.id.et_id).setText(idSet)
			requireView().findViewById<AppCompatEditText>(R.id.et_id).setSelection(idSet!!.length)
		}

		requireView().findViewById<TextView>(R.id.tv_title).text = "Set Username"
		requireView().findViewById<TextView>(R.id.tv_right_text).text =
			getString(R.string.done)
		requireView().findViewById<TextView>(R.id.tv_right_text).typeface = Typeface.SANS_SERIF
		requireView().findViewById<AppCompatEditText>(R.id.et_id).hint =
			"Please enter a username"

		requireView().findViewById<ImageView>(R.id.iv_back)
			.setOnClickListener(this)
		requireView().findViewById<AppCompatImageView>(R.id.iv_clear).setOnClickListener(this)
		// Done starts off. RxBinding's textChanges sends the current text as soon as onStart
		// subscribes, so the watcher sets Done's real state then.
		requireView().findViewById<TextView>(R.id.tv_right_text).isEnabled = false
		requireView().findViewById<TextView>(R.id.tv_right_text).alpha = 0.5f
		// Posting the focus request runs it on a later pass of the main thread rather than inside
		// initView.
		requireView().findViewById<AppCompatEditText>(R.id.et_id).post {
			requireView().findViewById<AppCompatEditText>(R.id.et_id).requestFocus()
		}
		// This array replaces any filters set in the layout. The length filter caps typing at 25,
		// the same limit as the cut above.
		requireView().findViewById<AppCompatEditText>(R.id.et_id).filters = arrayOf(
			inputFilter,
			InputFilter.LengthFilter(25)
		)
		(requireView().findViewById<View>(R.id.tv_right_text)).clicks()
			.throttleFirst(3000, TimeUnit.MILLISECONDS)
			.`as`(bindToLifecycle()).subscribe {
				// throttleFirst already lets through only the first tap in each 3000 ms window.
				// This check also drops taps made soon after an error toast.
				if (System.currentTimeMillis() - lastErrorTime < 2500) {
					return@subscribe
				}
				val trim =
					requireView().findViewById<AppCompatEditText>(R.id.et_id).text.toString().trim()
				if (TextUtils.isEmpty(trim)) {
					return@subscribe
				}
				hideKeyboard(requireView().findViewById<View>(R.id.tv_right_text))
				// Only the last argument is filled; it carries the trimmed name.
				mPresenter.updateProfile(UpdatePersonalInfoModel(null, null, null, null, trim), isShowLoading = true)
			}
	}


	override fun onClick(v: View?) {
		when (v?.id) {
			com.luck.picture.lib.R.id.iv_back -> {
				activity?.finish()
			}
			com.luck.picture.lib.R.id.iv_clear -> {
				requireView().findViewById<AppCompatEditText>(R.id.et_id).setText("")
			}
		}
	}


	@SuppressLint("SetText")
	override fun onStart() {
		super.onStart()
		(requireView().findViewById<TextView>(R.id.et_id)).textChanges().`as`(
			this.bindToLifecycle(
				Lifecycle.Event.ON_STOP
			)
		).subscribe {
			if (it.isEmpty() && requireView().findViewById<AppCompatImageView>(R.id.iv_clear).visibility == View.VISIBLE) requireView().findViewById<AppCompatImageView>(
				R.id.iv_clear
			).visibility = View.INVISIBLE
			if (it.isNotEmpty() && (requireView().findViewById<AppCompatImageView>(R.id.iv_clear).visibility != View.VISIBLE)) requireView().findViewById<AppCompatImageView>(
				R.id.iv_clear
			).visibility = View.VISIBLE
			// The length counts the raw text, spaces included, while Done sends the trimmed text.
			// Pasted " abcde" has length 6 and turns Done on, but "abcde" is sent.
			if (it.length < 6) {
				if (requireView().findViewById<TextView>(R.id.tv_right_text).isEnabled) {
					requireView().findViewById<TextView>(R.id.tv_right_text).isEnabled = false
					requireView().findViewById<TextView>(R.id.tv_right_text).alpha = 0.5f
				}
			} else {
				// Done is enabled only at 6 or more characters and only when the text differs from
				// the username passed in. The check runs on every change.
				val changed = idSet != it.toString()
				requireView().findViewById<TextView>(R.id.tv_right_text).isEnabled = changed
				requireView().findViewById<TextView>(R.id.tv_right_text).alpha = if (changed) 1f else 0.5f
			}
		}
	}

	override fun onPause() {
		super.onPause()
		// Hides the keyboard whenever the screen stops being in front.
		hideKeyboard(requireView().findViewById<AppCompatEditText>(R.id.et_id))
	}

	override fun getLayoutId(): Int {
		return R.layout.fragment_set_id_layout
	}

	companion object {
		private const val DATA_KEY = "page_data"
		const val MIN_ID_LENGTH = 6
		const val MAX_ID_LENGTH = 25

		/**
		 * A null id is stored as is; initView then skips the prefill because the string is empty.
		 */
		fun newInstance(id: String?): SetIDFragment {
			val args = Bundle()
			val fragment = SetIDFragment()
			args.putString(DATA_KEY, id)
			fragment.arguments = args
			return fragment
		}
	}

	override fun showError(msg: String?) {
		// lastErrorTime is set only when this runs, 150 ms after the error, so the 2500 ms block
		// starts from the toast.
		requireView().findViewById<TextView>(R.id.tv_title).postDelayed({
			lastErrorTime = System.currentTimeMillis()
			if (!TextUtils.isEmpty(msg)) {
				LogUtils.e("error:$msg")
				activity?.let {
					toast(it, msg!!, "hint")
				}
			} else {
				activity?.let {
					toast(it, "Error", "hint")
				}
			}
		}, 150)

	}

	@SuppressLint("CheckResult")
	override fun updateUserInfoSuccess() {
		// The 800 ms wait is bound to the lifecycle, so it is disposed if the fragment goes away
		// first. The extra then holds the trimmed text from the field at that moment.
		Observable.just(1).delay(800, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.`as`(bindToLifecycle())
			.subscribe {
				val intent = Intent()
				intent.putExtra(
					"result_data",
					requireView().findViewById<AppCompatEditText>(R.id.et_id).text.toString()
						.trim()
				)
				activity?.setResult(Activity.RESULT_OK, intent)
				activity?.finish()
			}
	}

	/**
	 * This and the other MainContract.View callbacks below have empty bodies; this screen acts
	 * only on the profile update result.
	 */
	override fun jump2CampusGroup() {
	}

	override fun updatePersonalConfigSuccess() {
	}

	override fun handleQrCodeUrl(url: String) {
	}

	override fun jump2CircleExplore() {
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
}
