/*
 * A feedback screen that lists five fixed problem categories in a RecyclerView, with a click
 * listener on each row's rb child. The commit button only submits once a category index is held in
 * selectedIndex. It maps that index to a server type string, shows a loading dialog and posts the
 * type, plus any typed text, to the FEEDBACK endpoint through FankuiSubmitCallback.
 */
package com.galroza.tuitui.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.util.StringUtils;
import app.adapter.FeedbackOptionAdapter;

import butterknife.BindView;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.ui.dialog.Dialogs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FankuiActivity extends MyActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.et_content)
    EditText et_content;

    FeedbackOptionAdapter adapter;

    /**
     * -1 means no category is chosen, and commit refuses to submit while it stays -1.
     */
    int selectedIndex = -1;
    /**
     * 问题列表
     */
    private List<String> questionList = Arrays.asList("功能异常：功能故障或不能使用", "安全问题：隐私、余额、欺诈等", "结算问题：无法支付、任务收益结算", "产品问题：产品质量、假冒伪劣", "其他问题");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fankui;
    }

    @Override
    protected void initView() {

        //  添加数据
        LinearLayoutManager manager = new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);

        adapter = new FeedbackOptionAdapter(this);
        adapter.setData(questionList);
        adapter.setOnChildClickListener(R.id.rb, new FankuiItemClickListener(this));

        rv.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        setOnClickListener(new int[]{R.id.btn_commit});
    }

    /**
     * 控件的点击监听
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if(selectedIndex==-1){
                    toast("请选择问题点");
                    return;
                }
                // The dialog is shown before the request starts and is kept in waitDialog, and the
                // user cannot cancel it.
                waitDialog = new Dialogs.LoadingDialog(this).setMessage("请稍等...").setCancelable(false).show();
                // The index follows questionList order, so 2 (the settlement item) sends "settle".
                // An index outside 0–4 leaves feedbackType at its previous value.
                if(selectedIndex==0){
                    feedbackType = "functional";
                }else if(selectedIndex==1){
                    feedbackType = "security";
                }else if(selectedIndex==2){
                    feedbackType = "settle";
                }else if(selectedIndex==3){
                    feedbackType = "product";
                }else if(selectedIndex==4){
                    feedbackType = "others";
                }
                submitFeedback();
                break;
        }
    }

    /**
     * This is written only in onClick, just before submitFeedback reads it.
     */
    private String feedbackType;
    BaseDialog waitDialog;

    private void submitFeedback() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", feedbackType);
        // The type is always put into the map, but body is added only when the field holds
        // non-empty text.
        if(StringUtils.isNotEmpty(et_content.getText()+"")) map.put("body", et_content.getText()+"");
        HttpClient.post(ApiConstants.FEEDBACK, map, null, new FankuiSubmitCallback(this));
    }
}
