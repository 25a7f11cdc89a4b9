/*
 * Detail screen for a single storage tank. It shows eleven Intent string extras in the
 * activity_storage_tank_item layout. Unlike the sibling screens in this package, it passes each
 * value straight to setText. It has no presenter, and its window and data hooks are empty.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BasePresenter;

public class StorageTankItemAct extends ItemBaseAct {
    @InjectView(R.id.de_name)
    TextView deName;
    @InjectView(R.id.de_num)
    TextView deNum;
    @InjectView(R.id.de_dia)
    TextView deDia;
    @InjectView(R.id.de_rj)
    TextView deRj;
    @InjectView(R.id.de_des)
    TextView deDes;
    @InjectView(R.id.de_company)
    TextView deCompany;
    @InjectView(R.id.de_caizhi)
    TextView deCaizhi;
    @InjectView(R.id.de_guangao)
    TextView deGuangao;
    @InjectView(R.id.de_leixing)
    TextView deLeixing;
    @InjectView(R.id.de_huaxue)
    TextView deHuaxue;
    @InjectView(R.id.de_state)
    TextView deState;

    /**
     * Shows the eleven extras; a missing one leaves its field blank. The extra keys differ from the
     * view names, for example TANK_HGT goes to deGuangao and GLXID goes to deLeixing.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // This screen reads NODE_NAME for the name, not the NAME key used by the other detail
        // screens in this package.
        deName.setText(getIntent().getStringExtra("NODE_NAME"));
        deNum.setText(getIntent().getStringExtra("UNIT_CODE"));
        deDia.setText(getIntent().getStringExtra("DIA"));
        deRj.setText(getIntent().getStringExtra("GGCRJ"));
        deDes.setText(getIntent().getStringExtra("DES"));
        deCompany.setText(getIntent().getStringExtra("COMPANY"));
        deCaizhi.setText(getIntent().getStringExtra("CAIZHI"));
        deGuangao.setText(getIntent().getStringExtra("TANK_HGT"));
        deLeixing.setText(getIntent().getStringExtra("GLXID"));
        deHuaxue.setText(getIntent().getStringExtra("HX_NAME"));
        deState.setText(getIntent().getStringExtra("WZZT"));
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Null means no presenter is attached to this screen.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all eleven de_ ids, because its binder treats each one as
        // required.
        return R.layout.activity_storage_tank_item;
    }
}
