/*
 * Lists business-hour entries. Each map supplies a day range, a time range and an isUse flag, and
 * binding renders the ranges into two text lines and decides which action buttons appear. Rows
 * whose isUse is "1" hide the use and delete buttons. Other rows show both buttons, label the use
 * button and wire it to onClickEmploy. Edit, delete and whole-row taps are wired on every bind and
 * report the bound position to Click.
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
 * 营业时间
 */

public class HoursAdapter extends RecyclerView.Adapter<HoursAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    /**
     * One callback per action; position is the adapter index when the row was bound.
     */
    public interface Click {
        void onClickItem(View v, int position);

        void onClickEmploy(View v, int position);

        void onClickEdit(View v, int position);

        void onClickDelete(View v, int position);
    }

    private Click mClick;

    public HoursAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        mContext = context;
        mDatas = datas;
        mClick = click;
    }


    @Override
    public HoursAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hours, null);
        HoursAdapter.Myholder myholder = new HoursAdapter.Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final HoursAdapter.Myholder holder, final int position) {

        // "BeginDay" and "hours" (the end day) are joined by 至, so "A" and "B" show as "A至B". The
        // time line below joins "TimeStart" and "tiem" with a dot, so "A" and "B" give "A.B".
        if (mDatas.get(position).get("hours") != null && mDatas.get(position).get("hours").toString().length() != 0) {
            // Only "hours" is checked here; "BeginDay" is read with toString directly, so it must
            // be present whenever "hours" is non-empty.
            holder.yearHours.setText(mDatas.get(position).get("BeginDay").toString() + "至" + mDatas.get(position).get("hours").toString()) ;
        }

        if (mDatas.get(position).get("tiem") != null && mDatas.get(position).get("tiem").toString().length() != 0) {
            // Likewise, "TimeStart" must be present whenever "tiem" is non-empty.
            holder.hours_tiem.setText(mDatas.get(position).get("TimeStart").toString() + "." + mDatas.get(position).get("tiem").toString());
        }

        // isUse is read without a null check, so every map must carry it; only the exact string
        // "1" marks the entry in use.
        if (mDatas.get(position).get("isUse").toString().equals("1")) {//当前正在使用的数据
            holder.employ.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
        } else {//可以启用的数据
            holder.employ.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            // The button text is set only in this branch, where the button is visible.
            holder.employ.setText("使用");
            //启用按钮
            holder.employ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClickEmploy(v, position);
                }
            });

        }

        holder.edit.setOnClickListener(new View.OnClickListener() {//编辑按钮
            @Override
            public void onClick(View v) {
                mClick.onClickEdit(v, position);
            }
        });

        // This listener is attached on every bind, including rows where the delete button is
        // hidden.
        holder.delete.setOnClickListener(new View.OnClickListener() {//删除按钮
            @Override
            public void onClick(View v) {
                mClick.onClickDelete(v, position);
            }
        });

        holder.hours_item.setOnClickListener(new View.OnClickListener() {//营业时间
            @Override
            public void onClick(View v) {
                mClick.onClickItem(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Holds the six views of an item_hours row.
     */
    static class Myholder extends RecyclerView.ViewHolder {


        private RelativeLayout hours_item;
        private TextView yearHours;
        private TextView hours_tiem;
        private TextView employ;
        private TextView edit;
        private TextView delete;

        public Myholder(View itemView) {
            super(itemView);
            hours_item = itemView.findViewById(R.id.hours_item);//ITEM布局
            yearHours = itemView.findViewById(R.id.yearHours);//年月日
            hours_tiem = itemView.findViewById(R.id.hours_tiem);//时间段
            employ = itemView.findViewById(R.id.employ);//使用
            edit = itemView.findViewById(R.id.edit);//编辑
            delete = itemView.findViewById(R.id.delete);//删除
        }
    }

}
