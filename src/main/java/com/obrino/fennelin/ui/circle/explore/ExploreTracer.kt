/*
 * Collects post impressions and sends them in batches to the reportPostsShow RPC, tagged with the
 * current recommendation id. init must run before insert, upload or updateRecommendationId,
 * because both sets are lateinit. insert fills cache, and upload moves entries not yet sent into
 * alreadyUpload and reports them. While the screen is visible, a one-second Timer triggers upload
 * periodically.
 */
package com.obrino.fennelin.ui.circle.explore

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.PostShow
import fennelin.api.circle.v1.ReportPostsShowRequest
import fennelin.api.circle.v1.ReportPostsShowResponse

object ExploreTracer{

    private var countDown : Timer? = null
    private lateinit var cache: CopyOnWriteArraySet<TraceData>
    private lateinit var alreadyUpload: CopyOnWriteArraySet<TraceData>

    private var recommendationId : String? = null
    private var count = 0

    /**
     * Set only by updateStatusUI; it gates every countdown restart.
     */
    private var isVisible  = false

    fun init(){
        cache = CopyOnWriteArraySet()
        alreadyUpload = CopyOnWriteArraySet()
    }

    fun updateStatusUI(lifeCycleVisible:Boolean, pagerVisible:Boolean){
        if(lifeCycleVisible && pagerVisible){
            isVisible = true
            startCountDown()
        }else{
            isVisible = false
            cancelCountDown()
            uploadImmediately()
        }
    }

    fun uploadImmediately(){
        upload(recommendationId)
    }

    fun updateRecommendationId(id:String){
        // Flushes the pending batch under the old id before switching, then clears alreadyUpload
        // so posts are reported again under the new id; on the first call the old id is null, so
        // only the countdown restarts.
        if(recommendationId != id){
            upload(recommendationId)
            recommendationId = id
            alreadyUpload.clear()
        }
    }

    fun insert(postId:String,position:Int){
        cache.add(TraceData(postId,System.currentTimeMillis(),position))
    }

    fun upload(pageToken : String?){
        // Without an id nothing is sent and cache is kept, so the impressions wait for a later
        // upload.
        if(pageToken.isNullOrEmpty()){
            if(isVisible){
                startCountDown()
            }
        }else{
            val list = CopyOnWriteArrayList<TraceData>()
            // Works on a snapshot so that impressions inserted meanwhile stay in cache; removeAll
            // drops only the snapshot, including posts that were skipped as already sent.
            val snapshot = cache.toList()
            snapshot.forEach {
                if(!alreadyUpload.contains(it)){
                    alreadyUpload.add(it)
                    list.add(it)
                }
            }
            if(!list.isEmpty()){
                realUpload(list,pageToken)
            }
            cache.removeAll(snapshot)
            if(isVisible){
                startCountDown()
            }
        }
    }

    /**
     * Runs on an IO thread, opens its own channel and async stub, sorts impressions by time into
     * one request, and shuts the channel down on completion or error; the subscriber ignores both
     * results and errors.
     */
    private fun realUpload(data:CopyOnWriteArrayList<TraceData>,id:String){
        Observable.create<ReportPostsShowResponse> {
            //准备SSL Channel
            val sslChannel = ChannelUtil.getSSLChannel()
            //创建Stub
            val circleServiceStub = CircleServiceGrpc.newStub(sslChannel)
            GRPCUtils.withCallOptions(circleServiceStub)
            //调用RPC服务
            val postShowList = data.toMutableList()
            postShowList.sortBy { t -> t.time }
            val request = ReportPostsShowRequest.newBuilder()
            postShowList.forEach {
                request.addShows(PostShow.newBuilder().setPostId(it.postId).setTimestamp(it.time).build())
            }
            request.recommendationId = id
            circleServiceStub.reportPostsShow(request.build(), object : StreamObserver<ReportPostsShowResponse> {
                override fun onNext(value: ReportPostsShowResponse?) {
                    value?.apply { it.onNext(value) }
                }

                override fun onError(t: Throwable?) {
                    t?.apply { it.onError(t) }
                    //关闭Channel
                    sslChannel.shutdown()
                }

                override fun onCompleted() {
                    //关闭Channel
                    sslChannel.shutdown()
                }
            })
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({
        }, {
        })
    }

    /**
     * With count at 9, the task runs at once and then every second, and count-- reaches 0 on the
     * tenth run, nine seconds in; upload then restarts the timer while the screen is visible.
     */
    private fun startCountDown(){
        cancelCountDown()
        count = 9
        countDown = Timer().apply {
            schedule(object : TimerTask(){
                override fun run() {
                    if(count-- <= 0){
                        upload(recommendationId)
                    }
                }
            },0,1000)
        }
    }

    private fun cancelCountDown(){
        countDown?.cancel()
        countDown = null
    }
}
