/*
 * Two-way string bridge between Lua and SdkMgr. Lua sends text of the form name@args to
 * callNativeProxyFunction, which splits it and dispatches it on the UI thread to the shared
 * SdkMgr. In the other direction, callLuaProxyFunction sends name&args to the Lua global
 * callLuaProxyFunction on the GL thread. init must be given the Cocos2dx activity before either
 * direction is used, since both post through it.
 */
package org.cocos2dx.lua.sdk;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class WebAppInterface {
  protected  String TAG = "WebAppInterface";


  Cocos2dxActivity context;

  /** Instantiate the interface and set the context */
  public void init(final Cocos2dxActivity ctx) {
    context = ctx;
  }

  public void callNativeProxyFunction(String param) {
    Log.i(TAG,"callAndroidNativeFunction: "+ param);
    try{
      // Example: for pay@abc the name is pay and the arguments are abc. Text without @, such as
      // loginSdk, yields the whole string as both the name and the arguments.
      String[] parts = param.split("@");
      if (parts.length < 1) {
        return;
      }
      String sFunctionName = parts[0];

      String sParamList = param.replace(sFunctionName+"@", "");

      callFunction(sFunctionName,sParamList);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * 按函数名在UI线程分发到SdkMgr
   */
  public void callFunction(final String sFunctionName, final String sArgs){
    Log.i(TAG,"callFunction==========: "+ sFunctionName);
    // Runs on the UI thread, so the SdkMgr methods reached here, and their EgSDK calls, run there
    // too; names that match no branch are ignored.
    context.runOnUiThread(new Runnable(){

      @Override
      public void run() {

        if (sFunctionName.equals("pay")){//支付
          APPAplication.gSdkMgr.pay(sArgs);
        }else if (sFunctionName.equals("reportCreateRole")){//创角色
          APPAplication.gSdkMgr.createRole(sArgs);
        }else if (sFunctionName.equals("reportUpdateRole")){//升级
          APPAplication.gSdkMgr.updateRole(sArgs);
        }else if (sFunctionName.equals("logout")){//登出
          APPAplication.gSdkMgr.logout();

        }
        else if (sFunctionName.equals("loginSdk")){//游戏逻辑启动之后 开启sdk登陆接口
          APPAplication.gSdkMgr.loginSdk();
        }else if (sFunctionName.equals("hideSdkLoadingView")){//隐藏sdk显示的还在加载框

        }else if (sFunctionName.equals("payResultCallBack")){//支付游戏回调结束

        }else if (sFunctionName.equals("accountSwitch")){//切换账号
          APPAplication.gSdkMgr.accountSwitch(sArgs);
        }else if (sFunctionName.equals("enterGame")){//进入游戏
          APPAplication.gSdkMgr.enterGame(sArgs);
        }else if (sFunctionName.equals("test")){
          APPAplication.gSdkMgr.test(sArgs);
        }else if (sFunctionName.equals("luaAllLoadReady")){
          APPAplication.gSdkMgr.luaAllLoadReady();
        }
      }
    });

  }

  // 在GL线程调用lua全局函数callLuaProxyFunction
  public void callLuaProxyFunction(String sFunctionName,String sArgs){
    // Example: updateUserInfo with token=abc&userid=42 sends updateUserInfo&token=abc&userid=42 as
    // one string.
    final String ret = sFunctionName + "&" + sArgs;
    Log.e(TAG,"callLuaProxyFunction: "+ ret);
    try {
      context.runOnGLThread(new Runnable() {
        @Override
        public void run() {
          Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("callLuaProxyFunction", ret);
        }
      });
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
