/*
 * Carries a shared circle post: its id, picture, title and text, plus the author's user id, circle
 * nickname, avatar and school name. setModel copies each of these from the incoming message.
 * toJson passes all eight values, any of which may be null, to
 * CustomMessageParser.packPostShareMsg and then encodes the result. The snap flag is always false.
 */
package com.netease.nim.uikit.business.session.attachment

import com.obrino.fennelin.LPCustomMessage
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.obrino.fennelin.netmodule.model.im.ICustomMsgAttachment

class CirclePostShareAttachment(type: String) : CustomAttachment(type, false), ICustomMsgAttachment {

   var postId: String? = null
   var postPic: String? = null
   var title: String? = null
   var content: String? = null
   var userId: String? = null
   var circleNick: String? = null
   var portrait: String? = null
   var schoolName: String? = null


   override fun toJson(send: Boolean): String {
      val content = CustomMessageParser.packPostShareMsg(postId,postPic,title,content,userId,circleNick,portrait,schoolName)
      return CustomMessageParser.encodeMessage(content)
   }

   override fun setModel(model: LPCustomMessage) {
      postId = model.getCollegeCircleSharePostId()
      postPic = model.getCollegeCircleSharePostPictureId()
      title = model.getCollegeCircleSharePostTitle()
      content = model.getCollegeCircleSharePostContent()
      userId = model.getCollegeCircleShareUserLoopId()
      circleNick = model.getCollegeCircleShareUserCircleNickname()
      portrait = model.getCollegeCircleShareUserCircleAvatar()
      schoolName = model.getCollegeCircleShareUserCircleSchoolName()

   }
}
