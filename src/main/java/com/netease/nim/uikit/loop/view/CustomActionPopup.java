/*
 * A pop-up menu attached to a chat message, showing labelled action icons and, when enabled, a
 * grid of emoji above a divider line. The constructor stores the flags and loads the emoji list.
 * setStringData is expected to run before the content is built, because initPopupContent reads
 * dataList to choose a layout and SimpleAdapter reads dataList and icons when binding rows.
 * Tapping an action dismisses the pop-up, then passes its position and label to the select
 * listener. Emoji taps go to the emoji listener, and dismissal notifies the dismiss listener.
 */
package com.netease.nim.uikit.loop.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.EmojiManager;
import com.netease.nim.uikit.loop.PopupEmojiAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomActionPopup extends CustomAttachPopupView implements IPopupAction, AdapterView.OnItemClickListener {

    private Context mContext;
    private GridView rvEmoji;
    private View line;

    /**
     * The constructor replaces this empty list with the list from EmojiManager.
     */
    private List<String> emojiList = new ArrayList<>(7);
    private boolean isReceiveMsg;
    private boolean isShow;
    /**
     * Passed to PopupEmojiAdapter together with emojiList when the content is built.
     */
    private String selectEmoji = "";

    private OnSelectListener selectListener;
    private AdapterView.OnItemClickListener emojiSelectListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private List<String> dataList;
    private List<Integer> icons;

    /**
     * @param context 上下文环境
     */
    public CustomActionPopup(@NonNull Context context, boolean isReceiveMsg, String selectEmoji, boolean isShow) {
        super(context);
        this.mContext = context;
        emojiList = EmojiManager.getEmojiList();
        this.selectEmoji = selectEmoji;
        this.isReceiveMsg = isReceiveMsg;
        this.isShow = isShow;
        setSaveDistance(SizeUtils.dp2px(80));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        rvEmoji = (GridView) findViewById(R.id.gv_popup_emoji);
        line = findViewById(R.id.reply_line);
        // A transparent selector suppresses the GridView's default highlight on pressed or
        // selected cells.
        rvEmoji.setSelector(new ColorDrawable(Color.TRANSPARENT));

        View flContainer = findViewById(R.id.fl_container);
        //show emoji
        if (isShow) {
            rvEmoji.setVisibility(VISIBLE);
            line.setVisibility(VISIBLE);
            FrameLayout.LayoutParams frameLayout = (FrameLayout.LayoutParams) flContainer.getLayoutParams();
            // With emoji shown, the container spans the screen minus 30dp. For example, a 1080px
            // screen at density 3 gives 1080 - 90 = 990px.
            frameLayout.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
            flContainer.setLayoutParams(frameLayout);
        } else {
            rvEmoji.setVisibility(GONE);
            line.setVisibility(GONE);
        }

        // Five or fewer actions go in one horizontal row. More than five wrap into a five-column
        // grid, so seven actions make rows of 5 and 2. A null dataList also falls to the grid
        // branch.
        if (dataList != null && dataList.size() <= 5) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new SimpleAdapter());

        // emoji init data
        PopupEmojiAdapter popupEmojiAdapter = new PopupEmojiAdapter(mContext, emojiList, selectEmoji);
        rvEmoji.setAdapter(popupEmojiAdapter);

        rvEmoji.setOnItemClickListener(this);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chat_custom_action_popup;
    }

    @Override
    public void setStringData(String[] data, int[] iconsArray) {
        boolean isRecall = false;
        dataList = new ArrayList<>();
        icons = new ArrayList<>();
        List<String> temp = new ArrayList<>();
        int recallIndex = -1;
        // Every "Recall" label is dropped from the running list, and its position is kept so the
        // matching icon can be skipped below.
        for (int i = 0; i < data.length; i++) {
            String item = data[i];
            if ("Recall".equals(item)) {
                isRecall = true;
                recallIndex = i;
            } else {
                temp.add(item);
            }
        }
        dataList.addAll(temp);
        List<Integer> tempIcon = new ArrayList<>();
        for (int i = 0; i < iconsArray.length; i++) {
            // The icon at the Recall label's index is removed here and the recall icon is added
            // back after the loop, so the Recall label and its icon both end up last. Labels and
            // icons must be passed in matching order so that indexes still pair up.
            if (i != recallIndex) {
                tempIcon.add(iconsArray[i]);
            }
        }
        icons.addAll(tempIcon);
        // Recall is appended last with a fixed drawable in place of the caller's icon. For
        // example, data [Copy, Recall, Forward] with icons [a, b, c] gives recallIndex 1, dataList
        // [Copy, Forward, Recall] and icons [a, c, recall selector].
        if (isRecall) {
            dataList.add("Recall");
            icons.add(R.drawable.chat_action_recall_selector);
        }

    }

    @Override
    protected Drawable getPopupBackground() {
        // The drawable is loaded from the application context rather than the pop-up's own
        // context.
        return ContextCompat.getDrawable(Utils.getApp(), R.drawable.white_solid_14_radius_bg);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Pop-ups for received messages scroll in from the top-left corner, and all others appear
        // without animation.
        if (isReceiveMsg) {
            return new ScrollScaleAnimator(getPopupContentView(), PopupAnimation.ScrollAlphaFromLeftTop);
        } else {
            return new ScrollScaleAnimator(getPopupContentView(), PopupAnimation.NoAnimation);
        }
    }


    /**
     * Holds the label, icon and root view of one action cell, found by id once per inflated item.
     */
    class SimpleVH extends RecyclerView.ViewHolder {
        TextView tvAction;
        ImageView ivAction;
        private View rootView;

        public SimpleVH(@NonNull View itemView) {
            super(itemView);
            tvAction = (TextView) itemView.findViewById(R.id.tv_action);
            ivAction = (ImageView) itemView.findViewById(R.id.iv_action);
            rootView = itemView.findViewById(R.id.rootView);
        }

        public void showData() {
            // Each cell gets a fifth of the screen width minus 60dp, so a full row of five fits
            // across. For example, (1080 - 180) / 5 = 180px on a 1080px, density-3 screen.
            int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60)) / 5;
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = width;
            rootView.setLayoutParams(params);
        }
    }

    class SimpleAdapter extends RecyclerView.Adapter<SimpleVH> {

        @NonNull
        @Override
        public SimpleVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SimpleVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_custom_action_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SimpleVH holder, int position) {
            holder.showData();
            holder.tvAction.setText(dataList.get(position));
            holder.ivAction.setImageResource(icons.get(position));
            // The click handler captures this bind's position and reads the label from dataList at
            // click time.
            holder.itemView.setOnClickListener(v -> {
                // The pop-up is dismissed before the listener runs, so the dismiss listener can
                // fire ahead of the selection callback.
                CustomActionPopup.this.dismiss();
                if (selectListener != null) {
                    selectListener.onSelect(position, dataList.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows dataList, so icons needs at least as many entries for
            // get(position) to succeed.
            return dataList.size();
        }
    }

    // listener to select action item on the popup
    @Override
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    @Override
    public void setOnSelectEmojiListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.emojiSelectListener = onItemClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Emoji grid taps are forwarded unchanged. There is no null check, so a listener is
        // expected to be registered whenever the emoji grid is shown.
        emojiSelectListener.onItemClick(adapterView, view, position, l);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    protected void onDismiss() {
        if (onDismissListener != null) {
            // No DialogInterface exists for this pop-up view, so null is passed as the dialog
            // argument.
            onDismissListener.onDismiss(null);
        }
    }
}
