/*
 * Shows a full-screen, dimmed preview of an image before it is sent, and reports the user's choice
 * as a stream of events. The factory puts the image data into the arguments and shows the dialog.
 * onViewCreated reads the arguments, loads the picture and wires the buttons. Each button pushes
 * its event into a shared subject and then dismisses the dialog.
 */
package com.netease.nim.uikit.business.session.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.fragment.SendImagePreviewDialogEvent.CancelEvent
import com.netease.nim.uikit.business.session.fragment.SendImagePreviewDialogEvent.SendEvent
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlinx.android.synthetic.main.dialog_share_image_to.*
import fennelin.api.file.v1.GetDownloadURLRequest

class SendImagePreviewDialog : BaseDialogFragment() {
    private lateinit var mImageId: String
    private var mImageLocalId: String? = null
    private var mImageHeight: Int = 0
    private var isSnap: Boolean = false
    /**
     * A PublishSubject does not replay events, so a subscriber only sees clicks that happen after
     * it subscribes.
     */
    private val mEventsSubject: PublishSubject<SendImagePreviewDialogEvent> = PublishSubject.create()

    override fun getLayoutId(): Int {
        return R.layout.dialog_share_image_to
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        setHorizontalFull(true)
        setVerticalFull(true)
        // A tap outside the dialog does not close it, so closing it that way cannot skip the
        // event.
        setCanCancelOutside(false)
        setDimAmount(0.7f)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            mImageId = bundle.getString("app_data").orEmpty()
            mImageLocalId = bundle.getString(KEY_LOCAL_ID)
            mImageHeight = bundle.getInt(KEY_HEIGHT)
            isSnap = bundle.getBoolean(KEY_SNAP_MODE)
        }
        // A local file is shown directly; otherwise the image is loaded remotely by its id
        if (mImageLocalId != null) {
            // The field is a mutable var, so it is not smart-cast after the null check, and
            // requireNotNull is needed to get a non-null path.
            val fileUri = mImageLocalId.let { path ->
                Uri.fromFile(File(requireNotNull(path)))
            }
            ImageLoaderHelper.loadImage(
                requireContext(),
                iv_photo,
                fileUri
            )
        } else {
            ImageLoaderHelper.loadImage(
                this,
                iv_photo,
                mImageId,
                GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED,
            )
        }
        // Buttons are bound only after the arguments are read, because the send event uses
        // mImageId and the button background depends on isSnap.
        binds()
    }

    @SuppressLint("CheckResult")
    private fun binds() {
        if (isSnap) {
            tv_send.setBackgroundResource(R.drawable.snap_select_image_bg)
        } else {
            tv_send.setBackgroundResource(R.drawable.blue_radius_12_bg)
        }
        tv_send.clicks()
            .map {
                SendEvent(mImageId)
            }
            .`as`(bindToLifecycle())
            .subscribe {
                // The event is emitted before dismiss, so subscribers receive it while the dialog
                // still exists.
                mEventsSubject.onNext(it)
                dismiss()
            }
        tv_cancel.clicks()
            .map {
                CancelEvent
            }
            .`as`(bindToLifecycle())
            .subscribe {
                mEventsSubject.onNext(it)
                dismiss()
            }

    }

    fun subscribeItemEvent(): Observable<SendImagePreviewDialogEvent> {
        // hide() returns a plain Observable, so callers cannot push events into the subject.
        return mEventsSubject.hide()
    }


    companion object {
        private const val KEY_HEIGHT = "key_height"

        private const val KEY_LOCAL_ID = "key_image_local_id"


        private const val KEY_SNAP_MODE = "key_snap_mode"

        fun instanceAndShow(
            imageId: String,
            imageLocalId: String?,
            isSnap: Boolean,
            activity: FragmentActivity,
            height: Int
        ): Observable<SendImagePreviewDialogEvent> {
            with(SendImagePreviewDialog()) {
                arguments = Bundle().apply {
                    putString("app_data", imageId)
                    putInt(KEY_HEIGHT, height)
                    putBoolean(KEY_SNAP_MODE, isSnap)
                    // The local-path key is written only when a path is given; without it, the
                    // dialog loads the image from its remote id.
                    imageLocalId?.let { putString(KEY_LOCAL_ID, imageLocalId) }
                }
                show(activity.supportFragmentManager, "SendImagePreviewDialog")
                // The stream is returned right after show is requested, so callers subscribe
                // before any button can be clicked.
                return this.subscribeItemEvent()
            }
        }
    }

}
