/*
 * A RecyclerView holder that only wraps its item view, with no binding code.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AddPhoneContactEmptyViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {
}
