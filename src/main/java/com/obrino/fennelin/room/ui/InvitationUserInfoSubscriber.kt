package com.obrino.fennelin.room.ui

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.uinfo.model.UserInfo

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import fennelin.api.room.v1.InviteSpeaker

internal class InvitationUserInfoSubscriber(
  private val speaker: InviteSpeaker
) : ObservableOnSubscribe<UserInfo> {
  override fun subscribe(it: ObservableEmitter<UserInfo>) {
    // Looks up the inviter by the invitation's operatorId and emits that one user info.
    val info = NimUIKit.getUserInfoProvider().getUserInfo(speaker.operatorId)
    it.onNext(info)
  }
}
