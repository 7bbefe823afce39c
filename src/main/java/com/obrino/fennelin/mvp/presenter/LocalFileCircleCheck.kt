/*
 * Maps a circle list to true when any item's files still count as local by isLocalFile; an empty
 * list gives false.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.utils.code.isLocalFile

import io.reactivex.functions.Function

/**
 * 描        述: 判断是否有圈子的文件仍是本地文件
 */
internal class LocalFileCircleCheck : Function<List<CircleModel>, Boolean> {

    override fun apply(t: List<CircleModel>): Boolean {
        return t.any { it.friendCircle?.files.isLocalFile() }
    }
}
