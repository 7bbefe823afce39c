/*
 * Forwards upload progress to the default EventBus as an UpdateFileEvent carrying the key and
 * percent. Failures to get the content length are ignored.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.UpdateFileEvent
import org.greenrobot.eventbus.EventBus

class UploadProgressListener : OnUploadListener {

    override fun onUpLoadProgress(info: ProgressInfo?) {
        EventBus.getDefault().post(UpdateFileEvent(info?.mKey, info!!.percent!!))
    }

    override fun onUploadGetContentLengthFail(info: ProgressInfo?) {
    }
}
