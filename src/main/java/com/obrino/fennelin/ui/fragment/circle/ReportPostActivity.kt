/*
 * Shows a screen for reporting a post or a comment, where the user picks one or more reasons from
 * a list and can add text. startReportActivity passes a type and a target id as extras, and
 * initView reads them back. initView then attaches an adapter to reportList and asks the presenter
 * for the reasons; getReportPostReasonSuccess fills that same list. Reason toggles from the
 * adapter collect ids in checkList. Both reason toggles and text edits call isAbleCheck, which
 * turns submit on or off and sends the report to the presenter when tapped.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.ReportPostContract
import com.obrino.fennelin.mvp.presenter.ReportPostPresenter
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.toast

import kotlinx.android.synthetic.main.activity_report_post.*

import fennelin.api.circle.v1.GetReportPostReasonResponse
import fennelin.api.circle.v1.ReportPostReason
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse

class ReportPostActivity :
    BaseMvpActivity<ReportPostContract.View, ReportPostPresenter>(),
    ReportPostContract.View, View.OnClickListener {

    companion object {

        const val REPORT_TYPE = "report_type"
        const val TARTGET_ID = "target_id"
        /**
         * The Int is read back in initView, where 0 means post and any other value means comment.
         */
        fun startReportActivity(mContext: Context, reportType: Int, targetId: String) {
            val intent = Intent(mContext, ReportPostActivity::class.java).apply {
                putExtra(REPORT_TYPE, reportType)
                putExtra(TARTGET_ID, targetId)
            }
            mContext.startActivity(intent)
        }
    }

    private var mAdapter: ReportPostAdapter? = null
    /**
     * Default used until initView reads the intent extra.
     */
    private var reportType = ReportPostRequest.TypeEnum.TYPE_ENUM_POST
    private var targetId = ""
    override var mPresenter: ReportPostPresenter = ReportPostPresenter(this)
    /**
     * The adapter gets this same list object, so filling it and calling notifyDataSetChanged is
     * enough to show the reasons.
     */
    private var reportList = mutableListOf<ReportPostReason>()
    /**
     * Holds the ids of the reasons that are ticked, in the order they were ticked; a non-empty
     * list enables submit.
     */
    private var checkList = arrayListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_report_post
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.darkMode(this, true)
        // For example, a missing extra or 0 gives TYPE_ENUM_POST, while 1 or 7 gives
        // TYPE_ENUM_COMMENT.
        reportType = if (intent.getIntExtra(REPORT_TYPE, 0) == 0) {
            ReportPostRequest.TypeEnum.TYPE_ENUM_POST
        } else ReportPostRequest.TypeEnum.TYPE_ENUM_COMMENT
        // A missing extra becomes an empty id rather than null.
        targetId = intent.getStringExtra(TARTGET_ID) ?: ""
        mAdapter = ReportPostAdapter(this, reportList)
        rv_report.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_report.adapter = mAdapter
        // The reasons arrive later through getReportPostReasonSuccess; until then the list is
        // empty.
        mPresenter.getReportPostReason(this)
        initListener()
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        et_report_content.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s==null){
                    tv_content_count.text = "0/500"
                }else{
                    // Counts untrimmed characters, so 12 typed characters show as "12/500".
                    tv_content_count.text = "${s.length}/500"
                }
                isAbleCheck()
            }

        })
        mAdapter?.setOnItemLongClick { view, info, checked, position ->
            if (checked == true){
                // A tick adds the id and an untick removes it, keeping checkList in step with the
                // adapter's checkboxes.
                checkList.add(info.id)
            }else{
                checkList.remove(info.id)
            }
            isAbleCheck()
        }
        et_report_content.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // Stored so that the touch listener below only acts while the field has focus.
                this@ReportPostActivity.hasFocus = hasFocus
            }
        }
        // Keep the scrolling parent from stealing touches while the content field is being edited
        et_report_content.setOnTouchListener { v, event ->
            if (hasFocus) {
                // The request holds only until the finger lifts. Returning false lets the field
                // still handle the touch itself, for cursor placement and scrolling.
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                if (MotionEvent.ACTION_UP == event?.action) {
                    v?.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            false

        }
    }

    /**
     * Written by the focus listener and read by the touch listener.
     */
    private var hasFocus = false

    override fun getReportPostReasonSuccess(value: GetReportPostReasonResponse) {
        // Appends to the list rather than replacing it, so a second successful load would add the
        // reasons again.
        reportList.addAll(value.reasonsList)
        mAdapter?.notifyDataSetChanged()
    }

    override fun reportPostSuccess(value: ReportPostResponse) {

    }

    override fun getReportPostReasonError(errorBean: ErrorBean) {

    }

    private fun isAbleCheck() {
        // The text is captured when the listener is built. Because this runs after every text
        // change and every toggle, the captured text matches the field at the moment of the click.
        val str = et_report_content.text.trim().toString()
        // Only ticked reasons decide whether submit is enabled; typed text alone does not. A null
        // listener makes taps on the disabled button do nothing.
        if (checkList.size == 0){
            tv_report_submit.setBackgroundResource(R.drawable.blue_radius_dp8_disable)
            tv_report_submit.setOnClickListener(null)
        }else {
            tv_report_submit.setBackgroundResource(R.drawable.blue_radius_dp8_deep)
            tv_report_submit.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    this@ReportPostActivity.toast("Feedback received","hint")
                    // The toast is shown and the screen closes straight after the request is sent,
                    // without waiting for reportPostSuccess.
                    mPresenter.reportPost(this@ReportPostActivity,reportType,targetId,checkList,str)
                    finish()
                }

            })

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the back icon is routed here, and it closes the screen.
            com.luck.picture.lib.R.id.iv_back ->
                finish()
        }
    }


}
