package com.obrino.fennelin.maps.ui.watch

/**
 * Close, street-level zoom used when centring the camera on the shared location.
 */
const val DEFAULT_ZOOM = 18f
