/*
 * Holds an access token, a refresh token and a scopes string as three required, mutable fields.
 */
package com.obrino.fennelin.netmodule.model.calendar

data class OauthModel(
    var accessToken: String,
    var refreshToken: String,
    var scopes: String
)
