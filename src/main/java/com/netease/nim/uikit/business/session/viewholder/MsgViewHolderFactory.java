/*
 * Maps each message to the view holder class that draws it. Registration fills static state: a map
 * from attachment class to holder class, plus two tip holders. getViewHolderByType reads that
 * state. It walks up an attachment's superclasses, so a holder registered for a base attachment
 * class also serves subclasses, and it falls back to the tip holder. getAllViewHolders lists each
 * distinct registered holder. The state is shared by all callers, so registrations must happen
 * before lookups.
 */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Which view holder shows which message: by attachment class, with the tip holders for tip
 * messages.
 */
public class MsgViewHolderFactory {
    private static final HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;
    private static Class<? extends MsgViewHolderBase> myTipMsgViewHolder;

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // Registering the same attachment class again replaces the earlier holder.
        viewHolders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }

    public static void registerMyTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        myTipMsgViewHolder = viewHolder;
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.tip) {
            // Tips made on this device that carry a remote extension (group created, not friends
            // yet) get the own-tip holder; revoke and invite tips carry a local extension instead.
            boolean own = myTipMsgViewHolder != null && message.getRemoteExtension() != null
                    && message.getLocalExtension() == null
                    && message.getFromAccount() != null && message.getFromAccount().equals(NimUIKit.getAccount());
            return own ? myTipMsgViewHolder : tipMsgViewHolder;
        }
        Class<? extends MsgViewHolderBase> viewHolder = null;
        if (message.getAttachment() != null) {
            Class<?> clazz = message.getAttachment().getClass();
            // Example: with a holder registered only for a base class B, an attachment of class C
            // extends B misses on C and then hits on B. After Object the superclass is null, which
            // ends the walk.
            while (viewHolder == null && clazz != null) {
                viewHolder = viewHolders.get(clazz);
                if (viewHolder == null) clazz = clazz.getSuperclass();
            }
        }
        // Messages with no attachment, or with one of no registered class, get the tip holder,
        // which is null if none was registered.
        return viewHolder == null ? tipMsgViewHolder : viewHolder;
    }

    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        // The LinkedHashSet drops a holder that serves several attachment classes. HashMap values
        // come in no defined order.
        Set<Class<? extends MsgViewHolderBase>> set = new LinkedHashSet<>(viewHolders.values());
        if (tipMsgViewHolder != null) set.add(tipMsgViewHolder);
        if (myTipMsgViewHolder != null) set.add(myTipMsgViewHolder);
        return new ArrayList<>(set);
    }
}
