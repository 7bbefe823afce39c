/*
 * Callback that receives whether a share attempt succeeded (true) or failed.
 */
package com.obrino.fennelin.ui.activity.share

interface OnShareResultListener {

    fun onShareResult(result: Boolean)
}
