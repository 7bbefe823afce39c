/*
 * Checks three of the school module's custom views, each built straight from the application
 * context with no activity around it. The gender picker must keep a single selection and report
 * each tap. The input view must enforce its length limit, report changes and clear from its
 * button. The tag flow layout must build one child per adapter item, route clicks with their
 * position and rebuild when the data changes.
 */
package com.obrino.fennelin.school.view

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.obrino.fennelin.R
import com.obrino.fennelin.school.view.flowlayout.FlowLayout
import com.obrino.fennelin.school.view.flowlayout.TagAdapter
import com.obrino.fennelin.school.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchoolViewsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun genderPickerKeepsOneChoiceAndReportsEachTap() {
        val picker = RadioButtonGender(context)
        var taps = 0
        picker.setListener { taps++ }
        // Before any tap the picker reports an empty string, not a default gender.
        assertEquals("", picker.getCurSelectedGender())

        picker.findViewById<FrameLayout>(R.id.flFemale).performClick()
        assertEquals("Female", picker.getCurSelectedGender())
        assertTrue(picker.findViewById<FrameLayout>(R.id.flFemale).isSelected)

        // Choosing Other deselects Female, so only one frame is selected at a time.
        picker.findViewById<FrameLayout>(R.id.flOther).performClick()
        assertEquals("Other", picker.getCurSelectedGender())
        assertFalse(picker.findViewById<FrameLayout>(R.id.flFemale).isSelected)
        // Counts both taps, so the listener fires on every selection and not just the first.
        assertEquals(2, taps)
    }

    @Test
    fun inputViewReportsTextAndClears() {
        val input = InputView(context)
        var changes = 0
        input.setListener { changes++ }
        // The limit is set before any text, so setting nine characters keeps the first six:
        // "123456789" becomes "123456".
        input.setMaxLength(6)
        input.getEditText().setText("123456789")
        assertEquals("123456", input.getContent())
        // Only requires at least one change report, not an exact count.
        assertTrue(changes > 0)

        // The clear button empties what getContent returns and the EditText itself.
        input.findViewById<View>(R.id.ivClear).performClick()
        assertEquals("", input.getContent())
        assertEquals("", input.findViewById<AppCompatEditText>(R.id.etInput).text.toString())
    }

    @Test
    fun tagFlowLayoutShowsOneViewPerItemAndHandsOnClicks() {
        val items = mutableListOf("math", "physics", "art")
        val layout = TagFlowLayout(context)
        val adapter = object : TagAdapter<String>(items) {
            override fun getView(parent: FlowLayout?, position: Int, t: String): View =
                TextView(context).apply { text = t }
        }
        // Setting the adapter builds the children at once, one per item.
        layout.adapter = adapter
        assertEquals(3, layout.childCount)
        assertEquals("physics", (layout.getChildAt(1) as TextView).text.toString())

        var clicked = -1
        layout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                clicked = position
                return true
            }
        })
        // A click on a child reaches the tag listener with that child's index.
        layout.getChildAt(2).performClick()
        assertEquals(2, clicked)
        assertEquals("art", adapter.getItem(clicked))

        // The adapter reads the list it was given, so removing "math" and notifying rebuilds two
        // children, with "physics" moving from index 1 to index 0.
        items.removeAt(0)
        adapter.notifyDataChanged()
        assertEquals(2, layout.childCount)
        assertEquals("physics", (layout.getChildAt(0) as TextView).text.toString())
    }
}
