/*
 * Shows the user's schools, fetched from the campus gRPC service each time the screen resumes, and
 * lets the user remove a school after confirming in a dialog. initView wires the clicks and builds
 * the adapter, requestData replaces the adapter's rows with a fresh copy of the server list, and a
 * confirmed removal calls the service and deletes the row locally only once the server reports
 * success. The add button is shown only while fewer than three schools are listed.
 */
package com.obrino.fennelin.school.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.http.CampusRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_school_manage.*
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetMySchoolsRequest
import fennelin.api.campus.v1.GetMySchoolsResponse
import fennelin.api.campus.v1.RemoveSchoolFromMySchoolsRequest
import fennelin.api.campus.v1.RemoveSchoolFromMySchoolsResponse
import fennelin.api.campus.v1.UserSchool
import org.greenrobot.eventbus.EventBus

class SchoolManageActivity : BaseActivity(), View.OnClickListener {
    /**
     * Badge backgrounds cycled by row position, so row 4 uses index 4 % 3 = 1.
     */
    private val colorArray = intArrayOf(R.drawable.bg_5d4afd_circle, R.drawable.bg_4097f5_circle, R.drawable.bg_1bd0b0_circle)

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first, so the list reflects the server whenever
        // the screen returns to the front.
        requestData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        tvAddSchool.setOnClickListener(this)
        ivBack.setOnClickListener(this)

        // Stays hidden until a load or removal finds fewer than three schools.
        tvAddSchool.visibility = View.GONE

        initRecyclerView()
    }

    private fun initRecyclerView() {
        rvSchool.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseQuickAdapter<UserSchool, BaseViewHolder>(R.layout.list_item_school_manage) {
            override fun convert(helper: BaseViewHolder, item: UserSchool) {
                val tvFirstLetter = helper.getView<TextView>(R.id.tvFirstLetter)

                // The badge shows the uppercased first character of the name, so a name starting
                // with "m" shows "M".
                tvFirstLetter.setText("${item.school.name[0].uppercaseChar()}")
                tvFirstLetter.setBackgroundResource(colorArray[helper.layoutPosition % colorArray.size])

                val tvSchoolName = helper.getView<TextView>(R.id.tvName)
                tvSchoolName.text = item.school.name

                if (!TextUtils.isEmpty(item.school.country)) {
                    // In this adapter's setGone, true makes the view visible and false hides it,
                    // so the country appears only when it is non-empty.
                    helper.setGone(R.id.tvCountry, true)
                    helper.setText(R.id.tvCountry, item.school.country)
                } else helper.setGone(R.id.tvCountry, false)

                // Hidden by default; only the verified branch below can reveal it.
                helper.setGone(R.id.tvRemove, false)
                if (item.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED) {
                    tvSchoolName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_school_verified, 0)

                    // a verified school can only be removed while another verified one remains
                    var count = 0
                    // Scans the whole list on every bind: with two verified schools count is 2, so
                    // both show the remove button; with one, it stays hidden.
                    adapter.data.forEach {
                        if (it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED) {
                            count += 1
                        }
                    }
                    helper.setGone(R.id.tvRemove, count > 1)
                } else if (item.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING)
                    tvSchoolName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_school_verifying, 0)
                else tvSchoolName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_school_un_verified, 0)
                // Shows the divider on every row except the last.
                helper.setGone(R.id.vDivider, helper.layoutPosition != itemCount - 1)
                // Registers the remove button so its taps reach the child click listener set
                // below.
                helper.addOnClickListener(R.id.tvRemove)
            }
        }

        rvSchool.adapter = adapter

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val school = adapter.getItem(position) as UserSchool
                if (view.id == R.id.tvRemove) {
                    val dialog = MaterialDialog(this@SchoolManageActivity)
                    dialog.message(text = "Are you sure you would like to remove this school?")
                    dialog.positiveButton(text = "Yes") {
                        // Passes the position from the tap; the row at that index is removed only
                        // after the server succeeds.
                        requestRemoveSchool(school.school.id, position)
                    }
                    dialog.negativeButton(text = "No")
                    dialog.show()
                }
            }
        })
    }

    private lateinit var adapter: BaseQuickAdapter<UserSchool, BaseViewHolder>

    private fun requestRemoveSchool(id: String, position: Int) {
        // Both callback branches dismiss this, so it never stays up after a reply.
        loadingView.show()
        val request = RemoveSchoolFromMySchoolsRequest.newBuilder()
                .setSchoolId(id)
                .build()

        val callback = object : OnResultCallBack<RemoveSchoolFromMySchoolsResponse>(this) {
            override fun onError(error: ErrorBean) {
                super.onError(error)
                loadingView.dismiss()
            }

            override fun onSuccess(value: RemoveSchoolFromMySchoolsResponse) {
                loadingView.dismiss()
                // Removes by the position captured when the dialog was opened, then rebinds all
                // rows so verified counts and the last-row divider are recomputed.
                adapter.data.removeAt(position)
                adapter.notifyDataSetChanged()
                // For example, removing one of three schools leaves 2, which is under 3, so the
                // add button reappears.
                tvAddSchool.visibility= if (adapter.itemCount<3) View.VISIBLE else View.GONE
                // Posts an event so subscribers elsewhere can react to the removal.
                EventBus.getDefault().post(EventHelper.create(528))
            }
        }

        CampusRequest.getStub().removeSchoolFromMySchools(request, callback)
    }

    private fun requestData() {
        Observable.create<GetMySchoolsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            // A new SSL channel is opened for each load and shut down in onError or onCompleted.
            val stub = CampusServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)

            val request = GetMySchoolsRequest.newBuilder().build()
            stub.getMySchools(request, object : StreamObserver<GetMySchoolsResponse> {
                override fun onNext(value: GetMySchoolsResponse?) {
                    if (value != null) {
                        emitter.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    // Only the message survives, falling back to "error", and that text is what
                    // the error toast shows.
                    emitter.onError(Throwable(t?.message ?: "error"))
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }
            })

        }
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(Consumer {
                    // Copies into an ArrayList because protobuf list getters return unmodifiable
                    // lists, and removal later calls removeAt on the adapter's data.
                    adapter.setNewData(ArrayList(it.schoolsList))
                    tvAddSchool.visibility= if (it.schoolsList.size<3) View.VISIBLE else View.GONE
                }, Consumer {
                    ToastUtils.showError(it.message)
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_school_manage
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvAddSchool -> SchoolEmailVerifyFirstActivity.startActivity(this, 1)
            // Closes the screen without any further request.
            R.id.ivBack -> finish()
        }
    }
}
