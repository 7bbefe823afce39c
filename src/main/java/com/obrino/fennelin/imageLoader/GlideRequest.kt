package com.obrino.fennelin.imageLoader

import com.bumptech.glide.RequestBuilder

/**
 * A request started from GlideApp (Glide's own RequestBuilder: the app adds no request option).
 */
typealias GlideRequest<TranscodeType> = RequestBuilder<TranscodeType>
