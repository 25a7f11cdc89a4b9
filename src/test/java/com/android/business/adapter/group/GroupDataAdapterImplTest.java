/*
 * Robolectric tests for GroupDataAdapterImpl. Groups come from an organisation tree in which a
 * child id extends its parent's code. Devices can be listed by group, by device ids or by channel
 * ids. Each result holds a device list plus a channels map keyed by device id, and each lookup
 * style has its own empty, missing and failing case.
 */
package com.android.business.adapter.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.android.business.adapter.DeviceWithChannelList;
import com.android.business.entity.GroupInfo;
import com.android.business.exception.BusinessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class GroupDataAdapterImplTest {

    private final GroupDataAdapterImpl adapter = GroupDataAdapterImpl.getInstance();

    @Test
    public void groupsComeFromTheOrganisationXml() throws Exception {
        GroupInfo info = adapter.queryGroupInfo("001001");
        assertEquals("001001", info.groupId);
        assertEquals("生产区", info.groupName);

        List<GroupInfo> groups = adapter.queryGroup("001");
        List<String> names = new ArrayList<>();
        for (GroupInfo g : groups) {
            names.add(g.groupId + " " + g.groupName);
        }
        // The parent's own entry comes first, followed by both of its children.
        assertEquals(Arrays.asList("001 园区", "001001 生产区", "001002 办公区"), names);

        try {
            adapter.queryGroupInfo("009");
            fail();
        } catch (BusinessException e) {
            assertEquals(7, e.errorCode);
        }
    }

    @Test
    public void devicesAreListedByGroupByIdsAndByChannels() throws Exception {
        // Queried before listing devices, so every device lookup below runs with the group tree
        // already read.
        adapter.queryGroup("001");
        DeviceWithChannelList byGroup = adapter.getDeviceList("001001");
        // Map keys are device ids: the part of a channel id before the first $.
        assertEquals(new TreeSet<>(Arrays.asList("1001", "1002")), byGroup.channels.keySet());
        assertEquals("储罐区高点", byGroup.channels.get("1001").get(0).name);
        assertEquals("0", byGroup.channels.get("1002").get(0).status);
        // 空编号: 所有分组的设备
        assertEquals(4, adapter.getDeviceList("").devices.size());
        assertNull(adapter.getDeviceList("777"));

        DeviceWithChannelList byIds = adapter.getDeviceList(Arrays.asList("1000"));
        assertEquals("园区大门", byIds.devices.get(0).name);
        assertEquals(2, byIds.channels.get("1000").size());
        // An empty id list gives null, unlike the empty group id above, which lists every device.
        assertNull(adapter.getDeviceList(new ArrayList<String>()));

        DeviceWithChannelList byChannels = adapter.getDeviceListByChannelList(
                Arrays.asList("1000$1$0$1", "1003$1$0$0", "1000$1$0$0"));
        assertEquals(new TreeSet<>(Arrays.asList("1000", "1003")), byChannels.channels.keySet());

        try {
            // One unknown id fails the whole call instead of returning the known device alone.
            adapter.getDeviceList(Arrays.asList("1000", "9999"));
            fail();
        } catch (BusinessException e) {
            assertEquals(15, e.errorCode);
        }
    }
}
