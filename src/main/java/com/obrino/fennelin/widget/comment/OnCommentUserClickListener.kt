/*
 * Callback for a click on a comment, passing the comment, its text and an integer source.
 */
package com.obrino.fennelin.widget.comment

import com.obrino.fennelin.IComment

interface OnCommentUserClickListener {
    /**
     * The comment's type argument is left open, so any IComment can be passed.
     */
    fun onCommentClicked(comment: IComment<*>, text: CharSequence, source: Int)
}
