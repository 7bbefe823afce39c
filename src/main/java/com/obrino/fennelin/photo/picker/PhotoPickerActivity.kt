/*
 * Hosts an album tab and a camera tab for picking pictures, shows them only once storage and
 * camera permissions are granted, and keeps a bottom strip of the current selection. onResume
 * checks permissions and builds the pager once. showSelectPicture copies an incoming selection
 * into the strip and slides it in or out; deleting or reordering in the strip is handed back to
 * every attached GalleryFragment. Next opens SimplePreviewActivity under REQUEST_PREVIEW, and a
 * RESULT_OK reply is passed back to this activity's caller before it finishes.
 */
package com.obrino.fennelin.photo.picker

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.fennelin.sdk.view.RCImageView
import com.luck.picture.lib.entity.LocalMedia
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.photo.camera.CameraFragment
import com.obrino.fennelin.photo.gallery.GalleryFragment
import com.obrino.fennelin.photo.preview.SimplePreviewActivity
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.requestPermissionCompat
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.imagepicker.ItemDragCallBack
import kotlinx.android.synthetic.main.activity_gallery.*

class PhotoPickerActivity : BaseMvpActivity<PhotoPickerContract.View, PhotoPickerContract.Presenter>(), PhotoPickerContract.View {


    override var mPresenter: PhotoPickerContract.Presenter = PhotoPickerPresenter(this)

    // Set once any result for permission request 1 arrives, so onResume asks only once; after a
    // denial the user has to grant access through the settings link.
    private var request: Boolean = false

    private lateinit var adapter: FragmentPagerAdapter

    private lateinit var fragments: ArrayList<Fragment>

    companion object {
        // Static, so every instance shares it and each new picker overwrites it; e.g. a "data"
        // extra of 3 gives 6, and a missing extra gives 9.
        var max: Int = 0
        // Used both to launch the preview and to recognise its reply in onActivityResult, for
        // gallery and camera starts alike.
        const val REQUEST_PREVIEW: Int = 1
    }

    // The running strip animation, kept so it can be cancelled before a new one starts and when
    // the activity is destroyed.
    private var animation: ValueAnimator? = null

    // Guards configurationViewPager, because onResume runs on every return to the activity but the
    // pager must be built only once.
    private var configured: Boolean = false


    // Backing list shared by previewAdapter and ItemDragCallBack; it is refilled in place, never
    // reassigned, so both keep seeing the same list.
    private val data: ArrayList<LocalMedia> = ArrayList()

    private lateinit var previewAdapter: SimpleAdapter<LocalMedia>


    override fun getLayoutId(): Int {
        return R.layout.activity_gallery
    }


    // Sets up the window and click handlers only; the pager waits for the permission check in
    // onResume.
    override fun initView(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // remaining number of pictures that may still be picked
        max = 9 - intent.getIntExtra("data",0)

        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this,false)

        configurationStatusBar()
        configurationNavigationBar()

        back_iv.setOnClickListener {
            onBackPressed()
        }

        setting_tv.setOnClickListener {
            goToAppSetting()
        }

        next_tv.setOnClickListener {
            // Next does nothing while the selection is empty.
            if (!data.isEmpty()) {
                startFromGallery(data)
            }
        }

