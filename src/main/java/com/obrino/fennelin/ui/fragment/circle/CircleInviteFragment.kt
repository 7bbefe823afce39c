/*
 * Shows the user's three invite codes, a countdown to their next refresh, the people the user has
 * invited and a total joined count. Each of the three parts is requested from the presenter
 * separately and comes back through its own success callback, which fills only its views and ends
 * the pull-to-refresh animation. Loads start from initView, a pull, refreshData and the first
 * visible hint. The invited-people list is shared with the adapter and refilled in place. The
 * countdown image changes only after a host has passed it in through setInviteView.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Intent
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.CircleInviteContract
import com.obrino.fennelin.mvp.presenter.CircleInvitePresenter
import com.obrino.fennelin.utils.copyToClipboard
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.CollegeCircleRefreshHeader
import kotlinx.android.synthetic.main.fragment_circle_invite.*
import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.GetMyInviteCodesResponse
import fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse
import fennelin.api.circle.v1.GetUsersInvitedByMeResponse

class CircleInviteFragment : BaseMvpFragment<CircleInviteContract.View, CircleInvitePresenter>(), CircleInviteContract.View, View.OnClickListener {

    /**
     * Built when the fragment is constructed, with this fragment as the view that receives
     * results.
     */
    override var mPresenter: CircleInvitePresenter = CircleInvitePresenter(this)
    private var mAdapter: InvitePeopleAdapter? = null
    /**
     * The same instance is handed to the adapter in initView, so it is cleared and refilled rather
     * than reassigned.
     */
    private var peopleList = ArrayList<AccountInfo>()
    /**
     * Stays null until setInviteView is called, and until then the countdown image updates are
     * skipped by the safe calls.
     */
    private var ivInvite: ImageView? = null
    /**
     * Set once the visibility-triggered load has run, so later visible hints do not fetch again.
     */
    private var isFirst = false
    /**
     * Milliseconds in a day, an hour and a minute, compared against the Long time left until the
     * codes refresh.
     */
    private val DATE_DAY = 86400000
    private val DATE_HOUR = 3600000
    private val DATE_MINUTE = 60000

    override fun getLayoutId(): Int = R.layout.fragment_circle_invite

    override fun initView() {
        rv_invite_people.layoutManager = MyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mAdapter = InvitePeopleAdapter(requireContext(), peopleList)
        rv_invite_people.adapter = mAdapter

        mPresenter.getMyInviteCodes(requireContext())
        mPresenter.getUsersInvitedByMe(requireContext())
        mPresenter.getUnlockCircleTotalCount(requireContext())

        initListener()
    }

    private fun initListener() {
        rl_invite_code_one.setOnClickListener(this)
        rl_invite_code_two.setOnClickListener(this)
        rl_invite_code_three.setOnClickListener(this)

        // Only the profile argument is read; its circleUserId is passed to the detail screen.
        mAdapter?.setOnItemInvitePeopleClick { view, circleUserProfile, i, url ->
            val intent = Intent(requireContext(), CirclePersionDetailActivity::class.java)
            intent.putExtra("user_circle_id", circleUserProfile.circleUserId)
            startActivity(intent)
        }

        // Load-more is off, and a pull re-requests all three parts.
        srl_invite.setEnableLoadMore(false)
        srl_invite.setRefreshHeader(CollegeCircleRefreshHeader(requireContext()))
        srl_invite.setOnRefreshListener {
            mPresenter.getMyInviteCodes(requireContext())
            mPresenter.getUsersInvitedByMe(requireContext())
            mPresenter.getUnlockCircleTotalCount(requireContext())
        }
    }

    /**
     * Public entry point for a host to reload all three parts.
     */
    fun refreshData() {
        mPresenter.getMyInviteCodes(requireContext())
        mPresenter.getUsersInvitedByMe(requireContext())
        mPresenter.getUnlockCircleTotalCount(requireContext())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isAdded is checked because requireContext throws while the fragment is not attached;
        // this path does not request the unlock count.
        if (isVisibleToUser && !isFirst && isAdded) {
            mPresenter.getMyInviteCodes(requireContext())
            mPresenter.getUsersInvitedByMe(requireContext())
            isFirst = true
        }
    }


    /**
     * 获取我的邀请码成功
     */
    override fun getMyInviteCodesSuccess(value: GetMyInviteCodesResponse) {
        // Each success callback ends the refresh, so the spinner stops when the first of the three
        // responses arrives.
        srl_invite.finishRefresh(true)
        // Expects at least three codes; get on a shorter list throws.
        tv_invite_code_one.text = value.codesOrBuilderList?.get(0)?.code?.toUpperCase()

        // Status number 1 is handled as not yet redeemed: the label is hidden and the code is
        // drawn in the normal colour.
        if (value.codesOrBuilderList?.get(0)?.status?.number == 1) {
            tv_redeemed_one.visibility = View.GONE
            tv_invite_code_one.setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_color_bg))
            // Both branches set the strike-through flag explicitly because the same views are
            // reused across refreshes and must not keep the previous state.
            tv_invite_code_one.paint.flags = tv_invite_code_one.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            tv_redeemed_one.visibility = View.VISIBLE
            tv_invite_code_one.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_d2d2d2))
            tv_invite_code_one.paint.flags = tv_invite_code_one.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        tv_invite_code_two.text = value.codesOrBuilderList?.get(1)?.code?.toUpperCase()

        if (value.codesOrBuilderList?.get(1)?.status?.number == 1) {
            tv_redeemed_two.visibility = View.GONE
            tv_invite_code_two.setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_color_bg))
            tv_invite_code_two.paint.flags = tv_invite_code_two.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            tv_redeemed_two.visibility = View.VISIBLE
            tv_invite_code_two.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_d2d2d2))
            tv_invite_code_two.paint.flags = tv_invite_code_two.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        tv_invite_code_three.text = value.codesOrBuilderList?.get(2)?.code?.toUpperCase()

        if (value.codesOrBuilderList?.get(2)?.status?.number == 1) {
            tv_redeemed_three.visibility = View.GONE
            tv_invite_code_three.setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_color_bg))
            tv_invite_code_three.paint.flags = tv_invite_code_three.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            tv_redeemed_three.visibility = View.VISIBLE
            tv_invite_code_three.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_d2d2d2))
            tv_invite_code_three.paint.flags = tv_invite_code_three.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Milliseconds left until the codes refresh; zero or less means the refresh time has
        // passed.
        val time = value.nextRefreshTime - System.currentTimeMillis()

        dealTime(time)

        // The countdown ring fills by one seventh for each day that has passed
        if (time > DATE_DAY * 6) {
            // For example, 2.5 days left (216,000,000 ms) matches the branch for more than two
            // days, giving (5/7*100).toInt() = 71.
            cp_progess.progress = (1.0 / 7.0 * 100).toInt()
            ivInvite?.setImageResource(R.drawable.icon_countdown1)
        } else if (time > DATE_DAY * 5) {
            cp_progess.progress = (2.0 / 7.0 * 100).toInt()
            ivInvite?.setImageResource(R.drawable.icon_countdown2)
        } else if (time > DATE_DAY * 4) {
            cp_progess.progress = (3.0 / 7.0 * 100).toInt()
            ivInvite?.setImageResource(R.drawable.icon_countdown3)
        } else if (time > DATE_DAY * 3) {
            cp_progess.progress = (4.0 / 7.0 * 100).toInt()
            ivInvite?.setImageResource(R.drawable.icon_countdown4)
        } else if (time > DATE_DAY * 2) {
            cp_progess.progress = (5.0 / 7.0 * 100).toInt()
            ivInvite?.setImageResource(R.drawable.icon_countdown5)
        } else if (time > DATE_DAY) {
            cp_progess.progress = (6.0 / 7.0 * 100).toInt()
            ivInvite?.setImageResource(R.drawable.icon_countdown6)
        } else if (time > 0) {
            // With under a day left the ring is already full, yet the image stays at the sixth
            // step until the time runs out.
            cp_progess.progress = 100
            ivInvite?.setImageResource(R.drawable.icon_countdown6)
        } else {
            cp_progess.progress = 100
            ivInvite?.setImageResource(R.drawable.icon_countdown7)
        }
    }

    override fun getUsersInvitedByMeSuccess(value: GetUsersInvitedByMeResponse) {
        srl_invite.finishRefresh(true)
        peopleList.clear()
        // Replaces the whole list with the response, so the rows the user sees always match the
        // last response.
        peopleList.addAll(value.usersList)
        mAdapter?.notifyDataSetChanged()

        // With nobody invited, the list and its heading are both hidden.
        if (peopleList.size == 0) {
            rv_invite_people.visibility = View.GONE
            tv_my_invite.visibility = View.GONE
        } else {
            rv_invite_people.visibility = View.VISIBLE
            tv_my_invite.visibility = View.VISIBLE
        }
    }

    override fun getUnlockCircleTotalCountSuccess(value: GetUnlockCircleTotalCountResponse) {
        srl_invite.finishRefresh(true)
        val spannableString = SpannableString(getString(R.string.join_count, value.totalCount))
        // Styles the leading characters, as many as the count has digits, so a count of 125 styles
        // characters 0 to 3.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange_ed3333)), 0, value.totalCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(SizeUtils.dp2px(18f)), 0, value.totalCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(TypefaceSpan("bold"), 0, value.totalCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_join_count.text = spannableString
    }


    /**
     * Picks the largest unit the time strictly exceeds and truncates: 216,000,000 ms shows "2
     * days".
     */
    fun dealTime(time: Long) {
        val timeValue: Long

        // Because the comparisons are strict, exactly 86,400,000 ms shows "24 hours" rather than
        // "1 days".
        if (time > DATE_DAY) {
            timeValue = time / DATE_DAY
            tv_date_des.text = "days"
        } else if (time > DATE_HOUR) {
            timeValue = time / DATE_HOUR
            tv_date_des.text = "hours"
        } else {
            // Under an hour shows whole minutes, so 59 seconds shows 0, and a time already past
            // shows zero or a negative number.
            timeValue = time / DATE_MINUTE
            tv_date_des.text = "minutes"
        }

        tv_time.text = timeValue.toString()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_invite_code_one -> {
                val code = tv_invite_code_one.text.toString()
                // Copies only when the redeemed label is hidden and the text is not empty; the
                // copied text is the upper-cased code as displayed.
                if (tv_redeemed_one.visibility != View.VISIBLE) {
                    if (code.isNotEmpty()) {
                        copyToClipboard(code)
                        toast(Utils.getApp().getString(R.string.str_copy_success), "success")
                    }
                }
            }
            R.id.rl_invite_code_two -> {
                val code = tv_invite_code_two.text.toString()
                if (tv_redeemed_two.visibility != View.VISIBLE) {
                    if (code.isNotEmpty()) {
                        copyToClipboard(code)
                        toast(Utils.getApp().getString(R.string.str_copy_success), "success")
                    }
                }
            }
            R.id.rl_invite_code_three -> {
                val code = tv_invite_code_three.text.toString()
                if (tv_redeemed_three.visibility != View.VISIBLE) {
                    if (code.isNotEmpty()) {
                        copyToClipboard(code)
                        toast(Utils.getApp().getString(R.string.str_copy_success), "success")
                    }
                }
            }
        }
    }

    override fun showError(error: String?) {
        // Stops the refresh animation so a failed pull does not leave the header spinning.
        srl_invite.finishRefresh(true)
    }

    /**
     * Does nothing, so the views keep what the last successful load set.
     */
    override fun getMyInviteCodesError(errorBean: ErrorBean) {
    }

    override fun getUsersInvitedByMeError(errorBean: ErrorBean) {
    }

    /**
     * Stores the host's image, which getMyInviteCodesSuccess then switches between the countdown
     * drawables.
     */
    fun setInviteView(ivView: ImageView) {
        this.ivInvite = ivView
    }
}
