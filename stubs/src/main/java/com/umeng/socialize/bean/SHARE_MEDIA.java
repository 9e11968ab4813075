/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), which is not served here: the
 * platforms a share can go to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    QZONE,
    SINA
}
