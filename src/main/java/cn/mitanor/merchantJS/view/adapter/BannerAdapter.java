/*
 * Feeds a ViewPager banner that loops through a short list of images. It reports a fixed 100 pages
 * and maps each page to a list entry with a modulo. Each page loads its "path" image through Glide
 * and reports taps with the list index, not the page index. After each update, finishUpdate checks
 * the pager's current page, and at either end of the page range it jumps back into the range
 * without animation so swiping can go on.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.utils.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

/**
 * banner适配<br/>
 * <p>
 * 类名称：BannerAdapter<br/>
 */
public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Number of real images, taken once from the list in the constructor; later changes to the
     * list do not update it.
     */
    private int count = 0;
    private ViewPager mBanner;
    private List<Map<String, String>> mDatas;
    private  OnBannerClick mOnBannerClick;

    /**
     * The page count the pager sees; real entries repeat across these pages.
     */
    private final int FAKE_BANNER_SIZE = 100;

    public BannerAdapter(Context mContext, ViewPager mBanner, List<Map<String, String>> mDatas, OnBannerClick mOnBannerClick) {
        this.mContext = mContext;
        this.mBanner = mBanner;
        this.mDatas = mDatas;
        this.mOnBannerClick = mOnBannerClick;
        count =mDatas.size();
    }


    @Override
    public int getCount() {
        return FAKE_BANNER_SIZE;//设置一个假的item数量
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the inflated view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_banner, container, false);
        // With no data there is nothing to bind, so the bare view is returned without being added
        // to the container.
        if (count == 0 ){
            return  view;
        }
        // With three images, page 7 maps to entry 7 % 3 = 1.
        final int pos = position % count;
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        if (!AppUtils.isEmpty(mDatas.get(pos).get("path"))){
            Glide.with(mContext).load(mDatas.get(pos).get("path")).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes pos, so the callback gets an index into the list rather than the page
                // number.
                mOnBannerClick.onBannerItemClick(v,pos);

            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        int position = mBanner.getCurrentItem();

        // Page 0 jumps to page count, which maps back to entry 0; with three images that is page
        // 3.
        if (position == 0){
            position = count;
            mBanner.setCurrentItem(position, false);

        }else if (position == FAKE_BANNER_SIZE-1){
            // At the last page, 99, the pager jumps to page count - 1, e.g. page 2 with three
            // images.
            position = count-1;
            mBanner.setCurrentItem(position, false);
        }
    }


    public interface OnBannerClick{
        void onBannerItemClick(View v, int position);
    }
}
