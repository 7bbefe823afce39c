/*
 * Handles the call type chosen in a bottom dialog on the friend profile. While a room call is
 * active it refuses; otherwise it requests microphone, camera and storage permissions and then
 * starts an outgoing call to the viewed friend. The selected type goes straight to
 * TrtcViewActivity, and the app is marked as calling after the launch.
 */
package com.obrino.fennelin.discover.activity.profile

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.PermissionUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.App
import com.obrino.fennelin.dialog.SelectVideoCallDialog
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.room.ui.RoomActivity
import com.obrino.fennelin.ui.activity.trtc.TrtcViewActivity
import com.obrino.fennelin.utils.toast

class PhoneCallSelectListener(
  private val activity: NewFriendDetailActivity
): SelectVideoCallDialog.OnBottomSelectListener {
  override fun onBottomSelect(selectType: Int) {
    // This check runs before any permission request, so no prompt appears during an ongoing call.
    if(RoomActivity.inRoomNow()) {
      activity.toast("You have a call in progress", "hint")
      return
    }
    PermissionUtils.permission(
      "MICROPHONE",
      "CAMERA",
      "STORAGE"
    ).callback(object : PermissionUtils.FullCallback {
      override fun onGranted(permissionsGranted: MutableList<String>) {
        // The three Android permissions are checked again here, so the call starts only when all
        // of them are held.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
          val userInfo: ArrayList<TrtcUserInfoBean> = ArrayList<TrtcUserInfoBean>()
          // The callee list holds only the friend, built from the activity's targetId and loaded
          // user data; the caller comes from the cached login result.
          userInfo.add(TrtcUserInfoBean(activity.targetId, activity.data.user.profilePic, activity.data.user.nickname))
          val user_info=TrtcUserInfoBean(KVCacheManager.getLoginResult().id, KVCacheManager.getLoginResult().profilePic, KVCacheManager.getLoginResult().nickname)
          TrtcViewActivity.startCallSomeone(activity, user_info, userInfo, selectType)
          App.instance.setIsCalling(true)
        }
      }

      override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
        // Only a permanent denial opens the dialog that leads to app settings; an ordinary denial
        // ends without feedback.
        if (permissionsDeniedForever != null && permissionsDeniedForever.isNotEmpty()) {
          val dialog = MaterialDialog(activity)
          dialog.message(null, "To continue, you have to enable microphone, camera and storage permissions for FenneLin in system settings", null)
          dialog.positiveButton(null, "Setting") {
            it.dismiss()
            PermissionUtils.launchAppDetailsSettings()
          }
          dialog.negativeButton(null, "Cancel",null)
          dialog.show()
        }
      }

    }).request()
  }
}
