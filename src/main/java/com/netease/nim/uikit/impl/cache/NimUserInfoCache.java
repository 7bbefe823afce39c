/*
 * Keeps user profiles keyed by account in one process-wide map and fills misses asynchronously. A
 * single-account lookup first asks the local friend database; only when no user comes back does
 * fetchProfile ask the backend, and concurrent requests for the same account share one call
 * through the fetching map. Every profile stored through setUserInfo notifies NimUIKit's user-info
 * observers. The list lookup runs one single-account lookup per account and answers once all of
 * them have finished.
 */
package com.netease.nim.uikit.impl.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obrino.fennelin.database.DataManagerKt;
import com.obrino.fennelin.database.model.FriendsModel;
import com.obrino.fennelin.discover.presenter.NimUserInfoImpl;
import com.obrino.fennelin.netmodule.ApiNetManager;
import com.obrino.fennelin.netmodule.NetObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The profiles (name, avatar) of accounts seen in chats. A miss is filled from the local friend
 * records, else (team members, other accounts, the signed-in user) from the backend's profile of
 * the account; profile observers are told of every change.
 */
public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    private final Map<String, NimUserInfo> account2UserMap = new ConcurrentHashMap<>();
    /** Accounts asked of the backend and not answered yet, with who waits for each (rows bound meanwhile ask once). */
    private final Map<String, List<RequestCallback<NimUserInfo>>> fetching = new ConcurrentHashMap<>();

    public NimUserInfo getUserInfo(String account) {
        if (TextUtils.isEmpty(account)) return null;
        return account2UserMap.get(account);
    }

    public boolean hasUser(String account) {
        return !TextUtils.isEmpty(account) && account2UserMap.containsKey(account);
    }

    public void setUserInfo(String account, NimUserInfo userInfo) {
        if (account == null || userInfo == null) return;
        // Replaces any existing entry and notifies on every call, even when the new profile equals
        // the old one.
        account2UserMap.put(account, userInfo);
        NimUIKit.getUserInfoObservable().notifyUserInfoChanged(Collections.singletonList(account));
    }

    public void removeUserInfo(String account) {
        if (account == null) return;
        // Observers hear of a removal only when an entry actually existed.
        if (account2UserMap.remove(account) != null) {
            NimUIKit.getUserInfoObservable().notifyUserInfoChanged(Collections.singletonList(account));
        }
    }

    public void clear() {
        // Empties the map without notifying observers.
        account2UserMap.clear();
    }

    private static NimUserInfo toUserInfo(FriendsModel model) {
        String avatar = model.getUser().getProfilePic();
        // The friend record's user id becomes the account, its index field the name, the third
        // argument is an empty string, and a null avatar becomes an empty string.
        return new NimUserInfoImpl(model.getUser().getId(), model.getIndexField(), "", avatar == null ? "" : avatar);
    }

    /** Looks the account up in the friend records, then the backend; callback (may be null) gets it or 404. */
    public void getUserInfoFromRemote(final String account, final RequestCallback<NimUserInfo> callback) {
        // The friend-record lookup is asynchronous and the lambda returns null to satisfy the
        // Kotlin function type; when it finds a user, no backend call is made.
        DataManagerKt.attachFriendById(account, model -> {
            if (model == null || model.getUser() == null) {
                fetchProfile(account, callback);
            } else {
                NimUserInfo info = toUserInfo(model);
                setUserInfo(account, info);
                if (callback != null) callback.onSuccess(info);
            }
            return null;
        });
    }

    /** The backend's profile of any account (getFriendInfo answers for non-friends too). */
    private void fetchProfile(final String account, final RequestCallback<NimUserInfo> callback) {
        List<RequestCallback<NimUserInfo>> waiting = new ArrayList<>();
        if (callback != null) waiting.add(callback);
        // putIfAbsent makes the first caller for an account the one that sends the request; later
        // callers that arrive before the answer only append their callback. Example: three rows
        // bind the same unknown account, one network call runs, and all three callbacks fire on
        // its result.
        List<RequestCallback<NimUserInfo>> pending = fetching.putIfAbsent(account, waiting);
        if (pending != null) {
            if (callback != null) pending.add(callback);
            return;
        }
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // setUserInfo and the waiting callbacks run there.
        ApiNetManager.INSTANCE.getFriendInfo(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<FriendsModel>(model -> {
                    NimUserInfo info = toUserInfo(model);
                    setUserInfo(account, info);
                    // Removing the entry frees the account for a later fetch and hands over the
                    // list of waiters in one step; a null callback was never added to the list, so
                    // it is not called.
                    for (RequestCallback<NimUserInfo> c : fetching.remove(account)) c.onSuccess(info);
                    return null;
                }, error -> {
                    // On an error nothing is cached and every waiter gets RES_ENONEXIST, so a
                    // later lookup asks the backend again.
                    for (RequestCallback<NimUserInfo> c : fetching.remove(account)) c.onFailed(ResponseCode.RES_ENONEXIST);
                    return null;
                }));
    }

    public void getUserInfoFromRemote(final List<String> accounts, final RequestCallback<List<NimUserInfo>> callback) {
        final List<NimUserInfo> found = Collections.synchronizedList(new ArrayList<>());
        // Counts down once per account whatever the outcome, so failures are left out of the
        // result. Example: three accounts with one failing answer with a list of two profiles.
        final AtomicInteger left = new AtomicInteger(accounts.size());
        // With no accounts the counter never counts down to zero, so the callback is answered at
        // once with the empty list.
        if (accounts.isEmpty() && callback != null) callback.onSuccess(found);
        for (String account : accounts) {
            getUserInfoFromRemote(account, new RequestCallback<NimUserInfo>() {
                @Override
                public void onSuccess(NimUserInfo param) {
                    found.add(param);
                    done();
                }

                @Override
                public void onFailed(int code) {
                    done();
                }

                @Override
                public void onException(Throwable exception) {
                    done();
                }

                private void done() {
                    // The copy hands the caller a plain list separate from the synchronized one
                    // the lookups keep adding to.
                    if (left.decrementAndGet() == 0 && callback != null) callback.onSuccess(new ArrayList<>(found));
                }
            });
        }
    }
}
