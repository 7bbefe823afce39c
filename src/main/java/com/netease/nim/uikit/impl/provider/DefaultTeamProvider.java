package com.netease.nim.uikit.impl.provider;

import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.local.NimCore;
import com.netease.nimlib.local.TeamImpl;
import com.netease.nimlib.local.TeamMemberImpl;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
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

/**
 * Teams and members from the team cache. A team the cache lacks is read from the backend's group
 * detail (name, owner, member count, broadcast mode); its owner and the own account become members.
 * Results are handed back on the main thread.
 */
public class DefaultTeamProvider implements TeamProvider {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<>());

    @Override
    public Team getTeamById(String teamId) {
        Team team = TeamDataCache.getInstance().getTeamById(teamId);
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
        if (callback == null && !fetching.add(teamId)) return;
        ChatRequest.getStub().getGroupChatDetail(GetGroupChatDetailRequest.newBuilder().setGroupId(teamId).build(),
                new OnResultCallBack<GetGroupChatDetailResponse>() {
                    @Override
                    public void onSuccess(GetGroupChatDetailResponse value) {
                        fetching.remove(teamId);
                        if (value == null || value.hasError()) {
                            main.post(() -> {
                                if (callback != null) callback.onResult(false, null, ResponseCode.RES_ENONEXIST);
                            });
                            return;
                        }
                        Team team = store(teamId, value);
                        main.post(() -> {
                            NimUIKit.getTeamChangedObservable().notifyTeamDataUpdate(Collections.singletonList(team));
                            if (callback != null) callback.onResult(true, team, ResponseCode.RES_SUCCESS);
                        });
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

    private static Team store(String teamId, GetGroupChatDetailResponse value) {
        TeamImpl team = new TeamImpl(teamId);
        team.name = value.getName();
        team.creator = value.getOwner();
        team.memberCount = value.getMemberCount();
        team.createTime = value.getCreatedTime();
        team.muteMode = value.getAdminMessageOnly() ? TeamAllMuteModeEnum.MuteNormal : TeamAllMuteModeEnum.Cancel;
        NimCore.get().putTeam(team);
        List<TeamMember> members = new ArrayList<>(NimCore.get().queryMemberListBlock(teamId));
        addIfMissing(members, teamId, value.getOwner(), TeamMemberType.Owner);
        addIfMissing(members, teamId, NimUIKit.getAccount(), TeamMemberType.Normal);
        NimCore.get().putTeamMembers(teamId, members);
        return team;
    }

    private static void addIfMissing(List<TeamMember> members, String teamId, String account, TeamMemberType type) {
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
        TeamMember member = getTeamMember(teamId, account);
        if (callback != null) callback.onResult(member != null, member, member != null ? ResponseCode.RES_SUCCESS : ResponseCode.RES_ENONEXIST);
    }

    @Override
    public List<TeamMember> getTeamMemberList(String teamId) {
        return TeamDataCache.getInstance().getTeamMemberList(teamId);
    }

    @Override
    public void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback) {
        if (TeamDataCache.getInstance().getTeamById(teamId) != null) {
            if (callback != null) callback.onResult(true, getTeamMemberList(teamId), ResponseCode.RES_SUCCESS);
            return;
        }
        fetchTeamById(teamId, (success, team, code) -> {
            if (callback != null) callback.onResult(success, getTeamMemberList(teamId), code);
        });
    }
}
