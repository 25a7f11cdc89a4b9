/*
 * Extends PlayWindow so player callbacks reach a WindowListener tagged with this window's index.
 * setWindowListener wraps the listener in a WindowPlayerListener and installs it as the player
 * listener, and setIndex and getIndex go through that adapter, so they only take effect after
 * setWindowListener.
 */
package com.lorreno.dsssdk;

import android.content.Context;
import android.util.AttributeSet;

import com.lorreno.common.play.PlayWindow;
import com.lorreno.dsssdk.listener.WindowPlayerListener;
import com.lorreno.dsssdk.util.ObjectUtil;

public class DssSDK_PlayWindow extends PlayWindow {

	public DssSDK_PlayWindow(Context context) {
		super(context);
	}

	public DssSDK_PlayWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DssSDK_PlayWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    /**
     * Ignored before setWindowListener; a later setWindowListener builds a new adapter whose index
     * starts at 0, so set the index again afterwards.
     */
    public void setIndex(int index) {
        if(ObjectUtil.isNull(listenerAdapter)) {
            return;
        }

        listenerAdapter.setIndex(index);
    }

    public int getIndex() {
        if(ObjectUtil.isNull(listenerAdapter)) {
            return -99;
        }

        return listenerAdapter.getIndex();
    }

    public void setWindowListener(WindowListener listener) {
        listenerAdapter = new WindowPlayerListener(listener, this);
        this.setPlayerListener(listenerAdapter);
    }

    public WindowListener getWindowListener() {
	    return listenerAdapter.getListener();
    }

    public WindowPlayerListener listenerAdapter;
    /**
     * The adapter forwards a callback only when its context string parses to this value.
     */
    public long playerId;
    private static boolean saveStreamFlag;

    public static void setSaveStreamFlag(boolean flag) {
        saveStreamFlag = flag;
    }

    public static boolean getSaveStreamFlag() {
        return saveStreamFlag;
    }
}
