/*
 * Lazily created shared entry point whose startHearBeatSyncService calls
 * HearBeatSyncService.scheduleNow.
 */
package com.bratador.DriverTraceSchoolBus.Managers;

import com.bratador.DriverTraceSchoolBus.Services.HearBeatSyncService;

public class HeartBitSyncmanager {
    public static HeartBitSyncmanager heartBitSyncmanager;
    public static HeartBitSyncmanager getInstance(){
        if (heartBitSyncmanager==null){
            heartBitSyncmanager=new HeartBitSyncmanager();
        }
        return heartBitSyncmanager;
    }

    public void startHearBeatSyncService(){
        HearBeatSyncService.scheduleNow();
    }
}
