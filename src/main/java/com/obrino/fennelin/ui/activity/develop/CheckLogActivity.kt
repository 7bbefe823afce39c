/*
 * Lists the files in the log directory named by AppConstants.EXTERNAL_PATH_LOG and opens the
 * tapped one in LogDetailActivity. initView sets up the vertical list and the back button, then
 * calls fetchLog. fetchLog reads the directory on an IO thread and delivers the file list on the
 * main thread, bound to this activity's lifecycle. When the list is not empty, fetchLog builds a
 * LogListAdapter and setAdapter attaches its click listener. Each row is a BottomNavigationVH that
 * shows a file name.
 */
package com.obrino.fennelin.ui.activity.develop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FileUtils
import com.fennelin.sdk.AppConstants
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_check_log.*
import kotlinx.android.synthetic.main.item_check_log_activity.view.*

import java.io.File

class CheckLogActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setMainWhiteStatusBar()

        recycler_view.layoutManager = LinearLayoutManager(this@CheckLogActivity, RecyclerView.VERTICAL, false)
        fetchLog()

        recycler_view.setHasFixedSize(true)
        
         iv_back.setOnClickListener {
             finish()
         }

        tv_title.text = "Log"
    }

    /**
     * Only the directory listing is read here, not the contents of any file. An empty result
     * leaves the list without an adapter, and the error callback does nothing.
     */
    private fun fetchLog() {
        Observable.just(AppConstants.EXTERNAL_PATH_LOG)
                .map {
                    FileUtils.listFilesInDir(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe({ result ->
                    if (result.isNotEmpty()) {
                        val adapter = LogListAdapter(result)
                        recycler_view.adapter = adapter
                        setAdapter(adapter)
                    }
                },{})
    }

    private fun setAdapter(adapter: LogListAdapter) {
        adapter.setOnItemClickListener(object: BaseRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                // Passes the tapped file's absolute path, which LogDetailActivity.start stores in
                // the intent extra that LogDetailActivity's initView reads back.
                LogDetailActivity.start(this@CheckLogActivity, adapter.getItem(position).absolutePath)
            }

            // Long presses reach the listener but have no effect.
            override fun onItemLongClick(v: View?, position: Int) {

            }
        })
    }

    class LogListAdapter(dataList: List<File>) :
            BaseRecyclerAdapter<BottomNavigationVH, File>(dataList) {
        override fun onRealCreateViewHolder(parent: ViewGroup?, viewType: Int): BottomNavigationVH {
            // The non-null assertion throws if no parent is passed. Every row inflates
            // item_check_log_activity.
            return BottomNavigationVH(parent!!, R.layout.item_check_log_activity)
        }

        override fun onRealBindViewHolder(viewHolder: BottomNavigationVH?, position: Int) {
            super.onRealBindViewHolder(viewHolder, position)
            viewHolder?.showViewContent(getItem(position), position)
        }
    }
    class BottomNavigationVH(parent: ViewGroup, @LayoutRes layoutId: Int) : DataRecyclerViewHolder<File>(parent, layoutId) {
        override fun showViewContent(t: File?, pos: Int) {
            t?.let {
                // A null file leaves the row unchanged; otherwise the row shows only the file
                // name, not its path.
                itemView.tv_text.text = if(TextUtils.isEmpty(it.name))"" else it.name
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_log
    }
}
