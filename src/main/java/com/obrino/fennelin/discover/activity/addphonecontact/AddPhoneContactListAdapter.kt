/*
 * Keeps the full contact list and a keyword-filtered copy of it, and shows the filtered copy in a
 * sticky-index list. Callers send intents through postIntent, which routes each one to a handler.
 * Every handler builds a new list and passes it to submitList, which refilters it, emits an
 * OnItemListSubmitEvent and resets the base adapter. One PublishSubject carries these list and
 * mode events out to observers, and it is also handed to each content view holder. Each row's card
 * background depends on whether its neighbouring contacts have the same item type.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.obrino.indexview.adapter.IndexStickyViewAdapter
import com.obrino.indexview.entity.IndexStickyEntity
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemIntent.FetchDataListSuccessIntent
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemIntent.FilterChangedIntent
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemIntent.InviteItemCheckedIntent
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemIntent.SwitchModeIntent
import com.obrino.fennelin.discover.getPhoneContactItemType
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The adapter starts with an empty list, and contacts only arrive through
 * FetchDataListSuccessIntent.
 */
class AddPhoneContactListAdapter : IndexStickyViewAdapter<PhoneContactModel>(emptyList()) {
    companion object {
        const val TITLE_FRIENDS_EXIST = "Friends Already on FenneLin"
        const val TITLE_FRIENDS_INVITE = "Invite Them to FenneLin"

        @DrawableRes
        const val DRAWABLE_SINGLE = R.drawable.bg_item_contact_single
        @DrawableRes
        const val DRAWABLE_TOP = R.drawable.bg_item_contact_top
        @DrawableRes
        const val DRAWABLE_MIDDLE = R.drawable.bg_item_contact_middle
        @DrawableRes
        const val DRAWABLE_BOTTOM = R.drawable.bg_item_contact_bottom
    }

    /**
     * This mode is copied into every model on fetch and on mode switch, and while it is true
     * getSelectList returns nothing.
     */
    private var isReadMode = true

    /**
     * The same subject goes to observers through observeItemEvent and to each content holder in
     * binds, so holder events and adapter events share one stream.
     */
    private val mListItemEventSubject: PublishSubject<AddPhoneContactItemEvent> =
        PublishSubject.create()

    /**
     * Holds the full, unfiltered list. submitList replaces it as a whole rather than editing it in
     * place.
     */
    private var mItems: ArrayList<PhoneContactModel> = arrayListOf()

    /**
     * Holds the subset of mItems that matches mSearchKeyword, and this subset is what the base
     * adapter displays.
     */
    private var mSearchResultItems: List<PhoneContactModel> = emptyList()

    /**
     * An empty keyword matches every item, because contains("") is true.
     */
    private var mSearchKeyword = ""

    /**
     * Selection is read from mItems, so selected contacts that the current filter hides still
     * count.
     */
    fun getSelectList(): List<PhoneContactModel> {
        return if (isReadMode) {
            emptyList()
        } else mItems.filter { it.isSelected == true }
    }

    fun observeItemEvent(): Observable<AddPhoneContactItemEvent> {
        // hide() exposes the subject only as an Observable, so callers cannot push events into it.
        return mListItemEventSubject.hide()
    }

    fun postIntent(intent: AddPhoneContactItemIntent) {
        when (intent) {
            is InviteItemCheckedIntent -> onInviteItemChecked(intent)
            is SwitchModeIntent -> onSwitchMode(intent.isReadMode)
            is FilterChangedIntent -> onSearchChanged(intent)
            is FetchDataListSuccessIntent -> onFetchDataListSuccess(intent)
        }
    }

    override fun getAllItemDatas(): List<PhoneContactModel> = mItems

    private fun onSwitchMode(isReadMode: Boolean) {
        // When the mode is unchanged this does nothing, so current selections are kept and no
        // event is emitted.
        if (this.isReadMode == isReadMode) return
        this.isReadMode = isReadMode
        // Each item is copied with isSelected set to false, so any switch clears every selection.
        val list = ArrayList<PhoneContactModel>(mItems.size).apply {
            mItems.forEach {
                add(
                    it.copy(
                        isSelected = false,
                        isReadMode = isReadMode
                    )
                )
            }
        }
        submitList(list)
        // This event fires after submitList, so observers receive OnItemListSubmitEvent before
        // SwitchModeSuccessEvent.
        mListItemEventSubject.onNext(AddPhoneContactItemEvent.SwitchModeSuccessEvent(isReadMode))
    }


    private fun onInviteItemChecked(intent: InviteItemCheckedIntent) {
        // Matches on phoneNumber, so every item with that number takes the new checked state, and
        // all other items are kept as the same instances.
        val list = ArrayList(mItems).map {
            if (intent.phoneNumber == it.phoneNumber) {
                it.copy(isSelected = intent.willBeChecked)
            } else it
        }
        submitList(ArrayList(list))
    }

    private fun onSearchChanged(intent: FilterChangedIntent) {
        if (mSearchKeyword == intent.filter) return
        mSearchKeyword = intent.filter.toLowerCase()
        // Refilters the unchanged full list with the new keyword.
        submitList(mItems)
    }

