/*
 * Provides a panel that edits the text, font, color, background style and alignment of text
 * stickers on a StickerView, and keeps its own style state in step with the selected sticker. The
 * host must call setStickerView first; until then stickerView is null and every add, replace or
 * clear call does nothing. The style lives in curFont, curColor, textBackground and textAlign. The
 * font and color lists and the icon buttons change these fields, refresh their own views, and then
 * restyle the current TextSticker or add a new one through setTextSticker. IME insets on the edit
 * text drive an animated bottom padding that lifts the panel above the keyboard.
 */
package com.obrino.fennelin.circle.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.view.sticker.Sticker
import com.obrino.fennelin.circle.view.sticker.StickerView
import com.obrino.fennelin.circle.view.sticker.TextSticker
import com.obrino.fennelin.utils.dp
import kotlinx.android.synthetic.main.item_post_picture_sticker_panel_view.view.*

class PostPictureStickerPanelView : FrameLayout, View.OnClickListener {
    // Both shorter constructors chain to the three-argument one, so inflation and list setup run
    // exactly once whichever constructor is used.
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflates into this view itself. The synthetic references used below (inputView,
        // rvTextFont, ivDone and others) resolve only after this call, so it must run before
        // initView and the list setup.
        LayoutInflater.from(context)
            .inflate(R.layout.item_post_picture_sticker_panel_view, this)
        initView()
        initTextFontRecyclerView(context)
        initTextColorRecyclerView(context)
    }

    // Asset file names under ttf/. The blank first entry maps to a null typeface both when the
    // list is rendered and in setTextSticker. Selection is found by comparing each entry with
    // curFont.
    private val fontList = mutableListOf<String>(
        "",
        "pacifico.ttf",
        "Yeseva-One.ttf",
        "Wendy-One.ttf",
        "PoetsenOne-Regular.ttf",
        "RockSalt-1.ttf"
    )

    // Property initializers run right after the super call and before the constructor body, so
    // context is already set here and the list is filled before initTextColorRecyclerView reads
    // it. A row is highlighted by int equality with curColor, so a sticker color that is not in
    // this list highlights no row.
    private val colorList = mutableListOf<Int>(
        Color.WHITE,
        Color.BLACK,
        ContextCompat.getColor(context, R.color.color_CE3C2B),
        ContextCompat.getColor(context, R.color.color_F5A522),
        ContextCompat.getColor(context, R.color.color_F6F3E2),
        ContextCompat.getColor(context, R.color.color_F9E468),
        ContextCompat.getColor(context, R.color.color_DEF9CE),
        ContextCompat.getColor(context, R.color.color_8EBF6D),
        ContextCompat.getColor(context, R.color.color_5DD99D),
        ContextCompat.getColor(context, R.color.color_9CFEFF),
        ContextCompat.getColor(context, R.color.color_0388FE),
        ContextCompat.getColor(context, R.color.color_2B43AC),
        ContextCompat.getColor(context, R.color.color_5756CD),
        ContextCompat.getColor(context, R.color.color_F3D8E8),
        ContextCompat.getColor(context, R.color.color_9F8A61),
        ContextCompat.getColor(context, R.color.color_39513D),
        ContextCompat.getColor(context, R.color.color_3E6789),
        ContextCompat.getColor(context, R.color.color_93979D),
        ContextCompat.getColor(context, R.color.color_333333)
    )
    // Asset name of the chosen font; an empty value means the default typeface.
    internal var curFont = ""
    private var curColor = colorList.get(0)
    // Background style index. onClick cycles it through 0..3, and setTextSticker passes it to the
    // sticker together with curColor.
    private var textBackground = 0
    // Alignment index: 0 is ALIGN_NORMAL, 1 is ALIGN_CENTER (the default), and 2 is
    // ALIGN_OPPOSITE.
    private var textAlign = 1

    // Last IME bottom inset that was handled, so the insets listener acts only when the height
    // changes.
    private var keyboardHeight = 0
    private var stickerView: StickerView? = null

