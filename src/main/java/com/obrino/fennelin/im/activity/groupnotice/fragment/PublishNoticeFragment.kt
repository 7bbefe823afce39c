/*
 * Edits the group notice held in the activity-wide GroupNoticeViewModel and saves it through
 * GroupNoticePresenter. The typed text is kept in pendingNotice until the presenter reports back.
 * On success, it is written into the shared state with the current account and time. The host
 * activity then switches to the empty page or the detail page, depending on whether the notice is
 * now blank.
 */
package com.obrino.fennelin.im.activity.groupnotice.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.R
import com.obrino.fennelin.im.activity.groupnotice.GroupNoticeActivity
import com.obrino.fennelin.im.activity.groupnotice.GroupNoticeViewModel
import com.obrino.fennelin.im.activity.groupnotice.presenter.GroupNoticePresenter
import com.obrino.fennelin.im.activity.groupnotice.presenter.IGroupNoticeView

/**
 * Writes or edits the group notice. Managers may also send it to every member as a broadcast.
 * Once saved, the notice is shown in its detail page.
 */
class PublishNoticeFragment : Fragment(R.layout.fragment_publish_notice), IGroupNoticeView {

    private val viewModel by activityViewModels<GroupNoticeViewModel>()
    /**
     * The presenter holds this fragment as its view and reports through setGroupNoticeSuccess and
     * setGroupNoticeFailed.
     */
    private val presenter = GroupNoticePresenter(this)
    private var pendingNotice = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.et_notice_content)
        val broadcast = view.findViewById<CheckBox>(R.id.cb_notice_broadcast)
        view.findViewById<TextView>(R.id.tv_notice_cancel).setOnClickListener {
            // Goes back one fragment if the back stack has one; otherwise it closes the whole
            // notice screen.
            if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
            else activity?.finish()
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            // Fills only an empty input, so later state updates do not overwrite what the user has
            // typed.
            if (input.text.isEmpty()) input.setText(it.groupNotice)
            // The host must be a GroupNoticeActivity; only its managers see the broadcast box.
            broadcast.visibility =
                if ((requireActivity() as GroupNoticeActivity).ifMySelfGroupManager) View.VISIBLE else View.GONE
        }
        view.findViewById<Button>(R.id.btn_notice_publish).setOnClickListener {
            // Without state there is no session id, so nothing is sent.
            val param = viewModel.stateLiveData.value ?: return@setOnClickListener
            // Kept for the success callback, which receives no text of its own.
            pendingNotice = input.text.toString().trim()
            presenter.setGroupNotice(requireContext(), param.sessionId, pendingNotice, broadcast.isChecked)
        }
    }

    override fun setGroupNoticeSuccess() {
        val param = viewModel.stateLiveData.value ?: return
        viewModel.postNoticeData(
            param.copy(
                groupNotice = pendingNotice,
                groupOperator = NimUIKit.getAccount() ?: param.groupOperator,
                noticeUpdateTime = System.currentTimeMillis().toString()
            )
        )
        val host = requireActivity() as GroupNoticeActivity
        // Saving an empty notice counts as clearing it, so the empty page is shown.
        if (pendingNotice.isEmpty()) host.jumpToEmptyFragment() else host.jumpToNoticeDetail()
    }

    override fun setGroupNoticeFailed(error: String) {
        // Skipped when the fragment is no longer attached to a context.
        context?.let { Toast.makeText(it, error, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Gives the presenter the view's lifecycle rather than the fragment's.
     */
    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner
}
