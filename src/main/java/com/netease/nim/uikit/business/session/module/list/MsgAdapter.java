/*
 * Adapts a chat's message list to the recycler. The constructor gives each view holder class from
 * MsgViewHolderFactory a view type, numbered from 1 in the factory's order, all sharing the
 * nim_message_item row layout; getViewType maps a message back through the factory. Time labels
 * are kept as a set of message uuids that updateShowTimeItem builds and deleteItem repairs, and
 * rows read them through needShowTime. The adapter also holds the listeners the rows call and the
 * selection used in multi-select mode.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The messages of a chat: one view type per registered message view holder, the time shown above
 * a message when five minutes passed since the last shown time, and the multi-select state.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    /**
     * Five minutes in milliseconds, 300000.
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    private final Map<Class<? extends MsgViewHolderBase>, Integer> holder2ViewType = new HashMap<>();
    /**
     * Uuids of the messages that show a time label; a row shows a time only when its uuid is in
     * this set.
     */
    private final Set<String> timedItems = new HashSet<>();
    private final Container container;
    /**
     * The newest message marked with a time, from which the next appended batch measures the
     * five-minute gap; null before any marking.
     */
    private IMMessage lastShowTimeItem;
    private ViewHolderEventListener eventListener;
    private JumpReplayMsg jumpReplayMsg;
    private boolean multiSelect;
    private final ArrayList<IMMessage> selectList = new ArrayList<>();
    private String readedLastMsgId;
    private long readedLastMsgIdTime;
    /** The list's layout manager, which the chat screen sets before it makes the adapter. */
    public final LinearLayoutManager layoutManager;

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data);
        this.container = container;
        // Null when the recycler's layout manager is not a LinearLayoutManager.
        this.layoutManager = recyclerView.getLayoutManager() instanceof LinearLayoutManager
                ? (LinearLayoutManager) recyclerView.getLayoutManager() : null;
        int viewType = 0;
        for (Class<? extends MsgViewHolderBase> clazz : MsgViewHolderFactory.getAllViewHolders()) {
            viewType++;
            addItemType(viewType, R.layout.nim_message_item, clazz);
            holder2ViewType.put(clazz, viewType);
        }
    }

    /** What a chat screen does for clicks in the rows. */
    public interface ViewHolderEventListener {
        void onFailedBtnClick(IMMessage message);

        boolean onViewHolderLongClick(MsgViewHolderBase holder, View clickView, View viewHolderView, IMMessage item, String selectEmoji);

        void onFooterClick(IMMessage message);

        void onLongLeftHeader(String account, String name);

        void onItemClick(IMMessage message);
    }

    /** Scrolls to the message a reply quotes. */
    public interface JumpReplayMsg {
        void jump(String msgId);
    }

    @Override
    protected int getViewType(IMMessage message) {
        Integer type = holder2ViewType.get(MsgViewHolderFactory.getViewHolderByType(message));
        // A holder class the constructor did not register maps to 0, which no registered class
        // uses.
        return type == null ? 0 : type;
    }

    @Override
    protected String getItemKey(IMMessage item) {
        return item.getUuid();
    }

    public Container getContainer() {
        return container;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setJumpReplayMsgListener(JumpReplayMsg listener) {
        this.jumpReplayMsg = listener;
    }

    public JumpReplayMsg getJumpReplayMsg() {
        return jumpReplayMsg;
    }

    // ---- time labels

    public boolean needShowTime(IMMessage message) {
        return timedItems.contains(message.getUuid());
    }

    /**
     * Marks which of items show a time. fromStart: items are the oldest (the marks restart from
     * them), else they follow the last marked item. update: redraw the list.
     */
    public void updateShowTimeItem(List<IMMessage> items, boolean fromStart, boolean update) {
        // With fromStart the anchor is null, so the first item always gets a time.
        IMMessage anchor = fromStart ? null : lastShowTimeItem;
        for (IMMessage message : items) {
            // The gap is measured from the last item that shows a time, not from the previous
            // message: after 10:00 (shown), 10:03 is skipped, 10:05 is shown and becomes the
            // anchor, and 10:09 is skipped.
            if (setShowTimeFlag(message, anchor)) anchor = message;
        }
        lastShowTimeItem = anchor;
        if (update) notifyDataSetChanged();
    }

    private boolean setShowTimeFlag(IMMessage message, IMMessage anchor) {
        // Exactly five minutes counts as a new label (>=); a message that falls short is unmarked,
        // so a re-run clears stale labels.
        boolean show = anchor == null || message.getTime() - anchor.getTime() >= SHOW_TIME_INTERVAL;
        if (show) timedItems.add(message.getUuid());
        else timedItems.remove(message.getUuid());
        return show;
    }

    // ---- finding and removing

    public int findItem(String uuid) {
        // Linear scan by uuid; returns -1 when no item matches.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUuid().equals(uuid)) return i;
        }
        return -1;
    }

    public int findItem(IMMessage message) {
        return message == null ? -1 : findItem(message.getUuid());
    }

    /** Removes message; relocateTime: the next message takes over its time label. */
    public void deleteItem(IMMessage message, boolean relocateTime) {
        int index = findItem(message);
        if (index < 0) return;
        // Whether the removed message had a label decides if its time is handed on.
        boolean hadTime = timedItems.remove(message.getUuid());
        mData.remove(index);
        // The label moves to the message now at the same index, if there is one, so a time still
        // opens that stretch of messages.
        if (relocateTime && hadTime && index < mData.size()) {
            timedItems.add(mData.get(index).getUuid());
        }
        // When the removed message was the anchor, the newest remaining labelled message becomes
        // the anchor, or null if none is left.
        if (lastShowTimeItem != null && lastShowTimeItem.isTheSame(message)) {
            lastShowTimeItem = null;
            for (int i = mData.size() - 1; i >= 0; i--) {
                if (timedItems.contains(mData.get(i).getUuid())) {
                    lastShowTimeItem = mData.get(i);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    // ---- read receipts

    public void setReadedLastMsgId(String msgId) {
        this.readedLastMsgId = msgId;
    }

    public String getReadedLastMsgId() {
        return readedLastMsgId;
    }

    public void setReadedLastMsgIdTime(long time) {
        this.readedLastMsgIdTime = time;
    }

    public long getReadedLastMsgIdTime() {
        return readedLastMsgIdTime;
    }

    // ---- multi-select

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        // Leaving multi-select drops the selection, and the full redraw hides every row's box.
        if (!multiSelect) selectList.clear();
        notifyDataSetChanged();
    }

    /** While selecting, row clicks select instead of acting. */
    public boolean shouldInterceptEvent() {
        return multiSelect;
    }

    public ArrayList<IMMessage> getSelectList() {
        return selectList;
    }

    /** Selects item, or unselects it when it was selected. */
    public void addSelectItem(IMMessage item) {
        for (int i = 0; i < selectList.size(); i++) {
            // Matching uses isTheSame rather than reference equality, so a second click on the
            // same message unselects it.
            if (selectList.get(i).isTheSame(item)) {
                selectList.remove(i);
                // Only the clicked row is redrawn, to update its box.
                notifyDataItemChanged(findItem(item));
                return;
            }
        }
        selectList.add(item);
        notifyDataItemChanged(findItem(item));
    }

    public boolean isSelected(IMMessage item) {
        for (IMMessage m : selectList) {
            if (m.isTheSame(item)) return true;
        }
        return false;
    }

    public void clearSelectList() {
        selectList.clear();
        notifyDataSetChanged();
    }
}
