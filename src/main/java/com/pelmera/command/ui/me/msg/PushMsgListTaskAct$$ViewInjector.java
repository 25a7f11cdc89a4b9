/*
 * Binds the activity's recycler and simpleToolbar fields to their views by id. findRequiredView
 * fails, naming the field, if a view is missing. reset sets both fields back to null.
 */
package com.pelmera.command.ui.me.msg;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public class PushMsgListTaskAct$$ViewInjector<T extends PushMsgListTaskAct> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // castView casts the found view to the field's declared type.
        target.recycler = finder.castView(finder.findRequiredView(source, R.id.push_recycler,
                "field 'recycler'"), R.id.push_recycler, "field 'recycler'");
        target.simpleToolbar = finder.castView(finder.findRequiredView(source, R.id.simple_toolbar,
                "field 'simpleToolbar'"), R.id.simple_toolbar, "field 'simpleToolbar'");
    }

    @Override public void reset(T target) {
        target.recycler = null;
        target.simpleToolbar = null;
    }
}
