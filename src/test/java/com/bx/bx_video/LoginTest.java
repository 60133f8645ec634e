/*
 * Drives MainActivity's log-in dialog against the local server. A good code stores the auth code
 * and phone and lets the mine tab open. A refused phone or code leaves the dialog up with the
 * server's message. An auth code the server rejects is cleared and the dialog is shown again. Each
 * test waits on toasts and SMS codes through TvService, which runs the main looper while answers
 * come in.
 */
package com.bx.bx_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bx.bx_video.activity.MainActivity;
import com.bx.bx_video.activity.RecordActivity;
import com.bx.bx_video.entity.LoginStateEntity;
import com.bx.bx_video.utils.VdApplaction;
import com.bx.bx_video.widget.NoScrollViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void server() throws Exception {
        TvService.start();
    }

    /**
     * Callers must not be logged in: the mine tab click is then expected to raise the log-in
     * dialog instead of switching pages, and the helper fails at once if no showing dialog
     * follows.
     */
    private static Dialog openLoginFromMine(MainActivity activity) {
        activity.findViewById(R.id.rb_my).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void getsACodeLogsInAndThenOpensTheMinePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openLoginFromMine(activity);
        type(dialog, R.id.et_login_phone, "13900000001");
        dialog.findViewById(R.id.tv_get_code).performClick();
        // The code can be read only after this toast, because the server prints its SMS line when
        // it handles the code request. smsCode removes the code, so each code is consumed once.
        TvService.waitForMessage("验证码已发送");

        type(dialog, R.id.et_login_code, TvService.smsCode("13900000001"));
        dialog.findViewById(R.id.bt_login).performClick();
        // The dialog closes only on a successful log-in, so its dismissal marks the point where
        // the login state has been written.
        TvService.waitUntil(() -> !dialog.isShowing());
        LoginStateEntity state = VdApplaction.get(activity).getLoginState();
        assertNotEquals("", state.getAuthCode());
        assertEquals("13900000001", state.getPhone());

        // Switching away and back makes the mine tab open its page, now that a session exists,
        // instead of the dialog it showed before log-in.
        activity.findViewById(R.id.rb_video).performClick();
        activity.findViewById(R.id.rb_my).performClick();
        assertEquals("我的", activity.mTvTitle.getText().toString());
        assertEquals(2, ((NoScrollViewPager) activity.findViewById(R.id.viewpager_data)).getCurrentItem());
        assertEquals("13900000001", ((TextView) activity.findViewById(R.id.mine_phone)).getText().toString());
    }

    @Test
    public void refusedCodesAndPhonesShowTheServersMessageAndKeepTheDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openLoginFromMine(activity);
        type(dialog, R.id.et_login_phone, "1390000");
        dialog.findViewById(R.id.tv_get_code).performClick();
        TvService.waitForMessage("请输入11位手机号");

        type(dialog, R.id.et_login_phone, "13900000002");
        dialog.findViewById(R.id.tv_get_code).performClick();
        TvService.waitForMessage("验证码已发送");
        String code = TvService.smsCode("13900000002");
        // Picks a code that surely differs from the one sent: if the server sent 000000 the test
        // types 111111, otherwise 000000.
        type(dialog, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.bt_login).performClick();
        TvService.waitForMessage("验证码错误");
        assertTrue(dialog.isShowing());
        assertEquals("", VdApplaction.get(activity).getLoginState().getAuthCode());
        assertEquals(0, ((NoScrollViewPager) activity.findViewById(R.id.viewpager_data)).getCurrentItem());
    }

    @Test
    public void anExpiredSessionClearsTheAuthCodeAndAsksToLogInAgain() {
        LoginStateEntity state = VdApplaction.get(RuntimeEnvironment.getApplication()).getLoginState();
        // Set before the activity is built, so the history request RecordActivity sends on start
        // carries this auth code, which the server answers with the expired-session message.
        state.setAuthCode("expired");
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        TvService.waitForMessage("登录已失效，请重新登录");
        assertEquals("", state.getAuthCode());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(dialog.findViewById(R.id.bt_login) == null);
        assertEquals(android.view.View.GONE, activity.tvOk.getVisibility());
    }
}
