package com.esri.core.map;

import com.esri.core.geometry.Geometry;
import com.esri.core.symbol.Symbol;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the map engine's Graphic: a geometry, the symbol it is drawn with and a mutable
 * attribute map.
 */
public class Graphic implements Feature {
    private final Geometry geometry;
    private final Symbol symbol;
    private final Map<String, Object> attributes;

    public Graphic(Geometry geometry, Symbol symbol) {
        this(geometry, symbol, null);
    }

    public Graphic(Geometry geometry, Symbol symbol, Map<String, Object> attributes) {
        this.geometry = geometry;
        this.symbol = symbol;
        this.attributes = attributes == null ? new HashMap<String, Object>() : new HashMap<>(attributes);
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    @Override
    public Geometry getGeometry() {
        return geometry;
    }

    public Symbol getSymbol() {
        return symbol;
    }
}
