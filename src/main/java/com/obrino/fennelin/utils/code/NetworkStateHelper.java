/*
 * Tracks connectivity changes and passes them on to registered observers. One shared instance
 * holds a single observer list, and both the network callback and the broadcast receiver read that
 * list, so observers added at any time reach whichever one is active. registerReceiver picks the
 * listener by API level: the default-network callback from Oreo, a callback on a default network
 * request from Lollipop, and the connectivity broadcast before that. unRegisterReceiver undoes the
 * matching registration. Each event calls either onNetConnected with the current network type or
 * onNetDisconnected on every observer.
 */
package com.obrino.fennelin.utils.code;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.NetworkUtils;
import com.obrino.fennelin.utils.NetStateChangeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkStateHelper {
    private static NetworkStateHelper INSTANCE = null;

    /**
     * 网络变化观察者
     */
    private List<NetStateChangeObserver> mObservers = new CopyOnWriteArrayList<>();
    /**
     * Context from the first getInstance call, used only to register and unregister the
     * pre-Lollipop broadcast receiver.
     */
    private Context mContext;
    private ConnectivityManager mConnectivityManager;
    /**
     * Both listeners are built up front around the same observer list, but only the one that suits
     * the API level is ever registered.
     */
    private NetStateChangeReceiver mNetStateChangeReceiver;
    private LocalNetworkCallback mLocalNetworkCallback;

    private NetworkStateHelper(Context context) {
        this.mContext = context;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        mNetStateChangeReceiver = new NetStateChangeReceiver(mObservers);
        mLocalNetworkCallback = new LocalNetworkCallback(mObservers);
    }

    /**
     * Creates the single instance lazily; the context given on later calls is ignored, so the
     * first caller's context is the one kept.
     */
    public static NetworkStateHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new NetworkStateHelper(context);
        }
        return INSTANCE;
    }

    public void registerReceiver() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Oreo the callback follows only the system default network, so each event
            // describes the connection apps actually use.
            mConnectivityManager.registerDefaultNetworkCallback(mLocalNetworkCallback);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Between Lollipop and Oreo the request uses the builder's defaults, so callbacks fire
            // for each matching network, not just the default one.
            NetworkRequest networkRequest = new NetworkRequest.Builder().build();
            mConnectivityManager.registerNetworkCallback(networkRequest, mLocalNetworkCallback);
        } else {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(mNetStateChangeReceiver, filter);
        }
    }

    /**
     * Must take the same branch as registerReceiver; the framework throws IllegalArgumentException
     * when asked to unregister a callback or receiver that was never registered.
     */
    public void unRegisterReceiver() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mConnectivityManager.unregisterNetworkCallback(mLocalNetworkCallback);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mConnectivityManager.unregisterNetworkCallback(mLocalNetworkCallback);
        } else {
            mContext.unregisterReceiver(mNetStateChangeReceiver);
        }
    }

    /**
     * 注册网络变化观察者
     */
    public void registerObserver(NetStateChangeObserver observer) {
        if (observer == null) {
            return;
        }
        // Duplicates are skipped, so an observer hears each event at most once.
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    /**
     * 注销网络变化观察者
     */
    public void unRegisterObserver(NetStateChangeObserver observer) {
        if (observer == null) {
            return;
        }
        if (mObservers == null) {
            return;
        }
        mObservers.remove(observer);
    }

    /**
     * Only onAvailable, onLost and onUnavailable reach the observers; the other overrides just
     * call super.
     */
    private static class LocalNetworkCallback extends ConnectivityManager.NetworkCallback {
        private List<NetStateChangeObserver> mObservers;

        LocalNetworkCallback(List<NetStateChangeObserver> observers) {
            this.mObservers = observers;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            for (NetStateChangeObserver observer : mObservers) {
                // The type comes from NetworkUtils' view of the active connection, not from the
                // network passed in.
                observer.onNetConnected(NetworkUtils.getNetworkType());
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onLosing(@NonNull Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            // Before Oreo the callback watches every matching network, so losing one, such as
            // Wi-Fi, while another is still connected is not reported as a disconnect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && NetworkUtils.isConnected()) {
                return;
            }
            for (NetStateChangeObserver observer : mObservers) {
                observer.onNetDisconnected();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onUnavailable() {
            super.onUnavailable();
            // Treated like a loss, so every observer gets onNetDisconnected.
            for (NetStateChangeObserver observer : mObservers) {
                observer.onNetDisconnected();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }
    }

    /**
     * 网络变化广播接收器
     */
    static class NetStateChangeReceiver extends BroadcastReceiver {

        private List<NetStateChangeObserver> mObservers;

        public NetStateChangeReceiver(List<NetStateChangeObserver> observers) {
            mObservers = observers;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Other actions are ignored; availability is checked again here rather than read from
            // the intent extras.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                if (!NetworkUtils.isAvailable()) {
                    for (NetStateChangeObserver observer : mObservers) {
                        observer.onNetDisconnected();
                    }
                } else {
                    for (NetStateChangeObserver observer : mObservers) {
                        observer.onNetConnected(NetworkUtils.getNetworkType());
                    }
                }
            }
        }
    }
}
