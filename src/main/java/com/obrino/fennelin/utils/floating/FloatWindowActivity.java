/*
 * Shows a full-screen list of saved floating entries over a mask. It is opened from outside any
 * activity through start, which parks the caller's listener in a static map for onCreate to read
 * back. onStart reloads the list from FloatUrlHelper.INSTANCE, so it is refreshed each time the
 * screen comes to the front. Tapping a row opens it; tapping its close button removes it through
 * FloatUrlHelper and shrinks the list. The mask, the clear-all button and the back key each report
 * to the listener before the screen closes, and finish is overridden so a fade-out plays on exit.
 */
package com.obrino.fennelin.utils.floating;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrino.fennelin.R;
import com.obrino.fennelin.ui.activity.BrowserActivity;
import com.obrino.fennelin.utils.UIHelper;
import com.obrino.fennelin.utils.code.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class FloatWindowActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds only the listener from the latest start call, under KEY_CALLBACK; a second start
     * replaces the first, and nothing in this class removes the entry.
     */
    static Map<String, OnFloatWindowListener> map_OnFloatWindowListener;
    private static final String KEY_CALLBACK = "CALLBACK";
    private Handler mHandler;

    private RecyclerView mTaskWidget;
    private Adapter mAdapter;
    private OnFloatWindowListener mOnDataListener = null;

    /**
     * Must run before the activity is created, because onCreate reads the listener from the static
     * map. A null listener is stored as given, and every callback site checks for null.
     */
    public static void start(Context context, OnFloatWindowListener l) {
         if (map_OnFloatWindowListener == null) {
             map_OnFloatWindowListener = new HashMap<>();
        }
        map_OnFloatWindowListener.put(KEY_CALLBACK, l);
        Intent intent = new Intent(context, FloatWindowActivity.class);
        // start activity from not Activity Environment, need to set flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 as the exit animation gives the screen underneath no transition of its own
        // while this one fades in.
        super.overridePendingTransition(com.obrino.fennelin.R.anim.float_window_alpha_in, 0);
        this.setContentView(R.layout.activity_float_window);
        mHandler = new Handler(Looper.getMainLooper());
        StatusBarUtil.immersive(this);
        findViewById(R.id.maskView).setOnClickListener(this);
        findViewById(R.id.clearAll).setOnClickListener(this);
        // If start was never called the map is null, so the listener stays null and all callbacks
        // are skipped.
        mOnDataListener = map_OnFloatWindowListener != null ? map_OnFloatWindowListener.get(KEY_CALLBACK) : null;
        mTaskWidget = (RecyclerView) findViewById(R.id.task_widget);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mTaskWidget.setLayoutManager(layoutManager);
        // With change animations off, rows do not flash when notifyDataSetChanged rebinds them
        // after a removal.
        SimpleItemAnimator animator = (SimpleItemAnimator) mTaskWidget.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getDrawable(R.drawable.res_space_tran);
        dividerItemDecoration.setDrawable(drawable);
        mTaskWidget.addItemDecoration(dividerItemDecoration);
        mTaskWidget.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new Adapter(this);
        mTaskWidget.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate lets the list pick up entries added or removed
        // while the activity was stopped.
        mAdapter.setNewData(FloatUrlHelper.INSTANCE.getUrls());
    }

    @Override
    public void onClick(View view) {
        // A mask tap reports onBottomViewClose, which only brings the ball back. Clear-all reports
        // onFloatWindowClose, which the manager uses to clear every saved entry and detach the
        // ball.
        switch (view.getId()) {
            case R.id.maskView:
                if (mOnDataListener != null) mOnDataListener.onBottomViewClose();
                finish();
                break;
            case R.id.clearAll:
                if (mOnDataListener != null) mOnDataListener.onFloatWindowClose();
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        super.overridePendingTransition(0, com.obrino.fennelin.R.anim.float_window_alpha_out);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FloatModel item = mAdapter.getItem(position);
        // A type matching neither branch opens nothing, but it still notifies the listener and
        // closes the screen.
        int type = item.getType();
        // 4368: open in browser, 4369: open as mini app
        if (type == 4368) {
            com.obrino.fennelin.ui.activity.BrowserActivity.Companion.startActivity(this, item.getUrl());
        } else if (type == 4369) {
            UIHelper.startMiniActivity(
                    this,
                    item.getIcon(),
                    item.getUrl(),
                    item.getTitle(),
                    item.getAppId()
            );
        }
        if (mOnDataListener != null) {
            mOnDataListener.onItemClick(item);
        }
        finish();
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FloatModel item = mAdapter.getItem(position);
        // The body runs once FloatUrlHelper has removed the entry, and its result is ignored. With
        // two or more rows, the tapped row is dropped and the list is rebound. With a count of 1,
        // the listener gets onFloatWindowClose and the screen finishes instead of showing an empty
        // list.
        FloatUrlHelper.INSTANCE.removeUrl(item, (result) -> {
            if (mAdapter.getItemCount() > 1) {
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
            } else {
                if (mOnDataListener != null) mOnDataListener.onFloatWindowClose();
                finish();
            }
            // Handles a list that is already empty when the callback runs by closing after 50 ms
            // on the main looper.
            if (mAdapter.getData().size() == 0) {
                mHandler.postDelayed(() -> {
                    if (mOnDataListener != null) mOnDataListener.onFloatWindowClose();
                    finish();
                }, 50);
            }
            // Returning null satisfies the Unit return type of the Kotlin function the helper
            // expects.
            return null;
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports onBottomViewClose; super still handles the key, and its default back
        // handling finishes through the overridden finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mOnDataListener != null) mOnDataListener.onBottomViewClose();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every row gets the same header icon. An empty or null title falls back to the literal
     * "Title", and the close view is registered as a child click that reaches onItemChildClick.
     */
    private static class Adapter extends BaseQuickAdapter<FloatModel, BaseViewHolder> {

        private Context mContext;

        Adapter(Context context) {
            super(com.obrino.fennelin.R.layout.item_float_window);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, FloatModel item) {
            helper.setImageResource(R.id.header, R.drawable.icon_float_item_header);
            helper.setText(com.obrino.fennelin.R.id.title, TextUtils.isEmpty(item.getTitle()) ? "Title" : item.getTitle());
            helper.addOnClickListener(R.id.close);
        }
    }

    /**
     * One callback for each way the panel closes; the manager uses them to show the ball again or
     * to tear it down.
     */
    public interface OnFloatWindowListener {

        void onFloatWindowClose();

        void onBottomViewClose();

        void onItemClick(FloatModel model);

    }
}
