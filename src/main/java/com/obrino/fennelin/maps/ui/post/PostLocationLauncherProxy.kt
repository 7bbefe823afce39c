/*
 * Launches the location screen from a headless fragment and turns its activity result into a
 * Maybe. The companion finds or adds the fragment under a fixed tag, copies the launch options
 * into it and asks it to start the activity. The fragment first waits for attachment if it is not
 * yet added. onActivityResult pushes a parsed result into one subject or a cancel signal into
 * another. The returned Maybe takes the first result unless a cancel comes first.
 */
package com.obrino.fennelin.maps.ui.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.maps.utils.BitmapBinder
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class PostLocationLauncherProxy : Fragment() {
    companion object {
        private const val TAG = "PostLocationLauncherProxy"

        fun jump2Page(
            activity: FragmentActivity,
            isFireMode: Boolean,
            rightString: String = ""
        ): Maybe<PostLocationResult> {
            val supportFragmentManager = activity.supportFragmentManager
            val findFragment: Fragment? = supportFragmentManager.findFragmentByTag(TAG)
            val resultMaybe: Maybe<PostLocationResult>
            // An existing proxy under the tag is reused, so repeated launches share one fragment
            // instead of stacking new ones.
            if (findFragment == null) {
                val transaction = supportFragmentManager.beginTransaction()
                val postLocationLauncherProxy = PostLocationLauncherProxy()
                postLocationLauncherProxy.isFireMode = isFireMode
                postLocationLauncherProxy.rightString = rightString
                transaction
                    .add(postLocationLauncherProxy, TAG)
                    .commitAllowingStateLoss()
                resultMaybe = postLocationLauncherProxy.jump2PageForResult()
            } else {
                val launcherProxy = findFragment as PostLocationLauncherProxy
                launcherProxy.isFireMode = isFireMode
                launcherProxy.rightString = rightString
                resultMaybe = launcherProxy.jump2PageForResult()
            }
            // Both subscription and emission happen on the main thread.
            return resultMaybe
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    private val resultSubject: PublishSubject<PostLocationResult> = PublishSubject.create()

    private val cancelSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Emits once and then completes in onAttach, so it only wakes launches that were requested
     * before the fragment attached.
     */
    private val attachSubject: PublishSubject<Boolean> = PublishSubject.create()

    var isFireMode: Boolean = false
    var rightString: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachSubject.onNext(true)
        attachSubject.onComplete()
    }

    /**
     *
     * @return Maybe<PostLocationResult>
     */
    private fun jump2PageForResult(): Maybe<PostLocationResult> {
        jumpAction()
        // Completes empty when a cancel arrives before any result; otherwise it yields the first
        // result.
        return resultSubject.takeUntil(cancelSubject).firstElement()
    }

    private fun jumpAction() {
        if (!isAdded) { // if not attach activity, it need to attach fragment's lifeCycle
            attachSubject.`as`(bindToLifecycle(this))
                .subscribe { jump2Page() }
        } else {
            jump2Page()
        }
    }

    private fun jump2Page() {
        val intent = Intent(requireContext(), PostLocationActivity::class.java)
        intent.putExtra(PostLocationActivity.KEY_IS_FIRE_MODE, isFireMode)
        // The extra is left out when the text is empty. The activity then reads it as null and
        // turns it back into an empty string.
        if (rightString.isNotEmpty()) {
            intent.putExtra(PostLocationActivity.KEY_RIGHT_TEXT, rightString)
        }
        startActivityForResult(intent, 100);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than OK, or a null intent, counts as a cancel.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val extras: Bundle? = data.extras
            if (extras != null) {
                val lat: Double = extras.getDouble("result_lat", 0.0)
                val lng = extras.getDouble("result_lng", 0.0)
                val name: String = extras.getString("result_name", "")
                val detail: String = extras.getString("result_detail", "")
                val bitmapBinder: IBinder? = extras.getBinder(
                    "result_bitmap"
                )
                val binder: BitmapBinder? = bitmapBinder as? BitmapBinder
                val bitmap: Bitmap? = binder?.bitmap
                // A result is emitted only when the binder holds a bitmap. Latitude and longitude
                // default to 0.0, and the texts default to empty when their keys are absent. With
                // no bitmap or no extras, neither subject receives anything.
                if (bitmap != null) {
                    val result = PostLocationResult(lat, lng, name, detail, bitmap)
                    resultSubject.onNext(result)
                }
            }
        } else {
            cancelSubject.onNext(true)
        }
    }
}
