/*
 * Declares the presenter and view for creating a group chat tied to a course and school: the
 * presenter takes the group name, both ids, the member list and a CreateGroupChatRequest type, and
 * the view receives the server's CreateGroupChatResponse on success.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.annotation.SuppressLint
import android.content.Context

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import java.util.ArrayList

import fennelin.api.chat.v1.CreateGroupChatRequest
import fennelin.api.chat.v1.CreateGroupChatResponse

interface CreateCampusGroupContract {
    interface Presenter : BasePresenter<View> {
        @SuppressLint("CheckResult")
        fun createGroupChat(mContext: Context,
                            groupName: String,
                            courseId: String,
                            schoolId: String,
                            members:ArrayList<FriendsModel>,
                            type:CreateGroupChatRequest.TypeEnum)
    }

    interface View : BaseMvpView {
        fun createGroupChatSuccess(value: CreateGroupChatResponse)
    }


}
