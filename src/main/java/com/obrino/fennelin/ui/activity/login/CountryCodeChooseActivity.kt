/*
 * Lets the user pick a country from a list parsed from the asset loopConfig.json, and returns the
 * chosen CountryModel under "result_data" with RESULT_OK. initView wires the close and search
 * controls and then calls loadData. loadData reads and parses the file on an IO thread, then on
 * the main thread builds the adapter, attaches the item listener and hands the adapter to the
 * IndexStickyView. Tapping search opens CountrySearchActivity, and an OK result from it is passed
 * on unchanged to this screen's caller. The subscription is bound to this activity's lifecycle.
 */
package com.obrino.fennelin.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fennelin.sdk.utils.JsonUtil
import com.obrino.indexview.IndexStickyView
import com.obrino.indexview.listener.OnItemClickListener
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.model.login.AreaCodeModel
import com.obrino.fennelin.netmodule.model.login.CountryModel
import com.obrino.fennelin.ui.adapter.CountryChooseAdapter
import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlinx.android.synthetic.main.activity_country_code_layout.*

class CountryCodeChooseActivity : BaseActivity() {
    // Set in initView, then destroyed and cleared in onDestroy.
    private var indexView: IndexStickyView? = null
    // Stays null until the asset has been parsed, so setClickListener has no effect before that.
    private var adapter: CountryChooseAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        tv_title.text = "Select Country"
        iv_back.setImageResource(R.drawable.icon_close)
        iv_back.setOnClickListener { finish() }
        setForceJumpLogin(false)
        indexView = findViewById(R.id.index_view)
        //请求搜索
        et_search.setOnClickListener {
            val context = et_search.context
            val intent = Intent(context, CountrySearchActivity::class.java)
            // The search box's on-screen x and y go to the search screen as "x" and "y", and
            // overridePendingTransition(0, 0) removes the default switch animation.
            val location = IntArray(2)
            et_search.getLocationOnScreen(location)
            intent.putExtra("x", location[0])
            intent.putExtra("y", location[1])
            startActivityForResult(intent, REQUEST_CODE)
            overridePendingTransition(0, 0)
        }
        loadData()
    }


    /**
     * 加载数据
     */
    private fun loadData() {
        val path = "loopConfig.json" //国家列表数据存留在这个路径下
        // Because of subscribeOn(Schedulers.io()), the file reading in map runs off the main
        // thread, and only subscribe's callbacks return to it.
        Observable.just(path)
            .map {
                val builder = StringBuilder()
                val inputStream = App.getInstance().assets.open(it)
                BufferedReader(InputStreamReader(inputStream)).use { bf ->
                    var tempStr: String? = ""
                    tempStr = bf.readLine()
                    // Lines are appended with no separator, so line breaks are dropped from the
                    // text given to the parser.
                    while (tempStr != null) {
                        builder.append(tempStr)
                        tempStr = bf.readLine()
                    }
                }
                val jsonStr = builder.toString()
                return@map JsonUtil.getObjectFromJson(jsonStr, AreaCodeModel::class.java)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe({ areaCodeModel ->
                val model = areaCodeModel!!
                adapter = CountryChooseAdapter(model.areaaCodeJson)
                // The listener is attached before setAdapter, so items are clickable as soon as
                // they appear.
                setClickListener()
                indexView?.setAdapter(adapter!!)
            }, { err ->
                LogUtils.e("获取国家区号出错=>" + err.message)
            })
    }


    private fun setClickListener() {
        adapter?.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(v: View?, position: Int, data: Any?) {
                //返回结果
                val intent = Intent()
                // The clicked item is cast to CountryModel and sent back as the screen's result.
                intent.putExtra("result_data", data as CountryModel)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result is forwarded and closes this screen; a
        // cancelled search leaves the list open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the index view when the activity is destroyed.
        indexView?.destroy()
        indexView = null
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_country_code_layout
    }

    companion object {
        /**
         * Request code used to launch CountrySearchActivity.
         */
        const val REQUEST_CODE = 700
    }
}
