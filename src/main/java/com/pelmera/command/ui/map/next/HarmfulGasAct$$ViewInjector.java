/*
 * ButterKnife injector for HarmfulGasAct that binds ten text views after the base injector has
 * bound the toolbar, and nulls them after the base reset. Every lookup goes through
 * findRequiredView, so a layout missing any id stops injection with an exception whose text names
 * the field. castView does the same if the view does not fit the field's type.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class HarmfulGasAct$$ViewInjector<T extends HarmfulGasAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dh_name, "field 'dhName'");
    target.dhName = finder.castView(view, R.id.dh_name, "field 'dhName'");
    view = finder.findRequiredView(source, R.id.dh_num, "field 'dhNum'");
    target.dhNum = finder.castView(view, R.id.dh_num, "field 'dhNum'");
    view = finder.findRequiredView(source, R.id.dh_wh, "field 'dhWh'");
    target.dhWh = finder.castView(view, R.id.dh_wh, "field 'dhWh'");
    view = finder.findRequiredView(source, R.id.dh_xhgg, "field 'dhXhgg'");
    target.dhXhgg = finder.castView(view, R.id.dh_xhgg, "field 'dhXhgg'");
    view = finder.findRequiredView(source, R.id.dh_lc, "field 'dhLc'");
    target.dhLc = finder.castView(view, R.id.dh_lc, "field 'dhLc'");
    view = finder.findRequiredView(source, R.id.dh_azwz, "field 'dhAzwz'");
    target.dhAzwz = finder.castView(view, R.id.dh_azwz, "field 'dhAzwz'");
    view = finder.findRequiredView(source, R.id.dh_ccbh, "field 'dhCcbh'");
    target.dhCcbh = finder.castView(view, R.id.dh_ccbh, "field 'dhCcbh'");
    // The company field is bound to the id wz_company rather than a dh_ id, so the layout for this
    // screen must contain that id.
    view = finder.findRequiredView(source, R.id.wz_company, "field 'dhCompany'");
    target.dhCompany = finder.castView(view, R.id.wz_company, "field 'dhCompany'");
    view = finder.findRequiredView(source, R.id.dh_jcqt, "field 'dhJcqt'");
    target.dhJcqt = finder.castView(view, R.id.dh_jcqt, "field 'dhJcqt'");
    view = finder.findRequiredView(source, R.id.dh_hx, "field 'dhHx'");
    target.dhHx = finder.castView(view, R.id.dh_hx, "field 'dhHx'");
  }

  /**
   * After reset the target holds none of its eleven views, the toolbar included, until inject runs
   * again.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.dhName = null;
    target.dhNum = null;
    target.dhWh = null;
    target.dhXhgg = null;
    target.dhLc = null;
    target.dhAzwz = null;
    target.dhCcbh = null;
    target.dhCompany = null;
    target.dhJcqt = null;
    target.dhHx = null;
  }
}
