package com.obrino.fennelin.netmodule.model.login

import com.obrino.indexview.entity.IEntity
import java.io.Serializable

/**
 * One country of the area-code list (assets/loopConfig.json): its name and calling code. The
 * index view groups the list by the name.
 */
data class CountryModel(
    var countries: String? = null,
    var code: Int = 0
) : Serializable, IEntity {

    override fun getIndexField(): String = countries ?: ""
}
