/*
 * Shows a horizontal strip of up to 20 items from the device album, tracks which ones are picked,
 * and sends the picks through the action registered under type 117. Album loading goes through the
 * shared AlbumModel instance, whose callback switches to the UI thread and fills the adapter. The
 * current selection lives in the static Result.photos, which the adapter, onPicSelected and both
 * send routes read. On Android Q and newer the picks are turned into files asynchronously in
 * handleAndroidQPic; older versions resolve paths inline. Call destroy() to drop late album
 * results and pending conversions.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basephoto.photos.models.album.AlbumModel;
import com.basephoto.photos.models.album.entity.Photo;
import com.basephoto.photos.result.Result;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.fennelin.sdk.utils.upload.EfficientUtil;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.album.adapter.AlbumMediaAdapter;
import com.netease.nim.uikit.common.album.utils.PathUtils;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.obrino.fennelin.netmodule.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectPicPanel implements AlbumMediaAdapter.OnPhotoCapture, AlbumMediaAdapter.OnPicSelectedListener, View.OnClickListener {

    /**
     * Holds the album items; reports selection changes to onPicSelected and capture or album taps
     * to startCapture and startAlbum.
     */
    private AlbumMediaAdapter mAdapter;
    /**
     * tvEditImage only becomes clickable while the selection holds at least one still image that
     * is not a GIF.
     */
    private TextView tvSend, tvEditImage;
    /**
     * Its checked state is copied into every built GLImage as the full-image flag, and the edit
     * dialog can set it through onFullImageClick.
     */
    private CheckBox checkBox;
    private View rootView;
    private Container container;
    private List<BaseAction> actions;
    /**
     * Built from actions keyed by getActionType; if two actions share a type, the later one in the
     * list replaces the earlier.
     */
    private SparseArray<BaseAction> actionSparseArray;
    //快速发送model
    private boolean isSnap = false;

    /**
     * Equals 300,000 and is compared with photo.duration; on both send routes, longer items are
     * skipped rather than sent.
     */
    private static final int MAX_VIDEO_PICK_TIME = 5 * 60 * 1000;

    /**
     * Shared by startCapture and startAlbum, so a tap on either blocks the other for the same
     * one-second window.
     */
    private long lastClickTime = 0;

    /**
     * Holds the Android Q conversion chains so destroy() can dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by destroy(); the album callback checks it so a late result does not touch the adapter.
     */
    private boolean destroyed = false;


    private AlbumModel albumModel;

    /**
     * Runs its work on the UI thread before touching the adapter.
     */
    private AlbumModel.CallBack albumModelCallBack = new AlbumModel.CallBack() {
        @Override
        public void onAlbumWorkedCallBack() {
            container.activity.runOnUiThread(() -> {
                if (destroyed) {
                    return;
                }
                List<Photo> currAlbumItemPhotos = albumModel.getCurrAlbumItemPhotos(
                        0);
                // For example, 35 items gives subList(0, 20), a view of the first 20, while 12
                // items are passed whole.
                if (currAlbumItemPhotos.size() > 20) {
                    List<Photo> newList = currAlbumItemPhotos.subList(0, 20);
                    mAdapter.setNewData(newList);
                } else {
                    mAdapter.setNewData(currAlbumItemPhotos);
                }
            });
        }
    };

    /**
     * pageSize is not used; the strip size comes from the fixed limit of 20 in loadImageData and
     * the callback.
     */
    public static SelectPicPanel init(Container container, View rootView, List<BaseAction> actions,
                                      int pageSize) {
        return new SelectPicPanel(container, rootView, actions);
    }

    /**
     * The action table is built before initData, so it already exists when the first album query
     * runs.
     */
    private SelectPicPanel(Container container, View rootView, List<BaseAction> actions) {
        this.container = container;
        this.rootView = rootView;
        this.actions = actions;
        actionSparseArray = createActionArray();
        initData();
    }

    private void initData() {
        RecyclerView rvList = rootView.findViewById(R.id.recyclerView);
        checkBox = rootView.findViewById(R.id.fullImage);
        tvSend = rootView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        tvEditImage = rootView.findViewById(R.id.tv_edit_image);
        tvEditImage.setOnClickListener(this);
        // Editing stays disabled until onPicSelected finds a still image in the selection.
        tvEditImage.setClickable(false);

        rvList.setLayoutManager(new LinearLayoutManager(container.activity, RecyclerView.HORIZONTAL, false));
        rvList.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(container.activity, RecyclerView.HORIZONTAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(container.activity, R.drawable.divider_space_8dp)));
        rvList.addItemDecoration(dividerItemDecoration);
        // The adapter starts with an empty list and gets its data when the album callback fires.
        mAdapter = new AlbumMediaAdapter(container.activity, new ArrayList<>());
        mAdapter.registerOnPhotoCapture(this);
        mAdapter.setSnap(isSnap);
        mAdapter.registerPicSelectedListener(this);
        rvList.setAdapter(mAdapter);

        reLoadAlbums();
    }

    public void reLoadAlbums() {
        loadImageData();
    }

    public void loadImageData() {
        // Sets the item limit of 20 on the shared instance before each query; the callback also
        // cuts the result to 20.
        albumModel = AlbumModel.getInstance();
        albumModel.mMaxCount = 20;
        albumModel.query(container.activity, albumModelCallBack);
    }

    /**
     * The running album query is not cancelled; the destroyed flag makes its result be ignored
     * instead.
     */
    public void destroy() {
        destroyed = true;
        disposables.clear();
    }

    @Override
    public void startCapture() {
        // Debounce: after a tap at 0 ms, a tap at 600 ms is ignored and one at 1200 ms goes
        // through.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // action type of the capture action
        BaseAction baseAction = actionSparseArray.get(708);
        if (baseAction != null) {
            baseAction.onClick();
        }
    }

    @Override
    public void startAlbum() {
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // action type of the album action
        BaseAction baseAction = actionSparseArray.get(117);
        if (baseAction != null) {
            baseAction.onClick();
        }
    }

    /**
     * Maps each action by its type so the handlers can look up actions 708 and 117 directly.
     */
    private SparseArray<BaseAction> createActionArray() {

        SparseArray<BaseAction> actionArray = new SparseArray<>();
        for (int i = 0, size = actions.size(); i < size; i++) {
            BaseAction action = actions.get(i);
            actionArray.put(action.getActionType(), action);
        }
        return actionArray;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The checkbox changes its own state, so no extra work is needed here.
        if (id == R.id.fullImage) {
            return;
        }
        if (id == R.id.tv_edit_image) {
            // Copies the selection so the edit dialog works on its own list.
            ArrayList<Photo> photosEdit = new ArrayList<>(Result.photos);
            EditImageActivity editImageActivity =
                    EditImageActivity.Companion.newInstance(photosEdit, isSnap, checkBox.isChecked());
            editImageActivity.setMListener(new EditImageActivity.SetOnEditImageClickListener() {
                @Override
                public void onSendClick(ArrayList<Photo> photos) {
                    // Clears the shared selection and redraws the adapter so the sent items show
                    // as unpicked.
                    Result.clear();
                    mAdapter.notifyDataSetChanged();
                    List<GLImage> imagePickerList = new ArrayList<>();
                    // Android Q and newer convert uris to files asynchronously and send when done;
                    // older versions resolve file paths here and send right away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        handleAndroidQPic(photos);
                    } else {
                        for (Photo photo : photos) {
                            String selectPhotoPath = PathUtils.getPath(container.activity, photo.uri);
                            // An item with no path or a missing file is skipped, with one toast
                            // for each such item.
                            if (!TextUtils.isEmpty(selectPhotoPath) && new File(selectPhotoPath).exists()) {
                                if (photo.duration > MAX_VIDEO_PICK_TIME) {
                                    LogUtils.i("超过发送视频的最大长度");
                                    continue;
                                }
                                GLImage.Builder builder = GLImage.Builder.newBuilder()
                                        .setPath(selectPhotoPath)
                                        .setDuration(photo.duration)
                                        .setMimeType(photo.type)
                                        .setFullImage(checkBox.isChecked())
                                        .setSize(photo.size)
                                        .setWidth(photo.width != 0 ? photo.width : 750)
                                        .setHeight(photo.height != 0 ? photo.height : 750);
                                GLImage imagePicker = builder.build();
                                imagePicker.setUri(photo.uri);
                                imagePickerList.add(imagePicker);
                            } else {
                                LogUtils.e("聊天快速发送图片路径为空或文件不存在");
                                ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_pic_not_found), "hint");
                            }
                        }
                        // The list is sent even if every item was skipped, so it may be empty.
                        BaseAction baseAction = actionSparseArray.get(117);
                        if (baseAction != null) {
                            baseAction.send(imagePickerList);
                            tvSend.setText(R.string.send);
                            mAdapter.clearSelected();
                        }

                    }

                    // Editing is greyed out again after sending, on both Android version branches.
                    tvEditImage.setClickable(false);
                    tvEditImage.setTextColor(ContextCompat.getColor(tvEditImage.getContext(), R.color.gray7));
                }

                @Override
                public void onFullImageClick(boolean flag) {
                    checkBox.setChecked(flag);
                }
            });
            editImageActivity.show(container.activity.getSupportFragmentManager(), "tag");
        } else if (id == R.id.tv_send) {
            // An empty selection does nothing here, whereas the edit button opens the dialog
            // whatever the count.
            List<Photo> photos = new ArrayList<>(Result.photos);
            if (photos.size() <= 0) {
                return;
            }
            // The selection is cleared before conversion, so the copied list is the only record of
            // what to send.
            Result.clear();
            mAdapter.notifyDataSetChanged();
            List<GLImage> imagePickerList = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                handleAndroidQPic(photos);
            } else {
                for (Photo photo : photos) {
                    String selectPhotoPath = PathUtils.getPath(container.activity, photo.uri);
                    if (!TextUtils.isEmpty(selectPhotoPath) && new File(selectPhotoPath).exists()) {
                        if (photo.duration > MAX_VIDEO_PICK_TIME) {
                            LogUtils.i("超过发送视频的最大长度");
                            continue;
                        }
                        GLImage.Builder builder = GLImage.Builder.newBuilder()
                                .setPath(selectPhotoPath)
                                .setDuration(photo.duration)
                                .setMimeType(photo.type)
                                .setFullImage(checkBox.isChecked())
                                .setSize(photo.size)
                                .setWidth(photo.width != 0 ? photo.width : 750)
                                .setHeight(photo.height != 0 ? photo.height : 750);
                        GLImage imagePicker = builder.build();
                        imagePicker.setUri(photo.uri);
                        imagePickerList.add(imagePicker);
                    } else {
                        LogUtils.e("聊天快速发送图片路径为空或文件不存在");
                        ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_pic_not_found), "hint");
                    }
                }
                // Same send step as in the edit route: send the list, reset the button text and
                // clear the adapter's selection.
                BaseAction baseAction = actionSparseArray.get(117);
                if (baseAction != null) {
                    baseAction.send(imagePickerList);
                    tvSend.setText(R.string.send);
                    mAdapter.clearSelected();
                }
            }
            tvEditImage.setClickable(false);
            tvEditImage.setTextColor(ContextCompat.getColor(tvEditImage.getContext(), R.color.gray7));
        }
    }

    /**
     * 将uri转成file
     *
     * @param photoInfoList 选中的图片/视频信息
     */
    private void handleAndroidQPic(List<Photo> photoInfoList) {
        // Items over the length limit are filtered out. concatMap converts the rest one at a time
        // in their original order, and toList gathers the results into one batch for the single
        // send.
        disposables.add(Observable.fromIterable(photoInfoList)
                .filter(photo -> photo.duration <= MAX_VIDEO_PICK_TIME)
                .concatMap(itemResult -> {
                    Observable<File> fileObservable;
                    if (itemResult.isVideo()) {
                        // Videos and images use separate Android 10 converters that each yield a
                        // File.
                        fileObservable = EfficientUtil.INSTANCE.getVideoByAndroid10(itemResult.uri);
                    } else {
                        fileObservable = EfficientUtil.INSTANCE.getImageByAndroid10(itemResult.uri);
                    }
                    return fileObservable.map(file ->
                            GLImage.Builder.newBuilder()
                                    .setPath(file.getAbsolutePath())
                                    .setDuration(itemResult.duration)
                                    .setMimeType(itemResult.type)
                                    .setFullImage(checkBox.isChecked())
                                    .setSize(itemResult.size)
                                    .setWidth(itemResult.width != 0 ? itemResult.width : 750)
                                    .setHeight(itemResult.height != 0 ? itemResult.height : 750)
                                    .build()).map(glImage -> {
                        glImage.setUri(itemResult.uri);
                        return glImage;
                    }).onErrorResumeNext((Throwable throwable) -> {
                        LogUtils.e("处理AndroidQ聊天快速选择图片失败==>" + throwable.getMessage());
                        container.activity.runOnUiThread(() -> ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_pic_not_found), "hint"));
                        return Observable.<GLImage>empty();
                    });
                })
                .toList()
                .subscribe(glImageList -> {
                    BaseAction baseAction = actionSparseArray.get(117);
                    if (baseAction != null) {
                        baseAction.send(glImageList);
                        tvSend.setText(R.string.send);
                        mAdapter.clearSelected();
                    }
                }, throwable -> LogUtils.e("处理AndroidQ聊天快速选择图片失败==>" + throwable.getMessage())));
    }

    /**
     * 设置快速发送model
     */
    public void setSnapModel(boolean isSnapModel) {
        // The flag is stored even before the adapter exists, so initData can apply it.
        isSnap = isSnapModel;
        if (mAdapter != null) {
            mAdapter.setSnap(isSnapModel);
            mAdapter.notifyDataSetChanged();
        }
        // In snap mode the send button always uses the snap background, whatever the count.
        if (isSnapModel) {
            tvSend.setBackgroundResource(R.drawable.snap_select_image_bg);
            checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(container.activity, R.drawable.yellow_circle_selector_snap),
                    null,
                    null,
                    null
            );
        } else {
            // Text longer than four characters, such as "Send (3)" from onPicSelected, gets the
            // active background; otherwise the idle background is used.
            if (tvSend.getText().toString().length() > 4) {
                tvSend.setBackgroundResource(R.drawable.nim_fillet_rectangle_blue_bg);
            } else {
                tvSend.setBackgroundResource(R.drawable.nim_pic_panel_send_normal);
            }
            checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(container.activity, R.drawable.light_blue_circle_selector),
                    null,
                    null,
                    null
            );
        }
    }

    @Override
    public void onPicSelected(int selectCount) {
        if (selectCount == 0) {
            tvEditImage.setClickable(false);
            tvEditImage.setTextColor(ContextCompat.getColor(tvEditImage.getContext(), R.color.gray7));
            tvSend.setText(R.string.send);
            tvSend.setAlpha(0.3f);
            if (isSnap) {
                tvSend.setBackgroundResource(R.drawable.snap_select_image_bg);
            } else {
                tvSend.setBackgroundResource(R.drawable.nim_pic_panel_send_normal);
            }
        } else {
            // Editing is disabled first, then turned back on if any selected item is a still image
            // that is not a GIF.
            tvEditImage.setClickable(false);
            tvEditImage.setTextColor(ContextCompat.getColor(tvEditImage.getContext(), R.color.gray7));
            // The loop does not stop early; a single matching item is enough to enable editing.
            for (Photo photo : Result.photos) {
                if (!photo.isGif() && !photo.isVideo()) {
                    tvEditImage.setClickable(true);
                    tvEditImage.setTextColor(ContextCompat.getColor(tvEditImage.getContext(), R.color.black_21252c));
                }
            }
            // For example, a count of 3 shows "Send (3)".
            tvSend.setText(MessageFormat.format("Send ({0})", selectCount));
            tvSend.setAlpha(1f);
            // In snap mode the background stays the same; only the alpha and text show the count.
            if (isSnap) {
                tvSend.setBackgroundResource(R.drawable.snap_select_image_bg);
            } else {
                tvSend.setBackgroundResource(R.drawable.nim_fillet_rectangle_blue_bg);
            }
        }
    }
}
