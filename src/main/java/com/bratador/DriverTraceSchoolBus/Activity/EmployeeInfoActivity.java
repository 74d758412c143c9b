/*
 * Sets up a screen with a toolbar and a RecyclerView. The toolbar title is taken from this
 * activity's label resource in the manifest, and the Up arrow is shown.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.Driverastifleetmanagement.R;

public class EmployeeInfoActivity extends AppCompatActivity {
    RecyclerView  recycle_emp_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_info);
        setActionbarTitle();
         recycle_emp_list = findViewById(R.id.recycle_emp_list);
    }
    /**
     * A labelRes of 0 means there is no label resource, so the title is left unchanged. A failed
     * lookup is logged, and the toolbar is still installed.
     */
    private void setActionbarTitle() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (info.labelRes > 0) {
                toolbar.setTitle(info.labelRes);
            }
        }catch (PackageManager.NameNotFoundException ne){
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(),ne);
        }
        // getSupportActionBar below relies on this toolbar having been set as the action bar
        // first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
