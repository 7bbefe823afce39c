/*
 * Serves teams and members from TeamDataCache and fills gaps from the backend. load fetches the
 * group detail, loadMembers then fetches the member list, and store writes a TeamImpl plus its
 * TeamMemberImpl list into NimCore; only after that are observers and the callback told, on the
 * main thread. getTeamById starts a background fill on a miss and returns null meanwhile, and the
 * fetching set keeps fills without a callback for the same team from overlapping.
 * fetchTeamMemberList always reloads, then fetches any missing member profiles into
 * NimUserInfoCache before it answers.
 */
package com.netease.nim.uikit.impl.provider;

import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.local.NimCore;
import com.netease.nimlib.local.TeamImpl;
import com.netease.nimlib.local.TeamMemberImpl;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obrino.fennelin.ErrorBean;
import com.obrino.fennelin.utils.common.http.ChatRequest;
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fennelin.api.chat.v1.GetGroupChatDetailRequest;
import fennelin.api.chat.v1.GetGroupChatDetailResponse;
import fennelin.api.chat.v1.GroupChatMemberInfo;
import fennelin.api.chat.v1.SearchGroupChatMembersRequest;
import fennelin.api.chat.v1.SearchGroupChatMembersResponse;

/**
 * Teams and members from the team cache. A team the cache lacks is read from the backend's group
 * detail (name, owner, member count, broadcast mode) and member list (roles, team nicknames); a
 * member list fetch always reads the backend again, so members who joined or left show. Should the
 * member list fail, the owner and the own account become members. A member list is handed on once
 * the members' profiles are in the user cache (the member screens read names from it). Results
 * are handed back on the main thread.
 */
