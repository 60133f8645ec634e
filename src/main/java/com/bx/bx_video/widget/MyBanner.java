/*
 * Builds a ViewPager carousel from a list of BannerInfo items and adds one radio button per page
 * as a position indicator. The constructor only stores its arguments; initMyBanner inflates the
 * pages, fills the RadioGroup, installs the adapter and starts a Timer. The flag field drives each
 * variant: 0 and 2 use the titled layout with a click-through to a web page (0 hides the title),
 * other values use a plain layout, only 1 closes the Activity on a page click, and only 0
 * auto-advances. The timer thread never touches views; it posts messages to the Handler, which
 * moves the pager.
 */
package com.bx.bx_video.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bx.bx_video.R;
import com.bx.bx_video.activity.MyWebViewActivity;
import com.bx.bx_video.entity.banner.BannerInfo;
import com.bx.frame.BxBitmap;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** ViewPager 广告轮播，图片来自网络地址 **/
public class MyBanner {

	/**
	 * Created with no Looper argument, so it binds to the thread that constructs MyBanner, and
	 * page changes run on that thread. arg1 1000 jumps back to page 0, 2000 moves one page
	 * forward.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.arg1) {
			case 1000:  //从最后一张回到第一张
				viewPager.setCurrentItem(0);
				break;
			case 2000:
				viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
				break;
			default:
				break;
			}
			
			super.handleMessage(msg);
		}
	};
	
	
	ViewPager viewPager;
	RadioGroup radioGroup;
	List<BannerInfo> list;
	Context context;
	BxBitmap bitMap;
	/**
	 * Page shown first once the adapter is set.
	 */
	private int position;
	private int flag = -1 ;
	private Timer timer;
	public MyBanner(ViewPager viewPager,RadioGroup radioGroup,List<BannerInfo> list ,Context context,int flag ,int position) {
		this.viewPager = viewPager;
		this.radioGroup = radioGroup;
		this.list = list;
		this.context = context;
		bitMap = new BxBitmap();
		this.flag= flag;
	    this.position = position;
	}
	public void initMyBanner(){
		List<View> vs = new ArrayList<View>();
		if(context!=null){
			LayoutInflater inflater = LayoutInflater.from(context);
			// Each pass adds exactly one view before reading vs.get(i), so page i, its list item
			// and its indicator button share the same index.
			for(int i = 0; i < list.size();i++){
				if(flag ==0||flag ==2){
				  vs.add(inflater.inflate(R.layout.ui_banner, null));
				  SimpleDraweeView img =(SimpleDraweeView) vs.get(i).findViewById(R.id.ivBanner);
					TextView tv=(TextView) vs.get(i).findViewById(R.id.tvBanner);
					img.setImageURI(Uri.parse(list.get(i).getImg()));
					Log.v("finalI", "img:"+list.get(i).getImg());
					Log.v("finalI", "imgurl:"+list.get(i).getImgurl());
					if(!TextUtils.isEmpty(list.get(i).getImgurl())){
					// The anonymous listener needs an effectively final copy of the loop index.
					final int finalI = i;
					img.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Log.v("finalI", "finalI"+finalI);
							Intent intent = new Intent(context,MyWebViewActivity.class);
							intent.putExtra("url", list.get(finalI).getImgurl());
							intent.putExtra("title", list.get(finalI).getTitle());
							context.startActivity(intent);
						}
					});
					}
					tv.setText(list.get(i).getTitle());
					if(flag==0)
					tv.setVisibility(View.GONE);
				}else{
				vs.add(inflater.inflate(R.layout.ui_banner2, null));
				SimpleDraweeView img =(SimpleDraweeView) vs.get(i).findViewById(R.id.ivBanner);
				img.setImageURI(Uri.parse(list.get(i).getImg()));
				}
				RadioButton tempButton = new RadioButton(context);
				Drawable drawable = context.getResources().getDrawable(R.drawable.point_selector);
				drawable.setBounds(0, 0, 15, 15);
				tempButton.setButtonDrawable(android.R.color.transparent);
				tempButton.setCompoundDrawables(null, drawable, null, null);
		        tempButton.setPadding(6, 0, 6, 0);
		        // Button ids equal page indices so the page listener can find the button with
		        // findViewById(position).
		        tempButton.setId(i);
		        // An exception while adding a button is ignored and the loop goes on to the next
		        // item.
		        try{
		        radioGroup.addView(tempButton);//添加到界面
		        }catch(Exception e){
		        }
			}
		}
		try{
			// With a null context or an empty list no adapter is set, though the page listener and
			// timer below are still installed.
			if(vs.size()>0){
				viewPager.setAdapter(new BannerAdapter(vs));
				viewPager.setCurrentItem(position);
			}
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int position) {
					
				}
				
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// Checking a button inside the RadioGroup unchecks the previous one, so the
					// indicator follows the page being scrolled.
					RadioButton tempButton = (RadioButton) radioGroup.findViewById(position);
					if(tempButton!=null)
						tempButton.setChecked(true);

				}
				
				@Override
				public void onPageScrollStateChanged(int state) {
					
				}
			});
			
			// First tick after 1 second, then every 4 seconds. A TimerTask can be scheduled only
			// once, so a second initMyBanner call on the same instance throws
			// IllegalStateException, which the catch logs.
			timer = new Timer();
			timer.schedule(turnTask, 1000, 4000);
		}catch(Exception e){
			Log.e("MyBanner", "initMyBanner", e);
		}
	}
	
	/**
	 * Runs on the Timer's background thread. When currentItem + 1 equals the list size, e.g. item
	 * 2 of 3 pages, it requests a wrap to page 0; otherwise it asks for one step forward.
	 */
	TimerTask turnTask = new TimerTask() {
		
		@Override
		public void run() {
			// Cancelling the timer ends all future runs once the hosting Activity is destroyed; a
			// context that is not an Activity never stops here.
			if(context instanceof Activity && ((Activity) context).isDestroyed()){  //页面已销毁，停止轮播
				timer.cancel();
				return;
			}
			if(flag==0){
			if(viewPager.getCurrentItem()+1==list.size()){
				Message message = new Message();
				message.arg1 = 1000;
				handler.sendMessage(message);
			}else {
				Message message = new Message();
				message.arg1 = 2000;
				handler.sendMessage(message);
			}
			}
			
		}
	};
	
	
	class BannerAdapter extends PagerAdapter {
		private List<View> vs;

		public BannerAdapter(List<View> vs) {
			this.vs = vs;
		}

		@Override
		public int getCount() {
			return vs.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The views in vs are inflated once and reused; pages are only detached from the
			// container here, not discarded.
			container.removeView(vs.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(vs.get(position));
			vs.get(position).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The cast requires context to be an Activity whenever flag is 1.
					if(flag==1){
						Activity activity = (Activity) context;
						activity.finish();
					}
					
				}
			});
			return vs.get(position);
		}
	}
	
}
