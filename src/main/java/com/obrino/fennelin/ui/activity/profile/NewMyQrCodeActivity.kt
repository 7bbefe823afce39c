/*
 * Shows a QR code for either the signed-in user's profile or a group chat, chosen by the "qr_type"
 * extra, and offers copy, save and share actions for its link. initView asks the presenter for a
 * combined address string. getQrCodeAndLoopLinkOK and updateAddressesSuccess split that string
 * into the QR address and the link address, cache it in the key-value store, and draw the QR code
 * off the main thread with a small rounded avatar in its centre. The uiAvailable flag and the
 * disabled save and copy rows keep the share actions inert until both addresses are known. Reset
 * asks the presenter to upload fresh addresses.
 */
package com.obrino.fennelin.ui.activity.profile

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.facebook.share.model.ShareLinkContent
import com.jakewharton.rxbinding3.view.clicks
import com.king.zxing.util.CodeUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.upload.AndroidFileUtils
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.common.util.CheckPackageState
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nimlib.sdk.team.model.Team
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.NewMineContract
import com.obrino.fennelin.mvp.presenter.NewMinePresenter
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.copyToClipboard
import com.obrino.fennelin.utils.dp
import com.obrino.fennelin.utils.getImageIdFromJson
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.ScrollUtil
import com.sunfusheng.widget.ImageViewUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_my_qr_code_layout_new.*
import fennelin.api.file.v1.GetDownloadURLRequest
import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report

/**
 * Acts as the presenter's view and as the click listener for the reset and back rows; every other
 * row is wired through throttled RxBinding streams in initListener.
 */
