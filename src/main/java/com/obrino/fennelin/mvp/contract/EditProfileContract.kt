/*
 * Describes the profile-editing contract in three parts: getting a picture upload URL for a
 * PictureDesc, uploading a local picture file, and updating account fields. The first and last
 * requests take a LoadingPopupView and report through success and ErrorBean callbacks with the
 * generated response types. The upload reports through uploadPicSuccess and uploadPicError, which
 * take no arguments. The Presenter is typed on this View through BasePresenter<View>.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.UpdateAccountGender
import fennelin.api.circle.v1.UpdateAccountInfoResponse
import fennelin.api.circle.v1.UpdateAccountName
import fennelin.api.circle.v1.UpdateAccountProfilePic

interface EditProfileContract {
    interface View : BaseMvpView {

        //获取更新用户信息的路径
        fun getPicturesUploadURLSuccess(value: GetPicturesUploadURLResponse)
        /**
         * The upload URL request fails through an ErrorBean.
         */
        fun getPicturesUploadURLError(errorBean: ErrorBean)





        //更新圈子用户信息
        fun updateAccountInfoSuccess(value: UpdateAccountInfoResponse)
        /**
         * Account update failures arrive as an ErrorBean.
         */
        fun updateAccountInfoError(errorBean: ErrorBean)



        /**
         * Upload results carry no data, so the View must track which picture was sent.
         */
        fun uploadPicSuccess()
        /**
         * No error detail is passed.
         */
        fun uploadPicError()

    }

    /**
     * uploadPic takes a url String, a local path and an imageSize as Long, with no loading popup.
     * updateAccountInfo requires a name wrapper but accepts null for the gender and picture
     * wrappers; bio is always a non-null String.
     */
    interface Presenter : BasePresenter<View> {


        //获取更新用户信息的路径
        fun getPicturesUploadURL(mContext: Context,
                                 picDesc: GetPicturesUploadURLRequest.PictureDesc,
                                 loading: LoadingPopupView)

        //上传图片
        fun uploadPic(mContext: Context,
                      url: String,
                      path: String,
                      imageSize: Long)

        // 更新圈子用户信息
        fun updateAccountInfo(mContext: Context,
                                    name: UpdateAccountName,
                                    gender: UpdateAccountGender?,
                                    picture_id: UpdateAccountProfilePic?,
                              bio: String,
                                    loading: LoadingPopupView)



    }
}
