/*
 * Checks that setEditTextInhibitInputSpace filters what reaches the EditText. Appending "ab", a
 * space, a Chinese character and "c1" must leave "abc1", so spaces and that character are dropped
 * while letters and digits pass. It also checks that the app_name resource resolves.
 */
package com.obrino.fennelin.utils

import android.app.Application
import android.widget.EditText
import com.obrino.fennelin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EdittextUtilTest {
    @Test
    fun inputFilterDropsSpacesAndChineseButKeepsOtherText() {
        val context = RuntimeEnvironment.getApplication()
        val editText = EditText(context)
        EdittextUtil.setEditTextInhibitInputSpace(editText)
        editText.append("ab")
        editText.append(" ")
        editText.append("\u4E2D")
        editText.append("c1")
        assertEquals("abc1", editText.text.toString())
        assertEquals("Fennelin", context.getString(R.string.app_name))
    }
}
