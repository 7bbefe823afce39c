/*
 * Declares the HTTP endpoints the app calls on its backend, grouped by feature: OAuth login,
 * friends, calendar sharing, file upload, friend circle posts, groups, user settings, mini apps
 * and linked calendar accounts. Retrofit builds the implementation from the annotations. Most
 * methods return an RxJava Observable that sends nothing until subscribed and wraps the payload in
 * BaseModel, while the two upload methods return the raw response body. Relative paths such as
 * friend/getFriendsList resolve under the base URL's path, paths starting with a slash resolve
 * from the host root, and @Url methods ignore the base URL entirely. Nullable query and header
 * arguments are left out of the request when null.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.netmodule.model.calendar.CalendarData
import com.obrino.fennelin.netmodule.model.calendar.CalendarEventDetailModel
import com.obrino.fennelin.netmodule.model.calendar.EventData
import com.obrino.fennelin.netmodule.model.calendar.OauthModel
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeModel
import com.obrino.fennelin.netmodule.model.circle.SendCircleModel
import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.im.GroupInfoModel
import com.obrino.fennelin.netmodule.model.im.group.GroupInviterMsg
import com.obrino.fennelin.netmodule.model.login.ResetPasswordModel
import com.obrino.fennelin.netmodule.model.login.ScanLoginRequestModel
import com.obrino.fennelin.netmodule.model.mini.MiniAppModel
import com.obrino.fennelin.netmodule.model.profile.PersonalConfigModel
import com.zenderio.calendar.bean.AuthAccountModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.model.contact.RecommendationResultModel
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.calendar.ChatCalendarEventInfo
import com.obrino.fennelin.netmodule.model.calendar.RequestCalendarStatus
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.ReplyRequestModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.netmodule.model.contact.SingleFriendRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.UpdateFriendModel
import com.obrino.fennelin.netmodule.model.login.ScanGetOAuthRequestModel
import com.obrino.fennelin.netmodule.model.login.ScanLoginOAuthRequestModel
import com.obrino.fennelin.netmodule.model.other.UploadFirebaseModel

import io.reactivex.Observable

import java.util.TimeZone

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiNetService {
    //----------------------------Login Module--------------------------------------------------
    //试图扫码获取oauth2的信息，用于显示
    @GET("/oauth2/scopes")
    fun getOAuthInfo(@Query("sequence") sequence: String): Observable<BaseModel<ScanGetOAuthRequestModel>?>

    /**
     * Pairs with getOAuthInfo, which reads the scopes for a sequence. Both paths start with a
     * slash, so they hit /oauth2 at the host root even if the base URL has a path prefix.
     */
    @POST("/oauth2/authorize")
    fun loginOAuth(@Body json: ScanLoginOAuthRequestModel): Observable<BaseModel<String>?>

    //----------------------------Friend Module--------------------------------------------------
    @GET("friend/getFriendsList")
    fun getFriendsList(
        @Query("lastTime") lastTime: Long,
        @Query("page") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseModel<FriendListModel>?>

    /**
     * Friend lookup and deletion name the user as targetUserId, while updateFriendProfile and
     * sendFriendRequest send it as targetId, so the query keys must match the server exactly.
     */
    @GET("friend/getFriendInfo")
    fun getFriendInfo(@Query("targetUserId") userId: String): Observable<BaseModel<FriendsModel>?>

    @DELETE("friend/deleteFriend")
    fun deleteFriend(@Query("targetUserId") userId: String): Observable<BaseModel<String>?>

    /**
     * The friend is chosen by the query parameter, and the changed fields travel in the request
     * body.
     */
    @PUT("friend/updateFriendsProfile")
    fun updateFriendProfile(
        @Query("targetId") userId: String,
        @Body model: UpdateFriendModel
    ): Observable<BaseModel<String>?>

    /**
     * Friend endpoints page with the keys page and pageSize, while the circle and mini app
     * endpoints use pageNo.
     */
    @GET("friend/getFriendRequests")
    fun getFriendRequestList(
        @Query("page") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseModel<FriendsRequestWrapModel>?>

    /**
     * Reads the detail of the single request whose id is passed, returned as a
     * SingleFriendRequestWrapModel.
     */
    @GET("friend/getFriendRequestDetail")
    fun getLatestFriendRequest(@Query("id") id: String): Observable<BaseModel<SingleFriendRequestWrapModel>?>

    @DELETE("friend/deleteFriendRequest")
    fun deleteFriendRequest(@Query("requestId") requestId: String): Observable<BaseModel<String>?>

    /**
     * A reply carries a ReplyRequestModel body, whereas acceptFriendRequest below needs only the
     * request id.
     */
    @PUT("friend/replyFriendRequest")
    fun replyFriendRequest(
        @Query("requestId") requestId: String,
        @Body model: ReplyRequestModel
    ): Observable<BaseModel<String>?>

    @PUT("friend/acceptFriendRequest")
    fun acceptFriendRequest(@Query("requestId") requestId: String): Observable<BaseModel<String>?>

    @POST("friend/sendFriendRequest")
    fun sendFriendRequest(
        @Query("targetId") userId: String, @Body model: SendFriendRequestModel
    ): Observable<BaseModel<String>?>

    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @GET("friendrecommendation")
    fun getFriendRecommendation(): Observable<BaseModel<RecommendationResultModel>?>

    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @DELETE("friendrecommendation")
    fun deleteFriendRecommendation(@Query("id") id: String): Observable<BaseModel<String>?>

    //----------------------------Calendar Module--------------------------------------------------
    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @GET("api/calendar/user/{type}/share")
    fun getChatCalendarEventInfo(
        @Path("type") type: String = "event",
        @Header("auth-id") authId: String,
        @Query("id") id: String,
        @Query("timeZone") timeZone: String = TimeZone.getDefault().id
    ): Observable<BaseModel<ChatCalendarEventInfo>?>

    /**
     * Starts with a slash, so it resolves from the host root, unlike getChatCalendarEventInfo
     * above. eventId is URL-encoded into the path, so a slash inside it cannot add segments.
     */
    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @POST("/api/calendar/calendars/primary/events/{eventId}/join")
    fun joinCalendarEvent(@Path("eventId") eventId: String): Observable<BaseModel<ChatCalendarEventInfo>?>

    /**
     * The PATCH body holds only the RequestCalendarStatus, and the response has the same type as
     * the join call.
     */
    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @PATCH("/api/calendar/calendars/primary/events/{eventId}")
    fun changeMyStatusCalendarEvent(@Path("eventId") eventId: String, @Body info: RequestCalendarStatus): Observable<BaseModel<ChatCalendarEventInfo>?>

    //----------------------------Common Module--------------------------------------------------
    @PUT
    fun syncUploadFile(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body file: RequestBody
    ): Call<ResponseBody>

    /**
     * As with syncUploadFile above, the caller supplies the full target URL and the headers, and
     * the file is the raw PUT body. That method returns a Call the caller can execute on its own
     * thread. This one returns an Observable of the unparsed response body instead of a BaseModel.
     */
    @PUT
    fun uploadCirclePic(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body file: RequestBody
    ): Observable<ResponseBody>

    /**
     * Sends the Firebase token wrapped in UploadFirebaseModel, and the reply carries only a string
     * payload.
     */
    @POST("user/fireBaseToken")
    fun uploadFireBaseToken(@Body fireBaseTokenVO: UploadFirebaseModel): Observable<BaseModel<String>?>


    //----------------------------Circle (friend circle) Module----------------------------------
    @GET("circle/getAllCircle")
    fun getAllCircle(
        @Query("userId") userId: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseModel<MutableList<CircleModel>>?>

    /**
     * Circle posts are addressed by circleId for fetch, delete, lock and unlock alike.
     * getAllCircle above drops userId from the query when it is null.
     */
    @GET("circle/getCircle")
    fun getSingleFriendCircle(@Query("circleId") circleId: String): Observable<BaseModel<CircleModel>?>

    @POST("circle/sendCircle")
    fun sendFriendCircle(@Body model: SendCircleModel): Observable<BaseModel<String>?>

    @DELETE("circle/deleteCircle")
    fun deleteFriendCircle(@Query("circleId") circleId: String): Observable<BaseModel<String>?>

    @PUT("circle/lockCircle")
    fun lockFriendCircle(@Query("circleId") circleId: String): Observable<BaseModel<String>?>

    @PUT("circle/unlockCircle")
    fun unlockFriendCircle(@Query("circleId") circleId: String): Observable<BaseModel<String>?>

    /**
     * When commentId is null it is left out, so the request carries only circleId and content. The
     * comment text goes URL-encoded in the query string, not in a body.
     */
    @POST("circle/addComment")
    fun addComment(
        @Query("circleId") circleId: String,
        @Query("commentId") commentId: String?,
        @Query("content") content: String
    ): Observable<BaseModel<String>?>

    @DELETE("circle/deleteComment")
    fun deleteComment(@Query("commentId") commentId: String): Observable<BaseModel<String>?>

    @POST("circle/addLike")
    fun addLike(@Query("circleId") circleId: String): Observable<BaseModel<String>?>

    /**
     * Cancelling takes the like's own id, not the circleId that addLike uses, so the caller must
     * keep the likeId.
     */
    @DELETE("circle/cancelLike")
    fun cancelLike(@Query("likeId") likeId: String): Observable<BaseModel<String>?>

    /**
     * Comment and like notices share CircleNoticeModel and both page with pageNo and pageSize.
     */
    @GET("circle/getCommentMsg")
    fun getCommentMsg(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseModel<List<CircleNoticeModel>>?>

    @GET("circle/getLikeMsg")
    fun getLikeMsg(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseModel<List<CircleNoticeModel>>?>

    //----------------------------Group Module--------------------------------------------------
    @GET("group/getGroupInfo")
    fun getGroupInfo(@Query("groupId") groupId: String): Observable<BaseModel<GroupInfoModel>?>

    /**
     * An invite link code resolves to the same GroupInfoModel that getGroupInfo returns for a
     * group id.
     */
    @GET("group/getGroupInfoByLinkCode")
    fun getLinkGroupInfo(@Query("linkCode") linkCode: String): Observable<BaseModel<GroupInfoModel>?>

    /**
     * Returns GroupDetailModel, a different payload from getGroupInfo, although both take the same
     * groupId.
     */
    @GET("group/selectGroupById")
    fun selectGroupById(@Query("groupId") groupId: String): Observable<BaseModel<GroupDetailModel>?>

    @GET("group/getInviteMsg")
    fun getInviteMsg(@Query("msgId") msgId: String): Observable<BaseModel<GroupInviterMsg>?>

    //----------------------------User Module---------------------------------------------------
    @GET("user/findGeneralConfig")
    fun findGeneralConfig(@Query("userId") userId: String): Observable<BaseModel<PersonalConfigModel>?>

    /**
     * Posts the PersonalConfigModel passed in, the same type that findGeneralConfig reads, as the
     * request body.
     */
    @POST("user/updateGeneralConfig")
    fun updatePersonalConfig(@Body model: PersonalConfigModel): Observable<BaseModel<String>?>

    @POST("user/loginOut")
    fun loginOut(): Observable<BaseModel<String>?>

    /**
     * The email goes in the query string, while resetPasswordVerify and resetPassword both post a
     * ResetPasswordModel body.
     */
    @POST("user/sendResetPasswordCode")
    fun sendResetPasswordCode(@Query("email") email: String): Observable<BaseModel<String>?>

    @POST("user/resetPasswordUrl")
    fun resetPasswordUrl(@Query("email") email: String): Observable<BaseModel<String>?>

    @POST("user/resetPasswordVerify")
    fun resetPasswordVerify(@Body model: ResetPasswordModel): Observable<BaseModel<String>?>

    @POST("user/resetPassword")
    fun resetPassword(@Body model: ResetPasswordModel): Observable<BaseModel<String>?>

    /**
     * The leading slash makes this resolve at the host root, beside the other /oauth2 endpoints.
     */
    @POST("/oauth2/qrcode")
    fun processQrCode(@Body model: ScanLoginRequestModel): Observable<BaseModel<String>?>

    //----------------------------Mini App Module-----------------------------------------------
    @GET("mini/list")
    fun getMiniList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("timestamp") timestamp: Long
    ): Observable<BaseModel<List<MiniAppModel>>?>

    //----------------------------Calendar Accounts Module--------------------------------------
    @GET("api/calendar/auth")
    fun getAuthList(): Observable<BaseModel<List<AuthAccountModel>>?>

    /**
     * Returns the added account as an AuthAccountModel, the element type that getAuthList returns.
     */
    @POST("api/calendar/auth/google")
    fun addGoogleAuth(@Body model: OauthModel): Observable<BaseModel<AuthAccountModel>?>

    @DELETE("api/calendar/auth/{authId}")
    fun deleteAuthAccount(@Path("authId") authId: String): Observable<BaseModel<String>?>

    /**
     * authId, pageToken and syncToken may be null, and Retrofit then omits the auth-id header or
     * that query key. For example, passing null for both tokens sends only maxResults.
     */
    @GET("api/calendar/users/me/calendarList")
    fun getUserCalendarList(
        @Header("auth-id") authId: String?,
        @Query("maxResults") maxResults: Int,
        @Query("pageToken") pageToken: String?,
        @Query("syncToken") syncToken: String?
    ): Observable<BaseModel<CalendarData>?>

    /**
     * singleEvents is sent as true or false. Unlike the other calls, the emitted BaseModel here is
     * declared non-null.
     */
    @GET("api/calendar/calendars/{calendarId}/events")
    fun getEvents(
        @Header("auth-id") authId: String?,
        @Path("calendarId") calendarId: String,
        @Query("pageToken") pageToken: String?,
        @Query("syncToken") syncToken: String?,
        @Query("singleEvents") singleEvents: Boolean
    ): Observable<BaseModel<EventData>>

    /**
     * calendarId and eventId each fill one path segment and are URL-encoded.
     */
    @GET("api/calendar/calendars/{calendarId}/events/{eventId}")
    fun getEvent(
        @Header("auth-id") authId: String?,
        @Path("calendarId") calendarId: String,
        @Path("eventId") eventId: String
    ): Observable<BaseModel<EventData.EventModel>?>

    /**
     * The new event travels as the request body, and the response payload is a string.
     */
    @POST("api/calendar/calendars/{calendarId}/events")
    fun createEvent(
        @Path("calendarId") calendarId: String,
        @Body model: CalendarEventDetailModel
    ): Observable<BaseModel<String>?>

    /**
     * Uses the same path as getEvent but with DELETE, and a null authId drops the auth-id header.
     */
    @DELETE("api/calendar/calendars/{calendarId}/events/{eventId}")
    fun deleteEvent(
        @Header("auth-id") authId: String?,
        @Path("calendarId") calendarId: String,
        @Path("eventId") eventId: String
    ): Observable<BaseModel<String>?>

}
