/*
 * Shows merchant change-review records. Each map's "name" code picks the kind of change, "state"
 * code picks the review status, and "context" and "time" fill in the content and submission time.
 * Tapping a row reports its position to the Click listener.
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

import java.util.List;
import java.util.Map;

//  商户Adapter  商家审核
public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public StoreAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override public void onBindViewHolder(Myholder holder, final int position) {

        //  审核 名字操作
        if (mDatas.get(position).get("name") != null
                && mDatas.get(position).get("name").toString().length() != 0) {
            // The codes are compared as text, so an Integer 1 or a String "1" both match; "1" to
            // "4" pick one of four change labels, e.g. "3" shows 修改地理位置, and any other code leaves
            // the previous text.
            if (mDatas.get(position).get("name").toString().equals("1")) {
                holder.storeName.setText("修改商家名称");
            } else if (mDatas.get(position).get("name").toString().equals("2")) {
                holder.storeName.setText("修改联系方式");
            } else if (mDatas.get(position).get("name").toString().equals("3")) {
                holder.storeName.setText("修改地理位置");
            } else if (mDatas.get(position).get("name").toString().equals("4")) {
                holder.storeName.setText("修改分类变更");
            }
        }

        //  审核状态
        if (mDatas.get(position).get("state") != null
                && mDatas.get(position).get("state").toString().length() != 0) {
            // The states "0", "1" and "2" map to under review, approved and rejected; any other
            // value leaves the text unchanged from the layout or the previous bind.
            if (mDatas.get(position).get("state").toString().equals("0")) {
                //  审核 中
                holder.storeState.setText("审核中");
            } else if (mDatas.get(position).get("state").toString().equals("1")) {
                //  已通过
                holder.storeState.setText("已通过");
            } else if (mDatas.get(position).get("state").toString().equals("2")) {
                //  已拒绝
                holder.storeState.setText("已拒绝");
            }
        }

        //  修改内容与提交时间
        if (mDatas.get(position).get("context") != null
                && mDatas.get(position).get("context").toString().length() != 0) {
            // Content and time are shown as given, with no formatting, and are not cleared when
            // missing, so a recycled row can keep older text.
            holder.modifyContext.setText(mDatas.get(position).get("context").toString());
        }
        if (mDatas.get(position).get("time") != null
                && mDatas.get(position).get("time").toString().length() != 0) {
            holder.subTiem.setText(mDatas.get(position).get("time").toString());
        }
        //  点击 item
        holder.store_item.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Reports the position captured at bind time.
                mClick.onClick(v, position);
            }
        });
    }

    @Override public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Caches the row's views once per holder for reuse across binds.
     */
    static class Myholder extends RecyclerView.ViewHolder {

        private RelativeLayout store_item;
        //  提交审核名称 变更
        private TextView storeName;
        //  审核状态
        private TextView storeState;
        //  修改内容
        private TextView modifyContext;
        //  提交时间
        private TextView subTiem;

        public Myholder(View itemView) {
            super(itemView);
            store_item = (RelativeLayout) itemView.findViewById(R.id.store_item);
            storeName = (TextView) itemView.findViewById(R.id.storeName);
            storeState = (TextView) itemView.findViewById(R.id.storeState);
            modifyContext = (TextView) itemView.findViewById(R.id.modifyContext);
            subTiem = (TextView) itemView.findViewById(R.id.subTiem);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
