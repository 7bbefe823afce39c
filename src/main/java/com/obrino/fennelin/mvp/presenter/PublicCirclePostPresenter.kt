/*
 * Creates and edits circle posts, fetches picture upload URLs and uploads picture files, reporting
 * each outcome to the contract view. The three circle calls follow one pattern: open a new SSL
 * channel, make an async gRPC call, bridge its StreamObserver into an Observable, then deliver the
 * result through RxHelper.singleModeThread() tied to the caller's lifecycle. Picture uploads use a
 * fresh Retrofit client per file, so upload progress can be reported under that file's name. The
 * view expects an upload URL from getPicturesUploadURL before uploadPic can send a file to it, and
 * expects uploaded picture ids to be passed into createNewPost or updatePost.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.circle.bean.CircleLastPostBean
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.PublicCirclePostContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.ApiNetService
import com.obrino.fennelin.netmodule.MoshiConverterFactory
import com.obrino.fennelin.netmodule.OnUploadListener
import com.obrino.fennelin.netmodule.ProgressInfo
import com.obrino.fennelin.netmodule.RetryWithDelay
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.UploadInterceptor
import com.obrino.fennelin.netmodule.utils.HttpLoggingInterceptor
import com.obrino.fennelin.track.MixTrack

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewPostRequest
import fennelin.api.circle.v1.CreateNewPostResponse
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.PostPictureTag
import fennelin.api.circle.v1.UpdatePostRequest
import fennelin.api.circle.v1.UpdatePostResponse

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Retrofit

/**
 * Holds no state of its own; every call builds its own channel or HTTP client, so calls do not
 * share connections.
 */
