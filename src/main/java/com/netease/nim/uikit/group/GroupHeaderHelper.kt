/*
 * Builds combined group avatar bitmaps for ImageViews. Each load overload first shows a cached or
 * default bitmap synchronously, then composes up to four member avatars on another thread and
 * swaps the result in. Cache lookup maps the key "group_img_<groupId>" in the key-value store to
 * an MD5 of the joined image ids, and that hash keys both the memory and the disk bitmap caches.
 * init must run before any load because both cache fields are lateinit. The groupId-only overload
 * first fetches group details over gRPC and records them in the local database.
 */
package com.netease.nim.uikit.group

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.request.FutureTarget
import com.google.gson.Gson
import com.fennelin.sdk.combinebit.cache.DiskLruCacheHelper
import com.fennelin.sdk.combinebit.cache.LruCacheHelper
import com.fennelin.sdk.combinebit.layout.WechatLayoutManager
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.R
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.zero.cdownload.util.MD5Util
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetGroupChatDetailRequest
import fennelin.api.chat.v1.GetGroupChatDetailResponse
import fennelin.api.file.v1.GetDownloadURLRequest

@SuppressLint("CheckResult")
object GroupHeaderHelper {

    /**
     * Caps the number of avatars composed, so a list of six urls uses only the first four.
     */
    private const val maxSize = 4

    lateinit var  mLruCacheHelper:LruCacheHelper

    private lateinit var  mDiskLruCacheHelper:DiskLruCacheHelper

    /**
     * Must be called before any load or cache access, otherwise reading the lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    fun init(context:Context){
        mLruCacheHelper = LruCacheHelper()
        mDiskLruCacheHelper = DiskLruCacheHelper(context)
    }

    fun load(context:Context, groupId:String, imageView:ImageView, resId:Int = R.drawable.chat_icon_group_avatar_default,resSubId:Int = R.drawable.chat_icon_default_avatar_changed) {
        // The tag records which group this view currently shows. The async callback compares
        // against it so a recycled view is not overwritten with another group's avatar.
        imageView.setTag(R.id.image_id,groupId)
        imageView.setImageBitmap(getCacheData(context,groupId,resId))
        Observable.create<Bitmap?> { emitter ->
             loadBitmapByGroupId(context , groupId, emitter,resSubId)
          }.compose(RxHelper.singleModeThread())
                .subscribe({ bitmap ->
                    // skip the result if the view has been rebound to another group meanwhile
                    if(imageView.getTag(R.id.image_id) == groupId && bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                    }
                }, {
                    // On failure the view keeps the cached or default image.
                })
    }

    /**
     * Uses the caller's avatar list directly, so no gRPC fetch or database write happens. The
     * composite is drawn with corner 28 rather than the default 24.
     */
    fun load(context:Context, groupId:String, imageView:ImageView,avatarUrlsList:List<String>, resId:Int = R.drawable.chat_icon_group_avatar_default,resSubId:Int = R.drawable.chat_icon_default_avatar_changed){
        imageView.setTag(R.id.image_id,groupId)
        imageView.setImageBitmap(getCacheData(context,groupId,resId))
        Observable.create<Bitmap?> { emitter ->
            val bitmap: Bitmap = loadBitmapSync(context,groupId,avatarUrlsList,resSubId, 28)
            emitter.onNext(bitmap)
        }.compose(RxHelper.singleModeThread())
                .subscribe { bitmap ->
                    if(imageView.getTag(R.id.image_id) == groupId && bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                    }
                }
    }

    /**
     * Has no group id, so it reads no cache and sets no tag, and any produced bitmap is always
     * applied. Passing "" to loadBitmapSync skips saving the id mapping, but the bitmap is still
     * written to both caches.
     */
    fun load(context:Context, imageView:ImageView,avatarUrlsList:List<String>, resId:Int = R.drawable.chat_icon_group_avatar_default,resSubId:Int = R.drawable.chat_icon_default_avatar_changed,corner:Int = 24){
        imageView.setImageBitmap(BitmapFactory.decodeResource(context.resources, resId))
        Observable.create<Bitmap?> { emitter ->
            val bitmap: Bitmap = loadBitmapSync(context,"",avatarUrlsList,resSubId,corner)
            emitter.onNext(bitmap)
        }.compose(RxHelper.singleModeThread())
                .subscribe { bitmap ->
                    if(bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                    }
                }
    }


