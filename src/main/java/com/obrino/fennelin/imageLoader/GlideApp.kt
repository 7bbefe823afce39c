/*
 * Every with overload first calls get, which registers the ImageBean loader once on the process
 * Glide instance, and then returns Glide's own RequestManager for that scope. The registration
 * uses double-checked locking on a volatile flag, so even concurrent first calls prepend the
 * factory only once.
 */
package com.obrino.fennelin.imageLoader

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.io.InputStream

/**
 * Entry point of the app's image loading: Glide, with the app's ImageBean loader registered, so a
 * server file id (ImageBean) loads like a URL.
 */
object GlideApp {

    @Volatile
    private var registered = false

    @JvmStatic
    fun get(context: Context): Glide {
        val glide = Glide.get(context)
        if (!registered) {
            synchronized(this) {
                if (!registered) {
                    // prepend puts the ImageBean-to-InputStream loader ahead of any other loader
                    // for the same model type.
                    glide.registry.prepend(ImageBean::class.java, InputStream::class.java, ImageLoaderFactory())
                    registered = true
                }
            }
        }
        return glide
    }

    @JvmStatic
    fun with(context: Context): RequestManager {
        get(context)
        return Glide.with(context)
    }

    @JvmStatic
    fun with(activity: Activity): RequestManager {
        get(activity)
        return Glide.with(activity)
    }

    @JvmStatic
    fun with(activity: FragmentActivity): RequestManager {
        get(activity)
        return Glide.with(activity)
    }

    @JvmStatic
    fun with(fragment: Fragment): RequestManager {
        get(fragment.requireContext())
        return Glide.with(fragment)
    }

    @JvmStatic
    fun with(view: View): RequestManager {
        get(view.context)
        return Glide.with(view)
    }
}
