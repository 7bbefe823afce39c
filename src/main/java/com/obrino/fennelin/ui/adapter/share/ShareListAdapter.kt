/*
 * Shows share targets in a RecyclerView. Position 0 is a header with share buttons and a search
 * box, and every later position is a recent chat row. Typing in the header's search box runs
 * CustomFilter, whose publishResults fills filterList, sets filterResult and rebinds the whole
 * list. filterResult then decides what getItem and getRealItemCount read: originList directly when
 * there is no search text, or filterList shifted by one for the header. Header taps go to the
 * OnShareClickListener given through setOnShareClickListener, which must be set before the header
 * holder is created.
 */
package com.obrino.fennelin.ui.adapter.share

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group

import com.jakewharton.rxbinding3.widget.textChanges
import com.netease.nim.uikit.business.recent.GroupTagCache
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.model.share.ShareListModel
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

import java.util.ArrayList

/**
 * originList is kept by reference and edited in place by the list methods below, so the caller's
 * list changes with them.
 */
class ShareListAdapter(private val originList: MutableList<ShareListModel>) :
    BaseRecyclerAdapter<DataRecyclerViewHolder<ShareListModel>, ShareListModel>(originList),
    Filterable {
    /**
     * Read only when the header holder is created in onRealCreateViewHolder, so a listener set
     * later does not reach a header that already exists.
     */
    private var onShareClickListener: OnShareClickListener? = null
    /**
     * Ids come from position alone: the header gets 1 and the first row 2, so an id does not
     * follow a contact when rows move.
     */
    override fun getItemId(position: Int) = (position + 1).toLong()
    override fun getRealItemViewType(position: Int) =
        if (position == 0) TYPE_HEADER else TYPE_CONTENT

    override fun onRealCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): DataRecyclerViewHolder<ShareListModel> = if (viewType == TYPE_HEADER) {
        // The header holder takes the share listener as it is at this moment.
        ShareLisHeaderVH(parent!!, R.layout.item_share_list_header, onShareClickListener)
    } else {
        RecentSessionVH(
            parent!!,
            R.layout.item_share_recent_list
        )
    }


    override fun onRealBindViewHolder(
        viewHolder: DataRecyclerViewHolder<ShareListModel>?,
        position: Int
    ) {
        // The click handlers capture the position at bind time and report that position until the
        // row is bound again.
        viewHolder?.itemView?.setOnClickListener {
            mOnItemClickListener?.onItemClick(it, position)
        }
        // A long click is consumed only when an item listener is set; otherwise false lets the
        // event go on.
        viewHolder?.itemView?.setOnLongClickListener {
            mOnItemClickListener?.let {
                it.onItemLongClick(viewHolder.itemView, position)
                return@setOnLongClickListener true
            }
            false
        }
        // The header takes no model; rows get theirs through getItem, which maps the position by
        // the current filter state.
        if (position == 0) {
            viewHolder?.showViewContent(null)
        } else {
            viewHolder?.showViewContent(getItem(position))
        }
    }

    /**
     * Holds the latest search matches; written only in publishResults and read by getItem and
     * getRealItemCount while a search is active.
     */
    private val filterList = ArrayList<ShareListModel>()
    /**
     * Adapter-wide flag, so the search box's text and editor listeners are attached once, not on
     * every header rebind.
     */
    private var setTextChangeListener = false
    private var filter: CustomFilter = CustomFilter()
    /**
     * Starts as TYPE_EMPTY, so before any search the list reads straight from originList.
     */
    private var filterResult = TYPE_EMPTY

    /**
     * TYPE_HEADER and TYPE_CONTENT are view types; TYPE_NO_RESULT, TYPE_RESULT and TYPE_EMPTY are
     * the states filterResult can hold.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CONTENT = 1
        const val TYPE_NO_RESULT = 1001
        const val TYPE_RESULT = 1002
        const val TYPE_EMPTY = 1003
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * With search matches, position 1 maps to filterList[0] because the header takes position 0.
     * With no search text the position indexes originList unchanged, so originList[0] sits under
     * the header and is not bound as a row. With no matches there is no row, so null.
     */
    override fun getItem(position: Int): ShareListModel? = when (filterResult) {
        TYPE_RESULT -> {
            filterList[position - 1]
        }
        TYPE_EMPTY -> {
            originList[position]
        }
        else -> {
            null
        }
    }


    /**
     * With no search text the count is originList.size, so an empty originList shows not even the
     * header. In both search states one is added for the header: three matches give 4, and no
     * matches give 1, which leaves only the header with its no-result text.
     */
    override fun getRealItemCount(): Int {
        return when (filterResult) {
            TYPE_EMPTY -> {
                originList.size
            }
            else -> {
                filterList.size + 1
            }
        }

    }

    /**
     * Binds one recent chat: the tag text and the select circle, then the name and avatar only
     * when the avatar's stored contact id differs from this one.
     */
    class RecentSessionVH(parent: ViewGroup, layoutId: Int) :
        DataRecyclerViewHolder<ShareListModel>(parent, layoutId) {
        override fun showViewContent(t: ShareListModel?) {
            t?.run {
                GroupTagCache.handleTagTextView(
                    contacts?.contactId ?: "",
                    itemView.findViewById(R.id.tv_official_account)
                )
                if (this.isShowSelectButton) {
                    itemView.findViewById<ImageView>(R.id.iv_circle).visibility = View.VISIBLE

                } else {
                    itemView.findViewById<ImageView>(R.id.iv_circle).visibility = View.GONE
                }
                // The selected state is set even while the circle is hidden, so it is right when
                // the circle shows again.
                itemView.findViewById<ImageView>(R.id.iv_circle).isSelected = this.isSelected
                val recentContact = contacts
                // Skip rebinding when the avatar already belongs to this contact
                if (itemView.findViewById<HeadImageView>(R.id.iv_avatar)
                        .getTag(R.id.image_id) != recentContact?.contactId
                    || itemView.findViewById<HeadImageView>(R.id.iv_avatar)
                        .getTag(R.id.image_id) == null
                ) {
                    //设置头像和标签

                    if (recentContact != null && recentContact.sessionType === SessionTypeEnum.P2P) {
                        // The contact id is stored on the avatar first, so the check above skips
                        // this work on the next bind of the same contact.
                        itemView.findViewById<HeadImageView>(R.id.iv_avatar)
                            .setTag(R.id.image_id, recentContact.contactId)

                        UserInfoHelper.displayNameAndAvatar(
                            itemView.findViewById<HeadImageView>(R.id.iv_avatar),
                            itemView.findViewById<TextView>(R.id.tv_name),
                            recentContact.contactId
                        )

                    } else {//群聊
                        // Non-P2P sessions show the default group image first; the title and group
                        // header are then loaded by contact id.
                        itemView.findViewById<HeadImageView>(R.id.iv_avatar)
                            .setTag(R.id.image_id, recentContact?.contactId)
                        itemView.findViewById<HeadImageView>(R.id.iv_avatar)
                            .setImageResource(R.drawable.icon_group_avatar_default)
                        UserInfoHelper.setUserTitleName(
                            context,
                            null,
                            itemView.findViewById<TextView>(R.id.tv_name),
                            recentContact?.contactId,
                            recentContact?.sessionType
                        )
                        GroupHeaderHelper.load(
                            itemView.context, recentContact!!.contactId,
                            itemView.findViewById<HeadImageView>(R.id.iv_avatar),
                            R.drawable.chat_icon_group_avatar_default,
                            R.drawable.chat_icon_default_avatar_changed
                        )
                    }

                }

            }

        }
    }

    /**
     * An inner class, so it can read and set the adapter's filter, filterResult and
     * setTextChangeListener.
     */
    inner class ShareLisHeaderVH(
        parent: ViewGroup,
        layoutId: Int,
        private val onShareClickListener: OnShareClickListener?
    ) :
        DataRecyclerViewHolder<ShareListModel>(parent, layoutId), View.OnClickListener {
        override fun showViewContent(t: ShareListModel?) {
            // Click listeners are set on every bind; all taps go to onClick below.
            itemView.findViewById<View>(R.id.view_bg2).setOnClickListener(this)
            itemView.findViewById<AppCompatImageView>(R.id.iv_send_to_chat).setOnClickListener(this)
            itemView.findViewById<AppCompatTextView>(R.id.tv_send_to_friends)
                .setOnClickListener(this)
            itemView.findViewById<View>(R.id.view_bg3).setOnClickListener(this)
            itemView.findViewById<AppCompatImageView>(R.id.iv_send_to_circle)
                .setOnClickListener(this)
            itemView.findViewById<AppCompatTextView>(R.id.tv_send_to_circle).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)
            itemView.findViewById<AppCompatEditText>(R.id.et_search).setOnClickListener(this)
            // The subscription is tied to the hosting activity's lifecycle, so the header must be
            // inflated with a ShareListActivity context or the cast fails. textChanges emits the
            // current text when subscribed, so the filter runs once right away.
            if (!setTextChangeListener) {
                itemView.findViewById<AppCompatEditText>(R.id.et_search).textChanges()
                    .`as`(bindToLifecycle(itemView.context as ShareListActivity)).subscribe {
                        // The clear icon shows only while there is text; visibility is checked
                        // first so it is not set again needlessly.
                        if (it.isEmpty()) {
                            if (itemView.findViewById<ImageView>(R.id.iv_clear).visibility != View.GONE) {
                                itemView.findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                            }
                        } else {
                            if (itemView.findViewById<ImageView>(R.id.iv_clear).visibility != View.VISIBLE) {
                                itemView.findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                            }
                        }
                        // Each change runs the filter again; empty text brings filterResult back
                        // to TYPE_EMPTY.
                        filter.filter(it)
                    }
                itemView.findViewById<AppCompatEditText>(R.id.et_search)
                    .setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            itemView.findViewById<AppCompatEditText>(R.id.et_search).clearFocus()
                        }
                        // Returning false leaves the search action to default handling after focus
                        // is dropped.
                        false
                    }
                setTextChangeListener = true
            }
            // The share options group shows only when there is no search text, and the no-result
            // text only when a search matched nothing.
            when (filterResult) {
                TYPE_EMPTY -> {
                    itemView.findViewById<Group>(R.id.view_group).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_no_result).visibility = View.GONE
                }
                TYPE_RESULT -> {
                    itemView.findViewById<Group>(R.id.view_group).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_no_result).visibility = View.GONE
                }
                TYPE_NO_RESULT -> {
                    itemView.findViewById<Group>(R.id.view_group).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_no_result).visibility = View.VISIBLE
                }
            }

        }

        /**
         * Codes passed on: 0 for the chat share targets, 1 for the circle ones, and 2 with the
         * search box's screen x and y when the box is tapped.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.iv_send_to_chat, R.id.tv_send_to_friends, R.id.view_bg2 -> {
                    onShareClickListener?.onShareClick(0)
                }
                R.id.iv_send_to_circle, R.id.tv_send_to_circle, R.id.view_bg3 -> {
                    onShareClickListener?.onShareClick(1)
                }
                R.id.iv_clear -> {
                    // Clearing the text fires textChanges, which resets the filter.
                    itemView.findViewById<AppCompatEditText>(R.id.et_search).setText("")
                }
                R.id.et_search -> {
                    val location = IntArray(2)
                    itemView.findViewById<AppCompatEditText>(R.id.et_search).getLocationOnScreen(location)
                    onShareClickListener?.onShareClick(2, location)
                }
            }
        }
    }

    /**
     * Returns the live originList, not a copy, so a caller's edits change what the adapter shows.
     */
    override fun getList(): MutableList<ShareListModel> = originList

    /**
     * Prepends the new items. These list methods change only originList; while a search is active,
     * rows come from filterList, so the changes show only after the next filter run.
     */
    override fun addList(listData: MutableList<ShareListModel>) {
        originList.addAll(0, listData)
        notifyDataSetChanged()
    }

    /**
     * A null list leaves the current contents as they are.
     */
    override fun setList(listData: MutableList<ShareListModel>?) {
        listData?.let {
            originList.clear()
            originList.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun clearList() {
        originList.clear()
        notifyDataSetChanged()
    }

    override fun addItem(item: ShareListModel) {
        originList.add(item)
        notifyDataSetChanged()
    }

    override fun deleteItem(item: ShareListModel) {
        originList.remove(item)
        notifyDataSetChanged()
    }

    /**
     * position indexes originList directly, which matches adapter positions only when there is no
     * search text.
     */
    override fun deleteItem(position: Int) {
        originList.removeAt(position)
        notifyDataSetChanged()
    }

    fun setOnShareClickListener(onShareClickListener: OnShareClickListener) {
        this.onShareClickListener = onShareClickListener
    }

    /**
     * performFiltering runs on Filter's worker thread and only collects the matches. publishResults
     * runs on the main thread, writes filterList and filterResult, and asks the list to rebind.
     */
    inner class CustomFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val matches = ArrayList<ShareListModel>()
            // An empty or null constraint yields no matches; publishResults then maps it to
            // TYPE_EMPTY.
            if (!constraint.isNullOrEmpty()) {
                originList.forEach {
                    it.contacts?.run {
                        // Team sessions match on the team title; other sessions match on the
                        // cached user name, or on an empty string when no user info is cached.
                        val itemName =
                            if (SessionTypeEnum.Team == (sessionType)) UserInfoHelper.getUserTitleName(
                                contactId,
                                SessionTypeEnum.Team
                            ) else NimUserInfoCache.getInstance().getUserInfo(contactId)?.name ?: ""

                        // A case-insensitive substring match: typing "an" matches both "Dan" and
                        // "ANNA".
                        if (itemName?.contains(constraint.toString(), true) == true) {
                            matches.add(it)
                        }
                    }

                }
            }
            val filterResults = FilterResults()
            // publishResults copies the returned values into filterList on the main thread.
            filterResults.values = matches
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filterList.clear()
            @Suppress("UNCHECKED_CAST")
            (results?.values as? List<ShareListModel>)?.let { filterList.addAll(it) }
            // Example: search text "zz" with no matches gives TYPE_NO_RESULT and a count of 1, so
            // only the header with its no-result text remains.
            filterResult = if (constraint.isNullOrEmpty()) TYPE_EMPTY
            else if (filterList.isEmpty()) TYPE_NO_RESULT else TYPE_RESULT
            // A full refresh is needed because the header's visibility and every row's mapping
            // change with filterResult.
            this@ShareListAdapter.notifyDataSetChanged()
        }

    }
}
