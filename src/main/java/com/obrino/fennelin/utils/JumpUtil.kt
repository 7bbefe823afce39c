/*
 * Extension functions that navigate by building an Intent and starting it: explicit intents for
 * the app's own screens, and view intents for the Play Store listing and web links.
 */
package com.obrino.fennelin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.obrino.fennelin.App
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.school.ui.ProfileSetupActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity

private const val GOOGLE_PLAY = "com.android.vending"

fun Context.jumpToMain() {
    startActivity(Intent(this, MainActivity::class.java))
}

fun Context.jumpToMain(uri: Uri?) {
    startActivity(Intent(this, MainActivity::class.java).also {
        it.data = uri
    })
}

fun Context.jumpFromIntent(intent: Intent) {
    startActivity(intent)
}

fun Context.jumpToNewLogin() {
    val intent = Intent(this, NewLoginActivity::class.java)
    // NEW_TASK together with CLEAR_TASK empties the current task, so pressing back from login
    // leaves the app instead of returning to an earlier screen.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

/**
 * 强制跳转到登陆页面
 */
fun App.forceJumpToLogin() {
    forceJumpToLogin(true)
}

fun App.forceJumpToLogin(showDialog: Boolean) {
    val intent = Intent(this, NewLoginActivity::class.java)
    // app_data is always true here; page_data carries the showDialog flag.
    intent.putExtra("app_data", true)
    intent.putExtra("page_data", showDialog)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

fun Context.jumpToGooglePlay() {
    try {
        val uri = Uri.parse("market://details?id=com.obrino.fennelin")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Only the Play Store app may handle this intent; if it is absent, startActivity throws
        // and the catch shows a toast.
        intent.setPackage(GOOGLE_PLAY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Exception) {
        toast("Jumping to Google Play failed","hint")
    }
}

fun Context.jumpToProfileSet() {
    startActivity(Intent(this, ProfileSetupActivity::class.java))
}

fun Activity.jumpToBrowser(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

inline fun <reified T : AppCompatActivity> Activity.start(context: Context) {
    // The activity is started from the receiver; context is used only to build the intent.
    startActivity(Intent(context, T::class.java))
}
