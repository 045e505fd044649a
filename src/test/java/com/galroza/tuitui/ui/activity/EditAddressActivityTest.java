/*
 * Tests the new-address form: an empty name is refused, and a complete form is saved and closes
 * the screen. fill() is shared with AddressActivityTest. It sets name, phone and street, then
 * opens the region picker and confirms it so tv_address gets text.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class EditAddressActivityTest extends ScreenTestBase {

    /** Fills the form; the region comes from the picker's first entries. */
    static void fill(EditAddressActivity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_location)).setText("幸福路1号");
        // The region picker opens as the latest dialog, so its confirm button is looked up there.
        a.findViewById(R.id.tv_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
    }

    @Test
    public void addsAddressAndRefusesEmptyName() throws Exception {
        loginAs("13800000001");
        EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        fill(a, "", "13900000000");
        // Checks that the picker filled tv_address, so the refusal that follows is due only to the
        // empty name.
        assertTrue(((TextView) a.findViewById(R.id.tv_address)).length() > 0);
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请把信息填写完整", latestToast());

        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        a.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> a.isFinishing() && "地址添加成功".equals(latestToast()));
    }
}
