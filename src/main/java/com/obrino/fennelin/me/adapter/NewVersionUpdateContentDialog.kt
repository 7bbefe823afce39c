/*
 * Shows a full-height dialog that lists the features of the current app version, fetched from the
 * server once per version name. showDialogAfterRequest compares the build's version name with the
 * one stored in MeCache. If they differ, it splits the version name into a version and a build
 * number and requests the feature list. When the response has features, it shows the dialog and
 * stores the version name, so later calls return early. Inside the dialog, init sets the window
 * options, builds the list adapter and then fills it; the "got it" button dismisses, and each
 * dismissal uploads a tracking event.
 */
package com.obrino.fennelin.me.adapter

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.BuildConfig
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.me.cache.MeCache
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.common.http.AppRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.app.v1.GetVersioningFeaturesRequest
import fennelin.api.app.v1.GetVersioningFeaturesResponse
import fennelin.api.app.v1.VersioningFeature

class NewVersionUpdateContentDialog(
        val activity: Context,
        val versionName: String,
        val data: List<VersioningFeature>
) : BaseDialogFragment(), View.OnClickListener {

    /**
     * Created in initView and filled at the end of init, so initView must run before setNewData or
     * this lateinit field is read unset.
     */
    private lateinit var adapter: BaseQuickAdapter<VersioningFeature, BaseViewHolder>

    override fun init(v: View, savedInstanceState: Bundle?) {

        setVerticalFull(true)
        setWindowAnimationId(R.style.BottomDialogAnim)
        setCanCancelOutside(false)

        initView(v)

        // versionName is only the part of the build version name before the first space, as passed
        // in from requestVersioningFeatures; "1.2.3 (45)" gives the title "FenneLin 1.2.3".
        v.findViewById<TextView>(R.id.tvVersionName).text = "FenneLin $versionName"

        adapter.setNewData(data)
    }

    override fun onResume() {
        super.onResume()
        // Runs once the dialog window exists and clears the dim flag, so the screen behind the
        // dialog is not darkened.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun initView(v: View) {
        v.findViewById<TextView>(R.id.tvGotIt).setOnClickListener(this)

        //列表
        v.findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@NewVersionUpdateContentDialog.context)
            this@NewVersionUpdateContentDialog.adapter = object : BaseQuickAdapter<VersioningFeature, BaseViewHolder>(R.layout.list_item_new_version_update_content) {
                override fun convert(helper: BaseViewHolder, item: VersioningFeature) {
                    // layoutPosition starts at zero, so the first feature is numbered 1.
                    helper.setText(R.id.tvNumber, (helper.layoutPosition + 1).toString())
                    helper.setText(R.id.tvTitle, item.name)
                    helper.setText(R.id.tvDetails, item.description)
                }
            }
            adapter = this@NewVersionUpdateContentDialog.adapter
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGotIt -> {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent on every dismissal, not only on the button tap, so the event counts each way the
        // dialog is closed.
        MixTrack.instance.eventUpload("version_tip_click")
        LogUtils.dTag("LCLog.BuriedPoint", "version_tip_click")
        super.onDismiss(dialog)
    }

    companion object {

        fun showDialogAfterRequest(context: FragmentActivity) {
            // Must match the string stored after show below exactly, or the popup is requested again on
            // every call.
            val versionExist = BuildConfig.VERSION_NAME
            // A missing cache entry reads as "", so the first launch of any version never returns
            // here.
            if (MeCache.showUpdateContentVersion == versionExist) {
                return
            }

            // For "1.2.3 (45)", split gives ["1.2.3", "(45)"], and the substring drops the first
            // and last characters to give build "45". A name without a space sends build "0".
            val versionSplit = versionExist.split(" ")
            if (!versionSplit.isNullOrEmpty()) {
                val version = versionSplit[0]
                val build = if (versionSplit.size > 1) {
                    versionSplit[1].substring(1, versionSplit[1].length - 1)
                } else {
                    "0"
                }
                requestVersioningFeatures(context, version, build)
            }
        }

        private fun requestVersioningFeatures(context: FragmentActivity, version: String, buildNum: String) {
            val request = GetVersioningFeaturesRequest.newBuilder()
                    .setVersion(version)
                    .setBuildNum(buildNum)
                    .setPlatform(GetVersioningFeaturesRequest.Platform.PLATFORM_ANDROID)
                    .build()

            AppRequest.getStub()
                    .getVersioningFeatures(request, object : OnResultCallBack<GetVersioningFeaturesResponse>(context) {
                        override fun onSuccess(value: GetVersioningFeaturesResponse?) {
                            // A null response or an empty feature list shows nothing and leaves
                            // the cache unchanged, so the next call requests again.
                            value ?: return
                            val featuresList = value.featuresList
                            if (!featuresList.isNullOrEmpty()) {
                                try {
                                    NewVersionUpdateContentDialog(context, version, featuresList)
                                            .show(context.supportFragmentManager, null)
                                    // Written only after show returns without throwing, so a show
                                    // that fails is tried again later. The full VERSION_NAME is
                                    // stored, not the split version, so it matches the comparison
                                    // in showDialogAfterRequest.
                                    MeCache.showUpdateContentVersion = BuildConfig.VERSION_NAME
                                } catch (e: Exception) {
                                }
                            }
                        }

                        // A failed request also leaves the cache untouched, so no version is
                        // marked as shown.
                        override fun onError(error: ErrorBean) {
                            //nothing
                        }
                    })
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_version_update_content
    }

}
