/*
 * Loads the recommended world chats once, when the activity is created, and lists them. The
 * adapter is built over the chats list and refilled with each response's infos list. The gRPC call
 * runs inside an Observable: its stream callbacks feed the emitter, the chain is threaded by
 * RxHelper.singleModeThread and bound to this activity's lifecycle, and the channel is shut down
 * on completion or error.
 */
package com.obrino.fennelin.discover

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetRecommendedWorldGroupChatsRequest
import fennelin.api.chat.v1.GetRecommendedWorldGroupChatsResponse
import fennelin.api.chat.v1.GroupChatInfo
import io.grpc.stub.StreamObserver
import io.reactivex.Observable

/**
 * "View all" of the world chats: every recommended world chat in a list; a chat the user is in
 * opens its session, another one the join screen.
 */
class WorldChatActivity : AppCompatActivity() {

    /**
     * The adapter's backing list; it is empty until the first response arrives.
     */
    private val chats = ArrayList<GroupChatInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_world_chat)
        findViewById<TextView>(R.id.tv_title).text = "World Chats"
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        val adapter = object : SimpleAdapter<GroupChatInfo>(this, R.layout.item_world_chat, chats) {
            override fun bindData(holder: SimpleHolder, position: Int, data: GroupChatInfo) {
                holder.convertView.findViewById<TextView>(R.id.tv_name).text = data.groupName
                holder.convertView.findViewById<TextView>(R.id.tv_count).text = "${data.memberCount} People"
                holder.convertView.setOnClickListener {
                    // An empty groupId means the user is not in the chat; the join screen takes a
                    // CampusGroupChatInfo, so the GroupChatInfo is wrapped with its link code
                    // copied over.
                    if (data.groupId.isNullOrEmpty()) {
                        GroupJoinNewActivity.startActivityJoinGroup(
                            this@WorldChatActivity, CampusGroupChatInfo.newBuilder().setInfo(data).setLinkCode(data.linkCode).build())
                    } else {
                        NimUIKit.startTeamSession(this@WorldChatActivity, data.groupId, false)
                    }
                }
            }
        }
        list.adapter = adapter
        // Each response replaces the adapter's rows with its infos list; an error is only printed,
        // leaving the list as it was.
        Observable.create<GetRecommendedWorldGroupChatsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = GRPCUtils.withCallOptions(ChatServiceGrpc.newStub(channel))
            // The request carries no fields; the server picks the chats.
            stub.getRecommendedWorldGroupChats(GetRecommendedWorldGroupChatsRequest.newBuilder().build(),
                object : StreamObserver<GetRecommendedWorldGroupChatsResponse> {
                    override fun onNext(value: GetRecommendedWorldGroupChatsResponse?) {
                        value?.run { emitter.onNext(this) }
                    }

                    override fun onError(t: Throwable?) {
                        // Only the message is kept in a new Throwable, with "error" when there is
                        // none.
                        emitter.onError(Throwable(t?.message ?: "error"))
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        emitter.onComplete()
                        channel.shutdown()
                    }
                })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({ adapter.setData(it.infosList) }, { it.printStackTrace() })
    }
}
