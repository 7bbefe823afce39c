/*
 * Shows a vertical list of mini apps loaded in one network request, opens the tapped app, and
 * sends the loaded list to a search screen. initView sets the title and click listeners and gives
 * the RecyclerView its layout manager, then starts the request. The success callback builds the
 * adapter and attaches it, so the adapter exists only after a successful response. onClick handles
 * back and search taps.
 */
package com.obrino.fennelin.ui.activity.mini

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.mini.MiniAppModel
import com.obrino.fennelin.ui.adapter.mini.MiniListAdapter
import com.obrino.fennelin.utils.UIHelper

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_mini_list.*

class MiniListActivity : BaseActivity(), View.OnClickListener {
    // Assigned only when the list request succeeds. The search click reads its data once it is
    // set, and passes an empty list before that.
    lateinit var adapter: MiniListAdapter
    // Sent as the page number with the list request; it stays 1 in this class.
    private var pageNo = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_mini_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        tv_title.text = "Loop App"
        iv_back.setOnClickListener(this)
        et_search.setOnClickListener(this)
        recycler_view.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        getMiniApp()
    }

    private fun getMiniApp() {
        // The current time in seconds goes with the page and page size. The call passes through
        // RxHelper's thread transform and is tied to this activity with bindToLifecycle before
        // subscribing.
        ApiNetManager.getMiniList(pageNo, NetConstants.DEFAULT_PAGE_SIZE, TimeUtil.currentTimeSecond())
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(NetObserver<List<MiniAppModel>>({ list ->
                adapter = MiniListAdapter(list as MutableList<MiniAppModel>)
                // Tapping a row opens that mini app with its icon, address, name and id.
                adapter.setOnItemClick(Consumer<MiniAppModel> { data ->
                    UIHelper.startMiniActivity(
                        this@MiniListActivity, data.appIcon,
                        data.appAddress, data.appName, data.appId
                    )

                })
                recycler_view.adapter = adapter
            }, {
                // On failure the error is only logged, so the list stays empty and the adapter
                // stays unset.
                LogUtils.e(it)
            }))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.et_search -> {
                val intent = Intent(this, MiniAppSearchActivity::class.java)
                // The field's on-screen y coordinate goes to the search screen as the "y" extra.
                val location = IntArray(2)
                et_search.getLocationOnScreen(location)
                val y = location[1]
                intent.putExtra("y", y)
                // Before a successful load the search screen gets an empty list.
                intent.putParcelableArrayListExtra("app_data", if (::adapter.isInitialized) adapter.dataList as java.util.ArrayList<MiniAppModel> else java.util.ArrayList<MiniAppModel>())
                startActivity(intent)
                // Passing 0 for both animations turns off the default activity transition.
                overridePendingTransition(0, 0)
            }
        }
    }
}