        configurePreviewList()

    }


    private fun configurePreviewList() {
        previewAdapter = object : SimpleAdapter<LocalMedia>(this,R.layout.item_pic_preview,data){
            override fun bindData(holder: SimpleHolder, position: Int, item: LocalMedia) {

                val uri = Uri.parse(item.realPath)

                Glide
                    .with(this@PhotoPickerActivity)
                    .load(uri)
                    .into(holder.convertView.findViewById<RCImageView>(R.id.preview_iv))


                val del = holder.convertView.findViewById<FrameLayout>(R.id.del_iv)


                // The item is not removed from data here; it goes to each GalleryFragment's
                // clickListItem, and the strip changes only when a new list reaches
                // showSelectPicture.
                del.setOnClickListener {
                    for (fragment in supportFragmentManager.fragments) {
                        if (fragment is GalleryFragment) {
                            fragment.clickListItem(item)
                        }
                    }
                }
            }
        }

        preview_list.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        preview_list.adapter = previewAdapter

         // The drag callback gets the same data list, so drags reorder it directly.
         val dragListener = ItemDragCallBack(previewAdapter,data)

        // On release the reordered list is pushed to each GalleryFragment and the strip redrawn;
        // with no GalleryFragment attached nothing is refreshed.
        dragListener.setOnReleaseCallBack(object : ItemDragCallBack.ReleaseCallBack {
            override fun onRelease() {
                for (fragment in supportFragmentManager.fragments) {
                    if (fragment is GalleryFragment) {
                        fragment.updateSort(data)
                        previewAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

        ItemTouchHelper(dragListener).attachToRecyclerView(preview_list)
    }


    override fun onResume() {
        super.onResume()

        // Below API 23 permissions come with installation, so the content is shown without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // All three permissions must be granted; missing any one counts as not granted.
            val granted = ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

            if (granted) {
                visible(content)
                gone(permission_none)
                configurationViewPager()
            } else if (!request) {
                requestPermissionCompat(
                    this, arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA
                    ), 1
                )

            }
        } else {
            visible(content)
            gone(permission_none)
            configurationViewPager()
        }
    }


    // Opens the system details page for this package; when the user comes back, onResume checks
    // the permissions again.
    private fun goToAppSetting() {
        val intent = android.content.Intent()
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", packageName, null)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = uri
        startActivity(intent)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 1 matches the requestPermissionCompat call in onResume.
        if (requestCode == 1) {
            request = true

            // The actual permission state is read again instead of trusting grantResults.
            val granted = ContextCompat.checkSelfPermission(
                Utils.getApp(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(
                        Utils.getApp(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(
                        Utils.getApp(),
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

            if (granted) {
                visible(content)
                gone(permission_none)
                configurationViewPager()
            } else {
                gone(content)
                visible(permission_none)
                visible(tips)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun configurationViewPager() {

        if (configured) return

        // List order fixes the tabs: position 0 is the album, position 1 the camera. getItem hands
        // back these same instances.
        fragments = arrayListOf(GalleryFragment(), CameraFragment())

        val title = arrayOf("Album", "Camera")

        adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return title[position]
            }

        }

        vp.adapter = adapter

        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Selecting the camera tab during a call only shows a hint; switching is not blocked.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    val inCalling = App.getInstance().isCalling
                    if (inCalling) {
                        val hint = getString(R.string.In_the_call)
                        toast(this@PhotoPickerActivity, hint, "hint")
                    }
                }

            }

        })

        tabs.setupWithViewPager(vp)
        vp.currentItem = 0

        configured = true
    }


    private fun configurationStatusBar() {

        val status = status_bar_buffer
        // The cast requires the spacer's parent to be a LinearLayout, or it throws
        // ClassCastException.
        val lp = status.layoutParams as LinearLayout.LayoutParams
        lp.height = ReliableSizeUtil.statusBarHeight
        status_bar_buffer.layoutParams = lp
    }


    private fun configurationNavigationBar() {
        // Turns off the translucent navigation bar so the black colour set next actually shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

    }



    fun startFromGallery(data:ArrayList<LocalMedia>) {
        SimplePreviewActivity.start(this, data, REQUEST_PREVIEW)
    }

    // Same request code as the gallery start, so both replies go through the same handling in
    // onActivityResult.
    fun startFromCamera(data:ArrayList<LocalMedia>,isSquare: Boolean) {
        SimplePreviewActivity.start(this, data, isSquare, REQUEST_PREVIEW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled preview, another request code or a missing intent leaves the picker open.
        if (requestCode == REQUEST_PREVIEW && resultCode == Activity.RESULT_OK && data != null) {
            // The list is forwarded under the same "data" key; if the extra is missing, null is
            // forwarded.
            val media = data.getParcelableArrayListExtra<LocalMedia>("data")
            setResult(Activity.RESULT_OK, Intent().putExtra("data", media))
            finish()
        }


    }

    override fun finish() {
        // Set on every finish, including the one after a preview result.
        useVerticalAnimation = true
        super.finish()
    }

    fun showSelectPicture(data: ArrayList<LocalMedia>) {

        // For example, three selected items show "Next (3)".
        next_tv.text = "Next (${data.size})"

        if (data.size > 0) {
            showPreview(true)
        } else {
            showPreview(false)
        }

        // Copies into the shared list instead of replacing it, so the adapter and drag callback
        // stay bound to it.
        this.data.clear()
        this.data.addAll(data)

        previewAdapter.notifyDataSetChanged()


    }



    // Slides the strip by animating its bottom margin from its current value to 0 (shown) or
    // -170dp (hidden).
    private fun showPreview(show: Boolean) {

        // Cancelling first stops two animators fighting over the margin; the new one starts from
        // wherever the old one stopped.
        animation?.cancel()

        // The same params object is changed and set again on each frame, so each new margin is
        // applied.
        val lp = preview_layout.layoutParams as FrameLayout.LayoutParams

        val start = lp.bottomMargin

        val target = if (show) 0 else getDp(-170)

        animation = ValueAnimator.ofInt(start, target).apply {
            addUpdateListener {
                lp.bottomMargin = it.animatedValue as Int
                preview_layout.layoutParams = lp
            }
        }

        // Time is proportional to distance: a full 170dp takes 500 ms, from -85dp to 0 takes 250
        // ms, and a strip already at its target gets 0 ms.
        animation?.duration = (500.0 * Math.abs(target - start) / getDp(170)).toLong()
        animation?.start()
    }


    override fun onDestroy() {
        // Stops the update listener from touching the layout after the activity is gone.
        animation?.cancel()
        super.onDestroy()
    }


}
