/*
 * Tests the daily task flow in TaskActivity: submitting on the task page, submitting step by step
 * on the detail page, paying for auto-complete, and failure handling when the server is stopped.
 * openTask builds the activity with the flag extra and waits for task data and the TaskFragment
 * view. submitCurrentTask and attachShot then drive the share, result and screenshot steps in the
 * order the screen demands. TaskListActivity is opened afterwards to check the finished count and
 * countdown the server reports.
 */
package com.galroza.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.task.ui.TaskDetailFragment;
import app.task.ui.TaskFragment;

import backend.Backend;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.PhotoActivity;
import com.galroza.tuitui.ui.activity.TaskActivity;
import com.galroza.tuitui.ui.activity.TaskListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TaskScreensTest extends ScreenTestBase {

    /**
     * Waits for taskData and for a TaskFragment that has a view, because callers reach into that
     * view and tv_current right away.
     */
    private static TaskActivity openTask() throws Exception {
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class,
                new Intent().putExtra("flag", "sign_success")).setup().get();
        waitUntil(() -> activity.taskData != null && page(activity) != null && page(activity).getView() != null);
        return activity;
    }

    /**
     * Returns the first TaskFragment among the activity's fragments, or null before one is added.
     */
    private static Fragment page(TaskActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof TaskFragment) return f;
        return null;
    }

    /**
     * Order matters: check rb_detail, share, and answer the share with RESULT_OK so the button
     * turns into the submit label. Clicking without a shot gives the upload toast; after a shot is
     * attached, the next click submits. Returns once tv_current changes.
     */
    private static void submitCurrentTask(TaskActivity activity) throws Exception {
        View view = page(activity).getView();
        ((RadioButton) view.findViewById(R.id.rb_detail)).setChecked(true);
        view.findViewById(R.id.btn_share).performClick();
        // The share is started for a result, so its intent is taken from the started-for-result
        // queue and its target package is checked.
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertEquals("提交任务", ((TextView) view.findViewById(R.id.btn_share)).getText().toString());
        view.findViewById(R.id.btn_share).performClick();
        assertEquals("上传任务截图", latestToast());
        attachShot(activity, view);
        // Remembers tv_current so the wait below can tell when the submit has moved on.
        String before = activity.tv_current.getText().toString();
        view.findViewById(R.id.btn_share).performClick();
        waitUntil(() -> !before.equals(activity.tv_current.getText().toString()));
    }

    /**
     * Clicking iv_shot must start PhotoActivity for a result. The test then writes a small file
     * and returns its path in the picture string-list extra as RESULT_OK.
     */
    private static void attachShot(TaskActivity activity, View view) throws Exception {
        view.findViewById(R.id.iv_shot).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoActivity.class.getName(), pick.getComponent().getClassName());
        File shot = new File(activity.getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("picture", new ArrayList<>(Collections.singletonList(shot.getPath()))));
    }

    @Test
    public void submitsTodaysTasksAndListsThemAsFinished() throws Exception {
        loginAs("13800000001");
        TaskActivity activity = openTask();
        // Worked count: tv_current starts at 1, and each of the two submits advances it by one to
        // 3. The list then shows 2 finished out of a total of 3.
        assertEquals("1", activity.tv_current.getText().toString());
        submitCurrentTask(activity);
        submitCurrentTask(activity);
        assertEquals("3", activity.tv_current.getText().toString());

        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        waitUntil(() -> "2".equals(((TextView) list.findViewById(R.id.tv_wancheng)).getText().toString()));
        assertEquals("/3", ((TextView) list.findViewById(R.id.tv_total)).getText().toString());
        list.findViewById(R.id.rb_finish).performClick();
        // After rb_finish is clicked, the loop keeps the last fragment view that holds an rv,
        // taken as the finished list.
        RecyclerView finished = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.getView().findViewById(R.id.rv) != null) finished = f.getView().findViewById(R.id.rv);
        // Copied into an effectively final local so the lambda below can read it.
        RecyclerView rows = finished;
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void submitsOnTheMomentsPageStepByStepUntilTheLast() throws Exception {
        loginAs("13800000001");
        TaskActivity activity = openTask();
        // rb2 switches to TaskDetailFragment, whose view has its own btn_share and iv_shot.
        activity.findViewById(R.id.rb2).performClick();
        View view = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof TaskDetailFragment) view = f.getView();
        // Each of three steps shares, answers RESULT_OK, attaches a shot and submits. Steps 1 and
        // 2 wait for tv_current to read step + 1 and for the latest dialog to close. Step 3
        // instead ends the activity with the completion toast.
        for (int step = 1; step <= 3; step++) {
            view.findViewById(R.id.btn_share).performClick();
            // On this page the share intent is not started at once, so the test waits until one is
            // queued before taking it.
            waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("com.tencent.mm", share.getComponent().getPackageName());
            shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
            attachShot(activity, view);
            view.findViewById(R.id.btn_share).performClick();
            String next = String.valueOf(step + 1);
            if (step < 3) waitUntil(() -> next.equals(activity.tv_current.getText().toString())
                    && !ShadowDialog.getLatestDialog().isShowing());
        }
        waitUntil(() -> activity.isFinishing() && "任务已完成".equals(latestToast()));
    }

    @Test
    public void payAndTaskInfoTellWhenTheServerCannotBeReached() throws Exception {
        loginAs("13800000001");
        TaskActivity activity = openTask();
        // Requests from opening the task finish before the stop, so only the payment request
        // fails.
        waitForCalls();
        Backend.stop();
        activity.findViewById(R.id.tv_price).performClick();
        // tv_price opens a dialog whose tv_pay opens the password dialog, which then becomes the
        // latest dialog read below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText("123456");
        pay.findViewById(R.id.tv_ui_confirm).performClick();
        waitForFailedRequest();

        // Earlier toasts are cleared so the check after reopening does not see the payment
        // failure's toast.
        ShadowToast.reset();
        // A fresh TaskActivity with the server still stopped fails while loading its task info.
        Robolectric.buildActivity(TaskActivity.class, new Intent().putExtra("flag", "sign_success")).setup();
        waitForFailedRequest();
    }

    @Test
    public void paysForAutoCompleteAndShowsTheCountdown() throws Exception {
        loginAs("13800000001");
        TaskActivity activity = openTask();
        activity.findViewById(R.id.tv_price).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) pay.findViewById(R.id.et_pay_password)).setText("123456");
        pay.findViewById(R.id.tv_ui_confirm).performClick();
        // A successful payment finishes TaskActivity, and the next started activity must be
        // TaskListActivity.
        waitUntil(activity::isFinishing);
        assertEquals(TaskListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class).setup().get();
        TextView time = list.findViewById(R.id.tv_time);
        // With auto-complete paid, the list shows the countdown text in tv_time and hides
        // tv_jingdu.
        waitUntil(() -> time.getText().toString().startsWith("您的任务将在"));
        assertTrue(list.findViewById(R.id.tv_jingdu).getVisibility() == View.GONE);
    }
}
