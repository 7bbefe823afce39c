package com.obrino.fennelin.mvp.repository

/**
 * Data handed to a screen together with where it came from (the local database or the network).
 */
data class Reply<T>(val data: T, val source: Source)
