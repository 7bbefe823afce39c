/*
 * Shows the posts tied to one place, decoded from protobuf bytes in the "data2" extra. It builds a
 * collapsing header with the place photo, name, tags and address, and a non-interactive map
 * centred on the place that opens a full map when tapped. It also shows a two-column post list
 * loaded through LocationPresenter and a distance label fed by device location updates. Like taps
 * update the adapter at once and then call the presenter. The detail screen's result is applied to
 * the row recorded in deletePosition, praiseView and praiseCountView, so onItemCircleClick must
 * run before onActivityResult reads them.
 */
package com.obrino.fennelin.ui.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.protobuf.ByteString
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nim.uikit.loop.view.XPopup
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ui.LocationPresenter
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAnimatorHelper
import com.obrino.fennelin.ui.fragment.circle.CirclePositionPopup
import com.obrino.fennelin.ui.fragment.circle.PuclicCircleAdapter
import com.obrino.fennelin.utils.LocationUtils
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.dp
import com.obrino.fennelin.utils.getZip
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.abs
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.Place
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView

class LandmarkPostListActivity : BaseActivity(), CirclePositionPopup.OnCirclePositionClick {

    /**
     * Created on first use, so the presenter is not built until initView asks for posts or a like
     * is toggled.
     */
    private val presenter by lazy { LocationPresenter(this) }
    private val tagData = arrayListOf<String>()
    private lateinit var tagAdapter: SimpleAdapter<String>
    private var popupView: BasePopupView? = null
    private lateinit var adapter: PuclicCircleAdapter
    private var dataList = mutableListOf<PostInfo>()
    private lateinit var layoutManager: StaggeredGridLayoutManager
    /**
     * Assigned only inside onMapReady, so reading it before the map callback fires throws.
     */
    lateinit var mMap: GoogleMap
    /**
     * Set first in initView because the header, map, distance label and map jump all read it.
     */
    lateinit var place: Place
    private var longInfo: PostInfo? = null
    private var praiseInfo: PostInfo? = null
    private var praisePosition = 0
    /**
     * Like icon of the row last tapped; onActivityResult swaps its drawable to match the detail
     * screen's like state.
     */
    private var praiseView: View? = null
    /**
     * Request code for the detail screen; onActivityResult ignores results carrying any other
     * code.
     */
    private var DELETE_POST = 12
    private var isPraise: Int? = -1
    private var praiseCountView: TextView? = null
    /**
     * Adapter index of the row opened in the detail screen; onActivityResult updates and may
     * remove the item at this index.
     */
    private var deletePosition = 0
    /**
     * Kept so onDestroy can unregister it from LocationManager.
     */
    private var locationListener: LocationListener? = null
    override fun getLayoutId() = R.layout.activity_landmark_post_list

    /**
     * Order matters: place is parsed before configureHeader and configureMap read it, and
     * configureList creates the adapter before the post callback calls notifyDataSetChanged on it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this, true)
        place = Place.parseFrom(intent.getSerializableExtra("data2") as ByteString)
        configureHeader()
        configureClickEvent()
        configureMap()
        configureList()
        val data = intent.getStringExtra("data")
        // With no "data" extra no posts are requested and the list stays empty.
        if (!data.isNullOrEmpty())
            presenter.getPostFromLocation(data, {
                dataList.addAll(it)
                adapter.notifyDataSetChanged()
            }, {
            })
        // Distance updates start only once location permission is granted; if it is denied the
        // distance label is never filled.
        PermissionUtils.permission("LOCATION")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    getDeviceLocation()
                }

                override fun onDenied() {

                }
            }).request()

    }

    /**
     * Called only from the permission-granted callback, which is why the missing-permission lint
     * warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {
        val mLocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        //1、获得LocationManager对象
        //2、指定Location Provider
        //获得可用的位置提供器
        val providers = mLocationManager.getProviders(true)
        //按照网络定位优先
        val locationProvider = if (!providers.contains(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else {
            LocationManager.NETWORK_PROVIDER
        }
        //3、监听位置变化
        //监听状态
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // The text is set inside runOnUiThread so the view is only changed on the main
                // thread.
                runOnUiThread {
                    // Distance is scaled by 0.000621 and formatted to two decimals; for example a
                    // getDistance result of 1609 gives 0.999189, shown as "1.00 Miles".
                    findViewById<TextView>(R.id.distance_tv).text = "${df.format(LocationUtils.getDistance("${location.longitude},${location.latitude}", "${place.longitude},${place.latitude}") * 0.000621)} Miles"

                }
            }

            override fun onProviderDisabled(provider: String) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
        locationListener = listener
        // Updates arrive at most once every 60000 ms and only after a move of at least 10 metres.
        mLocationManager.requestLocationUpdates(locationProvider, 60000, 10f, listener)
        // The last cached fix fills the label immediately instead of waiting for the first update;
        // it can be null, in which case the label waits.
        val location = mLocationManager.getLastKnownLocation(locationProvider)
        if (location != null) {
            findViewById<TextView>(R.id.distance_tv).text = "${df.format(LocationUtils.getDistance("${location.longitude},${location.latitude}", "${place.longitude},${place.latitude}") * 0.000621)} Miles"

        }


    }

    /**
     * A property initialised when the activity is constructed, so it exists before
     * getDeviceLocation uses it even though it is declared later.
     */
    val df = DecimalFormat("0.00")

