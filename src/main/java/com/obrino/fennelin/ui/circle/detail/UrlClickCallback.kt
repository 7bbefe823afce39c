/*
 * A callback that accepts a nullable Boolean and ignores it.
 */
package com.obrino.fennelin.ui.circle.detail

internal val UrlClickCallback = { _: Boolean? -> }
