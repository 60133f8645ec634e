/*
 * Shows the signed-in user's avatar and phone number from the app's login state and handles taps
 * on this screen: rl_chongzhi opens RecordActivity, the avatar starts a picture change, and
 * bt_exist asks for confirmation before logging out. An avatar change goes from intenthead to the
 * picker, back through onActivityResult, through Luban compression and a PNG re-encode into the
 * shared bos buffer, and ends in the setHead upload. ButterKnife fields exist only between
 * onCreateView and onDestroyView, so late callbacks must check them.
 */
package com.bx.bx_video.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.bx.bx_video.activity.MainActivity;
import com.bx.bx_video.activity.RecordActivity;
import com.bx.bx_video.entity.mif.MifPersonalInfoClient;
import com.bx.bx_video.entity.mif.MifPersonalInfoService;
import com.bx.bx_video.utils.BxUtil;
import com.bx.bx_video.utils.MyBxHttp;
import com.bx.bx_video.widget.XinDeImageSelectActivity;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.fresco_head)
    SimpleDraweeView mHead;
    @Bind(R.id.rl_chongzhi)
    RelativeLayout mRlchongzhi;
    @Bind(R.id.rl_kefu)
    RelativeLayout mRlKefu;
    @Bind(R.id.bt_exist)
    Button mBtExist;
    private String headUrl;
    @Bind(R.id.mine_phone)
    TextView mtvPhone;
    /**
     * Passed to startActivityForResult by intenthead and matched in onActivityResult to recognise
     * the picker's reply.
     */
    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath;
    private final int IMGNUMS =1;
    private String oneselect;
    /**
     * Carries the encoded avatar between compression and upload; setHead reads it, so it must be
     * filled first, and each new image replaces it with a fresh stream.
     */
    private ByteArrayOutputStream bos;
    private TextView cancel;
    private TextView ok;
    /**
     * Replaced on each showExitDialog call, so dismiss closes only the most recently shown dialog;
     * null until the first call.
     */
    private AlertDialog exitDialog;
    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_mine,null);
       return view;
    }

    @Override
    public void lazyInitData() {
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty or null avatar URL leaves the view's current image in place instead of loading
        // a Uri parsed from nothing.
        if(!TextUtils.isEmpty(app.getLoginState().getHeadimg())){
            mHead.setImageURI(Uri.parse(app.getLoginState().getHeadimg()));
        }

        mtvPhone.setText(app.getLoginState().getPhone());
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        mRlchongzhi.setOnClickListener(this);
        mRlKefu.setOnClickListener(this);
        mHead.setOnClickListener(this);
        mBtExist.setOnClickListener(this);
    }

    @Override
    protected void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case R.id.rl_chongzhi:
                Intent intent = new Intent(getActivity(), RecordActivity.class);
                startActivity(intent);
                break;
            case R.id.fresco_head:
                intenthead();
                break;
            case R.id.bt_exist:
                showExitDialog();
                break;
            // tv_cancel and tv_ok are the exit dialog's buttons; showExitDialog sets this fragment
            // as their click listener, and their ids are handled here.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                exit();
                break;
        }
    }

    /**
     * 设置头像
     */
    private void setHead(){
        // Sends the auth code, dataflag 1 and the bytes in bos as the image param in one POST; a
        // null bos would fail here, so callers fill it first.
        MifPersonalInfoClient mifPersonalInfoClient = new MifPersonalInfoClient();
        mifPersonalInfoClient.setAuthCode(app.getLoginState().getAuthCode());
        mifPersonalInfoClient.setDataflag(1);
        HttpParams httpParams = mifPersonalInfoClient.getHttpParams();
        httpParams.put("image",bos.toByteArray());
        MyBxHttp.getBXhttp().post("https://video-api.example:8087/tv_service/userAction/service.do", httpParams, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                MifPersonalInfoService mifPersonalInfoService = Parser.getSingleton().getParserServiceEntity(MifPersonalInfoService.class, t);
                if(mifPersonalInfoService==null){
                    return;
                }
                // Only status 2001004 counts as success, with results holding the new avatar URL;
                // any other status or a failed request leaves the view and login state unchanged.
                if(mifPersonalInfoService.getStatus().equals("2001004")){
                    if (mHead != null) {  // 页面已销毁时只保存头像地址
                        mHead.setImageURI(Uri.parse(mifPersonalInfoService.getResults()));
                    }
                    // Stored even when the view is gone, so the next initData shows the new
                    // avatar.
                    app.getLoginState().setHeadimg(mifPersonalInfoService.getResults());
                }

            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * 选择本地图片
     */
    private void intenthead() {
        Intent intent=new Intent(getActivity(), XinDeImageSelectActivity.class);
        intent.putExtra("key",1);
        startActivityForResult(intent,REQUEST_IMAGE);
    }
    /**
     * Compresses the picked file with Luban's THIRD_GEAR asynchronously; onSuccess decodes the
     * smaller file, fixes its rotation via BxUtil.reviewPicRotate, encodes it into a new bos and
     * calls setHead, so the avatar changes only after the server answers.
     */
    private void compressWithLs(File file){
        Luban.get(getActivity())
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        bitmap = BxUtil.reviewPicRotate(bitmap,file.getPath());
                        bos = new ByteArrayOutputStream();
                        // PNG is lossless, so Bitmap.compress ignores the quality value 30 here.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                        setHead();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            // A cancelled pick or any other request code changes nothing.
            if (resultCode ==Activity.RESULT_OK) {
                // Get the result list of select image paths
                mSelectPath = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used; on RESULT_OK the intent and a non-empty
                // list are required.
                oneselect = mSelectPath.get(0);
                headUrl = oneselect;

                try {
                    // If starting compression throws, the catch block encodes the original file
                    // the same way, shows it at once and uploads it uncompressed.
                    compressWithLs(new File(oneselect));
                }catch (Exception e){
                    e.printStackTrace();
                    Bitmap bitmap = BitmapFactory.decodeFile(oneselect);
                    bitmap = BxUtil.reviewPicRotate(bitmap,oneselect);
                    bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                    mHead.setImageBitmap(bitmap);
                    setHead();
                }
            }
        }
    }

    /**
     * 关闭退出dialog
     */
    private void dismiss() {
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }
    /**
     * dialog显示
     */
    private void showExitDialog() {
        // Builds a fresh dialog from dialog_exit each time and makes this fragment the listener of
        // its tv_cancel and tv_ok buttons.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View myview = inflater.inflate(R.layout.dialog_exit,
                (ViewGroup) getActivity().findViewById(R.id.layout_myview));
        cancel = (TextView) myview.findViewById(R.id.tv_cancel);
        ok = (TextView) myview.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        AlertDialog.Builder exit = new AlertDialog.Builder(getActivity());
        exit.setView(myview);
        exitDialog = exit.create();
        exitDialog.show();
    }
    private void exit(){
        // Starts MainActivity, then clears the auth code that setHead sends, then finishes the
        // activity hosting this fragment.
        startActivity(new Intent(getActivity(),MainActivity.class));
        app.getLoginState().setAuthCode("");
        getActivity().finish();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, rootView);//绑定ButterKnife
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, which is why setHead's callback checks mHead.
        ButterKnife.unbind(this);
    }
}
