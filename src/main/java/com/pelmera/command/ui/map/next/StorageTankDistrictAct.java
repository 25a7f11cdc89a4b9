/*
 * Detail screen that shows four Intent string extras in the activity_storage_tank_distric layout:
 * NAME, UNIT_CODE, COMPANY and DES. It builds no presenter and loads no data.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class StorageTankDistrictAct extends ItemBaseAct {
    @InjectView(R.id.cgq_name)
    TextView cgqName;
    @InjectView(R.id.cgq_num)
    TextView cgqNum;
    @InjectView(R.id.cgq_company)
    TextView cgqCompany;
    @InjectView(R.id.cgq_des)
    TextView cgqDes;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // All four extras must be supplied by the caller. getStringExtra gives null for an absent
        // key, and the following toString call then throws.
        cgqName.setText(getIntent().getStringExtra("NAME").toString());
        cgqNum.setText(getIntent().getStringExtra("UNIT_CODE").toString());
        cgqCompany.setText(getIntent().getStringExtra("COMPANY").toString());
        cgqDes.setText(getIntent().getStringExtra("DES").toString());
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used here.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storage_tank_distric;
    }
}
