/*
 * Builds WatchLocationFragment around one WatchLocationFragmentParameter fixed when
 * CREATOR.instance creates the factory, and sends any other class name to the default
 * FragmentFactory path.
 */
package com.obrino.fennelin.maps.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.obrino.fennelin.maps.ui.watch.WatchLocationFragment
import com.obrino.fennelin.maps.ui.watch.WatchLocationFragmentParameter

class WatchLocationFragmentFactory private constructor(
    val watchLocationParams: WatchLocationFragmentParameter
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
        // Each WatchLocationFragment this factory builds is handed the same parameter object,
        // since the factory does not copy it.
        WatchLocationFragment::class.java.name -> WatchLocationFragment(watchLocationParams)
        else -> super.instantiate(classLoader, className)
    }

    companion object CREATOR {
        fun instance(watchLocationParams: WatchLocationFragmentParameter) =
            WatchLocationFragmentFactory(watchLocationParams)
    }
}