public class DefaultTeamProvider implements TeamProvider {
    /**
     * Results from the network paths reach callers through this handler; the cache-hit paths in
     * fetchTeamById and fetchTeamMember answer on the caller's thread instead.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Team ids with a fill in flight that has no callback; the set is synchronized because the
     * network callbacks remove ids from it.
     */
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<>());

    @Override
    public Team getTeamById(String teamId) {
        Team team = TeamDataCache.getInstance().getTeamById(teamId);
        // On a miss this starts a fill with no callback and still returns null; callers learn of
        // the team through the team-changed observable once it is stored.
        if (team == null && teamId != null) fetchTeamById(teamId, null);
        return team;
    }

    @Override
    public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
        Team cached = TeamDataCache.getInstance().getTeamById(teamId);
        if (cached != null) {
            if (callback != null) callback.onResult(true, cached, ResponseCode.RES_SUCCESS);
            return;
        }
        // Only requests without a callback are deduplicated: add returns false while the id is
        // already in flight, so repeated getTeamById misses send one request. Requests with a
        // callback always call load.
        if (callback == null && !fetching.add(teamId)) return;
        load(teamId, callback);
    }

    /** Reads the team and its members from the backend into the team cache. */
    private void load(String teamId, SimpleCallback<Team> callback) {
        ChatRequest.getStub().getGroupChatDetail(GetGroupChatDetailRequest.newBuilder().setGroupId(teamId).build(),
                new OnResultCallBack<GetGroupChatDetailResponse>() {
                    @Override
                    public void onSuccess(GetGroupChatDetailResponse value) {
                        // The id is released first so that a later miss can retry, whether or not
                        // this reply carries a team.
                        fetching.remove(teamId);
                        // A null or error response counts as a missing team, and nothing is
                        // stored.
                        if (value == null || value.hasError()) {
                            main.post(() -> {
                                if (callback != null) callback.onResult(false, null, ResponseCode.RES_ENONEXIST);
                            });
                            return;
                        }
                        // The detail is not stored on its own; store runs only once the member
                        // request has answered.
                        loadMembers(teamId, value, callback);
                    }

                    @Override
                    public void onError(ErrorBean errorBean) {
                        fetching.remove(teamId);
                        main.post(() -> {
                            if (callback != null) callback.onResult(false, null, errorBean.getErrorCode());
                        });
                    }
                });
    }

    private void loadMembers(String teamId, GetGroupChatDetailResponse value, SimpleCallback<Team> callback) {
        ChatRequest.getStub().searchGroupChatMembers(SearchGroupChatMembersRequest.newBuilder().setGroupId(teamId).build(),
                new OnResultCallBack<SearchGroupChatMembersResponse>() {
                    @Override
                    public void onSuccess(SearchGroupChatMembersResponse members) {
                        // A null or error member reply passes null, so store keeps the members the
                        // engine already holds instead of writing an empty list.
                        done(store(teamId, value, members == null || members.hasError() ? null : members.getMembersList()));
                    }

                    @Override
                    public void onError(ErrorBean errorBean) {
                        // A failed member request still stores the team from its detail and
                        // reports success.
                        done(store(teamId, value, null));
                    }

                    private void done(Team team) {
                        main.post(() -> {
                            // Observers hear of the team before the callback does, and both run on
                            // the main thread.
                            NimUIKit.getTeamChangedObservable().notifyTeamDataUpdate(Collections.singletonList(team));
                            if (callback != null) callback.onResult(true, team, ResponseCode.RES_SUCCESS);
                        });
                    }
                });
    }

    private static Team store(String teamId, GetGroupChatDetailResponse value, List<GroupChatMemberInfo> infos) {
        TeamImpl team = new TeamImpl(teamId);
        team.name = value.getName();
        team.creator = value.getOwner();
        team.memberCount = value.getMemberCount();
        team.createTime = value.getCreatedTime();
        // Admin-only messaging maps to MuteNormal; otherwise the mute mode is Cancel.
        team.muteMode = value.getAdminMessageOnly() ? TeamAllMuteModeEnum.MuteNormal : TeamAllMuteModeEnum.Cancel;
        NimCore.get().putTeam(team);
        List<TeamMember> members = new ArrayList<>();
        // A null infos list means the member fetch failed, so the members currently in the engine
        // are reused.
        if (infos == null) members.addAll(NimCore.get().queryMemberListBlock(teamId));
        else for (GroupChatMemberInfo info : infos) {
            TeamMemberImpl member = new TeamMemberImpl(teamId, info.getUserId());
            // The owner and admin identities map to Owner and Manager; every other identity value
            // becomes Normal.
            member.type = info.getIdentity() == GroupChatMemberInfo.IdentityEnum.IDENTITY_ENUM_OWNER ? TeamMemberType.Owner
                    : info.getIdentity() == GroupChatMemberInfo.IdentityEnum.IDENTITY_ENUM_ADMIN ? TeamMemberType.Manager : TeamMemberType.Normal;
            member.teamNick = info.getGroupNickname();
            members.add(member);
        }
        // The owner and the signed-in account are added when absent. Example: the member fetch
        // fails with no local members, the owner is A and the own account is B, so [A Owner, B
        // Normal] is written; if B is the owner, only A's entry exists.
        addIfMissing(members, teamId, value.getOwner(), TeamMemberType.Owner);
        addIfMissing(members, teamId, NimUIKit.getAccount(), TeamMemberType.Normal);
        NimCore.get().putTeamMembers(teamId, members);
        return team;
    }

    private static void addIfMissing(List<TeamMember> members, String teamId, String account, TeamMemberType type) {
        // Null or empty accounts are skipped, and a match is by account alone, so an entry already
        // present keeps its type.
        if (account == null || account.isEmpty()) return;
        for (TeamMember m : members) {
            if (account.equals(m.getAccount())) return;
        }
        TeamMemberImpl member = new TeamMemberImpl(teamId, account);
        member.type = type;
        members.add(member);
    }

    @Override
    public List<Team> getAllTeams() {
        return TeamDataCache.getInstance().getAllTeams();
    }

    @Override
    public TeamMember getTeamMember(String teamId, String account) {
        return TeamDataCache.getInstance().getTeamMember(teamId, account);
    }

    @Override
    public void fetchTeamMember(String teamId, String account, SimpleCallback<TeamMember> callback) {
        // Reads only the local cache and makes no backend call; the callback runs on the caller's
        // thread.
        TeamMember member = getTeamMember(teamId, account);
        if (callback != null) callback.onResult(member != null, member, member != null ? ResponseCode.RES_SUCCESS : ResponseCode.RES_ENONEXIST);
    }

    @Override
    public List<TeamMember> getTeamMemberList(String teamId) {
        return TeamDataCache.getInstance().getTeamMemberList(teamId);
    }

    @Override
    public void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback) {
        // Calls load directly and skips the cache check in fetchTeamById, so the members are read
        // from the backend again even for a known team.
        load(teamId, (success, team, code) -> {
            // The members are read back from the engine after load, so even on failure the
            // callback gets whatever list is held locally, together with load's success flag and
            // code.
            List<TeamMember> members = getTeamMemberList(teamId);
            List<String> missing = new ArrayList<>();
            for (TeamMember m : members) {
                // Only accounts without a cached profile are fetched; when none are missing, the
                // list lookup answers at once.
                if (!NimUserInfoCache.getInstance().hasUser(m.getAccount())) missing.add(m.getAccount());
            }
            NimUserInfoCache.getInstance().getUserInfoFromRemote(missing, new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int c, List<NimUserInfo> result, Throwable exception) {
                    // The profile results themselves are ignored; waiting for them only delays the
                    // callback until the member names are in the user cache.
                    if (callback != null) callback.onResult(success, members, code);
                }
            });
        });
    }
}
