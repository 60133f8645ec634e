/*
 * Shows a dialog that logs a user in with a phone number and an SMS code. Its get-code button
 * posts the phone number and shows the answer as a message. Its login button posts the number and
 * the code. On success it copies the returned auth code, phone and avatar into the application's
 * shared login state and closes the dialog. Both requests go to the same address, and each call
 * builds a fresh view and dialog.
 */
package com.bx.bx_video.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.bx.bx_video.R;
import com.bx.bx_video.entity.LoginStateEntity;
import com.bx.bx_video.entity.autherCode.GetAuthCodeClient;
import com.bx.bx_video.entity.autherCode.GetAuthCodeService;
import com.bx.bx_video.entity.login.UserInfo;
import com.bx.bx_video.entity.login.UserLoginClient;
import com.bx.bx_video.entity.login.UserLoginService;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

/**
 * 手机号 + 短信验证码登录框
 */
public class BxLogin {
    private static final String URL = "https://video-api.example:8087/tv_service/userAction/service.do";

    public static void showLoginDialog(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_login, null);
        final EditText etPhone = (EditText) view.findViewById(R.id.et_login_phone);
        final EditText etCode = (EditText) view.findViewById(R.id.et_login_code);
        // The dialog stays open until a successful login dismisses it, so a failed attempt can be
        // retried in place.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetAuthCodeClient client = new GetAuthCodeClient();
                // The number is read and trimmed when the button is tapped; an empty field is
                // still sent.
                client.setPhone(etPhone.getText().toString().trim());
                MyBxHttp.getBXhttp().post(URL, client.getHttpParams(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        GetAuthCodeService service = Parser.getSingleton().getParserServiceEntity(GetAuthCodeService.class, t);
                        if (service == null) {
                            return;
                        }
                        // Only this status counts as sent; any other answer shows the server's own
                        // message.
                        BxUtil.showMessage(activity, service.getStatus().equals("2001003") ? "验证码已发送" : service.getMessage());
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // Failures show the text the HTTP layer reports.
                        BxUtil.showMessage(activity, strMsg);
                    }
                });
            }
        });
        view.findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserLoginClient client = new UserLoginClient();
                client.setPhone(etPhone.getText().toString().trim());
                client.setMsgcode(etCode.getText().toString().trim());
                MyBxHttp.getBXhttp().post(URL, client.getHttpParams(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        // A reply that won't parse is dropped without a message, and the dialog
                        // stays as it is.
                        UserLoginService service = Parser.getSingleton().getParserServiceEntity(UserLoginService.class, t);
                        if (service == null) {
                            return;
                        }
                        // Only this status is a login. The fields below go into the
                        // LoginStateEntity that FlowFragment and VdApplaction read, so the auth
                        // code written here is the one later pay requests send.
                        if (service.getStatus().equals("2001001")) {
                            UserInfo user = service.getResults();
                            LoginStateEntity state = VdApplaction.get(activity).getLoginState();
                            state.setAuthCode(user.getAuthCode());
                            state.setPhone(user.getPhone());
                            state.setHeadimg(user.getHeadimg());
                            dialog.dismiss();
                        } else {
                            // A refused login leaves the state untouched and the dialog open.
                            BxUtil.showMessage(activity, service.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        BxUtil.showMessage(activity, strMsg);
                    }
                });
            }
        });
        dialog.show();
    }
}
