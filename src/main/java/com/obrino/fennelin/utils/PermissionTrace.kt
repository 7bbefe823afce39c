/*
 * Reads the app's current grant state for a fixed set of Android permissions, plus whether
 * notifications are enabled, and reports them to the device service over gRPC together with the
 * cached device ID. checkPermission samples every permission on the calling thread first. Only
 * when NetConstants.TOKEN is non-empty does it start a background thread that builds one
 * UploadPermissionsRequest and sends it through an asynchronous stub. Each boolean is mapped to a
 * Status value by status, and the channel opened for the call is shut down once the server
 * completes or fails it.
 */
package com.obrino.fennelin.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.CommonUtils
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.NetConstants
import io.grpc.stub.StreamObserver
import fennelin.api.device.v1.AndroidPermission
import fennelin.api.device.v1.AppPermission
import fennelin.api.device.v1.DeviceServiceGrpc
import fennelin.api.device.v1.UploadPermissionsRequest
import fennelin.api.device.v1.UploadPermissionsResponse

/**
 * Holds no state, so each checkPermission call is independent and opens its own channel.
 */
class PermissionTrace {
    /**
     * Takes every snapshot before the token check, so the reported values describe the moment of
     * this call rather than the moment the background thread runs. With an empty token the method
     * returns without starting a thread or sending anything.
     */
    fun checkPermission() {
        // Notification state comes from CommonUtils rather than checkSelfPermission, but it is
        // reported through status exactly like the permission flags.
        val notification = CommonUtils.areNotificationsEnabled()
        // Each flag is true only when checkSelfPermission against the application context returns
        // PERMISSION_GRANTED; any other result becomes false and is later reported as
        // STATUS_DENIED.
        val recordAudio =
            ContextCompat.checkSelfPermission(
                Utils.getApp(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        val camera = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        val readExternalStorage = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val writeExternalStorage = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val readContacts = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        val writeContacts = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.WRITE_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
        val getAccounts = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.GET_ACCOUNTS
        ) == PackageManager.PERMISSION_GRANTED
        val accessFineLocation = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val accessCoarseLocation = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val readCalendar = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
        val writeCalendar = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
        val readPhoneState = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
        // On API levels below O the short-circuit skips the check entirely, so the flag is false
        // and the upload reports STATUS_DENIED. For example, on API 25 readPhoneNumbers is always
        // false.
        val readPhoneNumbers = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.READ_PHONE_NUMBERS
        ) == PackageManager.PERMISSION_GRANTED
        val callPhone = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
        val readCallLog = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.READ_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED
        val writeCallLog = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.WRITE_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED
        // This permission is checked by its literal name string instead of a Manifest constant;
        // its result is handled the same way as the others.
        val addVoicemail = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            "com.android.voicemail.permission.ADD_VOICEMAIL"
        ) == PackageManager.PERMISSION_GRANTED
        val processOutgoingCalls = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.PROCESS_OUTGOING_CALLS
        ) == PackageManager.PERMISSION_GRANTED
        // Same API-level guard as readPhoneNumbers: below O the flag is false without calling
        // checkSelfPermission.
        val answerPhoneCalls = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.ANSWER_PHONE_CALLS
        ) == PackageManager.PERMISSION_GRANTED
        val bodySensors = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.BODY_SENSORS
        ) == PackageManager.PERMISSION_GRANTED
        val sendSms = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.SEND_SMS
        ) == PackageManager.PERMISSION_GRANTED
        val readSms = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.READ_SMS
        ) == PackageManager.PERMISSION_GRANTED
        val receiveSms = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.RECEIVE_SMS
        ) == PackageManager.PERMISSION_GRANTED
        val receiveWapPush = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.RECEIVE_WAP_PUSH
        ) == PackageManager.PERMISSION_GRANTED
        val useSip = ContextCompat.checkSelfPermission(
            Utils.getApp(),
            Manifest.permission.USE_SIP
        ) == PackageManager.PERMISSION_GRANTED
        // No upload happens without a token. The checks above have already run, so this early
        // return only skips the network call.
        if (NetConstants.TOKEN.isEmpty()) {
            return
        }
        // The channel setup and call start run on a new thread, off the caller's thread. Because
        // the stub is asynchronous, the thread ends as soon as the call is issued, not when the
        // response arrives.
        val thread = Thread(object : Runnable {
            override fun run() {
                // A fresh channel is created for each upload; it belongs to this call and is
                // closed only from the observer's onError or onCompleted.
                val channel = ChannelUtil.getSSLChannel()
                val baseStub =
                    DeviceServiceGrpc.newStub(channel)

                // Only the wrapped stub is used for the call, so whatever options withCallOptions
                // adds apply to this upload.
                val stub = GRPCUtils.withCallOptions(baseStub)

                // The request nests AndroidPermission inside AppPermission via setAndroid and puts
                // the device ID from KVCacheManager at the top level. Each collected flag passes
                // through status, so each of these fields is sent as either STATUS_GRANTED or
                // STATUS_DENIED.
                stub.uploadPermissions(
                    UploadPermissionsRequest.newBuilder().setPermission(
                        AppPermission.newBuilder().setAndroid(
                            AndroidPermission.newBuilder().setNotification(status(notification))
                                .setRecordAudio(status(recordAudio))
                                .setCamera(status(camera))
                                .setReadExternalStorage(status(readExternalStorage))
                                .setWriteExternalStorage(status(writeExternalStorage))
                                .setReadContacts(status(readContacts))
                                .setWriteContacts(status(writeContacts))
                                .setGetAccounts(status(getAccounts))
                                .setAccessFineLocation(status(accessFineLocation))
                                .setAccessCoarseLocation(status(accessCoarseLocation))
                                .setReadCalendar(status(readCalendar))
                                .setWriteCalendar(status(writeCalendar))
                                .setReadPhoneState(status(readPhoneState))
                                .setReadPhoneNumbers(status(readPhoneNumbers))
                                .setCallPhone(status(callPhone))
                                .setReadCallLog(status(readCallLog))
                                .setWriteCallLog(status(writeCallLog))
                                .setAddVoicemail(status(addVoicemail))
                                .setProcessOutgoingCalls(status(processOutgoingCalls))
                                .setAnswerPhoneCalls(status(answerPhoneCalls))
                                .setBodySensors(status(bodySensors))
                                .setSendSms(status(sendSms))
                                .setReceiveSms(status(receiveSms))
                                .setReceiveWapPush(status(receiveWapPush))
                                .setUseSip(status(useSip))
                                .setReadSms(status(readSms))
                                .build()
                        ).build()
                    ).setDeviceId(KVCacheManager.getDeviceId()).build(),
                    object : StreamObserver<UploadPermissionsResponse> {

                        // The channel is shut down on both error and completion, so it is released
                        // whichever way the call ends.
                        override fun onError(t: Throwable?) {
                            channel.shutdown()
                        }

                        override fun onCompleted() {
                            channel.shutdown()
                        }

                        // The response body is ignored; only the end of the call matters here.
                        override fun onNext(value: UploadPermissionsResponse?) {
                        }
                    }
                )
            }

        })
        thread.start()
    }

    /**
     * Maps a boolean to one of two Status values: true becomes STATUS_GRANTED and false becomes
     * STATUS_DENIED. No other Status value is produced here.
     */
    fun status(has: Boolean): AndroidPermission.Status {
        return if (has) {
            AndroidPermission.Status.STATUS_GRANTED
        } else {
            AndroidPermission.Status.STATUS_DENIED
        }
    }
}
