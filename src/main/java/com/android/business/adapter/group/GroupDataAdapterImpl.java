/*
 * Loads organization groups and their devices through GeneralManager and turns the returned XML
 * into business objects. queryGroupInfo and queryGroup fetch an organization XML snapshot, parse
 * it with GroupXMLParse and read the resulting group list, and queryGroup also records each
 * group's device ids in deviceMap. getDeviceList(String) reads that map, so it only finds devices
 * after queryGroup has run. It then hands the ids to getDeviceList(List), which sends them in one
 * comma-separated request and parses the reply with DeviceTreeXMLParser.
 * getDeviceListByChannelList reaches the same path by taking device ids from channel ids.
 */
package com.android.business.adapter.group;

import android.text.TextUtils;
import android.util.Log;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.dpsdk.GeneralManager;
import com.android.business.dpsdk.PtzNativeManager;
import com.android.business.dpsdk.entity.DeviceTreeOrganization;
import com.android.business.dpsdk.entity.LoadDevicesResp;
import com.android.business.dpsdk.entity.Organization;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;
import com.example.dhcommonlib.a.a;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.DocumentException;

public class GroupDataAdapterImpl implements GroupDataAdapterInterface {

    private final String TAG = getClass().getSimpleName();

    /**
     * Group id to device ids, written only by queryGroup and read by getDeviceList(String). An
     * entry is replaced when its group is queried again, and entries are never removed, so ids
     * from earlier queries stay in the union.
     */
    private Map<String, List<String>> deviceMap = new Hashtable<>();

    /**
     * Holder class: the single instance is built when this class is first initialized, which
     * happens on the first getInstance call.
     */
    static class Instance{
        static GroupDataAdapterImpl instance = new GroupDataAdapterImpl();
    }

    private GroupDataAdapterImpl(){}

