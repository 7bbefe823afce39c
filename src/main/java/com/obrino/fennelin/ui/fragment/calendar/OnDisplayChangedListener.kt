/*
 * Ignores its Boolean argument and reads the drawer's changed calendar selections. It saves them
 * through CalendarStatusSubscriber on RxHelper's thread transformer, bound to the fragment's
 * lifecycle, and sends the result to OnDataSavedConsumer.
 */
package com.obrino.fennelin.ui.fragment.calendar

import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.RxHelper
import io.reactivex.Observable

class OnDisplayChangedListener(val fragment: CalendarFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        val changeSelected = fragment.drawerPopupView?.getChangeSelected()
        LogUtils.e("获取改变日历显示的数据 *******$changeSelected")
        // A null drawer or null map skips saving entirely, while an empty map still emits false.
        if (changeSelected != null) {
            Observable.create(
                CalendarStatusSubscriber(changeSelected)
            ).compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(fragment))
                .subscribe(OnDataSavedConsumer(this), StatusErrorConsumer, StatusCompleteAction)
        }
    }
}
