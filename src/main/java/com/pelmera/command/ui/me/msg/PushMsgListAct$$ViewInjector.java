/*
 * Binds the recycler and toolbar of a PushMsgListAct by id into its fields and nulls them in
 * reset. Both ids must be present in the activity's layout, or findRequiredView throws.
 */
package com.pelmera.command.ui.me.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;
import com.pelmera.command.view.SimpleToolbar;

public class PushMsgListAct$$ViewInjector<T extends PushMsgListAct> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.push_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.push_recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.simple_toolbar, "field 'simpleToolbar'");
    target.simpleToolbar = finder.castView(view, R.id.simple_toolbar, "field 'simpleToolbar'");
  }

  /**
   * Must clear every field set in inject.
   */
  @Override public void reset(T target) {
    target.recycler = null;
    target.simpleToolbar = null;
  }
}
