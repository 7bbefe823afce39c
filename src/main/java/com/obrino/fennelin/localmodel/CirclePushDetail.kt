/*
 * Mutable holder of nullable type, post id, image URL and uuid strings.
 */
package com.obrino.fennelin.localmodel

class CirclePushDetail {
    var type: String? = null
    var post_id: String? = null
    var image_url: String? = null
    var uuid: String? = null
}
