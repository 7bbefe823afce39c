/*
 * Shows a horizontal strip of LocalMedia thumbnails. Each row's image is loaded from its path with
 * Glide. Only the row at checkPosition gets the blue highlighted background. A tap on a row only
 * reports its position to the EditImageSmallListener, and the highlight moves only when the owner
 * calls setCheckStatus, which redraws the whole list.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class EditImagePreviewAdapter extends RecyclerView.Adapter<EditImagePreviewAdapter.EditImageHoler> {

    private Context mContext;
    private List<LocalMedia> data;
    /**
     * Index of the highlighted row; it starts at 0, so the first thumbnail is highlighted until
     * setCheckStatus is called.
     */
    private int checkPosition = 0;
    private EditImageSmallListener mListener;

    public EditImagePreviewAdapter(Context context, List<LocalMedia> data, EditImageSmallListener listener) {
        this.mContext = context;
        this.data = data;
        mListener = listener;
    }

    @Override
    public EditImageHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditImageHoler(LayoutInflater.from(mContext).inflate(R.layout.item_edit_iamge, parent, false));
    }

    @Override
    public void onBindViewHolder(EditImageHoler holder, int position) {
        LocalMedia localMedia = data.get(position);
        Glide.with(mContext).load(localMedia.getPath()).into(holder.ivEdit);
        // Every bind sets one of the two backgrounds explicitly, so a recycled view never keeps a
        // stale highlight.
        if (position == this.checkPosition) {
            holder.llBg.setBackgroundResource(R.drawable.blue_solid_12_radius_bg);
        } else {
            holder.llBg.setBackgroundResource(R.drawable.bg_circle_white_12dp);
        }
        // The listener gets the position captured at bind time; moving the highlight is left to
        // the listener calling setCheckStatus.
        holder.itemView.setOnClickListener(v -> {
            mListener.OnItemClickListener(position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class EditImageHoler extends RecyclerView.ViewHolder {
        ImageView ivEdit;
        LinearLayout llBg;

        public EditImageHoler(View itemView) {
            super(itemView);
            ivEdit = itemView.findViewById(R.id.iv_edit_image);
            llBg = itemView.findViewById(R.id.ll_preview);
        }
    }

    /**
     * 设置选中状态
     *
     * @param position
     */
    public void setCheckStatus(int position) {
        this.checkPosition = position;
        // A full refresh rebinds every visible row, which clears the old highlight and draws the
        // new one; there is no range check, so a position outside 0 to size-1 leaves no row
        // highlighted.
        notifyDataSetChanged();
    }

    interface EditImageSmallListener {
        void OnItemClickListener(int position);
    }
}
