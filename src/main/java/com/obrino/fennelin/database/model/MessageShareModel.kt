package com.obrino.fennelin.database.model

/**
 * @title: MessageShareModel
 */
data class MessageShareModel(
    val msg: String
)
