// A small working replacement for the spinning wheel library, which no registry here serves,
// written from its callers: a wheel of coloured segments, one per item, with a pointer at the top.
// rotate() turns it, fast at first and slowing to a stop, then reports the item under the pointer.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class SpinningWheelView extends View {
    private static final int[] COLORS = {Color.rgb(239, 83, 80), Color.rgb(66, 165, 245),
            Color.rgb(255, 202, 40), Color.rgb(102, 187, 106)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] items = new String[0];
    private OnRotationListener<String> listener;
    /** How far the wheel has turned clockwise, in degrees from 0 to 360. */
    private float angle;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int arrayResource) {
        items = getResources().getStringArray(arrayResource);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel for duration ms: every interval ms (at least 1, so the clock moves on) by up
     * to maxAngle degrees, less as the time runs out.
     */
    public void rotate(final float maxAngle, final long duration, final long interval) {
        listener.onRotation();
        final long start = SystemClock.uptimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                float left = 1 - (SystemClock.uptimeMillis() - start) / (float) duration;
                if (left <= 0) {
                    listener.onStopRotation(itemAtPointer());
                    return;
                }
                angle = (angle + maxAngle * left) % 360;
                invalidate();
                postDelayed(this, Math.max(1, interval));
            }
        });
    }

    /** Segment i starts at i * 360 / n degrees clockwise from the top, before the wheel turns. */
    private String itemAtPointer() {
        float underPointer = (360 - angle) % 360;
        return items[(int) (underPointer * items.length / 360) % items.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.length;
        canvas.save();
        canvas.rotate(angle, cx, cy);
        paint.setTextSize(radius / 8);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            double middle = Math.toRadians(-90 + (i + 0.5) * sweep);
            paint.setColor(Color.BLACK);
            canvas.drawText(items[i], cx + (float) Math.cos(middle) * radius * 0.7f,
                    cy + (float) Math.sin(middle) * radius * 0.7f, paint);
        }
        canvas.restore();
        Path pointer = new Path();
        pointer.moveTo(cx - radius / 10, cy - radius);
        pointer.lineTo(cx + radius / 10, cy - radius);
        pointer.lineTo(cx, cy - radius * 0.8f);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }
}
