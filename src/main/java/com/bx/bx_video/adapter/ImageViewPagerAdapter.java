/*
 * Pager adapter over a fixed list of prebuilt ImageViews, each acting as a banner page that opens
 * MyWebViewActivity when tapped. Each page's view is also its key: instantiateItem returns the
 * view, and isViewFromObject compares by identity. A tap on the page at position p reads banner
 * p−1 from bannerList.
 */
package com.bx.bx_video.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bx.bx_video.activity.MyWebViewActivity;
import com.bx.bx_video.entity.banner.BannerInfo;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {
	private List<ImageView> imageViews;// 滑动的图片集合
	private Context context;
	private List<BannerInfo> bannerList;

	private int size;// 页数
	private String url;

	public ImageViewPagerAdapter(Context context, List<ImageView> imageViews, String url, int inum_x, List<BannerInfo> bannerList) {
		this.context = context;
		this.imageViews = imageViews;
		size = imageViews.size();
		this.url = url;
		this.bannerList = bannerList;
	}

	@Override
	public int getCount() {
		return imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is only detached from the container; it stays in the list and is added again
		// when the page returns.
		container.removeView(imageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView iv = imageViews.get(position);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A banner with an empty imgurl does nothing on tap. Otherwise its title and
				// imgurl go to MyWebViewActivity as the "title" and "url" extras.
				if (!bannerList.get(position - 1).getImgurl().toString().equals("")){
					Intent intent = new Intent(context,MyWebViewActivity.class);
					intent.putExtra("title",bannerList.get(position - 1).getTitle());
					intent.putExtra("url",bannerList.get(position - 1).getImgurl());
					context.startActivity(intent);
				}
			}
		});
		container.addView(imageViews.get(position), 0);
		return imageViews.get(position);
	}
}
