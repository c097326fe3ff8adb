/*
 * Lists coupon redemption records in a RecyclerView, one row per map in the list. Each map
 * supplies the coupon name, time, user name and user address under "couponName", "couponTiem",
 * "conponUserName" and "conponUserAddress". Each value is copied unchanged into its TextView when
 * present and non-empty. A tap on the row container is forwarded to the Click callback with the
 * row's position.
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
 * 全部核销记录<br/>
 * <p>
 * 类名称：AllVerifyHistoryAdapter<br/>
 */
public class AllVerifyHistoryAdapter extends RecyclerView.Adapter<AllVerifyHistoryAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives row taps; it is called with no null check, so the constructor needs a non-null
     * callback.
     */
    private Click mClick;

    public AllVerifyHistoryAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_verify_history, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder( Myholder myholder, final int position) {
        // A missing or empty value leaves the TextView as it was, which on a reused holder is the
        // text of an earlier row.
        if (null != mDatas.get(position).get("couponName") && mDatas.get(position).get("couponName").toString().length() != 0) {
            //券名称
            myholder.coupon_context.setText(mDatas.get(position).get("couponName").toString());
        }
        if (null != mDatas.get(position).get("couponTiem") && mDatas.get(position).get("couponTiem").toString().length() != 0) {
            //核销日期
            myholder.coupon_tiem.setText(mDatas.get(position).get("couponTiem").toString());
        }

        // Keys are read exactly as spelled, "conpon" here and "coupon" above, so whoever builds
        // the maps must use the same spellings.
        if (null != mDatas.get(position).get("conponUserName") && mDatas.get(position).get("conponUserName").toString().length() != 0) {
            //用户名
            myholder.coupon_user_name.setText(mDatas.get(position).get("conponUserName").toString());
        }

        if (null != mDatas.get(position).get("conponUserAddress") && mDatas.get(position).get("conponUserAddress").toString().length() != 0) {
            //地址
            myholder.coupon_user_address.setText(mDatas.get(position).get("conponUserAddress").toString());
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

    /**
     * Looks up the row's five views once per holder, so binding only sets text and a listener.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout coupon_item;
        private TextView coupon_context;
        private TextView coupon_user_name;
        private TextView coupon_user_address;
        private TextView coupon_tiem;


        public Myholder(View itemView) {
            super(itemView);
            coupon_item = (RelativeLayout) itemView.findViewById(R.id.coupon_item);
            coupon_context = (TextView) itemView.findViewById(R.id.coupon_context);
            coupon_user_name = (TextView) itemView.findViewById(R.id.coupon_user_name);
            coupon_user_address = (TextView) itemView.findViewById(R.id.coupon_user_address);
            coupon_tiem = (TextView) itemView.findViewById(R.id.coupon_tiem);

        }

    }

}
