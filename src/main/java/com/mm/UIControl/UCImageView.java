/*
 * An ImageView used as a press button, with a normal image and a focus image, each given either as
 * a resource ID or as a bitmap. The normal_src and focus_src attributes are tried first as
 * resource names and, if that gives no resource, loaded as PNG bitmaps. showNormalImage and
 * showFocusImage each pick the first source that is set, fall back to the other image, and record
 * the state in pressed. Touch events and press and release drive these two methods.
 * setTouchEnable(false) makes the view ignore touches.
 */
package com.mm.UIControl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mm.image.BitmapLoader;

public class UCImageView extends ImageView {
    /**
     * 0 means no resource is set, and then the matching bitmap is used instead; a non-zero
     * resource ID always wins over the bitmap.
     */
    int normalSrc = 0;
    int focusSrc = 0;
    Bitmap normalBitmap = null;
    Bitmap focusBitmap = null;
    Context context = null;
    //按钮能否被使用
    boolean touchEnable = true;
    //按钮是否被按下的状态
    boolean pressed = false; 

    public UCImageView(Context context) {
        super(context, null, 0);
        this.context = context;
    }

    public UCImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setAtrributes(attrs);
    }

    public UCImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAtrributes(attrs);
        setWillNotDraw(false);
    }
    
    public boolean isShowingFocus()
    {
        return pressed;
    }

    private void setAtrributes(AttributeSet attrs) {
        String strNormalSrc = BitmapLoader.getAttributeValue(attrs, "normal_src");
        normalSrc = BitmapLoader.getResourceId(strNormalSrc, context);
        // A bitmap is loaded only when the name resolves to no resource ID.
        if (normalSrc == 0) {
            String file = BitmapLoader.ensurePngSuffix(strNormalSrc);
            normalBitmap = BitmapLoader.getBitmap(context, file);
        }

        String strFocusSrc = BitmapLoader.getAttributeValue(attrs, "focus_src");
        focusSrc = BitmapLoader.getResourceId(strFocusSrc, context);
        if (focusSrc == 0) {
            String file = BitmapLoader.ensurePngSuffix(strFocusSrc);
            focusBitmap = BitmapLoader.getBitmap(context, file);
        }
        showNormalImage();
    }

    /**
     * Order of choice: normal resource, normal bitmap, focus resource, focus bitmap. For example,
     * if only focus_src was given, the normal state shows the focus image.
     */
    private void showNormalImage() {
        if (normalSrc != 0) {
            setImageResource(normalSrc);
        } else if (normalBitmap != null) {
            setImageBitmap(normalBitmap);
        } else if (focusSrc != 0) {
            setImageResource(focusSrc);
        } else if (focusBitmap != null) {
            setImageBitmap(focusBitmap);
        }
        // pressed is cleared even if no source was set and the image did not change.
        pressed = false;
    }

    private void showFocusImage() {
        if (focusSrc != 0) {
            setImageResource(focusSrc);
        } else if (focusBitmap != null) {
            setImageBitmap(focusBitmap);
        } else if (normalSrc != 0) {
            setImageResource(normalSrc);
        } else if (normalBitmap != null) {
            setImageBitmap(normalBitmap);
        }
        pressed = true;
    }

    public void press() {
        showFocusImage();
    }

    public void release() {
        showNormalImage();
    }

    public void setNormalSrc(int resID) {
        normalSrc = resID;
        normalBitmap = null;
        showNormalImage();
    }

    /**
     * Setting a bitmap zeroes the resource ID, which would otherwise take precedence in
     * showNormalImage.
     */
    public void setNormalSrc(Bitmap bitMap) {
        normalSrc = 0;
        normalBitmap = bitMap;
        showNormalImage();
    }

    public void setTouchEnable(boolean enable) {
        touchEnable = enable;
    }

    /**
     * This also switches the view back to the normal image and clears pressed, even in the middle
     * of a press.
     */
    public void setFocusSrc(int resID) {
        focusSrc = resID;
        focusBitmap = null;
        showNormalImage();
    }

    /**
     * Unlike the resource overload, this does not refresh the display; the new bitmap appears the
     * next time the focus image is shown.
     */
    public void setFocusSrc(Bitmap bitMap) {
        focusBitmap = bitMap;
        focusSrc = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so under Android's touch dispatch a view
        // that declines ACTION_DOWN gets no later events of that gesture.
        if (!touchEnable) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            showFocusImage();
            break;

        case MotionEvent.ACTION_MOVE:
            showFocusImage();
            break;

        // Release, cancel and any other action go back to the normal image.
        default:
            showNormalImage();
            break;

        }
        postInvalidate();
        super.onTouchEvent(event);
        // The gesture is always consumed, whatever the superclass returned, so later events of the
        // gesture keep arriving here.
        return true;
    }
}
