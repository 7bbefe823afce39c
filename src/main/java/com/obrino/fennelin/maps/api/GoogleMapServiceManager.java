/*
 * Holder's class initialisation builds one Retrofit client for GoogleMapService on the first
 * getInstance call, and that single service is handed out from then on. The base URL is resolved
 * once, in the constructor, and always ends in a slash so that relative paths such as
 * "nearbysearch/json" resolve under it. Connect and read timeouts are both 15 seconds.
 */
package com.obrino.fennelin.maps.api;

import com.obrino.fennelin.NetWorkConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one GoogleMapService of the process. The places service it calls is read from the
 * system property {@value #PLACES_URL_PROPERTY}; without it, "places/" under the backend's HTTP
 * address (NetWorkConfig.HTTP_URL, the fennelin.http.url setting).
 */
public class GoogleMapServiceManager {

    public static final String PLACES_URL_PROPERTY = "fennelin.places.url";

    private final GoogleMapService mapService;

    private GoogleMapServiceManager() {
        String http = NetWorkConfig.INSTANCE.getHTTP_URL();
        // The property is read only once. A backend address without a trailing slash gets one
        // before "places/", so the two parts are never joined without a separator.
        String baseUrl = System.getProperty(PLACES_URL_PROPERTY, http + (http.endsWith("/") ? "" : "/") + "places/");
        // A property value without a trailing slash gets one, since Retrofit's baseUrl rejects a
        // base URL that lacks one.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        mapService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(GoogleMapService.class);
    }

    public static GoogleMapServiceManager getInstance() {
        return Holder.getInstance();
    }

    public GoogleMapService getMapService() {
        return mapService;
    }

    public static final class Holder {
        /**
         * JVM class initialisation runs once and is thread-safe, so only one manager is built.
         */
        private static final GoogleMapServiceManager INSTANCE = new GoogleMapServiceManager();

        private Holder() {
        }

        public static GoogleMapServiceManager getInstance() {
            return INSTANCE;
        }
    }
}
