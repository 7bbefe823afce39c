package com.obrino.fennelin.utils

import android.content.Context

object HwNotchUtils {

    /**
     * Whether the device's screen has a notch. The vendor's notch API is asked by reflection, as
     * it exists only on that vendor's phones; anywhere else (or on error) the answer is false.
     */
    @JvmStatic
    fun hasNotch(context: Context): Boolean {
        return try {
            val cls = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            cls.getMethod("hasNotchInScreen").invoke(cls) as? Boolean ?: false
        } catch (e: Throwable) {
            false
        }
    }
}
