/*
 * Screen where the driver records how many riders boarded and de-boarded the shuttle on the
 * current trip, using plus/minus taps or by typing into two count fields. onCreate sets up the
 * action bar, binds views and listeners, then shows the trip's stored boarded, present and
 * de-boarded totals from ShuttleAttendanceHelper. The punch button checks the de-board count
 * against the stored present count and saves both counts under the trip id held in
 * PreferenceHelper. A save that does not throw closes the screen. The fields are then reset to
 * zero and the totals reread.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.ShuttleAttendanceHelper;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.Driverastifleetmanagement.R;

public class ShuttleBoardingActivity extends BaseActivity implements View.OnClickListener {
    AppCompatButton punchButton;
    AppCompatEditText ed_board, ed_deboard;
    /**
     * The four increment/decrement text views act as buttons; each is routed through onClick to
     * adjust one of the two edit fields.
     */
    AppCompatTextView tv_total, tv_present, tv_deboarded, boardInc, deboardInc, board_dec, deboard_dec;
    @Override
    protected int getLayoutResourceId() {
        return R.layout.shuttleboarding;
    }

    @Override
    public void backPressed() {
        // Closes the screen; reached from the Up button and after a successful save in
        // boardEmployee.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: bindViews must fill the fields before bindListeners and
        // setCurrentStatusView dereference them.
        super.onCreate(savedInstanceState);
        setActionbarTitle();
        bindViews();
        bindListeners();
        setCurrentStatusView();
    }

    private void bindViews()
    {
        punchButton=findViewById(R.id.punchButton);
        tv_total=findViewById(R.id.tv_total_boarding);
        tv_present=findViewById(R.id.tv_present);
        tv_deboarded=findViewById(R.id.tv_deboarded);
        boardInc=findViewById(R.id.boardIncreaseValueTxt);
        board_dec=findViewById(R.id.boardDecreasesValueTxt);
        deboardInc=findViewById(R.id.deBoardIncreaseValueTxt);
        deboard_dec=findViewById(R.id.deBoardDecrementValueTxt);
        ed_board=findViewById(R.id.boardEditTextCount);
        ed_deboard=findViewById(R.id.deBoardEditTextCount);
    }

    private void bindListeners()
    {
        punchButton.setOnClickListener(this);
        boardInc.setOnClickListener(this);
        board_dec.setOnClickListener(this);
        deboardInc.setOnClickListener(this);
        deboard_dec.setOnClickListener(this);
    }

    private void setActionbarTitle() {
        ActionBar actionBar=getSupportActionBar();
        ActivityInfo ai = null;
        try {
            // A labelRes of 0 means the manifest gives no label resource, so the default title is
            // kept. A lookup failure is only logged, and the Up arrow and blue background are
            // still applied below.
            ai = getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
            int title=ai.labelRes;
            if (title>0) {
                actionBar.setTitle(title);
            }
        } catch (PackageManager.NameNotFoundException e) {
           AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_blue)));
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; true targets the boarding field and false the de-boarding field.
        int id = view.getId();
        if (id == R.id.nav_duties_to_do) {
            Commonutils.showToast(this, "Back pressed");
        } else if (id == R.id.punchButton) {
            boardEmployee();
        } else if (id == R.id.boardIncreaseValueTxt) {
            incrementValue(true);
        } else if (id == R.id.boardDecreasesValueTxt) {
            decrementValue(true);
        } else if (id == R.id.deBoardIncreaseValueTxt) {
            incrementValue(false);
        } else if (id == R.id.deBoardDecrementValueTxt) {
            decrementValue(false);
        }
    }

    /**
     * Counts never drop below zero: "1" becomes "0", while "0" is left unchanged.
     */
    private void decrementValue(boolean isBoarding) {

        if(isBoarding)
        {
            int total=boardValue();
            if(total>0) {
                total--;
                ed_board.setText(String.valueOf(total));
            }
        }else
        {
            int totalDeboard=deboardValue();
            if(totalDeboard>0) {
                totalDeboard--;
                ed_deboard.setText(String.valueOf(totalDeboard));
            }
        }

    }
    /**
     * With no parsable trip id above 0, the three labels keep their current text. Example: 12
     * boarded and 5 de-boarded show as 12 total, 7 present and 5 de-boarded.
     */
    private void setCurrentStatusView() {
        int tripId= Commonutils.tryAndParseInt(PreferenceHelper.getInstance().getCurrentTripId());
        if(tripId>0)
        {
           int totalBoard= ShuttleAttendanceHelper.getShuttleAttendanceHelper().getTotalBoard(tripId);
           int deboardedEmp= ShuttleAttendanceHelper.getShuttleAttendanceHelper().getTotalDeBoard(tripId);
           tv_total.setText(String.valueOf(totalBoard));
           tv_present.setText(String.valueOf(totalBoard-deboardedEmp));
           tv_deboarded.setText(String.valueOf(deboardedEmp));
        }
    }

    /**
     * An empty field counts as "0", so the plus/minus buttons work before anything is typed.
     */
    private int boardValue()
    {
        String boardTotalString=ed_board.getText().toString();
        String boardTotal=boardTotalString==null||boardTotalString.isEmpty()?"0":boardTotalString;
        return Commonutils.tryAndParseInt(boardTotal);
    }

    private int deboardValue()
    {
        String deboardTotalString=ed_deboard.getText().toString();
        String deboardTotal=deboardTotalString==null||deboardTotalString.isEmpty()?"0":deboardTotalString;
        return Commonutils.tryAndParseInt(deboardTotal);
    }

    /**
     * There is no upper limit; each tap adds one to the parsed field value and writes it back.
     */
    private void incrementValue(boolean isBoarding) {

        if(isBoarding)
        {
          int total=boardValue();
          total++;
          ed_board.setText(String.valueOf(total));
        }else
        {
            int totalDeboard=deboardValue();
            totalDeboard++;
            ed_deboard.setText(String.valueOf(totalDeboard));
        }
    }

    /**
     * If both counts are zero, nothing is validated or saved, but the fields are still reset and
     * the totals reread. Example: with 4 present, a de-board count of 5 shows the error dialog and
     * is not saved.
     */
    private void boardEmployee() {
        try {
            int totalCount=boardValue();
            int deboardCount=deboardValue();
            if(totalCount>0||deboardCount>0) {
                if (isValidDeboard(deboardCount)) {
                    if (saveAttendance(totalCount, deboardCount, PreferenceHelper.getInstance().getCurrentTripId())) {
                        backPressed();
                    }
                } else {
                    showErrorDialog();
                }
            }
            // These lines run even after backPressed(), because finish() does not stop execution.
            // A successful save therefore still clears the fields and refreshes the totals before
            // the screen closes.
            ed_deboard.setText("0");
            ed_board.setText("0");
            setCurrentStatusView();
        }catch (Exception e)
        {
           // Any exception in this block is logged. A bad stored location ("Invalid location" from
           // saveBoardAttendance) shows the location toast; any other, such as a failed save, the
           // save toast.
           AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
           Commonutils.showToast(this,"Invalid location".equals(e.getMessage())
                   ? "Issue with location, please check location settings"
                   : "Unable to save attendance, please try again");
        }
    }

    private void showErrorDialog() {
        DialogUtils.getDialogUtils().showAlertDialog(this,"Invalid De-boarding",
                "De-board count can be not more than present count","Got it",null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the shared DialogUtils to cancel its permission dialogs as this activity is torn
        // down.
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    /**
     * A de-board count equal to the present count passes, e.g. 7 present and 7 de-boarded. Without
     * a trip id above 0 the check always fails, so the error dialog is shown.
     */
    private boolean isValidDeboard(int deboardCount) {
        int tripId=Commonutils.tryAndParseInt(PreferenceHelper.getInstance().getCurrentTripId());
        if(tripId>0) {
            return ShuttleAttendanceHelper.getShuttleAttendanceHelper().getPresentCount(tripId) >= deboardCount;
        }else
            return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                backPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only if saveBoardAttendance returns normally. Any exception, such as the
     * invalid-location case, propagates to the catch in boardEmployee.
     */
    private boolean saveAttendance(int boardedCount,int deboardCount,String tripId) throws Exception {
        ShuttleAttendanceHelper.getShuttleAttendanceHelper().saveBoardAttendance(boardedCount,deboardCount,tripId);
        return true;
    }
}
