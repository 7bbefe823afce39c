/*
 * Checks the two permissions needed before entering a room, microphone first and floating window
 * second, and reports the result through a Boolean callback. The callback gets true only after
 * both are granted, and false when microphone permission is denied.
 */
package com.obrino.fennelin.room

import android.Manifest
import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.PermissionUtils
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.floating.RomUtils

class EnterRoomCheck {
    fun check(context: Context, callBack: ((Boolean) -> Unit)) {
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            checkFloatingWindow(context, callBack)
        } else {
            // The request is asynchronous, so the flow continues in the callback object rather
            // than after this call.
            PermissionUtils.permission("MICROPHONE").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    checkFloatingWindow(context, callBack)
                }

                override fun onDenied() {
                    callBack.invoke(false)
                }
            }).request()
        }
    }

    private fun checkFloatingWindow(context: Context, callBack: ((Boolean) -> Unit)) {
        // If the permission is already granted the check ends at once; otherwise the user is asked
        // through a dialog.
        if (RomUtils.checkFloatWindowPermission(App.instance)) {

            callBack.invoke(true)
        } else {
            MaterialDialog(context).show {
                title(text = context.getString(R.string.floating_disable))
                message(text = context.getString(R.string.floating_disable_request))
                positiveButton(text = context.getString(R.string.floating_enabled)) {
                    // callBack is invoked only from onPermissionGranted; this path has no call
                    // that reports false.
                    RomUtils.applyPermission(context, object : RomUtils.OnSuspensionPermissionListener {
                        override fun onPermissionGranted() {
                            callBack.invoke(true)
                        }

                    })
                }
            }
        }
    }
}
