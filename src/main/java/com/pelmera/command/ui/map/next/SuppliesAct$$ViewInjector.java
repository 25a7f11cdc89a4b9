/*
 * Binds the seven TextView fields of SuppliesAct to their views and clears them on reset. It
 * delegates to the ItemBaseAct binder first, so base fields are bound and released together with
 * these.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class SuppliesAct$$ViewInjector<T extends SuppliesAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // A missing id makes findRequiredView fail with the quoted field description. castView then
    // converts the found View to the TextView field type.
    view = finder.findRequiredView(source, R.id.wz_name, "field 'wzName'");
    target.wzName = finder.castView(view, R.id.wz_name, "field 'wzName'");
    view = finder.findRequiredView(source, R.id.wz_num, "field 'wzNum'");
    target.wzNum = finder.castView(view, R.id.wz_num, "field 'wzNum'");
    view = finder.findRequiredView(source, R.id.wz_gw, "field 'wzGw'");
    target.wzGw = finder.castView(view, R.id.wz_gw, "field 'wzGw'");
    view = finder.findRequiredView(source, R.id.wz_zbqd, "field 'wzZbqd'");
    target.wzZbqd = finder.castView(view, R.id.wz_zbqd, "field 'wzZbqd'");
    view = finder.findRequiredView(source, R.id.wz_company, "field 'wzCompany'");
    target.wzCompany = finder.castView(view, R.id.wz_company, "field 'wzCompany'");
    view = finder.findRequiredView(source, R.id.wz_zz, "field 'wzZz'");
    target.wzZz = finder.castView(view, R.id.wz_zz, "field 'wzZz'");
    view = finder.findRequiredView(source, R.id.wz_zx, "field 'wzZx'");
    target.wzZx = finder.castView(view, R.id.wz_zx, "field 'wzZx'");
  }

  @Override public void reset(T target) {
    // super.reset clears the inherited fields, and then all seven supplies fields are set to null.
    super.reset(target);

    target.wzName = null;
    target.wzNum = null;
    target.wzGw = null;
    target.wzZbqd = null;
    target.wzCompany = null;
    target.wzZz = null;
    target.wzZx = null;
  }
}
