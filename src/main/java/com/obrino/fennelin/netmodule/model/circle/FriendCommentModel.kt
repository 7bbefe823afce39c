/*
 * Pairs a nullable friend with a nullable comment; either may be absent.
 */
package com.obrino.fennelin.netmodule.model.circle

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.model.circle.Comment

data class FriendCommentModel(var friend: FriendsModel?, var comment: Comment?)
