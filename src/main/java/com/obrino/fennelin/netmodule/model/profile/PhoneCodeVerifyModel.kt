/*
 * Immutable holder of a single phone string, with data-class value equality.
 */
package com.obrino.fennelin.netmodule.model.profile

data class PhoneCodeVerifyModel(
    val phone: String
)
