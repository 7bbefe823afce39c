/*
 * Bootstraps the app process and serves as a process-wide hub for shared state. onCreate restores
 * the stored login, initializes the IM SDK in every process, and runs the remaining setup only in
 * the main process: downloader, network constants, clipboard, IM UI hooks, logging, refresh
 * widgets, gRPC certificates and the status stream. Foreground, background and network-change
 * callbacks each become a tracking Report, saved to the logged-in or logged-out list according to
 * the current login state. Push tokens and device details go to the server through Rx Observables;
 * each subscription opens its own gRPC channel and shuts it down when the call ends. The static
 * instance is assigned first in onCreate, and KVCacheManager must be initialized before
 * loginInfo() reads it.
 */
package com.obrino.fennelin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import com.basephoto.photos.setting.Setting
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadLog
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.BaseApp
import com.fennelin.sdk.clipboard.ImageClipboardModel
import com.fennelin.sdk.clipboard.ImageClipboardProtocol
import com.fennelin.sdk.clipboard.SuperClipboardManager
import com.fennelin.sdk.utils.BaseAppUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.LocalClassicsFooter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.wrapper.ICheckMsgInQuery
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nim.uikit.business.uinfo.TeamUserNameCacheHelper
import com.netease.nim.uikit.customize.manager.CustomerMsgSendImp
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.impl.provider.DefaultContactProvider
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.util.NIMUtil
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.grpc.GRPCCertUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.im.SessionHelper
import com.obrino.fennelin.im.NimLoginTool
import com.obrino.fennelin.im.preference.UserInfoProvider
import com.obrino.fennelin.matrix.DynamicConfigImpl
import com.obrino.fennelin.matrix.MyPluginListener
import com.obrino.fennelin.mvp.repository.LocalCircleRepository
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.obrino.fennelin.netmodule.model.login.LoginResultModel
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.netmodule.utils.DefaultFormatPrinter
import com.obrino.fennelin.netmodule.utils.LoopAppUtils
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import com.obrino.fennelin.utils.AppStatusStream
import com.obrino.fennelin.utils.AppStatusUploader
import com.obrino.fennelin.utils.BadgeUtils
import com.obrino.fennelin.utils.FirebaseHelper
import com.obrino.fennelin.utils.RuntimeMemoryUtil
import com.obrino.fennelin.utils.floating.FloatWindowApplicationLifecycle
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.forceJumpToLogin
import com.teltatro.imagepreview.ZoomMediaLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.header.MaterialHeader
import com.tencent.matrix.Matrix
import com.tencent.matrix.iocanary.IOCanaryPlugin
import com.tencent.matrix.iocanary.config.IOConfig
import com.tencent.matrix.plugin.Plugin
import com.tencent.matrix.resource.ResourcePlugin
import com.tencent.matrix.resource.config.ResourceConfig
import com.tencent.matrix.trace.TracePlugin
import com.tencent.matrix.trace.config.TraceConfig
import com.tencent.matrix.util.MatrixLog
import com.tencent.sqlitelint.SQLiteLint
import com.tencent.sqlitelint.SQLiteLintPlugin
import com.tencent.sqlitelint.config.SQLiteLintConfig
import io.branch.referral.Branch
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import fennelin.api.device.v1.DeviceServiceGrpc
import fennelin.api.device.v1.UploadDeviceInfoRequest
import fennelin.api.device.v1.UploadDeviceInfoResponse
import fennelin.api.device.v1.UploadDevicePushTokenRequest
import fennelin.api.device.v1.UploadDevicePushTokenResponse
import fennelin.api.track.v1.DurationEvent
import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import rx_activity_result2.RxActivityResult

/**
 * Implements the app-status and network-status listener interfaces itself; both listeners are
 * registered at the very end of onCreate, so their callbacks never run before startup setup has
 * finished.
 */
class App : BaseApp(),Utils.OnAppStatusChangedListener,NetworkUtils.OnNetworkStatusChangedListener{
    /** Set directly by the call screens; setIsCalling() also persists it. */
    @set:JvmName("setIsCallingField")
    var isCalling :Boolean =false
    /**
     * The getter is given a different JVM name so that the explicit getMainTaskId() below can own
     * that signature without a clash.
     */
    @get:JvmName("mainTaskIdValue")
    var mainTaskId = 0
        /**
         * Marked volatile so that a value written on one thread is visible to reads on another. It
         * stays empty until other code assigns it.
         */
        @Volatile
    var BranchIOData: String = ""
    var autoLogin: Boolean = false
    var licenceUrl = "请替换成您的licenseUrl"
    var licenseKey = "请替换成您的licenseKey"
    /**
     * Latest online status passed to userStatusObserver; it is null until the first callback
     * arrives.
     */
    private var code: StatusCode? = null
    var circlePostPosition = -1

