/*
 * Shows the ball in its own window with FloatBallUtil's layout parameters and moves it by
 * rewriting params.x and params.y, then calling updateViewLayout. A gesture past the touch slop
 * drags it, and on release it snaps to the nearer side and stores that spot in FloatWindowManager;
 * a gesture without a drag counts as a tap. The attached flag makes repeated attach or detach
 * calls do nothing.
 */
package com.obrino.fennelin.utils.floating.floatball;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.obrino.fennelin.utils.floating.FloatWindowManager;
import com.obrino.fennelin.utils.floating.floatball.base.IFloatBall;
import com.obrino.fennelin.utils.floating.utils.FloatBallUtil;

/**
 * The floating ball: an icon in its own window that can be dragged, snaps to the nearest side when
 * released, and opens the floating list (FloatWindowManager.onFloatBallClick) when tapped.
 */
@SuppressLint("ViewConstructor")
public class WXFloatBall extends ImageView implements IFloatBall {

    private static final long SLEEP_DELAY = 3000;

    private final FloatWindowManager manager;
    private final FloatBallCfg cfg;
    private final WindowManager.LayoutParams params;
    private final int size;
    private final int touchSlop;
    private boolean attached;
    private boolean placed;
    private float downX, downY;
    private int startX, startY;
    private boolean dragging;

    private final Runnable sleepRunnable = new Runnable() {
        @Override
        public void run() {
            // Only x <= 0 counts as the left side. E.g. a 96 px ball on a 1080 px screen gets x =
            // 1032 on the right, which leaves its left half visible.
            if (!attached || !cfg.mHideHalfLater) {
                return;
            }
            // Tuck half of the ball behind the side it rests on.
            params.x = params.x <= 0 ? -size / 2 : manager.mScreenWidth - size / 2;
            update();
        }
    };

    public WXFloatBall(Context context, FloatWindowManager manager, FloatBallCfg cfg) {
        super(context);
        this.manager = manager;
        this.cfg = cfg;
        this.size = SizeUtils.dp2px(cfg.mSize);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The window type is chosen from FloatBallUtil.inSingleActivity at this point, so that
        // flag has to be set before the ball is built.
        this.params = FloatBallUtil.getLayoutParams();
        params.width = size;
        params.height = size;
        setImageDrawable(cfg.mIcon);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Top positions start below the status bar. E.g. LEFT_CENTER on a 2000 px tall screen with a
     * 96 px ball gives y = 952.
     */
    private void placeByGravity() {
        int width = manager.mScreenWidth;
        int height = manager.mScreenHeight;
        int top = manager.getStatusBarHeight();
        switch (cfg.mGravity) {
            case LEFT_TOP: params.x = 0; params.y = top; break;
            case LEFT_CENTER: params.x = 0; params.y = (height - size) / 2; break;
            case LEFT_BOTTOM: params.x = 0; params.y = height - size; break;
            case RIGHT_TOP: params.x = width - size; params.y = top; break;
            case RIGHT_BOTTOM: params.x = width - size; params.y = height - size; break;
            case RIGHT_CENTER:
            default: params.x = width - size; params.y = (height - size) / 2; break;
        }
    }

    @Override
    public void attachToWindow(WindowManager windowManager) {
        if (attached) {
            return;
        }
        // Gravity placement happens once. Later attaches reuse params, so the ball comes back
        // where it was last left.
        if (!placed) {
            placeByGravity();
            placed = true;
        }
        windowManager.addView(this, params);
        attached = true;
        postSleepRunnable();
    }

    @Override
    public void detachFromWindow(WindowManager windowManager) {
        if (!attached) {
            return;
        }
        // Removing the pending tuck first keeps it from firing for a ball that is no longer shown.
        removeCallbacks(sleepRunnable);
        windowManager.removeViewImmediate(this);
        attached = false;
    }

    @Override
    public void setViewVisibility(int visibility) {
        setVisibility(visibility);
    }

    @Override
    public int getViewVisibility() {
        return getVisibility();
    }

    @Override
    public void postSleepRunnable() {
        removeCallbacks(sleepRunnable);
        postDelayed(sleepRunnable, SLEEP_DELAY);
    }

    private void update() {
        // updateViewLayout throws for a view the window manager does not hold, so moves are
        // skipped while the ball is detached.
        if (!attached) {
            return;
        }
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(this, params);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(sleepRunnable);
                // Raw screen coordinates are used because the window itself moves during a drag,
                // which would shift view-local coordinates under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Small movements within the slop still end as a tap. Once past the slop, the
                // gesture stays a drag until release.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    params.x = startX + (int) dx;
                    // Only y is clamped, so the ball stays below the status bar. x may leave the
                    // screen until the snap on release.
                    params.y = Math.max(manager.getStatusBarHeight(), startY + (int) dy);
                    update();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap compares the ball's centre with the screen's centre. With a 1080 px
                // screen and a 96 px ball, x = 450 gives 498 < 540, so x becomes 0.
                if (dragging) {
                    // Snap to the nearer side.
                    params.x = params.x + size / 2 < manager.mScreenWidth / 2 ? 0 : manager.mScreenWidth - size;
                    update();
                    manager.floatBallX = params.x;
                    manager.floatBallY = params.y;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    manager.onFloatBallClick();
                }
                // Every gesture end restarts the idle countdown.
                postSleepRunnable();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
