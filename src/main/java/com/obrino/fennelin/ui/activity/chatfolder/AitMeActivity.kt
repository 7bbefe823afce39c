/*
 * Lists the logged-in user's @-mention records from team chats and opens the matching team session
 * when a row is tapped. Records come from the local LitePal store, newest first. The activity
 * registers itself as a FolderProxy with the shared RecentContactPresenter in initView and
 * unregisters in onDestroy. refresh() reloads records into the same ArrayList the adapter wraps,
 * so data and adapter must be created before the first refresh runs.
 */
package com.obrino.fennelin.ui.activity.chatfolder

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.im.recentcontact.RecentContactPresenter
import com.obrino.fennelin.im.recentcontact.folder.FolderProxy
import com.obrino.fennelin.localmodel.AitMessageModel
import com.obrino.fennelin.utils.code.StatusBarUtil
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import org.litepal.LitePal

class AitMeActivity : BaseActivity(), FolderProxy {
    /**
     * Resolved on first use; this is the same singleton that initView and onDestroy reach through
     * getInstance() for proxy registration.
     */
    private val mPresenter: RecentContactPresenter by lazy { RecentContactPresenter.getInstance() }
    override fun getLayoutId(): Int {
        return R.layout.activity_ait_me
    }

    private lateinit var adapter: SimpleAdapter<AitMessageModel>
    private lateinit var data: ArrayList<AitMessageModel>
    /**
     * Uses a 12-hour clock with AM/PM in the US locale, so a mention at 14:05 shows as 02:05 PM;
     * the date is not shown.
     */
    val sdf = SimpleDateFormat("hh:mm a", Locale.US)
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // This list instance is shared with the adapter and is only mutated in place afterwards,
        // never reassigned.
        data = arrayListOf()
        adapter = object : SimpleAdapter<AitMessageModel>(this, R.layout.item_group_ait, data) {
            override fun bindData(holder: SimpleHolder, position: Int, item: AitMessageModel) {
                val convertView = holder.convertView
                convertView.findViewById<TextView>(R.id.content_tv).text =
                    item.content?.trim()

                (convertView.findViewById<View>(R.id.portrait) as HeadImageView).setTag(
                    R.id.image_id,
                    item.fromAccount
                )
                // The avatar is loaded only when the sender is already in the local user-info
                // cache; no fetch is started here.
                val userInfo = NimUserInfoCache.getInstance().getUserInfo(item.fromAccount)
                if (userInfo != null) {
                    (convertView.findViewById<View>(R.id.portrait) as HeadImageView)
                        .loadUserAvatar(userInfo.avatar)
                }

                convertView.findViewById<TextView>(R.id.time_tv).text = sdf.format(item.time)
                // Name and team title are both resolved from the record's sessionId, which holds
                // the team id.
                convertView.findViewById<TextView>(R.id.name_tv).text =
                    TeamHelper.getTeamMemberDisplayName(item.sessionId, item.fromAccount)

                convertView.findViewById<TextView>(R.id.team_name_tv).text =
                    TeamHelper.getTeamName(item.sessionId)

                convertView.setOnClickListener {
                    // Unread and mention markers for the team are cleared before navigating,
                    // whichever branch below is taken.
                    mPresenter.clearUnreadTips(item.sessionId.toString())
                    mPresenter.clearRecentContactAited(item.sessionId.toString())
                    // Looks up the stored message behind the mention by its uuid; the result is
                    // empty when no local message matches, which forces the plain session open.
                    val teamSession =
                        NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(
                            arrayListOf(item.imMessageId)
                        )
                    val lastMessage = NIMClient.getService(MsgService::class.java)
                        .queryLastMessage(item.sessionId, SessionTypeEnum.Team)
                    // Open the session at the mentioning message unless it is already the latest one
                    if (teamSession.size > 0 && item.imMessageId != lastMessage.uuid) {
                        // Passes the found message as the anchor, so the session opens at the
                        // mention rather than at the newest message.
                        NimUIKit.startTeamSession(
                            this@AitMeActivity,
                            item.sessionId.toString(),
                            teamSession[0],
                            false
                        )
                    } else {
                        NimUIKit.startTeamSession(this@AitMeActivity, item.sessionId.toString(), false)
                    }
                }
            }
        }

        findViewById<RecyclerView>(R.id.listv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.listv).adapter = adapter

        // Registered before the first refresh so presenter callbacks reach this screen for as long
        // as it lives.
        RecentContactPresenter.getInstance().addProxy(this)
        refresh()
    }

    override fun refresh() {
        // Cleared and refilled instead of replaced, because the adapter holds a reference to this
        // exact list.
        data.clear()
        data.addAll(
            LitePal.where("toAccount = ?", KVCacheManager.getLoginResult().id)
                .order("time desc").find(AitMessageModel::class.java)
        )
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Unregistered before teardown so the presenter stops calling into a destroyed activity.
        RecentContactPresenter.getInstance().removeProxy(this)
        super.onDestroy()
    }

    /**
     * The connection-state and list callbacks from FolderProxy do nothing here; this screen only
     * reacts through refresh().
     */
    override fun unLogin() {

    }

    override fun loginIng() {

    }

    override fun statusCool() {

    }

    override fun kickedOut() {

    }

    override fun connecting() {

    }

    override fun netBroken() {

    }

    override fun forbidden() {

    }

    override fun versionError() {

    }

    override fun scrollToTop() {

    }

    override fun handleMessagePop(
        view: View,
        sessionPosition: Int,
        recentContact: RecentContact,
        mark: String,
        read: Int,
        pin: String,
        mute: String,
        rawX: Float,
        rawY: Float
    ) {

    }
}
