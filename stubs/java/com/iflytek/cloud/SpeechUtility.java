// Stand-in for the iFlytek speech SDK (SpeechUtility): a speech service that is not rebuilt here.
// createUtility keeps its parameters and does nothing else.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility(params);
    }
}
