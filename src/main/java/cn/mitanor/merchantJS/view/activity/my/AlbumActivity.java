/*
 * Shows the merchant's album as a three-column staggered grid and lets the user set a photo
 * through a confirm dialog, delete a photo, or open the upload screen. Each request shows a
 * progress dialog and goes through one of three presenters, which answer through the success and
 * fail callbacks at the bottom of the file. onResume creates the presenters and loads the album,
 * and the refresh listener and item clicks reuse those instances. After a set succeeds, and after
 * any delete attempt, the album is fetched again so the grid matches the server.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.ViewAlbumBean;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.presenter.sign.DelectphotoPersenter;
import cn.mitanor.merchantJS.presenter.sign.V.V_Delectphoto;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAlbum;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAlbumSet;
import cn.mitanor.merchantJS.presenter.sign.ViewAlbumPersenter;
import cn.mitanor.merchantJS.presenter.sign.ViewAlbumSetPersenter;
import cn.mitanor.merchantJS.view.adapter.AlbumAdapter;
import cn.mitanor.merchantJS.view.dialog.AlbumDialog;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    相册界面
 */
public class AlbumActivity extends BaseActivity implements View.OnClickListener, V_ViewAlbum, V_Delectphoto, V_ViewAlbumSet {

    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int TAKE_PHOTO_REQUEST_ONE = 333;
    private static final int TAKE_PHOTO_REQUEST_TWO = 444;

    private ImageView returns;
    private RecyclerView recyclerView;
    private List<Map<String,Object>> mDatas;
    private LinearLayout wushujuLinear,youLinear;//无数据，有数据布局
    private AlbumAdapter adapter;
    private Context context;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private AlbumDialog albumDialog;
    /**
     * page goes back to 1 on pull-to-refresh and rises by one on each load-more (1, 2, 3...).
     * Neither value is passed to getViewAlbum here.
     */
    private int type = 1,page = 1;//	首次和下拉刷新是1，上拉加载是2
    private String hone;
    private Uri imageUri;
    private Bitmap photo;
    private String settlePicture_back_Path;
    private Uri photoUri = null,photoOutputUri = null,photoOutputUriImage = null;


