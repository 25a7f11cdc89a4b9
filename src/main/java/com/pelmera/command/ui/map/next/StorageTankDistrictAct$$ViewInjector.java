/*
 * Binds the four TextView fields of StorageTankDistrictAct and clears them on reset. It calls the
 * ItemBaseAct binder first in both directions, so the base class's fields are covered as well.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class StorageTankDistrictAct$$ViewInjector<T extends StorageTankDistrictAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView reports a missing id using the quoted field description. castView then
    // narrows the result to TextView.
    view = finder.findRequiredView(source, R.id.cgq_name, "field 'cgqName'");
    target.cgqName = finder.castView(view, R.id.cgq_name, "field 'cgqName'");
    view = finder.findRequiredView(source, R.id.cgq_num, "field 'cgqNum'");
    target.cgqNum = finder.castView(view, R.id.cgq_num, "field 'cgqNum'");
    view = finder.findRequiredView(source, R.id.cgq_company, "field 'cgqCompany'");
    target.cgqCompany = finder.castView(view, R.id.cgq_company, "field 'cgqCompany'");
    view = finder.findRequiredView(source, R.id.cgq_des, "field 'cgqDes'");
    target.cgqDes = finder.castView(view, R.id.cgq_des, "field 'cgqDes'");
  }

  @Override public void reset(T target) {
    // The parent reset runs first, and then the four local fields are nulled.
    super.reset(target);

    target.cgqName = null;
    target.cgqNum = null;
    target.cgqCompany = null;
    target.cgqDes = null;
  }
}
