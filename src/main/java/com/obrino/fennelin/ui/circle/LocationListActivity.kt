/*
 * Lets the user pick a place near a given location and hands the choice back to the caller. The
 * caller's intent supplies the location, the id of the place already chosen and a session token.
 * initView wires up the input, the click handlers and the list, then shows recommendations. The
 * adapter's list `data` is filled either from the cached recommendations in `recommendData` or
 * from autocomplete results. `recommend` records which mode is current, so late responses from the
 * other mode can be dropped. Each gRPC call opens its own channel and shuts it on completion or
 * error, and tapping a row finishes the activity with that place's name and id.
 */
package com.obrino.fennelin.ui.circle

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.utils.code.StatusBarUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import io.grpc.stub.StreamObserver

import fennelin.api.common.paging.v1.PagingRequest
import fennelin.api.place.v1.AutocompleteRequest
import fennelin.api.place.v1.AutocompleteResponse
import fennelin.api.place.v1.GetRecommendedPlacesRequest
import fennelin.api.place.v1.GetRecommendedPlacesResponse
import fennelin.api.place.v1.Place
import fennelin.api.place.v1.PlaceServiceGrpc

class LocationListActivity : BaseActivity(){
    /**
     * True while recommendations are shown and false while search results are. The recommendation
     * callback appends to the visible list only when this is true, and the search callback
     * discards its result when it is true.
     */
    private var recommend : Boolean = true
    /**
     * Backs the adapter, which holds this same list, so every change here is followed by
     * notifyDataSetChanged.
     */
    private val data = ArrayList<Place>()
    /**
     * Recommendations received so far. They are kept across searches, so clearing the query can
     * restore them without a new request. An empty cache is what makes showRecommend fetch again.
     */
    private val recommendData = ArrayList<Place>()
    private lateinit var adapter : SimpleAdapter<Place>
    private lateinit var location: Location
    /**
     * Id of the place chosen earlier, possibly null. The row with this id is drawn in the primary
     * colour and shows the arrow icon.
     */
    private var selectId: String? = null
    /**
     * Paging tokens from the last recommendation response; while null they are sent as empty
     * strings.
     */
    private var recommendPageToken: String? = null
    private var recommendNextPageToken: String? = null
    private var pageToken: String? = null

    /**
     * Set while a recommendation request is running, so repeated calls to loadRecommendData start
     * only one request. Any of the three observer callbacks clears it.
     */
    private var loadingRecommend: Boolean = false
    /**
     * Sent as the autocomplete session token with every search made from this screen.
     */
    private lateinit var uuid: String

    private var nextPageToken : String? = null
    private var key : String?=null
    private val blue by lazy { ContextCompat.getColor(this,R.color.colorPrimary) }
    private val black by lazy { ContextCompat.getColor(this,R.color.black_1c1c1e) }
    private val gray by lazy { Color.parseColor("#999999") }
    override fun getLayoutId(): Int {
        return R.layout.activity_location_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        // "data" and "data3" must be present or the non-null assertions throw. "data2" may be
        // absent, in which case no row is highlighted.
        location = intent.getParcelableExtra("data")!!
        selectId = intent.getStringExtra("data2")
        uuid = intent.getStringExtra("data3")!!
        // The input listeners are attached before the adapter exists. They only fire on later text
        // changes, which happen after configureList has created it.
        configureClickEvent()
        configureInput()
        configureList()
        showRecommend()
    }

