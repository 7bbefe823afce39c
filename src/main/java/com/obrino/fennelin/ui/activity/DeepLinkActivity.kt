/*
 * Receives a link intent, opens non-invitation links in the browser and resolves invitation links
 * to a user profile or a group, closing itself on every path. An invitation code starting with "0"
 * is looked up as a user through a network call, and the result opens the profile only while
 * logged in; other codes go to the group helper. The screen also closes when an event bus message
 * with key "force_kicked_out" arrives, so it registers on the bus first and unregisters in
 * onDestroy.
 */
package com.obrino.fennelin.ui.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.ChatEventModel
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.utils.jumpToBrowser
import com.obrino.fennelin.utils.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 处理deeplink数据
 */
class DeepLinkActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_deep_link
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        // Registering before any early finish keeps the unregister in onDestroy matched on every
        // path.
        EventBus.getDefault().register(this)
        val data = intent.data
        if (data == null) {
            finish()
            return
        }
        val path = data.path
        val jump = intent.getBooleanExtra("jump", true)
        val jumpByBranchIO = intent.getBooleanExtra("jumpByBranchIO", false)
        // "jump" defaults to true, so only an intent that sets it to false and does not set
        // "jumpByBranchIO" is dropped here.
        if (!jump && !jumpByBranchIO) {
            finish()
            return
        }
        LogUtils.d("获取的deeplink数据==>$path")

        if (TextUtils.isEmpty(path)) {
            finish()
            return
        }
        if (path != null && !path.contains("/invitation")) {
            // When only "jumpByBranchIO" is set, a non-invitation link closes the screen without
            // opening the browser.
            if (jump) this@DeepLinkActivity.jumpToBrowser(data)
            finish()
        } else {
            if (!TextUtils.isEmpty(path)) {
                val arrays = path!!.split("/")
                if (arrays.isNotEmpty()) {
                    // Codes starting with "0" point to a user, otherwise to a group
                    val code = arrays[arrays.size - 1]
                    if (code.startsWith("0")) {
                        getLinkUserInfo(code.replaceFirst("0", ""))
                    } else {
                        // replaceFirst removes the first "1" anywhere in the code, so "1x2"
                        // becomes "x2"; the callback closes this screen half a second later.
                        NewDiscoverHelper.getGroupByLink(this, code.replaceFirst("1", "")) {
                            try {
                                Handler().postDelayed({
                                    finish()
                                }, 500L)
                            } catch (e: Exception) {
                                finish()
                            }

                        }
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        }
    }

    /**
     * The request runs on an IO thread, delivers on the main thread and is tied to this activity's
     * lifecycle. Any failure shows a hint toast and closes the screen, with the literal message
     * "Error" shown as "Invalid Code".
     */
    private fun getLinkUserInfo(code: String) {
        ApiNetManager.getLinkUserInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle<BaseModel<ScanContactResultModel>>(this))
                .subscribe(LoadingNetObserver(this, true, false, { result: ScanContactResultModel ->
                    handleUserInfo(result)
                }, { errorMsg ->
                    if ("Error" == errorMsg) {
                        toast(this, "Invalid Code", "hint")
                    } else {
                        toast(this, errorMsg, "hint")
                    }
                    finish()
                }))
    }

    private fun handleUserInfo(result: ScanContactResultModel) {
        LogUtils.d("DeepLinkActivity#handleUserInfo: result = $result, isLogin = ${KVCacheManager.isLogin()}")
        // Without a login this returns after the helper has already called finish.
        if (!checkLoginAndQuitIfNot()) return
        // Both lookup outcomes open the same profile screen with source "2" and close this one.
        queryFriendById(this, result.id) { friend ->
            if (friend == null) {
                NewFriendDetailActivity.start(this, result.id, false, "2")
                finish()
            } else {
                NewFriendDetailActivity.start(this, result.id, false, "2")
                finish()
            }
        }
    }

    private fun checkLoginAndQuitIfNot(): Boolean {
        val isLogin = KVCacheManager.isLogin()
        if (!isLogin) finish()
        return isLogin
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEventBus(event: ChatEventModel) {
        when (event.key) {
            "force_kicked_out" -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
