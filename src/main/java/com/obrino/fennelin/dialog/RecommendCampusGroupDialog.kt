/*
 * Shows a bottom-anchored list of recommended course group chats, starting from a first-page
 * response given before display, and appends further pages as the user scrolls to the end. The
 * caller must assign resp before init runs, because init reads its items, total count and paging
 * tokens from it. The page tokens, the loading flag and the data list are shared by the scroll
 * listener and getNextPage, which replaces the tokens and appends the items from each reply. On
 * confirm, the selected list is passed to listener. Course labels fetched by getCourseByID are
 * stored in codeMap.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.utils.getDp
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetCourseByIDRequest
import fennelin.api.campus.v1.GetCourseByIDResponse
import fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageRequest
import fennelin.api.campus.v1.GetRecommendedCourseGroupChatsPageResponse
import fennelin.api.common.paging.v1.PagingRequest

class RecommendCampusGroupDialog : BaseDialogFragment() {

    /**
     * Receives the chosen chats. join gets the selected field itself, after the dialog has been
     * dismissed.
     */
    interface JoinGroupListener {
        fun join(selected: ArrayList<CampusGroupChatInfo>)
    }

    /**
     * Must be assigned before init runs, because reading a lateinit property before assignment
     * throws.
     */
    lateinit var resp: GetRecommendedCourseGroupChatsPageResponse
    var listener: JoinGroupListener? = null
    private var root: View? = null
    internal var selected = ArrayList<CampusGroupChatInfo>()
    /**
     * Both tokens are sent with the next page request and are overwritten by its reply.
     */
    private var page_token = ""
    private var next_page_token = ""
    /**
     * True while a page request is in flight, so scroll events during that time do not start a
     * second request.
     */
    private var loading = false

    override fun getLayoutId(): Int {
        return R.layout.dialog_recommend_campus_group
    }

    /**
     * Cleared by the first confirm that goes through, so repeated taps do not call join twice.
     * init sets it back to true when the view is set up.
     */
    internal var clickable = true

    override fun init(v: View, savedInstanceState: Bundle?) {
        // The dialog leaves 120 dp of screen height uncovered above it.
        customHeight = ScreenUtils.getScreenHeight() - getDp(120)
        gravity = Gravity.BOTTOM
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)

        root = v
        clickable = true
        loading = false
        page_token = resp.pagingResponse.pageToken
        next_page_token = resp.pagingResponse.nextPageToken

        v.findViewById<ImageView>(R.id.cloes_iv).setOnClickListener {

            this.dismiss()
        }

        v.findViewById<TextView>(R.id.confirm_btn).setOnClickListener {

            // Emits only when the network is available. With no network nothing is emitted, and
            // the tap has no effect.
            Observable.create<Boolean> { e ->

                if (NetworkUtils.isAvailable()) {

                    e.onNext(true)
                }
            }.compose(RxHelper.singleModeThread())
                .subscribe {


                    // An empty selection leaves the dialog open and clickable unchanged.
                    if (selected.isNotEmpty()) {

                        if (clickable) {

                            clickable = false

                        } else {

                            return@subscribe
                        }

                        this.dismiss()

                        listener?.join(selected)
                    }
                }
        }

        // The first page from resp fills the list. Later pages are appended to data, and then the
        // adapter is notified.
        data = ArrayList()
        data.addAll(resp.infosList)

        updateCount(resp.totalCount)

        adapter = CampusGroupRecommendAdapter(this, v, this.requireContext(), R.layout.item_campus_group_recommend, data)

        v.findViewById<RecyclerView>(R.id.listv).layoutManager = LinearLayoutManager(this.requireContext())
        v.findViewById<RecyclerView>(R.id.listv).adapter = adapter

        v.findViewById<RecyclerView>(R.id.listv).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var isSlidingToLast = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {


                val manager: RecyclerView.LayoutManager? = recyclerView.layoutManager

                if (manager is LinearLayoutManager) {


                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        val lastVisibleItem: Int = manager.findLastCompletelyVisibleItemPosition()


                        // More items load only when scrolling stops with the final item fully
                        // visible and the last scroll moved downward.
                        if (lastVisibleItem == manager.getItemCount() - 1 && isSlidingToLast) {

                            getNextPage()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // 大于0表示正在向下滑动
                isSlidingToLast = dy > 0
            }
        })
    }

    /**
     * The shown count is never below the number of loaded items. With totalCount 3 and 5 items
     * loaded, the title reads "5 Courses Related to you". A total of 1 drops the plural s.
     */
    private fun updateCount(total: Int) {

        var total = total

        if (total < data.size) {

            total = data.size
        }

        root?.findViewById<TextView>(R.id.title_tv)?.text = ("$total" + " Course" + (if (total > 1) "s" else "") + " Related to you")
    }

    private lateinit var adapter: SimpleAdapter<CampusGroupChatInfo>

    private lateinit var data: ArrayList<CampusGroupChatInfo>

    /**
     * Maps a course ID to its trimmed "code name" label. An entry is written each time
     * getCourseByID succeeds.
     */
    internal val codeMap: HashMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * Fetches one course over a new channel from ChannelUtil and writes its label into tv. The
     * empty error handler ignores any failure.
     */
    internal fun getCourseByID(courseId: String, tv: TextView) {

        Observable.create<GetCourseByIDResponse> { e ->

            val channel = ChannelUtil.getSSLChannel()

            val stub = GRPCUtils.withCallOptions(CampusServiceGrpc.newStub(channel))
            stub.getCourseByID(GetCourseByIDRequest.newBuilder()
                    .setCourseId(courseId)
                    .build(), object : StreamObserver<GetCourseByIDResponse> {

                    override fun onNext(v: GetCourseByIDResponse?) {

                        if (v != null) {

                            e.onNext(v)
                        }
                    }

                    override fun onError(t: Throwable?) {

                        if (t != null) {

                            e.onError(t)
                        }


                        // Each call creates its own channel, so the channel is shut down once the
                        // stream ends, whether by error or by completion.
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
        }.compose(RxHelper.singleModeThread())
            .subscribe({


                // trim drops the leading or trailing space when either code or name is blank.
                codeMap.put(courseId, ("${it.course.code} ${it.course.name}").trim())

                try {

                    tv.text = ("${it.course.code} ${it.course.name}").trim()

                } catch (e: Exception) {


                }
            }, { })

    }

    private fun getNextPage() {

        // The flag is cleared on both success and error, so scrolling to the end again can retry a
        // failed page.
        if (loading) return
        loading = true

        Observable.create<GetRecommendedCourseGroupChatsPageResponse> { e ->

            val channel = ChannelUtil.getSSLChannel()

            val stub = CampusServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.getRecommendedCourseGroupChatsPage(GetRecommendedCourseGroupChatsPageRequest.newBuilder()
                    .setPagingRequest(PagingRequest.newBuilder()
                        .setPageToken(page_token)
                        .setNextPageToken(next_page_token)
                        .build())
                    .build(), object : StreamObserver<GetRecommendedCourseGroupChatsPageResponse> {

                    override fun onNext(v: GetRecommendedCourseGroupChatsPageResponse?) {

                        if (v != null) {

                            e.onNext(v)
                        }
                    }

                    override fun onError(t: Throwable?) {

                        // A null throwable is replaced, so the error handler still runs and clears
                        // loading. tryOnError does not throw if the subscriber is already gone.
                        e.tryOnError(t ?: IllegalStateException())
                        channel.shutdown()
                    }

                    override fun onCompleted() {

                        channel.shutdown()
                    }
                })

        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({

                loading = false


                // The tokens are replaced even when the reply holds no items, so the next request
                // continues from this reply.
                page_token = it.pagingResponse.pageToken

                next_page_token = it.pagingResponse.nextPageToken


                if (it.infosList.isNotEmpty()) {

                    data.addAll(it.infosList)

                    adapter.notifyDataSetChanged()
                }

                // Refreshes the title with the new total, clamped to the number of items now
                // loaded.
                updateCount(it.totalCount)
            }, { loading = false })
    }
}
