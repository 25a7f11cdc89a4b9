/*
 * Abstract base for the map detail screens that sets up the shared toolbar once BaseAct's onCreate
 * has run: the right title is hidden, the left title finishes the activity, and the main title is
 * fixed.
 */
package com.pelmera.command.ui.map.next;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.pelmera.command.R;
import com.pelmera.command.base.BaseAct;
import com.pelmera.command.view.SimpleToolbar;

public abstract class ItemBaseAct extends BaseAct{


    @InjectView(R.id.simple_toolbar)
    SimpleToolbar simpleToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar must already be bound when this call returns, because it is used right
        // after.
        super.onCreate(savedInstanceState);
        simpleToolbar.setHideRightTitle();
        simpleToolbar.setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        simpleToolbar.setMainTitle("详细");
    }
}
