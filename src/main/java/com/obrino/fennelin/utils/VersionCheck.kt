/*
 * Asks the server, over an SSL gRPC channel, for the Android client's version rules, and reports
 * the outcome through a callback. The response's force, ask and latest versions are formatted as
 * major.minor.patch and tested against the build's VERSION_NAME with compareVersion. The channel
 * is shut down when the call completes or fails, and each check opens a new one.
 */
package com.obrino.fennelin.utils

import android.util.Log

import com.obrino.fennelin.BuildConfig
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver

import fennelin.api.app.v1.AppServiceGrpc
import fennelin.api.app.v1.VersionControlRequest
import fennelin.api.app.v1.VersionControlResponse

object VersionCheck {

    /**
     * For each non-null response, exactly one of the first four methods is called, followed by
     * latestVersion.
     */
    interface VersionCheckCallback {
        fun forceUpdate(latest : String)
        fun askUpdate(latest : String)
        fun newVersionExist(latest: String)
        fun alreadyLatest()
        fun latestVersion(latest: String)
    }

    fun check(callback : VersionCheckCallback) {
        val channel: ManagedChannel = ChannelUtil.getSSLChannel()
        val stub = AppServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        // The request only identifies the client as Android.
        val req = VersionControlRequest.newBuilder().setClient(VersionControlRequest.Client.CLIENT_ANDROID).build()

        stub.versionControl(req, object : StreamObserver<VersionControlResponse> {
            override fun onNext(value: VersionControlResponse?) {
                // A null response triggers no callback.
                if (value != null) {
                    Log.e("VersionCheck", "current: ${BuildConfig.VERSION_NAME}")
                    val force = "${value.mobile.forceUpgradeBelowVersion.major}.${value.mobile.forceUpgradeBelowVersion.minor}.${value.mobile.forceUpgradeBelowVersion.patch}"
                    Log.e("VersionCheck", "force: $force")
                    val ask = "${value.mobile.askUpgradeBelowVersion.major}.${value.mobile.askUpgradeBelowVersion.minor}.${value.mobile.askUpgradeBelowVersion.patch}"
                    Log.e("VersionCheck", "ask: $ask")
                    val latest = "${value.mobile.latestVersion.major}.${value.mobile.latestVersion.minor}.${value.mobile.latestVersion.patch}"
                    Log.e("VersionCheck", "latest: $latest")

                    // The first matching branch wins, so the force threshold is tested before ask
                    // and ask before latest.
                    when {
                        compareVersion(BuildConfig.VERSION_NAME, force) -> {
                            callback.forceUpdate(latest)
                        }
                        compareVersion(BuildConfig.VERSION_NAME, ask) -> {
                            callback.askUpdate(latest)
                        }
                        compareVersion(BuildConfig.VERSION_NAME, latest) -> {
                            callback.newVersionExist(latest)
                        }
                        else -> {
                            callback.alreadyLatest()
                        }
                    }
                    // This is called on every non-null response, after whichever branch ran.
                    callback.latestVersion(latest)
                }
            }

            override fun onError(t: Throwable?) {
                // On an error, no callback method is invoked. The channel is only shut down.
                channel.shutdown()
            }

            override fun onCompleted() {
                channel.shutdown()
            }
        })
    }
}
