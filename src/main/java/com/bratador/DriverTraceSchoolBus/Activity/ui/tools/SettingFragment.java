/*
 * Builds the settings screen: an auto-end-ride switch backed by PreferenceHelper, a button that
 * opens UpdateVaccinationStatusActivity, and a spinner for choosing the app language. onCreateView
 * finds the views, sets the host's title, restores the switch state, then fills the spinner and
 * selects the stored language before listening for picks. A pick runs onItemSelected, then
 * changeLanguage, then setNewLocale, which stores the new code in AppController and
 * LanguagePreferences. The isLangChanged field carries whether anything changed back to
 * onItemSelected, which then notifies AppConfigChangedManager.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Activity.UpdateVaccinationStatusActivity;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Managers.AppConfigChangedManager;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.Driverastifleetmanagement.R;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    SwitchCompat sw_enable_disable;
    private ToolsViewModel toolsViewModel;
    Context context;
    private SmartMaterialSpinner<String> languageSpinner;

    private int languageId;
    /**
     * Maps a spinner item id to the index passed to changeLanguage; it is filled in step with the
     * label list, so entry n holds n.
     */
    private ArrayList<Integer> langTypeId = new ArrayList<>();
    /**
     * Flag that is 0 or 1, reset by onItemSelected before each pick and set to 1 by setNewLocale
     * when the stored language changes.
     */
    private int isLangChanged = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        toolsViewModel =
                new ViewModelProvider(this).get(ToolsViewModel.class);
        View root = inflater.inflate(R.layout.activity_settings, container, false);
        context=getActivity();
        // Must run before functionalities and setLanguagesTospinner, which use the switch and
        // spinner fields it assigns.
        initializeView(root);
        ((DutiesTodoActivity) requireActivity()).updateTitle(getString(R.string.setting));
        functionalities();
        setLanguagesTospinner();
        return root;
    }

    private void initializeView(View root) {
        sw_enable_disable = root.findViewById(R.id.sw_enable_disable);
        languageSpinner = root.findViewById(R.id.languageSpinner);
        View button = root.findViewById(R.id.update_vaccination_status);
        // A status of 0 or above shows the button and wires it; a negative status hides it.
        if(PreferenceHelper.getInstance().getVaccineStatus()>=0) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v->{
                startActivity(new Intent(getContext(), UpdateVaccinationStatusActivity.class));
            });
        }
        else
            button.setVisibility(View.GONE);
    }

    private void functionalities() {
        // When auto-end is not required, the switch is shown unchecked and made non-clickable
        // whatever the stored auto-end value. Otherwise it reflects getIsAutoEnd.
        if (PreferenceHelper.getInstance().isRequiredAutoEnd()) {
            sw_enable_disable.setChecked(true);
            sw_enable_disable.setText(getString(R.string.auto_end_ride));
            sw_enable_disable.setClickable(true);
            if (PreferenceHelper.getInstance().getIsAutoEnd()) {
                sw_enable_disable.setChecked(true);
                sw_enable_disable.setText(getString(R.string.auto_end_ride));
            } else {
                sw_enable_disable.setChecked(false);
                sw_enable_disable.setText(getString(R.string.enable_auto_end_ride));
            }
        } else {
            sw_enable_disable.setChecked(false);
            sw_enable_disable.setText(getString(R.string.enable_auto_end_ride));
            sw_enable_disable.setClickable(false);
        }
        // The listener is attached after the initial setChecked calls, so restoring state does not
        // write back to preferences. Each later toggle stores the new value and swaps the label.
        sw_enable_disable.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                PreferenceHelper.getInstance().putAutoEnd(b);
                sw_enable_disable.setText(getString(R.string.auto_end_ride));
            } else {
                PreferenceHelper.getInstance().putAutoEnd(b);
                sw_enable_disable.setText(getString(R.string.enable_auto_end_ride));
            }
        });
    }

    private void setSelectedLangText() {
        // Stored codes map to the label order built in setLanguagesTospinner: en 0, hi 1, mr 2, kn
        // 3, ta 4. A null or unrecognised code selects 0.
        String langType = LanguagePreferences.getInstance().getLangType();
        if (langType != null && langType.equalsIgnoreCase("en")) {
            languageSpinner.setSelection(0);
        } else if (langType != null && langType.equalsIgnoreCase("hi")) {
            languageSpinner.setSelection(1);
        } else if (langType != null && langType.equalsIgnoreCase("mr")) {
            languageSpinner.setSelection(2);
        } else if (langType != null && langType.equalsIgnoreCase("kn")) {
            languageSpinner.setSelection(3);
        } else if (langType != null && langType.equalsIgnoreCase("ta")) {
            languageSpinner.setSelection(4);
        }
        else {
            languageSpinner.setSelection(0);
        }
        // The listener is attached only after the stored language is selected.
        languageSpinner.setOnItemSelectedListener(this);
    }

    private void setLanguagesTospinner() {
        // The listener is detached while the adapter and initial selection are set, so setup is
        // not handled as a user pick.
        languageSpinner.setOnItemSelectedListener(null);
        List<String> stringList = new ArrayList<>();
        langTypeId.add(0);
        stringList.add(getString(R.string.langEnglish));
        langTypeId.add(1);
        stringList.add("Hindi"+" ("+getString(R.string.langHindi)+")");
        langTypeId.add(2);
        stringList.add("Marathi"+" ("+getString(R.string.langMarathi)+")");
        langTypeId.add(3);
        stringList.add("Kannada"+" ("+getString(R.string.kannada)+")");
        langTypeId.add(4);
        stringList.add("Tamil "+" ("+getString(R.string.tamil)+")");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, stringList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        // The spinner also receives its own copy of the labels, besides the adapter.
        languageSpinner.setItem(new ArrayList<>(stringList));
        setSelectedLangText();
    }

    /**
     * The home item does nothing extra here; every item, home included, is passed on to super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void logMessage(String TAG, String message) {
        Log.e(TAG, message);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Example: the stored code is "hi" and the user picks Marathi. The item id 2 gives
        // langTypeId.get(2) = 2, which yields "mr". That differs from "hi", so isLangChanged
        // becomes 1 and the change is broadcast.
        languageId = (int) adapterView.getItemIdAtPosition(i);
        isLangChanged = 0;
        changeLanguage(langTypeId.get(languageId));
        if (isLangChanged == 1) {
            // The broadcast only happens when setNewLocale actually switched the language.
            AppConfigChangedManager.getAppConfigChangedManager().notifyForAppChanges();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    private void changeLanguage(int position) {
        // Indices must line up with the code-to-index mapping in setSelectedLangText.
        switch (position) {
            case 0:
                setNewLocale("en");
                break;
            case 1:
                setNewLocale("hi");
                break;
            case 2:
                setNewLocale("mr");
                break;
            case 3:
                setNewLocale("kn");
                break;
            case 4:
                setNewLocale("ta");
                break;
            case 5:
                setNewLocale("te");
                break;
        }
    }

    /**
     * The stored code is compared without regard to case. If the stored code is null or differs,
     * both branches do the same update and set the flag. An event for the language already stored,
     * such as the one for the restored initial item, changes nothing.
     */
    private void setNewLocale(String locate) {
        String langType = LanguagePreferences.getInstance().getLangType();
        if (langType != null && !langType.equalsIgnoreCase(locate)) {
            isLangChanged = 1;
            AppController.getInstance().setLanguage(locate);
            LanguagePreferences.getInstance().setLangType(locate);
        } else if (langType == null) {
            isLangChanged = 1;
            AppController.getInstance().setLanguage(locate);
            LanguagePreferences.getInstance().setLangType(locate);
        }
    }
}
