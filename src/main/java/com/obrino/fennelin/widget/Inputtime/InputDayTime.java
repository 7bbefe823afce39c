/*
 * Lays out a horizontal row of five numeric EditTexts for year, month, day, hour and minute, with
 * a TextView separator between each pair, so field k has id k and sits at child index 2k;
 * neighbour lookups use (id ± 1) * 2. Typing advances focus when a field fills, Enter moves
 * forward and Delete on an empty field moves back, all through the one mCurrentEditText recorded
 * by onFocusChange. When a field loses focus its text is normalised, clamped and parsed into mYear
 * to mMinute, which getDateTime turns into epoch milliseconds. setDateTime fills those fields from
 * a timestamp and writes them out through setAllText, with mCloseTextChange raised so the writes
 * do not move focus.
 */
package com.obrino.fennelin.widget.Inputtime;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrino.fennelin.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 一个用户输入时间的控件 年/月/日 00:00
 */
public class InputDayTime extends LinearLayout implements View.OnKeyListener, TextWatcher , View.OnFocusChangeListener{

    /**
     * When true, afterTextChanged returns at once; setAllText and onFocusChange raise it while
     * they rewrite field text, so programmatic setText calls do not advance focus.
     */
    private boolean mCloseTextChange = false;

    /**
     * The field that the key and text callbacks act on; set when a field gains focus and whenever
     * focus is moved in code. While it is null, onKey does nothing.
     */
    private EditText mCurrentEditText;
    /**
     * Defaults read by getDateTime when neither setDateTime nor editing has set them: 1970-01-01
     * 08:00 in the device zone.
     */
    private int mMonth = 1;
    private int mYear = 1970;
    private int mDay = 1;
    private int mMinute = 0;
    private int mHour = 8;
    /**
     * The zone the fields were read in by setDateTime; null is the device default.
     */
    private TimeZone mTimeZone;
    /**
     * Days per month for a non-leap year, indexed by mMonth - 1; day() adds one for February.
     */
    private static final int[] monthDay = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * When true, setOnlyDay has hidden the hour field, the ':' separator and the minute field.
     */
    private boolean onlyDay = false;
    /**
     * Number of EditText fields; with one separator between each pair the view holds 2 * count - 1
     * = 9 children.
     */
    private final int count = 5;

    /**
     * Every constructor calls init, so the nine children exist before any setter runs.
     */
    public InputDayTime(Context context) {
        super(context);
        init(context);
    }

    public InputDayTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputDayTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public boolean isOnlyDay() {
        return onlyDay;
    }

