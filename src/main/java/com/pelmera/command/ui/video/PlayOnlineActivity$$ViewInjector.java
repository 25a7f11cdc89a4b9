/*
 * Binds the activity's two injected view fields. inject finds each required id in the source and
 * casts it into the target field, and reset sets both fields back to null.
 */
package com.pelmera.command.ui.video;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class PlayOnlineActivity$$ViewInjector<T extends PlayOnlineActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the error that ButterKnife raises when the id is missing
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.simple_toolbar, "field 'simpleToolbar'");
    target.simpleToolbar = finder.castView(view, R.id.simple_toolbar, "field 'simpleToolbar'");
    view = finder.findRequiredView(source, R.id.video_manage, "field 'video_manage'");
    target.video_manage = finder.castView(view, R.id.video_manage, "field 'video_manage'");
  }

  @Override public void reset(T target) {
    target.simpleToolbar = null;
    target.video_manage = null;
  }
}
