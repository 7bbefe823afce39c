/*
 * Dialog button handler that does nothing when invoked; LeaveRoomClickListener uses it for Cancel.
 */
package com.obrino.fennelin.room.ui

import com.afollestad.materialdialogs.MaterialDialog

internal object EndLoungeCancelAction : Function1<MaterialDialog, Unit> {
  override fun invoke(p1: MaterialDialog) {
  }
}
