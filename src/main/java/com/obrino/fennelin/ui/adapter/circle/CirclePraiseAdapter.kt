package com.obrino.fennelin.ui.adapter.circle

import android.content.Context
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.database.model.ContactUserModel
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.widget.praise.PraiseAdapter

/**
 * The avatars of the users who liked a circle post, for its PraiseWidget. owner is the screen the
 * widget lives on (a fragment or an activity).
 */
class CirclePraiseAdapter(
    context: Context?,
    private val owner: Any,
    data: List<ContactUserModel>,
    private val requestOptions: RequestOptions?,
    private val transitionOptions: DrawableTransitionOptions?
) : PraiseAdapter<ContactUserModel>(context, data) {

    override fun onBindData(imageView: RCImageView, item: ContactUserModel, position: Int) {
        loadUserAvatar(imageView.context, imageView, item.profilePic)
    }
}
