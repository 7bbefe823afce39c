/*
 * Runs a calendar screen that shows one set of events three ways: a month or week grid with marked
 * days, a one-day or three-day time grid, and a scrolling agenda list built month by month. The
 * grid's select and month-change callbacks move the time grid and the agenda, and they record the
 * last date in currentCalendar so a month change can tell whether it went back or forward. Each
 * agenda load reads CalendarTaskEventHelper off the main thread and hands the rows to the adapter
 * on the main thread. initView must run before anything that uses mTaskAdapter, and onResume
 * reloads the current month each time the screen returns.
 */
package com.obrino.fennelin.ui.fragment.calendar

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenderio.calendar.bean.AuthAccountModel
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.calendarview.Calendar
import com.zenderio.calendar.calendarview.CalendarView
import com.zenderio.calendar.tasklist.task.TaskPool
import com.zenderio.calendar.utils.BeanConver
import com.zenderio.calendar.utils.CalendarTaskEventHelper
import com.zenderio.calendar.weekview.MonthLoader
import com.zenderio.calendar.weekview.ScheduleWeekView
import com.zenderio.calendar.weekview.WeekViewEvent
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.CalendarContract
import com.obrino.fennelin.mvp.presenter.CalendarPresenter
import com.obrino.fennelin.netmodule.model.calendar.CalendarData
import com.obrino.fennelin.netmodule.model.calendar.EventData
import com.obrino.fennelin.ui.activity.calendar.EditScheduleActivity
import com.obrino.fennelin.ui.activity.calendar.EventDetailActivity
import com.obrino.fennelin.ui.adapter.calendar.TaskListAdapter
import com.obrino.fennelin.utils.calendar.getDataAdapterPosition
import com.obrino.fennelin.utils.calendar.getWeekFormat
import com.obrino.fennelin.utils.calendar.moveToPosition
import com.obrino.fennelin.utils.calendar.addLine
import com.obrino.fennelin.utils.calendar.CalendarManager
import com.obrino.fennelin.utils.calendar.getDefaultTasks
import com.obrino.fennelin.utils.calendar.getLastMonthCalendar
import com.obrino.fennelin.utils.calendar.getNextMonthCalendar
import com.obrino.fennelin.utils.calendar.getNextTasks
import com.obrino.fennelin.utils.calendar.getPreTasks
import com.obrino.fennelin.utils.calendar.withMergeSequence
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.dialog.drawer.CalendarDrawerView
import com.obrino.fennelin.widget.loadmore.CustomLoadMoreView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_calendar.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Takes every calendar, time-grid, refresh and presenter callback itself, so all views share this
 * one object's fields and its mHandler.
 */
