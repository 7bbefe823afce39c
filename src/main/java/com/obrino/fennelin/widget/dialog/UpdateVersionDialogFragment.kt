/*
 * Shows a fixed-size update prompt that outside taps cannot cancel. instance stores the latest
 * version string in the arguments, and init reads it back. init then makes the close icon dismiss
 * the prompt, and makes the update button call the context's jumpToGooglePlay extension before
 * dismissing.
 */
package com.obrino.fennelin.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.luck.picture.lib.R
import com.obrino.fennelin.utils.AppDownloadManager
import com.obrino.fennelin.utils.jumpToGooglePlay

class UpdateVersionDialogFragment : BaseDialogFragment() {

    companion object {

        /**
         * The version is kept under the "app_data" key, the same key init reads. init gets null if
         * the fragment was built without instance.
         */
        fun instance(latestVersion: String): UpdateVersionDialogFragment {
            val dialogFragment = UpdateVersionDialogFragment()
            val bundle = Bundle()
            bundle.putString("app_data", latestVersion)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    override fun getLayoutId(): Int {
        return com.obrino.fennelin.R.layout.dialog_update_version
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        val latestVersion = arguments?.getString("app_data")

        // Turns off full width and full height and outside-tap cancel, and sets the background dim
        // amount to 0.7, all through the base class.
        setHorizontalFull(false)
        setVerticalFull(false)
        setCanCancelOutside(false)
        setDimAmount(0.7f)

        // iv_close is looked up through the imported library R class, while the layout and
        // tv_update come from the app's own R.
        v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        v.findViewById<TextView>(com.obrino.fennelin.R.id.tv_update).setOnClickListener lit@{
            //存在googleplay版
            if ("1" == "1") {
                //跳转googleplay
                v.context.jumpToGooglePlay()
                // The prompt is dismissed right after jumpToGooglePlay is called, and return@lit
                // then leaves the click handler.
                dismiss()
                return@lit
            }

            //不存在googleplay版
            AppDownloadManager.getInstance().run {
                PermissionUtils.permission(PermissionConstants.STORAGE).callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        val providerUrl = "https://updates.example/downloads/clients/android/app_pro_$latestVersion.apk"

                        downloadApk(providerUrl, "Loop", "Update")
                        setUpdate(true)
                        resume()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>
                    ) {
                        if (permissionsDeniedForever.isNotEmpty()) {
                            MaterialDialog(this@UpdateVersionDialogFragment.context!!).show {
                                message(com.obrino.fennelin.R.string.str_grant_storage)
                                positiveButton(text = "Setting") {
                                    it.dismiss()
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                                negativeButton(text = "Cancel")
                            }
                        }
                    }
                }).request()
            }
            dismiss()
        }
    }
}
