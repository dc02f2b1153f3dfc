/*
 * A ScrollView that never intercepts touches from its children, so the children receive every
 * drag, and that reports each touch reaching it directly as handled.
 */
package com.calnorix.meetingapppro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomVerticalScrollView extends ScrollView {

    public CustomVerticalScrollView(final Context context) {
        super(context);
    }

    public CustomVerticalScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVerticalScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomVerticalScrollView(final Context context, final AttributeSet attrs, final int defStyle,
                                    final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // ScrollView still processes the event, but true is returned regardless, so every touch
        // that reaches here counts as consumed.
        super.onTouchEvent(ev);

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Down and cancel are also fed to ScrollView's own touch handling, but every branch
        // returns false, so the children keep all the events.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_UP:
                return false;
            default:
                break;
        }

        return false;
    }
}
