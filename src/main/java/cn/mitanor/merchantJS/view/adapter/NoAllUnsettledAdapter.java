/*
 * Displays unsettled-amount rows from item_no_unsettled, each showing the "noTiem", "noMoney" and
 * "notBalance" entries of one map. Rows are read by position from the list given at construction.
 * Binding only sets text; no tap listener is attached to these rows.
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

public class NoAllUnsettledAdapter extends RecyclerView.Adapter<NoAllUnsettledAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    public interface Click {
        void onClick(View v, int position);
    }

    private Click mClick;

    public NoAllUnsettledAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {

        //加载view 布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_unsettled, null);
        //将该view 传入Myholder
        Myholder myholder = new Myholder(view);
        return myholder;

    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {

        // A null or empty value skips setText, so the view keeps its current text.
        if (mDatas.get(position).get("noTiem") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("noTiem").toString().length() != 0) {
                //未结算日期
                holder.unsettled_tiem.setText(mDatas.get(position).get("noTiem").toString());
            }
        }

        if (mDatas.get(position).get("noMoney") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("noMoney").toString().length() != 0) {
                //未结算金额
                holder.unsettled_money.setText(mDatas.get(position).get("noMoney").toString());
            }
        }

        // The balance key is spelled "notBalance", not with the "no" prefix of the other two keys,
        // so the data maps must use that exact spelling.
        if (mDatas.get(position).get("notBalance") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("notBalance").toString().length() != 0) {
                //余额
                holder.unsettled_balance.setText(mDatas.get(position).get("notBalance").toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the three TextViews looked up once per inflated row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private TextView unsettled_tiem;
        private TextView unsettled_money;
        private TextView unsettled_balance;

        public Myholder(View itemView) {
            super(itemView);
            unsettled_tiem = ((TextView) itemView.findViewById(R.id.unsettled_tiem));
            unsettled_money = ((TextView) itemView.findViewById(R.id.unsettled_money));
            unsettled_balance = ((TextView) itemView.findViewById(R.id.unsettled_balance));
        }
    }
}
