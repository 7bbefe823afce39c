/*
 * Declares the presenter and view for setting up a circle account: the presenter gets a picture
 * upload URL, uploads a picture file, creates or updates the account and loads account info, and
 * the view declares a success and an error callback for each request.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.CreateNewAccountResponse
import fennelin.api.circle.v1.GenderEnum
import fennelin.api.circle.v1.GetAccountInfoResponse
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.UpdateAccountGender
import fennelin.api.circle.v1.UpdateAccountInfoResponse
import fennelin.api.circle.v1.UpdateAccountName
import fennelin.api.circle.v1.UpdateAccountProfilePic

interface SetAccountContract {

    interface Presenter : BasePresenter<View> {
        /**
         * Takes a single picture description, unlike the list in the post contract; the view
         * declares getPicturesUploadURLSuccess and getPicturesUploadURLError for its outcome.
         */
        fun getPicturesUploadURL(
            mContext: Context,
            picDesc: GetPicturesUploadURLRequest.PictureDesc,
            loading: LoadingPopupView
        )

        /**
         * Takes only a URL, a file path and a size; its view callbacks carry no data.
         */
        fun uploadPic(mContext: Context, url: String, path: String, imageSize: Long)

        /**
         * Takes a plain name, a plain picture id and a nullable gender, while updateAccountInfo
         * takes UpdateAccountName, UpdateAccountProfilePic and a nullable UpdateAccountGender.
         */
        fun createNewAccount(
            mContext: Context,
            name: String, gender: GenderEnum?,
            picture_id: String,
            loading: LoadingPopupView
        )

        fun updateAccountInfo(
            mContext: Context,
            name: UpdateAccountName, gender: UpdateAccountGender?,
            picture_id: UpdateAccountProfilePic,
            loading: LoadingPopupView
        )

        fun getAccountInfo(mContext: Context, userId: String, loading: LoadingPopupView)
    }

    interface View : BaseMvpView {
        fun getPicturesUploadURLSuccess(value: GetPicturesUploadURLResponse)
        fun getPicturesUploadURLError(errorBean: ErrorBean)
        fun uploadPicSuccess()
        fun uploadPicError()
        fun createNewAccountSuccess(value: CreateNewAccountResponse)
        fun createNewAccountError(errorBean: ErrorBean)
        fun updateAccountInfoSuccess(value: UpdateAccountInfoResponse)
        fun updateAccountInfoError(errorBean: ErrorBean)
        fun getAccountInfoSuccess(value:GetAccountInfoResponse)
        fun getAccountInfoError(errorBean: ErrorBean)

    }

}
