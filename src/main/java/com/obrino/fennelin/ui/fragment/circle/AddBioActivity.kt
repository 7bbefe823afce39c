/*
 * Shows a bio editor with a live character counter and, on save, returns the trimmed text as the
 * activity result. The back arrow calls onBackPressed; only the save button sets a result.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity

/**
 * Writes the bio of one's circle profile (at most 100 characters) and hands it back as "add_bio".
 */
class AddBioActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_add_bio

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val input = findViewById<EditText>(R.id.et_bio)
        val length = findViewById<TextView>(R.id.tv_bio_length)
        length.text = "0/100"
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the text as typed, untrimmed, so twelve characters including spaces show
                // "12/100".
                length.text = "${s?.length ?: 0}/100"
            }
        })
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Trimming happens only here, so the saved bio may be shorter than the counter showed.
            setResult(Activity.RESULT_OK, Intent().putExtra("add_bio", input.text.toString().trim()))
            finish()
        }
    }
}
