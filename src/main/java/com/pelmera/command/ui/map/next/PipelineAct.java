/*
 * Pipeline detail screen: initViews copies eight string extras from the launching intent into text
 * views. The rest comes from ItemBaseAct and the activity_pipeline layout, the other hooks are
 * empty, and no presenter is made.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class PipelineAct extends ItemBaseAct {

    @InjectView(R.id.gd_name)
    TextView gdName;
    @InjectView(R.id.gd_num)
    TextView gdNum;
    @InjectView(R.id.gd_dia)
    TextView gdDia;
    @InjectView(R.id.gd_fm)
    TextView gdFm;
    @InjectView(R.id.gd_ll)
    TextView gdLl;
    @InjectView(R.id.gd_type)
    TextView gdType;
    @InjectView(R.id.gd_des)
    TextView gdDes;
    @InjectView(R.id.gd_company)
    TextView gdCompany;

    /**
     * The extras are read in a different order from the field declarations, which has no effect
     * because each read stands alone. All eight keys must be present, or toString on a null result
     * throws.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        gdName.setText(getIntent().getStringExtra("NAME").toString());
        gdNum.setText(getIntent().getStringExtra("UNIT_CODE").toString());
        gdDia.setText(getIntent().getStringExtra("DIA").toString());
        gdLl.setText(getIntent().getStringExtra("LL").toString());
        gdDes.setText(getIntent().getStringExtra("DES").toString());
        gdFm.setText(getIntent().getStringExtra("FAMEN").toString());
        gdType.setText(getIntent().getStringExtra("TYPE").toString());
        gdCompany.setText(getIntent().getStringExtra("COMPANY").toString());
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pipeline;
    }

    @Override
    protected BasePresenter createPresenter() {

        return null;
    }
}
