/*
 * Binds the eleven TextView fields of StorageTankItemAct by resource id and nulls all of them on
 * reset. It extends the ItemBaseAct binder, so inject and reset both call the parent first. This
 * keeps the inherited fields in step with these ones.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class StorageTankItemAct$$ViewInjector<T extends StorageTankItemAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Every view here is required: if the layout lacks an id, findRequiredView fails with a
    // message naming that field. A view that is not a TextView fails in castView.
    view = finder.findRequiredView(source, R.id.de_name, "field 'deName'");
    target.deName = finder.castView(view, R.id.de_name, "field 'deName'");
    view = finder.findRequiredView(source, R.id.de_num, "field 'deNum'");
    target.deNum = finder.castView(view, R.id.de_num, "field 'deNum'");
    view = finder.findRequiredView(source, R.id.de_dia, "field 'deDia'");
    target.deDia = finder.castView(view, R.id.de_dia, "field 'deDia'");
    view = finder.findRequiredView(source, R.id.de_rj, "field 'deRj'");
    target.deRj = finder.castView(view, R.id.de_rj, "field 'deRj'");
    view = finder.findRequiredView(source, R.id.de_des, "field 'deDes'");
    target.deDes = finder.castView(view, R.id.de_des, "field 'deDes'");
    view = finder.findRequiredView(source, R.id.de_company, "field 'deCompany'");
    target.deCompany = finder.castView(view, R.id.de_company, "field 'deCompany'");
    view = finder.findRequiredView(source, R.id.de_caizhi, "field 'deCaizhi'");
    target.deCaizhi = finder.castView(view, R.id.de_caizhi, "field 'deCaizhi'");
    // The ids follow the field names, not the Intent keys. For example, de_guangao is the view
    // that later receives TANK_HGT.
    view = finder.findRequiredView(source, R.id.de_guangao, "field 'deGuangao'");
    target.deGuangao = finder.castView(view, R.id.de_guangao, "field 'deGuangao'");
    view = finder.findRequiredView(source, R.id.de_leixing, "field 'deLeixing'");
    target.deLeixing = finder.castView(view, R.id.de_leixing, "field 'deLeixing'");
    view = finder.findRequiredView(source, R.id.de_huaxue, "field 'deHuaxue'");
    target.deHuaxue = finder.castView(view, R.id.de_huaxue, "field 'deHuaxue'");
    view = finder.findRequiredView(source, R.id.de_state, "field 'deState'");
    target.deState = finder.castView(view, R.id.de_state, "field 'deState'");
  }

  @Override public void reset(T target) {
    // The parent fields are cleared first. Then each of the eleven fields set in inject is nulled,
    // so none of them holds a view after unbinding.
    super.reset(target);

    target.deName = null;
    target.deNum = null;
    target.deDia = null;
    target.deRj = null;
    target.deDes = null;
    target.deCompany = null;
    target.deCaizhi = null;
    target.deGuangao = null;
    target.deLeixing = null;
    target.deHuaxue = null;
    target.deState = null;
  }
}
