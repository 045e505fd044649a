/*
 * Form screen that either creates a new address or edits an existing one. initData picks the mode:
 * a non-empty "id" extra fills the form from the other extras, and saving then sends a PATCH to
 * ADDRESSES/id; without an id, saving POSTs to ADDRESSES. The region values province, city and
 * district are package-private, unlike the other fields, and the address picker is given a
 * RegionPickListener holding this activity. Saving first checks that every field is filled and
 * that the phone has 11 characters.
 */
package com.galroza.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.StringUtils;

import butterknife.BindView;

import com.hjq.widget.view.SwitchButton;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.ui.dialog.AddressPickerDialog;

import java.util.HashMap;

public class EditAddressActivity extends MyActivity {

    //是否为默认地址
    private boolean isDefault;
    /**
     * id doubles as the mode switch: non-empty means an existing address is being edited.
     */
    private String id, name, phone, detail, type;
    String province;
    String city;
    String district;
    @BindView(R.id.et_location)
    EditText et_location;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rb_company)
    RadioButton rb_company;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;

    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * 添加地址
     */
    private void createAddress() {
        // The raw HashMap mixes strings with the Integer 1 for is_default. When the switch is off,
        // is_default is left out rather than sent as 0, and type is left out when no radio button
        // is checked.
        HashMap params = new HashMap();
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        // Appending "" turns each Editable into a plain String value.
        params.put("detail", et_location.getText() + "");
        params.put("contact_name", et_name.getText() + "");
        params.put("contact_mobile", et_phone.getText() + "");
        if (switchButton.isChecked())
            params.put("is_default", 1);
        if (rb_home.isChecked())
            params.put("type", "home");
        else if (rb_company.isChecked())
            params.put("type", "company");
        else if (rb_other.isChecked())
            params.put("type", "other");
        // createAddress and updateAddress build identical parameter maps, so a field added to one
        // must also be added to the other.
        HttpClient.post(ApiConstants.ADDRESSES, params, null, new AddressSaveRequestCallback(this));
    }

    /**
     * 更新地址
     */
    private void updateAddress() {
        HashMap params = new HashMap();
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("detail", et_location.getText() + "");
        params.put("contact_name", et_name.getText() + "");
        params.put("contact_mobile", et_phone.getText() + "");
        if (switchButton.isChecked())
            params.put("is_default", 1);
        if (rb_home.isChecked())
            params.put("type", "home");
        else if (rb_company.isChecked())
            params.put("type", "company");
        else if (rb_other.isChecked())
            params.put("type", "other");
        // The update goes to ADDRESSES/{id} with the "patch" method through HttpClient.request,
        // not through post.
        HttpClient.request(ApiConstants.ADDRESSES + "/" + id, params, null, "patch", new EditAddressCallback(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        if (StringUtils.isNotEmpty(id)) {
            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
            // The district is read from the "area" extra, so callers must use that key rather than
            // "district".
            district = intent.getStringExtra("area");
            detail = intent.getStringExtra("detail");
            type = intent.getStringExtra("type");
            isDefault = intent.getBooleanExtra("isdefault", false);
            et_name.setText(name);
            et_phone.setText(phone);
            et_location.setText(detail);
            // The region text is plain concatenation with no separator: "A" + "B" + "C" shows as
            // "ABC".
            tv_address.setText(province + city + district);
            // A type that matches none of the three values leaves every radio button unchecked, so
            // a later save sends no "type".
            if (type.equals("company"))
                rb_company.setChecked(true);
            else if (type.equals("home"))
                rb_home.setChecked(true);
            else if (type.equals("other"))
                rb_other.setChecked(true);
            switchButton.setChecked(isDefault);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_address, R.id.tv_save);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                // The first builder preselects the current province and city. If building or
                // showing it throws, the catch opens the picker again with no preselection, so a
                // region can still be chosen.
                try {
                    // 选择地区
                    new AddressPickerDialog.Builder(this)
                            .setTitle(getString(R.string.address_title))
                            .setProvince(province)
                            .setCity(city)
                            .setListener(new RegionPickListener(this))
                            .show();
                } catch (Exception e) {
                    new AddressPickerDialog.Builder(this)
                            .setTitle(getString(R.string.address_title))
                            .setListener(new RegionPickListener(this))
                            .show();
                }
                break;
            case R.id.tv_save:
                // All four fields must be non-empty. tv_address counts as filled as soon as it
                // shows any text. Whitespace-only input passes this check.
                if (!"".equals("" + et_name.getText()) && !"".equals("" + et_phone.getText()) && !"".equals("" + tv_address.getText()) && !"".equals("" + et_location.getText())) {
                    // Only the length is checked: 11 characters pass, while 10 or 12 characters
                    // get the error toast.
                    if ((et_phone.getText() + "").length() != 11) {
                        toast("手机号填写有误");
                    } else {
                        // Editing versus creating is decided by the same id check used in
                        // initData.
                        if (StringUtils.isNotEmpty(id))
                            updateAddress();
                        else
                            createAddress();
                    }

                } else {
                    toast("请把信息填写完整");
                }
                break;
        }
    }
}
