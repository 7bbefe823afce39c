/*
 * Sets up a notice screen's title bar with back and edit buttons, and shows or hides the edit
 * button from the state in GroupNoticeViewModel. Taps on each button are throttled and tied to the
 * fragment's lifecycle. Each state update decides whether the edit button appears.
 */
package com.obrino.fennelin.im.activity.groupnotice.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jakewharton.rxbinding3.view.clicks
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.activity.groupnotice.GroupNoticeActivity
import com.obrino.fennelin.im.activity.groupnotice.GroupNoticeViewModel
import java.util.concurrent.TimeUnit

class NoticeEmptyFragment : Fragment(R.layout.fragment_empty_notice) {

    /**
     * activityViewModels shares the ViewModel with the host activity, so state posted there
     * reaches this observer.
     */
    private val viewModel by activityViewModels<GroupNoticeViewModel>()

    private var memberCanUpdate = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.str_notice)


        // throttleFirst keeps only the first tap in any 800 ms window. The cast assumes the host
        // is GroupNoticeActivity.
        requireView().findViewById<AppCompatImageView>(R.id.iv_right_image).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                (requireActivity() as GroupNoticeActivity).jumpToPublishNotice(true)
            }
        requireView().findViewById<ImageView>(R.id.iv_back).clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                activity?.finish()
            }

        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            // A null flag counts as false.
            memberCanUpdate = it.memberCanUpdateGroupNotice ?: false

            // The button is hidden only when members may not update and the user is not a manager.
            // A true flag shows it for everyone.
            if (memberCanUpdate == false && !viewModel.isGroupManager(it.sessionId)) {
                requireView().findViewById<AppCompatImageView>(R.id.iv_right_image)
                    .visibility = View.GONE
            } else {
                // Visibility is set again because an earlier update may have hidden the button.
                requireView().findViewById<AppCompatImageView>(R.id.iv_right_image)
                    .setImageResource(R.drawable.icon_edit_group_notice)
                requireView().findViewById<AppCompatImageView>(R.id.iv_right_image)
                    .visibility = View.VISIBLE
            }
        }
    }
}
