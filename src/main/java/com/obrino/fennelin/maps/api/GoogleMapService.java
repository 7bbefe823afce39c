package com.obrino.fennelin.maps.api;

import com.obrino.fennelin.maps.api.entity.MapNearbyModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The place searches, relative to the places service's base URL. Both answer a MapNearbyModel.
 */
public interface GoogleMapService {

    /** Places around location ("lat,lng"), nearest first. */
    @GET("nearbysearch/json?rankby=distance")
    Observable<MapNearbyModel> nearbySearch(@Query("location") String location,
                                            @Query("key") String apiKey);

    /** Places whose name or address matches query, biased to location ("lat,lng"). */
    @GET("textsearch/json")
    Observable<MapNearbyModel> textSearch(@Query("query") String query,
                                          @Query("location") String location,
                                          @Query("key") String apiKey);
}
