/*
 * Extracts the first png, jpg or gif image and the page title from a parsed Jsoup document, and
 * builds a site-root favicon address from a URL.
 */
package com.obrino.fennelin.utils

import java.net.URL
import org.jsoup.nodes.Document

object JsoupHelper {

    fun image(document: Document): String? {
        document.select("img[src~=(?i)\\.(png|jpe?g|gif)]").first()?.let {
            val imgUrl = it.attr("src")
            val absImgUrl = it.absUrl("src")
            return if (absImgUrl.isNotEmpty()) {
                absImgUrl
            } else if (!imgUrl.contains("http", true)) {
                "https:$imgUrl"
            } else {
                imgUrl
            }
        }

        return null
    }

    fun title(document: Document): String? {
        return document.title()
    }

    fun getFavIcon(requestUrl: String): String {
        val url = URL(requestUrl)
        return url.protocol + "://" + url.host + "/favicon.ico"
    }
}
