/*
 * Template base fragment, parallel to the base activity. onCreateView creates the presenter,
 * inflates and binds the view, then runs the subclass view and data hooks. It also keeps its own
 * loading dialog and releases the presenter's view in onDestroyView. The host activity is kept as
 * a BaseAct reference for subclasses.
 */
package com.pelmera.command.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelmera.command.R;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P presenter;
    /**
     * Set in onAttach; null before attachment.
     */
    protected BaseAct activity;

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the activity, the presenter exists before the views, so initViews and initData
        // can both use it.
        this.presenter = createPresenter();
        View view = createView(inflater, container, savedInstanceState);
        ButterKnife.inject(this,view);
        // The dialog is built from the fragment's context, so this must run while the fragment is
        // attached.
        progressDialog = new ProgressDialog(this.getContext(),R.style.wait_dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        // Returning true consumes every touch that reaches the root view. Such touches then never
        // pass through to views behind the fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        initViews(view);
        initData(view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means any host activity must extend BaseAct, or attaching throws
        // ClassCastException.
        this.activity= (BaseAct) activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        if (this.presenter != null) {
            // A new presenter is created on each onCreateView, so detaching here matches that
            // per-view lifetime.
            this.presenter.detachView();
        }
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract P createPresenter();

    public abstract  void  initViews(View view);
    public abstract  void initData(View view);

    protected void showLoadingDialog() {
        if (progressDialog!=null){
            if (!progressDialog.isShowing()){
                progressDialog.show();
                progressDialog.setContentView(R.layout.load_dialog);
            }
        }
    }

    protected void hideLoadingDialog() {
       if (progressDialog!=null){
           if (progressDialog.isShowing()){
               progressDialog.dismiss();
           }
       }
    }

    protected void openActivity(Class c){
        Intent intent = new Intent(getActivity(),c);
        startActivity(intent);
    }
}
