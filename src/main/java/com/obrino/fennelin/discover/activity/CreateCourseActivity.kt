/*
 * Collects a course name and code and sends them through the presenter with the school id from the
 * intent. On success, it returns the created course to the caller and closes. The presenter
 * answers in createNewCourseSuccess even when the server reports an error, so a response there can
 * still be a failure.
 */
package com.obrino.fennelin.discover.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.addphonecontact.CreateCourseContract
import com.obrino.fennelin.discover.presenter.CreateCoursePresenter
import com.obrino.fennelin.localmodel.CreateCourseBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import fennelin.api.campus.v1.CreateNewCourseResponse

/**
 * Adds a course to a school ("school_id"): a name and a code. The created course goes back to the
 * caller as "create_course" with RESULT_OK.
 */
class CreateCourseActivity : BaseMvpActivity<CreateCourseContract.View, CreateCourseContract.Presenter>(),
    CreateCourseContract.View {

    override var mPresenter: CreateCourseContract.Presenter = CreateCoursePresenter(this)
    private var schoolId = ""

    override fun getLayoutId(): Int = R.layout.activity_create_course

    override fun initData() {
        // A missing school id becomes an empty string and is sent as it is.
        schoolId = intent.getStringExtra("school_id") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_right_text).setOnClickListener {
            // Both fields are trimmed, so input of only spaces counts as empty and is rejected
            // below.
            val name = findViewById<EditText>(R.id.et_course_name).text.toString().trim()
            val code = findViewById<EditText>(R.id.et_course_code).text.toString().trim()
            if (name.isEmpty() || code.isEmpty()) {
                showError("Please fill in the course name and code")
                return@setOnClickListener
            }
            mPresenter.createNewCourse(schoolId, this, name, code)
        }
    }

    override fun createNewCourseSuccess(value: CreateNewCourseResponse) {
        // An error field set on the response is shown, and the screen stays open for another try.
        if (value.hasError()) {
            showError(value.error.message)
            return
        }
        val course = value.course
        // The caller reads the bean back under "create_course"; both counts are converted with
        // toInt to fit its fields.
        setResult(Activity.RESULT_OK, Intent().putExtra("create_course",
            CreateCourseBean(course.id, course.name, course.code, course.groupCount.toInt(), course.userCount.toInt())))
        finish()
    }
}