    public void setOnlyDay(boolean onlyDay) {
        this.onlyDay = onlyDay;
        if (onlyDay) {
            int childCount = getChildCount();
            // Acts only once init has built all nine children.
            if (childCount >= 2 * count - 1) {
                // With 9 children the loop visits indices 8, 7 and 6: the minute field, the ':'
                // separator and the hour field. Index 5, the '-' separator after the day, keeps
                // its visibility.
                for (int i = childCount - 1; i > childCount - (2 * 2); i = i - 1)
                    getChildAt(i).setVisibility(View.GONE);
            }
        } else {
            int childCount = getChildCount();
            if (childCount >= 2 * count - 1) {
                // Makes the same three children, indices 8 to 6, visible again.
                for (int i = childCount - 1; i > childCount - (2 * 2); i = i - 1)
                    getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    public InputDayTime(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Starts from an empty layout so the children are exactly the ones added below, in this
        // order.
        removeAllViews();

        for (int i = 0; i < count; i++) {
            EditText editText = new EditText(context);
            initEditText(editText, i);
            addView(editText);
            // A separator follows every field but the last, giving field, separator, field and so
            // on, which places field i at child index 2i.
            if (i < count - 1) {
                TextView tv = new TextView(context);
                initTextView(tv, i);
                addView(tv);
            }
        }
    }

    private void initTextView(TextView tv, int i) {
        tv.setLayoutParams(getTVLayoutParams(i));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setGravity(Gravity.CENTER);
        // Separator ids run from 5 to 8, so they never overlap the field ids 0 to 4 that
        // setAllText and onFocusChange switch on.
        tv.setId(i + count);
        tv.setPadding(0, 0, 0, 0);
        // Separators 0 and 1 split year, month and day, 2 splits the date from the time, and 3
        // splits hour from minute.
        if (i == 0 || i == 1) {
            tv.setText("/");
        } else if (i == 2) {
            tv.setText("-");
        } else if (i == 3) {
            tv.setText(":");
        }
    }

    public LayoutParams getTVLayoutParams(int i) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    private void initEditText(EditText editText, int i) {
        editText.setLayoutParams(getETLayoutParams(i));
        editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        editText.setGravity(Gravity.CENTER);
        editText.setBackgroundResource(R.color.transparent);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setId(i);
        editText.setHint(i == 0 ? "0000" : "00");
        editText.setCursorVisible(false);
        editText.setMaxEms(1);
        editText.setCursorVisible(true);
        editText.setMaxLines(1);
        // The year field takes up to four digits and the others two; afterTextChanged advances
        // focus on reaching these lengths.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i != 0 ? 2 : 4)});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setPadding(0, 0, 0, 0);
        // This view is the key, text and focus listener of every field, so the callbacks below
        // tell fields apart by mCurrentEditText or by view id.
        editText.setOnKeyListener(this);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
    }

    public LayoutParams getETLayoutParams(int i) {
        // Zero width with weights 4 for the year and 3 for each other field shares the row width
        // in the ratio 4:3:3:3:3.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = (i == 0) ? 4 : 3;
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.e("onKey", "TimeView:" + getTag());
        View focusedView = getFocusedChild();
        // Compares tags by reference: setTag copies this view's tag onto every child, so keys are
        // handled only when the focused child carries the same tag object, which includes both
        // being null.
        if (focusedView == null || getTag() != focusedView.getTag())
            return false;
        Log.e("onKey", "TimeView:" + getTag() + "focusedView.getTag():" + focusedView.getTag() + "------:" + event.getAction());
        if (mCurrentEditText == null) return false;
        int editTextId;
        int childCount;
        View newFocusView;
        // Delete on an empty field moves focus to the previous field; while the field still has
        // text the key is left to the EditText to erase a character.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            editTextId = mCurrentEditText.getId();
            Editable text = mCurrentEditText.getText();
            if (text.length() > 0) return false;
            childCount = getChildCount();
            // Field k lives at child index 2k, so the previous field is at (k - 1) * 2; for the
            // year field this gives -2 and the key is ignored.
            int newChecedId = (editTextId - 1) * 2;
            if (newChecedId < 0) return false;
            newFocusView = getChildAt(newChecedId);
            if (newFocusView instanceof EditText) {
                mCurrentEditText.clearFocus();
                EditText textView = ((EditText) newFocusView);
                newFocusView.requestFocus();
                mCurrentEditText = textView;
                textView.setSelection(mCurrentEditText.getText().length());
                // Returns false even after moving focus, so the key event is not consumed.
                return false;
            }
        } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            editTextId = mCurrentEditText.getId();
            childCount = getChildCount();
            // The next field is at (k + 1) * 2; from the minute field this is 10, past the 9
            // children, so Enter there falls through unconsumed.
            int newChecedId = (editTextId + 1) * 2;
            if (newChecedId >= childCount) return false;
            newFocusView = getChildAt(newChecedId);
            if (newFocusView instanceof EditText) {
                newFocusView.requestFocus();
                mCurrentEditText = ((EditText) newFocusView);
                // Enter is consumed only when focus actually moved.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // Copies the tag onto every existing child, which is what lets onKey match the focused
        // child against this view.
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            v.setTag(tag);
        }
    }

    /**
     * Built in the zone passed to setDateTime, or the device default when it was null. Starting
     * from epoch 0 leaves milliseconds at 0.
     */
    public Long getDateTime() {
        // Dropping focus runs onFocusChange for the field being edited, so its text is normalised
        // and stored before the fields are read.
        if (mCurrentEditText != null && mCurrentEditText.hasFocus()) {
            mCurrentEditText.clearFocus();
        }
        Calendar calendar = Calendar.getInstance(mTimeZone != null ? mTimeZone : TimeZone.getDefault());
        // Resetting to epoch 0 first means only the fields set below vary; e.g. mYear 2024, mMonth
        // 3, mDay 5, mHour 8, mMinute 30 gives 2024-03-05 08:30:00 in the chosen zone.
        calendar.setTimeInMillis(0);
        calendar.set(Calendar.YEAR, mYear);
        // Calendar months are zero-based, while mMonth holds 1 to 12.
        calendar.set(Calendar.MONTH, mMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mDay);
        calendar.set(Calendar.HOUR_OF_DAY, mHour);
        calendar.set(Calendar.MINUTE, mMinute);
        calendar.set(Calendar.SECOND, 0);
        Log.e("TimeView", "getDateTime--------" + mYear + "/" + mMonth + "/" + mDay + " " + mHour + ":" + mMinute);
        Log.e("TimeView", "getDateTime--------" + calendar);

        return calendar.getTimeInMillis();
    }

    public void setDateTime(long time, TimeZone timeZone) {
        // Stored so getDateTime builds its result in the same zone, letting a timestamp round-trip
        // to the minute.
        mTimeZone = timeZone;
        Calendar calendar = Calendar.getInstance(timeZone != null ? timeZone : TimeZone.getDefault());
        calendar.setTimeInMillis(time);

        mYear = (calendar.get(Calendar.YEAR));
        // Stored one-based to match the text shown in the month field.
        mMonth = (calendar.get(Calendar.MONTH) + 1);
        mDay = (calendar.get(Calendar.DAY_OF_MONTH));
        mHour = (calendar.get(Calendar.HOUR_OF_DAY));
        mMinute = (calendar.get(Calendar.MINUTE));
        Log.e("TimeView", "setDateTime--------" + calendar);


        // Writes the new values into the fields without triggering auto-advance.
        setAllText();
    }

    public void setAllText() {
        // Raised so the setText calls below do not advance focus through afterTextChanged.
        mCloseTextChange = true;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (!(v instanceof EditText))
                continue;
            // Field ids 0 to 4 map to year, month, day, hour and minute; every field but the year
            // is zero-padded to two digits, e.g. 7 becomes "07".
            switch (v.getId()) {
                //year
                case 0:
                    ((EditText) v).setText(mYear + "");
                    break;
                //month
                case 1:
                    ((EditText) v).setText((mMonth < 10 ? "0" : "") + mMonth + "");
                    break;
                //day
                case 2:
                    ((EditText) v).setText((mDay < 10 ? "0" : "") + mDay + "");
                    break;
                //hour
                case 3:
                    ((EditText) v).setText((mHour < 10 ? "0" : "") + mHour + "");
                    break;
                //minute
                case 4:
                    ((EditText) v).setText((mMinute < 10 ? "0" : "") + mMinute + "");
                    break;
            }
        }
        mCloseTextChange = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mCloseTextChange) return;
        // Which field changed is taken from mCurrentEditText, not from the Editable passed in. The
        // year advances at four characters and the others at two, matching their length filters.
        if (mCurrentEditText != null && mCurrentEditText.getId() == 0) {
            if (s.length() > 3) {
                int newChecedId = (mCurrentEditText.getId() + 1) * 2;
                // Guards the last field: from the minute field the next index would be 10.
                if (newChecedId <= getChildCount() - 1) {
                    View newFocusView = getChildAt(newChecedId);
                    if (newFocusView instanceof EditText) {
                        newFocusView.requestFocus();
                        EditText tv = ((EditText) newFocusView);
                        mCurrentEditText = tv;
                        // Puts the cursor after any text already in the field just focused.
                        tv.setSelection(mCurrentEditText.getText().length());
                    }
                }
            }
        } else {
            if (s.length() > 1 && mCurrentEditText != null) {
                int newChecedId = (mCurrentEditText.getId() + 1) * 2;
                if (newChecedId <= getChildCount() - 1) {
                    View newFocusView = getChildAt(newChecedId);
                    if (newFocusView instanceof EditText) {
                        newFocusView.requestFocus();
                        EditText tv = ((EditText) newFocusView);

                        mCurrentEditText = tv;
                        tv.setSelection(mCurrentEditText.getText().length());
                    }
                }
            }
        }


    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus only records the field; validation happens when a field loses focus.
        if (hasFocus && v instanceof EditText) {
            mCurrentEditText = (EditText) v;
        }
        if (!hasFocus) {
            v.clearFocus();
        }

        // Raised for the whole block because the handlers below call setText, which would
        // otherwise fire afterTextChanged and move focus.
        mCloseTextChange = true;
        if (!hasFocus && v instanceof EditText) {
            String text = ((EditText) v).getText().toString();
            // Each handler rewrites the field's text in place, then parses it into the matching
            // m-field.
            switch (v.getId()) {
                //year
                case 0:
                    year(text, v);
                    break;
                //month
                case 1:
                    month(text, v);
                    break;
                //day
                case 2:
                    day(text, v);
                    break;
                //hour
                case 3:
                    hour(text, v);
                    break;
                //minute
                case 4:
                    minute(text, v);
                    break;
            }
        }
        mCloseTextChange = false;
    }

