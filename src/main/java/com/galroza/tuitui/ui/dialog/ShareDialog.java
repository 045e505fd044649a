/*
 * Builds a share dialog that lists five targets in one grid row: four social platforms and a
 * copy-link entry. ShareDialogBuilder collects title, content, URL and thumbnail into a single
 * ShareInfo. A tap either passes that info and the optional callback to UmengHelper.share or
 * copies the URL to the clipboard, and then dismisses the dialog. ShareAdapter renders
 * SharePlatformItem rows, where a null platform marks the copy-link entry.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import com.hjq.base.BaseDialog;
import com.galroza.tuitui.R;
import com.galroza.tuitui.common.BaseRecyclerAdapter;
import com.galroza.umeng.Platform;
import com.galroza.umeng.ShareHelper;
import com.galroza.umeng.UmengHelper;

import java.util.ArrayList;
import java.util.List;

public final class ShareDialog {

    public static final class ShareDialogBuilder extends BaseDialog.Builder<ShareDialogBuilder> implements com.hjq.base.BaseAdapter.OnItemClickListener {

        /**
         * Filled by the setters and read only when an item is tapped, so every setter must run
         * before the dialog is used.
         */
        private final ShareHelper.ShareInfo shareInfo;
        /**
         * Optional; it is passed to UmengHelper.share as it is, even when it was never set.
         */
        private ShareHelper.ShareCallback callback;
        private final ShareAdapter adapter;

        public ShareDialogBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_share);
            List<SharePlatformItem> list = new ArrayList<>();
            list.add(new SharePlatformItem(getDrawable(R.drawable.ic_share_wechat), getString(R.string.share_platform_wechat), Platform.WECHAT));
            list.add(new SharePlatformItem(getDrawable(R.drawable.ic_share_moment), getString(R.string.share_platform_moment), Platform.CIRCLE));
            list.add(new SharePlatformItem(getDrawable(R.drawable.ic_share_qq), getString(R.string.share_platform_qq), Platform.QQ));
            list.add(new SharePlatformItem(getDrawable(R.drawable.ic_share_qzone), getString(R.string.share_platform_qzone), Platform.QZONE));
            list.add(new SharePlatformItem(getDrawable(R.drawable.ic_share_link), getString(R.string.share_platform_link), null));
            adapter = new ShareAdapter(context);
            adapter.setData(list);
            adapter.setOnItemClickListener(this);
            RecyclerView recyclerView = findViewById(R.id.rv_share_list);
            // The span count equals the item count, so all five entries sit in one row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, list.size()));
            recyclerView.setAdapter(adapter);
            shareInfo = new ShareHelper.ShareInfo(context);
        }

        public ShareDialogBuilder setTitle(String title) {
            shareInfo.setTitle(title);
            return this;
        }

        public ShareDialogBuilder setContent(String content) {
            shareInfo.setContent(content);
            return this;
        }

        public ShareDialogBuilder setThumbUrl(String url) {
            shareInfo.setThumbUrl(url);
            return this;
        }

        public ShareDialogBuilder setUrl(String url) {
            shareInfo.setUrl(url);
            return this;
        }

        public ShareDialogBuilder setThumbRes(@DrawableRes int icon) {
            shareInfo.setThumbRes(icon);
            return this;
        }

        public ShareDialogBuilder setCallback(ShareHelper.ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Example: position 2 is the QQ entry and shares through UmengHelper, while position 4
            // has no platform and copies the URL instead.
            Platform platform = adapter.getItem(position).getPlatform();
            if (platform != null) {
                UmengHelper.share(getActivity(), platform, shareInfo, callback);
            } else {
                // The copy-link path uses only the URL, labelled url, and ignores title, content
                // and thumbnail.
                getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", shareInfo.getUrl()));
                ToastUtils.show(R.string.share_platform_copy_hint);
            }
            // Dismissal follows either path, so the dialog closes as soon as a share or copy has
            // started.
            dismiss();
        }
    }
    /**
     * Plain adapter over SharePlatformItem; click handling is attached by the builder, not here.
     */
    private static class ShareAdapter extends BaseRecyclerAdapter<SharePlatformItem> {

        private ShareAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ShareItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareItemHolder();
        }

        final class ShareItemHolder extends BaseViewHolder {

            private final ImageView iconView;
            private final TextView textView;

            ShareItemHolder() {
                super(R.layout.item_share);
                iconView = findViewById(R.id.iv_share_image);
                textView = findViewById(R.id.tv_share_text);
            }

            /**
             * Binds only the icon and label; the platform is read back in the builder's
             * onItemClick.
             */
            @Override
            public void bind(int position) {
                SharePlatformItem item = ShareAdapter.this.getItem(position);
                iconView.setImageDrawable(item.getIcon());
                textView.setText(item.getLabel());
            }
        }
    }

    /**
     * Immutable row model, in which a null platform is the copy-link marker that onItemClick tests
     * for.
     */
    private static class SharePlatformItem {

        private final Drawable icon;
        private final String label;
        private final Platform platform;

        private SharePlatformItem(Drawable icon, String label, Platform platform) {
            this.icon = icon;
            this.label = label;
            this.platform = platform;
        }

        private Drawable getIcon() {
            return icon;
        }

        private String getLabel() {
            return label;
        }

        private Platform getPlatform() {
            return platform;
        }
    }
}
