package com.obrino.fennelin.imageLoader

import com.bumptech.glide.request.RequestOptions

/**
 * The app's Glide request options (plain RequestOptions; the app adds no option of its own).
 */
class GlideOptions : RequestOptions()
