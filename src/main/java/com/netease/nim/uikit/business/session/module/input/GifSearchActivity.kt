/*
 * Shows a three-column grid of GIFs loaded page by page, first from the popular feed and then from
 * whatever is typed in the search box. Every text change resets the page to 0 and replaces the
 * list, while scrolling upward to a fully visible last item appends the next page. The shared
 * fields page, searchText and dataList are read by the listeners and updated in loadGifData's
 * success callback. Tapping a GIF posts a send event on EventBus and closes the screen. A
 * touch-down outside the focused EditText and outside the registered filter views hides the
 * keyboard.
 */
package com.netease.nim.uikit.business.session.module.input

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.KitRequestManager
import com.netease.nim.uikit.api.model.gif.GifDataModel
import com.netease.nim.uikit.api.model.gif.GifResultModel
import com.netease.nim.uikit.business.session.module.input.adapter.GifSelectAdapter
import com.netease.nim.uikit.loop.ChatEventModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_gif_search.*
import org.greenrobot.eventbus.EventBus

@Deprecated(message = "使用GifSearchDialogFragment")
class GifSearchActivity : AppCompatActivity() {

    private lateinit var gifSelectAdapter: GifSelectAdapter

    /**
     * Index of the next page to request; loadGifData turns it into an offset of page *
     * pageItemNumber, so page 2 asks for items starting at 60.
     */
    private var page = 0
    private var dataList = ArrayList<GifDataModel>()
    /**
     * The literal "Popular" is what loadGifData checks to choose the popular endpoint, so typing
     * exactly "Popular" also hits that endpoint instead of search.
     */
    private var searchText = "Popular"
    private val pageItemNumber = 30

    private var mCloseInputListener: Consumer<Boolean>? = null
    /**
     * Views whose area never dismisses the keyboard; entries whose views have been collected are
     * pruned in shouldHideInput.
     */
    private val mfilterList: MutableList<WeakReference<View>> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gif_search)
        initView()
    }

    private fun initView() {
        rc_view.layoutManager = GridLayoutManager(this, 3)
        gifSelectAdapter = GifSelectAdapter(null, dataList)
        // The adapter already wraps dataList, so this first request can start before the adapter
        // is attached to the list.
        loadGifData(searchText, page, true)
        rc_view.adapter = gifSelectAdapter
        rc_view.setHasFixedSize(true)
        listener()
    }

    private fun listener() {
        rc_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    // 最后一个可见item的位置等于视图item总数-1,表示已滑动到底部
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 && isSlidingUpward) {
                        // Loads only when the last item is fully visible and the latest scroll
                        // delta was positive, so a fling that settles at the bottom while moving
                        // down does not fetch.
                        loadGifData(searchText, page, false)
                    }
                }
            }

            // Holds the sign of the most recent onScrolled delta, which onScrollStateChanged reads
            // once scrolling goes idle.
            var isSlidingUpward = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy>0表示手指向上滑，手指向上滑 dy属性就大于0
                // dy<0表示手指向下滑， 手指向下滑 dy属性就小于0
                isSlidingUpward = dy > 0
            }
        })
        gifSelectAdapter.setListener(object : GifSelectAdapter.ClickListener {
            override fun itemClick(item: GifDataModel) {
                KeyboardUtils.hideSoftInput(this@GifSearchActivity)
                EventBus.getDefault().post(ChatEventModel(ChatEventModel.SEND_GIF, item))
                finish()
            }
        })
        iv_exit.setOnClickListener {
            finish()
            KeyboardUtils.hideSoftInput(this)
        }
        iv_clear.setOnClickListener { et_search.text?.clear() }
        et_search.textChanges()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { text ->
                if (text.isEmpty()) {
                    // Checking the icon's visibility makes the reset run only on the change from
                    // text to empty, not on repeated empty emissions while the icon is already
                    // gone.
                    if (iv_clear.visibility != View.GONE) {
                        iv_clear.visibility = View.GONE
                        searchText = "Popular"
                        page = 0
                        loadGifData(searchText, page, true)
                    }
                } else {
                    if (iv_clear.visibility != View.VISIBLE) {
                        iv_clear.visibility = View.VISIBLE

                    }
                    // Any non-empty change, including one added character, restarts from page 0
                    // and clears the current results.
                    searchText = text.toString()
                    page = 0
                    loadGifData(searchText, page, true)
                }
            }


    }


    //-------------点击任意区域关闭输入框--开始-------------
    fun addFilterList(view: View) {
        mfilterList.add(WeakReference(view))
    }

    fun getFilterList(): List<WeakReference<View>> {
        return mfilterList
    }

    fun setCloseInputListener(consumer: Consumer<Boolean>) {
        mCloseInputListener = consumer
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only touch-down is checked for dismissal; other actions go straight to the window and
        // then to onTouchEvent.
        if (ev.action === MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (shouldHideInput(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The non-null assertion holds because shouldHideInput returns true only when v is
                // an EditText.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
    }

    private fun shouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Iterating over a copy lets stale references be removed from mfilterList inside the loop
        // without a ConcurrentModificationException.
        for (weakReference in ArrayList(mfilterList)) {
            val view = weakReference.get()
            if (view != null) {
                val l = intArrayOf(0, 0)
                view.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + view.height
                val right = left + view.width
                // The bounds are strict, so a touch exactly on a filter view's edge counts as
                // outside it.
                if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                    return false
                }
            } else {
                mfilterList.remove(weakReference)
            }
        }
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // True when the touch lands outside the focused EditText. If no EditText has focus,
            // nothing is hidden.
            return !(event.x > left && event.x < right
                && event.y > top && event.y < bottom)
        }
        return false
    }


    //-------------点击任意区域关闭输入框--结束-------------
    private fun loadGifData(key: String, page: Int, isClearData: Boolean) {
        LogUtils.e("index", page)
        var observable: Observable<GifResultModel>
        // Both endpoints get the same page size and offset. Page 1 requests 30 items from offset
        // 30.
        if (key == "Popular") {
            observable = KitRequestManager.getPopularTrending(pageItemNumber, page * pageItemNumber)
        } else {
            observable = KitRequestManager.getGifTrending(key, pageItemNumber, page * pageItemNumber)
        }
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ model ->

                LogUtils.e("index", model)
                if (model.isRequestOk()) {
                    // A fresh search drops the old results and scrolls to the top before the new
                    // page is appended.
                    if (isClearData) {
                        dataList.clear()
                        rc_view.scrollToPosition(0)

                    }

                    if (model.data != null && !model.data.isEmpty()) {
                        for (item in model.data) {
                            dataList.add(item)
                        }
                    }
                    // Set from the requested page, not by incrementing the field. A failed or
                    // not-ok response leaves page unchanged, so the next scroll asks for the same
                    // page again.
                    this.page = page + 1
                    gifSelectAdapter.data = dataList
                    gifSelectAdapter.notifyDataSetChanged()
                }


            }, {

            })
    }

    /**
     * Every exit path, including a GIF click and the exit icon, goes through here and gets this
     * fade-out transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.float_window_alpha_out_window)
    }
}
