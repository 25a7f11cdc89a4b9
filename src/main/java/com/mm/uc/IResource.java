/*
 * The skin that PlayWindow and CellWindow read: getWindowMoveFlag decides once, at construction,
 * whether page dragging exists (1 enables it), getCellBorderColor colours a selected cell's border
 * on each draw, and the set...Background methods paint the given view directly.
 */
package com.mm.uc;

import android.view.View;
import android.widget.TextView;

/**
 * The play window's skin: images, colours, sizes and policies read from its layout attributes.
 */
public interface IResource {
    int getWindowMoveFlag();

    boolean getToolbarPosFlag();

    int getImageBtnPaddingRight();

    int getTextPaddingLeft();

    int getImageBtnGap();

    int getToolbarImageID(int index, String idstring, boolean isNormal);

    int getResourceID(ResourceType type);

    int getToolbarHeight();

    void setControlImage(ResourceType type, View v);

    void setToolbarProperty(TextView mToolbarTxt);

    void setSurfaceNormalBackground(View v);

    void setSurfaceFocusBackground(View v);

    void setToolbarFocusBackground(View v);

    void setToolbarNormalBackground(View v);

    void setPlayWinBackground(View v);

    boolean isToolbarTextMarquee();

    double getOpenImageScaling();

    int getCellBorderColor();
}
