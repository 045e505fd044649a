/*
 * fastjson type token for parsing JSON into Address.DataBean, holding the ConformOrdersActivity
 * that made it.
 */
package com.galroza.tuitui.ui.activity;

import com.alibaba.fastjson.TypeReference;
import com.galroza.tuitui.net.module.Address;

class AddressTypeRef extends TypeReference<Address.DataBean> {

    final ConformOrdersActivity activity;

    AddressTypeRef(ConformOrdersActivity conformOrdersActivity) {
        activity = conformOrdersActivity;
    }
}
