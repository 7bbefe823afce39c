package com.obrino.fennelin.netmodule.model.login

/**
 * The country list as read from assets/loopConfig.json.
 */
data class AreaCodeModel(
    var areaaCodeJson: MutableList<CountryModel> = ArrayList()
)
