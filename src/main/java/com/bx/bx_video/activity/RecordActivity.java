/*
 * Shows a paged list of recharge records fetched by POST, with pulling in both directions and an
 * edit mode for selecting and deleting records. getList sends the current page number and stores
 * the parsed results, and its callback hands them to setDataHandler. The handler replaces the
 * adapter contents for page 1, appends them for later pages, and advances page. The page and
 * oldPage counters are shared by the refresh listener and the handler. The tvOk label decides the
 * mode: showing bianjiStr means normal mode, and any other text means edit mode, with the bottom
 * bar and the item checkboxes visible.
 */
package com.bx.bx_video.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.bx.bx_video.adapter.MineRechangeAdapter;
import com.bx.bx_video.entity.del.DelIdcodeClient;
import com.bx.bx_video.entity.del.DelIdcodeService;
import com.bx.bx_video.entity.del.RecordInfo;
import com.bx.bx_video.entity.recordInfo.GetRecordListClient;
import com.bx.bx_video.entity.recordInfo.GetRecordListService;
import com.bx.bx_video.utils.MyBxHttp;
import com.bx.bx_video.utils.VdApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener{

    @Bind(R.id.mine_listView)
    PullToRefreshListView mListView;
    @Bind(R.id.cb_checkAll_message)
    CheckBox cbCheckAllMessage;
    @Bind(R.id.tv_delete_message)
    TextView tvDeleteMessage;
    @Bind(R.id.tv_cancel_message)
    TextView tvCancelMessage;
    @Bind(R.id.ll_bianji_message)
    LinearLayout llBianjiMessage;

    /**
     * Next page to request, starting at 1 and incremented only after a successful load reaches
     * setDataHandler.
     */
    private int page = 1;
    /**
     * Page last requested by a pull-down, used to skip a repeat request when no load has succeeded
     * since then. For example, after the first load page is 2 and oldPage is 1, so a pull-down
     * sets oldPage to 2 and requests page 2; if that fails, page stays 2, and the next pull-down
     * only ends the refresh.
     */
    private int oldPage =1 ;
    private String bianjiStr;
    private String okStr;
    private MineRechangeAdapter mAdapter;
    /**
     * Written by the network callback and then read by setDataHandler, so it must be set before
     * the message is sent.
     */
    private  List<RecordInfo> results;
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_minerechange);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("充值记录");
        bianjiStr = "编辑";
        okStr  = "完成";
        // tvOk starts with the edit label, which widgetClick compares against to pick the mode; it
        // stays hidden until a load returns at least one record.
        tvOk.setText(bianjiStr);
        getList();
        llBianjiMessage.setVisibility(View.GONE);
        tvOk.setVisibility(View.GONE);
    }
    /**
     * 获取流量记录
     */
    private void getList(){
        GetRecordListClient mGetRecordListClient = new GetRecordListClient();
        mGetRecordListClient.setAuthCode(app.getLoginState().getAuthCode());
        mGetRecordListClient.setPages(page);
        Log.v("page","" +page);
        MyBxHttp.getBXhttp().post("https://api.example:8087/tv_service/flowAction/service.do",mGetRecordListClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetRecordListService mGetRecordListService = Parser.getSingleton().getParserServiceEntity(GetRecordListService.class, t);
                if(mGetRecordListService!=null){
                    Log.v("mGetRecordListService",""+mGetRecordListService.getStatus());
                    // Status "2003002" is treated as a successful list and "3100002" is passed to
                    // VdApplaction.loginState; any other status only ends the refresh.
                    if(mGetRecordListService.getStatus().equals("2003002")){
                        results = mGetRecordListService.getResults();
                       setDataHandler.sendEmptyMessage(1);
                    }else if(mGetRecordListService.getStatus().equals("3100002")) {
                        VdApplaction.loginState(RecordActivity.this,mGetRecordListService);
                    }
                }
                // mListView is nulled by the binder's unbind, so a response arriving after that
                // must not touch it.
                if (mListView!=null){
                    mListView.onRefreshComplete();
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if(mListView!=null){
                    mListView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * A Handler built without a Looper uses the creating thread's Looper, so adapter updates
     * posted from the HTTP callback run on that thread.
     */
    Handler setDataHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if(results.size()>0){
                tvOk.setVisibility(View.VISIBLE);
            }
            // Page 1 replaces the list, which is how a pull-up reset shows fresh data; later pages
            // append. For example, with page 3, the results are added after pages 1 and 2, and
            // page becomes 4.
            if(page==1){
                mAdapter.setData(results);
            }else{
                mAdapter.addData(results);
            }
            page++;
            mListView.onRefreshComplete();
            return false;
        }
    });

    /**
     * 删除数据
     */
    private void deleteData(){
        DelIdcodeClient mdce = new DelIdcodeClient();
        List<RecordInfo> data = mAdapter.getData();
        mdce.setAuthCode(app.getLoginState().getAuthCode());
        List<String > list = new ArrayList<String>();
        // Walks from the end so that removing index i never shifts an element that has not yet
        // been visited.
        for (int i = data.size()-1;i>=0 ;i--){
            if(data.get(i).getClickFlag()){
                list.add(data.get(i).getSystemid());
                data.remove(i);
            }
        }
        // With no checked records, no request is sent and the adapter is left as is.
        if(list.size()>=1){
            // Checked rows are removed locally before the server answers; the response is only
            // shown as a message, and a failure does not restore them.
            mAdapter.setData(data);
            mdce.setCodeid(list);
            MyBxHttp.getBXhttp().post("https://api.example:8087/tv_service/flowAction/service.do",mdce.getHttpParams(), new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    DelIdcodeService mdse = Parser.getSingleton().getParserServiceEntity(DelIdcodeService.class,t);
                    showMessage(mdse.getMessage());
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    showMessage(strMsg);
                }
            });
        }
    }

    @Override
        public void initWidget() {
        super.initWidget();
        llBianjiMessage.setVisibility(View.GONE);
        cbCheckAllMessage.setOnCheckedChangeListener(this);
        tvDeleteMessage.setOnClickListener(this);
        tvCancelMessage.setOnClickListener(this);
        mLlRight.setOnClickListener(this);
        mAdapter = new MineRechangeAdapter(this);
        mListView.setAdapter(mAdapter);
        // BOTH enables the pull-down and pull-up gestures handled by the listener below.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down here loads the next page and appends it, guarded by oldPage against
                // repeating a page that is still pending or failed.
                if(page!=oldPage){
                    oldPage = page;
                    getList();
                }else{
                    mListView.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up resets both counters to 1 and empties the adapter, so the response is
                // treated as page 1 and replaces the list.
                page = 1;
                oldPage = 1;
                getList();
                mAdapter.setData(new ArrayList<RecordInfo>());
            }
        });
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sets the selection flag of every record in the adapter at once, so deleteData then sees
        // them all as checked.
        mAdapter.setDataAll(isChecked);
    }
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case  R.id.ll_return:
                RecordActivity.this.finish();
                break;
            case R.id.tv_cancel_message:
                // Leaves edit mode by hiding the bar, restoring the label, clearing every
                // selection and hiding the item checkboxes. Unchecking select-all afterwards can
                // fire onCheckedChanged, which clears the flags again without harm.
                llBianjiMessage.setVisibility(View.GONE);
                tvOk.setText(bianjiStr);
                tvOk.setTextColor(Color.WHITE);
                mAdapter.setDataAll(false);
                mAdapter.setViewVisibility(false);
                cbCheckAllMessage.setChecked(false);
                break;
            case R.id.tv_delete_message:
                deleteData();
                break;
            case R.id.tv_right_activity:
                // The current label decides the direction of the toggle: the edit label enters
                // edit mode, and any other label leaves it as cancel does, but with a gray label
                // colour instead of white.
                if(bianjiStr.equals(tvOk.getText().toString())){
                    llBianjiMessage.setVisibility(View.VISIBLE);
                    tvOk.setText(okStr);
                    tvOk.setTextColor(Color.parseColor("#F04247"));
                    mAdapter.setViewVisibility(true);
                }else{
                    llBianjiMessage.setVisibility(View.GONE);
                    tvOk.setText(bianjiStr);
                    tvOk.setTextColor(Color.GRAY);
                    mAdapter.setDataAll(false);
                    mAdapter.setViewVisibility(false);
                    cbCheckAllMessage.setChecked(false);
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated RecordActivity$$ViewBinder; they are null
        // until this line runs.
        ButterKnife.bind(this);
    }
}
