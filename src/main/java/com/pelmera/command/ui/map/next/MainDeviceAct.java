/*
 * Detail screen for a main device that fills nine text views from string extras of its launching
 * intent, below the toolbar set up by ItemBaseAct. The window and data hooks are empty and
 * createPresenter returns null, so all work happens in initViews.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class MainDeviceAct extends ItemBaseAct {

    @InjectView(R.id.zz_name)
    TextView zzName;
    @InjectView(R.id.zz_num)
    TextView zzNum;
    @InjectView(R.id.zz_rl)
    TextView zzRl;
    @InjectView(R.id.zz_bs)
    TextView zzBs;
    @InjectView(R.id.zz_des)
    TextView zzDes;
    @InjectView(R.id.zz_gaikuo)
    TextView zzGaikuo;
    @InjectView(R.id.zz_pf)
    TextView zzPf;
    @InjectView(R.id.zz_company)
    TextView zzCompany;
    @InjectView(R.id.zz_huaxue)
    TextView zzHuaxue;
    /**
     * The injector must have bound the fields first, and all nine extras must be present:
     * getStringExtra yields null for a missing key, and the chained toString then throws.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        zzName.setText(getIntent().getStringExtra("UNIT_NAME").toString());
        zzNum.setText(getIntent().getStringExtra("UNIT_CODE").toString());
        zzRl.setText(getIntent().getStringExtra("CAPACITY").toString());
        zzBs.setText(getIntent().getStringExtra("USE_FLAG").toString());
        zzDes.setText(getIntent().getStringExtra("DES").toString());
        zzGaikuo.setText(getIntent().getStringExtra("ZZGK").toString());
        zzPf.setText(getIntent().getStringExtra("PFWZ").toString());
        zzCompany.setText(getIntent().getStringExtra("COMPANY").toString());
        zzHuaxue.setText(getIntent().getStringExtra("HX_NAME").toString());
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_device;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
