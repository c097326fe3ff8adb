/*
 * Backs an AdapterView of photos: each map's "url" entry is loaded into an item_photo ImageView
 * with Glide. Tapping an image hands that url and the view to the PhotoListener. Rows are recycled
 * through convertView, with a ViewHolder stored as the view's tag so that findViewById runs only
 * when a row is first inflated. setPrint swaps in a new backing list.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.view.utils.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public class PhotoAdapter extends BaseAdapter {
    private List<Map<String, Object>> mUrlDatas;
    private ViewHolder holder;
    private PhotoListener listener;
    private Context context;
    /**
     * Replaces only the list reference; the owning AdapterView shows the new photos after the
     * caller calls notifyDataSetChanged.
     */
    public void setPrint(List<Map<String, Object>> urls){
        this.mUrlDatas = urls;
    }

    public interface PhotoListener {
        void photoOnclickListener(String url, View imageView);
    }

    private ImageLoader mImageLoader;
    private LayoutInflater inflater;

    public PhotoAdapter(Context context, List<Map<String, Object>> urls, PhotoListener listener) {
        this.mUrlDatas = urls;
        this.listener = listener;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // 创建一个ImageLoader单例对象，
        // 最大线程数量3，LIFO 调度
        mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
    }

    @Override
    public int getCount() {
        // A null list counts as no photos.
        return mUrlDatas != null ? mUrlDatas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mUrlDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row must be inflated; otherwise the holder saved in the
        // view's tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo, null);
            holder = new ViewHolder();
            holder.i_image = (ImageView) convertView.findViewById(R.id.i_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mUrlDatas != null) {
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized image on
            // disk, so scrolling back to a photo can load it from the cache.
            Glide.with(context).load(mUrlDatas.get(position).get("url").toString()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.i_image);
        }
        // Without a listener the images get no click handler; the listener receives the url string
        // rather than the position.
        if (listener != null) {
            holder.i_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.photoOnclickListener(mUrlDatas.get(position).get("url").toString(), view);
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView i_image;
    }
}
