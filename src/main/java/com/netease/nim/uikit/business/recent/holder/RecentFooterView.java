/*
 * Renders the footer row of the recent-conversation list: a card with a phone-contact count and up
 * to three avatars, plus buttons that share an invite text carrying a personal link. On each
 * refresh the card is hidden, the link is read from the key-value cache or requested from the
 * presenter, and the click listeners are attached. Presenter callbacks then fill in the card and
 * the stored link. Every share action reads that link, and those that check it stop while it is
 * null or empty. Each share that proceeds first records a tracking event with source
 * "sessionlist".
 */
package com.netease.nim.uikit.business.recent.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennelin.sdk.utils.KVCacheManager;
import com.fennelin.sdk.view.RCImageView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.helper.TrackHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.CheckPackageState;
import com.netease.nim.uikit.loop.ChatEventModel;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import fennelin.api.track.v1.InstantEvent;
import fennelin.api.track.v1.Report;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the list holder and the presenter's view. Views found in inflate are kept in fields
 * and reused by refresh, the callbacks and onClick.
 */
public class RecentFooterView extends AbsRecentViewHolder implements IAddPhoneContactView, View.OnClickListener {

    private View mFootView;
    private TextView tvCount;
    private RCImageView ivPic;
    private Context mContext;
    private RelativeLayout llMessage;
    private RelativeLayout llWhatsapp;
    private RelativeLayout llCopyLink;
    private LinearLayout llOthers;
    private ConstraintLayout clFootview;
    private RCImageView rivOne, rivTwo, rivThree;

    /**
     * Stays null until parseAddresses or getQrCodeAndLoopLinkOK sets it. The share branches, and
     * handleShare, return early while it is null or empty.
     */
    private String loopLinkAddress = null;
    /**
     * Built at construction with this holder as the callback target, so presenter results arrive
     * through the IAddPhoneContactView methods below.
     */
    private IAddPhoneContactPresenter mPresenter = new NewAddPhoneContactPresenter(this);

    public RecentFooterView(BaseQuickAdapter adapter) {
        super(adapter);
        mContext = adapter.getContext();
    }

    @Override
    public void inflate(BaseViewHolder holder, RecentContact recent) {
        // All views must be looked up here before refresh runs, because refresh and the callbacks
        // use these fields without null checks.
        mFootView = holder.getView(R.id.tv_footer);
        clFootview = holder.getView(R.id.cl_footview);
        rivOne = holder.getView(R.id.riv_one);
        rivTwo = holder.getView(R.id.riv_two);
        rivThree = holder.getView(R.id.riv_three);
        llMessage = holder.getView(R.id.ll_message);
        llWhatsapp = holder.getView(R.id.ll_whatsapp);
        llOthers = holder.getView(R.id.ll_share_more);
        llCopyLink = holder.getView(R.id.ll_copy_link);
        tvCount = holder.getView(R.id.tv_friend_count);
        ivPic = holder.getView(R.id.iv);
        // Width is set to MATCH_PARENT and height to WRAP_CONTENT, and adjustViewBounds is turned
        // on. The image then fills the row width and takes its height from the picture's aspect
        // ratio.
        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ivPic.setLayoutParams(layoutParams);
        ivPic.setAdjustViewBounds(true);
    }

    /**
     * All five targets share one listener, this holder, and onClick tells them apart by view id.
     * Calling this again on a later refresh only replaces the same listener.
     */
    private void initListener() {
        clFootview.setOnClickListener(this);
        llWhatsapp.setOnClickListener(this);
        llMessage.setOnClickListener(this);
        llOthers.setOnClickListener(this);
        llCopyLink.setOnClickListener(this);
    }

    @Override
    public void refresh(BaseViewHolder holder, RecentContact recent, int position) {
        // The card stays hidden until onFetchContactsSuccess receives a non-empty list.
        clFootview.setVisibility(View.GONE);
        parseAddresses();
        initListener();
    }

