/*
 * Carries one contact's details for upload; only fullName and identityId are non-null.
 */
package com.obrino.fennelin.netmodule.model.contact.upload

/**
 * Birthday is held both as a string and as separate nullable year, month and day.
 */
data class UploadContactDetailModel(
    var birthday: String?,
    var birthYear: Int?,
    var birthMonth: Int?,
    var birthDay: Int?,
    var departmentName: String?,
    var emails: List<UploadContactEmailModel>?,
    var fullName: String, // required
    var identityId: String, // required
    var jobTitle: String?,
    var note: String?,
    var phones: List<UploadContactPhoneModel>?,
    var organizationName: String?,
    var postalAddress: String?,
    var socialInfo: String?
)
