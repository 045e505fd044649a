/*
 * Collects the user's name, ID-card number and front and back photos of the card, then uploads
 * them for identity verification. Tapping either photo opens PhotoActivity with a callback that is
 * given this activity. The commit button checks the form step by step before submit runs. The
 * notice text below the checkbox has a coloured, tappable privacy-policy link.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.HttpClient;
import app.common.core.net.util.IdCardUtils;

import butterknife.BindView;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;
import com.galroza.tuitui.ui.dialog.Dialogs;

import java.text.ParseException;
import java.util.HashMap;

public class CardRenzhengActivity extends MyActivity {

    @BindView(R.id.iv_front)
    ImageView iv_front;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_tl)
    TextView tv_tl;

    @BindView(R.id.cb)
    CheckBox cb;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_id)
    EditText et_id;

    /**
     * The photo callbacks are expected to fill these two fields; commit is refused while either
     * one is null.
     */
    String backImageUrl;
    String frontImageUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_renzheng;
    }

    /**
     * Sends the two photos as files under the keys "frontend" and "backend", with the name and
     * card number as form fields. The loading dialog is given to CardVerifyCallback so that it can
     * be closed once the upload finishes.
     */
    private void submit(){

        //显示Dialog
        BaseDialog loadingDialog = new Dialogs.LoadingDialog(this)
                .setMessage("请稍等...")
                .setCancelable(false)
                .show();

        //获取参数
        HashMap<String, String> filePaths = new HashMap<>();

        filePaths.put("frontend",frontImageUrl);

        filePaths.put("backend",backImageUrl);

        HashMap<String, String> params = new HashMap<>();

        // Appending "" turns the Editable into a plain String.
        params.put("name", et_name.getText() +"");

        params.put("card_no", et_id.getText() +"");

        HttpClient.upload(ApiConstants.ID_CARD_AUTH,params,null,filePaths,new CardVerifyCallback(this,loadingDialog));
    }

    @Override
    protected void initData() {
     String tl="身份证信息属于个人敏感信息，我们将严格按照法律法规的要求保护您的个人信息安全，我们《隐私协议政策》有更加详细点的说明";

        // The marker is 8 characters long, from 《 to 》, which gives the +8 end index below. The
        // index is taken from tl but applied to the SpannableString, so the two texts must stay
        // identical.
        int matchStart=tl.indexOf("《隐私协议政策》");
        SpannableString spannableString =
                new SpannableString("身份证信息属于个人敏感信息，我们将严格按照法律法规的要求保护您的个人信息安全，我们《隐私协议政策》有更加详细点的说明");
        //设置指定位置textView的字体颜色
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#E50150")),
                matchStart,
                matchStart + 8,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置指定位置textView的高亮字体点击事件
        spannableString.setSpan(
                new SecretRuleSpan(this),
                matchStart,
                matchStart + 8,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tl.setText(spannableString);
        tv_tl.setHighlightColor(Color.TRANSPARENT);
        // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the tap background.
        tv_tl.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.iv_front,R.id.iv_back,R.id.btn_commit);
    }


    @SingleClick
    @Override
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_front:
                    // The front and back photos use different callback classes, so each one can
                    // fill its own image field.
                    PhotoActivity.start(getActivity(), new CardPhotoCallback(this));
                    break;
                case R.id.iv_back:
                    PhotoActivity.start(getActivity(), new CardImagePickListener(this));
                    break;

                case R.id.btn_commit:
                    // Checks run in this order, and the first failure shows its toast: a blank
                    // field, then an invalid ID number, then a missing photo, then an unticked
                    // agreement box. Only when all of them pass does submit run.
                    if ((""+et_name.getText()).isEmpty() || (""+et_id.getText()).isEmpty()) {
                        toast("请填写完整信息");
                    } else {
                        try {
                          if(!IdCardUtils.isValid(""+et_id.getText())){
                              toast("身份证号不正确");
                          }else {
                              if(frontImageUrl==null||backImageUrl==null){
                                  toast("请上传身份证正反面照片");
                              }else {
                                  if (cb.isChecked()) {
                                      submit();
                                  } else {
                                      toast("请同意隐私协议政策");
                                  }
                              }
                          }

                        } catch ( ParseException e) {
                            // A ParseException from the ID-number check is only printed, so the
                            // user sees no message.
                            e.printStackTrace();
                        }
                    }
                    break;
        }
    }

}
