/*
 * Lets the user remove members from a list passed in under the DATA extra and returns the
 * remaining list to the caller. initData copies the incoming list into data. configureList shows
 * each member with an avatar, a nickname and a remove button, and a tap on the button deletes that
 * member from data and notifies the adapter. setResultData returns data with RESULT_OK when the
 * user leaves through the toolbar back icon or the system back button.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.loadUserAvatar

class MembersEditActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_members_edit

    /**
     * This list is read by the adapter, edited by the remove handler and returned by
     * setResultData; it stays empty if the intent carries no DATA list.
     */
    val data: ArrayList<FriendsModel> by lazy { arrayListOf<FriendsModel>() }
    private lateinit var adapter: SimpleAdapter<FriendsModel>

    override fun initData() {
        super.initData()
        val list = intent.getParcelableArrayListExtra<FriendsModel>(DATA)
        if (null != list)
            data.addAll(list)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.darkMode(this, true)
        configureTitle()
        configureList()
    }

    private fun configureTitle() {
        // Hides both right-side toolbar actions, titles the screen with str_remove and sends
        // back-icon clicks to onClick.
        findViewById<TextView>(R.id.tv_right_text).apply { visibility = View.GONE }
        findViewById<AppCompatImageView>(R.id.iv_right_image).apply { visibility = View.GONE }
        findViewById<TextView>(R.id.tv_title).apply { text = getString(R.string.str_remove) }
        findViewById<ImageView>(R.id.iv_back).apply { setOnClickListener(this@MembersEditActivity) }
    }

    private fun configureList() {
        val context = this@MembersEditActivity

        adapter = object : SimpleAdapter<FriendsModel>(
            context,
            R.layout.item_remove_member,
            data
        ) {
            override fun bindData(holder: SimpleHolder, position: Int, item: FriendsModel) {
                val itemView = holder.convertView

                // A missing profile picture is passed on as an empty string.
                loadUserAvatar(context,itemView.findViewById<HeadImageView>(R.id.iv_avatar), item.user.profilePic?:"")

                itemView.findViewById<AppCompatTextView>(R.id.name_tv).apply {
                    text = item.user.nickname
                }

                itemView.findViewById<AppCompatTextView>(R.id.remove_tv)
                    .apply {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // The position is looked up at tap time rather than taken from the
                                // bound position, because earlier removals shift the indices. The
                                // lookup uses ===, so only this exact object matches, never a
                                // different member that compares equal.
                                try {
                                    // The row's item can already be gone after a quick second tap;
                                    // removeAt(-1) throws IndexOutOfBoundsException, which is
                                    // swallowed so the tap does nothing.
                                    val pos = data.indexOfFirst { it === item }
                                    data.removeAt(pos)
                                    notifyItemRemoved(pos)
                                } catch (e: IndexOutOfBoundsException) {
                                }
                            }
                        })
                    }
            }

        }
        findViewById<RecyclerView>(R.id.listv).apply { layoutManager = LinearLayoutManager(context) }
        findViewById<RecyclerView>(R.id.listv).apply { adapter = this@MembersEditActivity.adapter }
    }

    companion object {
        /**
         * The same key is used for the incoming list and for the returned result.
         */
        const val DATA = "DATA"
    }

    private fun setResultData() {
        this.setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(DATA, data))
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_back -> {
                setResultData()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // setResult must run before super.onBackPressed finishes the activity, or the caller would
        // not receive the edited list.
        setResultData()
        super.onBackPressed()
    }

}
