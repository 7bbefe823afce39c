/*
 * Builds PostLocationFragment with the isFireMode and rightString captured when CREATOR.instance
 * creates the factory, and hands every other class name to the default FragmentFactory path.
 */
package com.obrino.fennelin.maps.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.obrino.fennelin.maps.ui.post.PostLocationFragment

class PostLocationFragmentFactory private constructor(
    private val isFireMode: Boolean,
    private val rightString: String = ""
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            PostLocationFragment::class.java.name -> {
                // Each PostLocationFragment this factory builds gets the same two stored values.
                PostLocationFragment(isFireMode, rightString)
            }

            else -> {
                // The default path builds the class through its no-argument constructor.
                super.instantiate(
                    classLoader,
                    className
                )
            }
        }
    }

    companion object CREATOR {
        fun instance(isFireMode: Boolean, rightString: String = ""): PostLocationFragmentFactory =
            PostLocationFragmentFactory(isFireMode, rightString)
    }
}
