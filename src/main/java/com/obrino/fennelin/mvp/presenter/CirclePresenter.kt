/*
 * Drives the friend circle screen. It loads pages through CircleFetchSubscriber, fetches the
 * owner's first page and reports users, and delivers results to CircleContract.View on the main
 * thread. Network subscriptions are bound to the presenter's lifecycle. On create it also
 * schedules a delayed check that clears the compressed image directory once no cached circle still
 * points to local files.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CircleContract
import com.obrino.fennelin.mvp.repository.LocalCircleRepository
import com.obrino.fennelin.mvp.repository.Reply
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.ReportModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.adapter.circle.extension.filterViewCircle
import com.obrino.fennelin.ui.adapter.circle.extension.mapSelected
import com.obrino.fennelin.widget.comment.CommentWidget

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * <br>类描述:朋友圈-presenter
 *
 */
class CirclePresenter(view: CircleContract.View) : BasePresenterImpl<CircleContract.View>(view), CircleContract.Presenter {


    override fun onCreate(owner: LifecycleOwner) {
        super<BasePresenterImpl>.onCreate(owner)
        // deleteCompress does nothing when the view or its user id is not yet available.
        deleteCompress()
        automaticClearDB()

    }

    override fun getAllCircle(pageNo: Int, state: Int) {
        // view must be non-null here, or !! throws before any request starts.
        getAllCircle(view!!.userInfo.id, pageNo, state).map {
            // Every reply, cached or cloud, passes through mapSelected and filterViewCircle with
            // the viewer's id before reaching the view.
            val data = it.data.mapSelected().filterViewCircle(view?.userInfo?.id)
            Reply<List<CircleModel>>(data.toMutableList(), it.source)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).`as`(this.bindToLifecycle())
                .subscribe(object : DefaultObserver<Reply<List<CircleModel>>>() {
                    override fun onNext(reply: Reply<List<CircleModel>>) {
                        val source = reply.source
                        val data = reply.data

                        // Called once per reply, so with state 0 the view can receive the cached
                        // page and then the cloud page for the same pageNo.
                        view?.obtainDataSuccess(reply, pageNo)
                        view?.hideLoading()
                    }

                    override fun onError(e: Throwable) {
                        view?.hideLoading()
                        // Errors are only logged; the view gets no message.
                        LogUtils.e("xxxxxxx", e.message)
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }
                })

    }

    override fun getOwerCircle() {
        // Requests page 1 of the current user's circles straight from the network, without the
        // local store or any merge.
        ApiNetManager.getAllCircle(KVCacheManager.getUserInfo().id, 1, NetConstants.DEFAULT_PAGE_SIZE)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(object : DefaultObserver<BaseModel<MutableList<CircleModel>>>() {
                override fun onNext(t: BaseModel<MutableList<CircleModel>>) {
                    // On an unsuccessful response the server message is shown instead of data.
                    if (t.isRequestSuccess) {
                        val data = t.data
                        view?.getOwerSuccess(data)
                    } else view?.showMessage(t.msg)
                }

                override fun onError(e: Throwable) {
                    view?.showMessage(e.message ?: "")
                }

                override fun onComplete() {
                }
            })
    }

    private fun getAllCircle(targetUserId: String, pageNo: Int, state: Int): Observable<Reply<List<CircleModel>>> {
        // Each subscription runs the blocking fetch anew, on the io scheduler set by the caller.
        return Observable.create(CircleFetchSubscriber(state, targetUserId, pageNo))
    }

    /**
     * 延迟10秒后，若没有圈子的文件仍是本地文件，则清理压缩图片目录
     */
    private fun deleteCompress() {
        view?.userInfo?.id?.let {
            // After a 10-second delay the cached list is checked. CompressDirCleaner deletes the
            // directory only when the check returns false, and any error is swallowed.
            LocalCircleRepository.get().load2Observable(it).delay(10, TimeUnit.SECONDS)
                .map(LocalFileCircleCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompressDirCleaner(), SilentErrorConsumer())
        }
    }

    private fun automaticClearDB() {

    }

    override fun showCommentBox(itemView: View?, itemPos: Int, circleId: String, widget: CommentWidget?, type: Int) {
        view!!.showCommentBox(itemView, itemPos, circleId, widget, type)
    }

    /**
     * 举报
     */
    fun doReportAction(context: Context, account: String) {
        val dialog = MaterialDialog(context)
        dialog.message(text = "Report This Person?")
        // The report is sent only after the user taps Yes.
        dialog.positiveButton(text = "Yes") { realReportAction(context, account) }
        dialog.negativeButton(text = "Cancel")
        dialog.show()
    }

    private fun realReportAction(context: Context, account: String) {
        // An empty account or the current user's own id is ignored, so users cannot report
        // themselves.
        if (account.isNotEmpty() && account != KVCacheManager.getUserInfo().id) {
            ApiNetManager.reportUser(ReportModel("", "", account, "CIRCLE"))
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(LoadingNetObserver(context, true, false, {
                    ToastUtils.showShortNormal(0, "Success", "success")
                }, {
                    LogUtils.e("举报朋友圈失败==>$it")
                }))
        }
    }

}
