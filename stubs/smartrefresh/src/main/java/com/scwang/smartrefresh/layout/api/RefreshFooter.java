// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter-only): a load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
