package com.tencent.mapsdk.raster.model;

/**
 * SKELETON: to be filled under issue 8.
 */
public class Marker {
}
