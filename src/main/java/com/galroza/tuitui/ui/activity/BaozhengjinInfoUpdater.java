/*
 * Fills BaozhengjinActivity from the info response on the UI thread. It hides the dialog and
 * stores level and the contract flag on the activity. It then picks one of two layouts: level T0
 * shows tv_none and the signing text, and any other level shows the profile block with its fields,
 * a refund button and a level badge.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;

class BaozhengjinInfoUpdater implements Runnable {
    final BaozhengjinCallback owner;
    final String json;

    BaozhengjinInfoUpdater(BaozhengjinCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        this.owner.activity.hideDialog();
        // Everything below reads from this data object, so a response without data fails on the
        // first getter call.
        JSONObject data = JSON.parseObject(this.json).getJSONObject("data");
        this.owner.activity.level = data.getString("level");
        // signEnabled comes from the nested xxx object's contract field, not from a field of data
        // itself.
        this.owner.activity.signEnabled = data.getJSONObject("xxx").getBoolean("contract");
        // The T0 branch only swaps visibility and button text and leaves the button's enabled
        // state unchanged.
        if (data.getString("level").equals("T0")) {
            this.owner.activity.tv_none.setVisibility(View.VISIBLE);
            this.owner.activity.ll.setVisibility(View.GONE);
            this.owner.activity.btn.setText("去签约");
        } else {
            this.owner.activity.ll.setVisibility(View.VISIBLE);
            this.owner.activity.tv_none.setVisibility(View.GONE);
            this.owner.activity.btn.setText("申请退还");
            Glide.with(this.owner.activity).load(data.getString("avatar")).circleCrop().into(this.owner.activity.iv);
            this.owner.activity.tv_name.setText(data.getString("name"));
            // Labels are built by concatenation; for example, union_id 1024 shows as "ID:1024".
            this.owner.activity.tv_id.setText("ID:" + data.getString("union_id"));
            this.owner.activity.tv_time.setText("签约时间：" + data.getString("sign_duration"));
            this.owner.activity.tv_price.setText(data.getString("contact_amount"));
            // getBoolean returns a Boolean that the if unboxes, so enable_refund_contract has to
            // be in the response.
            if (data.getBoolean("enable_refund_contract")) {
                this.owner.activity.btn.setEnabled(true);
            } else {
                this.owner.activity.btn.setEnabled(false);
            }

            // Level badge icon
            if (data.getString("level").equals("T1")) {
                // T1 to T6 map to icon1 to icon6. Any other level leaves iv_level showing whatever
                // it had before.
                Glide.with(this.owner.activity).load(R.mipmap.icon1).into(this.owner.activity.iv_level);
            } else if (data.getString("level").equals("T2")) {
                Glide.with(this.owner.activity).load(R.mipmap.icon2).into(this.owner.activity.iv_level);
            } else if (data.getString("level").equals("T3")) {
                Glide.with(this.owner.activity).load(R.mipmap.icon3).into(this.owner.activity.iv_level);
            } else if (data.getString("level").equals("T4")) {
                Glide.with(this.owner.activity).load(R.mipmap.icon4).into(this.owner.activity.iv_level);
            } else if (data.getString("level").equals("T5")) {
                Glide.with(this.owner.activity).load(R.mipmap.icon5).into(this.owner.activity.iv_level);
            } else if (data.getString("level").equals("T6")) {
                Glide.with(this.owner.activity).load(R.mipmap.icon6).into(this.owner.activity.iv_level);
            }
        }

    }
}
