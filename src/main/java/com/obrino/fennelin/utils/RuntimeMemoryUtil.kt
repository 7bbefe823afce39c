/*
 * Reports memory figures in bytes: the device total parsed from /proc/meminfo, this process's PSS
 * from ActivityManager, and the system's available memory. The first two return 0 when they catch
 * a failure.
 */
package com.obrino.fennelin.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object RuntimeMemoryUtil {
    /**
     * 获取总内存
     */
    fun getTotalMemory(context: Context): Long {

        var total: Long
        try {
            val fileReader =
                FileReader("/proc/meminfo")
            val reader =
                BufferedReader(fileReader, 8192)
            // Only the first line is read, and its second whitespace-separated token is taken as
            // kilobytes, so "MemTotal: 4000 kB" yields 4096000 bytes.
            val content =    reader.readLine()
            val split = content.split("\\s+".toRegex()).toTypedArray()
            //系统内存，单位KB，转成Byte
            total = split[1].toInt() * 1024L
            reader.close()
        } catch (e: IOException) {
            total = 0L
        }
        return total
    }

    /**
     * 当前进程已使用的内存（PSS）
     * 单位: B
     * @param context
     * @return
     */
    fun getUsedMemory(context: Context): Long {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        var memSize = 0.0
        try {
            val memoryInfo =
                activityManager!!.getProcessMemoryInfo(intArrayOf(Process.myPid()))
            if (memoryInfo.isNotEmpty()) {
                val memory = memoryInfo[0].totalPss
                // totalPss is in kilobytes, so this gives megabytes, and a negative value counts
                // as 0.
                memSize = if (memory >= 0) memory.toDouble() / 1024 else 0.0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            memSize = 0.0
        }
        // Megabytes back to bytes: a PSS of 2048 KB becomes 2.0 and then 2097152.
        val usedMemory = memSize * 1024 * 1024
        return usedMemory.toLong()
    }

    /**
     * 获取系统返回的可用内存
     * 单位: B
     * @param context
     * @return
     */
    fun getAvailMemory(context: Context): Long {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // availMem is filled in by getMemoryInfo and is already in bytes.
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.availMem
    }
}
