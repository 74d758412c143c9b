package com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One key/value pair of the preferences kept in the database. KeyName is the primary key, so a key
 * has at most one row.
 */
@Entity(tableName = "custom_sharedPreference")
public class CustomSharedPreference {

    @PrimaryKey
    @NonNull
    private String KeyName;

    private String Value;

    @NonNull
    public String getKeyName() {
        return KeyName;
    }

    public void setKeyName(@NonNull String keyName) {
        KeyName = keyName;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
