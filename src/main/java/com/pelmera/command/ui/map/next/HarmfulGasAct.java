/*
 * Detail screen that copies ten string extras from its launching intent into matching text views,
 * one extra per view, below the toolbar set up by ItemBaseAct. Only initViews does work; the
 * window and data hooks are empty and createPresenter returns null.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class HarmfulGasAct extends ItemBaseAct {

    @InjectView(R.id.dh_name)
    TextView dhName;
    @InjectView(R.id.dh_num)
    TextView dhNum;
    @InjectView(R.id.dh_wh)
    TextView dhWh;
    @InjectView(R.id.dh_xhgg)
    TextView dhXhgg;
    @InjectView(R.id.dh_lc)
    TextView dhLc;
    @InjectView(R.id.dh_azwz)
    TextView dhAzwz;
    @InjectView(R.id.dh_ccbh)
    TextView dhCcbh;
    @InjectView(R.id.wz_company)
    TextView dhCompany;
    @InjectView(R.id.dh_jcqt)
    TextView dhJcqt;
    @InjectView(R.id.dh_hx)
    TextView dhHx;

    /**
     * Works on fields bound by the injector. All ten extras must be present, since getStringExtra
     * returns null for a missing key and the toString call then throws.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        dhName.setText(getIntent().getStringExtra("ZZMC").toString());
        dhNum.setText(getIntent().getStringExtra("UNIT_CODE").toString());
        dhWh.setText(getIntent().getStringExtra("VH").toString());
        dhXhgg.setText(getIntent().getStringExtra("XHGG").toString());
        dhLc.setText(getIntent().getStringExtra("LC").toString());
        dhAzwz.setText(getIntent().getStringExtra("AZWZ").toString());
        dhCcbh.setText(getIntent().getStringExtra("CCBH").toString());
        // The company text comes from the COMPANY extra, the same key MainDeviceAct and
        // PipelineAct read.
        dhCompany.setText(getIntent().getStringExtra("COMPANY").toString());
        dhJcqt.setText(getIntent().getStringExtra("HX_NAME").toString());
        dhHx.setText(getIntent().getStringExtra("HXS").toString());
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_harmful_gas;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
