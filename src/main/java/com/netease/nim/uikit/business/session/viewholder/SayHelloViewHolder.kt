/*
 * Binds a say-hello item shown in the middle of the message list, which has a one-to-one greeting
 * row and a team share row. inflateContentView must run before bindContentView, since binding
 * reads the lateinit views. Binding hides both rows when the message has no remote extension;
 * otherwise it shows the row that matches the session type. Taps are not handled here but are
 * posted on the default EventBus as ChatEventModel events for a subscriber.
 */
package com.netease.nim.uikit.business.session.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.greenrobot.eventbus.EventBus

class SayHelloViewHolder (adapter: BaseMultiItemFetchLoadAdapter<*, *>):MsgViewHolderBase(adapter) {

    private lateinit var llP2p: LinearLayout
    private lateinit var tvSayHello: TextView
    private lateinit var llTeam:LinearLayout
    private lateinit var tvShare: TextView

    override fun getContentResId(): Int = R.layout.item_sayhello_holder

    override fun inflateContentView() {
        llP2p=findViewById(R.id.ll_p2p_say)
        llTeam=findViewById(R.id.ll_team_share)
        tvSayHello=findViewById(R.id.tv_say_hello)
        tvShare=findViewById(R.id.tv_share_group)
    }

    override fun bindContentView() {
        if(message.remoteExtension==null){
            llP2p.visibility=View.GONE
            llTeam.visibility=View.GONE
        }else{
            // Every session type other than P2P gets the share row instead.
            if(message.sessionType==SessionTypeEnum.P2P){
                llP2p.visibility=View.VISIBLE
                llTeam.visibility=View.GONE
            }else{
                llP2p.visibility=View.GONE
                llTeam.visibility=View.VISIBLE
            }
            tvSayHello.setOnClickListener {
                // The greeting is a text attachment built from the escaped emoji string with the
                // paster type, posted under P2P_SAY_HELLO.
                val myAttachment =
                    MessageAttachment(
                        "text",
                        "\uD83D\uDC4B",
                        "",
                        false,
                        "paster"
                    )
                EventBus.getDefault().post(ChatEventModel(ChatEventModel.P2P_SAY_HELLO,myAttachment))
            }
            tvShare.setOnClickListener {
                // The team is looked up by the message's session id only when the row is tapped,
                // so the event carries the provider's result at click time.
                EventBus.getDefault().post(ChatEventModel(ChatEventModel.JUMP_QR_CODE_ACTIVITY, NimUIKit.getTeamProvider().getTeamById(message.sessionId)))
            }
        }

    }

    override fun isMiddleItem(): Boolean = true
}
