/*
 * A popup of message actions, with an optional emoji grid, built on XPopup's PositionPopupView.
 * setStringData must run before initPopupContent, because that step picks the layout from the size
 * of dataList, and SimpleAdapter reads dataList and icons by position. Tapping an action passes
 * its index and label to selectListener and then dismisses the popup. Tapping an emoji is passed
 * on to emojiSelectListener, and the popup stays open. isReceiveMsg picks the corner the popup
 * animates from, and isShow decides whether the emoji grid and divider appear.
 */
package com.netease.nim.uikit.loop.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.EmojiManager;
import com.netease.nim.uikit.loop.PopupEmojiAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomPositionPopup extends PositionPopupView implements IPopupAction, AdapterView.OnItemClickListener {
    private List<String> dataList;
    /**
     * This starting list is replaced in the constructor by EmojiManager.getEmojiList().
     */
    private List<String> emojiList = new ArrayList<>(7);

    private List<Integer> icons;
    private GridView rvEmoji;
    private View line;

    private OnSelectListener selectListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private AdapterView.OnItemClickListener emojiSelectListener;
    private Context mContext;
    private String selectEmoji = "";
    private boolean isReceiveMsg = false;
    private boolean isShow = false;

    public CustomPositionPopup(@NonNull Context context, boolean isReceiveMsg, String selectEmoji, boolean isShow) {
        super(context);
        this.isReceiveMsg = isReceiveMsg;
        this.mContext = context;
        this.emojiList = EmojiManager.getEmojiList();
        this.isShow = isShow;
        // selectEmoji goes to PopupEmojiAdapter in initPopupContent, so changing it after the
        // content is built has no effect.
        this.selectEmoji = selectEmoji;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        View flContainer = findViewById(R.id.fl_container);
        rvEmoji = findViewById(R.id.gv_popup_emoji);
        line = findViewById(R.id.reply_line);
        rvEmoji.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // With the emoji grid shown, the container is set to the screen width minus 30dp, for
        // example 1080 − 90 = 990px at density 3.
        if (isShow) {
            rvEmoji.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) flContainer.getLayoutParams();
            parms.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f);
            flContainer.setLayoutParams(parms);

        } else {
            rvEmoji.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        flContainer.setBackgroundResource(R.drawable.white_solid_14_radius_bg);

        // A soft shadow is drawn around the rounded white container so the popup stands out from
        // the chat behind it.
        ShadowUtils.Config config = new ShadowUtils.Config();
        config.setShadowColor(ContextCompat.getColor(mContext, R.color.color_df));
        config.setShadowRadius(40f);
        config.setShadowSize(30);
        ShadowUtils.apply(flContainer, config);
        // Five or fewer actions sit in one horizontal row. More actions, or no data, use a
        // five-column grid, so seven actions give rows of 5 and 2.
        if (dataList != null && dataList.size() <= 5) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new SimpleAdapter());

        PopupEmojiAdapter popupEmojiAdapter = new PopupEmojiAdapter(mContext, emojiList, selectEmoji);
        rvEmoji.setAdapter(popupEmojiAdapter);
        rvEmoji.setOnItemClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chat_custom_position_popup;
    }


    /**
     * Labels and icons are paired by index, so both arrays need the same number of entries in the
     * same order. "Recall" and its icon are moved to the end. For example,
     * {"Copy","Recall","Delete"} with icons {c, recall, d} becomes {"Copy","Delete","Recall"} with
     * {c, d, recall}.
     */
    @Override
    public void setStringData(String[] datas, int[] actionIcons) {
        this.dataList = new ArrayList<>();
        this.icons = new ArrayList<>();
        boolean haveRecall = false;
        for (String data : datas) {
            // Each copy of "Recall" is dropped from the list here, and it is added back once after
            // the loops if any were found.
            if (TextUtils.equals(data, "Recall")) {
                haveRecall = true;
            } else {
                this.dataList.add(data);
            }
        }
        for (int iconId : actionIcons) {
            // The recall icon is matched by its drawable id, not by its position, so it is removed
            // wherever it appears in actionIcons.
            if (iconId != R.drawable.chat_action_recall_selector) {
                this.icons.add(iconId);
            }
        }

        if (haveRecall) {
            this.dataList.add("Recall");
            this.icons.add(R.drawable.chat_action_recall_selector);
        }
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Received messages animate from the left-top corner and sent messages from the right-top,
        // matching the side of the message.
        if (isReceiveMsg) {
            return new ScrollScaleAnimator(getPopupContentView(), PopupAnimation.ScrollAlphaFromLeftTop);
        } else {
            return new ScrollScaleAnimator(getPopupContentView(), PopupAnimation.ScrollAlphaFromRightTop);
        }
    }

    class SimpleVH extends RecyclerView.ViewHolder {
        TextView tvAction;
        ImageView ivAction;
        private View rootView;

        SimpleVH(View itemView) {
            super(itemView);
            tvAction = (TextView) itemView.findViewById(R.id.tv_action);
            ivAction = (ImageView) itemView.findViewById(R.id.iv_action);
            rootView = itemView.findViewById(R.id.rootView);
        }

        public void showData() {
            // Each action cell gets one fifth of the screen width minus 60dp, so five cells fill a
            // row. For example, (1080 − 180) / 5 = 180px at density 3.
            int width = (ScreenUtils.getScreenWidth()-SizeUtils.dp2px(60f))/5;

            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width=width;
            rootView.setLayoutParams(params);
        }
    }

    class SimpleAdapter extends RecyclerView.Adapter<SimpleVH> {

        @Override
        public SimpleVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_custom_action_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(final SimpleVH holder, final int position) {
            holder.showData();
            holder.tvAction.setText(dataList.get(position));
            holder.ivAction.setImageResource(icons.get(position));
            // The position captured here is the one at bind time. It is used both for the
            // listener's index and to look up the label.
            holder.itemView.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, dataList.get(position));
                }
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    @Override
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void setOnSelectEmojiListener(AdapterView.OnItemClickListener selectEmojiListener) {
        this.emojiSelectListener = selectEmojiListener;
    }

    /**
     * Emoji taps are passed straight to the listener from setOnSelectEmojiListener, with the same
     * arguments.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        emojiSelectListener.onItemClick(parent, view, position, id);

    }

    @Override
    protected void onDismiss() {
        // XPopup has no DialogInterface, so the listener receives null as its dialog argument.
        if (onDismissListener != null){
            onDismissListener.onDismiss(null);
        }
    }


    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
