/*
 * Keeps string key/value settings as rows of a Room table, reached through one lazily created
 * shared instance. setValue checks for an existing row on the calling thread and then queues an
 * update or an insert on a background thread. getValue reads synchronously.
 */
package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.CustomSharedPreference;

import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.CustomSharedPreference;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;

import java.util.ArrayList;

import needle.Needle;

public class CustomSharedPreferenceHelper {
    private  static CustomSharedPreferenceHelper customSharedPreferenceHelper;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CustomSharedPreferenceHelper getInstanceOfPrefHelper(){
        if(customSharedPreferenceHelper !=null){
            return customSharedPreferenceHelper;
        }else {
            customSharedPreferenceHelper = new CustomSharedPreferenceHelper();
            return customSharedPreferenceHelper;
        }
    }

    private void insertNewKeyValue(String keyName,String value){
        CustomSharedPreference customSharedPreference = new CustomSharedPreference();
        customSharedPreference.setKeyName(keyName);
        customSharedPreference.setValue(value);
        // The write goes to a Needle background executor with a pool size of one, so this method
        // returns before the row exists, and a getValue made right after may still miss it.
        Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
            RDatabase.getDatabase(AppController.getContext()).getCustomSharedPreferenceDao().savePreference(customSharedPreference);
        });

    }
    private void updateKey(String keyName,String value){
        Needle.onBackgroundThread().withThreadPoolSize(1).execute(() -> {
            RDatabase.getDatabase(AppController.getContext()).getCustomSharedPreferenceDao().update(keyName, value);
        });


    }
    private ArrayList<CustomSharedPreference> isKeyExist(String keyName){
        return (ArrayList<CustomSharedPreference>) RDatabase.getDatabase(AppController.getContext()).getCustomSharedPreferenceDao().getKeyValue(keyName);
    }
    /**
     * One or more rows for the key leads to an update of every row with that key name. No row
     * leads to an insert.
     */
    private void insertOrUpdate(String keyName,String value){
        ArrayList<CustomSharedPreference> customSharedPreferenceKeyList = isKeyExist(keyName);
        if(customSharedPreferenceKeyList.size()>0){
            updateKey(keyName,value);
        }else {
            insertNewKeyValue(keyName,value);
        }
    }


    /**
     * Returns the value of the first matching row, or null when the key has no row.
     */
    public String getValue(String key) {
        ArrayList<CustomSharedPreference> customSharedPreferenceKeyList = isKeyExist(key);
        if(customSharedPreferenceKeyList.size()>0){
            return customSharedPreferenceKeyList.get(0).getValue();
        }else {
            return null;
        }
    }


    public void setValue(String key, String value) {
        // A null key or value is dropped without writing anything.
        if(key != null && value != null){
            insertOrUpdate(key,value);
        }

    }


}
