/*
 * Holds the share type constants: single item is 1, multiple items is 2.
 */
package com.obrino.fennelin.ui.activity.share

class ShareContants {

    companion object {
        const val SHARE_TYPE_SINGLE = 1
        const val SHARE_TYPE_MULTI = 2
    }
}
