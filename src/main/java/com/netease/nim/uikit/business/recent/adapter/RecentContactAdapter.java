/*
 * Shows recent sessions in two view types chosen per item: rows whose session type is None use the
 * footer layout, and all others use the session row. Item ids come from the hash of session type
 * value plus contact id, so a session keeps its id as the list reorders. A tap on a session row
 * looks up the contact at its current data index and reports it to OnRecentClick, then to the
 * RecentContactsCallback.
 */
package com.netease.nim.uikit.business.recent.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.holder.RecentContactViewHolder;
import com.netease.nim.uikit.business.recent.holder.RecentFooterView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * The recent sessions: one-to-one and team rows, and the footer row (session type None). A tap
 * on a row goes to the OnRecentClick listener.
 */
public class RecentContactAdapter extends BaseMultiItemFetchLoadAdapter<RecentContact, BaseViewHolder> {
    private static final int VIEW_TYPE_SESSION = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    private RecentContactsCallback callback;
    private OnRecentClick onRecentClick;

    public interface OnRecentClick {
        void onClicked(RecentContact contact, int position);
    }

    /**
     * Registers each view type with its layout and holder class; getViewType chooses between them
     * per item.
     */
    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> data) {
        super(recyclerView, data);
        addItemType(VIEW_TYPE_SESSION, R.layout.nim_recent_contact_list_item, RecentContactViewHolder.class);
        addItemType(VIEW_TYPE_FOOTER, R.layout.nim_recent_contact_footer, RecentFooterView.class);
    }

    @Override
    protected int getViewType(RecentContact item) {
        return item.getSessionType() == SessionTypeEnum.None ? VIEW_TYPE_FOOTER : VIEW_TYPE_SESSION;
    }

    @Override
    protected String getItemKey(RecentContact item) {
        // The type prefix keeps a team and a one-to-one session with the same contact id apart.
        // For example, a type whose value is 1 with contact "abc" gives "1_abc".
        return item.getSessionType().getValue() + "_" + item.getContactId();
    }

    @Override
    public long getItemId(int position) {
        // The adapter position counts header rows, so they are subtracted to index the data. A
        // null item gives NO_ID.
        RecentContact item = getItem(position - getHeaderLayoutCount());
        return item == null ? RecyclerView.NO_ID : getItemKey(item).hashCode();
    }

    @Override
    protected void convert(BaseViewHolder holder, RecentContact item, int position, boolean isScrolling) {
        super.convert(holder, item, position, isScrolling);
        // Footer rows get no click listener.
        if (item.getSessionType() != SessionTypeEnum.None) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when tapped, not when bound, so the index stays right after
                // rows move; header rows are subtracted as in getItemId.
                int index = holder.getAdapterPosition() - getHeaderLayoutCount();
                RecentContact contact = getItem(index);
                // A tap whose position no longer maps to an item does nothing.
                if (contact == null) return;
                // OnRecentClick is told first with the data index, then the callback with the
                // contact alone; either may be unset.
                if (onRecentClick != null) onRecentClick.onClicked(contact, index);
                if (callback != null) callback.onItemClick(contact);
            });
        }
    }

    public void setOnItemClickListener(OnRecentClick listener) {
        this.onRecentClick = listener;
    }

    public RecentContactsCallback getCallback() {
        return callback;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }
}
