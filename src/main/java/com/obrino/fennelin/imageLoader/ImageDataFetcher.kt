/*
 * Loads an ImageBean's bytes for Glide in two steps. It first asks ApiNetManager.getPicUrl for a
 * download URL, then passes that URL to Glide's HttpUrlFetcher with a 60000 ms timeout. cancel and
 * the success callback share isCancel and fetcher under the same lock. A cancel that arrives while
 * the URL request is pending therefore keeps the HTTP fetch from starting.
 */
package com.obrino.fennelin.imageLoader

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel
import io.reactivex.functions.Consumer
import java.io.InputStream
import org.json.JSONObject

class ImageDataFetcher(var model:ImageBean):
    DataFetcher<InputStream> {
    @Volatile
    private var isCancel=false
    @Volatile
    private var fetcher:HttpUrlFetcher?=null

    override fun cleanup() {
        fetcher?.cleanup()
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun cancel() {
        synchronized(this) {
            isCancel=true
            fetcher?.cancel()
        }
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        // The image id may be a JSON object carrying the real id
        val id = if (model.imageId.startsWith("{")){
            // For example, {"id":"abc"} yields "abc"; malformed JSON throws here, before any
            // request is made.
            JSONObject(model.imageId).getString("id")
        }else {
            model.imageId
        }

        ApiNetManager.getPicUrl(id, model.type).subscribe(Consumer<BaseModel<WrapUrlModel>?> {
            if (!isCancel) {
                // A null or unsuccessful response becomes an empty URL and is reported through
                // onLoadFailed.
                val url =if (it != null && it.isRequestSuccess) it.data.url  else ""
                if (url.isNullOrEmpty()){
                    LogUtils.e("pic api is error",url)
                    callback.onLoadFailed(Exception("pic api error$url"))
                }else{
                    // Cancellation is checked again under the lock, so cancel cannot miss a
                    // fetcher created at this moment.
                    val urlFetcher = synchronized(this) {
                        if (isCancel) null else HttpUrlFetcher(GlideUrl(url),
                            60000).also { fetcher = it }
                    }
                    urlFetcher?.loadData(priority,callback)
                }
            }
        }, Consumer<Throwable> {
            // Errors arriving after cancel are dropped without calling the callback.
            if (!isCancel) {
                callback.onLoadFailed(Exception(it.message))
            }

        })
    }
}
