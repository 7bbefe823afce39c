/*
 * Lets a picked item report one path string to picker code.
 */
package com.obrino.fennelin.netmodule

interface IPickerModel {
    //文件url地址，本地地址
    fun getPickerPath(): String
}
