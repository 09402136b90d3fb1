/*
 * Uploads a user's position to the Minos module's updateUserGps operation through App's scheduler,
 * using one lazily created instance. LocationManager calls it for each successful fix while
 * uploading is switched on.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.location;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;

import raltalix.beans.callbackbeans.minos.UpdateUserGpsCBBean;
import raltalix.beans.inputbeans.minos.UpdateUserGpsInput;

public class SubmitGps {

    public static SubmitGps sInstance;

    public static SubmitGps getInstance() {
        if (sInstance == null) {
            sInstance = new SubmitGps();
        }
        return sInstance;
    }

    public void submitUserGps(double latitude, double longitude, int locationType, float accuracy, long time) {
        UpdateUserGpsInput updateUserGpsInput = new UpdateUserGpsInput();
        // String concatenation uses Java's default number formatting, so a latitude of 26.574979
        // is sent as "26.574979".
        updateUserGpsInput.setLongitude(longitude+"");
        updateUserGpsInput.setLatitude(latitude+"");
        updateUserGpsInput.setTime(time+"");


        updateUserGpsInput.setCallBack(new ModulesCallback<UpdateUserGpsCBBean>(UpdateUserGpsCBBean.class) {
            @Override
            public void onSuccess(UpdateUserGpsCBBean o) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
        // The target is chosen by module name and method name, with the filled-in input passed as
        // the request.
        App.getInstance().Scheduler("Minos","updateUserGps",updateUserGpsInput);
    }
}
