package com.my.fakerti.base.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.my.fakerti.widget.view.dialog.MProgressDiolog;

/**
 * Base of the app's screens. Subclasses set their layout in onCreate; right after it is set,
 * initViews looks up the views and then initData creates the presenters and loads.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private MProgressDiolog progressDialog;

    public abstract void initViews();

    public abstract void initData();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
        initData();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViews();
        initData();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
        initData();
    }

    public void showProgressDialog(String message, boolean cancelable) {
        dismissProgressDialog();
        progressDialog = new MProgressDiolog(this, cancelable);
        progressDialog.setText(message);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog shows. Token errors call it from OkHttp's thread, so it moves
     * to the UI thread itself.
     */
    public void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * Closes every screen of the app.
     */
    public void exit() {
        dismissProgressDialog();
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }
}