    private fun configureList() {
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)
        adapter = object : SimpleAdapter<Place>(this, R.layout.item_location_list, data) {
            override fun bindData(holder: SimpleHolder, position: Int, item: Place) {
                holder.convertView.findViewById<TextView>(R.id.name_tv).text = item.name
                holder.convertView.findViewById<TextView>(R.id.address_tv).text = item.location
                // The id "-1" marks the synthetic row. Its address and arrow are hidden and its
                // name text is replaced, so its name field is never shown.
                if (item.id == "-1") {
                    holder.convertView.findViewById<TextView>(R.id.name_tv).setTextColor(black)
                    holder.convertView.findViewById<TextView>(R.id.address_tv).gone()
                    holder.convertView.findViewById<ImageView>(R.id.go_iv).gone()
                    holder.convertView.findViewById<TextView>(R.id.name_tv).text = "Do not display location"
                } else {
                    // Rows are recycled, so the address visibility and all colours are set again
                    // on every bind instead of relying on the layout defaults.
                    holder.convertView.findViewById<TextView>(R.id.address_tv).visible()
                    if (item.id == selectId) {
                        holder.convertView.findViewById<TextView>(R.id.name_tv).setTextColor(blue)
                        holder.convertView.findViewById<TextView>(R.id.address_tv).setTextColor(blue)
                        holder.convertView.findViewById<ImageView>(R.id.go_iv).visible()
                    } else {
                        holder.convertView.findViewById<TextView>(R.id.name_tv).setTextColor(black)
                        holder.convertView.findViewById<TextView>(R.id.address_tv).setTextColor(gray)
                        holder.convertView.findViewById<ImageView>(R.id.go_iv).gone()
                    }
                }
                // Any row, including the "-1" row, returns its name and id under "NAME" and "ID"
                // and closes the screen. For the synthetic row, the name is the field it was built
                // without.
                holder.convertView.setOnClickListener {
                    val intent = Intent()
                    intent.putExtra("NAME", item.name)
                    intent.putExtra("ID", item.id)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }

        }
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // The synthetic row is added before any request, so first-page recommendations are
        // appended after it and it stays at the top.
        data.add(Place.newBuilder().setId("-1").build())
        adapter.notifyDataSetChanged()
    }

