/*
 * Shows a list of File entries, each as either its image with a delete button or an add
 * placeholder, depending on AppUtils.notIsEmpty. Both kinds of item report taps to the same
 * OnItemClickListener.onItemClick with the bound position. The view passed is the delete button
 * for image items and the root frame for placeholders, so the listener can tell a delete tap from
 * an add tap by that view.
 */
package cn.mitanor.merchantJS.view.activity.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.view.activity.my.listener.OnItemClickListener;
import cn.mitanor.merchantJS.view.activity.my.utils.AppUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Holds the caller's list as given, so the caller must call a notify method on this adapter after
 * changing it.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {

    private Context mContext;
    private List<File> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MainAdapter(Context mContext, List<File> mDatas, OnItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, final int position) {

        // reset the delete button and the item click first
        holder.del.setVisibility(View.GONE);
        // Holders are reused across positions, so a frame listener left from an earlier
        // placeholder binding would otherwise also fire on an image item.
        holder.fl.setOnClickListener(null);

        if (AppUtils.notIsEmpty(mDatas.get(position))) {
            // an image is present: show it and allow deleting it
            holder.del.setVisibility(View.VISIBLE);
            Glide
                    .with(mContext)
                    .load(mDatas.get(position))
                    .into(holder.img);

            // position is captured when the item is bound, so after an entry is removed the list
            // has to be rebound before later taps point at the right entry.
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

        } else {
            // no image: the item acts as the "add" button
            holder.fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the frame view, not the delete view, which is how the listener knows
                    // this tap means add.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            Glide
                    .with(mContext)
                    .load(R.mipmap.img_add)
                    .into(holder.img);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so binding, which calls mDatas.get, never runs on it.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Looks up the root frame, image and delete views once per inflated layout_item so that
     * binding does not search the view tree again.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView del;
        FrameLayout fl;

        public MainViewHolder(View itemView) {
            super(itemView);

            fl = (FrameLayout) itemView.findViewById(R.id.item_root);
            img = (ImageView) itemView.findViewById(R.id.item_img);
            del = (ImageView) itemView.findViewById(R.id.item_del);

        }
    }
}
