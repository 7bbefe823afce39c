/*
 * Shows a tip dialog for a school that cannot be found, with a copyable email text and buttons
 * whose roles depend on from.
 */
package com.obrino.fennelin.school.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.obrino.fennelin.R
import com.obrino.fennelin.utils.copyToClipboard
import com.obrino.fennelin.utils.toast

class SchoolNotFoundNewDialog(context: Context, val from:Int) : BaseDialogTip(
    context,
    R.layout.dialog_school_not_found_new
), View.OnClickListener{

    private var listener: (() -> Unit)? = null

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    init {
        findViewById<TextView>(R.id.tvEmail).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEnterApp).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGoBack).setOnClickListener(this)

        // Any nonzero from turns tvEnterApp into a plain "Go Back" button and hides tvGoBack,
        // leaving a single way out.
        if (from != 0){
            findViewById<TextView>(R.id.tvEnterApp).setText("Go Back")
            findViewById<TextView>(R.id.tvGoBack).visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tvEmail -> {
                // Copies the email text exactly as the view shows it, then confirms with a toast.
                copyToClipboard(this, findViewById<TextView>(R.id.tvEmail).text.toString())
                "Copied".toast("hint")
            }
            R.id.tvEnterApp -> {
                // This button runs the listener before closing only when from is 0.
                if (from == 0){
                    listener?.invoke()
                }
                dismiss()
            }
            R.id.tvGoBack -> {
                dismiss()
            }
        }
    }
}
