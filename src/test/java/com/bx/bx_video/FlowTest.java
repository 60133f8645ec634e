/*
 * Drives the flow tab of MainActivity against the local tv_service replacement, started once for
 * the class. It types a number, presses query and waits for the package grid. It checks the
 * carrier name, package sizes and prices, the highlight on a tapped cell, and the order a recharge
 * leaves on the server. It also checks the refusals for an unknown number, a logged-out user and a
 * missing pick.
 */
package com.bx.bx_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bx.bx_video.activity.MainActivity;
import com.bx.bx_video.utils.VdApplaction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    @BeforeClass
    public static void server() throws Exception {
        TvService.start();
    }

    /** MainActivity on its second tab once the video tab has saved the carriers' rates. */
    private static MainActivity flowTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout dots = activity.findViewById(R.id.ly_dots);
        // Dots appear only after the main screen's banner data has arrived.
        TvService.waitUntil(() -> dots.getChildCount() > 0);
        activity.findViewById(R.id.rb_flow).performClick();
        return activity;
    }

    private static GridView query(MainActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.et_flow_phone)).setText(phone);
        activity.findViewById(R.id.bt_flow_query).performClick();
        // The query is asynchronous, so callers wait on the grid's count before reading it.
        return activity.findViewById(R.id.gv_flow);
    }

    private static View pick(GridView packages, int position) {
        // A cell is built just to pass as the clicked view, because onItemClick reads the price
        // from that view's tv_money.
        View cell = packages.getAdapter().getView(position, null, packages);
        packages.performItemClick(cell, position, position);
        // The cell is rebuilt after the click so the returned view reflects the adapter's new
        // selection.
        return packages.getAdapter().getView(position, null, packages);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aNumberShowsItsCarriersPackagesPricedAtTheCarriersRate() {
        MainActivity activity = flowTab();
        GridView packages = query(activity, "13000000000");
        TvService.waitUntil(() -> packages.getCount() == 2);
        assertEquals("中国联通", text(activity.getWindow().getDecorView(), R.id.tv_company));
        View first = packages.getAdapter().getView(0, null, packages);
        assertEquals("20M", text(first, R.id.tv_liulang));
        // The price text carries the labels that onItemClick strips before paying.
        assertEquals("售价2.9元", text(first, R.id.tv_money));
    }

    @Test
    public void tappingAPackageHighlightsIt() {
        MainActivity activity = flowTab();
        GridView packages = query(activity, "13800000000");
        TvService.waitUntil(() -> packages.getCount() == 3);
        View picked = pick(packages, 1);
        int orange = activity.getResources().getColor(R.color.bgorange);
        assertEquals(orange, ((TextView) picked.findViewById(R.id.tv_liulang)).getCurrentTextColor());
        View other = packages.getAdapter().getView(0, null, packages);
        // Only the picked cell may be orange; the other cells keep their normal colour.
        assertTrue(orange != ((TextView) other.findViewById(R.id.tv_liulang)).getCurrentTextColor());
    }

    @Test
    public void topUpPlacesADataOrderAtTheShownPriceAndPaysWithAlipay() throws Exception {
        MainActivity activity = flowTab();
        // With the app's login state filled, recharge finds an auth code and goes to payment
        // instead of the login dialog.
        String authCode = TvService.logIn(VdApplaction.get(activity).getLoginState(), "13000000021");
        GridView packages = query(activity, "13000000021");
        TvService.waitUntil(() -> packages.getCount() == 2);
        pick(packages, 1);
        activity.findViewById(R.id.bt_flow_recharge).performClick();
        // The pay step ends with the failure message here; the test only needs the order it leaves
        // on the server.
        TvService.waitForMessage("支付失败");

        // Lists this user's orders through the flow service; type 2 is the value payZhifubao
        // sends.
        JSONArray orders = TvService.action("flowAction", new JSONObject().put("action", "1003002")
                .put("authCode", authCode).put("pages", 1)).getJSONArray("results");
        assertEquals(1, orders.length());
        JSONObject order = orders.getJSONObject(0);
        assertEquals(2, order.getInt("type"));
        assertEquals("中国联通200M流量", order.getString("pname"));
        assertEquals("14.70", order.getString("money"));
        assertEquals("待支付", order.getString("state"));
    }

    @Test
    public void refusedTopUps() throws Exception {
        MainActivity activity = flowTab();
        query(activity, "12000000000");
        // A failed query shows the server's reason and leaves no package picked.
        TvService.waitForMessage("无法识别手机号12000000000的运营商");

        activity.findViewById(R.id.bt_flow_recharge).performClick();
        // Not logged in: the recharge button opens the login dialog before the pick is checked.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_login) != null);

        TvService.logIn(VdApplaction.get(activity).getLoginState(), "13000000022");
        activity.findViewById(R.id.bt_flow_recharge).performClick();
        // Once logged in with nothing picked, the same button asks for a package instead.
        TvService.waitForMessage("请选择要充值的流量包");
    }
}
