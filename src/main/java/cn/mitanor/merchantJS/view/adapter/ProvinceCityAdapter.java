/*
 * Shows a list of provinces where each row has a name and an arrow, and a nested vertical list of
 * that province's cities when the province bean's expand flag is set. The expanded state lives in
 * each ProvinceClubBean, not in the adapter. Tapping the arrow flips that flag and calls onClick,
 * and the row changes only when it is bound again, which the caller triggers after that callback.
 * A tap on a city goes out through onCityCode with the city's name, coordinates, adcode and id. A
 * tap on the province name goes to onClickCity.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.CityClubBean;
import cn.mitanor.merchantJS.bean.ProvinceClubBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceCityAdapter extends RecyclerView.Adapter<ProvinceCityAdapter.ChooseViewHolder> {

    private List<ProvinceClubBean> provinceList;

    public List<ProvinceClubBean> getProvinceList() {
        return provinceList;
    }

    /**
     * Replaces the list reference only and sends no change notification, so the caller must notify
     * the adapter afterwards.
     */
    public void setProvinceList(List<ProvinceClubBean> provinceList) {
        this.provinceList = provinceList;
    }

    private Context mContext;
    private Click mClick;
    //  内城市适配器
    private CityInIfAdapter cityInIfAdapter;
    /**
     * Both this field and cityInIfAdapter are overwritten on each bind of an expanded row, so they
     * hold only the most recently bound expanded province's data.
     */
    private List<Map<String, Object>> mCityDatas;

    public ProvinceCityAdapter(Context context, List<ProvinceClubBean> provinceList, Click click) {
        mContext = context;
        this.provinceList = provinceList;
        mClick = click;

    }

    @Override public ChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChooseViewHolder holder = new ChooseViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false));
        return holder;
    }

    @Override public void onBindViewHolder(ChooseViewHolder holder, final int position) {

        final ProvinceClubBean bean = provinceList.get(position);

        // The name is set only when it is non-empty; otherwise a recycled holder keeps the
        // previous province's name.
        if (bean.getName() != null && bean.getName().length() != 0) {
            holder.city.setText(bean.getName());
        }

        // Captured as final so the arrow listener below toggles from the state the row was bound
        // with.
        final boolean expanded = bean.ismIntroduce();

        if (!expanded) {
            holder.recyclerView.setVisibility(View.GONE);
            holder.arrow.setImageResource(R.mipmap.icon_arrow_right);

        } else {
            //  设置内部城市适配器以及数据
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.arrow.setImageResource(R.mipmap.icon_arrow_down);

            // A fresh list on each bind gives every nested adapter its own data rather than one
            // shared list.
            mCityDatas = new ArrayList<>();
            // With no cities, the nested list is still made visible but keeps whatever adapter a
            // recycled holder already had.
            if (bean.getCitys() != null) {

                final List<CityClubBean> ls_bean = bean.getCitys();
                for (int i = 0; i < ls_bean.size(); i++) {
                    // Each city becomes one map with keys city, lat, lng, adCode, id and pid, in
                    // the same order as ls_bean, which the click callback below relies on.
                    Map<String, Object> map = new HashMap<>();
                    map.put("city", ls_bean.get(i).getName());
                    map.put("lat", ls_bean.get(i).getLat());
                    map.put("lng", ls_bean.get(i).getLng());
                    map.put("adCode", ls_bean.get(i).getAdcode());
                    map.put("id", ls_bean.get(i).getId());
                    map.put("pid", ls_bean.get(i).getPid());
                    mCityDatas.add(map);
                }
                cityInIfAdapter = new CityInIfAdapter(mContext, mCityDatas,
                        new CityInIfAdapter.Click() {
                            // This position is the nested list's index and shadows the outer one;
                            // it indexes ls_bean directly, so tapping the third city gives
                            // position 2 and reports ls_bean.get(2).
                            @Override public void onClick(View view, int position) {
                                mClick.onCityCode(view, position, ls_bean.get(position).getName(),
                                        ls_bean.get(position).getLat(),
                                        ls_bean.get(position).getLng(),
                                        ls_bean.get(position).getAdcode(),
                                        ls_bean.get(position).getId()

                                );
                            }
                        });
                // A new layout manager is created on every bind of an expanded row.
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                holder.recyclerView.setAdapter(cityInIfAdapter);
            }
        }

        //  点击关闭或者打开
        holder.reArrow.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Flips the bean's flag from its bind-time value, e.g. a collapsed row (expanded
                // false) becomes true.
                bean.setmIntroduce(!expanded);
                // The position is the one captured at bind time, so it can be stale if rows are
                // inserted or removed without a rebind.
                mClick.onClick(v, position);
            }
        });

        //  省位置  点击操作
        holder.city.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mClick.onClickCity(v, position);

            }
        });

    }

    @Override public int getItemCount() {
        // A null list counts as zero rows.
        return provinceList == null ? 0 : provinceList.size();
    }

    /**
     * Callbacks to the caller: arrow toggle, province-name tap and city selection.
     */
    public interface Click {
        void onClick(View view, int position);

        void onClickCity(View view, int position);

        //  点击市得到的编码
        void onCityCode(View view, int position, String cityName, String cityLat, String cityLng,
                String cityCode, String id);
    }

    class ChooseViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout reArrow;
        LinearLayout linCity;
        RecyclerView recyclerView;
        ImageView arrow;
        TextView city;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            reArrow = (RelativeLayout) itemView.findViewById(R.id.reArrow);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.city_recycler);
            linCity = (LinearLayout) itemView.findViewById(R.id.linCity);
            city = (TextView) itemView.findViewById(R.id.city);
            arrow = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }
}
