/*
 * A channel in the organization tree, known only by its id. Organization never reads these.
 */
package com.android.business.dpsdk.entity;

public class OrgTreeChannel {

    public String id;
}
