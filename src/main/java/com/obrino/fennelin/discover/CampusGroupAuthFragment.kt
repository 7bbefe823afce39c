/*
 * Shows the user's schools, each with its recommended campus group chats, and a horizontal strip
 * of recommended world group chats. initView wires the buttons and the school list, then refreshUI
 * starts two independent gRPC requests, each wrapped in an Observable and bound to the fragment's
 * lifecycle. The school response is cached, then one group request per school id runs in parallel
 * into groupData, and the school list is redrawn only after all of them complete. EventBus
 * messages trigger refetches; registration happens in initView and is removed in onDestroy.
 */
package com.obrino.fennelin.discover

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.im.activity.NewGroupChatActivity
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.school.ui.SchoolManageActivity
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.widget.NestedCompatRecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.grpc.stub.StreamObserver
import io.reactivex.observers.DefaultObserver
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetMySchoolsRequest
import fennelin.api.campus.v1.GetMySchoolsResponse
import fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse
import fennelin.api.campus.v1.UserSchool
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetRecommendedWorldGroupChatsRequest
import fennelin.api.chat.v1.GetRecommendedWorldGroupChatsResponse
import fennelin.api.chat.v1.GroupChatInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CampusGroupAuthFragment: BaseFragment() {

    /**
     * Cached schools string from the last school response that was acted on; a later response
     * whose cached string matches it is ignored.
     */
    private var statusInitial: String? = null
    private val schoolData: ArrayList<UserSchool> by lazy { ArrayList<UserSchool>() }
    /**
     * Recommended group chats keyed by school id, filled by fetchGroups and cleared at the start
     * of each group fetch; the adapter receives this fragment, and this map is internal.
     */
    internal val groupData: HashMap<String, GetRecommendedCampusGroupChatsResponse> by lazy { HashMap<String, GetRecommendedCampusGroupChatsResponse>() }
    private lateinit var schoolAdapter: SimpleAdapter<UserSchool>
    /**
     * False until the first school response after initView is handled, so the first response
     * always rebuilds the list whatever statusInitial holds.
     */
    private var getStatus = false
    /**
     * Lazy colours read requireContext on first use, so they must first be read while the fragment
     * is attached.
     */
    val gray: Int by lazy { ContextCompat.getColor(this.requireContext(), R.color.gray_a8a9ab) }
    val black: Int by lazy { ContextCompat.getColor(this.requireContext(), R.color.black_1c1c1e) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_campus_group_auth
    }

    override fun initView() {
        // Reset so a newly created view is filled even if the schools have not changed since the
        // last view.
        getStatus = false
        configureClickEvent()
        configureRecyclerView()
        refreshUI()
        // EventBus throws if the same subscriber registers twice, and initView can run again on an
        // instance that is still registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: EventMessage) {
        // Keys 513, 528 and 529 refetch both schools and world chats; 531 refetches only the
        // schools.
        when (event.key) {
            513, 528, 529 -> {
                refreshUI()
            }
            531 -> {
                fetchSchool()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // RecyclerView

    private fun configureRecyclerView() {
        // The adapter is built over schoolData, which fetchSchool refills in place rather than
        // replacing.
        schoolAdapter = CampusSchoolAdapter(this, requireContext(), R.layout.item_campus_school, schoolData)
        requireView().findViewById<NestedCompatRecyclerView>(R.id.school_list).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<NestedCompatRecyclerView>(R.id.school_list).adapter = schoolAdapter
    }

    fun showVerifyDialog() {
        MaterialDialog(this.requireContext()).show {
            message(text = "You need to verify your school email or admission letter to join this chat")
            positiveButton(text = "Verify Now") {
                go2Manage()
            }
            // Both buttons only close the dialog; the positive one also opens school management
            // first.
            negativeButton(text = "Verify Later", click = showVerifyDialogLater())
        }
    }

    fun showVerifyingDialog() {
        MaterialDialog(this.requireContext()).show {
            message(text = "Please hang tight while we verify your status. Please look out for an incoming message from the FenneLin team!")
            positiveButton(text = "OK", click = showVerifyingDialogOk())
        }
    }

    // Click Event

    private fun configureClickEvent() {
        requireView().findViewById<LinearLayout>(R.id.verification_manage_btn).setOnClickListener {
            go2Manage()
        }
        requireView().findViewById<TextView>(R.id.verify_now_btn).setOnClickListener {
            go2Manage()
        }
        requireView().findViewById<ImageView>(R.id.create_chat_iv).setOnClickListener {
            // create_chat_iv passes 1 and world_create_chat_tv passes 2 to the same activity, each
            // behind the fast double-click guard.
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            NewGroupChatActivity.startActivity(this.requireContext() as BaseActivity, 1)
        }
        requireView().findViewById<TextView>(R.id.world_view_tv).setOnClickListener {
            viewMoreChats()
        }
        requireView().findViewById<TextView>(R.id.world_create_chat_tv).setOnClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            NewGroupChatActivity.startActivity(this.requireContext() as BaseActivity, 2)
        }
        requireView().findViewById<LinearLayout>(R.id.world_title).setOnClickListener {
            viewMoreChats()
        }
    }

    /**
     * Shared by the two manage buttons and the verify dialog; the double-click guard stops a
     * second SchoolManageActivity from being pushed.
     */
    private fun go2Manage() {
        if (ClickUtils.isFastDoubleClick())
            return
        startActivity(Intent(this.requireContext(), SchoolManageActivity::class.java))
    }

    // School & Group Data

    private fun fetchSchool() {
        Observable.create(schoolSource())
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({ school ->
                DiscoverCache.saveUserSchools(school)
                // Posted after saveUserSchools so subscribers of 546 read the new cache.
                EventBus.getDefault().post(EventHelper.create(546))
                // Any verified school marks the user authorized; nothing here ever clears that
                // flag.
                school.schoolsList.forEach {
                    if (it.status == UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED)
                        DiscoverCache.setUserAuthorized()
                }
                // Later responses rebuild only when the cached string changed, so a refetch with
                // the same schools redraws nothing.
                if (!getStatus) {
                    getStatus = true
                    statusInitial = DiscoverCache.getUserSchoolsStr()
                    // With zero schools, the empty layout replaces the list and no group requests
                    // are made.
                    if (school.schoolsCount <= 0) {
                        requireView().findViewById<LinearLayout>(R.id.no_school_layout).visible()
                        requireView().findViewById<NestedCompatRecyclerView>(R.id.school_list).gone()
                    }
                    else {
                        schoolData.clear()
                        schoolData.addAll(school.schoolsList)
                        fetchGroups(school.schoolsList.map { it.school.id })
                    }
                }
                else {
                    // statusInitial is updated before the rebuild, so a repeat of the same
                    // response will be skipped.
                    if (statusInitial != DiscoverCache.getUserSchoolsStr()) {
                        statusInitial = DiscoverCache.getUserSchoolsStr()
                        if (school.schoolsCount <= 0) {
                            requireView().findViewById<LinearLayout>(R.id.no_school_layout).visible()
                            requireView().findViewById<NestedCompatRecyclerView>(R.id.school_list).gone()
                        }
                        else {
                            schoolData.clear()
                            schoolData.addAll(school.schoolsList)
                            fetchGroups(school.schoolsList.map { it.school.id })
                        }
                    }
                }
            }, { })
    }

    private fun fetchGroups(ids: List<String>) {
        // Cleared first so groups of schools the user no longer has do not remain.
        groupData.clear()
        val result: ArrayList<Observable<Pair<String,GetRecommendedCampusGroupChatsResponse>>> = ArrayList()
        ids.forEach {
            result.add(Observable.create(FetchGroupsOnSubscribe(it)))
        }
        // merge runs all calls concurrently. An error in any call ends the stream with onError,
        // which does nothing, so onComplete and the list refresh are skipped.
        Observable.merge(result)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(object : DefaultObserver<Pair<String,GetRecommendedCampusGroupChatsResponse>>(){
                override fun onComplete() {
                    // The list is revealed only here, after every school's groups have arrived.
                    requireView().findViewById<LinearLayout>(R.id.no_school_layout).gone()
                    requireView().findViewById<NestedCompatRecyclerView>(R.id.school_list).visible()
                    schoolAdapter.notifyDataSetChanged()
                }
                override fun onNext(t: Pair<String, GetRecommendedCampusGroupChatsResponse>) {
                    // Keyed by school id; a second response for the same id replaces the first.
                    groupData[t.first] = t.second
                }
                override fun onError(e: Throwable) {
                }
            })
    }

    private fun fetchWorld() {
        Observable.create(worldSource())
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe({ world -> bindWorldData(world) }, { })
    }

    private fun bindWorldData(data: GetRecommendedWorldGroupChatsResponse) {
        requireView().findViewById<RecyclerView>(R.id.world_chats_list).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // Copies infosList and appends one empty GroupChatInfo as a trailing item; for example,
        // three chats give four adapter items.
        val adapterData = ArrayList(data.infosList)
        adapterData.add(GroupChatInfo.newBuilder().build())
        requireView().findViewById<RecyclerView>(R.id.world_chats_list).adapter = (
            WorldChatsAdapter(this, adapterData, requireContext(), R.layout.item_campus_school_group, adapterData)
        )
        // The decoration is added only once, so repeated binds do not stack spacing.
        if (requireView().findViewById<RecyclerView>(R.id.world_chats_list).itemDecorationCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.world_chats_list).addItemDecoration(WorldChatsDecoration(adapterData))
        }

        // Checks the response list, not adapterData, which always has at least the trailing empty
        // item.
        if (data.infosList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.no_world_chat_layout).visible()
            requireView().findViewById<TextView>(R.id.world_view_tv).gone()
        }
        else {
            requireView().findViewById<LinearLayout>(R.id.no_world_chat_layout).gone()
            requireView().findViewById<TextView>(R.id.world_view_tv).visible()
        }
    }

    private fun refreshUI() {
        // The two requests do not depend on each other and may finish in either order.
        fetchSchool()
        fetchWorld()
    }

    fun viewMoreChats(schoolId: String? = null, schoolName: String? = null) {
        if (ClickUtils.isFastDoubleClick())
            return
        // A null or empty id opens the world chat list. Otherwise it opens the school's chat list,
        // passing the id as "data" and the name as "data2".
        if (schoolId.isNullOrEmpty()) {
            startActivity(Intent(requireContext(), WorldChatActivity::class.java))
        }
        else {
            val intent = Intent(requireContext(), SchoolChatActivity::class.java)
            intent.putExtra("data", schoolId)
            intent.putExtra("data2", schoolName)
            startActivity(intent)
        }
    }

    // Dialog buttons that only close their dialog.
    private fun showVerifyDialogLater(): (MaterialDialog) -> Unit = { it.dismiss() }

    /**
     * Same dismiss-only action as showVerifyDialogLater.
     */
    private fun showVerifyingDialogOk(): (MaterialDialog) -> Unit = { it.dismiss() }

    // The user's schools, one GetMySchools call on its own channel.
    private fun schoolSource() = ObservableOnSubscribe<GetMySchoolsResponse> { emitter ->
        val channel = ChannelUtil.getSSLChannel()
        // Each subscription opens a new SSL channel. The channel is passed to MySchoolsObserver
        // together with the emitter.
        val stub = GRPCUtils.withCallOptions(CampusServiceGrpc.newStub(channel))
        stub.getMySchools(GetMySchoolsRequest.newBuilder().build(), MySchoolsObserver(emitter, channel))
    }

    // The recommended world group chats, one call on its own channel.
    private fun worldSource() = ObservableOnSubscribe<GetRecommendedWorldGroupChatsResponse> { emitter ->
        val channel = ChannelUtil.getSSLChannel()
        val stub = GRPCUtils.withCallOptions(ChatServiceGrpc.newStub(channel))
        // Forwards each non-null response to the emitter and shuts down the channel when the call
        // ends either way. The emitter itself is never completed here.
        stub.getRecommendedWorldGroupChats(GetRecommendedWorldGroupChatsRequest.newBuilder().build(),
            object : StreamObserver<GetRecommendedWorldGroupChatsResponse> {
                override fun onNext(value: GetRecommendedWorldGroupChatsResponse?) {
                    value?.run { emitter.onNext(this) }
                }

                override fun onError(t: Throwable?) {
                    // Only the message is kept, falling back to "error" when there is none; the
                    // subscriber's error handler ignores it.
                    emitter.onError(Throwable(t?.message ?: "error"))
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }
            })
    }

}