class PublicCirclePostPresenter(view: PublicCirclePostContract.View) : BasePresenterImpl<PublicCirclePostContract.View>(view),
PublicCirclePostContract.Presenter {




    /**
     * mContext must implement LifecycleOwner, because the chain casts it; any other Context throws
     * ClassCastException before the call is subscribed.
     */
    override fun createNewPost(mContext: Context,topicId:String,title:String,content:String,pictureIds:List<String>,tags:List<PostPictureTag>?,mLoadingPopup:LoadingPopupView,topicName:String,placeId: String?, session: String) {
        // Runs the blocking-free async gRPC call inside an Observable so the result is delivered
        // on the threads chosen by RxHelper.singleModeThread() and dropped once the lifecycle of
        // mContext ends.
        Observable.create<CreateNewPostResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            // One channel per call; both observer callbacks shut it down, so it is never reused.
            val stub = CircleServiceGrpc.newStub(channel)
            val request =CreateNewPostRequest.newBuilder();
            // placeId falls back to an empty string because protobuf builder setters reject null.
            request.addAllPictureIds(pictureIds).addTopicIds(topicId).setContent(content).setTitle(title).setPlaceId(placeId ?: "").setPlaceSessionToken(session);
            // Tags are added only when the list is non-null and non-empty; updatePost instead
            // sends an empty list through orEmpty().
            if(!(tags.isNullOrEmpty())){
                request.addAllTags(tags)
            }
            stub.createNewPost(request.build(), object : StreamObserver<CreateNewPostResponse> {

                override fun onNext(value: CreateNewPostResponse?) {
                    // A null response is dropped, so the subscriber sees only real responses.
                    if (value != null)
                    emitter.onNext(value)
                }

                override fun onError(t: Throwable?) {
                    if (t != null) emitter.onError(t)
                    // The channel is shut down after the error has been forwarded, so the
                    // subscriber sees the failure even though the connection is closed.
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }
            })
        }
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    // The loading popup is dismissed on both the success path and the error path,
                    // so it never stays on screen after the call ends.
                    mLoadingPopup.dismiss();
                    // Passing null as the second argument tells the view this is a new post;
                    // updatePost passes the edited postId instead.
                    view?.createNewPostSuccess(it.post,null)
                    DiscoverCache.setUserCirclePosted();
                    // Tracking runs only when the response actually carries a post, so no event is
                    // sent without a post id.
                    if(it.hasPost()){
                        val metaResult = JSONObject();
                        metaResult.put("tag_name",topicName)
                        metaResult.put("circle_post_id",it.post.postId)
                        MixTrack.instance.eventUpload("circle_posted", metaResult);
                    }
                }) {
                    mLoadingPopup.dismiss();
                    view?.showError(it.message)
                }

    }
    /**
     * Mirrors createNewPost, but sends postId so the server edits an existing post, and always
     * adds the tag list, which may be empty.
     */
    override fun updatePost(mContext: Context, topicId:String, title:String, content:String, pictureIds:List<String>, tags:List<PostPictureTag>?, mLoadingPopup:LoadingPopupView, topicName:String, postId: String, placeId: String?, session: String) {
        Observable.create<UpdatePostResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CircleServiceGrpc.newStub(channel)
            stub.updatePost(UpdatePostRequest.newBuilder().setPostId(postId).addTopicIds(topicId).setTitle(title).setContent(content).addAllPictureIds(pictureIds).addAllTags(tags.orEmpty()).setPlaceId(placeId ?: "").setPlaceSessionToken(session).build(), object : StreamObserver<UpdatePostResponse> {
                override fun onNext(value: UpdatePostResponse?) {
                    if (value != null)
                        emitter.onNext(value)
                }

                override fun onError(t: Throwable?) {
                    t?.let { emitter.onError(it) }
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }
            })
        }
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(mContext as LifecycleOwner))
                .subscribe({
                    mLoadingPopup.dismiss()
                    // The same view callback as for creation, but given postId so the view can
                    // replace the existing entry.
                    view?.createNewPostSuccess(it.post,postId)
                    DiscoverCache.setUserCirclePosted()
                    if (it.hasPost()){
                        val metaResult = JSONObject()
                        metaResult.put("tag_name",topicName);
                        metaResult.put("circle_post_id",it.post.postId)
                        MixTrack.instance.eventUpload("circle_posted", metaResult)
                    }
                }){
                    mLoadingPopup.dismiss()
                    view?.showError(it.message)
                }
    }
    /**
     * Builds a CircleLastPostBean from a create response and the cached account, and stores it as
     * the last published post. Picture details are saved as JSON strings.
     */
    private fun saveLastPost(value: CreateNewPostResponse) {
        val pictureMap = LinkedHashMap<String, String>();
        // For a 1080x1920 picture, this map becomes
        // {"originalWidth":"1080","originalHeight":"1920","id_p":<id>}; LinkedHashMap keeps the
        // keys in this insertion order in the JSON.
        pictureMap["originalWidth"] = value.post.picture.originalWidth.toString()
        pictureMap["originalHeight"] = value.post.picture.originalHeight.toString()
        pictureMap["id_p"] = value.post.picture.id;
        val lastPictureStr = Gson().toJson(pictureMap);
        val accountInfo = KVCacheManager.getCircleAccountInfo();
        val profilePictureMap = LinkedHashMap<String, String>();
        // The profile picture size is fixed at 100x100 rather than read from the account.
        profilePictureMap["originalWidth"] = 100.toString()
        profilePictureMap["originalHeight"] = 100.toString()
        profilePictureMap["id_p"] = accountInfo.profile_picture.id;
        val lastPostBean =
            CircleLastPostBean(
                value.post.postId,
                value.post.picture.id,
                lastPictureStr,
                value.post.title,
                value.post.content,
                KVCacheManager.getLoginResult().id,
                accountInfo.name,
                Gson().toJson(profilePictureMap),
                accountInfo.school.name
            );
        // Saved with the author fields taken from KVCacheManager, so the login result and account
        // info must already be cached.
        CircleCache.setLastPublishPost(lastPostBean)
    }

    /**
     * Requests upload URLs for the given picture descriptions; imageId and imageSize are not sent
     * to the server and are only passed back to the view with the response.
     */
    override fun getPicturesUploadURL(
        mContext: Context,
        picDescs: List<GetPicturesUploadURLRequest.PictureDesc>,
        imageId: String,
        imageSize: Long
    ) {

        Observable.create<GetPicturesUploadURLResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel();
            val stub = CircleServiceGrpc.newStub(channel);
            GRPCUtils.withCallOptions(stub)
            stub.getPicturesUploadURL(GetPicturesUploadURLRequest.newBuilder().addAllDescs(picDescs
            ).build(), object : StreamObserver<GetPicturesUploadURLResponse> {

                override fun onNext(value: GetPicturesUploadURLResponse?) {
                    value?.let {
                        emitter.onNext(it)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let {
                        emitter.onError(it)
                    }
                    // The shutdown is guarded with isShutdown, so a channel that is already closed
                    // is not shut down a second time.
                    if (!channel.isShutdown) {
                        channel.shutdown();
                    }
                }

                override fun onCompleted() {
                   if (!channel.isShutdown) {
                        channel.shutdown();
                    }
                }
            })

        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe({
               // Gives the response back together with the caller's imageId and imageSize, so the
               // view can tie the URL to the image it is uploading.
               view?.getPicturesUploadURLSuccess(it,imageId,imageSize);

            }){
                view?.showError(it.message)
            }

    }


    /**
     * Sends the file at path to the full upload url; the base URL below only satisfies Retrofit,
     * assuming uploadCirclePic takes a full URL as its first argument.
     */
    override fun uploadPic(mContext:Context,url:String,path:String,imageSize: Long) {
        val file = File(path)
        // The body is always labelled image/jpeg, whatever format the file at path actually has.
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val headerMap = LinkedHashMap<String, String>();
        headerMap["x-amz-acl"] = "public-read";
        // content-length comes from the imageSize argument rather than from the file, so the
        // caller must pass the file's exact byte count, for example 204800 for a 200 KB file.
        headerMap["content-length"] = imageSize.toString();

        // A new client is built for each upload so the progress listener can carry this file's
        // name. A failure resubscribes through RetryWithDelay(3, 1000), and only a failure that
        // outlasts it reaches the error handler.
        Retrofit.Builder()
        .baseUrl("https://media-bucket.example/")
                .client(createOkHttpClientFile(file.name))
        .addConverterFactory(MoshiConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiNetService::class.java)
                .uploadCirclePic(url, headerMap, requestFile)
        .retryWhen(RetryWithDelay(3, 1000))
        .compose(RxHelper.singleModeThread())
        .`as`(bindToLifecycle())
        .subscribe ( {
            // Success carries no data; the view already knows which picture it uploaded from the
            // earlier URL response.
            view?.uploadPicSuccess();

        }) {
            view?.uploadPicError();
            LogUtils.e("postPicEror",it.message)
            view?.showError(it.message)
        }
    }
    /**
     * Uses 30-second connect, write and read timeouts. UploadInterceptor is a network interceptor,
     * so it sees the request after the application interceptors have run.
     */
    private fun createOkHttpClientFile(fileName: String) : OkHttpClient {
        val TIMEOUT = 30L
        return OkHttpClient.Builder().connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(ApiNetManager.getInterceptor())
                .addInterceptor(HttpLoggingInterceptor())
                .addNetworkInterceptor(UploadInterceptor(object : OnUploadListener {
                    // Each progress update is forwarded to the view with fileName, so the view can
                    // tell apart parallel uploads.
                    override fun onUpLoadProgress(info: ProgressInfo?) {
                        view?.uploading(info!!,fileName);

                    }
                    override fun onUploadGetContentLengthFail(info: ProgressInfo?) {

                    }
                }))
                .build()
    }
}
