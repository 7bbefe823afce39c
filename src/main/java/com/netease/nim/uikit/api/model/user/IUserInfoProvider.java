/*
 * Looks up profiles for one account or a list, with T fixing the UserInfo subtype returned.
 * Results come back directly, or through the kit's SimpleCallback, nimlib's RequestCallback, or
 * com.netease.nim.uikit.loop.SimpleCallback, which is a different type with the same simple name.
 */
package com.netease.nim.uikit.api.model.user;

import android.content.Context;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * Supplies the profiles (name, avatar) of accounts to the chat screens.
 */
public interface IUserInfoProvider<T extends UserInfo> {
    T getUserInfo(String account);

    List<T> getUserInfo(List<String> accounts);

    void getUserInfoAsync(String account, SimpleCallback<T> callback);

    void getUserInfoAsync(List<String> accounts, SimpleCallback<List<T>> callback);

    void getUserInfoAsync(List<String> accounts, com.netease.nim.uikit.loop.SimpleCallback callback);

    void getUserInfoAsync(Context context, String account, SimpleCallback<T> callback);

    void getUserInfo(String account, RequestCallback<T> callback);
}
