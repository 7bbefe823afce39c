package com.obrino.fennelin.base

/**
 * 控制类接口
 */

interface BaseController {

    /**
     * 释放资源
     */
    fun release()
}
