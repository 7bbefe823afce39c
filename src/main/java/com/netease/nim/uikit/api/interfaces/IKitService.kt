/*
 * Retrofit description of two Giphy endpoints; each sends its arguments as query parameters and
 * returns an Observable of the parsed GifResultModel.
 */
package com.netease.nim.uikit.api.interfaces

import com.netease.nim.uikit.api.model.gif.GifResultModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface IKitService {

    /**
     * Keyword search, with limit and offset for paging.
     */
    @GET("v1/gifs/search")
    fun getGifTrending(
        @Query("api_key") key: String,
        @Query("q") keyWords: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<GifResultModel>

    /**
     * Same paging as search, but without a query term.
     */
    @GET("v1/gifs/trending")
    fun getPopularTrending(
        @Query("api_key") key: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Observable<GifResultModel>

}
