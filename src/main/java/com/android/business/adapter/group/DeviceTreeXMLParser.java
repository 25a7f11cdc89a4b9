/*
 * Reads a device tree XML document with dom4j into DeviceTreeOrganization objects. parse loads the
 * stream into a Document, and treeWalk walks down from the root's Devices element: each Device
 * becomes a DeviceTreeDevice, its UnitNodes children hold channel elements, and both devices and
 * channels may carry sortInfo children. Attribute values are copied as strings, except a unit's
 * type and a sortInfo's sort, which are parsed as integers. The result lives in the organization
 * field, which each walk replaces, so parse or treeWalk must run before the field is read.
 */
package com.android.business.adapter.group;

import com.android.business.dpsdk.entity.DeviceTreeChannel;
import com.android.business.dpsdk.entity.DeviceTreeDevice;
import com.android.business.dpsdk.entity.DeviceTreeOrganization;
import com.android.business.dpsdk.entity.DeviceTreeSortInfo;
import com.android.business.dpsdk.entity.DeviceTreeUnitNodes;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class DeviceTreeXMLParser {

    /**
     * Holds the result of the latest treeWalk; null until the first walk.
     */
    DeviceTreeOrganization organization;

    public DeviceTreeXMLParser() {
    }

    /**
     * A DocumentException from reading reaches the caller, and a NumberFormatException from a
     * non-numeric type or sort attribute also escapes unchecked.
     */
    public DeviceTreeOrganization parse(InputStream is) throws DocumentException {
        Document doc = null;
        SAXReader reader = new SAXReader();
        doc = reader.read(is);
        treeWalk(doc);
        return organization;
    }

    public void treeWalk(Document document) {

        // A new organization is made before any check, so a document without Devices still returns
        // a non-null organization with no devices added.
        organization = new DeviceTreeOrganization();
        Element root = document.getRootElement();
        
        // Only a direct child of the root named exactly Devices is read.
        Element devices_rElement = root.element("Devices");
        if(devices_rElement==null){
            return;
        }
        List<Element> deviceElements = devices_rElement.elements("Device");
        // The device list is created only when at least one Device exists, so an empty Devices
        // element leaves orgDeviceList as the organization set it.
        if(deviceElements!=null && deviceElements.size()>0){
            organization.orgDeviceList = new ArrayList<DeviceTreeDevice>(deviceElements.size());
            for(Element e : deviceElements){
                DeviceTreeDevice device = readDeviceTreeDevice(e);
                if(device!=null){
                    organization.orgDeviceList.add(device);
                }
            }
        }
        
    }
    
    public DeviceTreeDevice readDeviceTreeDevice(Element element){
        DeviceTreeDevice device = new DeviceTreeDevice();
        // Attributes are read first, then the UnitNodes and sortInfo children; each list is built
        // only when such children exist.
        readDeviceAttribute(element,device);
        //unitNodes
        List<Element> unitNodes_rElements = element.elements("UnitNodes");
        if(unitNodes_rElements!=null && unitNodes_rElements.size()>0){
            device.unitNodesList = new ArrayList<DeviceTreeUnitNodes>(unitNodes_rElements.size());
            for(Element e :unitNodes_rElements){
                DeviceTreeUnitNodes unitNode = readUnitNode(e);
                device.unitNodesList.add(unitNode);
            }
        }
        //sort info
        List<Element> sortInfo_rElements = element.elements("sortInfo");
        if(sortInfo_rElements!=null && sortInfo_rElements.size()>0){
            device.sortInfoList = new ArrayList<DeviceTreeSortInfo>(sortInfo_rElements.size());
            for(Element e :sortInfo_rElements){
                DeviceTreeSortInfo sortInfo = readSortInfo(e);
                device.sortInfoList.add(sortInfo);
            }
        }
        return device;
    }
    
    /**
     * Attribute names match case-sensitively, names not listed here are ignored, and every value
     * stays a string, so a port attribute stays text.
     */
    void readDeviceAttribute(Element element,DeviceTreeDevice device){
        Iterator<Attribute> atts = element.attributeIterator();
        while (atts.hasNext()) {
            Attribute next = atts.next(); 
            String name = next.getName();
            String value = next.getValue();
            if (name.equals("id")) {
                device.id = value;
            }else if (name.equals("type")) {
                device.type = value;
            }else if (name.equals("name")) {
                device.name = value;
            }else if (name.equals("manufacturer")) {
                device.manufacturer = value;
            }else if (name.equals("ip")) {
                device.ip = value;
            }else if (name.equals("port")) {
                device.port = value;
            }else if (name.equals("deviceIp")) {
                device.deviceIp = value;
            }else if (name.equals("devicePort")) {
                device.devicePort = value;
            }else if (name.equals("callNumber")) {
                device.callNumber = value;
            }else if (name.equals("status")) {
                device.status = value;
            }else if (name.equals("registDeviceCode")) {
                device.registDeviceCode = value;
            }else if (name.equals("loginType")) {
                device.loginType = value;
            }else if (name.equals("rights")) {
                device.rights = value;
            }
        }
    }
    
    private DeviceTreeUnitNodes readUnitNode(Element element){
        DeviceTreeUnitNodes unit = new DeviceTreeUnitNodes();
        readUnitAttr(element,unit);
        
        // Only direct children spelled channel in lowercase are read; deeper elements are not
        // searched.
        List<Element> channel_rElements = element.elements("channel");
        if(channel_rElements!=null && channel_rElements.size()>0){
            unit.channelList = new ArrayList<DeviceTreeChannel>(channel_rElements.size());
            for(Element e : channel_rElements){
                DeviceTreeChannel c = readChannel(e);
                unit.channelList.add(c);
            }
        }
        
        return unit;
    }
    
    private void readUnitAttr(Element element,DeviceTreeUnitNodes unit){
        Iterator<Attribute> atts = element.attributeIterator();
        while (atts.hasNext()) {
            Attribute next = atts.next(); 
            String name = next.getName();
            String value = next.getValue();
            if (name.equals("type")) {
                // type is the only numeric unit attribute; a value such as "abc" throws
                // NumberFormatException out of parse.
                unit.type =Integer.parseInt(value);
            }else if (name.equals("index")) {
                unit.index = value;
            }else if (name.equals("channelnum")) {
                unit.channelnum = value;
            }else if (name.equals("subType")) {
                unit.subType = value;
            }else if (name.equals("streamType")) {
                unit.streamType = value;
            }else if (name.equals("zeroChnEncode")) {
                unit.zeroChnEncode = value;
            }
        }
    }
    /**
     * attributeValue returns null for a missing attribute, so coding may be null, while a missing
     * or non-numeric sort makes Integer.parseInt throw NumberFormatException.
     */
    private DeviceTreeSortInfo readSortInfo(Element element){
        DeviceTreeSortInfo sort = new DeviceTreeSortInfo();
        sort.coding = element.attributeValue("coding");
        sort.sort = Integer.parseInt(element.attributeValue("sort"));
        return sort;
    }
    
    /**
     * A channel reads its attributes first and then its own sortInfo children, the same way a
     * device does.
     */
    private DeviceTreeChannel readChannel(Element element){
        DeviceTreeChannel channel = new DeviceTreeChannel();
        readChannelAttr(element,channel);
        List<Element> sortInfo_rElements = element.elements("sortInfo");
        if(sortInfo_rElements!=null && sortInfo_rElements.size()>0){
            channel.sortInfoList = new ArrayList<DeviceTreeSortInfo>(sortInfo_rElements.size());
            for(Element e :sortInfo_rElements){
                DeviceTreeSortInfo sortInfo = readSortInfo(e);
                channel.sortInfoList.add(sortInfo);
            }
        }
        return channel;
    }
    private void readChannelAttr(Element element ,DeviceTreeChannel channel){
        Iterator<Attribute> atts = element.attributeIterator();
        while (atts.hasNext()) {
            Attribute next = atts.next(); 
            String name = next.getName();
            String value = next.getValue();
            // id and name are checked in their own chain, and the chain below is tested for every
            // attribute too; since the names differ, each attribute still sets at most one field.
            if(name.equals("id")){
                channel.id = value;
            }else if(name.equals("name")){
                channel.name = value;
            }

            if (name.equals("alarmType")) {
                channel.alarmType = value;
            }else if (name.equals("alarmLevel")) {
                channel.alarmLevel = value;
            }else if (name.equals("cameraType")) {
                channel.cameraType = value;
            }else if (name.equals("channelType")) {
                channel.channelType = value;
            }else if (name.equals("Status")) {
                channel.status = value;
            }else if (name.equals("rights")) {
                channel.rights = value;
            }else if (name.equals("latitude")) {
                channel.latitude = value;
            }else if (name.equals("longitude")) {
                channel.longitude = value;
            }else if (name.equals("cameraFunctions")) {
                channel.cameraFunctions = value;
            }else if (name.equals("channelSN")) {
                channel.channelSN = value;
            }else if (name.equals("height")) {
                channel.height = value;
            }
        }
    }
}
