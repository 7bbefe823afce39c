package com.obrino.fennelin

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.PermissionUtils
import kotlin.jvm.functions.Function1

object OpenAppSettingsAction : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        // Dismissed first so the dialog is gone when the user returns from settings.
        dialog.dismiss()
        PermissionUtils.launchAppDetailsSettings()
    }
}
