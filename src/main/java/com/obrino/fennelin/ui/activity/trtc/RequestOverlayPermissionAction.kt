/*
 * Acts as a dialog callback that takes the dialog and asks RomUtils to request the overlay-window
 * permission for the call activity. It tells the activity once the permission is granted.
 */
package com.obrino.fennelin.ui.activity.trtc

import com.afollestad.materialdialogs.MaterialDialog
import com.obrino.fennelin.utils.floating.RomUtils

class RequestOverlayPermissionAction(private val activity: TrtcViewActivity) :
    Function1<MaterialDialog, Unit> {
    override fun invoke(it: MaterialDialog) {
        RomUtils.applyPermission(
            activity,
            object : RomUtils.OnSuspensionPermissionListener {
                override fun onPermissionGranted() {
                    activity.onOverlayWindowPermissionGranted()
                }
            })
    }
}
