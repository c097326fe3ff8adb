/*
 * Binds records to item_not rows, showing the "notTiem", "notMoney" and "notTiemType" entries of
 * each map in three TextViews. The field comments describe these as an application time, a
 * withdrawal amount and a status. The status is displayed as the text given, not mapped from a
 * code. Every bind hooks the row's not_re container to the Click callback, so the caller learns
 * which position was tapped.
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

public class NotAdapter extends RecyclerView.Adapter<NotAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    public interface Click {
        void onClick(View v, int position);
    }

    private Click mClick;

    public NotAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {

        //加载view 布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_not, null);
        //将该view 传入Myholder
        Myholder myholder = new Myholder(view);
        return myholder;

    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {

        if (mDatas.get(position).get("notTiem") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("notTiem").toString().length() != 0) {
                //申请时间
                holder.not_tiem.setText(mDatas.get(position).get("notTiem").toString());
            }
        }

        if (mDatas.get(position).get("notMoney") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("notMoney").toString().length() != 0) {
                //提现余额
                holder.not_money.setText(mDatas.get(position).get("notMoney").toString());
            }
        }

        // Unlike the coded status in MyActAdapter, this status arrives as display text and is
        // shown unchanged.
        if (mDatas.get(position).get("notTiemType") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("notTiemType").toString().length() != 0) {
                //状态
                holder.not_tiem_type.setText(mDatas.get(position).get("notTiemType").toString());
            }
        }

        // Set again on every bind so that a tap reports the position this holder currently
        // displays.
        holder.not_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the clickable container and the three TextViews of one row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout not_re;
        private TextView not_tiem;
        private TextView not_money;
        private TextView not_tiem_type;

        public Myholder(View itemView) {
            super(itemView);
            not_re = ((RelativeLayout) itemView.findViewById(R.id.not_re));
            not_tiem = ((TextView) itemView.findViewById(R.id.not_tiem));
            not_money = ((TextView) itemView.findViewById(R.id.not_money));
            not_tiem_type = ((TextView) itemView.findViewById(R.id.not_tiem_type));
        }
    }
}
