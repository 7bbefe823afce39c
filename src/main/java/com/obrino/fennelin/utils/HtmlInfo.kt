package com.obrino.fennelin.utils

import android.text.TextUtils

import com.obrino.fennelin.netmodule.model.share.ShareLinkInfoModel

import io.reactivex.Observable

import java.net.URL
import java.util.Locale

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

object HtmlInfo {
    /**
     * Jsoup fetches the page synchronously on the subscribing thread, so subscribe off the main
     * thread. Network and parse errors surface through onError.
     */
    fun getHtmlInfo(url: String): Observable<ShareLinkInfoModel> {
        return Observable.create { emitter ->
            val document: Document? = Jsoup.connect(url).get()
            if (document != null) {
                val description = description(document)
                var image = image(document, url)
                image = if (!TextUtils.isEmpty(image)) {
                    if (image.startsWith("http")) image
                    else if (image.startsWith("//")) "https:$image"
                    else runCatching { URL(URL(document.location()), image).toString() }.getOrDefault(image)
                } else {
                    image
                }
                emitter.onNext(
                    ShareLinkInfoModel(
                        document.title(),
                        description,
                        image,
                        url
                    )
                )
                emitter.onComplete()
            } else {
                emitter.onError(Throwable("No Data"))
            }
        }
    }

    fun getFavIcon(requestUrl: String): String {
        val url = URL(requestUrl)
        return url.protocol + "://" + url.host + "/favicon.ico"
    }

    /**
     * Takes the content of the first meta whose name contains "description" in any case, so
     * "twitter:description" also counts. Returns empty when none matches.
     */
    internal fun description(document: Document): String {
        var description = ""
        val meta = document.select("meta")
        for (element in meta) {
            if (element.attr("name").lowercase(Locale.getDefault())
                    .contains("description")
            ) {
                description = element.attr("content")
                break
            }
        }
        return description
    }


    /**
     * Never returns empty, because the favicon URL is the last fallback.
     */
    internal fun image(document: Document, url: String): String {

        // First, we try to find an image within the page's metas.
        var image = document.select("meta")
            .firstOrNull { it.attr("name").lowercase(Locale.getDefault()).contains(":image") }
            ?.attr("content")
            .orEmpty()

        // if we don't find a meta image, we try to find an image from the head link tag for touch icons.
        if (image.isNullOrEmpty()) {
            image = document.head()
                .select("link[href]")
                .select("[rel~=apple-touch-icon]")
                .asSequence()
                .firstOrNull { it.attr("href").isNotEmpty() }
                ?.attr("href")
                .orEmpty()
        }

        // if we still don't find an image, we try to find the first image within the body.
        if (image.isNullOrEmpty()) {
            image = document.body()
                .select("img[src]")
                .firstOrNull { it.attr("src").isNotEmpty() }
                ?.attr("src")
                .orEmpty()
        }
        // if we still don't find an image, we fall back to the site's Favicon.
        if (image.isNullOrEmpty()) {
            image = getFavIcon(url)
        }
        return image
    }

}
