package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * A round avatar: shows an account's picture through the app's image loader, or the default head.
 */
public class HeadImageView extends AppCompatImageView {
    public static final int DEFAULT_AVATAR_RES_ID = R.drawable.chat_icon_default_avatar_changed;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The avatar of account, from the user-info provider. */
    public void loadBuddyAvatar(String account) {
        UserInfo userInfo = account == null || NimUIKit.getUserInfoProvider() == null ? null
                : NimUIKit.getUserInfoProvider().getUserInfo(account);
        loadUserAvatar(userInfo == null ? null : userInfo.getAvatar());
    }

    /** avatar is an image link or the app's picture description; null shows the default head. */
    public void loadUserAvatar(String avatar) {
        if (avatar == null || avatar.isEmpty()) {
            Glide.with(getContext().getApplicationContext()).clear(this);
            resetImageView();
        } else if (NimUIKitImpl.iImageLoader != null) {
            NimUIKitImpl.iImageLoader.loadImage(this, avatar);
        } else {
            Glide.with(this).load(avatar)
                    .apply(RequestOptions.circleCropTransform().placeholder(DEFAULT_AVATAR_RES_ID).error(DEFAULT_AVATAR_RES_ID))
                    .into(this);
        }
    }

    public void resetImageView() {
        setImageResource(DEFAULT_AVATAR_RES_ID);
    }
}
