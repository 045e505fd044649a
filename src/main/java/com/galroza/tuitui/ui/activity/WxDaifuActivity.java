/*
 * Shows a QR code fetched from WX_DAIFU and lets the user save it to the photo album. initData
 * calls loadQrCode, which shows a loading dialog and hands the response to WxDaifuRequestCallback.
 * The save button copies whatever iv_code currently draws.
 */
package com.galroza.tuitui.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiConstants;
import app.util.BitmapUtils;
import app.util.HttpClient;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.common.MyActivity;

public class WxDaifuActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_daifu;
    }

    @BindView(R.id.iv_code)
    ImageView iv_code;

    @BindView(R.id.btn_save)
    Button btn_save;

    @BindView(R.id.tv_rule)
    TextView tv_rule;

    @Override
    protected void initView() {
        setOnClickListener(
                R.id.btn_save
        );
    }

    private void loadQrCode(){
        showDialog();
        HttpClient.get(ApiConstants.WX_DAIFU, new WxDaifuRequestCallback(this));
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.btn_save) {
            // Copies the drawing cache into a new bitmap before turning the cache off, since
            // disabling it releases the cached bitmap. A toast appears only when saveToAlbum
            // reports success.
            iv_code.setDrawingCacheEnabled(true);
            iv_code.buildDrawingCache(true);
            Bitmap bitmap = Bitmap.createBitmap(iv_code.getDrawingCache());
            iv_code.setDrawingCacheEnabled(false);
            if (BitmapUtils.saveToAlbum(WxDaifuActivity.this, bitmap)) {
                toast("已保存至相册");
            }
        }
    }


    @Override
    protected void initData() {
        loadQrCode();
    }

}
