/*
 * Detail screen that shows four values passed as Intent string extras (NAME, UNIT_CODE, COMPANY,
 * DES) in the activity_risk_article layout. It uses no presenter, and its window and data hooks do
 * nothing.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class RiskArticleAct extends ItemBaseAct {
    @InjectView(R.id.wx_name)
    TextView wxName;
    @InjectView(R.id.wx_num)
    TextView wxNum;
    @InjectView(R.id.wx_company)
    TextView wxCompany;
    @InjectView(R.id.wx_des)
    TextView wxDes;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The views are already bound here. Each of the four keys must be present, because
        // getStringExtra returns null for an absent key and the toString call on that null throws.
        wxName.setText(getIntent().getStringExtra("NAME").toString());
        wxNum.setText(getIntent().getStringExtra("UNIT_CODE").toString());
        wxCompany.setText(getIntent().getStringExtra("COMPANY").toString());
        wxDes.setText(getIntent().getStringExtra("DES").toString());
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
        return R.layout.activity_risk_article;
    }
}
