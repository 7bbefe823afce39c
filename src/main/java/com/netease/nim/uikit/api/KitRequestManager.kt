/*
 * Builds one Retrofit client for the public Giphy API and exposes its GIF search and trending
 * calls as RxJava Observables. The service is created once, when the object is first used, on an
 * OkHttp client with fixed timeouts. Each public method adds the API key and passes paging values
 * through unchanged.
 */
package com.netease.nim.uikit.api

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.netease.nim.uikit.api.interfaces.IKitService
import com.netease.nim.uikit.api.model.gif.GifResultModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object KitRequestManager {

    /**
     * Seconds, used for the connect, write and read timeouts alike.
     */
    private const val TIMEOUT = 20L

    /**
     * Set by createService in init, before any public method can run.
     */
    private lateinit var apiService: IKitService

    init {
        createService()
    }

    private fun createService() {
        apiService = Retrofit.Builder()
            .baseUrl("https://api.giphy.com/")
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(IKitService::class.java)
    }

    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Calls the search endpoint, with keywords sent as the q query parameter.
     */
    fun getGifTrending(keywords: String, limit: Int, offset: Int): Observable<GifResultModel> {
        return apiService.getGifTrending("YOUR_GIPHY_API_KEY", keywords, limit, offset)
    }

    fun getPopularTrending(limit: Int, offset: Int): Observable<GifResultModel> {
        return apiService.getPopularTrending("YOUR_GIPHY_API_KEY", limit, offset)
    }

}
