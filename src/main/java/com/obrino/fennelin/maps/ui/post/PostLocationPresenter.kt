/*
 * Connects a post-location view to device location updates and to a nearby-place search service.
 * Location events from the helper go to the view, and the newest coordinate is kept in
 * userLastLocation, which a one-shot fetch seeds first. Search requests from nearbySearch are
 * pushed into a subject whose pipeline, built once in init, debounces them and keeps only the
 * newest request's reply. getNearAddressList instead sends each search straight away. Both paths
 * report success only for status "OK" and map every other outcome to a MapError, and
 * onLifecycleOwnerDestroy must run at destroy to end the subscriptions and complete the subject.
 */
package com.obrino.fennelin.maps.ui.post

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.maps.model.LatLng
import com.obrino.fennelin.maps.api.GoogleMapServiceManager
import com.obrino.fennelin.maps.api.entity.MapNearbyModel
import com.obrino.fennelin.maps.api.entity.MapNearbyParam
import com.obrino.fennelin.maps.api.throwable.MapError
import com.obrino.fennelin.maps.utils.FusedLocationHelper
import com.obrino.fennelin.maps.utils.LocationStateChangedEvent

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import retrofit2.HttpException

import java.util.concurrent.TimeUnit

class PostLocationPresenter(
        private val mView: IPostLocationView,
        private val mLocationService: FusedLocationHelper,
        private val mServiceManager: GoogleMapServiceManager = GoogleMapServiceManager.getInstance()
) : IPostLocationPresenter {

    /**
     * Created in init before the pipeline subscribes, so nearbySearch can emit into it from
     * construction on.
     */
    private lateinit var nearbySearchIntent: PublishSubject<MapNearbyParam>
    private var mNearbySearchDisposable: Disposable? = null
    private var mLocationServiceDisposable: Disposable? = null
    private val mRequestDisposables = CompositeDisposable()
    private var userLastLocation: LatLng? = null

    fun getUserLastLocation(): LatLng? = userLastLocation

    init {
        nearbySearchIntent = PublishSubject.create()
        // This subscription lasts until onLifecycleOwnerDestroy, and its results reach the view on
        // the main thread.
        mNearbySearchDisposable =
            		nearbySearchIntent
                .compose(getNearbySearchIntentProcessor())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<MapNearbyModel> ->
                	result.onSuccess { response ->
                		if (response.status == "OK") {
                			mView.onNearbySearchSuccess(requireNotNull(response.results))
                		} else {
                			mView.onNearbySearchFailure(MapError.StatusError(response.status))
                		}
                	}.onFailure {
                			// An HttpException keeps its status code and message; any other
                			// throwable is wrapped whole.
                			val exception: MapError =
                				if (it is HttpException) {
                					MapError.NetworkError(it.code(), it.message())
                				} else {
                					MapError.Wrapper(it)
                				}
                			mView.onNearbySearchFailure(exception)
                	}
                })
    }

    /**
     * The buffer closes only after 500 ms pass with no new param, and just the last param is used.
     * For example, params at 0, 200 and 400 ms give one buffer at 900 ms, and only the 400 ms
     * param is searched. switchMap drops the reply of a search still running when a newer one
     * starts. Errors become Result.failure, so a failed request does not end the subject's stream.
     */
    private fun getNearbySearchIntentProcessor(): ObservableTransformer<MapNearbyParam,
            Result<MapNearbyModel>> {

        // publish shares one subscription to the intents between the logged stream and the
        // debounce that sets the buffer boundaries.
        return ObservableTransformer { intents: Observable<MapNearbyParam> ->
            intents.publish { shared ->
                shared.doOnNext { LogUtils.d("nearbySearchIntentProcessor.onNextNearbyParam: $it") }
                        .buffer(shared.debounce(500, TimeUnit.MILLISECONDS))
                        .filter(List<*>::isNotEmpty)
                        .map { mapNearbyParams: MutableList<MapNearbyParam> -> mapNearbyParams.last() }
                        .switchMap { mapNearbyParam ->
                            mServiceManager.getMapService()
                                    .nearbySearch(
                                            mapNearbyParam.location,
                                            mapNearbyParam.apiKey
                                    )
                                    .subscribeOn(Schedulers.io())
                                    .doOnSubscribe { mView.onNearbySearchStart() }
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .map<Result<MapNearbyModel>> { response -> Result.success(response) }
                                    .onErrorReturn { throwable -> Result.failure(throwable) }
                        }
            }
        }
    }

    /**
     * Calls alternate between starting and stopping. Each start also adds a one-shot fetch, so
     * userLastLocation can be set before the first streamed update.
     */
    override fun startLocationService(){
        if (mLocationServiceDisposable != null && mLocationServiceDisposable?.isDisposed == false) {
            // A running location subscription is stopped instead of being started again
            mLocationServiceDisposable?.dispose()
            return
        }

        val context: Context = mView.provideContext()
        // Every state event reaches the view before filtering, but only OnLocationUpdate events
        // update the stored coordinate.
        mLocationServiceDisposable = mLocationService
                .fetchLocationUpdateObservable(context)
                .doOnNext { locationStateChangedEvent ->
                    mView.onLocationServiceStateChanged(locationStateChangedEvent)
                }
                .filter(LocationStateChangedEvent.OnLocationUpdate::class.java::isInstance)
                .ofType(LocationStateChangedEvent.OnLocationUpdate::class.java)
                .map { LatLng(it.location.latitude, it.location.longitude) }
                .subscribe { userLastLocation = it }

        // The single fix is wrapped in the same event type as streamed updates, so the view
        // handles both alike. A Maybe that completes empty calls neither callback, and errors are
        // only logged.
        mRequestDisposables.add(mLocationService.fetchLocationMaybe(context)
                .map { LocationStateChangedEvent.OnLocationUpdate(it) }
                .subscribe({
                    userLastLocation = LatLng(it.location.latitude, it.location.longitude)
                    mView.onLocationServiceStateChanged(it)
                }, {
                    it.printStackTrace()
                    LogUtils.e("fetchLocationMaybe error: ${it.message}")
                }))
    }

    override fun nearbySearch(latitude: Double, longitude: Double, apiKey: String) {
        // For example, 25.5 and 121.25 give "25.5,121.25".
        val location: String = latitude.toString() + "," + longitude.toString()
        val param = MapNearbyParam(location, apiKey)
        // No request is made here; the debounce in the pipeline decides whether and when this
        // param is searched.
        nearbySearchIntent.onNext(param)
    }

    /**
     * Each call makes its own request, with no debounce, and no later call cancels it. The
     * location string is passed on unchanged.
     */
    override fun getNearAddressList(location: String, apiKey: String) {
        mRequestDisposables.add(mServiceManager.getMapService()
                .nearbySearch(location, apiKey)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mView.onNearbySearchStart() }
                .map<Result<MapNearbyModel>> { response -> Result.success(response) }
                .onErrorReturn { throwable -> Result.failure(throwable) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: Result<MapNearbyModel> ->
                	result
                		.onSuccess {
                			if (it.status == "OK") {
                				// When the list is null, the view gets no callback at all.
                				it.results?.let { nearbyPlace -> mView.onNearbySearchSuccess(nearbyPlace) }
                			} else {
                				mView.onNearbySearchFailure(MapError.StatusError(it.status))
                			}
                		}
                		.onFailure {
                			var exception: MapError
                			if (it is HttpException) {
                				exception = MapError.NetworkError(it.code(), it.message())
                			} else {
                				exception = MapError.Wrapper(it)
                			}
                			mView.onNearbySearchFailure(exception)
                		}
                }))
    }

    /**
     * Runs only if this presenter is registered as an observer of the owner's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleOwnerDestroy(lifecycleOwner: LifecycleOwner) {
        if (mNearbySearchDisposable != null) {
            if (mNearbySearchDisposable?.isDisposed == false) {
                mNearbySearchDisposable?.dispose()
            }
        }
        if( mLocationServiceDisposable != null){
            if(mLocationServiceDisposable?.isDisposed == false){
                mLocationServiceDisposable?.dispose()
            }
        }

        // clear disposes pending one-shot requests but leaves the container usable.
        mRequestDisposables.clear()
        // Completing the subject means any later nearbySearch emission is ignored.
        nearbySearchIntent.onComplete()
    }
}