    /**
     * Empty becomes "01"; one digit is zero-padded ("7" -> "07", "0" -> "00"); over 59 is
     * clamped to 59. The text is always numeric after this, so the parse below has input.
     */
    private void minute(String text, View v) {
        int length = text.length();
        switch (length) {
            case 0:
                ((EditText) v).setText("01");
                break;
            case 1:
                ((EditText) v).setText("0" + text);
                break;
            case 2:
                int i = Integer.valueOf(text);

                if (i > 59) {
                    ((EditText) v).setText("59");
                } else if (i == 0) {
                    ((EditText) v).setText("00");
                }
                break;
        }

        mMinute = Integer.parseInt(((EditText) v).getText().toString());
    }

    /**
     * Empty becomes "01"; one digit is padded ("5" -> "05", "0" -> "00"); over 23 is clamped to
     * 23.
     */
    private void hour(String text, View v) {
        int length = text.length();
        switch (length) {
            case 0:
                ((EditText) v).setText("01");
                break;
            case 1:
                int value1 = Integer.valueOf(text);
                if (value1 == 0) {
                    ((EditText) v).setText("00");
                } else
                    ((EditText) v).setText("0" + text);
                break;
            case 2:
                int value2 = Integer.valueOf(text);
                if (value2 > 23) {
                    ((EditText) v).setText("23");
                } else if (value2 == 0) {
                    ((EditText) v).setText("00");
                }
                break;
        }
        mHour = Integer.valueOf(((EditText) v).getText().toString());
    }

