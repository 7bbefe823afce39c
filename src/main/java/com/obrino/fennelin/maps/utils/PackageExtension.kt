/*
 * Reports whether the given package name exactly matches an entry in the device's
 * installed-package list, stopping at the first match.
 */
package com.obrino.fennelin.maps.utils

import android.content.Context

fun Context.isPackageNameAvailable(packageName: String): Boolean {
    val packageManager = packageManager
    val packageInfoList = packageManager.getInstalledPackages(0)
    var isAvailable = packageInfoList.firstOrNull { it.packageName == packageName }
    return isAvailable != null
}
