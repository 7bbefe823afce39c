/*
 * Shrinks the input into a pooled ARGB_8888 bitmap, blurs that copy's pixel array in place and
 * writes the array back. Each of the three rounds blurs the rows and then the columns. Every pass
 * reads what the previous pass wrote into the same array. The radius is first clamped to the size
 * of the shrunken picture. The disk cache key, equals and hashCode all depend only on radius and
 * sampling, so Glide treats two instances with the same pair as the same transformation.
 */
package com.sunfusheng.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that scales the picture down by [sampling] and blurs it with a box blur of
 * [radius] pixels (three passes each way, close to a Gaussian blur).
 */
class BlurTransformation(
    private val context: Context,
    private val radius: Int = 25,
    private val sampling: Int = 1
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division, then a floor of 1: a 100x3 input with sampling 4 becomes 25x1, never a
        // zero-sized bitmap.
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // With the canvas scaled by 1/sampling, drawing the source at full size lands it in the
        // smaller bitmap, and FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Keeps the radius between 1 and half the longer side: radius 25 on a 30x10 bitmap becomes
        // 15.
        val r = radius.coerceAtMost(maxOf(width, height) / 2).coerceAtLeast(1)
        repeat(3) {
            boxBlur(pixels, width, height, r, true)
            boxBlur(pixels, width, height, r, false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** One running-sum box blur pass along rows (horizontal) or columns. */
    private fun boxBlur(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        // One routine serves both directions: rows are h lines of length w, columns are w lines of
        // length h, and both index the same row-major array.
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val out = IntArray(len)
        for (line in 0 until lines) {
            // Out-of-range indices are clamped, so samples past either end repeat the edge pixel.
            fun at(i: Int): Int {
                val k = i.coerceIn(0, len - 1)
                return if (horizontal) px[line * w + k] else px[k * w + line]
            }
            // The window sums for each channel are seeded with the 2r+1 samples centred on index
            // 0; alpha is taken with ushr so it stays unsigned.
            var a = 0; var rr = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val c = at(i)
                a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
            }
            val n = 2 * r + 1
            for (i in 0 until len) {
                // Writes the window average, then slides the window one step. With r = 1, out[0]
                // averages at(-1), at(0) and at(1), that is px0, px0 and px1.
                out[i] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
                val add = at(i + r + 1)
                val sub = at(i - r)
                a += (add ushr 24) - (sub ushr 24)
                rr += ((add shr 16) and 0xff) - ((sub shr 16) and 0xff)
                g += ((add shr 8) and 0xff) - ((sub shr 8) and 0xff)
                b += (add and 0xff) - (sub and 0xff)
            }
            // Results are copied back only after the whole line is done, because the sliding sums
            // still read the original values at i-r and i+r+1.
            for (i in 0 until len) {
                if (horizontal) px[line * w + i] = out[i] else px[i * w + line] = out[i]
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text changes whenever radius or sampling changes, so blurred results cached on
        // disk are not mixed up between settings.
        messageDigest.update("com.sunfusheng.transformation.BlurTransformation(radius=$radius,sampling=$sampling)".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    /**
     * Built from the same two fields as equals, so equal instances always share a hash.
     */
    override fun hashCode(): Int = ("BlurTransformation" + radius * 1000 + sampling).hashCode()
}
