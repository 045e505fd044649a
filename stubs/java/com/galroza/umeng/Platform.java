// Stand-in for the app's Umeng share and sign-in module, which is not in the tree: the platforms.
package com.galroza.umeng;

public enum Platform { WECHAT, CIRCLE, QQ, QZONE }
