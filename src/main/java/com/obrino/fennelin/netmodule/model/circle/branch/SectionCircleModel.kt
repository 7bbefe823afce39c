package com.obrino.fennelin.netmodule.model.circle.branch

import com.chad.library.adapter.base.entity.SectionMultiEntity
import com.obrino.fennelin.database.model.circle.CircleModel

/**
 * Row of a user's circle list: either a date header (isBold marks today's) or one circle.
 */
class SectionCircleModel : SectionMultiEntity<CircleModel> {

    var isBold: Boolean = false

    constructor(isHeader: Boolean, isBold: Boolean, header: String?) : super(isHeader, header) {
        this.isBold = isBold
    }

    constructor(model: CircleModel) : super(model)

    val model: CircleModel
        get() = t

    override fun getItemType(): Int = t?.itemType ?: 0
}