    private fun configureInput() {
        findViewById<EditText>(R.id.input_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This watcher runs before the second one. With an empty query it hides the clear
                // button and switches back to recommendations.
                if ((s ?: "").isEmpty()) {
                    findViewById<FrameLayout>(R.id.clear_btn).gone()
                    showRecommend()
                } else {
                    findViewById<FrameLayout>(R.id.clear_btn).visible()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Pressing the keyboard search key runs the search again for the trimmed text, even though
        // the second watcher already searched on the last edit.
        findViewById<EditText>(R.id.input_et).setOnEditorActionListener() { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = findViewById<EditText>(R.id.input_et).text.toString().trim()
                showSearchResult()
            }
            // Returning false lets the default editor-action handling run as well.
            false
        }

        // This watcher is registered after the one above, so it runs second on each change. On
        // empty text it clears the list only when no cached recommendations were restored.
        findViewById<EditText>(R.id.input_et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // ignore
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    if (recommendData.isEmpty()) {
                        data.clear()
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // Every non-empty edit starts a new autocomplete request. Stale answers are
                    // filtered in loadSearchResult by comparing keys.
                    key = findViewById<EditText>(R.id.input_et).text.toString().trim()
                    showSearchResult()
                }
            }

        })
    }

    private fun configureClickEvent() {
        findViewById<FrameLayout>(R.id.back_btn).setOnClickListener { finish() }
        findViewById<FrameLayout>(R.id.clear_btn).setOnClickListener {
            // Setting empty text fires both watchers, and the first already calls showRecommend,
            // so the call below repeats it. With a non-empty cache the repeat refills the same
            // rows; with an empty one loadingRecommend stops a second request while the first is
            // running.
            findViewById<EditText>(R.id.input_et).setText("")
            findViewById<EditText>(R.id.input_et).clearFocus()
            KeyboardUtils.hideSoftInput(this)
            showRecommend()
        }
    }

    private fun showRecommend() {
        recommend = true
        // An empty cache resets the paging tokens and loads the first page of recommendations.
        if(recommendData.isEmpty()){
            recommendData.clear()
            recommendPageToken = null
            recommendNextPageToken = null
            loadRecommendData()
        }else{
            // With a cached result, the list is rebuilt from the cache at once and no request is
            // made.
            data.clear()
            adapter.notifyDataSetChanged()
            data.addAll(recommendData)
            adapter.notifyDataSetChanged()
            showNoDataTips()
        }
    }

    private fun showSearchResult() {
        // The list is emptied right away, so rows from the previous mode do not show while the
        // search runs.
        recommend = false
        nextPageToken = null
        pageToken = null
        data.clear()
        adapter.notifyDataSetChanged()
        loadSearchResult()
    }

    private fun loadRecommendData() {
        if (loadingRecommend) {
            return
        }
        loadingRecommend = true
        // The Observable only ever emits values. Errors and completion are not forwarded to the
        // emitter, so when the call fails the subscriber gets nothing and the list stays as it
        // was.
        Observable.create(ObservableOnSubscribe<GetRecommendedPlacesResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = GRPCUtils.withCallOptions(PlaceServiceGrpc.newStub(channel))
            // Coordinates are sent as decimal strings, with a page size of 30.
            stub.getRecommendedPlaces(GetRecommendedPlacesRequest.newBuilder()
                    .setLatitude(location.latitude.toString())
                    .setLongitude(location.longitude.toString())
                    .setPagingRequest(PagingRequest.newBuilder()
                            .setPageToken(recommendPageToken ?: "")
                            .setNextPageToken(recommendNextPageToken ?: "")
                            .setPageSize(30)
                    )
                    .build(), object : StreamObserver<GetRecommendedPlacesResponse> {
                override fun onNext(value: GetRecommendedPlacesResponse?) {
                    loadingRecommend = false
                    value?.let { emitter.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    loadingRecommend = false
                    channel.shutdown()
                }

                override fun onCompleted() {
                    loadingRecommend = false
                    channel.shutdown()
                }

            })
        })
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(Consumer { result ->
                    recommendPageToken = result.pagingResponse.pageToken
                    // The tokens are overwritten on every response, and the places always go into
                    // the cache, so they are still there after a search is cleared.
                    recommendNextPageToken = result.pagingResponse.nextPageToken
                    recommendData.addAll(result.placesList)
                    // Results are appended to the cache, and to the visible list only in
                    // recommendation mode.
                    if (recommend) {
                        data.addAll(result.placesList)
                        adapter.notifyDataSetChanged()
                        showNoDataTips()
                    }
                })
    }

    private fun loadSearchResult() {
        // The key is captured at call time. The subscriber drops the response if the user has
        // typed since or has gone back to recommendations. For example, typing "ca" then "caf"
        // starts two requests. If the "ca" answer arrives after key has become "caf", requestKey
        // "ca" no longer matches and that answer is ignored.
        val requestKey = key
        Observable.create(ObservableOnSubscribe<AutocompleteResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = GRPCUtils.withCallOptions(PlaceServiceGrpc.newStub(channel))
            stub.autocomplete(AutocompleteRequest.newBuilder()
                    .setText(key)
                    .setLatitude(location.latitude.toString())
                    .setLongitude(location.longitude.toString())
                    .setSessionToken(uuid)
                    .build(), object : StreamObserver<AutocompleteResponse> {
                override fun onNext(value: AutocompleteResponse?) {
                    value?.let { emitter.onNext(it) }
                }

                override fun onError(t: Throwable?) {
                    // A failed search becomes an empty response, so the list is cleared and the
                    // no-data text appears instead of stale rows.
                    emitter.onNext(AutocompleteResponse.getDefaultInstance())
                    channel.shutdown()
                }

                override fun onCompleted() {

                    channel.shutdown()
                }
            })
        }).compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(Consumer { result ->
                    if (recommend || requestKey != key) return@Consumer
                    // Search results replace the whole list, so the synthetic "-1" row is not
                    // shown while searching.
                    data.clear()
                    data.addAll(result.placesList)
                    adapter.notifyDataSetChanged()
                    showNoDataTips()
                })
    }

    /**
     * Shows or hides the empty-state text based on the current list. It is called after each fill,
     * but not after a clear alone.
     */
    private fun showNoDataTips() {
        if(data.isEmpty()) {
            findViewById<TextView>(R.id.no_data_tv).visible()
        } else {
            findViewById<TextView>(R.id.no_data_tv).gone()
        }
    }
}
