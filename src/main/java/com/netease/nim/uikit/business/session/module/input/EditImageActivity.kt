/*
 * Shows the selected photos full screen in a dialog so the user can page through them, edit one,
 * choose full-size sending and send. The arguments from newInstance are read in initData, which
 * builds the large pager and the horizontal thumbnail strip over one shared itemList; initListener
 * then wires the two together and must run after initData, since it uses smallAdapter. The edit
 * button opens IMGEditActivity for the current page, and onActivityResult writes the edited Uri
 * back into that same list entry. Send and full-image choices go out through mListener.
 */
package com.netease.nim.uikit.business.session.module.input

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.basephoto.photos.models.album.entity.Photo
import com.blankj.utilcode.util.Utils
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.module.input.adapter.EditImageAdapter
import com.netease.nim.uikit.business.session.module.input.adapter.EditImageViewPagerAdapter
import com.netease.nim.uikit.business.session.module.input.editimage.IMGEditActivity

import java.io.File
import java.text.MessageFormat

import kotlin.TypeCastException

/**
 * Works as a dialog-style fragment and is its own click handler for the close, edit and send
 * views.
 */
class EditImageActivity : DialogFragment(), View.OnClickListener {
    /**
     * Both adapters get this same list instance, so changing an entry's uri here is what they show
     * after a refresh.
     */
    private var itemList = ArrayList<Photo>()

    private lateinit var bigAdapter: EditImageAdapter
    private lateinit var smallAdapter: EditImageViewPagerAdapter

    companion object {
        const val EXTRA_Edit_IMAGE = "edit_iamge"
        const val EXTRA_SNAP_MODEL = "snap_model"
        const val EXTRA_FULL_IAMGE = "full_image"

        /**
         * Packs the photo list and the two flags into the arguments Bundle that initData reads
         * back.
         */
        fun newInstance(
            itemList: java.util.ArrayList<Photo>,
            snapModel: Boolean,
            isFullImage: Boolean
        ): EditImageActivity {
            val activity = EditImageActivity()
            val args = Bundle()
            args.putSerializable(EXTRA_Edit_IMAGE, itemList)
            args.putSerializable(EXTRA_SNAP_MODEL, snapModel)
            args.putSerializable(EXTRA_FULL_IAMGE, isFullImage)
            activity.arguments = args
            return activity
        }
    }

