/*
 * Tests the content screens. WebViewActivity renders rule, banner, ad and unknown pages chosen by
 * type and id. BrowserActivity holds back a third-party URL until its disclaimer is confirmed.
 * ImageActivity pages through a picture list from a start index. page builds the web screen and
 * returns the HTML it passed to loadDataWithBaseURL.
 */
package com.galroza.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.galroza.tuitui.R;
import com.galroza.tuitui.ScreenTestBase;
import com.galroza.tuitui.ui.activity.BrowserActivity;
import com.galroza.tuitui.ui.activity.ImageActivity;
import com.galroza.tuitui.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ContentPagesTest extends ScreenTestBase {

    private static String page(String type, String id) throws Exception {
        // A null id is allowed and is what rule pages use, since they are chosen by type alone.
        Intent intent = new Intent().putExtra("type", type).putExtra("id", id);
        WebView web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.webview);
        // With a base URL the text loads as it is; loadData would read "%" and "#" as URL encoding.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsRulesArticlesBannersAndAds() throws Exception {
        assertTrue(page("task-rule", null).length() > 0);
        assertTrue(page("banner", "1").contains("签约T1即可每日领取任务"));
        assertTrue(page("ad", "2").contains("输入对方ID即可"));
        // An unknown type still loads a page, one saying it does not exist ("页面不存在"), so the view
        // is not left blank.
        assertTrue(page("unknown-rule", null).contains("页面不存在"));
    }

    @Test
    public void browserLoadsThirdPartyPageAfterTheDisclaimer() {
        Intent intent = new Intent().putExtra("url", "https://example.com/p").putExtra("third_part", "某公司");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wv_browser_view);
        // Nothing loads while the disclaimer dialog is open. Confirming it loads the URL exactly
        // as it was passed.
        assertEquals(null, shadowOf(web).getLastLoadedUrl());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals("https://example.com/p", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void imageViewerPagesThroughThePictures() {
        Intent intent = new Intent().putStringArrayListExtra("picture", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")))
                .putExtra("index", 2);
        ViewPager pager = Robolectric.buildActivity(ImageActivity.class, intent).setup().get().findViewById(R.id.vp_image_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // The index extra 2 selects the third of the three pictures.
        assertEquals(2, pager.getCurrentItem());
    }
}
