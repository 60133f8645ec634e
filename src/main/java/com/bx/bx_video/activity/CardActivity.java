/*
 * Shows one membership card. It loads activity_card, titles the screen, and fills the image and
 * four text views from string extras of the launching intent, using the public key constants as
 * the extra names.
 */
package com.bx.bx_video.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CardActivity extends BaseActivity {
    /**
     * Callers put the card values under these names, and initData reads each one back with
     * getStringExtra.
     */
    public static String CARD_NO = "cardno";
    public static String CARD_KEY = "cardkey";
    public static String CARD_IMG = "img";
    public static String CARD_USERWAY = "way";
    public static String CARD_RANGE = "range";
    private String way;
    private String range;

    @Bind(R.id.card_img)
    SimpleDraweeView mImageView;
    @Bind(R.id.card_no)
    TextView mTvCardno;
    @Bind(R.id.card_pass)
    TextView mTvCardPass;
    @Bind(R.id.tv_way)
    TextView mTvWay;
    @Bind(R.id.tv_range)
    TextView mTvRange;
    private String cardKey;
    private String cardNo;
    private String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the card views after super.onCreate, so they are set only once that call returns.
        ButterKnife.bind(this);
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_card);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("会员卡");
        Intent intent = getIntent();
        cardKey = intent.getStringExtra(CARD_KEY);
        cardNo = intent.getStringExtra(CARD_NO);
        img = intent.getStringExtra(CARD_IMG);
        way = intent.getStringExtra(CARD_USERWAY);
        range = intent.getStringExtra(CARD_RANGE);

        // The CARD_IMG extra must be present, since its string is passed unchecked to Uri.parse.
        // The text extras may be null, in which case their views show nothing.
        mImageView.setImageURI(Uri.parse(img));
        mTvCardno.setText(cardNo);
        mTvCardPass.setText(cardKey);
        mTvWay.setText(way);
        mTvRange.setText(range);

    }
}
