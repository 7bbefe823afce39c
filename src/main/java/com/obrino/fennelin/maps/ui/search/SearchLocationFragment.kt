/*
 * Shows a search box over a list of places found around a user location passed in the fragment
 * arguments. Callers add it with instanceAndObserve and receive Event values through a subject:
 * item picks, cancel clicks, and finally a dismiss event, after which the stream completes. Each
 * non-blank edit of the search box is sent to the presenter with an API key string resource. The
 * presenter answers through the ISearchLocationView callbacks, which switch the list container,
 * recycler and progress bar through updateViewVisible. Everything that touches views relies on the
 * view existing, so the presenter, adapter and bindings are all set up in onViewCreated.
 */
package com.obrino.fennelin.maps.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.maps.model.LatLng
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.api.entity.MapNearbyResult
import com.obrino.fennelin.maps.api.throwable.MapError
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * A dialog for users to input the address.
 */
class SearchLocationFragment() : Fragment(), ISearchLocationView {
    // Kept in the arguments, so a fragment that the fragment manager re-creates searches around
    // the same location.
    private val mUserLocation: LatLng by lazy { requireNotNull(requireArguments().getParcelable<LatLng>(KEY_USER_LOCATION)) }

    /**
     * Only instanceAndObserve calls this; the location goes into the arguments so the public
     * no-arg constructor, used when the fragment is re-created, still finds it through
     * mUserLocation.
     */
    private constructor(userLocation: LatLng) : this() {
        arguments = Bundle().apply { putParcelable(KEY_USER_LOCATION, userLocation) }
    }

    /**
     * Set in initRecyclerView from onViewCreated; any callback that runs earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListAdapter: SearchLocationListAdapter
    private lateinit var mPresenter: ISearchLocationPresenter
    /**
     * A PublishSubject replays nothing, so a subscriber sees only events emitted after it
     * subscribes; instanceAndObserve hands it out before the transaction has even run.
     */
    private val mNotifyEventSubject: PublishSubject<Event> = PublishSubject.create()

    companion object {
        private const val TAG = "SearchLocationFragment"
        private const val KEY_USER_LOCATION = "user_location"
        fun instanceAndObserve(fragmentManager: FragmentManager, containerId: Int, userLocation: LatLng): Observable<Event> {
            val fragment = SearchLocationFragment(userLocation)
            // The commit is asynchronous, so the fragment is not yet attached or showing when the
            // Observable is returned.
            fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()

            return fragment.observeDialogEvents()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_search_location, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: textChanges emits the current text as soon as it is subscribed in binds,
        // and that text reaches mListAdapter or mPresenter, so both must exist first.
        mPresenter = SearchLocationPresenter(this, mUserLocation)
        lifecycle.addObserver(mPresenter)

        KeyboardUtils.showSoftInput(requireView().findViewById<View>(R.id.mEtSearchView))
        initRecyclerView()
        binds()
    }

    private fun binds() {
        requireView().findViewById<EditText>(R.id.mEtSearchView)
                .textChanges()
                .`as`(bindToLifecycle())
                .subscribe {
                    onSearchViewTextChanges(it.toString().trim())
                }

        requireView().findViewById<TextView>(R.id.mBtnCancel)
                .clicks()
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    KeyboardUtils.hideSoftInput(requireView().findViewById<View>(R.id.mSearchLayout))
                    // The removal only runs later, so subscribers get CancelButtonClickedEvent
                    // before the DismissEvent sent from onDestroy.
                    dismiss()
                    mNotifyEventSubject.onNext(Event.CancelButtonClickedEvent)
                }

        requireView().findViewById<LinearLayout>(R.id.mRootView)
                .clicks()
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    KeyboardUtils.hideSoftInput(requireView().findViewById<View>(R.id.mSearchLayout))
                }

