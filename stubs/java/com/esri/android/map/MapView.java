/*
 * Draws only GraphicsLayer graphics with plain Canvas calls, and lets the user neither pan nor
 * zoom: the extent changes only through the initExtent attribute and setExtent. The engine's
 * MapView renders every layer type and handles pan and pinch gestures.
 */
package com.esri.android.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.esri.android.map.event.OnSingleTapListener;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.Point;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.esri.core.symbol.Symbol;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map engine's MapView: holds layers and draws their graphics plainly, maps
 * between map and screen points for its current extent (the XML attribute initExtent,
 * "xmin ymin xmax ymax", gives the first one), reports single taps and shows its Callout.
 */
public class MapView extends FrameLayout {
    private final List<Layer> layers = new ArrayList<>();
    private final Callout callout = new Callout(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSingleTapListener singleTapListener;
    private Envelope extent = new Envelope();
    private int padding;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        String init = attrs == null ? null : attrs.getAttributeValue(null, "initExtent");
        if (init != null) {
            String[] v = init.trim().split("\\s+");
            extent = new Envelope(Double.parseDouble(v[0]), Double.parseDouble(v[1]),
                    Double.parseDouble(v[2]), Double.parseDouble(v[3]));
        }
    }

    public int addLayer(Layer layer) {
        layers.add(layer);
        layer.mapView = this;
        invalidate();
        return layers.size() - 1;
    }

    public Layer[] getLayers() {
        return layers.toArray(new Layer[0]);
    }

    public Callout getCallout() {
        return callout;
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        singleTapListener = listener;
    }

    /**
     * Shows the envelope with the given padding in pixels round it. An empty envelope changes
     * nothing; one without area (a single point) is centred at the present scale.
     */
    public void setExtent(Envelope envelope, int padding) {
        if (envelope == null || envelope.isEmpty()) {
            return;
        }
        if (envelope.getWidth() == 0 && envelope.getHeight() == 0) {
            if (extent.isEmpty()) {
                return;
            }
            Point c = envelope.getCenter();
            double w = extent.getWidth() / 2;
            double h = extent.getHeight() / 2;
            envelope = new Envelope(c.getX() - w, c.getY() - h, c.getX() + w, c.getY() + h);
            padding = this.padding;
        }
        extent = envelope;
        this.padding = padding;
        requestLayout();
        invalidate();
    }

    /** The map point under a screen point, or null while the map has no extent or size. */
    public Point toMapPoint(float x, float y) {
        double[] t = transform();
        if (t == null) {
            return null;
        }
        return new Point(t[0] + (x - getWidth() / 2.0) * t[2], t[1] - (y - getHeight() / 2.0) * t[2]);
    }

    /** The screen point of a map point; an empty point while the map has no extent or size. */
    public Point toScreenPoint(Point point) {
        double[] t = transform();
        if (t == null || point == null || point.isEmpty()) {
            return new Point();
        }
        return new Point(getWidth() / 2.0 + (point.getX() - t[0]) / t[2], getHeight() / 2.0 - (point.getY() - t[1]) / t[2]);
    }

    /** Centre x, centre y and map units per pixel, fitting the extent inside the padding. */
    private double[] transform() {
        if (extent.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        int w = getWidth() > 2 * padding ? getWidth() - 2 * padding : getWidth();
        int h = getHeight() > 2 * padding ? getHeight() - 2 * padding : getHeight();
        double resolution = Math.max(extent.getWidth() / w, extent.getHeight() / h);
        if (resolution <= 0) {
            return null;
        }
        Point c = extent.getCenter();
        return new double[]{c.getX(), c.getY(), resolution};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (singleTapListener != null && Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                singleTapListener.onSingleTap(event.getX(), event.getY());
            }
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = callout.getContent();
        if (content != null && content.getVisibility() == View.VISIBLE) {
            Point p = toScreenPoint(callout.getCoordinates());
            if (!p.isEmpty()) {
                int x = (int) p.getX() - content.getMeasuredWidth() / 2;
                int y = (int) p.getY() - content.getMeasuredHeight();
                content.layout(x, y, x + content.getMeasuredWidth(), y + content.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layers other than GraphicsLayer draw nothing in this stub, while the engine also renders
        // tiled and dynamic service layers.
        for (Layer layer : layers) {
            if (layer instanceof GraphicsLayer) {
                GraphicsLayer graphicsLayer = (GraphicsLayer) layer;
                for (int id : graphicsLayer.getGraphicIDs()) {
                    draw(canvas, graphicsLayer.getGraphic(id));
                }
            }
        }
    }

    private void draw(Canvas canvas, Graphic graphic) {
        Geometry geometry = graphic.getGeometry();
        Symbol symbol = graphic.getSymbol();
        if (symbol == null || geometry == null) {
            return;
        }
        paint.setColor(symbol.getColor());
        if (geometry instanceof Point) {
            Point p = toScreenPoint((Point) geometry);
            if (p.isEmpty()) {
                return;
            }
            if (symbol instanceof PictureMarkerSymbol) {
                Drawable d = ((PictureMarkerSymbol) symbol).getDrawable();
                if (d != null) {
                    int w = d.getIntrinsicWidth();
                    int h = d.getIntrinsicHeight();
                    d.setBounds((int) p.getX() - w / 2, (int) p.getY() - h / 2, (int) p.getX() + w - w / 2, (int) p.getY() + h - h / 2);
                    d.draw(canvas);
                }
            } else if (symbol instanceof SimpleMarkerSymbol) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle((float) p.getX(), (float) p.getY(), ((SimpleMarkerSymbol) symbol).getSize() / 2f, paint);
            }
        } else if (geometry instanceof MultiPath) {
            MultiPath multiPath = (MultiPath) geometry;
            boolean polygon = geometry.getType() == Geometry.Type.POLYGON;
            Path path = new Path();
            for (int i = 0; i < multiPath.getPathCount(); i++) {
                for (int j = multiPath.getPathStart(i); j < multiPath.getPathEnd(i); j++) {
                    Point p = toScreenPoint(multiPath.getPoint(j));
                    if (p.isEmpty()) {
                        return;
                    }
                    if (j == multiPath.getPathStart(i)) {
                        path.moveTo((float) p.getX(), (float) p.getY());
                    } else {
                        path.lineTo((float) p.getX(), (float) p.getY());
                    }
                }
                if (polygon) {
                    path.close();
                }
            }
            paint.setStyle(polygon ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(symbol instanceof SimpleLineSymbol ? ((SimpleLineSymbol) symbol).getWidth() : 1);
            canvas.drawPath(path, paint);
        }
    }
}
