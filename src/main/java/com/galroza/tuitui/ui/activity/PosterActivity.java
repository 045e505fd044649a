/*
 * Shows a poster screen: initData requests poster data through HttpClient with a PosterCallback,
 * then attaches PosterTouchForwarder to R.id.ll and PosterPageChangeListener to the pager. Clicks
 * on share and save pass through a single-click guard built by hand: onClick builds an AspectJ
 * join point from the static clickJoinPoint, and singleClickAdvice calls handleViewClick only when
 * the click is not a quick repeat on the same view. Both actions copy the fl frame into a bitmap;
 * share sends it as a file to an external share activity, and save writes it to the album. The
 * static initializer must have run before any click, because onClick reads clickJoinPoint.
 */
package com.galroza.tuitui.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.api.ApiConstants;
import app.util.BitmapUtils;
import app.util.HttpClient;
import app.adapter.PosterAdapter;

import butterknife.BindView;

import com.galroza.tuitui.R;
import com.galroza.tuitui.aop.SingleClick;
import com.galroza.tuitui.aop.SingleClickAspect;
import com.galroza.tuitui.common.MyActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PosterActivity extends MyActivity {

    /**
     * Frame whose drawing cache becomes the poster image for both share and save.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_poster)
    ImageView iv_poster;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    List<String> posterUrls = new ArrayList<>();
    String posterUrl;

    private PosterAdapter adapter;
    private int currentPage;


    @Override
    protected void initData() {
        loadPosterData();
        findViewById(R.id.ll).setOnTouchListener(new PosterTouchForwarder(this));
        viewPager.setOnPageChangeListener(new PosterPageChangeListener(this));
    }

    private void loadPosterData() {
        // The loading dialog is shown before the request starts, so it covers the whole wait.
        showDialog();
        HttpClient.request(ApiConstants.POSTER, new PosterCallback(this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster;
    }



    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        // Both buttons lead to onClick below.
        setOnClickListener(R.id.tv_share,R.id.tv_save);
    }
    // Routes the click through SingleClickAspect before handling it.
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // clickJoinPoint was set when the class loaded, so it is non-null here.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The SingleClick annotation is looked up by reflection once and kept in a static
            // field, so later clicks skip getDeclaredMethod.
            Annotation annotation = cachedOnClickAnnotation;
            if (annotation == null) {
                annotation = PosterActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                cachedOnClickAnnotation = annotation;
            }
            singleClickAdvice(this, v, joinPoint, aspect, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }
    /**
     * The view id alone picks the action; ids other than share and save do nothing.
     */
    private static final void handleViewClick(PosterActivity posterActivity, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_share:
                // Building the drawing cache makes getDrawingCache return fl's current pixels;
                // createBitmap copies them so the image outlives turning the cache off.
                posterActivity.fl.setDrawingCacheEnabled(true);
                posterActivity.fl.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(posterActivity.fl.getDrawingCache());
                posterActivity.fl.setDrawingCacheEnabled(false);
                File mfile = BitmapUtils.saveBitmap(posterActivity, bitmap);


                Intent intent = new Intent();
                // Targets one external share activity by package and class name and hands it the
                // saved file as a file: URI.
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
                Uri uri = Uri.fromFile(mfile);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                posterActivity.startActivityForResult(intent, 1);


                break;
            case R.id.tv_save:

                posterActivity.fl.setDrawingCacheEnabled(true);
                posterActivity.fl.buildDrawingCache(true);
                 bitmap = Bitmap.createBitmap(posterActivity.fl.getDrawingCache());
                posterActivity.fl.setDrawingCacheEnabled(false);
                boolean isSaved = BitmapUtils.saveToAlbum(posterActivity, bitmap);
                // A toast appears only when the save succeeds; a failed save shows nothing.
                if (isSaved) {

                    posterActivity.toast("已保存至相册");
                }
                break;

        }
    }

/**
 * Draws bottomBitmap over topBitmap on a new ARGB_8888 bitmap the size of topBitmap, both at the
 * origin. For example, a 600x900 top and a 200x200 bottom give a 600x900 result with the smaller
 * image covering its upper-left corner. A null topBitmap returns null.
 */
public static Bitmap mergeBitmaps(Bitmap topBitmap, Bitmap bottomBitmap) {
    if (null == topBitmap) {
        return null;
    }
    Bitmap resultBitmap = Bitmap.createBitmap(topBitmap.getWidth(), topBitmap
            .getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(resultBitmap);
    canvas.drawBitmap(topBitmap, 0, 0, null);
    canvas.drawBitmap(bottomBitmap, 0, 0, null);
    canvas.save();
    canvas.restore();
    return resultBitmap;
}


    /**
     * Fetches the URL over a blocking HttpURLConnection and decodes the stream. An IOException or
     * undecodable data returns null, so callers need to check the result, and Android requires
     * this to run off the main thread.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        URL imageUrl = null;
        try {
            imageUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // Ignores a repeated click on the same view within the annotation's interval.
    private final static void singleClickAdvice(PosterActivity posterActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint, SingleClick singleClick) {
        // Keeps the last View among the join point's arguments; if there is none, the click is
        // dropped.
        View clickedView = null;
        for (Object obj : proceedingJoinPoint.getArgs()) {
            if (obj instanceof View) {
                clickedView = (View) obj;
            }
        }
        String name = "SingleClick";
        if (clickedView != null) {
            // Example: value() is 1000 and the same id was last clicked at 5000 ms. A click at
            // 5600 gives an interval of 600, which is under 1000, so only a log line is written
            // and the stored time stays at 5000.
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            long lastTime = SingleClickAspect.getLastClickTime(singleClickAspect);
            long timeInterval = currentTimeMillis - lastTime;
            // A different view id always passes, even inside the interval. Either way, a passing
            // click stores its time and id before being handled.
            if (timeInterval < singleClick.value() && clickedView.getId() == SingleClickAspect.getLastClickId(singleClickAspect)) {
                Log.i(name, "发生快速点击");
            } else {
                SingleClickAspect.setLastClickTime(singleClickAspect, currentTimeMillis);
                SingleClickAspect.setLastClickId(singleClickAspect, clickedView.getId());
                handleViewClick(posterActivity, view, proceedingJoinPoint);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }




    /**
     * aop切面初始化
     */
    static {
        // Runs when the class loads, before any onClick can read clickJoinPoint.
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("PosterActivity.java", PosterActivity.class);
        // Describes onClick(View v) returning void as a method-execution join point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galroza.tuitui.ui.activity.PosterActivity", "android.view.View", "v", "", "void"), 128);
    }

    /**
     * Shared by all instances and filled lazily by the first onClick.
     */
    private static Annotation cachedOnClickAnnotation;
    private static JoinPoint.StaticPart clickJoinPoint;


}
