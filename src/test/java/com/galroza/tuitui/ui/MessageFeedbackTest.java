/*
 * Screen tests for the message list and the feedback form, run as Robolectric activities on top of
 * ScreenTestBase's login and HTTP helpers. Each test logs in and, where needed, sets up server
 * state with http calls. It then builds the activity, clicks views found through row(), and checks
 * adapter state or the latest toast. The unreachable-server case lets startup requests finish
 * before Backend.stop(), so only the submit request fails.
 */
package com.galroza.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MessageAdapter;

import backend.Backend;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.net.module.Message;
import com.galroza.tuitui.ui.activity.FankuiActivity;
import com.galroza.tuitui.ui.activity.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MessageFeedbackTest extends ScreenTestBase {

    /**
     * Measures and lays out the list at a fixed size so the RecyclerView creates view holders.
     * Without a layout pass, findViewHolderForAdapterPosition returns null and the click that
     * follows throws. A position outside the laid-out area also gives null.
     */
    private static View row(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void readsOneReadsAllAndDeletesMessages() throws Exception {
        loginAs("13800000001");
        // Three withdrawals, two of type d and one of type t, are what the test expects to yield
        // exactly three messages, the count it waits for below.
        for (String type : new String[]{"d", "t", "d"}) {
            http("POST", "withdraw", "amount=10.00&bank_card_id=1&type=" + type + "&password=123456");
        }
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        MessageAdapter adapter = (MessageAdapter) rv.getAdapter();
        waitUntil(() -> adapter.getItemCount() == 3);

        // Clicking row 0 marks only that row read and opens a dialog, while row 1 stays unread, so
        // reading one does not read the others.
        row(rv, 0, R.id.ll).performClick();
        assertFalse(adapter.getItem(0).isUnread());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(adapter.getItem(1).isUnread());

        // The count is checked right after the click with no wait, so the adapter must drop the
        // row at once, going from 3 to 2.
        row(rv, 1, R.id.tv_delete).performClick();
        assertEquals(2, adapter.getItemCount());

        // After read-all, a fresh activity reloads from the server, proving both the deletion and
        // the read state were kept: 2 rows, none unread.
        activity.onRightClick(null);
        waitUntil(() -> adapter.hideStatus);
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        MessageAdapter reloaded = (MessageAdapter) ((RecyclerView) again.findViewById(R.id.rv)).getAdapter();
        waitUntil(() -> reloaded.getItemCount() == 2 && reloaded.getData().stream().noneMatch(Message::isUnread));
    }

    @Test
    public void sendsFeedbackOnlyWithAProblemType() throws Exception {
        loginAs("13800000002");
        // The first commit has no problem type picked, so it must be refused with the toast before
        // any content is typed.
        FankuiActivity activity = Robolectric.buildActivity(FankuiActivity.class).setup().get();
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择问题点", latestToast());

        // Picking the radio button in row 2 supplies the problem type the first commit lacked; a
        // successful submit then finishes the activity.
        row(activity.findViewById(R.id.rv), 2, R.id.rb).performClick();
        ((EditText) activity.findViewById(R.id.et_content)).setText("结算到账慢");
        activity.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> "提交成功".equals(latestToast()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackTellsWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000002");
        FankuiActivity activity = Robolectric.buildActivity(FankuiActivity.class).setup().get();
        // Requests made on opening are let through first, so stopping the backend affects only the
        // commit.
        waitForCalls();
        Backend.stop();
        row(activity.findViewById(R.id.rv), 2, R.id.rb).performClick();
        ((EditText) activity.findViewById(R.id.et_content)).setText("结算到账慢");
        activity.findViewById(R.id.btn_commit).performClick();
        waitForFailedRequest();
    }
}
