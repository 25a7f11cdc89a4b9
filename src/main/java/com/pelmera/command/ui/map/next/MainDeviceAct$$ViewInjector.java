/*
 * ButterKnife injector for MainDeviceAct. inject lets the base injector bind the toolbar, then
 * binds nine text views by their zz_ ids; reset clears the toolbar through super and then the nine
 * fields. The string passed with each id only names the field when a lookup or cast fails.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class MainDeviceAct$$ViewInjector<T extends MainDeviceAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws rather than returning null, so a layout lacking any of these ids
    // stops injection at that field and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.zz_name, "field 'zzName'");
    target.zzName = finder.castView(view, R.id.zz_name, "field 'zzName'");
    view = finder.findRequiredView(source, R.id.zz_num, "field 'zzNum'");
    target.zzNum = finder.castView(view, R.id.zz_num, "field 'zzNum'");
    view = finder.findRequiredView(source, R.id.zz_rl, "field 'zzRl'");
    target.zzRl = finder.castView(view, R.id.zz_rl, "field 'zzRl'");
    view = finder.findRequiredView(source, R.id.zz_bs, "field 'zzBs'");
    target.zzBs = finder.castView(view, R.id.zz_bs, "field 'zzBs'");
    view = finder.findRequiredView(source, R.id.zz_des, "field 'zzDes'");
    target.zzDes = finder.castView(view, R.id.zz_des, "field 'zzDes'");
    view = finder.findRequiredView(source, R.id.zz_gaikuo, "field 'zzGaikuo'");
    target.zzGaikuo = finder.castView(view, R.id.zz_gaikuo, "field 'zzGaikuo'");
    view = finder.findRequiredView(source, R.id.zz_pf, "field 'zzPf'");
    target.zzPf = finder.castView(view, R.id.zz_pf, "field 'zzPf'");
    view = finder.findRequiredView(source, R.id.zz_company, "field 'zzCompany'");
    target.zzCompany = finder.castView(view, R.id.zz_company, "field 'zzCompany'");
    view = finder.findRequiredView(source, R.id.zz_huaxue, "field 'zzHuaxue'");
    target.zzHuaxue = finder.castView(view, R.id.zz_huaxue, "field 'zzHuaxue'");
  }

  @Override public void reset(T target) {
    // Clearing both levels means the activity holds no view references until the next inject.
    super.reset(target);

    target.zzName = null;
    target.zzNum = null;
    target.zzRl = null;
    target.zzBs = null;
    target.zzDes = null;
    target.zzGaikuo = null;
    target.zzPf = null;
    target.zzCompany = null;
    target.zzHuaxue = null;
  }
}
