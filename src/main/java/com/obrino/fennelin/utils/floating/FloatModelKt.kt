/*
 * Named integer codes for the type field of FloatModel entries.
 */
package com.obrino.fennelin.utils.floating

const val WEB_URL = 0x1110

const val RUNNING_URL = 0x1111