class NewMyQrCodeActivity : BaseMvpActivity<NewMineContract.View, NewMinePresenter>(), NewMineContract.View,
    View.OnClickListener {


    override fun getLayoutId() = R.layout.activity_my_qr_code_layout_new

    /**
     * Created eagerly with this activity as its view, so presenter calls made from initView can
     * report back here.
     */
    override var mPresenter: NewMinePresenter = NewMinePresenter(this)

    /**
     * Read from the cache once, on first use; later cache changes are not seen by this activity
     * instance.
     */
    private val userInfoModel by lazy {
        KVCacheManager.getUserInfo()
    }
    /**
     * Tells handleCopyOrSave which action to run; each click handler sets it just before calling.
     */
    private var isCopyMode = true

    /**
     * viewLoading and qrPic are looked up once in initView and used only by the reset dialog;
     * other methods look the same views up by id each time.
     */
    private var viewLoading: Group? = null
    private var qrPic: RCImageView? = null
    /**
     * qrCodeAddress and loopLinkAddress stay null until a combined string splits into exactly two
     * parts.
     */
    private var qrCodeAddress: String? = null
    private var loopLinkAddress: String? = null
    /**
     * Holds the Uri returned by the last successful image save.
     */
    private var shareUri: android.net.Uri? = null
    /**
     * Leading text placed before the link in every copied or shared message.
     */
    private var shareDes = ""

    // 0 = own profile, 1 = group
    private var qrType = 0

    private var mTeam:Team?=null

    /**
     * Becomes true only in updateUIAvailable; every share path returns early while it is false.
     */
    private var uiAvailable = false

    /**
     * qrType and mTeam must be read before parseAddresses, because it branches on them and needs
     * the team id for groups.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Both rows stay disabled until updateUIAvailable runs after a valid address pair arrives.
        findViewById<LinearLayout>(R.id.ll_save_qr).isEnabled = false
        findViewById<LinearLayout>(R.id.ll_copy_link).isEnabled = false
        uiAvailable = false
        setStatusBarColor(R.color.white)

        qrType = intent.getIntExtra("qr_type", 0)
        if (qrType == 1) {
            // For type 1 the caller must pass a Team; the cast expects a non-null value.
            mTeam = intent.getSerializableExtra("group_info") as Team
        }
        viewLoading = findViewById(R.id.g_loading)
        qrPic = findViewById(R.id.rci_qr1)
        parseAddresses()
        if (qrType == 0) {
            shareDes = getString(R.string.share_content_new)
            findViewById<TextView>(R.id.tv_title).text = "Share My QR Code"
            findViewById<TextView>(R.id.tv_id_name).text = userInfoModel.nickName
            findViewById<TextView>(R.id.tv_down_title).text = userInfoModel.nickName
            findViewById<TextView>(R.id.tv_id_des).text = "Scan QR Code to add me on FenneLin"
            findViewById<TextView>(R.id.tv_down_des).text = "Scan QR Code to add me on FenneLin"
            // This draws only if qrCodeAddress is already set; otherwise generateQrCode returns
            // and the presenter callbacks draw the code later.
            generateQrCode(userInfoModel.profilePic!!)
        } else {
            shareDes = getString(R.string.group_share_content_new, mTeam?.name.toString())
            findViewById<TextView>(R.id.tv_title).text = "Share This Chat"
            findViewById<TextView>(R.id.tv_id_name).text = mTeam?.name
            findViewById<TextView>(R.id.tv_down_title).text = mTeam?.name
            findViewById<TextView>(R.id.tv_id_des).text = "Scan QR Code to enter the group chat"
            findViewById<TextView>(R.id.tv_down_des).text = "Scan QR Code to enter the group chat"
            generateGroupQrCode()
        }
        initListener()
    }

    companion object {
        /**
         * type 0 opens the profile code and type 1 the group code; mTeam may be null for type 0,
         * and it is then stored as a null extra.
         */
        fun start(context: Context, type: Int, mTeam: Team?) {
            val target = Intent(context, NewMyQrCodeActivity::class.java)
            target.putExtra("qr_type", type)
            target.putExtra("group_info", mTeam as Serializable?)
            context.startActivity(target)
        }
    }


    /**
     * Called only when a combined string splits into exactly two addresses, so both fields are set
     * before sharing is allowed.
     */
    private fun updateUIAvailable(){
        uiAvailable=true
        findViewById<LinearLayout>(R.id.ll_save_qr).isEnabled = true
        findViewById<LinearLayout>(R.id.ll_copy_link).isEnabled = true
    }


    /**
     * ll_reset and ll_back go to onClick. Each other row uses throttleFirst(800 ms): the first tap
     * passes, and any further taps within 800 ms are dropped. bindToLifecycle ties each
     * subscription to this activity's lifecycle.
     */
    fun initListener() {
        arrayOf(
            ll_reset,
            ll_back
        ).forEach { it.setOnClickListener(this) }
        iv_back.clicks()
            .throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                finish()
            }

        // No uiAvailable check is made here; handleCopyOrSave makes it before doing anything.
        ll_save_qr.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                isCopyMode = false
                handleCopyOrSave()
            }

        ll_copy_link.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                // Tracking runs before the uiAvailable check in handleCopyOrSave, so a copy tap is
                // recorded even while the addresses are still loading.
                if(qrType == 0) setTrackInfo("share_copyLink_click", "shareprofile") else setTrackInfo("share_copyLink_click", "sharegroup")
                isCopyMode = true
                handleCopyOrSave()
            }

        ll_message.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                if(!uiAvailable){
                    return@subscribe
                }

                if(qrType == 0) setTrackInfo("share_message_click", "shareprofile") else setTrackInfo("share_message_click", "sharegroup")

                val sb=StringBuilder(shareDes)
                sb.append("\n")
                sb.append(loopLinkAddress)

                // "smsto:" with no number opens the messaging app with an empty recipient, so the
                // user chooses one.
                val smsToUri: Uri = Uri.parse("smsto:")
                val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
                intent.putExtra("sms_body", sb.toString())
                startActivity(intent)
            }
        ll_whatsapp.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                if(!uiAvailable){
                    return@subscribe
                }
                if(qrType == 0) setTrackInfo("share_whatsapp_click", "shareprofile") else setTrackInfo("share_whatsapp_click", "sharegroup")
                // When the package is not installed the tap ends silently, but the tracking event
                // above has already been recorded.
                if (!CheckPackageState.isAvilible(this, "com.whatsapp")) return@subscribe

                val sb=StringBuilder(shareDes)
                sb.append("\n")
                sb.append(loopLinkAddress)

                val waIntent = Intent()
                waIntent.action = Intent.ACTION_SEND
                waIntent.putExtra(Intent.EXTRA_TEXT, sb.toString())
                waIntent.type =  "text/plain"
                // setPackage limits the send intent to that one app, so no chooser is shown.
                waIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                waIntent.setPackage("com.whatsapp")
                startActivity(waIntent)
            }
        ll_facebook.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    if(!uiAvailable){
                        return@subscribe
                    }

                    // the share content is only built, no share dialog is shown
                    ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(loopLinkAddress))
                        .build()
                }
        ll_share_more.clicks().throttleFirst(800L, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                if(!uiAvailable){
                    return@subscribe
                }

                // Only the "source" value differs between the profile and group cases.
                if(qrType == 0) setTrackInfo("share_otherapps_click", "shareprofile") else setTrackInfo("share_otherapps_click", "sharegroup")
                handleShare()
            }
    }

    /**
     * Copy places shareDes, a newline and the link on the clipboard. Save captures the layout as
     * an image and shows "Saved" only after the save succeeds.
     */
    private fun handleCopyOrSave() {
        if(!uiAvailable){
            return
        }
        if (isCopyMode) {
            val textCopy=StringBuilder(shareDes)
            textCopy.append("\n")
            textCopy.append(loopLinkAddress)
            this.copyToClipboard( textCopy.toString())
            toast(Utils.getApp().getString(R.string.str_copy_success), "success")
        } else {
            saveImg {
                ToastUtils.showShortNormal(0, "Saved", "success")
            }
        }
    }

    /**
     * Requests the STORAGE permission group. On denial, a dialog pointing to app settings appears
     * only when some permission was denied permanently; a plain denial does nothing. On grant,
     * new_constraint_layout is captured on a white background. If the capture returns null,
     * nothing is saved and afterDoing never runs.
     */
    private fun saveImg(afterDoing: () -> Unit) {
        PermissionUtils.permission("STORAGE")
            .callback(object : PermissionUtils.FullCallback {
                override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                    if(permissionsDeniedForever.isNotEmpty()){
                        val dialog = MaterialDialog(this@NewMyQrCodeActivity)
                        dialog.message(R.string.str_grant_storage)
                        dialog.positiveButton(text = "Setting", click = {
                            it.dismiss()
                            PermissionUtils.launchAppDetailsSettings()
                        }).negativeButton(text = "Cancel")
                        dialog.show()
                    }
                }

                override fun onGranted(permissionsGranted: MutableList<String>) {
                    val saveBitmap: Bitmap?=ScrollUtil.shotScrollViewWhiteBg(new_constraint_layout,Bitmap.Config.ARGB_8888)

                    saveBitmap?.let {
                        AndroidFileUtils.saveImageToStorageObservable(it)
                            .subscribe({
                                shareUri = it
                                // Scanning the saved file lets media apps see it; afterDoing runs
                                // only after this success path.
                                MediaScannerConnection.scanFile(Utils.getApp(), AndroidFileUtils.getMediaScannerPath(it), null, null)
                                afterDoing()
                            }, { e ->
                                ToastUtils.showShortNormal(0, e.message ?: "Save failed", "error")
                            })
                    }
                }
            })
            .request()

    }

    // linkCombine holds "<qr code address>,,<loop link address>"
    override fun getQrCodeAndLoopLinkOK(linkCombine: String) {
        // For example, "A,,B" splits into ["A", "B"], so A is the QR address and B is the link. A
        // string without ",," gives one part, and one with two separators gives three parts. In
        // both of those cases the addresses and the enabled state stay as they were, yet the code
        // below still runs and caches the string.
        val addressList = linkCombine.split(",,")
        if (addressList.isEmpty()) {
            return
        }
        if(addressList.size == 2) {
            qrCodeAddress = addressList[0]
            loopLinkAddress = addressList[1]
            updateUIAvailable()
        }
        // Redraws with whatever qrCodeAddress now holds; the draw methods return early while it is
        // still empty.
        if (qrType == 0) {
            generateQrCode(userInfoModel.profilePic!!)
            saveLinks(linkCombine)
        } else {
            generateGroupQrCode()
            saveGroupLinks(linkCombine)
        }
    }


       /**
        * Applies the same split, enable, redraw and cache steps as getQrCodeAndLoopLinkOK to the
        * string it receives.
        */
       override fun updateAddressesSuccess(link: String) {
        val addressList = link.split(",,")
        if (addressList.isEmpty()) {
            return
        }
        if(addressList.size == 2) {
            qrCodeAddress = addressList[0]
            loopLinkAddress = addressList[1]
            updateUIAvailable()
        }
        if (qrType == 0) {
            generateQrCode(userInfoModel.profilePic!!)
            saveLinks(link)
        } else {
            generateGroupQrCode()
            saveGroupLinks(link)
        }
    }

    /**
     * A single cache key holds the profile's combined string, so each new value replaces the last.
     */
    private fun saveLinks(linkCombine: String) {
        KVCacheManager.encode("key_link_address", linkCombine)
    }

    /**
     * The key has the team id appended, so each group is cached apart; for example, team id "42"
     * gives "group_key_link_address42".
     */
    private fun saveGroupLinks(linkCombine: String) {
        KVCacheManager.encode("group_key_link_address" + mTeam?.id, linkCombine)
    }

    /**
     * mes is the profile picture value, and getImageIdFromJson extracts the image id from it. The
     * Glide request is blocked on with get(), which is why the map runs on Schedulers.io(). The
     * avatar is shrunk to 25 dp with a 4 dp corner radius and a 2 dp border, then placed in a 150
     * dp QR code. The result goes into both rci_qr1 and rci_qr_2, and the loading group is hidden.
     */
    private fun generateQrCode(mes: String) {
        if (TextUtils.isEmpty(mes)) {
            return
        }
        if (TextUtils.isEmpty(qrCodeAddress)) {
            return
        }
        Observable.just(qrCodeAddress)
            .map { s ->
                val targetBitmap = ImageLoaderHelper.getGlideAppBitmap(
                    context = this,
                    imageId = mes.getImageIdFromJson(),
                    type = GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_SMALL
                )
                    .submit()
                    .get()
                val roundedCornerBitmap = ImageViewUtil.getRoundBitmapByShader(
                    bitmap = targetBitmap,
                    outWidth = 25.dp,
                    outHeight = 25.dp,
                    radius = 4.dp.toFloat(),
                    boarder = 2.dp.toFloat()
                )
                CodeUtils.createQRCode(s, 150.dp, roundedCornerBitmap)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe({
                findViewById<RCImageView>(R.id.rci_qr1).visibility = View.VISIBLE
                findViewById<RCImageView>(R.id.rci_qr1).setImageBitmap(it)
                findViewById<RCImageView>(R.id.rci_qr_2).setImageBitmap(it)
                findViewById<Group>(R.id.g_loading).visibility = View.GONE
            }, { e ->
                showError(e.message)
            })

    }

    /**
     * Loads the group header bitmap through the emitter handed to GroupHeaderHelper. It then
     * rounds the bitmap the same way as the profile avatar and builds the QR code in a second
     * stream on Schedulers.io(). A failure while loading the header goes to showError.
     */
    private fun generateGroupQrCode() {
        if (qrCodeAddress.isNullOrEmpty()) {
            return
        }
        io.reactivex.Observable.create(io.reactivex.ObservableOnSubscribe<Bitmap> {
            GroupHeaderHelper.loadBitmapByGroupId(this, mTeam!!.id, it)
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({
                val roundBitmapByShader= ImageViewUtil.getRoundBitmapByShader(
                    bitmap = it,
                    outWidth = 25.dp,
                    outHeight = 25.dp,
                    radius = 4.dp.toFloat(),
                    boarder = 2.dp.toFloat()
                )

                io.reactivex.Observable.just(qrCodeAddress)
                    .map { s ->
                        CodeUtils.createQRCode(s, 150.dp, roundBitmapByShader)
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(bindToLifecycle())
                    .subscribe {
                        findViewById<RCImageView>(R.id.rci_qr1).setImageBitmap(it)
                        findViewById<RCImageView>(R.id.rci_qr_2).setImageBitmap(it)
                        findViewById<Group>(R.id.g_loading).visibility = View.GONE
                        findViewById<RCImageView>(R.id.rci_qr1).visibility = View.VISIBLE
                    }
            }, { e ->
                showError(e.message)
            })

    }

    /**
     * Shows the loading group and hides the QR image before asking the presenter, so the spinner
     * stays up until a draw finishes or showError runs.
     */
    private fun parseAddresses() {
        findViewById<Group>(R.id.g_loading).visibility = View.VISIBLE
        findViewById<RCImageView>(R.id.rci_qr1).visibility = View.GONE
        if(qrType == 0) {
            mPresenter.getQrCodeAndLoopLink()
        } else {
            mPresenter.getGroupQrCodeAndLoopLink(mTeam!!.id)
        }
    }

    /**
     * The message is not shown. Only the views are reset, so the spinner does not stay up after a
     * failure.
     */
    override fun showError(error: String?) {
        findViewById<Group>(R.id.g_loading)?.visibility = View.GONE
        findViewById<RCImageView>(R.id.rci_qr1)?.visibility = View.VISIBLE
    }

    /**
     * Reset asks for confirmation first. On confirm it shows the loading state and asks the
     * presenter to upload new addresses for the profile or for the group's team id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> finish()
            R.id.ll_reset -> {
                val dialog = MaterialDialog(this)
                dialog.message(R.string.str_reset_qr_code)
                dialog.positiveButton(text = "Reset", click = {
                    it.dismiss()
                    viewLoading?.visibility = View.VISIBLE
                    qrPic?.visibility = View.GONE
                    if(qrType == 0) {
                        mPresenter.uploadQrCodeAndLoopLink()
                    } else {
                        mPresenter.uploadGroupQrCodeAndLoopLink(mTeam!!.id)
                    }
                })
                dialog.negativeButton(R.string.app_cancel)
                dialog.show()
            }
        }
    }

    /**
     * Opens the system chooser. The subject holds shareDes alone, and the body holds shareDes, a
     * newline and the link. For example, shareDes "Join" and link "L" give the body "Join\nL".
     */
    private fun handleShare() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        val cs=StringBuilder(shareDes)
        cs.append("\n")
        cs.append(loopLinkAddress)

        intent.putExtra(
            Intent.EXTRA_SUBJECT,
            shareDes
        )
        intent.putExtra(
            Intent.EXTRA_TEXT,
            cs.toString()
        )
        startActivity(
            Intent.createChooser(
                intent,
                "Share link!"
            )
        )
    }

    /**
     * Builds an instant event stamped with the current time in milliseconds, with the "source"
     * meta set to "shareprofile" or "sharegroup". It wraps the event in a Report and hands it to
     * TrackHelper.saveLoginList.
     */
    private fun setTrackInfo(eventName: String, value: String)
    {
        val instantEvent = InstantEvent.newBuilder()
            .setEventName(eventName)
            .setEventTime(System.currentTimeMillis())
            .putMeta("source", value)
            .build()

        val report = Report.newBuilder()
            .setInstantEvent(instantEvent)
            .build()

        TrackHelper.saveLoginList(report)
    }
}
