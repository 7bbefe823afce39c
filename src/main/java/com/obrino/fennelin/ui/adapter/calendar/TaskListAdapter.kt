/*
 * Renders a sectioned timeline of tasks. Section headers show a month through convertHead. Type 1
 * rows show a week label with both timeline lines hidden. Type 2 rows show one task with a
 * coloured marker, an optional date, the name, the time, the location and the source. init maps
 * each type number to its layout, and convert branches on the holder's view type.
 */
package com.obrino.fennelin.ui.adapter.calendar

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.widget.TimelineView
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.calendar.VectorDrawableUtils

class TaskListAdapter : BaseSectionMultiItemQuickAdapter<SectionTaskModel, BaseViewHolder>(
    R.layout.item_month_title,
    ArrayList<SectionTaskModel>()
) {
    init {
        addItemType(2, R.layout.item_festival)
        addItemType(1, R.layout.item_week)
        addItemType(0, R.layout.item_month_title)
    }

    /**
     * helper is nullable here, so the header text is set only when a holder exists.
     */
    override fun convertHead(helper: BaseViewHolder?, item: SectionTaskModel) {
        helper?.setText(R.id.taskMonth, item.header)
    }

    override fun convert(helper: BaseViewHolder, model: SectionTaskModel) {
        // t carries the row's payload: the week text for type 1 rows and the task for type 2 rows.
        val t = model.t
        when (helper.itemViewType) {
            1 -> {
                val timelineView = helper.getView<TimelineView>(R.id.timeline)
                timelineView.showStartLine(false)
                timelineView.showEndLine(false)
                val taskWeek = helper.getView<SuperTextView>(R.id.taskWeek)
                taskWeek.setText(t.week)
            }
            2 -> {
                val task = t.task
                // A row whose task is null is left unbound.
                if (task != null) {
                    val timelineView = helper.getView<TimelineView>(R.id.timeline)
                    // The task's own flags decide whether the line above and the line below the
                    // marker are drawn.
                    timelineView.showStartLine(task.isShowStartLine)
                    timelineView.showEndLine(task.isShowEndLine)
                    // A task colour of 0 falls back to Color.BLUE for the marker.
                    timelineView.setMarker(
                        VectorDrawableUtils.getDrawable(
                            R.drawable.marker_solid,
                            if (task.color == 0) Color.BLUE else task.color
                        )
                    )
                    val taskDay = helper.getView<TextView>(R.id.taskDay)
                    if (task.isShowDate) {
                        taskDay.visibility = View.VISIBLE
                        // The day and the week share one text view on two lines, sized 20 and 12
                        // in dp.
                        taskDay.setText(
                            SpanUtils()
                                .append(task.day)
                                .setFontSize(20, true)
                                .setForegroundColor(-0xdddde)
                                .append("\n")
                                .append(task.week)
                                .setFontSize(12, true)
                                .setForegroundColor(-0xdddde)
                                .create()
                        )
                    } else {
                        // INVISIBLE keeps the date column's width, so task text lines up whether
                        // or not a date is shown.
                        taskDay.visibility = View.INVISIBLE
                    }
                    helper.setText(R.id.taskName, task.taskName)
                    helper.setText(R.id.taskTime, task.time)
                    // An empty or null location hides its view. Otherwise the view is shown and
                    // its text is set.
                    if (TextUtils.isEmpty(task.location)) {
                        helper.setVisible(R.id.taskLocation, false)
                    } else {
                        helper.setVisible(R.id.taskLocation, true)
                        helper.setText(R.id.taskLocation, task.location)
                    }
                    // A source that contains the calendar domain in this check is shown under the
                    // app's calendar name. Any other source is shown as it is.
                    if (task.source.contains(".calendar-app.example")) {
                        helper.setText(R.id.taskSource, "FenneLin Calendar")
                    } else {
                        helper.setText(R.id.taskSource, task.source)
                    }
                }
            }
        }
    }
}
