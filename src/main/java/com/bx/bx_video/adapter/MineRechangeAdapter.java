/*
 * Backs a list of recharge records with one row each, showing type label, order number, state,
 * image, product name, pay time and amount. setData replaces the list and addData appends to it.
 * setViewVisibility switches an edit mode in which the imgBianji icon shows and tapping a row
 * toggles that record's click flag; setDataAll sets the flag on every record. Outside edit mode,
 * tapping a type 1 record whose state is the success literal opens CardActivity with the card
 * fields. Every change ends in notifyDataSetChanged so the rows redraw.
 */
package com.bx.bx_video.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.bx.bx_video.activity.CardActivity;
import com.bx.bx_video.entity.del.RecordInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MineRechangeAdapter extends BaseAdapter {
    Context mContext;
    List<RecordInfo> list;
    LayoutInflater layoutInflater;
    /**
     * Edit-mode switch, read both when a row is drawn and when its click listener runs, so a
     * listener built earlier acts on the current value.
     */
    private boolean visibility;

    public MineRechangeAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits the caller makes to it
     * show here after the next redraw.
     */
    public void setData(List<RecordInfo> newsList) {
        list = newsList;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is current, which may be the caller's list from setData, so that
     * list grows as well.
     */
    public void addData(List<RecordInfo> newsList) {
        list.addAll(newsList);
        notifyDataSetChanged();
    }

    public void setViewVisibility(boolean type) {
        visibility = type;
        notifyDataSetChanged();
    }

    /**
     * Sets the same flag on every record, for example true to mark them all while editing, then
     * redraws once.
     */
    public void setDataAll(boolean isClick) {
        for (int i = 0; i < list.size(); i++)
            list.get(i).setClickFlag(isClick);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it need a redraw to show.
     */
    public List<RecordInfo> getData(){
    	return  list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with a record when setData or addData
        // changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; its holder is kept in the tag
        // and fetched again on reuse.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_minerechange, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder) convertView.getTag();
        // A type other than 1 or 2 sets no text, so a recycled row keeps the label of the record
        // it last showed.
        if (list.get(position).getType() == 1)
            viewHolder.mTvType.setText("视频充值");
        else if (list.get(position).getType() == 2)
            viewHolder.mTvType.setText("流量充值");
        viewHolder.mTvOrderNum.setText(list.get(position).getOrdernum());
        viewHolder.mTvState.setText(list.get(position).getState());
        viewHolder.Image.setImageURI(Uri.parse(list.get(position).getImg()));
        viewHolder.mTvPname.setText(list.get(position).getPname());
        viewHolder.mTvTime.setText(list.get(position).getPaytime());
        viewHolder.mTvPrice.setText(list.get(position).getMoney());
        // Both branches set the icon's visibility and image explicitly, so a recycled row never
        // keeps the previous record's look.
        if (visibility)
            viewHolder.imgBianji.setVisibility(View.VISIBLE);
        else
            viewHolder.imgBianji.setVisibility(View.GONE);
        if (list.get(position).getClickFlag())
            viewHolder.imgBianji.setImageResource(R.mipmap.bianji2);
        else
            viewHolder.imgBianji.setImageResource(R.mipmap.bianji1);
        Log.v("state", viewHolder.mTvState.getText().toString());
        // The state text just set decides the colour and whether mllCard shows: the success
        // literal gives green with the card icon, and anything else gives red without it.
        if (viewHolder.mTvState.getText().toString().equals("成功")) {
            viewHolder.mllCard.setVisibility(View.VISIBLE);
            viewHolder.mTvState.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            viewHolder.mllCard.setVisibility(View.GONE);
            viewHolder.mTvState.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        // A new listener replaces the old one on each bind and captures this row's position; the
        // redraw at its end makes a toggled flag appear on the icon.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (visibility)
                    list.get(position).setClickFlag(!list.get(position).getClickFlag());
                else {
                    // Only a type 1 record whose state equals the success literal opens the card
                    // screen, matching the rows that show mllCard.
                    if (list.get(position).getType() == 1&&list.get(position).getState().equals("成功")) {
                        Intent intent = new Intent(mContext, CardActivity.class);
                        intent.putExtra(CardActivity.CARD_KEY, list.get(position).getCardkey());
                        intent.putExtra(CardActivity.CARD_NO, list.get(position).getCardno());
                        intent.putExtra(CardActivity.CARD_IMG, list.get(position).getImg());
                        intent.putExtra(CardActivity.CARD_USERWAY, list.get(position).getUseway());
                        intent.putExtra(CardActivity.CARD_RANGE, list.get(position).getUserangge());
                        mContext.startActivity(intent);
                    }
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_types)
        TextView mTvType;
        @Bind(R.id.tv_ordernum)
        TextView mTvOrderNum;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.rechange_img)
        SimpleDraweeView Image;
        @Bind(R.id.pname)
        TextView mTvPname;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.ll_card)
        ImageView mllCard;
        @Bind(R.id.img_bianji)
        ImageView imgBianji;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
