// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix.plugin;

import com.tencent.matrix.report.Issue;

public interface PluginListener {
    void onReportIssue(Issue issue);
}
