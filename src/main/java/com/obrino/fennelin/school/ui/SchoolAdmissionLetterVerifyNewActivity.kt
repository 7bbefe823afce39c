/*
 * Lets the user submit a photo of an admission letter as proof of belonging to a chosen school.
 * The school arrives in the intent as serialized protobuf bytes and initData parses it to fill the
 * header. The chosen image path is kept in imagePath, and it switches between the add-picture
 * placeholder and the preview and controls whether submit is enabled. Submitting first uploads the
 * image, then sends the returned file id with the school id over a gRPC call wrapped in an
 * Observable. On success it logs a tracking event chosen by from, posts an EventBus message and
 * opens the success screen.
 */
package com.obrino.fennelin.school.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.google.protobuf.ByteString
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.loadImageFromPath
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.PhotoUtils
import com.teltatro.imagepreview.DefaultThumbInfo

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.campus.v1.AdmissionLetterVerificationRequest
import fennelin.api.campus.v1.AdmissionLetterVerificationResponse
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.School
import fennelin.api.file.v1.GetDownloadURLRequest

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SchoolAdmissionLetterVerifyNewActivity : BaseActivity(), View.OnClickListener {


    /**
     * Entry source supplied by the caller; it defaults to 0 when the extra is absent, picks the
     * tracking value after submit, and is forwarded to the success screen.
     */
    private var from = 0
    /**
     * Null until initData parses it; requestSubmit dereferences it with !!, so submitting relies
     * on initData having run first.
     */
    private var school: School? = null
    /**
     * An empty string means no picture is chosen; it is set from onActivityResult and cleared by
     * the delete button.
     */
    private var imagePath = ""

    companion object {
        /**
         * The School is sent as its protobuf ByteString through putSerializable, so the receiving
         * initData must rebuild it with School.parseFrom.
         */
        fun startActivity(context: BaseActivity, school: School,from: Int) {
            val intent = Intent(context, SchoolAdmissionLetterVerifyNewActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("school", school.toByteString())
            bundle.putInt("from", from)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_school_admission_letter_verify_new
    }

    override fun initData() {
        // Requires the extra written by startActivity; if it is missing, the cast to a non-null
        // ByteString fails.
        school = School.parseFrom(intent.getSerializableExtra("school") as ByteString)
        from = intent.getIntExtra("from",0)
        if (school != null) {
            // The first character of the name, uppercased, becomes the letter badge; an empty name
            // has no index 0 and would throw here.
            findViewById<TextView>(R.id.tvFirstLetter).text = school!!.name[0].uppercaseChar().toString()
            findViewById<TextView>(R.id.tvCollegeName).text = school!!.name

            // The country label appears only for a non-empty country; otherwise GONE collapses its
            // space.
            if (!TextUtils.isEmpty(school!!.country)) {
                findViewById<TextView>(R.id.tvCountry).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvCountry).text = school!!.country
            } else {
                findViewById<TextView>(R.id.tvCountry).visibility = View.GONE
            }

        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.darkMode(this, true)

        // Starting state: no preview and submit disabled until onActivityResult supplies a
        // non-empty path.
        findViewById<RelativeLayout>(R.id.rlPicture).visibility = View.GONE
        findViewById<TextView>(R.id.tvSubmit).isEnabled = false

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlSelectedSchool).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flAddPicture).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
        findViewById<RCImageView>(R.id.rcivPicture).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvSubmit -> {
                uploadImage()
            }

            R.id.flAddPicture -> {
                PhotoUtils.openCameraOrAlbum(this, false)
            }

            // Resets to the starting state so that submit cannot send a removed picture.
            R.id.ivDelete -> {
                imagePath = ""
                findViewById<FrameLayout>(R.id.flAddPicture).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rlPicture).visibility = View.GONE
                findViewById<TextView>(R.id.tvSubmit).isEnabled = false
            }

            // The thumbnail's on-screen bounds go to the previewer along with the local path as a
            // single-item list.
            R.id.rcivPicture -> {
                val rect = Rect()
                findViewById<RCImageView>(R.id.rcivPicture).getGlobalVisibleRect(rect)
                val imageList = ArrayList<DefaultThumbInfo>()
                imageList.add(DefaultThumbInfo(imagePath, rect, "", true))
                PhotoUtils.preview(this, imageList,GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        imagePath = (PhotoUtils.getPathOnActivityResult(requestCode, resultCode, data))
        // The view switches to the preview and enables submit only when a non-empty path came back
        // from the picker.
        if (!TextUtils.isEmpty(imagePath)) {
            findViewById<RCImageView>(R.id.rcivPicture).loadImageFromPath(imagePath, true)
            findViewById<RelativeLayout>(R.id.rlPicture).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.flAddPicture).visibility = View.GONE
            findViewById<TextView>(R.id.tvSubmit).isEnabled = true
        }
    }

    /**
     * First of two steps: upload the file, then requestSubmit with the id it returns; the loading
     * view stays up across both steps.
     */
    private fun uploadImage() {
        loadingView.show()
        // Disabled while the request is in flight so repeated taps cannot start duplicate uploads;
        // both failure paths turn it back on.
        findViewById<TextView>(R.id.tvSubmit).isEnabled = false
        ImageUtils.getSize(imagePath)
        // The emitted String is used as the file id in the verification request; bindToLifecycle
        // ties the subscription to this activity's lifecycle.
        ApiNetManager.uploadUserImage(imagePath).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle<String>()).subscribe({
                requestSubmit(it)
            }) {
                loadingView.dismiss()
                findViewById<TextView>(R.id.tvSubmit).isEnabled = true
                ToastUtils.showError(it.message)
            }
    }

    private fun requestSubmit(imageId: String) {
        Observable.create<AdmissionLetterVerificationResponse> {
            // A new channel is opened for each call and shut down in onError or onCompleted,
            // whichever the stream reaches.
            val channel = ChannelUtil.getSSLChannel()
            val stub = GRPCUtils.withCallOptions(CampusServiceGrpc.newStub(channel))
            stub.admissionLetterVerification(
                AdmissionLetterVerificationRequest.newBuilder().setSchoolId(
                    school!!.id
                ).setFileId(imageId).build(),
                object : StreamObserver<AdmissionLetterVerificationResponse> {
                    // Null responses are dropped; non-null ones reach the subscriber's success
                    // handler.
                    override fun onNext(value: AdmissionLetterVerificationResponse?) {
                        if (value != null) {
                            it.onNext(value)
                        }
                    }

                    // The error goes to the Rx error handler, which dismisses loading, re-enables
                    // submit and shows the message.
                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            it.onError(t)
                        }
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                    override fun onCompleted() {
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                })

        }.compose(RxHelper.singleModeThread()).`as`(bindToLifecycle<AdmissionLetterVerificationResponse>())
            .subscribe({
                loadingView.dismiss()
                val json = JSONObject()
                // Maps from to the tracking value: 0 gives from_register_letter, 1 gives
                // from_campusmanage_letter, and any other value, for example 2, gives
                // from_circle_letter.
                if (from == 0) {
                    json.put("school_verify_source","from_register_letter")
                } else if (from == 1) {
                    json.put("school_verify_source","from_campusmanage_letter")
                } else {
                    json.put("school_verify_source","from_circle_letter")
                }

                MixTrack.getInstance().eventUpload("school_verify_source",json)
                EventBus.getDefault().post(EventHelper.create(513))
                // from is passed on so the success screen can choose where to go when its button
                // is pressed.
                SchoolAdmissionLetterVerifySuccessActivity.startActivity(this,from)
            },
                {
                    loadingView.dismiss()
                    findViewById<TextView>(R.id.tvSubmit).isEnabled = true
                    ToastUtils.showError(it.message)
                })
    }
}
