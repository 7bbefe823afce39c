/*
 * Handles the No button of the unfollow dialog by setting the shared following flag back to true.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

internal class KeepFollowingClickListener(private val amIAFollowing: Ref.BooleanRef): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        amIAFollowing.element = true
    }
}
