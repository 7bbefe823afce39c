/*
 * Declares the presenter and view for composing a circle post: the presenter obtains picture
 * upload URLs, uploads picture files and creates or updates a post, and the view receives upload
 * URL results, upload outcomes, per-file progress and the created post.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.ProgressInfo
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostPictureTag

interface PublicCirclePostContract {

    interface Presenter : BasePresenter<View> {
        /**
         * Takes an imageId and imageSize alongside the picture descriptions; the view's
         * getPicturesUploadURLSuccess declares the same two parameters next to the response.
         */
        fun getPicturesUploadURL(
            mContext: Context,
            picDescs: List<GetPicturesUploadURLRequest.PictureDesc>,
            imageId: String,
            imageSize: Long
        )

        fun uploadPic(mContext: Context, url: String, path: String,imageSize: Long)

        fun createNewPost(
            mContext: Context,
            topicId: String,
            title: String,
            content: String,
            pictureIds: List<String>,
            tags: List<PostPictureTag>?,
            loading: LoadingPopupView,
            topicName: String,
            placeId: String?,
            session: String
        )

        /**
         * Takes the same parameters as createNewPost plus the postId of the post being edited.
         */
        fun updatePost(
            mContext: Context,
            topicId: String,
            title: String,
            content: String,
            pictureIds: List<String>,
            tags: List<PostPictureTag>?,
            loading: LoadingPopupView,
            topicName: String,
            postId: String,
            placeId: String?,
            session: String
        )
    }

    interface View : BaseMvpView {
        fun getPicturesUploadURLSuccess(value: GetPicturesUploadURLResponse,imageId:String,imageSize: Long)
        fun getPicturesUploadURLError(errorBean: ErrorBean)
        fun uploadPicSuccess()
        fun uploadPicError()
        fun createNewPostSuccess(value: PostInfo, replaceId: String?)
        /**
         * Receives a ProgressInfo together with the name of the file it concerns.
         */
        fun uploading(info: ProgressInfo,fileName:String)
    }
}
