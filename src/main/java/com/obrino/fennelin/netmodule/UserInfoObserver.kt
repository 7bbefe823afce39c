/*
 * Receives the response of the get-my-info call, maps the nested protobuf user info into a flat
 * UserInfoModel, and emits it as a success result. On error or on completion it shuts down the
 * channel it was given and passes the error or the completion on to the emitter.
 */
package com.obrino.fennelin.netmodule

import com.google.gson.Gson
import com.obrino.fennelin.toPicLarge
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import fennelin.api.user.v1.GetMyUserInfoResponse

class UserInfoObserver(private val emitter: ObservableEmitter<BaseModel<UserInfoModel>>,
                               private val channel: ManagedChannel) : StreamObserver<GetMyUserInfoResponse> {

    override fun onNext(value: GetMyUserInfoResponse?) {
        if (value != null) {
            val fileId = value.info.profile.picture.fileId
            // The gender enum is read by its number: 1 becomes "Male", 2 becomes "Female", and any
            // other number, including 0, becomes "Other".
            val sex = when (value.info.profile.gender.number) {
                1 -> "Male"
                2 -> "Female"
                else ->  "Other"
            }
            // codeVersion, keyVersion and qrCode are fixed values, not read from the response.
            // emailStatus is 1 when an email address is present and 0 when it is empty.
            // socialMedia holds the four handles serialized by Gson into one JSON string.
            val userInfoModel = UserInfoModel(
                userId = value.info.profile.userId,
                gender = sex,
                nickName = value.info.profile.nickname,
                bio = value.info.profile.bio,
                customUserId = value.info.profile.customUserId,
                codeVersion = 1,
                phoneCountryCode = value.info.phone.countryCode,
                emailStatus = if (value.info.email.address.isNotEmpty()) 1 else 0,
                qrCode = "",
                phoneNumber = value.info.phone.number,
                profilePic = fileId?.toPicLarge,
                keyVersion = 1,
                socialMedia = Gson().toJson(
                    PersonalSocialMediaModel(
                        instagram = value.info.profile.socialMedia.instagram,
                        linkedin = value.info.profile.socialMedia.linkedin,
                        twitter = value.info.profile.socialMedia.twitter,
                        gitHub = value.info.profile.socialMedia.github
                    )
                ),
                emailAddress = value.info.email.address
            )
            emitter.onNext(BaseModel(code = NetConstants.REQUEST_SUCCESS, msg = "", data = userInfoModel))
        }
    }

    override fun onError(t: Throwable?) {
        channel.shutdown()
        emitter.onError(Throwable(t?.message ?: "error"))
    }

    override fun onCompleted() {
        channel.shutdown()
        emitter.onComplete()
    }

}
