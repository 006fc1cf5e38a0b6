// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay: something drawn on the map.
package com.baidu.mapapi.map;

public class Overlay {
}
