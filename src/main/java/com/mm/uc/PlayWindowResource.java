/*
 * Reads the host view's layout attributes once, when the object is built, and keeps each setting
 * as either a resource ID looked up by name or a value parsed from the attribute string. When
 * neither applies, a built-in default is kept instead. Each getter returns the resource's value
 * when the stored ID is nonzero and the parsed value otherwise, using getInteger, getColor or
 * getTextSize. The apply methods push the stored images, colors and text style onto views that
 * callers pass in. Control and cloud images go through setControlImage, and backgrounds go through
 * three ControlColor holders. Toolbar button images come from a string-keyed map that
 * setToolbarImage can change later.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.mm.image.BitmapLoader;

import java.util.HashMap;
import java.util.Map;

public class PlayWindowResource implements IResource{

	/**
	 * Drawable resource ID from Open_Image. It is 0 when the attribute is missing, is a plain
	 * number or names no resource.
	 */
	int mOpen_Image;
	/**
	 * Parsed from Open_Image_Scaling as a double, or 0 when the attribute is missing or not a
	 * number. For example, "1.5" gives 1.5 and "big" gives 0.
	 */
	double mOpen_Image_Scaling;
	int mReplay_Image;
	int mReflash_Image;

	int mCloud_LeftImage;
	int mCloud_LeftUpImage;
	int mCloud_LeftDownImage;
	
	int mCloud_RightImage;
	int mCloud_RightUpImage;
	int mCloud_RightDownImage;
	
	int mCloud_UpImage;
	int mCloud_DownImage;
	int mCloud_InImage;
	int mCloud_OutImage;
	
	
	/**
	 * Each mID* field pairs with a value field. A nonzero ID means the resource wins and the
	 * paired value is ignored; an ID of 0 means the paired value is used.
	 */
	int mIDCellBorderColor;
	int mCellBorderColor;
	
	int mIDTextString;

	int mIDTextColor=0;
	int mTextColor=Color.BLACK;   // 0xff000000;

	int mIDTextSize=0;
	float mTextSize=8;
	/**
	 * Stays SP unless DH_Toolbar_TextSize holds "dip" or "dp". In that case mTextSize has already
	 * been converted to pixels, so the unit becomes PX.
	 */
	int mTextSizeUnit=TypedValue.COMPLEX_UNIT_SP;

	int mIDToolbarHeight=0;
	int mToolbarHeight=22;

	int mIDBtnMarginRight=0;
	int mBtnMarginRight=0;

	int mIDTextMarginLeft=0;
	int mTextMarginLeft=0;

	int mIDBtnGap=0;
	int mBtnGap=0;
	
	/**
	 * Holds the six keys DH_ImageBtn1..3_Normal/_Focus, each stored even when its attribute is
	 * missing, so lookups on these keys unbox a value rather than null.
	 */
	Map<String, Integer> mBtnimage;

	ControlColor mSurfaceColor;
	
	ControlColor mToolbarColor;
	
	ControlColor mPlayWinColor;
	
	Context mContext;
	
	/**
	 * Parsed from Win_MoveFlag with getIntByString, default 0.
	 */
	int  mMoveFlag=0;
	boolean mToolbarOnTop=false;
	
	
	/**
	 * mContext must be assigned before the tryRead calls, because getResourceID and the dp
	 * conversions read mContext rather than their Context argument. The three ControlColor holders
	 * and the map must also exist before the readers fill them.
	 */
	PlayWindowResource(Context c,AttributeSet attrs){
		mSurfaceColor=new ControlColor();
		mToolbarColor=new ControlColor();
		mPlayWinColor=new ControlColor();
		mContext=c;
		mBtnimage=new HashMap<String, Integer>();
		tryReadControlImageProperty (c,attrs);
		tryReadCloudImageProperty(c,attrs);
		tryReadWinColorProperty(c,attrs);
		tryReadToolbarImageProperty (c,attrs);
		
		tryReadToolbarTextProperty (c,attrs);
		
		tryReadWindowPolicyProperty(c,attrs);
		
	}

	public void tryReadWinColorProperty(Context c,AttributeSet attrs){
		
		// Normal and focus backgrounds come from separate attributes. Color.GRAY is passed to
		// ControlColor.setColor as the fallback.
		mSurfaceColor.setColor(c, BitmapLoader.getAttributeValue(attrs, "Normal_SurfaceBG"), BitmapLoader.getAttributeValue(attrs, "Focus_SurfaceBG"),Color.GRAY);
		mToolbarColor.setColor(c, BitmapLoader.getAttributeValue(attrs, "Normal_ToolbarBG"), BitmapLoader.getAttributeValue(attrs, "Focus_ToolbarBG"),Color.GRAY);
		// The same PlayWinBG attribute feeds both the normal and the focus color, so the play
		// window's two states match.
		mPlayWinColor.setColor(c, BitmapLoader.getAttributeValue(attrs, "PlayWinBG"), BitmapLoader.getAttributeValue(attrs, "PlayWinBG"),Color.LTGRAY);
		
		String border_value = BitmapLoader.getAttributeValue(attrs, "CellBorderColor");
		// The attribute is first tried as a resource name. Only when that gives 0 (null, a plain
		// number or an unknown name) is it parsed as a color literal, defaulting to rgb(0x38,
		// 0x95, 0xfd).
		mIDCellBorderColor=getResourceID(border_value, c);
		if(mIDCellBorderColor==0){
			mCellBorderColor=getColorByString(border_value, Color.rgb(0x38, 0x95, 0xfd));
		}
	}

	public void tryReadControlImageProperty (Context c,AttributeSet attrs){
		
		mReflash_Image=getResourceID(BitmapLoader.getAttributeValue(attrs, "Reflash_Image"), c);

		mOpen_Image=getResourceID(BitmapLoader.getAttributeValue(attrs, "Open_Image"), c);
		String open_image_sc=BitmapLoader.getAttributeValue(attrs, "Open_Image_Scaling");
		// A value that fails to parse is caught and treated the same as a missing one.
		if(open_image_sc==null) {
			mOpen_Image_Scaling=0;
		}else{
			try{
				mOpen_Image_Scaling=Double.parseDouble(open_image_sc);
			}catch (Exception e) {
				mOpen_Image_Scaling=0;
			}
		}
		mReplay_Image=getResourceID(BitmapLoader.getAttributeValue(attrs, "Replay_Image"), c);
	}
	
	public void tryReadCloudImageProperty (Context c,AttributeSet attrs){
		mCloud_LeftImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_LeftImage"), c);
		mCloud_LeftUpImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_LeftUpImage"), c);
		mCloud_LeftDownImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_LeftDownImage"), c);
		
		mCloud_RightImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_RightImage"), c);
		mCloud_RightUpImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_RightUpImage"), c);
		mCloud_RightDownImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_RightDownImage"), c);
		
		mCloud_UpImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_UpImage"), c);
		mCloud_DownImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_DownImage"), c);
		mCloud_InImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_InImage"), c);
		mCloud_OutImage=getResourceID(BitmapLoader.getAttributeValue(attrs, "Cloud_OutImage"), c);
		
	}

	public void tryReadWindowPolicyProperty (Context c,AttributeSet attrs){
		mMoveFlag=getIntByString(BitmapLoader.getAttributeValue(attrs, "Win_MoveFlag"), 0);
		String toolbarPos=BitmapLoader.getAttributeValue(attrs, "Win_ToolbarPos");
		// Only "top" in any letter case sets true. A null or any other value gives false.
		if(toolbarPos!=null&&toolbarPos.compareToIgnoreCase("top")==0){
			mToolbarOnTop=true;
		}else{
			mToolbarOnTop=false;
		}
	}

	@Override
	public int getWindowMoveFlag() {
		return mMoveFlag;
	}

	@Override
	public boolean getToolbarPosFlag(){
		return mToolbarOnTop;
	}

	public void tryReadToolbarImageProperty(Context c ,AttributeSet attrs){
		
		// Missing attributes store 0 here rather than leaving the key out.
		mBtnimage.put("DH_ImageBtn1_Normal", getResourceID(BitmapLoader.getAttributeValue(attrs, "DH_ImageBtn1_Normal"), c));
		mBtnimage.put("DH_ImageBtn1_Focus", getResourceID(BitmapLoader.getAttributeValue(attrs, "DH_ImageBtn1_Focus"), c));
		
		mBtnimage.put("DH_ImageBtn2_Normal", getResourceID(BitmapLoader.getAttributeValue(attrs, "DH_ImageBtn2_Normal"), c));
		mBtnimage.put("DH_ImageBtn2_Focus", getResourceID(BitmapLoader.getAttributeValue(attrs, "DH_ImageBtn2_Focus"), c));
		
		mBtnimage.put("DH_ImageBtn3_Normal", getResourceID(BitmapLoader.getAttributeValue(attrs, "DH_ImageBtn3_Normal"), c));
		mBtnimage.put("DH_ImageBtn3_Focus", getResourceID(BitmapLoader.getAttributeValue(attrs, "DH_ImageBtn3_Focus"), c));
	
		String btnpaddingright= BitmapLoader.getAttributeValue(attrs, "DH_ImageBtn_PaddingRight");
		// The resource ID is tried first, then the literal. For example, "4" stays 4 and "4dp"
		// becomes pixels through dp2px.
		mIDBtnMarginRight=getResourceID(btnpaddingright, c);
		if(mIDBtnMarginRight == 0){
			mBtnMarginRight=getIntByString(btnpaddingright, 0);
		}

		String btn_gap=BitmapLoader.getAttributeValue(attrs, "DH_ImageBtn_Gap");
		mIDBtnGap=getResourceID(btn_gap, c);
		if(mIDBtnGap == 0){
			mBtnGap=(getIntByString(btn_gap, 0));
		}
	}

	/**
	 * Adds or replaces a key. getToolbarImageID checks a caller's idstring key before the default
	 * keys, so an entry stored here can override a button's image.
	 */
	public void setToolbarImage(String idstring,int imageId){
		mBtnimage.put(idstring, imageId);
	}

	
	@Override
	public int getImageBtnPaddingRight() {
		return getInteger(mIDBtnMarginRight,mBtnMarginRight);
	}

	@Override
	public int getTextPaddingLeft(){
		return getInteger(mIDTextMarginLeft,mTextMarginLeft);
	}

	@Override
	public int getImageBtnGap() {
		return getInteger(mIDBtnGap,mBtnGap);
	}

	public void tryReadToolbarTextProperty(Context c,AttributeSet attrs) {
		// DH_Text is read only as a resource name. There is no literal fallback, so the ID is 0
		// when the attribute is absent.
		mIDTextString=getResourceID(BitmapLoader.getAttributeValue(attrs, "DH_Text"), c);
		
		String color=BitmapLoader.getAttributeValue(attrs, "DH_Toolbar_TextColor");
		mIDTextColor=getResourceID(color, c);
		if(mIDTextColor==0){
			mTextColor=getColorByString(color, Color.BLACK);
		}

		String Toolbar_Height=BitmapLoader.getAttributeValue(attrs, "DH_Toolbar_Height");
		mIDToolbarHeight=getResourceID(Toolbar_Height, c);
		if(mIDToolbarHeight==0){
			// A missing or unparsable height keeps the default of 22.
			mToolbarHeight=getIntByString(Toolbar_Height, 22);
		}

		String Toolbar_TextSize=BitmapLoader.getAttributeValue(attrs, "DH_Toolbar_TextSize");
		mIDTextSize=getResourceID(Toolbar_TextSize, c);
		if(mIDTextSize==0){
			// For example, "12sp" gives 12 with the SP unit kept. At density 2.0, "10dip" gives 20
			// and the unit then switches to PX.
			mTextSize=getFloatByString(Toolbar_TextSize, 8);
			// "dip" and "dp" values come back in pixels.
			if(Toolbar_TextSize!=null&&(Toolbar_TextSize.indexOf("dip")!=-1||Toolbar_TextSize.indexOf("dp")!=-1)){
				mTextSizeUnit=TypedValue.COMPLEX_UNIT_PX;
			}
		}

		String textMarquee=BitmapLoader.getAttributeValue(attrs, "DH_Toolbar_TextMarquee");
		// The default is 1, so the marquee is on unless the value parses to 0 or less. For
		// example, "0" turns it off, while "no" fails to parse, falls back to 1 and leaves it on.
		int marqueeFlag= getIntByString(textMarquee, 1);
		if(marqueeFlag>0){
			isToolbarMarquee=true;
		}else{
			isToolbarMarquee=false;
		}
		

		String textPaddingLeft= BitmapLoader.getAttributeValue(attrs, "DH_Text_PaddingLeft");
		mIDTextMarginLeft=getResourceID(textPaddingLeft, c);
		if(mIDTextMarginLeft == 0){
			mTextMarginLeft=getIntByString(textPaddingLeft, 0);
		}
	}

	/**
	 * Field initializers run before the constructor body wherever they are declared, so this false
	 * never overwrites the value set by tryReadToolbarTextProperty.
	 */
	boolean isToolbarMarquee=false;
	
	/**
	 * Returns 0 for null, for a plain number (a literal value, which getIdentifier would take for
	 * an ID) or for a name that does not resolve. With no default type given, the name must carry
	 * its type, for example "drawable/foo". The Context argument is not used.
	 */
	public int getResourceID(String name,Context c){
		if(name==null||name.matches("[-+]?[0-9]+")) return 0;

		return mContext.getResources().getIdentifier(name, null, mContext.getPackageName());
	}

	/**
	 * Returns true only for "true" in any letter case or an integer of 1 or more. For example, "2"
	 * gives true, while "false", "0", "yes" and null give false.
	 */
	public boolean getResourceValue(String svalue,Context c){
		if(svalue==null) return false;
		
		if(svalue.compareToIgnoreCase("true")==0) return true;
		int iValue=0;
		try{
			iValue=Integer.parseInt(svalue);
		}catch (NumberFormatException e) {
			return false;
		}
		if(iValue>=1) return true;
		return false;
	}

	/**
	 * An idstring present in the map wins. Otherwise the button's normal or focus default key is
	 * used, depending on isNormal.
	 */
	private int getBtnImageID(String idstring,boolean isNormal,String normalKey,String focusKey ){

		if(idstring!=null&&mBtnimage.containsKey(idstring)){
			return mBtnimage.get(idstring);
		}

		if(isNormal){
			return mBtnimage.get(normalKey);
		}
		return mBtnimage.get(focusKey);
	}

	@Override
	public int getToolbarImageID(int index,String idstring,boolean isNormal){
		// Indexes 0, 1 and 2 map to buttons 1, 2 and 3. Any other index returns 0.
		if(index==0){
			
			return getBtnImageID(idstring, isNormal, "DH_ImageBtn1_Normal", "DH_ImageBtn1_Focus");
		}else if(index==1){
			return getBtnImageID(idstring, isNormal, "DH_ImageBtn2_Normal", "DH_ImageBtn2_Focus");
		}else if(index==2){
			return getBtnImageID(idstring, isNormal, "DH_ImageBtn3_Normal", "DH_ImageBtn3_Focus");
		}
		return 0;
	}

	@Override
	public int getResourceID(ResourceType type){

		// Types without a case here return 0, which the set*Image helpers treat as "no image".
		switch (type) {
		case BarType_Text:
			return mIDTextString;
		case Reflash_Image:
			return this.mReflash_Image;
		case Replay_Image:
			return this.mReplay_Image;
		case Open_Image:
			return mOpen_Image;
		case Cloud_LeftImage:
			return mCloud_LeftImage;
		case Cloud_LeftDownImage:
			return mCloud_LeftDownImage;
		case Cloud_LeftUpImage:
			return mCloud_LeftUpImage;
		case Cloud_RightImage:
			return mCloud_RightImage;
		case Cloud_RightUpImage:
			return mCloud_RightUpImage;
		case Cloud_RightDownImage:
			return mCloud_RightDownImage;
		case Cloud_UpImage:
			return mCloud_UpImage;
		case Cloud_DownImage:
			return mCloud_DownImage;
		case Cloud_InImage:
			return mCloud_InImage;
		case Cloud_OutImage:
			return mCloud_OutImage;

		}
		return 0;
	}

	/**
	 * Clears the resource ID so that getToolbarHeight returns h from now on, even if a height
	 * resource was configured.
	 */
	protected void setToolbarHeight(int h){
		mIDToolbarHeight=0;
		mToolbarHeight=h;
	}

	@Override
	public int getToolbarHeight() {
		return getInteger(mIDToolbarHeight, mToolbarHeight);
	}

	@Override
	public void setControlImage(ResourceType type,View v){
		// Types without a case leave the view unchanged.
		switch (type) {
		case Reflash_Image:
			setReflashImage(v);
			break;
		case Replay_Image:
			setReplayImage(v);
			break;
		case Open_Image:
			setOpenImage(v);
			break;
		case Cloud_LeftImage:
			setLeftImage(v);
			break;
		case Cloud_LeftDownImage:
			setLeftDownImage(v);
			break;
		case Cloud_LeftUpImage:
			setLeftUpImage(v);
			break;
		case Cloud_RightImage:
			setRightImage(v);
			break;
		case Cloud_RightUpImage:
			setRightUpImage(v);
			break;
		case Cloud_RightDownImage:
			setRightDownImage(v);
			break;
		case Cloud_UpImage:
			setUpImage(v);
			break;
		case Cloud_DownImage:
			setDownImage(v);
			break;
		case Cloud_InImage:
			setInImage(v);
			break;
		case Cloud_OutImage:
			setOutImage(v);
			break;
		}
	}

	/**
	 * An ID of 0 selects the literal. Any other ID is read as an integer resource through
	 * mContext.
	 */
	private int getInteger(int resid,int val){
		if(resid==0) return val;
		return this.mContext.getResources().getInteger(resid);
	}

	private int getColor(int resid,int val){
		if(resid==0) return val;
		return this.mContext.getResources().getColor(resid);
	}

	/**
	 * A resource size comes back from getDimensionPixelSize already in pixels, which is why
	 * setToolbarProperty pairs it with the PX unit.
	 */
	private float getTextSize(int resid,float val){
		if(resid==0) return val;
		return this.mContext.getResources().getDimensionPixelSize(resid);
	}

	@Override
	public void setToolbarProperty(TextView mToolbarTxt) {
		// The unit must match where the size came from. A literal uses mTextSizeUnit (SP, or PX
		// after a dp conversion), and a resource always uses PX.
		mToolbarTxt.setTextSize(mIDTextSize==0?mTextSizeUnit:TypedValue.COMPLEX_UNIT_PX, getTextSize(mIDTextSize, mTextSize));
		mToolbarTxt.setTextColor(getColor(mIDTextColor, mTextColor));

	}

	@Override
	public void setSurfaceNormalBackground(View v) {
			mSurfaceColor.setNormalBackground(v);
	}

	@Override
	public void setSurfaceFocusBackground(View v) {
		mSurfaceColor.setFocusBackground(v);
	}

	@Override
	public void setToolbarFocusBackground(View v) {
		mToolbarColor.setFocusBackground(v);
	}

	@Override
	public void setToolbarNormalBackground(View v) {
		mToolbarColor.setNormalBackground(v);
	}

	@Override
	public void setPlayWinBackground(View v) {
		mPlayWinColor.setNormalBackground(v);
	}

	/**
	 * This and the following image helpers set a background only when the ID is nonzero, so a view
	 * keeps its existing background when the attribute was not given.
	 */
	private void setReflashImage(View v){
		if(this.getResourceID(ResourceType.Reflash_Image)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Reflash_Image));
	}
	private void setReplayImage(View v){
		if(this.getResourceID(ResourceType.Replay_Image)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Replay_Image));
	}
	
	private void setOpenImage(View v){
		if(this.getResourceID(ResourceType.Open_Image)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Open_Image));
	}

	private void setInImage(View v){
		if(this.getResourceID(ResourceType.Cloud_InImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_InImage));
	}
	private void setOutImage(View v){
		if(this.getResourceID(ResourceType.Cloud_OutImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_OutImage));
	}

	private void setLeftImage(View v){
		if(this.getResourceID(ResourceType.Cloud_LeftImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_LeftImage));
	}
	private void setLeftUpImage(View v){
		if(this.getResourceID(ResourceType.Cloud_LeftUpImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_LeftUpImage));
	}
	private void setLeftDownImage(View v){
		if(this.getResourceID(ResourceType.Cloud_LeftDownImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_LeftDownImage));
	}
	private void setRightImage(View v){
		if(this.getResourceID(ResourceType.Cloud_RightImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_RightImage));
	}
	private void setRightUpImage(View v){
		if(this.getResourceID(ResourceType.Cloud_RightUpImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_RightUpImage));
	}
	
	private void setRightDownImage(View v){
		if(this.getResourceID(ResourceType.Cloud_RightDownImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_RightDownImage));
	}
	private void setUpImage(View v){
		if(this.getResourceID(ResourceType.Cloud_UpImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_UpImage));
	}
	
	private void setDownImage(View v){
		if(this.getResourceID(ResourceType.Cloud_DownImage)!=0)
			v.setBackgroundResource(this.getResourceID(ResourceType.Cloud_DownImage));
	}

	protected float getFloatByString(String valuestr,float dv){
		
		if(valuestr==null) return dv;
		
		// "dip" is checked before "dp", and the two round differently. At 240 dpi (density 1.5),
		// "3dip" gives 3*1.5+0.5 = 5, while "3dp" gives (int)4.5 = 4.
		if(valuestr.indexOf("dip")!=-1){
			return dip2px(mContext, Float.valueOf(valuestr.replace("dip", "")));
		}else if(valuestr.indexOf("dp")!=-1){
			return dp2px(mContext, Float.valueOf(valuestr.replace("dp", "")));
		}else if(valuestr.indexOf("sp")!=-1){
			// The "sp" suffix is only stripped; the number is returned unscaled, since the SP unit
			// scales it later.
			valuestr=valuestr.replace("sp", "");
		}

		// Any other string is parsed as a float. On failure the default dv is returned.
		try{
			return Float.valueOf(valuestr); 
		}catch(NumberFormatException e){
			
		}
		return dv;
	}

	/**
	 * Unlike getFloatByString, "sp" is not stripped and decimals are not accepted. For example,
	 * "12sp" and "1.5" both return dv.
	 */
	protected int getIntByString(String valuestr,int dv){
		
		if(valuestr==null) return dv;
		
		if(valuestr.indexOf("dip")!=-1){
			return dip2px(mContext, Float.valueOf(valuestr.replace("dip", "")));
		}else if(valuestr.indexOf("dp")!=-1){
			return dp2px(mContext, Float.valueOf(valuestr.replace("dp", "")));
		}

		try{
			return Integer.valueOf(valuestr); 
		}catch(NumberFormatException e){
			
		}
		return dv;
	}

	protected int getColorByString(String valuestr,int dv){
		// The string is used only when it is non-null and ControlColor reports it as a color
		// value. Otherwise dv is returned.
		if(valuestr!=null&&ControlColor.isColorValue(valuestr)){
			return ControlColor.getColorValue(valuestr);
		}
		return dv;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public int dp2px(Context context, float dpValue){
	    // densityDpi is a float here, so the division is not truncated. For example, 480 / 160 =
	    // 3.0, and 10dp gives 30. The final cast truncates toward zero.
	    final float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
	    return (int) (dpValue * (densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}
	

	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变
	 */
	public int dip2px(Context context,float dipValue) {
		// Adding 0.5 before the cast rounds positive results to the nearest pixel. For example, 3
		// * 1.5 + 0.5 = 5.0 gives 5.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}
	
	/** 
	 * 将px值转换为dip或dp值，保证尺寸大小不变 
	 */  
	public int px2dip(Context context,float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// This is the inverse of dip2px with the same rounding. For example, 45px at density 1.5
		// gives 30.5, which becomes 30.
		return (int) (pxValue / scale + 0.5f);
	}


	@Override
	public boolean isToolbarTextMarquee() {
		return isToolbarMarquee;
	}

	@Override
	public double getOpenImageScaling() {
		return mOpen_Image_Scaling;
	}

	@Override
	public int getCellBorderColor() {
		// A literal or default color is used when no resource ID was found. Otherwise the color
		// resource is read.
		if(mIDCellBorderColor==0) return mCellBorderColor;
		return getColor(mIDCellBorderColor, 0);
	}


}
