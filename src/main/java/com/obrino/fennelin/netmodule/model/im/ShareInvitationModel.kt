/*
 * Describes an invitation to share: a link, its type, and the inviter's avatar, name and platform
 * id.
 */
package com.obrino.fennelin.netmodule.model.im

import java.io.Serializable

/**
 * Serializable, and every field is a String, so the whole object can go through Java
 * serialization.
 */
data class ShareInvitationModel(var inviteUrl: String,
                                var inviteType: String,
                                var userAvatar: String,
                                var userName: String,
                                var platformId: String) : Serializable {
    companion object {
        /**
         * These are candidate values for inviteType, though the field itself accepts any string.
         */
        const val INVITATION_TYPE_GROUP = "inviteGroup"
        const val INVITATION_TYPE_USER = "inviteUser"
    }
}
