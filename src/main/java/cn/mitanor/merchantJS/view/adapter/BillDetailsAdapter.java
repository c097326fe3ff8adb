/*
 * Lists bill detail rows in a RecyclerView, one row per map in the list. Each row copies three
 * strings from "yesTiem", "yesTiemType" and "yesMoney" into three TextViews. A tap on the row
 * container goes to the Click callback with the row position.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import java.util.List;
import java.util.Map;

/**
 * 账单明细列表<br/>
 * <p>
 * 类名称：BillDetailsAdapter<br/>
 */
public class BillDetailsAdapter extends RecyclerView.Adapter<BillDetailsAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives row taps; it is called with no null check, so the constructor needs a non-null
     * callback.
     */
    private Click mClick;

    public BillDetailsAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bill_details, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder( Myholder myholder, final int position) {
        // This value is not cleared when missing, so a reused holder may keep the text of an
        // earlier row.
        if (null != mDatas.get(position).get("yesTiem") && mDatas.get(position).get("yesTiem").toString().length() != 0) {
            //结算日期
            myholder.bill_serial.setText(mDatas.get(position).get("yesTiem").toString());
        }
        // Unlike the other two fields, this one is reset to an empty string when missing, so it
        // never shows a stale value.
        if (null != mDatas.get(position).get("yesTiemType") && mDatas.get(position).get("yesTiemType").toString().length() != 0) {
            //结算类型
            myholder.bill_beduction.setText(mDatas.get(position).get("yesTiemType").toString());
        } else {
            myholder.bill_beduction.setText("");
        }

        // The amount is shown as the given string, with no currency sign or formatting; a missing
        // value keeps the old text.
        if (null != mDatas.get(position).get("yesMoney") && mDatas.get(position).get("yesMoney").toString().length() != 0) {
            //金额
            myholder.bill_money.setText(mDatas.get(position).get("yesMoney").toString());
        }


        // The listener sits on the row container, so a tap anywhere in the row reports this
        // position.
        myholder.item_bill.setOnClickListener(new View.OnClickListener() {// item的点击事件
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
     * Looks up the four views once per holder, so binding only sets text and a listener.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private LinearLayout item_bill;
        private TextView bill_serial;
        private TextView bill_beduction;
        private TextView bill_money;

        public Myholder(View itemView) {
            super(itemView);
            item_bill = (LinearLayout) itemView.findViewById(R.id.item_bill);
            bill_serial = (TextView) itemView.findViewById(R.id.bill_serial);
            bill_beduction = (TextView) itemView.findViewById(R.id.bill_beduction);
            bill_money = (TextView) itemView.findViewById(R.id.bill_money);

        }

    }

}
