/*
 * Decides whether a download finished: it needs a non-empty URL and path and an existing local
 * file, and only when asked does it also compare the remote file length with the local one.
 */
package com.zero.cdownload.util;

import android.text.TextUtils;
import android.util.Log;

public class DownloadCheckUtil {

    /**
     * 检查文件是否下载完成
     *
     * @param netUrl          网络请求地址
     * @param localPath       本地存储路径
     * @param needCheckLength true 校验文件长度是否一致，false 只校验文件是否存在
     * @return true 下载成功
     */
    public static boolean checkFileDownloadOk(String netUrl, String localPath, boolean needCheckLength) {
        if (TextUtils.isEmpty(netUrl)
                || TextUtils.isEmpty(localPath)
                || !FileUtil.isExist(localPath)) {
            return false;
        }

        Log.e("needCheckLength", "needCheckLength = " + needCheckLength);
        if (!needCheckLength) {
            return true;
        }

        Log.e("needCheckLength", "1 = " + FileUtil.getNetFileLength(netUrl) + " 2 = " + FileUtil.getLocalFileLength(localPath));
        // Equal lengths count as complete; any difference, shorter or longer, returns false.
        if (FileUtil.getNetFileLength(netUrl) == FileUtil.getLocalFileLength(localPath)) {
            return true;
        }
        return false;
    }
}
