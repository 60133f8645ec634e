/*
 * Exercises the mine page and what it opens: the phone and avatar shown after log-in, the order
 * history with its paging, edit mode and card links, avatar upload through the picture picker,
 * log-out, and the pay-way screen. Tests log in directly through TvService and create orders on
 * the server with dataOrder and TvService.paidOrder. They then open RecordActivity from the intent
 * the mine page starts. Each test uses its own phone, so the orders one test places are not in the
 * history another test counts.
 */
package com.bx.bx_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.bx_video.activity.CardActivity;
import com.bx.bx_video.activity.MainActivity;
import com.bx.bx_video.activity.PayActivity;
import com.bx.bx_video.activity.RecordActivity;
import com.bx.bx_video.entity.LoginStateEntity;
import com.bx.bx_video.utils.VdApplaction;
import com.bx.bx_video.widget.XinDeImageSelectActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void server() throws Exception {
        TvService.start();
    }

    private static LoginStateEntity state() {
        return VdApplaction.get(RuntimeEnvironment.getApplication()).getLoginState();
    }

    /**
     * Builds MainActivity and clicks the mine tab. Callers log in first, so the click opens the
     * page and not the log-in dialog.
     */
    private static MainActivity minePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_my).performClick();
        return activity;
    }

    /**
     * Places an unpaid order of type 2 for 2.9 on the server. The history shows each such order as
     * an unpaid flow recharge row with no card details.
     */
    private static void dataOrder(String authCode, String phone) throws Exception {
        TvService.action("payAction", new JSONObject().put("action", "1002002").put("authCode", authCode)
                .put("paymoney", "2.9").put("productid", "u20").put("account", phone).put("type", 2));
    }

    /** RecordActivity as 充值记录 opens it, once it has loaded the given number of orders. */
    private static RecordActivity history(int orders) {
        MainActivity main = minePage();
        main.findViewById(R.id.rl_chongzhi).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        // When orders are expected, the wait ends once the list holds that many rows. With none
        // there is no change to wait for, so the looper runs for a fixed time instead.
        if (orders > 0) {
            TvService.waitUntil(() -> adapter(activity).getCount() == orders);
        } else {
            settle();
        }
        return activity;
    }

    private static void settle() {
        // Runs the main looper for about 1.5 seconds no matter what, for checks that something did
        // not appear. The condition turns true only after the deadline, well within waitUntil's
        // 15-second limit.
        long end = System.currentTimeMillis() + 1500;
        TvService.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static ListAdapter adapter(RecordActivity activity) {
        // Counts and rows are read from the ListView with the platform list id, not from the
        // mine_listView view that receives the pull gestures.
        return ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
    }

    private static View row(RecordActivity activity, int position) {
        return adapter(activity).getView(position, null, activity.findViewById(android.R.id.list));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void pull(View view, float fromY, float toY) {
        // Sends only a down and an up event 100 ms apart at x 10, with no move events between
        // them. A smaller fromY than toY (100 to 400) pulls down; a larger one pulls up.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void theMinePageShowsThePhoneAndTheAvatar() throws Exception {
        MainActivity bare = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the flow tab before logging in, so the session is created after the activity
        // exists and the mine tab has to read the phone when it is clicked.
        bare.findViewById(R.id.rb_flow).performClick();
        TvService.logIn(state(), "13900000031");
        bare.findViewById(R.id.rb_my).performClick();
        assertEquals("13900000031", text(bare.getWindow().getDecorView(), R.id.mine_phone));
        settle();
        // Settling first gives a late image load time to arrive. With the head image from this
        // log-in, no drawable appears.
        assertNull(((ImageView) bare.findViewById(R.id.fresco_head)).getDrawable());

        state().setHeadimg("https://video-api.example:8087/tv_service/img/head.png");
        ImageView head = minePage().findViewById(R.id.fresco_head);
        TvService.waitUntil(() -> head.getDrawable() != null);
    }

    @Test
    public void theHistoryListsOrdersAndLoadsPagesByPulling() throws Exception {
        String authCode = TvService.logIn(state(), "13000000032");
        // The paid order goes in first and the ten unpaid ones after it. The history therefore
        // lists the unpaid ones on its first page of ten, and the paid one only on the next page.
        TvService.paidOrder(authCode, "101");
        for (int i = 0; i < 10; i++) {
            dataOrder(authCode, "13000000032");
        }
        RecordActivity activity = history(10);
        assertEquals(View.VISIBLE, activity.tvOk.getVisibility());
        assertEquals("编辑", activity.tvOk.getText().toString());
        View unpaid = row(activity, 0);
        assertEquals("流量充值", text(unpaid, R.id.tv_types));
        assertEquals("待支付", text(unpaid, R.id.tv_state));
        assertEquals(activity.getResources().getColor(R.color.red), ((TextView) unpaid.findViewById(R.id.tv_state)).getCurrentTextColor());
        assertEquals(View.GONE, unpaid.findViewById(R.id.ll_card).getVisibility());

        View list = activity.findViewById(R.id.mine_listView);
        // Pulling down here loads the following page and appends it, so the count goes from 10 to
        // 11.
        pull(list, 100, 400);
        TvService.waitUntil(() -> adapter(activity).getCount() == 11);
        View paid = row(activity, 10);
        assertEquals("视频充值", text(paid, R.id.tv_types));
        assertEquals("成功", text(paid, R.id.tv_state));
        assertEquals("腾讯视频VIP月卡", text(paid, R.id.pname));
        assertEquals("19.80", text(paid, R.id.tv_price));
        assertEquals(activity.getResources().getColor(R.color.green), ((TextView) paid.findViewById(R.id.tv_state)).getCurrentTextColor());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.ll_card).getVisibility());

        ((ListView) activity.findViewById(android.R.id.list)).setSelection(10);
        // An always-true condition runs the main looper once, so the selection of the last row is
        // laid out before the pull up starts.
        TvService.waitUntil(() -> true);
        // Pulling up from the end reloads the history from its first page, which brings the count
        // back to 10.
        pull(list, 400, 100);
        TvService.waitUntil(() -> adapter(activity).getCount() == 10);
    }

    @Test
    public void aPullDownWithNoNewPageToLoadEndsItsRefresh() throws Exception {
        TvService.logIn(state(), "13000000036");
        // Putting action 1003002 under maintenance makes the server refuse the history request, so
        // the list stays empty. The finally block clears it because every later test uses the same
        // server process.
        TvService.post("test/maintenance", "actions=1003002");
        try {
            RecordActivity activity = history(0);
            PullToRefreshListView list = activity.findViewById(R.id.mine_listView);
            pull(list, 100, 400);
            // Checked right after the gesture: with no page to load, the pull must end its
            // refreshing state at once.
            assertFalse(list.isRefreshing());
        } finally {
            TvService.post("test/maintenance", "actions=");
        }
    }

    @Test
    public void editTicksRowsDeletesThemAndLeavesEditMode() throws Exception {
        String authCode = TvService.logIn(state(), "13000000033");
        for (int i = 0; i < 3; i++) {
            dataOrder(authCode, "13000000033");
        }
        RecordActivity activity = history(3);
        View bar = activity.findViewById(R.id.ll_bianji_message);
        activity.tvOk.performClick();
        assertEquals("完成", activity.tvOk.getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.img_bianji).getVisibility());

        // Deleting with nothing ticked must show no toast and remove nothing. Settling gives any
        // stray answer time to arrive before the checks.
        activity.findViewById(R.id.tv_delete_message).performClick();
        settle();
        assertNull(TvService.lastMessage());
        assertEquals(3, adapter(activity).getCount());

        // Ticks the first and third rows. Deleting them leaves the middle order, and the server's
        // own first history page confirms this with one result.
        row(activity, 0).performClick();
        row(activity, 2).performClick();
        activity.findViewById(R.id.tv_delete_message).performClick();
        TvService.waitForMessage("已删除2条记录");
        assertEquals(1, adapter(activity).getCount());
        assertEquals(1, TvService.action("flowAction", new JSONObject().put("action", "1003002")
                .put("authCode", authCode).put("pages", 1)).getJSONArray("results").length());

        // Check-all followed by cancel must drop every tick along with edit mode, so the later
        // delete in a new edit session still finds one row.
        activity.findViewById(R.id.cb_checkAll_message).performClick();
        activity.findViewById(R.id.tv_cancel_message).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("编辑", activity.tvOk.getText().toString());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.img_bianji).getVisibility());
        activity.tvOk.performClick();
        activity.findViewById(R.id.tv_delete_message).performClick();
        assertEquals(1, adapter(activity).getCount());
    }

    @Test
    public void anEmptyHistoryOffersNoEdit() throws Exception {
        TvService.logIn(state(), "13000000034");
        assertEquals(View.GONE, history(0).tvOk.getVisibility());
    }

    @Test
    public void aPaidMembershipOrderOpensItsCardAndOtherRowsOpenNothing() throws Exception {
        String authCode = TvService.logIn(state(), "13000000035");
        TvService.paidOrder(authCode, "201");
        dataOrder(authCode, "13000000035");
        RecordActivity activity = history(2);
        // Row 0 is the newer unpaid flow order, which opens nothing. Row 1 is the paid membership
        // order placed first.
        row(activity, 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CardActivity card = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        View screen = card.getWindow().getDecorView();
        // The card number and password the server issued for product 201 are checked by length
        // only: 16 and 12 characters.
        assertEquals(16, text(screen, R.id.card_no).length());
        assertEquals(12, text(screen, R.id.card_pass).length());
        assertEquals("登录爱奇艺，在“我的-兑换VIP”中输入卡号与卡密", text(screen, R.id.tv_way));
        assertEquals("爱奇艺手机、电脑、平板端", text(screen, R.id.tv_range));
    }

    @Test
    public void aPickedPictureBecomesTheUploadedAvatar() throws Exception {
        TvService.logIn(state(), "13900000036");
        // A single 40 by 30 PNG written to the public DCIM folder is expected to be the picker's
        // one item.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "me.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = minePage();
        main.findViewById(R.id.fresco_head).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(1, request.getIntExtra("key", 0));
        XinDeImageSelectActivity picker = Robolectric.buildActivity(XinDeImageSelectActivity.class, request).setup().get();
        GridView pictures = picker.findViewById(R.id.gv_images);
        assertEquals(1, pictures.getCount());
        pictures.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<String> selected = result.getStringArrayListExtra("select_result");
        assertTrue(selected.get(0).endsWith("/me.png"));

        // Feeds the picker's result to the mine page, which the separately built activities do not
        // do by themselves. The upload counts as done once the head image URL points under the
        // server's avatar path.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        TvService.waitUntil(() -> state().getHeadimg().contains("/tv_service/avatar/"));
        SimpleDraweeView head = main.findViewById(R.id.fresco_head);
        TvService.waitUntil(() -> head.getDrawable() != null);
    }

    @Test
    public void logOutAsksFirstThenClearsTheSession() throws Exception {
        TvService.logIn(state(), "13900000037");
        MainActivity main = minePage();
        // The exit button first asks in a dialog. Cancelling must close it and keep the auth code.
        main.findViewById(R.id.bt_exist).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(state().getAuthCode().isEmpty());

        main.findViewById(R.id.bt_exist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("", state().getAuthCode());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePayScreenMovesTheMarkToTheTappedWay() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        View alipay = pay.findViewById(R.id.tv_zhifubao_anniu);
        View wechat = pay.findViewById(R.id.tv_weixin_anniu);
        // Tapping a way's row gives its own button the xuanze04 image and the other button
        // xuanze03, so the mark follows the last tap.
        pay.findViewById(R.id.rl_weixin).performClick();
        assertEquals(R.mipmap.xuanze04, shadowOf(wechat.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.xuanze03, shadowOf(alipay.getBackground()).getCreatedFromResId());
        pay.findViewById(R.id.rl_zhifubao).performClick();
        assertEquals(R.mipmap.xuanze04, shadowOf(alipay.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.xuanze03, shadowOf(wechat.getBackground()).getCreatedFromResId());
        pay.findViewById(R.id.ll_return).performClick();
        assertTrue(pay.isFinishing());
        assertNotNull(pay.mTvTitle);
    }
}
