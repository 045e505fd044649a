// Stand-in for the app's Umeng share and sign-in module, which is not in the tree: what to share and the answer.
package com.galroza.umeng;

import android.content.Context;

public final class ShareHelper {

    public interface ShareCallback {

        void onSuccess(Platform platform);

        void onError(Platform platform, Throwable throwable);

        void onCancel(Platform platform);
    }

    public static class ShareInfo {

        private String title, content, thumbUrl, url;
        private int thumbRes;

        public ShareInfo(Context context) {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setThumbRes(int thumbRes) {
            this.thumbRes = thumbRes;
        }

        public String getUrl() {
            return url;
        }
    }
}
