/*
 * Turns pan-tilt-zoom requests from the business layer into calls on PtzNativeManager. operatePTZ
 * sorts each operation into either a direction move or a camera adjustment and calls the matching
 * native method. The preset-point methods map add and delete to numeric operation types and turn
 * native result codes into business error codes. One shared instance is handed out through
 * getInstance, and the calls do not depend on each other's order.
 */
package com.android.business.adapter.Ptz;

import com.android.business.dpsdk.PtzNativeManager;
import com.android.business.dpsdk.entity.QueryPtzPrePointResp;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;

import java.util.ArrayList;
import java.util.List;

public class PtzAdapterImpl implements PtzAdapterInterface {

    /**
     * Direction codes passed as the first argument of PtzNativeManager.operatePtzDirection; only
     * the eight compass moves have names here.
     */
    static class DSSPTZDirection{
        static final int PTZ_GO_UP = 1;
        static final int PTZ_GO_DOWN = 2;
        static final int PTZ_GO_LEFT = 3;
        static final int PTZ_GO_RIGHT = 4;
        static final int PTZ_GO_LEFTUP = 5;
        static final int PTZ_GO_LEFTDOWN = 6;
        static final int PTZ_GO_RIGHTUP = 7;
        static final int PTZ_GO_RIGHTDOWN = 8;
    }
    
    /**
     * The JVM initializes this holder once, on the first getInstance call, so every caller gets
     * the same object and none is built earlier.
     */
    private static class Instance{
        static PtzAdapterImpl instance = new PtzAdapterImpl();
    }
    public static PtzAdapterImpl getInstance(){
        return Instance.instance;
    }
    private int mStep;
    
    private PtzAdapterImpl() {

    }

    @Override
    public int operatePTZ(ChannelInfo.PtzOperation operation, String channelID, int speed, boolean stop)
            throws BusinessException {
        // Both codes start with values so that each path has a code even when the switch matches
        // nothing.
        int directionType = DSSPTZDirection.PTZ_GO_UP;
        // camera operation code used for any operation not listed below
        int cameraType = 1;
        // Picks which native call is made; only the direction cases and Cruise set it.
        boolean isDirection = false;
        
        switch(operation){
            case up:
                directionType = DSSPTZDirection.PTZ_GO_UP;
                isDirection = true;
                break;
                
            case down:
                directionType = DSSPTZDirection.PTZ_GO_DOWN;
                isDirection = true;
                break;
                
            case left:
                directionType = DSSPTZDirection.PTZ_GO_LEFT;
                isDirection = true;
                break;
                
            case right:
                directionType = DSSPTZDirection.PTZ_GO_RIGHT;
                isDirection = true;
                break;
                
            case leftUp:
                directionType = DSSPTZDirection.PTZ_GO_LEFTUP;
                isDirection = true;
                break;
                
            case leftDown:
                directionType = DSSPTZDirection.PTZ_GO_LEFTDOWN;
                isDirection = true;
                break;
                
            case rightUp:
                directionType = DSSPTZDirection.PTZ_GO_RIGHTUP;
                isDirection = true;
                break;
                
            case rightDown:
                directionType = DSSPTZDirection.PTZ_GO_RIGHTDOWN;
                isDirection = true;
                break;

            // Cruise takes the direction path, but with code 35 instead of a DSSPTZDirection
            // constant.
            case Cruise:
                directionType = 35 ;
                isDirection = true;
                break;
                
            // From here on only cameraType changes, so isDirection stays false and the request
            // goes to operatePtzCamera.
            case zoomAdd:
                cameraType = 0;
                break;
                
            case zoomReduce:
                cameraType = 3;
                break;
                
            case focusReduce:
                cameraType = 4;
                break;
                
            case apertureAdd:
                cameraType = 2;
                break;
                
            case apertureReduce:
                cameraType = 5;
                break;

            // An operation not named above reaches the camera call with code 1, i.e.
            // operatePtzCamera(1, channelID, speed, stop).
            default:
                break;
        }
        
        // The native return value is passed back as is, while operatePtzPrePoint converts non-zero
        // codes.
        if (isDirection) {
            return PtzNativeManager.operatePtzDirection(directionType,
                    channelID, speed, stop);
        }else{
            return PtzNativeManager.operatePtzCamera(cameraType,
                    channelID, speed, stop);
        }
    }

    
    @Override
    public List<PtzPrePointInfo> queryPtzPrePoints(String channelId)
            throws BusinessException {
        QueryPtzPrePointResp resp = PtzNativeManager.queryPtzPrePoints(channelId);
        // A non-zero native result becomes a BusinessException carrying both the converted code
        // and the raw one.
        if(resp.result!=0){
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result),resp.result);
        }else{
            // The preset points are copied into a new list, so the caller does not hold the
            // response's own list.
            List<PtzPrePointInfo> prePoints = new ArrayList<PtzPrePointInfo>();
            prePoints.addAll(resp.prePonits);
            return prePoints;
        }
    }

    @Override
    public int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation,
            String channelId, int index, String name, String prePointXml)
            throws BusinessException {
        
        // 1 = call, 2 = set, 3 = remove
        int operationType = 1;
        
        // Only add and delete change the type; every other operation is sent as type 1.
        switch(operation){
            case add:
                operationType = 2;
                break;
            case delete:
                operationType = 3;
                break;
            default:
                break;
        }
        int result = PtzNativeManager.operatePtzPrePoint(operationType
                ,channelId
                ,index
                ,name
                ,prePointXml);
        
        // Zero is returned as 0; any other native code is returned converted by ErrorCodeConvertor
        // instead of being thrown.
        if(result==0)
            return 0;
        else{
            return ErrorCodeConvertor.convert(result);
        }
    }

    /**
     * @Description: setter of mStep
     */
    @Override
    public void setStep(int mStep) throws BusinessException{
        this.mStep = mStep;
        
    }

    @Override
    public int queryChannelStatus(String channelId, int status) {
        // Arguments go to the native call unchanged, and its result comes back without conversion.
        return PtzNativeManager.queryChannelStatus(channelId, status);
    }

}
