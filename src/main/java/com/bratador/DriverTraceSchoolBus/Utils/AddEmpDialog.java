/*
 * Dialog that collects an employee code, mobile number or OTP and sends it, inside the caller's
 * AddNewEmpUtil, to the hosting context, which must implement EmployeeAddInterface.
 * showDialogWithType shows it and sets the type and util object, then sets up the title, button
 * and radio group for either employee verification or OTP entry. In employee mode the radio group
 * switches processType between code and mobile. processType decides which util field receives the
 * trimmed input when add is pressed.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.bratador.DriverTraceSchoolBus.Interfaces.EmployeeAddInterface;
import com.bratador.Driverastifleetmanagement.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddEmpDialog extends Dialog {
    private ImageView img_cancel;
    private EditText et_empid;
    private RadioGroup rd_grp_type;
    private RadioButton rbtn_code,rbtn_mobile;
    private AppCompatButton btn_add;
    private TextView tv_title;

    AddNewEmpUtil addNewEmpUtil;
    Context context;
    EmployeeAddInterface employeeAddInterface;
    /**
     * Expected to be Const.VERIFY_EMP or Const.VERIFY_OTP; any other value makes the add button
     * only clear the field.
     */
    int type;
    /**
     * 1 means employee code and 2 means mobile number; it defaults to code.
     */
    int processType = 1;

    public AddEmpDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // A context that does not implement EmployeeAddInterface throws ClassCastException here.
        employeeAddInterface = (EmployeeAddInterface) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_add_emp);
        img_cancel = findViewById(R.id.img_cancel);
        et_empid = findViewById(R.id.et_empd_id);
        btn_add = findViewById(R.id.btn_add);
        tv_title=findViewById(R.id.tv_title);
        rd_grp_type=findViewById(R.id.rd_grp_type);
        rbtn_code=findViewById(R.id.rbtn_code);
        rbtn_mobile=findViewById(R.id.rbtn_mobile);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        et_empid.setText("");
        img_cancel.setOnClickListener(view -> {
            dismiss();
        });
        btn_add.setOnClickListener(view -> {
            addNewEmp();
        });
        // Each switch clears the field. Mobile mode sets numeric input but leaves any alphanumeric
        // filter set earlier in place, and digits pass that filter anyway.
        rd_grp_type.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i==R.id.rbtn_code){
                processType=1;
                et_empid.setText("");
                et_empid.setHint(context.getResources().getString(R.string.Emp_code));
                et_empid.setInputType(InputType.TYPE_CLASS_TEXT);
                et_empid.setFilters(new InputFilter[]{typeFilter});
            }else if (i==R.id.rbtn_mobile){
                et_empid.setText("");
                et_empid.setHint(context.getResources().getString(R.string.mobile_number));
                   et_empid.setInputType(InputType.TYPE_CLASS_NUMBER);
                processType=2;
            }

        });


    }
    // Accepts only alphanumeric input
    InputFilter typeFilter = (source, start, end, dest, dstart, dend) -> {
        // Each inserted chunk must be fully alphanumeric, or it is dropped by returning "".
        // Returning null keeps it. Example: typing "A" passes; pasting "A-1" is discarded whole.
        Matcher matcher = Pattern.compile("^[a-zA-Z0-9]+$").matcher(source.toString());
        if (!matcher.matches()){
            return "";
        }
        return null;
    };

    /**
     * The identifier that was not chosen is set to "", so the util carries only one of code or
     * mobile.
     */
    private void addNewEmp(){
        String value = et_empid.getText().toString().trim();
        if (type==Const.VERIFY_EMP){
            if (processType==1){
                addNewEmpUtil.setEmployeeCode(value);
                addNewEmpUtil.setMobileNumber("");

            } else {
                addNewEmpUtil.setEmployeeCode("");
                addNewEmpUtil.setMobileNumber(value);
            }
            employeeAddInterface.addnewEmpInList(addNewEmpUtil,type);

        }else if (type==Const.VERIFY_OTP){
            addNewEmpUtil.setOtp(value);
            employeeAddInterface.addnewEmpInList(addNewEmpUtil,type);
        }
        et_empid.setText("");


    }
    public void showDialogWithType(int type, AddNewEmpUtil empUtil) {
        try {
            // show() runs first so that onCreate has found the views before they are used below;
            // otherwise et_empid would still be null.
            show();
            this.type=type;
            et_empid.setText("");
            addNewEmpUtil=empUtil;
            if (type == Const.VERIFY_EMP) {
                rd_grp_type.setVisibility(View.VISIBLE);
                btn_add.setText(context.getResources().getString(R.string.verify_employee));
                // The hint and processType follow whichever radio button is already checked, since
                // a reshown dialog keeps its earlier selection.
                if (rbtn_code.isChecked()){
                    et_empid.setHint(context.getResources().getString(R.string.Emp_code));
                    processType=1;
                }else if (rbtn_mobile.isChecked()){
                    et_empid.setHint(context.getResources().getString(R.string.mobile_number));
                    processType=2;
                }
                tv_title.setText(context.getResources().getString(R.string.Enter_Employee_Code));
            } else if (type == Const.VERIFY_OTP) {
                btn_add.setText(context.getResources().getString(R.string.Verify_OTP));
                et_empid.setHint(context.getResources().getString(R.string.new_emp_otp));
                tv_title.setText(context.getResources().getString(R.string.enter_new_emp_otp));
                rd_grp_type.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
