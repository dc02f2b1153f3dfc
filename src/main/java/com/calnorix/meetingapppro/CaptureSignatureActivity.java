/*
 * Lets the user draw a signature with a finger on a white pad and hands the result back through
 * static fields. The caller passes a title under "signature", an optional box size under
 * "imagewidth" and "imageheight", and a row under "position". Clear empties the drawing; Save
 * renders the pad to a bitmap, stores it with the row, sets RESULT_OK and closes.
 */
package com.calnorix.meetingapppro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A pad to sign on with a finger. Save leaves the drawing in {@link #bitmap} and the row it
 * belongs to in {@link #position}, where the calling screen reads them, then finishes.
 */
public class CaptureSignatureActivity extends AppCompatActivity {
    public static Bitmap bitmap;
    public static int position;
    private Signature mSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_signature);
        ((TextView) findViewById(R.id.signature_title)).setText(getIntent().getStringExtra("signature"));
        // A missing size extra reads as 0, which falls back to filling the pad container.
        int width = getIntent().getIntExtra("imagewidth", 0);
        int height = getIntent().getIntExtra("imageheight", 0);

        // The pad takes the size of the box the signature goes into, when that box has one.
        mSignature = new Signature(this);
        ((FrameLayout) findViewById(R.id.signature_pad)).addView(mSignature,
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);

        findViewById(R.id.clear_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignature.clear();
            }
        });
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap has the pad's current on-screen size, and draw paints the white
                // background before the path, so the image is black ink on white.
                Bitmap drawing = Bitmap.createBitmap(mSignature.getWidth(), mSignature.getHeight(), Bitmap.Config.ARGB_8888);
                mSignature.draw(new Canvas(drawing));
                bitmap = drawing;
                // Row 0 is stored when the caller passed no position.
                position = getIntent().getIntExtra("position", 0);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Holds every stroke since the last clear in one Path and repaints it whole on each change.
     */
    static class Signature extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Signature(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5f);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down event starts a new stroke; every other action, move, up or cancel, extends
            // it, so separate touches stay separate lines.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture; without it the view would not get the moves that
            // follow the down.
            return true;
        }
    }
}
