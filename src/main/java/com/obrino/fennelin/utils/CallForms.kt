package com.obrino.fennelin.utils

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/*
 * The plain-function forms in which callers use the extensions of CommonExtensionKt.kt
 * (toast(context, msg, type), hideKeyboard(view), hideKeyboard(activity), compareVersion(local,
 * server)).
 */

fun toast(context: Context, msg: CharSequence, type: String) = context.toast(msg, type)

fun hideKeyboard(view: View) = view.hideKeyboard()

fun hideKeyboard(activity: AppCompatActivity) = activity.hideKeyboard()

fun compareVersion(localVersion: String, serverVersion: String?): Boolean = localVersion.compareVersion(serverVersion)

fun showKeyboardIfApplicable(view: View) = view.showKeyboardIfApplicable()

/**
 * The form with the text as receiver: "Copied".toast("hint").
 */
fun String.toast(type: String) = toast(this, type)
