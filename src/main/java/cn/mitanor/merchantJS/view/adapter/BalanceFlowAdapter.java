/*
 * Shows balance flow entries in a RecyclerView, one row per map in the list. Each row fills five
 * TextViews from the keys "statement", "total", "money", "balance" and "time". The two date-like
 * fields are cleared when their value is missing, while the other three keep their previous text.
 * Taps on the row container are forwarded to the Click callback with the row position.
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
 * 余额流水适配<br/>
 * <p>
 * 类名称：BalanceFlowAdapter<br/>
 */
public class BalanceFlowAdapter extends RecyclerView.Adapter<BalanceFlowAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives row taps; it is called with no null check, so the constructor needs a non-null
     * callback.
     */
    private Click mClick;

    public BalanceFlowAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_flow, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder( Myholder myholder, final int position) {
        // Clearing the date when it is missing stops a reused holder from showing the date of the
        // row it displayed before.
        if (null != mDatas.get(position).get("statement") && mDatas.get(position).get("statement").toString().length() != 0) {
            //结算日期
            myholder.statement_date.setText(mDatas.get(position).get("statement").toString());
        } else {
            myholder.statement_date.setText("");
        }
        // The "total", "money" and "balance" fields are not cleared when missing, so a reused
        // holder keeps the previous row's text for them.
        if (null != mDatas.get(position).get("total") && mDatas.get(position).get("total").toString().length() != 0) {
            //结算类型
            myholder.total.setText(mDatas.get(position).get("total").toString());
        }

        // Amounts are shown as the given string, with no currency sign or number formatting added.
        if (null != mDatas.get(position).get("money") && mDatas.get(position).get("money").toString().length() != 0) {
            //金额
            myholder.statement_money.setText(mDatas.get(position).get("money").toString());
        }

        if (null != mDatas.get(position).get("balance") && mDatas.get(position).get("balance").toString().length() != 0) {
            //账户余额
            myholder.flow_balance.setText(mDatas.get(position).get("balance").toString());
        }
        // The time is cleared when missing, for the same reuse reason as the date above.
        if (null != mDatas.get(position).get("time") && mDatas.get(position).get("time").toString().length() != 0) {
            //账单流水时间
            myholder.flow_tiem.setText(mDatas.get(position).get("time").toString());
        } else {
            myholder.flow_tiem.setText("");
        }


        // The listener sits on the row container, so a tap anywhere in the row reports this
        // position.
        myholder.flow_item.setOnClickListener(new View.OnClickListener() {// item的点击事件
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
        private RelativeLayout flow_item;
        private TextView statement_date;
        private TextView total;
        private TextView statement_money;
        private TextView flow_balance;
        private TextView flow_tiem;

        public Myholder(View itemView) {
            super(itemView);
            flow_item = (RelativeLayout) itemView.findViewById(R.id.flow_item);
            statement_date = (TextView) itemView.findViewById(R.id.statement_date);
            total = (TextView) itemView.findViewById(R.id.total);
            statement_money = (TextView) itemView.findViewById(R.id.statement_money);
            flow_balance = (TextView) itemView.findViewById(R.id.flow_balance);
            flow_tiem = (TextView) itemView.findViewById(R.id.flow_tiem);

        }

    }

}
