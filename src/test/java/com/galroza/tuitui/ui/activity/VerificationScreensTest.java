/*
 * Checks the verification centre and its ID-card, WeChat and pay-on-behalf screens, using
 * PickerHelper's pick and takePhoto to supply images. The second account starts unverified, so the
 * centre shows unverified rows and blocks bank-card verification. The first account is used for
 * the pay-on-behalf QR code.
 */
package com.galroza.tuitui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.galroza.tuitui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VerificationScreensTest extends PickerHelper {

    @Test
    public void verificationCentreShowsRowsAndOpensTheirScreens() throws Exception {
        loginAs("13800000002");
        RenzhengActivity a = Robolectric.buildActivity(RenzhengActivity.class).setup().get();
        TextView sm = a.findViewById(R.id.tv_sm_status);
        // The status text is filled when the user data arrives, so the test waits for it before
        // reading all three rows.
        waitUntil(() -> sm.getText().length() > 0);
        assertEquals("未认证", sm.getText().toString());
        assertEquals("我的推荐人ID：10000001", ((TextView) a.findViewById(R.id.tv_leader)).getText().toString());
        assertEquals("未认证", ((TextView) a.findViewById(R.id.tv_wx_status)).getText().toString());

        a.findViewById(R.id.rl_yhkrz).performClick();
        // The bank-card row stays blocked until real-name verification is done.
        assertEquals("请先实名认证", latestToast());
        int[] rows = {R.id.rl_smrz, R.id.rl_wxrz, R.id.rl_dfrz};
        Class<?>[] screens = {CardRenzhengActivity.class, BindVxActivity.class, WxDaifuActivity.class};
        // Each row and the class at the same index in screens are checked as a pair.
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void idCardIsVerifiedWithNameNumberAndBothPhotos() throws Exception {
        loginAs("13800000002");
        CardRenzhengActivity a = Robolectric.buildActivity(CardRenzhengActivity.class).setup().get();
        a.findViewById(R.id.btn_commit).performClick();
        // Committing with empty fields is refused before any upload.
        assertEquals("请填写完整信息", latestToast());

        ((EditText) a.findViewById(R.id.et_name)).setText("李四");
        ((EditText) a.findViewById(R.id.et_id)).setText("110101199003074514");
        // The front image comes from pick with a file name and the back from takePhoto, so both of
        // the screen's image paths are used.
        a.findViewById(R.id.iv_front).performClick();
        pick(a, "front.png");
        a.findViewById(R.id.iv_back).performClick();
        takePhoto(a);
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        a.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> a.isFinishing() && "提交成功，等待审核".equals(latestToast()));
    }

    @Test
    public void weChatIsBoundWithItsQrImage() throws Exception {
        loginAs("13800000002");
        BindVxActivity a = Robolectric.buildActivity(BindVxActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_wx)).setText("lisi_wx");
        a.findViewById(R.id.btn_sure).performClick();
        // A WeChat id alone is refused; the QR image is also required.
        assertEquals("请上传微信二维码", latestToast());

        a.findViewById(R.id.iv).performClick();
        pick(a, "qr.png");
        a.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> a.isFinishing() && "微信认证成功".equals(latestToast()));
    }

    @Test
    public void payOnBehalfQrIsShownAndSaved() throws Exception {
        loginAs("13800000001");
        WxDaifuActivity a = Robolectric.buildActivity(WxDaifuActivity.class).setup().get();
        TextView rule = a.findViewById(R.id.tv_rule);
        // Waits for both the rule text and the QR image download logged by the Backend before
        // saving.
        waitUntil(() -> rule.getText().toString().contains("代付授权")
                && Backend.LOG.contains("[http] GET /files/wx-daifu.jpg -> 200"));
        a.findViewById(R.id.btn_save).performClick();
        // Saving must insert the image into MediaStore's external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
