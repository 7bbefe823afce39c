package com.obrino.fennelin.netmodule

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

/**
 * Paths that start with "/" resolve from the host root and drop any path in the base URL; the
 * others are relative to it.
 */
interface ApiNetService {
    //----------------------------Login Module--------------------------------------------------
    //试图扫码获取oauth2的信息，用于显示
    @GET("/oauth2/scopes")
    fun getOAuthInfo(@Query("sequence") sequence: String): Observable<BaseModel<ScanGetOAuthRequestModel>>

    /**
     * The leading "/" keeps this on the host root, like the scopes lookup.
     */
    @POST("/oauth2/authorize")
    fun loginOAuth(@Body json: ScanLoginOAuthRequestModel): Observable<BaseModel<String>>

    //----------------------------Friend Module--------------------------------------------------
    @GET("friend/getFriendsList")
    fun getFriendsList(
        @Query("lastTime") lastTime: Long,
        @Query("page") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseModel<FriendListModel>>

    /**
     * Query names differ from the Kotlin parameter names: the server sees "targetUserId", not
     * userId.
     */
    @GET("friend/getFriendInfo")
    fun getFriendInfo(@Query("targetUserId") userId: String): Observable<BaseModel<FriendsModel>>

    @DELETE("friend/deleteFriend")
    fun deleteFriend(@Query("targetUserId") userId: String): Observable<BaseModel<String>>

    @PUT("friend/updateFriendsProfile")
    fun updateFriendProfile(
        @Query("targetId") userId: String,
        @Body model: UpdateFriendModel
    ): Observable<BaseModel<String>>

    @GET("friend/getFriendRequests")
    fun getFriendRequestList(
        @Query("page") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BaseModel<FriendsRequestWrapModel>>

    @GET("friend/getFriendRequestDetail")
    fun getLatestFriendRequest(@Query("id") id: String): Observable<BaseModel<SingleFriendRequestWrapModel>>

    @DELETE("friend/deleteFriendRequest")
    fun deleteFriendRequest(@Query("requestId") requestId: String): Observable<BaseModel<String>>

    @PUT("friend/replyFriendRequest")
    fun replyFriendRequest(
        @Query("requestId") requestId: String,
        @Body model: ReplyRequestModel
    ): Observable<BaseModel<String>>

    @PUT("friend/acceptFriendRequest")
    fun acceptFriendRequest(@Query("requestId") requestId: String): Observable<BaseModel<String>>

    @POST("friend/sendFriendRequest")
    fun sendFriendRequest(
        @Query("targetId") userId: String, @Body model: SendFriendRequestModel
    ): Observable<BaseModel<String>>

    /**
     * Deprecated entries stay declared so they can still be called for temporary UAT use.
     */
    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @GET("friendrecommendation")
    fun getFriendRecommendation(): Observable<BaseModel<RecommendationResultModel>>

    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @DELETE("friendrecommendation")
    fun deleteFriendRecommendation(@Query("id") id: String): Observable<BaseModel<String>>

    //----------------------------Calendar Module--------------------------------------------------
    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @GET("api/calendar/user/{type}/share")
    fun getChatCalendarEventInfo(
        @Path("type") type: String = "event",
        @Header("auth-id") authId: String,
        @Query("id") id: String,
        @Query("timeZone") timeZone: String = TimeZone.getDefault().id
    ): Observable<BaseModel<ChatCalendarEventInfo>>

    /**
     * The leading "/" sends this to the host root, not under the base URL path.
     */
    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @POST("/api/calendar/calendars/primary/events/{eventId}/join")
    fun joinCalendarEvent(@Path("eventId") eventId: String): Observable<BaseModel<ChatCalendarEventInfo>>

    @Deprecated("已经弃用，不会再用到，留着避免UAT临时用到")
    @PATCH("/api/calendar/calendars/primary/events/{eventId}")
    fun changeMyStatusCalendarEvent(@Path("eventId") eventId: String, @Body info: RequestCalendarStatus): Observable<BaseModel<ChatCalendarEventInfo>>

    //----------------------------Common Module--------------------------------------------------
    @PUT
    fun syncUploadFile(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body file: RequestBody
    ): Call<ResponseBody>

    @PUT
    fun uploadCirclePic(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body file: RequestBody
    ): Observable<ResponseBody>

    /**
     * Request body field names come from UploadFirebaseModel.
     */
    @POST("user/fireBaseToken")
    fun uploadFireBaseToken(@Body fireBaseTokenVO: UploadFirebaseModel): Observable<BaseModel<String>>

}
