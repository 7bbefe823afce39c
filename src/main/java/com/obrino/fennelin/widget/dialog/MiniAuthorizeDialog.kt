/*
 * Authorization prompt built on BaseDialogFragment that shows an app icon and name taken from the
 * arguments written by instance. init finds the views, fills them, and wires two buttons. Cancel
 * calls an optional click listener and then dismisses. OK only hands this dialog to the
 * show-content listener and does not dismiss, so that listener decides what happens next. Touching
 * outside does not close it.
 */
package com.obrino.fennelin.widget.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import fennelin.api.file.v1.GetDownloadURLRequest

class MiniAuthorizeDialog : BaseDialogFragment() {
    private var onShowContentListener: OnShowContentListener? = null
    private var onDismissListener: View.OnClickListener? = null
    private var mContext: Context? = null
    private var mAppIcon: ImageView? = null
    private var mAppName: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_mini_authorize
    }

    /**
     * Overrides the base-class hook that receives the root view; the icon and name views must be
     * looked up before setAppInfo runs below.
     */
    override fun init(v: View, savedInstanceState: Bundle?) {
        setHorizontalFull(false) //宽度不铺满
        setVerticalFull(false) //高度不铺满
        canCancelOutside = false //点击外部是否消失
        dimAmount = 0.7f //遮罩层的透明度
        mAppIcon = v.findViewById(R.id.iv_app_icon)
        mAppName = v.findViewById(R.id.tv_app_name)

        val bundle = this.arguments
        // Only the icon key is checked, so the name is asserted non-null; both must be supplied
        // together, as instance does.
        if (bundle?.getString("appIcon") != null) {
            val appIcon = bundle.getString("appIcon")
            val appName = bundle.getString("appName")
            setAppInfo(appIcon!!, appName!!)
        }

        // The listener is called before dismiss, so it sees the dialog while it is still showing.
        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { view ->
            if (onDismissListener != null) {
                onDismissListener?.onClick(view)
            }
            dismiss()
        }

        // Without a listener, OK does nothing at all, because this handler never dismisses.
        v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            if (onShowContentListener != null) {
                onShowContentListener!!.onShowContent(this)
            }
        }


    }

    //--外界暴露接口供其回调使用----------------------------
    fun setOnShowContentDialog(
        listener: OnShowContentListener
    ) {
        this.onShowContentListener = listener
    }

    fun setOnDismissDialog(listener: View.OnClickListener) {
        this.onDismissListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        mContext = null
    }

    /**
     * Each part is set only when its view exists, and the icon load is skipped when there is no
     * attached context. The URL is loaded with the compressed image-message file type and the
     * share-link drawable resource.
     */
    private fun setAppInfo(mIconUrl: String, name: String) {
        Log.e("Sweb", "-----------mAppIcon:" + this.mAppIcon + "---------------mAppName:" + this.mAppName)
        val appIcon = this.mAppIcon
        if (appIcon != null) {
            mContext?.let {
                ImageLoaderHelper.loadImage(
                    it,
                    appIcon,
                    mIconUrl,
                    GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_COMPRESSED,
                    R.drawable.icon_share_link
                )
            }
        }
        if (this.mAppName != null) {
            this.mAppName!!.text = name
        }
    }

    interface OnShowContentListener {
        fun onShowContent(dialog: DialogFragment)
    }

    companion object {
        /**
         * The keys written here must match those read in init.
         */
        fun instance(iconUrl: String, appName: String): MiniAuthorizeDialog {
            val dialog = MiniAuthorizeDialog()
            val bundle = Bundle()
            bundle.putString("appIcon", iconUrl)
            bundle.putString("appName", appName)
            dialog.arguments = bundle
            return dialog
        }
    }
}
