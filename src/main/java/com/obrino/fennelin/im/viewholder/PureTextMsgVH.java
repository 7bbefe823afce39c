/*
 * Renders a plain-text chat message in a message list, showing messages made only of emoji large
 * and without a bubble, styling URLs and @-mentions with spans, and routing taps on links.
 * inflateContentView runs once per holder to find views and attach click listeners.
 * bindContentView runs for each bound message: it settles a stale sending status, sets text
 * colours, decides the all-emoji case through appEmoji, allEmoji and isEmojiCharacter, builds the
 * spannable with MoonUtil and handleContent, then sets padding and quick-reply visibility.
 * forceSetBackground picks bubble drawables from the direction and snap flag. Link taps go through
 * onUrlClick and getLinkUserInfo, which share lastErrorTime so clicks are ignored for 2.5 s after
 * an error toast.
 */
package com.obrino.fennelin.im.viewholder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.basephoto.photos.utils.String.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.fennelin.sdk.utils.KVCacheManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.attachment.MessageAttachment;
import com.netease.nim.uikit.business.session.emoji.EmojiManager;
import com.netease.nim.uikit.business.session.emoji.ImageSpanAlignCenter;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.helper.UrlClickableSpan;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.customize.manager.MsgSendManger;
import com.netease.nim.uikit.loop.JumpHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.obrino.fennelin.R;
import com.obrino.fennelin.database.utils.RxLifecycleExtentionKt;
import com.obrino.fennelin.discover.activity.NewDiscoverHelper;
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity;
import com.obrino.fennelin.im.activity.IMLongFullTextPrevActivity;
import com.obrino.fennelin.netmodule.ApiNetManager;
import com.obrino.fennelin.netmodule.LoadingNetObserver;
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel;
import com.obrino.fennelin.netmodule.utils.ToastUtils;
import com.obrino.fennelin.ui.activity.BrowserActivity;
import com.obrino.fennelin.widget.comment.span.CustomMovementMethod;
import com.obrino.fennelin.widget.text.ChatTextUrlClickTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PureTextMsgVH extends MsgViewHolderBase {
    /**
     * Lazily matches a U+2004 space, an @, the fewest characters possible, then the next U+2004,
     * so each mention is matched separately rather than one match spanning several mentions.
     */
    public static final String REGEX_AT = "[\\u2004]@.*?[\\u2004]";
    /**
     * Raw text of the bound message, refreshed on every bind and read by isAllPound and
     * setAllEmojiStatus.
     */
    protected String content;
    protected View root_layout;
    ChatTextUrlClickTextView tv_text;
    private View mGroupQuickReply;
    private TextView tvQuickReply;
    private View longTextFrameLayout;
    private TextView mReplyName;
    private View mButtonBgFrameLayout;
    private TextView mButtonAllView;
    /**
     * Spannable shown in tv_text; replaced on every bind with MoonUtil's output and then decorated
     * in place by handleContent.
     */
    private SpannableString result;
    private int dp8 = SizeUtils.dp2px(8f);
    private int dp10 = SizeUtils.dp2px(10f);
    private int dp1 = SizeUtils.dp2px(1f);
    /**
     * Time of the last error toast from getLinkUserInfo; onUrlClick drops any tap within 2500 ms
     * of it.
     */
    private long lastErrorTime = 0L;

    /**
     * Emoji drawable scale passed to MoonUtil, both when parsing the text and when measuring one
     * emoji for padding.
     */
    private float scale = 0.15f;

    PureTextMsgVH(MsgAdapter adapter) {
        super(adapter);
    }


    @Override
    protected void inflateContentView() {
        root_layout = findViewById(com.luck.picture.lib.R.id.root_layout);
        tv_text = findViewById(com.luck.picture.lib.R.id.tv_text);
        longTextFrameLayout = findViewById(R.id.fl_long_text);
        mButtonBgFrameLayout = findViewById(R.id.fl_button);
        mButtonAllView = findViewById(R.id.tv_view_all);
        tv_text.setMovementMethod(CustomMovementMethod.getInstance());
        mReplyName = findViewById(R.id.tv_reply_name);
        View quickReply = findViewById(R.id.v_quick_reply);
        mGroupQuickReply = findViewById(R.id.group_quick_reply);
        tvQuickReply = findViewById(R.id.tv_quick_reply);
        quickReply.setOnClickListener(v -> {
            // Taps are ignored while the admin-only mute applies to this session or while the list
            // is in multi-select mode; otherwise the message and its text are handed to the
            // hosting activity, which must be a BaseMessageActivity for the cast to succeed.
            if (MessageHelper.getInstance().shouldMuteCurrentUserInAdminOnlyMode(message.getSessionId(), message.getSessionType(),
                    NimUIKit.ADMIN_ONLY)) {
                return;
            }
            if (getMsgAdapter().isMultiSelect()) {
                return;
            }
            ((BaseMessageActivity) context).setReplyMessage(message, "", ((MessageAttachment) message.getAttachment()).getContent());
        });
        mButtonBgFrameLayout.setOnClickListener(v -> {
            // Opens the full-text preview, passing the message uuid, the session id and the
            // long-message id as extras.
            Intent intent = new Intent(context, IMLongFullTextPrevActivity.class);
            intent.putExtra("app_data", message.getUuid());
            MessageAttachment attachment = (MessageAttachment) message.getAttachment();
            intent.putExtra("page_data", message.getSessionId());
            intent.putExtra("data", attachment.getLongMsgId());
            context.startActivity(intent);
        });
        // Forwards a long press on the text to the content container, so it gets the same
        // long-click handling as the rest of the bubble.
        tv_text.setOnLongPressListener(() -> contentContainer.performLongClick());

    }


    @Override
    protected View getDisplayAnimationView() {
        return root_layout;
    }


    @Override
    protected void bindContentView() {
        // A message still marked as sending but no longer queued is treated as failed
        if (message.getStatus() == MsgStatusEnum.sending) {
            if (!MsgSendManger.checkMsgInQueue(message.getUuid())) {
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension == null || !"1".equals(localExtension.get("attach"))) {
                    message.setStatus(MsgStatusEnum.fail);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                }
            }
        }

        // Text colour is applied before the spannable is built, so that URL and mention spans
        // added later can override it.
        layoutDirection();
        MessageAttachment attachment = (MessageAttachment) message.getAttachment();
        // The long-text overlay and its view-all button show only when the attachment has a
        // long-message id.
        if (TextUtils.isEmpty(attachment.getLongMsgId())) {
            longTextFrameLayout.setVisibility(View.GONE);
        } else {
            longTextFrameLayout.setVisibility(View.VISIBLE);
        }
        content = attachment.getContent();
        // A first test on the raw text: after emoji tags are stripped, what is left must pass
        // allEmoji, and the text must contain no '#'.
        boolean isAllEmojiContent = setAllEmojiStatus();

        // MoonUtil returns a map: key 0 holds the SpannableString with emoji images and key 1 a
        // Boolean, which can only narrow an all-emoji result already found true.
        HashMap<Integer, Object> emotData = MoonUtil.identifyFaceExpression(Utils.getApp(), content, 0, scale);
        result = (SpannableString) emotData.get(0);
        if (isAllEmojiContent) {
            isAllEmojiContent = (Boolean) emotData.get(1);
        }
        if (isAllEmojiContent) {
            // All-emoji messages use 34dip text and lose both backgrounds; other messages use
            // 15.5dip text.
            tv_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
            root_layout.setBackgroundResource(0);
            contentContainer.setBackgroundResource(0);
        } else {
            tv_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.5f);
        }

        result = handleContent(result, content);
        tv_text.setText(result);

        if (isAllEmojiContent) {
            // Width of a single emoji, used to align the emoji rows
            Drawable drawable = MoonUtil.getEmotDrawable(Utils.getApp(), "[WTF]", scale);
            ImageSpanAlignCenter span = new ImageSpanAlignCenter(drawable);
            // The end index 5 is the length of the "[WTF]" tag, so getSize measures the whole tag
            // as one image span.
            int width = span.getSize(tv_text.getPaint(), "[WTF]", 0, 5, tv_text.getPaint().getFontMetricsInt());
            //The maximum width that can be displayed
            int max = tv_text.getMaxWidth();
            // The width left over after fitting whole emoji. For example, a max of 820 px and 60
            // px emoji give 820 % 60 = 40. Sent messages get that as left padding, so 13 emoji
            // fill each full row and the rows start flush with the other edge.
            int left = max % width;
            if (isReceivedMessage()) {
                tv_text.setPadding(0, 0, 0, 0);
            } else {
                tv_text.setPadding(left, 0, 0, 0);
            }
            // Rows of large emoji are pulled together by 0.2 dp; ordinary text is pulled together
            // by 0.5 dp and gets 10 dp/8 dp padding.
            tv_text.setLineSpacing(-dp1 * 0.2f, 1f);
        } else {
            tv_text.setPadding(dp10, dp8, dp10, dp8);
            tv_text.setLineSpacing(-dp1 * 0.5f, 1f);
        }

        // Quick reply shows only on received messages that contain the delimited @All mention, or
        // whose force-push list holds the current user's id; a null push option or a null list
        // hides it.
        if (!isReceivedMessage()) {
            mGroupQuickReply.setVisibility(View.GONE);
        } else if (content.contains("\u2004@All\u2004")) {
            mGroupQuickReply.setVisibility(View.VISIBLE);
        } else {
            boolean forcePushed = false;
            MemberPushOption memberPushOption = message.getMemberPushOption();
            if (memberPushOption != null) {
                List<String> forcePushList = memberPushOption.getForcePushList();
                String uid = KVCacheManager.INSTANCE.getUserInfo().getId();
                if (forcePushList != null) {
                    for (String userId : forcePushList) {
                        if (userId.equals(uid)) {
                            forcePushed = true;
                            break;
                        }
                    }
                    mGroupQuickReply.setVisibility(forcePushed ? View.VISIBLE : View.GONE);
                } else {
                    mGroupQuickReply.setVisibility(View.GONE);
                }
            } else {
                mGroupQuickReply.setVisibility(View.GONE);
            }
            // The minimum height is set only in this branch, received messages without @All, so
            // other cases keep whatever minimum height the view already had.
            tv_text.setMinHeight(Utils.getApp().getResources().getDimensionPixelSize(R.dimen.avatar_size_in_session));
        }
    }

    private boolean isAllPound() {
        // True when the text contains any '#', which rules out the all-emoji layout even though
        // '#' counts as an emoji character.
        return content.contains("#");
    }

    private boolean setAllEmojiStatus() {
        // An empty result from appEmoji passes allEmoji, so a message made only of emoji tags
        // counts as all-emoji here.
        return allEmoji(appEmoji(content)) && !isAllPound();
    }

    @Override
    protected boolean forceSetBackground() {
        // Four styles come from two flags, direction and snap. Snap messages use fixed black or
        // yellow drawables, while ordinary ones use leftBackground or rightBackground. The
        // container is made transparent in all four cases, so only root_layout draws the bubble.
        boolean isSnap = ((MessageAttachment) message.getAttachment()).isSnapMsg();
        if (isReceivedMessage()) {
            if (isSnap) {
                longTextFrameLayout.setBackgroundResource(R.drawable.bg_long_text_black_mark);
                mButtonBgFrameLayout.setBackgroundResource(R.drawable.bg_long_text_black_button);
                mButtonAllView.setTextColor(ContextCompat.getColor(context, R.color.white));
                mButtonAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_grey_long_text_prev, 0);
                root_layout.setBackgroundResource(R.drawable.black_solid_12_radius_bg);
                contentContainer.setBackgroundResource(R.color.transparent);
            } else {
                longTextFrameLayout.setBackgroundResource(R.drawable.bg_long_text_mark);
                mButtonBgFrameLayout.setBackgroundResource(R.drawable.bg_long_text_button);
                mButtonAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_blue_long_text_prev, 0);
                mButtonAllView.setTextColor(ContextCompat.getColor(context, R.color.color_007aff));
                root_layout.setBackgroundResource(leftBackground());
                contentContainer.setBackgroundResource(R.color.transparent);
            }
            // Caps text width at 76% of the screen for either direction; bindContentView later
            // reads this cap to compute emoji padding.
            tv_text.setMaxWidth((int) (ScreenUtils.getScreenWidth() * 0.76));
        } else {
            if (isSnap) {
                longTextFrameLayout.setBackgroundResource(R.drawable.bg_long_text_yellow_mark);
                mButtonBgFrameLayout.setBackgroundResource(R.drawable.bg_long_text_yellow_button);
                mButtonAllView.setTextColor(ContextCompat.getColor(context, R.color.white));
                mButtonAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_grey_long_text_prev, 0);
                root_layout.setBackgroundResource(R.drawable.yellow_radius_12_bg);
                contentContainer.setBackgroundResource(R.color.transparent);
            } else {
                longTextFrameLayout.setBackgroundResource(R.drawable.bg_long_text_blue_mark);
                mButtonBgFrameLayout.setBackgroundResource(R.drawable.bg_long_text_blue_button);
                mButtonAllView.setTextColor(ContextCompat.getColor(context, R.color.white));
                mButtonAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_grey_long_text_prev, 0);
                root_layout.setBackgroundResource(rightBackground());
                contentContainer.setBackgroundResource(R.color.transparent);
            }
            tv_text.setMaxWidth((int) (ScreenUtils.getScreenWidth() * 0.76));
        }
        // Returns true on every path.
        return true;
    }

    @Override
    protected int getContentResId() {
        return R.layout.item_pure_text_msg;
    }

    /**
     * Adds spans in place on the given spannable, using offsets from text. This only works because
     * MoonUtil's output has the same length as text; if emoji replacement changed the length,
     * every span would land in the wrong place.
     */
    SpannableString handleContent(SpannableString spannable, String text) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        // Each match of the platform WEB_URL pattern gets a colour, a click span routed to
        // onUrlClick and an underline. Received links use register_black and sent links use white,
        // matching the bubble text colour.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (isReceivedMessage()) {
                int color = ContextCompat.getColor(context, R.color.register_black);
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UrlClickableSpan(matcher.group(), color, url -> {
                    onUrlClick(url);
                    return null;
                }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int color = ContextCompat.getColor(context, R.color.white);
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UrlClickableSpan(matcher.group(), color, url -> {
                    onUrlClick(url);
                    return null;
                }), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //@
        if (text.contains("@")) {
            Pattern p = Pattern.compile(REGEX_AT);
            matcher = p.matcher(text);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                if (end != text.length() && "\u2004".equals(String.valueOf(text.charAt(end)))) {
                    if ("\u2004".equals(String.valueOf(text.charAt(end - 1)))) {
                        if (isReceivedMessage()) {
                            int color = ContextCompat.getColor(context, R.color.white);
                            // The range is marked with a key=rounded Annotation in both
                            // directions; only received messages also turn the mention text white.
                            spannable.setSpan(new Annotation("key", "rounded"), start + 1, end - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(color), start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannable.setSpan(new Annotation("key", "rounded"), start + 1, end - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        return spannable;
    }

    /**
     * Sets the view's received flag and base text colour: white for sent and for received snap
     * messages, register_black for other received messages.
     */
    void layoutDirection() {
        if (isReceivedMessage()) {
            boolean isSnap = ((MessageAttachment) message.getAttachment()).isSnapMsg();
            tv_text.setReceived(true);
            if (isSnap) {
                tv_text.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                tv_text.setTextColor(ContextCompat.getColor(context, R.color.register_black));
            }
        } else {
            tv_text.setReceived(false);
            tv_text.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * Team sessions show the member's team display name; other sessions let UserInfoHelper fill in
     * the name for the account.
     */
    protected void setNameText(String account) {
        if (message.getSessionType() == SessionTypeEnum.Team) {
            String displayName = TeamHelper.getTeamMemberDisplayName(message.getSessionId(), account);
            mReplyName.setText(displayName);
        } else {
            UserInfoHelper.displayName(mReplyName, account);
        }
    }

    private void onUrlClick(String url) {
        // Suppresses every tap for 2.5 s after an error toast, so repeated taps on a bad
        // invitation link don't stack toasts.
        if (System.currentTimeMillis() - lastErrorTime < 2500L) {
            return;
        }
        // URLs containing this join-group path are ignored without any action.
        if (url.contains("groupme.com/join_group")) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // Invitation links, with or without an http or https scheme, carry a code as their
            // last path segment, and the code's first character selects the action. Any other URL
            // opens in the in-app browser.
            if (url.startsWith("fennelin.us/invitation") || url.startsWith("http://fennelin.us/invitation") || url.startsWith("https://fennelin.us/invitation")) {
                String linCode = StringUtils.getLastPathSegment(url);
                if (linCode.startsWith("0")) {
                    // replaceFirst removes the leading digit, since the code starts with it; for
                    // example "0abc" becomes "abc" and is looked up as a user. A group link drops
                    // its leading "1" in the same way, while a room link passes the code with its
                    // "2" kept; any other first character does nothing.
                    getLinkUserInfo(linCode.replaceFirst("0", ""));
                } else if (linCode.startsWith("1")) {
                    // The completion callback ignores its result.
                    NewDiscoverHelper.INSTANCE.getGroupByLink(context, linCode.replaceFirst("1", ""), 0, null, null, null, null, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
                } else if (linCode.startsWith("2")) {
                    JumpHelper.INSTANCE.joinRoomByLink(linCode, context);
                }
            } else {
                BrowserActivity.Companion.startActivity(tv_text.getContext(), url);
            }
        }
    }

    private void getLinkUserInfo(String token) {
        // The request runs on the IO scheduler, delivers results on the main thread and is
        // disposed at ON_STOP. The context must therefore be a LifecycleOwner, or the cast throws.
        ApiNetManager.INSTANCE.getLinkUserInfo(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleExtentionKt.bindToLifecycle((LifecycleOwner) context, Lifecycle.Event.ON_STOP))
                .subscribe(new LoadingNetObserver<ScanContactResultModel>(context, true, false, model -> {
                    // A non-null result opens the friend profile for the returned id; a null model
                    // does nothing.
                    if (model != null) {
                        NewFriendDetailActivity.Companion.start(context, model.getId(), false, "13");
                    }
                    return null;
                }, error -> {
                    // The error toast is posted 150 ms later and stamps lastErrorTime when it
                    // shows. The generic "Error" string is shown as "Invalid Code"; any other
                    // message is shown as it is.
                    tv_text.postDelayed(() -> {
                        lastErrorTime = System.currentTimeMillis();
                        if ("Error".equals(error)) {
                            ToastUtils.showShortNormal(R.drawable.icon_warning, "Invalid Code", "hint");
                        } else {
                            ToastUtils.showShortNormal(R.drawable.icon_warning, error, "hint");
                        }
                    }, 150);
                    return null;
                }));
    }


    /**
     * Matches run over the original content, but each matched tag is removed with replace, which
     * removes every copy of it. Repeated tags are therefore already gone after their first match,
     * and the result keeps only the text between tags.
     */
    private String appEmoji(String content) {
        Matcher emojiMatcher = EmojiManager.getPattern().matcher(content);
        String tempContent = content;
        while (emojiMatcher.find()) {
            String emoji = content.substring(emojiMatcher.start(), emojiMatcher.end());
            tempContent = tempContent.replace(emoji, "");
        }
        return tempContent;
    }

    /**
     * Walks the stripped text char by char and fails on the first ASCII digit, even though
     * isEmojiCharacter accepts digits, or on any char that is neither an emoji char nor the U+FE0F
     * variation selector. An empty string returns true.
     */
    private boolean allEmoji(String content) {
        int strLen = content.length();
        for (int i = 0; i < strLen; ++i) {
            if (content.charAt(i) >= '0' && content.charAt(i) <= '9') {
                return false;
            }
            if (!isEmojiCharacter(content.charAt(i)) && content.charAt(i) != '\uFE0F') {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests single UTF-16 chars against a list of symbols. The last clause accepts any char
     * outside the usual text ranges other than NUL, tab, LF and CR. That covers the surrogate
     * halves 0xD800 to 0xDFFF, so both halves of a supplementary-plane emoji pass, while ordinary
     * letters and spaces fail.
     */
    private boolean isEmojiCharacter(char codePoint) {
        return codePoint == 0x23 || codePoint == 0x2A || (codePoint >= 0x30 && codePoint <= 0x39) || codePoint == 0xA9 || codePoint == 0xAE ||
                codePoint == 0x203C || codePoint == 0x2049 || codePoint == 0x2122 || codePoint == 0x2139 || (codePoint >= 0x2194 && codePoint <= 0x2199) ||
                codePoint == 0x21A9 || codePoint == 0x21AA || codePoint == 0x231A || codePoint == 0x231B || codePoint == 0x2328 || codePoint == 0x23CF ||
                (codePoint >= 0x23E9 && codePoint <= 0x23F3) || (codePoint >= 0x23F8 && codePoint <= 0x23FA) || codePoint == 0x24C2 || codePoint == 0x25AA ||
                codePoint == 0x25AB || codePoint == 0x25B6 || codePoint == 0x25C0 || (codePoint >= 0x25FB && codePoint <= 0x25FE) ||
                (codePoint >= 0x2600 && codePoint <= 0x2604) || codePoint == 0x260E || codePoint == 0x2611 || codePoint == 0x2614 || codePoint == 0x2615 ||
                codePoint == 0x2618 || codePoint == 0x261D || codePoint == 0x2620 || codePoint == 0x2622 || codePoint == 0x2623 || codePoint == 0x2626 ||
                codePoint == 0x262A || codePoint == 0x262E || codePoint == 0x262F || (codePoint >= 0x2638 && codePoint <= 0x263A) ||
                (codePoint >= 0x2648 && codePoint <= 0x2653) || codePoint == 0x2660 || codePoint == 0x2663 || codePoint == 0x2665 || codePoint == 0x2666 ||
                codePoint == 0x2668 || codePoint == 0x267B || codePoint == 0x267F || (codePoint >= 0x2692 && codePoint <= 0x2694) || codePoint == 0x2696 ||
                codePoint == 0x2697 || codePoint == 0x2699 || codePoint == 0x269B || codePoint == 0x269C || codePoint == 0x26A0 || codePoint == 0x26A1 ||
                codePoint == 0x26AA || codePoint == 0x26AB || codePoint == 0x26B0 || codePoint == 0x26B1 || codePoint == 0x26BD || codePoint == 0x26BE ||
                codePoint == 0x26C4 || codePoint == 0x26C5 || codePoint == 0x26C8 || codePoint == 0x26CE || codePoint == 0x26CF || codePoint == 0x26D1 ||
                codePoint == 0x26D3 || codePoint == 0x26D4 || codePoint == 0x26E9 || codePoint == 0x26EA || (codePoint >= 0x26F0 && codePoint <= 0x26F5) ||
                (codePoint >= 0x26F7 && codePoint <= 0x26FA) || codePoint == 0x26FD || codePoint == 0x2702 || codePoint == 0x2705 ||
                (codePoint >= 0x2708 && codePoint <= 0x270D) || codePoint == 0x270F || codePoint == 0x2712 || codePoint == 0x2714 || codePoint == 0x2716 ||
                codePoint == 0x271D || codePoint == 0x2721 || codePoint == 0x2728 || codePoint == 0x2733 || codePoint == 0x2734 || codePoint == 0x2744 ||
                codePoint == 0x2747 || codePoint == 0x274C || codePoint == 0x274E || (codePoint >= 0x2753 && codePoint <= 0x2755) || codePoint == 0x2757 ||
                codePoint == 0x2763 || codePoint == 0x2764 || (codePoint >= 0x2795 && codePoint <= 0x2797) || codePoint == 0x27A1 || codePoint == 0x27B0 ||
                codePoint == 0x27BF || codePoint == 0x2934 || codePoint == 0x2935 || (codePoint >= 0x2B05 && codePoint <= 0x2B07) || codePoint == 0x2B1B ||
                codePoint == 0x2B1C || codePoint == 0x2B50 || codePoint == 0x2B55 || codePoint == 0x3030 || codePoint == 0x303D || codePoint == 0x3297 ||
                codePoint == 0x3299 || codePoint == 0x23F0 ||
                (codePoint != 0x0 && codePoint != 0x9 && codePoint != 0xA && codePoint != 0xD
                        && (codePoint < 0x20 || codePoint > 0xD7FF) && (codePoint < 0xE000 || codePoint > 0xFFFD)
                        && (codePoint < 0x10000 || codePoint > 0x10FFFF));
    }
}
