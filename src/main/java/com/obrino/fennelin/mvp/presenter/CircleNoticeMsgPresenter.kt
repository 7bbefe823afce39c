/*
 * Builds one mixed list of like and comment notices for a view, marking likes with type 3 and
 * comments with type 4. getData fetches a five-item like preview and adds a header and a View More
 * row. It then chains into getComments, which appends the first comment page and delivers the
 * whole list. getLikeData and getCommentMore page further through likes or comments, twenty at a
 * time. Both share one pageNo counter, which is set only when a response succeeds.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CircleNoticeContact
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeBaseModel
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeTitleModel
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeModel

class CircleNoticeMsgPresenter(view: CircleNoticeContact.View) :
    BasePresenterImpl<CircleNoticeContact.View>(view), CircleNoticeContact.Presenter {
    /**
     * Holds the last page loaded by either paging path; it is 1 after a refresh or after the first
     * load through getData.
     */
    private var pageNo = 0
    override fun getCommentMore() {
        // Passing a fresh empty list with more set to true skips the Comments header and requests
        // page pageNo + 1.
        getComments(ArrayList(), true)
    }

    override fun getLikeData(refresh: Boolean) {
        ApiNetManager.getLikeMsg(if (refresh) 1 else pageNo + 1, 20).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle()).subscribe(
            NetObserver({
                 if (refresh){
                     pageNo =1
                 }else{
                     pageNo ++
                 }
                val baseList = ArrayList<CircleNoticeBaseModel>()
                it.forEach {
                    it.type =3
                    baseList.add(it)
                }
                // The last argument is true when fewer than 20 items came back: 13 items gives
                // true, 20 gives false.
                view?.obtainDataSuccess(baseList,refresh,it.size != 20)
            }){
                view?.showError(it)
            })
    }

    override fun getData(refresh: Boolean) {
        val observer = LoadingNetObserver<List<CircleNoticeModel>>(view?.obtainContext(), true, false, {
            val baseList = ArrayList<CircleNoticeBaseModel>()
            if (it.size > 0) {
                baseList.add(
                        CircleNoticeTitleModel(
                                "Likes",
                                1
                        )
                )
            }
            it.forEach {
                it.type =3
                baseList.add(it)
            }
            // Exactly five likes fills the preview request, so more may exist, and a View More row
            // with code 2 is added.
            if (it.size == 5) {
                baseList.add(
                        CircleNoticeTitleModel(
                                "View More",
                                2
                        )
                )
            }
            // Comments load only after the likes succeed, and into the same list, so the view
            // receives likes and comments in one call.
            getComments(baseList,false)
        }) {
            view?.showError(it)
        }
        ApiNetManager.getLikeMsg(1,5).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle())
            .subscribe(observer)
    }

    private fun getComments(list: ArrayList<CircleNoticeBaseModel>,more: Boolean){
        ApiNetManager.getCommentMsg(if (more) pageNo + 1 else 1,20).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle()).subscribe(
            NetObserver({
                if (more){
                    pageNo ++
                }else{
                    pageNo = 1
                }
                if (!more){
                    if (it.size > 0) {
                        list.add(
                                CircleNoticeTitleModel(
                                        "Comments",
                                        1
                                )
                        )
                    }
                }


                it.forEach {
                    it.type =4
                    list.add(it)
                }
                view?.obtainDataSuccess(list,more,it.size != 20)
            }){
                view?.showError(it)
            })
    }
}
