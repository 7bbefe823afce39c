/*
 * Base observer for gRPC responses: passes results to onSuccess and turns errors into ErrorBean
 * values that are shown as toasts by default. When a lifecycle owner is given, nothing is
 * delivered once that owner is destroyed.
 */
package com.obrino.fennelin.utils.common.http.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.obrino.fennelin.ErrorBean;
import com.obrino.fennelin.grpcerror.GrpcErrorHandler;
import com.obrino.fennelin.netmodule.utils.ToastUtils;

import io.grpc.stub.StreamObserver;

import fennelin.api.v1.rpc.Status;

public abstract class OnResultCallBack<V> implements StreamObserver<V> {

    private LifecycleOwner lifecycleOwner;

    public OnResultCallBack() {
    }

    public OnResultCallBack(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 当一个值返回时的回调
     */
    @Override
    public void onNext(V value) {
        // Without an owner, results always go through; with one, any state except DESTROYED lets
        // them through.
        if (lifecycleOwner != null) {
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                onSuccess(value);
            }
        } else {
            onSuccess(value);
        }
    }

    public abstract void onSuccess(V value);

    /**
     * 发生错误时的回调
     */
    @Override
    public void onError(Throwable error) {
        // A null error is dropped; otherwise its message is wrapped in an ErrorBean with code -1.
        if (error == null) {
            return;
        }
        if (lifecycleOwner != null) {
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                onError(new ErrorBean(-1, error.getMessage()));
            }
        } else {
            onError(new ErrorBean(-1, error.getMessage()));
        }
    }

    public void onError(Status status) {
        // Only the first detail is converted; a status with no details produces no callback.
        int any = status.getDetailsCount();
        if (any > 0) {
            onError(GrpcErrorHandler.INSTANCE.handle(status.getDetails(0)));
        }
    }

    public void onError(ErrorBean errorBean) {
        // Default handling for every error path; a subclass can override it to replace the toast.
        ToastUtils.showError(errorBean.getErrorMessage());
    }

    @Override
    public void onCompleted() {

    }

}
