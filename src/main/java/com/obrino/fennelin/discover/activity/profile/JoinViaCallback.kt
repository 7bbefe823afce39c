/*
 * Fills a member profile's "joined via" section from a join-method response. It hides the section
 * when no method is given; otherwise it sets a label for how the member joined and the name of the
 * user whose id is invitedId.
 */
package com.obrino.fennelin.discover.activity.profile

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.chat.v1.GetGroupChatMemberJoinMethodResponse
import fennelin.api.chat.v1.GroupChatMemberJoinMethod

class JoinViaCallback(private val activity: NewFriendDetailActivity,
                      private val flJoinedLayout: View,
                      private val typeView: TextView,
                      private val nameView: TextView,
                      owner: LifecycleOwner): OnResultCallBack<GetGroupChatMemberJoinMethodResponse>(owner) {
  override fun onSuccess(value: GetGroupChatMemberJoinMethodResponse?) {
    if(value == null) {
      return
    }
    // A response that carries an error goes to onError and leaves all views unchanged.
    if(value.hasError()) {
      onError(value.error)
      return
    }

    val joinMethod = value.joinMethod


    if(joinMethod.method == null || joinMethod.method == GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_UNSPECIFIED) {
      // 不显示
      flJoinedLayout.gone()
      return
    }

    // Creator and friend invitations share one label; any other method leaves the label empty.
    typeView.text = when(joinMethod.method) {
      GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_LINK_CODE -> "'s FenneLinLink"
      GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_CREATOR_INVITATION,
      GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_FRIEND_INVITATION -> "'s Direct Invitation"
      GroupChatMemberJoinMethod.MethodEnum.METHOD_ENUM_QR_CODE -> "'s FenneLin QR Code"
      else -> ""
    }

    // NimUserInfoCache is checked first, then the UIKit user info provider; if both return null,
    // the name view keeps its earlier text.
    val userInfo = NimUserInfoCache.getInstance().getUserInfo(joinMethod.invitedId)
    if (userInfo == null) {
      NimUIKit.getUserInfoProvider().getUserInfo(joinMethod.invitedId)?.also {
        nameView.text = it.name
      }
    } else {
      nameView.text = userInfo.name
    }

  }
}
