/*
 * Base injector for ItemBaseAct that binds the shared toolbar. The subclass injectors call inject
 * and reset here through super before handling their own fields.
 */
package com.pelmera.command.ui.map.next;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class ItemBaseAct$$ViewInjector<T extends ItemBaseAct> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.simple_toolbar, "field 'simpleToolbar'");
    target.simpleToolbar = finder.castView(view, R.id.simple_toolbar, "field 'simpleToolbar'");
  }

  @Override public void reset(T target) {
    target.simpleToolbar = null;
  }
}
