/*
 * Callback contract taking a team id to update.
 */
package com.netease.nim.uikit.api.interfaces

interface IUpdateTeamInfo {
    fun updateTeamInfo(teamId: String)
}
