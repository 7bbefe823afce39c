/*
 * Mutable record of a name, checked flag, integer resource and dot flag (false by default).
 */
package com.obrino.fennelin.photo.preview

class AdjustData(var name: String, var checked: Boolean, var resource: Int,
                 var showDot: Boolean = false)
