/*
 * Shows coupon activities in a RecyclerView, one row per map in the list. Each row fills the name,
 * amount, total count, remaining count and end date from the keys "context", "money", "total",
 * "surplus" and "item". It adds a currency sign before the amount and a suffix after the counts
 * and the date. Taps anywhere on the row container go to the Click callback with the row position.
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

/**
 * 全部活动<br/>
 * <p>
 * 类名称：AllActivityAdapter<br/>
 */
public class AllActivityAdapter extends RecyclerView.Adapter<AllActivityAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives row taps; it is called with no null check, so the constructor needs a non-null
     * callback.
     */
    private Click mClick;

    public AllActivityAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    /**
     * 列表项点击回调
     */
    public interface Click {
        void onClick(View v, int position);
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup viewGroup, int type) {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_activity, null);
        // The holder looks up its child views once here, so each later bind only sets text and a
        // listener.
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder( Myholder myholder, final int position) {
        // Each field is set only when its value is present and non-empty; otherwise the TextView
        // keeps its layout text or the text of an earlier row, since holders are reused.
        if (null != mDatas.get(position).get("context") && mDatas.get(position).get("context").toString().length() != 0) {
            myholder.coupon_name.setText(mDatas.get(position).get("context").toString());
        }
        // An amount of 50 is shown with the currency sign in front, as "￥50".
        if (null != mDatas.get(position).get("money") && mDatas.get(position).get("money").toString().length() != 0) {
            //券面额
            myholder.coupon_money.setText("￥"+mDatas.get(position).get("money").toString());
        }

        // Counts get a unit suffix, so a total of 100 is shown as "100张"; the remaining count
        // below uses the same suffix.
        if (null != mDatas.get(position).get("total") && mDatas.get(position).get("total").toString().length() != 0) {
            //总数量
            myholder.total_number.setText(mDatas.get(position).get("total").toString()+"张");
        }

        if (null != mDatas.get(position).get("surplus") && mDatas.get(position).get("surplus").toString().length() != 0) {
            //剩余数量
            myholder.surplus_number.setText(mDatas.get(position).get("surplus").toString()+"张");
        }
        // The "item" value is shown with a fixed suffix after it.
        if (null != mDatas.get(position).get("item") && mDatas.get(position).get("item").toString().length() != 0) {
            //截止日期
            myholder.coupon_tiem.setText(mDatas.get(position).get("item").toString()+"截止");
        }


        // The listener sits on the row container, so a tap anywhere in the row reports this
        // position.
        myholder.coupon_item.setOnClickListener(new View.OnClickListener() {// item的点击事件
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });


    }



    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are built.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout coupon_item;
        private TextView coupon_money;
        private TextView coupon_name;
        private TextView total_number;
        private TextView surplus_number;
        private TextView coupon_tiem;


        public Myholder(View itemView) {
            super(itemView);
            coupon_item = (RelativeLayout) itemView.findViewById(R.id.coupon_item);
            coupon_money = (TextView) itemView.findViewById(R.id.coupon_money);
            coupon_name = (TextView) itemView.findViewById(R.id.coupon_name);
            total_number = (TextView) itemView.findViewById(R.id.total_number);
            surplus_number = (TextView) itemView.findViewById(R.id.surplus_number);
            coupon_tiem = (TextView) itemView.findViewById(R.id.coupon_tiem);
        }

    }

}
