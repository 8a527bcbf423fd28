/*
 * Loads the page named by the web_url extra into a ProgressWebView and shows an optional title
 * from the title extra. Every toolbar view shares one click listener, which maps each view id to
 * back, forward, reload or closing the activity.
 */
package com.evvezo.Business.goldenCity.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chan.customer.view.ProgressWebView;
import com.evvezo.Business.goldenCity.R;
import com.evvezo.Business.goldenCity.utils.StringUtils;

/**
 * 应用内的浏览器，支持前进、后退和刷新。
 */
public class WebWindowActivity extends AppCompatActivity {


    private ProgressWebView webView;
    private LinearLayout webGoback;
    private LinearLayout webGoforward;
    private LinearLayout webRefash;
    private LinearLayout webShare;
    private TextView btFinish;
    private TextView txtTitle;

    private OnWebClickListener onWebClickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_window);
        // This must run after setContentView, because findViewById searches the inflated layout.
        // It must also run before the title and URL are applied to the views it looks up.
        initView();

        String web_url = getIntent().getStringExtra("web_url");
        String title = getIntent().getStringExtra("title");
        // A blank or missing title leaves whatever text the layout gives the title view.
        if (!StringUtils.isBlank(title)) {
            txtTitle.setText(title);
        }
        webView.loadUrl(web_url);
    }

    private void initView() {
        webView = (ProgressWebView) findViewById(R.id.web_content);
        // The listener is created right after webView is found because it keeps the reference it
        // is given. Built any earlier, it would hold null.
        onWebClickListener = new OnWebClickListener(webView);

        webGoback = (LinearLayout) findViewById(R.id.web_goback);
        webGoforward = (LinearLayout) findViewById(R.id.web_goforward);
        webRefash = (LinearLayout) findViewById(R.id.web_refash);
        webShare = (LinearLayout) findViewById(R.id.web_share);
        btFinish = (TextView) findViewById(R.id.bt_finish);
        txtTitle = (TextView) findViewById(R.id.title);

        webGoback.setOnClickListener(onWebClickListener);
        webGoforward.setOnClickListener(onWebClickListener);
        webRefash.setOnClickListener(onWebClickListener);
        webShare.setOnClickListener(onWebClickListener);
        btFinish.setOnClickListener(onWebClickListener);
    }

    private class OnWebClickListener implements View.OnClickListener {
        /**
         * The same ProgressWebView as the outer field, passed in at construction.
         */
        private WebView webView;

        public OnWebClickListener(WebView webView) {
            this.webView = webView;
        }

        @Override
        public void onClick(View v) {
            // Only the back, forward, refresh and finish ids have cases. Clicks on any other
            // registered view fall to default and do nothing.
            switch (v.getId()) {
                case R.id.web_goback:
                    webView.goBack();
                    break;
                case R.id.web_goforward:
                    webView.goForward();
                    break;
                case R.id.web_refash:
                    webView.reload();
                    break;
                case R.id.bt_finish:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
