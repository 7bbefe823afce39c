/*
 * A search screen over recent chats, contacts and messages. After the first layout it moves the
 * search box to a start height passed in by the caller, then slides it up, widens it and brings in
 * the cancel button. Each edit of the trimmed text goes to the presenter, whose callback replaces
 * the adapter's list and toggles the no-result label. The adapter's click consumer sends each kind
 * of result row to a session or to a follow-up search screen. onResume and onPause time the visit
 * and save it as a duration report.
 */
package com.obrino.fennelin.im.activity

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatEditText

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemContactModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.model.search.SearchItemTitleModel
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.presenter.RecentContactSearchPresenter
import com.obrino.fennelin.ui.adapter.im.SessionSearchAdapter2
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.showKeyboardIfApplicable

import io.reactivex.functions.Consumer

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_contact_search_layout.*

import fennelin.api.track.v1.DurationEvent
import fennelin.api.track.v1.Report

class SessionSearchActivity2 : BaseActivity(), View.OnClickListener {

    var mPresenter: RecentContactSearchPresenter? = null
    var adapter: SessionSearchAdapter2? = null
    /**
     * Laid-out y of the search box, read after the first layout; it is where the slide-in ends.
     */
    private var visibleTop = 0F
    /**
     * Laid-out width of the search box; the widening animation starts from this width.
     */
    private var visibleWidth = 0
    private var argb: ArgbEvaluator? = null
    /**
     * Start y of the slide-in: the caller's "y" extra, or the box's own top when the extra is
     * missing.
     */
    private var invisibleTop = 0
    /**
     * Set in onResume and paired with endTime in onPause to bound the reported duration.
     */
    private var startTime = 0L
    private var endTime = 0L

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)

        et_search.hint = "Search"
        mPresenter = RecentContactSearchPresenter(this)
        // Routes a clicked row by its type: team and contact rows open their session, message rows
        // open a message or a list of matches, and title rows open the full list for that section.
        adapter =
            SessionSearchAdapter2(this@SessionSearchActivity2, null, Consumer<IRecentSearchBase> {
                if (it is SearchItemTeamModel) {
                    NimUIKit.startTeamSession(this@SessionSearchActivity2, it.teamId, false)

                } else if (it is SearchItemContactModel) {
                    NimUIKit.startP2PSession(this@SessionSearchActivity2, it.contactId, false)
                } else if (it is SearchItemChatMsgModel) {
                    // Several matches in one conversation open a match list with the current
                    // query; a single match jumps straight to that message.
                    if (it.count > 1) {
                        var intent = Intent(this, SessionSearchMsgMutiActivity::class.java)
                        intent.putExtra("keys", et_search.text.toString())
                        intent.putExtra(
                            "isGroup",
                            it.sessionType == SessionTypeEnum.Team.value
                        )
                        intent.putExtra("count", it.count)
                        intent.putExtra("contactId", it.contactId)
                        startActivity(intent)
                    } else {
                        // Looks up the message by its id; if nothing comes back, the click does
                        // nothing.
                        var list =
                            NIMClient.getService(MsgService::class.java)
                                .queryMessageListByUuidBlock(arrayListOf(it.msgId))
                        if (list == null || list.size == 0)
                            return@Consumer
                        if (SessionTypeEnum.P2P.value == it.sessionType) {
                            NimUIKit.startP2PSession(this, it.contactId, list[0], true)
                        } else {
                            NimUIKit.startTeamSession(this, it.contactId, list[0], true)
                        }
                    }

                } else if (it is SearchItemTitleModel) {
                    // A section title opens the full results for its type, searched with the
                    // current text.
                    var intent = Intent(this, SessionSearchMoreActivity::class.java)
                    intent.putExtra("key", et_search.text.toString())
                    intent.putExtra("type", it.type)
                    startActivity(intent)
                }
            })

        initListener()

        recycler_view.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                this@SessionSearchActivity2,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )

        (recycler_view.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations =
            false
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        // Waits for the first layout so that y and width hold real values. The listener removes
        // itself so it runs once; otherwise every relayout would move the box back and restart the
        // animation.
        et_search.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                visibleTop = et_search.y
                visibleWidth = et_search.width
                // start position of the search box handed over by the caller
                invisibleTop = intent.getIntExtra("y", et_search.top)
                // Moves the box to its start height before the slide animates it back to
                // visibleTop.
                et_search.y = invisibleTop.toFloat()
                performEnterAnimation()
            }

        })
    }

    private fun performEnterAnimation() {
        argb = ArgbEvaluator()
        // Target width is the screen width minus 85dp. For example, a 1080 px screen with
        // getDp(85) = 255 gives 825.
        val sw = getScreenWidth() - getDp(85)
        // The 1..20 values are never read; only animatedFraction is used. For example, with
        // visibleWidth 600 and sw 825, a fraction of 0.5 gives 600 + 112.5 = 712.5, which becomes
        // 712.
        val scaleAni = ValueAnimator.ofInt(1, 20)!!.apply {
            addUpdateListener {
                et_search.layoutParams.width =
                    (visibleWidth + (sw - visibleWidth) * it.animatedFraction).toInt()
                et_search.requestLayout()
            }
        }
        // Cancel starts shifted right by its own right-edge coordinate and slides back to its
        // laid-out place.
        val hideAni = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0F)!!.apply {
            addUpdateListener {
                tv_cancel.translationX = it.animatedValue as Float
            }
        }
        // Starts from et_search.y, which the layout listener has just set to invisibleTop.
        val slideAni = ValueAnimator.ofFloat(et_search.y, visibleTop)!!.apply {
            addUpdateListener {
                et_search.y = it.animatedValue as Float
            }
        }
        scaleAni.duration = 250
        scaleAni.interpolator = DecelerateInterpolator()
        hideAni.duration = 250
        slideAni.duration = 250
        // All three run together for 250 ms; only the widening uses a decelerate interpolator.
        hideAni.start()
        scaleAni.start()
        slideAni.start()
        et_search.showKeyboardIfApplicable()
    }

    private fun initListener() {
        iv_clear.visibility = View.GONE
        tv_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)

        // This local lookup hides the synthetic property of the same name; the watcher is attached
        // only if the view is found.
        val et_search: AppCompatEditText? = findViewById<AppCompatEditText>(R.id.et_search)
        if (et_search != null) {
            et_search.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Trimmed, so text made only of spaces counts as empty and clears the results.
                    val key = s.toString().trim()

                    if (!TextUtils.isEmpty(key)) {
                        iv_clear.visibility = View.VISIBLE
                        Log.e("SUI", "initListener--search-xxxx---:$key")
                        // The adapter receives the key before the results arrive in the callback.
                        adapter?.setSearchKey(key)
                        // When the results come back, the label shows if the list is empty, then
                        // the adapter's data is replaced.
                        mPresenter?.searchKey(key, Consumer {
                            if (it.isEmpty()) {
                                visible(tv_no_result)
                            } else {
                                gone(tv_no_result)
                            }
                            searchResult(it)
                        })
                    } else {
                        // Empty text hides the label and the clear button and shows an empty list.
                        gone(tv_no_result)
                        iv_clear.visibility = View.GONE
                        searchResult(ArrayList())
                    }
                }

                override fun beforeTextChanged(it: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    public fun searchResult(list: List<IRecentSearchBase>) {
        adapter?.setNewData(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_search_layout
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Hides the keyboard, then closes the screen with a cancelled result.
            com.luck.picture.lib.R.id.tv_cancel -> {
                hideKeyboard(v)
                exitAnim()
                setResult(RESULT_CANCELED)
                finish()
            }
            com.luck.picture.lib.R.id.iv_clear -> {
                // Setting empty text fires afterTextChanged with an empty key, which resets the
                // list and hides the clear button.
                et_search.setText("")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        // Closes the visit that onResume opened and saves it as a "session_list_search" duration
        // event.
        endTime = System.currentTimeMillis()
        val durationEvent = DurationEvent.newBuilder()
            .setDurationName("session_list_search")
            .setStartTime(startTime)
            .setEndTime(endTime)
            .build()
        val report = Report.newBuilder().setDurationEvent(durationEvent).build()
        TrackHelper.saveLoginList(report)
        super.onPause()
        // Called after super.onPause with zero animations, so the switch to the next screen shows
        // no window transition.
        overridePendingTransition(0, 0)
    }

    private fun exitAnim() {

    }

    /**
     * Back sets the same cancelled result as the cancel button before the default handling closes
     * the screen.
     */
    override fun onBackPressed() {
        exitAnim()
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }
}
