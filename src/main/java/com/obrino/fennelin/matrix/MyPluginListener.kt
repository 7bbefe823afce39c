/*
 * Receives issues reported by Matrix plugins, lets the default listener handle each one first by
 * calling super, then logs the issue's text at error level.
 */
package com.obrino.fennelin.matrix

import android.content.Context

import com.tencent.matrix.plugin.DefaultPluginListener
import com.tencent.matrix.report.Issue
import com.tencent.matrix.util.MatrixLog

class MyPluginListener(context: Context) : DefaultPluginListener(context) {
    private val TAG = "Matrix.TestPluginListener"
    override fun onReportIssue(issue: Issue) {
        super.onReportIssue(issue)

        MatrixLog.e(TAG, issue.toString())
    }
}
