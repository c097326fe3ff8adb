/*
 * Shows statement or flow records in item_act_eat rows, copying the "statement", "total", "money",
 * "balance" and "time" entries of each map into five TextViews with no formatting. Binding reads
 * the map at the given position from the list passed to the constructor. Each row container
 * forwards taps to the Click callback with that position.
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

public class MyActAetailsAdapter extends RecyclerView.Adapter<MyActAetailsAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    public interface Click {
        void onClick(View v, int position);
    }

    private Click mClick;

    public MyActAetailsAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {

        //加载view 布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_act_eat, null);
        //将该view 传入Myholder
        Myholder myholder = new Myholder(view);
        return myholder;

    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {

        // Every entry follows the same rule: a null or empty value skips setText, so that view
        // keeps its previous text.
        if (mDatas.get(position).get("statement") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("statement").toString().length() != 0) {
                //日期
                holder.statement_date.setText(mDatas.get(position).get("statement").toString());
            }
        }

        if (mDatas.get(position).get("total") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("total").toString().length() != 0) {
                //总数
                holder.total.setText(mDatas.get(position).get("total").toString());
            }
        }

        // Values are shown exactly as stored, so a Double 12.5 displays as 12.5 and no currency
        // formatting is applied here.
        if (mDatas.get(position).get("money") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("money").toString().length() != 0) {
                //金额
                holder.statement_money.setText(mDatas.get(position).get("money").toString());
            }
        }


        if (mDatas.get(position).get("balance") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("balance").toString().length() != 0) {
                //余额
                holder.flow_balance.setText(mDatas.get(position).get("balance").toString());
            }
        }

        if (mDatas.get(position).get("time") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("time").toString().length() != 0) {
                //时间
                holder.flow_tiem.setText(mDatas.get(position).get("time").toString());
            }
        }


        // Set again on every bind so the position passed to mClick belongs to the row now shown.
        holder.flow_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the five TextViews and the row container of one inflated item_act_eat row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout flow_item;
        private TextView statement_date;
        private TextView total;
        private TextView statement_money;
        private TextView flow_balance;
        private TextView flow_tiem;


        public Myholder(View itemView) {
            super(itemView);
            flow_item = ((RelativeLayout) itemView.findViewById(R.id.flow_item));
            statement_date = ((TextView) itemView.findViewById(R.id.statement_date));
            total = ((TextView) itemView.findViewById(R.id.total));
            statement_money = ((TextView) itemView.findViewById(R.id.statement_money));
            flow_balance = ((TextView) itemView.findViewById(R.id.flow_balance));
            flow_tiem = ((TextView) itemView.findViewById(R.id.flow_tiem));
        }
    }
}
