/*
 * Lists city names in a RecyclerView from maps keyed by "city" and passes taps on a city's text to
 * the Click callback with its position. It takes a plain Context rather than an activity, so any
 * Context that can inflate layouts can host it.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.content.Context;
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
 * 地址适配<br/>
 * <p>
 * 类名称：CityInIfAdapter<br/>
 */
public class CityInIfAdapter extends RecyclerView.Adapter<CityInIfAdapter.Myholder> {

    private Context mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives taps; it is called with no null check, so the constructor needs a non-null
     * callback.
     */
    private Click mClick;

    public CityInIfAdapter(Context mContext, List<Map<String, Object>> mDatas, Click mClick) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_info, null);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder( Myholder myholder, final int position) {
        // A missing or empty city leaves the TextView as it was, which on a reused holder is the
        // name from an earlier row.
        if (null != mDatas.get(position).get("city") && mDatas.get(position).get("city").toString().length() != 0) {
            //城市
            myholder.city.setText(mDatas.get(position).get("city").toString());
        }

        // The listener sits on the city TextView, not on the row layout, so only taps on the text
        // are reported.
        myholder.city.setOnClickListener(new View.OnClickListener() {// item的点击事件
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });

    }


    static class Myholder extends RecyclerView.ViewHolder {
        LinearLayout linCity;
        TextView city;
        public Myholder(View itemView) {
            super(itemView);
            linCity = (LinearLayout) itemView.findViewById(R.id.linCity);
            city = (TextView) itemView.findViewById(R.id.city);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are built.
        return mDatas != null ? mDatas.size() : 0;
    }



}
