/*
 * Mutable record of a name, checked flag and integer resource, without a dot flag.
 */
package com.obrino.fennelin.photo.preview

class FilterData(var name: String,  var checked: Boolean, var resource: Int)
