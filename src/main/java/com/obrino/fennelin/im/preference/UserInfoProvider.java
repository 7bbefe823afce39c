/*
 * Supplies user profiles to the chat UI kit by combining the kit's in-memory user cache, its
 * remote fetch and the app's local friends database. The synchronous lookups read only
 * NimUserInfoCache, and on a miss they start a background remote fetch and return null for now.
 * The single-account async lookups query the friends database, wrap the FriendsModel as a
 * NimUserInfo and a Friend, and put both into the kit's caches before calling back, so later
 * synchronous lookups can find them. The list-based async lookups either answer from the cache,
 * fetch from the remote service, or return only profile picture paths from the database.
 */
package com.obrino.fennelin.im.preference;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.impl.cache.FriendDataCache;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obrino.fennelin.database.DataManagerKt;
import com.obrino.fennelin.database.model.FriendsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UserInfoProvider implements IUserInfoProvider<NimUserInfo> {
    @Override
    public NimUserInfo getUserInfo(String account) {
        NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);

        // A cache miss starts a remote fetch with no callback and still returns null, so the
        // caller must ask again once the cache has been filled.
        if (user == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
        }

        return user;
    }

    @Override
    public List<NimUserInfo> getUserInfo(List<String> accounts) {
        List<NimUserInfo> users = new ArrayList<>();
        // Each account goes through the single-account lookup, so every miss also starts its own
        // remote fetch. Missing users are skipped, which means the result can be shorter than the
        // input and its positions need not match the accounts list.
        for (String account : accounts) {
            NimUserInfo user = getUserInfo(account);
            if (user != null) {
                users.add(user);
            }
        }

        return users;
    }

    @Override
    public void getUserInfoAsync(String account, final SimpleCallback<NimUserInfo> callback) {
        DataManagerKt.attachFriendById(account, new Function1<FriendsModel, Unit>() {
            @Override
            public Unit invoke(FriendsModel friendsModel) {
                if (callback != null) {
                    // A friend not found in the database is still reported as success, with a null
                    // user and code 200.
                    if (friendsModel == null) {
                        callback.onResult(true, null, 200);
                    } else {
                        // The Friend entry is cached under getFriendsId, while the user entry
                        // below is keyed by the user's own id.
                        FriendDataCache.getInstance().putFriends(generateFriend(friendsModel));
                        // The getters read friendsModel each time they are called instead of
                        // copying its values up front.
                        NimUserInfo userInfo = new NimUserInfo() {
                            @Override
                            public String getAccount() {
                                // A missing user object or an empty id gives an empty account, so
                                // the setUserInfo call below then stores this entry under the key
                                // "".
                                if (friendsModel.getUser() != null && !TextUtils.isEmpty(friendsModel.getUser().getId())) {
                                    return friendsModel.getUser().getId();
                                } else {
                                    return "";
                                }
                            }

                            @Override
                            public String getName() {
                                // The display name comes from the model's index field; a null or
                                // empty value becomes "".
                                if (TextUtils.isEmpty(friendsModel.getIndexField())) {
                                    return "";
                                } else {
                                    return friendsModel.getIndexField();

                                }
                            }

                            @Override
                            public String getAvatar() {
                                if (friendsModel.getUser() != null && !TextUtils.isEmpty(friendsModel.getUser().getProfilePic())) {
                                    return friendsModel.getUser().getProfilePic();
                                } else {
                                    return "";
                                }
                            }

                            @Override
                            public String getSignature() {
                                // FriendsModel carries no signature, gender, email, birthday,
                                // mobile or extension data, so all of these getters return null.
                                return null;
                            }

                            @Override
                            public GenderEnum getGenderEnum() {
                                return null;
                            }

                            @Override
                            public String getEmail() {
                                return null;
                            }


                            @Override
                            public String getBirthday() {
                                return null;
                            }

                            @Override
                            public String getMobile() {
                                return null;
                            }

                            @Override
                            public String getExtension() {
                                return null;
                            }

                            @Override
                            public Map<String, Object> getExtensionMap() {
                                return null;
                            }
                        };
                        // The entry is cached under the id taken from the model, not under the
                        // requested account. A later synchronous getUserInfo(account) finds it
                        // only when the two are the same.
                        NimUserInfoCache.getInstance().setUserInfo(userInfo.getAccount(), userInfo);

                        callback.onResult(true, userInfo, 200);

                    }
                }
                return null;
            }
        });
    }

    @Override
    public void getUserInfoAsync(List<String> accounts, final SimpleCallback<List<NimUserInfo>> callback) {
        List<NimUserInfo> users = new ArrayList<>();
        for (String account : accounts) {
            // This loop already starts a remote fetch for each missing account, and the else
            // branch below then fetches the whole list again.
            NimUserInfo user = getUserInfo(account);
            if (user != null) {
                users.add(user);
            }
        }

        // A cache hit is detected only by count. For example, with 3 accounts and 2 cached users,
        // the code falls through to a remote fetch of all 3 accounts, not just the missing one.
        if (users.size() == accounts.size()) {
            if (callback != null) {
                // A full cache hit reports code 0, whereas the remote path passes the server's
                // code and counts success only when that code is 200.
                callback.onResult(true, users, 0);
            }
        } else {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(accounts, new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                    if (callback != null) {
                        callback.onResult(code == 200, users, code);
                    }
                }
            });
        }
    }

    @Override
    public void getUserInfoAsync(List<String> accounts, final com.netease.nim.uikit.loop.SimpleCallback callback) {
        // The callback receives only profile picture paths, in the order the database returns the
        // models. Accounts with no stored friend add no entry, so the list can be shorter than
        // accounts.
        DataManagerKt.queryFriendByIdOfList(accounts, new Function1<List<FriendsModel>, Unit>() {
            @Override
            public Unit invoke(List<FriendsModel> friendsModels) {
                // A null result from the database means the callback is never called.
                if (callback != null && friendsModels != null) {
                    List<String> profilePics = new ArrayList<>();
                    for (FriendsModel friendsModel : friendsModels) {
                        profilePics.add(friendsModel.getUser().getProfilePic());
                    }
                    callback.onResult(true, profilePics, 200);
                }
                return null;
            }
        });
    }

    @Override
    public void getUserInfoAsync(Context context, String account, SimpleCallback<NimUserInfo> callback) {
        // The context is cast to LifecycleOwner, so passing a Context that does not implement it
        // throws ClassCastException.
        DataManagerKt.queryFriendById((LifecycleOwner) context, account, friendsModel -> {
            if (callback != null) {
                if (friendsModel == null) {
                    callback.onResult(true, null, 200);
                } else {
                    FriendDataCache.getInstance().putFriends(generateFriend(friendsModel));
                    // These getters return the model's values as they are, with no empty-string
                    // fallback, so null ids or names pass straight through to the cache key and to
                    // the UI.
                    NimUserInfo userInfo = new NimUserInfo() {
                        @Override
                        public String getAccount() {
                            return friendsModel.getUser().getId();
                        }

                        @Override
                        public String getName() {
                            return friendsModel.getIndexField();
                        }

                        @Override
                        public String getAvatar() {
                            return friendsModel.getUser().getProfilePic();
                        }

                        @Override
                        public String getSignature() {
                            return null;
                        }

                        @Override
                        public GenderEnum getGenderEnum() {
                            return null;
                        }

                        @Override
                        public String getEmail() {
                            return null;
                        }

                        @Override
                        public String getBirthday() {
                            return null;
                        }

                        @Override
                        public String getMobile() {
                            return null;
                        }

                        @Override
                        public String getExtension() {
                            return null;
                        }

                        @Override
                        public Map<String, Object> getExtensionMap() {
                            return null;
                        }
                    };
                    NimUserInfoCache.getInstance().setUserInfo(userInfo.getAccount(), userInfo);

                    callback.onResult(true, userInfo, 200);

                }
            }
            return null;
        });

    }

    @Override
    public void getUserInfo(String account, RequestCallback<NimUserInfo> callback) {
        // Goes straight to the remote service, bypassing both the in-memory cache check and the
        // friends database, and the result reaches the caller only through the callback.
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, callback);
    }

    /**
     * Wraps a database friend as the kit's Friend type. A null model gives null, the account is
     * the friends id, and the alias is the friend record's remarks, or "" when there is no friend
     * record.
     */
    private Friend generateFriend(FriendsModel friendsModel) {
        if (friendsModel != null) {
            return new Friend() {
                @Override
                public String getAccount() {
                    return friendsModel.getFriendsId();
                }

                @Override
                public String getAlias() {
                    if (friendsModel.getFriend() != null) {
                        return friendsModel.getFriend().getRemarks();
                    } else {
                        return "";
                    }
                }

                @Override
                public String getServerExtension() {
                    return null;
                }

                @Override
                public Map<String, Object> getExtension() {
                    return null;
                }
            };
        } else {
            return null;
        }
    }
}
