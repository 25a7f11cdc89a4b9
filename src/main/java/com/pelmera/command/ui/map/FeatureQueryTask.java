/*
 * Runs one attribute or spatial query against a feature service on a background thread and draws
 * the results on the map. A caller builds the task with a query type, the callout, a view
 * callback, a result layer and the map, then calls execute with three strings: a mode ("id",
 * "text" or "where"), its value, and the service URL. queryFeatures turns those strings and the
 * query type into QueryParameters, optionally limited to a circle around the callout's last
 * location, and runs the query. AsyncTask then hands the FeatureResult to drawResults on the UI
 * thread. drawResults symbolises each feature, tags it with the query type for IdentifyCallout,
 * zooms to the results and opens the callout itself when exactly one feature comes back.
 */
package com.pelmera.command.ui.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.pelmera.command.R;
import com.pelmera.command.util.BitmapUtils;
import com.pelmera.command.util.ColumnNames;
import com.pelmera.command.util.GeometryUtils;
import com.pelmera.command.util.CircleDrawer;
import com.pelmera.command.util.SizeUtils;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.ui.map.identify.IdentifyCallout;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.android.map.ags.ArcGISFeatureLayer;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.esri.core.geometry.Polyline;
import com.esri.core.geometry.SpatialReference;
import com.esri.core.map.Feature;
import com.esri.core.map.FeatureResult;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleLineSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.esri.core.tasks.query.QueryParameters;
import com.esri.core.tasks.query.QueryTask;

/**
 * Being an AsyncTask, an instance can be executed only once, so each new query needs a new
 * FeatureQueryTask.
 */
public class FeatureQueryTask extends AsyncTask<String,Void,FeatureResult> {
    /**
     * Chooses the out fields in queryFeatures and the point symbol in drawResults. It is also
     * written into each drawn feature's attributes as "tcid", which IdentifyCallout switches on to
     * pick a detail screen.
     */
    private int queryType;
    /**
     * Used twice: getLocation() gives the buffer centre when useBuffer is set, and identify()
     * opens the callout when the result holds a single feature.
     */
    private IdentifyCallout identifier;
    /**
     * Receives the search circle and every result graphic; nothing here clears it, so earlier
     * results stay until the caller removes them.
     */
    private GraphicsLayer resultLayer;
    private ArcGISFeatureLayer featureLayer;
    private Context context;
    /**
     * When true, the query is limited to a circle around the callout location, and the same circle
     * is drawn with the results.
     */
    private boolean useBuffer;
    /**
     * Radius passed unchanged both to GeometryUtils.setCircle for the query buffer and to
     * CircleDrawer.drawCircle for the drawn circle, so the searched area and the shown circle
     * match.
     */
    private double searchDistance=0.004545454545454545;
    /** The point the query buffer was centred on; drawResults draws the circle here. */
    private Point searchCentre;
    private QueryCallback callback ;
    private GraphicsLayer graphicsLayer;
    private MapView mapView;

    @Override
    protected FeatureResult doInBackground(String... strings) {
        // Runs off the UI thread, so nothing here may touch views; the strings given to execute()
        // arrive unchanged.
        return queryFeatures(strings);
    }

    @Override
    protected void onPostExecute(FeatureResult result) {
        // Runs on the UI thread with whatever queryFeatures returned, including null after a
        // failed query.
        drawResults(result);
    }

    public FeatureQueryTask(
            boolean useBuffer, int queryType,IdentifyCallout identifier,
            Context context, QueryCallback callback,GraphicsLayer resultLayer,MapView mapView) {
        this.useBuffer = useBuffer;
        this.queryType = queryType;
        this.identifier = identifier;
        this.context=context;
        this.callback=callback;
        this.resultLayer=resultLayer;
        this.mapView=mapView;

    }


