/*
 * Turns a list of file ids into download URLs for original message images and hands them to a
 * callback in one batch. Each id becomes an Observable that wraps one getPicUrl request, and
 * concatMap runs these one after another in list order. The URLs gather in a local list, with
 * duplicates dropped, and the callback receives that list when the whole chain completes. One
 * overload ties the chain to a LifecycleOwner through AutoDispose; the other runs without a scope.
 */
package com.fennelin.sdk.utils.upload;

import androidx.lifecycle.LifecycleOwner;

import com.obrino.fennelin.netmodule.ApiNetManager;
import com.obrino.fennelin.netmodule.model.BaseModel;
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import fennelin.api.file.v1.GetDownloadURLRequest;

import java.util.ArrayList;
import java.util.List;

public class Transforms {

    /**
     * Throwing here stops instantiation even through reflection, so the class is only a holder for
     * static helpers.
     */
    private Transforms() {
        throw new RuntimeException("u can't init me");
    }

    public interface LocalImageCallback {
        void onResp(List<String> imageUrls);
    }

    /**
     * Each subscription to this source starts a fresh getPicUrl request for the stored id and
     * forwards its events to the emitter.
     */
    static class LocalImageObservableOnSubscribe implements ObservableOnSubscribe<String> {

        private String id;

        LocalImageObservableOnSubscribe(String id) {
            this.id = id;
        }

        @Override
        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
            // setDisposable ties the request to the emitter, so disposing the outer chain, by
            // concatMap or AutoDispose, also cancels a request still in flight.
            emitter.setDisposable(ApiNetManager.INSTANCE.getPicUrl(id, GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<BaseModel<WrapUrlModel>>() {
                        @Override
                        public void onNext(BaseModel<WrapUrlModel> resp) {
                            String url = resp.getData().getUrl();
                            emitter.onNext(url);
                        }

                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            // Completing the emitter lets concatMap subscribe to the next id;
                            // without it the chain would stall on this one.
                            emitter.onComplete();
                        }
                    }));
        }
    }

    /**
     * The chain is disposed at the lifecycle's matching end event, and if that happens before
     * completion the callback is not called. Example: ids [a, b, a], where both a requests return
     * u1 and b returns u2, gives a callback with [u1, u2].
     */
    public static void transformIdToImageUrls(LifecycleOwner lifecycleOwner, List<String> ids, final LocalImageCallback callback) {
        final List<String> imageUrls = new ArrayList<>();
        // concatMap keeps one request in flight at a time and preserves id order in the results;
        // flatMap would allow overlap and reordering.
        Observable.fromIterable(ids).concatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                return Observable.create(new LocalImageObservableOnSubscribe(s));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(String s) {
                        // A URL is kept once, at the position of its first arrival.
                        if (!imageUrls.contains(s)) {
                            imageUrls.add(s);
                        }
                    }

                    // An error from any request ends the chain here, so onComplete and the
                    // callback do not run.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs on the main thread because of observeOn. An empty ids list completes at
                    // once, so the callback gets an empty list.
                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onResp(imageUrls);
                        }
                    }
                });
    }

    /**
     * Same chain with no lifecycle scope. It runs until it completes or fails, and the caller gets
     * no handle to cancel it.
     */
    public static void transformIdToImageUrls(List<String> ids, final LocalImageCallback callback) {
        final List<String> imageUrls = new ArrayList<>();
        Observable.fromIterable(ids).concatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(String s) throws Exception {
                return Observable.create(new LocalImageObservableOnSubscribe(s));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(String s) {
                        if (!imageUrls.contains(s)) {
                            imageUrls.add(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            callback.onResp(imageUrls);
                        }
                    }
                });
    }
}
