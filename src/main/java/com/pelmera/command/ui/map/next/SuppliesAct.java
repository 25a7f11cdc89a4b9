/*
 * Detail screen for a supplies item. It shows seven Intent string extras in the activity_supplies
 * layout, keyed NAME, UNIT_CODE, GW, ZX, ZZ, ZBQD and COMPANY. It does not use a presenter, and
 * its window and data hooks are empty.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class SuppliesAct extends ItemBaseAct {
    @InjectView(R.id.wz_name)
    TextView wzName;
    @InjectView(R.id.wz_num)
    TextView wzNum;
    @InjectView(R.id.wz_gw)
    TextView wzGw;
    @InjectView(R.id.wz_zbqd)
    TextView wzZbqd;
    @InjectView(R.id.wz_company)
    TextView wzCompany;
    @InjectView(R.id.wz_zz)
    TextView wzZz;
    @InjectView(R.id.wz_zx)
    TextView wzZx;

    /**
     * Values are passed to setText directly, so a missing extra leaves that field blank instead of
     * throwing.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The extras are set in a different order from the fields, for example ZX before ZZ. Each
        // call writes only its own view, so the order has no effect on the result.
        wzName.setText(getIntent().getStringExtra("NAME"));
        wzNum.setText(getIntent().getStringExtra("UNIT_CODE"));
        wzGw.setText(getIntent().getStringExtra("GW"));
        wzZx.setText(getIntent().getStringExtra("ZX"));
        wzZz.setText(getIntent().getStringExtra("ZZ"));
        wzZbqd.setText(getIntent().getStringExtra("ZBQD"));
        wzCompany.setText(getIntent().getStringExtra("COMPANY"));
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // This layout must define all seven wz_ ids that the binder requires.
        return R.layout.activity_supplies;
    }
}
