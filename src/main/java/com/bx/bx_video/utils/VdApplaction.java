/*
 * Application object holding state shared across screens: a static list of open activities, kept
 * free of duplicates, and one lazily made login state shared by every caller of getLoginState.
 * loginState turns a refused server answer into a message. For an expired login it also resets the
 * auth code and opens the login dialog.
 */
package com.bx.bx_video.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bx.bx_video.entity.LoginStateEntity;
import com.bx.frame.parser.ServiceBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class VdApplaction extends Application {
    private static final List<Activity> activities = new ArrayList<>();
    private LoginStateEntity loginState;

    public static VdApplaction get(Context context) {
        // Works only when the manifest names this class as the application; otherwise the cast
        // fails.
        return (VdApplaction) context.getApplicationContext();
    }

    public static void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public LoginStateEntity getLoginState() {
        if (loginState == null) {
            loginState = new LoginStateEntity(this);
        }
        return loginState;
    }

    /**
     * 服务端拒绝请求时：3100002 登录失效，清除 authCode 并弹出登录框；其他只提示信息
     */
    public static void loginState(Context context, ServiceBaseEntity entity) {
        BxUtil.showMessage(context, entity.getMessage());
        if ("3100002".equals(entity.getStatus())) {
            get(context).getLoginState().setAuthCode("");
            if (context instanceof Activity) {
                BxLogin.showLoginDialog((Activity) context);
            }
        }
    }
}
