/*
 * Turns the caller's items into the rows of an index list. build computes each item's index
 * letter, sorts the items and inserts an index row before each letter group into entities. Header
 * adapters' rows are placed in front by getData. The mutators change the item list under a lock
 * and call refresh, which reapplies the last search text, rebuilds and notifies. getFilter
 * computes matches off the UI thread and rebuilds on publish. Positions used by getItem, binding,
 * clicks and getIndexPosition all count header rows first.
 */
package com.obrino.indexview.adapter;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrino.indexview.entity.IEntity;
import com.obrino.indexview.entity.IndexStickyEntity;
import com.obrino.indexview.helper.PinYinHelper;
import com.obrino.indexview.listener.IDataSetUpdateListener;
import com.obrino.indexview.listener.OnItemClickListener;
import com.obrino.indexview.listener.OnItemLongClickListener;
import com.obrino.indexview.listener.OnSearchResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter of an index list: the items, sorted by the first letter of their index field (its pinyin
 * for Chinese text; "#" for anything else, last), with an index row before each letter group, and
 * the rows of any header adapters first. Subclasses create and bind the index and content rows;
 * getFilter keeps only the items that condition accepts.
 */
public abstract class IndexStickyViewAdapter<T extends IEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {
    public static final String OTHER_INDEX = "#";

    /**
     * The caller's own list, which add and remove change in place. reset swaps it for another
     * list.
     */
    private List<T> mDataList;
    /**
     * Index and content rows of the current, possibly filtered, view. Header rows are kept out and
     * added by getData.
     */
    private final List<IndexStickyEntity<T>> entities = new ArrayList<>();
    private final List<IndexHeaderFooterAdapter<?>> headerAdapters = new ArrayList<>();
    private OnItemClickListener<? super T> onItemClickListener;
    private OnItemLongClickListener<? super T> onItemLongClickListener;
    private OnSearchResultListener onSearchResultListener;
    private IDataSetUpdateListener dataSetUpdateListener;
    /**
     * The last published filter text. refresh filters with it again, so edits made during a search
     * stay filtered.
     */
    private CharSequence constraint;
    /**
     * Guards mDataList between the filter's worker thread and the mutators.
     */
    private final Object lock = new Object();

    public IndexStickyViewAdapter(List<T> dataList) {
        this.mDataList = dataList == null ? new ArrayList<>() : dataList;
        // The constructor builds without any filter and without notifying, since nothing observes
        // yet.
        build(this.mDataList);
    }

