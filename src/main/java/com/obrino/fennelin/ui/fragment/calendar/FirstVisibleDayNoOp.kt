/*
 * A fallback that does nothing, shaped to fit FirstVisibleDayLambda's orElse.
 */
package com.obrino.fennelin.ui.fragment.calendar

object FirstVisibleDayNoOp : Function0<Unit>{
    override fun invoke() {
    }
}
