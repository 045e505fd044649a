/*
 * Collects the target account id for a transfer, either typed in or filled by a "choose_account"
 * EventBus message, and posts it to the account check endpoint through AccountCheckCallback. The
 * activity is registered with EventBus from initData until onDestroy.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;

import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.MessageWrap;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 转账
 */
public class ZhuanzhangActivity extends MyActivity{
    @BindView(R.id.et_account)EditText et_account;
    String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanzhang;
    }

    @Override
    protected void initData() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // A missing "money" extra leaves this null.
        money = getIntent().getStringExtra("money");
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_account,
                R.id.tv_next
                );
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_account:
                startActivity(ChooseAccountActivity.class);
                break;
            case R.id.tv_next:
                // Prefixing "" turns the Editable into a String for the empty check; text made
                // only of spaces is not empty and passes.
                if((""+et_account.getText()).isEmpty()){
                    toast("请输入转入账户id");
                }else {
                    submitAccountCheck();
                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering messages to a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    /**
     * MAIN thread mode lets the handler set the EditText directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // Only "choose_account" messages change the field; any other message is dropped.
        if (message.message.equals("choose_account")){
            et_account.setText(message.getId());
        }
    }


    private void submitAccountCheck() {
        Map<String, String> data = new HashMap<>();
        // The request body has a single "account" entry holding the field's current text.
        data.put("account", ""+et_account.getText());

        HttpClient.post(ApiConstants.ACCOUNT_CHECK, data, null, new AccountCheckCallback(this));
    }

}
