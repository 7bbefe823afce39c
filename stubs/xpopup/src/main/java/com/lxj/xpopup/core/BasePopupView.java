// Stand-in for XPopup (com.lxj.xpopup, not on Maven Central): the base popup, a full-window FrameLayout that it adds to its activity's decor view on
// show(); it inflates getImplLayoutId() into its content view, dims the window behind it when it has a
// shadow, and dismisses on a touch outside the content or on back, as its PopupInfo says.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected FrameLayout contentContainer;
    protected PopupAnimator popupContentAnimator;
    private boolean isCreated = false;
    private boolean isShowing = false;
    private Runnable dismissWithRunnable;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, getContentGravity()));
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    public View getPopupImplView() {
        return contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
    }

    /** Called once, before onCreate, after the content layout is inflated. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called once the popup is shown and placed. */
    protected void doAfterShow() {
    }

    protected void beforeShow() {
    }

    public boolean isShow() {
        return isShowing;
    }

    public boolean isDismiss() {
        return !isShowing;
    }

    protected Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (isShowing) return this;
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (!isCreated) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, true);
            }
            Drawable background = getPopupBackground();
            if (background != null) contentContainer.setBackground(background);
            applySize();
            initPopupContent();
            isCreated = true;
            onCreate();
        }
        beforeShow();
        // The dim is switched on at once with no fade, unlike XPopup, which animates the shadow in
        // and out.
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7f000000 : 0x00000000);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        isShowing = true;
        requestFocus();
        post(() -> {
            doPosition();
            popupContentAnimator = popupInfo.customAnimator != null ? popupInfo.customAnimator : getPopupAnimator();
            if (popupContentAnimator == null && popupInfo.popupAnimation != null) {
                popupContentAnimator = new ScrollScaleAnimator(getPopupContentView(), popupInfo.popupAnimation);
            }
            if (popupContentAnimator != null) {
                if (popupContentAnimator.targetView == null) popupContentAnimator.targetView = getPopupContentView();
                popupContentAnimator.initAnimator();
                popupContentAnimator.animateShow();
            }
            onShow();
            doAfterShow();
        });
        return this;
    }

    private void applySize() {
        ViewGroup.LayoutParams lp = contentContainer.getLayoutParams();
        int width = getPopupWidth();
        int maxWidth = getMaxWidth();
        if (width > 0) lp.width = maxWidth > 0 ? Math.min(width, maxWidth) : width;
        int height = getPopupHeight();
        if (height > 0) lp.height = height;
        contentContainer.setLayoutParams(lp);
    }

    /** Places the content once the popup is laid out; subclasses place it against an anchor. */
    protected void doPosition() {
        View content = getPopupContentView();
        content.setTranslationX(popupInfo.offsetX);
        content.setTranslationY(popupInfo.offsetY);
    }

    public void dismiss() {
        if (!isShowing) return;
        isShowing = false;
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
        // Removed on the next loop, not at once: a dismiss can come from inside a layout pass (a
        // list that scrolls while it lays out), and the window's layout still walks this child.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.post(() -> {
                if (!isShowing && getParent() == parent) parent.removeView(this);
            });
        }
        // Here onDismiss and the dismissWith runnable run at once, isDismiss turns true straight
        // away, and the view is removed on the next loop, so the dismiss animation is cut short;
        // XPopup waits out the animation's duration before removing the popup and calling them.
        onDismiss();
        if (dismissWithRunnable != null) {
            Runnable r = dismissWithRunnable;
            dismissWithRunnable = null;
            r.run();
        }
    }

    public void dismissWith(Runnable runnable) {
        this.dismissWithRunnable = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        this.dismissWithRunnable = runnable;
        delayDismiss(delay);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            getPopupContentView().getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())
                    && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing) {
            if (popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
