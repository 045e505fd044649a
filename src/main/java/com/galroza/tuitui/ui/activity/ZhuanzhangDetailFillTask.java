/*
 * Runs on the UI thread after ZhuanzhangDetailCallback receives a transfer detail. It parses the
 * raw body itself and writes its fields into the owning activity's views, which it reaches through
 * owner.activity.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

/**
 * Fills the transfer-detail views on the UI thread, from the response's data object and its
 * other_side user.
 */
class ZhuanzhangDetailFillTask implements Runnable {
    final ZhuanzhangDetailCallback owner;
    /**
     * Kept as raw text, so parsing happens in run on the UI thread.
     */
    final String responseJson;

    ZhuanzhangDetailFillTask(ZhuanzhangDetailCallback owner, String responseJson) {
        this.owner = owner;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        // Both data and data.other_side must be present in the response; neither lookup is checked
        // for null.
        JSONObject joData = JSON.parseObject(responseJson).getJSONObject("data");
        JSONObject joUser = joData.getJSONObject("other_side");

        // Glide loads the avatar asynchronously and crops it to a circle into iv_photo, while the
        // text fields below are set at once.
        Glide.with(owner.activity).load(joUser.getString("avatar")).circleCrop().into(owner.activity.iv_photo);
        // union_id appears twice: with an "ID:" prefix here and plain in tv_account.
        owner.activity.tv_id.setText("ID:" + joUser.getString("union_id"));
        // amount, order_no, created_at and remark come from data itself and are shown as the
        // server sends them, with no formatting.
        owner.activity.tv_price.setText(joData.getString("amount"));
        owner.activity.tv_account.setText(joUser.getString("union_id"));
        owner.activity.tv_no.setText(joData.getString("order_no"));
        owner.activity.tv_time.setText(joData.getString("created_at"));
        owner.activity.tv_remark.setText(joData.getString("remark"));
    }
}
