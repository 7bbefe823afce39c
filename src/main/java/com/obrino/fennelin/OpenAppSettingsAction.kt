/*
 * Dismisses the given MaterialDialog, then opens this app's system details settings page through
 * PermissionUtils.
 */
package com.obrino.fennelin

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.PermissionUtils

object OpenAppSettingsAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
        PermissionUtils.launchAppDetailsSettings()
    }
}
