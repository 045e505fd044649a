/*
 * Fills SettingActivity's profile rows on the UI thread. It stores the response's data object on
 * the activity, loads the avatar as a circle, and sets the ID, name and QQ rows. It also sets the
 * WeChat, Alipay and payment-password labels from three boolean flags.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

class ProfileUpdateTask implements Runnable {

    final String response;
    final SettingCallback owner;

    ProfileUpdateTask(final SettingCallback owner, final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // The dialog is hidden before any parsing, so it closes even if a later step throws.
        owner.activity.hideDialog();
        JSONObject json = JSON.parseObject(response);
        owner.activity.userInfo = json.getJSONObject("data");
        Glide.with(owner.activity)
                .load(owner.activity.userInfo.getString("avatar"))
                .circleCrop()
                .into(owner.activity.mAvatarView);
        owner.activity.mIDView.setRightText(owner.activity.userInfo.getString("union_id"));
        owner.activity.mNameView.setRightText(owner.activity.userInfo.getString("name"));
        owner.activity.sb_qq.setRightText(owner.activity.userInfo.getString("bound_qq"));
        if (owner.activity.userInfo.getBoolean("bound_wechat")) {
            owner.activity.sb_bindvx.setRightText("已绑定");
        } else {
            owner.activity.sb_bindvx.setRightText("未绑定");
        }
        if (owner.activity.userInfo.getBoolean("bound_alipay")) {
            owner.activity.sb_bindaplipay.setRightText("已绑定");
        } else {
            owner.activity.sb_bindaplipay.setRightText("未设置");
        }
        // This row's left text is also its action label: one text when a payment password is
        // bound, another when it is not.
        if (owner.activity.userInfo.getBoolean("bound_payment_password")) {
            owner.activity.sb_setpwd.setLeftText("修改支付密码");
        } else {
            owner.activity.sb_setpwd.setLeftText("推推支付密码设置");
        }
    }
}
