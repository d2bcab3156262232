/*
 * Draws its image through one Matrix, which fitImage resets to the fitted size whenever the
 * drawable or the view's size changes. onTouchEvent hands every event to a ScaleGestureDetector,
 * whose onScale scales the matrix around the fingers, and then pans with single-finger moves while
 * zoomed. After each scale or pan, keepInView shifts the matrix so that each axis is filled or
 * centred. zoom and lastX/lastY are the state these paths share.
 */
package com.daldavio.eyemakeupstepbystephd;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image to the view, zooms it with a two-finger pinch between that
 * fitted size (1x) and the max zoom, and moves it with one finger while zoomed, all through its
 * image matrix.
 */
public class TouchImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float maxZoom = 3f;
    /**
     * Zoom relative to the fitted size. fitImage sets it to 1, and onScale keeps it within [1,
     * maxZoom].
     */
    private float zoom = 1f;
    /**
     * First pointer's position at the previous event, so each move becomes a translation delta.
     */
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the running zoom. For example, zoom 2.5 times factor 1.6 would be 4, and
                // it is cut to the default max of 3.
                float newZoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                // Reaching 1 refits from scratch instead of scaling, which drops any leftover pan
                // so the image snaps back centred.
                if (newZoom == 1f) {
                    fitImage();
                } else {
                    // Scaling by the ratio of new to old zoom keeps the matrix scale at fitted
                    // scale × zoom.
                    matrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
                    zoom = newZoom;
                    // Scaling about an off-centre focus can open a gap at an edge, which this
                    // closes.
                    keepInView();
                }
                return true;
            }
        });
    }

    /**
     * A lower max takes effect at the next scale step, which clamps zoom to it.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable always starts fitted at zoom 1.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height are 0 before the first layout, so an earlier fit maps to an empty rect;
        // this refit uses the real size.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // With no image the event is left unhandled, and keepInView, which needs a drawable,
            // is never reached.
            return false;
        }
        // The detector sees every event first, so a pinch's scale is applied before the pan.
        scaleDetector.onTouchEvent(event);
        float x = event.getX(0);
        float y = event.getY(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // At 1x there is nothing to pan, and with two fingers down the detector handles
                // the motion.
                if (zoom > 1f && event.getPointerCount() == 1) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    keepInView();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on from a finger that stays down.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                // Without this, the last point stays at the lifted finger, and the next one-finger
                // move would jump by the distance between the fingers.
                x = event.getX(stays);
                y = event.getY(stays);
                break;
        }
        lastX = x;
        lastY = y;
        // While zoomed, a drag moves the image instead of the pager's page.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Shows the whole image, centred, as large as the view allows. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        zoom = 1f;
        matrix.reset();
        if (drawable != null) {
            // CENTER scales uniformly by the smaller ratio and centres the result. For example, a
            // 100×200 image in a 300×300 view gets scale 1.5, becomes 150×300 and is shifted 75
            // right.
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    /** Moves the image so that it fills the view along each side it covers, and is centred along the others. */
    private void keepInView() {
        // Where the image lies on screen now. Callers reach this only with a drawable set.
        RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Offset along one axis. If the image fits, it is centred: start 10 and end 110 in size 300
     * give 90, moving it to 100..200. Otherwise any gap at the start or end is closed, or the
     * offset is 0.
     */
    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - start - end) / 2;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