    @Override
    public void onFetchContactsSuccess(List<PhoneContactModel> resultData, boolean isPermissionOk) {
        // A null or empty result keeps the card hidden and leaves the avatars untouched.
        if (resultData == null || resultData.size() == 0) {
            clFootview.setVisibility(View.GONE);
            return;
        }

        // The count shows the full list size, but at most three avatars appear. For example, 5
        // contacts show "5" with three avatars.
        tvCount.setText(resultData.size() + "");
        clFootview.setVisibility(View.VISIBLE);

        // This default shows only the first avatar, which covers the one-contact case. The
        // branches below reveal more.
        rivOne.setVisibility(View.VISIBLE);
        rivThree.setVisibility(View.GONE);
        rivTwo.setVisibility(View.GONE);
        if (resultData.size() == 1) {
            loadImage(rivOne, resultData.get(0).getUser().getProfilePic());
        } else if (resultData.size() == 2){
            rivOne.setVisibility(View.VISIBLE);
            rivThree.setVisibility(View.GONE);
            rivTwo.setVisibility(View.VISIBLE);
            loadImage(rivOne, resultData.get(0).getUser().getProfilePic());
            loadImage(rivTwo, resultData.get(1).getUser().getProfilePic());
        } else {
            rivOne.setVisibility(View.VISIBLE);
            rivThree.setVisibility(View.VISIBLE);
            rivTwo.setVisibility(View.VISIBLE);
            loadImage(rivOne, resultData.get(0).getUser().getProfilePic());
            loadImage(rivTwo, resultData.get(1).getUser().getProfilePic());
            loadImage(rivThree, resultData.get(2).getUser().getProfilePic());
        }
    }

    @Override
    public void onFetchContactsFailure(AddPhoneContactError err) {

    }

    @Override
    public void onSendFriendRequestSuccess(PhoneContactModel phoneContactModel) {

    }

    @Override
    public void onSendFriendRequestFailure(AddPhoneContactError.MessageError err) {

    }

    /**
     * This and the following overrides have empty bodies, so per-conversation updates leave the
     * footer unchanged.
     */
    @Override
    protected void getContent(RecentContact recent, Consumer<CharSequence> consumer) {

    }

    @Override
    protected void updateBackground(BaseViewHolder holder, RecentContact recent, int position) {

    }

    @Override
    protected void updateOfficialAccount(RecentContact recent) {

    }

    @Override
    protected void setMessageUnreadBg(int unreadCountTrim, TextView unreadTextView) {

    }

    @Override
    protected void updateNewIndicator(RecentContact recent) {

    }

    @Override
    protected void updateMsgLabel(BaseViewHolder holder, RecentContact recent) {

    }

    @Override
    protected void updateOnlineState(RecentContact recent) {

    }

    @Override
    protected void asynShowMsg(TextView tvMsg, RecentContact recent, boolean isDraft, String draft) {

    }

