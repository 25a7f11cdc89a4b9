/*
 * Shows the map's callout for whatever graphic lies under a screen point and turns its two buttons
 * into actions. identify hides any open callout and hit-tests the map's feature and graphics
 * layers at the point. If a layer yields a graphic, identify fills the name and info text from its
 * attributes and shows the callout there. Showing the callout also records that map point as
 * location, which FeatureQueryTask reads as the centre of its buffered search. It also rebinds the
 * buttons to the shown graphic: one asks the map fragment for a nearby search, and the other opens
 * a detail screen chosen by the graphic's "tcid" attribute. Calls touch Android views, so they
 * belong on the UI thread.
 */
package com.pelmera.command.ui.map.identify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelmera.command.R;
import com.pelmera.command.ui.main.MainAct;
import com.pelmera.command.ui.map.MapFrg;
import com.pelmera.command.ui.map.next.AtmosphereAct;
import com.pelmera.command.ui.map.next.HarmfulGasAct;
import com.pelmera.command.ui.map.next.MainDeviceAct;
import com.pelmera.command.ui.map.next.MeteorologicalStationAct;
import com.pelmera.command.ui.map.next.PipelineAct;
import com.pelmera.command.ui.map.next.RiskArticleAct;
import com.pelmera.command.ui.map.next.SewageAct;
import com.pelmera.command.ui.map.next.StorageTankDistrictAct;
import com.pelmera.command.ui.map.next.StorageTankItemAct;
import com.pelmera.command.ui.map.next.SuppliesAct;
import com.pelmera.command.ui.video.PlayOnlineActivity;
import com.esri.android.map.Callout;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.Layer;
import com.esri.android.map.MapView;
import com.esri.android.map.ags.ArcGISFeatureLayer;
import com.esri.core.geometry.Point;
import com.esri.core.map.Graphic;

import java.util.Objects;

/**
 * One instance wraps the MapView's callout; its content view is inflated once and reused for every
 * graphic.
 */
public class IdentifyCallout {

    /**
     * Set once in initView and rewritten by each showCallout.
     */
    TextView infoText;
    Button aroundButton ;
    Button detailButton;

    TextView nameText;


    private ViewGroup contentView;
    private Callout callout ;
    private MapView mapView ;
    /**
     * Last hit found by searchGraphic; identify shows a callout only when it is not null.
     */
    private Graphic selectedGraphic;
    /**
     * Map point of the last shown callout, starting as an empty Point; FeatureQueryTask reads it
     * through getLocation as its buffer centre.
     */
    private Point location;
    private Context context;
    /**
     * Supplies the around search and the host activity for detail screens.
     */
    private MapFrg fragment;

    /**
     * Must run after the MapView exists, since initView inflates a view and takes the map's
     * callout.
     */
    public IdentifyCallout(Context context,MapView mapView,MapFrg fragment){
        location = new Point();
        this.context = context;
        this.mapView = mapView;
        this.fragment = fragment;
        initView();
    }

    /**
     * The callout comes from mapView.getCallout() rather than being created here, so any other
     * code using the map's callout shares this same object.
     */
    private void initView(){
        contentView =
                (ViewGroup) View.inflate(context, R.layout.identify_callout_content, null);
        infoText = this.contentView
                .findViewById(R.id.tv_information);
        nameText = this.contentView
                .findViewById(R.id.tv_name);
        aroundButton = contentView.findViewById(R.id.bt_around);
        detailButton = contentView.findViewById(R.id.bt_xiangqing);


        callout =
                this.mapView.getCallout();
        this.callout.setContent(contentView);
    }

    /**
     * Lets callers hide or move the same callout that identify shows.
     */
    public Callout getCallout(){
        return this.callout;
    }

    /**
     * identify graphics according to the givenPoint(x,y)
     * @param x x of givenPoint
     * @param y y of givenPoint
     */
    public void identify(float x,float y){
        // Hidden first so the old callout does not stay open while the new point is searched.
        if (this.callout.isShowing()) {
            this.callout.hide();
        }

        searchGraphic(x,y);
        if (selectedGraphic != null){
            // The callout is placed at the tapped map point, not on the graphic's own geometry;
            // for example, a tap a few pixels off a line puts the callout at the tap.
            showCallout(this.callout, this.selectedGraphic, this.mapView.toMapPoint(x, y));
        }
    }

