/*
 * Lists unsettled records, filling time, amount and balance fields from each map's yesTiem,
 * yesMoney and yestBalance values. The bind sets no click handlers, so these rows are
 * display-only.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;

import java.util.List;
import java.util.Map;

//  未结算列表适配器
public class YesAllUnsettledAdapter extends RecyclerView.Adapter<YesAllUnsettledAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public YesAllUnsettledAdapter(FragmentActivity context, List<Map<String, Object>> datas,
            Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_width and layout_height attributes are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yes_unsettled, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override public void onBindViewHolder(Myholder holder, final int position) {
        //  设置时间
        if (mDatas.get(position).get("yesTiem") != null
                && mDatas.get(position).get("yesTiem").toString().length() != 0) {
            // Each field is set only for a non-empty value and is not cleared otherwise, so a
            // recycled holder can keep older text.
            holder.unsettled_tiem.setText(mDatas.get(position).get("yesTiem").toString());
        }
        //  设置金额
        if (mDatas.get(position).get("yesMoney") != null
                && mDatas.get(position).get("yesMoney").toString().length() != 0) {
            holder.unsettled_money.setText(mDatas.get(position).get("yesMoney").toString());
        }
        //   设置余额
        if (mDatas.get(position).get("yestBalance") != null
                && mDatas.get(position).get("yestBalance").toString().length() != 0) {
            // Reads the key yestBalance exactly as spelled, so the caller's maps must use that
            // same key or the balance stays blank.
            holder.unsettled_balance.setText(mDatas.get(position).get("yestBalance").toString());
        }
    }

    @Override public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class Myholder extends RecyclerView.ViewHolder {

        //  时间
        private TextView unsettled_tiem;
        //  金额
        private TextView unsettled_money;
        //  余额
        private TextView unsettled_balance;

        public Myholder(View itemView) {
            super(itemView);
            unsettled_tiem = (TextView) itemView.findViewById(R.id.unsettled_tiem);
            unsettled_money = (TextView) itemView.findViewById(R.id.unsettled_money);
            unsettled_balance = (TextView) itemView.findViewById(R.id.unsettled_balance);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
