/*
 * Shows a merchant's customer comments in a pull-to-refresh list, with four filter tabs, per-tab
 * counts, and delete, report and reply actions on each comment. onResume creates the presenters,
 * then requests the comment list for the current cmsType and page size, and requests the tab
 * counts. The presenters answer through the V_* callback methods below.
 * getEvaluationManagement_success rebuilds mDatas and imageBeans in place and notifies the
 * adapter. Every successful reply or report, and every delete result, requests the list and the
 * counts again. The refresh listener, the tab clicks and the adapter callbacks all use presenter
 * fields that only exist once onResume has run.
 */
package cn.mitanor.merchantJS.view.activity.main.PJ;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.EvaluationManagementBean;
import cn.mitanor.merchantJS.bean.FindmerchantpromotionsSizeBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.CommentReportPresenter;
import cn.mitanor.merchantJS.presenter.sign.CommentSaveresponsePersenter;
import cn.mitanor.merchantJS.presenter.sign.DeleteresponsePersenter;
import cn.mitanor.merchantJS.presenter.sign.EvaluationManagementPersenter;
import cn.mitanor.merchantJS.presenter.sign.EvaluationManagementSizePersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_CommentSaveresReport;
import cn.mitanor.merchantJS.presenter.sign.V.V_CommentSaveresponse;
import cn.mitanor.merchantJS.presenter.sign.V.V_Deleteresponse;
import cn.mitanor.merchantJS.presenter.sign.V.V_EvaluationManagement;
import cn.mitanor.merchantJS.presenter.sign.V.V_EvaluationManagementSize;
import cn.mitanor.merchantJS.view.adapter.EvaluationAdapter;
import cn.mitanor.merchantJS.view.adapter.PhotoAdapter;
import cn.mitanor.merchantJS.view.dialog.RemovalMessageDialog;
import cn.mitanor.merchantJS.view.dialog.ReplyDialog;
import cn.mitanor.merchantJS.view.dialog.ReportDialog;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.widget.view.dialog.PhotoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论管理
 */
