/*
 * Builds the header block above the contact list and sends its taps to other screens.
 * onCreateViewHolder passes the adapter's current listener into each holder. showData wires every
 * clickable view to the holder's onClick and stores the request-count label in the adapter-wide
 * request_tv. updateApplyCount then shows or hides that label from the cached friend request
 * count. Tapping the friend request entry clears the count in the label, in KVCacheManager and on
 * any open MainActivity, then opens the request screen.
 */
package com.obrino.fennelin.discover.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.PermissionUtils
import com.fennelin.sdk.ActivitiesManager
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.obrino.indexview.adapter.IndexHeaderFooterAdapter
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.AddFriendsActivity
import com.obrino.fennelin.discover.activity.ContactSearchActivity
import com.obrino.fennelin.discover.activity.DiscoverContactActivity
import com.obrino.fennelin.discover.activity.FriendRequestActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.activity.GroupListActivity
import com.obrino.fennelin.netmodule.model.other.ContactMessageModel
import com.obrino.fennelin.ui.activity.ScanActivity

class ContactHeaderAdapter(dataList: List<ContactMessageModel>) : IndexHeaderFooterAdapter<ContactMessageModel>(dataList) {

    /**
     * This is the label for the friend request count, taken from the last header that was bound;
     * updateApplyCount does nothing while it is null.
     */
    private var request_tv: TextView? = null

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        // The listener is copied into the holder at creation, so setOnFriendApplyListener must be
        // called before the header is created for the holder to see it.
        return ContactHeaderVH(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_contact_header, parent, false), listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int, itemData: ContactMessageModel?) {
        (holder as ContactHeaderVH).showData(itemData, position)
    }

    inner class ContactHeaderVH(itemView: View, val listener: OnFriendApplyListener?) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        fun showData(model: ContactMessageModel?, position: Int) {
            itemView.apply {
                // Clicks are rebound on every bind, and several views share this one handler;
                // onClick tells them apart by view id.
                findViewById<AppCompatTextView>(R.id.et_search).setOnClickListener(this@ContactHeaderVH)
                findViewById<View>(R.id.group_bg).setOnClickListener(this@ContactHeaderVH)
                findViewById<RCImageView>(R.id.iv_group_avatar).setOnClickListener(this@ContactHeaderVH)
                findViewById<TextView>(R.id.tv_name).setOnClickListener(this@ContactHeaderVH)
                findViewById<ImageView>(R.id.iv_right_arrow).setOnClickListener(this@ContactHeaderVH)
                findViewById<FrameLayout>(R.id.add_friends).setOnClickListener(this@ContactHeaderVH)
                findViewById<FrameLayout>(R.id.friend_request).setOnClickListener(this@ContactHeaderVH)
                request_tv = findViewById(R.id.friend_request_count_tv)
                // The count is read from the cache on each bind, so the badge follows changes made
                // elsewhere; a cached 3 shows "3", and 0 hides the badge.
                updateApplyCount(KVCacheManager.friendRequestCount)
            }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.et_search -> {
                    // The search field's on-screen y coordinate goes to ContactSearchActivity as
                    // the "y" extra, and the window transition is replaced with none.
                    val intent = Intent(itemView.context, ContactSearchActivity::class.java)
                    val local = IntArray(2)
                    itemView.findViewById<AppCompatTextView>(R.id.et_search).getLocationOnScreen(local)
                    intent.putExtra("y", local[1])
                    itemView.context.startActivity(intent)
                    (v?.context as DiscoverContactActivity).overridePendingTransition(0, 0)
                }
                R.id.fl_0 -> {
                    PermissionUtils.permission("CAMERA")
                        .callback(object : PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: List<String>) {
                                itemView.context.startActivity(Intent(itemView.context, ScanActivity::class.java))
                            }

                            override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                                if (permissionsDeniedForever.isNotEmpty()) {
                                    val dialog = MaterialDialog(v!!.context)
                                    dialog.message(
                                        null,
                                        "To continue, you have to enable camera permission for FenneLin in system settings",
                                        null
                                    )
                                    dialog.positiveButton(text = "Setting") {
                                        it.dismiss()
                                        PermissionUtils.launchAppDetailsSettings()
                                    }.negativeButton(text = "Cancel")
                                    dialog.show()
                                }
                            }
                        })
                        .request()
                }
                R.id.fl_1, R.id.fl_2 -> {
                    // these entries have no click action
                }
                R.id.fl_3 -> {
                    listener?.onFriendApply()
                    itemView.context.startActivity(Intent(itemView.context, FriendRequestActivity::class.java))
                }
                // Any part of the group row opens the group list.
                R.id.group_bg, R.id.iv_group_avatar, R.id.tv_name, R.id.iv_right_arrow -> {
                    (itemView.context as Activity).startActivity(Intent(itemView.context, GroupListActivity::class.java))
                }
                R.id.tv_open_permission -> {
                    PermissionUtils.launchAppDetailsSettings()
                }
                R.id.add_friends -> {
                    (itemView.context as Activity).startActivity(Intent(itemView.context, AddFriendsActivity::class.java))
                }
                R.id.friend_request -> {
                    // The count is cleared in three places before navigating: this label, the
                    // cached value, and every MainActivity still tracked by ActivitiesManager,
                    // which is asked to refresh through showFriendApplyCount.
                    updateApplyCount(0)
                    KVCacheManager.setFriendRequestCount(0)
                    ActivitiesManager.getAppManager().getActivityList().forEach {
                        if (it is MainActivity) {
                            it.showFriendApplyCount()
                        }
                    }
                    (itemView.context as Activity).startActivity(Intent(itemView.context, FriendRequestActivity::class.java))
                }
            }
        }
    }

    /**
     * This is the callback invoked just before FriendRequestActivity is opened from the fl_3
     * entry.
     */
    interface OnFriendApplyListener {
        fun onFriendApply()
    }

    /**
     * A positive count shows the number, and zero or a negative value hides the label; for example
     * 12 displays "12" and -1 hides it.
     */
    private fun updateApplyCount(applyCount: Int) {
        if (applyCount > 0) {
            request_tv?.visible()
            request_tv?.text = applyCount.toString()
        } else {
            request_tv?.gone()
        }
    }

    private var listener: OnFriendApplyListener? = null

    /**
     * Replaces the listener for holders created after this call; existing holders keep the one
     * they were built with.
     */
    fun setOnFriendApplyListener(listener: OnFriendApplyListener) {
        this.listener = listener
    }
}
