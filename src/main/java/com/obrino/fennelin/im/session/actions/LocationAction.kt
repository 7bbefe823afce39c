/*
 * A chat action with location icons. onClick opens the location picker, and its result is handled
 * on the main thread, bound to the activity lifecycle. The returned map screenshot is saved as a
 * JPEG. The coordinates, name, detail and thumbnail are then wrapped in a LocationAttachment, and
 * the custom message is saved locally before container.proxy.addLocalMessage receives it.
 */
package com.obrino.fennelin.im.session.actions

import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ImageUtils
import com.fennelin.sdk.AppConstants
import com.netease.nim.uikit.business.session.actions.BaseAction
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.maps.ui.post.PostLocationActivity
import io.reactivex.android.schedulers.AndroidSchedulers

class LocationAction : BaseAction(R.drawable.chat_icon_location_selector, R.drawable.chat_icon_location_snap_selector, R.string.location_action) {

    override fun onClick() {
        // 启动位置选择界面
        PostLocationActivity.Launcher.launchForResult(getActivity() as FragmentActivity, container.isSanpMsg)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`((getActivity() as FragmentActivity).bindToLifecycle())
            .subscribe { result ->
                val filePath = AppConstants.EXTERNAL_PATH_COMMON_PICTURE + System.currentTimeMillis() + ".jpg"
                // When ImageUtils.save returns false, no attachment or message is built and the
                // picked location is dropped.
                if (ImageUtils.save(result.screenshot, filePath, Bitmap.CompressFormat.JPEG)) {
                    // The thumbnail size comes from the screenshot bitmap itself, so it matches
                    // the saved file.
                    val locationAttachment = LocationAttachment("", container.isSanpMsg)
                    locationAttachment.thumbnailLocalPath = filePath
                    locationAttachment.thumbnailWidth = result.screenshot.width
                    locationAttachment.thumbnailHeight = result.screenshot.height
                    locationAttachment.latitude = result.latitude
                    locationAttachment.setLongtitude(result.longitude)
                    locationAttachment.title = result.name
                    locationAttachment.subtitle = result.detail
                    // content is a generic text rather than [Location] when container.isSanpMsg is
                    // set.
                    content = if (container.isSanpMsg) "New private message" else "[Location]"
                    val message = MessageBuilder.createCustomMessage(account, container.sessionType, content, locationAttachment)
                    // The thumbnail path is also kept in localExtension under local_path.
                    message.localExtension = mapOf("local_path" to locationAttachment.thumbnailLocalPath)
                    // The message is stored with the current time before the container adds it to
                    // the displayed list.
                    NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(message, false, System.currentTimeMillis())
                    container.proxy.addLocalMessage(message)
                }
            }
    }
}