public class EvaluationManagementActivity extends BaseActivity implements View.OnClickListener,
        V_Deleteresponse, V_EvaluationManagement,V_EvaluationManagementSize,V_CommentSaveresReport,V_CommentSaveresponse{

   private ImageView returns;
   /**
    * Only one of these two layouts is visible at a time: wushujuLinear when a load fails or
    * returns no comments, youLinear when it returns at least one.
    */
   private LinearLayout wushujuLinear,youLinear;               //无数据，有数据

   private RelativeLayout all_re;                  //未回复
   private RelativeLayout negative_re;             //中差评
   private RelativeLayout good_re;                 //好评
   private RelativeLayout stay_re;                 //全部

   /**
    * Each label TextView shows its tab name with a count once getEvaluationManagementSize_success
    * runs; the matching *_back view is VISIBLE only for the selected tab and INVISIBLE for the
    * others.
    */
   private TextView  answer_eva;                   //未回复
   private TextView  answer_eva_back;              //未回复背景图
   private TextView  negative_eva;                 //中差评
   private TextView  negative_eva_back;            //中差评背景图

   private TextView  good_eva;                      //好评
   private TextView  end_eva_back;                  //好评背景图
   private TextView  eva_all;                       //全部
   private TextView  all_eva_back;                  //全部背景图

    private Context context;

    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    private EvaluationAdapter adapter;

    /**
     * One map per comment, built in getEvaluationManagement_success with keys such as "id",
     * "context" and "replyContext"; the delete, report and reply handlers read "id" from here by
     * adapter position.
     */
    private List<Map<String,Object>> mDatas;
    /**
     * Set to 1 on pull-down refresh and 2 on load-more; no shown method reads it back.
     */
    private  int type = 1;                                      //下拉or上拉   1、2
    /**
     * Number of comments requested, passed as the third argument of every list request; it starts
     * at 10, grows by 10 per load-more and goes back to 10 on refresh.
     */
    private  int page = 10;                                     //条数递增
    private List<EvaluationManagementBean.ImageBean> bean;     //图片

    /**
     * Kept in step with mDatas, so index i in both lists belongs to the same comment; both are
     * cleared and refilled together.
     */
    List<List<EvaluationManagementBean.ImageBean>>  imageBeans ;
    /**
     * "0", "1", "2" or "3", set by the four tab clicks in onClick and sent with every list
     * request.
     */
    private  String  cmsType ="0";                             //评论筛选类型
    private ReportDialog reportDialog;
    private ReplyDialog  replyDialog;
    /**
     * Created on the first delete click and reused after that; the two result callbacks for delete
     * dismiss this instance.
     */
    private RemovalMessageDialog messageDialog;

    private PhotoDialog dialog;

    EvaluationManagementPersenter managementPersenter;
    CommentSaveresponsePersenter saveresponsePersenter;
    CommentReportPresenter   reportPresenter;
    EvaluationManagementSizePersenter managementSizePersenter;
    DeleteresponsePersenter deleteresponsePersenter;

    /**
     * Static helper that starts this screen from any Context.
     */
    public static void newIntent(Context context){
        Intent intent = new Intent(context, EvaluationManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_management);
        context = this;
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);   //无数据
        youLinear = (LinearLayout) findViewById(R.id.youLinear);           //有数据

        all_re = (RelativeLayout) findViewById(R.id.all_re);
        all_re.setOnClickListener(this);
        negative_re = (RelativeLayout) findViewById(R.id.negative_re);
        negative_re.setOnClickListener(this);
        good_re = (RelativeLayout) findViewById(R.id.good_re);
        good_re.setOnClickListener(this);
        stay_re = (RelativeLayout) findViewById(R.id.stay_re);
        stay_re.setOnClickListener(this);


        answer_eva = (TextView) findViewById(R.id.answer_eva);
        negative_eva = (TextView) findViewById(R.id.negative_eva);
        good_eva = (TextView) findViewById(R.id.good_eva);
        eva_all = (TextView) findViewById(R.id.eva_all);
        answer_eva_back = (TextView) findViewById(R.id.answer_eva_back);
        negative_eva_back = (TextView) findViewById(R.id.negative_eva_back);
        end_eva_back = (TextView) findViewById(R.id.end_eva_back);
        all_eva_back = (TextView) findViewById(R.id.all_eva_back);

        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout)findViewById(R.id.evaluation_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Both handlers request page argument 1 with size page, so load-more fetches the whole
        // longer list again, and the success callback replaces the rows instead of appending them.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                 showProgressDialog(getString(R.string.progress),true);
                managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type =2;
                // Example: starting from 10, two load-more gestures give 20 and then 30, so the
                // request asks for 30 comments.
                page += 10;
                showProgressDialog(getString(R.string.progress),true);
                managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.evaluation_recycler);
        imageBeans = new ArrayList<>();
        // The adapter gets the same list objects that the success callback clears and refills, so
        // a notifyDataSetChanged is enough to show new data.
        adapter = new EvaluationAdapter(this, imageBeans,mDatas, new PhotoAdapter.PhotoListener() {
            @Override
            public void photoOnclickListener(String photoPath, View v) {
                // An empty or null path shows a toast instead of the preview; the PhotoDialog is
                // created lazily once and reused for each later photo.
                if (!TextUtils.isEmpty(photoPath)) {
                    if (dialog == null) {
                        dialog = new PhotoDialog(EvaluationManagementActivity.this);
                    }
                    dialog.setPhotoPath(photoPath);
                    dialog.show();
                } else {
                    T.show(EvaluationManagementActivity.this, "图片暂时无法预览");
                }
            }
        }, new EvaluationAdapter.Click() {
            @Override
            public void onClickDelete(View view, int pos) {               //删除
                if (messageDialog == null) {
                    messageDialog = new RemovalMessageDialog(context);
                }
                // The click listener is replaced on every delete click, so the reused dialog
                // deletes the comment at the latest pos.
                messageDialog.setOnClickDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog(getString(R.string.progress),true);
                        // The comment id is read from mDatas when the user confirms, using the
                        // position captured when the dialog was opened.
                        deleteresponsePersenter.getDeleteresponse(mDatas.get(pos).get("id").toString());
                    }
                });
                messageDialog.show();
            }

            @Override
            public void onClickReport(View view, int pos) {               //举报
                // A new ReportDialog is built on each click, and the field holds the latest one so
                // the result callbacks can dismiss it.
                reportDialog = new ReportDialog(context, new ReportDialog.MyListener() {
                    @Override
                    public void onClick(View view, String text) {
                        showProgressDialog(getString(R.string.progress),true);
                        // The text entered in the dialog is sent as the report content, together
                        // with the comment id and the merchant id.
                        reportPresenter.getCommentReport(mDatas.get(pos).get("id").toString(),MerchantId.merchantIdBing,text);
                    }
                });
                reportDialog.show();
            }

            @Override
            public void onClickReply(View view, int pos) {                //回复
                // Like the report dialog, the field is replaced on each click; the reply callbacks
                // dismiss whichever dialog was opened last.
                replyDialog = new ReplyDialog(context, new ReplyDialog.MyListener() {
                    @Override
                    public void onClick(View view, String text) {
                        showProgressDialog(getString(R.string.progress),true);
                        saveresponsePersenter.getCommentSaveresponse(mDatas.get(pos).get("id").toString(),MerchantId.merchantIdBing,text);
                    }
                });
                replyDialog.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog(getString(R.string.progress),true);
        // Presenters are created here, not in initViews, so a new set is built each time the
        // activity resumes, and every request made from the list handlers needs this to have run
        // first.
        managementPersenter = new EvaluationManagementPersenter(this);
        // One progress dialog covers both this request and the count request below; whichever
        // callback runs first calls dismissProgressDialog.
        managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);
        saveresponsePersenter = new CommentSaveresponsePersenter(this);
        managementSizePersenter = new EvaluationManagementSizePersenter(this);
        managementSizePersenter.getEvaluationManagementSize(MerchantId.merchantIdBing);
        reportPresenter = new CommentReportPresenter(this);
        deleteresponsePersenter = new DeleteresponsePersenter(this);
    }

    @Override
    public void initData() {


    }

    //获取评论
    @Override
    public void getEvaluationManagement_success(List<EvaluationManagementBean> ls_bean) {
        dismissProgressDialog();
        // Both finish calls run no matter which gesture started the request, so a refresh or a
        // load-more spinner is stopped either way.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // The lists are cleared before the new rows are added, which keeps the adapter from
        // showing stale rows mixed with new ones.
        mDatas.clear();
        imageBeans.clear();
        // With zero comments, the loop and the adapter notification are skipped and only the empty
        // layout is shown.
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                //图片
                List<EvaluationManagementBean.ImageBean> bean = ls_bean.get(i).getImage();
                // The image list is stored as returned, possibly null, so its index stays aligned
                // with the row map added below.
                imageBeans.add(bean);
                //头像  名称  昵称  时间  评分
                Map<String,Object> map = new HashMap<>();
                map.put("circleImageView", ls_bean.get(i).getHeadImage());
                map.put("couponName", ls_bean.get(i).getName());
                map.put("userName", ls_bean.get(i).getNickName());
                map.put("tiem",  ls_bean.get(i).getCreateTime());
                // Score is stored already formatted with its label, for example a score of 4
                // becomes "评分:4".
                map.put("score","评分:" +  ls_bean.get(i).getScore());
                map.put("context",   ls_bean.get(i).getCommentContent());       //评论内容
                map.put("id", ls_bean.get(i).get_id());

                List<EvaluationManagementBean.CommentResponsesBean>  commentResponses = ls_bean.get(i).getCommentResponses();
                // Only the first merchant response is shown; a comment with no responses gets no
                // "replyContext" key at all.
                if(commentResponses != null && commentResponses.size() > 0)
                    map.put("replyContext","商家回复：" +  commentResponses.get(0).getContent());  //回复内容

                mDatas.add(map);

            }
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getEvaluationManagement_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // A failed load shows the empty layout but leaves the current rows in mDatas.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    //保存回复
    @Override
    public void getCommentSaveresponse_success(String ls_bean) {
         dismissProgressDialog();
         T.show(EvaluationManagementActivity.this,ls_bean);
         // Both dialogs are dismissed when they are non-null, because this callback does not track
         // which one sent the request.
         if (reportDialog!= null)
             reportDialog.dismiss();
         if (replyDialog!= null)
             replyDialog.dismiss();

        //加载刷新数据
        showProgressDialog(getString(R.string.progress),true);
        // The list is reloaded with the current page size and filter so the new reply appears, and
        // the counts are reloaded because the unanswered total can change.
        managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);
        managementSizePersenter.getEvaluationManagementSize(MerchantId.merchantIdBing);

    }

    @Override
    public void getCommentSaveresponse_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(EvaluationManagementActivity.this,message);

        // On failure the dialogs are closed and the message is shown, but nothing is reloaded.
        if (reportDialog!= null)
            reportDialog.dismiss();
        if (replyDialog!= null)
            replyDialog.dismiss();

    }


    //举报
    @Override
    public void getCommentSaveresReport_success(String ls_bean) {
        dismissProgressDialog();
        T.show(EvaluationManagementActivity.this,ls_bean);
        // The same dismiss-and-reload sequence as a successful reply, using the current page and
        // cmsType.
        if (reportDialog!= null)
            reportDialog.dismiss();
        if (replyDialog!= null)
            replyDialog.dismiss();

        //加载刷新数据
        showProgressDialog(getString(R.string.progress),true);
        managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);
        managementSizePersenter.getEvaluationManagementSize(MerchantId.merchantIdBing);

    }

    @Override
    public void getCommentSaveresReport_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(EvaluationManagementActivity.this,message);
        if (reportDialog!= null)
            reportDialog.dismiss();
        if (replyDialog!= null)
            replyDialog.dismiss();

    }

    //获取数量
    @Override
    public void getEvaluationManagementSize_success(FindmerchantpromotionsSizeBean ls_bean) {
        dismissProgressDialog();
        // Each tab label gets its count in brackets, for example a no-response count of 3 shows
        // "未回复(3)".
        answer_eva.setText("未回复(" + String.valueOf(ls_bean.getNoresponse()) + ")");
        negative_eva.setText("中差评(" + String.valueOf(ls_bean.getBad())  + ")");
        good_eva.setText("好评(" + String.valueOf(ls_bean.getGood()) + ")");
        eva_all.setText("全部(" + String.valueOf(ls_bean.getAll()) + ")");
    }

    @Override
    public void getEvaluationManagementSize_fail(int errorcode, String message) {
         // On failure the labels keep their previous text.
         dismissProgressDialog();
    }

    @Override
    public void getDeleteresponse_success(String ls_bean) {
        dismissProgressDialog();
        T.show(context,ls_bean);
        // This is reached only through the listener set in onClickDelete, so messageDialog has already
        // been created.
        messageDialog.dismiss();

        //加载刷新数据
        managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);
        // The counts are refreshed after a delete because the totals for the tabs can change.
        managementSizePersenter.getEvaluationManagementSize(MerchantId.merchantIdBing);
    }

    @Override
    public void getDeleteresponse_fail(int errorcode, String message) {
        dismissProgressDialog();
         T.show(context,message);
        // Unlike the reply and report failures, a failed delete still reloads the list and the
        // counts.
        messageDialog.dismiss();

        //加载刷新数据
        managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);
        managementSizePersenter.getEvaluationManagementSize(MerchantId.merchantIdBing);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void onClick(View view) {
        // Each tab case sets cmsType, highlights its own label and indicator, and reloads the
        // list; page is not reset, so the new tab loads as many comments as the previous one had.
        switch (view.getId()) {
            case R.id.returns:                                             //返回
                finish();
                break;
            case R.id.all_re:                                              //未回复
               // all_re selects filter "0" and highlights answer_eva, the label that shows the
               // no-response count.
               cmsType = "0";
               answer_eva.setTextColor(getResources().getColor(R.color.t_rule));
               negative_eva.setTextColor(getResources().getColor(R.color.color_383838));
               good_eva.setTextColor(getResources().getColor(R.color.color_383838));
               eva_all.setTextColor(getResources().getColor(R.color.color_383838));
               answer_eva_back.setVisibility(View.VISIBLE);
               negative_eva_back.setVisibility(View.INVISIBLE);
               end_eva_back.setVisibility(View.INVISIBLE);
               all_eva_back.setVisibility(View.INVISIBLE);

                showProgressDialog(getString(R.string.progress),true);
                managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);

                break;
            case R.id.negative_re:                                         //中差评
            // negative_re selects filter "1" and highlights the label that shows the bad count.
            cmsType  = "1";
              answer_eva.setTextColor(getResources().getColor(R.color.color_383838));
              negative_eva.setTextColor(getResources().getColor(R.color.t_rule));
              good_eva.setTextColor(getResources().getColor(R.color.color_383838));
              eva_all.setTextColor(getResources().getColor(R.color.color_383838));
             answer_eva_back.setVisibility(View.INVISIBLE);
             negative_eva_back.setVisibility(View.VISIBLE);
             end_eva_back.setVisibility(View.INVISIBLE);
             all_eva_back.setVisibility(View.INVISIBLE);

                showProgressDialog(getString(R.string.progress),true);
                managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);

                break;
            case R.id.good_re:                                                  //好评
           // good_re selects filter "2" and highlights good_eva with the end_eva_back indicator.
           cmsType = "2";
              answer_eva.setTextColor(getResources().getColor(R.color.color_383838));
              negative_eva.setTextColor(getResources().getColor(R.color.color_383838));
              good_eva.setTextColor(getResources().getColor(R.color.t_rule));
              eva_all.setTextColor(getResources().getColor(R.color.color_383838));
            answer_eva_back.setVisibility(View.INVISIBLE);
            negative_eva_back.setVisibility(View.INVISIBLE);
            end_eva_back.setVisibility(View.VISIBLE);
            all_eva_back.setVisibility(View.INVISIBLE);

                showProgressDialog(getString(R.string.progress),true);
                managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);

                break;
            case R.id.stay_re:                                          //全部
          // stay_re selects filter "3" and highlights eva_all, the label that shows the total
          // count.
          cmsType = "3";
               answer_eva.setTextColor(getResources().getColor(R.color.color_383838));
               negative_eva.setTextColor(getResources().getColor(R.color.color_383838));
               good_eva.setTextColor(getResources().getColor(R.color.color_383838));
               eva_all.setTextColor(getResources().getColor(R.color.t_rule));
             answer_eva_back.setVisibility(View.INVISIBLE);
             negative_eva_back.setVisibility(View.INVISIBLE);
             end_eva_back.setVisibility(View.INVISIBLE);
             all_eva_back.setVisibility(View.VISIBLE);

                showProgressDialog(getString(R.string.progress),true);
                managementPersenter.getEvaluationManagement(MerchantId.merchantIdBing,1,page,cmsType);

                break;
        }
    }


}
