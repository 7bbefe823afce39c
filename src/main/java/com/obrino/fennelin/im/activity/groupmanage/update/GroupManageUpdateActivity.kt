/*
 * One screen with two modes, chosen by the LaunchParam in the intent: adding admins, or
 * transferring ownership. The presenter fetches the candidate members for that param. The adapter
 * reports each selection change to a callback that keeps checked and the done button in step. Done
 * sends the picks to the presenter. Success ends the screen with RESULT_OK, and failures show a
 * toast and keep it open.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.R
import com.obrino.fennelin.im.activity.groupmanage.admin.GroupManagerItemModel

/**
 * Picks group members: new admins (several, those already admins left out) or the new owner (one).
 * Returns RESULT_OK once the change is made.
 */
class GroupManageUpdateActivity : AppCompatActivity(), IGroupManageUpdateView {

    companion object {
        private const val EXTRA_PARAM = "launch_param"
        /**
         * The caller matches these request codes in its result handling to tell which action came
         * back.
         */
        const val REQUEST_ADD_ADMINISTRATOR = 999
        const val REQUEST_TRANSFER_OWNER = 16
        /**
         * Pick limit handed to the adapter in admin mode.
         */
        private const val MAX_ADMINS = 10

        /**
         * exists and owner travel inside the param to fetchGroupListByLaunchParam, which builds
         * the candidate list from them.
         */
        fun launchWithAddAdministrator(activity: Activity, teamId: String, exists: List<String>, owner: String) {
            activity.startActivityForResult(
                Intent(activity, GroupManageUpdateActivity::class.java)
                    .putExtra(EXTRA_PARAM, LaunchParam.AddAdministrator(teamId, exists, owner)),
                REQUEST_ADD_ADMINISTRATOR
            )
        }

        fun launchWithTransferOwner(activity: Activity, teamId: String, owner: String) {
            activity.startActivityForResult(
                Intent(activity, GroupManageUpdateActivity::class.java)
                    .putExtra(EXTRA_PARAM, LaunchParam.TransferOwner(teamId, owner)),
                REQUEST_TRANSFER_OWNER
            )
        }
    }

    private val mPresenter = GroupManageUpdatePresenter(this)
    private lateinit var param: LaunchParam
    private lateinit var teamId: String
    private lateinit var mAdapter: GroupManageUpdateAdapter
    /**
     * The selected rows, rebuilt from the adapter's callback on every change; while empty, done
     * stays disabled.
     */
    private var checked: List<GroupManagerUpdateItemModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_manage_update)
        // The cast throws if the intent holds no LaunchParam, so the screen must be opened through
        // the two launch functions.
        param = intent.getParcelableExtra<android.os.Parcelable>(EXTRA_PARAM) as LaunchParam
        teamId = when (val p = param) {
            is LaunchParam.AddAdministrator -> p.teamId
            is LaunchParam.TransferOwner -> p.teamId
        }
        val transfer = param is LaunchParam.TransferOwner
        findViewById<TextView>(R.id.tv_update_title).setText(
            if (transfer) R.string.group_manage_update_transfer else R.string.group_manage_update_add_admin
        )
        findViewById<TextView>(R.id.tv_update_back).setOnClickListener { finish() }
        val done = findViewById<Button>(R.id.btn_update_done)
        // Off until at least one member is picked.
        done.isEnabled = false
        // Transfer mode allows 1 pick and admin mode allows MAX_ADMINS, that is 10.
        mAdapter = GroupManageUpdateAdapter(if (transfer) 1 else MAX_ADMINS) {
            checked = it.filter { item -> item.isChecked }
            done.isEnabled = checked.isNotEmpty()
        }
        findViewById<RecyclerView>(R.id.rv_update_members).apply {
            layoutManager = LinearLayoutManager(this@GroupManageUpdateActivity)
            adapter = mAdapter
        }
        findViewById<EditText>(R.id.et_update_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The query is lowercased before it reaches the adapter's filter; a null text
                // filters with an empty string.
                mAdapter.onFilterChanged(s?.toString()?.lowercase() ?: "")
            }
        })
        done.setOnClickListener {
            val ids = checked.map { it.account }
            if (ids.isEmpty()) return@setOnClickListener
            if (transfer) {
                // Only the first pick is sent, as transfer mode limits the selection to one.
                mPresenter.transferGroupOwner(teamId, ids[0], this)
            } else {
                mPresenter.addGroupManagers(teamId, ids, this)
            }
        }
        // Requested last, after mAdapter exists, so fetchGroupListSuccess can submit to it.
        mPresenter.fetchGroupListByLaunchParam(teamId, param)
    }

    override fun fetchGroupListSuccess(items: List<GroupManagerUpdateItemModel>) {
        mAdapter.submitList(items.toMutableList())
    }

    override fun fetchGroupListFailure(message: String) {
        // An empty message falls back to the network-unavailable text.
        Toast.makeText(this, message.ifEmpty { getString(R.string.network_is_not_available) }, Toast.LENGTH_SHORT).show()
    }

    override fun onAddGroupManagersSuccess(items: List<GroupManagerItemModel>) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAddGroupManagersFailure(error: GroupManageUpdateErrors) {
        // Only MessageError carries text; any other error kind shows the network-unavailable text.
        val text = (error as? GroupManageUpdateErrors.MessageError)?.msg ?: getString(R.string.network_is_not_available)
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun onTransferOwnerSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onTransferOwnerFailure(error: GroupManageUpdateErrors.MessageError) {
        Toast.makeText(this, error.msg, Toast.LENGTH_SHORT).show()
    }
}
