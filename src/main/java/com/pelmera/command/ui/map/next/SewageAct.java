/*
 * Detail screen that fills five text views in the activity_sewage layout from Intent string
 * extras: UNIT_CODE, COMPANY, DES, LOCATION and POLLUTANT. It has no presenter, and its window and
 * data hooks are empty.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class SewageAct extends ItemBaseAct {
    @InjectView(R.id.ws_num)
    TextView wsNum;
    @InjectView(R.id.ws_wz)
    TextView wsWz;
    @InjectView(R.id.ws_des)
    TextView wsDes;
    @InjectView(R.id.ws_company)
    TextView wsCompany;
    @InjectView(R.id.ws_wrw)
    TextView wsWrw;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The keys differ from the view names, for example LOCATION goes to wsWz and POLLUTANT to
        // wsWrw. Every key must be present, because toString on a missing extra's null result
        // throws.
        wsNum.setText(getIntent().getStringExtra("UNIT_CODE").toString());
        wsCompany.setText(getIntent().getStringExtra("COMPANY").toString());
        wsDes.setText(getIntent().getStringExtra("DES").toString());
        wsWz.setText(getIntent().getStringExtra("LOCATION").toString());
        wsWrw.setText(getIntent().getStringExtra("POLLUTANT").toString());
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null: this screen has no presenter.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sewage;
    }
}
