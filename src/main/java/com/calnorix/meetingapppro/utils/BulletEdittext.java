/*
 * Draws a running line number, starting at 1, to the left of each text line, then lets the
 * EditText draw its own content on top.
 */
package com.calnorix.meetingapppro.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BulletEdittext extends AppCompatEditText {
    private Paint paint;
    private Rect rect;

    public BulletEdittext(Context context) {
        super(context);
        init();
    }

    public BulletEdittext(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public void init() {
        rect = new Rect();
        // Only rect.left is read, as the x position of every number.
        rect.set(20, 0, 0, 0);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Starts at the first line's baseline and adds the line height for each next line; for
        // example, baseline 50 and height 60 give 50, 110 and 170.
        int baseline=getBaseline();
        int numLine = 0;
        int numLines=getLineCount();
        while (numLine < numLines) {
            numLine++;
            // Draw the line number at the left edge of each line
            canvas.drawText(""+numLine, rect.left, baseline, paint);
            baseline += getLineHeight();
        }

        super.onDraw(canvas);
    }

}
