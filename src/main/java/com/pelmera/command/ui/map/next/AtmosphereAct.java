/*
 * Detail screen that shows four values from its launching intent, one per text view, under the
 * toolbar set up by ItemBaseAct. The other hooks do nothing and no presenter is created.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class AtmosphereAct extends ItemBaseAct {

    @InjectView(R.id.dq_name)
    TextView dqName;
    @InjectView(R.id.dq_num)
    TextView dqNum;
    @InjectView(R.id.dq_jc)
    TextView dqJc;
    @InjectView(R.id.dq_location)
    TextView dqLocation;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each extra must be present: getStringExtra returns null for a missing key, and toString
        // on that throws.
        dqName.setText(getIntent().getStringExtra("UNIT_NAME").toString());
        dqNum.setText(getIntent().getStringExtra("UNIT_CODE").toString());
        dqLocation.setText(getIntent().getStringExtra("LOCATION").toString());
        dqJc.setText(getIntent().getStringExtra("MONGAS").toString());
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atmosphere;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
