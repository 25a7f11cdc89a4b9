/*
 * Runs a cell's touch events through a pinch detector and a gesture detector and turns them into
 * calls on its PlayWindow: single tap, double tap, scroll steps, and pinch begin, step and end. On
 * release or cancel it also sends a summary of the whole gesture with its fling velocity. The cell
 * paints its background through IResource and draws a border over its children while selected. A
 * click on the reconnect control is passed on with the cell's index.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One window of the play window: the surface its player draws on and the reconnect control.
 * Its taps, double taps, drags and pinches go to the play window.
 */
public class CellWindow extends RelativeLayout {
    private final int mIndex;
    private final PlayWindow mPlayWin;
    private final IResource mResource;
    private final SurfaceView mSurface;
    private final TextView mReflash;
    private final GestureDetector mGesture;
    private final ScaleGestureDetector mScale;
    private final Paint mBorderPaint = new Paint();
    /**
     * A copy of the gesture's ACTION_DOWN event, taken with obtain because the system reuses the
     * original; each drag's direction is measured from it.
     */
    private MotionEvent mDownEvent;
    /**
     * Set by a fling in the current gesture and reset on each ACTION_DOWN, so flick and velocity
     * never carry over from an earlier gesture.
     */
    private boolean mFlick;
    private float mVelocityX;
    private float mVelocityY;

    CellWindow(Context context, PlayWindow playWin, int index, IResource resource) {
        super(context);
        mIndex = index;
        mPlayWin = playWin;
        mResource = resource;
        mSurface = new SurfaceView(context);
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mReflash = new TextView(context);
        mReflash.setText("重连");
        resource.setControlImage(ResourceType.Reflash_Image, mReflash);
        // Hidden until PlayWindow.setReflashVisible shows it; it is added after the surface, so it
        // lies above it, centred.
        mReflash.setVisibility(GONE);
        mReflash.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayWin.onControlClick(mIndex, IWindowListener.ControlType.Control_Reflash);
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mReflash, lp);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on its path, so width 2 on a rectangle inset by 1 covers exactly the
        // outer 2 pixels.
        mBorderPaint.setStrokeWidth(2);
        resource.setSurfaceNormalBackground(this);
        mGesture = new GestureDetector(context, new GestureListener());
        mScale = new ScaleGestureDetector(context, new ScaleListener());
    }

    public int getIndex() {
        return mIndex;
    }

    public SurfaceView getSurfaceView() {
        return mSurface;
    }

    void setReflashVisible(boolean visible) {
        mReflash.setVisibility(visible ? VISIBLE : GONE);
    }

    void setFocus(boolean focus) {
        // Background and selected state change together, and invalidate redraws the cell so that
        // dispatchDraw adds or drops the border.
        if (focus) {
            mResource.setSurfaceFocusBackground(this);
        } else {
            mResource.setSurfaceNormalBackground(this);
        }
        setSelected(focus);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (isSelected()) {
            mBorderPaint.setColor(mResource.getCellBorderColor());
            // For a 100x60 cell the rectangle runs 1..99 by 1..59, and the 2-pixel stroke fills
            // 0..2 and 98..100 across.
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mBorderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Taken before the detectors run, so the scroll callbacks of this gesture see this
            // down event.
            mDownEvent = MotionEvent.obtain(event);
            mFlick = false;
            mVelocityX = 0;
            mVelocityY = 0;
        }
        // The scale detector runs first, so isInProgress is current when the gesture detector's
        // onScroll checks it during this same event.
        mScale.onTouchEvent(event);
        mGesture.onTouchEvent(event);
        // Runs after both detectors, so a fling that GestureDetector reports on this up event has
        // already set mFlick and the velocities.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mPlayWin.onCellUp(this, mDownEvent, event, mVelocityX, mVelocityY, mFlick);
        }
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /**
         * Confirmed taps wait out the double-tap timeout, so a double tap does not also report a
         * tap.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            mPlayWin.onCellTap(CellWindow.this);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mPlayWin.onCellDoubleTap(CellWindow.this);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll steps during a pinch are not forwarded, so two-finger zooming neither slips
            // nor moves pages.
            if (!mScale.isInProgress()) {
                mPlayWin.onCellScroll(CellWindow.this, mDownEvent, e2, distanceX, distanceY);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mFlick = true;
            mVelocityX = velocityX;
            mVelocityY = velocityY;
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // If the listener declines, the detector skips onScale and onScaleEnd for this pinch.
            return mPlayWin.onCellZoomBegin(CellWindow.this);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mPlayWin.onCellZooming(CellWindow.this, detector.getScaleFactor());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            mPlayWin.onCellZoomEnd(CellWindow.this);
        }
    }
}
