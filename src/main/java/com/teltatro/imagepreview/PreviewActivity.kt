/*
 * Full-screen gallery that pages through thumbnail infos passed in the launching intent, showing
 * an image fragment or a video fragment for each item. initData fills imgUrls, installs the
 * adapter and the start page, and after the first layout asks that page's fragment to animate in.
 * The adapter caches fragments by position in a shared map, and destroyItem prunes it. A back
 * press plays the current fragment's exit animation through that map before finishing, while the
 * home key finishes at once. mCurrentIndex holds the start position only until the user first
 * scrolls.
 */
package com.teltatro.imagepreview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.teltatro.imagepreview.enitity.IThumbViewInfo
import com.teltatro.imagepreview.view.PhotoViewPager
import com.teltatro.imagepreview.view.SmoothImageView
import com.teltatro.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_preview.*
import fennelin.api.file.v1.GetDownloadURLRequest

open class PreviewActivity : AppCompatActivity() {

    private var mPostion = 0
    private var player: SimpleExoPlayer? = null
    /**
     * Start page index; -1 means none, so no page is treated as the entry page.
     */
    private var mCurrentIndex = -1
    protected var imgUrls: ArrayList<IThumbViewInfo> = ArrayList()
    /**
     * Pages the pager currently holds, keyed by position; getItem fills it and destroyItem removes
     * entries.
     */
    private val fragments = HashMap<Int, BaseFragment>()
    protected var messageId: String = ""
    protected var confirmDelete = false

    // Closes the preview when the home key dismisses system dialogs
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only the "homekey" reason closes the preview; other reasons for closing system
                // dialogs are ignored.
                if (intent != null && "homekey" == intent.getStringExtra("reason")) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.immersive(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        initData()
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stores the flag in confirmDelete, which subclasses can read.
     */
    fun confirmDel(result: Boolean) {
        confirmDelete = result
    }

    private fun initData() {

        val paths = intent.getParcelableArrayListExtra<IThumbViewInfo>("imagePaths")
        // A missing extra opens on page 0.
        mCurrentIndex = intent.getIntExtra("position", 0)
        messageId = intent.getStringExtra("messageId") ?: ""
        // A null or empty list leaves imgUrls empty, so the adapter reports zero pages and no
        // fragment exists for the entry animation.
        if (paths != null && paths.isNotEmpty()) {
            imgUrls.addAll(paths)

        }
        val pagerAdapter = PhotoPagerAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        // For example, position 3 opens on page 3, and -1 falls back to 0.
        viewPager.currentItem = if (mCurrentIndex == -1) 0 else mCurrentIndex
        // Keeps one neighbour on each side alive, so the map holds at most three fragments.
        viewPager.offscreenPageLimit = 1
        viewPager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the entry animation runs only on the first layout pass.
                viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // If no fragment exists at the start position, nothing animates.
                fragments[if (mCurrentIndex == -1) 0 else mCurrentIndex]?.let {
                    it.transformIn()
                }
            }

        })

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Any scroll with a real offset clears the start index, so pages built later are
                // never flagged as the entry page and the layout callback stops targeting it.
                if (positionOffsetPixels != 0) mCurrentIndex = -1
            }

            override fun onPageSelected(position: Int) {
                val iThumbViewInfo = imgUrls[position]
                mPostion = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    private inner class PhotoPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): BaseFragment {
            // Reuses a cached fragment so the map and the pager point at the same instance.
            var fragment = fragments[position]
            if (fragment == null) {
                // A null or empty videoUrl picks the image fragment; the boolean is true only for
                // the start page while mCurrentIndex is still set.
                fragment = if (imgUrls[position].videoUrl.isNullOrEmpty())
                    BaseImageFragment.getInstance(imgUrls[position], mCurrentIndex == position, fileType = fType.number)
                else BaseNewVideoFragment.getInstance(imgUrls[position], mCurrentIndex == position, fileType = fType.number)
                fragments[position] = fragment
            }
            return fragment
        }

        override fun getCount(): Int {
            return imgUrls.size
        }

        /**
         * Dropping the entry makes a later getItem build a fresh fragment for this position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
            fragments.remove(position)
        }
    }

    /**
     * Must be assigned before the adapter builds its first page, or reading it in getItem throws.
     */
    protected lateinit var fType: GetDownloadURLRequest.FileType

    override fun onBackPressed() {
        if (!NotchScreen.hasNotchScreen(this)) {
            StatusBarUtil.exitFullScreen(this);
        }
        // Does not call super; the activity closes through transformOut and exit once the exit
        // animation is done.
        viewPager.postDelayed({ transformOut() }, 10L);
    }

    override fun finish() {
        if (!NotchScreen.hasNotchScreen(this)) {
            StatusBarUtil.exitFullScreen(this);
        }
        super.finish()
    }

    override fun onDestroy() {
        ZoomMediaLoader.getInstance().loader.clearMemory(this)
        if (viewPager != null) {
            viewPager.adapter = null;
            viewPager.clearOnPageChangeListeners();
            viewPager.removeAllViews();
        }
        this.player?.release();
        this.player = null;
        fragments.clear();
        imgUrls.clear()
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Stops repeated back presses from starting the exit animation twice.
     */
    private var isTransformOut = false;

    fun transformOut() {
        if (isTransformOut) return;
        isTransformOut = true;
        val currentImg = viewPager.currentItem;
        // With no cached fragment for the current page, the activity exits without animating.
        if (currentImg < imgUrls.size && fragments[currentImg] != null) {
            val dplFragment = fragments[currentImg];
            dplFragment?.changeBg(0);
            dplFragment?.transformOut(object : SmoothImageView.onTransformListener {
                override fun onTransformCompleted(status: SmoothImageView.Status) {
                    // Finishing waits for the fragment's exit animation to complete.
                    exit()
                }
            });
        } else {
            exit();
        }
    }

    fun changeWindowScreen(full: Boolean) {
        if (full) {
            StatusBarUtil.enterFullScreen(this);
        } else {
            StatusBarUtil.exitFullScreen(this);
        }
    }

    private fun exit() {
        viewPager.postDelayed({
            finish();
            // Zero resources turn off the window transition, since the fragment has already
            // animated itself.
            overridePendingTransition(0, 0);
        }, 100L);
    }

    /**
     * Open hook with an empty body here; subclasses override it.
     */
    open fun showDialog(view: View?, itemInfo: IThumbViewInfo?,
                   width: Int, height: Int) {

    }

}
