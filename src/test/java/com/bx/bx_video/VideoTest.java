/*
 * Covers the video tab and the recharge flow: banners whose dots turn and wrap, membership types
 * leading to ReChangeActivity and its par values, the log-in and par-value checks before paying,
 * and the answers of the two pay SDKs as their static result setters set them. Each test builds
 * its activities from the intents the previous screen started. The @After method restores the
 * not-paid results and clears server maintenance before the next test.
 */
package com.bx.bx_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bx.bx_video.activity.MainActivity;
import com.bx.bx_video.activity.MyWebViewActivity;
import com.bx.bx_video.activity.ReChangeActivity;
import com.bx.bx_video.activity.RecordActivity;
import com.bx.bx_video.utils.VdApplaction;
import com.bx.bx_video.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @BeforeClass
    public static void server() throws Exception {
        TvService.start();
    }

    @After
    public void unpaid() throws Exception {
        PayTask.setResultStatus("6001");
        WXAPIFactory.setErrCode(-2);
        TvService.post("test/maintenance", "actions=");
    }

    private static MainActivity mainWithTypes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView types = activity.findViewById(R.id.gv_video);
        LinearLayout dots = activity.findViewById(R.id.ly_dots);
        // Both the type grid and the banner dots come from server answers, so the page is ready
        // only once each shows its three items.
        TvService.waitUntil(() -> types.getCount() == 3 && dots.getChildCount() == 3);
        return activity;
    }

    /** ReChangeActivity as tapping the first membership type opens it. */
    private static ReChangeActivity openFirstType() {
        MainActivity main = mainWithTypes();
        GridView types = main.findViewById(R.id.gv_video);
        // The click is given a built cell so it has a view, and the intent it starts is checked
        // before the activity is built from it.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReChangeActivity.class.getName(), intent.getComponent().getClassName());
        ReChangeActivity activity = Robolectric.buildActivity(ReChangeActivity.class, intent).setup().get();
        GridView parValues = activity.findViewById(R.id.gv_mianzhi);
        TvService.waitUntil(() -> parValues.getCount() == 3);
        return activity;
    }

    private static Dialog payDialogFor(ReChangeActivity activity, int position) {
        GridView parValues = activity.findViewById(R.id.gv_mianzhi);
        // A par value must be selected first, so that the recharge button opens the pay dialog
        // rather than the par-value toast.
        parValues.performItemClick(parValues.getAdapter().getView(position, null, parValues), position, position);
        activity.findViewById(R.id.lijichongzhi).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static ReChangeActivity loggedInTypePage(String phone) throws Exception {
        TvService.logIn(VdApplaction.get(RuntimeEnvironment.getApplication()).getLoginState(), phone);
        return openFirstType();
    }

    @Test
    public void bannersShowWithDotsTurnByThemselvesAndWrapRound() {
        MainActivity activity = mainWithTypes();
        ViewPager pager = activity.findViewById(R.id.viewpager_banner);
        LinearLayout dots = activity.findViewById(R.id.ly_dots);
        // Three banners sit in five pages, with one extra page at each end for wrapping. Pages 1
        // to 3 are the real banners, and page p lights dot p minus 1.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(0).isSelected());

        // Within four seconds of looper time the pager turns once, from page 1 to page 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        // Page 4 is the copy after the last banner and jumps back to page 1. Page 0 is the copy
        // before the first banner and jumps to page 3, the last banner, which lights dot 2.
        pager.setCurrentItem(4);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(0).isSelected());
        pager.setCurrentItem(0);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(dots.getChildAt(2).isSelected());
    }

    @Test
    public void bannersStopTurningOnceTheirPageIsGone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout dots = controller.get().findViewById(R.id.ly_dots);
        TvService.waitUntil(() -> dots.getChildCount() == 3);
        ViewPager pager = controller.get().findViewById(R.id.viewpager_banner);
        // After destroy, eight seconds of looper time must not turn the pager off page 1, so the
        // turning has to end with the page.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void tappingABannerWithALinkOpensItInTheWebPage() {
        MainActivity activity = mainWithTypes();
        ViewPager pager = activity.findViewById(R.id.viewpager_banner);
        View first = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Looks through the pager's child views for the one whose content description is the
            // banner's title.
            if ("暑期会员五折".contentEquals(pager.getChildAt(i).getContentDescription())) {
                first = pager.getChildAt(i);
            }
        }
        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        assertEquals("暑期会员五折", web.mTvTitle.getText().toString());
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("https://www.example.com/summer", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void membershipTypesShowAndOpenTheirParValues() {
        MainActivity main = mainWithTypes();
        GridView types = main.findViewById(R.id.gv_video);
        // Cell 1 is the second type, checked by name only. The first type's data reaches
        // ReChangeActivity as the img, icon and tid extras.
        View cell = types.getAdapter().getView(1, null, types);
        assertEquals("爱奇艺黄金会员", ((TextView) cell.findViewById(R.id.tv_video)).getText().toString());

        ReChangeActivity activity = openFirstType();
        assertEquals("腾讯视频VIP", activity.mTvTitle.getText().toString());
        assertTrue(activity.getIntent().getStringExtra("img").endsWith("/tv_service/img/type_tencent.png"));
        assertTrue(activity.getIntent().getStringExtra("icon").endsWith("/tv_service/img/icon_tencent.png"));
        assertEquals("1", activity.getIntent().getStringExtra("tid"));
        GridView parValues = activity.findViewById(R.id.gv_mianzhi);
        View second = parValues.getAdapter().getView(1, null, parValues);
        assertEquals("腾讯视频VIP季卡", ((TextView) second.findViewById(R.id.tv_menmber)).getText().toString());
        assertEquals("优惠价：58元", ((TextView) second.findViewById(R.id.tv_favorable)).getText().toString());
    }

    @Test
    public void aServerUnderMaintenanceShowsItsMessageInsteadOfTypes() throws Exception {
        // Maintenance on action 1003003 makes the server refuse the type request, so its message
        // is shown and the grid stays empty.
        TvService.post("test/maintenance", "actions=1003003");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TvService.waitForMessage("系统维护中，请稍后再试");
        assertEquals(0, ((GridView) activity.findViewById(R.id.gv_video)).getCount());
    }

    @Test
    public void rechargeAsksToLogInThenForAParValueThenShowsThePayDialog() throws Exception {
        ReChangeActivity activity = openFirstType();
        // With no session, the recharge button opens the log-in dialog, recognised by its phone
        // field. After log-in, and before a par value is picked, it only shows a toast.
        activity.findViewById(R.id.lijichongzhi).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_login_phone) != null);

        TvService.logIn(VdApplaction.get(activity).getLoginState(), "13900000011");
        activity.findViewById(R.id.lijichongzhi).performClick();
        TvService.waitForMessage("请输入要充值的面值");

        Dialog pay = payDialogFor(activity, 1);
        assertEquals("腾讯视频VIP季卡", ((TextView) pay.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("¥58", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        GridView parValues = activity.findViewById(R.id.gv_mianzhi);
        TextView picked = parValues.getAdapter().getView(1, null, parValues).findViewById(R.id.tv_menmber);
        assertEquals(activity.getResources().getColor(R.color.bgorange), picked.getCurrentTextColor());
    }

    @Test
    public void alipayPaidOpensTheRecord() throws Exception {
        ReChangeActivity activity = loggedInTypePage("13900000012");
        // 9000 makes the pay call report success. The app then confirms with a toast and opens the
        // order history.
        PayTask.setResultStatus("9000");
        payDialogFor(activity, 0).findViewById(R.id.rl_zhifubao).performClick();
        TvService.waitForMessage("支付成功");
        assertEquals(RecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayNotPaidOrExpiredSessionOpensNothing() throws Exception {
        ReChangeActivity activity = loggedInTypePage("13900000013");
        // Left at the @After default, the pay call fails and nothing is started.
        payDialogFor(activity, 0).findViewById(R.id.rl_zhifubao).performClick();
        TvService.waitForMessage("支付失败");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An auth code the server does not accept makes the pay attempt end in the expired-session
        // message and the log-in dialog, with no activity started.
        VdApplaction.get(activity).getLoginState().setAuthCode("expired");
        payDialogFor(activity, 0).findViewById(R.id.rl_zhifubao).performClick();
        TvService.waitForMessage("登录已失效，请重新登录");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_login) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wechatAnswersThroughThePayEntryActivity() throws Exception {
        ReChangeActivity activity = loggedInTypePage("13900000014");
        payDialogFor(activity, 0).findViewById(R.id.rl_weixin).performClick();
        Intent[] answer = new Intent[1];
        // The answer for rl_weixin arrives as an activity start on the application. The assignment
        // inside the condition keeps the intent once it appears.
        TvService.waitUntil(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup().get();
        assertEquals("取消支付", ((TextView) entry.findViewById(R.id.tv_mark)).getText().toString());
        assertEquals("取消支付", TvService.lastMessage());
        // With code -2, the entry activity shows and toasts the cancel text, finishes and starts
        // nothing.
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // Code 0 leads to the success text and a MainActivity start that carries the code "0" as
        // the PAYCODE extra.
        WXAPIFactory.setErrCode(0);
        payDialogFor(activity, 0).findViewById(R.id.rl_weixin).performClick();
        TvService.waitUntil(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup().get();
        assertEquals("支付成功", ((TextView) entry.findViewById(R.id.tv_mark)).getText().toString());
        Intent main = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("PAYCODE"));
    }
}
