/*
 * Removes adapter items whose friendCircle userId equals id, and returns null without an adapter.
 * A null id also removes items that lack a friendCircle or a userId.
 */
package com.obrino.fennelin.ui.fragment.circle

internal fun CircleFragment.removeCirclesByUser(id: String?): Boolean? {
    val data = mAdapter?.data
    return data?.removeAll { it.friendCircle?.userId == id }
}