    /**
     * Works in screen coordinates for each layer's hit test; the layer search runs only when the
     * point converts to a map point.
     */
    private void searchGraphic(float x,float y){
        Graphic graphic = null;
        if (this.mapView.toMapPoint(x, y) != null) {
            Layer[] layers = mapView.getLayers();
            int len = layers.length;

            // Feature and graphics layers are searched in getLayers() order until one has a
            // graphic at the point; the result is null if none has. Other layer kinds are skipped.
            for (int i = 0; i < len && graphic == null; ++i) {
                Layer layer = layers[i];
                if (layer != null) {
                    if (layer instanceof ArcGISFeatureLayer) {
                        graphic = findFeatureGraphic((ArcGISFeatureLayer) layer, x, y);
                        this.selectedGraphic = graphic;
                    } else if (layer instanceof GraphicsLayer) {
                        graphic = findLayerGraphic((GraphicsLayer) layer, x, y);
                        this.selectedGraphic = graphic;
                    }
                }
            }
        }
    }

    /**
     * Asks the layer for graphic IDs within a tolerance of 10 around the screen point, capped at
     * one result, and returns that graphic; no hit gives null.
     */
    private Graphic findFeatureGraphic(ArcGISFeatureLayer layer, float x, float y) {
        int[] graphicIds = layer.getGraphicIDs(x, y, 10, 1);
        if (null != graphicIds && graphicIds.length != 0) {
            return layer.getGraphic(graphicIds[0]);
        } else {
            return null;
        }
    }

    /**
     * Same hit test as findFeatureGraphic but for a GraphicsLayer, which is where FeatureQueryTask
     * draws its results and the search circle.
     */
    private Graphic findLayerGraphic(GraphicsLayer layer, float x, float y) {
        int[] graphicIds = layer.getGraphicIDs(x, y, 10, 1);
        if (null != graphicIds && graphicIds.length != 0) {
            return layer.getGraphic(graphicIds[0]);
        } else {
            return null;
        }
    }