    //1-31 -1-29
    private void day(String text, View v) {
        int length = text.length();
        switch (length) {
            // Empty or zero becomes day "01", and a single digit d becomes "0d".
            case 0:
                ((EditText) v).setText("01");
                break;
            case 1:
                int value = Integer.valueOf(text);
                if (value == 0) {
                    ((EditText) v).setText("01");
                } else
                    ((EditText) v).setText("0" + text);
                break;
            case 2:
                int value2 = Integer.valueOf(text);
                if (value2 == 0) {
                    ((EditText) v).setText("01");
                } else {
                    // Clamps to the length of the month held in mMonth and mYear at this moment,
                    // e.g. "31" with mMonth 4 becomes "30".
                    int i = monthDay[mMonth - 1];
                    // Every year divisible by four counts as leap here: mMonth 2 with mYear 2024
                    // allows 29, with 2023 only 28.
                    if (mYear % 4 == 0 && mMonth == 2) {
                        i++;
                    }
                    if (value2 > i) {
                        ((EditText) v).setText(i + "");
                    }
                }
                break;
        }
        // A two-digit value within range stays as typed, e.g. "15".
        mDay = Integer.valueOf(((EditText) v).getText().toString());
    }


    //1-12
    private void month(String text, View v) {
        int length = text.length();
        switch (length) {
            // Empty or zero becomes "01" and any other digit d becomes "0d"; two digits are
            // clamped to 1 to 12, so "13" becomes "12" and "00" becomes "01".
            case 0:
                ((EditText) v).setText("01");
                break;
            case 1:
                if (Integer.valueOf(text) == 0) {
                    ((EditText) v).setText("01");
                } else
                    ((EditText) v).setText("0" + text);
                break;
            case 2:
                int i = Integer.valueOf(text);

                if (i > 12) {
                    ((EditText) v).setText("12");
                } else if (i == 0) {
                    ((EditText) v).setText("01");
                }
                break;
        }

        mMonth = Integer.valueOf(((EditText) v).getText().toString());
        // Child index 4 is the day field. Once mMonth changes, a full two-digit day is checked
        // again, e.g. day "31" then month "02" in 2023 clamps the day to "28" and updates mDay.
        View dayView = getChildAt(2 * 2);
        if (dayView instanceof EditText && ((EditText) dayView).getText().length() == 2) {
            day(((EditText) dayView).getText().toString(), dayView);
        }
    }

