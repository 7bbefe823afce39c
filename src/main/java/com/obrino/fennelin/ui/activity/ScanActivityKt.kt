package com.obrino.fennelin.ui.activity

/**
 * Hex form of the decimal value 100.
 */
const val REQUEST_PERMISSION_CAMERA = 0x00000064
