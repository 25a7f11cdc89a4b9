package com.esri.core.geometry;

/**
 * Stand-in for the map engine's SpatialReference: a well-known id (4326 is WGS 84 longitude and
 * latitude).
 */
public class SpatialReference {
    private final int wkid;

    private SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid);
    }

    public int getID() {
        return wkid;
    }
}
