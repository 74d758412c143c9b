/*
 * Backs an expandable list in which each group is a stop and each child is an employee assigned to
 * that stop, looked up by the stop key in the child map. Tapping a stop's marker opens navigation
 * to the stop's coordinates when they are valid. Tapping an employee's call icon posts a call
 * request through HttpRequester, with this adapter as the listener and the employee id as the
 * context object. onTaskCompleted then shows the server's message. On failure, onError asks the
 * user whether to dial a phone number directly.
 */
package com.bratador.DriverTraceSchoolBus.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.bratador.DriverTraceSchoolBus.Container.Employee;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.Stoppage;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TripInfoAdapter extends BaseExpandableListAdapter implements AsyncTaskCompleteListener {
    public Activity mContext;
    public ArrayList<Stoppage> Parents = new ArrayList<>();
    public ArrayList<Employee> Children = new ArrayList<>();
    /**
     * Maps each Stoppage in Parents to its employees; child lookups go through
     * Parents.get(groupPosition), so both must hold the same stops.
     */
    HashMap<Stoppage, List<Employee>> childlist;
    /**
     * Shared by the call listener and both network callbacks, which hide it.
     */
    ProgressDialog progressDialog;

    public TripInfoAdapter(HashMap<Stoppage, List<Employee>> ChildList,
                           ArrayList<Stoppage> Parents, Activity activity) {
        this.childlist = ChildList;
        this.Parents = Parents;
        mContext = activity;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
       return  childlist.get(Parents.get(groupPosition)).get(childPosition);
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the size of the stop's employee list; the else branch covers only an empty list,
        // which gives the same zero.
        if(childlist.get(Parents.get(groupPosition)).size()>0)
            return childlist.get(Parents.get(groupPosition)).size();
        else
            return 0;
    }

    /**
     * Builds a plain left-aligned 20sp black TextView that fills its parent, with 60px left
     * padding and 10px top and bottom padding.
     */
    public TextView getGenericView() {
        // Layout parameters for the ExpandableListView
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView textView = new TextView(mContext);
        textView.setLayoutParams(lp);
        // Set the text starting position
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(20);
        textView.setTextColor(mContext.getResources().getColor(R.color.black));
        textView.setPadding(60, 10, 0, 10);
        return textView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.employee_layout, null);
        }
        AppCompatImageView employeePhoto = (AppCompatImageView) convertView
                .findViewById(R.id.EmpPhoto_AppCompatImageView);
        AppCompatTextView childName = (AppCompatTextView) convertView
                .findViewById(R.id.EmpName_AppCompatTextView);
        AppCompatTextView childId = (AppCompatTextView) convertView.findViewById(R.id.EmpId_AppCompatTextView);
        AppCompatTextView stopName = (AppCompatTextView) convertView
                .findViewById(R.id.StopName_AppCompatTextView);
        AppCompatImageView employeeCall = (AppCompatImageView) convertView
                .findViewById(R.id.Call_AppCompatImageView);
        final Employee empH = (Employee)
                getChild(groupPosition, childPosition);
        childName.setText(empH.getName());
        childId.setText(empH.getEmpId());
        stopName.setText(empH.getStopName());
        //adding listener for call icon
        employeeCall.setOnClickListener(view -> {
            progressDialog = Commonutils.getProgressDialog(mContext, mContext.getString(R.string.sending_request_to_server));
            HashMap<String, String> reqeType = new HashMap<>();
            reqeType.put("url", Const.ServiceType.REQUEST_EMPLOYEE_CALL);
            reqeType.put("PlanId", PreferenceHelper.getInstance().getPlanId());
            reqeType.put("EmployeeId", empH.getEmpId());
            // The employee id is also passed as the last HttpRequester argument; onError casts it
            // back to a String to build the offline dial number.
            reqeType.put("TripType", PreferenceHelper.getInstance().getTripType());

            //to call method  for api call based on service code
            new HttpRequester(view.getContext(), Const.POST, reqeType,
                    Const.ServiceCode.REQUEST_EMPLOYEE_CALL, this, String.valueOf(empH.getEmpId()));
        });
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return Parents.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are group and child positions, which stay stable only while Parents and the child lists
     * do not change.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        return Parents.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.stopage_layout, null);
        }
        AppCompatTextView stopName = (AppCompatTextView) convertView.findViewById(R.id.Stopname_AppCompatTextView);
        AppCompatImageView navigate = (AppCompatImageView) convertView.findViewById(R.id.StopMarker_AppCompatImageView);
        final Stoppage stoppage = (Stoppage) getGroup(groupPosition);
        stopName.setText(stoppage.getStopName());
        navigate.setOnClickListener(view -> {
            // Coordinates must pass Commonutils.isValidLatLng before a LatLng is built for the
            // navigation dialog; otherwise only a toast is shown.
            if(Commonutils.isValidLatLng(stoppage.getStopLat(),stoppage.getStopLng())){
                // start navigation from current location to stop location
                DialogUtils.getDialogUtils().navigateLocationDialog(view.getContext(),
                        new LatLng(stoppage.getStopLat(),stoppage.getStopLng()));
            }else{
                Commonutils.showToast(view.getContext(),
                        view.getContext().getString(R.string.invalid_location_to_navigate_app));
            }

        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onTaskCompleted(String message, int serviceCode, Object contextObject) {
        //case statement for service response
        Commonutils.progressDialogHide(progressDialog);
        // The progress dialog is hidden first for any service code; only REQUEST_EMPLOYEE_CALL
        // replies are handled.
        switch (serviceCode) {
            case Const.ServiceCode.REQUEST_EMPLOYEE_CALL: {
                //call custom toast method
                if (message != null && message.length() > 1) {
                    // Replies shorter than two characters are skipped. Otherwise the reply must be
                    // a JSON object with a Message string; a parse error is passed to
                    // AFMFileWriter and nothing is shown.
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        Commonutils.showToast(mContext, jsonObject.getString("Message"));
                    } catch (JSONException e) {
                        AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(),e);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(int serviceCode, VolleyError volleyError, Object contextObject) {
        Commonutils.progressDialogHide(progressDialog);
        //call custom toast method
        ShowVolleyError.getInstance().showErrorToast(volleyError);
        // The Volley error toast appears for every service code, but only a failed call request
        // leads to the offline dial prompt.
        if(serviceCode == Const.ServiceCode.REQUEST_EMPLOYEE_CALL){
            processForOfflineCall(contextObject);

        }
    }

    /**
     * asks for confirmation and dials the dispatcher with the employee id
     * when the call request to the server failed
     */
    private void processForOfflineCall(Object contextObject) {
        // contextObject is the employee id string handed to HttpRequester in getChildView; any
        // other type would throw ClassCastException here.
        final String employeeID = (String) contextObject;
        // The dial string is a fixed number, a comma, then the digit 1 followed by the employee
        // id; for id 245 it ends in ,1245. In dial strings a comma is a pause, so the digits after
        // it are sent once the call connects.
        String numberToCall = "01234567890" + "," + "1"+employeeID;
        //open a alert dialog for confirmation to open dialer
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.activate_sos))
                .setMessage(mContext.getResources().getString(R.string.sos_activation_message))
                .setPositiveButton(mContext.getResources().getString(R.string.yes), (dialog, which) -> {
                    // From Android 6.0 (API 23), CALL_PHONE is a runtime permission, so it is
                    // checked before dialing; older versions grant it at install and dial at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(mContext,
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            //call number to dial
                            Commonutils.actionTripCall(mContext,numberToCall);
                        } else {
                            //request permission
                            String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                            // When the permission is missing nothing is dialed. The request uses
                            // code 9, which the activity receives in onRequestPermissionsResult,
                            // and the user has to tap the call icon again to retry.
                            ActivityCompat.requestPermissions(mContext, permissions, 9);
                        }
                    } else {
                        Commonutils.actionTripCall(mContext,numberToCall);
                    }
                })
                .setNegativeButton(mContext.getResources().getString(R.string.no), (dialog, which) -> {
                }).show();
    }
}
