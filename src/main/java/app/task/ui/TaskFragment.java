/*
 * Shows one task from a JSON payload and drives a share-then-submit flow. newInstance stores the
 * JSON in the arguments, and initView parses it and calls showTask, which fills the texts and the
 * image list and resets the screenshot state. The share button first shares the description,
 * either to an external activity or through the clipboard plus image saving. When the external
 * share request returns, the screenshot section appears and the same button then submits the
 * picked screenshot. loadTask refetches the task info through TaskResponseCallback.
 */
package app.task.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.adapter.ImageAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.ui.activity.PhotoActivity;
import com.galroza.tuitui.ui.activity.TaskActivity;
import com.galroza.tuitui.ui.dialog.Dialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hjq.toast.ToastUtils;

public class TaskFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rb_database)
    RadioButton rb_database;
    @BindView(R.id.rb_detail)
    RadioButton rb_detail;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_shot)
    ImageView iv_shot;
    /**
     * Whole payload last passed to showTask; its "task" object is also kept separately in task.
     */
    JSONObject taskData;
    private ImageAdapter adapter;
    /**
     * Created in initView and shown by submitTask. TaskResponseCallback dismisses it on failure,
     * so it must exist before any request is sent.
     */
    Dialogs.LoadingDialog loadingDialog;
    /**
     * The "task" object of taskData. onClick and submitTask read id, description and images from
     * it, so showTask must have run first.
     */
    JSONObject task;
    /**
     * Path of the picked screenshot. Null means none has been picked yet; showTask resets it to
     * null for every task.
     */
    String screenshotPath;

    public TaskFragment() {
    }

    /**
     * Requests the task info. TaskResponseCallback hands success to the UI thread and on failure
     * dismisses the dialog and shows a toast.
     */
    final void loadTask() {
        HttpClient.get(ApiConstants.TASK_INFO, new TaskResponseCallback(this));
    }

    /**
     * Without a screenshot only a prompt toast appears. Otherwise the dialog is shown and the path
     * is posted as the "screenshot" field to SUBMIT_TASK plus "/" plus the task id, e.g. id 42
     * gives SUBMIT_TASK/42.
     */
    private void submitTask() {
        if (screenshotPath == null) {
            toast("上传任务截图");
        } else {
            loadingDialog.show();
            Map<String, String> params = new HashMap<>();
            params.put("screenshot", screenshotPath);
            HttpClient.post(ApiConstants.SUBMIT_TASK + "/" + task.getString("id"), null, null, params, new TaskRequestCallback(this));
        }
    }

    /**
     * The raw JSON goes into the arguments under "data" for initView to read back; the arguments
     * are kept when the fragment is recreated.
     */
    public static TaskFragment newInstance(String json) {
        Bundle args = new Bundle();
        args.putString("data", json);
        TaskFragment fragment = new TaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Non-cancelable, so the user cannot dismiss it while a request is in flight.
        loadingDialog = new Dialogs.LoadingDialog(getAttachActivity()).setMessage(null).setCancelable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        adapter = new ImageAdapter(getAttachActivity());
        rv.setAdapter(adapter);
        Bundle bundle = getArguments();
        // Without arguments nothing is shown until showTask is called from elsewhere.
        if (bundle != null) {
            taskData = JSON.parseObject(bundle.getString("data"));
            showTask(taskData);
        }
    }

    @Override
    protected void initData() {
        // Both radio buttons report to onCheckedChanged, which keeps at most one of them checked.
        rb_detail.setOnCheckedChangeListener(this);
        rb_database.setOnCheckedChangeListener(this);
        setOnClickListener(R.id.btn_share, R.id.tv_copy, R.id.iv_shot);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task1;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    /**
     * The two buttons act as a manual radio group: checking one unchecks the other. The uncheck
     * fires this listener again with isChecked false, which does nothing, so the calls do not
     * loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_database:
                if (isChecked) {
                    rb_detail.setChecked(false);
                }
                break;
            case R.id.rb_detail:
                if (isChecked) {
                    rb_database.setChecked(false);
                }
                break;
        }
    }

    /**
     * The share button's action depends on its current label: the share label shares, and the
     * label set in onActivityResult submits.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // This compares against the exact string set in onActivityResult, so changing only
                // one of the two strings stops submission.
                if (btn_share.getText().equals("提交任务")) {
                    submitTask();
                } else {
                    // Starting an activity that is not installed throws into the catch, which
                    // shows the install prompt. An exception from the clipboard branch lands in
                    // the same catch.
                    try {
                        // Detail mode sends the description as text to a fixed share activity with
                        // request code 1; that request is the only path to onActivityResult and
                        // the submit step.
                        if (rb_detail.isChecked()) {
                            Intent intent = new Intent();
                            ComponentName compont = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                            intent.setComponent(compont);
                            intent.setAction(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_TEXT, task.getString("description"));
                            startActivityForResult(intent, 1);
                        } else {
                            // The other mode copies the description and, if the task has images,
                            // hands them to SaveImagesRunnable on a new thread so the UI thread is
                            // not blocked.
                            ClipboardManager cmb = (ClipboardManager) getSystemService(ClipboardManager.class);
                            cmb.setPrimaryClip(ClipData.newPlainText("url", task.getString("description")));
                            List<String> images = JSON.parseObject(task.getString("images"), new StringListTypeToken(this));
                            if (images != null && images.size() > 0) {
                                new Thread(new SaveImagesRunnable(this, images)).start();
                            }
                        }
                    } catch (Exception e) {
                        toast("请安装微信");
                    }
                }
                break;
            case R.id.iv_shot:
                // Opens the photo picker; the chosen result goes to PhotoSelectCallback.
                PhotoActivity.start(getAttachActivity(), new PhotoSelectCallback(this));
                break;
            case R.id.tv_copy:
                // Copies the description as plain text and shows the copy hint.
                ClipboardManager cmb = (ClipboardManager) getSystemService(ClipboardManager.class);
                cmb.setPrimaryClip(ClipData.newPlainText("url", task.getString("description")));
                ToastUtils.show(R.string.share_platform_copy_hint);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from request 1, including a cancel, reveals the
        // screenshot section ll and switches the button to the submit label.
        if (requestCode == 1) {
            ll.setVisibility(View.VISIBLE);
            btn_share.setText("提交任务");
        }
    }

    /**
     * Resets all per-task UI state. It replaces taskData and task, sets the host activity's
     * current-task label (the host must be a TaskActivity), reloads the images, hides the
     * screenshot section, restores the placeholder and the share label, and clears screenshotPath
     * so a new screenshot is required.
     */
    public void showTask(JSONObject jsonObject) {
        taskData = jsonObject;
        task = taskData.getJSONObject("task");
        ((TaskActivity) getAttachActivity()).tv_current.setText(taskData.getString("current_task"));
        tv_detail.setText(task.getString("description"));
        tv_link.setText(task.getString("link"));
        List<String> images = JSON.parseObject(task.getString("images"), new TaskImagesType(this));
        adapter.clearData();
        // A null or empty images array hides the image row ll_img.
        if (images != null && images.size() > 0) {
            adapter.addData(images);
            ll_img.setVisibility(View.VISIBLE);
        } else {
            ll_img.setVisibility(View.GONE);
        }
        ll.setVisibility(View.GONE);
        iv_shot.setImageResource(R.mipmap.img_s);
        screenshotPath = null;
        btn_share.setText("一键分享到微信");
    }

}
