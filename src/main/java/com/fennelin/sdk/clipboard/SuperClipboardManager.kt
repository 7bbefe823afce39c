/*
 * Copies clipboard models to the system clipboard as protocol text and reads them back as models.
 * init must run once before copyItem, and it stores the context and the function that maps a model
 * to its protocol; a second init throws. Reading takes the text of the first clip item, and only
 * text that carries the image prefix is parsed back, into an ImageClipboardModel.
 */
package com.fennelin.sdk.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.google.gson.Gson

object SuperClipboardManager {
    private const val CUSTOM_KEY = "clipboard_manager_custom_key"

    private var appContext: Context? = null
    private lateinit var mapFunction: (IClipboardModel) -> IClipboardProtocol<IClipboardModel>

    @JvmStatic
    fun init(appContext: Context, mapFunction: ((IClipboardModel) -> IClipboardProtocol<IClipboardModel>)) {
        // The stored context also serves as the initialized marker, so a repeated init is
        // rejected.
        if (this.appContext != null) {
            throw IllegalStateException("can't init ClipboardManager multi times.")
        }
        this.appContext = appContext
        this.mapFunction = mapFunction
    }

    /**
     * 根据实现 [IClipboardProtocol] 的协议拷贝到系统剪切板
     */
    @JvmStatic
    fun copyItem(item: IClipboardModel) {
        checkIsInitial()
        val protocol = mapFunction.invoke(item).protocol
        val clipboard = appContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val contentClipData = ClipData.newPlainText(CUSTOM_KEY, protocol)
        clipboard.setPrimaryClip(contentClipData)
    }

    /**
     * 获取剪切板内容
     */
    @JvmStatic
    fun getClipboardText(): String? {
        val manager = appContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item of the primary clip is read, and no clip at all gives null.
        val item = manager.primaryClip?.getItemAt(0)
        return item?.text?.toString()
    }

    /**
     * 根据已实现 [IClipboardProtocol] 的协议解析正确的文本，返回为实现 [IClipboardModel] 的业务的实体类
     */
    @JvmStatic
    fun getClipboardModelByContext(): IClipboardModel? {
        val text = getClipboardText() ?: return null
        return getIClipboardModelByText(text)
    }

    @JvmStatic
    private fun getIClipboardModelByText(content: String): IClipboardModel? {
        var result: IClipboardModel? = null
        if (content.contains(PROTOCOL_MIME_TYPE_IMAGE)) {
            try {
                // Element 1 is the text between the first prefix and any later one, so any text
                // before the prefix is ignored; parse errors are caught and leave the result null.
                val split = content.split(PROTOCOL_MIME_TYPE_IMAGE)
                result = Gson().fromJson(split[1], ImageClipboardModel::class.java)
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * 检查初始化参数
     */
    @JvmStatic
    private fun checkIsInitial() {
        if (appContext == null) {
            throw IllegalStateException("ClipboardManager not initial, call init() first.")
        }
    }
}
