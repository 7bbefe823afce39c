/*
 * A process-wide object that builds Retrofit services on OkHttp clients and exposes the app's
 * server calls as RxJava Observables. Its init block builds three services that share one header
 * interceptor: a general one, one whose client reports upload progress, and one whose base URL is
 * the object-storage host. A Gson-based login service is built lazily on first use. Most methods
 * forward straight to apiNetService, while the rest wrap a subscriber in Observable.create, so
 * their work starts only on subscription. A file upload runs in order: getUploadUrl gets a signed
 * target over gRPC, realUpload sends the bytes to storage, and confirmUploadDown reports
 * completion on its own thread.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.netmodule.model.calendar.CalendarData
import com.obrino.fennelin.netmodule.model.calendar.CalendarEventDetailModel
import com.obrino.fennelin.netmodule.model.calendar.EventData
import com.obrino.fennelin.netmodule.model.calendar.OauthModel
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeModel
import com.obrino.fennelin.netmodule.model.circle.CommentContent
import com.obrino.fennelin.netmodule.model.circle.SendCircleModel
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.im.GroupInfoModel
import com.obrino.fennelin.netmodule.model.im.group.GroupInviterMsg
import com.obrino.fennelin.netmodule.model.login.ResetPasswordModel
import com.obrino.fennelin.netmodule.model.login.ScanLoginRequestModel
import com.obrino.fennelin.netmodule.model.mini.MiniAppModel
import com.obrino.fennelin.netmodule.model.profile.PersonalConfigModel
import com.zenderio.calendar.bean.AuthAccountModel
import fennelin.api.file.v1.ImageMessage
import android.os.Build

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.NetWorkConfig
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.model.contact.RecommendationResultModel
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.calendar.ChatCalendarEventInfo
import com.obrino.fennelin.netmodule.model.calendar.RequestCalendarStatus
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.ReplyRequestModel
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.contact.SingleFriendRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.UpdateFriendModel
import com.obrino.fennelin.netmodule.model.im.UploadVideoImageResultModel
import com.obrino.fennelin.netmodule.model.login.ScanGetOAuthRequestModel
import com.obrino.fennelin.netmodule.model.login.ScanLoginOAuthRequestModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.other.ReportModel
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.netmodule.model.other.UploadFirebaseModel
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel
import com.obrino.fennelin.netmodule.model.profile.UploadImageResultModel
import com.obrino.fennelin.netmodule.utils.HttpLoggingInterceptor

import io.reactivex.Observable

import java.io.File
import java.util.concurrent.TimeUnit

import fennelin.api.file.v1.FileServiceGrpc
import fennelin.api.file.v1.GetDownloadURLRequest
import fennelin.api.file.v1.GetUploadURLRequest
import fennelin.api.file.v1.GetUploadURLResponse

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiNetManager {
    /**
     * Assigned by createService during init and replaced by recreateApiService, so later calls go
     * through the newest client; members of this object cannot run before init has assigned it.
     */
    private lateinit var apiNetService: ApiNetService
    /**
     * Same base URL as apiNetService, but its client adds the upload-progress network interceptor.
     */
    private lateinit var apiNetServiceUpFile: ApiNetService
    /**
     * Its base URL is the storage host, so realUpload and publicCircleUploadProfile can pass paths
     * that are relative to that host.
     */
    private lateinit var apiNetAWSService: ApiNetService
    private var preUserData = ""
    /**
     * Seconds, applied to connect, write and read in both client builders.
     */
    private val TIMEOUT = 20L

    /**
     * getNewQRCode compares its argument to this value exactly; every other string takes the
     * update branch.
     */
    const val TYPE_GET = "GET"
    const val TYPE_UPDATE = "UPDATE"

    /**
     * Computed once on first access; if the system property is null, the fixed fallback string is
     * used instead.
     */
    internal val ua by lazy {
        System.getProperty("http.agent") ?: "Android 9"
    }
    /**
     * Read once, when the object is initialised.
     */
    internal val SYSTEM_VERSION = Build.VERSION.SDK_INT.toString()

    private const val TAG_TOKEN_CLIENT_ID = "X-Client-Id"
    private const val TAG_TOKEN_DEVICE = "device"
    private const val TAG_USER_DATA = "X-User-Data"
    private const val TAG_SERVER_VERSION = "X-Server_Version"
    private const val CANARY_MODE = "canary-mode"

    private const val VALUE_TOKEN_DEVICE = "ANDROID_MOBILE"
    private const val VALUE_SERVER_VERSION = "1.1"

    /**
     * Assigns all three lateinit services before any member of the object can run; the login
     * service is not built here.
     */
    init {
        createService()
        createServiceProgress()
        createAwsServiceProgress()
    }

    /**
     * Used only as the pinned host in createOkHttpClient, so the pins follow the host selected by
     * NetWorkConfig.USE_UAT.
     */
    private fun HOST_NAME(): String {
        return if (NetWorkConfig.USE_UAT) "192.168.1.115:10080" else "api.chatservice.example"
    }

    /**
     * Differs from createService only in its client, which carries the upload-progress interceptor
     * and no certificate pins.
     */
    private fun createServiceProgress() {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(NetConstants.BASE_URL)
            .client(createOkHttpClientFile())
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        apiNetServiceUpFile = retrofit.create(ApiNetService::class.java)
    }

    /**
     * Retrofit needs this base URL to end in a slash, and realUpload removes exactly this prefix
     * from signed URLs so the remaining path resolves against it.
     */
    private fun createAwsServiceProgress() {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://files-dev.storage.example/")
            .client(createOkHttpClientFile())
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        apiNetAWSService = retrofit.create(ApiNetService::class.java)
    }

    /**
     * Each call builds a new OkHttpClient, so the pinning flags are read again whenever
     * recreateApiService runs.
     */
    private fun createService() {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(NetConstants.BASE_URL)
            .client(createOkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        apiNetService = retrofit.create(ApiNetService::class.java)
    }

    /**
     * Built on the first access and cached afterwards; unlike the other services it converts
     * bodies with Gson.
     */
    private val apiNewLoginService: ApiNetService by lazy { createNewLoginService() }

    /**
     * Each direct call builds a fresh client and service; only the lazy field above keeps a single
     * instance.
     */
    internal fun createNewLoginService(): ApiNetService {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(NetConstants.BASE_URL)
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(ApiNetService::class.java)
    }

    /**
     * Header and logging interceptors run as application interceptors, once per call.
     */
    private fun createOkHttpClientFile(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            addInterceptor(getInterceptor())
            addInterceptor(HttpLoggingInterceptor())
            // A network interceptor sees the body as OkHttp writes it to the connection, which is
            // what lets UploadProgressListener follow the bytes sent.
            addNetworkInterceptor(UploadInterceptor(UploadProgressListener()))
        }.build()
    }

    /**
     * Public so that other code can build a client with the same timeouts, headers and pins.
     */
    fun createOkHttpClient(): OkHttpClient {

        return OkHttpClient.Builder().apply {
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            addInterceptor(getInterceptor())
            addInterceptor(HttpLoggingInterceptor())
            // Pins are added only when both flags are true. OkHttp accepts the host when at least
            // one of the three pins matches the certificate chain, so any one key can change while
            // another still matches.
            if (NetConstants.isCertPining && NetConstants.isReleaseVersion) {
                certificatePinner(
                    CertificatePinner.Builder()
                        .add(HOST_NAME(), BuildConfig.CERT_PINING_1)
                        .add(HOST_NAME(), BuildConfig.CERT_PINING_2)
                        .add(HOST_NAME(), BuildConfig.CERT_PINING_3)
                        .build()
                )
            }
        }.build()
    }

    /**
     * Returns the single HeaderInterceptor object, so every client built here shares the same
     * header logic.
     */
    fun getInterceptor(): Interceptor {
        return HeaderInterceptor
    }

    /**
     * Rebuilds only the general service; the file, storage and login services keep the clients
     * they were created with.
     */
    fun recreateApiService() {
        createService()
    }


    /**
     * The subscriber runs only when the Observable is subscribed, on the subscribing scheduler;
     * nothing is sent when this method returns.
     */
    fun getLinkUserInfo(code: String): Observable<BaseModel<ScanContactResultModel>?> {
        return Observable.create(LinkUserInfoSubscriber(code))
    }

    fun getUserInfo(): Observable<BaseModel<UserInfoModel>?> {
        return Observable.create(UserInfoSubscribe)
    }

    /**
     * Same result type as getFileUrl, but the caller must name the file type here.
     */
    fun getPicUrl(
        id: String,
        type: GetDownloadURLRequest.FileType
    ): Observable<BaseModel<WrapUrlModel>?> {
        return Observable.create(PicUrlSubscriber(id, type))
    }

    fun updatePersonalInfo(model: UpdatePersonalInfoModel): Observable<BaseModel<String>?> {
        return Observable.create(UpdatePersonalInfoSubscribe(model))


    }

    /**
     * Runs synchronously through execute(), so it blocks the calling thread, and Android forbids
     * that on the main thread. A signed URL that starts with the storage base URL loses that
     * prefix and keeps its path and query, which resolve against apiNetAWSService; a URL on any
     * other host passes through unchanged. The signed headers are forwarded as received, the body
     * is always typed image/jpeg, and the caller must check the returned Response itself.
     */
    internal fun realUpload(file: File, resp: GetUploadURLResponse): Response<ResponseBody> {
        val headers = resp.headersMap
        val uploadUrl = resp.uploadUrl
        val relativeUrl = uploadUrl.replace("https://files-dev.storage.example/", "")
        val mediaType = MediaType.parse("image/jpeg")
        val body = MultipartBody.create(mediaType, file)
        return apiNetAWSService.syncUploadFile(
            relativeUrl,
            headers,
            body
        ).execute()
    }

    /**
     * Deferred like the other subscriber-based calls; the Observable emits a String.
     */
    fun uploadUserPortrait(path: String): Observable<String> {
        return Observable.create(UploadUserPortraitSubscriber(path))
    }

    fun uploadUserImage(path: String): Observable<String> {
        return Observable.create(UploadUserImageSubscriber(path))
    }

    /**
     * Opens a new SSL channel for each request and uses a blocking stub with the call options from
     * GRPCUtils. The finally block shuts the channel down whether the call returns or throws, and
     * any exception still reaches the caller.
     */
    internal fun getUploadUrl(req: GetUploadURLRequest): GetUploadURLResponse {
        val chan = ChannelUtil.getSSLChannel()
        val stub = FileServiceGrpc.newBlockingStub(chan)
        val callStub = GRPCUtils.withCallOptions(stub)
        val uploadURL = try {
            callStub.getUploadURL(req)
        } finally {
            chan.shutdown()
        }
        return uploadURL
    }

    /**
     * The work is deferred to UploadVoiceSubscriber until subscription.
     */
    fun uploadVoice(filePath: String): Observable<BaseModel<UploadImageResultModel>?> {
        return Observable.create(UploadVoiceSubscriber(filePath))
    }

    fun uploadPicAndVideo(
        videoPath: String,
        coverPath: String,
        width: Int,
        height: Int,
        key: String = ""
    ): Observable<BaseModel<UploadVideoImageResultModel>?> {
        // The subscriber receives both paths and the width and height, and does its work only once
        // subscribed.
        return Observable.create(
            UploadPicAndVideoSubscribe(
                videoPath,
                coverPath,
                width,
                height,
            )
        )
    }


    /**
     * Starts a separate raw thread for each call and returns at once; the caller gets no result or
     * failure from the confirmation.
     */
    internal fun confirmUploadDown(uuid: String) {
        Thread(ConfirmUploadDownTask(uuid)).start()
    }

    /**
     * When no type is given, the file is requested as a regular file.
     */
    fun getFileUrl(
        id: String,
        type: GetDownloadURLRequest.FileType = GetDownloadURLRequest.FileType.FILE_TYPE_REGULAR_FILE
    ): Observable<BaseModel<WrapUrlModel>?> {
        return Observable.create(FileUrlSubscriber(type, id))
    }

    fun getFriendRequestList(
        pageNo: Int
    ): Observable<BaseModel<FriendsRequestWrapModel>?> {
        // The caller picks the page, but the page size is always 50.
        return apiNetService.getFriendRequestList(
            pageNo,
            50
        )
    }

    fun getLatestFriendRequest(
        id: String
    ): Observable<BaseModel<SingleFriendRequestWrapModel>?> {
        // Requests a single friend request by its id.
        return apiNetService.getLatestFriendRequest(
            id
        )
    }

    fun sendFriendRequest(
        targetId: String,
        model: SendFriendRequestModel
    ): Observable<BaseModel<String>?> {
        return apiNetService.sendFriendRequest(targetId, model)
    }

    fun acceptFriendRequest(
        requestId: String
    ): Observable<BaseModel<String>?> {
        // Only the request id is sent; there is no body.
        return apiNetService.acceptFriendRequest(requestId)
    }

    fun replyFriendRequest(
        requestId: String,
        content: String
    ): Observable<BaseModel<String>?> {
        // The reply text is wrapped in a ReplyRequestModel before sending.
        return apiNetService.replyFriendRequest(requestId, ReplyRequestModel(content))
    }

    fun updateFriendProfile(
        requestId: String,
        model: UpdateFriendModel
    ): Observable<BaseModel<String>?> {
        // The path takes the requestId argument and the body takes the model.
        return apiNetService.updateFriendProfile(requestId, model)
    }

    fun getFriendInfo(
        targetUserId: String
    ): Observable<BaseModel<FriendsModel>?> {
        // Looks up one friend by user id.
        return apiNetService.getFriendInfo(targetUserId)
    }

    fun getFriendsList(
        lastUpdateTime: Long,
        pageNo: Int
    ): Observable<BaseModel<FriendListModel>?> {
        // lastUpdateTime is passed with each page so the server can limit the result; the page
        // size comes from NetConstants.DEFAULT_LARGE_PAGE_SIZE.
        return apiNetService.getFriendsList(
            lastUpdateTime,
            pageNo,
            NetConstants.DEFAULT_LARGE_PAGE_SIZE
        )
    }

    fun deleteFriendRequest(
        requestId: String
    ): Observable<BaseModel<String>?> {
        // Deletes a friend request by its id, not a friendship.
        return apiNetService.deleteFriendRequest(
            requestId
        )
    }

    fun deleteFriend(
        userId: String
    ): Observable<BaseModel<String>?> {
        // Deletes the friend with the given user id.
        return apiNetService.deleteFriend(
            userId
        )
    }

    fun getNewQRCode(type: String): Observable<BaseModel<WrapUrlModel>?> {
        // The match is exact and case sensitive: "GET" fetches the current code, while "UPDATE",
        // "get" or an empty string all request a new one.
        return when (type) {
            TYPE_GET -> Observable.create(NewQrCodeSubscriber)
            else -> updateMyLinkCode()
        }
    }

    private fun updateMyLinkCode(): Observable<BaseModel<WrapUrlModel>?> {
        return Observable.create(UpdateMyLinkCodeSubscribe)
    }

    fun getOAuthInfo(
        sequence: String
    ): Observable<BaseModel<ScanGetOAuthRequestModel>?> {
        // The sequence value identifies which OAuth request to fetch.
        return apiNetService.getOAuthInfo(sequence)
    }

    fun loginOAuth(
        model: ScanLoginOAuthRequestModel
    ): Observable<BaseModel<String>?> {
        // Sends the login model for that OAuth request.
        return apiNetService.loginOAuth(model)
    }

    fun getServerLink(): Observable<BaseModel<String>?> {
        // Deferred to ServerLinkSubscriber until subscription.
        return Observable.create(ServerLinkSubscriber)
    }

    fun uploadFireBaseToken(
        token: String
    ): Observable<BaseModel<String>?> {
        // The token is sent as the only named field of an UploadFirebaseModel.
        return apiNetService.uploadFireBaseToken(UploadFirebaseModel(token = token))
    }

    fun reportUser(
        model: ReportModel
    ): Observable<BaseModel<String>?> {
        // Deferred to ReportUserSubscribe, which receives the report model.
        return Observable.create(ReportUserSubscribe(model))
    }

    fun getRecommendationUser():
            Observable<BaseModel<RecommendationResultModel>?> {
        // Takes no arguments; the server decides which users to recommend.
        return apiNetService.getFriendRecommendation(

        )
    }

    fun deleteRecommendation(
        id: String
    ): Observable<BaseModel<String>?> {
        // Removes one recommendation by its id.
        return apiNetService.deleteFriendRecommendation(
           id
        )
    }

    fun getChatCalendarEventInfo(
        eventId: String
    ): Observable<BaseModel<ChatCalendarEventInfo>?> {
        // The two fixed strings always come before the event id, so callers supply only the event.
        return apiNetService.getChatCalendarEventInfo("event","primary",eventId)
    }

    fun joinCalendarEvent(eventId: String): Observable<BaseModel<ChatCalendarEventInfo>?> {
        // Joining returns the updated event info.
        return apiNetService.joinCalendarEvent(eventId)
    }

    fun changeMyStatusCalendarEvent(
        eventId: String,info:RequestCalendarStatus
    ): Observable<BaseModel<ChatCalendarEventInfo>?> {
        // The new status travels in the request body, and the updated event info comes back.
        return apiNetService.changeMyStatusCalendarEvent(eventId,info)
    }

    fun uploadLog(file: File, fileName: String): Observable<BaseModel<String>?> {
        // Deferred to UploadLogSubscribe, which is given the File.
        return Observable.create(UploadLogSubscribe(file))
    }

    fun publicCircleUploadProfile(
        url: String,
        filePath: String,
        imageSize: Long
    ): Observable<ResponseBody> {
        // Unlike realUpload, nothing runs here until the returned Observable is subscribed. The
        // url goes to the storage service as given, with an image/jpeg body made from the file's
        // bytes.
        val file = File(filePath)
        val mediaType = MediaType.parse("image/jpeg")
        val body = MultipartBody.create(mediaType, file)
        val headers = mutableMapOf<String, String>()
        headers["x-amz-acl"] = "public-read"
        // The length header comes from the caller's imageSize, not from the file; the acl header
        // asks storage to make the object publicly readable.
        headers["content-length"] = imageSize.toString()

        return apiNetAWSService.uploadCirclePic(
            url,
            headers,
            body
        )
    }

    //----------------------------Circle (friend circle)----------------------------------------
    fun getAllCircle(userId: String?, pageNo: Int, pageSize: Int): Observable<BaseModel<MutableList<CircleModel>>?> {
        // userId may be null and is passed through as is; the paging values come from the caller.
        return apiNetService.getAllCircle(userId, pageNo, pageSize)
    }

    fun getSingleFriendCircle(circleId: String): Observable<BaseModel<CircleModel>?> {
        // Fetches one circle post by its id.
        return apiNetService.getSingleFriendCircle(circleId)
    }

    fun sendFriendCircle(model: SendCircleModel): Observable<BaseModel<String>?> {
        // The whole post travels in SendCircleModel.
        return apiNetService.sendFriendCircle(model)
    }

    fun deleteFriendCircle(circleId: String): Observable<BaseModel<String>?> {
        // Deletes the post with this id.
        return apiNetService.deleteFriendCircle(circleId)
    }

    fun lockFriendCircle(circleId: String): Observable<BaseModel<String>?> {
        // Locking and unlocking are separate calls that both take only the circle id.
        return apiNetService.lockFriendCircle(circleId)
    }

    fun unlockFriendCircle(circleId: String): Observable<BaseModel<String>?> {
        return apiNetService.unlockFriendCircle(circleId)
    }

    /**
     * commentId is the comment being replied to, or null for a comment on the circle itself.
     */
    fun addComment(circleId: String, commentId: String?, content: String): Observable<BaseModel<String>?> {
        // A null commentId is forwarded unchanged to the service.
        return apiNetService.addComment(circleId, commentId, content)
    }

    /**
     * The same request for the callers that hand the text wrapped in a CommentContent.
     */
    fun addComment(circleId: String, commentId: String?, content: CommentContent): Observable<BaseModel<String>?> =
        addComment(circleId, commentId, content.content)

    fun deleteComment(commentId: String): Observable<BaseModel<String>?> {
        // Deletes a comment by its own id, without the circle id.
        return apiNetService.deleteComment(commentId)
    }

    fun addLike(circleId: String): Observable<BaseModel<String>?> {
        // Liking takes the circle id, but cancelLike takes the id of the like itself.
        return apiNetService.addLike(circleId)
    }

    fun cancelLike(likeId: String): Observable<BaseModel<String>?> {
        return apiNetService.cancelLike(likeId)
    }

    fun getCommentMsg(pageNo: Int, pageSize: Int): Observable<BaseModel<List<CircleNoticeModel>>?> {
        // One page of comment notices; paging comes from the caller.
        return apiNetService.getCommentMsg(pageNo, pageSize)
    }

    fun getLikeMsg(pageNo: Int, pageSize: Int): Observable<BaseModel<List<CircleNoticeModel>>?> {
        // The same paging as getCommentMsg, but returns like notices.
        return apiNetService.getLikeMsg(pageNo, pageSize)
    }

    //----------------------------Group---------------------------------------------------------
    fun getGroupInfo(groupId: String): Observable<BaseModel<GroupInfoModel>?> {
        // Group info by group id; getLinkGroupInfo returns the same model, looked up from a link
        // code.
        return apiNetService.getGroupInfo(groupId)
    }

    fun getLinkGroupInfo(linkCode: String): Observable<BaseModel<GroupInfoModel>?> {
        return apiNetService.getLinkGroupInfo(linkCode)
    }

    fun selectGroupById(groupId: String): Observable<BaseModel<GroupDetailModel>?> {
        // Returns the detailed group model, unlike getGroupInfo.
        return apiNetService.selectGroupById(groupId)
    }

    fun getInviteMsg(msgId: String): Observable<BaseModel<GroupInviterMsg>?> {
        // Fetches the invite stored under a message id.
        return apiNetService.getInviteMsg(msgId)
    }

    //----------------------------User----------------------------------------------------------
    fun findGeneralConfig(userId: String): Observable<BaseModel<PersonalConfigModel>?> {
        // Settings are read by user id, but updatePersonalConfig sends only the model.
        return apiNetService.findGeneralConfig(userId)
    }

    fun updatePersonalConfig(model: PersonalConfigModel): Observable<BaseModel<String>?> {
        return apiNetService.updatePersonalConfig(model)
    }

    fun loginOut(): Observable<BaseModel<String>?> {
        // Only sends the logout request.
        return apiNetService.loginOut()
    }

    fun sendResetPasswordCode(email: String): Observable<BaseModel<String>?> {
        // sendResetPasswordCode and resetPasswordUrl both take only the email address.
        return apiNetService.sendResetPasswordCode(email)
    }

    fun resetPasswordUrl(email: String): Observable<BaseModel<String>?> {
        return apiNetService.resetPasswordUrl(email)
    }

    fun resetPasswordVerify(model: ResetPasswordModel): Observable<BaseModel<String>?> {
        // The same ResetPasswordModel is used to verify and then to reset.
        return apiNetService.resetPasswordVerify(model)
    }

    fun resetPassword(model: ResetPasswordModel): Observable<BaseModel<String>?> {
        return apiNetService.resetPassword(model)
    }

    fun processQrCode(model: ScanLoginRequestModel): Observable<BaseModel<String>?> {
        // Sends the result of a login QR scan.
        return apiNetService.processQrCode(model)
    }

    /**
     * Uploads a picture through the file service (upload URL, upload, confirmation) and emits the
     * file id. The size is sent as the picture's height and width.
     */
    fun uploadPic(filePath: String, height: Int, width: Int, fileName: String = ""): Observable<BaseModel<UploadImageResultModel>> {
        // All steps run in order inside the subscribe body, so subscribe on a background
        // scheduler. file.length() gives the byte count sent in the request. Any exception from
        // getUploadUrl or realUpload is passed by Observable.create to onError.
        return Observable.create { emitter ->
            val file = File(filePath)
            val request = GetUploadURLRequest.newBuilder().setImage(
                ImageMessage.newBuilder().setSizeInBytes(file.length()).setWidth(width).setHeight(height)
            ).build()
            val response = getUploadUrl(request)
            val uploadResult = realUpload(file, response)
            // The upload is confirmed only after a 2xx response. An HTTP 403, for example, ends
            // the stream with "upload failed: 403", and no confirmation is sent.
            if (uploadResult.isSuccessful) {
                confirmUploadDown(response.uuid)
                // fileName is placed in the BaseModel's second field, and the result holds the
                // uuid from the upload-URL response.
                emitter.onNext(BaseModel(NetConstants.REQUEST_SUCCESS, fileName, UploadImageResultModel(response.uuid)))
                emitter.onComplete()
            } else {
                emitter.onError(Throwable("upload failed: " + uploadResult.code()))
            }
        }
    }

    //----------------------------Mini apps-----------------------------------------------------
    fun getMiniList(pageNo: Int, pageSize: Int, timestamp: Long): Observable<BaseModel<List<MiniAppModel>>?> {
        // The timestamp is passed with each page alongside pageNo and pageSize.
        return apiNetService.getMiniList(pageNo, pageSize, timestamp)
    }

    //----------------------------Calendar accounts and events----------------------------------
    fun getAuthList(): Observable<BaseModel<List<AuthAccountModel>>?> {
        // Lists the linked calendar accounts.
        return apiNetService.getAuthList()
    }

    fun addGoogleAuth(model: OauthModel): Observable<BaseModel<AuthAccountModel>?> {
        // Returns the account created from the OAuth model.
        return apiNetService.addGoogleAuth(model)
    }

    fun deleteAuthAccount(authId: String): Observable<BaseModel<String>?> {
        // Removes the linked account with this id.
        return apiNetService.deleteAuthAccount(authId)
    }

    fun getUserCalendarList(
        authId: String?,
        maxResults: Int,
        pageToken: String?,
        syncToken: String?
    ): Observable<BaseModel<CalendarData>?> {
        // Null page or sync tokens are forwarded unchanged; maxResults bounds the page.
        return apiNetService.getUserCalendarList(authId, maxResults, pageToken, syncToken)
    }

    fun getEvents(
        authId: String?,
        calendarId: String,
        pageToken: String? = null,
        syncToken: String? = null,
        singleEvents: Boolean = true
    ): Observable<BaseModel<EventData>> {
        // Defaults are no page token, no sync token and singleEvents true. Unlike most calls here,
        // the BaseModel in the result is declared non-null.
        return apiNetService.getEvents(authId, calendarId, pageToken, syncToken, singleEvents)
    }

    fun getEvent(authId: String?, calendarId: String, eventId: String): Observable<BaseModel<EventData.EventModel>?> {
        // All three ids are required except authId, which may be null.
        return apiNetService.getEvent(authId, calendarId, eventId)
    }

    fun createEvent(calendarId: String, model: CalendarEventDetailModel): Observable<BaseModel<String>?> {
        // Creates the event in the given calendar; no authId is sent.
        return apiNetService.createEvent(calendarId, model)
    }

    fun deleteEvent(authId: String?, calendarId: String, eventId: String): Observable<BaseModel<String>?> {
        // Uses the same ids as getEvent to delete the event.
        return apiNetService.deleteEvent(authId, calendarId, eventId)
    }

}
