/*
 * Feeds a RecyclerView with a meeting's participant list: one filter row, the members, and an
 * action button when the layout is within20 and the logged-in user is the host. Every member
 * change goes into the userData map keyed by userId and then calls buildData. buildData rebuilds
 * copySource from that map and passes it to filterMember. filterMember keeps only joined or only
 * unjoined members according to showJoined, records the first and last member positions, computes
 * the spacer height and hands the rows to the base adapter. View holders read those positions and
 * the spacer while binding, so they must be set before super.setList; clicks go to
 * MeetingEditMenuHost.
 */
package com.obrino.fennelin.ui.activity.trtc.participant

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.dialog.MeetingMemberEditDialog

import io.reactivex.functions.Consumer

/**
 * height is the space the list should fill and is compared with the summed row heights. within20
 * selects which rows get rounded corners and whether the footer may appear. editable enables the
 * host controls on joined rows. hostId is compared with the logged-in id to decide on the footer.
 */
class ParticipantAdapter(
        private var context: Context,
        data: ArrayList<MemberInMeeting>,
        var height: Int,
        var callBack: MeetingEditMenuHost? = null,
        var within20: Boolean = false,
        var editable: Boolean = false,
        val hostId: String) : BaseRecyclerAdapter<DataRecyclerViewHolder<MemberInMeeting>, MemberInMeeting>(data,) {

    /**
     * Every row before filtering: the header, all members and the optional footer. The filter
     * row's counts are read from here, so they cover both tabs.
     */
    private val copySource = arrayListOf<MemberInMeeting>()
    /**
     * Members keyed by userId, with a null id stored under "", so a later member with the same key
     * replaces the earlier one.
     */
    private val userData = hashMapOf<String, MemberInMeeting>()

    /**
     * Height given to the footer's spacer view so the button sits at the bottom of height when the
     * rows are shorter than it; otherwise it is 0.
     */
    private var extraTopMargin = 0

    /**
     * Positions of the first and last member rows in the filtered list, or -1 when no member row
     * remains. Both are used as adapter positions by the holders.
     */
    private var firstSpecialUserIndex = 0
    private var lastSpecialUserIndex = 0

    /**
     * Toggled by muteAll(position), which forwards the new value to the callback.
     */
    private var muteAll = false
    private var joined = 0
    private var unjoined = 0

    private val selectedColor by lazy { ContextCompat.getColor(context, R.color.register_black2) }
    private val unselectedColor by lazy { ContextCompat.getColor(context, R.color.gray) }

    /**
     * True shows the joined tab, false the unjoined tab. It drives both filterMember and the
     * footer button.
     */
    private var showJoined = true

    /**
     * Height 50.getDp(), matching the 50 that calculateExtraMargin counts for an inner member row.
     */
    private val midParameter by lazy {
        FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 50.getDp()
        ).apply {
            leftMargin = 10.getDp()
            rightMargin = 10.getDp()
        }
    }

    /**
     * Height 60.getDp(), matching the 60 counted for a first or last member row.
     */
    private val bottomParameter by lazy {
        FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 60.getDp()
        ).apply {
            leftMargin = 10.getDp()
            rightMargin = 10.getDp()
        }
    }

    override fun getRealItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    /**
     * Any view type not listed, including BOTTOM_BTN, gets the button holder.
     */
    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<MemberInMeeting> {
        return when (viewType) {
            MemberInMeeting.WITHIN_20_HEADER -> Within20HeaderHolder(parent, R.layout.item_participant_header_within20)
            MemberInMeeting.WITHIN_20_FILTER -> Within20FilterHolder(parent, R.layout.item_participant_filter)
            MemberInMeeting.ABOVE_20_HEADER -> Above20HeaderHolder(parent, R.layout.item_participant_header_above20)
            MemberInMeeting.ITEM_JOINED -> MemberJoinedHolder(parent, R.layout.item_participant_joined)
            MemberInMeeting.ITEM_NO_JOINED -> MemberUnjoinedHolder(parent, R.layout.item_participant_unjoined)
            else -> BottomBtnHolder(parent, R.layout.item_participant_btn)
        }
    }

    override fun onRealBindViewHolder(viewHolder: DataRecyclerViewHolder<MemberInMeeting>?, position: Int) {
        viewHolder?.showViewContent(getItem(position), position)
    }

    /**
     * Replaces all members rather than appending; a null list empties the adapter. The base list
     * is set only at the end, through buildData and filterMember.
     */
    override fun setList(listData: MutableList<MemberInMeeting>?) {
        userData.clear()
        listData?.forEach {
            userData[it.userId ?: ""] = it
        }
        buildData()
    }

    /**
     * The order is fixed as header, members, footer. Every member mutation ends here so the
     * positions and spacer are recomputed together.
     */
    private fun buildData() {
        copySource.clear()
        copySource.apply {
            addAll(generateHeader())
            addAll(sortUserData())
            val loginId = KVCacheManager.loginResult.id
            if (within20 && loginId == hostId)
                addAll(generateFooter())
        }
        filterMember()
    }

    private fun generateHeader(): ArrayList<MemberInMeeting> {

        val header = arrayListOf<MemberInMeeting>()

        header.add(MemberInMeeting(with20 = MemberInMeeting.WITHIN_20_FILTER))

        return header
    }

    /**
     * HashMap iteration order is unspecified. The stable sortByDescending on the Boolean host only
     * moves hosts (true) ahead of the others.
     */
    private fun sortUserData(): ArrayList<MemberInMeeting> {

        val userList = arrayListOf<MemberInMeeting>()
        userList.addAll(userData.values)

        if (userList.size > 1){
            userList.sortByDescending {
                it.host
            }
        }

        return userList
    }


    private fun generateFooter(): ArrayList<MemberInMeeting> {

        val footer = arrayListOf<MemberInMeeting>()

        //button
        footer.add(MemberInMeeting(with20 = MemberInMeeting.BOTTOM_BTN))

        return footer
    }

    /**
     * The filter runs on a copy so copySource stays complete for the counts and for switching
     * tabs.
     */
    private fun filterMember() {

        val tempList = ArrayList(copySource)


        // Collects the indices of member rows to drop. On the joined tab those are members whose
        // joined is false; on the other tab, those whose joined is true. Header and button rows
        // are never dropped.
        val filterIndex = tempList.indices.filter {
            val currentMember = tempList[it]
            if (showJoined)
                (currentMember.itemType == MemberInMeeting.ITEM_JOINED || currentMember.itemType == MemberInMeeting.ITEM_NO_JOINED) && !currentMember.joined
            else
                (currentMember.itemType == MemberInMeeting.ITEM_JOINED || currentMember.itemType == MemberInMeeting.ITEM_NO_JOINED) && currentMember.joined
        }

        // The indices are ascending and each removal shifts later rows left by one, so the number
        // already removed is subtracted. For [1, 3], index 1 is removed, then 3 − 1 = 2.
        var indexOfReMove = 0
        filterIndex.forEach {
            tempList.removeAt(it - indexOfReMove)
            indexOfReMove++
        }
        // With within20 only the last member row is marked, and firstSpecialUserIndex keeps its
        // previous value.
        if (!within20) {
            firstSpecialUserIndex = findTargetUser(tempList, false)
            lastSpecialUserIndex = findTargetUser(tempList)
        } else {
            lastSpecialUserIndex = findTargetUser(tempList)
        }

        // This must run after the special indices are set, because the row heights depend on them.
        calculateExtraMargin(tempList)

        super.setList(tempList)

    }

    /**
     * Adds each row's height in list order: 64 dp for header and filter rows, 60 dp for special
     * member rows, 50 dp for other members and 80 dp for the button. It stops with a margin of 0
     * once the total reaches height. Example: height 400 dp, filter 64 + members 50 + 50 + 60 +
     * button 80 = 304, so extraTopMargin = 96 dp. Rounding by getDp may shift this slightly.
     */
    private fun calculateExtraMargin(list: List<MemberInMeeting>) {

        var heightForNeed = 0

        val copy: List<MemberInMeeting> = list

        for (i in copy.indices) {
            val member = copy[i]
            with(member.itemType) {
                when (this) {
                    MemberInMeeting.WITHIN_20_HEADER, MemberInMeeting.WITHIN_20_FILTER, MemberInMeeting.ABOVE_20_HEADER -> heightForNeed += 64.getDp()
                    MemberInMeeting.ITEM_JOINED, MemberInMeeting.ITEM_NO_JOINED -> {
                        if (!within20) {
                            heightForNeed += when (i) {
                                firstSpecialUserIndex, lastSpecialUserIndex -> 60.getDp()
                                else -> 50.getDp()
                            }
                        } else {
                            heightForNeed += when (i) {
                                lastSpecialUserIndex -> 60.getDp()
                                else -> 50.getDp()
                            }
                        }

                    }
                    MemberInMeeting.BOTTOM_BTN -> heightForNeed += 80.getDp()
                }
            }
            if (heightForNeed >= height) {
                extraTopMargin = 0
                return
            }
        }

        // Reached only when the loop finished without hitting height, so the difference is
        // positive.
        if (heightForNeed < height) {
            extraTopMargin = height - heightForNeed
        }

    }

    /**
     * Returns the index of the first or last member row, or −1 if the list has none. The early
     * check avoids the NoSuchElementException that first and last throw when nothing matches.
     */
    private fun findTargetUser(list: List<MemberInMeeting>, findLast: Boolean = true): Int {
        if (list.none { it.itemType == MemberInMeeting.ITEM_NO_JOINED || it.itemType == MemberInMeeting.ITEM_JOINED }) return -1

        val copySource = list
        val targetMember = if (findLast)
            copySource.last { it.itemType == MemberInMeeting.ITEM_NO_JOINED || it.itemType == MemberInMeeting.ITEM_JOINED }
        else
            copySource.first {
                it.itemType == MemberInMeeting.ITEM_NO_JOINED || it.itemType == MemberInMeeting.ITEM_JOINED
            }
        return copySource.indexOf(targetMember)
    }

    /**
     * Flips the mute-all state, reports it to the callback and redraws only the given row.
     */
    private fun muteAll(position: Int) {
        muteAll = !muteAll

        callBack?.muteAll(muteAll)

        notifyItemChanged(position)
    }

    /**
     * Inserts or replaces the member by userId and rebuilds every row.
     */
    fun updateUser(member: MemberInMeeting) {

        userData[member.userId ?: ""] = member
        buildData()
    }

    fun updateUsers(list: ArrayList<MemberInMeeting>) {
        list.forEach {
            userData[it.userId ?: ""] = it
        }
        buildData()
    }

    /**
     * The rebuild runs even when userId was not present.
     */
    fun removeUser(userId: String) {
        userData.run {
            if (containsKey(userId)) {
                remove(userId)
            }
        }
        buildData()
    }

    fun removeUsers(list: ArrayList<String>) {
        list.forEach {
            userData.run {
                if (containsKey(it)) {
                    remove(it)
                }
            }
        }
        buildData()
    }

    fun removeAllUsers() {
        userData.clear()
        buildData()
    }

    /**
     * Fetches a member's profile on the RxHelper thread setup, bound to the lifecycle of context,
     * which must be a BaseActivity or the cast throws. On success it copies the avatar and
     * nickname onto the member only if that member is still in userData, then rebuilds through
     * updateUser. Null or empty ids are ignored.
     */
    private fun getUserInfo(targetId: String?) {
        if (targetId.isNullOrEmpty()) return
        ApiNetManager.getFriendInfo(targetId)
            .compose(RxHelper.singleModeThread())
            .`as`((context as BaseActivity).bindToLifecycle())
            .subscribe(Consumer {
                val user = it.data.user

                userData[targetId]?.apply {
                    portrait = user.profilePic
                    name = user.nickname
                    updateUser(this)
                }
            })
    }

    /**
     * The copy-link view is hidden but still given a listener. Add passes the current member ids
     * so the host can exclude them.
     */
    inner class Within20HeaderHolder(parent: ViewGroup, layout: Int) : DataRecyclerViewHolder<MemberInMeeting>(parent, layout) {
        override fun showViewContent(t: MemberInMeeting, position: Int) {

            itemView.findViewById<LinearLayout>(R.id.copy_link).gone()

            itemView.findViewById<LinearLayout>(R.id.copy_link).setOnClickListener { callBack?.performCopyLink() }
            itemView.findViewById<LinearLayout>(R.id.add).setOnClickListener { callBack?.performAddParticipant(ArrayList(userData.keys)) }
        }
    }

    /**
     * Labels show the counts of ITEM_JOINED and ITEM_NO_JOINED rows taken from copySource. The
     * selected tab gets the dark text and the eeeeee background.
     */
    inner class Within20FilterHolder(parent: ViewGroup, layout: Int) : DataRecyclerViewHolder<MemberInMeeting>(parent, layout) {
        override fun showViewContent(t: MemberInMeeting, position: Int) {
            itemView.findViewById<TextView>(R.id.joined_tv).text = context.getString(R.string.joined, joined)
            itemView.findViewById<TextView>(R.id.unjoined_tv).text = context.getString(R.string.unjoined, unjoined)

            if (showJoined) {
                itemView.findViewById<TextView>(R.id.joined_tv).setTextColor(selectedColor)
                itemView.findViewById<TextView>(R.id.unjoined_tv).setTextColor(unselectedColor)

                itemView.findViewById<TextView>(R.id.joined_tv).setBackgroundResource(R.drawable.item_ripple_eeeeee_dp12)
                itemView.findViewById<TextView>(R.id.unjoined_tv).setBackgroundResource(R.drawable.item_ripple_white_dp12)
            } else {
                itemView.findViewById<TextView>(R.id.joined_tv).setTextColor(unselectedColor)
                itemView.findViewById<TextView>(R.id.unjoined_tv).setTextColor(selectedColor)

                itemView.findViewById<TextView>(R.id.joined_tv).setBackgroundResource(R.drawable.item_ripple_white_dp12)
                itemView.findViewById<TextView>(R.id.unjoined_tv).setBackgroundResource(R.drawable.item_ripple_eeeeee_dp12)
            }

            itemView.findViewById<TextView>(R.id.joined_tv).text = context.getString(R.string.joined, copySource.count { it.itemType == MemberInMeeting.ITEM_JOINED })
            // Clicking the other tab flips showJoined and refilters. filterMember ends in
            // super.setList, which rebinds this row with the new colors.
            itemView.findViewById<TextView>(R.id.joined_tv).setOnClickListener {
                if (showJoined) return@setOnClickListener
                showJoined = true
                filterMember()
            }

            itemView.findViewById<TextView>(R.id.unjoined_tv).text = context.getString(R.string.unjoined, copySource.count { it.itemType == MemberInMeeting.ITEM_NO_JOINED })
            itemView.findViewById<TextView>(R.id.unjoined_tv).setOnClickListener {
                if (!showJoined) return@setOnClickListener
                showJoined = false
                filterMember()
            }
        }
    }

    inner class Above20HeaderHolder(parent: ViewGroup, layout: Int) : DataRecyclerViewHolder<MemberInMeeting>(parent, layout) {
        override fun showViewContent(t: MemberInMeeting, position: Int) {
            itemView.findViewById<LinearLayout>(R.id.copy_link1).setOnClickListener { callBack?.performCopyLink() }
        }

    }

    /**
     * Shape and height depend on position. Outside within20 the first member row gets the top
     * background and the last gets the bottom one; when one member is both, the top background
     * wins because it is checked first, while both cases get the 60 dp params.
     */
    inner class MemberJoinedHolder(parent: ViewGroup, layout: Int) : DataRecyclerViewHolder<MemberInMeeting>(parent, layout) {
        override fun showViewContent(t: MemberInMeeting, position: Int) {

            if (!within20) {
                itemView.findViewById<LinearLayout>(R.id.container).setBackgroundResource(
                        when (position) {
                            firstSpecialUserIndex -> R.drawable.bg_item_contact_top_select
                            lastSpecialUserIndex -> R.drawable.bg_item_contact_bottom_select
                            else -> R.drawable.bg_item_contact_middle_select
                        })

                itemView.findViewById<LinearLayout>(R.id.container).layoutParams = when (position) {
                    firstSpecialUserIndex, lastSpecialUserIndex -> bottomParameter
                    else -> midParameter
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.container).setBackgroundResource(
                        when (position) {
                            lastSpecialUserIndex -> R.drawable.bg_item_contact_bottom_select
                            else -> R.drawable.bg_item_contact_middle_select
                        })

                itemView.findViewById<LinearLayout>(R.id.container).layoutParams = when (position) {
                    lastSpecialUserIndex -> bottomParameter
                    else -> midParameter
                }

            }

            itemView.findViewById<TextView>(R.id.name_tv).text = t.name
            itemView.findViewById<TextView>(R.id.host_tv).visibility = if (t.host) View.VISIBLE else View.GONE

            // In edit mode the mic icon stays hidden and only non-host members show the edit icon.
            if (editable) {
                itemView.findViewById<ImageView>(R.id.mic_iv).gone()
                itemView.findViewById<ImageView>(R.id.edit_iv).visibility = if (!t.host) View.VISIBLE else View.GONE

                // Requests the opposite of the member's current mute state.
                itemView.findViewById<ImageView>(R.id.mic_iv).setOnClickListener {
                    callBack?.performMuteSomeone(!t.mute, t)
                }
                // Opens the edit dialog. Confirming a kick goes through the adapter's callback,
                // which is why it is qualified with this@ParticipantAdapter inside the dialog's
                // own callBack.
                itemView.findViewById<ImageView>(R.id.edit_iv).setOnClickListener {
                    MeetingMemberEditDialog().apply {
                        callBack = object : MeetingMemberEditDialog.CallBack {
                            override fun onKickConfirm() {
                                this@ParticipantAdapter.callBack?.kick(t)
                            }
                        }
                        show((this@MemberJoinedHolder.context as BaseActivity).supportFragmentManager, "")
                    }
                }
            } else {
                itemView.findViewById<ImageView>(R.id.mic_iv).gone()
                itemView.findViewById<ImageView>(R.id.edit_iv).gone()
            }

            context.loadUserAvatar(itemView.findViewById(R.id.iv_avatar), t.portrait, R.drawable.chat_icon_default_avatar_changed)

            // A missing avatar or name triggers a profile fetch that refreshes the list when it
            // returns.
            if (t.portrait.isNullOrEmpty() || t.name.isNullOrEmpty()) {
                getUserInfo(t.userId)
            }
        }

    }

    /**
     * Unlike joined rows, these always mark only lastSpecialUserIndex, whatever within20 is.
     */
    inner class MemberUnjoinedHolder(parent: ViewGroup, layout: Int) : DataRecyclerViewHolder<MemberInMeeting>(parent, layout) {
        override fun showViewContent(t: MemberInMeeting, position: Int) {


            itemView.findViewById<LinearLayout>(R.id.container1).setBackgroundResource(
                    when (position) {
                        lastSpecialUserIndex -> R.drawable.bg_item_contact_bottom_select
                        else -> R.drawable.bg_item_contact_middle_select
                    })

            itemView.findViewById<LinearLayout>(R.id.container1).layoutParams = when (position) {
                lastSpecialUserIndex -> bottomParameter
                else -> midParameter
            }


            itemView.findViewById<TextView>(R.id.name_tv1).text = t.name

            // Calling shows only "calling" on the button. Succeeded clears both texts. Missed and
            // rejected show a status message with a "call" button. Any other status leaves both
            // texts untouched.
            when (t.status) {
                MemberInMeeting.CALL_STATUS_CALLING -> {
                    itemView.findViewById<TextView>(R.id.call_status_tv).text = ""
                    itemView.findViewById<TextView>(R.id.call_tv).text = context.getString(R.string.calling)
                }
                MemberInMeeting.CALL_STATUS_SUCCEED -> {
                    itemView.findViewById<TextView>(R.id.call_status_tv).text = ""
                    itemView.findViewById<TextView>(R.id.call_tv).text = ""
                }
                MemberInMeeting.CALL_STATUS_MISSED -> {
                    itemView.findViewById<TextView>(R.id.call_status_tv).text = context.getString(R.string.calling_missed)
                    itemView.findViewById<TextView>(R.id.call_tv).text = context.getString(R.string.call)
                }
                MemberInMeeting.CALL_STATUS_REJECTED -> {
                    itemView.findViewById<TextView>(R.id.call_status_tv).text = context.getString(R.string.calling_rejected)
                    itemView.findViewById<TextView>(R.id.call_tv).text = context.getString(R.string.call)
                }
                else -> {
                }
            }

            // The button is grey while calling, and clicks are ignored in that state so the same
            // member is not called twice.
            itemView.findViewById<TextView>(R.id.call_tv).setTextColor(ContextCompat.getColor(context, if (t.status == MemberInMeeting.CALL_STATUS_CALLING) R.color.gray else R.color.register_black2))
            itemView.findViewById<TextView>(R.id.call_tv).setOnClickListener {
                if (t.status != MemberInMeeting.CALL_STATUS_CALLING) callBack?.performCallSomeone(t)
            }

            context.loadUserAvatar(itemView.findViewById(R.id.iv_avatar1), t.portrait, R.drawable.chat_icon_default_avatar_changed)

            if (t.portrait.isNullOrEmpty() || t.name.isNullOrEmpty()) {
                getUserInfo(t.userId)
            }
        }

    }

    /**
     * The spacer takes extraTopMargin as its height, which pushes the button to the bottom of
     * height. On the joined tab the button adds participants; on the unjoined tab it calls
     * everyone.
     */
    inner class BottomBtnHolder(parent: ViewGroup, layout: Int) : DataRecyclerViewHolder<MemberInMeeting>(parent, layout) {
        override fun showViewContent(t: MemberInMeeting?, position: Int) {
            itemView.findViewById<View>(R.id.space).layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    if (extraTopMargin > 0) extraTopMargin else 0
            )

            if (showJoined) {
                itemView.findViewById<TextView>(R.id.btn_tv).text = context.getString(R.string.add_participant)
                itemView.findViewById<TextView>(R.id.btn_tv).setOnClickListener {  callBack?.performAddParticipant(ArrayList(userData.keys)) }
            } else {
                itemView.findViewById<TextView>(R.id.btn_tv).text = context.getString(R.string.call)
                itemView.findViewById<TextView>(R.id.btn_tv).setOnClickListener {  callBack?.performCallAll() }
            }

        }
    }


}
