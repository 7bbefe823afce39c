/*
 * Shows the room's share link and lets the user copy it or send it by SMS, WhatsApp or the system
 * chooser. initView takes the link from the hosting RoomActivity. When that link is null or empty,
 * it fetches one over gRPC through RoomShareLinkObserver and stores it in the link field. Every
 * share action reads that field and does nothing while it is null. Copy, WhatsApp and chooser taps
 * report a room_share_app event, while SMS and WhatsApp taps also save a tracking report.
 */
package com.obrino.fennelin.room.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.common.util.CheckPackageState
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.copyToClipboard
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.toast

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import fennelin.api.room.v1.GetMyShareLinkRequest
import fennelin.api.room.v1.GetMyShareLinkResponse
import fennelin.api.room.v1.RoomServiceGrpc
import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report

import org.json.JSONObject

class RoomShareFragment : BaseFragment() {
    /**
     * Holds the link every share action sends. It is set from the activity or from the fetched
     * response and checked for null by each handler.
     */
    private var link: String? = null
    override fun initView() {
        Log.e(TAG, "initView: ", )
        requireView().findViewById<TextView>(R.id.tv_title).text = "Share this lounge"
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            (activity as RoomActivity).closeFragment()
        }
        // Sizes the share_extra view to 1 pixel wide and as tall as the status bar.
        requireView().findViewById<View>(R.id.share_extra).layoutParams =
            LinearLayout.LayoutParams(
                1,
                ReliableSizeUtil.statusBarHeight
            )
        // Requires the host activity to be RoomActivity; this cast, like the others in this class,
        // throws otherwise.
        link = (activity as RoomActivity).link
        if (!link.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.link_tv).text = link
        } else {

            // Each fetch opens its own SSL channel, which RoomShareLinkObserver shuts down when
            // the call errors or completes.
            Observable.create<GetMyShareLinkResponse> {
                val channel = ChannelUtil.getSSLChannel()
                val stub = GRPCUtils.withCallOptions(RoomServiceGrpc.newStub(channel))
                stub.getMyShareLink(
                    GetMyShareLinkRequest.newBuilder().setRoomId((activity as RoomActivity).roomId)
                        .build(),
                    RoomShareLinkObserver(it, channel)
                )
            }.compose(RxHelper.singleModeThread<GetMyShareLinkResponse>())
                .`as`(bindToLifecycle(this))
                .subscribe(Consumer {
                    // Storing the result is what enables the share handlers, because they read
                    // link rather than the text view.
                    link = it.link
                    requireView().findViewById<TextView>(R.id.link_tv).text = it.link
                })
        }
        requireView().findViewById<TextView>(R.id.copy_tv).setOnClickListener {
            link?.let {
                // The event is reported before the copy, and only when link is not null.
                uploadShareEvent("copy")
                copyToClipboard(it)
                toast("Copied", "hint")
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.ll_message).setOnClickListener {
            link?.let {  //分享到短信
                setTrackInfo("share_message_click", "sessionlist")
                // An smsto: URI with no recipient opens an SMS composer without a preset number.
                // The body is the share_room_new text, a newline, then the link.
                val uri =
                    Uri.parse("smsto:")
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                intent.putExtra(
                    "sms_body",
                    mContext!!.getString(R.string.share_room_new) + "\n" + it
                )
                mContext!!.startActivity(intent)
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.ll_whatsapp).setOnClickListener {
            link?.let {
                // If CheckPackageState reports WhatsApp missing, return@let leaves the rest of the
                // handler, so no event is sent and no intent starts.
                if (!CheckPackageState.isAvilible(mContext!!, "com.whatsapp")) {
                    return@let
                }
                uploadShareEvent("what's app")
                setTrackInfo("share_whatsapp_click", "sessionlist")
                val wIntent = Intent()
                wIntent.action = Intent.ACTION_SEND
                wIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    mContext!!.getString(R.string.share_room_new) + "\n" + it
                )
                wIntent.type = "text/plain"
                wIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // setPackage limits the send to the WhatsApp package, so no app picker appears.
                wIntent.setPackage("com.whatsapp")
                mContext!!.startActivity(wIntent)
            }

        }
        requireView().findViewById<LinearLayout>(R.id.ll_share_more).setOnClickListener {  //分享到更多的软件进行分享
            if (link!=null) {
                uploadShareEvent("others app")
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                // The link goes only into the text, while the subject holds just the
                // share_room_new string. For example, link "L" gives text "<share_room_new>\nL".
                val text = mContext!!.getString(R.string.share_room_new) + "\n" + link
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    mContext!!.getString(R.string.share_room_new)
                )

                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    text
                )
                // createChooser shows the app picker on every tap instead of sending to a default
                // app.
                mContext!!.startActivity(
                    Intent.createChooser(
                        intent,
                        "Share link!"
                    )
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_share
    }

    /**
     * Builds an instant event stamped with the current time and a "source" meta entry, wraps it in
     * a Report and saves it through TrackHelper.saveLoginList. Both callers here pass
     * "sessionlist" as the value.
     */
    private fun setTrackInfo(eventName: String, value: String) {
        val instantEvent =
            InstantEvent.newBuilder().setEventName(eventName).setEventTime(System.currentTimeMillis())
                .putMeta("source", value).build()
        val report = Report.newBuilder().setInstantEvent(instantEvent).build()

        TrackHelper.saveLoginList(report)
    }

    /**
     * Uploads a room_share_app event whose JSON holds the host room id and share_from. The
     * handlers pass "copy", "what's app" or "others app" as share_from.
     */
    private fun uploadShareEvent(type: String) {
        val json = JSONObject().apply {
            put("room_id", (activity as RoomActivity).roomId)
            put("share_from", type)
        }
        MixTrack.getInstance().eventUpload(
            "room_share_app",
            json
        )
    }
}
