/*
 * Declares one entry point for forwarding shared content and reporting the result.
 */
package com.obrino.fennelin.ui.activity.share

import com.obrino.fennelin.netmodule.model.share.ShareContentModel

interface IForwardConent {

    fun forwardTextMessage(
        shareContentModel: ShareContentModel?,
        content: String,
        resultListener: OnShareResultListener
    )
}
