/*
 * Holds a nullable user_attribution_id, which is an empty string unless given.
 */
package com.obrino.fennelin.netmodule.model.newlogin

data class TrafficModel(var user_attribution_id: String? = "")
