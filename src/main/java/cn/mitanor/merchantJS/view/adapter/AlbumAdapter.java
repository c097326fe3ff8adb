/*
 * Binds a list of maps, one per album photo, to grid items in a RecyclerView. Each item loads its
 * photo from the "img" value through Glide with full disk caching, shows a text that either marks
 * the cover or offers to set it, and has a button. Taps on that text and on the button are both
 * passed back through the Click callback with the item's position, so the screen that owns the
 * list decides what setting a cover or deleting does.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

/**
 * 商铺相册<br/>
 * <p>
 * 类名称：AlbumAdapter<br/>
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives every tap from the bound items; it is called with no null check, so the constructor
     * needs a non-null callback.
     */
    private Click mClick;

    public AlbumAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    /**
     * 列表项点击回调
     */
    public interface Click {
        /**
         * Called when the cover text of the item at position is tapped.
         */
        void onClick(View v, int position);
        /**
         * Called when the item's button is tapped, using the same position as onClick.
         */
        void onClickDelete(View v, int position);
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup viewGroup, int type) {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_album, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder myholder, final int position) {
        // A missing or empty "img" value skips the load, so a reused holder keeps the image it
        // showed before.
        if (null != mDatas.get(position).get("img") && mDatas.get(position).get("img").toString().length() != 0) {
            Glide.with(mContext).load(mDatas.get(position).get("img").toString()).diskCacheStrategy(DiskCacheStrategy.ALL).into(myholder.albumImage);
        }
        if (null != mDatas.get(position).get("type") && mDatas.get(position).get("type").toString().length() != 0) {

            // A "type" of "0" marks this photo as the current cover; any other non-empty value
            // shows the set-as-cover prompt, and a missing value leaves the text unchanged.
            if (mDatas.get(position).get("type").toString().equals("0")){
                myholder.tv_zfb_wx.setText("封面");
            }else {
                myholder.tv_zfb_wx.setText("设为封面");
            }

        }


        myholder.tv_zfb_wx.setOnClickListener(new View.OnClickListener() {// 封面文字的点击事件
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });

        myholder.item_grida_bt.setOnClickListener(new View.OnClickListener() {// 按钮的点击事件
            @Override
            public void onClick(View v) {
                mClick.onClickDelete(v,position);
            }
        });


    }



    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no items are built.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        private Button item_grida_bt;
        private FrameLayout albumRe;
        private ImageView albumImage;
        private TextView tv_zfb_wx;

        public Myholder(View itemView) {
            super(itemView);
            item_grida_bt = (Button) itemView.findViewById(R.id.item_grida_bt);
            albumRe = (FrameLayout) itemView.findViewById(R.id.albumRe);
            albumImage = (ImageView) itemView.findViewById(R.id.albumImage);
            tv_zfb_wx = (TextView) itemView.findViewById(R.id.tv_zfb_wx);
        }

    }

}
