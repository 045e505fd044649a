/*
 * Shows one task's description, link and images, and lets the user share the images, pick a
 * screenshot and submit it. bindTask fills the views from the task JSON and resets the screenshot
 * state, and the share button's label works as the switch between sharing and submitting. A result
 * for request code 1 reveals the screenshot row and changes the label to the submit text, after
 * which submitScreenshot sends the chosen path with a PUT keyed by the task id.
 */
package app.task.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.BaseFragment;
import com.galroza.tuitui.ui.activity.PhotoActivity;
import com.galroza.tuitui.ui.activity.TaskActivity;
import com.galroza.tuitui.ui.dialog.Dialogs;
import app.api.ApiConstants;
import app.util.HttpClient;
import butterknife.BindView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class TaskDetailFragment extends BaseFragment {

    //json
    JSONObject taskJson;
    //任务明细
    JSONObject taskInfo;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_link)
    TextView tv_link;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.iv_shot)
    ImageView iv_shot;
    @BindView(R.id.ll)
    LinearLayout ll;

    //任务截图
    String screenshotPath;

    Dialogs.LoadingDialog loadingDialog;

    public static TaskDetailFragment newInstance(String taskData) {
        Bundle bundle = new Bundle();
        bundle.putString("data", taskData);

        TaskDetailFragment newFragment = new TaskDetailFragment();
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task2;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return false;
    }

    @Override
    protected void initData() {
        // A non-cancelable dialog, shown when a submission starts.
        loadingDialog = new Dialogs.LoadingDialog(getAttachActivity()).setMessage(null).setCancelable(false);

        // The arguments only gate this step; the JSON itself comes from the hosting activity's
        // taskData, so the host must be a TaskActivity or the cast fails.
        if (getArguments() != null) {
            taskJson = JSON.parseObject(((TaskActivity) getAttachActivity()).taskData);
            bindTask(taskJson);
        }
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.btn_share, R.id.tv_copy, R.id.iv_shot);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // The label picks the action: the submit text is set only in onActivityResult, and
                // bindTask puts the share text back.
                if (btn_share.getText().equals("提交任务")) {
                    submitScreenshot();
                } else {
                    try {

                        List<String> imgList = JSON.parseObject(taskInfo.getString("images"), new TypeReference<List<String>>() {
                        });
                        // Sharing runs off the main thread; a failure while parsing the images
                        // field also reaches the catch and shows the install-WeChat toast.
                        new Thread(new ShareImagesRunnable(this, imgList)).start();
                    } catch (Exception e) {
                        toast("请安装微信");
                    }
                }
                break;
            case R.id.iv_shot:
                PhotoActivity.start(getAttachActivity(), new ShotSelectListener(this));
                break;
            case R.id.tv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(ClipboardManager.class);
                ClipData mClipData = ClipData.newPlainText("url", taskInfo.getString("link"));
                cm.setPrimaryClip(mClipData);
                ToastUtils.show(R.string.share_platform_copy_hint);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("logger", "onActivityResult: ");
        // Only request code 1 is handled, and the result code is not checked, so any result for
        // that code shows the screenshot row.
        if (requestCode == 1) {
            ll.setVisibility(View.VISIBLE);

            btn_share.setText("提交任务");
        }
    }

    //set task data
    public void bindTask(JSONObject json) {
        taskJson = json;
        // Expects a "task" object holding description, link and id, plus an images field whose
        // value is a JSON array stored as a string.
        taskInfo = taskJson.getJSONObject("task");
        ((TaskActivity) getAttachActivity()).tv_current.setText(taskJson.getString("current_task"));

        tv_detail.setText(taskInfo.getString("description"));
        tv_link.setText(taskInfo.getString("link"));
        List<String> list = JSON.parseObject(taskInfo.getString("images"), new TypeReference<List<String>>() {
        });
        // Only the first image is previewed; an empty or missing list leaves whatever image iv
        // already had.
        if (list != null && list.size() > 0)
            Glide.with(getAttachActivity()).load(list.get(0)).into(iv);
        // Clears the screenshot row, placeholder and path so a newly bound task starts in share
        // mode.
        ll.setVisibility(View.GONE);
        iv_shot.setImageResource(R.mipmap.img_s);
        screenshotPath = null;
        btn_share.setText("一键分享到朋友圈");
    }

    final void requestTaskList() {
        HttpClient.get(ApiConstants.TASK_LIST, new TaskDataCallback(this));
    }

    private void submitScreenshot() {
        // With no screenshot chosen, only a prompt toast appears and nothing is sent.
        if (screenshotPath == null) {
            toast("上传任务截图");
        } else {
            loadingDialog.show();
            HashMap<String, Object> params = new HashMap<>();
            params.put("screenshot", screenshotPath);
            // For a task id of 42 the path is TASK_SUBMIT followed by "/42", and the screenshot
            // path travels in the params map.
            HttpClient.put(ApiConstants.TASK_SUBMIT + "/" + taskInfo.getString("id"), null, null, params, new TaskStatusCallback(this));
        }
    }


}
