/*
 * Deletes the compressed image directory only when it receives false, meaning no cached circle
 * still uses local files.
 */
package com.obrino.fennelin.mvp.presenter

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.upload.FileManager

import io.reactivex.functions.Consumer

/**
 * <pre>
 *      desc  : 清理压缩图片目录
 * </pre>
 */
internal class CompressDirCleaner : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        if (!t) {
            LogUtils.i("------正在清理发送朋友圈成功后的压缩图片-------")
            //删除发送圈子成功后本地的压缩图片
            FileManager.deleteCompressDir()
        }
    }

}
