/*
 * Shows a chat file attachment passed as the "msg" argument, and lets the user download it and
 * open it in another app. initView finds the views and wires the two buttons. initData then fills
 * in the name, size and icon, checks for a local copy and sets the button. downOrOpen opens a
 * cached copy, downloads from a known URL, or first asks ApiNetManager for the URL. The download
 * listener drives the progress ring and, on completion, renames the file and records its path.
 * KVCacheManager holds the shared state: file id to download URL, URL to local path, and URL to
 * total length while a download runs.
 */
package com.obrino.fennelin.ui.fragment.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.fennelin.sdk.utils.KVCacheManager;
import com.fennelin.sdk.utils.upload.DownloadHelper;
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment;
import com.obrino.fennelin.R;
import com.obrino.fennelin.netmodule.ApiNetManager;
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel;
import com.obrino.fennelin.ui.fragment.BaseFragment;
import com.obrino.fennelin.utils.CDownload;
import com.obrino.fennelin.utils.FileInfo;
import com.obrino.fennelin.widget.CircleBarView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zero.cdownload.listener.CDownloadListener;
import com.zero.cdownload.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import fennelin.api.file.v1.GetDownloadURLRequest;

public class FileDownFragment extends BaseFragment {
    private CustomFileAttachment mAttachment;
    private TextView mFileName;
    private TextView mFileSize;
    private TextView mFileIconText;
    private ImageView mFileIcon;
    private TextView mDownProgress;
    private CircleBarView mProgress;
    private TextView mDownOrOpen;
    private ImageView mDownStatus;
    /**
     * This flag only gates progress redraws; the download listener keeps receiving callbacks while
     * it is false.
     */
    private Boolean mStatusRun = true;
    /**
     * Set by initData from the cache and by onComplete; while true, the button opens the file
     * instead of starting a download.
     */
    private boolean mDownComplete = false;
    private View mDownFL;
    /**
     * The download URL cached for the attachment, filled by checkFileStatus; changeDownOrOpenText
     * reads it to choose the button state.
     */
    private String downloadUrl;
    /**
     * The total length read back from the cache once a progress callback finds a saved value; zero
     * means it is not known yet.
     */
    private long fileLength;
    private boolean hasSavedFileLength;

    @Override
    public void initView() {
        View view = getView();
        mFileName = view.findViewById(R.id.tv_file_name);
        mFileSize = view.findViewById(R.id.tv_file_size);
        mFileIconText = view.findViewById(R.id.tv_file_text);
        mFileIcon = view.findViewById(R.id.iv_file_type_icon);
        mDownProgress = view.findViewById(R.id.tv_down_progress);
        mProgress = view.findViewById(R.id.view_progressBar);
        // Progress is drawn in thousandths, so onProgress multiplies the 0 to 1 fraction by 1000
        // to match this maximum.
        mProgress.setMaxNum(1000);
        mDownOrOpen = view.findViewById(R.id.tv_down_open);
        mDownOrOpen.setOnClickListener((v) -> {
            downOrOpen();
        });
        mDownFL = view.findViewById(R.id.fl_down_progress);
        mDownStatus = view.findViewById(R.id.iv_down_status);
        mDownStatus.setOnClickListener((v) -> {
            changeDownStatus(mDownStatus);
        });
    }

    // picks one of four consecutive drawable resources
    private int getIcon(int i) {
        // A char is never negative, so the offset is 0 to 3; for example 'n' (110) gives 110 % 4 =
        // 2.
        return 2131231669 + (i % 4);
    }

