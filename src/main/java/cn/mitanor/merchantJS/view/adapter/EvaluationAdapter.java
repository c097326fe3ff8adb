/*
 * Shows evaluation rows using two parallel lists indexed by position. The map in mDatas gives the
 * text fields, and the entry at the same index of bean gives that row's images, so both lists need
 * an entry for every position counted from mDatas. Binding loads the avatar with Glide and fills
 * the name, time, score, text and coupon fields. It then shows either the reply area or the reply
 * button, depending on replyContext, and builds a new PhotoAdapter for the image grid from the
 * image URLs. Taps on three views go to Click with the bound position.
 */
package cn.mitanor.merchantJS.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.EvaluationManagementBean;
import cn.mitanor.merchantJS.view.activity.main.PJ.EvaluationManagementActivity;
import cn.mitanor.merchantJS.view.utils.CircleImageView;
import cn.mitanor.merchantJS.view.utils.SodukuGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价管理
 */

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.Myholder> {

    private EvaluationManagementActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    /**
     * Per-row image lists, indexed the same way as mDatas; replaced or refilled through
     * setLs_bean.
     */
    private List<List<EvaluationManagementBean.ImageBean>> bean;
    /**
     * Scratch URL list that each bind hands to a new PhotoAdapter.
     */
    private List<Map<String, Object>> mUrlDatas;
    /**
     * Passed unchanged to every PhotoAdapter created for a row.
     */
    private PhotoAdapter.PhotoListener listener;

    /**
     * Row actions, each reported with the adapter position the row was bound at.
     */
    public interface Click {
        void onClickDelete(View v, int position);
        void onClickReport(View v, int position);
        void onClickReply(View v, int position);
    }
    public EvaluationAdapter(EvaluationManagementActivity Context, List<List<EvaluationManagementBean.ImageBean>> ls_bean,List<Map<String, Object>> Datas, PhotoAdapter.PhotoListener Listener, Click click) {
        mContext = Context;
        mDatas = Datas;
        bean=ls_bean;
        listener=Listener;
        mClick = click;
    }


    /**
     * When isclean is true, an existing list is emptied and refilled in place, so every other
     * reference to that same list object sees the new content; if there is no list yet, the
     * argument is adopted. When isclean is false, the argument simply replaces the reference.
     * Neither path notifies the adapter, so the caller has to trigger a redraw.
     */
    public void setLs_bean(List<List<EvaluationManagementBean.ImageBean>> ls_bean,boolean isclean){
        if (isclean){
            if (bean != null) {
                bean.clear();
                bean.addAll(ls_bean);
            } else {
                bean= ls_bean;
            }
        }else {
            bean=null;
            bean= ls_bean;
        }

    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, null);
        Myholder myholder = new Myholder(view);

        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // A new list is made on each bind, so earlier rows' PhotoAdapters keep their own URL lists
        // instead of sharing one that later binds would overwrite.
        mUrlDatas=new ArrayList<>();

        if (mDatas.get(position).get("circleImageView") != null && mDatas.get(position).get("circleImageView").toString().length() != 0) {
            // The avatar value is handed to Glide as the raw map object, not its string form.
            // DiskCacheStrategy.ALL caches both the source image and the resized result on disk.
            Glide.with(mContext)

                    .load(mDatas.get(position).get("circleImageView"))//用户的头像
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.circleImageView);
        }

        if (mDatas.get(position).get("couponName") != null && mDatas.get(position).get("couponName").toString().length() != 0) {
            holder.coupon_name.setText(mDatas.get(position).get("couponName").toString());
        }

        if (mDatas.get(position).get("userName") != null && mDatas.get(position).get("userName").toString().length() != 0) {
            holder.eva_user_name.setText(mDatas.get(position).get("userName").toString());
        }

        if (mDatas.get(position).get("tiem") != null && mDatas.get(position).get("tiem").toString().length() != 0) {
            holder.eva_tiem.setText(mDatas.get(position).get("tiem").toString());
        }

        if (mDatas.get(position).get("score") != null && mDatas.get(position).get("score").toString().length() != 0) {
            holder.score.setText(mDatas.get(position).get("score").toString());
        }

        if (mDatas.get(position).get("context") != null && mDatas.get(position).get("context").toString().length() != 0) {
            holder.eva_context.setText(mDatas.get(position).get("context").toString());
        }

        // Both views are set in both branches because holders are reused across rows. If only one
        // were set, a row without a reply could inherit the reply area from an earlier row.
        if (mDatas.get(position).get("replyContext") != null && mDatas.get(position).get("replyContext").toString().length() != 0) {
            holder.reply_context.setText(mDatas.get(position).get("replyContext").toString());
            holder.reply_btu.setVisibility(View.GONE);
            holder.replr_re.setVisibility(View.VISIBLE);
        } else {
            holder.replr_re.setVisibility(View.GONE);
            holder.reply_btu.setVisibility(View.VISIBLE);
        }

        mUrlDatas.clear();

        // This throws if bean has no entry at this position. For two images the result is [{url:
        // first}, {url: second}]; an empty image list gives an empty grid.
        List<EvaluationManagementBean.ImageBean> images = bean.get(position);
        if (images.size()!=0){
            for (int i = 0; i < images.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("url", images.get(i).getUrl());
                mUrlDatas.add(map);
            }
        }

        // A fresh adapter on every bind replaces whatever adapter the recycled grid held before.
        PhotoAdapter adapter=new PhotoAdapter(mContext,mUrlDatas,listener);
        holder.g_photo.setAdapter(adapter);


        // onClickDelete fires on the reply text, onClickReport on the report button and onClickReply
        // on the reply button, each with the bound position.
        holder.reply_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickDelete(v,position);

            }
        });
        holder.report_btu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickReport(v,position);
            }
        });
        holder.reply_btu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickReply(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }




    /**
     * Holds the eleven child views of an item_evaluation row, each found once when the row is
     * inflated.
     */
    static class Myholder extends RecyclerView.ViewHolder {

        private TextView reply_context;
        private TextView eva_tiem;
        private TextView eva_user_name;
        private TextView report_btu;
        private TextView reply_btu;
        private CircleImageView circleImageView;
        private SodukuGridView g_photo;
        private TextView coupon_name;
        private TextView score;
        private TextView eva_context;
        private RelativeLayout replr_re;

        public Myholder(View itemView) {
            super(itemView);
            circleImageView=itemView.findViewById(R.id.circleImageView);
            g_photo=itemView.findViewById(R.id.g_photo);
            report_btu=itemView.findViewById(R.id.report_btu);
            reply_btu=itemView.findViewById(R.id.reply_btu);
            eva_user_name=itemView.findViewById(R.id.eva_user_name);
            eva_tiem=itemView.findViewById(R.id.eva_tiem);
            score=itemView.findViewById(R.id.score);
            eva_context=itemView.findViewById(R.id.eva_context);
            coupon_name=itemView.findViewById(R.id.coupon_name);
            reply_context=itemView.findViewById(R.id.reply_context);
            replr_re=itemView.findViewById(R.id.replr_re);


        }
    }

}
