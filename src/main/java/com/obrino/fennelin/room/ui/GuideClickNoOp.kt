/*
 * Click listener with an empty body, so clicks on its view have no effect.
 */
package com.obrino.fennelin.room.ui

import android.view.View

internal object GuideClickNoOp : View.OnClickListener {
  override fun onClick(p0: View) {
  }
}
