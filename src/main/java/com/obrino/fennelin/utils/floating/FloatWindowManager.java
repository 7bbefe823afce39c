/*
 * Manages the single floating ball drawn over other apps. A lazily created singleton holds one
 * WXFloatBall together with its WindowManager and the application context. showPermissionWindow
 * checks the overlay permission, then showWindow builds the ball on first use and attaches it,
 * with isShowing preventing a second attach; dismissWindow detaches it. Tapping the ball hides it
 * and opens FloatWindowActivity, whose listener callbacks decide whether the ball returns or the
 * saved entries are cleared and the ball removed.
 */
package com.obrino.fennelin.utils.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.obrino.fennelin.R;
import com.obrino.fennelin.utils.floating.floatball.FloatBallCfg;
import com.obrino.fennelin.utils.floating.floatball.WXFloatBall;
import com.obrino.fennelin.utils.floating.floatball.base.IFloatBall;
import com.obrino.fennelin.utils.floating.utils.FloatBallUtil;

/**
 * 悬浮球窗口管理者
 */

public class FloatWindowManager {

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily,
     * and class initialization guarantees only one is created.
     */
    private static class SingletonInstance {
        private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    }

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private boolean isShowing = false;
    /**
     * show window
     *
     * @param context
     */
    public void showPermissionWindow(Context context, OnPermissionListener onPermissionListener) {
        // Without the permission nothing is attached; the ball appears only on a later call once
        // the check passes.
        if (RomUtils.checkFloatWindowPermission(context)) {
            showWindow(context);
        } else {
            onPermissionListener.showPermissionDialog();
        }
    }

    public interface OnPermissionListener {
        void showPermissionDialog();
    }

    private IFloatBall floatBall;
    private Context mContext;
    private WindowManager mWindowManager;
    private void showWindow(Context context) {
        // Both are null only on the first call. Later calls reuse the existing ball and reattach
        // it only when isShowing is false.
        if (mWindowManager == null && floatBall == null) {
            //防止内存泄漏，使用Application的Context
            mContext = context.getApplicationContext();
            FloatBallUtil.inSingleActivity = false;
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            computeScreenSize();
            Drawable iconLogo = ContextCompat.getDrawable(context, R.drawable.icon_float_window);
            final FloatBallCfg ballCfg = new FloatBallCfg(59, iconLogo,
                    FloatBallCfg.Gravity.RIGHT_CENTER,
                    false);
            floatBall = new WXFloatBall(mContext,this, ballCfg);
            if (isShowing) {
                return;
            }
            isShowing = true;
            floatBall.setViewVisibility(View.VISIBLE);
            floatBall.attachToWindow(mWindowManager);
        } else {
            if (isShowing) {
                return;
            }
            isShowing = true;
            floatBall.setViewVisibility(View.VISIBLE);
            floatBall.attachToWindow(mWindowManager);
        }
    }

    // 用来获取屏幕大小
    public int mScreenWidth, mScreenHeight,floatBallX,floatBallY;
    /**
     * Called again on configuration change, so placement uses the rotated width and height.
     */
    private void computeScreenSize() {
        mScreenWidth = ScreenUtils.getScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight();
    }
    /**
     * Returns a fixed 22 dp converted to pixels, not the measured status bar height.
     */
    public int getStatusBarHeight() {
        // 沉浸式状态栏的兼容
        return SizeUtils.dp2px(22);
    }

    /**
     * dismiss window
     */
    public void dismissWindow(){
        // The early return keeps a repeated call from detaching the ball twice. isShowing is only
        // set after the ball exists, so floatBall is non-null below.
        if (!isShowing) {
            return;
        }
        isShowing = false;
        floatBall.detachFromWindow(mWindowManager);

    }
    /**
     * The host must forward this call. reset dereferences floatBall, so showWindow has to have run
     * first.
     */
    public void onConfigurationChanged(Configuration newConfig){
        computeScreenSize();
        reset();
    }

    public void reset(){
        floatBall.setViewVisibility(View.VISIBLE);
        floatBall.postSleepRunnable();
    }

    /**
     * On FloatBall click
     */
    public void onFloatBallClick(){
        // The ball is hidden rather than detached, so it keeps its window and position while the
        // panel is open.
        floatBall.setViewVisibility(View.INVISIBLE);
        FloatWindowActivity.start(mContext, new FloatWindowActivity.OnFloatWindowListener() {
            @Override
            public void onBottomViewClose() {
                floatBall.setViewVisibility(View.VISIBLE);
            }

            @Override
            public void onFloatWindowClose() {
                // Entries are cleared before the ball is detached, so a later showWindow
                // reattaches the ball with an empty list.
                FloatUrlHelper.INSTANCE.clear();
                dismissWindow();
            }

            // The activity opens the item itself; the ball is shown again here, and a browser or
            // mini app screen that opens hides it while it is in front.
            @Override
            public void onItemClick(FloatModel model) {
                floatBall.setViewVisibility(View.VISIBLE);
            }
        });
    }

    public void hideWindow() {
        if (floatBall != null) {
            floatBall.setViewVisibility(View.GONE);
        }
    }

    public void visibleAnchor() {
        if (floatBall != null) {
            floatBall.setViewVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false before the ball exists, and also for INVISIBLE while the panel is open and
     * GONE after hideWindow.
     */
    public boolean isVisibility() {
        if (floatBall == null) {
            return false;
        }
        return floatBall.getViewVisibility() == View.VISIBLE;
    }
}
