/*
 * Drives a horizontal photo and video strip in a chat input panel. Construction wires the send and
 * edit buttons, starts album loading, configures the selection spec and indexes the supplied
 * actions by type. When albums arrive, the current album is picked after a short delay, the
 * adapter is created once and a page of media is loaded into it; adapter callbacks update the send
 * label and route camera and album taps to matching actions. Sending turns selected items into
 * GLImage records, from resolved paths before Android 10 or through asynchronous file copies from
 * Android 10 on, then hands them to the type 117 action and clears the selection.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basephoto.photos.models.album.AlbumModel;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.fennelin.sdk.utils.upload.EfficientUtil;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.album.AlbumCollection;
import com.netease.nim.uikit.common.album.AlbumMediaCollection;
import com.netease.nim.uikit.common.album.MimeType;
import com.netease.nim.uikit.common.album.SelectedItemCollection;
import com.netease.nim.uikit.common.album.adapter.AlbumMediaAdapter2;
import com.netease.nim.uikit.common.album.engine.impl.GlideEngine;
import com.netease.nim.uikit.common.album.entry.Album;
import com.netease.nim.uikit.common.album.entry.Item;
import com.netease.nim.uikit.common.album.entry.SelectionSpec;
import com.netease.nim.uikit.common.album.utils.PathUtils;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.obrino.fennelin.netmodule.utils.ToastUtils;

import io.reactivex.Observable;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectPicPanel2 implements AlbumMediaCollection.AlbumMediaCallbacks, AlbumCollection.AlbumCallbacks,
        AlbumMediaAdapter2.OnMediaClickListener, AlbumMediaAdapter2.CheckStateListener,
        AlbumMediaAdapter2.OnPhotoCapture, View.OnClickListener, AlbumMediaAdapter2.OnPicSelectedListener {

    private View rootView;
    private Container container;
    private AlbumCollection mAlbumCollection = new AlbumCollection();
    private RecyclerView mRecyclerView;
    private AlbumMediaAdapter2 mAdapter;
    private final AlbumMediaCollection mAlbumMediaCollection = new AlbumMediaCollection();
    /**
     * Built once in the constructor, keyed by getActionType(); two actions with the same type
     * leave only the later one in the array.
     */
    private SparseArray<BaseAction> actionSparseArray;
    private List<BaseAction> actions;

    private SelectionSpec mSpec;
    private SelectedItemCollection mSelectedCollection;

    /**
     * Snap mode only switches drawables and the adapter's snap flag; it does not change which
     * items get sent.
     */
    private boolean isSnap;
    /**
     * Five minutes in milliseconds; both send paths drop items longer than this, e.g. 300001 ms is
     * skipped while 300000 ms is kept.
     */
    private static final int MAX_VIDEO_PICK_TIME = 5 * 60 * 1000;

    private CheckBox checkBox;
    private TextView tvSend;
    private TextView tvEditImage;

    /**
     * Order matters: actions must be assigned before createActionArray reads them, and initData
     * needs container.activity and rootView already set.
     */
    private SelectPicPanel2(Container container, View rootView, List<BaseAction> actions) {
        this.container = container;
        this.rootView = rootView;
        this.actions = actions;
        actionSparseArray = createActionArray();
        initData();
    }

    public static SelectPicPanel2 init(Container container, View rootView, List<BaseAction> actions){
        return new SelectPicPanel2(container,rootView,actions);
    }

    /**
     * Every view ID looked up here must exist in rootView, since listeners are attached to the
     * results without null checks.
     */
    private void initData(){
        mRecyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        checkBox = (CheckBox) rootView.findViewById(R.id.fullImage);
        tvSend = (TextView) rootView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);

        tvEditImage = (TextView) rootView.findViewById(R.id.tv_edit_image);
        tvEditImage.setOnClickListener(this);

        checkBox.setOnCheckedChangeListener(this::onCheckedChanged);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(container.activity, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(container.activity,DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(container.activity, com.netease.nim.uikit.R.drawable.divider_space_8dp)));
        mRecyclerView.addItemDecoration(divider);

        // Album loading is asynchronous; results come back through onAlbumLoad, which creates the
        // adapter.
        mAlbumCollection.onCreate(container.activity, this);
        mAlbumCollection.loadAlbums();

        //初始化图片选择配置
        mSpec = SelectionSpec.getInstance();
        // With capture on, onAlbumLoad adds a capture entry to the all-media album and loadPage is
        // told to reserve it.
        mSpec.capture = true;
        mSpec.imageEngine = new GlideEngine();

        //最大图片选择个数
        mSpec.maxImageSelectable = 9;
        //最大多媒体选择个数
        mSpec.maxSelectable = 9;
        // Images, videos and mixed media are each capped at 9 selections.
        mSpec.maxVideoSelectable = 9;

        mSpec.thumbnailScale = 0.85f;
        mSpec.mimeTypeSet = MimeType.ofAll();

        //不监听选择回调
        mSpec.onCheckedListener = aBoolean -> {
        };

        // Must stay non-null even though it does nothing, because onUpdate calls it
        // unconditionally.
        mSpec.onSelectedListener = (uriList, pathList) -> {
        };

        mSelectedCollection = new SelectedItemCollection(container.activity);
        // Passing null starts with an empty selection; this same collection is handed to the
        // adapter, so what the adapter marks is exactly what onClick sends.
        mSelectedCollection.onCreate(null);
    }

    /**
     * Goes through AlbumModel rather than AlbumCollection, so it does not refresh the strip; its
     * callback only logs.
     */
    public void reLoadAlbums(){
        loadImageData();
    }

    private void loadImageData(){
        albumModel = AlbumModel.getInstance();
        albumModel.query(container.activity, albumModelCallBack);
    }

    /**
     * Assigned in loadImageData before query is called, so the callback can read it when it fires.
     */
    AlbumModel albumModel;

    @Override
    public void onPicSelected(int selectNum) {
        // For a count of 3 the label becomes "Send (3)"; zero restores the plain send string, and
        // snap mode keeps the same background in both cases.
        if (selectNum == 0) {
            tvSend.setText(R.string.send);
            if (isSnap) {
                tvSend.setBackgroundResource(R.drawable.snap_select_image_bg);
            } else {
                tvSend.setBackgroundResource(R.drawable.nim_pic_panel_send_normal);
            }
        } else {
            tvSend.setText(MessageFormat.format("Send ({0})", selectNum));
            if (isSnap) {
                tvSend.setBackgroundResource(R.drawable.snap_select_image_bg);
            } else {
                tvSend.setBackgroundResource(R.drawable.nim_fillet_rectangle_blue_bg);
            }
        }
    }


    @Override
    public void onAlbumLoad(Cursor cursor) {
        // The cursor is read inside the delayed main-thread task, positioned at the album index
        // the collection reports as currently selected.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
            Album album = Album.valueOf(cursor);
            if (album.isAll() && SelectionSpec.getInstance().capture) {
                album.addCaptureCount();
            }
            setupPicture(album);
        }, 200);
    }

    @Override
    public void onAlbumReset() {

    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        // Only reached after setupPicture, since the media collection gets this callback there,
        // just after the adapter is created.
        mAdapter.swapCursor(cursor);
    }

    @Override
    public void onAlbumMediaReset() {
        mAdapter.swapCursor(null);
    }

    /**
     * Forwards the current selection as URIs and path strings to the spec listener.
     */
    @Override
    public void onUpdate() {
        mSpec.onSelectedListener.onSelected(
                mSelectedCollection.asListOfUri(),
                mSelectedCollection.asListOfString()
        );
    }

    private void setupPicture(Album album) {
        // Adapter setup and media-collection registration run only on the first album load; later
        // loads reuse them and just request a new page.
        if (mAdapter == null) {
            mAdapter = new AlbumMediaAdapter2(container.activity, mSelectedCollection, mRecyclerView);
            mAdapter.registerCheckStateListener(this);
            mAdapter.registerOnMediaClickListener(this);
            mAdapter.registerOnPhotoCapture(this);
            mAdapter.registerPicSelectedListener(this);
            mAdapter.setSnap(isSnap);
            mRecyclerView.setAdapter(mAdapter);

            mAlbumMediaCollection.onCreate(container.activity, this);
        }
        // Requests the first page of 20 items for the album, with the capture flag so the adapter
        // can include the capture cell.
        mAlbumMediaCollection.loadPage(album, mSpec.capture, 1, 20);
    }

    @Override
    public void onMediaClick(Album album, Item item, int adapterPosition) {

    }

    @Override
    public void startCapture() {
        // ignore clicks within one second of the previous one
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // If no action of type 708 was supplied, the tap does nothing.
        BaseAction action = actionSparseArray.get(708);
        if (action != null) {
            action.onClick();
        }
    }

    @Override
    public void startAlbum() {
        // ignore clicks within one second of the previous one
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Same throttle as startCapture, routed to the type 117 action, the same one that receives
        // sends.
        BaseAction action = actionSparseArray.get(117);
        if (action != null) {
            action.onClick();
        }
    }

    private SparseArray<BaseAction> createActionArray() {
        SparseArray<BaseAction> array = new SparseArray<>();
        for (int i = 0, size = actions.size(); i < size; i++) {
            BaseAction action = actions.get(i);
            array.put(action.getActionType(), action);
        }
        return array;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_send) {
            List<Item> arrayList = mSelectedCollection.asList();
            // An empty selection makes send a no-op.
            if (arrayList != null && arrayList.size() > 0) {
                List<GLImage> images = new ArrayList<>();
                // From Android 10 the work moves to handleAndroidQPic, which sends asynchronously;
                // the branch below runs synchronously.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    handleAndroidQPic(arrayList);
                } else {
                    for (Item item : arrayList) {
                        // Each item whose path is empty or whose file is gone shows a toast and is
                        // skipped; the remaining items are still sent.
                        String path = PathUtils.getPath(container.activity, item.getContentUri());
                        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                            if (item.duration > MAX_VIDEO_PICK_TIME) {
                                LogUtils.i("超过发送视频的最大长度");
                                continue;
                            }
                            // Width and height default to 750 when the item has none; the
                            // full-image flag is read from the checkbox at send time.
                            GLImage image = GLImage.Builder.newBuilder()
                                    .setPath(path)
                                    .setDuration(item.duration)
                                    .setMimeType(item.mimeType)
                                    .setFullImage(checkBox.isChecked())
                                    .setSize(item.size)
                                    .setWidth(item.width != null ? Integer.valueOf(item.width) : 750)
                                    .setHeight(item.height != null ? Integer.valueOf(item.height) : 750).build();
                            image.setUri(item.uri);
                            images.add(image);
                        } else {
                            LogUtils.e("聊天快速发送图片路径为空或文件不存在");
                            ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_pic_not_found), "hint");
                        }
                    }
                    // Sends whatever passed the checks, which may be an empty list; the selection
                    // is cleared only when the action exists.
                    BaseAction action = actionSparseArray.get(117);
                    if (action != null) {
                        action.send(images);
                        mAdapter.clearSelected();
                    }
                }
            }
        } else if (id == R.id.fullImage) {


        } else if (id == R.id.tv_edit_image) {
            // Opens the editor with no extras, so the selected items are not passed to it.
            Intent intent = new Intent(tvEditImage.getContext(), EditImageActivity.class);
            tvEditImage.getContext().startActivity(intent);
        }
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    private void handleAndroidQPic(List<Item> arrayList) {
        // Long items are filtered out before any file work; concatMap keeps the output in
        // selection order, and toList waits for every item so a single send follows.
        Observable.fromIterable(arrayList).filter(item -> item.duration <= MAX_VIDEO_PICK_TIME).concatMap(item -> {
            Observable<File> objectObservable;
            if (item.isVideo()){
                objectObservable = EfficientUtil.INSTANCE.getVideoByAndroid10(item.getContentUri());
            } else {
                objectObservable = EfficientUtil.INSTANCE.getImageByAndroid10(item.getContentUri());
            }

            // Each file copy is mapped to a GLImage with the same 750 size fallback as the
            // synchronous path, but with the copied file's path.
            return objectObservable.map(file -> {
                GLImage image = GLImage.Builder.newBuilder()
                        .setPath(file.getAbsolutePath())
                        .setDuration(item.duration)
                        .setMimeType(item.mimeType)
                        .setFullImage(checkBox.isChecked())
                        .setSize(item.size)
                        .setWidth(item.width != null ? Integer.valueOf(item.width) : 750)
                        .setHeight(item.height != null ? Integer.valueOf(item.height) : 750).build();
                image.setUri(item.uri);
                return image;
            });
        }).toList().subscribe(images -> {
            // Success sends the whole list and clears the selection only if a type 117 action
            // exists.
            BaseAction action = actionSparseArray.get(117);
            if (action != null) {
                action.send(images);
                mAdapter.clearSelected();
            }
        }, throwable -> {
            // Any single item failing ends the whole chain here, so nothing is sent; the toast is
            // posted to the UI thread.
            LogUtils.e("处理AndroidQ聊天快速选择图片失败==>" + throwable.getMessage());
            container.activity.runOnUiThread(() ->
                    ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_pic_not_found), "hint"));
        });
    }

    /**
     * May be called before the adapter exists; setupPicture then applies the stored flag when it
     * creates the adapter.
     */
    public void setSnapModel(boolean isSnapModel) {
        isSnap = isSnapModel;
        if (mAdapter != null) {
            mAdapter.setSnap(isSnapModel);
            mAdapter.notifyDataSetChanged();
        }

        if (isSnap) {
            tvSend.setBackgroundResource(R.drawable.snap_select_image_bg);
            checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(container.activity, R.drawable.yellow_circle_selector_snap), null, null, null);
        } else {
            // A nonzero count sets the label to "Send (n)", at least 8 characters, which passes
            // this check and keeps the filled background.
            if (tvSend.getText().toString().length() > 4) {
                tvSend.setBackgroundResource(R.drawable.nim_fillet_rectangle_blue_bg);
            } else {
                tvSend.setBackgroundResource(R.drawable.nim_pic_panel_send_normal);
            }
            checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(container.activity, R.drawable.light_blue_circle_selector), null, null, null);

        }
    }

    /**
     * Shared throttle timestamp for startCapture and startAlbum; zero lets the first tap through.
     */
    private long lastClickTime = 0;

    /**
     * Only logs the size of the first album's photo list on the UI thread; it does not touch the
     * adapter.
     */
    AlbumModel.CallBack albumModelCallBack = new AlbumModel.CallBack() {
        @Override
        public void onAlbumWorkedCallBack() {
            container.activity.runOnUiThread(() -> {
                Log.d("AlbumModel","-----xxx---------"+albumModel.getCurrAlbumItemPhotos(0).size());
            });
        }
    };

    public void destroy() {
        mAlbumCollection.onDestroy();
        // The cursor is closed only when an adapter exists and reports its cursor as valid.
        if (mAdapter != null && mAdapter.isDataValid(mAdapter.getCursor())) {
            mAdapter.getCursor().close();
        }
    }
}
