/*
 * Button handler that dismisses the dialog given at construction, not the one passed to invoke.
 */
package com.obrino.fennelin.room.ui

import com.afollestad.materialdialogs.MaterialDialog

internal class StartRoomDismissAction constructor(
  private val dialog: MaterialDialog
) : Function1<MaterialDialog, Unit> {
  override fun invoke(p1: MaterialDialog) {
    dialog.dismiss()
  }
}
