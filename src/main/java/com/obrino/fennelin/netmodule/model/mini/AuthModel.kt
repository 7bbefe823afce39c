package com.obrino.fennelin.netmodule.model.mini

/** 小程序授权 */
data class AuthModel(
    var appId:String
)
