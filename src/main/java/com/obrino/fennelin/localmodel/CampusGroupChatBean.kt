/*
 * Serializable pairing of public group chat info with its link code.
 */
package com.obrino.fennelin.localmodel

import java.io.Serializable

data class CampusGroupChatBean (
    var info: PublicGroupChatBean,
    var linkCode: String
): Serializable
