/*
 * Bundles the contacts to upload with the id of the sending device.
 */
package com.obrino.fennelin.netmodule.model.contact.upload

data class UploadContactModel(
    var contactList: List<UploadContactDetailModel>,
    var deviceId: String
)
