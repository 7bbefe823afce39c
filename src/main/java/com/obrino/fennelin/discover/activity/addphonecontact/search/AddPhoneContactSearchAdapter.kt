/*
 * Filters a list of phone contacts by a search keyword and shows only the matches in a
 * RecyclerView. A FilterChangedIntent sets the keyword and re-runs submitList over the stored full
 * list, and each run publishes an OnItemListSubmitEvent carrying the matches and the full list.
 * Rows get a background chosen by position so the group reads as one block. Each view holder gets
 * the same subject to push its own item events, which outside code reads through observeItemEvent.
 */
package com.obrino.fennelin.discover.activity.addphonecontact.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemEvent
import com.obrino.fennelin.discover.activity.addphonecontact.AddPhoneContactItemIntent
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AddPhoneContactSearchAdapter : RecyclerView.Adapter<AddPhoneContactSearchViewHolder>() {
    companion object {
        const val DRAWABLE_BOTTOM = R.drawable.bg_item_contact_bottom
        const val DRAWABLE_MIDDLE = R.drawable.bg_item_contact_middle
        const val DRAWABLE_SINGLE = R.drawable.bg_item_contact_single
        const val DRAWABLE_TOP = R.drawable.bg_item_contact_top
    }

    /**
     * Full list from the last submitList, while mSearchResultItems holds the rows actually shown
     * and mSearchKeyword is kept lowercased.
     */
    private var mItems: List<PhoneContactModel> = emptyList()
    private var mSearchResultItems: List<PhoneContactModel> = emptyList()
    private var mSearchKeyword: String = ""
    private val mListItemEventSubject = PublishSubject.create<AddPhoneContactItemEvent>()

    fun submitList(items: List<PhoneContactModel>) {
        this.mItems = items
        // An empty keyword shows no rows at all, not the full list.
        if (this.mSearchKeyword == "") {
            this.mSearchResultItems = emptyList()
        } else {
            // Case-insensitive substring match on name, phone number or user nickname, where a
            // missing user or nickname simply fails that test.
            this.mSearchResultItems = items.filter {
                it.contactName!!.toLowerCase().contains(this.mSearchKeyword)
                        || it.phoneNumber!!.toLowerCase().contains(this.mSearchKeyword)
                        || (it.user?.nickname?.toLowerCase()?.contains(this.mSearchKeyword) == true)
            }
        }
        this.mListItemEventSubject.onNext(AddPhoneContactItemEvent.OnItemListSubmitEvent(this.mSearchResultItems, items))
        notifyDataSetChanged()
    }

    fun postIntent(intent: AddPhoneContactItemIntent) {
        // Only FilterChangedIntent is handled here, and the other intents throw
        // IllegalArgumentException.
        when (intent) {
            is AddPhoneContactItemIntent.FilterChangedIntent -> this.onSearchChanged(intent)

            is AddPhoneContactItemIntent.FetchDataListSuccessIntent,
            is AddPhoneContactItemIntent.InviteItemCheckedIntent,
            is AddPhoneContactItemIntent.SwitchModeIntent -> {
                throw IllegalArgumentException("This page not support that Intent.")
            }
        }
    }

    fun observeItemEvent(): Observable<AddPhoneContactItemEvent> {
        // hide() lets observers subscribe but not push events into the subject.
        return this.mListItemEventSubject.hide()
    }

    private fun onSearchChanged(intent: AddPhoneContactItemIntent.FilterChangedIntent) {
        if (this.mSearchKeyword == intent.filter) {
            return
        }
        this.mSearchKeyword = intent.filter!!.toLowerCase()

        this.submitList(this.mItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddPhoneContactSearchViewHolder {
        return AddPhoneContactSearchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_phone_contact_search, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return this.mSearchResultItems.size
    }

    override fun onBindViewHolder(holder: AddPhoneContactSearchViewHolder, position: Int) {
        holder.binds(
            this.mSearchResultItems[position], position == this.itemCount - 1,
            when (this.itemCount) {
                // For example, 3 rows give top, middle and bottom, 2 rows give top and bottom, and
                // 1 row gets the single background. The boolean before this choice is true only
                // for the last row.
                1 -> DRAWABLE_SINGLE
                2 -> if (position == 0) DRAWABLE_TOP else DRAWABLE_BOTTOM
                else -> when (position) {
                    0 -> DRAWABLE_TOP
                    this.itemCount - 1 -> DRAWABLE_BOTTOM
                    else -> DRAWABLE_MIDDLE
                }
            }, this.mListItemEventSubject
        )
    }
}