    @Override
    public void onClick(View v){
        // This chain handles the card and SMS. A separate chain follows, but only one branch
        // matches because each view has its own id.
        if (v.getId() == R.id.cl_footview) {
            EventBus.getDefault().post(new ChatEventModel(ChatEventModel.JUMP_TO_ADD_FRIEND_PHONE_BOOK, null));
        } else if (v.getId() == R.id.ll_message) {
            if (TextUtils.isEmpty(loopLinkAddress)) {
                return;
            }

            setTrackInfo("share_message_click", "sessionlist");

            String string = mContext.getString(R.string.share_content_new);
            StringBuilder stringBuilder = new StringBuilder(string);
            stringBuilder.append("\n");
            stringBuilder.append(loopLinkAddress);

            // An "smsto:" URI with no number opens a messaging app with only the body prefilled.
            Uri uri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", stringBuilder.toString());
            mContext.startActivity(intent);
        }

        if (v.getId() == R.id.ll_whatsapp) {
            if (TextUtils.isEmpty(loopLinkAddress)) {
                return;
            }

            // If WhatsApp is not installed, the click returns silently and no tracking event is
            // recorded.
            if (!CheckPackageState.INSTANCE.isAvilible(mContext, "com.whatsapp")) {
                return;
            }

            setTrackInfo("share_whatsapp_click", "sessionlist");

            String string = mContext.getString(R.string.share_content_new);
            StringBuilder stringBuilder = new StringBuilder(string);
            stringBuilder.append("\n");
            stringBuilder.append(loopLinkAddress);

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.whatsapp");
            mContext.startActivity(intent);
        } else if (v.getId() == R.id.ll_share_more) {
            setTrackInfo("share_otherapps_click", "sessionlist");
            handleShare();
        } else if (v.getId() == R.id.ll_copy_link) {
            if (TextUtils.isEmpty(loopLinkAddress)) {
                return;
            }

            setTrackInfo("share_copyLink_click", "sessionlist");

            String string = mContext.getString(R.string.share_content_new);
            StringBuilder stringBuilder = new StringBuilder(string);
            stringBuilder.append("\n");
            stringBuilder.append(loopLinkAddress);
            // The copy itself is handled outside this class: the composed text goes out over
            // EventBus as the event's payload.
            EventBus.getDefault().post(new ChatEventModel(ChatEventModel.COPY_PERSONAL_LINK, stringBuilder.toString()));
        }

    }

    /**
     * Builds an instant event from the name, the current time in milliseconds and a "source" meta
     * entry. It wraps the event in a Report and passes it to TrackHelper.saveLoginList.
     */
    private void setTrackInfo(String key, String source) {
        InstantEvent instantEvent = InstantEvent.newBuilder()
                .setEventName(key)
                .setEventTime(System.currentTimeMillis())
                .putMeta("source", source)
                .build();

        Report report = Report.newBuilder()
                .setInstantEvent(instantEvent).build();
        TrackHelper.INSTANCE.saveLoginList(report);
    }

    /**
     * Loads the avatar from the URL, with icon_default_avatar_changed passed as the default
     * drawable.
     */
    private void loadImage(ImageView imageView, String url){
        ImageHelperKt.loadUserAvatar(mContext, imageView, url, R.drawable.icon_default_avatar_changed);
    }

    /**
     * The cached value is split on ",,", and the second part is used only when there are exactly
     * two parts. For example, "x,,https-link" gives "https-link". Any other count leaves the field
     * as it was. When the cache is empty, the presenter is asked instead and replies through
     * getQrCodeAndLoopLinkOK.
     */
    private void parseAddresses() {
        String linkAddress = KVCacheManager.INSTANCE.decodeString("key_link_address");
        if (TextUtils.isEmpty(linkAddress)) {
            mPresenter.getQrCodeAndLoopLink(mContext);
        } else {
            String[] array = linkAddress.split(",,");
            if (array == null) {
                return;
            }

            if (array.length == 2) {
                loopLinkAddress = array[1];
            }
        }
    }

    @Override
    public void getQrCodeAndLoopLinkOK(String loopLinkAddress) {
        // A null result keeps the previous link. An empty string is stored, but the share actions
        // still treat it as absent.
        if (loopLinkAddress == null) {
            return;
        }

        this.loopLinkAddress = loopLinkAddress;
    }

    /**
     * Sends the invite text through the system chooser, with the same text repeated as the
     * subject. The user picks the target app.
     */
    private void handleShare() {
        if (TextUtils.isEmpty(loopLinkAddress)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // NEW_DOCUMENT lets the launched share target open as its own document task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        String string = mContext.getString(R.string.share_content_new);
        StringBuilder stringBuilder = new StringBuilder(string);
        stringBuilder.append("\n");
        stringBuilder.append(loopLinkAddress);

        // 添加分享内容标题
        intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.share_content_new));
        // 添加分享内容
        intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
        mContext.startActivity(Intent.createChooser(intent, "Share link!"));
    }
}
