/*
 * Shows coupon redemption rows from a list of string-keyed maps. Each row inflates item_coupon,
 * and binding copies the couponName, couponTiem, conponUserName and conponUserAddress entries into
 * four text views. A tap on the row container goes to the caller's Click with the position the row
 * was bound at. The list is kept as passed, not copied, so changes made to it elsewhere show up on
 * the next bind.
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
 * 核销记录
 */

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives row taps. It is called without a null check, so it must be set before any row can
     * be tapped.
     */
    private CouponAdapter.Click mClick;

    public CouponAdapter(FragmentActivity context, List<Map<String, Object>> datas, CouponAdapter.Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override
    public CouponAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, null);
        CouponAdapter.Myholder myholder = new CouponAdapter.Myholder(view);

        return myholder;
    }


    @Override
    public void onBindViewHolder(final CouponAdapter.Myholder holder, final int position) {
        // A field is written only when its value is present and non-empty; otherwise the view
        // keeps the text it already had. The regex below adds a space after every group of three
        // characters that is not at the end of the string. For example, "123456789" becomes "123
        // 456 789" and "12345678" becomes "123 456 78".
        if (mDatas.get(position).get("couponName") != null && mDatas.get(position).get("couponName").toString().length() != 0) {
            //每三位插入一个空格，末尾不加
            holder.coupon_context.setText("劵码: "+mDatas.get(position).get("couponName").toString().replaceAll(".{3}(?!$)", "$0 "));//$0：表示接在符合条件的后面
        }

        if (mDatas.get(position).get("couponTiem") != null && mDatas.get(position).get("couponTiem").toString().length() != 0) {
            holder.coupon_tiem.setText(mDatas.get(position).get("couponTiem").toString());
        }

        if (mDatas.get(position).get("conponUserName") != null && mDatas.get(position).get("conponUserName").toString().length() != 0) {
        holder.coupon_user_name.setText(mDatas.get(position).get("conponUserName").toString());
    }
        if (mDatas.get(position).get("conponUserAddress") != null && mDatas.get(position).get("conponUserAddress").toString().length() != 0) {
            holder.coupon_user_address.setText(mDatas.get(position).get("conponUserAddress").toString());
        }
        // The listener captures position at bind time; the final parameter is what lets the inner
        // class read it.
        holder.coupon_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than throwing.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Caches the five views found once per inflated row, so binding does not search the layout
     * again.
     */
    static class Myholder extends RecyclerView.ViewHolder {

        private TextView coupon_context;
        private TextView coupon_tiem;
        private TextView coupon_user_name;
        private TextView coupon_user_address;
        private RelativeLayout coupon_item;

        public Myholder(View itemView) {
            super(itemView);
            coupon_item=itemView.findViewById(R.id.coupon_item);
            coupon_context = itemView.findViewById(R.id.coupon_context);
            coupon_user_name = itemView.findViewById(R.id.coupon_user_name);
            coupon_user_address = itemView.findViewById(R.id.coupon_user_address);
            coupon_tiem = itemView.findViewById(R.id.coupon_tiem);

        }
    }

    public interface Click {
        void onClick(View v, int position);
    }

}
