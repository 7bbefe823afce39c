/*
 * Adapts the overlay permission request to a MaterialDialog callback: invoking it starts the
 * RomUtils permission flow for the given activity.
 */
package com.obrino.fennelin.ui.activity.trtc

import com.afollestad.materialdialogs.MaterialDialog
import com.obrino.fennelin.utils.floating.RomUtils

internal class OverlayPermissionAction(
    private val activity: TrtcViewRoomActivity
) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        RomUtils.applyPermission(activity,
            object : RomUtils.OnSuspensionPermissionListener {
                // Only the granted case is passed back to the activity.
                override fun onPermissionGranted() {
                    activity.onOverlayWindowPermissionGranted()
                }
            }
        )
    }
}
