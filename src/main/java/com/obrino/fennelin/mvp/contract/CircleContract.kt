/*
 * Describes a circle feed screen as two interfaces. The View supplies its host Fragment and a
 * NewLoginResultModel, and receives CircleModel lists either directly or wrapped in a Reply. The
 * Presenter is typed on this View through BasePresenter<View>, and showCommentBox has the same
 * signature on both sides, so a call can be passed straight through.
 */
package com.obrino.fennelin.mvp.contract

import androidx.fragment.app.Fragment
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.mvp.repository.Reply
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.widget.comment.CommentWidget

interface CircleContract {
    interface View : BaseMvpView {
        val fragment: Fragment

        val userInfo: NewLoginResultModel

        fun getOwerSuccess(data: MutableList<CircleModel>)

        /**
         * Carries back an Int loadMoreStatus, the same parameter type getAllCircle takes.
         */
        fun obtainDataSuccess(
            data: Reply<List<CircleModel>>,
            loadMoreStatus: Int
        )

        /**
         * The path is nullable, so implementations must handle null.
         */
        fun saveSuccess(path: String?)
        fun hideLoading()
        /**
         * Only the root view and the CommentWidget may be null; the position, the id and the like
         * count are always given.
         */
        fun showCommentBox(viewHolderRootView: android.view.View?, itemPos: Int,
                           circleModelId: String, commentWidgetLayout: CommentWidget?, likeNum: Int)
    }

    interface Presenter : BasePresenter<View> {
        fun getAllCircle(nextPage: Int, loadMoreStatus: Int)

        fun getOwerCircle()
        fun showCommentBox(viewHolderRootView: android.view.View?, itemPos: Int,
                           circleModelId: String, commentWidgetLayout: CommentWidget?, likeNum: Int)
    }
}
