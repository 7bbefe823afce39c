/*
 * Interpolator that gives a springy scale curve, with factor setting the oscillation period.
 */
package com.obrino.fennelin.utils

import android.view.animation.Interpolator
import kotlin.math.pow
import kotlin.math.sin

class SpringScaleInterpolator(private val factor: Float) : Interpolator {

    // Damped sine curve: overshoots and settles at 1
    override fun getInterpolation(input: Float): Float {
        // At input 0 the sine argument is -π/2, so the output starts at 0. At input 1, 2^-10
        // leaves roughly 1.
        return ((2.0.pow((-10 * input).toDouble()) * sin((input - factor / 4) * 2.0 * Math.PI / factor) + 1)).toFloat()
    }
}
