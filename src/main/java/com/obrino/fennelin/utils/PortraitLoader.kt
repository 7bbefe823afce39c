/*
 * Shows a user's portrait in an ImageView, taking the image URL from an in-memory cache or from a
 * user-profile request and displaying it with Glide. load tries portraitCache first. On a miss it
 * requests the signed-in user's own info when userId matches the logged-in ID, and otherwise
 * another user's profile. It then stores the derived URL in the cache and draws it. Request
 * results are applied to the view only while its tag still equals userId, so nothing is drawn from
 * a request unless the caller has set that tag.
 */
package com.obrino.fennelin.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.GlideOptions
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.user.v1.GetMyUserInfoRequest
import fennelin.api.user.v1.GetMyUserInfoResponse
import fennelin.api.user.v1.GetOthersUserProfileRequest
import fennelin.api.user.v1.GetOthersUserProfileResponse

/**
 * A single shared instance, so the cache below lasts as long as the object and is shared by every
 * caller.
 */
object PortraitLoader {
    /**
     * Maps user ID to portrait URL. Entries are written on each successful request and never
     * removed here, and an empty entry counts as a miss.
     */
    val portraitCache = HashMap<String, String>()
    private val requestOptions = GlideOptions().centerCrop()
    /**
     * The placeholder drawable is created on first use and then reused for every load.
     */
    private val grayHolder by lazy { ColorDrawable(Color.parseColor("#f5f5f5")) }

    /**
     * The callback receives the URL, not the image. On a cache hit it is called before Glide
     * starts. After a request it is called only if the view's tag still matches userId.
     */
    fun load(
        userId: String,
        iv: ImageView,
        context: Context,
        callBack: ((portrait: String) -> Unit)? = null,
    ) {
        // The context must also be a LifecycleOwner, or this cast throws ClassCastException. The
        // owner is used both for the destroyed-state checks and to construct the request
        // callbacks.
        val owner = context as LifecycleOwner
        // isNullOrEmpty treats a stored empty string like a missing entry, so that case falls
        // through to a fresh request.
        if (!portraitCache[userId].isNullOrEmpty()) {
            // The callback runs even when the owner is already destroyed; only the Glide load is
            // skipped in that state.
            callBack?.invoke(portraitCache[userId]!!)
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                Glide.with(context)
                    .load(portraitCache[userId])
                    .error(R.drawable.icon_default_header)
                    .apply(requestOptions)
                    .dontAnimate()
                    .placeholder(grayHolder)
                    .into(iv)
            }
            return
        }
        // The user's own portrait comes from getMyUserInfo, which takes no user ID; any other ID
        // goes through getOthersUserProfile.
        if (userId == KVCacheManager.getLoginResult().id) {
            UserRequest.getStub()
                .getMyUserInfo(GetMyUserInfoRequest.getDefaultInstance(),
                    object : OnResultCallBack<GetMyUserInfoResponse?>(owner) {
                        override fun onSuccess(response: GetMyUserInfoResponse?) {
                            if (response != null) {
                                val profile = response.info.profile
                                val picture = profile.picture
                                portraitCache[userId] = picture.baseUrl + "m"
                                // The cache is updated before this check, so a result for a view
                                // that has since been given another tag is still cached but not
                                // drawn.
                                if (iv.tag == userId) {
                                    callBack?.invoke(picture.baseUrl + "m")
                                    Glide.with(context)
                                        .load(portraitCache[userId])
                                        .error(R.drawable.icon_default_header)
                                        .apply(requestOptions)
                                        .dontAnimate()
                                        .placeholder(grayHolder)
                                        .into(iv)
                                }
                            }
                        }

                        // On failure a default avatar is shown only if the view still carries this
                        // user's tag and the owner is not destroyed. The cache is left unchanged,
                        // so the next call sends the request again.
                        override fun onError(t: Throwable?) {
                            if (iv.tag == userId && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                Glide.with(context)
                                    .load(R.drawable.chat_icon_default_avatar_changed)
                                    .into(iv)
                            }
                        }
                    })
        } else {
            val request =
                GetOthersUserProfileRequest.newBuilder().setUserId(userId).build()
            // Same flow as the own-user branch, except that the profile sits directly on the
            // response instead of under info.
            UserRequest.getStub().getOthersUserProfile(request,
                object : OnResultCallBack<GetOthersUserProfileResponse?>(owner) {
                    override fun onSuccess(response: GetOthersUserProfileResponse?) {
                        if (response != null) {
                            val profile = response.profile
                            val picture = profile.picture
                            portraitCache[userId] = picture.baseUrl + "m"
                            if (iv.tag == userId) {
                                callBack?.invoke(picture.baseUrl + "m")
                                Glide.with(context)
                                    .load(portraitCache[userId])
                                    .error(R.drawable.icon_default_header)
                                    .apply(requestOptions)
                                    .dontAnimate()
                                    .placeholder(grayHolder)
                                    .into(iv)
                            }
                        }
                    }

                    override fun onError(t: Throwable?) {
                        if (iv.tag == userId && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            Glide.with(context)
                                .load(R.drawable.chat_icon_default_avatar_changed)
                                .into(iv)
                        }
                    }
                })
        }
    }
}
