/*
 * Shows a two-column grid of recommended circle users fetched over gRPC, preselects every one of
 * them, and lets the user toggle each card's follow state. Pressing the bottom button first
 * unlocks the circle, then sends one follow request per selected id, and closes the screen once
 * every follow call has reported back. followedUserIdList is the shared state: requestData fills
 * it, the card click toggles it, convert reads it to draw each card, and the follow loop both
 * iterates it and compares requestCount against its size. Each call opens its own channel, shuts
 * it on error or completion, and runs through RxHelper.singleModeThread bound to the activity
 * lifecycle.
 */
package com.obrino.fennelin.circle.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.circle.view.HWImageView
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.fragment.circle.CircleImageHelper
import com.obrino.fennelin.utils.PortraitLoader
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.FollowRequest
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.GetRecommendedCircleUserRequest
import fennelin.api.circle.v1.GetRecommendedCircleUserResponse
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.RecommendedCircleUser
import fennelin.api.circle.v1.UnlockCircleRequest
import fennelin.api.circle.v1.UnlockCircleResponse
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Implements View.OnClickListener only for the bottom tvFollow button; taps on a card's follow
 * area go through the adapter's child-click listener instead.
 */
class CircleRecommendFollowActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in initRecyclerView; requestData's success callback calls setNewData on it, so it
     * must exist before the recommendation response arrives.
     */
    private lateinit var adapter: BaseQuickAdapter<RecommendedCircleUser, BaseViewHolder>
    /**
     * Counts finished follow calls, successes and failures alike; requestUnLock resets it to 0
     * before starting the batch, and the screen finishes when it reaches followedUserIdList.size.
     */
    private var requestCount = 0
    /**
     * Holds the circleUserIds currently selected for following; membership is toggled with
     * contains/add/remove, so an id appears once unless requestData adds it again.
     */
    private val followedUserIdList = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tvFollow).setOnClickListener(this)
        initRecyclerView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_recommend_follow
    }

    override fun initData() {
        requestData()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

    private fun initRecyclerView() {
        val recyclerView: RecyclerView = findViewById(R.id.rv)
        // Two cards per row.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        adapter = object : BaseQuickAdapter<RecommendedCircleUser, BaseViewHolder>(R.layout.list_item_circle_recommend_follow) {
            override fun convert(helper: BaseViewHolder, item: RecommendedCircleUser) {
                val headImg = helper.getView<HeadImageView>(R.id.hivHeadImg)
                // The default drawable is set before loading so a recycled holder does not keep
                // showing the previous user's portrait while the new one loads.
                headImg.setImageResource(R.drawable.drawable_circle_image_default)
                val user = item.user
                headImg.tag = user.loopUserId
                PortraitLoader.load(user.loopUserId, headImg, this@CircleRecommendFollowActivity)
                helper.setText(R.id.tvName, user.name)
                helper.setText(R.id.tvSchool, user.school.schoolName)
                helper.setText(R.id.tvFollowers, item.followerCount.getZip().toString())
                helper.setText(R.id.tvViews, item.viewCount.getZip().toString())

                // The cast assumes llImgs has at least three HWImageView children; the loops below
                // index slots 0 to 2.
                val llImgs = helper.getView<LinearLayout>(R.id.llImgs)
                if (item.picturesList.isNotEmpty()) {
                    // Fills up to three preview slots; with two pictures, slots 0 and 1 are shown
                    // and loaded while slot 2 is hidden and its tag cleared.
                    for (i in 0 until 3) {
                        val postImg = llImgs.getChildAt(i) as HWImageView
                        if (i < item.picturesList.size) {
                            postImg.visibility = View.VISIBLE
                            postImg.setImageResource(R.drawable.drawable_circle_image_default)
                            // Each preview is requested as a 200x200 WebP of a college-circle post
                            // picture.
                            val pic = GetPicturesURLRequest.PictureDesc
                                .newBuilder()
                                .setId(item.picturesList[i].id)
                                .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
                                .setWidth(200)
                                .setHeight(200)
                                .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                                .build()
                            // The tag records which picture this slot is waiting for, so a late
                            // bitmap can be matched against the slot's current content.
                            postImg.tag = pic.id
                            CircleImageHelper.getPictureBitmap(mContext, pic, object : CircleImageHelper.BitmapCallback {
                                override fun onResourceReady(bitmap: Bitmap) {
                                    // The load is asynchronous and the holder may have been
                                    // rebound to another item meanwhile; the bitmap is applied
                                    // only if the slot still expects this picture id.
                                    if (postImg.tag == pic.id) {
                                        postImg.setImageBitmap(bitmap)
                                    }
                                }
                            })
                        } else {
                            // INVISIBLE rather than GONE keeps the slot's space so the row layout
                            // does not shift; clearing the tag makes any pending bitmap for it
                            // fail the check above.
                            postImg.visibility = View.INVISIBLE
                            postImg.tag = null
                        }
                    }
                } else {
                    // With no pictures all three slots are hidden and their tags cleared, for the
                    // same recycling reason.
                    for (i in 0 until 3) {
                        val postImg = llImgs.getChildAt(i) as HWImageView
                        postImg.visibility = View.INVISIBLE
                        postImg.tag = null
                    }
                }

                val flFollow = helper.getView<FrameLayout>(R.id.flFollow)
                val tvFollow = helper.getView<TextView>(R.id.tvFollow)

                // Selection is read from followedUserIdList rather than from the item, so it
                // survives view recycling and the full redraw after each toggle.
                if (followedUserIdList.contains(user.circleUserId)) {
                    flFollow.isSelected = true
                    tvFollow.isSelected = true
                    tvFollow.text = "Followed"
                } else {
                    flFollow.isSelected = false
                    tvFollow.isSelected = false
                    tvFollow.text = "Follow"
                }
                // Routes taps on flFollow to the OnItemChildClickListener set below.
                helper.addOnClickListener(R.id.flFollow)
            }
        }

        val rv: RecyclerView = findViewById(R.id.rv)
        rv.adapter = adapter
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val user = adapter.getItem(position) as RecommendedCircleUser
                if (view.id == R.id.flFollow) {
                    // Toggles the tapped user's id: selected becomes unselected and vice versa.
                    if (followedUserIdList.contains(user.user.circleUserId)) {
                        followedUserIdList.remove(user.user.circleUserId)
                    } else {
                        followedUserIdList.add(user.user.circleUserId)
                    }
                    // Redraws every card so convert picks up the new selection state.
                    adapter.notifyDataSetChanged()
                    // The button label shows the selection size; with two users selected it reads
                    // "Follow(2)", and with none it reads "Follow".
                    if (followedUserIdList.isNotEmpty()) {
                        findViewById<TextView>(R.id.tvFollow).text = "Follow(${followedUserIdList.size})"
                    } else {
                        findViewById<TextView>(R.id.tvFollow).text = "Follow"
                    }
                }
            }
        })
    }

    private fun requestData() {
        // The loading view is dismissed in both the success and error consumers.
        loadingView!!.show()
        // Bridges the gRPC StreamObserver callbacks into an Rx emitter, which is the outer
        // lambda's it.
        Observable.create<GetRecommendedCircleUserResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val asyncStub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(asyncStub)
            asyncStub.getRecommendedCircleUser(GetRecommendedCircleUserRequest.newBuilder().build(),
                object : io.grpc.stub.StreamObserver<GetRecommendedCircleUserResponse> {
                    override fun onNext(value: GetRecommendedCircleUserResponse?) {
                        // A null response is dropped instead of forwarded.
                        value?.let { response ->
                            it.onNext(response)
                        }
                    }

                    // The error is forwarded to the subscriber first, then the channel opened for
                    // this call is shut down.
                    override fun onError(t: Throwable?) {
                        t?.let { throwable ->
                            it.onError(throwable)
                        }
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                    // The channel is shut down on normal completion as well.
                    override fun onCompleted() {
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }
                })
        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(object : Consumer<GetRecommendedCircleUserResponse> {
                override fun accept(response: GetRecommendedCircleUserResponse) {
                    loadingView!!.dismiss()
                    // Every recommended user starts out selected; six recommendations give the
                    // button the label "Follow(6)".
                    for (user in response.usersList) {
                        followedUserIdList.add(user.user.circleUserId)
                    }
                    adapter.setNewData(response.usersList)
                    findViewById<TextView>(R.id.tvFollow).text = "Follow(${followedUserIdList.size})"
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    loadingView!!.dismiss()
                    // On failure the grid stays empty and only the error message is shown.
                    ToastUtils.showError(e.message)
                }
            })
    }

    override fun onClick(v: View) {
        if (v.id.equals(R.id.tvFollow)) {
            requestUnLock()
        }
    }

    /**
     * Logs a circle_followed analytics event with the id before sending the follow call.
     */
    private fun requestFollow(circleUserId: String) {
        val jo = JSONObject()
        jo.put("circle_user_id", circleUserId)
        MixTrack.getInstance().eventUpload("circle_followed", jo)
        Observable.create<FollowResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val asyncStub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(asyncStub)
            asyncStub.follow(FollowRequest.newBuilder().setCircleUserId(circleUserId).build(),
                object : io.grpc.stub.StreamObserver<FollowResponse> {
                    override fun onNext(value: FollowResponse?) {
                        value?.let { response ->
                            it.onNext(response)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let { throwable ->
                            it.onError(throwable)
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
        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(object : Consumer<FollowResponse> {
                override fun accept(response: FollowResponse?) {
                    // Success and failure both advance the counter, so with three selected ids the
                    // screen closes after the third callback whichever way each call ended.
                    requestCount += 1
                    if (requestCount == followedUserIdList.size) {
                        loadingView!!.dismiss()
                        finish()
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    requestCount += 1
                    if (requestCount == followedUserIdList.size) {
                        loadingView!!.dismiss()
                        finish()
                    }
                }
            })

    }

    /**
     * Runs when the bottom button is pressed; follow requests are sent only after the unlock call
     * succeeds.
     */
    private fun requestUnLock() {
        loadingView!!.show()
        Observable.create<UnlockCircleResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val asyncStub = CircleServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(asyncStub)
            asyncStub.unlockCircle(UnlockCircleRequest.newBuilder().build(),
                object : io.grpc.stub.StreamObserver<UnlockCircleResponse> {
                    override fun onNext(value: UnlockCircleResponse?) {
                        value?.let { response ->
                            it.onNext(response)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let { throwable ->
                            it.onError(throwable)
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
        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(object : Consumer<UnlockCircleResponse> {
                override fun accept(response: UnlockCircleResponse) {
                    // Posts the unlock event on the default EventBus before any follow is sent.
                    EventBus.getDefault().post(EventHelper.create(EventHelper.CIRCLE_USER_STATUS_UNLOCK))
                    // With ids selected, the counter is reset and one follow call per id is
                    // started at once; requestFollow's callbacks then finish the screen. With
                    // nothing selected the screen finishes straight away.
                    if (followedUserIdList.isNotEmpty()) {
                        requestCount = 0
                        for (userId in followedUserIdList) {
                            requestFollow(userId)
                        }
                    } else {
                        loadingView!!.dismiss()
                        finish()
                    }
                }
            }, object : Consumer<Throwable> {
                // On unlock failure the screen stays open with the error shown, and onBackPressed
                // does nothing, so the button can be pressed again.
                override fun accept(e: Throwable) {
                    loadingView!!.dismiss()
                    ToastUtils.showError(e.message)
                }
            })
    }
}
