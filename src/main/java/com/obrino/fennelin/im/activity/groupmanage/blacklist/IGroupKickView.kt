/*
 * Screen contract that receives kick results and supplies the Context the presenter needs.
 */
package com.obrino.fennelin.im.activity.groupmanage.blacklist

import android.content.Context

interface IGroupKickView {
    /**
    * get context
    */
    fun provideContext(): Context
    fun kickMemberFailed(msg:String)
    fun kickMemberSuccess()
}
