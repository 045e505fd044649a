/*
 * Fills the profile screen of the MineFragment held by its ProfileCallback from a successful
 * profile response, running on the UI thread because ProfileCallback posts it with runOnUiThread.
 * It parses the body with fastjson, keeps the "data" object in the fragment's userInfo, then sets
 * texts, visibility and several fragment fields (shareUrl, canWithdraw, hasUserInfo, level) from
 * it. Avatar, frame, level icon and tag images are loaded with Glide into the fragment's image
 * views.
 */
package app.task.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;

class ProfileLoader implements Runnable {
    final ProfileCallback host;
    final String json;
    ProfileLoader(ProfileCallback callback, String jsonText) {
        this.host = callback;
        this.json = jsonText;
    }
    @Override
    public void run() {
        // These views are made visible before any data is read; tv_dj is hidden again further down
        // when the level is T0.
        host.fragment.iv_copy.setVisibility(View.VISIBLE);
        host.fragment.tv_dj.setVisibility(View.VISIBLE);
        host.fragment.iv_copycode.setVisibility(View.VISIBLE);
        host.fragment.iv_copyid.setVisibility(View.VISIBLE);
        // The loading dialog is dismissed before parsing starts.
        host.fragment.hideDialog();
        JSONObject jsonObject = JSON.parseObject(json);
        host.fragment.userInfo = jsonObject.getJSONObject("data");
        Glide.with(host.fragment.getAttachActivity()).load(host.fragment.userInfo.getString("avatar")).circleCrop().into(host.fragment.iv_avatar);
        //用户头像框
        if (host.fragment.userInfo.getString("avatar_frame")!=null){
            Glide.with(host.fragment.getAttachActivity()).load(host.fragment.userInfo.getString("avatar_frame")).circleCrop().into(host.fragment.iv_k);
        }

        host.fragment.tv_name.setText(host.fragment.userInfo.getString("name"));
        host.fragment.tv_id.setText ("ID:"+host.fragment.userInfo.getString("union_id"));
        host.fragment.tv_code.setText ("邀请码："+host.fragment.userInfo.getString("invite_code"));
        host.fragment.tv_money.setText(host.fragment.userInfo.getString("balance"));
        host.fragment.tv_freeze_balance.setText("冻结提现金额："+host.fragment.userInfo.getString("freeze_balance"));
        // The "income" object is looked up again for each of the three figures.
        host.fragment.tv_yesterday_income.setText(host.fragment.userInfo.getJSONObject("income").getString("yesterday"));
        host.fragment.tv_month_income.setText(host.fragment.userInfo.getJSONObject("income").getString("month"));
        host.fragment.tv_today_income.setText(host.fragment.userInfo.getJSONObject("income").getString("today"));
        // Both the leader_wechat object and its account must be non-null; then the account is also
        // stored as shareUrl, otherwise a placeholder text is shown and shareUrl keeps its earlier
        // value.
        if (host.fragment.userInfo.getJSONObject("leader_wechat")!=null&&host.fragment.userInfo.getJSONObject("leader_wechat").getString("account")!=null){
            host.fragment.tv_daoshi_wx.setText("专属导师微信："+host.fragment.userInfo.getJSONObject("leader_wechat").getString("account"));
            host.fragment.shareUrl = host.fragment.userInfo.getJSONObject("leader_wechat").getString("account");
        }else {
            host.fragment.tv_daoshi_wx.setText("专属导师微信：暂无");

        }
        // canWithdraw and hasUserInfo come from the "withdraw" and "contract" booleans inside the
        // "xxx" object.
        host.fragment.canWithdraw = host.fragment.userInfo.getJSONObject("xxx").getBoolean("withdraw");
        host.fragment.hasUserInfo = host.fragment.userInfo.getJSONObject("xxx").getBoolean("contract");
        host. fragment.level = host.fragment.userInfo.getString("level");

        // The level string picks the icon: "T0" hides tv_dj, "T1" to "T6" load the matching
        // mipmap, e.g. "T3" loads icon3; any other value leaves iv_level unchanged.
        if (host.fragment.userInfo.getString("level").equals("T0")){
            host.fragment. tv_dj.setVisibility(View.GONE);
        }else if (host.fragment.userInfo.getString("level").equals("T1")){
            Glide.with(host.fragment.getAttachActivity()).load(R.mipmap.icon1).into(host.fragment.iv_level);
        }else if (host.fragment.userInfo.getString("level").equals("T2")){
            Glide.with(host.fragment.getAttachActivity()).load(R.mipmap.icon2).into(host.fragment.iv_level);
        }else if (host.fragment.userInfo.getString("level").equals("T3")){
            Glide.with(host.fragment.getAttachActivity()).load(R.mipmap.icon3).into(host.fragment.iv_level);
        }else if (host.fragment.userInfo.getString("level").equals("T4")){
            Glide.with(host.fragment.getAttachActivity()).load(R.mipmap.icon4).into(host.fragment.iv_level);
        }else if (host.fragment.userInfo.getString("level").equals("T5")){
            Glide.with(host.fragment.getAttachActivity()).load(R.mipmap.icon5).into(host.fragment.iv_level);
        }else if (host.fragment.userInfo.getString("level").equals("T6")){
            Glide.with(host.fragment.getAttachActivity()).load(R.mipmap.icon6).into(host.fragment.iv_level);
        }

        //等级标签
        JSONObject levelTag = host.fragment.userInfo.getJSONObject("level_tag");
        // Without a level_tag object neither tag is shown, and the tag views keep their previous
        // visibility.
        if(host.fragment.userInfo.getJSONObject("level_tag")!=null){
            //团队等级
            if(levelTag.getString("team_tag")!=null){
                host.fragment.tv_tddj.setVisibility(View.VISIBLE);
                host.fragment.  iv_ch1.setVisibility(View.VISIBLE);
                Glide.with(host.fragment.getAttachActivity()).load(levelTag.getString("team_tag")).into( host.fragment. iv_ch1);
            }
            //收益等级
            if(levelTag.getString("income_tag")!=null){
                // Unlike the team tag, only the label is made visible here; iv_ch2 keeps its own
                // visibility.
                host.fragment.tv_sydr.setVisibility(View.VISIBLE);
                Glide.with(host.fragment.getAttachActivity()).load(levelTag.getString("income_tag")).into(host.fragment. iv_ch2);
            }
        }

    }
}
