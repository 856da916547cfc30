// Stand-in for the Baidu map SDK (com.baidu.mapapi): a change of the map status: a new centre,
// and a new zoom when one is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        float newZoom = zoom != null ? zoom : (current != null ? current.zoom : 12.0f);
        return new MapStatus(target, newZoom);
    }
}
