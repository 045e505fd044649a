/*
 * Fills the real-name profile screen of RenzhengDataCallback's activity from a JSON reply. It
 * reads the "data" object, sets avatar, name, ID, phone and the status texts, and stores realName
 * and realnameVerified on the activity. Each verified or bound item is greyed, its row disabled
 * and its arrow icon hidden. A verified bank card also triggers loadRealnameStatus on the
 * activity.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;
import android.view.View;

import app.util.TextUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;

class UserInfoUpdater implements Runnable{
    final RenzhengDataCallback owner;
    final String json;
    UserInfoUpdater(RenzhengDataCallback owner, String json){
        this.owner=owner;
        this.json=json;
    }
    @Override
    public void run() {
       // The reply wraps the profile in a "data" object, which replaces the outer object here.
       JSONObject data= JSON.parseObject(this.json);
        data = data.getJSONObject("data");
        Glide.with(owner.activity).load(data.getString("avatar")).circleCrop().into(owner.activity.iv_photo);
        owner.activity.tv_name.setText(data.getString("name"));
        owner.activity.realName = data.getString("real_name");
        owner.activity.tv_id.setText(data.getString("union_id"));
        owner.activity.tv_phone.setText(TextUtil.formatPhone(data.getString("phone")));
        owner.activity.tv_sm_status.setText(data.getString("id_card_verify_status"));
        owner.activity.tv_yhk_status.setText(data.getString("bank_card_verify_status"));

        // fastjson's getBoolean returns a boxed Boolean, and it is unboxed in these if tests. Each
        // flag key therefore has to be present in the reply.
        owner.activity.realnameVerified = data.getBoolean("id_card_verified");
        if (data.getBoolean("id_card_verified")) {
            // The grey #c2c6ca marks a completed step, as in the other verified branches below.
            owner.activity.tv_sm_status.setTextColor(Color.parseColor("#c2c6ca"));
            owner.activity.iv_rz.setVisibility(View.VISIBLE);
            owner.activity.rl_smrz.setEnabled(false);
            owner.activity.findViewById(R.id.iv1).setVisibility(View.GONE);
            owner.activity.tv_idcard.setText(TextUtil.formatIdCard(data.getString("id_card_no")));

        }else
            owner.activity.iv_rz.setVisibility(View.GONE);

        if (data.getBoolean("bank_card_verified")){
            owner.activity.tv_yhk_status.setTextColor(Color.parseColor("#c2c6ca"));
            owner.activity.rl_yhkrz.setEnabled(false);
            owner.activity.findViewById(R.id.iv2).setVisibility(View.GONE);
            owner.activity.loadRealnameStatus();
        }


        // The iv3 arrow is hidden whatever the data says.
        owner.activity.findViewById(R.id.iv3).setVisibility(View.GONE);

        // A non-null "leader" object means a referrer is bound. Its union_id is shown as the
        // referrer ID.
        if (data.getJSONObject("leader")!=null){
            owner.activity.tv_tjr_status.setText("已认证");
            owner.activity.tv_tjr_status.setTextColor(Color.parseColor("#c2c6ca"));
            owner.activity.rl_tjrrz.setEnabled(false);
            owner.activity.tv_leader.setText("我的推荐人ID："+data.getJSONObject("leader").getString("union_id"));
            owner.activity.findViewById(R.id.iv4).setVisibility(View.GONE);
        }else
            owner.activity.tv_tjr_status.setText("未认证");

        if (data.getBoolean("bound_wechat")){
            owner.activity.tv_wx_status.setText("已认证");
            owner.activity.tv_wx_status.setTextColor(Color.parseColor("#c2c6ca"));
            owner.activity.rl_wxrz.setEnabled(false);
            owner.activity.findViewById(R.id.iv5).setVisibility(View.GONE);

            // The WeChat account text is filled only when the nested "wechat" object exists, even
            // if bound_wechat is true.
            if (data.getJSONObject("wechat")!=null){
                owner.activity.tv_wechat.setText(data.getJSONObject("wechat").getString("account"));
            }
        }else
            owner.activity.tv_wx_status.setText("未认证");

        if (data.getBoolean("bound_wx_pay")){
            owner.activity.tv_df_status.setText("已认证");
            owner.activity.tv_df_status.setTextColor(Color.parseColor("#c2c6ca"));
            owner.activity.rl_dfrz.setEnabled(false);
            owner.activity.findViewById(R.id.iv6).setVisibility(View.GONE);
        }else
            owner.activity.tv_df_status.setText("未认证");
    }
}
