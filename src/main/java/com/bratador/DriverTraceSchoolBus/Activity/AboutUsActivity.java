/*
 * About screen that shows a version label and turns taps on three social icons, the privacy and
 * terms texts and a store row into outside launches. onCreate calls initViews, which finds each
 * view, points all six click listeners at this activity, underlines the two legal texts and fills
 * in the version. onClick then routes by view id: social icons open their URL, the legal texts
 * start PrivacyPolicyActivity with a "type" extra, and the store row opens this app's store
 * listing.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratador.DriverTraceSchoolBus.Activity.ui.PrivacyPolicyActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.custom.view.CustomTextView;
import com.bratador.Driverastifleetmanagement.R;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    public static String Facebook = "https://facebook.example/sampleco";
    public static String Instagram = "https://instagram.example/sampleco/";
    public static String Twitter = "https://twitter.example/sampleco";
    /**
     * Sent as the "type" extra so PrivacyPolicyActivity can tell the privacy link (1) from the
     * terms link (2).
     */
    public static int PRIIVACY_POLICY = 1;
    public static int TRMS_CONDITION = 2;
    TextView toolbarTitle;
    private CustomTextView tvVersion;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs after super.onCreate, since findViewById returns null until a content view holding
        // these ids exists.
        initViews();


    }

    private void initViews() {

        LinearLayout layoutPayStore = findViewById(R.id.layout_pay_store);
        ImageView imgInsta = findViewById(R.id.img_insta);
        ImageView imgTwittor = findViewById(R.id.img_twittor);
        ImageView imgFacebook = findViewById(R.id.img_facebook);
        CustomTextView tvPrivacy = findViewById(R.id.tv_privicy);
        CustomTextView tvTerms = findViewById(R.id.tv_terms);
        tvVersion = findViewById(R.id.tv_version);
        toolbarTitle = findViewById(R.id.toolbartitle);
        toolbarTitle.setText(getString(R.string.about_us));
        layoutPayStore.setOnClickListener(this);
        imgInsta.setOnClickListener(this);
        imgTwittor.setOnClickListener(this);
        imgFacebook.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvTerms.setOnClickListener(this);

        // Replaces the views' whole paint flag set with underline alone, so any other flags they
        // had are cleared.
        tvPrivacy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTerms.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The home icon closes the screen the same way as back, by finishing it.
        findViewById(R.id.homeIv).setOnClickListener(v -> {
            backPressed();
        });
        setVersion();

    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the six branches is ignored.
        int id = v.getId();
        if (id == R.id.img_facebook) {
            opneLink(Facebook);

        } else if (id == R.id.img_twittor) {
            opneLink(Twitter);

        } else if (id == R.id.img_insta) {
            opneLink(Instagram);

        } else if (id == R.id.tv_privicy) {
            openPrivacyPolicy(PRIIVACY_POLICY);

        } else if (id == R.id.tv_terms) {
            openPrivacyPolicy(TRMS_CONDITION);

        } else if (id == R.id.layout_pay_store) {
            openPlayStore();
        }
    }

    private void setVersion() {
        // The shown version and the one saved in PreferenceHelper come from the same literal,
        // rewritten each time the screen opens.
        tvVersion.setText(String.format("Version %s", "1.2.717"));
        PreferenceHelper.getInstance().setAppVersion("1.2.717");
    }

    private void opneLink(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);

    }

    private void openPrivacyPolicy(int type) {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void openPlayStore() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

}
