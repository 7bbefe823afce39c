/*
 * Works out a group's category and shows it as a label on a TextView. getGroupTag looks in three
 * places in turn: an in-memory map, then the persistent store under GROUP_TYPE_<groupId>, then a
 * gRPC getGroupChatDetail call whose answer is written to the store. It passes a code from "0" to
 * "3" to a callback, or the empty string on failure. handleTagTextView turns that code into label
 * text and ignores results for views that were rebound during the lookup.
 */
package com.netease.nim.uikit.business.recent

import android.view.View
import android.widget.TextView
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.CommonUtils
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.GetGroupChatDetailResponse
import fennelin.api.chat.v1.GroupChatTypeEnum

object GroupTagCache {

    /**
     * Map from group id to code, kept for the life of the process. Only a successful lookup fills
     * it, so a failed lookup is retried on the next call.
     */
    private val groupTypeCache by lazy {
        HashMap<String, String>()
    }

    private fun getGroupTag(groupId: String, callBack: (String) -> Unit) {
        val type = groupTypeCache[groupId]
        if (type.isNullOrEmpty()) {
            Observable.create<String> {
                val typeCache = KVCacheManager.decodeString("GROUP_TYPE_$groupId")
                if (typeCache.isNullOrEmpty()) {
                    // A new channel is opened for each network lookup and shut down in onError or
                    // onCompleted.
                    val channel = ChannelUtil.getSSLChannel()
                    val stub = GRPCUtils.withCallOptions(ChatServiceGrpc.newStub(channel))
                    stub.getGroupChatDetail(
                            GetGroupChatDetailRequest.newBuilder()
                                .setGroupId(groupId).build(),
                            object : StreamObserver<GetGroupChatDetailResponse> {
                                override fun onNext(value: GetGroupChatDetailResponse?) {
                                    if (value != null) {
                                        // Maps the server enum to a stored code: private is 0,
                                        // school 1, course 2 and public 3. Any other enum value is
                                        // stored as 0.
                                        when {
                                            value.type == GroupChatTypeEnum.GROUP_CHAT_TYPE_ENUM_PRIVATE -> {
                                                KVCacheManager.encode("GROUP_TYPE_$groupId", "0")
                                                it.onNext("0")
                                            }
                                            value.type == GroupChatTypeEnum.GROUP_CHAT_TYPE_ENUM_SCHOOL -> {
                                                KVCacheManager.encode("GROUP_TYPE_$groupId", "1")
                                                it.onNext("1")
                                            }
                                            value.type == GroupChatTypeEnum.GROUP_CHAT_TYPE_ENUM_COURSE -> {
                                                KVCacheManager.encode("GROUP_TYPE_$groupId", "2")
                                                it.onNext("2")
                                            }
                                            value.type == GroupChatTypeEnum.GROUP_CHAT_TYPE_ENUM_PUBLIC -> {
                                                KVCacheManager.encode("GROUP_TYPE_$groupId", "3")
                                                it.onNext("3")
                                            }
                                            else -> {
                                                KVCacheManager.encode("GROUP_TYPE_$groupId", "0")
                                                it.onNext("0")
                                            }
                                        }
                                    } else {
                                        // A null response ends the stream as an error, so the
                                        // callback receives the empty string.
                                        it.onError(Throwable())
                                    }
                                }

                                override fun onError(t: Throwable?) {
                                    it.onError(Throwable())
                                    channel.shutdown()
                                }

                                override fun onCompleted() {
                                    channel.shutdown()
                                }

                            })
                } else {
                    it.onNext(typeCache)
                }
            }
                .compose(RxHelper.singleModeThread())
                .subscribe(
                    {
                        // Copies the code into the in-memory map. The store was already written in
                        // onNext, and a store hit gets copied here as well.
                        groupTypeCache[groupId] = it
                        callBack(it)
                    },
                    {
                        // Any error gives the empty code, which handleTagTextView shows as a
                        // hidden label.
                        callBack("")
                    }
                )
        } else {
            callBack(groupTypeCache[groupId] ?: "")
        }
    }

    fun handleTagTextView(id: String, tv: TextView) {
        // Ids "0" and "1" never show a label and skip the lookup.
        if (id == "0" || id == "1") {
            tv.visibility = View.GONE
        } else {
            if (CommonUtils.isOfficialAccount(id)) {
                tv.visibility = View.VISIBLE
                tv.text = "BOT"
            } else {
                // The view's tag records the id it is bound to. If a recycled view is rebound
                // before the callback runs, the tag no longer matches and the stale result is
                // dropped: a view bound to g1 and then to g2 ignores the late answer for g1.
                tv.tag = id
                getGroupTag(id) {
                    if (id != tv.tag) {
                        return@getGroupTag
                    }
                    // Codes 0 to 3 become Private, School, Class and World. The empty error code,
                    // or any other value, hides the label.
                    when (it) {
                        "0" -> {
                            tv.visibility = View.VISIBLE
                            tv.text = "Private"
                        }
                        "1" -> {
                            tv.visibility = View.VISIBLE
                            tv.text = "School"
                        }
                        "2" -> {
                            tv.visibility = View.VISIBLE
                            tv.text = "Class"
                        }
                        "3" -> {
                            tv.visibility = View.VISIBLE
                            tv.text = "World"
                        }
                        else -> {
                            tv.visibility = View.GONE
                        }
                    }
                }
            }

        }
    }
}
