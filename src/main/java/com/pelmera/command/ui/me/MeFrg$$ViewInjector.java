/*
 * Binds the views of a MeFrg to its fields and routes its clicks back to it. inject looks up each
 * required view by id in source and casts it into the matching field. For the two rows and three
 * buttons it also attaches a debouncing listener that forwards to target.onClick. reset nulls
 * every field so the target no longer holds the views. inject must run after the layout exists and
 * before the target reads any of these fields.
 */
package com.pelmera.command.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmera.command.R;
import com.pelmera.command.view.SimpleToolbar;

public class MeFrg$$ViewInjector<T extends MeFrg> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners below can capture it. findRequiredView throws,
   * naming the quoted field, when an id is missing from source, so every id listed here must exist
   * in the inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fm_tv_name, "field 'MineName'");
    target.MineName = finder.castView(view, R.id.fm_tv_name, "field 'MineName'");
    view = finder.findRequiredView(source, R.id.fm_tv_wd, "field 'wd'");
    target.wd = finder.castView(view, R.id.fm_tv_wd, "field 'wd'");
    view = finder.findRequiredView(source, R.id.fm_tv_rwxx, "field 'rwxx'");
    target.rwxx = finder.castView(view, R.id.fm_tv_rwxx, "field 'rwxx'");
    view = finder.findRequiredView(source, R.id.fm_tv_gx, "field 'gx'");
    target.gx = finder.castView(view, R.id.fm_tv_gx, "field 'gx'");
    view = finder.findRequiredView(source, R.id.fm_rl_rwxx, "field 'rlrw' and method 'onClick'");
    target.rlrw = finder.castView(view, R.id.fm_rl_rwxx, "field 'rlrw'");
    // The listener goes onto the view just looked up, before view is reassigned.
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens one screen
    // instead of two. Every listener passes the clicked view so MeFrg.onClick can switch on its
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.fm_rl_xx, "field 'rlxx' and method 'onClick'");
    target.rlxx = finder.castView(view, R.id.fm_rl_xx, "field 'rlxx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.fm_bt_hj, "field 'call' and method 'onClick'");
    target.call = finder.castView(view, R.id.fm_bt_hj, "field 'call'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.fm_bt_qt, "field 'quit' and method 'onClick'");
    target.quit = finder.castView(view, R.id.fm_bt_qt, "field 'quit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.fm_rl_gx, "field 'update' and method 'onClick'");
    target.update = finder.castView(view, R.id.fm_rl_gx, "field 'update'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.simple_toolbar, "field 'simpleToolbar'");
    target.simpleToolbar = finder.castView(view, R.id.simple_toolbar, "field 'simpleToolbar'");
  }

  /**
   * Clears the same ten fields that inject sets. A field added to inject needs a matching line
   * here, or the target keeps a reference to the old view.
   */
  @Override public void reset(T target) {
    target.MineName = null;
    target.wd = null;
    target.rwxx = null;
    target.gx = null;
    target.rlrw = null;
    target.rlxx = null;
    target.call = null;
    target.quit = null;
    target.update = null;
    target.simpleToolbar = null;
  }
}
