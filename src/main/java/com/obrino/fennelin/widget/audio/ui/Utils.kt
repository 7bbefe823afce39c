/*
 * Maps a clip length in whole seconds to a bar count that grows by three for each ten-second band.
 */
package com.obrino.fennelin.widget.audio.ui

object Utils {

    private const val COUNT_20: Int = 16
    private const val COUNT_24: Int = 19
    private const val COUNT_28: Int = 22
    private const val COUNT_32: Int = 25
    private const val COUNT_36: Int = 28
    private const val COUNT_40: Int = 31

    /** Number of bars drawn for a clip of the given length in seconds. */
    @JvmStatic
    fun getRectCount(seconds: Long): Int {

        // Bands are inclusive, so 25 gives 22; zero, negative or 60 and above fall to else and get
        // 31.
        return when {
            1L <= seconds && 9L >= seconds -> COUNT_20
            10L <= seconds && 19L >= seconds -> COUNT_24
            20L <= seconds && 29L >= seconds -> COUNT_28
            30L <= seconds && 39L >= seconds -> COUNT_32
            40L <= seconds && 49L >= seconds -> COUNT_36
            50L <= seconds && 59L >= seconds -> COUNT_40
            else -> COUNT_40
        }

    }


}
