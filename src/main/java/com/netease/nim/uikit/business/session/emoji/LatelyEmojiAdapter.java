/*
 * Feeds a list or grid of recently used emoji, where each item is a key string that EmojiManager
 * turns into a drawable. setData replaces the whole list and refreshes the view, and getView
 * builds each cell from the key at that position.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LatelyEmojiAdapter extends BaseAdapter {

    private Context context;
    /**
     * Adapter-owned copy of the keys; setData clears and refills it instead of keeping the
     * caller's list.
     */
    private List<String> mList = new ArrayList<>();

    public LatelyEmojiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh cell is inflated on every call; the recycled view argument is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.nim_emoji_item, null);

        FrameLayout flContainer = view.findViewById(R.id.fl_container);
        ImageView ivEmoji = view.findViewById(R.id.imgEmoji);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivEmoji.getLayoutParams();
        // Fixed 28 dp icon size, converted to pixels for the screen density.
        params.width = ScreenUtil.dip2px(28);
        params.height = ScreenUtil.dip2px(28);
        ivEmoji.setLayoutParams(params);

        Drawable displayDrawable = EmojiManager.getDrawable(context, (String) getItem(i));
        ivEmoji.setBackground(displayDrawable);

        // Only the image is shown; the layout's container frame stays hidden in this adapter.
        flContainer.setVisibility(View.GONE);
        ivEmoji.setVisibility(View.VISIBLE);

        return view;
    }

    public void setData(List<String> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