    /**
     * The instance is lateinit and is assigned as the first step of onCreate. Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        @JvmName("currentInstance")
        fun getInstance(): App = instance

        /**
         * Another accessor that returns the same single instance.
         */
        @JvmStatic
        fun ins(): App = instance
    }

    /**
     * Same value as the mainTaskId property, exposed under the conventional getter name for Java
     * callers.
     */
    fun getMainTaskId(): Int = mainTaskId

    /** Colour of a comment that was deleted or failed. */
    fun createRed(): Int = Color.RED

    fun createBlack(): Int = Color.BLACK

    /** The signed-in user's circle account, as last stored. */
    fun createCurrentUserInfo(): PublicCircleUserModel = KVCacheManager.getCircleAccountInfo()

    /**
     * Not cached: every read goes back to KVCacheManager through createCurrentUserInfo().
     */
    val publicCircleUserInfo: PublicCircleUserModel
        get() = createCurrentUserInfo()

    /**
     * Start of the current foreground period. It is set in onCreate and again on every
     * onForeground, and onBackground pairs it with endTime to report the app_foreground duration.
     */
    private var startTime:Long = 0
    private var endTime:Long = 0
    private var mIsLoginSyncBegin = false
    /**
     * Order matters here: instance is assigned first, MMKV is initialized before any
     * KVCacheManager read, and loginInfo() runs while NIMClient.init is being called.
     * NIMClient.init, ExploreTracer and both listener registrations run in every process;
     * everything inside the isMainProcess branch runs in the main process only.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        startTime = System.currentTimeMillis()
        // Must come before loginInfo() and initNetConstants(), because both read cached values
        // through KVCacheManager.
        KVCacheManager.initMMKV(this)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        // Called before any other SDK starts up, so the reflective flag it sets is already in
        // place when hidden APIs are first used.
        closeAndroidPDialog()
        LitePal.initialize(this)
        // loginInfo() also sets NetConstants.TOKEN and the user id on NimUIKit and both databases
        // as side effects. When no user is stored it returns null, and null is what NIMClient.init
        // receives.
        NIMClient.init(this, loginInfo(), NimSDKOptionConfig.getSDKOptions(this))

        if (NIMUtil.isMainProcess(this)) {
            // On API levels below 24 the resources' locale is forced to Locale.US through
            // changeAppLanguage.
            if (Build.VERSION.SDK_INT < 24) {
                changeAppLanguage(this)
            }
            FileDownloadLog.NEED_LOG = false
            FileDownloader.setupOnApplicationOnCreate(this)
            ZoomMediaLoader.getInstance().init(AppZoomMediaLoader())
            Utils.init(this)
            // Sets the global limits of the photo picker's Setting statics. The numbers are used
            // as given here; their units are defined by that library.
            Setting.count = 9
            Setting.videoMinSecond = 1L
            Setting.videoMaxSecond = 300000L
            Setting.showGif = true
            Setting.showVideo = true
            Branch.getAutoInstance(this)
            // Fills the NetConstants statics (base URL, environment, canary flag, device id) early
            // in main-process startup, ahead of the SDK setup that follows.
            initNetConstants()
            MsgSendManger.getInstance().init()
            GroupHeaderHelper.init(this)
            LoopAppUtils.init(this)
            BaseAppUtils.init(this)
            initClipboardManager()
            AppDatabase.setContext(this)
            com.zenderio.calendar.db.AppDatabase.context = this
            TeamUserNameCacheHelper.init(this)
            // In RxJava 2, errors that have nowhere to go, such as those arriving after disposal,
            // reach this handler. By default they are rethrown and crash the app; the empty lambda
            // drops them instead.
            RxJavaPlugins.setErrorHandler(Consumer { example -> })
            // Runs after MsgSendManger.init(), because the checkMsgInQuery hook installed in
            // initYunXinSDK delegates to MsgSendManger.
            initYunXinSDK()
            RxActivityResult.register(this)
            SessionHelper.init()
            initLogConfig()
            // 初始化浮窗
            registerActivityLifecycleCallbacks(FloatWindowApplicationLifecycle())
            initRefreshLayout()
            TrueTime.init()
            // The gRPC certificates are loaded from assets before initStatusStream opens its
            // connection.
            initServerCert()
            initStatusStream()
            MixTrack.getInstance().init(this)
            FirebaseHelper.initRemoteConfig()
        }
        ExploreTracer.init()
        // Seeds the baseline network label that the first onConnected reports as "before". For
        // example, a start on Wi-Fi followed by a switch to 4G reports before=WiFi and after=4G.
        // This uses the same mapping as onConnected, and any type not listed gives an empty
        // string.
        workTypeBefore = when(NetworkUtils.getNetworkType()){
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> "GPRS"
            NetworkUtils.NetworkType.NETWORK_NO -> "NO_NET"
            NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "unknown"
            else -> ""
        }
        AppUtils.registerAppStatusChangedListener(this)
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    /**
     * Chooses the UAT or production PEM pair from assets according to NetWorkConfig.USE_UAT.
     * assets.open throws IOException when a file is missing, and nothing here catches it, so the
     * exception would propagate out of onCreate.
     */
    private fun initServerCert() {
        if (NetWorkConfig.USE_UAT) {
            GRPCCertUtil.init(assets.open("uat-ca-cert.pem"),assets.open("uat-server-cert.pem"))
        } else {
            GRPCCertUtil.init(assets.open("ca-cert.pem"), assets.open("server-cert.pem"))
        }
    }

    /**
     * The uploader is started before the stream connects.
     */
    private fun initStatusStream() {
        AppStatusUploader.startUpload()
        AppStatusStream.connect()
    }

    /**
     * Builds and starts Matrix monitoring from DynamicConfigImpl flags. The trace plugin is always
     * added, while the resource, IO and SQLite plugins are added only when isMatrixEnable is true.
     * Plugins must be on the builder before Matrix.init, and tracePlugin is then started
     * explicitly.
     */
    fun initMatrix(){
        val dynamicConfig = DynamicConfigImpl()
        val matrixEnable = dynamicConfig.isMatrixEnable
        val fpsEnable = dynamicConfig.isFPSEnable
        val traceEnable = dynamicConfig.isTraceEnable
        MatrixLog.i(
            "APP",
            "MatrixApplication.onCreate"
        )
        val builder: Matrix.Builder = Matrix.Builder(this) // build matrix
        // MyPluginListener receives the reports produced by every plugin registered on this
        // builder.
        builder.patchListener(MyPluginListener(this))
        // trace
        val traceConfig = TraceConfig.Builder()
            .dynamicConfig(dynamicConfig)
            .enableFPS(fpsEnable)
            .enableEvilMethodTrace(traceEnable)
            .enableAnrTrace(traceEnable)
            .enableStartup(traceEnable)
            .splashActivities("com.obrino.fennelin.ui.activity.SplashActivity")
            .isDebug(true)
            .isDevEnv(false)
            .build()
        val tracePlugin: Plugin = TracePlugin(traceConfig)
        builder.plugin(tracePlugin)
        // With this flag off, Matrix runs with the trace plugin alone, which still starts because
        // it was added unconditionally above.
        if (matrixEnable) {
            val intent = Intent()
            val dumpMode: ResourceConfig.DumpMode = ResourceConfig.DumpMode.AUTO_DUMP
            MatrixLog.i(
                "App",
                "Dump Activity Leak Mode=%s",
                dumpMode
            )
            // The activity is addressed by class name inside this package, so it is resolved only
            // when the notification is actually opened.
            intent.setClassName(packageName, "com.tencent.mm.ui.matrix.ManualDumpActivity")
            // resource
            val resourceConfig = ResourceConfig.Builder()
                .dynamicConfig(dynamicConfig)
                .setAutoDumpHprofMode(dumpMode)
                .setDetectDebuger(false)
                .setNotificationContentIntent(intent)
                .build()
            builder.plugin(ResourcePlugin(resourceConfig))
            // activityLeakFixer is applied directly to this Application, separately from the
            // plugin registration.
            ResourcePlugin.activityLeakFixer(this)

            // io
            val ioCanaryPlugin = IOCanaryPlugin(
                IOConfig.Builder()
                    .dynamicConfig(dynamicConfig)
                    .build()
            )
            builder.plugin(ioCanaryPlugin)
            val sqlLintConfig: SQLiteLintConfig = try {
                SQLiteLintConfig(SQLiteLint.SqlExecutionCallbackMode.CUSTOM_NOTIFY)
            } catch (e: Throwable) {
                SQLiteLintConfig(SQLiteLint.SqlExecutionCallbackMode.CUSTOM_NOTIFY)
            }
            builder.plugin(SQLiteLintPlugin(sqlLintConfig))
        }
        // Registration is frozen once the builder is built, so any plugin added after this line
        // would never be installed.
        Matrix.init(builder.build())

        // Only the trace plugin is started here; the other plugins are installed by Matrix.init
        // and are not started in this method.
        tracePlugin.start()
    }
    /**
     * The assignment does not copy anything: configuration and sysConfig refer to one
     * Configuration object. The resources' own configuration is therefore changed to Locale.US
     * before updateConfiguration applies it with the current display metrics.
     */
    fun changeAppLanguage(context: Context) {
        val sysConfig = context.resources.configuration

        val configuration = sysConfig
        configuration.setLocale(Locale.US)

        val dm = context.resources.displayMetrics
        context.resources.updateConfiguration(configuration, dm)
    }

    /**
     * Each setThreadPolicy and setVmPolicy call replaces the whole current policy, so calling this
     * method discards the VM policy set in onCreate instead of adding to it.
     */
    private fun setStrictMode() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectNetwork() // 检测网络操作
                .penaltyDialog()  // 打印Dialog
                .penaltyLog()   // 记录log
                .penaltyFlashScreen()  // 屏幕闪烁
                .build()
        );
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectActivityLeaks() //探测 Activity 内存泄漏
                .detectLeakedClosableObjects() // 探测未关闭的 Closeable 对象
                .penaltyLog()   // 记录log
                .build()
        );
    }

    /**
     * Does nothing when no user is logged in; in that case callBack is never invoked.
     */
    @SuppressLint("CheckResult")
    fun uploadFirebaseTokenToServer(callBack: (() -> Unit)? = null) {
        if (KVCacheManager.isLogin()) {
            uploadFirebaseToken(callBack)
        }
    }

    /**
     * Fetches the FCM token asynchronously. On failure it logs and returns without calling
     * callBack. On success it starts both uploads, caches the token and then calls callBack, which
     * therefore runs after the uploads are started, not after they finish.
     */
    fun uploadFirebaseToken(callBack: (() -> Unit)? = null) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(object : OnCompleteListener<String?> {
                override fun onComplete(task: Task<String?>) {
                    if (!task.isSuccessful) {
                        LogUtils.eTag(
                            "LCLog.Push",
                            "FCMService registration token failed：" + task.exception
                        )
                        return
                    }
                    // A null result becomes an empty string. uploadToken still sends it, while
                    // uploadTokenGRPC returns early on it.
                    val registrationToken: String = task.result ?: ""
                    LogUtils.iTag(
                        "LCLog.Push",
                        "FCMService registrationToken：$registrationToken"
                    )
                    uploadToken(registrationToken)
                    uploadTokenGRPC(registrationToken)
                    KVCacheManager.updateFirebaseToken(registrationToken)
                    callBack?.invoke()
                }
            })
    }

    /**
     * Success is judged by isRequestSuccess(), and a null model counts as a failure. Either way
     * the result is only logged and nothing is written to the cache.
     */
    @SuppressLint("CheckResult")
    private fun uploadToken(token: String) =
        ApiNetManager.uploadFireBaseToken(token)
            .compose(RxHelper.singleModeThreadWithRetry())
            .subscribe({ tModel ->
                if (tModel?.isRequestSuccess() == true) {
                    LogUtils.d("上传token的结果成功")
                } else {
                    LogUtils.e("上传token的结果失败===$tModel")
                }
            }, { t -> LogUtils.e("上传token的结果失败===>${t.message}") })

    /**
     * Returns at once on an empty token. Otherwise each subscription builds its own SSL channel
     * inside Observable.create, and the channel is shut down in both onError and onCompleted.
     */
    @SuppressLint("CheckResult")
    private fun uploadTokenGRPC(token: String) {
        if (token.isEmpty()) return

        Observable.create<Boolean> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val deviceStub = DeviceServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(deviceStub)
            val request = UploadDevicePushTokenRequest.newBuilder()
                .setToken(token)
                .setPushType(UploadDevicePushTokenRequest.PushType.PUSH_TYPE_FCM)
                .setPushCertName(Config.pushCertName)
                .build()
            deviceStub.uploadDevicePushToken(
                request,
                object : StreamObserver<UploadDevicePushTokenResponse> {
                    override fun onNext(value: UploadDevicePushTokenResponse?) {

                    }

                    override fun onError(t: Throwable?) {
                        channel.shutdown()
                        // The emitter needs a non-null Throwable, so a missing cause is replaced
                        // with a plain RuntimeException.
                        emitter.onError(t ?: RuntimeException())
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }

                })
        }
            .compose(RxHelper.singleModeThreadWithRetry())
            .subscribe({}, {})
    }

    /**
     * Uploads device details at most once per token per calendar day. The current token and the
     * yyyy-MM-dd date are compared with the values cached by the last successful upload. For
     * example, a second call on the same day with the same token returns at once, while a new
     * token on the same day uploads again.
     */
    fun uploadDeviceInfo(battery: String) {
        val token = NetConstants.TOKEN
        val nowTime = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val recentAcc = KVCacheManager.getRecentAcc()
        val uploadDate = KVCacheManager.getUploadDate()
        // The cached token and date are written only in onCompleted, so a failed upload leaves
        // them unchanged and the next call tries again.
        if (token == recentAcc && nowTime == uploadDate) return
        val totalDiskStorage = SDCardUtils.getInternalTotalSize()
        // Used amounts are total minus available, computed on the calling thread before
        // subscription.
        val usedDiskStorage = totalDiskStorage - SDCardUtils.getInternalAvailableSize()
        val totalMemory = RuntimeMemoryUtil.getTotalMemory(this)
        val usedMemory = totalMemory - RuntimeMemoryUtil.getAvailMemory(this)
        val df = DecimalFormat("0.00")
        // Divides by 1024 three times before formatting with two decimals. For example, 6442450944
        // gives 6.0, which is sent as "6.00GB".
        val gbMemory = totalMemory / 1024F / 1024F / 1024F
        val usedMem = usedMemory / 1024F / 1024F / 1024F
        val gbDisk = totalDiskStorage / 1024F / 1024F / 1024F
        val usedDisk = usedDiskStorage / 1024F / 1024F / 1024F
        Observable.create<Boolean> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val deviceStub = DeviceServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(deviceStub)
            val wid = ScreenUtils.getScreenWidth()
            val hei = ScreenUtils.getScreenHeight()
            val request = UploadDeviceInfoRequest.newBuilder()
                .setDeviceId(DeviceUtils.getUniqueDeviceId())
                .setClientPlatform("ANDROID")
                .setDeviceName(Build.BRAND + " " + Build.MODEL)
                .setDeviceModel(DeviceUtils.getModel())
                .setDeviceSysVersion(DeviceUtils.getSDKVersionName())
                .setDeviceOsVersion(Build.VERSION.SDK)
                .setCpuArch(Build.CPU_ABI)
                .setIsEmulator(DeviceUtils.isEmulator())
                .setIsRooted(DeviceUtils.isDeviceRooted())
                .setScreenResolution("${wid} x ${hei}")
                .setAppVersion(BuildConfig.VERSION_NAME)
                .setAppBundleId(BuildConfig.APPLICATION_ID)
                .setTotalMemory("${df.format(gbMemory)}GB")
                .setUsedMemory("${df.format(usedMem)}GB")
                .setTotalDiskStorage("${df.format(gbDisk)}GB")
                .setUsedDiskStorage("${df.format(usedDisk)}GB")
                .setBatteryLevel(battery)
                .setLanguage(LanguageUtils.getAppContextLanguage()?.language)
                .setCountryCode(LanguageUtils.getAppContextLanguage()?.country)
                .setNetType(NetworkUtils.getNetworkType()?.name)
                .setCarrierName(NetworkUtils.getNetworkOperatorName())
                .setTotalMemoryInBytes(totalMemory)
                .setUsedMemoryInBytes(usedMemory)
                .setTotalDiskStorageInBytes(totalDiskStorage)
                .setUsedDiskStorageInBytes(usedDiskStorage)
                .setScreenResolutionWidth(wid)
                .setScreenResolutionHeight(hei)
                .setDevicePixelRatio(wid * 1.0f / SizeUtils.px2dp((wid * 1.0f)))
                .build()
            deviceStub.uploadDeviceInfo(
                request,
                object : StreamObserver<UploadDeviceInfoResponse> {
                    override fun onNext(value: UploadDeviceInfoResponse?) {

                    }

                    override fun onError(t: Throwable?) {
                        channel.shutdown()
                        emitter.onError(t ?: RuntimeException())
                    }

                    // Only a completed call records the token and date, which turns later calls
                    // with the same token on the same day into no-ops.
                    override fun onCompleted() {
                        channel.shutdown()
                        KVCacheManager.setRecentAcc(token)
                        KVCacheManager.setUploadDate(nowTime)
                    }

                })
        }
            .compose(RxHelper.singleModeThreadWithRetry())
            .subscribe({}, {})
    }

    /**
     * The mapping function supports ImageClipboardModel only; any other model type makes the
     * clipboard manager throw IllegalArgumentException.
     */
    private fun initClipboardManager() {
        SuperClipboardManager.init(this) { model ->
            if (model is ImageClipboardModel) {
                ImageClipboardProtocol(model)
            } else {
                throw IllegalArgumentException("Wrong registry, try config map function by init().")
            }
        }
    }

    private fun initNetConstants() {
        // The base URL is the UAT host when NetWorkConfig.USE_UAT is true and the production host
        // otherwise.
        NetConstants.BASE_URL = if (NetWorkConfig.USE_UAT) NetWorkConfig.HOST_UAT else NetWorkConfig.HOST_PRO
        NetConstants.ENV_TYPE = BuildConfig.BUILD_ENV_TYPE
        NetConstants.LOG_BUG = BuildConfig.LOG_DEBUG
        var canaryModel = KVCacheManager.decodeString("is_canary_mode")
        // A missing or empty stored value falls back to "0"; for example, a stored "" becomes "0"
        // and a stored "1" stays "1". The ?: on the next line covers null for the type checker
        // only.
        if (TextUtils.isEmpty(canaryModel)) {
            canaryModel = "0"
        }
        NetConstants.CANARY_MODEL = canaryModel ?: "0"
        NetConstants.APP = this
        NetConstants.VERSION_NAME = BuildConfig.VERSION_NAME
        NetConstants.isCertPining = KVCacheManager.isCertPinningOpen()
        NetConstants.DEVICE_ID = KVCacheManager.getDeviceId()
    }

    /**
     * Initializes the IM kit with local providers and turns off the SDK's own message and revoke
     * notifications. It then installs hooks that let the UI kit consult MsgSendManger's queue and
     * recognize and delete snap (burn-after-reading) messages, and finally installs the custom
     * send manager.
     */
    private fun initYunXinSDK() {
        NIMInitManager.getInstance().init(true)
        NimUIKit.init(this, UserInfoProvider(), DefaultContactProvider())
        NIMClient.toggleNotification(false)
        NIMClient.toggleRevokeMessageNotification(false)
        NimUIKitImpl.checkMsgInQuery = ICheckMsgInQuery { msg ->
            return@ICheckMsgInQuery MsgSendManger.checkMsgInQueue(msg)
        }
        NimUIKit.setSanpMsgHander(object : MessageListPanelEx.ISnapMessageCheck {
            // Only a CustomAttachment whose isSnapMsg flag is true counts as a snap message; every
            // other attachment type returns false.
            override fun checkMsgIsSanp(msg: IMMessage): Boolean {
                if (msg.attachment is CustomAttachment) {
                    val attachment = msg.attachment as CustomAttachment
                    return attachment.isSnapMsg
                }
                return false
            }

            // Returns the snap messages in their original order, plus a flag telling whether any
            // notification or tip was in the list. For example, [tip, snap custom, text] gives
            // ([snap custom], true).
            override fun checkMsgListSanp(msgList: List<IMMessage>): Pair<List<IMMessage>, Boolean> {
                val snapList = ArrayList<IMMessage>()
                var hasNitice = false
                for (msg in msgList) {
                    if (MsgTypeEnum.notification == msg.msgType || MsgTypeEnum.tip == msg.msgType) {
                        hasNitice = true
                    }
                    if (msg.attachment is CustomAttachment) {
                        val attachment = msg.attachment as CustomAttachment
                        if (attachment.isSnapMsg) {
                            snapList.add(msg)
                        }
                    }
                }
                return Pair(snapList.toList(), hasNitice)
            }

            // 删除阅后即焚消息
            override fun delSangMsg(msgList: List<IMMessage>) {
                Log.e("ETest", "move msg type" + "---------count:" + msgList.size)
                // Outgoing messages in success or read status are deleted whatever their type, and
                // the rest of the loop is skipped. Every other message needs a "snap_read" key in
                // its local extension before anything is deleted.
                for (msg in msgList) {
                    if (msg.status == MsgStatusEnum.success || msg.status == MsgStatusEnum.read) {
                        if (msg.direct == MsgDirectionEnum.Out) {
                            NIMClient.getService(MsgService::class.java).deleteChattingHistory(msg)
                            continue
                        }
                    }
                    val localExtension = msg.localExtension
                    if (localExtension == null || !localExtension.containsKey("snap_read")) {
                        continue
                    }

                    // 处理图片
                    when (val attachment = msg.attachment) {
                        is ImageAttachment -> {
                            attachment.imageId?.let {
                                KVCacheManager.removeImageId(it)
                            }
                            attachment.localPath
                            val imgId = attachment.imageId
                            val localPath = msg.localExtension
                            if (!TextUtils.isEmpty(imgId) && msg.direct == MsgDirectionEnum.Out) {
                                NIMClient.getService(MsgService::class.java)
                                    .deleteChattingHistory(msg)
                            } else if (localPath != null) {
                                if (localPath.containsKey("readFlag")) {
                                    val readFlag = localPath["readFlag"] as String
                                    if (readFlag == "1") {
                                        NIMClient.getService(MsgService::class.java)
                                            .deleteChattingHistory(msg)
                                    }
                                }
                            }
                        }
                        is AudioMessageAttachment -> {
                            attachment.fileId?.let{
                                KVCacheManager.removeVideoId(it)
                            }
                            var n = false
                            val localExtension = msg.localExtension
                            if(localExtension != null){
                                if(localExtension.containsKey("path")){
                                    val pathEx = localExtension["path"] as String
                                    if(!TextUtils.isEmpty(pathEx)){
                                        if(localExtension.containsKey("read")){
                                            val readEx = localExtension["read"] as Int
                                            if(readEx == 1){
                                                n = true
                                            }
                                        }
                                    }
                                }
                            }
                            if (n || (!TextUtils.isEmpty(attachment.fileId) && msg.direct == MsgDirectionEnum.Out)) {
                                val localExtension = msg.localExtension
                                if (localExtension != null) {
                                    if (localExtension.containsKey("path")) {
                                        val path = localExtension["path"] as String
                                        val localFile = File(path)
                                        if (localFile.exists()) {
                                            localFile.delete()
                                        }
                                    }
                                }
                                NIMClient.getService(MsgService::class.java)
                                    .deleteChattingHistory(msg)
                            }
                        }
                        is CustomVideoAttachment -> {
                            val videoID = attachment.fileId
                            attachment.fileId?.let{
                                KVCacheManager.removeVideoId(it)
                            }

                            val localExtension = msg.localExtension
                            if (videoID.isNotBlank()) {
                                if (msg.direct == MsgDirectionEnum.Out) {
                                    NIMClient.getService(MsgService::class.java)
                                        .deleteChattingHistory(msg)
                                    if (!TextUtils.isEmpty(attachment.thumbnailStr)) {
                                        val thumbFile = File(attachment.thumbnailStr)
                                        if (thumbFile.exists()) {
                                            thumbFile.delete()
                                        }
                                    }
                                    if (!TextUtils.isEmpty(attachment.fileUrl)) {
                                        val videoFile = File(attachment.fileUrl)
                                        if (videoFile.exists()) {
                                            videoFile.delete()
                                        }
                                    }

                                } else {
                                    // The path is looked up before the mapping is removed on the
                                    // following lines; after that, a later call finds no path and
                                    // leaves the message in place.
                                    val filePath = KVCacheManager.queryFilePath(attachment.fileId)
                                    if (!TextUtils.isEmpty(filePath)) {
                                        NIMClient.getService(MsgService::class.java)
                                            .deleteChattingHistory(msg)
                                        KVCacheManager.removeFilePath(attachment.fileId)
                                        val videoFile = File(filePath!!)
                                        if (videoFile.exists()) {
                                            videoFile.delete()
                                        }
                                    }

                                    if (!TextUtils.isEmpty(attachment.thumbnailStr)) {
                                        val thumbFile = File(attachment.thumbnailStr)
                                        if (thumbFile.exists()) {
                                            thumbFile.delete()
                                        }
                                    }
                                }
                            }

                        }
                        is MessageAttachment, is LocationAttachment -> {
                            NIMClient.getService(MsgService::class.java)
                                .deleteChattingHistory(msg)
                        }
                        else -> {
                            // 其他消息都删除
                            NIMClient.getService(MsgService::class.java).deleteChattingHistory(msg)
                        }
                    }
                }
            }
        })
        NimUIKitImpl.setCustomSendMsgManager(CustomerMsgSendImp())
    }

    /**
     * Turns off DefaultFormatPrinter output and enables LogUtils, including writing to files named
     * with the "loop" prefix under AppConstants.EXTERNAL_PATH_LOG. Files are kept for seven days,
     * and the DEBUG file filter keeps debug and higher levels.
     */
    private fun initLogConfig() {
        DefaultFormatPrinter.isLogOpen = false
        LogUtils.getConfig().setDir(AppConstants.EXTERNAL_PATH_LOG)
        LogUtils.getConfig().setFilePrefix("loop")
        LogUtils.getConfig().setLogSwitch(true)
        LogUtils.getConfig().setSaveDays(7)
        LogUtils.getConfig().setLog2FileSwitch(true)
        LogUtils.getConfig().setFileFilter(Log.DEBUG)
    }

    /**
     * Registers the default header and footer creators for every SmartRefreshLayout that sets none
     * of its own. The header creator also applies the accent and white primary colours to the
     * layout it is called for.
     */
    private fun initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorAccent, R.color.white);
            MaterialHeader(context);
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            LocalClassicsFooter(context).setDrawableSize(20f)
        }
    }

    /**
     * Handles two stored login formats. The new format takes token, id and IM token from
     * getLoginResult(). The old format returns null on an empty user id before any token is set;
     * otherwise it reads the parcelable login result, and the !! there throws when that entry is
     * missing. In both formats the user id reaches NimUIKit and both databases before the
     * LoginInfo is returned.
     */
    private fun loginInfo(): LoginInfo? {
        if (KVCacheManager.isLogin()) {
            if (KVCacheManager.isUsingNewLogin()) {
                val loginResult = KVCacheManager.getLoginResult()
                NetConstants.TOKEN = loginResult.token
                NimUIKit.userId = loginResult.id
                NimUIKit.setAccount(loginResult.id)
                AppDatabase.setUserId(loginResult.id)
                com.zenderio.calendar.db.AppDatabase.userId = loginResult.id
                return LoginInfo(loginResult.id, loginResult.imToken)
            } else {
                val userInfo = KVCacheManager.getUserInfo()
                if (userInfo.id == "") {
                    return null
                }
                NimUIKit.userId = userInfo.id
                NimUIKit.setAccount(userInfo.id)
                AppDatabase.setUserId(userInfo.id)
                com.zenderio.calendar.db.AppDatabase.userId = userInfo.id
                val loginResultModel =
                    KVCacheManager.decodeParcelable("key_login_result", LoginResultModel::class.java)!!
                NetConstants.TOKEN = loginResultModel.token
                return LoginInfo(loginResultModel.imUser, loginResultModel.imPassword)
            }
        }
        return null
    }

    /**
     * Overrides BaseApp: true shows the floating window's anchor and false hides the window.
     */
    override fun toggleFloatingWindow(showWindow: Boolean) {
        if (showWindow) {
            FloatWindowManager.getInstance().visibleAnchor()
        } else {
            FloatWindowManager.getInstance().hideWindow()
        }
    }

    /**
     * The property initializer runs during construction, before onCreate, so the label assigned in
     * onCreate is not overwritten. Afterwards only onConnected updates it.
     */
    private var workTypeBefore = ""

    /**
     * 用户状态变化
     */
    private val userStatusObserver = Observer { code: StatusCode ->
        this.code = code
        // For states where wontAutoLogin() is true, several cached flags are reset and an event is
        // posted. getUserInfo is then called: success leads to an IM re-login, while any error,
        // network failures included, clears the token, circle data, badge and IM flag and forces
        // the login screen.
        if (code.wontAutoLogin()) {
            LogUtils.e("检测到被踢下线==>")
            KVCacheManager.encode("is_show_draft_dialog", false)
            KVCacheManager.encode("public_circle_ok", false)
            KVCacheManager.encode("get_user_authorization", 0)
            KVCacheManager.encode("video_debug_mode", false)
            KVCacheManager.encode("team_video_debug", false)
            EventBus.getDefault().post(EventHelper.create(295))
            ApiNetManager.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    NimLoginTool.reLoginNim()
                }, {
                    NetConstants.TOKEN = ""
                    LocalCircleRepository.release()
                    BadgeUtils.clearUnreadCount()
                    KVCacheManager.setImLogined(false)
                    forceJumpToLogin()
                })
        }
    }

    /**
     * true adds and false removes the observer. Removal matches because userStatusObserver is a
     * single val instance that is passed for both calls.
     */
    fun registerObservers(register: Boolean) {
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(userStatusObserver, register)
    }

    /**
     * Uses reflection in two independent try blocks, so a failure in the first does not skip the
     * second. The first makes PackageParser$Package's String constructor accessible. The second
     * sets mHiddenApiWarningShown to true on the current ActivityThread, and any exception is
     * printed and ignored.
     */
    private fun closeAndroidPDialog() {
        try {
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.setAccessible(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.setAccessible(true)
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.setAccessible(true)
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets startTime, so the next onBackground measures only this foreground period, and records
     * an app_wakeup instant event.
     */
    override fun onForeground(activity: Activity?) {
        startTime = System.currentTimeMillis()
        val instantEvent = InstantEvent.newBuilder()
            .setEventTime(System.currentTimeMillis())
            .setEventName("app_wakeup")
            .build()
        val report = Report.newBuilder()
            .setInstantEvent(instantEvent)
            .build()
        if (KVCacheManager.isLogin()) {
            TrackHelper.saveLoginList(report)
        } else {
            TrackHelper.saveNoLoginList(report)
        }
    }

    /**
     * The reported duration runs from the last startTime to now. For example, a foreground at 1000
     * ms and a background at 61000 ms gives start 1000 and end 61000.
     */
    override fun onBackground(activity: Activity?) {
        endTime = System.currentTimeMillis()
        val durationEvent = DurationEvent.newBuilder()
            .setDurationName("app_foreground")
            .setStartTime(startTime)
            .setEndTime(endTime)
            .build()
        val report = Report.newBuilder()
            .setDurationEvent(durationEvent)
            .build()
        if (KVCacheManager.isLogin()) {
            TrackHelper.saveLoginList(report)
        } else {
            TrackHelper.saveNoLoginList(report)
        }
    }

    /**
     * Maps the new type with the same labels used in onCreate, where a null type gives an empty
     * string. It reports the previous and the new label, then stores the new one as the baseline
     * for the next change.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        val eventName = when(networkType){
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WiFi"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> "GPRS"
            NetworkUtils.NetworkType.NETWORK_NO -> "NO_NET"
            NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "unknown"
            else -> ""
        }
        val eventTime = System.currentTimeMillis()
        val instantEvent = InstantEvent.newBuilder()
            .setEventName("network_change")
            .setEventTime(eventTime)
            .putMeta("before",workTypeBefore)
            .putMeta("after",eventName)
            .build()
        val report = Report.newBuilder()
            .setInstantEvent(instantEvent)
            .build()
        if (KVCacheManager.isLogin()) {
            TrackHelper.saveLoginList(report)
        } else {
            TrackHelper.saveNoLoginList(report)
        }
        workTypeBefore = eventName
    }

    /**
     * Updates the in-memory flag and also persists it through KVCacheManager. The property's
     * setter was renamed on the JVM so that this method can use the name setIsCalling.
     */
    fun setIsCalling(isTrue: Boolean) {
        isCalling = isTrue
        KVCacheManager.setIsCalling(isTrue)
    }

    /**
     * Returns only the in-memory flag and does not read the persisted value.
     */
    fun getIsCalling(): Boolean {
        return isCalling
    }

    /**
     * No event is recorded and workTypeBefore is unchanged, so the next onConnected reports the
     * type in use before the disconnection as "before".
     */
    override fun onDisconnected() {
    }

    /**
     * On API levels above 24, fontScale is pinned to 1.0 by wrapping the base context in one made
     * from the changed configuration, so the system font size setting does not scale text. Level
     * 24 and below are handled in getResources, so together the two methods cover every level.
     */
    override fun attachBaseContext(base: Context?) {
        if (Build.VERSION.SDK_INT > 24) {
            if (base != null) {
                val resource = base.resources
                val configuration = resource.configuration
                // 设置字体大小，1.0f为官方默认字体大小，如需其他字体大小，可以调整这个参数。
                configuration.fontScale = 1.0f
                super.attachBaseContext(base.createConfigurationContext(configuration))
            } else {
                super.attachBaseContext(base)
            }
        } else {
            super.attachBaseContext(base)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // On API 24 and below, fontScale is reset to 1.0 and applied on every call, because there
        // attachBaseContext passes the base context through unchanged.
        if (Build.VERSION.SDK_INT <= 24) {
            val configuration = resources.configuration
            // 设置字体大小，1.0f为官方默认字体大小，如需其他字体大小，可以调整这个参数。
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return super.getResources()
    }
}