    /**
     * Both branches read the value saved under the attachment's file id, which is the download
     * URL, then look up the local path stored under that URL. An existing file is opened;
     * otherwise that URL is downloaded again. When the download is complete but no URL is cached,
     * the tap does nothing. Before completion, the progress views replace the button first, and if
     * no URL is cached the server is asked for one.
     */
    private void downOrOpen() {

        if (mDownComplete) {
            String id = KVCacheManager.INSTANCE.queryFileId(mAttachment.getFileId());
            if (!TextUtils.isEmpty(id)) {
                String path = KVCacheManager.INSTANCE.queryFilePath(id);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    prevFile(path);
                } else {
                    download(id);
                }

            }
        } else {
            mDownFL.setVisibility(View.VISIBLE);
            mDownProgress.setVisibility(View.VISIBLE);
            mDownOrOpen.setVisibility(View.GONE);

            String id2 = KVCacheManager.INSTANCE.queryFileId(mAttachment.getFileId());
            if (!TextUtils.isEmpty(id2)) {
                String path = KVCacheManager.INSTANCE.queryFilePath(id2);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    prevFile(path);
                } else {
                    download(id2);
                }
            } else {
                // The request runs on an IO thread and delivers on the main thread, and the
                // subscription is disposed at ON_DESTROY, so the callbacks do not touch the views
                // of a destroyed fragment.
                ApiNetManager.INSTANCE.getFileUrl(mAttachment.getFileId(),
                                GetDownloadURLRequest.FileType.FILE_TYPE_REGULAR_FILE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                                Lifecycle.Event.ON_DESTROY)))
                        .subscribe(url -> {
                            download(url.getData().getUrl());
                            // Storing the URL under the file id lets the next tap, or a reopened
                            // screen, skip this request.
                            KVCacheManager.INSTANCE.saveFileId(mAttachment.getFileId(),
                                    url.getData().getUrl());
                            Log.d("SDownLoad", "url===>" + url.getData().getUrl());

                        }, throwable -> {

                            Log.e("SDownLoad", "url===>", throwable);
                            // On failure the button comes back and the progress views hide, so the
                            // user can tap again.
                            mDownOrOpen.setVisibility(View.VISIBLE);
                            mDownProgress.setVisibility(View.GONE);
                            mDownFL.setVisibility(View.GONE);
                        });
            }

        }
    }

    /**
     * Returns true only when a URL is cached for the id, a path is cached for that URL and the
     * file exists. As a side effect it stores the URL in downloadUrl, which changeDownOrOpenText
     * needs afterwards.
     */
    private boolean checkFileStatus(String id) {
        downloadUrl = KVCacheManager.INSTANCE.queryFileId(id);
        if (!TextUtils.isEmpty(downloadUrl)) {
            String path = KVCacheManager.INSTANCE.queryFilePath(downloadUrl);
            if (!TextUtils.isEmpty(path)) {
                return new File(path).exists();
            }
        }
        return false;
    }

    private void download(final String url) {

        // The task saves into the "/downFile" location handled by DownloadHelper; the callbacks
        // below update the screen and the cache, keyed by url.
        DownloadHelper.INSTANCE.addDownloadTask(url, "/downFile", new CDownloadListener() {
            @Override
            public void onPreStart() {

            }

            @Override
            public void onProgress(long totalLength, long downloaded) {
                // the first reported total length is cached and reused for later progress updates
                if (fileLength == 0) {
                    // On the first callback nothing is saved yet, so the reported total is stored.
                    // The next callback reads it back into fileLength, and from then on the cached
                    // total replaces the reported one.
                    long savedLength = KVCacheManager.INSTANCE.queryFileLength(url);
                    if (savedLength == 0) {
                        KVCacheManager.INSTANCE.saveFileLength(url, totalLength);
                    } else {
                        fileLength = savedLength;
                        totalLength = savedLength;
                    }
                } else {
                    totalLength = fileLength;
                }
                // Example: 250,000 of 1,000,000 bytes gives 0.25, drawn as 250 of the ring's 1000
                // and shown as "25%". subscribeOn moves the view update onto the main thread.
                Observable.just(downloaded / (1.0f * totalLength))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(num -> {
                            if (mStatusRun) {
                                mProgress.setProgressNum(num * 1000, 0);
                                mDownProgress.setText(String.format("%.0f",100*num) + "%");
                            }

                        }, throwable -> {

                            Log.e("SDownLoad", "downerror===>", throwable);
                        });

            }

            @Override
            public void onComplete(String s) {
                // The empty item only carries the following work onto the main thread.
                Observable.just("")
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(bytes -> {
                            mDownOrOpen.setText(R.string.str_another_app);
                            mDownOrOpen.setVisibility(View.VISIBLE);
                            mDownProgress.setVisibility(View.GONE);
                            mDownFL.setVisibility(View.GONE);
                            mDownComplete = true;
                            // Only the last path segment of the attachment name is kept, so
                            // "docs/report.pdf" gives "report.pdf". That name is appended to the
                            // downloaded path s, and the file is renamed to the result.
                            String name = fileNameOnly(mAttachment.getFileName());
                            FileUtil.rename(s, s + name);
                            // Recording the final path under the URL is what later lets downOrOpen
                            // and checkFileStatus find the file. The cached length is dropped
                            // because the download is finished.
                            KVCacheManager.INSTANCE.saveFilePath(url, s + name);
                            KVCacheManager.INSTANCE.removeFileLength(url);
                            // The file is kept when the user has left the screen; only a screen
                            // still shown opens it.
                            if (getView() != null) {
                                prevFile(s+name);
                            }

                        }, throwable -> {

                            Log.e("SDownLoad", "downerror===>", throwable);
                        });

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String s) {
                LogUtils.e("文件下载失败===>" + s);
                // The download button comes back, so the user can try again.
                mDownOrOpen.setVisibility(View.VISIBLE);
                mDownProgress.setVisibility(View.GONE);
                mDownFL.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Returns the name after the last separator, or null for null input.
     */
    private static String fileNameOnly(String name) {
        if (name == null) {
            return null;
        }
        return new File(name).getName();
    }

    /**
     * Asks another app to show the file, typed by FileInfo's MIME lookup; when no app can handle
     * it, the exception is logged and nothing else happens.
     */
    private void prevFile(String s) {
        Intent intent = new Intent();
        File file = new File(s);
        String type = FileInfo.getMIMEType(file);
        intent.setDataAndType(uriForFile(intent, file), type);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("打开文件异常：" + e.toString());
            e.printStackTrace();
        }
    }

    private Uri uriForFile(Intent intent, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider",
                    file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(file);
        }
        Log.d("SUI", "getUri=>" + fileUri);
        return fileUri;
    }


    /**
     * Relies on checkFileStatus having set mDownComplete and downloadUrl. When a URL is cached but
     * no local file exists and CDownload reports the task as already downloaded, downOrOpen runs
     * at once instead of the text changing.
     */
    private void changeDownOrOpenText() {
        if (mDownComplete) {
            mDownOrOpen.setText(getString(R.string.str_another_app));
        } else {

            if (TextUtils.isEmpty(downloadUrl)) {
                mDownOrOpen.setText("Download");
            } else {
                if (CDownload.hasTaskDownloadedAlready(downloadUrl)) {
                    downOrOpen();
                }
            }
        }
    }

    @Override
    public void initData() {
        // The "msg" argument must hold a CustomFileAttachment, and the views used below come from
        // initView.
        Bundle bundle = getArguments();
        mAttachment = (CustomFileAttachment) bundle.getSerializable("msg");

        String name = mAttachment.getFileName();
        if (TextUtils.isEmpty(name)) {
            mFileName.setText("Unknown file");
        } else {
            mFileName.setText(name);
        }
        mFileSize.setText("File Size:" + sizeConver(mAttachment.getFileSize()));

        mFileIconText.setVisibility(View.GONE);
        String typePath = mAttachment.getFileName();
        // Matching uses the trimmed lower-case name, so "Report.PDF " still gets the PDF icon.
        typePath = typePath == null ? "" : typePath.trim().toLowerCase();
        if (typePath.endsWith(".zip")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_zip);
        } else if (typePath.endsWith(".pdf")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_pdf);
        } else if (typePath.endsWith(".doc")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_word);
        } else if (typePath.endsWith(".docx")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_word);
        } else if (typePath.endsWith(".xls")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_xls);
        } else if (typePath.endsWith(".xlsx")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_xls);
        } else if (typePath.endsWith(".ppt")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_ppt);
        } else if (typePath.endsWith(".pptx")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_ppt);
        } else if (typePath.endsWith(".txt")) {
            mFileIcon.setImageResource(R.drawable.icon_chat_file_text);
        } else {
            // Unknown types show a tile chosen by getIcon with the first letter of the untrimmed
            // name: "notes.md" uses 'n' and shows "N". An empty or blank name uses '?' (63, 63 % 4
            // = 3).
            mFileIconText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(typePath)) {
                char[] ch = mAttachment.getFileName().toCharArray();
                char c = ch[0];
                mFileIcon.setImageResource(getIcon(c));
                mFileIconText.setText(mAttachment.getFileName().toUpperCase().substring(0, 1));
            } else {
                mFileIcon.setImageResource(getIcon('?'));
                mFileIconText.setText(String.valueOf('?'));
            }

        }

        // Must run before changeDownOrOpenText, which reads the downloadUrl this call stores.
        mDownComplete = checkFileStatus(mAttachment.getFileId());

        changeDownOrOpenText();
    }

    //调用该方法将文件大小转换尺寸
    private String sizeConver(Double size) {
        String sizeString;
        // Sizes use 1000 as the unit: 750,000 gives 750 KB, which is over 500 and so shows as
        // "0.75M", while 200,000 shows as "200.00KB".
        Double sizekb = size / 1000;
        if (sizekb > 500) {
            sizeString = String.format("%.2f", sizekb / 1000) + "M";
        } else {
            sizeString = String.format("%.2f", sizekb) + "KB";
        }
        return sizeString;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_down;
    }

    /**
     * Flips mStatusRun and shows the icon for the other action: the start icon after pausing, the
     * pause icon after resuming.
     */
    public void changeDownStatus(ImageView view) {
        if (mStatusRun) {
            mDownStatus.setImageResource(R.drawable.icon_down_file_start);
        } else {
            mDownStatus.setImageResource(R.drawable.icon_down_file_pause);
        }
        mStatusRun = !mStatusRun;
    }
}
