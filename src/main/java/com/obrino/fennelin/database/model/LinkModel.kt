package com.obrino.fennelin.database.model

/**
 * @title:LinkModel
 */
class LinkModel(var source_link: String)