    public static GroupDataAdapterImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public GroupInfo queryGroupInfo(String groupId) throws BusinessException {
        // Only null falls back to "001"; an empty string is passed on unchanged.
        if(groupId == null) {
            groupId = "001";
        }
        a.c(TAG, "query group info begin");
        String groupXmlSnapShot = GeneralManager.getOrgXMLSnapShot(groupId,0,1);
        if (groupXmlSnapShot == null) {
            throw new BusinessException(7);
        }
        a.c(TAG, "query group info result ok");

        ByteArrayInputStream inStream = new ByteArrayInputStream(groupXmlSnapShot.getBytes());
        GroupXMLParse groupParser = new GroupXMLParse();
        Organization org = null;
        // A parse failure is only printed, which leaves org null so the check below reports it as
        // an exception.
        try {
            org = groupParser.parse(inStream);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        a.c(TAG, "parse group result ok");

        if(org == null) {
            throw new BusinessException(12);    // xml parse error
        }
        List<Organization.InnerGroup> list = org.getGroupList();
        if(list == null || list.size() == 0) {
            throw new BusinessException(10);    // empty
        }
        // Only the first group of the snapshot is returned, even if the XML holds several.
        return list.get(0).getGroupInfo();
    }

    @Override
    public List<GroupInfo> queryGroup(String groupId) throws BusinessException {
        if(groupId == null) {
            groupId = "001";
        }
        a.c(TAG, "query group begin");
        String groupXmlSnapShot = GeneralManager.getOrgXMLSnapShot(groupId,0,-1);
        if (groupXmlSnapShot == null) {
            throw new BusinessException(10);
        }
        a.c(TAG, "query group result ok");

        ByteArrayInputStream inStream = new ByteArrayInputStream(groupXmlSnapShot.getBytes());
        GroupXMLParse groupParser = new GroupXMLParse();
        Organization org = null;
        try {
            org = groupParser.parse(inStream);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        a.c(TAG, "parse group result ok");

        // Once a snapshot is fetched, a parse failure or an empty group list gives null rather
        // than an exception, so callers must handle a null result.
        if (org == null) {
            return null;
        }
        List<Organization.InnerGroup> list = org.getGroupList();
        if (list == null || list.size() == 0) {
            return null;
        }
        List<GroupInfo> groups = new ArrayList<>();
        for (Organization.InnerGroup innerGroup : list) {
            // Groups without a GroupInfo are dropped both from the result and from deviceMap.
            if (innerGroup.getGroupInfo() != null) {
                groups.add(innerGroup.getGroupInfo());
                deviceMap.put(innerGroup.getGroupInfo().groupId, innerGroup.getDeviceIds());
            }
        }
        return groups;
    }

    @Override
    public DeviceWithChannelList getDeviceList(String groupId) throws BusinessException {
        List<String> deviceIdList = null;
        // A null or empty id means every known group. Device ids from all groups are merged
        // through a set, so a device in two groups is requested once: with groups A→[d1,d2] and
        // B→[d2,d3], the request covers d1, d2 and d3 in no fixed order.
        if(TextUtils.isEmpty(groupId)) {
            Set<String> set = new HashSet<>();
            for (Map.Entry<String, List<String>> entry : deviceMap.entrySet()) {
                set.addAll(entry.getValue());
            }
            deviceIdList = new ArrayList<>(set);
        } else {
            // An id missing from the map yields null, which makes the overload below return null.
            deviceIdList = deviceMap.get(groupId);
        }
        return getDeviceList(deviceIdList);
    }

    @Override
    public DeviceWithChannelList getDeviceList(List<String> devices) throws BusinessException {
        if(devices == null) {
            return null;
        }

        Log.i(TAG, "getDeviceList size = " + devices.size());

        // Joins the ids as "d1,d2,d3": each id gets a trailing comma, and the last comma is cut
        // off below.
        String devIds = "";
        for (String devId : devices) {
            devIds += devId + ",";
        }
        if(devIds.endsWith(",")) {
            devIds = devIds.substring(0, devIds.lastIndexOf(","));
        }

        LoadDevicesResp resp = GeneralManager.getDevicesInfoXML(devIds);
        // A non-zero native result is turned into a business error code and thrown.
        if (resp.result != 0) {
            a.a(TAG, "load device failed");
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result));
        }
        // A reply no longer than the XML declaration has no device content, so null is returned.
        if (resp.xml == "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" || resp.xml.length() <= "<?xml version=\"1.0\" encoding=\"UTF-8\"?>".length()) {
            return null;
        }

        DeviceTreeOrganization deviceTreeOrganization = null;
        Log.i(TAG, "parse device xml begin");
        ByteArrayInputStream inStream = new ByteArrayInputStream(resp.xml.getBytes());
        DeviceTreeXMLParser deviceTreeParser = new DeviceTreeXMLParser();
        try {
            deviceTreeOrganization = deviceTreeParser.parse(inStream);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "parse device xml end");
        try {
            inStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (deviceTreeOrganization == null) {
            return null;
        }
        return deviceTreeOrganization.getDeviceListWithChannels();
    }

    @Override
    public DeviceWithChannelList getDeviceListByChannelList(List<String> channels) throws BusinessException {
        if(channels == null || channels.size() == 0) {
            throw  new BusinessException(10);    // channel is empty
        }
        Set<String> deviceIds = new HashSet<>();
        for (String channelId : channels) {
            // The device id is the text before the first "$", so "D1$1$0$3" gives "D1". Ids
            // without "$", or ids that start with it, are skipped, and the set removes duplicates.
            int index = channelId.indexOf("$");
            if (index > 0) {
                String deviceId = channelId.substring(0, index);
                deviceIds.add(deviceId);
            }
        }
        return getDeviceList(new ArrayList<String>(deviceIds));
    }

    @Override
    public void queryChannelStatus(String id, int type) throws BusinessException {
        // Delegates straight to the native PTZ layer; nothing is returned here.
        PtzNativeManager.queryChannelStatus(id, type);
    }
}
