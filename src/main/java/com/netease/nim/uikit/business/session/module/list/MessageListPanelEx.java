package com.netease.nim.uikit.business.session.module.list;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

/**
 * The hooks of the message list panel (MessageListPanelEx2 is the panel): the private-message
 * checks the app installs, item and header clicks, and the order of messages in the list.
 */
public class MessageListPanelEx {
    /** Whether the private-message state of the session is ready, so fetched messages may show. */
    public interface ISnapInitCheck {
        boolean invoke();

        /** Told of the messages loaded from this device. */
        default void loadLocalCheck(List<IMMessage> messages) {
        }
    }

    /** The app's private ("snap") message rules. */
    public interface ISnapMessageCheck {
        boolean checkMsgIsSanp(IMMessage msg);

        /** The private messages of msgList, and whether msgList held a notification or tip. */
        Pair<List<IMMessage>, Boolean> checkMsgListSanp(List<IMMessage> msgList);

        /** Deletes the private messages that were read. */
        void delSangMsg(List<IMMessage> msgList);
    }

    public interface IOnItemClick {
        void onItemClick(IMMessage message);
    }

    public interface IOnLongClickLeft {
        void onLongClickLeft(String account, String name);
    }

    /** Oldest first. */
    public static final Comparator<IMMessage> comp = (o1, o2) -> Long.compare(o1.getTime(), o2.getTime());
}
