package com.sunfusheng

import android.content.Context
import android.util.AttributeSet
import com.fennelin.sdk.view.RCImageView

/**
 * The image view that the app's Glide loaders (ImageLoaderHelper, loadLocalFile) draw into; a
 * rounded-corner view (square unless set), as the friends' circle rows read their avatars either way.
 */
open class GlideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RCImageView(context, attrs, defStyleAttr)
