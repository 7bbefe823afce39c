/*
 * Shows a completion screen whose content depends on the register_type extra. A value of 0 shows a
 * welcome message and asks the presenter for a total count, which getUnlockCircleTotalCountSuccess
 * writes into the second text line; any other value shows a fixed queue message instead. Back and
 * next both post PUBLIC_CLOSE_ACTIVITY on EventBus, with an empty payload for type 0 and
 * "inviteCode" otherwise, and then finish. Subscribers such as PublicCircleEmailActivity close
 * when they receive that event.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.os.Bundle
import android.view.View

import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.RegisterSuccessContract
import com.obrino.fennelin.mvp.presenter.RegisterSuccessPresenter
import com.obrino.fennelin.utils.code.StatusBarUtil

import kotlinx.android.synthetic.main.activity_register.*

import fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse

import org.greenrobot.eventbus.EventBus

class RegisterSuccessActivity : BaseMvpActivity<RegisterSuccessContract.View, RegisterSuccessPresenter>(),
    View.OnClickListener, RegisterSuccessContract.View {
    /**
     * A missing extra defaults to 0, which selects the welcome branch.
     */
    private var type: Int = 0

    override var mPresenter: RegisterSuccessPresenter = RegisterSuccessPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        type = intent.getIntExtra("register_type", 0)
        StatusBarUtil.darkMode(this, true)
        if (type == 0) {
            iv_success_icon.setBackgroundResource(R.drawable.icon_welcome_to_college_circle)
            tv_success_des.text = getString(R.string.welcome_to_college_circle)
            tv_success_des.textSize = 18f
            // Only type 0 fetches the count; for other types tv_success_des_two keeps the
            // account_information text set below.
            mPresenter.getUnlockCircleTotalCount(this)
        } else {
            iv_success_icon.setBackgroundResource(R.drawable.icon_regist_success)
            tv_success_des.text = getString(R.string.you_are_in_the_line)
            tv_success_des.textSize = 24f
            tv_success_des_two.text = getString(R.string.account_information)
        }

        initListener()
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        tv_go_next.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                if (type == 0) {
                    EventBus.getDefault().post(EventHelper.create(EventHelper.PUBLIC_CLOSE_ACTIVITY, ""))
                } else {
                    EventBus.getDefault()
                        .post(EventHelper.create(EventHelper.PUBLIC_CLOSE_ACTIVITY, "inviteCode"))
                }

                // Finishes after posting, so this screen closes together with the subscribers that
                // react to the event.
                finish()
            }
            R.id.tv_go_next -> {
                if (type == 0) {
                    EventBus.getDefault().post(EventHelper.create(EventHelper.PUBLIC_CLOSE_ACTIVITY, ""))
                } else {
                    EventBus.getDefault()
                        .post(EventHelper.create(EventHelper.PUBLIC_CLOSE_ACTIVITY, "inviteCode"))
                }

                finish()
            }
            else -> {
            }
        }
    }

    /**
     * The empty body means the system back key does nothing here; closing the screen is left to
     * iv_back and tv_go_next.
     */
    override fun onBackPressed() {

    }

    override fun getUnlockCircleTotalCountSuccess(value: GetUnlockCircleTotalCountResponse) {
        // Passes totalCount as the format argument of unlock_ranking; a count of 42, for example,
        // is substituted into the string's placeholder.
        tv_success_des_two.text = getString(R.string.unlock_ranking, value.totalCount)
    }
}
