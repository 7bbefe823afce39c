/*
 * Fetches one page of a target user's circle posts and turns it into a date-sectioned list for the
 * view. Posts are kept if they belong to the current user or are unlocked. They are grouped by
 * formatted creation date, and each group is preceded by a header flagged when it is from today.
 */
package com.obrino.fennelin.mvp.presenter

import com.blankj.utilcode.util.TimeUtils
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.SpecificCircleContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.circle.branch.SectionCircleModel
import com.obrino.fennelin.utils.format2MDDateString
import com.sunfusheng.util.UUIDHelper

import io.reactivex.observers.DefaultObserver

class SpecificCirclePresenter(view: SpecificCircleContract.View) : BasePresenterImpl<SpecificCircleContract.View>(view), SpecificCircleContract.Presenter
{
    /**
     * 获取朋友圈列表
     */
    override fun getUserFriendCircleList(targetId: String, pageNo: Int)
    {
        ApiNetManager.getAllCircle(targetId, pageNo, NetConstants.DEFAULT_PAGE_SIZE)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(object : DefaultObserver<BaseModel<List<CircleModel>>>()
                {
                    override fun onNext(t: BaseModel<List<CircleModel>>)
                    {
                        // A response that is not flagged successful only shows its msg, and no
                        // list reaches the view.
                        if (t.isRequestSuccess)
                        {
                            t.data.filter {
                                // Posts by the current user pass whatever their locking state;
                                // other users' posts pass only when unlocked.
                                it.friendCircle?.userId == view?.getUserInfo()?.id || !it.friendCircle!!.locking
                            }.groupBy {
                                // groupBy keeps keys in first-seen order, so sections follow the
                                // returned post order; posts sharing a date string join one
                                // section even when not adjacent.
                                it.friendCircle?.createTime?.format2MDDateString()
                            }.run {
                                val data: MutableList<SectionCircleModel> = arrayListOf()
                                // The today flag comes from each group's first post; groups from
                                // groupBy are never empty, so index 0 exists.
                                keys.forEach { s ->
                                    val isToday = TimeUtils.isToday(checkNotNull(get(s)) { "" }[0].friendCircle!!.createTime)
                                    data.add(SectionCircleModel(true, isToday, s))
                                    get(s)?.forEach {
                                        // A fresh random _id is given on every load, so a
                                        // refetched post gets a different id.
                                        it._id = UUIDHelper.randomId
                                        data.add(SectionCircleModel(it))
                                    }
                                }
                                // Sent even when filtering leaves no posts, along with pageNo.
                                view?.obtainDataSuccess(data, pageNo)
                            }
                        }
                        else
                        {
                            view?.showMessage(t.msg)
                        }
                    }

                    override fun onComplete()
                    {
                        view?.onComplete()
                    }

                    override fun onError(e: Throwable)
                    {
                        // Only the page number reaches the view, not the throwable.
                        view!!.onError(pageNo)
                    }
                })
    }
}
