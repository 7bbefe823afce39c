/*
 * Runs the screen for composing a circle post: a title, body text, a horizontal strip of pictures,
 * one topic and one place. The edited state lives in draftInfo. After almost every change,
 * saveDraft copies it into the cached draft list from KVCacheManager.getPublishCircle and writes
 * that list back through CircleCache.savePostDraft, and findInfoPosition finds the entry by
 * matching createTime. When the "editData" extra carries an existing PostDetail, draft saving is
 * switched off and the post's pictures are downloaded one after another, with posting blocked
 * until they finish. Location comes from LocationManager under a 15-second timeout. Posting sends
 * draftInfo and a per-screen uuid out on EventBus and closes the screen.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.google.protobuf.ByteString
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.grpc.GRPCUtils.withCallOptions
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.circle.PhotoData
import com.obrino.fennelin.netmodule.model.circle.PublishCircleEntity
import com.obrino.fennelin.netmodule.model.circle.PublishEntity
import com.obrino.fennelin.photo.picker.PhotoPickerActivity
import com.obrino.fennelin.photo.preview.SimplePreviewActivity
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.circle.LocationListActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.requestPermissionCompat
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.imagepicker.ItemDragCallBack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.GetRecommendedTopicsRequest
import fennelin.api.circle.v1.GetRecommendedTopicsResponse
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.PostDetail
import fennelin.api.circle.v1.Topic
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.place.v1.Place

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the click listener for the six header and layout views wired in configureClickEvent, and
 * as an app status listener that flips the "is_show_draft_dialog" flag when the app enters or
 * leaves the foreground.
 */