    /**
     * initData runs before initListener so the lateinit adapters and itemList are set before any
     * callback can touch them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        initListener()
    }

    private var snapModel = false
    private var isFullImage = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a frameless Holo Light theme, so the dialog has no frame around the layout.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_edit_image, container, false)
    }

    /**
     * With no arguments, itemList stays empty and both flags stay false.
     */
    private fun initData() {
        arguments?.let {
            // A Bundle without the list key throws TypeCastException here instead of leaving an
            // empty list.
            itemList = (it.getSerializable(EXTRA_Edit_IMAGE) ?: throw TypeCastException("null cannot be cast to non-null type kotlin.collections.ArrayList<com.basephoto.photos.models.album.entity.Photo> /* = java.util.ArrayList<com.basephoto.photos.models.album.entity.Photo> */")) as java.util.ArrayList<Photo>
            // The flags were stored with putSerializable as boxed Booleans, which getBoolean reads
            // back; a missing key gives false.
            snapModel = it.getBoolean(EXTRA_SNAP_MODEL, false)
            isFullImage = it.getBoolean(EXTRA_FULL_IAMGE, false)
        }

        requireView().findViewById<RecyclerView>(R.id.picture_recycler_index).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        bigAdapter = EditImageAdapter(requireContext(), itemList)

        requireView().findViewById<ViewPager2>(R.id.picture_recycler).adapter = bigAdapter


        // The thumbnail strip reuses the same list, so its positions line up one to one with the
        // pager's pages.
        smallAdapter = EditImageViewPagerAdapter(requireContext(), itemList)
        requireView().findViewById<RecyclerView>(R.id.picture_recycler_index).adapter =
            smallAdapter

        // Shows the photo count, e.g. three photos give "Send (3)".
        requireView().findViewById<TextView>(R.id.tv_send).text =
            MessageFormat.format("Send ({0})", itemList.size)

        // In snap mode the send button gets its own background whatever its text is.
        if (snapModel) {
            requireView().findViewById<TextView>(R.id.tv_send)
                .setBackgroundResource(R.drawable.snap_select_image_bg)
        } else {
            if (requireView().findViewById<TextView>(R.id.tv_send).text.toString().length > 4) {
                requireView().findViewById<TextView>(R.id.tv_send)
                    .setBackgroundResource(R.drawable.nim_fillet_rectangle_blue_bg)
            } else {
                requireView().findViewById<TextView>(R.id.tv_send)
                    .setBackgroundResource(R.drawable.nim_pic_panel_send_normal)
            }
        }
        // This is set before initListener adds the checkbox listener, so the initial state is not
        // reported to mListener.
        requireView().findViewById<CheckBox>(R.id.fullImage).isChecked = isFullImage
    }


    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)

        // Each new page highlights the matching thumbnail and scrolls the strip to it.
        requireView().findViewById<ViewPager2>(R.id.picture_recycler)
            .registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    smallAdapter.setCheckStatus(position)
                    requireView().findViewById<RecyclerView>(R.id.picture_recycler_index)
                        .scrollToPosition(position)
                    // GIFs and videos cannot be edited or sent as full images, so both controls
                    // are hidden for them and shown again for other items.
                    if (itemList[position].isGif() || itemList[position].isVideo()) {
                        requireView().findViewById<TextView>(R.id.tv_edit_image).visibility =
                            View.GONE
                        requireView().findViewById<CheckBox>(R.id.fullImage).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_edit_image).visibility =
                            View.VISIBLE
                        requireView().findViewById<CheckBox>(R.id.fullImage).visibility =
                            View.VISIBLE
                    }

                }
            })

        // A thumbnail tap moves the pager to that position and applies the same GIF/video rule to
        // the edit and full-image controls.
        smallAdapter.mListener = (object : EditImageViewPagerAdapter.EditImageSmallListener {
            override fun OnItemClickListener(position: Int) {
                requireView().findViewById<ViewPager2>(R.id.picture_recycler)
                    .setCurrentItem(position)
                if (itemList[position].isGif() || itemList[position].isVideo()) {
                    requireView().findViewById<TextView>(R.id.tv_edit_image).visibility =
                        View.GONE
                    requireView().findViewById<CheckBox>(R.id.fullImage).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_edit_image).visibility =
                        View.VISIBLE
                    requireView().findViewById<CheckBox>(R.id.fullImage).visibility = View.VISIBLE
                }
            }

        })
        // Each toggle of the checkbox is passed straight to mListener; nothing is stored in
        // isFullImage.
        requireView().findViewById<CheckBox>(R.id.fullImage)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    mListener?.onFullImageClick(isChecked)
                }
            })
        requireView().findViewById<TextView>(R.id.tv_edit_image).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_send).setOnClickListener(this)

    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_edit_image -> {
                val gotooStickeTagedEmojiImage = IMGEditActivity::class.java
                // The photo to edit is whichever page the pager shows right now.
                val current = itemList[requireView().findViewById<ViewPager2>(R.id.picture_recycler).currentItem]
                // Photos without a uri are opened through a file Uri built from their path.
                val fromFile = current.uri ?: Uri.fromFile(File(current.path))
                val intent = Intent(requireContext(), gotooStickeTagedEmojiImage)
                intent.putExtra("IMAGE_URI", fromFile)
                // The !! throws if the app's external files directory is unavailable.
                intent.putExtra("IMAGE_SAVE_PATH", Utils.getApp().getExternalFilesDir(null)!!.path)
                // Request code 11 is the one onActivityResult matches to pick up the edited image.
                startActivityForResult(intent, 11)
            }
            R.id.tv_send -> {
                // The listener gets the shared list, including any uris replaced by editing,
                // before the dialog closes.
                mListener?.onSendClick(itemList)
                dismiss()
            }
        }
    }

    /**
     * Receives the send and full-image events; if it is null, those events are dropped.
     */
    var mListener: SetOnEditImageClickListener? = null

    interface SetOnEditImageClickListener {
        fun onSendClick(itemList: ArrayList<Photo>)
        fun onFullImageClick(isCheck: Boolean)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 11 that carries data is applied; a cancelled edit
        // leaves the photo unchanged.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras
            // 编辑后的图片
            if (null != bundle) {
                val imagePath = bundle.getString("edited_image")
                val parse = Uri.parse(imagePath)
                // The edited image replaces the uri of the photo on the current page, so the
                // result is applied to whatever page is showing when it arrives.
                itemList[requireView().findViewById<ViewPager2>(R.id.picture_recycler).currentItem].uri =
                    parse
                // Both views are refreshed at the current position so the thumbnail and the large
                // page show the edited image.
                smallAdapter.setCheckStatus(requireView().findViewById<ViewPager2>(R.id.picture_recycler).currentItem)
                bigAdapter.notifyItemChanged(requireView().findViewById<ViewPager2>(R.id.picture_recycler).currentItem)
            }
        }
    }

}
