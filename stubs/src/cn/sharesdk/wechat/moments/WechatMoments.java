// Stand-in for ShareSDK's cn.sharesdk.wechat.moments.WechatMoments: names the platform for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
