/*
 * Binds the four TextView fields of RiskArticleAct to views in its layout and clears them again on
 * reset. It extends the ItemBaseAct binder, so the base class's fields are bound and cleared
 * first, before these four.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class RiskArticleAct$$ViewInjector<T extends RiskArticleAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with a message naming the field when the id is absent from source.
    // castView then narrows the View to the field's declared TextView type.
    view = finder.findRequiredView(source, R.id.wx_name, "field 'wxName'");
    target.wxName = finder.castView(view, R.id.wx_name, "field 'wxName'");
    view = finder.findRequiredView(source, R.id.wx_num, "field 'wxNum'");
    target.wxNum = finder.castView(view, R.id.wx_num, "field 'wxNum'");
    view = finder.findRequiredView(source, R.id.wx_company, "field 'wxCompany'");
    target.wxCompany = finder.castView(view, R.id.wx_company, "field 'wxCompany'");
    view = finder.findRequiredView(source, R.id.wx_des, "field 'wxDes'");
    target.wxDes = finder.castView(view, R.id.wx_des, "field 'wxDes'");
  }

  @Override public void reset(T target) {
    // The super call runs first so the base fields are cleared too, then the four local references
    // are dropped.
    super.reset(target);

    target.wxName = null;
    target.wxNum = null;
    target.wxCompany = null;
    target.wxDes = null;
  }
}
