/*
 * Lets the merchant pick up to nine images, shows them in a three-column grid, and uploads them in
 * one multipart post. mDatas feeds the adapter: each picked image is a File, and a trailing null
 * marks the "add" tile, which is present while fewer than nine images are shown. imgList holds the
 * compressed file paths that are uploaded. Because the null tile is always last, index i in mDatas
 * and in imgList refer to the same image. The flow is: tap the tile, choose camera or album in the
 * dialog, Matisse opens with the remaining quota, Luban compresses the result in onActivityResult,
 * and the publish button calls uploadImages.
 */
package cn.mitanor.merchantJS.view.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.bean.request.MerchantId;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.AlbumUPModel;
import cn.mitanor.merchantJS.view.activity.my.adapter.MainAdapter;
import cn.mitanor.merchantJS.view.activity.my.listener.OnItemClickListener;
import cn.mitanor.merchantJS.view.dialog.PhotoPickDialog;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.bean.BaseResultBean;
import com.my.fakerti.util.json.JsonUtility;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AlbumUPImageActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    private RecyclerView mRecyclerView;
    private List<File> mDatas;
    private MainAdapter adapter;
    private Activity mContext;
    private Button publishComments;
    // 打开本地相册请求码
    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Set in onItemClick and used by both Matisse calls to cap the selection at 9 - num.
     */
    private int num = 0;//已选图片数量

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AlbumUPImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_upimage);
    }

    @Override
    public void initViews() {
        mContext = this;
        mDatas = new ArrayList<>();
        // The grid starts with only the null "add" tile.
        mDatas.add(null);
        imgList = new ArrayList<>();
        publishComments = findViewById(R.id.publishComments);
        publishComments.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        adapter = new MainAdapter(this, mDatas, this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    private void showPhotoPickDialog() {

        PhotoPickDialog dialog = new PhotoPickDialog(this);

        dialog.show(getSupportFragmentManager(),"PhotoSelectedDialog");



    }

    /**
     * item点击事件
     *
     * @param view
     * @param posiotion
     */
    @Override
    public void onItemClick(View view, int posiotion) {
        switch (view.getId()) {
            case R.id.item_root:
                        showPhotoPickDialog();
                    // num counts the real images by leaving out the null tile. For example, [a, b,
                    // null] gives num = 2, so the picker then allows 7 more.
                    boolean hasAddTile = false;
                    for (File file : mDatas) {
                        if (file == null) {
                            //证明已经遍历到最后一个item
                            hasAddTile = true;
                            break;
                        }
                    }
                    if (hasAddTile) {
                        num=mDatas.size() - 1;
                    } else {//如果没有
                        num=mDatas.size();
                    }

                break;
            case R.id.item_del:
                mDatas.remove(posiotion);//mDatas为RecyclerView绑定的数据
                // Removing an image from a full grid of nine, which has no tile, leaves eight
                // non-null entries, so the tile is added back. If the tile was already there,
                // index 7 is that null and nothing is added.
                if (mDatas.size() == 8 && mDatas.get(7) != null) {
                    mDatas.add(null);
                }
                // Valid because the null tile sits after all images, so the position matches in
                // both lists.
                imgList.remove(posiotion);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDialogItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                // The camera option still opens the Matisse picker. capture(true) adds a
                // take-photo entry, which stores its file through the given FileProvider
                // authority, and all media types are allowed, not only images.
                Matisse.from(AlbumUPImageActivity.this)
                        .choose(MimeType.ofAll(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy( new CaptureStrategy(true,"cn.mitanor.merchantJS.fileProvider", "test"))
                        .maxSelectable(9 - num)//最多
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .originalEnable(true)
                        .maxOriginalSize(10)//10MB
                        .autoHideToolbarOnSingleTap(true)
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.tv_album:
                // The album option allows images only, uses the Dracula theme, and shows no
                // selection numbers.
                Matisse.from(AlbumUPImageActivity.this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dracula)
                        .countable(false)
                        .maxSelectable(9 - num)//最大选择数量为9减去已选数量
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .imageEngine(new GlideEngine())//选择图片加载器为Glide
                        .forResult(REQUEST_CODE_CHOOSE);//请求码

                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publishComments:
                uploadImages(MerchantId.merchantIdBing);
                break;
        }
    }

    /**
     * 上传相册图片
     *
     * @param shopId
     */
    public void uploadImages(String shopId) {
        AlbumUPModel infoModel = new AlbumUPModel();
        HashMap<String, String> files = new HashMap<>();
        infoModel.setShopId(shopId);
        for (int i = 0; i < imgList.size(); i++) {
            // Each compressed path is sent under the keys image0, image1, ... in imgList order.
            files.put("image" + i, imgList.get(i));
        }
        HashMap<String, Object> data = JsonUtility.BeantoMap(infoModel);
        String RequestURL = RequestUrl.myurl + ":22001/cms/photos/upload";
        HttpHelper.post_file(RequestURL, data, files, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs its callbacks off the main thread, so the toast, dialog and finish
                // are posted back with runOnUiThread.
                AlbumUPImageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mag();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in HttpResponseCallback, only an answer with code 1 is a success.
                final BaseResultBean answer = JsonUtility.fromBean(response.body().string(), BaseResultBean.class);
                AlbumUPImageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (answer != null && answer.getCode() == 1) {
                            image();
                        } else {
                            mag();
                        }
                    }
                });
            }
        });

    }

    public void image() {
        dismissProgressDialog();
        T.show(this,"上传成功！");
        finish();
    }
    public void mag() {
        dismissProgressDialog();
        T.show(this,"失败，请重试！");
    }


    //上传图片压缩完的集合
    private List<String> imgList;
    /**
     * Counts Luban callbacks, successes and errors alike, within one batch. It goes back to 0 when
     * the batch is complete.
     */
    private int count = 0;//为了在onSuccess确保各个线程已经执行完毕

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Drops the trailing null tile so new files are appended after the existing images.
            // The tile is added back once the whole batch has been compressed. If the picker is
            // cancelled, nothing here runs and the tile stays.
            if (mDatas.size() != 0) {
                mDatas.remove(mDatas.size() - 1);
            }
            final List<String> list = Matisse.obtainPathResult(data);//返回已选择的图片路径
            // 获取Luban压缩之后的图片
            File f = new File(Environment.getExternalStorageDirectory() + "/ImagePick/img/");
            if (!f.exists()) {
                f.mkdirs();
            }
            Luban.with(this)
                    .load(list)
                    .ignoreBy(100)
                    .setTargetDir(Environment.getExternalStorageDirectory() + "/ImagePick/img/")
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returning false skips compression, so empty paths and GIFs are
                            // passed through as they are.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })

                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            count = count + 1;

                            // null stands for a file that could not be compressed: it is left out
                            // but still counts towards the batch.
                            if (file != null) {
                                // Files are appended in the order the callbacks arrive, which may
                                // differ from the order they were picked.
                                mDatas.add(file);
                                imgList.add(file.getAbsolutePath());
                            }
                            // For example, picking 3 images updates the grid only after the third
                            // callback, whether that callback was a success or an error.
                            if (count == list.size()) {//确保各个线程都执行完了
                                //最多9项，未满时末尾显示加号
                                if (mDatas.size() < 9) {
                                    mDatas.add(null);
                                }
                                adapter.notifyDataSetChanged();
                                count = 0;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are sent through onSuccess with null, so the failed image is
                            // counted and the batch can still finish.
                            onSuccess(null);
                        }
                    }).launch();

        }
    }
}
