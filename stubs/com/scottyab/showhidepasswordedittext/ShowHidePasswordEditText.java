// Stand-in for com.scottyab:showhidepasswordedittext (not served by any registry here): a
// password field with a toggle at its right edge; tapping the toggle shows or hides the text.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ShowHidePasswordEditText extends AppCompatEditText {
    private final GradientDrawable toggle = new GradientDrawable();
    private boolean showing;

    public ShowHidePasswordEditText(Context context) {
        this(context, null);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // In this stub the toggle is a plain 24dp oval whose fill alone marks the state, unlike
        // the library, which shows eye icons and reads its own XML attributes for icons and tint.
        toggle.setShape(GradientDrawable.OVAL);
        toggle.setSize(size, size);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        show(false);
    }

    private void show(boolean show) {
        showing = show;
        // Filled dark while hidden, light grey while the password shows.
        toggle.setColor(show ? Color.LTGRAY : Color.DKGRAY);
        setTransformationMethod(show ? null : PasswordTransformationMethod.getInstance());
        setCompoundDrawablesWithIntrinsicBounds(null, null, toggle, null);
        setSelection(getText() == null ? 0 : getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - toggle.getIntrinsicWidth()) {
            show(!showing);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
