/*
 * Collects an account holder name, a bank picked from a fixed menu and a card number, then posts
 * them to the bank-card endpoint. initData prefills the name from the "realname" extra. Tapping
 * the bank field opens a MenuDialog, and BankPickerListener handles the choice. Tapping commit
 * runs a length check before submitBankCard builds the request, and BankCardRequestCallback
 * receives the reply along with this activity.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.core.helper.InputTextHelper;
import app.api.ApiConstants;
import app.util.DisplayUtil;
import app.util.HttpClient;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.ui.dialog.MenuDialog;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BankCardActivity extends MyActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * Fifteen names, so the height cap in onClick runs unless this list is cut to nine or fewer.
     */
    private List<String> bankNames = new ArrayList<>(Arrays.asList(
            "中国工商银行", "中国农业银行", "中国银行", "中国建设银行",
            "中国邮政储蓄银行", "招商银行", "中国民生银行", "中信银行",
            "中国光大银行", "浙商银行", "浦发银行", "广发银行",
            "国家开发银行", "交通银行", "徽商银行"
    ));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        // Registers the name, bank and card views with btn_commit as the helper's main view, so
        // the button is tied to those three inputs.
        InputTextHelper.with(this)
                .addView(et_name)
                .addView(tv_bank)
                .addView(et_id)
                .setMain(btn_commit)
                .build();
        // Only these two views route clicks to onClick; the name field has no click handling.
        setOnClickListener(R.id.tv_bank,R.id.btn_commit);
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which a TextView shows as empty text.
        et_name.setText(getIntent().getStringExtra("realname"));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank:
                // show() returns the dialog, so its list view can be looked up right after it
                // appears.
                BaseDialog dialog = new MenuDialog.Builder(this)
                        .setList(bankNames)
                        .setListener(new BankPickerListener(this))
                        .show();
                // Above nine entries the menu list is fixed at 400dp, converted to pixels. The
                // cast assumes the list's parent uses FrameLayout params.
                if (bankNames.size() > 9) {
                    RecyclerView recyclerView = dialog.findViewById(R.id.rv_menu_list);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.height = DisplayUtil.dp2px(this, 400.0F);
                    recyclerView.setLayoutParams(layoutParams);
                }
                break;
            case R.id.btn_commit:
                // Appending "" turns the Editable into a String.
                String card = et_id.getText() + "";
                // Only the length is checked: eight characters are rejected and nine or more pass.
                // Content is not checked for digits here.
                if (card.length() < 9) {
                    toast("请输入正确银行卡号");
                    return;
                }
                submitBankCard();
                break;
        }
    }

    /**
     * Values are read when submitting, not as they are typed.
     */
    private void submitBankCard() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account_name", et_name.getText() + "");
        map.put("bank_name", tv_bank.getText() + "");
        map.put("card_no", et_id.getText() + "");
        // The third argument is passed as null, and the reply goes to BankCardRequestCallback.
        HttpClient.post(ApiConstants.BANK_CARD, map, null, new BankCardRequestCallback(this));
    }
}