    private fun configureList() {
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the grid from moving items between the two columns to close gaps
        // while scrolling.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        findViewById<RecyclerView>(R.id.post_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.post_list).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.post_list).setItemViewCacheSize(20)
        (findViewById<RecyclerView>(R.id.post_list).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = PuclicCircleAdapter(this, dataList, true)
        (findViewById<RecyclerView>(R.id.post_list)).adapter = adapter
        adapter.setOnItemLongClick(::onItemLongClick)
        adapter.setOnItemPraiseClick(::onItemPraiseClick)
        adapter.setOnItemCircleClick(::onItemCircleClick)
    }

    /**
     * Records the row and its like views before opening the detail screen, so the result can be
     * written back to the same row.
     */
    private fun onItemCircleClick(
        v: View,
        countTv: TextView,
        info: PostInfo,
        index: Int,
        photoUrl: String
    ) {
        deletePosition = index
        praiseView = v
        praiseCountView = countTv
        val intent = Intent(this, PublicCircleDetailActivity::class.java)
        intent.putExtra("data", Gson().toJson(info))
        intent.putExtra("url", photoUrl)
        intent.putExtra("source_type", PostView.EntryPoint.ENTRY_POINT_FCM_NOTIFICATION.number)
        // Started for a result under DELETE_POST so onActivityResult learns whether the post was
        // liked or deleted.
        startActivityForResult(intent, DELETE_POST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply with data changes the list; a cancelled detail screen leaves the
        // row as it was.
        if (requestCode == DELETE_POST && resultCode == RESULT_OK && data != null) {
            var deleteP = data.getBooleanExtra("post_delete", false)
            var likeCount = data.getLongExtra("post_like_count", 0)
            var like = data.getBooleanExtra("post_like", false)
            // The like count from the detail screen replaces the row's count in both branches;
            // only the unliked branch blanks the text at zero.
            if (like) {
                isPraise = 0
                adapter.updatePraiseCount(likeCount, deletePosition)
                adapter.updateIsPraise(true, deletePosition)
                (praiseView as ImageView?)?.setImageResource(R.drawable.icon_praise)
                praiseCountView?.text = getZip(likeCount)
            } else {
                isPraise = 1
                adapter.updatePraiseCount(likeCount, deletePosition)
                adapter.updateIsPraise(false, deletePosition)
                (praiseView as ImageView?)?.setImageResource(R.drawable.icon_no_praise)
                // For example, unliking a post with one like returns likeCount 0, so the counter
                // shows an empty string instead of "0".
                praiseCountView?.text = if (likeCount == 0L) "" else getZip(likeCount)
            }
            // Removal runs after the like updates, so those updates were made to the same row that
            // is then removed.
            if (deleteP) {
                dataList.removeAt(deletePosition)
                adapter.notifyItemRemoved(deletePosition)
            }
        }
    }

    /**
     * 点击点赞按钮
     */
    private fun onItemPraiseClick(v: View, countTv: TextView, isPraise: Boolean, info: PostInfo,index:Int) {
        praiseView = v
        praiseInfo = info
        praiseCountView = countTv
        praisePosition=index
        var praiseCount = adapter.getPraiseCount(index)
        //播放动画
        if (!PublicCircleDetailAnimatorHelper.performPraiseAnimation(isPraise, v as ImageView, false)) {
            return
        }
        // The adapter and counter change before the request is sent, so the screen reflects the
        // tap without waiting for the server.
        if (isPraise) {
            adapter.updateIsPraise(false, index)
            praiseCount -= 1
            adapter.updatePraiseCount(praiseCount, index)
            countTv.text = getZip(praiseCount)
            presenter.cancelLike(LikeTypeEnum.LIKE_TYPE_ENUM_POST, info.postId)
        } else {
            adapter.updateIsPraise(true, index)
            praiseCount += 1
            adapter.updatePraiseCount(praiseCount, index)
            countTv.text = getZip(praiseCount)
            presenter.createNewLikeRequest(LikeTypeEnum.LIKE_TYPE_ENUM_POST, info.postId)
        }
        // A count of zero shows as blank; for example unliking a post with one like goes from 1 to
        // 0 and clears the text.
        if (adapter.getPraiseCount(index) == 0.toLong()) {
            countTv.text = ""
        }

    }

    private fun onItemLongClick(v: View, info: PostInfo, index: Int, x: Int, y: Int) {
        longInfo = info
        handlePopView(v, x, y)
    }

    /**
     * Opens the report, hide and interest popup near the long-pressed item; this activity receives
     * its clicks through the OnCirclePositionClick callbacks.
     */
    private fun handlePopView(v: View, x: Int, y: Int) {
        val popView = CirclePositionPopup(v.context, this)
        var px = -45
        var isLeft = false
        // The side flag depends on whether the touch is right of screen centre; the -45 offset is
        // converted to pixels in both branches.
        if (x > ScreenUtils.getScreenWidth() / 2) {
            px = px.dp
            popView.setmarginLeft(false, false)
        } else {
            px = px.dp
            popView.setmarginLeft(true, false)
            isLeft = true
        }
        // The second flag is true when less than 190dp of screen lies below the touch point.
        if (ScreenUtils.getScreenHeight() - y < SizeUtils.dp2px(190f)) {
            popView.setmarginLeft(isLeft, true)

        } else {
            popView.setmarginLeft(isLeft, false)
        }
        popupView = XPopup.Builder(v.context)
            .atView(v)
            .offsetY(-50)
            .offsetX(px)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop) //扩散动画
            .asCustom(popView)
        popupView?.show()
    }

    private fun configureMap() {
        // Assumes the layout holds a SupportMapFragment with id map; the !! throws if it is
        // missing.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                if (map == null)
                    return
                mMap = map
                mMap.apply {
                    // All gestures and controls are turned off so the map acts as a static
                    // preview; only a tap, which opens GMapActivity, responds.
                    uiSettings.isIndoorLevelPickerEnabled = false
                    uiSettings.isCompassEnabled = false
                    uiSettings.isMapToolbarEnabled = false
                    uiSettings.isMyLocationButtonEnabled = false
                    uiSettings.isScrollGesturesEnabled = false
                    uiSettings.isZoomControlsEnabled = false
                    uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
                    uiSettings.isZoomGesturesEnabled = false
                    setOnMapClickListener(object : GoogleMap.OnMapClickListener {
                        override fun onMapClick(p0: LatLng) {
                            jump2Map()
                        }
                    })
                }

                val latitude = place.latitude.toDouble()
                val longitude = place.longitude.toDouble()
                // Centres on the place at zoom 11 without animation.
                mMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude),
                        11f
                    )
                )
            }
        })
    }

    fun jump2Map() {
        // The full map opens only after location permission is granted; a denial leaves the user
        // on this screen.
        PermissionUtils.permission("LOCATION")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    val intent = Intent(this@LandmarkPostListActivity, GMapActivity::class.java)
                    // The place travels as its protobuf bytes cast to Serializable, the same form
                    // this activity reads from "data2".
                    intent.putExtra("data", place.toByteString() as Serializable)
                    startActivity(intent)
                }

                override fun onDenied() {

                }
            }).request()

    }

    private fun configureClickEvent() {
        findViewById<FrameLayout>(R.id.back_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // back_btn works only while mid_cover is fully transparent, which happens when the
                // header is expanded.
                if (findViewById<View>(R.id.mid_cover).alpha == 0f) {
                    finish()
                }
            }
        })
        findViewById<FrameLayout>(R.id.back_btn1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // back_btn1 works only while the title bar is fully opaque, which happens when the
                // header is fully collapsed.
                if (findViewById<FrameLayout>(R.id.title_layout).alpha == 1f) {
                    finish()
                }
            }
        })
    }

    private fun configureHeader() {
        val extraLayoutParam = findViewById<View>(R.id.extra).layoutParams as LinearLayout.LayoutParams
        // With the immersive status bar the content draws under it, so this spacer takes the
        // status bar's height.
        extraLayoutParam.height = ReliableSizeUtil.statusBarHeight
        findViewById<View>(R.id.extra).layoutParams = extraLayoutParam

        // The header collapses no further than 50dp plus the status bar height, leaving room for
        // the title bar.
        findViewById<FrameLayout>(R.id.title_container).minimumHeight =
            50.dp + extraLayoutParam.height

        // Posted so measuredHeight is read after layout; offsetMax is how far the app bar can
        // scroll.
        findViewById<AppBarLayout>(R.id.appbar_layout).post {
            val offsetMax =
                findViewById<AppBarLayout>(R.id.appbar_layout).measuredHeight - findViewById<FrameLayout>(
                    R.id.title_container
                ).minimumHeight
            findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(
                object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                        // For example with offsetMax 400, step is 280: offset -140 gives mid_cover
                        // 0.5 and title 0, offset -340 gives title (340-280)/120 = 0.5, and -400
                        // makes both 1.
                        val step = offsetMax * 0.7f
                        if (abs(verticalOffset) < step) {
                            findViewById<FrameLayout>(R.id.title_layout).alpha = 0f
                            findViewById<View>(R.id.mid_cover).alpha =
                                abs(verticalOffset).toFloat() / step
                        } else if (abs(verticalOffset) == offsetMax) {
                            findViewById<FrameLayout>(R.id.title_layout).alpha = 1f
                            findViewById<View>(R.id.mid_cover).alpha = 1f
                        } else {
                            findViewById<View>(R.id.mid_cover).alpha = 1f
                            findViewById<FrameLayout>(R.id.title_layout).alpha =
                                (abs(verticalOffset).toFloat() - step) / (offsetMax - step).toFloat()
                        }
                    }
                })
        }

        findViewById<RecyclerView>(R.id.tag_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tagAdapter = object :
            SimpleAdapter<String>(this, R.layout.item_landmark_tag, tagData) {
            override fun bindData(holder: SimpleHolder, position: Int, item: String) {
                holder.convertView.findViewById<TextView>(R.id.content_tv).text = item
            }
        }
        findViewById<RecyclerView>(R.id.tag_list).adapter = tagAdapter
        // Tags come straight from place.typesList; an empty list hides the tag row.
        tagData.addAll(place.typesList)
        if (place.typesList.isEmpty()) {
            findViewById<RecyclerView>(R.id.tag_list).gone()
        }
        // The default landmark background shows while loading and if the photo fails to load.
        Glide.with(this)
            .load(place.photoUrl)
            .placeholder(R.drawable.landmark_bg)
            .error(R.drawable.landmark_bg)
            .into(findViewById<ImageView>(R.id.background))
        tagAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.name_tv).text = place.name
        findViewById<TextView>(R.id.name1_tv).text = place.name
        // Falls back to the place name when it has no location text.
        findViewById<TextView>(R.id.address_tv).text =
            if (place.location.isNullOrEmpty()) place.name else place.location
        findViewById<TextView>(R.id.address_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                jump2Map()
            }
        })
    }


    override fun onReportClick() {

    }

    override fun onHidePostsClick() {

    }

    override fun onInterestedClick() {

    }

    /**
     * Unregisters the listener so LocationManager stops sending updates to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationListener?.let { (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
        locationListener = null
    }

}
