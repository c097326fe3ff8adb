/*
 * Lists settled records. Each map's yesTiem, yesMoney and yesTiemType values fill the time, amount
 * and type fields. Tapping a row reports its position to the Click listener.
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

//  已结算列表适配器
public class YesAdapter extends RecyclerView.Adapter<YesAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public YesAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_width and layout_height attributes are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yes, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override public void onBindViewHolder(Myholder holder, final int position) {
        //  设置时间
        if (mDatas.get(position).get("yesTiem") != null
                && mDatas.get(position).get("yesTiem").toString().length() != 0) {
            // Values are shown through toString with no formatting, e.g. a Double 12.5 shows as
            // "12.5"; each field is set only when non-empty, so a recycled holder otherwise keeps
            // older text.
            holder.yes_tiem.setText(mDatas.get(position).get("yesTiem").toString());
        }
        //  设置金额
        if (mDatas.get(position).get("yesMoney") != null
                && mDatas.get(position).get("yesMoney").toString().length() != 0) {
            holder.yes_money.setText(mDatas.get(position).get("yesMoney").toString());
        }
        //  设置类型
        if (mDatas.get(position).get("yesTiemType") != null
                && mDatas.get(position).get("yesTiemType").toString().length() != 0) {
            holder.yes_tiem_type.setText(mDatas.get(position).get("yesTiemType").toString());
        }

        //  点击跳转详情页面
        holder.yes_re.setOnClickListener(new View.OnClickListener() {
            // Reports the position captured at bind time; the caller uses it to look up which
            // record to open.
            @Override public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });

    }

    @Override public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private RelativeLayout yes_re;
        //  时间
        private TextView yes_tiem;
        //  金额
        private TextView yes_money;
        //  类型
        private TextView yes_tiem_type;

        public Myholder(View itemView) {
            super(itemView);
            yes_re = (RelativeLayout) itemView.findViewById(R.id.yes_re);
            yes_tiem = (TextView) itemView.findViewById(R.id.yes_tiem);
            yes_money = (TextView) itemView.findViewById(R.id.yes_money);
            yes_tiem_type = (TextView) itemView.findViewById(R.id.yes_tiem_type);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
