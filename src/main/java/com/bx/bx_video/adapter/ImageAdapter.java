/*
 * Supplies grid or list cells that each show a Videotype's image, loaded from its typeimg address,
 * together with its name. The list starts empty, so getCount is zero until setData replaces it.
 * Cells are recycled through a ViewHolder kept in each cell's tag.
 */
package com.bx.bx_video.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.bx_video.R;
import com.bx.bx_video.entity.videoType.Videotype;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频会员类型：图片 + 名字
 */
public class ImageAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<Videotype> data;

    public ImageAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    public void setData(List<Videotype> list) {
        // The caller's list is kept by reference, so later changes to it show up after the next
        // notifyDataSetChanged.
        data = list;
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
        // The position doubles as the id, so ids do not stay the same across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout attributes of the layout file are
            // not applied.
            convertView = layoutInflater.inflate(R.layout.adapter_video, null);
            holder = new ViewHolder();
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_video);
            holder.name = (TextView) convertView.findViewById(R.id.tv_video);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder, so the findViewById lookups are skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.image.setImageURI(Uri.parse(data.get(position).getTypeimg()));
        holder.name.setText(data.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView image;
        TextView name;
    }
}
