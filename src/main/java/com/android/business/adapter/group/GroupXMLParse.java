/*
 * Builds an Organization from organization-tree XML read with dom4j. parse reads the stream into a
 * document, and treeWalk starts a fresh Organization and hands the chosen top-level Department
 * elements to readDepartment. readDepartment recursively collects devices, channels and child
 * departments. Results are kept in the instance field organization, so an instance holds only its
 * latest parse.
 */
package com.android.business.adapter.group;

import com.android.business.dpsdk.entity.OrgTreeChannel;
import com.android.business.dpsdk.entity.OrgTreeDepartment;
import com.android.business.dpsdk.entity.OrgTreeDevice;
import com.android.business.dpsdk.entity.Organization;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class GroupXMLParse {

    Organization organization;

    public Organization parse(InputStream in) throws DocumentException {

        SAXReader reader = new SAXReader();
        Document document = reader.read(in);
        treeWalk(document);
        return organization;
    }

    public void treeWalk(Document document) {
        organization = new Organization();
        Element root = document.getRootElement();
        // Only direct Department children of the root are considered; other root children are
        // ignored.
        List<Element> nodes = root.elements("Department");
        // 如果没有子节点就返回
        if(nodes == null || nodes.size() == 0) {
            // With no departments the new Organization is still returned by parse, empty rather
            // than null.
            return;
        }
        Element firstDepartment = nodes.get(0);
        // 如果存在多个根节点并且第一个节点的coding=001,则只解析最后一个节点
        if(nodes.size() > 1) {
            String firstCoding = readDepartmentAttr(firstDepartment).coding;
            if("001".equals(firstCoding)) {// 仍然解析最后一个
                Element department = nodes.get(nodes.size() - 1);
                readDepartment(department, null);
            } else {
                for (Element department : nodes) {
                    readDepartment(department, null);
                }
            }
        } else { // 只有一个根节点的情况
            readDepartment(firstDepartment, null);
        }
    }

    public void readDepartment(Element element, OrgTreeDepartment parent) {
        if (!element.getName().equals("Department")) { // 此时进来的Element的名字必须是Department
            return;
        }
        // Devices, then channels, then child departments are read, each kind in document order.
        OrgTreeDepartment department = readDepartmentAttr(element);
        // 解析Department下元素Device
        List<Element> subNodes = element.elements("Device");
        if (subNodes != null && subNodes.size() > 0) {
            department.deviceList = new ArrayList<>(subNodes.size());
            for (Element node : subNodes) {
                OrgTreeDevice orgTreeDevice = readDevice(node);
                department.deviceList.add(orgTreeDevice);
            }
        }
        // 解析Department下元素Channel
        subNodes = element.elements("Channel");
        if (subNodes != null && subNodes.size() > 0) {
            department.channelList = new ArrayList<>(subNodes.size());
            for (Element node : subNodes) {
                OrgTreeChannel orgTreeChannel = readChannel(node);
                department.channelList.add(orgTreeChannel);
            }
        }
        // 解析Department下元素Department
        subNodes = element.elements("Department");
        if (subNodes != null && subNodes.size() > 0) {
            // The list is created before recursing because each child adds itself to its parent's
            // departmentList.
            department.departmentList = new ArrayList<>(subNodes.size());
            for (Element node : subNodes) {
                readDepartment(node, department);
            }
        }
        // 存入上一级Department的departmentList中
        if (parent == null && organization != null) {
            if (organization.departmentList == null) {
                organization.departmentList = new ArrayList<>();
            }
            organization.departmentList.add(department);
        } else {
            parent.departmentList.add(department);
        }
    }

    OrgTreeDevice readDevice(Element element) {
        OrgTreeDevice device = new OrgTreeDevice();
        Attribute idattr = element.attribute("id");
        device.id = idattr.getValue();
        // attributeValue gives null when sort is absent.
        device.sort = element.attributeValue("sort");
        return device;
    }

    OrgTreeDepartment readDepartmentAttr(Element element) {
        OrgTreeDepartment department = new OrgTreeDepartment();
        Iterator<Attribute> iter = element.attributeIterator();
        // Stops once two matching attributes are read, and other attributes are skipped without
        // counting. A repeated coding attribute counts twice, so name would then not be read.
        int readCount = 0; // 防止多读
        while(iter.hasNext() && readCount < 2) {
            Attribute attr = iter.next();
            String name = attr.getName();
            if (name.equals("coding")) {
                department.coding = attr.getValue();
                readCount++;
            } else if (name.equals("name")) {
                department.name = attr.getValue();
                readCount++;
            } else {
                continue;
            }
        }
        return department;
    }

    /** 获取通道属性 */
    OrgTreeChannel readChannel(Element element) {
        // Only the id attribute is kept for a channel.
        OrgTreeChannel channel = new OrgTreeChannel();
        Attribute idattr = element.attribute("id");
        channel.id = idattr.getValue();
        return channel;
    }
}