    private fun onFetchDataListSuccess(intent: FetchDataListSuccessIntent) {
        // An empty fetch clears the whole list, including items from earlier fetches.
        if (intent.items.isEmpty()) submitList(arrayListOf())
        else {
            // Incoming items get their selection reset and take the current mode.
            val newList: ArrayList<PhoneContactModel> =
                ArrayList<PhoneContactModel>(intent.items.size).apply {
                    intent.items.forEach {
                        add(
                            it.copy(
                                isSelected = false,
                                isReadMode = isReadMode
                            )
                        )
                    }
                }
            // Merges rather than replaces: existing items keep their state and new numbers are
            // appended. For example, existing A(1) and B(2) plus a fetch of B'(2) and C(3) gives
            // A, B, C, with the old B kept.
            val items = ArrayList(mItems).apply {
                newList.forEach { newItem ->
                    if (mItems.none { it.phoneNumber == newItem.phoneNumber }) add(newItem)
                }
            }
            submitList(ArrayList(items))
        }
    }


    /**
     * The single place where both lists change: it stores the full list, filters it, notifies
     * observers, and then resets the displayed rows.
     */
    private fun submitList(items: ArrayList<PhoneContactModel>) {
        mItems = items
        val resultList = ArrayList<PhoneContactModel>().apply {
            items.forEach {
                // Matching is case-insensitive on name, number or the linked user's nickname, and
                // a missing user or nickname simply fails that last test.
                if (it.contactName.toLowerCase().contains(mSearchKeyword)
                    || it.phoneNumber.toLowerCase().contains(mSearchKeyword)
                    || it.user?.nickname?.toLowerCase()?.contains(mSearchKeyword) == true
                ) {
                    add(it)
                }
            }
        }
        mSearchResultItems = resultList
        // The event carries both the filtered list and the full list.
        mListItemEventSubject.onNext(
            AddPhoneContactItemEvent.OnItemListSubmitEvent(
                mSearchResultItems,
                mItems
            )
        )
        // Only filtered items reach the base adapter, so positions in the bind methods refer to
        // the filtered rows plus index rows.
        reset(mSearchResultItems)
    }

    /**
     * Index rows use the empty-layout holder, and onBindIndexViewHolder binds nothing into it.
     */
    override fun onCreateIndexViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_phone_contact_empty, parent, false)
        return AddPhoneContactEmptyViewHolder(view)
    }

    override fun onBindIndexViewHolder(
        holder: RecyclerView.ViewHolder?,
        position: Int,
        indexName: String
    ) {

    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_phone_contact, parent, false)
        return AddPhoneContactViewHolder(view)
    }

    /**
     * The as? cast means any holder that is not an AddPhoneContactViewHolder is left unbound.
     */
    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        itemData: PhoneContactModel
    ) {
        (holder as? AddPhoneContactViewHolder)?.binds(
            itemData.getPhoneContactItemType(),
            getViewHolderBackgroundDrawable(position),
            mListItemEventSubject
        )
    }

    // Chooses the card background from whether the neighbouring contacts
    // (skipping a single index row) have the same item type as this one.
    @DrawableRes
    private fun getViewHolderBackgroundDrawable(position: Int): Int {
        // With only one or two rows in total, every row gets the single-card background.
        if (getItemCount() == 1 || getItemCount() == 2) return DRAWABLE_SINGLE
        val currentIndexEntity = getItem(position) as IndexStickyEntity<PhoneContactModel>
        val currentItem = currentIndexEntity.originalData
        var preItem: PhoneContactModel? = null
        if (position > 0) {
            // A neighbour with null originalData is treated as an index row, so the code looks one
            // row further to find the real contact.
            preItem = getItem(position - 1)?.originalData
            if (preItem == null) {
                preItem = if (position > 1) getItem(position - 2)?.originalData else null
            }
        }
        var nextItem: PhoneContactModel? = null
        if (position < getItemCount() - 1) {
            nextItem = (getItem(position + 1) as IndexStickyEntity<PhoneContactModel>).originalData
            if (nextItem == null) {
                nextItem =
                    if (position < getItemCount() - 2) getItem(position + 2)?.originalData else null
            }
        }
        return when (position) {
            // The first two positions compare only with the next contact, since position 1 may sit
            // directly below an index row at 0.
            0, 1 -> {
                if (nextItem!!.getPhoneContactItemType()
                        .compareTypeEquals(currentItem.getPhoneContactItemType())
                ) DRAWABLE_TOP
                else DRAWABLE_SINGLE
            }
            // The last row compares only with the previous contact.
            getItemCount() - 1 -> {
                if (preItem!!.getPhoneContactItemType()
                        .compareTypeEquals(currentItem.getPhoneContactItemType())
                ) DRAWABLE_BOTTOM
                else DRAWABLE_SINGLE
            }
            else -> {
                // Middle rows compare both sides. For example, a same-type previous contact and a
                // different-type next contact give DRAWABLE_BOTTOM.
                val isSameTypeNextItem =
                    nextItem!!.getPhoneContactItemType()
                        .compareTypeEquals(currentItem.getPhoneContactItemType())
                val isSameTypePreItem =
                    preItem!!.getPhoneContactItemType()
                        .compareTypeEquals(currentItem.getPhoneContactItemType())
                when {
                    isSameTypeNextItem && isSameTypePreItem -> {
                        DRAWABLE_MIDDLE
                    }
                    isSameTypeNextItem -> {
                        DRAWABLE_TOP
                    }
                    isSameTypePreItem -> {
                        DRAWABLE_BOTTOM
                    }
                    else -> {
                        DRAWABLE_SINGLE
                    }
                }
            }
        }
    }
}
