/*
 * Attach popup offering three actions, interested, hide posts and report, each forwarded to the
 * OnCirclePositionClick passed in. initPopupContent sizes the content row and wires the three rows
 * to their callbacks. setmarginLeft then places the arrow triangle above or below the content and
 * near its left or right edge, so the arrow can point at the anchor.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.netease.nim.uikit.loop.view.CustomAttachPopupView
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.getDp

class CirclePositionPopup(context: Context, val itemClick: OnCirclePositionClick) : CustomAttachPopupView(context) {

    // Initialised here: an assignment in a constructor body would go to View's own mContext field.
    val mContext: Context = context

    override fun getImplLayoutId(): Int {
        return R.layout.circle_position_popup
    }
    override fun initPopupContent() {
        super.initPopupContent()
        var llPosition:LinearLayout=findViewById(R.id.ll_postion)
        var params=llPosition.layoutParams
        // The row spans the screen less 45dp on each side; for example, a 1080px screen at density
        // 3 gives 1080 - 2 * 135 = 810px.
        params.width= ScreenUtils.getScreenWidth()-SizeUtils.dp2px(45F)*2
        llPosition.layoutParams=params
        var tvInterested:LinearLayout=findViewById(R.id.ll_interested)
        tvInterested.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                itemClick.onInterestedClick()
            }
        })
        var tvHide:LinearLayout=findViewById(R.id.ll_hide_posts)
        tvHide.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                itemClick.onHidePostsClick()
            }
        })
        var tvReport:LinearLayout=findViewById(R.id.ll_report)
        tvReport.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                itemClick.onReportClick()
            }
        })

    }

    /**
     * isLeft picks which edge the arrow sits 40dp from, and isButtom picks whether the bottom
     * triangle shows instead of the top one. Both triangles get the same gravity and margin, so
     * switching visibility keeps the arrow at the same horizontal spot. Only the chosen side's
     * margin is written, so a margin on the other side from an earlier call stays.
     */
    fun setmarginLeft(isLeft:Boolean,isButtom:Boolean){
        var llLeft:LinearLayout=findViewById(R.id.ll_triangle)
        var params:LinearLayout.LayoutParams=llLeft.layoutParams as LinearLayout.LayoutParams
        var llButtomLeft:LinearLayout=findViewById(R.id.ll_triangle_bottom)
        var params2:LinearLayout.LayoutParams=llButtomLeft.layoutParams as LinearLayout.LayoutParams
        if(isLeft){
            params.gravity=Gravity.LEFT
            params.leftMargin=getDp(40)
            params2.gravity=Gravity.LEFT
            params2.leftMargin=getDp(40)
        }else{
            params.gravity=Gravity.RIGHT
            params.rightMargin=getDp(40)
            params2.gravity=Gravity.RIGHT
            params2.rightMargin=getDp(40)
        }
        if (isButtom){
            findViewById<LinearLayout>(R.id.ll_triangle).visibility=View.GONE
            findViewById<LinearLayout>(R.id.ll_triangle_bottom).visibility=View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_triangle).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_triangle_bottom).visibility=View.GONE
        }
        // The edited params are assigned back so the new gravity and margins take effect.
        findViewById<LinearLayout>(R.id.ll_triangle).layoutParams=params
        findViewById<LinearLayout>(R.id.ll_triangle_bottom).layoutParams=params2
    }

    /**
     * Each method runs with no argument on a tap of its row, so the host has to keep track of
     * which item the popup was opened for.
     */
    interface OnCirclePositionClick{
        fun onInterestedClick()
        fun onHidePostsClick()
        fun onReportClick()
    }
}