    // Loads the style of an already selected TextSticker, or resets to the defaults when nothing
    // is selected. If the selected sticker is not a TextSticker, the let block still returns a
    // non-null Unit, so the reset is skipped and the panel keeps its current state.
    fun setStickerView(stickerView: StickerView) {
        this.stickerView = stickerView
        stickerView.currentSticker?.let {
            if (it is TextSticker) {
                updateSettingWhenStickerClicked(it)
            }
        } ?: run {
            // Reached only when the view has no current sticker. It clears the input and rebinds
            // both lists so that their highlights match the reset fields.
            curFont = ""
            curColor = colorList.get(0)
            textBackground = 0
            textAlign = 1
            inputView.editText.setText("")
            inputView.editText.clearFocus()
            rvTextFont.adapter?.notifyDataSetChanged()
            rvTextColor.adapter?.notifyDataSetChanged()
        }
        // Clicking a text sticker loads its style into the panel, while deletion or loss of focus
        // empties the input. The other callbacks are left empty.
        stickerView.setOnStickerOperationListener(object :
            StickerView.OnStickerOperationListener {
            override fun onStickerTouchedDown(sticker: Sticker) {
            }

            override fun onStickerClicked(sticker: Sticker) {
                if (sticker is TextSticker) {
                    updateSettingWhenStickerClicked(sticker)
                }
            }

            override fun onStickerDeleted(sticker: Sticker) {
                inputView.clearFocus()
                inputView.editText.setText("")
            }

            override fun onStickerDragFinished(sticker: Sticker) {
            }

            override fun onStickerZoomFinished(sticker: Sticker) {
            }

            override fun onStickerFlipped(sticker: Sticker) {
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
            }

            override fun onStickerAdded(sticker: Sticker) {
            }

            override fun onStickerLostFocus() {
                inputView.clearFocus()
                inputView.editText.setText("")
            }

        })
    }

    // Copies a sticker's style into the panel so that later edits keep it. An empty typeface name
    // resets curFont to the default.
    private fun updateSettingWhenStickerClicked(sticker: TextSticker) {
        if (!TextUtils.isEmpty(sticker.typefaceName)) {
            curFont = sticker.typefaceName!!
        } else {
            curFont = ""
        }
        curColor = sticker.textColor
        textBackground = sticker.textBackground
        // This is the inverse of the mapping in setTextSticker; any other alignment falls back to
        // center (1).
        textAlign = when (sticker.alignment) {
            Layout.Alignment.ALIGN_NORMAL -> 0
            Layout.Alignment.ALIGN_CENTER -> 1
            Layout.Alignment.ALIGN_OPPOSITE -> 2
            else -> 1
        }
        showBackgroundIcon()
        showGravityIcon()
        rvTextFont.adapter?.notifyDataSetChanged()
        rvTextColor.adapter?.notifyDataSetChanged()
        // When no text is typed, setTextSticker gives the sticker the hint text. Such a sticker
        // therefore clears the field, so the hint shows again instead of being edited as real
        // text. Otherwise the cursor is placed after the last character.
        if (sticker.text.equals(inputView.editText.hint.toString())) {
            inputView.editText.setText("")
        } else {
            inputView.editText.setText(sticker.text)
            inputView.editText.setSelection(inputView.editText.text.length)
        }
    }

    // Picks the icon for textBackground; onClick keeps the value within 0..3.
    private fun showBackgroundIcon() {
        ivBackground.setImageResource(
            when (textBackground) {
                0 -> R.drawable.icon_simple_preview_background
                1 -> R.drawable.icon_simple_preview_background1
                2 -> R.drawable.icon_simple_preview_background2
                3 -> R.drawable.icon_simple_preview_background3
                else -> 0
            }
        )
    }

    // Picks the icon for textAlign: 0 shows gravity2, 1 shows the plain gravity icon, and 2 shows
    // gravity1.
    private fun showGravityIcon() {
        ivGravity.setImageResource(
            when (textAlign) {
                0 -> R.drawable.icon_simple_preview_gravity2
                1 -> R.drawable.icon_simple_preview_gravity
                2 -> R.drawable.icon_simple_preview_gravity1
                else -> 0
            }
        )
    }

