/*
 * Reacts to VersionCheck results. Each handler first records in KVCacheManager whether a forced
 * update is required. forceUpdate and askUpdate then show the update dialog, while newVersionExist
 * and alreadyLatest show the new-version content dialog.
 */
package com.obrino.fennelin

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.me.adapter.NewVersionUpdateContentDialog
import com.obrino.fennelin.utils.VersionCheck

class MainActivityVersionCheckCallback(val activity: MainActivity) :
    VersionCheck.VersionCheckCallback {

    override fun forceUpdate(latest: String) {
        KVCacheManager.setIfNeedForceUpdate(true)
        // runOnUiThread runs the Runnable at once if already on the UI thread, and otherwise posts
        // it there.
        activity.runOnUiThread(ForceUpdateRunnable(this))
    }

    override fun askUpdate(latest: String) {
        KVCacheManager.setIfNeedForceUpdate(false)
        activity.runOnUiThread(AskUpdateRunnable(this))
    }

    override fun newVersionExist(latest: String) {
        KVCacheManager.setIfNeedForceUpdate(false)
        NewVersionUpdateContentDialog.showDialogAfterRequest(activity)
    }

    override fun alreadyLatest() {
        KVCacheManager.setIfNeedForceUpdate(false)
        NewVersionUpdateContentDialog.showDialogAfterRequest(activity)
    }

    override fun latestVersion(latest: String) {
    }
}
