/*
 * Hosts the location-posting screen. It reads fire mode and the right-hand text from the launching
 * intent and installs a fragment factory built from them. It then sets an immersive white status
 * bar with dark icons and inflates the layout. A back press closes an open search fragment before
 * it leaves the screen. The companion exposes the entry point that returns the picked location as
 * a Maybe.
 */
package com.obrino.fennelin.maps.ui.post

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.factory.PostLocationFragmentFactory
import com.obrino.fennelin.maps.ui.search.SearchLocationFragment
import com.obrino.fennelin.utils.code.StatusBarUtil
import io.reactivex.Maybe

class PostLocationActivity : AppCompatActivity() {
    private var isFireMode: Boolean = false
    private var mRightStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because the fragment manager uses the installed
        // factory when it recreates saved fragments there.
        initFragmentFactoryOnCreated()
        super.onCreate(savedInstanceState)
        StatusBarUtil.immersive(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.darkMode(this, true)
        setContentView(R.layout.activity_post_location)
        binds()
    }

    private fun initFragmentFactoryOnCreated() {
        isFireMode = intent.getBooleanExtra(KEY_IS_FIRE_MODE, false)
        mRightStr = intent.getStringExtra(KEY_RIGHT_TEXT)
        supportFragmentManager.fragmentFactory = PostLocationFragmentFactory.instance(
            isFireMode,
            mRightStr ?: ""
        )
    }

    override fun onBackPressed() {
        val pickLocFragment = supportFragmentManager.fragments.firstOrNull { f ->
            f is SearchLocationFragment
        }
        // When a search fragment is present, back only dismisses it and the activity stays open.
        if (pickLocFragment != null) {
            (pickLocFragment as SearchLocationFragment).dismiss()
            return
        }
        super.onBackPressed()
    }

    private fun binds() {

    }

    companion object Launcher {
        const val KEY_IS_FIRE_MODE = "key_is_fire_mode"

        const val KEY_RIGHT_TEXT = "key_right_text"

        /**
         *
         * return PostLocationResult
         */
        public fun launchForResult(
            activity: FragmentActivity,
            isFireMode: Boolean = false,
            rightStr: String = ""
        ): Maybe<PostLocationResult> {
            return PostLocationLauncherProxy.jump2Page(activity, isFireMode, rightStr)
        }
    }
}
