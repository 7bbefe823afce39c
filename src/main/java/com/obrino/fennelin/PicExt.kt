package com.obrino.fennelin

import com.fennelin.sdk.utils.JsonUtil
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel

/*
 * A stored picture reference is the JSON of an ImageRequestModel (width, height, file id), the
 * form that getImageIdFromJson reads back. These build it from an uploaded file id.
 */

/** Reference to this file id as a large (640 x 640) picture, as profile pictures are stored. */
val String.toPicLarge: String
    get() = toPicOriginal(640, 640)

/** Reference to this file id as a small (60 x 60) picture. */
val String.toPicSmall: String
    get() = toPicOriginal(60, 60)

/** Reference to this file id at its original [width] and [height]. */
fun String.toPicOriginal(width: Int, height: Int): String =
    JsonUtil.getStringFromObject(
        ImageRequestModel(width.toString(), height.toString(), this),
        ImageRequestModel::class.java
    )
