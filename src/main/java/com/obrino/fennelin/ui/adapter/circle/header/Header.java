package com.obrino.fennelin.ui.adapter.circle.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义布局接口
 */

public interface Header {

    /**
     * 返回需要显示的视图
     * @param parent
     */
    View createView(RecyclerView parent);

}
