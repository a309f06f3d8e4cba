/*
 * Immutable holder of the three arguments of an activity result, so they can travel as one event
 * payload; every field is final and set only by the constructor, and data may be null when the
 * result carried no Intent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Intent;

/**
 * The payload of the on_activity_result event: an activity result as Act_Main received it.
 */
public class OnActivityResultModel {

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public OnActivityResultModel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
