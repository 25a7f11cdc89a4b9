/*
 * Detail screen that only provides the activity_meteorological_station layout. It binds no fields
 * and reads nothing from its intent, and it leaves the toolbar setup to ItemBaseAct.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class MeteorologicalStationAct extends ItemBaseAct {
    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meteorological_station;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
