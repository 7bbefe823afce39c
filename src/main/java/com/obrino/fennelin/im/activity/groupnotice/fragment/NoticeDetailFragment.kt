/*
 * Shows one group notice in detail. The fragment shares GroupNoticeViewModel with its host
 * activity and observes its stateLiveData. On each emission it redraws the author name, avatar,
 * update time, role badge and linkified body. The edit icon is shown in onViewCreated, then kept
 * or hidden once a notice arrives. The host must be GroupNoticeActivity, because the fragment
 * casts requireActivity() to it for the edit jump and the manager check.
 */
package com.obrino.fennelin.im.activity.groupnotice.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding3.view.clicks
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nim.uikit.business.session.helper.UrlClickableSpan
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.group.GroupNoticeParam
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.activity.groupnotice.GroupNoticeActivity
import com.obrino.fennelin.im.activity.groupnotice.GroupNoticeViewModel
import com.obrino.fennelin.utils.handleUrl
import com.obrino.fennelin.utils.loadUserAvatar
import java.util.concurrent.TimeUnit

class NoticeDetailFragment : Fragment(R.layout.fragment_group_notice_detail){
    /**
     * Set from each notice in updateUI before updateGroupManagerNotice reads it, and false until
     * the first notice arrives.
     */
    private var memberCanUpdate = false
    /**
     * Scoped to the activity, so this fragment reads the same notice state the host and its other
     * fragments use.
     */
    private val viewModel: GroupNoticeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.iv_right_image).setImageResource(R.drawable.icon_edit_group_notice)
        // Shown by default here; updateGroupManagerNotice later decides whether it stays visible.
        requireView().findViewById<AppCompatImageView>(R.id.iv_right_image).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.str_notice)

        binds()
    }

    private fun binds() {
        // back btn
        requireView().findViewById<ImageView>(R.id.iv_back).clicks().throttleFirst(800, TimeUnit.MILLISECONDS).`as`(bindToLifecycle(this)).subscribe {
            activity?.finish()
        }

        // Opens the publish screen through the host activity, passing true.
        requireView().findViewById<AppCompatImageView>(R.id.iv_right_image).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                (requireActivity() as GroupNoticeActivity).jumpToPublishNotice(true)
            }

        // Tied to viewLifecycleOwner so no update arrives after the view is destroyed, because
        // updateUI calls requireView on every emission.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            updateUI(it)
        })
    }

    private fun updateUI(notice: GroupNoticeParam) {
        // A null flag counts as false, so members cannot edit unless the notice says so.
        memberCanUpdate = notice.memberCanUpdateGroupNotice ?: false
        handleContent(notice.groupNotice)

        val displayName = TeamHelper.getDisplayNameWithoutMe(
            notice.sessionId, notice.groupOperator
        )
        requireView().findViewById<AppCompatTextView>(R.id.tv_name).text = displayName ?: ""

        // A cached user profile loads the avatar straight from its URL; without one, the UIKit
        // helper resolves the avatar from the account id alone.
        val userInfo = NimUserInfoCache.getInstance().getUserInfo(notice.groupOperator)
        if (userInfo != null) {
            requireContext().loadUserAvatar(
                requireView().findViewById<HeadImageView>(R.id.iv_avatar), userInfo.avatar
            )
        } else {
            UserInfoHelper.displayNameAndAvatar(
                requireView().findViewById<HeadImageView>(R.id.iv_avatar),
                null, notice.groupOperator
            )
        }

        // noticeUpdateTime holds epoch milliseconds as text. An empty value leaves tv_time as it
        // was, and any non-empty value must be all digits for toLong to parse.
        if (notice.noticeUpdateTime.isNotEmpty()){
            val time = TimeUtil.getDateFormatter("MMM d, yyyy, h:mm aa").format(notice.noticeUpdateTime.toLong())
            requireView().findViewById<AppCompatTextView>(R.id.tv_time).text = time ?: ""
        }

        updateGroupManagerNotice(notice)
    }

    private fun updateGroupManagerNotice(notice: GroupNoticeParam) {
        // Null when the operator is not found as a team member, which falls through to the purple
        // badge below.
        val type = NimUIKit.getTeamProvider().getTeamMember(
            notice.sessionId, notice.groupOperator
        )?.type

        when (type) {
            TeamMemberType.Manager -> {
                requireView().findViewById<View>(R.id.iv_tag).background = ContextCompat.getDrawable(
                    Utils.getApp(), R.drawable.blue_solid_white_stroke_circle
                )
            }
            TeamMemberType.Owner -> {
                requireView().findViewById<View>(R.id.iv_tag).background =
                    ContextCompat.getDrawable(
                        Utils.getApp(), R.drawable.orange_solid_white_stroke_circle
                    )
            }
            else -> {
                requireView().findViewById<View>(R.id.iv_tag).background = ContextCompat.getDrawable(
                    Utils.getApp(), R.drawable.purple_solid_white_stroke_circle
                )
            }
        }

        // The edit icon stays only when the current user manages the group or the notice lets
        // members edit.
        requireView().findViewById<AppCompatImageView>(R.id.iv_right_image).visibility =  if ((requireActivity() as GroupNoticeActivity).ifMySelfGroupManager || memberCanUpdate) View.VISIBLE else View.GONE
    }

    private fun handleContent(notice: String) {

        // Element 0 of MoonUtil's result is the notice text as a SpannableString, and the link
        // spans below are added to it.
        var string =
            MoonUtil.identifyFaceExpression(Utils.getApp(), notice, 0, 0.15f)[0] as SpannableString

        val content = notice
        val pattern = Patterns.WEB_URL

        // Matching runs on the raw notice, but its offsets are applied to the spannable. They only
        // line up while both hold the same characters at the same positions.
        val matcher = pattern.matcher(content)

        // color, underline and make clickable every web URL in the notice
        while (matcher.find()) {

            val start = matcher.start()
            val end = matcher.end()
            val colorUrl = ContextCompat.getColor(Utils.getApp(),R.color.colorPrimary)
            string.setSpan(ForegroundColorSpan(colorUrl),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val url = matcher.group()
            // A tap passes the matched URL text to handleUrl with the fragment's context.
            val urlSpan = UrlClickableSpan(url,colorUrl){
                it?.handleUrl(requireContext())
            }

            string.setSpan(urlSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(UnderlineSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_content).run {
            this.text = string
            // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
            movementMethod = LinkMovementMethod.getInstance()
        }



    }
}
