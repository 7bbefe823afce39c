// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter-only): both callbacks.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
