/*
 * Binds the five TextView fields of SewageAct to views by resource id and nulls them on reset. It
 * delegates to the ItemBaseAct binder first, so the inherited fields are handled in the same pass.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class SewageAct$$ViewInjector<T extends SewageAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup fails with a message naming the field if the layout lacks that id. A view of the
    // wrong type fails in castView instead.
    view = finder.findRequiredView(source, R.id.ws_num, "field 'wsNum'");
    target.wsNum = finder.castView(view, R.id.ws_num, "field 'wsNum'");
    view = finder.findRequiredView(source, R.id.ws_wz, "field 'wsWz'");
    target.wsWz = finder.castView(view, R.id.ws_wz, "field 'wsWz'");
    view = finder.findRequiredView(source, R.id.ws_des, "field 'wsDes'");
    target.wsDes = finder.castView(view, R.id.ws_des, "field 'wsDes'");
    view = finder.findRequiredView(source, R.id.ws_company, "field 'wsCompany'");
    target.wsCompany = finder.castView(view, R.id.ws_company, "field 'wsCompany'");
    view = finder.findRequiredView(source, R.id.ws_wrw, "field 'wsWrw'");
    target.wsWrw = finder.castView(view, R.id.ws_wrw, "field 'wsWrw'");
  }

  @Override public void reset(T target) {
    // Base fields are cleared by the super call, and then the five sewage fields are set to null.
    // This leaves the target with no references to these views.
    super.reset(target);

    target.wsNum = null;
    target.wsWz = null;
    target.wsDes = null;
    target.wsCompany = null;
    target.wsWrw = null;
  }
}