class PublishCircleActivity : BaseActivity(), View.OnClickListener,
    Utils.OnAppStatusChangedListener {

    /**
     * Index of this draft in the cached draft list. It starts from the "drafts_position" extra and
     * is then recomputed by findInfoPosition. saveDraft updates this slot, and Discard Post
     * removes it.
     */
    private var deletePosition = 0
    /**
     * True once draftInfo has an entry in the cached list. While it is false, saveDraft inserts a
     * new entry; once it is true, saveDraft updates the existing one in place.
     */
    private var isAdded = false
    var topicId = ""
    var topicName = ""
    /**
     * The same list object is handed to CirclePicAdapter and ItemDragCallBack in configureList.
     * After that point it is only changed in place (add, addAll, clear, removeAt), so both keep
     * seeing it. The one reassignment, in fillDraftData, happens before configureList.
     */
    var uriList = mutableListOf<PhotoData>()
    /**
     * Null means no place is chosen. A result ID of "-1" from LocationListActivity sets it back to
     * null.
     */
    var locationId: String? = null
    lateinit var mAdapter: CirclePicAdapter
    /**
     * The draft being edited. The fields read later are title, content, topicId, topicName,
     * picList, placeId, placeName, createTime and postId.
     */
    var draftInfo = PublishEntity(mutableListOf(), "", "", "", "", 0)
    /**
     * Request codes that onActivityResult uses to tell the launched screens apart.
     */
    private val REQUEST_TOPIC = 1
    private val REQUEST_LOCATION = 2
    private val REQUEST_PICK = 11
    private val REQUEST_PREVIEW_CROP = 12
    /**
     * Created once per activity instance, so the post event and every LocationListActivity launch
     * ("data3") carry the same value.
     */
    private val uuid by lazy { UUID.randomUUID().toString() }
    private var bottomSelectDialog: BottomSelectDialog? = null
    /**
     * Backing lists for the topic and location strips; the adapters built in configureList read
     * them directly.
     */
    private var dataTopic = ArrayList<Topic>()
    private var dataLocation = ArrayList<Place>()
    private lateinit var adapterTopic: SimpleAdapter<Topic>
    private lateinit var adapterLocation: SimpleAdapter<Place>
    /**
     * Null until the first fix arrives. While it is null, add_location_layout shows a dialog or a
     * loader instead of the place list, and requestLocationPermission keeps retrying.
     */
    private var currentLocation: Location? = null
    /**
     * The 15-second timeout timer for locating. It is cancelled on the first fix and in onDestroy.
     */
    private var t: Timer? = null
    /**
     * The listener currently registered with LocationManager. getLatLnt removes it before
     * registering a new one, and onDestroy removes it too.
     */
    private var activeLocationListener: LocationListener? = null
    /**
     * Set by the timeout task. From then on, taps on either location layout are ignored for the
     * rest of this screen's life.
     */
    var locatingDisable = false
    /**
     * True while re-edit pictures are still downloading; the post button refuses to post while it
     * is set.
     */
    private var block = false
    /**
     * Index into PostDetail.picturesList of the next picture loadImage fetches.
     */
    var pointer = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_publish_circle
    }

    /**
     * The order matters. Draft extras are applied before re-edit extras, so a PostDetail overrides
     * them. Both run before configureInput, so their setText calls happen before any text watcher
     * is attached and do not trigger saves. configureList must run before getRecommendTopic,
     * because the topic response uses the lateinit adapterTopic.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this@PublishCircleActivity, true)
        AppUtils.registerAppStatusChangedListener(this)
        fillDraftData()
        fillReEditData()
        configureClickEvent()
        configureInput()
        configureList()
        getRecommendTopic()
    }

    /**
     * Two entry paths. With "select_pic_info", pictures chosen elsewhere start a new draft, and
     * since isAdded is still false, saveDraft inserts it at the front of the cache. With
     * "drafts_info", a saved draft is restored; isAdded becomes true, so later saves update that
     * entry.
     */
    private fun fillDraftData() {
        deletePosition = intent.getIntExtra("drafts_position", 0)

        (intent.getParcelableArrayListExtra<PhotoData>("select_pic_info"))?.let {
            if (it.isNotEmpty()) {
                uriList = it
                draftInfo.picList = uriList
                saveDraft()
            }
        }

        (intent.getParcelableExtra<PublishEntity>("drafts_info"))?.let {
            draftInfo = it
            // The draft is matched to its slot by createTime; if no entry matches, the slot falls
            // back to 0.
            deletePosition = findInfoPosition(it)
            uriList = draftInfo.picList
            isAdded = true

            // The place row is shown only when the draft has a non-empty placeId; otherwise the
            // add-location row stays as laid out.
            if (draftInfo.placeId.isNullOrEmpty().not()) {
                findViewById<LinearLayout>(R.id.add_location_layout).gone()
                findViewById<LinearLayout>(R.id.location_layout).visible()
                findViewById<TextView>(R.id.location_tv).text = draftInfo.placeName
                locationId = draftInfo.placeId
            }

            findViewById<EditText>(R.id.title_et).setText(draftInfo.title)
            findViewById<EditText>(R.id.content_et).setText(draftInfo.content)
            // A topic counts as chosen only if both its name and its id are non-empty; otherwise
            // the selector row is shown.
            if (draftInfo.topicName.isNotEmpty() && draftInfo.topicId.isNotEmpty()) {
                topicId = draftInfo.topicId
                findViewById<LinearLayout>(R.id.topic_layout).visible()
                findViewById<LinearLayout>(R.id.select_topic_layout).gone()
                topicName = draftInfo.topicName
                findViewById<TextView>(R.id.tv_topic).text = topicName
            } else {
                findViewById<LinearLayout>(R.id.topic_layout).gone()
                findViewById<LinearLayout>(R.id.select_topic_layout).visible()
            }
        }
    }

    /**
     * Applies an existing post for re-editing. The extra is a serialized ByteString parsed as
     * PostDetail. The postId, title, content, first topic and place are copied into draftInfo.
     * Because "editData" is present, saveDraft returns at once in this mode, so nothing is written
     * to the draft cache.
     */
    private fun fillReEditData() {
        intent.getSerializableExtra("editData")?.let {
            val reEditData = PostDetail.parseFrom(it as ByteString)
            draftInfo.postId = reEditData.postId
            draftInfo.content = reEditData.content
            draftInfo.title = reEditData.title
            findViewById<EditText>(R.id.title_et).setText(draftInfo.title)
            findViewById<EditText>(R.id.content_et).setText(draftInfo.content)
            // Only the first topic of the post is used, even if it has several.
            if (reEditData.topicsCount > 0) {
                draftInfo.topicId = reEditData.getTopics(0).topicId
                topicId = draftInfo.topicId
                draftInfo.topicName = reEditData.getTopics(0).topicName
                topicName = draftInfo.topicName
            }
            if (draftInfo.topicName.isNotEmpty() && draftInfo.topicId.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.topic_layout).visible()
                findViewById<LinearLayout>(R.id.select_topic_layout).gone()
                topicName = draftInfo.topicName
                findViewById<TextView>(R.id.tv_topic).text = topicName
            } else {
                findViewById<LinearLayout>(R.id.topic_layout).gone()
                findViewById<LinearLayout>(R.id.select_topic_layout).visible()
            }

            // Resets the cursor and blocks posting before starting the picture chain. loadImage
            // clears block after the last picture.
            pointer = 0
            block = true
            loadImage(reEditData)

            if (reEditData.hasPlace()) {
                findViewById<LinearLayout>(R.id.add_location_layout).gone()
                findViewById<LinearLayout>(R.id.location_layout).visible()
                findViewById<TextView>(R.id.location_tv).text = reEditData.place.name
                locationId = reEditData.place.id
                draftInfo.placeId = locationId
            }
        }
    }

    /**
     * Downloads the post's pictures one at a time by recursing. Each picture is requested at its
     * original size as JPEG, written to a file, wrapped in PhotoData and appended to uriList, and
     * then the next index is requested. The chain stops when pointer passes the last index. For
     * example, with 3 pictures, indices 0, 1 and 2 load, and the call with pointer 3 (3 > 2) ends
     * it. With 0 pictures, 0 > -1 ends it at once. When the call comes from fillReEditData, the
     * saveDraft call returns early.
     */
    fun loadImage(data: PostDetail) {
        if (pointer > data.picturesCount - 1) {
            draftInfo.picList = uriList
            saveDraft()
            block = false
            return
        }

        // The original dimensions are used both for the download size and as the PhotoData width
        // and height.
        val originalWidth = data.picturesList[pointer].originalWidth
        val originalHeight = data.picturesList[pointer].originalHeight
        val rr = GetPicturesURLRequest.PictureDesc.newBuilder()
            .setId(data.picturesList[pointer].id)
            .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
            .setWidth(originalWidth)
            .setHeight(originalHeight)
            .setFormat(PictureFormat.PICTURE_FORMAT_JPEG)
            .build()

        CircleImageHelper.getPictureBitmap(this, rr, object :
            CircleImageHelper.BitmapCallback {
            override fun onResourceReady(bitmap: Bitmap) {
                //save bitmap to file
                val source = Observable.create<PhotoData>({ emitter ->
                    val appCacheDir = getExternalFilesDir(null)
                    // Files are named after the picture id in the app's external files directory,
                    // so loading the same picture again overwrites its file.
                    val file = File(appCacheDir, data.picturesList[pointer].id + ".jpg")
                    val fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                    val originPath = file.absolutePath
                    // The display uri and the pre-crop path both point at the same downloaded
                    // file.
                    val uri = Uri.fromFile(file).toString()
                    val preCrop = Uri.fromFile(file).toString()
                    val adjustPosition = intArrayOf(50, 50, 50,50,50)
                    val photoData = PhotoData(
                        originalWidth, originalHeight, originPath, uri, preCrop, null, null,
                        0, 100, 0, adjustPosition, null
                    )
                    emitter.onNext(photoData)
                })

                // pointer advances only after the picture is appended, so uriList keeps the same
                // order as picturesList.
                source.compose(RxHelper.singleModeThread())
                    .`as`(bindToLifecycle(this@PublishCircleActivity))
                    .subscribe {
                        uriList.add(it)
                        mAdapter.notifyDataSetChanged()
                        pointer++
                        loadImage(data)
                    }
            }
        })
    }

    /**
     * Runs on every resume. It stops doing work once permission has been granted or a fix exists,
     * so coming back from the settings screen retries the check.
     */
    override fun onResume() {
        super.onResume()
        requestLocationPermission()

    }

    /**
     * Fetches recommended topics through the async CircleServiceGrpc stub on a channel from
     * ChannelUtil. Each response is passed to the emitter, and the channel is shut down on error
     * or completion.
     */
    private fun getRecommendTopic() {
        val source = Observable.create<GetRecommendedTopicsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            withCallOptions(stub)
            val request = GetRecommendedTopicsRequest.newBuilder().build()
            stub.getRecommendedTopics(request, object : StreamObserver<GetRecommendedTopicsResponse> {
                override fun onNext(value: GetRecommendedTopicsResponse?) {
                    value?.let {
                        emitter.onNext(it)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let {
                        emitter.onError(it)
                    }
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }
            })
        }

        // Errors are swallowed by the empty handler, so the topic strip simply stays empty.
        source.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this@PublishCircleActivity))
            .subscribe({
                // Keeps at most five topics (indices 0 to 4). For example, 8 topics give the first
                // 5, and 3 topics give all 3.
                val list = if (it.topicsCount <= 5) {
                    it.topicsList
                } else {
                    val list = it.topicsList
                    list.filterIndexed { index, _ ->
                        index <= 4
                    }
                }
                // New topics are appended rather than replacing the list, so further responses add
                // to the strip.
                dataTopic.addAll(list)
                adapterTopic.notifyDataSetChanged()
            }, { })
    }

    /**
     * Builds three horizontal lists: the picture strip (with drag handling), the recommended
     * topics and the nearby places.
     */
    private fun configureList() {
        mAdapter = CirclePicAdapter(this, uriList)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.rv_pic).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_pic).adapter = mAdapter

        // The drag callback receives the same uriList instance as the adapter. Releasing a drag
        // triggers a full refresh.
        var callback = ItemDragCallBack(mAdapter, uriList)
        callback.setOnReleaseCallBack(ItemDragCallBack.ReleaseCallBack { mAdapter.notifyDataSetChanged() })

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_pic))

        // The picker is told how many pictures are already chosen. Its result comes back under
        // REQUEST_PICK and is appended.
        mAdapter.setOnAddItemPicClick {
            val intent = Intent(this, PhotoPickerActivity::class.java)
            intent.putExtra("data", uriList.size)
            startActivityForResult(intent, REQUEST_PICK)
        }

        // At least one photo must remain, so with a single photo only a notice is shown. Outside
        // edit mode, the confirmed delete also writes uriList into the cached entry matched by
        // createTime, but only if that index is within the cached list.
        mAdapter.setOnDeleteItemPicClick { view, data, position ->
            if (uriList.size > 1) {
                val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
                alertDialog.setTitle("Do you want to delete this photo?")
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Delete") { dialog, which ->
                    uriList.removeAt(position)
                    if (intent.getSerializableExtra("editData") == null) {
                        var publishCircle = KVCacheManager.getPublishCircle()
                        val index = findInfoPosition(draftInfo)
                        if (publishCircle != null && index < publishCircle.picList.size) {
                            publishCircle.picList[index].picList = uriList
                        }
                        CircleCache.savePostDraft(publishCircle)
                    }
                    mAdapter.notifyDataSetChanged()
                }
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel") { dialog, which -> }
                alertDialog.show()
            } else {
                val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
                alertDialog.setTitle("Post at least one photo.")
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ok") { dialog, which -> }
                alertDialog.show()
            }
        }

        // The adapter position is ignored; the item's current index is looked up in uriList, and a
        // missing item is skipped.
        mAdapter.setOnItemPicClick { view, data, _ ->
            val realIndex = uriList.indexOf(data)
            if (realIndex != -1) {
                go2preview(realIndex)
            }
        }

        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.topic_list).layoutManager = layoutManager2
        // Topic chips show "#" plus the name. Tapping one stores it in both the fields and
        // draftInfo, saves, and swaps the selector row for the chosen-topic row.
        adapterTopic = object : SimpleAdapter<Topic>(this, R.layout.item_post_topic, dataTopic) {
            override fun bindData(holder: SimpleHolder, position: Int, item: Topic) {
                val tvContent = holder.convertView.findViewById<TextView>(R.id.content_tv)
                tvContent.text = "#" + item.topicName
                holder.convertView.setOnClickListener {
                    this@PublishCircleActivity.topicId = item.topicId
                    this@PublishCircleActivity.topicName = item.topicName
                    draftInfo.topicId = topicId
                    draftInfo.topicName = topicName
                    saveDraft()
                    findViewById<LinearLayout>(R.id.select_topic_layout).gone()
                    findViewById<LinearLayout>(R.id.topic_layout).visible()
                    findViewById<TextView>(R.id.tv_topic).text = topicName
                }
            }
        }
        findViewById<RecyclerView>(R.id.topic_list).adapter = adapterTopic

        val layoutManager3 = LinearLayoutManager(this)
        layoutManager3.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.location_list).layoutManager = layoutManager3
        // Place chips reuse the topic item layout. Tapping one sets both locationId and the
        // draft's place, shows the place row and saves.
        adapterLocation = object : SimpleAdapter<Place>(this, R.layout.item_post_topic, dataLocation) {
            override fun bindData(holder: SimpleHolder, position: Int, item: Place) {
                val tvContent = holder.convertView.findViewById<TextView>(R.id.content_tv)
                tvContent.text = item.name
                holder.convertView.setOnClickListener {
                    findViewById<LinearLayout>(R.id.add_location_layout).gone()
                    findViewById<LinearLayout>(R.id.location_layout).visible()
                    this@PublishCircleActivity.locationId = item.id
                    draftInfo.placeId = locationId
                    draftInfo.placeName = item.name
                    findViewById<TextView>(R.id.location_tv).text = item.name
                    saveDraft()
                }
            }
        }
        findViewById<RecyclerView>(R.id.location_list).adapter = adapterLocation

    }

    /**
     * Each change to the title or body is copied into draftInfo and saved, so the cached draft
     * follows every keystroke outside edit mode. A null Editable is stored as an empty string.
     */
    private fun configureInput() {
        findViewById<EditText>(R.id.title_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    draftInfo.title = s.toString()
                } else {
                    draftInfo.title = ""
                }
                saveDraft()
            }

        })
        findViewById<EditText>(R.id.content_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    draftInfo.content = s.toString()
                } else {
                    draftInfo.content = ""
                }
                saveDraft()
            }

        })
    }

    /**
     * Starts as true so the first check runs. It becomes false once both location permissions are
     * granted, after which requestLocationPermission returns early.
     */
    private var permissionDeny = true

    /**
     * From Android M onward, both fine and coarse location must be granted before locating starts.
     * If they are not, the hint is shown and the system prompt is raised, but only while request
     * is false, so it is not shown again on every resume. Before M, permissions are granted at
     * install time, so locating starts directly.
     */
    private fun requestLocationPermission() {
        if (permissionDeny.not()) {
            return
        }
        if (currentLocation != null) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) ==
                        PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) ==
                        PackageManager.PERMISSION_GRANTED)
            ) {
                findViewById<TextView>(R.id.no_permission_tv).gone()
                permissionDeny = false
                // The callback can fire several times: once for a last known fix and again for
                // each update. If the loading view is showing, it means the user tapped add
                // location while waiting. The tap is replayed, and because currentLocation is now
                // set, it opens the place list.
                getLatLnt {
                    getRecommendFromServer(it.latitude.toString(), it.longitude.toString())
                    var alertView = loadingView
                    if (alertView.isShown) {
                        findViewById<LinearLayout>(R.id.add_location_layout).performClick()
                    }
                }
            } else {
                permissionDeny = true
                findViewById<TextView>(R.id.no_permission_tv).visible()
                if (!request) {
                    requestPermissionCompat(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 1
                    )
                }
            }
        } else {
            findViewById<TextView>(R.id.no_permission_tv).gone()
            permissionDeny=false
            getLatLnt {
                getRecommendFromServer(it.latitude.toString(), it.longitude.toString())
                var alertView = loadingView
                if (alertView.isShown) {
                    findViewById<LinearLayout>(R.id.add_location_layout).performClick()
                }
            }
        }
    }

    /**
     * Becomes true after the first permission result for request code 1, which stops
     * requestLocationPermission from asking again.
     */
    private var request = false
    /**
     * Rechecks with checkSelfPermission instead of reading grantResults, then follows the same
     * grant or deny steps as requestLocationPermission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            1 -> {
                request = true
                if ((ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) ==
                            PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) ==
                            PackageManager.PERMISSION_GRANTED)
                ) {
                    findViewById<TextView>(R.id.no_permission_tv).gone()
                    permissionDeny = false
                    getLatLnt {
                        getRecommendFromServer(it.latitude.toString(), it.longitude.toString())
                        var alertView = loadingView
                        if (alertView.isShown) {
                            findViewById<LinearLayout>(R.id.add_location_layout).performClick()
                        }
                    }
                } else {
                    permissionDeny = true
                    findViewById<TextView>(R.id.no_permission_tv).visible()
                }

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun getRecommendFromServer(lat: String, lnt: String) {
    }

    /**
     * Cancels any earlier timeout and starts a new one. It then registers a listener on the
     * network provider if that is enabled, or on GPS otherwise, replacing any earlier listener.
     * Finally it tries the last known location, so a cached fix is delivered at once. Each fix
     * cancels the timer, stores currentLocation before invoking the callback, and may run the
     * callback again on later updates.
     */
    private fun getLatLnt(callback: ((Location) -> Unit)? = null) {
        t?.cancel()
        t = null
        // Give up locating if no location arrives within 15 seconds
        t = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's own thread, so the flag, the toast and the
                    // dismiss are moved onto the UI thread.
                    runOnUiThread {
                        locatingDisable = true
                        toast(this@PublishCircleActivity, "Locating not available!", "hint")
                        loadingView.dismiss()
                    }
                }
            }, 15000)
        }
        val locationListener: LocationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                t?.cancel()
                currentLocation = location
                callback?.invoke(location)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

            }

            override fun onProviderEnabled(provider: String?) {

            }

            override fun onProviderDisabled(provider: String?) {

            }
        }
        val _locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var provider: String? = null
        val providerList = _locationManager?.getProviders(true)
        // GPS is chosen whenever the network provider is not enabled, even if GPS is not in the
        // enabled list. For example, [gps, passive] gives GPS, and [network, gps] gives network.
        provider = if (providerList!!.contains(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else {
            LocationManager.GPS_PROVIDER
        }
        // Removing the previous listener keeps repeated calls from stacking registrations.
        activeLocationListener?.let { _locationManager.removeUpdates(it) }
        activeLocationListener = locationListener
        // Updates arrive at most every 30 000 ms (30 s) and only after 10 metres of movement.
        _locationManager?.requestLocationUpdates(provider, 30 * 1000, 10f, locationListener)
        val location = _locationManager.getLastKnownLocation(provider)
        if (location != null) {
            t?.cancel()
            currentLocation = location
            callback?.invoke(location)
        }
    }

    /**
     * Routes all six tappable views to onClick.
     */
    private fun configureClickEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_post).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.select_topic_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.topic_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.add_location_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.location_layout).setOnClickListener(this)
    }


    /**
     * Dispatches by view id. The post and location branches depend on the block, locatingDisable,
     * currentLocation and permissionDeny state fields.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_post -> {
                // Rapid repeated taps are dropped, so the post events are not sent twice.
                if (ClickUtils.isDoubleClick()) {
                    return
                }
                if (block) {
                    toast(this@PublishCircleActivity, "Pictures are still loading.", "hint")
                    return
                }
                // This screen does no upload itself. It clears the draft-dialog flag, posts the
                // draft paired with uuid and deletePosition, posts a finish event, and closes.
                KVCacheManager.encode("is_show_draft_dialog", false)
                EventBus.getDefault().post(
                    EventHelper.create(
                        EventHelper.POST_PUBLIC_CIRCLE,
                        Pair(draftInfo, uuid), deletePosition
                    )
                )
                EventBus.getDefault().post(
                    EventHelper.create(
                        EventHelper.PUBLISH_CIRCLE_FINISH,
                        ""
                    )
                )
                finish()
            }
            // Both topic rows open the topic search with the current topicId. The choice returns
            // under REQUEST_TOPIC.
            R.id.select_topic_layout, R.id.topic_layout -> {
                startActivityForResult(
                    Intent(this, SearchTopicActivity::class.java).apply {
                        putExtra("topicId", topicId)
                    },
                    REQUEST_TOPIC
                )
            }
            // Ignored after a locating timeout. Without a fix, it either offers the app settings
            // screen (permission denied) or shows the loader that the location callback checks.
            // With a fix, it opens the place list with the location and uuid.
            R.id.add_location_layout -> {
                if (locatingDisable) {
                    return
                }
                if (currentLocation == null) {
                    if (permissionDeny) {
                        MaterialDialog(this)
                            .message(text = "We need access to your location data in order to pin your post at a location.")
                            .positiveButton(text = "Set up") {
                                it.dismiss()
                                PermissionUtils.launchAppDetailsSettings()
                            }
                            .negativeButton(text = "Cancel")
                            .show()
                    } else {
                        showLoadingView()
                    }
                } else {
                    startActivityForResult(
                        Intent(
                            this,
                            LocationListActivity::class.java
                        ).putExtra("data", currentLocation).putExtra("data3", uuid),
                        REQUEST_LOCATION
                    )
                }
            }
            // Unlike add location, this also passes the chosen locationId as "data2", and it does
            // nothing until a fix exists.
            R.id.location_layout -> {
                if (locatingDisable) {
                    return
                }
                if (currentLocation != null) {
                    startActivityForResult(
                        Intent(
                            this,
                            LocationListActivity::class.java
                        ).putExtra("data", currentLocation).putExtra("data2", locationId)
                            .putExtra("data3", uuid),
                        REQUEST_LOCATION
                    )
                }
            }
            R.id.iv_back -> {
                backDialog()
            }
            else -> {

            }
        }
    }

    /**
     * Only RESULT_OK results that carry data are applied; cancelled screens leave the draft
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                // The returned name is always shown, but state changes only when an id comes back.
                // An id of "-1" means the topic was cleared: topicId becomes empty and the
                // selector row returns, while draftInfo.topicName still takes the returned name.
                REQUEST_TOPIC -> {
                    topicName = data.getStringExtra("topic_name") ?: ""
                    findViewById<TextView>(R.id.tv_topic).text = topicName

                    if (data.getStringExtra("topic_id").isNullOrEmpty().not()) {
                        topicId = data.getStringExtra("topic_id") ?: ""

                        if (topicId == "-1") {
                            topicId = ""
                            draftInfo.topicId = topicId
                            draftInfo.topicName = topicName
                            findViewById<LinearLayout>(R.id.select_topic_layout).visible()
                            findViewById<LinearLayout>(R.id.topic_layout).gone()
                        } else {
                            draftInfo.topicId = topicId
                            draftInfo.topicName = topicName
                            findViewById<LinearLayout>(R.id.select_topic_layout).gone()
                            findViewById<LinearLayout>(R.id.topic_layout).visible()
                        }
                        saveDraft()
                    }
                }
                // "ID" equal to "-1" clears the place. Any other id is stored with the "NAME"
                // extra as the place name. Both cases save the draft.
                REQUEST_LOCATION -> {
                    locationId = data.getStringExtra("ID")
                    if (locationId == "-1") {
                        locationId = null
                        draftInfo.placeId = null
                        findViewById<LinearLayout>(R.id.add_location_layout).visible()
                        findViewById<LinearLayout>(R.id.location_layout).gone()
                    } else {
                        draftInfo.placeId = locationId
                        findViewById<LinearLayout>(R.id.add_location_layout).gone()
                        findViewById<LinearLayout>(R.id.location_layout).visible()
                        val location = data.getStringExtra("NAME")
                        findViewById<TextView>(R.id.location_tv).text = location
                        draftInfo.placeName = location
                    }
                    saveDraft()
                }
                // The presence check uses getSerializableExtra, and the list is then read as
                // Parcelables. New picks are appended after the existing pictures.
                REQUEST_PICK -> {
                    if (data.getSerializableExtra("data") != null) {
                        val item = data.getParcelableArrayListExtra<PhotoData>("data")
                        if (item != null) {
                            uriList.addAll(item)
                        }
                        draftInfo.picList = uriList
                        saveDraft()
                        mAdapter.notifyDataSetChanged()
                    }
                }
                // The preview returns the full edited list, so it replaces uriList in place rather
                // than being appended. A null list leaves uriList empty.
                REQUEST_PREVIEW_CROP -> {
                    val item = data.getParcelableArrayListExtra<PhotoData>("data")
                    uriList.clear()
                    if (item != null) {
                        uriList.addAll(item)
                    }
                    draftInfo.picList = uriList
                    saveDraft()
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Writes draftInfo into the cached draft list; in edit mode it does nothing. There are three
     * cases: update the matched entry if the list is non-empty and isAdded is true; insert at
     * index 0 if the list is non-empty but the draft is not yet added; otherwise start a new list
     * holding only this draft. For example, with cached [A, B] a new draft gives [draft, A, B],
     * and the next save finds index 0 by createTime.
     */
    public fun saveDraft() {
        if (intent.getSerializableExtra("editData") != null) {
            return
        }
        var publishCircle = KVCacheManager.getPublishCircle()

        if (publishCircle != null && publishCircle.picList.size != 0 && isAdded) {
            // The slot is looked up using the old createTime before the timestamp is refreshed.
            deletePosition = findInfoPosition(draftInfo)
            publishCircle.picList[deletePosition].content = draftInfo.content
            publishCircle.picList[deletePosition].title = draftInfo.title
            publishCircle.picList[deletePosition].topicName = draftInfo.topicName
            publishCircle.picList[deletePosition].topicId = draftInfo.topicId
            publishCircle.picList[deletePosition].picList = draftInfo.picList
            publishCircle.picList[deletePosition].placeId = draftInfo.placeId
            publishCircle.picList[deletePosition].placeName = draftInfo.placeName
            // The new timestamp is written to both draftInfo and the cached entry, so they still
            // match for the next findInfoPosition lookup.
            draftInfo.createTime = System.currentTimeMillis()
            publishCircle.picList[deletePosition].createTime = draftInfo.createTime
        } else if (publishCircle != null && publishCircle.picList.size > 0) {
            draftInfo.createTime = System.currentTimeMillis()
            publishCircle.picList.add(0, draftInfo)
            isAdded = true
        } else {
            draftInfo.createTime = System.currentTimeMillis()
            publishCircle = PublishCircleEntity(arrayListOf(draftInfo))
            isAdded = true
        }
        CircleCache.savePostDraft(publishCircle)
    }

    override fun onBackPressed() {
        backDialog()
    }

    /**
     * In edit mode, the screen closes without asking. Otherwise a bottom sheet offers Save Draft
     * or Discard Post, and both options set RESULT_OK before finishing.
     */
    private fun backDialog() {
        if (intent.getSerializableExtra("editData") != null) {
            this@PublishCircleActivity.finish()
        } else {
            val data = mutableListOf(
                BottomSelectDialogModel(0, "Save Draft", R.color.register_black),
                BottomSelectDialogModel(1, "Discard Post", R.color.register_black)
            )
            bottomSelectDialog = BottomSelectDialog.newInstance(data)
            bottomSelectDialog?.setOnBottomSelectListener(object :
                BottomSelectDialog.OnBottomSelectListener {
                override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                    when (selectModel.id) {
                        0 -> {
                            // No write happens here; saving relies on the saveDraft calls made
                            // during editing.
                            MixTrack.getInstance().eventUpload("circle_draftbox_saved")
                            setResult(RESULT_OK)
                            this@PublishCircleActivity.finish()
                        }
                        1 -> {
                            // Discarding removes the slot at deletePosition; an empty list or a
                            // draft that was never saved skips the removal.
                            val publishCircle = KVCacheManager.getPublishCircle()
                            if (publishCircle != null) {
                                if (publishCircle.picList.size != 0 && isAdded) {
                                    publishCircle.picList.removeAt(deletePosition)
                                }
                            }
                            CircleCache.savePostDraft(publishCircle)
                            setResult(RESULT_OK)
                            this@PublishCircleActivity.finish()
                        }
                        else -> {

                        }
                    }
                }
            })
            bottomSelectDialog?.show(supportFragmentManager, "tag")
        }

    }

    /**
     * Converts each PhotoData into a LocalMedia, copying paths, size and the filter, adjust, tag
     * and sticker fields (filterIndex becomes filterPosition). It then opens the preview at the
     * tapped index with pre-crop skipped. The edited list returns under REQUEST_PREVIEW_CROP.
     */
    private fun go2preview(position: Int) {
        if (uriList.isNullOrEmpty()) {
            return
        }
        //convert photoData to LocalMedia
        val list = arrayListOf<LocalMedia>()
        val source = uriList.map {
            val localMedia = LocalMedia()
            localMedia.realPath = it.realPath
            localMedia.width = it.width
            localMedia.height = it.height
            localMedia.filterPosition = it.filterIndex
            localMedia.preCropPath = it.preCrop
            localMedia.filterPath = it.filterPath
            localMedia.filterIntensity = it.filterIntensity
            localMedia.adjustPosition = it.adjustPosition
            localMedia.adjust = it.adjust
            localMedia.tagList = it.tagList
            localMedia.stickerPath = it.stickerPath
            localMedia
        }
        list.addAll(source)

        startActivityForResult(
            Intent(this, SimplePreviewActivity::class.java)
                .putExtra("data", list as Serializable)
                .putExtra("post_edit_position", position)
                .putExtra("skip_precrop", true),
            REQUEST_PREVIEW_CROP
        )
    }

    /**
     * Undoes what initView and getLatLnt registered: the app status listener, the timeout timer
     * and the location listener.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(this)
        t?.cancel()
        activeLocationListener?.let {
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it)
        }
        super.onDestroy()
    }

    /**
     * The flag is true while the app is in the background and false in the foreground; posting
     * also sets it to false.
     */
    override fun onForeground(activity: Activity?) {
        KVCacheManager.encode("is_show_draft_dialog", false)
    }

    override fun onBackground(activity: Activity?) {
        KVCacheManager.encode("is_show_draft_dialog", true)

    }

    /**
     * Scans the cached list for an entry whose createTime equals info's. If several match, the
     * last one wins, and it returns 0 when nothing matches or there is no cache. For example,
     * createTimes [300, 200, 100] with info 200 give 1, and info 999 gives 0.
     */
    fun findInfoPosition(info: PublishEntity): Int {
        var position = 0
        val publishCircle = KVCacheManager.getPublishCircle()
        publishCircle?.let {
            for (i in it.picList.indices) {
                if (info.createTime == it.picList[i].createTime) {
                    position = i
                }
            }
        }
        return position
    }

}
