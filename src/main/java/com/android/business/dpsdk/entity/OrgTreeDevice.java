/*
 * A device in a department. Organization copies only its id.
 */
package com.android.business.dpsdk.entity;

public class OrgTreeDevice {

    public String id;
    public String sort;
}
