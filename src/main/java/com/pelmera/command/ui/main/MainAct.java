/*
 * Main screen with three tabs. initViews wires the three tab buttons and shows the weather tab
 * first, and each click swaps the container's content for a newly built fragment. There is no
 * presenter, and the current tab is never saved. Because every press builds a new fragment, a tab
 * keeps nothing across switches.
 */
package com.pelmera.command.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.base.BasePresenter;
import com.pelmera.command.ui.home.weather.WeatherFrg;
import com.pelmera.command.ui.map.MapFrg;
import com.pelmera.command.ui.me.MeFrg;

/**
 * 主界面：天气、地图、我的 三个标签页
 */
public class MainAct extends BaseAct implements View.OnClickListener {

    @Override
    protected void initWindow() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findViewById(R.id.main_tab_weather).setOnClickListener(this);
        findViewById(R.id.main_tab_map).setOnClickListener(this);
        findViewById(R.id.main_tab_me).setOnClickListener(this);
        showTab(new WeatherFrg());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_weather:
                showTab(new WeatherFrg());
                break;
            case R.id.main_tab_map:
                showTab(new MapFrg());
                break;
            case R.id.main_tab_me:
                showTab(new MeFrg());
                break;
        }
    }

    private void showTab(Fragment fragment) {
        // replace removes the current tab fragment and no back-stack entry is added, so Back never
        // returns to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
