/*
 * Shows a horizontal strip of recommended campus group chats, ends it with a "create group" cell,
 * and decides what a tap on each cell does. The constructor sets the layout manager, the spacing
 * decoration, the adapter and the click handler on the given RecyclerView, so the data only needs
 * to be supplied through handleData. Entries with info are type 1 and drawn by GroupItemProvider;
 * the appended entry without info is type 2 and drawn by CreateGroupItemProvider. Before a tap on
 * a group the user has not joined opens the join screen, the user's school verification in
 * DiscoverCache is checked, and a dialog is shown instead when that check fails.
 */
package com.obrino.fennelin.im.adapter

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.activity.NewGroupChatActivity
import com.obrino.fennelin.school.ui.SchoolManageActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.getDp

import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.UserSchool

class GroupRecommendAdapter(recyclerView: RecyclerView) : MultipleItemRvAdapter<CampusGroupChatInfo, BaseViewHolder>(null) {
    init {
        // Lets the provider-based adapter register its providers through registerItemProvider, so
        // both view types resolve before the adapter is attached below.
        finishInitialize()
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // itemCount is read at layout time and includes the create cell. With three items
                // the left offsets are 10, -8 and -8 dp, and only the last item gets a 10 dp right
                // offset, so the inner cells are pulled together while the strip keeps its edge
                // margins.
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.right = 10.getDp()
                }
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 10.getDp()
                } else {
                    outRect.left = (-8).getDp()
                }
            }
        })
        recyclerView.adapter = this
        setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CampusGroupChatInfo
            item?.let {
                // Type 1 is a real group. An empty groupId means the user is not a member yet,
                // which is the same test GroupItemProvider uses to show "Join".
                if (adapter.getItemViewType(position) == 1) {
                    if (item.info.groupId.isNullOrEmpty()) {
                        // needVerify shows its own dialog when it returns true, so the join screen
                        // opens only when no verification step is pending.
                        if (!needVerify(it)) {
                            GroupJoinNewActivity.startActivityJoinGroup(mContext, item)
                        }
                    } else {
                        NimUIKit.startTeamSession(mContext, item.info.groupId, false)
                    }
                } else if (adapter.getItemViewType(position) == 2) {
                    // Passes the first entry's schoolId only when there is more than one entry. If
                    // the list holds only the create cell, an empty id is sent.
                    NewGroupChatActivity.startActivity(
                        mContext as BaseActivity, 1,
                        if ((itemCount > 1 && getItem(0) != null)) getItem(0)?.info?.schoolId ?: "" else ""
                    )

                }
            }
        }
    }

    /**
     * Finds the user's school whose id matches the group's schoolId. The result is true with the
     * verify dialog when there is no match or the status is unverified, and true with the waiting
     * dialog when the status is verifying. Any other status returns false without a dialog.
     */
    private fun needVerify(item: CampusGroupChatInfo): Boolean {
        var hasNeedVerify = false
        DiscoverCache.getUserSchools().schoolsList.firstOrNull { it.school.id == item.info.schoolId }
            ?.let {
                if (UserSchool.VerifyStatus.VERIFY_STATUS_UNVERIFIED == it.status) {
                    hasNeedVerify = true
                    showVerifyDialog()
                } else if (UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING == it.status) {
                    hasNeedVerify = true
                    showVerifyingDialog()
                }
            } ?: kotlin.run {
            hasNeedVerify = true
            showVerifyDialog()
        }
        return hasNeedVerify
    }

    private fun showVerifyDialog() {
        MaterialDialog(mContext).show {
            message(text = "You need to verify your school email or admission letter to join this chat")
            positiveButton(text = "Verify Now") {
                go2Manage()
            }
            negativeButton(text = "Verify Later") {
                dismiss()
            }
        }
    }

    private fun go2Manage() {
        // Drops rapid repeat taps so the manage screen is not started twice.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        mContext.startActivity(Intent(mContext, SchoolManageActivity::class.java))
    }

    private fun showVerifyingDialog() {
        MaterialDialog(mContext).show {
            message(text = "Please give us some time while we verify your admission letter")
            positiveButton(text = "OK") {
                dismiss()
            }
        }
    }

    // An empty entry is appended so the last cell shows the "create group" item
    fun handleData(list: ArrayList<CampusGroupChatInfo>) {
        // A default-built entry has no info, so getViewType maps it to 2. The caller's own list is
        // changed, and calling this again with the same list adds a second create entry.
        list.add(CampusGroupChatInfo.newBuilder().build())
        setNewData(list)
    }


    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(GroupItemProvider())
        mProviderDelegate.registerProvider(CreateGroupItemProvider())
    }

    /**
     * These numbers must match the viewType() values of the two providers, and also the type
     * checks in the click handler.
     */
    override fun getViewType(t: CampusGroupChatInfo) =
        if (t.hasInfo()) 1 else 2

    class GroupItemProvider : BaseItemProvider<CampusGroupChatInfo, BaseViewHolder>() {
        override fun viewType(): Int = 1

        override fun layout(): Int = R.layout.list_item_group_recommend

        override fun convert(helper: BaseViewHolder, item: CampusGroupChatInfo, position: Int) {
            GroupHeaderHelper.load(
                mContext,
                helper.getView<View>(R.id.group_portrait_iv) as RCImageView,
                item.info.avatarUrlsList,
                R.drawable.chat_icon_group_avatar_default,
                R.drawable.chat_icon_default_avatar_changed,
                6.getDp()
            )
            helper.setText(R.id.textTitle, item.info.groupName)
            // A memberCount of 12 shows as "12 People".
            helper.setText(R.id.textCount, "${item.info.memberCount} People")
            val btnLayout = helper.getView<View>(R.id.join_layout) as LinearLayout
            val imageView = helper.getView<View>(R.id.item_join_iv) as ImageView
            val textView = helper.getView<View>(R.id.item_join_tv) as TextView
            // An empty groupId gives the gray "Join" button with no icon. Otherwise the icon is
            // shown with a muted "Joined" label.
            if (item.info.groupId.isNullOrEmpty()) {
                imageView.gone()
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_1c1c1e))
                textView.text = "Join"
                btnLayout.setBackgroundResource(R.drawable.btn_gray_radius)
            } else {
                imageView.visible()
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_a8a9ab))
                textView.text = "Joined"
                btnLayout.setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
            }


        }
    }

    /**
     * Draws the type 2 cell from its layout alone, so none of the entry's fields are read.
     */
    class CreateGroupItemProvider : BaseItemProvider<CampusGroupChatInfo, BaseViewHolder>() {
        override fun viewType(): Int = 2

        override fun layout(): Int = R.layout.list_item_group_recommend_create

        override fun convert(helper: BaseViewHolder, item: CampusGroupChatInfo, position: Int) {


        }
    }
}
