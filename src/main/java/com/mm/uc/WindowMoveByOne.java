/*
 * Drags the play window's page horizontally with the finger and settles it one page at a time.
 * onCellMoving records the first raw X, then shifts the page by the change since the previous
 * event. onCellMoveEnd chooses, from flick direction, speed or drag distance, whether to slide a
 * full width right, a full width left or back to 0. When a full slide ends, MovePolicy resets x to
 * 0 and asks the page handle for the previous or next page. lastRawX equal to -1 links the two
 * callbacks and marks that no drag is in progress.
 */
package com.mm.uc;

import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;

import com.mm.image.LayoutAnimator;

public class WindowMoveByOne implements IWindowMove{


	// for move by one.
	LayoutAnimator animator;	// move to screen center,current .
	float dis;
	PlayWindow mPlayWin;
	/**
	 * -1 means no drag is in progress. It is set on the first move and reset at move end.
	 */
	float lastRawX=-1;
	boolean mCellMoving;

	@Override
	public void initWindowMove(PlayWindow win){
		mPlayWin=win;
		mCellMoving=false;
		 animator=new LayoutAnimator();
	}

	@Override
	public boolean isMoving() {
		return mCellMoving;
	}

	@Override
	public boolean onCellMoving(CellWindow cellwin,MotionEvent firstEvent,MotionEvent currentEvent,float distanceX,float distanceY,IWindowListener.Direction dir) {
			mCellMoving=true;
			
			// The first move event only records the start position. The page does not move until
			// the next event.
			if(lastRawX==-1){
				lastRawX=firstEvent.getRawX();
				return true;
			}
			// This is the change since the previous event. For example, last 300 and now 320 shift
			// the page by +20.
			int xoffset=(int)((int)currentEvent.getRawX()-lastRawX);
			PageWindow pw=(PageWindow)cellwin.getParent();
			int old_x=(int)pw.getX();

			WindowMoveHelper.setWinPostionWithX(mPlayWin.getPageWin(), old_x+xoffset);
			lastRawX=(int)currentEvent.getRawX();
		return false;
	}

	/**
	 * The speed is width/500 pixels per millisecond, so a full-width travel takes 500 ms. For
	 * example, with width 1000 and the page at x=200, target 1000 takes 800/2 = 400 ms.
	 */
	public long getTime(int x){
		float dis=x-mPlayWin.getPageWin().getX();
		float speed=mPlayWin.getWidth()/500f;
		return (long)(Math.abs(dis)/speed);
	}

	//  1 mean head. -1 mean next.0 mean current.
	public int getMoveType(PageWindow pageWindow,IWindowListener.Direction dir,boolean isflick){
		
		// A flick in any other direction falls through to the position test.
		if(isflick){
			if(dir==IWindowListener.Direction.Right||dir==IWindowListener.Direction.Right_up||dir==IWindowListener.Direction.Right_down){
				return 1;
			}else if(dir==IWindowListener.Direction.Left||dir==IWindowListener.Direction.Left_up||dir==IWindowListener.Direction.Left_down){
				return -1;
			}
		}
		// not a flick: decide by how far the page has been dragged.
		int winWidth=pageWindow.getWidth();
		
		float xpos=pageWindow.getX();
		
		// The threshold is a third of the width. Example: width 1000 gives 333, so a page at x=400
		// returns 1.
		float threshold=winWidth/3;
		if((xpos<threshold)&&(xpos>-1*threshold)){
			return 0;
		}else if(xpos>=threshold){
			return 1;
		}else if(xpos<=-1*threshold){
			return -1;
		}
		
		return 0;
	}

	@Override
	public boolean onCellMoveEnd(CellWindow cellwin,MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY,IWindowListener.Direction dir,boolean isflick) {

		// An end with no preceding move animates nothing and returns false.
		if(lastRawX==-1) {
			return false;
		}
			lastRawX=-1;
			mCellMoving=false;
			
			boolean isfast=false;
			
			// An x velocity above 1000 is treated like a flick.
			if(Math.abs(velocityX)>1000) isfast=true;
			
			// An x velocity over 1000 decides by direction even without a flick. A positive result
			// slides right and loads the previous page.
			int movetype=getMoveType(mPlayWin.getPageWin(),dir,isflick||isfast);

			if(movetype==1){
				Log.d("apptest", "onCellMoveEnd before");
				MovePolicy movePolicy=new MovePolicy(true);
				long duration=getTime(mPlayWin.getWidth());
				animator.slideTo(mPlayWin.getPageWin(),mPlayWin.getWidth(), 0, movePolicy,duration);
			}else if(movetype==-1){
				Log.d("apptest", "onCellMoveEnd next");
				MovePolicy movePolicy=new MovePolicy(false);
				long duration=getTime(-mPlayWin.getWidth());
				animator.slideTo(mPlayWin.getPageWin(),-1*mPlayWin.getWidth(), 0, movePolicy,duration);
			}else{	// movetype==0
				Log.d("apptest", "onCellMoveEnd current");
				animator.slideToOrRemove(mPlayWin.getPageWin(), 0, 0, false);
			}

			return true;
	}

	@Override
	public boolean onCellDown(CellWindow cellwin,MotionEvent event) {
		return false;
	}

	public class MovePolicy implements Animation.AnimationListener{
		boolean mHead;
		MovePolicy(boolean h){
			mHead=h;
		}
		@Override
		public void onAnimationEnd(Animation animation) {
			// The position is reset to 0 before the page handle replaces the content, so the new
			// page appears in place.
			WindowMoveHelper.setWinPostionWithX(mPlayWin.getPageWin(),0);  
			if(mHead)
				mPlayWin.getPageHandle().doPrePageTask();
			else
				mPlayWin.getPageHandle().doNextPageTask();
		}
		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}

}
