/*
 * Tests AddressActivity with EditAddressActivity: adding, editing, making a default, deleting, and
 * picking an address in pick mode. add() follows the add button's started intent into an edit
 * screen, fills it with EditAddressActivityTest.fill and saves. child() lays out the list and
 * clicks a view inside a row. In pick mode the chosen address is posted on the default EventBus,
 * and this test object is subscribed only around the pick.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.net.module.MessageWrap;
import com.hjq.widget.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AddressActivityTest extends ScreenTestBase {

    /**
     * Data from choose_address messages received while registered, in arrival order.
     */
    final List<String> picked = new ArrayList<>();

    /**
     * EventBus calls this for every MessageWrap post; only choose_address messages are kept.
     */
    @Subscribe
    public void onMessage(MessageWrap m) {
        if (m.message.equals("choose_address")) picked.add(m.getData());
    }

    /**
     * Builds the edit screen from the intent the add button started, saves, and waits for it to
     * finish; callers then wait for the list to grow.
     */
    static void add(AddressActivity list, String name) throws Exception {
        list.findViewById(R.id.tv_add).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, next).setup().get();
        EditAddressActivityTest.fill(e, name, "13900000000");
        e.findViewById(R.id.tv_save).performClick();
        waitUntil(e::isFinishing);
    }

    /**
     * Lays the list out at a fixed size so the row has a view holder before its child view is
     * clicked.
     */
    static void child(AddressActivity a, int row, int id) {
        a.rv.measure(0, 0);
        a.rv.layout(0, 0, 1080, 1920);
        a.rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    @Test
    public void listTellsWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000001");
        // The backend is stopped after login, so only the list request fails.
        Backend.stop();
        Robolectric.buildActivity(AddressActivity.class).setup();
        waitForFailedRequest();
    }

    @Test
    public void addsEditsDefaultsDeletesAndPicks() throws Exception {
        loginAs("13800000001");
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        add(a, "张三");
        waitUntil(() -> a.adapter.getItemCount() == 1);
        add(a, "李四");
        waitUntil(() -> a.adapter.getItemCount() == 2);
        assertTrue(a.adapter.getItem(0).isIs_default());

        // Editing row 1 passes its name in the intent. Renaming it and switching it on as default
        // moves it to row 0 with the new name, so the default is listed first.
        child(a, 1, R.id.tv_edit);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("李四", edit.getStringExtra("name"));
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.et_name)).setText("李四四");
        ((SwitchButton) e.findViewById(R.id.switchButton)).setChecked(true);
        e.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> a.adapter.getItemCount() == 2 && a.adapter.getItem(0).getReceiver_name().equals("李四四"));
        assertEquals("地址修改成功", latestToast());
        assertTrue(a.adapter.getItem(0).isIs_default());

        // Deleting needs the confirm button in the dialog; one row, the renamed default, remains.
        child(a, 1, R.id.tv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> a.adapter.getItemCount() == 1);
        assertEquals("删除成功", latestToast());

        // Registered only now, so the subscriber records just the pick below.
        EventBus.getDefault().register(this);
        // type 1 opens the list in pick mode, where clicking a row finishes the screen and posts
        // the address text.
        Intent pick = new Intent(context(), AddressActivity.class).putExtra("type", 1);
        AddressActivity p = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        waitUntil(() -> p.adapter.getItemCount() == 1);
        p.rv.measure(0, 0);
        p.rv.layout(0, 0, 1080, 1920);
        p.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(p.isFinishing());
        assertTrue(picked.get(0).contains("李四四"));
        EventBus.getDefault().unregister(this);
    }
}
