/*
 * Binds AtmosphereAct's four text views with ButterKnife and clears them again. inject first lets
 * the base injector bind the shared toolbar, then looks up and casts each id; reset undoes both
 * levels, base first.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class AtmosphereAct$$ViewInjector<T extends AtmosphereAct> extends ItemBaseAct$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.dq_name, "field 'dqName'");
    target.dqName = finder.castView(view, R.id.dq_name, "field 'dqName'");
    view = finder.findRequiredView(source, R.id.dq_num, "field 'dqNum'");
    target.dqNum = finder.castView(view, R.id.dq_num, "field 'dqNum'");
    view = finder.findRequiredView(source, R.id.dq_jc, "field 'dqJc'");
    target.dqJc = finder.castView(view, R.id.dq_jc, "field 'dqJc'");
    view = finder.findRequiredView(source, R.id.dq_location, "field 'dqLocation'");
    target.dqLocation = finder.castView(view, R.id.dq_location, "field 'dqLocation'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.dqName = null;
    target.dqNum = null;
    target.dqJc = null;
    target.dqLocation = null;
  }
}
