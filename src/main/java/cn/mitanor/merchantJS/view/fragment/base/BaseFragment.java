/*
 * Builds one content view per fragment instance, keeps it, and returns it again each time the
 * fragment's view is recreated. The setup hooks run only on that first build. Subclasses must
 * supply the layout id, the view lookup and the data loading; listener and broadcast setup are
 * optional hooks. A single field tracks the progress dialog, so show and dismiss pair up. Teardown
 * runs the release hook and then closes any dialog still held.
 */
package cn.mitanor.merchantJS.view.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.mitanor.merchantJS.view.dialog.FailNameDialog;
import cn.mitanor.merchantJS.view.dialog.RealNameDialog;

import com.my.fakerti.util.ToastUtility;
import com.my.fakerti.widget.view.dialog.MProgressDiolog;

public abstract class BaseFragment extends Fragment {

    private FailNameDialog failNameDialog;
    private RealNameDialog realNameDialog;
    private View v;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的视图，先从旧父布局中移除
        if (v!=null){
            // A View can have only one parent, so the cached view is detached from the container
            // it was last added to before it is returned again; returning it still attached would
            // make the new attach fail.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent!=null){
                parent.removeView(v);
            }
        }else{
            // First build only: the four hooks below run once per fragment instance, in this
            // order, so the view lookups done in initview are finished before initdata,
            // setListener and initbroad run.
            v=LayoutInflater.from(getContext()).inflate(getLayoutId(),container,false);
            // The layout params produced by inflation are replaced with match-parent in both
            // directions.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(lp);
            initview(v);
            initdata();
            setListener();
            initbroad();
        }
        return v;
    }

    public abstract int getLayoutId();//获取布局

    public abstract void initview(View v);//初始化视图

    public abstract void initdata();//子类初始化数据

    public void setListener(){};//设置接听器

    public void initbroad(){};//初始化广播

    /**
     * Empty by default; onDestroy calls it after the superclass call and before the progress
     * dialog is dismissed.
     */
    public void freed_Resourcress(){};//释放资源

    public void goActivity(Class clazz){
        Intent intent = new Intent(getContext(),clazz);
        startActivity(intent);
    }
    public void showMIDDLE(int stringid){
        ToastUtility.showToast(getContext().getString(stringid));
    }

    private MProgressDiolog progressDialog;

    public final void showProgressDialog(@NonNull String message, @NonNull boolean iscancelable) {
        // A dialog still showing is closed first, so no shown dialog is left without a reference.
        dismissProgressDialog();
        progressDialog = new MProgressDiolog(getContext(), iscancelable);
        progressDialog.setText(message);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        freed_Resourcress();
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

}