    /**
     * Overwrites location with the tapped point, so the next buffered FeatureQueryTask centres on
     * it.
     */
    private void showCallout(Callout callout, Graphic graphic, Point point){
        this.location = point;

        // The title falls back from NAME to UNIT_NAME to NODE_NAME, taking the first that is not
        // null. Each value is cast to String, so a non-string attribute throws ClassCastException.
        String name = (String) graphic.getAttributes().get("NAME");

        name = name == null ? (String) graphic.getAttributes().get("UNIT_NAME") : name;

        name = name == null ? (String) graphic.getAttributes().get("NODE_NAME") : name;

        // A graphic without SSQYBH leaves the info line empty, since setText(null) shows no text.
        String information_content = (String) graphic.getAttributes().get("SSQYBH");

        nameText.setText(name);
        infoText.setText(information_content);
        callout.setContent(this.contentView);
        callout.setCoordinates(point);
        callout.show();

        // setOnClickListener replaces the previous listener, so after every show both buttons act
        // on the graphic shown last.
        aroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开启搜索框，显示周边资源
                fragment.searchAround = true;
                fragment.showSearchDialog();
                IdentifyCallout.this.callout.hide();
            }
        });
        // Read when the callout is shown. A graphic without "tcid" (such as the search circle)
        // yields null, and the click then does nothing.
        Integer tcId =(Integer) graphic.getAttributes().get("tcid");
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tcId == null) {
                    return;
                }
                Intent intent = null;
                // The fragment's activity is cast to MainAct, so the fragment must be hosted by
                // MainAct or this click throws ClassCastException. The activity only names the
                // Intent's package; the stored context starts it.
                final MainAct mainAct = (MainAct )fragment.getActivity();
                Bundle bundle =new Bundle();
                intent  = new Intent();
                // Each case but 18 calls toString() on its listed attributes, so any one missing
                // throws NullPointerException; 18 passes a missing one on as null, which its screen
                // shows blank. An unlisted tcid does nothing.
                switch (tcId){
                    // Types 4 and 7 both open PlayOnlineActivity with the CHANNEL attribute under
                    // the key CHANNEID; type 7 also adds a fixed label under SPWZ.
                    case 4:
                        Log.d("error", "onClick: "+graphic.getAttributes().get("CHANNEL").toString());
                        intent.setClass(mainAct,PlayOnlineActivity.class);
                        bundle.putString("CHANNEID",graphic.getAttributes().get("CHANNEL").toString());
                        intent.putExtras(bundle);
                        context.startActivity(intent,bundle);
                        break;
                    case 7:
                        Log.d("error", "onClick: "+graphic.getAttributes().get("CHANNEL").toString());
                        bundle.putString("CHANNEID",graphic.getAttributes().get("CHANNEL").toString());
                        bundle.putString("SPWZ","高点监控");
                        intent.putExtras(bundle);
                        intent.setClass(mainAct,PlayOnlineActivity.class);
                        context.startActivity(intent);
                        break;
                    // Type 2 opens its screen with no extras.
                    case 2:
                        intent.setClass(mainAct,MeteorologicalStationAct.class);
                        context.startActivity(intent);
                        break;
                    // From here on, each detail screen gets the attributes it shows as string
                    // extras, each keyed by its attribute name.
                    case 3:
                        intent.setClass(mainAct,AtmosphereAct.class);
                        intent.putExtra("UNIT_NAME",graphic.getAttributes().get("UNIT_NAME").toString());
                        intent.putExtra("LOCATION",graphic.getAttributes().get("LOCATION").toString());
                        intent.putExtra("MONGAS",graphic.getAttributes().get("MONGAS").toString());
                        intent.putExtra("UNIT_CODE",graphic.getAttributes().get("UNIT_CODE").toString());
                        context.startActivity(intent);
                        break;
                    case 6:
                        intent.setClass(mainAct,SewageAct.class);
                        intent.putExtra("UNIT_CODE",graphic.getAttributes().get("UNIT_CODE").toString());
                        intent.putExtra("COMPANY",graphic.getAttributes().get("COMPANY").toString());
                        intent.putExtra("LOCATION",graphic.getAttributes().get("LOCATION").toString());
                        intent.putExtra("DES",graphic.getAttributes().get("DES").toString());
                        intent.putExtra("POLLUTANT",graphic.getAttributes().get("POLLUTANT").toString());
                        context.startActivity(intent);
                        break;
                    case 9:
                        intent.setClass(mainAct,PipelineAct.class);
                        intent.putExtra("NAME",graphic.getAttributes().get("NAME").toString());
                        intent.putExtra("UNIT_CODE",graphic.getAttributes().get("UNIT_CODE").toString());
                        intent.putExtra("DIA",graphic.getAttributes().get("DIA").toString());
                        intent.putExtra("FAMEN",graphic.getAttributes().get("FAMEN").toString());
                        intent.putExtra("LL",graphic.getAttributes().get("LL").toString());
                        intent.putExtra("TYPE",graphic.getAttributes().get("TYPE").toString());
                        intent.putExtra("DES",graphic.getAttributes().get("DES").toString());
                        intent.putExtra("COMPANY",graphic.getAttributes().get("COMPANY").toString());
                        context.startActivity(intent);
                        break;
                    case 15:
                        intent.setClass(mainAct,RiskArticleAct.class);
                        intent.putExtra("NAME",graphic.getAttributes().get("NAME").toString());
                        intent.putExtra("UNIT_CODE",graphic.getAttributes().get("UNIT_CODE").toString());
                        intent.putExtra("COMPANY",graphic.getAttributes().get("COMPANY").toString());
                        intent.putExtra("DES",graphic.getAttributes().get("DES").toString());
                        context.startActivity(intent);
                        break;
                    case 16:
                        intent.setClass(mainAct,MainDeviceAct.class);
                        intent.putExtra("UNIT_NAME",graphic.getAttributes().get("UNIT_NAME").toString());
                        intent.putExtra("UNIT_CODE",graphic.getAttributes().get("UNIT_CODE").toString());
                        intent.putExtra("CAPACITY",graphic.getAttributes().get("CAPACITY").toString());
                        intent.putExtra("USE_FLAG",graphic.getAttributes().get("USE_FLAG").toString());
                        intent.putExtra("DES",graphic.getAttributes().get("DES").toString());
                        intent.putExtra("ZZGK",graphic.getAttributes().get("ZZGK").toString());
                        intent.putExtra("PFWZ",graphic.getAttributes().get("PFWZ").toString());
                        intent.putExtra("COMPANY",graphic.getAttributes().get("COMPANY").toString());
                        intent.putExtra("HX_NAME",graphic.getAttributes().get("HX_NAME").toString());
                        context.startActivity(intent);
                        break;
                    case 18:

                        intent.putExtra("NODE_NAME",Objects.toString(graphic.getAttributes().get("NODE_NAME"), null));
                        intent.putExtra("UNIT_CODE",Objects.toString(graphic.getAttributes().get("UNIT_CODE"), null));
                        intent.putExtra("DIA",Objects.toString(graphic.getAttributes().get("DIA"), null));
                        intent.putExtra("GGCRJ",Objects.toString(graphic.getAttributes().get("GGCRJ"), null));
                        intent.putExtra("DES",Objects.toString(graphic.getAttributes().get("DES"), null));
                        intent.putExtra("COMPANY",Objects.toString(graphic.getAttributes().get("COMPANY"), null));
                        intent.putExtra("CAIZHI",Objects.toString(graphic.getAttributes().get("CAIZHI"), null));
                        intent.putExtra("TANK_HGT",Objects.toString(graphic.getAttributes().get("TANK_HGT"), null));
                        intent.putExtra("GLXID",Objects.toString(graphic.getAttributes().get("GLXID"), null));
                        intent.putExtra("HX_NAME",Objects.toString(graphic.getAttributes().get("HX_NAME"), null));
                        intent.putExtra("WZZT",Objects.toString(graphic.getAttributes().get("WZZT"), null));
                        intent.setClass(mainAct,StorageTankItemAct.class);
                        context.startActivity(intent);
                        break;
                    case 19:
                        intent.setClass(mainAct,StorageTankDistrictAct.class);
                        intent.putExtra("NAME",graphic.getAttributes().get("NAME").toString());
                        intent.putExtra("UNIT_CODE",graphic.getAttributes().get("UNIT_CODE").toString());
                        intent.putExtra("COMPANY",graphic.getAttributes().get("COMPANY").toString());
                        intent.putExtra("DES",graphic.getAttributes().get("DES").toString());
                        context.startActivity(intent);
                        break;
                    case 26:
                        intent.setClass(mainAct,HarmfulGasAct.class);
                        intent.putExtra("UNIT_CODE",graphic.getAttributes().get("UNIT_CODE").toString());
                        intent.putExtra("VH",graphic.getAttributes().get("VH").toString());
                        intent.putExtra("ZZMC",graphic.getAttributes().get("ZZMC").toString());
                        intent.putExtra("XHGG",graphic.getAttributes().get("XHGG").toString());
                        intent.putExtra("LC",graphic.getAttributes().get("LC").toString());
                        intent.putExtra("AZWZ",graphic.getAttributes().get("AZWZ").toString());
                        intent.putExtra("CCBH",graphic.getAttributes().get("CCBH").toString());
                        intent.putExtra("COMPANY",graphic.getAttributes().get("COMPANY").toString());
                        intent.putExtra("HX_NAME",graphic.getAttributes().get("HX_NAME").toString());
                        intent.putExtra("HXS",graphic.getAttributes().get("HXS").toString());
                        context.startActivity(intent);
                        break;
                    case 27:
                        intent.setClass(mainAct,SuppliesAct.class);
                        intent.putExtra("NAME",graphic.getAttributes().get("NAME").toString());
                        intent.putExtra("GW",graphic.getAttributes().get("GW").toString());
                        intent.putExtra("UNIT_CODE",graphic.getAttributes().get("UNIT_CODE").toString());
                        intent.putExtra("ZBQD",graphic.getAttributes().get("ZBQD").toString());
                        intent.putExtra("ZZ",graphic.getAttributes().get("ZZ").toString());
                        intent.putExtra("ZX",graphic.getAttributes().get("ZX").toString());
                        intent.putExtra("SSQYBH",graphic.getAttributes().get("SSQYBH").toString());
                        intent.putExtra("COMPANY",graphic.getAttributes().get("COMPANY").toString());
                        context.startActivity(intent);
                        break;

                }
            }
        });
    }


    /**
     * Returns the map point of the last shown callout, or an empty Point before any callout has
     * been shown; FeatureQueryTask passes it straight to GeometryUtils.setCircle.
     */
    public Point getLocation(){
        return location;
    }
}
