package com.esri.core.map;

import com.esri.core.geometry.Geometry;

import java.util.Map;

/**
 * Stand-in for the map engine's Feature: a geometry with its attributes.
 */
public interface Feature {
    Map<String, Object> getAttributes();

    Geometry getGeometry();
}
