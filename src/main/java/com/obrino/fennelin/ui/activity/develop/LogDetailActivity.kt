/*
 * Shows the full text of one log file whose path arrives in the "app_data" intent extra, the same
 * key that start writes. initView reads the file on an IO thread and sets the text on tv_content
 * on the main thread, bound to the activity's lifecycle.
 */
package com.obrino.fennelin.ui.activity.develop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.FileIOUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_log_detail.*

class LogDetailActivity : BaseActivity() {
    
    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        val path = intent.getStringExtra("app_data")
        // A missing or empty path ends setup here, before the back button is wired and before any
        // file is read.
        if (TextUtils.isEmpty(path)){
            return
        }
        iv_back.setOnClickListener{ finish() }
        Observable.just(path)
                .map {
                    // A null read result becomes an empty string, so the view receives empty text
                    // instead of null.
                    FileIOUtils.readFile2String(path) ?: ""
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe {
                    tv_content.text = if (TextUtils.isEmpty(it))"" else it
                }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_log_detail
    }
    companion object {
        fun start(context: Context, path: String) {
            val intent = Intent(context, LogDetailActivity::class.java)
            intent.putExtra("app_data", path)
            context.startActivity(intent)
        }
    }
}
