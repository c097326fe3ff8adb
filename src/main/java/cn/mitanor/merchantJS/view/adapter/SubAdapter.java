/*
 * Lists sub-accounts from maps with img, phone and name keys. Each row shows an avatar loaded by
 * Glide, with dl_logo as the fallback, plus the phone number and a labelled name. A tap on the
 * delete button reports the row position to the Click listener.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.utils.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public class SubAdapter extends RecyclerView.Adapter<SubAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public SubAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_width and layout_height attributes are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override public void onBindViewHolder(Myholder holder, final int position) {

        //  设置图片
        if (mDatas.get(position).get("img") != null
                && mDatas.get(position).get("img").toString().length() != 0) {
            // Only a non-empty URL is loaded; without one the row shows the layout's default
            // image. DiskCacheStrategy.ALL caches both the source and the resized image.
            Glide.with(mContext)
                    .load(mDatas.get(position).get("img").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.circleImageView);
        } else {
            // Cancels any pending load on this recycled view before showing the fallback, so
            // another row's image cannot arrive later.
            Glide.with(mContext).clear(holder.circleImageView);
            holder.circleImageView.setImageResource(R.mipmap.dl_logo);
        }
        //  设置手机号码
        if (mDatas.get(position).get("phone") != null
                && mDatas.get(position).get("phone").toString().length() != 0) {
            // The phone is not cleared when missing, so a recycled holder may keep an earlier
            // number.
            holder.sub_phone.setText(mDatas.get(position).get("phone").toString());
        }
        // 设置姓名
        if (mDatas.get(position).get("name") != null
                && mDatas.get(position).get("name").toString().length() != 0) {
            // Prefixes a fixed label, so a name value "abc" is shown as 姓名：abc.
            holder.sub_name.setText("姓名：" + mDatas.get(position).get("name").toString());
        }

        // Only the delete button is wired; tapping elsewhere on the row does nothing.
        holder.sub_delete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });

    }

    @Override public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private RelativeLayout subRe;
        private CircleImageView circleImageView;
        //  电话号码
        private TextView sub_phone;
        //  姓名
        private TextView sub_name;
        private TextView sub_delete;

        public Myholder(View itemView) {
            super(itemView);
            subRe = (RelativeLayout) itemView.findViewById(R.id.subRe);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            sub_phone = (TextView) itemView.findViewById(R.id.sub_phone);
            sub_name = (TextView) itemView.findViewById(R.id.sub_name);
            sub_delete = (TextView) itemView.findViewById(R.id.sub_delete);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
