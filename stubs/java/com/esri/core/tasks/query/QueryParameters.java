/*
 * Each setter stores its argument as given, arrays by reference, and each getter returns it; unset
 * fields stay null, and returnGeometry stays false.
 */
package com.esri.core.tasks.query;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.SpatialReference;

/**
 * Stand-in for the map engine's QueryParameters: what a feature query asks a layer for.
 */
public class QueryParameters {
    private String where;
    private long[] objectIds;
    private String text;
    private String[] outFields;
    private Geometry geometry;
    private boolean returnGeometry;
    private SpatialReference outSpatialReference;

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public long[] getObjectIds() {
        return objectIds;
    }

    public void setObjectIds(long[] objectIds) {
        this.objectIds = objectIds;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String[] getOutFields() {
        return outFields;
    }

    public void setOutFields(String[] outFields) {
        this.outFields = outFields;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public boolean isReturnGeometry() {
        return returnGeometry;
    }

    public void setReturnGeometry(boolean returnGeometry) {
        this.returnGeometry = returnGeometry;
    }

    public SpatialReference getOutSpatialReference() {
        return outSpatialReference;
    }

    public void setOutSpatialReference(SpatialReference outSpatialReference) {
        this.outSpatialReference = outSpatialReference;
    }
}