    private fun initView() {
        ivDone.setOnClickListener(this)
        ivDone.visibility = View.GONE
        // Each text change restyles the selected TextSticker. With no TextSticker selected this
        // does nothing, but gaining focus has already added one through addOrUpdateSticker.
        inputView.listener = {
            updateTextSticker()
        }
        inputView.editText.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Gaining focus makes sure a TextSticker is being edited, either by updating the
                // selected one or by adding a new one, and shows the done button. Losing focus
                // hides the button.
                if (hasFocus) {
                    addOrUpdateSticker()
                    ivDone.visibility = View.VISIBLE
                } else {
                    ivDone.visibility = View.GONE
                }
            }
        }

        // Lift the panel above the soft keyboard whenever the IME height changes
        ViewCompat.setOnApplyWindowInsetsListener(
            inputView.editText,
            object : androidx.core.view.OnApplyWindowInsetsListener {
                override fun onApplyWindowInsets(
                    v: View?,
                    insets: WindowInsetsCompat
                ): WindowInsetsCompat {
                    // Bottom inset of the soft keyboard, which is 0 when it is hidden.
                    val realKeyboardHeight =
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    if (realKeyboardHeight != keyboardHeight) {
                        LogUtils.dTag("LCLog.PostPictureStickerPanelView", "keyboard height:${realKeyboardHeight}")
                        // The keyboard closed, so the padding animates from its current bottom
                        // value down to 0.
                        if (realKeyboardHeight == 0) {
                            changeHeightByKeyboard(paddingBottom, false)
                        } else {
                            // API 26/27 need a larger extra offset
                            if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                // The padding puts the bottom of rlInputView just above the
                                // keyboard. For example, with an IME height of 800,
                                // rlInputView.bottom of 1900, a height of 2000, 45.dp taken as 135
                                // and 1.dp as 3, the result is 800 + 1900 − 2135 + 3 = 568. The
                                // animation starts from 0, not from the current padding.
                                changeHeightByKeyboard(
                                    realKeyboardHeight + rlInputView.bottom - (height + 45.dp) + 5.dp,
                                    true
                                )
                            } else {
                                changeHeightByKeyboard(
                                    realKeyboardHeight + rlInputView.bottom - (height + 45.dp) + 1.dp,
                                    true
                                )
                            }
                        }
                        // Stored only after handling, so a repeated inset with the same height is
                        // ignored.
                        keyboardHeight = realKeyboardHeight
                    }
                    return insets
                }
            }
        )
        ivBackground.setOnClickListener(this)
        ivGravity.setOnClickListener(this)
    }

    // Each row shows its font name in that font, loaded from assets ttf/<name> on every bind. The
    // row equal to curFont is marked selected.
    private fun initTextFontRecyclerView(context: Context) {
        rvTextFont.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.list_item_circle_picture_edit_text_font,
            fontList
        ) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val textView = helper.getView<TextView>(R.id.tvFont)
                if (!TextUtils.isEmpty(item)) {
                    textView.typeface = Typeface.createFromAsset(
                        context.assets,
                        "ttf/${item}"
                    )
                } else {
                    textView.typeface = null
                }
                textView.isSelected = item.equals(curFont)
            }
        }
        rvTextFont.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Storing curFont and rebinding every row moves the highlight. The selected
                // sticker is then restyled, or a new one is added.
                val font = adapter.getItem(position) as String
                curFont = font
                adapter.notifyDataSetChanged()
                addOrUpdateSticker()
            }
        })
    }

    private fun initTextColorRecyclerView(context: Context) {
        rvTextColor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(
            R.layout.list_item_circle_picture_edit_text_color,
            colorList
        ) {
            // Tints the swatch background with the row's color. The selected color gets a 26dp
            // blue ring, and all others get an 18dp white ring.
            override fun convert(helper: BaseViewHolder, item: Int) {
                val vColor = helper.getView<View>(R.id.vColor)
                vColor.getBackground().setColorFilter(item, PorterDuff.Mode.SRC_ATOP)
                val vBorder = helper.getView<View>(R.id.vBorder)
                if (item == curColor) {
                    vBorder.setBackgroundResource(R.drawable.bg_trans_stroke_blue_circle)
                    val params = vBorder.layoutParams
                    params.width = 26.dp
                    params.height = 26.dp
                    vBorder.layoutParams = params
                } else {
                    vBorder.setBackgroundResource(R.drawable.bg_trans_stroke_white_circle)
                    val params = vBorder.layoutParams
                    params.width = 18.dp
                    params.height = 18.dp
                    vBorder.layoutParams = params
                }
            }
        }
        rvTextColor.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Same flow as the font list: store, rebind to move the ring, then apply to the
                // sticker.
                val color = adapter.getItem(position) as Int
                curColor = color
                adapter.notifyDataSetChanged()
                addOrUpdateSticker()
            }
        })
    }

    // Restyles the selected sticker if it is a TextSticker. Otherwise, including when a non-text
    // sticker is selected, it creates a new TextSticker from the panel state and adds it in
    // resized form.
    private fun addOrUpdateSticker() {
        if (stickerView?.currentSticker != null && stickerView?.currentSticker is TextSticker) {
            updateTextSticker()
        } else {
            var mTextSticker = TextSticker(context)
            setTextSticker(mTextSticker)
            stickerView?.addSticker(mTextSticker.resizeText())
        }
    }

    // Restyles the selected TextSticker and swaps in its resized form through replace. When no
    // sticker is selected or the selected one is not text, nothing happens.
    private fun updateTextSticker() {
        stickerView?.currentSticker?.let {
            if (it is TextSticker) {
                stickerView?.currentSticker?.let {
                    setTextSticker(it as TextSticker)
                    stickerView?.replace((it as TextSticker).resizeText())
                }
            }
        }
    }

    // Writes the panel state onto the sticker. Empty input uses the hint as the text, and an empty
    // curFont clears the typeface.
    private fun setTextSticker(textSticker: TextSticker) {
        val content = inputView.content
        textSticker.text =
            if (TextUtils.isEmpty(content)) inputView.editText.hint.toString() else content
        if (!TextUtils.isEmpty(curFont)) {
            textSticker.setTypeface(
                Typeface.createFromAsset(
                    context.assets,
                    "ttf/${curFont}"
                ), curFont
            )
        } else {
            textSticker.setTypeface(null, "")
        }
        // The text color reaches the sticker only through this call, paired with the background
        // style.
        textSticker.setTextBackground(textBackground, curColor)

        textSticker.setTextAlign(
            when (textAlign) {
                0 -> Layout.Alignment.ALIGN_NORMAL
                1 -> Layout.Alignment.ALIGN_CENTER
                2 -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_CENTER
            }
        )
    }

    // Animates the bottom padding over 200 ms, from 0 up to changeHeight when showing and from
    // changeHeight down to 0 when hiding. Each frame calls setPadding, which also sets the left,
    // top and right padding to 0.
    private fun changeHeightByKeyboard(changeHeight: Int, show: Boolean) {
        val animator = if (show) {
            ValueAnimator.ofInt(0, changeHeight)
        } else {
            ValueAnimator.ofInt(changeHeight, 0)
        }
        animator.duration = 200L
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                setPadding(0, 0, 0, animation.animatedValue as Int)
            }
        })
        animator.start()
    }

    // Done clears the sticker selection. Background cycles 0→1→2→3→0 and alignment cycles 0→1→2→0;
    // after each change the icon is refreshed and the selected TextSticker is restyled.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivDone -> {
                stickerView?.clearCurrentSticker()
            }
            R.id.ivBackground -> {
                textBackground++
                if (textBackground == 4) {
                    textBackground = 0
                }
                showBackgroundIcon()
                updateTextSticker()
            }
            R.id.ivGravity -> {
                textAlign++
                if (textAlign == 3) {
                    textAlign = 0
                }
                showGravityIcon()
                updateTextSticker()
            }
        }
    }

    // Consumes every touch that reaches the panel itself, so it does not fall through to views
    // behind it.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
