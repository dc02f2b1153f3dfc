/*
 * An EditText that turns typed text into a bulleted list: the first character typed gets a bullet
 * prefix, and each new line starts with one.
 */
package com.calnorix.meetingapppro.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEdittextwithbullets extends AppCompatEditText {
    Typeface mTypeface;
    Context mContext;

    public CustomEdittextwithbullets(Context context) {
        this(context, null, android.R.attr.editTextStyle);
    }

    public CustomEdittextwithbullets(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
        mContext = context;
    }

    public CustomEdittextwithbullets(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return super.getOnFocusChangeListener();
    }
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Acts only when the text grew. Each setText calls this method again, but the rewritten
        // text is neither one character long nor ends in a newline, so the recursion stops: "a"
        // becomes "• a", and "• a\n" becomes "• a\n• ".
        if (lengthAfter > lengthBefore) {
            if (text.toString().length() == 1) {
                text = "\u2022" + " " + text;
                setText(text);
                setSelection(getText().length());
            } if (text.toString().endsWith("\n")) {
                // Every newline gets a bullet, so bullets already present double up, and the
                // second replace merges them: "• a\n• b\n" becomes "• a\n• • b\n• " and then "•
                // a\n• b\n• ".
                text = text.toString().replace("\n", "\n" + "\u2022" + " ").toString().replace("\u2022" + " " + "\u2022", "\u2022");
                setText(text);
                setSelection(getText().length());
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

}
