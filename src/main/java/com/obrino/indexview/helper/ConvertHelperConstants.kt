/*
 * Declares one top-level single-character string constant for this package.
 */
package com.obrino.indexview.helper

const val REGISTER_INDEX_FIELD = "\uffdd"
