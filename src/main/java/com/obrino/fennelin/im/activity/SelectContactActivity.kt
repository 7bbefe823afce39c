/*
 * Lets the user pick one contact and hands it back to the calling screen as an activity result.
 * initView attaches an initially empty ContactAdapter to the index view, then reads contacts from
 * the database and adds them, minus official accounts, once the read callback runs. addListener
 * must come after the adapter is assigned, since it registers the click handler, the search-text
 * filter and the no-result callback on that adapter. The search box drives adapter filtering, and
 * the adapter's hasResult callback toggles the no-result label and spacer.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.jakewharton.rxbinding3.widget.textChanges
import com.netease.nim.uikit.loop.CommonUtils
import com.obrino.indexview.IndexStickyView
import com.obrino.indexview.listener.OnItemClickListener
import com.obrino.indexview.listener.OnSearchResultListener
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.readContactsFromDB
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.adapter.ContactAdapter

class SelectContactActivity: BaseActivity() {

    /**
     * Assigned in initView before addListener runs; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ContactAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_select_contact_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        //创建索引布局的适配器
        val dataList = arrayListOf<FriendsModel>()
        adapter = ContactAdapter(dataList)
        val indexStickyView = findViewById<IndexStickyView>(R.id.index_view)
        indexStickyView.setAdapter(adapter)

        // Rows only appear when this callback delivers the list; until then the index view shows
        // the empty dataList.
        readContactsFromDB(this) {
            val filteredList = ArrayList<FriendsModel>()
            it.forEach {
                if (!CommonUtils.isOfficialAccount(it.friendsId)) { //不显示官方账号
                    filteredList.add(it)
                }
            }
            adapter.add(filteredList)
        }

        // Both start hidden, so the empty list shown before loading does not display the no-result
        // label.
        findViewById<LinearLayout>(R.id.ll_create_tip).visibility = View.GONE
        findViewById<TextView>(R.id.tv_no_result).visibility = View.GONE

        addListener()
    }

    /**
     * 监听事件
     */
    private fun addListener() {

        adapter.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(view: View?, position: Int, data: Any?) {
                // The adapter is filled only with FriendsModel items, so this cast holds for every
                // clicked row.
                val friendsModel = data as FriendsModel
                val intent = Intent()
                // The caller reads the chosen contact back from the "result_data" extra.
                intent.putExtra("result_data", friendsModel)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.et_search).setText("")
        }

        // textChanges emits the current text on subscribe, so the initially empty box hides the
        // clear button at once.
        findViewById<AppCompatEditText>(R.id.et_search).textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                adapter.filter.filter(it.toString())
                // The visibility checks only change the clear button when its state actually
                // differs from the text.
                if (it.isEmpty() && findViewById<ImageView>(R.id.iv_clear).visibility != View.GONE) {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                } else if (it.isNotEmpty() && findViewById<ImageView>(R.id.iv_clear).visibility != View.VISIBLE) {
                    findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                }
            }

        adapter.setOnSearchResultListener(object : OnSearchResultListener{
            override fun hasResult(result: Boolean) {
                // A false result from filtering shows the no-result label and spacer; true hides
                // both again.
                if (result) {
                    findViewById<TextView>(R.id.tv_no_result).visibility = View.GONE
                    findViewById<View>(R.id.spacer).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_no_result).visibility = View.VISIBLE
                    findViewById<View>(R.id.spacer).visibility = View.VISIBLE
                }
            }

        })
    }
}