    /**
     * Needs at least three strings: qparam[0] decides how qparam[1] is applied, and qparam[2] is
     * the service URL for both the QueryTask and the feature layer. Fewer strings throw
     * ArrayIndexOutOfBoundsException. Returns null when the query call throws.
     */
    protected FeatureResult queryFeatures(String... qparam) {
        QueryParameters qparams = new QueryParameters();
        // Geometries come back in WGS 84 (well-known ID 4326), so result coordinates are longitude
        // and latitude whatever the service stores.
        qparams.setOutSpatialReference(SpatialReference.create(4326));

        String[] field_queried;
        // Types 4 and 7 share the camera columns. A type not listed here, such as 2, leaves the
        // out fields null.
        switch (this.queryType) {
            case 3:
                field_queried = ColumnNames.pointColumns;
                break;
            case 4:
                field_queried = ColumnNames.cameraColumns;
                break;
            case 6:
                field_queried = ColumnNames.pollutionColumns;
                break;
            case 7:
                field_queried = ColumnNames.cameraColumns;
                break;
            case 9:
                field_queried = ColumnNames.lineColumns;
                break;
            case 15:
                field_queried = ColumnNames.simpleNameColumns;
                break;
            case 16:
                field_queried = ColumnNames.valveColumns;
                break;
            case 18:
                field_queried = ColumnNames.nodeColumns;
                break;
            case 19:
                field_queried = ColumnNames.companyNameColumns;
                break;
            case 26:
                field_queried = ColumnNames.vehicleColumns;
                break;
            case 27:
                field_queried = ColumnNames.towerColumns;
                break;
            default:
                field_queried = null;
        }
        qparams.setOutFields(field_queried);


        // query type according to input parameter
        switch (qparam[0]) {
            case "id":
                // IDs arrive as one dash-joined string; for example, "12-40-7" becomes {12, 40,
                // 7}. Each part goes through Integer.valueOf, so a non-numeric part or one beyond
                // int range throws NumberFormatException here, outside the try below.
                String[] idParts = qparam[1].split("-");
                long[] id_list = new long[idParts.length];
                for (int i = 0; i < idParts.length; i++) {
                    id_list[i] = Integer.valueOf(idParts[i]);
                }
                qparams.setObjectIds(id_list);
                break;
            case "text":
                qparams.setText(qparam[1]);
                break;
            case "where":
                qparams.setWhere(qparam[1]);
                break;
        }

        // make sure to return geometries
        qparams.setReturnGeometry(true);
        // buffer or not
        if (this.useBuffer) {
            // This is the map point where the callout was last shown, or the empty Point
            // IdentifyCallout starts with if no callout has been shown yet.
            Point pt = this.identifier.getLocation();
            this.searchCentre = pt;
            Polygon bufferPolygon = new Polygon();
            GeometryUtils.setCircle(pt, this.searchDistance, bufferPolygon);
            qparams.setGeometry(bufferPolygon);
        }
        QueryTask query = new QueryTask(qparam[2]);

        this.featureLayer = (new ArcGISFeatureLayer(qparam[2], ArcGISFeatureLayer.MODE.ONDEMAND));

        // Only the execute call is guarded. Any exception it throws is printed and becomes a null
        // result, which drawResults treats as no features.
        try {
            return query.execute(qparams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public  void setGraphicsLayer(GraphicsLayer layer){
        this.graphicsLayer=layer;
    }

    /**
     * Draw query result on a graphic layer
     * @param results
     */
    protected void drawResults(FeatureResult results) {
        // Grows to cover every drawn point and vertex and finally becomes the map extent; if
        // nothing is drawn it stays empty.
        Envelope envelope = new Envelope();


        // The circle is drawn even when the query failed or found nothing, so the searched area is
        // still shown.
        if (useBuffer) {
            CircleDrawer.drawCircle(this.searchCentre, searchDistance, resultLayer, context.getResources().getDrawable( R.mipmap.wz), Color.parseColor("#0099FF"));
        }
        SimpleMarkerSymbol sms;
        Bitmap bitmap;

        int pt_size = SizeUtils.px2dp(MyApp.context, context.getResources().getDimension(R.dimen.x30));
        sms = new SimpleMarkerSymbol(context.getResources().getColor(R.color.colorPrimaryDark), pt_size, SimpleMarkerSymbol.STYLE.CIRCLE);
        // A null or empty result skips drawing and the count message, but hideLoading and
        // setExtent below still run.
        if (results != null && results.featureCount() > 0) {
            for (Object element : results) {
                if (element instanceof Feature) {
                    Feature feature = (Feature) element;
                    Point anchorPoint = null;
                    Graphic graphic = null;
                    // The tag is added before any Graphic is built from these attributes, so every
                    // result graphic carries "tcid" as a boxed Integer for IdentifyCallout's
                    // detail button.
                    feature.getAttributes().put("tcid", this.queryType);
                    if (feature.getGeometry().getType() == Geometry.Type.POINT) {
                        Point pt = (Point) feature.getGeometry();
                        anchorPoint = pt;
                        PictureMarkerSymbol pictureSymbol = new PictureMarkerSymbol();
                        // Point types 2, 3, 4, 6, 7, 26 and 27 get their own symbol below. Every
                        // other type, and a camera whose TYPE is not 1 or 2, keeps the plain marker.
                        graphic = new Graphic(pt, sms, feature.getAttributes());
                        switch (this.queryType) {
                            case 3:
                                // atmosphere monitoring
                                pictureSymbol = new PictureMarkerSymbol(this.context.getResources().getDrawable(R.mipmap.dqjc));
                                graphic = new Graphic(pt, pictureSymbol, feature.getAttributes());
                                break;
                            case 4:
                                int type_camera = 0;
                                // A TYPE of a single space is read as 0 and gets the plain marker.
                                // Any other value must parse as an int, and a missing TYPE throws
                                // NullPointerException.
                                if (!" ".equals(feature.getAttributes().get("TYPE").toString())) {
                                    type_camera = Integer.parseInt(feature.getAttributes().get("TYPE").toString());
                                }
                                if (type_camera == 1) {
                                    bitmap = BitmapUtils.scaleBitmap(this.context, R.mipmap.camera_red, 0.5F, 0.5F);
                                    PictureMarkerSymbol cameraSymbol = new PictureMarkerSymbol(new BitmapDrawable(bitmap));
                                    graphic = new Graphic(pt, cameraSymbol, feature.getAttributes());
                                } else if (type_camera == 2) {
                                    bitmap = BitmapUtils.scaleBitmap(this.context, R.mipmap.camera_blue, 0.5F, 0.5F);
                                    PictureMarkerSymbol cameraSymbol = new PictureMarkerSymbol(new BitmapDrawable(bitmap));
                                    graphic = new Graphic(pt, cameraSymbol, feature.getAttributes());
                                }
                                break;
                            case 6:
                                // sewage outlet
                                pictureSymbol = new PictureMarkerSymbol(this.context.getResources().getDrawable(R.mipmap.wsjk));
                                graphic = new Graphic(pt, pictureSymbol, feature.getAttributes());
                                break;
                            case 7:
                                // high point
                                pictureSymbol = new PictureMarkerSymbol(this.context.getResources().getDrawable(R.mipmap.gdjk));
                                graphic = new Graphic(pt, pictureSymbol, feature.getAttributes());
                                break;
                            case 27:
                                // supplies
                                pictureSymbol = new PictureMarkerSymbol(this.context.getResources().getDrawable(R.mipmap.yjwzcc));
                                graphic = new Graphic(pt, pictureSymbol, feature.getAttributes());
                                break;
                            case 26:
                                // combustible gas
                                bitmap = BitmapUtils.scaleBitmap(this.context, R.mipmap.combustible_gas, 0.2F, 0.2F);
                                pictureSymbol = new PictureMarkerSymbol(new BitmapDrawable(bitmap));
                                graphic = new Graphic(pt, pictureSymbol, feature.getAttributes());
                                break;
                            case 2:
                                // meteorological station
                                pictureSymbol = new PictureMarkerSymbol(this.context.getResources().getDrawable(R.mipmap.qxz));
                                graphic = new Graphic(pt, pictureSymbol, feature.getAttributes());
                                break;
                            default:
                                break;
                        }
                        // Every point feature is added with some symbol, because graphic already
                        // holds the plain marker before the switch.
                        this.resultLayer.addGraphic(graphic);
                        envelope.merge(pt);

                    } else if (feature.getGeometry().getType() == Geometry.Type.POLYGON) {
                        Polygon polygon = null;
                        // draw polygon result.
                        SimpleFillSymbol sfs= new SimpleFillSymbol(Color.RED);
                        Graphic polygonGraphic = new Graphic(
                                feature.getGeometry(),
                                sfs,
                                feature.getAttributes()
                        );
                        this.resultLayer.addGraphic(polygonGraphic);


                        // Every vertex is merged so the final extent covers the whole shape; the
                        // first vertex becomes the anchor if this is the only result.
                        polygon = (Polygon) feature.getGeometry();
                        int pc = polygon.getPointCount();
                        for (int i=0; i < pc; ++i) {
                            envelope.merge(polygon.getPoint(i));
                        }

                        anchorPoint = polygon.getPoint(0);
                    } else if (feature.getGeometry().getType() == Geometry.Type.POLYLINE) {
                        Polyline polyline = null;

                        // draw line result.
                        SimpleLineSymbol sls = new SimpleLineSymbol(
                                Color.RED, 2);
                        // simple line symbol
                        Graphic polylineGraphic = new Graphic(
                                feature.getGeometry(),
                                sls,
                                feature.getAttributes()
                        );
                        this.resultLayer.addGraphic(polylineGraphic);


                        polyline = (Polyline) feature.getGeometry();
                        int pc = polyline.getPointCount();
                        for (int i = 0; i < pc; ++i) {
                            envelope.merge(polyline.getPoint(i));
                        }

                        anchorPoint = polyline.getPoint(0);
                    }

                    // With exactly one result, the callout opens on it: anchorPoint is converted
                    // to screen coordinates and passed to identify, which hit-tests the layers
                    // there. The sleep pauses the UI thread, which onPostExecute runs on, for 500
                    // ms first. Features of other geometry types leave anchorPoint null.
                    if (results.featureCount() == 1) {
                        try {
                            Thread.sleep(500L);
                            Point screenPoint = this.mapView.toScreenPoint(anchorPoint);
                            // An empty screen point skips identify; the break after the catch
                            // still ends the loop.
                            if (!screenPoint.isEmpty()) {
                                this.identifier.identify((float) screenPoint.getX(), (float) screenPoint.getY());
                                break;
                            }
                        } catch ( Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                }
            }

            // The count is sent as text; for example, three features give "3".
            this.callback.showMessage(String.valueOf(results.featureCount()));
        }

        this.callback.hideLoading();

        // The 100 is the padding setExtent keeps around the merged envelope; with no results the
        // envelope is still empty.
        mapView.setExtent(envelope, 100);
    }
}
