/*
 * Builds an update-personal-info request from the model, setting only the fields the user filled
 * in, and sends it with a non-blocking gRPC stub. The call returns at once.
 * UpdatePersonalInfoObserver later receives the response, emits the result and shuts down the
 * channel created here, so this method does not close it.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.user.v1.Gender
import fennelin.api.user.v1.UpdatePersonalInfoRequest
import fennelin.api.user.v1.UserServiceGrpc

/**
 * 更新个人信息
 *
 */
internal class UpdatePersonalInfoSubscribe(val model: UpdatePersonalInfoModel) :
    ObservableOnSubscribe<BaseModel<String>> {
    override fun subscribe(emitter: ObservableEmitter<BaseModel<String>>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = UserServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)

        val request = with(UpdatePersonalInfoRequest.newBuilder()) {
            // Each text field is wrapped in an Option message and set only when it is non-null and
            // non-empty, so a blank field is left unset in the request.
            if (!model.nickName.isNullOrEmpty()) {
                nickname = with(UpdatePersonalInfoRequest.Option.newBuilder()) {
                    value = model.nickName
                    this
                }.build()
            }

            if (!model.userId.isNullOrEmpty()) {
                customUserId = with(UpdatePersonalInfoRequest.Option.newBuilder()) {
                    value = model.userId
                    this
                }.build()
            }

            if (!model.gender.isNullOrEmpty()) {
                // Gender matching ignores case: "Male" or "MALE" gives GENDER_MALE, "female" gives
                // GENDER_FEMALE, and any other non-empty text, such as "x", gives GENDER_OTHER.
                gender = if (model.gender.equals("male", true)) {
                    Gender.GENDER_MALE
                } else {
                    if (model.gender.equals("female", true)) Gender.GENDER_FEMALE else Gender.GENDER_OTHER
                }
            }

            // Bio is checked only for null, so an empty bio is still wrapped and sent, while an
            // empty nickname is not.
            if (model.userBio != null) {
                bio = with(UpdatePersonalInfoRequest.Option.newBuilder()) {
                    value = model.userBio
                    this
                }.build()
            }

            if (!model.profilePic.isNullOrEmpty()) {
                profilePicture =
                    with(UpdatePersonalInfoRequest.Option.newBuilder()) {
                        value = model.profilePic
                        this
                    }.build()
            }

            if (!model.socialMedia.isNullOrEmpty()) {
                socialMedia = with(UpdatePersonalInfoRequest.Option.newBuilder()) {
                    value = model.socialMedia
                    this
                }.build()
            }
            this
        }.build()

        stub.updatePersonalInfo(request, UpdatePersonalInfoObserver(emitter, channel))
    }
}
