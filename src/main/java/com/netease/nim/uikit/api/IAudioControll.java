/*
 * Controls audio playback: earpiece mode, pausing, stopping, and pausing the playback animation.
 */
package com.netease.nim.uikit.api;

public interface IAudioControll {

    /**
     * 设置是否是听筒模式播放
     */
    void setEarPhoneModeEnable(boolean isEarMode);

    /**
     * 中断播放
     */
    void pause();

    /**
     * 停止播放
     */
    void stopAudio();

    /**
     * 暂停播放动画
     */
    void pauseAudioAnimation();
}
