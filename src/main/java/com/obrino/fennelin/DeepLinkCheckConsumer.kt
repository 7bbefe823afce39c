/*
 * Consumes a Branch link cached as JSON text under "Branch.io_local". On the top activity it opens
 * DeepLinkActivity with a URL taken from that JSON as the intent data, plus the extras jump=false
 * and jumpByBranchIO=true. It then clears the cache so the link is used only once. The emitted Int
 * is ignored, so each emission just triggers a check.
 */
package com.obrino.fennelin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.ui.activity.DeepLinkActivity
import io.reactivex.functions.Consumer
import org.json.JSONObject

object DeepLinkCheckConsumer : Consumer<Int> {
    override fun accept(integer: Int) {
        val activity = ActivityUtils.getTopActivity()
        val branchLink = KVCacheManager.decodeString("Branch.io_local")
        if (branchLink.isNullOrEmpty()) return
        // The link kind is decided by a substring test on the raw text; "canonical_url" is checked
        // first, so it wins when both markers appear.
        val isBranchShort = branchLink.contains("canonical_url")
        val isBranchLong = branchLink.contains("+non_branch_link")
        Log.d("ESUIQ", "--------BRANCH SDK --------deepLinkCheck-------start------")
        Log.d("ESUIQ", "--------BRANCH SDK --------deepLinkCheck-------$branchLink------")

        // With no top activity nothing is launched, and the cached link stays for a later check.
        if (activity != null && !branchLink.isNullOrEmpty()) {
            Log.d("ESUIQ", "--------BRANCH SDK --------deepLinkCheck-------2------")
            val branchLinkJsonObject = JSONObject(branchLink);

            val intent = Intent(activity, DeepLinkActivity::class.java).apply {
                // getString throws JSONException if the key is absent, and the cache is then not
                // cleared; if neither marker is present, an empty string is parsed as the data
                // URI.
                data = Uri.parse(if (isBranchShort) {
                    branchLinkJsonObject.getString("\$canonical_url")
                } else if (isBranchLong) {
                    branchLinkJsonObject.getString("+non_branch_link")
                } else {
                    ""
                })
            }
            intent.putExtra("jump", false)
            intent.putExtra("jumpByBranchIO", true)
            activity.startActivity(intent)
            // Cleared only after startActivity, so a later call returns at the empty check instead
            // of reopening the link.
            KVCacheManager.encode("Branch.io_local", "")
            Log.d("ESUIQ", "--------BRANCH SDK --------deepLinkCheck-------delay------")
        }
        Log.d("ESUIQ", "--------BRANCH SDK --------deepLinkCheck-------complete------")
    }
}
