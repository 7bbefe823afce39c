/*
 * Hosts the emoji panel: a grid of emoji from NewEmojiAdapter plus a separate delete button. The
 * constructors inflate the layout, and onFinishInflate finds the grid and the delete button and
 * wires the button. addListener stores the selection listener and hands it the delete button, and
 * show builds the grid layout and the adapter. Because show passes the listener held at that
 * moment into the adapter, addListener is expected to run before show.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;

public class NewEmoticonPickerView extends LinearLayout {

    private static final String TAG = "NewEmoticonPickerView";

    private Context context;

    private NewEmojiAdapter mAdapter;
    private RecyclerView gvEmoji;
    private ImageView llDeleteEmoji;
    /**
     * Eight columns per row; the header span of 8 returned in show matches this value.
     */
    private int spanCount = 8;

    private IEmoticonSelectedListener mListener;

    public NewEmoticonPickerView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public NewEmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public NewEmoticonPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.new_nim_emoji_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupEmojView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    protected void setupEmojView() {
        gvEmoji = (RecyclerView) findViewById(R.id.rcv_emoji);
        llDeleteEmoji = (ImageView) findViewById(R.id.ll_emoji_delete);
        initListener();
    }

    private void initListener() {
        llDeleteEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion reaches the listener through the same callback as an emoji, carrying
                // the marker string "/DEL".
                mListener.onEmojiSelected("/DEL");
            }
        });
    }

    public void addListener(IEmoticonSelectedListener listener) {
        if (null != listener) {
            this.mListener = listener;
            // Lets the listener set the delete button's state as soon as the listener is attached.
            listener.onChangeBtnState(llDeleteEmoji);
        }
    }

    public void show() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take a full row of 8 spans and emoji take one. The header positions,
                // 0 and size + 1, must line up with NewEmojiAdapter.getItemViewType, which uses
                // the recent count fixed when that adapter was built.
                int size = BaseMessageActivity.getListLatelyEmojiTemp().size();
                if (size == 0) {
                    if (position == 0) {
                        return 8;
                    } else {
                        return 1;
                    }
                } else {
                    if (position == 0 || position == size + 1) {
                        return 8;
                    } else {
                        return 1;
                    }
                }
            }
        });

        gvEmoji.setLayoutManager(gridLayoutManager);
        // A new adapter is created on each call, so show rebuilds the grid from the current recent
        // list.
        mAdapter = new NewEmojiAdapter(context, mListener, spanCount);
        gvEmoji.setAdapter(mAdapter);
    }
}
