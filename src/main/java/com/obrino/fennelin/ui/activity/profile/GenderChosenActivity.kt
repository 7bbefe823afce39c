/*
 * Lets the user pick one of three gender values, shown as radio-style circle images, and sends
 * that pick to the server. initView reads the current value from the "app_data" extra, marks its
 * circle, and leaves Done disabled at half opacity. Each tap on a different option swaps the
 * circle images, stores the value in currentSelected and enables Done. Done checks connectivity,
 * then posts currentSelected through ApiNetManager. On success it returns the value as
 * "result_data" with RESULT_OK and finishes.
 */
package com.obrino.fennelin.ui.activity.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.utils.isNetworkAvailable
import com.obrino.fennelin.utils.toast
import kotlinx.android.synthetic.main.activity_gender_chosen_layout.*

class GenderChosenActivity : BaseActivity(),View.OnClickListener {
    // Holds one of the companion constants, or the raw extra (empty when absent). The option
    // handlers read this to decide which circle to clear.
    private var currentSelected:String=""
    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        currentSelected=intent.getStringExtra("app_data")?:""
        tv_title.text="Set Gender"
        tv_right_text.text= getString(R.string.done)
        // Done starts disabled, so nothing can be sent until setDisplay runs after a real change
        // of selection.
        tv_right_text.isEnabled=false
        tv_right_text.alpha=0.5f
        // An extra that matches none of the constants falls through, so every circle stays
        // unselected.
        when(currentSelected){
            CONST_MALE->{
                iv_male_circle.setImageResource(R.drawable.icon_circle_selected)
            }
            CONST_FEMALE->{
                iv_female_circle.setImageResource(R.drawable.icon_circle_selected)
            }
            CONST_OTHER->{
                iv_other_circle.setImageResource(R.drawable.icon_circle_selected)
            }
        }

        iv_back.setOnClickListener(this)
        tv_male.setOnClickListener(this)
        tv_female.setOnClickListener(this)
        tv_other.setOnClickListener(this)
        tv_right_text.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back->{
                finish()
            }
            R.id.tv_right_text->{
                if(!isNetworkAvailable(App.getInstance())){
                    toast("Network is not available","hint")
                    return
                }
                updateProfile()
            }
            R.id.tv_male ->{
                // Tapping the option already selected returns early, so reselecting the starting
                // value never enables Done.
                if(currentSelected== CONST_MALE){
                    return
                }
                // Only one circle is cleared. Any value other than Female, including the empty
                // start, clears the Other circle.
                if(currentSelected== CONST_FEMALE){
                    iv_female_circle.setImageResource(R.drawable.icon_circle_unselected)
                }else{
                    iv_other_circle.setImageResource(R.drawable.icon_circle_unselected)
                }
                iv_male_circle.setImageResource(R.drawable.icon_circle_selected)
                currentSelected= CONST_MALE
                setDisplay()
            }
            R.id.tv_female ->{
                if(currentSelected== CONST_FEMALE){
                    return
                }
                // Any value other than Male, including empty, clears the Other circle.
                if(currentSelected== CONST_MALE){
                    iv_male_circle.setImageResource(R.drawable.icon_circle_unselected)
                }else{
                    iv_other_circle.setImageResource(R.drawable.icon_circle_unselected)
                }
                iv_female_circle.setImageResource(R.drawable.icon_circle_selected)
                currentSelected= CONST_FEMALE
                setDisplay()
            }
            R.id.tv_other ->{
                if(currentSelected== CONST_OTHER){
                    return
                }
                // Any value other than Female, including empty, clears the Male circle.
                if(currentSelected== CONST_FEMALE){
                    iv_female_circle.setImageResource(R.drawable.icon_circle_unselected)
                }else{
                    iv_male_circle.setImageResource(R.drawable.icon_circle_unselected)
                }
                iv_other_circle.setImageResource(R.drawable.icon_circle_selected)
                currentSelected= CONST_OTHER
                setDisplay()
            }
        }
    }

    // Done is never disabled again once enabled, even if the user switches back to the starting
    // value.
    private fun setDisplay(){
        tv_right_text.isEnabled=true
        tv_right_text.alpha=1f
    }

    private fun updateProfile() {
        // Only the first field carries the gender, and the other four are null. The subscription
        // is bound to this activity's lifecycle.
        ApiNetManager.updatePersonalInfo(UpdatePersonalInfoModel(currentSelected,null,null,null,null))
            .compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(this))
            .subscribe(
                LoadingNetObserver(
                    this,
                    true,
                    true,
                    {
                        // The result is set before finish, so the caller receives the value that
                        // was just sent.
                        val intent = Intent()
                        intent.putExtra("result_data", currentSelected)
                        setResult(RESULT_OK, intent)
                        finish()
                    },
                    {
                        // On failure the screen stays open with the selection kept, so the user
                        // can tap Done again.
                        toast(it, "hint")
                    }
                )
            )
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_gender_chosen_layout
    }

    // These strings serve as the value sent to the server and as the keys matched against the
    // "app_data" extra.
    companion object{
        const val CONST_MALE="Male"
        const val CONST_FEMALE="Female"
        const val CONST_OTHER="Other"
    }

}
