/*
 * Callback that, for a non-null scan result, opens FriendDetailActivity from the TextView's
 * context with the result's id, false and the loop-link request type; a null result does nothing.
 */
package com.obrino.fennelin.ui.circle.detail

import android.widget.TextView
import com.obrino.fennelin.discover.activity.FriendDetailActivity
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel

internal class OpenLinkedProfile(val tv: TextView) :
    (ScanContactResultModel?) -> Unit {
    override fun invoke(model: ScanContactResultModel?) {
        model?.let {
            FriendDetailActivity.start(tv.context, model.id, false, SendFriendRequestModel.TYPE_LOOP_LINK)
        }
    }
}
