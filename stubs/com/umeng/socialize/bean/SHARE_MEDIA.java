/* Stand-in for the Umeng share SDK (not served here; the target apps are not on this host): the platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, QQ, QZONE, SMS, EMAIL, ALIPAY, MORE
}
