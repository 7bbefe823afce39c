/*
 * Keeps per-user discover state in KVCacheManager: the post and guide flags, the last guide time,
 * and the user's school data. Every key is built at call time from the logged-in user's id, so
 * values are read and written for whichever account is current. Protobuf messages are stored as
 * their bytes decoded as ISO-8859-1 text, which maps each byte to one character, and they are read
 * back by encoding with the same charset before parsing. getSchoolAsync serves the cached School
 * when it has an id; otherwise it fetches one over gRPC, caches it, and answers from the cache.
 */
package com.obrino.fennelin.discover.cache

import com.google.protobuf.ByteString
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetCampusAuthRequest
import fennelin.api.campus.v1.GetCampusAuthResponse
import fennelin.api.campus.v1.GetMySchoolsResponse
import fennelin.api.campus.v1.School

/**
 * Discover 模块的 cache
 * */
object DiscoverCache {

    /**
     * For example, a user id of 42 gives the key "42_userAuthorizedKey"; the other key builders
     * differ only in their suffix.
     */
    private fun userAuthorizedKey(): String {
        return "${KVCacheManager.loginResult.id}" + "_" + "userAuthorizedKey"
    }

    private fun userSchoolKey(): String {
        return "${KVCacheManager.loginResult.id}" + "_" + "userSchoolKey"
    }

    private fun userSchoolsKey(): String {
        return "${KVCacheManager.loginResult.id}" + "_" + "userSchoolsKey"
    }

    private fun userPostCache(): String {
        return "${KVCacheManager.loginResult.id}" + "_" + "public_circle_posted"
    }

    private fun userPostGuideCache(): String {
        return "${KVCacheManager.loginResult.id}" + "_" + "public_circle_guide_time"
    }

    fun getLastGuideTime(): Long{
        return KVCacheManager.decodeLong(userPostGuideCache())
    }

    fun saveGuideTime() {
        // Stores wall-clock milliseconds, so getLastGuideTime returns the epoch time of the latest
        // call.
        KVCacheManager.encode(userPostGuideCache(), System.currentTimeMillis())
    }

    fun setUserCirclePosted() {
        KVCacheManager.encode(userPostCache(), true)
    }

    fun getUserCirclePosted(): Boolean {
        return KVCacheManager.decodeBoolean(userPostCache())
    }

    fun setUserAuthorized() {
        KVCacheManager.encode(userAuthorizedKey(), true)
    }

    fun getUserAuthorized(): Boolean {
        return KVCacheManager.decodeBoolean(userAuthorizedKey())
    }

    /** Property form of getUserAuthorized() for the callers that read it as a value. */
    @get:JvmName("userAuthorizedValue")
    val userAuthorized: Boolean
        get() = getUserAuthorized()

    @Deprecated("use saveUsersSchools!")
    fun saveUserSchool(school: School) {
        // Stored as ISO-8859-1 text; getUserSchool reads it back with the same charset, and the
        // two must stay paired.
        KVCacheManager.encode(userSchoolKey(), school.toByteArray().toString(Charsets.ISO_8859_1))
    }

    /**
     * Uses the same ISO-8859-1 pairing that getUserSchools and getUserSchoolsStr read back.
     */
    fun saveUserSchools(data: GetMySchoolsResponse) {
        KVCacheManager.encode(userSchoolsKey(), data.toByteArray().toString(Charsets.ISO_8859_1))
    }

    fun getUserSchools(): GetMySchoolsResponse {
        val v = KVCacheManager.decodeString(userSchoolsKey())
        // A missing or empty entry yields the empty default message instead of null.
        return if (v.isNullOrEmpty()) {
            GetMySchoolsResponse.getDefaultInstance()
        } else {
            GetMySchoolsResponse.parseFrom(v.toByteArray(Charsets.ISO_8859_1))
        }
    }

    /**
     * Returns the stored text as it is, or the serialized default instance when nothing is stored,
     * so the result can be encoded through ISO-8859-1 and passed to parseFrom.
     */
    fun getUserSchoolsStr(): String {
        val v: String = KVCacheManager.decodeString(userSchoolsKey()) ?: ""
        if (v.isEmpty()) {
            return GetMySchoolsResponse.getDefaultInstance().toByteArray().toString(Charsets.ISO_8859_1)
        }
        return v
    }

    @Deprecated("use saveUsersSchools!")
    fun getUserSchool(): School {
        val v = KVCacheManager.decodeString(userSchoolKey())
        return if (v.isNullOrEmpty()) {
            School.getDefaultInstance()
        } else {
            School.parseFrom(v.toByteArray(Charsets.ISO_8859_1))
        }
    }

    // 这里没有把结果缓存在内存中
    // 每次获取 school 都需要重新 deSerialize
    fun getSchoolAsync(callback: ((school: School) -> Unit)) {
        val userSchool = getUserSchool()
        // An empty id means no school has been cached yet, and this is the only case that goes to
        // the network.
        if (userSchool.id.isNullOrEmpty()) {
            val disposable = Observable
                .create<Boolean> { emitter ->
                    val channel = ChannelUtil.getSSLChannel()
                    val authStub = CampusServiceGrpc.newStub(channel)
                    GRPCUtils.withCallOptions(authStub)
                    authStub.getCampusAuth(
                        GetCampusAuthRequest.newBuilder().build(),
                        object : StreamObserver<GetCampusAuthResponse> {
                            override fun onNext(value: GetCampusAuthResponse?) {
                                // Only a response carrying a non-empty school id is cached. The
                                // subscriber ignores the emitted true or false and rereads the
                                // cache instead.
                                if (value != null && value.school.id.isNotEmpty()) {
                                    saveUserSchool(value.school)
                                    emitter.onNext(true)
                                } else {
                                    emitter.onNext(false)
                                }
                            }

                            override fun onCompleted() {
                                // The channel is shut down on completion and on error, since a new
                                // one is opened for each fetch.
                                channel.shutdown()
                            }

                            override fun onError(err: Throwable?) {
                                emitter.onError(err ?: Throwable("unknown error"))
                                channel.shutdown()
                            }
                        }
                    )
                }
                .compose(RxHelper.singleModeThread())
                .subscribe(
                    {
                        // Both success and error answer from the cache, so after a failed fetch
                        // the callback receives the default School with an empty id.
                        callback.invoke(getUserSchool())
                    },
                    {
                        callback.invoke(getUserSchool())
                    }
                )
        } else {
            callback.invoke(userSchool)
        }
    }
}
