/*
 * Every bind goes through convert, which stores the row's holder, view, context, message and
 * position in fields, finds the shared frame views, and inflates the subclass's bubble layout on
 * first use only. refresh then sets avatar, name, time, status, selection box, listeners and
 * bubble background, and the subclass's bindContentView runs last. Subclasses steer the frame
 * through small hooks such as isMiddleItem, isShowBubble, isShowHeadImage and forceSetBackground.
 * Clicks go first to the adapter's multi-select state, then to the subclass or the adapter's
 * ViewHolderEventListener. Long presses fall back to the global session listener.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The frame of one message row (nim_message_item): time, avatars, sender name, the bubble
 * (contentContainer, holding the subclass's getContentResId layout inside commentContainer), send
 * status and failure button. Subclasses fill the bubble in inflateContentView / bindContentView.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected View view;
    protected Context context;
    /**
     * The message of the latest bind; listeners set in refresh read this field when clicked, so
     * they act on the message currently shown.
     */
    protected IMMessage message;
    /**
     * Adapter position at bind time; notifyThisUpdate redraws this index.
     */
    protected int position;
    /**
     * Stored from convert for subclasses: whether the list was scrolling at bind time.
     */
    protected boolean isScrolling;

    protected TextView timeTextView;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected TextView nameTextView;
    protected View alertButton;
    protected ProgressBar progressBar;
    protected FrameLayout contentContainer;
    protected LinearLayout commentContainer;
    protected LinearLayout nameContainer;
    /** The row's selection box, shown while the list is in multi-select mode. */
    protected CheckBox multiLayout;

    /** Whether the message shown is a private (read-once) one. */
    protected boolean isSnapMsg;

    private BaseViewHolder holder;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /** Layout of the bubble content. */
    protected abstract int getContentResId();

    /** Finds the bubble's views. */
    protected abstract void inflateContentView();

    /** Shows message in the bubble. */
    protected abstract void bindContentView();

    /**
     * Called on a bubble click outside multi-select; does nothing unless a subclass overrides it.
     */
    protected void onItemClick() {
    }

    /** True when the long press was handled here. */
    protected boolean onItemLongClick() {
        // Returning true here stops the long press before the adapter or session listener sees it.
        return false;
    }

    /** Rows such as tips sit in the middle, with no avatar or bubble. */
    protected boolean isMiddleItem() {
        // A middle item also hides its avatars, sender name, send status and bubble background,
        // and centers the body.
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    /** True when the subclass set the bubble background itself. */
    protected boolean forceSetBackground() {
        // When true, setContent leaves the background alone, neither clearing it nor setting the
        // left or right one.
        return false;
    }

    /** The view that flashes when the list jumps to this message. */
    /** A file size in bytes as the rows show it, in decimal units: 250000 is "250.00KB", 750000 "0.75M". */
    public String sizeConver(Double size) {
        // Decimal units: divides by 1000, not 1024. Formatting uses the device's default locale,
        // so the decimal mark may be a comma; a null size throws on unboxing.
        double kb = size / 1000;
        // Only sizes strictly above 500 KB switch to megabytes: 500000 bytes gives "500.00KB",
        // while 500001 gives "0.50M".
        if (kb > 500) {
            return String.format("%.2f", kb / 1000) + "M";
        }
        return String.format("%.2f", kb) + "KB";
    }

    /** A row that can't be picked in multi-select mode shows no selection box. */
    protected boolean isNotSupportMultiSelect() {
        return false;
    }

    protected View getDisplayAnimationView() {
        // By default the whole bubble container flashes.
        return contentContainer;
    }

    protected void setSnapMsgFlag(boolean isSnapMsg) {
        this.isSnapMsg = isSnapMsg;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    public boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        // Searches the current row's view, so it works only after convert has set view.
        return (T) view.findViewById(id);
    }

    protected final View.OnLongClickListener longClickListener = v -> {
        // The order matters: the subclass hook wins first, then multi-select returns false so the
        // press is not consumed, then the adapter's listener; the global session listener is asked
        // only when the adapter has none.
        if (onItemLongClick()) return true;
        SessionEventListener listener = NimUIKitImpl.getSessionListener();
        MsgAdapter.ViewHolderEventListener events = getMsgAdapter().getEventListener();
        if (getMsgAdapter().isMultiSelect()) return false;
        if (events != null) return events.onViewHolderLongClick(MsgViewHolderBase.this, contentContainer, view, message, "");
        return listener != null && listener.onViewHolderLongClick(MsgViewHolderBase.this, contentContainer, view, message,
                getMsgAdapter().getData(), getMsgAdapter(), "");
    };

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling, RecyclerView recyclerView) {
        this.holder = holder;
        this.view = holder.getConvertView();
        this.context = holder.getContext();
        this.message = data;
        this.position = position;
        this.isScrolling = isScrolling;
        // inflate must run before refresh, which uses the views it finds.
        inflate();
        refresh();
    }

    private void inflate() {
        timeTextView = findViewById(R.id.message_item_time);
        avatarLeft = findViewById(R.id.message_item_portrait_left);
        avatarRight = findViewById(R.id.message_item_portrait_right);
        nameTextView = findViewById(R.id.message_item_nickname);
        nameContainer = findViewById(R.id.message_item_name_layout);
        alertButton = findViewById(R.id.message_item_alert);
        progressBar = findViewById(R.id.message_item_progress);
        contentContainer = findViewById(R.id.message_item_content);
        commentContainer = findViewById(R.id.message_item_body);
        multiLayout = findViewById(R.id.message_item_multi_layout);
        // The bubble layout is inflated only into an empty container, so a reused row keeps its
        // content views instead of stacking a second copy.
        if (contentContainer.getChildCount() == 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        // Runs on every bind so the subclass can look up its views in the row being bound.
        inflateContentView();
    }

    private void refresh() {
        setHeadImageView();
        setNameTextView();
        setTimeTextView();
        setStatus();
        setMultiSelect();
        setOnClickListener();
        setLongClickListener();
        // bindContentView runs after setContent, so a subclass may change the background or
        // gravity set here.
        setContent();
        bindContentView();
    }

    private void setTimeTextView() {
        if (getMsgAdapter().needShowTime(message)) {
            timeTextView.setVisibility(View.VISIBLE);
            timeTextView.setText(TimeUtil.getTimeShowString(message.getTime(), true));
        } else {
            timeTextView.setVisibility(View.GONE);
        }
    }

    private void setStatus() {
        MsgStatusEnum status = message.getStatus();
        // Progress and the retry button appear only on the user's own outgoing messages that are
        // not middle items.
        boolean mine = !isReceivedMessage() && !isMiddleItem();
        progressBar.setVisibility(mine && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        // Only a failed send shows the alert button, whose click goes to onFailedBtnClick.
        alertButton.setVisibility(mine && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
    }

    private void setMultiSelect() {
        // Rows that opt out through isNotSupportMultiSelect hide the box even while the list is
        // selecting.
        boolean selecting = getMsgAdapter().isMultiSelect() && !isNotSupportMultiSelect();
        multiLayout.setVisibility(selecting ? View.VISIBLE : View.GONE);
        multiLayout.setChecked(selecting && getMsgAdapter().isSelected(message));
    }

    private void setHeadImageView() {
        HeadImageView show = isReceivedMessage() ? avatarLeft : avatarRight;
        HeadImageView hide = isReceivedMessage() ? avatarRight : avatarLeft;
        // The avatar on the other side is always hidden, because a reused row may have shown it
        // for a message going the other way.
        hide.setVisibility(View.GONE);
        if (isMiddleItem() || !isShowHeadImage()) {
            show.setVisibility(View.GONE);
        } else {
            show.setVisibility(View.VISIBLE);
            show.loadBuddyAvatar(message.getFromAccount());
        }
    }

    private void setNameTextView() {
        // Names appear only on others' messages in team chats; otherwise only the container is
        // hidden, and the text view keeps its last state inside it.
        if (message.getSessionType() == SessionTypeEnum.Team && isReceivedMessage() && !isMiddleItem()) {
            nameContainer.setVisibility(View.VISIBLE);
            nameTextView.setVisibility(View.VISIBLE);
            nameTextView.setText(TeamHelper.getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
        } else {
            nameContainer.setVisibility(View.GONE);
        }
    }

    private void setOnClickListener() {
        alertButton.setOnClickListener(v -> {
            MsgAdapter.ViewHolderEventListener events = getMsgAdapter().getEventListener();
            if (events != null) events.onFailedBtnClick(message);
        });
        contentContainer.setOnClickListener(v -> {
            // While selecting, a bubble click toggles selection and never reaches onItemClick.
            if (getMsgAdapter().isMultiSelect()) {
                getMsgAdapter().addSelectItem(message);
                return;
            }
            onItemClick();
        });
        View.OnClickListener avatarClick = v -> {
            if (NimUIKitImpl.getSessionListener() != null) {
                NimUIKitImpl.getSessionListener().onAvatarClicked(context, message);
            }
        };
        avatarLeft.setOnClickListener(avatarClick);
        avatarRight.setOnClickListener(avatarClick);
    }

    private void setLongClickListener() {
        contentContainer.setOnLongClickListener(longClickListener);
        avatarLeft.setOnLongClickListener(v -> {
            MsgAdapter.ViewHolderEventListener events = getMsgAdapter().getEventListener();
            // Only received messages react; returning false leaves the press unconsumed.
            if (events == null || !isReceivedMessage()) return false;
            events.onLongLeftHeader(message.getFromAccount(), UserInfoHelper.getUserDisplayName(message.getFromAccount()));
            return true;
        });
    }

    private void setContent() {
        // The same view as commentContainer, looked up again here.
        LinearLayout bodyContainer = (LinearLayout) view.findViewById(R.id.message_item_body);
        if (isMiddleItem()) {
            bodyContainer.setGravity(Gravity.CENTER);
        } else {
            bodyContainer.setGravity(isReceivedMessage() ? Gravity.START : Gravity.END);
        }
        if (!forceSetBackground()) {
            // Background 0 removes any bubble left from a previous bind.
            if (isMiddleItem() || !isShowBubble()) {
                contentContainer.setBackgroundResource(0);
            } else {
                contentContainer.setBackgroundResource(isReceivedMessage() ? leftBackground() : rightBackground());
            }
        }
    }

    protected void setLayoutParams(int width, int height, View... views) {
        for (View v : views) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Each view must already have layout params, or this throws NullPointerException.
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }

    /** Redraws this row. */
    public void notifyThisUpdate() {
        // Uses the position saved at the last bind.
        adapter.notifyDataItemChanged(position);
    }
}
