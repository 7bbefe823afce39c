/*
 * Queues the update APK with the system DownloadManager into one fixed file in the app's external
 * Downloads folder and keeps the returned id. A receiver registered through resume() checks each
 * completion broadcast against that id. When setUpdate(true) has been called, it opens the package
 * installer on the file through a FileProvider uri. All state lives in one process-wide instance,
 * so every caller shares the id, the update flag and the registration flag.
 */
package com.obrino.fennelin.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.fennelin.sdk.AppConstants;

import java.io.File;

/**
 * Downloads a new version of the app with the system DownloadManager and, when asked to update,
 * opens the installer once the download is done. resume() starts listening for the end of the
 * download and onPause() stops it.
 */
public class AppDownloadManager {

    private static final AppDownloadManager INSTANCE = new AppDownloadManager();

    /**
     * Only the latest enqueue is remembered; each downloadApk call replaces it, so finishing an
     * earlier download no longer opens the installer.
     */
    private long downloadId = -1;
    private boolean update;
    /**
     * Guards resume() and onPause() so the receiver is never registered twice, and never
     * unregistered when it isn't registered, which throws IllegalArgumentException.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == downloadId && update) {
                installApk(context);
            }
        }
    };

    private AppDownloadManager() {
    }

    public static AppDownloadManager getInstance() {
        return INSTANCE;
    }

    private File apkFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
    }

    /**
     * Starts downloading url; title and description show in the download notification.
     */
    public void downloadApk(String url, String title, String description) {
        Context context = Utils.getApp();
        File file = apkFile(context);
        // Removing the leftover file means update.apk exists only once this download writes it,
        // which is the check installApk makes.
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription(description)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
    }

    /** Whether the installer opens when the download ends. */
    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void resume() {
        if (registered) {
            return;
        }
        Utils.getApp().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        registered = true;
    }

    public void onPause() {
        if (!registered) {
            return;
        }
        Utils.getApp().unregisterReceiver(receiver);
        registered = false;
    }

    private void installApk(Context context) {
        File file = apkFile(context);
        if (!file.exists()) {
            return;
        }
        // The content uri with a read grant lets the installer open a file in app storage.
        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an activity.
        Uri uri = FileProvider.getUriForFile(context, AppConstants.FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