class CalendarFragment : BaseMvpFragment<CalendarContract.View, CalendarContract.Presenter>(),
    CalendarContract.View,
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnMonthChangeListener,
    CalendarView.OnWeekChangeListener,
    CalendarView.OnViewChangeListener, ScheduleWeekView.EventClickListener,
    MonthLoader.MonthChangeListener,
    ScheduleWeekView.ScrollListener,
    ScheduleWeekView.EmptyViewClickListener,
    ScheduleWeekView.DateViewClickListener,
    OnRefreshListener {
    companion object {
        const val DEFAULT_MONTH = "default month"
        const val LAST_MONTH = "last month"
        const val NEXT_MONTH = "next month"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_calendar
    }

    /**
     * These four lists are required by CalendarContract.View; the code here only declares them.
     */
    override var unrepeatedEventList: ArrayList<EventData.EventModel> = arrayListOf()
    override var repeatedEventList: ArrayList<EventData.EventModel> = arrayListOf()
    override var authAccountList: ArrayList<AuthAccountModel> = arrayListOf()
    override var calendarList: ArrayList<CalendarData.CalendarModel> = arrayListOf()

    /**
     * Created along with the fragment and given this view, so it exists before initView sets up
     * the long-press delete.
     */
    override var mPresenter: CalendarContract.Presenter = CalendarPresenter(this)

    override fun initData() {
        // Accounts, then calendars, then events are synced into the calendar database.
        CalendarManager.refreshAuthAccount()
    }

    /**
     * Assigned in initView; any load, scroll or delete that runs before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mTaskAdapter: TaskListAdapter

    /**
     * Millis of the last selected or month-changed date. It starts at 0, so the first month change
     * that comes before any selection counts as "next".
     */
    private var currentCalendar: Long = 0L
    /**
     * The previous selection, kept only to pick the slide direction in startCurDayAnim.
     */
    private var preCalendar: Calendar? = null
    /**
     * Becomes true once initCalendarEventData has delivered its first list.
     */
    private var initDataComplete = false
    /**
     * Built once in initView and reused for every drawer opening.
     */
    internal var drawerPopupView: CalendarDrawerView? = null

    @SuppressLint("RestrictedApi")
    override fun initView() {
        // Pads the toolbar for the status bar before any view is set up.
        StatusBarUtil.setPaddingSmart(lifecycleActivity, toolbar)
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        // context!! throws if the fragment is not attached when initView runs.
        drawerPopupView = CalendarDrawerView(context!!)
        // The fab is hidden, but its tint and click listener are still set below.
        fab.visibility = View.GONE
        // The calendar list inside the drawer is refreshed on each opening, so changes since the
        // last opening show up.
        drawerStart.setOnClickListener {
            drawerPopupView?.refreshCalendar()
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(drawerPopupView)
                .show()
        }
        // A drawer choice goes through setCalendarStyle, which also saves the choice as the
        // default for next time.
        drawerPopupView?.onDrawerChange = { drawerIndex -> setCalendarStyle(drawerIndex) }
        drawerPopupView?.onShowChange = OnDisplayChangedListener(this)
        fab.drawable.setTint(Color.WHITE)
        fab.setOnClickListener(FabClickListener(this))
        // Restores the last saved mode. setCalendarStyle treats a stored 0 the same as list view.
        setCalendarStyle(KVCacheManager.decodeInt(KVCacheManager.KEY_CALENDAT_TYPE))
        val calendar: Calendar = mCalendarView.curCalendar
        setupCurDayText(calendar)
        // Sets every grid cell to 40dp, converted to pixels for the current screen density.
        mCalendarView.calendarItemHeight = SizeUtils.dp2px(40F)
        mCalendarView.setOnCalendarSelectListener(this)
        mCalendarView.setOnMonthChangeListener(this)
        mCalendarView.setOnWeekChangeListener(this)
        mCalendarView.setOnViewChangeListener(this)
        // Moves all three views to today: the grid, the time grid and the agenda row for today.
        todayImageView.setOnClickListener {
            mCalendarView.scrollToCurrent(true)
            mScheduleWeekView.goToToday()
            val curCalendar: Calendar = mCalendarView.curCalendar
            scrollToPositionByCalendar(curCalendar)
        }
        mScheduleWeekView.setOnEventClickListener(this)
        mScheduleWeekView.setMonthChangeListener(this)
        mScheduleWeekView.setScrollListener(this)
        mScheduleWeekView.setEmptyViewClickListener(this)
        mScheduleWeekView.setDateViewClickListener(this)
        mRefreshLayout.setOnRefreshListener(this)
        val mLinearLayoutManager = LinearLayoutManager(context)
        mTaskRecyclerView.layoutManager = mLinearLayoutManager
        // The adapter starts with the current month's day rows and no events. The first
        // initCalendarEventData call replaces them.
        mTaskAdapter =
            TaskListAdapter().apply {
                setNewData(mCalendarView.curCalendar.getDefaultTasks(mCalendarView.weekStart))
            }
        mTaskRecyclerView.adapter = mTaskAdapter
        mTaskRecyclerView.setSnapEnabled(true)

        // Only rows with itemType 2 open the detail screen, and only when they carry a task. Any
        // other row does nothing.
        mTaskAdapter.setOnItemClickListener { _, _, position ->
            val sectionModel = mTaskAdapter.getItem(position)
            if (sectionModel != null && sectionModel.itemType == 2){
                sectionModel.t.task?.let {
                    EventDetailActivity.startActivity(context!!, it)
                }
            }
        }
        mTaskAdapter.setOnItemLongClickListener { _, _, position ->
            val sectionModel = mTaskAdapter.getItem(position)

            if (sectionModel != null && sectionModel.itemType == 2){
                // Passes the ids and the adapter position to the presenter. Rows other than
                // itemType 2, and rows with no task, are ignored.
                sectionModel.t.task?.let { mPresenter.deleteEvent(it.authId, it.calendarId, it.eventId, position) }
            }
            // Returning true consumes the long press, so it is never also treated as a click.
            return@setOnItemLongClickListener true
        }
        mTaskAdapter.setLoadMoreView(CustomLoadMoreView())
        mTaskAdapter.setEnableLoadMore(true)
        // Reaching the end of the list appends the next month through loadMore.
        mTaskAdapter.setOnLoadMoreListener({
            loadMore()
        }, mTaskRecyclerView)
        mTaskRecyclerView.addSimpleOnScrollListener(
            AgendaScrollListener(
                this,
                mLinearLayoutManager
            )
        )
        // Scrolls to the initial current day. The post inside scrollToPositionByCalendar lets the
        // adapter lay out first.
        scrollToPositionByCalendar(mCalendarView.curCalendar)
    }
    /**
     * Runs on every resume, so events edited in other screens show when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("calendarFragment 执行 initData----------")
        initCalendarEventData()
    }
    /**
     * Switches the container, time grid and grid layout into one of three modes and saves that
     * mode. A status value that matches no case changes nothing and saves nothing.
     */
    private fun setCalendarStyle(status: Int) {
        when (status) {
            CalendarDrawerView.TYPE_THREE_DAY_VIEW -> {
                container.setDefaultDayMode()
                mScheduleWeekView.numberOfVisibleDays = 3
                mScheduleWeekView.setShowHeaderRowText(true)
                mScheduleWeekView.eventClickReset()
                mCalendarView.selectedCalendar?.also {
                    // java.util.Calendar months start at 0 while this Calendar's months start at
                    // 1, hence month - 1. Hour and minute keep the current time.
                    val selectedDay = java.util.Calendar.getInstance().apply {
                        set(it.year, it.month - 1, it.day)
                    }
                    mScheduleWeekView.goToDate(selectedDay)
                }
                // In three-day mode the month grid is hidden and the expand arrow goes with it.
                calendarLayout.hideCalendarView()
                arrowGroup.visibility = View.GONE
                KVCacheManager.encode(KVCacheManager.KEY_CALENDAT_TYPE, CalendarDrawerView.TYPE_THREE_DAY_VIEW)
            }
            CalendarDrawerView.TYPE_DAY_VIEW -> {
                container.setDefaultDayMode()
                mScheduleWeekView.numberOfVisibleDays = 1
                mScheduleWeekView.setShowHeaderRowText(false)
                mScheduleWeekView.eventClickReset()
                mCalendarView.selectedCalendar?.also {
                    val selectedDay = java.util.Calendar.getInstance().apply {
                        set(it.year, it.month - 1, it.day)
                    }
                    mScheduleWeekView.goToDate(selectedDay)
                }
                // Day mode keeps the grid visible with gesture mode 1, like list mode.
                calendarLayout.setGestureMode(1)
                calendarLayout.showCalendarView()
                arrowGroup.visibility = View.VISIBLE
                KVCacheManager.encode(KVCacheManager.KEY_CALENDAT_TYPE, CalendarDrawerView.TYPE_DAY_VIEW)
            }
            // 0 is treated as list view and saved as TYPE_LIST_VIEW, so a stored 0 becomes an
            // explicit list mode.
            0, CalendarDrawerView.TYPE_LIST_VIEW -> {
                container.setDefaultTaskMode()
                calendarLayout.setGestureMode(1)
                calendarLayout.showCalendarView()
                arrowGroup.visibility = View.VISIBLE
                mScheduleWeekView.eventClickReset()
                KVCacheManager.encode(KVCacheManager.KEY_CALENDAT_TYPE, CalendarDrawerView.TYPE_LIST_VIEW)
            }
        }
    }

    /**
     * The grid calls this on every selection. Only user clicks move the time grid and the agenda.
     * Every call updates the header and the stored dates.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean, scrollToPosition: Boolean) {
        setupCurDayText(calendar)
        if (isClick) {
            java.util.Calendar.getInstance().apply {
                set(
                    calendar.year,
                    calendar.month - 1,
                    calendar.day
                )
            }.also {
                mScheduleWeekView.goToDate(it)
                // The agenda is scrolled only while the grid layout is expanded.
                if (calendarLayout.isExpand) {
                    scrollToPositionByCalendar(calendar)
                }
                if (container.isTask) {
                    // The slide needs an earlier selection, so the first click after start-up does
                    // not animate.
                    preCalendar?.let { it1 -> startCurDayAnim(calendar, it1) }
                }
            }
        }
        // Recorded after the click handling, so onMonthChange compares against this selection.
        currentCalendar = calendar.timeInMillis
        preCalendar = calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onWeekChange(weekCalendars: MutableList<Calendar>) {

    }

    /**
     * Keeps the selected day number in the new month, marks days that have events, and works out
     * the direction by comparing millis. For example, with a selection on the 15th of March,
     * paging to April gives the 15th of April. That is later than currentCalendar, so the type is
     * monthNextType.
     */
    override fun onMonthChange(year: Int, month: Int, scrollToPosition: Boolean) {
        // The cast throws if no date is selected.
        val calendar = mCalendarView.selectedCalendar as Calendar
        // java.util.Calendar is lenient, so day 31 in a 30-day month rolls over into the next
        // month before goToDate.
        java.util.Calendar.getInstance().apply {
            set(
                year,
                month - 1,
                calendar.day
            )
        }.also {
            mScheduleWeekView.goToDate(it)
            val newCalendar = Calendar()

            newCalendar.year = year
            newCalendar.month = month
            newCalendar.day = calendar.day
            var monthInitType = CalendarTaskEventHelper.monthInitType

            monthInitType = if (currentCalendar > newCalendar.timeInMillis) {
                CalendarTaskEventHelper.monthPrevType
            } else if (currentCalendar < newCalendar.timeInMillis) {
                CalendarTaskEventHelper.monthNextType
            } else {
                CalendarTaskEventHelper.monthInitType
            }
            currentCalendar = newCalendar.timeInMillis
            val taskList = CalendarTaskEventHelper.getSelectedCalendarEvents(
                newCalendar.timeInMillis,
                2,
                monthInitType
            )
            // Keyed by the calendar's string form, so several events on one day give a single
            // mark.
            val taskMap = hashMapOf<String, Calendar>()
            for (task in taskList) {
                taskMap.put(
                    task.task!!.task!!.calendar.toString(),
                    task.task!!.task!!.calendar
                )
            }
            mCalendarView.setSchemeDate(taskMap)
            currentCalendar = newCalendar.timeInMillis
            // When no scroll is asked for, only the marks and the time grid change. The agenda
            // stays as it is.
            if (!scrollToPosition) {
                return
            }
            // A same-month change (monthInitType) has no branch, so nothing is loaded or scrolled.
            when (monthInitType) {
                CalendarTaskEventHelper.monthPrevType -> {
                    Observable.just(mTaskAdapter.data)
                        .map {
                            // This compares the new month against the first loaded month. If it is
                            // earlier, that month is prepended; otherwise the list scrolls to it.
                            // On an empty list first() throws, and the error goes to
                            // MonthChangeErrorConsumer.
                            currentCalendar < it.first().getMonthCalendar()!!.newTimeInMillis
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(this)
                            )
                        )
                        .subscribe(
                            {
                                if (it) {
                                    Log.d(
                                        "CalendarFragment",
                                        "---onMonthChange----prev----data :"
                                    )
                                    loadPrev(newCalendar)
                                } else {
                                    scrollToPositionByCalendar(newCalendar)
                                }
                            },
                            MonthChangeErrorConsumer
                        )
                }

                CalendarTaskEventHelper.monthNextType -> {
                    Observable.just(mTaskAdapter.data)
                        .map {
                            // This mirrors the prev branch using the last loaded month. If the new
                            // month is later, it is appended through loadMore; otherwise the list
                            // scrolls. On an empty list last() throws, and the error goes to
                            // MonthChangeErrorConsumer.
                            currentCalendar > it.last().getMonthCalendar()!!.newTimeInMillis
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(this)
                            )
                        )
                        .subscribe(
                            {
                                if (it) {
                                    Log.d("CalendarFragment", "---onMonthChange----more----data :")
                                    loadMore(newCalendar)
                                } else {
                                    scrollToPositionByCalendar(newCalendar)
                                }
                            }, MonthChangeErrorConsumer
                        )
                }
            }

        }
    }

    /**
     * Flips the arrow icon to match whether the grid is now in month form.
     */
    override fun onViewChange(isMonthView: Boolean) {
        arrowImageView.setImageResource(
            if (isMonthView) R.drawable.icon_calendar_arrow_up else R.drawable.icon_calendar_arrow_down
        )
    }

    /**
     * A tap on a time-grid event only shows its name in a toast.
     */
    override fun onEventClick(event: WeekViewEvent?, eventRect: RectF?) {
        ToastUtils.showShort(event?.name)
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment. Its
     * pending posts are cleared in onDestroy.
     */
    internal var mHandler = Handler()
    /**
     * Opens the event editor with the tapped time range as extras. The time grid's tap highlight
     * is cleared 500 ms later, after the editor has started.
     */
    override fun onEmptyViewClicked(startTime: java.util.Calendar?, endTime: java.util.Calendar?) {
        Bundle().apply {
            putSerializable("calendar_start", startTime)
            putSerializable("calendar_end", endTime)
            ActivityUtils.startActivity(this, EditScheduleActivity::class.java)
            mHandler.postDelayed(
                {
                    mScheduleWeekView.eventClickReset()
                }, 500
            )
        }
    }

    override fun onDateClick(time: java.util.Calendar?) {
        // time!! throws if the time grid reports a date click with no time.
        ToastUtils.showShort(TimeUtils.date2String(time!!.time))
    }

    /**
     * The time grid asks for one month's events. A timestamp inside that month is passed to the
     * helper, and the results are turned into WeekViewEvent objects for that year and month.
     */
    override fun onMonthChangeCallback(
        newYear: Int,
        newMonth: Int
    ): MutableList<WeekViewEvent> {
        // newMonth goes into MONTH as given. The day of month is set to 2, and the time of day
        // stays at now.
        val tempCalendar = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.YEAR, newYear)
            set(java.util.Calendar.MONTH, newMonth)
            set(java.util.Calendar.DAY_OF_MONTH, 2)
        }
        return BeanConver.converListWeekViewEvent(
            CalendarTaskEventHelper.getSelectedCalendarEvents(
                tempCalendar.timeInMillis,
                2,
                CalendarTaskEventHelper.monthInitType
            ), newYear, newMonth
        )
    }

    override fun onFirstVisibleDayChanged(
        newFirstVisibleDay: java.util.Calendar?,
        oldFirstVisibleDay: java.util.Calendar?,
        direction: ScheduleWeekView.Direction
    ) {
        // Passes the old and new first days and the direction to FirstVisibleDayLambda, which is
        // invoked with FirstVisibleDayNoOp.
        FirstVisibleDayLambda(newFirstVisibleDay, oldFirstVisibleDay, this, direction)
            .invoke(FirstVisibleDayNoOp)
    }


    /**
     * Pull-down prepends the month before the first loaded one. No calendar is passed, so the list
     * does not scroll.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadPrev()
    }

    /**
     * Builds the day rows of the month before the first agenda row and merges that month's events.
     * On the main thread it adds separator lines and inserts the rows at index 0. If the list is
     * empty, first() throws and the error is only logged.
     */
    private fun loadPrev(calendar: Calendar? = null) {
        Observable.just(mTaskAdapter.data)
            .map {
                it.first().getMonthCalendar()?.getPreTasks(
                    mCalendarView.weekStart
                )!!.withMergeSequence(
                    CalendarTaskEventHelper.getSelectedCalendarEvents(
                        it.first().getMonthCalendar()!!.getLastMonthCalendar().newTimeInMillis,
                        2,
                        CalendarTaskEventHelper.monthNextType
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : DefaultObserver<MutableList<SectionTaskModel>>() {
                override fun onNext(t: MutableList<SectionTaskModel>) {
                    t.addLine()
                    // Prepending at 0 keeps the existing rows after the new month, so the list
                    // stays in date order.
                    mTaskAdapter.addData(0, t)
                    // Scrolls only when called from onMonthChange with a target date, and only
                    // while the grid is expanded.
                    calendar?.let {
                        if (calendarLayout.isExpand) {
                            scrollToPositionByCalendar(it)
                        }
                    }
                }

                override fun onComplete() {
                    // Closes the refresh indicator after a 100 ms delay.
                    mRefreshLayout.finishRefresh(100)
                }

                override fun onError(e: Throwable) {
                    LogUtils.e(e.message)
                }
            })
    }

    /**
     * Mirrors loadPrev at the end of the list. It builds the month after the last agenda row,
     * merges its events and appends the rows. It is called by the adapter's load-more and by
     * onMonthChange.
     */
    private fun loadMore(calendar: Calendar? = null) {
        LogUtils.d("calendarFragment 执行loadMore----------")
        Observable.just(mTaskAdapter.data)
            .map {
                LogUtils.d("calendarFragment 执行loadMore----3------")

                it.last().getMonthCalendar()?.getNextTasks(
                    mCalendarView.weekStart
                )!!.withMergeSequence(
                    CalendarTaskEventHelper.getSelectedCalendarEvents(
                        it.last().getMonthCalendar()!!.getNextMonthCalendar().newTimeInMillis,
                        2,
                        CalendarTaskEventHelper.monthNextType
                    )
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : DefaultObserver<MutableList<SectionTaskModel>>() {
                override fun onNext(t: MutableList<SectionTaskModel>) {
                    t.addLine()
                    // Appends only if the new month starts after the current last month, so the
                    // same month is never added twice when calls overlap. A missing month calendar
                    // compares as 0L.
                    if (mTaskAdapter.data.last().getMonthCalendar()?.newTimeInMillis ?: 0L <
                        t.first().getMonthCalendar()?.newTimeInMillis ?: 0L
                    ) {
                        mTaskAdapter.addData(t)
                        calendar?.let {
                            if (calendarLayout.isExpand) {
                                scrollToPositionByCalendar(it)
                            }
                        }
                    }
                }

                override fun onComplete() {
                    // Always ends the load-more state on success, even when the guard above
                    // skipped the append.
                    mTaskAdapter.loadMoreComplete()
                }

                override fun onError(e: Throwable) {
                    LogUtils.e(e.message)
                }
            })
    }

    /**
     * Scrolls the agenda to the row for a date, shifted by arrow * 4 rows, and clamps the result
     * into the list. For example, row 2 with arrow 1 gives 6, which becomes 4 on a 5-row list. A
     * negative result becomes 0.
     */
    private fun scrollToPositionByCalendar(calendar: Calendar, arrow: Int = 0) {
        // The 10 ms post lets pending adapter inserts or replacements be applied before the
        // position is looked up.
        mHandler.postDelayed(
            {
                mTaskAdapter.data.getDataAdapterPosition(
                    TaskPool.TaskType.TASK,
                    calendar
                )
                    .let {
                        var p = it + arrow * 4
                        if (p < 0) {
                            p = 0
                        } else if (p >= mTaskAdapter.data.size) {
                            p = mTaskAdapter.data.size - 1
                        }
                        mTaskRecyclerView.moveToPosition(p)
                    }
            }, 10L
        )
    }

    /**
     * Presenter callback. It reloads the current month like onResume does.
     */
    override fun updateData() {
        initCalendarEventData()
    }

    /**
     * Shows the date as year-month-day plus the weekday, with no zero padding: month 3 prints as
     * 3, not 03. The today button is hidden when the date is today.
     */
    fun setupCurDayText(calendar: Calendar) {
        mCurrentDay.text =
            "${calendar.year}-${calendar.month}-${calendar.day} ${calendar.getWeekFormat()}"
        java.util.Calendar.getInstance().also {
            // Compares field by field with now. MONTH + 1 turns java's 0-based month into this
            // Calendar's 1-based month.
            if (calendar.year == it.get(java.util.Calendar.YEAR) &&
                calendar.month == it.get(java.util.Calendar.MONTH) + 1 &&
                calendar.day == it.get(java.util.Calendar.DAY_OF_MONTH)
            ) {
                todayImageView.visibility = View.INVISIBLE
            } else {
                todayImageView.visibility = View.VISIBLE
            }
            showTodayView(calendar)
        }
    }

    /**
     * Sets the same today-button visibility as setupCurDayText, using the same field comparison.
     */
    @SuppressLint("RestrictedApi")
    private fun showTodayView(calendar: Calendar) {
        java.util.Calendar.getInstance().also {
            if (calendar.year == it.get(java.util.Calendar.YEAR) &&
                calendar.month == it.get(java.util.Calendar.MONTH) + 1 &&
                calendar.day == it.get(java.util.Calendar.DAY_OF_MONTH)
            ) {
                todayImageView.visibility = View.INVISIBLE
            } else {
                todayImageView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Slides the date text in from 100px to the right when the day number grows, and from the left
     * otherwise. Only day-of-month is compared, so going from the 28th to the 2nd of the next
     * month slides from the left.
     */
    fun startCurDayAnim(newCalendar: Calendar, oldCalendar: Calendar) {
        ObjectAnimator.ofFloat(
            mCurrentDay, "translationX", if (newCalendar.day > oldCalendar.day)
                100F else -100F,
            0F
        ).let {
            it.duration = 200
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }
    /**
     * The adapter data is replaced wholesale with the current month's day rows merged with its
     * events. This runs on resume, from updateData and on CALENDAR_FREFRESH_EVENT.
     */
    fun initCalendarEventData() {
        // just(1) only triggers the chain. The map runs on the io thread, and the list is applied
        // on the main thread.
        Observable.just(1).map {
            mCalendarView.curCalendar.getDefaultTasks(mCalendarView.weekStart)
                .withMergeSequence(
                    CalendarTaskEventHelper.getSelectedCalendarEvents(
                        mCalendarView.curCalendar!!.timeInMillis,
                        2,
                        CalendarTaskEventHelper.monthInitType
                    )
                )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object :DefaultObserver<MutableList<SectionTaskModel>>(){
                override fun onNext(t: MutableList<SectionTaskModel>) {
                    t.addLine()

                    val taskList = hashMapOf<String, Calendar>()
                    for (task in t){
                        // Rows without a task, such as headers, are skipped, so only days with
                        // events get marks.
                        if (task.task != null && task.task!!.task != null){
                            taskList.put(task.task!!.task!!.calendar.toString(), task.task!!.task!!.calendar)
                        }
                    }
                    Log.d("initCalendarEventData", "initCalendarEventData---${t.toString()}")
                    mCalendarView.setSchemeDate(taskList)

                    // Replaces all loaded months with just the current month, throwing away
                    // anything added by loadPrev or loadMore.
                    mTaskAdapter.setNewData(t)
                    java.util.Calendar.getInstance().also { instance ->
                        if (calendarLayout.isExpand){
                            val calendar = Calendar()
                            calendar.year = instance.get(java.util.Calendar.YEAR)
                            calendar.month = instance.get(java.util.Calendar.MONTH) + 1
                            calendar.day = instance.get(java.util.Calendar.DAY_OF_MONTH)
                            scrollToPositionByCalendar(calendar, 1)
                        }
                    }
                    initDataComplete = true
                }

                override fun onError(e: Throwable) {
                    LogUtils.e(e.message)
                }

                override fun onComplete() {}

            })
    }

    /**
     * Runs DeleteItemFunction on an io thread and removes every matching row from the agenda. The
     * two chains are independent, so the rows are removed without waiting for the delete to
     * finish.
     */
    override fun deleteItem(authId: String?, calendarId: String, eventId: String) {
        Observable.just(1).map(DeleteItemFunction(this, authId, calendarId, eventId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe()
        Observable.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Collects every non-header row whose authId, calendarId and eventId all match, so
                // each copy of the event in the list is found.
                mutableListOf<Int>().apply {
                    for ((index, value) in mTaskAdapter.data.withIndex()) {
                        if (value.isHeader) continue
                        if (value.task?.task?.authId == authId &&
                            value.task?.task?.calendarId == calendarId &&
                            value.task?.task?.eventId == eventId
                        ) {
                            add(index)
                        }
                    }
                }
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                // remove from the end so earlier removals don't shift the remaining indices
                it.reversed().forEach { index ->
                    mTaskAdapter.remove(index)
                }
                // Refreshes the whole list after the removals.
                mTaskAdapter.notifyDataSetChanged()
            }
    }

    internal val taskList = arrayListOf<SectionTaskModel>()

    /**
     * CALENDAR_NEW_EVENT rotates the fab back to 0 degrees after 500 ms. CALENDAR_FREFRESH_EVENT reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // The EventBus handler runs on the main thread, so it can touch views directly.
        when (event.key) {
            EventHelper.CALENDAR_NEW_EVENT -> {
                mHandler.postDelayed( {
                    fab.animate().rotation(0f).setDuration(250)
                        .setInterpolator(LinearInterpolator()).start()
                }, 500)
            }
            // Reloads the current month. This is the same work as onResume.
            EventHelper.CALENDAR_FREFRESH_EVENT -> {
                initCalendarEventData()
            }
        }
    }

    override fun onDestroy() {
        // Removes the pending delayed scrolls and resets so they cannot run after the views are
        // gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this)
    }


}