    public abstract RecyclerView.ViewHolder onCreateIndexViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindIndexViewHolder(RecyclerView.ViewHolder holder, int position, String indexName);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position, T itemData);

    /** Whether an item matches a search text; none match unless overridden. */
    public boolean condition(T t, CharSequence constraint) {
        return false;
    }

    /** The items handed in (the constructor's list, changed in place by add and remove, or reset's). */
    public List<T> getAllItemDatas() {
        return mDataList;
    }

    /** All rows: header rows, index rows and content rows, in display order. */
    public List<IndexStickyEntity<T>> getData() {
        // A new list is built on each call, so getItem and getIndexPosition cost time linear in
        // the row count.
        List<IndexStickyEntity<T>> all = new ArrayList<>();
        for (IndexHeaderFooterAdapter<?> h : headerAdapters) {
            for (IndexStickyEntity<?> e : h.getEntityList()) {
                // The cast is unchecked: header rows carry their own adapter's data type, which is
                // only read through that adapter's onBindViewHolder.
                @SuppressWarnings("unchecked") IndexStickyEntity<T> row = (IndexStickyEntity<T>) e;
                all.add(row);
            }
        }
        all.addAll(entities);
        return all;
    }

    /** Replaces the items and redraws the list. */
    public void reset(List<T> list) {
        synchronized (lock) {
            // A null list becomes an empty one. The current filter text still applies in refresh.
            this.mDataList = list == null ? new ArrayList<>() : list;
        }
        refresh();
    }

    /** Adds items to the list in place and redraws it. */
    public void add(List<T> items) {
        // A null list is ignored. The items are appended to the caller's own list.
        if (items == null) return;
        synchronized (lock) {
            mDataList.addAll(items);
        }
        refresh();
    }

    public void add(T item) {
        synchronized (lock) {
            mDataList.add(item);
        }
        refresh();
    }

    public void remove(T item) {
        boolean removed;
        synchronized (lock) {
            removed = mDataList.remove(item);
        }
        // The list is redrawn only when an equal item was actually found and removed.
        if (removed) refresh();
    }

    public void removeAll() {
        synchronized (lock) {
            mDataList.clear();
        }
        refresh();
    }

    private void refresh() {
        List<T> list = mDataList;
        // A non-empty search text narrows the rebuild to items that condition accepts. With the
        // default condition that leaves no rows.
        if (constraint != null && constraint.length() > 0) {
            list = new ArrayList<>();
            for (T t : mDataList) {
                if (condition(t, constraint)) list.add(t);
            }
        }
        build(list);
        notifyDataSetChanged();
        // Reports the new letters, which IndexStickyView uses to rebuild its column.
        if (dataSetUpdateListener != null) dataSetUpdateListener.onUpdateListener(getIndexValues());
    }

    public void setOnItemClickListener(OnItemClickListener<? super T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<? super T> listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnSearchResultListener(OnSearchResultListener listener) {
        this.onSearchResultListener = listener;
    }

    public void setDataSetUpdateListener(IDataSetUpdateListener listener) {
        this.dataSetUpdateListener = listener;
    }

    public void addHeaderAdapter(IndexHeaderFooterAdapter<?> adapter) {
        // Types count up from TYPE_HEADER in the order adapters are added: 3000000, 3000001 and so
        // on. The same adapter added twice is attached twice.
        adapter.attach(this, IndexStickyEntity.TYPE_HEADER + headerAdapters.size());
        headerAdapters.add(adapter);
        notifyDataSetChanged();
    }

    /** The index letters in display order. */
    public List<String> getIndexValues() {
        List<String> values = new ArrayList<>();
        for (IndexStickyEntity<T> e : entities) {
            // Only index rows count, so the letters come out in sorted group order with no
            // repeats.
            if (e.getItemType() == IndexStickyEntity.TYPE_INDEX) values.add(e.getIndexValue());
        }
        return values;
    }

    /** The adapter position of a letter's index row, or -1. */
    public int getIndexPosition(String indexValue) {
        List<IndexStickyEntity<T>> all = getData();
        for (int i = 0; i < all.size(); i++) {
            IndexStickyEntity<T> e = all.get(i);
            // Positions include header rows. With two header rows, the first letter's index row is
            // at 2.
            if (e.getItemType() == IndexStickyEntity.TYPE_INDEX && e.getIndexValue().equals(indexValue)) return i;
        }
        return -1;
    }

    private void build(List<T> list) {
        entities.clear();
        List<IndexStickyEntity<T>> rows = new ArrayList<>();
        for (T t : list) {
            // Null items are skipped. An item with a null index field gets an empty pinyin string.
            if (t == null) continue;
            String field = t.getIndexField();
            String pinYin = field == null ? "" : PinYinHelper.getPingYin(field);
            String first = pinYin.isEmpty() ? "" : pinYin.substring(0, 1).toUpperCase();
            String index = PinYinHelper.isLetter(first) ? first : OTHER_INDEX;
            rows.add(new IndexStickyEntity<>(IndexStickyEntity.TYPE_CONTENT, index, index, pinYin, t));
        }
        Collections.sort(rows, (a, b) -> {
            boolean ao = OTHER_INDEX.equals(a.getIndexValue());
            boolean bo = OTHER_INDEX.equals(b.getIndexValue());
            // The "#" group sorts after every letter. Within a letter, rows are ordered by full
            // pinyin. The sort is stable, so equal keys keep input order.
            if (ao != bo) return ao ? 1 : -1;
            int c = a.getIndexValue().compareTo(b.getIndexValue());
            return c != 0 ? c : a.getPinYin().compareTo(b.getPinYin());
        });
        String last = null;
        for (IndexStickyEntity<T> row : rows) {
            // A new index row starts whenever the letter changes. This relies on the sort putting
            // equal letters next to each other. For example, pinyin "bob", "amy", "al" become [A
            // index, al, amy, B index, bob].
            if (!row.getIndexValue().equals(last)) {
                last = row.getIndexValue();
                entities.add(new IndexStickyEntity<>(IndexStickyEntity.TYPE_INDEX, last, last, null, null));
            }
            entities.add(row);
        }
    }

    public IndexStickyEntity<T> getItem(int position) {
        List<IndexStickyEntity<T>> all = getData();
        // An out-of-range position returns null rather than throwing.
        if (position < 0 || position >= all.size()) return null;
        return all.get(position);
    }

    @Override
    public int getItemCount() {
        int count = entities.size();
        // Must equal getData's size: all header rows plus index and content rows.
        for (IndexHeaderFooterAdapter<?> h : headerAdapters) count += h.getEntityList().size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == IndexStickyEntity.TYPE_INDEX) return onCreateIndexViewHolder(parent);
        if (viewType == IndexStickyEntity.TYPE_CONTENT) return onCreateContentViewHolder(parent);
        for (IndexHeaderFooterAdapter<?> h : headerAdapters) {
            if (h.getViewType() == viewType) return h.onCreateViewHolder(parent);
        }
        // A view type matching no header adapter falls back to a content holder.
        return onCreateContentViewHolder(parent);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final IndexStickyEntity<T> entity = getItem(position);
        int type = entity.getItemType();
        if (type == IndexStickyEntity.TYPE_INDEX) {
            onBindIndexViewHolder(holder, position, entity.getIndexName());
            return;
        }
        if (type != IndexStickyEntity.TYPE_CONTENT) {
            int offset = 0;
            // The position is made relative to the matching header adapter by subtracting the rows
            // of the adapters before it. With adapters of 2 and 3 rows, position 3 becomes local
            // position 1.
            for (IndexHeaderFooterAdapter h : headerAdapters) {
                if (h.getViewType() == type) {
                    h.onBindViewHolder(holder, position - offset, entity.getOriginalData());
                    return;
                }
                offset += h.getEntityList().size();
            }
            return;
        }
        // The position passed here is the adapter position, counting header and index rows.
        onBindContentViewHolder(holder, position, entity.getOriginalData());
        holder.itemView.setOnClickListener(v -> {
            // Read at click time so the position is current after the list shifts. NO_POSITION
            // means the row is gone.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, pos, getItem(pos).getOriginalData());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Returns false when no listener is set, so the long press is not consumed.
            if (onItemLongClickListener == null || pos == RecyclerView.NO_POSITION) return false;
            onItemLongClickListener.onItemLongClick(v, pos, getItem(pos).getOriginalData());
            return true;
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                List<T> result = new ArrayList<>();
                List<T> source;
                synchronized (lock) {
                    // A copy taken under the lock, so the worker thread does not iterate a list
                    // that another thread is changing.
                    source = new ArrayList<>(mDataList);
                }
                // Empty text keeps every item, which clears the search.
                if (text == null || text.length() == 0) {
                    result.addAll(source);
                } else {
                    for (T t : source) {
                        if (condition(t, text)) result.add(t);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Runs on the UI thread. The text is stored so later edits through refresh apply
                // the same filter.
                constraint = text;
                build((List<T>) results.values);
                notifyDataSetChanged();
                // Reports whether any item matched, then the new letters.
                if (onSearchResultListener != null) onSearchResultListener.hasResult(results.count > 0);
                if (dataSetUpdateListener != null) dataSetUpdateListener.onUpdateListener(getIndexValues());
            }
        };
    }
}
