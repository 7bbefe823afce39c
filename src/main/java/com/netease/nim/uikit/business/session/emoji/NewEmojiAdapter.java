/*
 * Lays out the emoji panel as one flat list that mixes title rows and emoji cells, with an
 * optional recently used section ahead of the full EmojiManager set. The count of recent keys,
 * taken once at construction, fixes where every row falls. getItemViewType marks the headers,
 * getItemCount sizes the list, and onBindViewHolder maps each cell back to either a recent key or
 * an index into the full set. A tap resolves the same mapping to a key and hands it to the
 * listener.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class NewEmojiAdapter extends RecyclerView.Adapter {

    private static final String TAG = "NewEmojiAdapter";

    private static final int VIEW_TYPE_ONE = 1;
    private static final int VIEW_TYPE_TWO = 2;

    private int spanCount = 0;
    private Context context;
    private final LayoutInflater inflater;
    IEmoticonSelectedListener mlistener;
    private List<String> mList = new ArrayList<>(8);
    /**
     * Recent-key count captured at construction; all position arithmetic depends on it, and it is
     * not re-read if the shared recent list changes later.
     */
    private int latelyList;

    //屏幕宽度
    private int screenWidth = ScreenUtils.getScreenWidth();

    public NewEmojiAdapter(Context context, IEmoticonSelectedListener mlistener, int spanCount) {
        this.context = context;
        this.mlistener = mlistener;
        this.inflater = LayoutInflater.from(context);
        mList.clear();
        // Uses the shared recent-emoji list from BaseMessageActivity directly, replacing the list
        // created in the field initializer.
        mList = BaseMessageActivity.getListLatelyEmojiTemp();
        latelyList = mList.size();
        this.spanCount = spanCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_ONE:
                holder = new TitleViewHolder(inflater.inflate(R.layout.layout_emoji_title, parent, false));
                break;
            case VIEW_TYPE_TWO:
                holder = new EmojiViewHolder(inflater.inflate(R.layout.layout_emoji, parent, false), screenWidth);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_ONE:
                //label
                String name = "All";
                // With recents present, position 0 is labelled "Recently used" and the header at
                // latelyList + 1 keeps "All"; with no recents, the only header, at position 0,
                // reads "All".
                if (position == 0 && latelyList != 0) {
                    name = "Recently used";
                }
                ((TitleViewHolder) holder).tvTitle.setText(name);
                break;
            case VIEW_TYPE_TWO:
                Drawable displayDrawable = null;
                // Example with three recent keys: positions 1 to 3 read mList[0] to mList[2],
                // position 4 is the "All" header, and position 5 maps to display index 5 - 2 - 3 =
                // 0. With no recents, position 1 maps to display index 0.
                if (latelyList == 0) {
                    displayDrawable = EmojiManager.getDisplayDrawable(context, position - 1);
                } else if (latelyList >= position) {
                    displayDrawable = EmojiManager.getDrawable(context, mList.get(position - 1));
                } else {
                    displayDrawable = EmojiManager.getDisplayDrawable(context, position - 2 - latelyList);
                }

                ((EmojiViewHolder) holder).ivEmoji.setBackground(displayDrawable);
                ((EmojiViewHolder) holder).llEmoji.setOnClickListener((view) -> {
                    String key1;
                    if (latelyList == 0) {
                        key1 = EmojiManager.getDisplayText(position - 1);
                    } else if (latelyList >= position) {
                        key1 = mList.get(position - 1);
                    } else {
                        key1 = EmojiManager.getDisplayText(position - 2 - latelyList);
                    }
                    if (!TextUtils.isEmpty(key1)) {
                        mlistener.onEmojiSelected(key1);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (latelyList == 0) {
            if (position == 0) {
                return VIEW_TYPE_ONE;
            } else {
                return VIEW_TYPE_TWO;
            }
        } else {
            if (position == 0 || position == latelyList + 1) {
                return VIEW_TYPE_ONE;
            } else {
                return VIEW_TYPE_TWO;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (latelyList == 0) {
            return EmojiManager.getDisplayCount() + 1;
        } else {
            // Full set plus its header, plus the recent keys and their own header when any exist;
            // for example, 3 recents give displayCount + 5.
            return EmojiManager.getDisplayCount() + 1 + latelyList + 1;
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_emoji_title);
        }
    }

    private static class EmojiViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llEmoji;
        private ImageView ivEmoji;

        public EmojiViewHolder(View itemView, int screenWidth) {
            super(itemView);
            ivEmoji = itemView.findViewById(R.id.iv_emoji);
            llEmoji = itemView.findViewById(R.id.ll_emoji);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivEmoji.getLayoutParams();
            // The icon side is 65% of one eighth of the screen width; for example, 1080 px gives
            // 135 * 0.65 = 87 px after truncation. The height copies the width.
            params.width = (int) (screenWidth / 8f * 0.65f);
            params.height = params.width;
            ivEmoji.setLayoutParams(params);
        }
    }
}