    //1970
    private void year(String text, View v) {
        int length = text.length();
        switch (length) {
            // Short input is completed with leading digits: empty gives "2019", "5" gives "2015",
            // "24" gives "2024", "123" gives "2123"; "0000" becomes "1970", and other four-digit
            // years stay as typed.
            case 0:
                ((EditText) v).setText("2" + "0" + "1" + "9");
                break;
            case 1:
                ((EditText) v).setText("2" + "0" + "1" + text);
                break;
            case 2:
                ((EditText) v).setText("2" + "0" + text);
                break;
            case 3:
                ((EditText) v).setText("2" + text);
                break;
            case 4:
                if (Integer.valueOf(text) == 0) {
                    ((EditText) v).setText("1970");
                }
                break;
        }
        mYear = Integer.valueOf(((EditText) v).getText().toString());
    }

    /**
     * Walks the fields in order and focuses the first that is not full, meaning the year under
     * four digits or another field under two, or the minute field when all are full.
     * mCurrentEditText follows every field visited, so it ends on the one focused.
     */
    private void focus() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (!(v instanceof EditText))
                continue;
            EditText editText = ((EditText) v);
            mCurrentEditText = editText;
            if (editText.getId() == 0) {
                if (editText.getText().length() < 4) {
                    editText.requestFocus();
                    break;
                }
            } else {
                // i == count - 1 means the last child, index 8, the minute field, because count
                // here is the local child count, not the field count.
                if (editText.getText().length() < 2) {
                    editText.requestFocus();
                    break;
                } else if (i == count - 1) {
                    editText.requestFocus();
                    break;
                }
            }
        }
    }


    /**
     * Scans from the last field backwards past empty fields, moving focus from each to the field
     * two children earlier and trimming that field's last character. It stops at the first field
     * with text, or when mCurrentEditText is the year field, and needs mCurrentEditText to be set.
     */
    private void backFocus() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (!(v instanceof EditText))
                continue;
            if (((EditText) v).getText().length() > 0) {
                break;
            }
            if (((EditText) v).getText().length() == 0) {
                // The previous field is two children back, past the separator; below 0 means the
                // year field was the empty one.
                int newIndex = i - 2;
                if (newIndex < 0) break;
                View newFocusView = getChildAt(newIndex);
                if (newFocusView instanceof EditText) {
                    String yearString = ((EditText) newFocusView).getText().toString();
                    if (mCurrentEditText.getId() == 0) {
                        break;
                    }

                    mCurrentEditText.clearFocus();
                    EditText tv = ((EditText) newFocusView);
                    mCurrentEditText = tv;
                    // A single character is kept, so "12" becomes "1" while "1" stays; the next
                    // pass of the loop sees this field is not empty and stops.
                    if (yearString.length() > 1) {
                        yearString = yearString.substring(0, yearString.length() - 1);
                        tv.setText(yearString);
                        tv.setSelection(yearString.length());
                    }
                    newFocusView.requestFocus();
                }
            }
        }
    }
}
