package com.obrino.fennelin.ui.fragment.circle

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The two-column layout manager of the circle's post grids (follow feed, topic posts).
 */
class MyStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation)
