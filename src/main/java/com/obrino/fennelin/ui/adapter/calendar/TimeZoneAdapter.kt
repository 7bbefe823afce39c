/*
 * Lists time zones read from a bundled JSON asset, each row showing a name, the current time in
 * that zone and a location. Every entry is a list of strings whose indices 1, 2 and 3 are read as
 * name, time zone ID and location. In search mode the loaded table is held in mAllData and rows
 * appear only after setSearchKey runs CustomFilter, with matched terms colored. Otherwise the
 * table goes straight to setList. setCurrentTime replaces the clock used for every row.
 */
package com.obrino.fennelin.ui.adapter.calendar

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.currentTimeMills

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.regex.Pattern

class TimeZoneAdapter(private val mSearchModel: Boolean) :
    BaseRecyclerAdapter<TimeZoneAdapter.VH, MutableList<String>>(), Filterable {
    /**
     * Serves both as the filter constraint and as the terms colored by showHeightLight.
     */
    private var mSearchKey = ""
    /**
     * Filled only in search mode and only after loading finishes; until then filtering finds no
     * rows.
     */
    private var mAllData: MutableList<MutableList<String>>? = null
    /**
     * One formatter for all rows; its time zone is reassigned per row just before formatting.
     */
    private lateinit var mFormatter: SimpleDateFormat
    /**
     * Zero means the live clock currentTimeMills is shown; any positive value is shown instead.
     */
    private var mCurrentTimeMillis: Long = 0
    private var mFilter: CustomFilter = CustomFilter()

    init {
        loadData()
        // The trailing space separates the formatted time from the zone ID appended after it.
        mFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm ")
        mFormatter.timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun getFilter(): Filter {
        return mFilter;
    }

    // Reads the time zone table from assets; in search mode it is kept aside for filtering
    private fun loadData() {
        // The asset is read and parsed on the io scheduler, and the result is delivered on the
        // main thread.
        Observable.just("time_zone.json")
            .map {
                val reader = BufferedReader(InputStreamReader(App.instance.assets.open(it)))
                var line = ""
                reader.use {
                    do {
                        var nextLine = reader.readLine()
                        if (nextLine == null) {
                            break
                        } else {
                            // Lines are joined without separators, which leaves JSON meaning
                            // intact because line breaks there are only whitespace.
                            line += nextLine
                        }
                    } while (true)
                }
                LogUtils.e("load data :", line)
                // The TypeToken keeps the nested generic type so Gson builds lists of strings.
                val type = object : TypeToken<MutableList<MutableList<String>>>() {}.type
                return@map Gson().fromJson<MutableList<MutableList<String>>>(line, type)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (mSearchModel) {
                    mAllData = it
                } else {
                    setList(it)
                }
            }, { e ->
                LogUtils.e("load data error:", e)
            })
    }


    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent!!, R.layout.item_layout_time_zone);
    }

    override fun setList(listData: MutableList<MutableList<String>>?) {
        super.setList(listData)
    }


    inner class VH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<MutableList<String>>(parent, layoutId) {
        override fun showViewContent(values: MutableList<String>?, position: Int) {
            values?.let {
                itemView.findViewById<TextView>(R.id.tv_zone_name)!!.text =
                        if (mSearchModel) showHeightLight(values[1]) else values[1]
                // TimeZone.getTimeZone falls back to GMT for an ID it does not recognize.
                mFormatter.timeZone = TimeZone.getTimeZone(values[2])
                itemView.findViewById<TextView>(R.id.tv_zone_time)!!.text =
                    mFormatter.format(if (mCurrentTimeMillis > 0) mCurrentTimeMillis else currentTimeMills) + values[2]
                itemView.findViewById<TextView>(R.id.tv_zone_location)!!.text =
                    if (mSearchModel) showHeightLight(values[3]) else values[3]
            }


        }

        // Colors every occurrence of the space-separated search terms
        private fun showHeightLight(value: String, startPos: Int = -1): SpannableString {
            val spanned = SpannableString(value);
            val source = value.toLowerCase()

            // The key is lowercased, carets are dropped, it is split on spaces and each term is
            // quoted, then joined with |. For example, "new york" becomes two literal
            // alternatives, each matched in the lowercased value.
            val matcher = Pattern.compile(
                mSearchKey.toLowerCase().replace("^", "")
                    .split(" ").joinToString("|") { Pattern.quote(it) }
            )
                .matcher(source)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // Matches starting before startPos are skipped; the default -1 skips none.
                if (start < startPos) {
                    continue
                }
                spanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_007aff)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spanned;
        }
    }


    inner class CustomFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val sourceList = mutableListOf<MutableList<String>>()

            // An empty query yields an empty list, so clearing the search leaves no rows rather
            // than the full table.
            if (constraint == null || constraint == "") {
                return FilterResults().apply { values = sourceList }
            }
            mAllData?.forEach {
                val key = constraint.toString()
                // The whole constraint is matched, case-insensitively, as one substring of the
                // name or location; unlike highlighting, it is not split into terms.
                if (it[1].contains(key, true) || it[3].contains(key, true)) {
                    sourceList.add(it)
                }
            }
            LogUtils.e("CustomFilter--------:" + sourceList.size)
            var ret = FilterResults()
            ret.values = sourceList;
            return ret;
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The current list is cleared first, then replaced with the filter results.
            getList()?.clear()
            setList(results?.values as MutableList<MutableList<String>>?)
            notifyDataSetChanged()
        }
    }

    fun setSearchKey(keys: String?) {
        mSearchKey = if (keys == null) "" else keys
        // Filter runs performFiltering off the calling thread and publishResults later on the main
        // thread.
        mFilter.filter(mSearchKey)
    }

    fun setCurrentTime(currentTimeMillis: Long) {
        mCurrentTimeMillis = currentTimeMillis
        // Every row is bound again so each shows the new time.
        notifyDataSetChanged()
    }
}
