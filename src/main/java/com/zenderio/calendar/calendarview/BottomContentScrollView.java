/*
 * Hosts a day schedule view and a task list, both found by resource IDs given in XML attributes,
 * and tells CalendarLayout whether the visible one is scrolled to its top. The constructor stores
 * the IDs, and onFinishInflate resolves them among the descendants, so the mode methods and
 * isScrollToTop depend on inflation having finished. setDefaultDayMode and setDefaultTaskMode
 * switch which view is shown and record the mode in isTask. When the task list is not a direct
 * child, they hide or show its wrapping parent instead of the list itself.
 */
package com.zenderio.calendar.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderio.calendar.R;
import com.zenderio.calendar.weekview.ScheduleWeekView;

public class BottomContentScrollView extends LinearLayout implements CalendarLayout.CalendarScrollView {

    /**
     * Comes from the day_scroll_view_id attribute and stays -1 when that attribute is absent, so
     * findViewById returns null and the day view is never resolved.
     */
    private int mChildDayScrollViewId = -1;

    private View mChildDayScrollView = null;

    private int mChildTaskScrollViewId = -1;

    private View mChildTaskScrollView = null;

    /**
     * Only setDefaultTaskMode (true) and setDefaultDayMode (false) change this flag.
     */
    private boolean isTask = false;


    public BottomContentScrollView(Context context) {
        this(context, null);
    }

    public BottomContentScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomContentScrollView);
        mChildDayScrollViewId = typedArray.getResourceId(R.styleable.BottomContentScrollView_day_scroll_view_id, mChildDayScrollViewId);
        mChildTaskScrollViewId = typedArray.getResourceId(R.styleable.BottomContentScrollView_task_scroll_view_id, mChildTaskScrollViewId);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById searches all descendants, so either view may sit inside a wrapper; the mode
        // methods rely on this when they work with the task list's parent.
        mChildDayScrollView = findViewById(mChildDayScrollViewId);
        mChildTaskScrollView = findViewById(mChildTaskScrollViewId);
        if (mChildDayScrollView != null) mChildDayScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        if (mChildTaskScrollView != null) mChildTaskScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean isScrollToTop() {
        //判断日程
        if (null != mChildDayScrollView&&mChildDayScrollView.getVisibility()==VISIBLE) {
            if (mChildDayScrollView instanceof ScheduleWeekView){
                return ((ScheduleWeekView) mChildDayScrollView).getCurrentOrigin().y==0;
            }
        }
        //判断任务
        if (null != mChildTaskScrollView&&mChildTaskScrollView.getVisibility()==VISIBLE) {
            if (mChildTaskScrollView instanceof RecyclerView) {
                return ((RecyclerView) mChildTaskScrollView).computeVerticalScrollOffset() == 0;
            } else if (mChildTaskScrollView instanceof AbsListView) {
                AbsListView absListView = (AbsListView) mChildTaskScrollView;
                // A list counts as at its top only when item 0 is the first one shown and its top
                // edge is at 0, or when no child is laid out. For example, first position 0 with
                // child top -12 gives false.
                if (absListView.getFirstVisiblePosition() == 0) {
                    View firstChild = absListView.getChildAt(0);
                    return firstChild == null || firstChild.getTop() == 0;
                }
            }
        }
        // Reached when neither view is visible, the visible view's type is not recognised, or an
        // AbsListView starts past item 0.
        return false;
    }

    public void setDefaultDayMode(){
        // Both child views must have been resolved, because parent is dereferenced without a null
        // check. If the day view is already visible, only the task side is hidden; otherwise the
        // day view is shown first.
        int isTaskVisibility = mChildDayScrollView.getVisibility();
        ViewGroup parent = getParentView(mChildTaskScrollView);
        if (isTaskVisibility==VISIBLE){
            // When the task list sits in a wrapper rather than directly in this layout, the
            // wrapper is hidden instead of the list.
            if (!(parent instanceof BottomContentScrollView)){
                parent.setVisibility(View.GONE);
            }else {
                mChildTaskScrollView.setVisibility(View.GONE);
            }
        }else {
            mChildDayScrollView.setVisibility(View.VISIBLE);
            if (!(parent instanceof BottomContentScrollView)){
                parent.setVisibility(View.GONE);
            }else {
                mChildTaskScrollView.setVisibility(View.GONE);
            }
        }
        isTask = false;
    }

    public void setDefaultTaskMode(){
        ViewGroup parent = getParentView(mChildTaskScrollView);
        if (!(parent instanceof BottomContentScrollView)){
            // The wrapper's visibility decides whether it must be shown again. In either case the
            // task list becomes visible and the day view is hidden.
            int parentParentVisibility = parent.getVisibility();
            mChildTaskScrollView.setVisibility(View.VISIBLE);
            if (parentParentVisibility==VISIBLE){
                mChildDayScrollView.setVisibility(View.GONE);
            }else {
                parent.setVisibility(View.VISIBLE);
                mChildDayScrollView.setVisibility(View.GONE);
            }
        }else {
            if (mChildTaskScrollView.getVisibility()==VISIBLE) {
                mChildDayScrollView.setVisibility(View.GONE);
            }else {
                mChildTaskScrollView.setVisibility(View.VISIBLE);
                mChildDayScrollView.setVisibility(View.GONE);
            }
        }
        isTask = true;
    }

    private ViewGroup getParentView(View view){
        // A null view gives null; otherwise the parent is cast to ViewGroup.
        return null==view?null:(ViewGroup) view.getParent();
    }

    public boolean isTask() {
        return isTask;
    }
}
