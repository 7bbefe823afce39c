/*
 * Lets the user search schools through a paged gRPC search, lists the results with a coloured
 * first-letter badge, and opens the admission-letter verification screen for a tapped school. The
 * search view, the first load in initData and the list's load-more callback all funnel into
 * requestSearchData. They share pageToken and nextPageToken: a new search clears both, and each
 * response stores the tokens returned by the server. An empty pageToken makes the next result
 * replace the list, and any other value makes it append. requestCommitSelectedData sends a
 * separate request that adds one school, then sets RESULT_OK and closes the screen.
 */
package com.obrino.fennelin.school.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.school.view.SchoolNotFoundNewDialog
import com.obrino.fennelin.school.view.SearchView
import com.obrino.fennelin.utils.code.StatusBarUtil

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import fennelin.api.campus.v1.AddMySchoolsRequest
import fennelin.api.campus.v1.AddMySchoolsResponse
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.School
import fennelin.api.campus.v1.SearchSchoolsRequest
import fennelin.api.campus.v1.SearchSchoolsResponse
import fennelin.api.common.paging.v1.PagingRequest

class SchoolSelectNewActivity : BaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Puts the caller's code under the key "from". onCreate reads it back and passes it on to
         * the verification screen and the not-found dialog.
         */
        fun startActivity(context: BaseActivity, from: Int) {
            val intent = Intent(context, SchoolSelectNewActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("from", from)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: BaseQuickAdapter<School, BaseViewHolder>
    /**
     * Defaults to 0 when the launching intent carries no "from" extra.
     */
    private var from = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_school_select_new
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this, true)
        from = intent.getIntExtra("from", 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTipNoFound).setOnClickListener(this)
        findViewById<SearchView>(R.id.svSchool).setHint("Search a college name")
        // Each submitted search clears both tokens, so its result replaces the list instead of
        // being appended to the previous query's rows.
        findViewById<SearchView>(R.id.svSchool).setListener {
            pageToken = ""
            nextPageToken = ""
            requestSearchData()
        }
        initRecyclerView()
        // The empty state stays visible until a response arrives with at least one school.
        findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rvSchool).visibility = View.GONE
    }

    override fun initData() {
        // Runs with the tokens still empty, so the first result is treated as page one.
        requestSearchData()
    }

    // Background drawables for the first-letter badge, cycled by list position
    private val colorArray = intArrayOf(
        R.drawable.bg_1bd0b0_circle,
        R.drawable.bg_5d4afd_circle,
        R.drawable.bg_f5a623_circle,
        R.drawable.bg_4097f5_circle
    )

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rvSchool).layoutManager = LinearLayoutManager(this)
        adapter =
            object : BaseQuickAdapter<School, BaseViewHolder>(R.layout.list_item_school_select) {
                override fun convert(helper: BaseViewHolder, item: School) {
                    val tvHead = helper.getView<View>(R.id.tvFirstLetter) as TextView
                    // Takes the first character of the name, upper-cased; the badge background
                    // cycles every four rows, so layoutPosition 5 gives 5 % 4 = 1, the second
                    // drawable.
                    tvHead.text = item.name[0].toUpperCase().toString()
                    tvHead.setBackgroundResource(colorArray[helper.layoutPosition % 4])
                    helper.setText(R.id.tvSchoolName, item.name)
                    // In BaseViewHolder, setGone with true makes the view visible, so the country
                    // line shows only when the school has a non-empty country.
                    if (!TextUtils.isEmpty(item.country)) {
                        helper.setGone(R.id.tvCountry, true)
                        helper.setText(R.id.tvCountry, item.country)
                    } else {
                        helper.setGone(R.id.tvCountry, false)
                    }

                }
            }
        findViewById<RecyclerView>(R.id.rvSchool).adapter = adapter
        // Opens verification for the tapped school and keeps this screen on the back stack.
        adapter.setOnItemClickListener { adapter, view, position ->
            val school = adapter.getItem(position) as School
            SchoolAdmissionLetterVerifyNewActivity.startActivity(this, school, from)

        }
        // Load-more sends the tokens saved from the last response, so the result is appended as
        // the next page.
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                requestSearchData()
            }

        }, findViewById<RecyclerView>(R.id.rvSchool))

    }

    //===============================================================================================Request
    private var pageToken = ""
    /**
     * Both tokens mirror the paging part of the last successful response and are sent back
     * unchanged in the next request.
     */
    private var nextPageToken = ""
    /**
     * Builds the search from the current tokens and the search view's text. The result fills or
     * extends the adapter, and a failure only marks load-more as failed.
     */
    private fun requestSearchData() {
        val observable =
            Observable.create({ emitter: ObservableEmitter<SearchSchoolsResponse> ->
                val channel = ChannelUtil.getSSLChannel()
                val stub = CampusServiceGrpc.newStub(channel)
                GRPCUtils.withCallOptions(stub)
                val searchAllRequest = SearchSchoolsRequest
                    .newBuilder()
                    .setPagingRequest(
                        PagingRequest.newBuilder()
                            .setPageToken(pageToken)
                            .setNextPageToken(nextPageToken)
                            .build()
                    )
                    .setContent(findViewById<SearchView>(R.id.svSchool).getSearchContent())
                    .build()
                // Non-null responses are forwarded to the emitter. An error becomes a Throwable
                // carrying the gRPC message, or "error" when there is none. The channel is shut
                // down on both completion and error.
                stub.searchSchools(
                    searchAllRequest, object : StreamObserver<SearchSchoolsResponse> {
                        override fun onCompleted() {
                            channel.shutdown()
                        }

                        override fun onError(t: Throwable?) {
                            val errorMsg = if (t?.message == null) "error" else t.message
                            emitter.onError(Throwable(errorMsg))
                            channel.shutdown()
                        }

                        override fun onNext(value: SearchSchoolsResponse?) {
                            if (value == null) {
                                return
                            }
                            emitter.onNext(value)
                        }
                    }
                )
            })
        observable.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({ response ->
            if (pageToken.length == 0) {
                adapter.setNewData(ArrayList(response.schoolsList))
            } else {
                adapter.addData(ArrayList(response.schoolsList))
            }
            pageToken = response.pagingResponse.pageToken
            nextPageToken = response.pagingResponse.nextPageToken
            // A non-empty next token means more pages exist, so the footer stays ready for another
            // load. An empty one calls loadMoreEnd(true), which stops load-more and hides the end
            // footer.
            if (nextPageToken.length > 0) {
                adapter.loadMoreComplete()
            }else{
                adapter.loadMoreEnd(true)
            }
            // Visibility depends on the adapter's whole data set rather than this page, so an
            // empty first page shows the no-data layout.
            if (adapter.data.size > 0) {
                findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rvSchool).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rvSchool).visibility = View.GONE
            }
        }, {
            // Tokens and rows are left unchanged, so the load-more retry asks for the same page
            // again.
            adapter.loadMoreFail()
            })
    }

    //===============================================================================================Other
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvTipNoFound -> {
                // The dialog gets the same "from" code. Its listener starts MainActivity without
                // finishing this activity.
                val dialog = SchoolNotFoundNewDialog(this, from)
                dialog.setListener {
                    startActivity(Intent(this@SchoolSelectNewActivity, MainActivity::class.java))
                }
                dialog.show()
            }

        }


    }

    /**
     * Shows the loading view until the add call ends. On success it shows a toast, sets RESULT_OK
     * and finishes. On failure it dismisses the loading view and shows the error message, leaving
     * the screen open.
     */
    private fun requestCommitSelectedData(school: School) {
        loadingView.show()
        val observable =
            Observable.create({ emitter: ObservableEmitter<AddMySchoolsResponse> ->
                val channel = ChannelUtil.getSSLChannel()
                val stub = CampusServiceGrpc.newStub(channel)
                GRPCUtils.withCallOptions(stub)
                val list = ArrayList<String>()
                // The request takes a repeated list of ids, so the single school id is wrapped in
                // a one-element list.
                list.add(school.id)
                val searchAllRequest = AddMySchoolsRequest.newBuilder()
                    .addAllSchoolIds(list)
                    .build()
                stub.addMySchools(
                    searchAllRequest, object : StreamObserver<AddMySchoolsResponse> {
                        override fun onCompleted() {
                            channel.shutdown()
                        }

                        override fun onError(t: Throwable?) {
                            val errorMsg = if (t?.message == null) "error" else t.message
                            emitter.onError(Throwable(errorMsg))
                            channel.shutdown()
                        }

                        override fun onNext(value: AddMySchoolsResponse?) {
                            if (value == null) {
                                return
                            }
                            emitter.onNext(value)
                        }
                    }
                )
            })
        observable.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({ response ->
                loadingView.dismiss()
                ToastUtils.showSuccess()
                setResult(Activity.RESULT_OK)
                finish()

            }, {
                loadingView.dismiss()
                ToastUtils.showError(it.message)
            })
    }

}
