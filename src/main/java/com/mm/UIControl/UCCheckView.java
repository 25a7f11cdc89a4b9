/*
 * An ImageView that works as a check box, showing one bitmap when checked and another when
 * unchecked. The two bitmaps and the starting state are read from the uncheck_src, check_src and
 * check attributes through BitmapLoader. Each touch release flips the state and swaps the image,
 * and setCheckFlag sets the state from code.
 */
package com.mm.UIControl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mm.image.BitmapLoader;

public class UCCheckView extends ImageView {
    // 是否选中
    boolean checked = false;
    // 上下文环境
    Context context = null;
    // 指定查看的图片
    Bitmap checkBitmap = null;
    Bitmap uncheckBitmap = null;

    /**
     * No attributes are read here, so both bitmaps stay null and no image is set until
     * setCheckFlag is called.
     */
    public UCCheckView(Context context) {
        super(context, null, 0);
        this.context = context;
    }

    public UCCheckView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        setAtrributes(attrs);
    }

    public UCCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAtrributes(attrs);
        // Clears the will-not-draw flag so that onDraw runs; only this constructor does it.
        setWillNotDraw(false);
    }

    private void setAtrributes(AttributeSet attrs) {

        String name = BitmapLoader.getAttributeValue(attrs, "uncheck_src");
        name = BitmapLoader.ensurePngSuffix(name);
        uncheckBitmap = BitmapLoader.getBitmap(context, name);

        name = BitmapLoader.getAttributeValue(attrs, "check_src");
        name = BitmapLoader.ensurePngSuffix(name);
        checkBitmap = BitmapLoader.getBitmap(context, name);

        String check = BitmapLoader.getAttributeValue(attrs, "check");
        // The match ignores case, so "TRUE" also checks the view. The check attribute must come
        // back non-null, because equalsIgnoreCase is called on it.
        if (check.equalsIgnoreCase("true")) {
            checked = true;
        }
        setCheckBitMap(checked);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        // Only the release of a touch toggles the state; the event still goes on to ImageView's
        // own handling.
        case MotionEvent.ACTION_UP:
            checked = !checked;
            setCheckBitMap(checked);
            invalidate();
            break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * If checked but no checked bitmap exists, the unchecked bitmap is shown; if both are null,
     * the current image stays.
     */
    private void setCheckBitMap(boolean bCheck) {
        if (bCheck && checkBitmap != null) {
            setImageBitmap(checkBitmap);
        } else {
            if (uncheckBitmap != null) {
                setImageBitmap(uncheckBitmap);
            }
        }
    }

    public void setCheckFlag(boolean bCheck) {
        // The image is swapped only when the state really changes, but the view is redrawn every
        // time.
        if (this.checked != bCheck) {
            setCheckBitMap(bCheck);
        }
        this.checked = bCheck;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
