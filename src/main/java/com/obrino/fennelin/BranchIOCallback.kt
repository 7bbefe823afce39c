/*
 * Handles the attribution source-link reply: a non-empty linkUrl is split on "/", and its last
 * segment picks the invite type and the id. A DeepLinkInvitedDialog then opens for that invite.
 * Errors from parsing or building the dialog are caught and logged. A null reply or an empty URL
 * shows nothing.
 */
package com.obrino.fennelin

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.obrino.fennelin.widget.dialog.DeepLinkInvitedDialog
import com.obrino.fennelin.widget.dialog.InviteType
import fennelin.api.attribution.v1.GetSourceLinkResponse

class BranchIOCallback(val activity: MainActivity, owner: LifecycleOwner?) :
    OnResultCallBack<GetSourceLinkResponse>(owner) {
    override fun onSuccess(value: GetSourceLinkResponse?) {
        LogUtils.e("LCLog.BranchIO", "sourceLink[${value?.linkUrl}]")
        if (value != null && !value.linkUrl.isNullOrEmpty()) {
            try {
                // Last path segment: first char "1" marks a group invite, the rest is the id
                val splits = value.linkUrl!!.split("/")
                // Example: a linkUrl ending "/1abc" gives currentParam "1abc", firstParam "1"
                // (GROUP) and realId "abc"; "/7abc" gives PERSONAL with the same id.
                val currentParam = splits[splits.size - 1]
                // A URL ending in "/" leaves currentParam empty, so substring throws; the catch
                // below logs it and no dialog opens.
                val firstParam = currentParam.substring(0, 1)
                val realId = currentParam.substring(1, currentParam.length)

                // Each item event first goes through InviteEventFunction's ignore-confirmation
                // dialog, then reaches InviteEventConsumer with realId; the subscription is bound
                // to the activity's lifecycle.
                DeepLinkInvitedDialog.Creator.instanceAndSubscribeItemEvent(
                    activity.supportFragmentManager,
                    if (firstParam == "1") InviteType.GROUP else InviteType.PERSONAL,
                    realId)
                    .flatMap(InviteEventFunction(this))
                    .`as`(bindToLifecycle(activity))
                    .subscribe(InviteEventConsumer(this, realId))
            } catch (e: Exception) {
                LogUtils.eTag("LCLog.BranchIO", "getSourceLink Exception:$e")
            }
        }
    }

    override fun onError(error: ErrorBean) {

    }
}
