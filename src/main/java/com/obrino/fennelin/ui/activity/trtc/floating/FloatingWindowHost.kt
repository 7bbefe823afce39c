/*
 * Callbacks that the floating call window, which receives this host through
 * FloatingWindowHelper.startOverlayWindow, uses to reach the call screen for hang-up, answer,
 * mute, permission, resume, release and dismissal.
 */
package com.obrino.fennelin.ui.activity.trtc.floating

interface FloatingWindowHost {
    /**
     * 挂断
     */
    fun onClickCancelCall()

    /**
     * 接听
     */
    fun onClickFloatingAnswer()

    /**
     * 静音
     */
    fun onClickMute(mute: Boolean)

    /**
     * 释放悬浮窗
     */
    fun releaseFloatingWindow()

    /**
     * 绑定的Activity恢复时调用
     */
    fun onBindedActivityResumed()

    /**
     * 开启悬浮窗口权限
     */
    fun requestOverlayWindowPermission()

    /**
     * 已获取悬浮窗口权限
     */
    fun onOverlayWindowPermissionGranted()

    /**
     * 悬浮窗关闭
     */
    fun onFloatingDismiss()
}
