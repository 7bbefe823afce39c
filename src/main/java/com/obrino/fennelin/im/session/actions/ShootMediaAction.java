/*
 * Provides the chat input action that opens the in-app camera screen to shoot a photo or video,
 * then sends whatever that screen returns. A click is refused with a toast while a call is active.
 * Otherwise the microphone, camera and storage permission groups are requested, and the camera
 * screen is started for a result only when all three are confirmed granted. The result comes back
 * through onActivityResult, which chooses between an image send and a video send based on the
 * returned extras.
 */
package com.obrino.fennelin.im.session.actions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.loop.CameraActivity2;
import com.obrino.fennelin.App;
import com.obrino.fennelin.R;
import com.obrino.fennelin.utils.ToastUtil;

import java.util.List;

public class ShootMediaAction extends SendImageVideoAction {

    public ShootMediaAction() {
        super(R.drawable.chat_icon_camera_selector, R.drawable.chat_icon_camera_snap_selector, R.string.input_panel_video);
        setActionType(708);
    }

    @Override
    public void onClick() {
        // While the app reports an ongoing call, only a toast is shown, and no permission request
        // or camera launch happens.
        if(Boolean.valueOf(App.instance.getIsCalling())){
            ToastUtil.INSTANCE.showInBottom(getActivity(),getActivity().getString(R.string.In_the_call));
        } else {
            // open camera by capture . build intent to open camera
            PermissionUtils.permission("MICROPHONE", "CAMERA", "STORAGE")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Each of the three specific permissions is re-checked against the
                            // application context rather than relying on the granted list, and the
                            // camera opens only if all three pass.
                            boolean hasMicrophone = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.RECORD_AUDIO)
                                    == PackageManager.PERMISSION_GRANTED;
                            boolean hasCameraPermission = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.CAMERA)
                                    == PackageManager.PERMISSION_GRANTED;
                            boolean hasStoragePermission = ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED;
                            if (hasMicrophone && hasCameraPermission && hasStoragePermission) {
                                // The host activity must be a BaseMessageActivity, because it is
                                // cast below to set useVerticalAnimation before the launch.
                                Intent intent = new Intent(getActivity(), CameraActivity2.class);
                                intent.putExtra("from", "chat");
                                // Forwards the container's isSanpMsg flag as an extra on the
                                // intent.
                                intent.putExtra("sanpFlag", getContainer().isSanpMsg);
                                ((BaseMessageActivity)getActivity()).useVerticalAnimation = true;
                                getActivity().startActivityForResult(intent, makeRequestCode(10));
                            } else {
                                // This branch is reached when the granted callback fired but a
                                // re-check finds one of the three permissions missing; the user
                                // sees nothing, and only an error is logged.
                                LogUtils.e("进入拍摄页面授予的权限小于请求的权限");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // Only permanently denied permissions lead to a dialog, and ordinary
                            // denials end silently.
                            if(permissionsDeniedForever.size()>0) {
                                new MaterialDialog(getActivity(), MaterialDialog.getDEFAULT_BEHAVIOR()).show(
                                        materialDialog -> {
                                            materialDialog.message(null, Utils.getApp().getString(R.string.grant_camera_record_storage_permission), null);
                                            // The Setting button closes the dialog and opens this
                                            // app's system details page, where the permissions can
                                            // be granted by hand; Cancel simply dismisses the
                                            // dialog.
                                            materialDialog.positiveButton(null, "Setting", materialDialog1 -> {
                                                materialDialog.dismiss();
                                                PermissionUtils.launchAppDetailsSettings();
                                                return null;
                                            });
                                            materialDialog.negativeButton(null, "Cancel", null);
                                            // Returning null satisfies the Unit-returning Kotlin
                                            // lambda type that MaterialDialog expects.
                                            return null;
                                        }
                                );
                            }

                        }
                    })
                    .request();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, as are results with no data, such as when
        // the camera screen closes without returning an intent.
        if (requestCode != 10 || data == null) {
            return;
        }
        String path = data.getStringExtra("path");
        boolean isOrig = data.getBooleanExtra("fullImage", false);
        String url = data.getStringExtra("url");
        Long duration = data.getLongExtra("duration", 0L);
        int width = data.getIntExtra("width", 0);
        int height = data.getIntExtra("height", 0);
        // An empty or missing url means a photo was taken. For example, a null url with a path set
        // sends an image, while a non-empty url sends a video. Missing duration, width and height
        // default to 0, and a missing fullImage defaults to false.
        if (TextUtils.isEmpty(url)) {
            sendImage(path, width, height, false, isOrig);
        } else {
            sendVideo(path, url, duration, width, height);
        }
    }
}
