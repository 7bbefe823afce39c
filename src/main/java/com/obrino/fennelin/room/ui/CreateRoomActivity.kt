/*
 * Lets the user name a lounge, creates it as a public room through a gRPC call, and then enters
 * it. Pressing the create button reads the trimmed input and shows a loading popup. It then runs
 * the gRPC request wrapped in an Rx Observable and bound to the activity lifecycle. On success the
 * popup is hidden, EnterRoomCheck decides whether RoomActivity opens, and a "room_created" event
 * is uploaded. On failure only the popup is hidden. The needDismiss flag, shared by
 * switchPopupShown and onResume, lets a dismissal that found no visible popup be retried when the
 * screen resumes.
 */
package com.obrino.fennelin.room.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.room.EnterRoomCheck
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.floating.RomUtils
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.CreateRoomRequest
import fennelin.api.room.v1.CreateRoomResponse
import fennelin.api.room.v1.RoomServiceGrpc
import fennelin.api.room.v1.RoomType
import org.json.JSONObject

class CreateRoomActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_create_room
    }

    /**
     * Built lazily on first use. Touching outside cannot close it, but the back button can.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    /**
     * Set to true on every dismiss request. It is cleared only when the delayed task actually
     * finds the popup shown and dismisses it.
     */
    private var needDismiss = false

    fun switchPopupShown(show: Boolean) {
        if (show) {
            loadingPopup.show()
        } else {
            needDismiss = true
            // The dismissal waits 100 ms. If the popup is not shown by then, needDismiss stays
            // true and the next onResume posts the dismissal again.
            loadingPopup.postDelayed({
                if (loadingPopup.isShown) {
                    loadingPopup.dismiss()
                    needDismiss = false
                }
            }, 100)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needDismiss) {
            switchPopupShown(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        findViewById<FrameLayout>(R.id.back_btn).setOnClickListener { finish() }
        findViewById<TextView>(R.id.create_btn)
            .setOnClickListener { }
        findViewById<TextView>(R.id.create_btn)
            .setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && !ClickUtils.isFastDoubleClick()) {
                    // create room here
                    val name = findViewById<EditText>(R.id.input_et).getText()
                        .trim().toString()
                    createRoom(name)
                }
                // Returning true consumes every touch event, so the empty click listener above
                // never runs; only the press event, limited by isFastDoubleClick, calls createRoom.
                return@setOnTouchListener true
            }
        findViewById<EditText>(R.id.input_et).addTextChangedListener(watcher)
        findViewById<TextView>(R.id.tvTipFirst).text =
            Html.fromHtml("Your lounge will be public. <strong><font color='#1C1C1E'>Everyone can enter! </font></strong>School lounge and private lounge are coming soon.")
        findViewById<TextView>(R.id.tvTipSecond).text =
            Html.fromHtml("Audience can <strong><font color='#1C1C1E'>only listen to the conversation</font></strong>. In order to speak, they need to become <strong><font color='#1C1C1E'>speakers</font></strong>.")
        findViewById<TextView>(R.id.tvTipThird).text =
            Html.fromHtml("We allow a maximum of <strong><font color='#1C1C1E'>100k people in the lounge </font></strong>at the same time.")
    }

    override fun onDestroy() {
        // The watcher was already created in initView, so reading it here does not build a new
        // instance.
        findViewById<EditText>(R.id.input_et).removeTextChangedListener(watcher)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The floating-window settings screen that EnterRoomCheck opens reports here.
        RomUtils.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun createRoom(name: String) {
        switchPopupShown(true)
        // Wraps the asynchronous stub call. Each non-null response is emitted, and each failure is
        // re-emitted as a plain Throwable that keeps only the message, or "error" when the message
        // is null.
        val create = Observable.create(ObservableOnSubscribe<CreateRoomResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = RoomServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.createRoom(
                CreateRoomRequest.newBuilder().setName(name)
                    .setType(RoomType.ROOM_TYPE_PUBLIC).build(), object :
                    StreamObserver<CreateRoomResponse> {
                    override fun onNext(value: CreateRoomResponse?) {
                        value?.run { emitter.onNext(this) }
                    }

                    override fun onError(t: Throwable?) {
                        emitter.onError(Throwable(t?.message ?: "error"))
                        channel.shutdown()
                    }

                    // This only shuts the channel down and does not complete the emitter.
                    override fun onCompleted() {
                        channel.shutdown()
                    }
                }
            )
        })
        // Thread choice comes from RxHelper and teardown from the lifecycle binding. The success
        // and error branches each hide the popup before doing anything else.
        create.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({ response ->
                switchPopupShown(false)
                // The callback receives a boolean, and RoomActivity is started only when it is
                // true. RoomActivity's completion callback then closes this screen one second
                // later.
                EnterRoomCheck().check(this@CreateRoomActivity) {
                    if (it) {
                        RoomActivity.start(
                            false, this, true,
                            response.roomId,
                            response.trtcRoomId.toInt(),
                            response.sig, response.privateMapKey
                        ) {
                            Handler().postDelayed({
                                finish()
                            }, 1000)
                        }
                    }
                }
                val obj = JSONObject()
                obj.put("room_id", response.roomId)
                obj.put("room_topic", name)
                // Only the event name is passed to eventUpload. The JSON built just above it is
                // not sent.
                MixTrack.getInstance().eventUpload("room_created")
            }, {
                switchPopupShown(false)
            })
    }

    private val watcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null or empty input counts as 0. For example, typing "abc" shows "3/200". The
                // 200 is display text only, and this listener does not enforce it.
                val count = if (s.isNullOrEmpty()) 0 else s.toString().length
                findViewById<TextView>(R.id.input_count_tv)
                    .setText("$count/200")
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
            }
        }
    }
}
