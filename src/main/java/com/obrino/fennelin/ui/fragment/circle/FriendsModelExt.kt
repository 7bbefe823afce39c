package com.obrino.fennelin.ui.fragment.circle

import com.obrino.fennelin.database.model.FriendsModel

/**
 * The friend with the name the circle start screen shows: the remark name when one is set,
 * else the trimmed nickname (see FriendsModel.getIndexField).
 */
fun FriendsModel.mapNickName(): FriendsModel = apply { user.nickname = indexField }
