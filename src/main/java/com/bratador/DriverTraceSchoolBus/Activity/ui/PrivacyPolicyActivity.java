package com.bratador.DriverTraceSchoolBus.Activity.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Activity.AboutUsActivity;
import com.bratador.DriverTraceSchoolBus.Activity.BaseActivity;
import com.bratador.Driverastifleetmanagement.R;

/**
 * Shows the privacy policy page (the "type" extra AboutUsActivity.PRIIVACY_POLICY, also the
 * default) or the terms and conditions page (AboutUsActivity.TRMS_CONDITION) in a web view.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    public static String PrivacyPolicyUrl = "https://sampleco.example/privacy-policy";
    public static String TermsConditionUrl = "https://sampleco.example/terms-and-conditions";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isTerms = getIntent().getIntExtra("type", AboutUsActivity.PRIIVACY_POLICY) == AboutUsActivity.TRMS_CONDITION;
        TextView toolbarTitle = findViewById(R.id.toolbartitle);
        toolbarTitle.setText(getString(isTerms ? R.string.terms : R.string.privacy));
        findViewById(R.id.homeIv).setOnClickListener(v -> backPressed());

        WebView webView = findViewById(R.id.web_view);
        // Links inside the page open here rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(isTerms ? TermsConditionUrl : PrivacyPolicyUrl);
    }
}
