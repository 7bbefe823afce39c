/*
 * Shows the device's images in a four-column grid and lets the user switch between all images and
 * one album through a drop-down folder popup. initView builds the grid, and building the grid
 * starts the query for every image. The first completed all-images query triggers a one-time
 * folder load, which builds the popup list from the adapter's first image and the count that query
 * recorded. Picking a folder reloads the grid by bucket id, where -1 means all images. Checked
 * items and the Next action are passed to the hosting PhotoPickerActivity.
 */
package com.obrino.fennelin.photo.gallery

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.listener.OnQueryDataResultListener
import com.luck.picture.lib.model.LocalMediaPageLoader
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.photo.folder.CustomFolderPopWindow
import com.obrino.fennelin.photo.folder.FolderData
import com.obrino.fennelin.photo.picker.PhotoPickerActivity
import kotlinx.android.synthetic.main.fragment_photo_select.*

class GalleryFragment : BaseMvpFragment<GalleryContract.View, GalleryContract.Presenter>(),
    GalleryContract.View, View.OnClickListener {
    override var mPresenter: GalleryContract.Presenter = GalleryPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_photo_select
    }


    // The adapter must exist before any query completes, because every query callback and the
    // folder builder read it.
    override fun initView() {
        configurationRecyclerView()
        initClickListener()
        initFolderPopup()
    }

    // Created once and shared by every loader call, so all three queries return images only.
    private val config: PictureSelectionConfig by lazy {
        val p = PictureSelectionConfig.getCleanInstance()
        p.chooseMode = PictureConfig.TYPE_IMAGE
        p
    }

    private lateinit var adapter: GalleryAdapter
    private lateinit var folderWindow: CustomFolderPopWindow

    // -1 marks the "All" entry. It starts at -1 to match the first all-images query, so choosing
    // "All" right away does nothing.
    var currentBucketId: Long = -1

    private val folders = ArrayList<FolderData>()

    // Limits the folder load to the first all-images result, so later "All" reloads never append a
    // second set of entries to folders.
    private var initFlag = false

    // Count from the latest all-images query. It becomes the image count shown on the "All" folder
    // entry.
    private var totalSize = 0

    private fun initFolderPopup() {
        folderWindow = CustomFolderPopWindow(requireContext())
        folderWindow.setArrowImageView(folder_iv)
        folderWindow.callBack = object : CustomFolderPopWindow.OnItemClickCallBack {
            override fun onClick(name: String, bucketId: Long) {
                // Choosing the folder already on screen skips a needless reload.
                if (bucketId == currentBucketId) {
                    return
                }
                folder_tv.text = name
                if (bucketId == -1L) {
                    queryLocalPictureAll()
                } else {
                    queryByBucketId(bucketId)
                }
                currentBucketId = bucketId
            }
        }
    }

    private fun initClickListener() {
        back_iv.setOnClickListener(this)
        folder_layout.setOnClickListener(this)
        next_tv.setOnClickListener(this)
    }

    private fun configurationRecyclerView() {
        adapter = GalleryAdapter()
        adapter.checkedListener = object : GalleryAdapter.CheckedListener {
            // The size argument is ignored; the whole checked list is sent to the host, which must
            // be a PhotoPickerActivity or the cast throws.
            override fun update(size: Int) {
                (activity as PhotoPickerActivity).showSelectPicture(adapter.checkedData)
            }
        }
        listv.layoutManager = GridLayoutManager(requireContext(), 4)
        listv.adapter = adapter
        // A zero change duration makes check-state updates redraw at once instead of cross-fading.
        listv.itemAnimator?.changeDuration = 0
        queryLocalPictureAll()
    }

    private fun queryLocalPictureAll() {
        val loader = LocalMediaPageLoader.getInstance(requireContext(), config)
        loader.getAllImage(object : OnQueryDataResultListener<Any> {
            override fun onComplete(
                data: MutableList<Any>?,
                currentPage: Int,
                isHasMore: Boolean
            ) {
                val list = data as ArrayList<LocalMedia>
                // Stored so generateFolderData can label "All" with this count, e.g. 120 images
                // gives an "All" entry of 120.
                totalSize = list.size
                adapter.setList(list)
                if (!initFlag) {
                    initFlag = true
                    getFolders()
                }
                // Jumps back to the top after a reload, but only when there is a first item to
                // scroll to.
                if (list.size > 0) {
                    listv.scrollToPosition(0)
                }
            }
        })
    }

    private fun queryByBucketId(bucketId: Long) {
        val loader = LocalMediaPageLoader.getInstance(requireContext(), config)
        loader.loadAllImageByBucketId(bucketId, object : OnQueryDataResultListener<Any> {
            override fun onComplete(data: MutableList<Any>?, currentPage: Int, isHasMore: Boolean) {
                val list = data as ArrayList<LocalMedia>

                adapter.setList(list)
                if (list.size > 0) {
                    listv.scrollToPosition(0)
                }
            }
        })
    }

    private fun getFolders() {
        // If starting the load throws, folders stays empty, so showFolders ignores every tap on
        // the folder row.
        try {
            val loader = LocalMediaPageLoader.getInstance(requireContext(), config)
            loader.loadAllMedia(false, object : OnQueryDataResultListener<LocalMediaFolder> {
                override fun onComplete(
                    data: MutableList<LocalMediaFolder>?,
                    currentPage: Int,
                    isHasMore: Boolean
                ) {
                    if (data != null) {
                        generateFolderData(data)
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    private fun generateFolderData(folderDataList: MutableList<LocalMediaFolder>) {
        // With no images there is no cover for "All", so no folders are built and the popup never
        // opens.
        if (adapter.getList().size == 0) {
            return
        }
        // "All" always goes first, marked selected, with bucket -1 and the first grid image as its
        // cover.
        folders.add(
            FolderData(
                "All",
                -1,
                true,
                (adapter.getList()[0] as LocalMedia).realPath,
                totalSize
            )
        )
        folderDataList.forEach {
            // Albums whose name is null or empty are left out of the popup.
            if (!it.name.isNullOrEmpty()) {
                folders.add(
                    FolderData(
                        it.name,
                        it.bucketId,
                        false,
                        it.firstImagePath,
                        it.imageNum
                    )
                )
            }
        }
        folderWindow.setData(folders)
    }

    private fun showFolders() {
        // Until the folders are built, tapping the folder row does nothing.
        if (folders.isEmpty()) {
            return
        }
        // The folder row acts as a toggle: a second tap closes an open popup.
        if (folderWindow.isShowing) {
            folderWindow.dismiss()
        } else {
            folderWindow.showAsDropDown(folder_layout)
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.back_iv -> {
                requireActivity().finish()
            }
            R.id.folder_layout -> {
                showFolders()
            }
            R.id.next_tv -> {
                val list = adapter.checkedData
                // Next does nothing until at least one image is checked.
                if (list.isNullOrEmpty()) {
                    return
                }
                (activity as PhotoPickerActivity).startFromGallery(list)
            }
        }
    }

    // Lets outside code toggle an item through the adapter's own click handling, so the check
    // state and the listener stay in sync.
    fun clickListItem(t: LocalMedia){
        adapter.performClickItem(t)
    }

    fun updateSort(data: ArrayList<LocalMedia>){
        adapter.updateSort(data)
    }

}
