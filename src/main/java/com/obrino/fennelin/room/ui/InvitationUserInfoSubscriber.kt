package com.obrino.fennelin.room.ui

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import fennelin.api.room.v1.InviteSpeaker

internal class InvitationUserInfoSubscriber(
  private val speaker: InviteSpeaker
) : ObservableOnSubscribe<UserInfo> {
  override fun subscribe(emitter: ObservableEmitter<UserInfo>) {
    // Looks up the inviter by the invitation's operatorId and emits that one user info; an
    // inviter not cached yet is fetched first.
    val info = NimUIKit.getUserInfoProvider().getUserInfo(speaker.operatorId)
    if (info != null) {
      emitter.onNext(info)
      return
    }
    NimUserInfoCache.getInstance().getUserInfoFromRemote(speaker.operatorId, object : RequestCallbackWrapper<NimUserInfo>() {
      override fun onResult(code: Int, result: NimUserInfo?, exception: Throwable?) {
        if (result != null) emitter.onNext(result)
      }
    })
  }
}
