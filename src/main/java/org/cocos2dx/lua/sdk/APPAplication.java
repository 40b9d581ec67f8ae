/*
 * Application subclass that owns the process-wide SdkMgr and WebAppInterface instances, so the SDK
 * manager and the Lua bridge share one state. Once startup completes, it hands this Application to
 * SdkMgr.
 */
package org.cocos2dx.lua.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.easygame.union.api.EgApplication;

public class APPAplication extends EgApplication {

    /**
     * Created when the class loads, so WebAppInterface and the activity reach the same manager
     * through this field.
     */
    public static SdkMgr gSdkMgr = new SdkMgr();
    public static WebAppInterface gWebAppInterface = new WebAppInterface();

    @Override
    public void onCreate() {
        Log.d("app","APPAplication.onCreate ***********************");
        super.onCreate();

        gSdkMgr.initApplication(this);
    }

    @Override
    protected void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
    }

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
    }
}
