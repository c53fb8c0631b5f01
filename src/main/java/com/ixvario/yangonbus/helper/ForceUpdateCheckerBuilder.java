package com.ixvario.yangonbus.helper;

import android.content.Context;

/**
 * Collects the context and an optional callback, then creates a ForceUpdateChecker.
 */
public final class ForceUpdateCheckerBuilder{
    private Context context;
    private ForceUpdateCallback callback;

    public ForceUpdateCheckerBuilder(final Context context){
        this.context = context;
    }

    /**
     * Optional; without it, build gives a checker that never reports.
     */
    public final ForceUpdateCheckerBuilder setCallback(ForceUpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public final ForceUpdateChecker build(){
        return new ForceUpdateChecker(context, callback);
    }

}
