/*
 * Adapter for a list of Flows items that shows each item's P value and, when it can be computed, a
 * price, with one row highlighted. setData replaces the list and stores a carrier name. getView
 * uses that name to choose one of three login-state values (mobile, unicom or telecom) as the
 * multiplier for the item's inprice. setSeclection only records the highlighted position, so the
 * caller must refresh the list to see it.
 */
package com.bx.bx_video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bx.bx_video.R;
import com.bx.bx_video.entity.flowlist.Flows;
import com.bx.bx_video.utils.VdApplaction;

import java.util.ArrayList;
import java.util.List;

public class FlowAdapter extends BaseAdapter {
    LayoutInflater layoutInflater;
    private List<Flows> data;
    /**
     * -1 means no row is highlighted, since positions start at 0.
     */
    private int clickTemp = -1;
    /**
     * Kept between getView calls, so a carrier name matching none of the three cases reuses the
     * previous row's multiplier, or null before any match.
     */
    private String acount;
    private String company;
    Context mcontext;
    public FlowAdapter(Context mContext){
        mcontext=mContext;
        layoutInflater =LayoutInflater.from(mcontext);
        data = new ArrayList<Flows>();
    }
    /**
     * The carrier name must be non-null by the time rows are drawn, because getView calls equals
     * on it.
     */
    public void setData(List<Flows> list,String s){
        this.data=list;
        this.company = s;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return data.size();
    }
    @Override
    public Object getItem(int i) {
        return data.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        if(view== null){
            view = layoutInflater.inflate(R.layout.adapter_flow,null);
            holder = new ViewHolder();
            holder.tvLiuLiang=(TextView)view.findViewById(R.id.tv_liulang);
            holder.tvMoney=(TextView)view.findViewById(R.id.tv_money);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.tvLiuLiang.setText(data.get(i).getP());
        String moble = VdApplaction.get(mcontext).getLoginState().getMobile().trim();
        String telecom = VdApplaction.get(mcontext).getLoginState().getTelecom().trim();
        String inicom =VdApplaction.get(mcontext).getLoginState().getUnicom().trim();
        if(company.equals("中国移动")){
            acount=moble;
        }else if(company.equals("中国联通")){
            acount=inicom;
        }else if(company.equals("中国电信")){
            acount=telecom;
        }
        // Cleared first so that a recycled row does not keep the previous item's price when this
        // item has none.
        holder.tvMoney.setText("");
        if(data.get(i).getInprice()!=null){
            String inprice = data.get(i).getInprice().toString().trim();
            if((inprice!=null)&&(acount!=null)&&(!inprice.equals(""))&&(!acount.equals(""))){
                // Price is inprice times the multiplier, rounded to one decimal: 10 × 0.95 gives
                // 9.5, and 3 × 0.333 = 0.999 becomes round(9.99) = 10 and then 1.0. Text that is
                // not a number makes parseFloat throw NumberFormatException.
                float pp = Float.parseFloat(inprice)*Float.parseFloat(acount);
                float price = (float) Math.round(pp*10)/10;
                holder.tvMoney.setText("售价"+String.valueOf(price)+"元");
            }
        }
        // The selected row gets the orange drawable and text, and every other row is reset to
        // gray, which also undoes the highlight on recycled views.
        if(clickTemp==i){
            view.setBackground(mcontext.getResources().getDrawable(R.drawable.edit_flow_gray));
            holder.tvLiuLiang.setTextColor(mcontext.getResources().getColor(R.color.bgorange));
            holder.tvMoney.setTextColor(mcontext.getResources().getColor(R.color.bgorange));
        }else{
            view.setBackground(mcontext.getResources().getDrawable(R.drawable.edit_login_gray));
            holder.tvLiuLiang.setTextColor(mcontext.getResources().getColor(R.color.text_blank));
            holder.tvMoney.setTextColor(Color.GRAY);
        }
        return view;
    }
    public void setSeclection(int position) {
        clickTemp=position;
    }
    class ViewHolder{
        TextView tvLiuLiang;
        TextView tvMoney;
    }
}
