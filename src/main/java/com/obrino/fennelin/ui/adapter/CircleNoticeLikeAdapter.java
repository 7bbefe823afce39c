/*
 * Binds the rows of the like notification list with the same row types and layouts as
 * CircleNoticeAdapter, but for NotificationLikeActivity. Types 1 and 2 are a title row and a
 * "more" row. Types 3 and 4 are message rows, where showHeader fills the sender's avatar and name
 * and showImage fills the text, time and picture. Both resolve users through noticeModel.getUser
 * and write to the row from its callback. The only visible differences from the other adapter are
 * the avatar view class, the span's background color, and a sender lookup that expects a non-null
 * model.
 */
package com.obrino.fennelin.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennelin.sdk.utils.KVCacheManager;
import com.fennelin.sdk.view.RCImageView;
import com.obrino.fennelin.R;
import com.obrino.fennelin.database.model.ContactUserModel;
import com.obrino.fennelin.database.model.circle.CircleImageModel;
import com.obrino.fennelin.imageLoader.ImageLoaderHelper;
import com.obrino.fennelin.imageLoader.ImageLoaderType;
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeBaseModel;
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeModel;
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeTitleModel;
import com.obrino.fennelin.ui.activity.circle.CircleRouter;
import com.obrino.fennelin.ui.activity.circle.NotificationLikeActivity;
import com.obrino.fennelin.ui.activity.circle.Parameter;
import com.obrino.fennelin.utils.DateExtensionKt;
import com.obrino.fennelin.utils.ImageHelperKt;
import com.obrino.fennelin.utils.RoundedBackgroundSpan;

import java.io.IOException;
import java.util.List;

public class CircleNoticeLikeAdapter extends BaseMultiItemQuickAdapter<CircleNoticeBaseModel, BaseViewHolder> {

    /**
     * Used as the context for user lookups and image loading.
     */
    private final NotificationLikeActivity activity;
    private RequestOptions mRequestOptions = new RequestOptions().centerCrop();
    private DrawableTransitionOptions mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();

    /**
     * Both message types map to item_circle_notice_msg; type 4 only adds the v_like call in
     * convert.
     */
    public CircleNoticeLikeAdapter(NotificationLikeActivity activity, List<CircleNoticeBaseModel> data) {
        super(data);
        this.activity = activity;
        addItemType(1, R.layout.item_circle_notice_title);
        addItemType(2, R.layout.item_circle_notice_more);
        addItemType(3, R.layout.item_circle_notice_msg);
        addItemType(4, R.layout.item_circle_notice_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleNoticeBaseModel item) {
        // Types with no registered layout reach default and are not bound.
        switch (helper.getItemViewType()) {
            case 1:
                // Items of type 1 must be CircleNoticeTitleModel, or this cast throws.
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
     * Resolves the sender from from_user_id and binds the avatar, name and avatar click from the
     * result.
     */
    private void showHeader(BaseViewHolder helper, CircleNoticeBaseModel item) {
        CircleNoticeModel noticeModel = (CircleNoticeModel) item;
        RCImageView ivAvatar = helper.getView(R.id.iv_avatar);
        noticeModel.getUser(activity, noticeModel.getFriendCircleMsg().getFrom_user_id(), friendsModel -> {
            // The callback must deliver a non-null model; a null here throws a
            // NullPointerException.
            ContactUserModel user = friendsModel.getUser();
            ImageHelperKt.loadUserAvatar(activity, ivAvatar, user.getProfilePic(), R.drawable.chat_icon_default_avatar_changed);
            helper.setText(R.id.tv_name, friendsModel.getIndexField());
            ivAvatar.setOnClickListener(v -> {
                // Compared at tap time against the cached current user: a match opens your
                // personal circle with your nickname, and anyone else opens the friend detail
                // page.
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
            return null;
        });
    }

    /**
     * noticeModel.getType picks the text, and the post's own getType picks the picture.
     */
    private void showImage(BaseViewHolder helper, CircleNoticeBaseModel item) {
        CircleNoticeModel noticeModel = (CircleNoticeModel) item;
        //朋友圈点赞
        if (noticeModel.getType() == 3) {
            // The name comes from the post's author. For example, an author "Ann" gives "Liked
            // Ann's post", the current user gives "Liked your post", and an unresolved author
            // gives empty text.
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
            // A message with no addressee shows its plain content. One with an addressee is
            // prefixed "@name: ", or falls back to plain content when the addressee can't be
            // resolved.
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
                    // Measured before the message is appended, so the styled part is "@", the name
                    // and ": ". For example, "Bo" and "hi" give "@Bo: hi" with a span over indices
                    // 0 to 4.
                    final int nickNameLength = content.length();
                    content.append(noticeModel.getFriendCircleMsg().getContent());
                    SpannableString s = new SpannableString(content);
                    RoundedBackgroundSpan span = new RoundedBackgroundSpan(Color.parseColor("#ffffffff"), Color.parseColor("#262628"), 10);
                    s.setSpan(span, 0, nickNameLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_content, s);
                    return null;
                });
            }
        }
        // Reset on every bind; only post type 1 shows the play icon again, so recycled rows don't
        // keep it.
        helper.setVisible(R.id.iv_play, false);
        // The time comes from the notice message's create time.
        helper.setText(R.id.tv_time, DateExtensionKt.formatAgoStyle(noticeModel.getFriendCircleMsg().getCreate_time()));
        // Types 1 and 2 load the first image id as a thumbnail when the list has one. Types 3 and
        // 4 use fixed drawables. Other types leave iv_picture unchanged.
        // getImageModels is declared to throw IOException; a list it cannot read shows no picture.
        try {
        switch (noticeModel.getFriendCircle().getType()) {
            case 1:
                // Turned on before the list read, so a thrown IOException leaves it hidden via the
                // catch.
                helper.setVisible(R.id.iv_play, true);
                List<CircleImageModel> circleImageVideoModels = noticeModel.getFriendCircle().getImageModels();
                if (circleImageVideoModels.size() > 0) {
                    ImageLoaderHelper.INSTANCE.loadImage(activity, helper.getView(R.id.iv_picture), circleImageVideoModels.get(0).getId(), ImageLoaderType.THUMBNAIL, R.drawable.bg_placeholder_image);
                } else {
                    // Clears any picture left from an earlier binding of this recycled row.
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
