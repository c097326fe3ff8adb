/*
 * Full-screen page that loads a URL passed as an intent extra and shows a title from a second
 * extra. newIntent packs both extras and starts the activity. initViews reads them, configures the
 * WebView and loads the URL. Links are handled by a WebViewClient that sends Alipay scheme URLs to
 * an external app and loads every other URL in the same view. Any key press or the return button
 * closes the page.
 */
package cn.mitanor.merchantJS.view.web;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchantJS.R;
import cn.mitanor.merchantJS.view.BaseActivity;

import com.my.fakerti.net.web.WebClient;

import org.litepal.util.LogUtil;

public class InvitationCodeActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * Intent extra keys shared by newIntent and initViews. Both sides must use the same strings.
     */
    private static final String URL = "URL";
    private static final String NAME = "NAME";
    private String urls,names;
    private TextView titleText;
    private ImageView code_return;
    private Dialog mWeiboDialog;


    private WebView wvGetInvite;
    private WebClient webClient;

    /**
     * Starts the activity directly from the given context. When that context is not an Activity,
     * Android normally requires FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void newIntent(Context packageContext, String url, String name) {
        Intent intent = new Intent(packageContext, InvitationCodeActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(NAME, name);
        packageContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
    }

    @Override
    public void initViews() {
        mContext = this;
        // If the activity was started without newIntent, these extras are null. The title is then
        // empty, and loadUrl receives null.
        urls = getIntent().getStringExtra(URL);
        names = getIntent().getStringExtra(NAME);
        titleText = (TextView) findViewById(R.id.f);
        titleText.setText(names);
        code_return = (ImageView) findViewById(R.id.code_return);
        code_return.setOnClickListener(this);
        wvGetInvite = (WebView) findViewById(R.id.code_webView);
        wvGetInvite.getSettings().setJavaScriptEnabled(true);
        wvGetInvite.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes the WebView fetch pages from the network instead of its cache.
        wvGetInvite.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvGetInvite.getSettings().setAllowContentAccess(true);
        wvGetInvite.getSettings().setDomStorageEnabled(true);
        wvGetInvite.getSettings().setGeolocationEnabled(true);
        wvGetInvite.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvGetInvite.getSettings().setDefaultTextEncodingName("utf-8");
        wvGetInvite.setWebChromeClient(new WebChromeClient());
        webClient = new WebClient(InvitationCodeActivity.this,new WebClient.WebViewCallBack() {
            @Override
            public void loadStart() {

            }

            @Override
            public void loadFinish() {

            }

            @Override
            public void loadError(int errorCode, String description) {

            }
        });
        wvGetInvite.setWebViewClient(webClient);


        WebViewClient webViewClient = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                // Returning true means the WebView never navigates on its own. An Alipay URL opens
                // in the external app only when one can handle it, and is silently dropped
                // otherwise. Every other URL is reloaded here explicitly.
                if (url.contains("alipays://platformapi")){
                    boolean visit = checkAliPayInstalled(mContext);
                    if (visit) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                }else{
                    wv.loadUrl(url);
                    LogUtil.d("url", url);
                }
                return true;
            }
        };
        wvGetInvite.setWebViewClient(webViewClient);
        wvGetInvite.loadUrl(urls);
    }

    @Override
    public void initData() {

    }

    /**
     * 判断有没有安装支付宝
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Probes with a fixed Alipay scheme URL. resolveActivity returns null when no installed
        // activity handles the scheme, so the result is false in that case.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = it.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not only Back, closes the activity, and the event is consumed by returning
        // true.
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the return button is registered with this listener, so no other id reaches here.
        switch (view.getId()){
            case R.id.code_return:
                finish();
                break;
        }
    }
}
