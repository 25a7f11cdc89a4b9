/*
 * Places the content view as a plain child of the MapView, which lays it out in onLayout so its
 * bottom centre sits on the map point; unlike the real callout it draws no frame or leader round
 * the content.
 */
package com.esri.android.map;

import android.view.View;
import android.view.ViewGroup;

import com.esri.core.geometry.Point;

/**
 * Stand-in for the map engine's Callout: the MapView's one pop-up, showing its content view just
 * above its map point.
 */
public class Callout {
    private final MapView mapView;
    private View content;
    private Point coordinates;
    private boolean showing;

    Callout(MapView mapView) {
        this.mapView = mapView;
    }

    public void setContent(View view) {
        if (content != null && content != view) {
            mapView.removeView(content);
        }
        content = view;
        if (view.getParent() != mapView) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mapView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    public void setCoordinates(Point point) {
        coordinates = point;
        mapView.requestLayout();
    }

    public void show() {
        showing = true;
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        mapView.requestLayout();
    }

    public void hide() {
        showing = false;
        if (content != null) {
            content.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    View getContent() {
        return content;
    }

    Point getCoordinates() {
        return coordinates;
    }
}
