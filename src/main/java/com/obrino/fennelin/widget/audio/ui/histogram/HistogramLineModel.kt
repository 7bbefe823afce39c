/*
 * Holds the mutable start and end coordinates of one histogram line.
 */
package com.obrino.fennelin.widget.audio.ui.histogram

data class HistogramLineModel(
    var startX: Float = 0f,
    var startY: Float = 0f,
    var stopX: Float = 0f,
    var stopY: Float = 0f
)
