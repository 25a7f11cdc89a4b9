/*
 * ButterKnife injector for PipelineAct that binds eight text views by their gd_ ids after the base
 * injector has bound the toolbar, and clears them after the base reset. findRequiredView throws
 * when an id is not in the layout, and castView throws when the view does not fit the field's
 * type; each puts the quoted field name in the message.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class PipelineAct$$ViewInjector<T extends PipelineAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    // Calling super first means the toolbar is bound even if a later pipeline lookup throws.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gd_name, "field 'gdName'");
    target.gdName = finder.castView(view, R.id.gd_name, "field 'gdName'");
    view = finder.findRequiredView(source, R.id.gd_num, "field 'gdNum'");
    target.gdNum = finder.castView(view, R.id.gd_num, "field 'gdNum'");
    view = finder.findRequiredView(source, R.id.gd_dia, "field 'gdDia'");
    target.gdDia = finder.castView(view, R.id.gd_dia, "field 'gdDia'");
    view = finder.findRequiredView(source, R.id.gd_fm, "field 'gdFm'");
    target.gdFm = finder.castView(view, R.id.gd_fm, "field 'gdFm'");
    view = finder.findRequiredView(source, R.id.gd_ll, "field 'gdLl'");
    target.gdLl = finder.castView(view, R.id.gd_ll, "field 'gdLl'");
    view = finder.findRequiredView(source, R.id.gd_type, "field 'gdType'");
    target.gdType = finder.castView(view, R.id.gd_type, "field 'gdType'");
    view = finder.findRequiredView(source, R.id.gd_des, "field 'gdDes'");
    target.gdDes = finder.castView(view, R.id.gd_des, "field 'gdDes'");
    view = finder.findRequiredView(source, R.id.gd_company, "field 'gdCompany'");
    target.gdCompany = finder.castView(view, R.id.gd_company, "field 'gdCompany'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.gdName = null;
    target.gdNum = null;
    target.gdDia = null;
    target.gdFm = null;
    target.gdLl = null;
    target.gdType = null;
    target.gdDes = null;
    target.gdCompany = null;
  }
}
