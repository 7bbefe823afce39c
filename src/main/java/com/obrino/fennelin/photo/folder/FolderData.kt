/*
 * Holds one folder row's label, bucket id, cover path and selection.
 */
package com.obrino.fennelin.photo.folder

class FolderData(
    var name: String, var bucketId: Long, var checked: Boolean = false,
    var uriString: String, var size: Int? = 1
)
