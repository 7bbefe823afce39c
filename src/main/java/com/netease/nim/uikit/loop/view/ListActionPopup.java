/*
 * A vertical list of text actions, attached next to an anchor view through XPopup's
 * AttachPopupView. setStringData must run before the content is built, because SimpleAdapter reads
 * dataList for both the row count and the labels. Tapping a row reports its index and label to
 * selectListener and then dismisses the popup. On dismissal, the base class runs its own handling
 * first, then dismissListener is called with null in place of a dialog.
 */
package com.netease.nim.uikit.loop.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.netease.nim.uikit.R;

import java.util.Arrays;
import java.util.List;

public class ListActionPopup extends AttachPopupView {
    private List<String> dataList;

    private OnSelectListener selectListener;
    private DialogInterface.OnDismissListener dismissListener;

    public ListActionPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chat_list_action_popup;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // No animator is supplied, so this popup sets no open or close animation of its own.
        return null;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new SimpleAdapter());
    }

    @Override
    protected void onDismiss() {
        // The superclass's onDismiss runs before the external listener, so XPopup's own dismissal
        // handling finishes first.
        super.onDismiss();
        if (dismissListener != null){
            dismissListener.onDismiss(null);
        }
    }

    public void setStringData(String[] datas) {
        // Arrays.asList returns a fixed-size list backed by the given array, so later writes to
        // that array show up in the list.
        List<String> list = Arrays.asList(datas);
        this.dataList = list;
    }


    class SimpleAdapter extends RecyclerView.Adapter<SimpleVH> {
        @NonNull
        @Override
        public SimpleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SimpleVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list_action_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SimpleVH holder, final int position) {
            holder.tvAction.setText(dataList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(position, dataList.get(position));
                    }
                    // The popup closes after every row tap, even when no selectListener is set.
                    ListActionPopup.this.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }
    private class SimpleVH extends RecyclerView.ViewHolder {
        TextView tvAction;

        public SimpleVH(View itemView) {
            super(itemView);
            tvAction = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
