/*
 * Map screen. A single tap passes the screen point to IdentifyCallout, and the search button opens
 * SearchPopup. The popup's selection starts one FeatureQueryTask per chosen entry. Each task draws
 * into the shared resultLayer and reports back through this fragment as its QueryCallback.
 * pendingQueries counts the tasks still running, so the loading dialog closes only after the last
 * one.
 */
package com.pelmera.command.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseFragment;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.ui.map.identify.IdentifyCallout;
import com.pelmera.command.ui.map.search.SearchPopup;
import com.pelmera.command.util.ToastUtils;
import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.android.map.event.OnSingleTapListener;

import java.util.ArrayList;

/**
 * 地图：分类查询、点选识别、周边查询
 */
public class MapFrg extends BaseFragment implements QueryCallback, SearchPopup.SearchListener {
    /**
     * 查询类型，与 SearchPopup 的标签顺序一致
     */
    private static final int[] QUERY_TYPES = {18, 2, 19, 16, 7, 4, 9, 15, 6, 26, 27};

    /**
     * 为 true 时下一次查询只查点选位置周边（IdentifyCallout 的“周边”设置）
     */
    public boolean searchAround;

    private MapView mapView;
    private GraphicsLayer resultLayer;
    private IdentifyCallout identifyCallout;
    private SearchPopup searchPopup;
    /**
     * Set to the number of tasks before any of them starts and decremented in hideLoading. Extra
     * calls push it below zero, which the <= 0 test still treats as done.
     */
    private int pendingQueries;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_map, container, false);
    }

    @Override
    public void initViews(View view) {
        mapView = view.findViewById(R.id.map_view);
        resultLayer = new GraphicsLayer();
        mapView.addLayer(resultLayer);
        identifyCallout = new IdentifyCallout(getContext(), mapView, this);
        searchPopup = new SearchPopup(getContext(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this);
        mapView.setOnSingleTapListener(new OnSingleTapListener() {
            @Override
            public void onSingleTap(float x, float y) {
                identifyCallout.identify(x, y);
            }
        });
        view.findViewById(R.id.map_bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchDialog();
            }
        });
    }

    @Override
    public void initData(View view) {

    }

    public void showSearchDialog() {
        searchPopup.showAtAnchor(mapView);
    }

    @Override
    public void onIdsSelected(ArrayList<Integer> ids) {
        searchPopup.dismiss();
        resultLayer.removeAll();
        // Each selected id indexes both this array and QUERY_TYPES, so both need an entry for
        // every popup choice. For example, id 2 uses urls[2] and type 19.
        String[] urls = getResources().getStringArray(R.array.map_layer_urls);
        pendingQueries = ids.size();
        // An empty selection shows no dialog, since no task would ever call hideLoading to close
        // it.
        if (pendingQueries > 0) {
            showLoadingDialog();
        }
        for (Integer id : ids) {
            // Each task receives "where", the always-true clause 1=1 and its layer url, along with
            // the searchAround value captured now.
            new FeatureQueryTask(searchAround, QUERY_TYPES[id], identifyCallout, getContext(), this, resultLayer, mapView)
                    .execute("where", "1=1", urls[id]);
        }
        // Reset only after every task has taken its copy, so the around-only mode lasts for a
        // single search.
        searchAround = false;
    }

    @Override
    public void onBackClicked() {
        searchAround = false;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * FeatureQueryTask 每完成一次查询调用一次；全部完成后关闭等待框
     */
    @Override
    public void hideLoading() {
        if (--pendingQueries <= 0) {
            hideLoadingDialog();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(MyApp.context, msg);
    }
}
