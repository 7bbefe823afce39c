/*
 * Screen contract for the group blacklist, exposing only its Context.
 */
package com.obrino.fennelin.im.activity.groupmanage.blacklist

import android.content.Context

interface IBlackListView {
    /**
    * get context
    */
    fun provideContext(): Context
}
