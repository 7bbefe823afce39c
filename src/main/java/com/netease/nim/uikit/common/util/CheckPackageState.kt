/*
 * Tells whether a package with the given name is in the installed-package list. It copies every
 * package name into a list and checks whether the name is there, and a null list counts as not
 * installed.
 */
package com.netease.nim.uikit.common.util

import android.content.Context

object CheckPackageState {
    fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val pinfo = packageManager.getInstalledPackages(0)
        val pName = ArrayList<String>()
        if (pinfo != null) {
            val num = pinfo.size
            for (i in 0 until num) {
                val pn = pinfo[i].packageName
                pName.add(pn)
            }
        }
        return pName.contains(packageName)
    }
}
