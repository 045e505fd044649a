// Stand-in for the app's Umeng share and sign-in module, which is not in the tree: the sign-in answer.
package com.galroza.umeng;

public final class ThirdPartyLogin {

    public interface Callback {

        void onThirdPartyLoginSuccess(Platform platform, UserInfo userInfo);

        void onThirdPartyLoginError(Platform platform, Throwable error);

        void onThirdPartyLoginCancel(Platform platform);
    }

    public interface UserInfo {

        String getAvatar();

        String getNickname();

        String getGender();

        String getId();

        String getToken();
    }
}
