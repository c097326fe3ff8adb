/*
 * Lists activity or coupon entries in item_act rows, showing the name, the total, surplus and
 * browse counts, and a status badge. The badge's text and background drawable are chosen from the
 * "in" code. The rows come from the list of maps passed at construction: getItemCount reads its
 * size, and onBindViewHolder indexes into it by position. Taps on the row container go to the
 * Click callback along with that position.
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

public class MyActAdapter extends RecyclerView.Adapter<MyActAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    public interface Click {
        void onClick(View v, int position);
    }

    private Click mClick;

    public MyActAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {

        //加载view 布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_act, null);
        //将该view 传入Myholder
        Myholder myholder = new Myholder(view);
        return myholder;

    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {

        if (mDatas.get(position).get("name") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("name").toString().length() != 0) {
                //名称
                holder.act_coupon_name.setText(mDatas.get(position).get("name").toString());
            }
        }

        // Status codes map as follows: 1 to 进行中 (in progress) on act_red, 0 to 待审核 (awaiting
        // review) on act_blue, 2 to 已结束 (ended) on act_ash, and 3 to 申请终止中 (termination requested)
        // on act_ash. Any other value leaves the badge's text and background unchanged.
        if (mDatas.get(position).get("in") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("in").toString().length() != 0) {
                //状态
                String inType = mDatas.get(position).get("in").toString();
                if (inType.equals("1")) {
                    holder.act_in_text.setBackgroundResource(R.drawable.act_red);
                    holder.act_in_text.setText("进行中");
                } else if (inType.equals("0")) {
                    holder.act_in_text.setBackgroundResource(R.drawable.act_blue);
                    holder.act_in_text.setText("待审核");
                } else if (inType.equals("2")) {
                    holder.act_in_text.setBackgroundResource(R.drawable.act_ash);
                    holder.act_in_text.setText("已结束");
                } else if (inType.equals("3")) {
                    holder.act_in_text.setBackgroundResource(R.drawable.act_ash);
                    holder.act_in_text.setText("申请终止中");
                }
            }
        }

        // Counts are shown in their toString form, so an Integer 50 and a String "50" both display
        // as 50.
        if (mDatas.get(position).get("total") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("total").toString().length() != 0) {
                //总数
                holder.act_total_number.setText(mDatas.get(position).get("total").toString());
            }
        }

        if (mDatas.get(position).get("surplus") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("surplus").toString().length() != 0) {
                //剩余
                holder.act_surplus_number.setText(mDatas.get(position).get("surplus").toString());
            }
        }
        if (mDatas.get(position).get("browse") != null) {
            //判断长度不为0
            if (mDatas.get(position).get("browse").toString().length() != 0) {
                //浏览
                holder.act_coupon_browse.setText(mDatas.get(position).get("browse").toString());
            }
        }

        // Set again on every bind so the click reports the position this holder currently shows.
        holder.act_coupon_item.setOnClickListener(new View.OnClickListener() {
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
     * Looks up the row's views once, when the row is inflated, so that later binds reuse these
     * references instead of calling findViewById again.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout act_coupon_item;
        private TextView act_coupon_name;
        private TextView act_in_text;
        private TextView act_total_number;
        private TextView act_surplus_number;
        private TextView act_coupon_browse;

        public Myholder(View itemView) {
            super(itemView);
            act_coupon_item = (RelativeLayout) itemView.findViewById(R.id.act_coupon_item);
            act_coupon_name = ((TextView) itemView.findViewById(R.id.act_coupon_name));
            act_in_text = ((TextView) itemView.findViewById(R.id.act_in_text));
            act_total_number = ((TextView) itemView.findViewById(R.id.act_total_number));
            act_surplus_number = ((TextView) itemView.findViewById(R.id.act_surplus_number));
            act_coupon_browse = ((TextView) itemView.findViewById(R.id.act_coupon_browse));

        }
    }
}
