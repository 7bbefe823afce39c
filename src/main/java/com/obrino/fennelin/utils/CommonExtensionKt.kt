/*
 * Shared extension helpers that reach system services through App.instance, so most of them work
 * whatever their receiver is. The link path runs in steps: handleUrl takes the first web URL in a
 * string. An invitation link is sent by the first character of its last path segment to a user
 * lookup, a group lookup or a room join. Anything else opens in BrowserActivity. The user lookup
 * fetches the profile from the network, then checks the local friend table before opening the
 * detail screen.
 */
package com.obrino.fennelin.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner

import com.basephoto.photos.utils.String.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.netease.nim.uikit.loop.JumpHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.activity.BrowserActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 1000 * 30 evaluates to 30000.
 */
const val CONTACTS_REFRESH_SPAN = 1000 * 30

/**
 * The receiver is truncated to Int before scaling and the product is truncated again, so 1.5.dp at
 * density 2.0 gives 2, not 3.
 */
val Number.dp: Int
    get() = (toInt() * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Same truncation as dp, but scaled by scaledDensity, so the user's font scale is included.
 */
val Number.sp: Int
    get() = (toInt() * Resources.getSystem().displayMetrics.scaledDensity).toInt()

val hundred = 100

val thousand = 1000

val million = 1000000

/**
 * The pattern always prints one decimal digit, so 1.0 prints as "1.0".
 */
val df = DecimalFormat("#.0")

/**
 * Below 1000 the number prints as is, negatives included. Up to 100000 it shows one decimal with
 * K, so 1500 gives "1.5K" and 100000 gives "100.0K". From 100001 to 999999 it uses integer
 * division, so 123456 gives "123K". From a million up it shows one decimal with M, so 2500000
 * gives "2.5M".
 */
val Number.zip
    get() = run {
        val cur = this.toInt()
        when {
            cur < thousand -> {
                cur.toString()
            }
            cur < million -> {
                if (cur > hundred * thousand) {
                    "${cur / thousand}K"
                } else {
                    "${df.format(cur * 1.0f / thousand)}K"
                }

            }
            else -> {
                "${df.format(cur * 1.0f / million)}M"
            }
        }

    }

/**
 * Counts of 1000 or more collapse to an ellipsis string instead of a number.
 */
val Number.judge
    get() = run {
        val cur = this.toInt()
        when {
            cur < thousand -> {
                cur.toString()
            }
            else -> {
                "···"
            }
        }

    }

val screenWidth: Int
    get() = ScreenUtils.getScreenWidth()

fun Context.toast(msg: CharSequence, type: String) {
    ToastUtils.showShortNormal(R.drawable.icon_warning, msg, type)
}

fun Activity.checkSelfPermissionCompat(permission: String) =
        ActivityCompat.checkSelfPermission(this, permission)

fun Activity.requestPermissionCompat(permission: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(this, permission, requestCode)

/**
 * The form that takes the activity as its first argument: requestPermissionCompat(activity, permissions, code).
 */
@JvmName("requestPermissionCompatOf")
fun requestPermissionCompat(activity: Activity, permission: Array<String>, requestCode: Int) =
        activity.requestPermissionCompat(permission, requestCode)

fun AppCompatActivity.shouldShowRequestPermissionRationalCompat(permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

/**
 * Returns true only when an active network exists and reports both available and connected. A null
 * active network gives false.
 */
fun Any.isNetworkAvailable(context: Context): Boolean {
    //获取应用上下文环境中的一个信息
    val connectivityManager = context
            .getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
    //关于网络信息的封装类
    val activeInfo = connectivityManager.activeNetworkInfo
    //判断网络是否可用
    return if (null != activeInfo) {
        activeInfo.isAvailable && activeInfo.isConnected
    } else {
        false
    }
}

/**
 * The check always uses App.instance, never the receiver, and the inline lambda gets the result.
 */
inline fun Any.netAvailable(mNetWorksToast: (net: Boolean) -> Unit) {
    mNetWorksToast(this.isNetworkAvailable(App.instance))
}

fun View.hideKeyboard() {
    val imm = App.instance.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // A view that is not attached has no window token, so the call does nothing.
    windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
}

fun AppCompatActivity.hideKeyboard() {
    val imm = App.instance.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view there is nothing to hide and the call is skipped.
    currentFocus?.run {
        windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
    }

}

fun View.showKeyboardIfApplicable() {
    // Focus is requested first so the soft input targets this view.
    requestFocus()
    val imm = App.instance.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun String.toDateMills(format: String = "yyyy-MM-dd HH:mm:ss") =
        SimpleDateFormat(format, Locale.getDefault()).parse(this).time

fun Any.copyToClipboard(message: String) {
    val clipboardManager =
            App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val myClip = ClipData.newPlainText("Label", message)
    clipboardManager.setPrimaryClip(myClip)
}


/**
 * On API 26 and up this is a 30 ms one-shot at amplitude 2. Older devices get a 40 ms vibration
 * with no amplitude control.
 */
internal fun Vibrator.startVibrator() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(
                VibrationEffect.
                        createOneShot(30, 2)
        )
    } else {
        vibrate(40)
    }

}

/**
 * amplitude is ignored below API 26. On newer APIs createOneShot throws IllegalArgumentException
 * unless it is 1 to 255 or DEFAULT_AMPLITUDE.
 */
internal fun Vibrator.startVibrator(time: Long, amplitude: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(
                VibrationEffect.
                        createOneShot(time, amplitude)
        )
    } else {
        vibrate(time)
    }
}

/**
 *   修改Hint文字大小
 */
fun TextView.setHintTextSize(textSize: Int, hint: String) {
    val ss = SpannableString(hint)// 定义hint的值
    val ass = AbsoluteSizeSpan(textSize, true)// 设置字体大小，true表示单位是dp
    // The span covers the whole hint, so only the hint takes this size while typed text keeps the
    // view's own size.
    ss.setSpan(ass, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.hint = SpannableString(ss)
}


/**
 * Both strings take the form "major.minor.patch (build)". Returns true only when the receiver is
 * older than serverVersion, and false when the server value is null or empty.
 */
fun String.compareVersion(serverVersion: String?): Boolean {
    // A server value without a trailing ")" gets build 1 appended, so "1.2.10" becomes "1.2.10
    // (1)".
    val newVersion = if (serverVersion.isNullOrEmpty()) return false else if (serverVersion.endsWith(")")) serverVersion else "$serverVersion (1)"

    val serverVersionInfo = newVersion.split(" ")
    val serverVersionCode = serverVersionInfo[0]
    // Drops the surrounding parentheses to leave the build number.
    val serverBuild = serverVersionInfo[1].substring(1, serverVersionInfo[1].length - 1)

    val nativeVersionInfo = split(" ")
    val nativeVersionNo = nativeVersionInfo[0]
    val nativeBuildNo = nativeVersionInfo[1].substring(1, nativeVersionInfo[1].length - 1)
    val nativeVersionNoArray = nativeVersionNo.split(".")
    val serverVersionNoArray = serverVersionCode.split(".")

    // Needs three dot-separated numeric parts plus a build. Fewer parts throw
    // IndexOutOfBoundsException, non-numbers throw NumberFormatException, and extra parts are
    // ignored.
    val nativeVersion = arrayOf(
            nativeVersionNoArray[0].toInt(),
            nativeVersionNoArray[1].toInt(),
            nativeVersionNoArray[2].toInt(),
            nativeBuildNo.toInt()
    )
    val serverVersion = arrayOf(
            serverVersionNoArray[0].toInt(),
            serverVersionNoArray[1].toInt(),
            serverVersionNoArray[2].toInt(),
            serverBuild.toInt()
    )

    // Compares part by part and stops at the first difference. "1.2.3 (4)" against "1.2.10" ties
    // twice, then 3 < 10 returns true. Identical versions fall through to false.
    for (i in 0..3) {
        if (nativeVersion[i] < serverVersion[i]) {
            return true
        } else if (nativeVersion[i] > serverVersion[i]) {
            return false
        }
    }

    return false

}

/**
 * Returns the first Patterns.WEB_URL match, or an empty string when none is found.
 */
fun String.containsUrl(): String {
    val p = Patterns.WEB_URL
    val m = p.matcher(this)
    return if (m.find()) {
        m.group()
    } else {
        ""
    }

}

fun String.handleUrl(context: Context) {
    val url = this.containsUrl()
    // URLs containing this join path are ignored entirely, with no browser fallback.
    if(url.contains("groupme.com/join_group"))return
    if (!TextUtils.isEmpty(url)) {
        if (url.startsWith("fennelin.us/invitation")
                || url.startsWith("http://fennelin.us/invitation")
                || url.startsWith("https://fennelin.us/invitation")) {
            // The last path segment holds a type digit followed by the code.
            val code = StringUtils.getLastPathSegment(url)
            when {
                code.startsWith("0") -> {
                    // replaceFirst removes only the leading "0", so "0012" becomes "012".
                    getLinkUserInfo(context, code.replaceFirst(Regex("0"), ""))
                    return
                }
                code.startsWith("1") -> {
                    NewDiscoverHelper.getGroupByLink(context, code.replaceFirst(Regex("1"), ""))
                    return
                }
                // This branch keeps the full code; joinRoomByLink removes the leading "2".
                code.startsWith("2") -> {
                    JumpHelper.joinRoomByLink(code, context)
                    return
                }
            }
        }
        // Reached by any non-invitation URL and by invitation codes whose first character is not
        // 0, 1 or 2.
        BrowserActivity.startActivity(context, url)
    }

}

/**
 * context must be a LifecycleOwner, or the cast throws ClassCastException. The subscription is
 * tied to its lifecycle.
 */
private fun getLinkUserInfo(context: Context, code: String) {
    ApiNetManager.getLinkUserInfo(
            code)
            .compose(RxHelper.singleModeThread())
            .`as`((context as LifecycleOwner).bindToLifecycle())
            .subscribe(LoadingNetObserver<ScanContactResultModel>(context, true, false, {
                handleUserInfo(context, it)
            }, {
                // The generic "Error" message is replaced with "Invalid Code"; other messages are
                // shown as received.
                if ("Error" == it) {
                    context.toast("Invalid Code", "hint")
                } else {
                    context.toast(it, "hint")
                }
            }))
}

private fun handleUserInfo(context: Context?, result: ScanContactResultModel) {
    context?.run {

        // A null result means the user is not a local friend, so the detail screen opens with
        // extra arguments false and "13".
        queryFriendById(context as LifecycleOwner, result.id) {
            if (it == null) {
                NewFriendDetailActivity.start(context, result.id, false, "13")
            } else {
                NewFriendDetailActivity.start(context, result.id)
            }

        }
    }

}


/**
 * The form its callers use: copyToClipboard(owner, text), the owner being the calling screen.
 */
@JvmName("copyToClipboardOf")
fun copyToClipboard(owner: Any, message: String) = owner.copyToClipboard(message)

/**
 * Writes the same plain-text clip as the extension form, without needing a receiver.
 */
fun copyToClipboard(link: String) {
    val clipboard =
            App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Label", link)
    clipboard.setPrimaryClip(clip)
}

/**
 * Shows the same warning-icon toast as Context.toast, for callers without a Context.
 */
fun toast(msg: String, success: String) {
    ToastUtils.showShortNormal(R.drawable.icon_warning, msg, success)
}
