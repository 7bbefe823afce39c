/*
 * Wakes the screen and dismisses the keyguard, but only when the device is not interactive and the
 * ringer is not in silent mode. A wake lock that causes wakeup is acquired and then released right
 * away.
 */
package com.netease.nim.uikit.loop;

import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import com.blankj.utilcode.util.Utils;

public class ScreenLockUtils {

    /**
     * Tag passed to the wake lock.
     */
    public static final String TAG = "myapp:bright";

    /**
     * 唤醒屏幕并解锁
     */
    public static void wakeUpAndUnlock() {
        PowerManager pm = (PowerManager) Utils.getApp().getSystemService(Context.POWER_SERVICE);
        // 点亮屏幕
        if(pm == null) return;
        if (!pm.isInteractive()) {
            AudioManager audio = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
            if(audio == null) return;
            // In silent mode the screen is left off.
            if(audio.getRingerMode() != AudioManager.RINGER_MODE_SILENT){
                PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
                // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time, so the lock is
                // released at once instead of held for the 10000 ms timeout.
                mWakelock.acquire(10000);
                mWakelock.release();
//            unLock
                KeyguardManager km = (KeyguardManager) Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE);
                KeyguardManager.KeyguardLock keyguardLock = km.newKeyguardLock("unLock");
                // 解锁   ----disableKeyguard
                keyguardLock.reenableKeyguard();
                keyguardLock.disableKeyguard();

            }
        }
    }

}
