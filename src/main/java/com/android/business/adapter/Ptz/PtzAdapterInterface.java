/*
 * PTZ control for one channel, named by its string id: moving, zooming, focusing or changing the
 * aperture with a speed and a stop flag, listing and managing preset points, and setting a step.
 * Every method except queryChannelStatus can throw BusinessException.
 */
package com.android.business.adapter.Ptz;

import com.android.business.entity.ChannelInfo;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

public interface PtzAdapterInterface {

    int operatePTZ(ChannelInfo.PtzOperation operation, String channelID, int speed, boolean stop)
            throws BusinessException;

    List<PtzPrePointInfo> queryPtzPrePoints(String channelId) throws BusinessException;

    int operatePtzPrePoint(PtzPrePointInfo.PtzPrePointOperation operation, String channelId, int index,
                           String name, String prePointXml) throws BusinessException;

    void setStep(int mStep) throws BusinessException;

    int queryChannelStatus(String channelId, int status);
}
