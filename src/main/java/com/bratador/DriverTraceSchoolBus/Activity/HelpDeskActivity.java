/*
 * Shows the help-desk contact name, email and phone kept in DriverInfoPreferences. It first shows
 * whatever is already stored. It then asks DriverInfoPresenter for fresh details and redraws when
 * that succeeds. Tapping the email or phone text opens an email chooser or the dialer, prefilled
 * with the text on screen. Both the toolbar home icon and back finish the screen.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratador.DriverTraceSchoolBus.DataProcessors.DriverInfoPresenter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DriverInfoPreferences;
import com.bratador.Driverastifleetmanagement.R;

public class HelpDeskActivity extends BaseActivity implements View.OnClickListener {
    AppCompatTextView tvContactName,tvContactEmail,tvContactPhone;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fullscreen;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvContactName=findViewById(R.id.tv_contactName);
        tvContactEmail=findViewById(R.id.tvEmail);
        tvContactPhone=findViewById(R.id.tv_Phone);
      setActionbarTitle();
        // Stored values are shown before the request starts, so earlier details appear at once.
        // The callback redraws only when the result is Boolean true; any other result, null
        // included, shows the not-found toast instead.
        updateDetails();
        DriverInfoPresenter driverInfoPresenter=new DriverInfoPresenter(result -> {
            if (result instanceof Boolean && ((Boolean) result)){
                updateDetails();
            }else {
                Commonutils.showToast(getApplicationContext(),getString(R.string.help_desk_details_not_found));
            }
        });
        driverInfoPresenter.getHelpDeskInformation();

    }

    private void updateDetails() {
        // Wrapped in runOnUiThread so the text views are changed on the main thread, whichever
        // thread calls this.
        runOnUiThread(()->{
            String contactemail= DriverInfoPreferences.getInstance().getContactEmail();
            String contactname=DriverInfoPreferences.getInstance().getContactName();
            String contactPhone=DriverInfoPreferences.getInstance().getContactPhone();
            // Only when all three values are invalid is the not-available text written, and only
            // to the name view. If any one value is valid, all three are written as stored.
            if (!Commonutils.isValidString(contactname)&&!Commonutils.isValidString(contactemail)&&!Commonutils.isValidString(contactPhone)){
                tvContactName.setText(getString(R.string.not_available));
            }else {

                tvContactName.setText(contactname);
                tvContactEmail.setText(contactemail);
                tvContactPhone.setText(contactPhone);
            }
            // Click listeners are set in both branches, so the email and phone views stay tappable
            // even when the not-available text is shown.
            tvContactEmail.setOnClickListener(this);
            tvContactPhone.setOnClickListener(this);
        });

    }

    private void setActionbarTitle() {
        findViewById(R.id.homeIv).setOnClickListener(view->backPressed());
        ((TextView)findViewById(R.id.toolbartitle)).setText(getString(R.string.help_desk));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed by finishing; other items go to the superclass.
        if (item.getItemId()==android.R.id.home){
            if (item.getItemId()==android.R.id.home){
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvEmail:
                openEmail();
                break;
            case R.id.tv_Phone:
                openDilaPad();
                break;


        }
    }

    private void openDilaPad() {
        // The number is read back from the view, not from preferences, so it is whatever
        // updateDetails last wrote. ACTION_DIAL only opens the dialer with the number filled in
        // and does not place the call.
        String phoneNumber = tvContactPhone.getText().toString().trim();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    private void openEmail() {
        String emailAddress = tvContactEmail.getText().toString().trim();
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + emailAddress));
        startActivity(Intent.createChooser(intent, ""));
    }
}
