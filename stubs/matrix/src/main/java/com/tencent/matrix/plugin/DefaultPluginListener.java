// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix.plugin;

import android.content.Context;

import com.tencent.matrix.report.Issue;
import com.tencent.matrix.util.MatrixLog;

public class DefaultPluginListener implements PluginListener {
    protected final Context context;

    public DefaultPluginListener(Context context) {
        this.context = context;
    }

    @Override
    public void onReportIssue(Issue issue) {
        MatrixLog.i("Matrix.DefaultPluginListener", "report issue: %s", issue);
    }
}
