/*
 * Binds the rows of the circle notification list. The four view types map to a title row, a "more"
 * row, and two message rows that share one layout. For message rows, showHeader fills the sender's
 * avatar, name and avatar click, and showImage fills the content text, the time and a picture on
 * the right. Both look up users through noticeModel.getUser and write to the row inside its
 * callback. The user lookup may yield null, and each branch sets every field it touches to a
 * fallback value in that case.
 */
package com.obrino.fennelin.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennelin.sdk.utils.KVCacheManager;
import com.obrino.fennelin.R;
import com.obrino.fennelin.database.model.ContactUserModel;
import com.obrino.fennelin.database.model.circle.CircleImageModel;
import com.obrino.fennelin.imageLoader.ImageLoaderHelper;
import com.obrino.fennelin.imageLoader.ImageLoaderType;
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeBaseModel;
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeModel;
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeTitleModel;
import com.obrino.fennelin.ui.activity.circle.CircleRouter;
import com.obrino.fennelin.ui.activity.circle.NotificationActivity;
import com.obrino.fennelin.ui.activity.circle.Parameter;
import com.obrino.fennelin.utils.DateExtensionKt;
import com.obrino.fennelin.utils.ImageHelperKt;
import com.obrino.fennelin.utils.RoundedBackgroundSpan;
import com.sunfusheng.GlideImageView;

import java.io.IOException;
import java.util.List;

public class CircleNoticeAdapter extends BaseMultiItemQuickAdapter<CircleNoticeBaseModel, BaseViewHolder> {

    /**
     * Passed to getUser and to the image loaders as their context.
     */
    private final NotificationActivity activity;
    private DrawableTransitionOptions mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();

