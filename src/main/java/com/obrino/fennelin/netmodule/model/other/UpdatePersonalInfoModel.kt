/*
 * Carries profile fields to change; every field defaults to null, so a caller can set only the
 * ones it needs.
 */
package com.obrino.fennelin.netmodule.model.other

data class UpdatePersonalInfoModel (var gender: String? = null,
                                    var nickName: String? = null,
                                    var profilePic: String? = null,
                                    var userBio: String? = null,
                                    var userId: String? = null,
                                    var socialMedia: String? = null)
