package com.galroza.tuitui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.BaozhengjinActivity;
import com.galroza.tuitui.ui.activity.QuestionActivity;
import com.galroza.tuitui.ui.activity.TeamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MoneyScreensTest extends ScreenTestBase {

    private static RecyclerView firstList(Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    @Test
    public void depositRefundAsksForThePayPassword() throws Exception {
        loginAs("13800000001");
        BaozhengjinActivity activity = Robolectric.buildActivity(BaozhengjinActivity.class).setup().get();
        Button btn = activity.findViewById(R.id.btn);
        waitUntil(() -> "申请退还".contentEquals(btn.getText()));
        btn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("000000");
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> latestToast() != null);
        btn.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText("123456");
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        waitUntil(() -> "申请成功，等待审核".equals(latestToast()));
        assertFalse(btn.isEnabled());
    }

    @Test
    public void faqListsTheQuestionsOfItsTab() throws Exception {
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        waitUntil(() -> firstList(activity).getAdapter().getItemCount() == 2);
    }

    @Test
    public void teamShowsCountsAndMembers() throws Exception {
        loginAs("13800000001");
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv);
        waitUntil(() -> total.length() > 0 && activity.rb1.getText().toString().contains("2")
                && firstList(activity).getAdapter().getItemCount() == 2);
        assertEquals("我的团队总人数：2", total.getText().toString());
        assertEquals("已签约1人", ((TextView) activity.findViewById(R.id.rb2)).getText().toString());
    }
}