    /**
     * Types 3 and 4 use the same message layout and differ only in the extra v_like call in
     * convert.
     */
    public CircleNoticeAdapter(NotificationActivity activity, List<CircleNoticeBaseModel> data) {
        super(data);
        this.activity = activity;
        addItemType(1, R.layout.item_circle_notice_title);
        addItemType(2, R.layout.item_circle_notice_more);
        addItemType(3, R.layout.item_circle_notice_msg);
        addItemType(4, R.layout.item_circle_notice_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleNoticeBaseModel item) {
        // The view type comes from each item's type through BaseMultiItemQuickAdapter, and any
        // unregistered type falls to default and is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                // Items of type 1 must be CircleNoticeTitleModel; any other class throws
                // ClassCastException here.
                CircleNoticeTitleModel titleModel = (CircleNoticeTitleModel) item;
                helper.setText(R.id.tv_title, titleModel.getTitle());
                break;
            case 2:
                break;
            case 3:
                showHeader(helper, item);
                showImage(helper, item);
                break;
            case 4:
                showHeader(helper, item);
                showImage(helper, item);
                helper.setGone(R.id.v_like, false);
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the sender from from_user_id. When no model comes back, it shows the default avatar
     * and an empty name, and a tap still opens the friend page for that raw id. Otherwise it loads
     * the profile picture and shows getIndexField as the name.
     */
    private void showHeader(BaseViewHolder helper, CircleNoticeBaseModel item) {
        CircleNoticeModel noticeModel = (CircleNoticeModel) item;
        GlideImageView ivAvatar = helper.getView(R.id.iv_avatar);
        // Message rows must carry a CircleNoticeModel with a non-null getFriendCircleMsg; the cast
        // above and this call depend on it.
        noticeModel.getUser(activity, noticeModel.getFriendCircleMsg().getFrom_user_id(), friendsModel -> {
            if (friendsModel == null) {
                ivAvatar.setImageResource(R.drawable.icon_default_avatar_changed);
                helper.setText(R.id.tv_name, "");
                ivAvatar.setOnClickListener(v -> {
                    Parameter parameter = new Parameter();
                    parameter.setUserId(noticeModel.getFriendCircleMsg().getFrom_user_id());
                    CircleRouter.startFriendActivity(v.getContext(), parameter);
                });
            } else {
                ContactUserModel user = friendsModel.getUser();
                ImageHelperKt.loadUserAvatar(activity, ivAvatar, user.getProfilePic(), R.drawable.chat_icon_default_avatar_changed);
                helper.setText(R.id.tv_name, friendsModel.getIndexField());
                ivAvatar.setOnClickListener(v -> {
                    // The check reads the cached current user when the avatar is tapped, not when
                    // the row is bound. Your own avatar opens your personal circle with your
                    // nickname, and anyone else's opens the friend detail page.
                    if (TextUtils.equals(user.getId(), KVCacheManager.INSTANCE.getUserInfo().getId())) {
                        Parameter parameter = new Parameter();
                        parameter.setUserId(user.getId());
                        parameter.setNickname(user.getNickname());
                        CircleRouter.startPersonalCircleActivity(v.getContext(), parameter);
                    } else {
                        Parameter parameter = new Parameter();
                        parameter.setUserId(user.getId());
                        CircleRouter.startFriendActivity(v.getContext(), parameter);
                    }
                });
            }
            return null;
        });
    }

    /**
     * Two type fields drive this method: noticeModel.getType selects the text, and
     * getFriendCircle().getType selects the picture.
     */
    private void showImage(BaseViewHolder helper, CircleNoticeBaseModel item) {
        CircleNoticeModel noticeModel = (CircleNoticeModel) item;
        //朋友圈点赞
        if (noticeModel.getType() == 3) {
            // The text names the post's author, not the sender. For example, an author whose index
            // field is "Ann" gives "Liked Ann's post", and the current user gives "Liked your
            // post".
            noticeModel.getUser(activity, noticeModel.getFriendCircle().getUserId(), friendsModel -> {
                if (friendsModel == null) {
                    helper.setText(R.id.tv_content, "");
                } else if (TextUtils.equals(friendsModel.getUser().getId(), KVCacheManager.INSTANCE.getUserInfo().getId())) {
                    helper.setText(R.id.tv_content, "Liked your post");
                } else {
                    helper.setText(R.id.tv_content, "Liked " + friendsModel.getIndexField() + "'s post");
                }
                return null;
            });
        } else {
            // With no to_user_id the content is shown as it is. With one, it is prefixed by the
            // addressee's name, or shown plain if that user can't be resolved.
            if (TextUtils.isEmpty(noticeModel.getFriendCircleMsg().getTo_user_id())) {
                helper.setText(R.id.tv_content, noticeModel.getFriendCircleMsg().getContent());
            } else {
                noticeModel.getUser(activity, noticeModel.getFriendCircleMsg().getTo_user_id(), friendsModel -> {
                    if (friendsModel == null) {
                        helper.setText(R.id.tv_content, noticeModel.getFriendCircleMsg().getContent());
                        return null;
                    }
                    friendsModel.getUser();
                    StringBuilder content = new StringBuilder();
                    content.append("@");
                    content.append(friendsModel.getIndexField());
                    content.append(": ");
                    // The length is taken before the content is appended, so it spans "@", the
                    // name and ": ". Example: name "Bo" and content "hi" build "@Bo: hi" with
                    // nickNameLength 5, and the span covers "@Bo: ".
                    final int nickNameLength = content.length();
                    content.append(noticeModel.getFriendCircleMsg().getContent());
                    SpannableString s = new SpannableString(content);
                    RoundedBackgroundSpan span = new RoundedBackgroundSpan(Color.parseColor("#ffffffff"), Color.parseColor("#054890"), 10);
                    // The span runs from 0 to nickNameLength and leaves the message text unstyled.
                    s.setSpan(span, 0, nickNameLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_content, s);
                    return null;
                });
            }
        }
        // Hidden on every bind so a recycled row doesn't keep the play icon; only type 1 turns it
        // back on below.
        helper.setVisible(R.id.iv_play, false);
        // The time is that of the notice message, not the post.
        helper.setText(R.id.tv_time, DateExtensionKt.formatAgoStyle(noticeModel.getFriendCircleMsg().getCreate_time()));
        // The post type picks the right-hand picture. Types 1 and 2 load the first image id as a
        // thumbnail, but only if the list is non-empty. Types 3 and 4 use fixed drawables. Any
        // other type leaves iv_picture as it is.
        // getImageModels is declared to throw IOException; a list it cannot read shows no picture.
        try {
        switch (noticeModel.getFriendCircle().getType()) {
            case 1:
                // Shown before the image list is read; if getImageModels throws, the catch hides
                // it again.
                helper.setVisible(R.id.iv_play, true);
                List<CircleImageModel> circleImageVideoModels = noticeModel.getFriendCircle().getImageModels();
                if (circleImageVideoModels.size() > 0) {
                    ImageLoaderHelper.INSTANCE.loadImage(activity, helper.getView(R.id.iv_picture), circleImageVideoModels.get(0).getId(), ImageLoaderType.THUMBNAIL, R.drawable.bg_placeholder_image);
                } else {
                    // Clearing the drawable keeps a recycled row from showing an earlier post's
                    // picture.
                    helper.setImageDrawable(R.id.iv_picture, null);
                }
                break;
            case 2:
                List<CircleImageModel> circleImageModels = noticeModel.getFriendCircle().getImageModels();
                if (circleImageModels.size() > 0) {
                    ImageLoaderHelper.INSTANCE.loadImage(activity, helper.getView(R.id.iv_picture), circleImageModels.get(0).getId(), ImageLoaderType.THUMBNAIL, R.drawable.bg_placeholder_image);
                } else {
                    helper.setImageDrawable(R.id.iv_picture, null);
                }
                break;
            case 3:
                helper.setImageResource(R.id.iv_picture, R.drawable.icon_like_text);
                break;
            case 4:
                helper.setImageResource(R.id.iv_picture, R.drawable.icon_like_url);
                break;
            default:
                break;
        }
        } catch (IOException e) {
            helper.setVisible(R.id.iv_play, false);
            helper.setImageDrawable(R.id.iv_picture, null);
        }
    }

}
