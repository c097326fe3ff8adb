/*
 * Binds each salesman map (keys img, name, region, responsible) to a row with a Glide-loaded
 * avatar, a name, a region and the merchants they are responsible for. Taps on the complaint and
 * phone buttons go to the Click listener with the row position. The list is read on every bind, so
 * changes show only after the caller notifies the adapter.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.utils.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

//  业务员
public class SalesmenAdapter extends RecyclerView.Adapter<SalesmenAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public SalesmenAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_width and layout_height attributes are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_salemen, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override public void onBindViewHolder(Myholder holder, final int position) {

        // Without a non-empty URL the row shows the layout's default image, as the holder may
        // come from another row. DiskCacheStrategy.ALL keeps both the source and the resized
        // image on disk.
        if (mDatas.get(position).get("img") != null
                && mDatas.get(position).get("img").toString().length() != 0) {
            //  设置图片
            Glide.with(mContext)
                    .load(mDatas.get(position).get("img").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.circleImageView);
        } else {
            // Clearing cancels any pending Glide request on this recycled view, so a slow load
            // started for another row cannot later replace the fallback image.
            Glide.with(mContext).clear(holder.circleImageView);
            holder.circleImageView.setImageResource(R.mipmap.dl_logo);
        }

        //  姓名
        if (mDatas.get(position).get("name") != null
                && mDatas.get(position).get("name").toString().length() != 0) {
            // Name, region and responsible are each set only when their key holds a non-empty
            // value. Name and responsible are emptied otherwise; region (always empty from the
            // list screen) is left unchanged.
            holder.salesmenName.setText(mDatas.get(position).get("name").toString());
        } else {
            // Emptied so that a recycled holder does not show the previous salesman's name.
            holder.salesmenName.setText("");
        }
        //  区域
        if (mDatas.get(position).get("region") != null
                && mDatas.get(position).get("region").toString().length() != 0) {
            holder.region.setText(mDatas.get(position).get("region").toString());
        }
        //  负责商家
        if (mDatas.get(position).get("responsible") != null
                && mDatas.get(position).get("responsible").toString().length() != 0) {
            holder.responsible.setText(mDatas.get(position).get("responsible").toString());
        } else {
            holder.responsible.setText("");
        }

        //  投诉
        holder.complaint.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Both buttons report the position captured at bind time, and the caller looks up
                // the row's data by that index.
                mClick.onClickComplaint(v, position);
            }
        });
        //  拨打手机号
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mClick.onClickPhone(v, position);
            }
        });
    }

    @Override public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Caches the row's views once per holder so that binding does not repeat findViewById.
     */
    static class Myholder extends RecyclerView.ViewHolder {

        private CircleImageView circleImageView;
        //  姓名
        private TextView salesmenName;
        //  区域
        private TextView region;
        //  负责商家
        private TextView responsible;
        //  投诉 按钮 控件
        private TextView complaint;
        //  打开拨号页面
        private TextView phone;

        public Myholder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            salesmenName = (TextView) itemView.findViewById(R.id.salesmenName);
            region = (TextView) itemView.findViewById(R.id.region);
            responsible = (TextView) itemView.findViewById(R.id.responsible);
            complaint = (TextView) itemView.findViewById(R.id.complaint);
            phone = (TextView) itemView.findViewById(R.id.phone);
        }
    }

    /**
     * Implemented by the caller; each method receives the tapped view and the row's position.
     */
    public interface Click {
        //  投诉事件
        void onClickComplaint(View view, int position);

        //  点击打开手机页面
        void onClickPhone(View view, int position);
    }
}
