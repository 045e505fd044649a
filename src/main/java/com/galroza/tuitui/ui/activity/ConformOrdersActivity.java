/*
 * Order confirmation screen: initData reads the product id, stock, cover, title and price from the
 * launching Intent, fills the views and requests the address list. The quantity in tv_count
 * changes through the minus and plus buttons or an input dialog, capped at stock / 5, and each
 * change recomputes tv_total as unit price times quantity. A chosen address arrives as an EventBus
 * event that sets addressId. Commit needs that id, then opens a pay password dialog whose listener
 * hands the password to submitOrder for the ORDER_SUBMIT post.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.HttpClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.net.module.Address;
import com.galroza.tuitui.net.module.MessageWrap;
import com.galroza.tuitui.ui.dialog.InputDialog;
import com.galroza.tuitui.ui.dialog.PayPasswordDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class ConformOrdersActivity extends MyActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Set only by the choose_address event; commit refuses to go on while it is null.
     */
    String addressId;
    private long productId;
    private float price;//商品单价
    /**
     * Stock from the "kucun" extra, 0 if absent; the purchase cap is stock / 5 with integer
     * division, e.g. stock 23 gives a cap of 4.
     */
    private int stock;
    BaseDialog inputDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conform_orders;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.ll_address, R.id.tv_des, R.id.tv_add, R.id.tv_count, R.id.tv_commit);
        Glide.with(ConformOrdersActivity.this).load(R.mipmap.diamond).into(iv1);
        Glide.with(ConformOrdersActivity.this).load(R.mipmap.diamond).into(iv2);

    }

    private void showLoadingDialog() {
        showDialog();
    }

    private void loadDefaultAddress() {
        // The loading dialog is shown before the request; the response goes to
        // ConformOrdersCallback.
        showLoadingDialog();

        HttpClient.get(ApiConstants.ADDRESS_LIST, new ConformOrdersCallback(this));
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so address events arrive only while this
        // screen exists.
        EventBus.getDefault().register(this);
        loadDefaultAddress();
        Intent intent = getIntent();
        productId = intent.getLongExtra("id", 0);
        stock = intent.getIntExtra("kucun", 0);
        Glide.with(this)
                .load(intent.getStringExtra("cover"))
                .into(iv_cover);
        tv_title.setText(intent.getStringExtra("title"));
        tv_price.setText(intent.getStringExtra("price"));
        // The "price" extra must be a numeric string, because Float.parseFloat throws otherwise;
        // tv_total starts as the unchanged price text.
        price = Float.parseFloat(intent.getStringExtra("price"));
        tv_total.setText(intent.getStringExtra("price"));

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent intent = new Intent(ConformOrdersActivity.this, AddressActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.tv_des:
                // The count is read back from the TextView each time, since the view holds the
                // only copy of the quantity; the minus button stops at 1.
                if (Integer.parseInt(tv_count.getText() + "") == 1) {
                    toast("亲，不能再减少了");
                    return;
                }
                tv_count.setText(Integer.parseInt(tv_count.getText() + "") - 1 + "");
                // e.g. price 12.5 and a new count of 3 give 37.5, shown as "37.50" with two fixed
                // decimals.
                DecimalFormat df = new DecimalFormat("#.00");
                tv_total.setText(df.format(price * Integer.parseInt(tv_count.getText() + "")));
                break;

            case R.id.tv_count:
                // The dialog is prefilled with the current count, and the entered text goes to
                // onCountInput.
                new InputDialog.Builder(this)
                        .setTitle("输入购买数量")
                        .setContent(tv_count.getText() + "")
                        .setHint("")
                        .setListener(this::onCountInput)
                        .show();
                break;
            case R.id.tv_add:
                // 购买数量不能超过库存的五分之一
                if (Integer.parseInt(tv_count.getText() + "") >= stock / 5) {
                    toast("亲，不能再增加了");
                    return;
                }
                DecimalFormat df2 = new DecimalFormat("#.00");
                tv_count.setText(Integer.parseInt(tv_count.getText() + "") + 1 + "");
                tv_total.setText(df2.format(price * Integer.parseInt(tv_count.getText() + "")));
                break;

            case R.id.tv_commit:
                if (addressId == null) {
                    //没有填写收货地址来 提示用户
                    toast("选择收货地址");
                    return;
                }

                //打开输入 支付密码的对话框
                new PayPasswordDialog.Builder(this)
                        .setTitle(getString(R.string.pay_title))
                        .setSubTitle("支付金额")
                        .setMoney(tv_total.getText())
                        .setListener(new ConformOrdersListener(this))
                        .show();
                break;
        }
    }

    // 提交订单到服务器，由支付密码对话框回调
    void submitOrder(String pwd) {
        // amount is the displayed quantity text rather than a parsed number, and productId is 0 if
        // the Intent had no id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("product_id", productId);
        map.put("amount", tv_count.getText());//购买数量
        map.put("address_id", addressId);
        map.put("password", pwd);

        HttpClient.post(ApiConstants.ORDER_SUBMIT, map, null, new ConformOrderCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap event) {
        // Other messages are ignored. The event data is address JSON parsed with AddressTypeRef as
        // the target type; the address line joins province, city, district and detail with no
        // separator.
        if (event.message.equals("choose_address")) {
            Address.DataBean bean = JSON.parseObject(event.getData(), new AddressTypeRef(this));
            addressId = bean.getId();
            tv_name.setText(bean.getReceiver_name());
            tv_phone.setText(bean.getReceiver_mobile());
            tv_address.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getDetail());
        }

    }

    /**
     * Empty content counts as 0; otherwise it must be all digits, because parseInt throws on
     * non-numeric text. The cap check runs before the zero check.
     */
    public void onCountInput(BaseDialog dialog, String content) {
        if (content.isEmpty()) content = "0";
        // Trace with stock 50 (cap 10): "12" is refused by the cap, "0" or empty by the zero
        // check, and "7" is accepted.
        if (Integer.parseInt(content) > stock / 5) {
            toast("不能购买这么多哦");
        } else {
            if (Integer.parseInt(content) == 0) {
                toast("购买数量不能为0");
            } else {
                // Only a leading zero triggers normalization, e.g. "07" is shown as "7"; the total
                // is then computed from the text that was stored.
                if (content.substring(0, 1).equals("0")) {
                    // 去掉开头的 0
                    tv_count.setText(String.valueOf(Integer.parseInt(content)));

                } else {
                    tv_count.setText(content);

                }
                DecimalFormat df3 = new DecimalFormat("#.00");
                tv_total.setText(df3.format(price * Integer.parseInt(tv_count.getText() + "")));
            }

        }
    }

}
