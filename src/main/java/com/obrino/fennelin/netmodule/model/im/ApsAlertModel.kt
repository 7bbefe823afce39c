/*
 * Serializable alert with nullable body and title text, nested in ApnsModel.
 */
package com.obrino.fennelin.netmodule.model.im

import java.io.Serializable

data class ApsAlertModel(
    var body: String?,
    var title: String?
): Serializable
