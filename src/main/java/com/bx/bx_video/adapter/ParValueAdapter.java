/*
 * Shows a list of VideoInfo products with name and discounted price, and highlights one chosen
 * position. setSeclection stores the chosen index, and getView draws that row with the
 * edit_flow_gray background and orange text, while all others get edit_login_gray and text_blank.
 * setSeclection does not call notifyDataSetChanged, so the caller has to refresh for the highlight
 * to move.
 */
package com.bx.bx_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.bx_video.R;
import com.bx.bx_video.entity.videoitem.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class ParValueAdapter extends BaseAdapter {
    Context mcontext;
    LayoutInflater layoutInflater;
    /**
     * -1 means nothing is selected, since no row has that position.
     */
    private int clickTemp = -1;
    private List<VideoInfo> data;

    public ParValueAdapter(Context context) {
        mcontext = context;
        layoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    public void setData(List<VideoInfo> dataInfo) {
        data = dataInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_parvalue, null);
            // Both text views are found once per inflated row and cached in the tag for reuse.
            holder = new ViewHolder();
            holder.tvMenmber = (TextView) convertView.findViewById(R.id.tv_menmber);
            holder.tvFavorable = (TextView) convertView.findViewById(R.id.tv_favorable);
            convertView.setTag(holder);

        } else
            holder = (ViewHolder) convertView.getTag();
        holder.tvMenmber.setText(data.get(position).getProductname());
        // The price sits between a prefix and a suffix literal; a price of 30 shows the prefix,
        // then 30, then the suffix.
        holder.tvFavorable.setText("优惠价：" + data.get(position).getPrice() + "元");
        // Both branches set the background and both text colours, so a recycled row that was
        // highlighted is reset when it shows another position.
        if (clickTemp == position) {
            convertView.setBackground(mcontext.getResources().getDrawable(R.drawable.edit_flow_gray));
            holder.tvMenmber.setTextColor(mcontext.getResources().getColor(R.color.bgorange));
            holder.tvFavorable.setTextColor(mcontext.getResources().getColor(R.color.bgorange));
        } else {
            convertView.setBackground(mcontext.getResources().getDrawable(R.drawable.edit_login_gray));
            holder.tvMenmber.setTextColor(mcontext.getResources().getColor(R.color.text_blank));
            holder.tvFavorable.setTextColor(mcontext.getResources().getColor(R.color.text_blank));
        }
        return convertView;
    }

    /**
     * Only stores the index; the rows change once the list is redrawn.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

    class ViewHolder {
        TextView tvMenmber, tvFavorable;
    }
}
