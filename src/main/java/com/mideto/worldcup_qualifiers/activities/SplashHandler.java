/*
 * Handles messages posted to the handler that the splash activity gives its fetcher: codes 1 and 2
 * both move on to the table screen, and any other code is ignored.
 */
package com.mideto.worldcup_qualifiers.activities;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

    final SplashScreenActivity activity;

    SplashHandler(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 1:
                activity.navigateToTable();
                break;
            case 2:
                activity.navigateToTable();
                break;
        }


    }
}
