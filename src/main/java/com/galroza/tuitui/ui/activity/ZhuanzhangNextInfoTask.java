/*
 * Fills the recipient screen on the UI thread. It records the intent's "id" extra as the account
 * and shows it after "ID:". It then loads the avatar from the response's data object and sets the
 * amount field's hint to the balance held by the callback.
 */
package com.galroza.tuitui.ui.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

class ZhuanzhangNextInfoTask implements Runnable {

    final String response;
    final ZhuanzhangRecipientCallback owner;

    ZhuanzhangNextInfoTask(final ZhuanzhangRecipientCallback owner, final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        JSONObject dataItem = JSON.parseObject(response).getJSONObject("data");
        owner.activity.account = owner.activity.getIntent().getStringExtra("id");
        owner.activity.tv_id.setText("ID:" + owner.activity.getIntent().getStringExtra("id"));
        // Glide is skipped once the activity is finishing, because its request is bound to the
        // activity's lifecycle.
        if (!owner.activity.isFinishing()) {
            Glide.with(owner.activity)
                    .load(dataItem.getString("avatar"))
                    .circleCrop()
                    .into(owner.activity.iv_photo);
        }
        // E.g. money "100.00" gives the hint "可转账余额100.00".
        SpannableString hint = new SpannableString("可转账余额" + owner.money);
        // The size is 14dp, because dip is true. The span covers the whole hint.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        hint.setSpan(sizeSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        owner.activity.et_money.setHint(hint);
    }
}
