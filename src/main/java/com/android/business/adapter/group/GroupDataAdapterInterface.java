/*
 * Group queries: one group's info, the groups for a group id, and device lists with their
 * channels, selected by group id, by device ids or by channel ids.
 */
package com.android.business.adapter.group;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

public interface GroupDataAdapterInterface {

    GroupInfo queryGroupInfo(String groupId) throws BusinessException;

    List<GroupInfo> queryGroup(String groupId) throws BusinessException;

    DeviceWithChannelList getDeviceList(String groupId) throws BusinessException;

    DeviceWithChannelList getDeviceList(List<String> devices) throws BusinessException;

    DeviceWithChannelList getDeviceListByChannelList(List<String> channels) throws BusinessException;

    void queryChannelStatus(String id, int type) throws BusinessException;
}
