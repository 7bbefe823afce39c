/*
 * Holds team observers and member observers in two copy-on-write lists. Registration is
 * synchronized, and each notify method posts one runnable to the main looper that loops over the
 * matching list. Because delivery is posted, observers run on the main thread after the notifying
 * call returns, and only those still registered when the runnable runs are told.
 */
package com.netease.nim.uikit.api.model.team;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the team and team-member observers and tells them, on the main thread, of changes.
 */
public class TeamChangedObservable {
    /**
     * Copy-on-write lets the main-thread loops iterate while another thread registers or removes.
     * Each loop sees the list as it was when the loop began.
     */
    private final List<TeamDataChangedObserver> teamObservers = new CopyOnWriteArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new CopyOnWriteArrayList<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized makes the contains check and the add one step, so two threads can't add the
     * same observer twice. A null observer is ignored, and register false removes it.
     */
    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
        if (o == null) return;
        if (register) {
            if (!teamObservers.contains(o)) teamObservers.add(o);
        } else {
            teamObservers.remove(o);
        }
    }

    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
        if (o == null) return;
        if (register) {
            if (!memberObservers.contains(o)) memberObservers.add(o);
        } else {
            memberObservers.remove(o);
        }
    }

    /**
     * The same list object the caller passed reaches every observer when the post runs, so changes
     * the caller makes to it before then are visible.
     */
    public void notifyTeamDataUpdate(final List<Team> teams) {
        uiHandler.post(() -> {
            for (TeamDataChangedObserver o : teamObservers) o.onUpdateTeams(teams);
        });
    }

    public void notifyTeamDataRemove(final Team team) {
        uiHandler.post(() -> {
            for (TeamDataChangedObserver o : teamObservers) o.onRemoveTeam(team);
        });
    }

    public void notifyTeamMemberDataUpdate(final List<TeamMember> members) {
        uiHandler.post(() -> {
            for (TeamMemberDataChangedObserver o : memberObservers) o.onUpdateTeamMember(members);
        });
    }

    public void notifyTeamMemberRemove(final List<TeamMember> members) {
        uiHandler.post(() -> {
            for (TeamMemberDataChangedObserver o : memberObservers) o.onRemoveTeamMember(members);
        });
    }
}
