package com.evvezo.Business.goldenCity.navigation.model;

/**
 * 支持的导航应用的包名
 */
public class NavigationInfo {
    //高德地图
    public static final String gaode_package = "com.autonavi.minimap";
    //百度地图
    public static final String baidu_package = "com.baidu.BaiduMap";
}
