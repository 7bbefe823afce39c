/*
 * Each invocation builds a new, empty String-to-Boolean map.
 */
package com.obrino.fennelin.ui.circle.detail

internal val MoreOpenCache = { hashMapOf<String, Boolean>() }