    DelectphotoPersenter delectphotoPersenter;
    ViewAlbumSetPersenter setPersenter;
    ViewAlbumPersenter viewAlbumPersenter;
    TextView albumUP;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        context = this;
    }

    @Override
    public void initViews() {
        returns=findViewById(R.id.returns);
        returns.setOnClickListener(this);
        //获取无数据和有数据布局
        wushujuLinear = findViewById(R.id.wushujuLinear);
        youLinear = findViewById(R.id.youLinear);
        //上传图片
        albumUP = findViewById(R.id.albumUP);
        albumUP.setOnClickListener(this);

        //创建集合，做数据显示用，根据success显示对应时样式
        mDatas = new ArrayList<>();

        //刷新
        mTwinklingRefreshLayout = findViewById(R.id.album_swipe);
        // 设置下拉刷新样式
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        //设置下拉刷新和上拉加载
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Both handlers call viewAlbumPersenter, which is only assigned in onResume, so they rely
        // on onResume having run first.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //下拉刷新，请求网络数据，在回调刷新系统
                type=1;//	首次和下拉刷新是1
                page=1;//下拉刷新，分页重新回到第一页
                showProgressDialog(getString(R.string.progress), true);
                viewAlbumPersenter.getViewAlbum(MerchantId.merchantIdBing);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type=2;//	上拉加载是2
                page=page+1;
                //上拉加载
                showProgressDialog(getString(R.string.progress), true);
                viewAlbumPersenter.getViewAlbum(MerchantId.merchantIdBing);
            }
        });

        recyclerView = findViewById(R.id.album_recycler);
        //创建adapter,数据交接给Adapter处理
        adapter = new AlbumAdapter(this, mDatas, new AlbumAdapter.Click() {
            @Override
            public void onClick(View view, final int position) {
                // One dialog is created lazily and reused. Its listener is replaced on every tap,
                // so the confirm button always acts on the position tapped last.
                if (albumDialog == null) {
                    albumDialog = new AlbumDialog(context);
                }
                albumDialog.setOnClickDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog(getString(R.string.progress), true);
                        // The photo id is read back from the row map's "id" entry with toString,
                        // whatever type ViewAlbumBean.getId returns.
                        setPersenter.getViewAlbumSet(MerchantId.merchantIdBing,mDatas.get(position).get("id").toString());
                    }
                });
                albumDialog.show();
            }

            @Override
            public void onClickDelete(View view, final int position) {
                showProgressDialog(getString(R.string.progress), true);
                // Delete runs immediately, with no confirm dialog, unlike the set action above.
                delectphotoPersenter.getDelectphoto(MerchantId.merchantIdBing,mDatas.get(position).get("id").toString());
            }
        });
        //设置布局管理器
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        //设置adapter
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenters are rebuilt and the album reloaded on every resume, so returning from
        // AlbumUPImageActivity after an upload shows the new photos without a manual refresh.
        setPersenter = new ViewAlbumSetPersenter(this);
        delectphotoPersenter = new DelectphotoPersenter(this);
        viewAlbumPersenter = new ViewAlbumPersenter(this);
        showProgressDialog(getString(R.string.progress), true);
        viewAlbumPersenter.getViewAlbum(MerchantId.merchantIdBing);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returns://返回
                finish();
                break;
            case R.id.albumUP://上传图片
                AlbumUPImageActivity.newIntent(this);
                break;
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getViewAlbum_success(List<ViewAlbumBean> ls_bean) {
        dismissProgressDialog();
        // Refresh and load-more are finished on success and failure alike so the pull header or
        // footer never stays spinning.
        mTwinklingRefreshLayout.finishRefreshing();
        mTwinklingRefreshLayout.finishLoadmore();
        // Every successful load replaces the whole list rather than appending, whatever the value
        // of type.
        mDatas.clear();
        // For an empty result the adapter is not notified, but youLinear, which holds the grid, is
        // hidden, so old rows stay out of sight.
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String,Object> map = new HashMap<>();
                map.put("img",ls_bean.get(i).getUrl());//图片地址
                map.put("type",ls_bean.get(i).getType());
                map.put("id",ls_bean.get(i).getId());
                mDatas.add(map);
            }
            //adapter刷新
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);//隐藏无数据布局
            youLinear.setVisibility(View.VISIBLE);//显示有数据布局
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);//显示无数据布局
            youLinear.setVisibility(View.GONE);//隐藏有数据布局
        }
    }

    @Override
    public void getViewAlbum_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.finishRefreshing();
        mTwinklingRefreshLayout.finishLoadmore();
        wushujuLinear.setVisibility(View.VISIBLE);//显示无数据布局
        youLinear.setVisibility(View.GONE);//隐藏有数据布局
    }

    @Override
    public void getViewAlbumSet_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // albumDialog is non-null here because the set request is only sent from that dialog's
        // click listener.
        albumDialog.dismiss();
        showProgressDialog(getString(R.string.progress), true);
        // A new progress dialog is opened for the reload, right after the previous one was
        // dismissed.
        viewAlbumPersenter.getViewAlbum(MerchantId.merchantIdBing);
    }

    @Override
    public void getViewAlbumSet_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
        albumDialog.dismiss();
    }

    @Override
    public void getDelectphoto_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        showProgressDialog(getString(R.string.progress), true);
        viewAlbumPersenter.getViewAlbum(MerchantId.merchantIdBing);
    }

    @Override
    public void getDelectphoto_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
        // A failed delete also reloads the album, so the grid is brought back in line with the
        // server either way.
        showProgressDialog(getString(R.string.progress), true);
        viewAlbumPersenter.getViewAlbum(MerchantId.merchantIdBing);
    }
}
