package com.obrino.fennelin.ui.activity.develop

import android.os.Process
import android.os.SystemClock
import com.almebex.debugoverlay.BaseDataModule
import com.almebex.debugoverlay.modules.CpuUsage
import java.io.File

/**
 * Samples CPU use every [intervalMs] milliseconds while started: this app's share from the
 * process CPU time, and the device's from /proc/stat where the system lets the app read it (the
 * app's share stands in for it otherwise).
 */
class CpuUsageDataModule(private val intervalMs: Int) : BaseDataModule<CpuUsage>() {

    private var running = false
    private var lastAppCpu = 0L
    private var lastWall = 0L
    private var lastTotal = 0L
    private var lastIdle = 0L

    private val sample = object : Runnable {
        override fun run() {
            if (!running) return
            val appCpu = Process.getElapsedCpuTime()
            val wall = SystemClock.elapsedRealtime()
            val stat = readProcStat()
            if (lastWall in 1 until wall) {
                val cores = Runtime.getRuntime().availableProcessors()
                val app = 100f * (appCpu - lastAppCpu) / ((wall - lastWall) * cores)
                val total = if (stat != null && stat.first > lastTotal) {
                    100f * (1f - (stat.second - lastIdle).toFloat() / (stat.first - lastTotal))
                } else {
                    app
                }
                notifyObservers(CpuUsage(total, app))
            }
            lastAppCpu = appCpu
            lastWall = wall
            if (stat != null) {
                lastTotal = stat.first
                lastIdle = stat.second
            }
            mainHandler.postDelayed(this, intervalMs.toLong())
        }
    }

    /** The summed jiffies of all CPUs and their idle part, or null when /proc/stat is closed. */
    private fun readProcStat(): Pair<Long, Long>? = try {
        val fields = File("/proc/stat").bufferedReader().use { it.readLine() }
            .trim().split(Regex("\\s+")).drop(1).map { it.toLong() }
        Pair(fields.sum(), fields[3] + fields.getOrElse(4) { 0L })
    } catch (e: Exception) {
        null
    }

    override fun start() {
        if (running) return
        running = true
        lastWall = 0L
        mainHandler.post(sample)
    }

    override fun stop() {
        running = false
        mainHandler.removeCallbacks(sample)
    }
}
