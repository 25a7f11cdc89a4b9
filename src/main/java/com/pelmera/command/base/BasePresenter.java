/*
 * Holds a reference to its host (an activity, or a context plus fragment) and to one view, which
 * attachView sets and detachView clears.
 */
package com.pelmera.command.base;

import android.content.Context;

public abstract class BasePresenter<V> {
    protected BaseAct activity;
    protected BaseFragment fragment;
    protected Context context;
    public V view;

    /**
     * Only the activity is set here; context and fragment stay null, so code using context needs
     * the other constructor.
     */
    public BasePresenter(BaseAct activity) {
        this.activity = activity;
    }

    public BasePresenter(Context context,BaseFragment fragment){
        this.context=context;
        this.fragment=fragment;
    }

    public void attachView(V v){
        view=v;
    }

    public void detachView(){
        view=null;
    }
}
