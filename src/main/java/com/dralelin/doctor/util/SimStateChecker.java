/*
 * Reports whether the device's SIM card is ready. It reads the SIM state from the telephony
 * service through the application context. For a ready SIM it returns true at once; in any other
 * state it shows a short toast that describes the state and returns false.
 */
package com.dralelin.doctor.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.dralelin.doctor.XiTeDoctorApplication;

public class SimStateChecker {

    public static boolean checkSim(){
        //检查SIM卡状态
        String simState = "";
        TelephonyManager mTelephonyMgr = (TelephonyManager)
                XiTeDoctorApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY returns early, so no toast appears then. Every other state,
        // including unknown codes through default, breaks out of the switch and reaches the toast.
        switch (mTelephonyMgr.getSimState()) {

            case TelephonyManager.SIM_STATE_ABSENT:
                simState = "不存在sim卡";
                break;

            case TelephonyManager.SIM_STATE_UNKNOWN:

                simState = "Unknown";
                break;

            case TelephonyManager.SIM_STATE_READY:
                return true;

            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                simState = "Locked: requires the user's SIM PUK to unlock ";
                break;

            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                simState = "Locked: requires the user's SIM PIN to unlock";
                break;

            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:

                simState = "Locked: requries a network PIN to unlock";
                break;
            default:
                simState = "unknow";
                break;

        }
        // Toast.makeText needs a thread with a Looper, so this method should be called from the
        // main thread.
        Toast.makeText(XiTeDoctorApplication.getInstance().getApplicationContext(), simState, Toast.LENGTH_SHORT).show();

        return false;

    }
}
