// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone: names the platform for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
