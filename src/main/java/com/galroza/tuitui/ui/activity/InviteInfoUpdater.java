/*
 * Parses a JSON response body and, when it has a data object, loads the qr image URL into one view
 * with Glide and renders the rule text as HTML into another.
 */
package com.galroza.tuitui.ui.activity;

import android.text.Html;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

class InviteInfoUpdater implements Runnable {
    final WxDaifuRequestCallback host;
    final String jsonText;

    InviteInfoUpdater(WxDaifuRequestCallback host, String jsonText) {
        this.host = host;
        this.jsonText = jsonText;
    }

    @Override
    public void run() {
        // getJSONObject returns null when the key is missing, so a response without data changes
        // no view.
        JSONObject data = JSON.parseObject(jsonText).getJSONObject("data");
        if (data != null) {
            // Glide.with throws on a destroyed activity, so the image load is skipped once the
            // activity is finishing, but the rule text is still set.
            if (!host.activity.isFinishing())
                Glide.with(host.activity).load(data.getString("qr")).into(host.activity.iv_code);
             host.activity.tv_rule.setText( Html.fromHtml(data.getString("rule")));
         }
    }
}
