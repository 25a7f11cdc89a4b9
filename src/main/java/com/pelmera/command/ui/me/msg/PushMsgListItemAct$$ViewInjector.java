/*
 * Binds the six detail views of a PushMsgListItemAct (title, time, content, image, video and
 * toolbar) by id into its fields, and reset nulls them again. No listeners are attached here, as
 * the toolbar back action is set in the activity itself.
 */
package com.pelmera.command.ui.me.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.pelmera.command.R;
import com.pelmera.command.view.SimpleToolbar;

public class PushMsgListItemAct$$ViewInjector<T extends PushMsgListItemAct> implements ButterKnife.Injector<T> {
  /**
   * The ids match those bound for PushMsgItemAct because both activities inflate the same layout.
   * A missing id makes findRequiredView throw, naming the quoted field.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xq_titlo, "field 'xqTitlo'");
    target.xqTitlo = finder.castView(view, R.id.xq_titlo, "field 'xqTitlo'");
    view = finder.findRequiredView(source, R.id.xq_time, "field 'xqTime'");
    target.xqTime = finder.castView(view, R.id.xq_time, "field 'xqTime'");
    view = finder.findRequiredView(source, R.id.xq_cotent, "field 'xqCotent'");
    target.xqCotent = finder.castView(view, R.id.xq_cotent, "field 'xqCotent'");
    view = finder.findRequiredView(source, R.id.xq_image, "field 'xqImage'");
    target.xqImage = finder.castView(view, R.id.xq_image, "field 'xqImage'");
    view = finder.findRequiredView(source, R.id.xx_videoview, "field 'xxVideoview'");
    target.xxVideoview = finder.castView(view, R.id.xx_videoview, "field 'xxVideoview'");
    view = finder.findRequiredView(source, R.id.simple_toolbar, "field 'simpleToolbar'");
    target.simpleToolbar = finder.castView(view, R.id.simple_toolbar, "field 'simpleToolbar'");
  }

  /**
   * Must stay in step with inject so no view reference outlives the reset.
   */
  @Override public void reset(T target) {
    target.xqTitlo = null;
    target.xqTime = null;
    target.xqCotent = null;
    target.xqImage = null;
    target.xxVideoview = null;
    target.simpleToolbar = null;
  }
}
