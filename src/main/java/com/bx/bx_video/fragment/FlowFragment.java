/*
 * Lets the user look up the data packages for a phone number, pick one in the grid and pay for it
 * with Alipay. A query posts the number and, on a good answer, fills the grid and clears any
 * earlier pick. A tap records the package and reads its price from the cell text. The recharge
 * button checks login, then a pick, then asks the pay server for an order string. That string goes
 * to the Alipay SDK on a new thread, and the SDK's result comes back through a main-looper handler
 * that shows success or failure.
 */
package com.bx.bx_video.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bx.bx_video.R;
import com.bx.bx_video.adapter.FlowAdapter;
import com.bx.bx_video.entity.flowlist.FlowList;
import com.bx.bx_video.entity.flowlist.FlowListService;
import com.bx.bx_video.entity.flowlist.Flows;
import com.bx.bx_video.entity.flowtel.FlowTelClient;
import com.bx.bx_video.entity.pay.alipay.AlipayClientEntity;
import com.bx.bx_video.entity.pay.alipay.AlipayServiceEntity;
import com.bx.bx_video.utils.BxLogin;
import com.bx.bx_video.utils.MyBxHttp;
import com.bx.bx_video.utils.VdApplaction;
import com.bx.bx_video.wxapi.PayResult;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.List;
import java.util.Map;

/**
 * 流量充值：按手机号查运营商的流量包，选一个用支付宝充值
 */
public class FlowFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String FLOW_URL = "https://api.example:8087/tv_service/flowAction/service.do";
    private static final String PAY_URL = "https://api.example:8087/tv_service/payAction/service.do";
    /**
     * Message what-code that tells payHandler a message carries a payV2 result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private EditText mEtPhone;
    private TextView mTvCompany;
    private FlowAdapter mAdapter;
    private List<Flows> flows;
    /**
     * Holds the number from the last query, not the current field text; payZhifubao sends it as
     * the pay account.
     */
    private String phone;
    private Flows selected;
    /**
     * Holds the price with its labels removed, read from the tapped cell; payZhifubao sends it as
     * paymoney.
     */
    private String price;
    /**
     * Holds the order string from the pay server; it is written just before payRunnable's thread
     * starts, and that thread reads it.
     */
    private String orderInfo;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_flow, null);
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        mEtPhone = (EditText) parentView.findViewById(R.id.et_flow_phone);
        mTvCompany = (TextView) parentView.findViewById(R.id.tv_company);
        GridView gridView = (GridView) parentView.findViewById(R.id.gv_flow);
        mAdapter = new FlowAdapter(getActivity());
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        parentView.findViewById(R.id.bt_flow_query).setOnClickListener(this);
        parentView.findViewById(R.id.bt_flow_recharge).setOnClickListener(this);
    }

    @Override
    protected void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.bt_flow_query:
                getFlows();
                break;
            case R.id.bt_flow_recharge:
                // Login is checked before the pick, so a logged-out user gets the login dialog
                // even when no package is chosen.
                if (TextUtils.isEmpty(app.getLoginState().getAuthCode())) {
                    BxLogin.showLoginDialog(getActivity());
                } else if (selected == null) {
                    showMessage("请选择要充值的流量包");
                } else {
                    payZhifubao();
                }
                break;
        }
    }

    /**
     * 查询手机号所属运营商的流量包
     */
    private void getFlows() {
        phone = mEtPhone.getText().toString().trim();
        FlowTelClient client = new FlowTelClient();
        client.setPhone(phone);
        MyBxHttp.getBXhttp().post(FLOW_URL, client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                FlowListService service = Parser.getSingleton().getParserServiceEntity(FlowListService.class, t);
                if (service == null) {
                    return;
                }
                // The pick is cleared for any parsed answer, so a pick from an earlier list can't
                // be paid against a new one.
                selected = null;
                if (service.getError_code() == 0 && !service.getResult().isEmpty()) {
                    FlowList flowList = service.getResult().get(0);
                    flows = flowList.getFlows();
                    mTvCompany.setText(flowList.getCompany());
                    // Passing -1 clears the highlighted cell before the new data goes in.
                    mAdapter.setSeclection(-1);
                    mAdapter.setData(flows, flowList.getCompany());
                } else {
                    showMessage(service.getReason());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.setSeclection(position);
        mAdapter.notifyDataSetChanged();
        // flows must hold the list the grid shows; the same query that fills the adapter sets it.
        selected = flows.get(position);
        // Strips the labels from the shown price, e.g. 售价2.9元 becomes 2.9.
        price = ((TextView) view.findViewById(R.id.tv_money)).getText().toString().replace("售价", "").replace("元", "");
    }

    private void payZhifubao() {
        AlipayClientEntity client = new AlipayClientEntity();
        client.setAuthCode(app.getLoginState().getAuthCode());
        client.setPaymoney(price);
        client.setAccount(phone);
        client.setProductid(selected.getId());
        client.setType(2);
        MyBxHttp.getBXhttp().post(PAY_URL, client.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AlipayServiceEntity service = Parser.getSingleton().getParserServiceEntity(AlipayServiceEntity.class, t);
                if (service == null) {
                    return;
                }
                // This status carries the order string in results. The status that
                // VdApplaction.loginState treats as an expired login clears the auth code and
                // opens the login dialog. Anything else shows the server's message.
                if (service.getStatus().equals("2002002")) {
                    orderInfo = service.getResults();
                    new Thread(payRunnable).start();
                } else if (service.getStatus().equals("3100002")) {
                    VdApplaction.loginState(getActivity(), service);
                } else {
                    showMessage(service.getMessage());
                }
            }
        });
    }

    private final Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs off the main thread; the result map is handed to payHandler because showMessage
            // must touch views on the main thread.
            Map<String, String> result = new PayTask(getActivity()).payV2(orderInfo, true);
            payHandler.obtainMessage(SDK_PAY_FLAG, result).sendToTarget();
        }
    };

    private final Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only resultStatus 9000 counts as paid; any other value, null included, shows
                // failure.
                showMessage(TextUtils.equals(payResult.getResultStatus(), "9000") ? "支付成功" : "支付失败");
            }
        }
    };
}
