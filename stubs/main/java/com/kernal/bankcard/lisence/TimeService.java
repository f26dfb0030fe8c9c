/*
 * Stand-in for com.kernal.bankcard.lisence.TimeService of the OCR vendor's licence library (not
 * served), the service that keeps the time dated licences are measured by. With no dated licence
 * here there is nothing to keep, so it stops once started.
 */
package com.kernal.bankcard.lisence;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TimeService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
