/*
 * Resolves display names and avatars for users and teams and writes them into chat views. Most
 * methods try the user-info provider's async lookup or NimUserInfoCache first, then the provider's
 * synchronous getUserInfo, and finally loadFromServer, which fetches the record and writes it back
 * into NimUserInfoCache. Names reach views through updateNickLabel, which caps label width and
 * substitutes a placeholder for empty text. Avatar writes in the cache-aware methods check that
 * the HeadImageView's R.id.image_id tag still equals the requested id. The isSpecialAccount
 * variants set names and fill the cache but leave the avatar alone.
 */
package com.netease.nim.uikit.business.uinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennelin.sdk.utils.KVCacheManager;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.group.GroupHeaderHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.loop.CommonUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Stateless holder of static helpers; all shared state lives in NimUserInfoCache, the provider
 * objects reached through NimUIKit, and the views passed in.
 */
public class UserInfoHelper {

    /**
     * Returned by getUserDisplayName and getUserName when neither an alias nor a non-empty
     * provider name exists.
     */
    private static final String DEFAULT_DISPLAY_NAME = "Loading";

    /**
     * Picks a title by session type: in P2P your own account becomes "My Computer" and others go
     * through getUserDisplayName, a Team id becomes its team name, and any other session type
     * returns the id unchanged. In P2P, id must be non-null because equals is called on it.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        String name = id;
        if (sessionType == SessionTypeEnum.P2P) {
            // 如果是自己，则显示为“我的电脑”
            if (id.equals(NimUIKit.getAccount())) {//如果是我自己
                name="My Computer";
            } else {
                name=getUserDisplayName(id);
            }
        } else if (sessionType == SessionTypeEnum.Team) {
            name=TeamHelper.getTeamName(id);
        }

        return name;
    }



    /**
     * In P2P the image view is cast to HeadImageView, so it must be one or null. In a Team session
     * the label gets the team name and GroupHeaderHelper loads the group header, using the two
     * drawables as its default images; context is only passed on in the Team branch.
     */
    public static void setUserTitleName(Context context,ImageView imageView,TextView textView,String id, SessionTypeEnum sessionType) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        WeakReference<TextView> textViewWeakReference = new WeakReference<>(textView);
        if (sessionType == SessionTypeEnum.P2P){
            setUserTitle((HeadImageView) imageViewWeakReference.get(),textViewWeakReference.get(),id);
        }else if (sessionType == SessionTypeEnum.Team) {
            if(textView!=null){
                updateNickLabel(textView,TeamHelper.getTeamName(id));
            }
            // Stops before GroupHeaderHelper.load so the loader is never handed a null view; the
            // label set just above is kept.
            if(imageView==null)return;

            GroupHeaderHelper.INSTANCE.load(context,id,imageView, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed);
        }

    }

    /**
     * Same P2P path as the five-argument overload, but a Team session only sets the label and
     * loads no group header image.
     */
    public static void setUserTitleName(Context context,ImageView imageView,TextView textView,String id, SessionTypeEnum sessionType,boolean isMyMessage) {
        WeakReference<ImageView> imageViewWeakReference = new WeakReference<>(imageView);
        WeakReference<TextView> textViewWeakReference = new WeakReference<>(textView);
        if (sessionType == SessionTypeEnum.P2P){
            setUserTitle((HeadImageView) imageViewWeakReference.get(),textViewWeakReference.get(),id);
        }else if (sessionType == SessionTypeEnum.Team) {
            if(textView!=null){
                updateNickLabel(textView,TeamHelper.getTeamName(id));
            }
        }
    }

    /**
     * Caps the label at screen width minus 160dp. For example, if dip2px turns 160dp into 480
     * pixels, a 1080-pixel screen gives a 600-pixel maximum. view must be non-null, because
     * setMaxWidth and setText are called on it unconditionally.
     */
    public static void updateNickLabel(TextView view, String content){
        int maxWidth = ScreenUtil.screenWidth - ScreenUtil.dip2px(160.0F);//实际宽度

        // A non-positive result means 160dp is at least the screen width; the cap is then skipped
        // rather than set to zero or below.
        if(maxWidth>0)
            view.setMaxWidth(maxWidth);


        // Null and empty names both end up as "Unname", so the label is never blank.
        if(TextUtils.isEmpty(content)) content="Unname";
        Log.d("SUI","--------updateNickLabel:"+content);

        view.setText(content);

    }

    /**
     * Three tiers: the async result, then the provider's synchronous record, then loadFromServer
     * with no listener. The name is always written before the avatar, and the avatar only when an
     * image view was given. There is no R.id.image_id check here, so the view is assumed to still
     * belong to id.
     */
    public static void setUserTitle(HeadImageView headImageView, TextView textView,String id){
        NimUIKit.getUserInfoProvider().getUserInfoAsync(id, (success, result, code) -> {

            if(result!=null){
                Log.d("SUIE","---result not null");
                updateNickLabel(textView,result.getName());

                if(headImageView!=null)
                    headImageView.loadUserAvatar(result.getAvatar());
            }else{
                Log.d("SUIE","---result null");
                UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(id);

                if(info!=null){
                    updateNickLabel(textView,info.getName());
                    if(headImageView!=null)
                        headImageView.loadUserAvatar(info.getAvatar());

                }else{
                    loadFromServer(id,headImageView,textView,null);
                }
            }
        });
    }

    /**
     * Same three tiers as the three-argument overload, but with isSpecialAccount each tier returns
     * right after the name. The flag is also passed to loadFromServer, so the server path also
     * leaves the avatar alone.
     */
    public static void setUserTitle(HeadImageView headImageView, TextView textView,String id,boolean isSpecialAccount){
        NimUIKit.getUserInfoProvider().getUserInfoAsync(id, (success, result, code) -> {

            if(result!=null){
                Log.d("SUIE","---result not null");
                updateNickLabel(textView,result.getName());
                // Returning here keeps whatever image the view already shows for a special
                // account.
                if(isSpecialAccount)return;

                if(headImageView!=null)
                    headImageView.loadUserAvatar(result.getAvatar());
            }else{
                Log.d("SUIE","---result null");
                UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(id);

                if(info!=null){
                    updateNickLabel(textView,info.getName());
                    if(isSpecialAccount)return;

                    if(headImageView!=null)
                        headImageView.loadUserAvatar(info.getAvatar());

                }else{
                    loadFromServer(id,headImageView,textView,null,isSpecialAccount);
                }
            }
        });
    }

    /********************** 显示用户名 **********************/

    /**
     * 显示用户名和头像（大部分地方）
     */
    public static void displayNameAndAvatar(HeadImageView headImageView, TextView textView, String id){
        Log.d("ESUIE","displayNameAndAvatar----------:");
        // Weak references let the async callback skip views that were collected, instead of
        // keeping them alive until the lookup ends.
        WeakReference<HeadImageView> headImageViewWeakReference = new WeakReference<>(headImageView);
        WeakReference<TextView> textViewWeakReference = new WeakReference<>(textView);
        UserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(id);
        Log.d("ESUIE","userINfo name==>userInfo:"+userInfo);

        // The context comes from the image view, or else from the text view, so at least one of
        // them must be non-null.
        NimUIKit.getUserInfoProvider().getUserInfoAsync(headImageView!=null?headImageView.getContext():textView.getContext(), id, (success, result, code) -> {

            if(result!=null){
                // The result is cached and the label updated only when the name is present and the
                // text view is still alive. Your own account shows the name from
                // iImageLoader.loadMyName instead of the server name.
                if(result.getName()!=null&&textViewWeakReference.get()!=null){
                    NimUserInfoCache.getInstance().setUserInfo(id, result);

                    if (NimUIKit.userId.equals(id)) {
                        updateNickLabel(textViewWeakReference.get(), NimUIKitImpl.iImageLoader.loadMyName());
                    }else{
                        updateNickLabel(textViewWeakReference.get(),result.getName());
                    }
                }


                // An empty avatar triggers a server fetch with a null text view, so that fetch
                // only sets the avatar. Because its first cache write depends on a text view, only
                // the write under result.getAccount() happens there.
                if(TextUtils.isEmpty(result.getAvatar())){
                    loadFromServer(id,headImageView,null,null);
                }else{
                    if(headImageViewWeakReference.get()!=null){
                        HeadImageView headImageView1 = headImageViewWeakReference.get();
                        // The tag check keeps a recycled view, now tagged for another user, from
                        // getting this user's avatar.
                        if(headImageView1!=null&&id.equals(headImageView1.getTag(R.id.image_id))){
                            headImageView1.loadUserAvatar(result.getAvatar());
                        }
                    }

                }

            }else{
                Log.d("ESUIE","userINfo name==>result:"+result);
                loadFromServer(id,headImageView,textView,null);
            }
        });
    }

    /**
     * Delivers the name through callBack instead of a view; the Void return value is ignored. Your
     * own account gets loadMyName. A non-null result with a null name invokes nothing, and neither
     * does a failed server fetch.
     */
    public static void getShowName(Context context,String id, Function1<String,Void> callBack){
        UserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(id);

        NimUIKit.getUserInfoProvider().getUserInfoAsync(context, id, (success, result, code) -> {

            if(result!=null){
                if(result.getName()!=null){
                    NimUserInfoCache.getInstance().setUserInfo(id, result);

                    if (NimUIKit.userId.equals(id)) {
                        callBack.invoke( NimUIKitImpl.iImageLoader.loadMyName());
                    }else{
                        callBack.invoke(result.getName());
                    }
                }

            }else{
                Log.d("ESUIE","userINfo name==>result:"+result);
                // Adapts callBack to the Consumer that loadFromServer expects. That adapter is
                // only called from onSuccess with a non-null result.
                loadFromServer(id,null,null,new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callBack.invoke(s);
                    }
                });
            }
        });
    }

    /**
     * 显示用户名（单一）
     */
    public static void displayName(TextView textView, String id) {
        // textView must be non-null because its context is read first. Order: the async result's
        // name (ignored if null), then the cached record, then a server fetch that updates only
        // the label.
        NimUIKit.getUserInfoProvider().getUserInfoAsync(textView.getContext(), id, (success, result, code) -> {

            if(result!=null){
                String alias = result.getSignature();
                if(result.getName()!=null){
                    updateNickLabel(textView,result.getName());
                }

            }else{
                UserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(id);
                if(userInfo!=null){
                    updateNickLabel(textView,userInfo.getName());
                }else{
                    loadFromServer(id,null,textView,null);
                }
            }
        });
    }

    /**
     * A cache hit loads the avatar straight away without checking the tag. A miss asks the
     * provider. Success caches the record under result.getAccount(), and a null result falls back
     * to the default avatar drawable. onFailed and onException leave the view unchanged.
     */
    public static void displayAvatar(String id, HeadImageView view) {
        WeakReference<HeadImageView> weakReference = new WeakReference<>(view);
        UserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(id);

        // When the view was already collected this branch still runs the request, so the cache is
        // filled for later callers.
        if(userInfo!=null&&weakReference.get()!=null){
            weakReference.get().loadUserAvatar(userInfo.getAvatar());
        }else{
            NimUIKit.getUserInfoProvider().getUserInfo(id, new RequestCallback<NimUserInfo>() {
                @Override
                public void onSuccess(NimUserInfo result) {
                    HeadImageView headImageView = weakReference.get();
                    if(result!=null){//如果拉取到
                        // The avatar is applied only if the view is still tagged with this id, but
                        // the cache below is updated either way.
                        if(headImageView!=null&&id.equals(headImageView.getTag(R.id.image_id))) {
                            headImageView.loadUserAvatar(result.getAvatar());
                        }
                        NimUserInfoCache.getInstance().setUserInfo(result.getAccount(),result);

                    }else{//仍然未拉取到
                        if(headImageView!=null&&id.equals(headImageView.getTag(R.id.image_id)))
                            headImageView.setImageResource(R.drawable.chat_icon_default_avatar_changed);
                    }
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }

    }

    /**
     * The fast path needs a cached record with both a name and an avatar, and it acts only while
     * the image view is alive and tagged with id. The label is set inside that check, so a null
     * image view leaves the label untouched even on a cache hit.
     */
    public static void displayNameAndAvatar(HeadImageView headImageView, TextView textView, String id,boolean isSpecialAccount){
        WeakReference<HeadImageView> headImageViewWeakReference = new WeakReference<>(headImageView);
        WeakReference<TextView> textViewWeakReference = new WeakReference<>(textView);
        UserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(id);

        if(userInfo!=null&&!TextUtils.isEmpty(userInfo.getName())&&!TextUtils.isEmpty(userInfo.getAvatar())){
            if(headImageViewWeakReference.get()!=null){
                HeadImageView headImageViewObj = headImageViewWeakReference.get();
                if(headImageViewObj!=null&&id.equals(headImageViewObj.getTag(R.id.image_id))){
                    // Your own account shows loadMyName instead of the cached name.
                    if (NimUIKit.userId.equals(id)) {
                        updateNickLabel(textViewWeakReference.get(), NimUIKitImpl.iImageLoader.loadMyName());
                    }else{
                        updateNickLabel(textViewWeakReference.get(),userInfo.getName());
                    }

                    String userHeadId = KVCacheManager.INSTANCE.decodeString("FenneLinTeamHeadId");
                    // For an official account, a head id stored under "FenneLinTeamHeadId"
                    // replaces the cached avatar when it is non-empty.
                    if(CommonUtils.isOfficialAccount(id)&&!TextUtils.isEmpty(userHeadId)){
                        //检查是否是官方账号，如果是，那就从本地加载
                        headImageViewObj.loadUserAvatar(userHeadId);
                    }else{
                        headImageViewObj.loadUserAvatar(userInfo.getAvatar());
                    }

                }
            }

        }else{
            // The slow path caches the result whenever the name is non-null and the text view is
            // alive. The label is written only when the image view also still carries this id's
            // tag.
            NimUIKit.getUserInfoProvider().getUserInfoAsync(headImageView!=null?headImageView.getContext():textView.getContext(), id, (success, result, code) -> {

                if(result!=null){
                    if(result.getName()!=null&&textViewWeakReference.get()!=null){
                        NimUserInfoCache.getInstance().setUserInfo(id, result);
                        HeadImageView headImageViewObj = headImageViewWeakReference.get();
                        if(headImageViewObj!=null&&id.equals(headImageViewObj.getTag(R.id.image_id))){
                            if (NimUIKit.userId.equals(id)) {
                                updateNickLabel(textViewWeakReference.get(), NimUIKitImpl.iImageLoader.loadMyName());
                            }else{
                                updateNickLabel(textViewWeakReference.get(),result.getName());
                            }
                        }
                    }

                    if(TextUtils.isEmpty(result.getAvatar())){
                        // For a special account this fetch only refreshes the cache and skips the
                        // avatar.
                        loadFromServer(id,headImageView,null,null,isSpecialAccount);
                    }else{
                        if(headImageViewWeakReference.get()!=null){
                            HeadImageView headImageViewObj = headImageViewWeakReference.get();
                            if(headImageViewObj!=null&&id.equals(headImageViewObj.getTag(R.id.image_id))){
                                headImageViewObj.loadUserAvatar(result.getAvatar());
                            }

                        }

                    }

                }else{
                    Log.d("ESUIE","userINfo name==>result:"+result);
                    // For a special account the server fallback sets the name but never the avatar.
                    loadFromServer(id,headImageView,textView,null,isSpecialAccount);
                }
            });
        }

    }

    /**
     * 显示用户名（可带监听回调）
     */
    public static void displayName(TextView textView, String id, Consumer<String> listener) {


        // textView must be non-null for the context read. Unlike the other paths, a non-null
        // result's name goes through setText directly, skipping the width cap and the "Unname"
        // substitute.
        NimUIKit.getUserInfoProvider().getUserInfoAsync(textView.getContext(), id, new SimpleCallback<NimUserInfo>() {
            @Override
            public void onResult(boolean success, NimUserInfo result, int code) {


                if(result!=null){
                    if(result.getName()!=null){
                        textView.setText(result.getName());
                    }


                    // The listener gets the result's name even when it is null. Anything the
                    // listener throws is printed and swallowed, so the callback always completes.
                    if(listener!=null){
                        try {
                            listener.accept(result.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    // On a null result the cached record is the fallback; only when that is
                    // missing too does a server fetch run, and it passes the listener along.
                    UserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(id);
                    if(userInfo!=null){
                        updateNickLabel(textView, userInfo.getName());

                        if(listener!=null){
                            try {
                                listener.accept(userInfo.getName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        loadFromServer(id,null,textView,listener);
                    }
                }
            }
        });
    }

    /**
     * 从服务器获取用户信息并显示
     */
    public static void loadFromServer(String id, HeadImageView headImageView, TextView textView, Consumer<String> listener) {
        // Server fetch shared by most display paths. With a text view, it caches under id and
        // updates the label. It sets the avatar if the tag matches, notifies the listener, then
        // caches again under result.getAccount(). A null result resets a matching view to the
        // default avatar. onFailed and onException do nothing, so the label keeps its old text and
        // the listener is not called.
        NimUIKit.getUserInfoProvider().getUserInfo(id, new RequestCallback<NimUserInfo>() {
            @Override
            public void onSuccess(NimUserInfo result) {
                if(result!=null){
                    if (textView != null) {
                        NimUserInfoCache.getInstance().setUserInfo(id, result);

                        updateNickLabel(textView, result.getName());
                    }

                    // Tag check for recycled views; headImageView may be null when the caller only
                    // wants the name.
                    if(headImageView!=null&&id.equals(headImageView.getTag(R.id.image_id))){
                        headImageView.loadUserAvatar(result.getAvatar());
                    }

                    if(listener!=null){
                        try {
                            listener.accept(result.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Writes the record under the account the server returned, which happens even
                    // without a text view, so avatar-only fetches still fill the cache.
                    NimUserInfoCache.getInstance().setUserInfo(result.getAccount(),result);

                }else{
                    if(headImageView!=null&&id.equals(headImageView.getTag(R.id.image_id)))
                        headImageView.setImageResource(R.drawable.chat_icon_default_avatar_changed);
                }


            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * Same as the four-argument version except for order: the label, the listener and both cache
     * writes all happen before the isSpecialAccount return. A special account therefore still gets
     * its name and cache entry but no avatar from a non-null result, while a null result can still
     * reset a matching view to the default drawable.
     */
    public static void loadFromServer(String id, HeadImageView headImageView, TextView textView, Consumer<String> listener,boolean isSpecialAccount) {
        NimUIKit.getUserInfoProvider().getUserInfo(id, new RequestCallback<NimUserInfo>() {
            @Override
            public void onSuccess(NimUserInfo result) {
                if(result!=null){
                    if (textView != null) {
                        NimUserInfoCache.getInstance().setUserInfo(id, result);

                        updateNickLabel(textView, result.getName());
                    }

                    if(listener!=null){
                        try {
                            listener.accept(result.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    NimUserInfoCache.getInstance().setUserInfo(result.getAccount(),result);

                    // Everything the caller needs for names is already done; only the avatar is
                    // skipped.
                    if(isSpecialAccount)return;

                    if(headImageView!=null&&id.equals(headImageView.getTag(R.id.image_id))){
                        headImageView.loadUserAvatar(result.getAvatar());
                    }

                }else{
                    if(headImageView!=null&&id.equals(headImageView.getTag(R.id.image_id)))
                        headImageView.setImageResource(R.drawable.chat_icon_default_avatar_changed);
                }


            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /********************** 获取用户名 **********************/

    public static String getUserDisplayName(String account) {
        // A contact alias beats the profile name; an empty alias falls through. Nothing async is
        // started, so an unknown account yields the placeholder right away.
        String alias = NimUIKit.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }

        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }

        return DEFAULT_DISPLAY_NAME;
    }

    /**
     * Like getUserDisplayName but without the alias step, so it always reflects the profile name
     * or the placeholder.
     */
    public static String getUserName(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        return DEFAULT_DISPLAY_NAME;
    }

}