        requireView().findViewById<ImageView>(R.id.mBtnClear)
                .clicks()
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    // Clearing fires textChanges with empty text, which hides the list and this
                    // button through onSearchViewTextChanges.
                    requireView().findViewById<EditText>(R.id.mEtSearchView).text.clear()
                }
    }

    private fun initRecyclerView() {
        mListAdapter = SearchLocationListAdapter {
            // The pick is emitted before dismiss, so it reaches subscribers ahead of DismissEvent.
            mNotifyEventSubject.onNext(Event.LocationItemClickedEvent(it))
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                .apply {
                    adapter = mListAdapter
                }
                .run { visibility = View.GONE }
    }

    fun observeDialogEvents(): Observable<Event> {
        // hide() keeps callers from emitting into or completing the subject.
        return mNotifyEventSubject
                .hide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every destruction, whether from cancel, a pick, or removal by the host, ends the stream
        // with DismissEvent and then completion.
        mNotifyEventSubject.onNext(Event.DismissEvent)
        mNotifyEventSubject.onComplete()
    }

    private fun onSearchViewTextChanges(queryText: String) {
        LogUtils.d("PostLocationFragment.onSearchViewTextChanges: new input = $queryText")

        requireView().findViewById<ImageView>(R.id.mBtnClear)
                .run { visibility = if (queryText.isBlank().not()) View.VISIBLE else View.GONE }

        // Text is trimmed first, so "   " counts as blank: results are cleared and no search is
        // sent.
        if (queryText.isBlank()) {
            updateViewVisible(false, false)
            mListAdapter.submitList(null)
        } else {
            // Every non-blank change starts a search; there is no debounce here.
            mPresenter.textSearch(queryText, getString(R.string.google_maps_key))
        }
    }

    override fun onTextSearchStart(queryText: String) {
        activity?.runOnUiThread {
            // Whether earlier results exist, so those rows stay visible under the spinner while
            // loading.
            val currentList = mListAdapter.currentList
                    .isNotEmpty()
            // The callback can run after the view is gone, and updateViewVisible would then throw
            // from requireView.
            if (isDetached.not() && view != null) {
                updateViewVisible(currentList, true)
            }
        }
    }

    override fun onTextSearchSuccess(items: List<MapNearbyResult>) {
        LogUtils.d("SearchLocationFragment.onTextSearchSuccess: $items")
        // The box is read again because the user may have cleared it while the search ran. For
        // example, after typing "cafe" and then clearing the box, a late result still hides the
        // list.
        val lastSearchText = requireView().findViewById<EditText>(R.id.mEtSearchView).text.toString()
        when {
            lastSearchText.trim().isBlank() -> {
                updateViewVisible(list = false, progress = false)
                mListAdapter.submitList(null)
            }
            items.isNotEmpty() -> {
                items.apply { mListAdapter.submitList(items) }
                updateViewVisible(list = true, progress = false)
            }
            else -> {
                // With no items the adapter keeps whatever it already holds.
                updateViewVisible(list = true, progress = false)
            }
        }
    }

    override fun onTextSearchFailure(mapError: MapError) {
        LogUtils.e("SearchLocationFragment.onTextSearchFailure: $mapError")
        when (mapError) {
            is MapError.Wrapper -> mapError.actual.printStackTrace()
            else -> mapError.printStackTrace()
        }

        // The same check as on success applies, so a failure after the box was cleared also
        // empties the list.
        val lastSearchText = requireView().findViewById<EditText>(R.id.mEtSearchView).text.toString()
        when {
            lastSearchText.trim().isBlank() -> {
                updateViewVisible(list = false, progress = false)
                mListAdapter.submitList(null)
            }
            else -> {
                updateViewVisible(list = true, progress = false)
            }
        }
    }

    /**
     * The container shows if either part does: (false, true) shows it with only the spinner, and
     * (false, false) hides it.
     */
    private fun updateViewVisible(list: Boolean, progress: Boolean) {
        LogUtils.d("SearchLocationFragment updateViewVisible(), currentState: lifecycleState: ${lifecycle.currentState}, isAdded=$isAdded,isDetached=$isDetached,isVisible=$isVisible,getView()=$view; \n" +
                "[Activity State]: activity=$activity, isDestroyed=${activity?.isDestroyed},isFinishing=${activity?.isFinishing}")
        // requireView throws once the view is destroyed; only onTextSearchStart checks for that
        // first.
        requireView().findViewById<ConstraintLayout>(R.id.mListContainer)
                .run { visibility = if (list || progress) View.VISIBLE else View.GONE }

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                .run { visibility = if (list) View.VISIBLE else View.GONE }

        requireView().findViewById<ProgressBar>(R.id.mLocationListProgressBar)
                .run { visibility = if (progress) View.VISIBLE else View.GONE }
    }

    fun dismiss() {
        KeyboardUtils.hideSoftInput(requireView().findViewById<View>(R.id.mSearchLayout))
        // The removal goes through the activity's fragment manager and is committed later, so
        // onDestroy and DismissEvent follow after this returns.
        requireActivity().supportFragmentManager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
    }

    /**
     * The values sent to observeDialogEvents subscribers; only LocationItemClickedEvent carries
     * data, the picked place.
     */
    sealed class Event {
        object DismissEvent : Event()

        object DisplayEvent : Event()

        object CancelButtonClickedEvent : Event()

        data class LocationItemClickedEvent(val item: MapNearbyResult) : Event()
    }
}
