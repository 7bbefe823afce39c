/*
 * Pairs a last-update timestamp with the Android release details held in VersionDetailModel.
 */
package com.obrino.fennelin.netmodule.model.other

data class UpdateModel(val last_update_time: Long, val android: VersionDetailModel)
