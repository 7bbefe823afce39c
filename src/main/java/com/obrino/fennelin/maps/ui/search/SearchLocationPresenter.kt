/*
 * Turns typed search text into map text-search requests and reports their progress and outcome to
 * the view. Each textSearch call pushes a parameter into a subject. The pipeline waits for a pause
 * in input, keeps only the latest parameter, and calls the service. Results come back on the main
 * thread, wrapped as success or failure. The ON_DESTROY handler disposes the subscription and
 * completes the subject, which ends the pipeline.
 */
package com.obrino.fennelin.maps.ui.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.maps.model.LatLng
import com.obrino.fennelin.maps.api.GoogleMapServiceManager
import com.obrino.fennelin.maps.api.entity.MapNearbyModel
import com.obrino.fennelin.maps.api.entity.MapTextSearchParam
import com.obrino.fennelin.maps.api.throwable.MapError

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

/**
 * The user location is fixed here, so every search made by this presenter is centred on the same
 * point.
 */
class SearchLocationPresenter(internal val mView: ISearchLocationView
                                ,private val mUserLocation: LatLng
                                ,internal val mServiceManager: GoogleMapServiceManager = GoogleMapServiceManager.Holder.getInstance()
):ISearchLocationPresenter {
    private val mTextSearchIntents: PublishSubject<MapTextSearchParam> = PublishSubject.create()

    /**
     * onErrorReturn turns an error into one failure result, after which the stream is subscribed
     * again until the subject completes, so later textSearch calls still produce callbacks.
     */
    private val mTextSearchDisposable = mTextSearchIntents
            .compose(getTextSearchIntentProcessor())
            .map { model: MapNearbyModel -> Result.success(model) }
            .onErrorReturn { Result.failure(it) }
            .repeatUntil { mTextSearchIntents.hasComplete() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                result.onSuccess { model ->
                    if (model.status != "OK") {
                        mView.onTextSearchFailure(MapError.StatusError(model.status))
                    } else {
                        // When the status is "OK", results must be non-null; a null value throws
                        // here.
                        mView.onTextSearchSuccess(requireNotNull(model.results))
                    }
                }
                .onFailure { ex ->
                    mView.onTextSearchFailure(
                            if (ex is HttpException) {
                                MapError.NetworkError(ex.code(), ex.message())
                            } else {
                                MapError.Wrapper(ex)
                            }
                    )
                }
            }

    private fun getTextSearchIntentProcessor(): ObservableTransformer<MapTextSearchParam, MapNearbyModel> {
        return ObservableTransformer {
            intents: Observable<MapTextSearchParam> ->
                intents.publish {
                    // The input is published so that buffer and its debounce boundary share one
                    // subscription. Example: A arrives at 0 ms and B at 200 ms, then nothing
                    // follows. Debounce fires at 700 ms, buffer emits [A, B], and only B is
                    // searched.
                    shared: Observable<MapTextSearchParam> ->
                        // Collect queries until input pauses, then search only for the latest one
                        shared
                                .doOnNext { LogUtils.d("textSearchIntentProcessor.onNextNearbyParam: $it") }
                                .buffer(shared.debounce(500, TimeUnit.MILLISECONDS))
                                .filter { !it.isEmpty() }
                                .map { it.last() }
                                .switchMap { param ->
                                    mServiceManager.mapService.textSearch(param.queryText, param.location, param.apiKey)
                                            .subscribeOn(Schedulers.io())
                                            .doOnSubscribe {
                                                LogUtils.d("SearchLocationFragment textSearchIntentProcessor.doOnSubscribe")
                                                // This runs once for each request actually issued,
                                                // not once per keystroke. Because of switchMap,
                                                // starting a new request disposes the one still in
                                                // flight, so only the newest query can reach the
                                                // view.
                                                mView.onTextSearchStart(param.queryText)
                                            }
                                            .doFinally { LogUtils.d("SearchLocationFragment textSearchIntentProcessor.doFinally") }
                                }
                }
        }
    }

    override fun textSearch(text: String, apiKey: String){
        // The location becomes a "latitude,longitude" string; for example, 25.03 and 121.56 give
        // "25.03,121.56".
        val param = MapTextSearchParam("${mUserLocation.latitude},${mUserLocation.longitude}", text, apiKey)
        mTextSearchIntents.onNext(param)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleOwnerDestroy(lifecycleOwner: LifecycleOwner){
        LogUtils.d("SearchLocationFragment onLifecycleOwnerDestroy")
        // Disposing first stops further callbacks into a view that is being destroyed.
        if (!mTextSearchDisposable.isDisposed){
            mTextSearchDisposable.dispose()
        }
        // Completing the subject stops repeatUntil from resubscribing, and any later onNext from
        // textSearch is ignored.
        mTextSearchIntents.onComplete()
    }
}