    /**
     * Emits a bitmap only for a non-null, error-free response; otherwise nothing is emitted. The
     * blocking avatar composition runs inside the onNext callback, and the channel is shut down on
     * both completion and error.
     */
    fun loadBitmapByGroupId(context:Context,groupId:String, emitter: ObservableEmitter<Bitmap?>,resSubId:Int = R.drawable.chat_icon_default_avatar_changed){
        val managedChannel = ChannelUtil.getSSLChannel()
        val stub = ChatServiceGrpc.newStub(managedChannel)
        GRPCUtils.withCallOptions(stub)
        stub.getGroupChatDetail(GetGroupChatDetailRequest.newBuilder().setGroupId(groupId).build(), object : StreamObserver<GetGroupChatDetailResponse>{
            override fun onNext(value: GetGroupChatDetailResponse?) {
                if(value != null && !value.hasError()) {
                    val gson = Gson()
                    val name: String = value.name
                    val urlListJson: String = gson.toJson(value.avatarUrlsList)

                    val uid:String = KVCacheManager.getUserInfo().id

                    // Persists the group name, the avatar list serialized as JSON and the current
                    // user's id.
                    DBHelper.insertTeamInfo(SearchItemTeamModel(groupId ,name ,urlListJson ,uid))
                    val bitmap: Bitmap = loadBitmapSync(context,groupId,value.avatarUrlsList,resSubId)
                    emitter.onNext(bitmap)
                }
            }

            override fun onError(t: Throwable?) {
                emitter.onError(Throwable(t?.message?:"error"))
                managedChannel.shutdown()
            }

            override fun onCompleted() {
                managedChannel.shutdown()
            }
        })
    }

    /**
     * The cache key is the MD5 of the concatenated ids. For example, ids "a" and "b" hash the
     * string "ab", and an empty id adds nothing to that string.
     */
    private fun loadBitmapSync(context:Context, groupId:String?,avatarUrlsList:List<String>,resSubId:Int,corner:Int = 24):Bitmap{
        val avatarUrlsList = calShowUrlCount(avatarUrlsList)
        val stringBuilder = StringBuilder().apply {
            for(str in avatarUrlsList) {
                append(str)
            }
        }
        val iconUri = MD5Util.getMD5String(stringBuilder.toString())
        if(!TextUtils.isEmpty(groupId)) {
            KVCacheManager.saveImageId("group_img_${groupId}",iconUri)
        }
        val bitmaps = mutableListOf<Bitmap>()
        for(url in avatarUrlsList) {
            try {
                // Substitutes the resSubId placeholder so an avatar without an id still fills a
                // slot in the grid.
                if(url.isEmpty()){
                    bitmaps.add(BitmapFactory.decodeResource(context.resources, resSubId))
                    continue
                }
                // Blocks until the image is loaded at 100x100. Any exception, including a failed
                // load, falls back to the placeholder.
                val bitmap: FutureTarget<Bitmap> = ImageLoaderHelper.getGlideAppBitmap(context,url, GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_SMALL,resSubId).submit(100, 100)
                bitmaps.add(bitmap.get())
            }catch (e:Exception){
                bitmaps.add(BitmapFactory.decodeResource(context.resources, resSubId))
            }
        }
        // Combines the collected bitmaps into one 100-pixel image with the given corner value.
        val bit = WechatLayoutManager().combineGroupHeader(100,2,0,corner,*(bitmaps.toTypedArray()))
        // Storing under the same hash that was saved for the group lets getCacheData find this
        // bitmap on the next load.
        mLruCacheHelper.addBitmapToMemoryCache(iconUri,bit)
        mDiskLruCacheHelper.saveBitmapFromDiskCache(iconUri, bit)
        return bit
    }

    /**
     * Looks in memory first, then disk, promoting a disk hit into memory, and finally decodes the
     * default resource. A null groupId still forms the key "group_img_null".
     */
    private fun getCacheData(context:Context,groupId: String?,resId:Int):Bitmap{
        val iconId = KVCacheManager.queryImageId("group_img_${groupId}")
        if(!iconId.isNullOrEmpty()){
            var bitmap = mLruCacheHelper.getBitmapFromMemCache(iconId)
            // A recycled bitmap cannot be drawn, so it is treated as a miss and the lookup falls
            // through to the disk cache.
            if(bitmap != null && !bitmap.isRecycled){
                return bitmap
            }
            bitmap = mDiskLruCacheHelper.loadBitmapFromDiskCache(iconId,100,100)
            if(bitmap != null){
                mLruCacheHelper.addBitmapToMemoryCache(iconId,bitmap)
                return bitmap
            }
        }
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    // extracts the image ids of at most maxSize avatars
    private fun calShowUrlCount(avatarUrlsList:List<String>):List<String> {
        val mList = mutableListOf<String>()
        for (url in avatarUrlsList) {
            // Each entry is a JSON string. An entry that fails to parse or has no id becomes "",
            // which later yields a placeholder slot.
            val imageRequestModel: ImageRequestModel? = JsonUtil.getObjectFromJson(url , ImageRequestModel::class.java)
            mList.add(imageRequestModel?.id ?: "")
            // Stops after the fourth id, so longer lists are truncated in their original order.
            if(mList.size >= maxSize){
                break
            }
        }
        return mList
    }
}
