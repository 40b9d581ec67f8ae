/*
 * Bridges the game's Lua code and EgSDK. Lua requests arrive through WebAppInterface.callFunction,
 * are parsed from strings into PayInfo or RoleInfo objects and handed to EgSDK, and SDK results go
 * back to Lua through callLuaProxyFunction. Flags coordinate login: onCreate must run first to
 * store the activity and mark the SDK ready, loginSdk then starts at most one login at a time, and
 * a logout either tells a fully loaded game to return to its login UI or starts login again here.
 * Activity lifecycle events are forwarded one to one.
 */
package org.cocos2dx.lua.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;

import com.easygame.union.api.EgSDK;
import com.easygame.union.api.OnExitListener;
import com.easygame.union.api.OnLoginListener;
import com.easygame.union.api.OnLogoutListener;
import com.easygame.union.api.OnPayListener;
import com.easygame.union.api.PayInfo;
import com.easygame.union.api.RoleInfo;

import java.util.HashMap;

import org.cocos2dx.lua.sdk.util.StringUtil;

public class SdkMgr {
  protected  String TAG = "SdkMgr";


  /**
   * Most recent parsed role report, kept so onKeyDown can pass the current role to the exit call;
   * null until uploadRoleInfo first runs.
   */
  HashMap<String, String> tPlayerInfo;


  /**
   * Set by onCreate; loginSdk, logout, doPay, onKeyDown and the result forwarding all use it, so
   * none of them may run before onCreate.
   */
  public Activity activity = null;
  public Application application = null;

   private boolean bSdkInit = false;//标记sdk是否已初始化
   private boolean bSDKLogin = false;//标记sdk是否已发起登录
   private boolean bLuaReady = false;//标记游戏开始调用sdk登录准备好
   private boolean bLuaAllReady = false;//标记游戏资源加载完毕可以显示界面


  //注销回调
  private OnLogoutListener mOnLogoutListener = new OnLogoutListener() {
    @Override
    public void onLogout(Bundle bundle) {
      bSDKLogin = false;//注销的时候将登录标记置为false
      Log.e("FFFFFFFFFFFFFF","注销回调！！！");

      // After luaAllLoadReady, Lua is told to show its own login screen; before that, login is
      // started again directly from here.
      if(bLuaAllReady){
        //游戏全部加载完毕
        APPAplication.gWebAppInterface.callLuaProxyFunction("logoutToUiLogin","");
      }else {
        loginSdk();//重新调用登录方法
      }
    }
  };

  //登录回调
  private OnLoginListener mOnLoginListener = new OnLoginListener() {
    @Override
    public void onLoginSuccess(Bundle bundle) {
      String uid = bundle.getString("key_user_id");
      String token = bundle.getString("key_token");//获取token值
      // Lua receives one string, for example token=abc&userid=42, which callLuaProxyFunction
      // prefixes with updateUserInfo&.
      String param = "token=" + token + "&userid=" + uid;
      APPAplication.gWebAppInterface.callLuaProxyFunction("updateUserInfo", param);
    }

    @Override
    public void onLoginFailed(String s) {
      bSDKLogin = false;//登录失败后重置登录标记
    }
  };

  //支付回调接口
  private OnPayListener mOnPayListener = new OnPayListener() {
    @Override
    public void onPaySuccess(Bundle bundle) {
      // All three pay outcomes send the same closeLoading call with no arguments, so Lua learns
      // only that the payment flow ended.
      APPAplication.gWebAppInterface.callLuaProxyFunction("closeLoading","");
    }

    @Override
    public void onPayFailed(String errmsg) {
      APPAplication.gWebAppInterface.callLuaProxyFunction("closeLoading","");
    }

    @Override
    public void onPayCancel() {
      APPAplication.gWebAppInterface.callLuaProxyFunction("closeLoading","");
    }
  };

  /**
   * 权限请求结果回调，存在未授予的权限时直接返回
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        return;
      }
    }
  }

  /**
   * 在application里面调用
   */
  public void initApplication(Application app){
    application = app;
  }

  /**
   * 绑定activity并初始化sdk
   */
  public void onCreate(Activity acti) {
    activity = acti;
    Log.i(TAG,"onCreate");
    EgSDK.onActivityCreate(acti);
    initSDK();//sdk初始化
  }

  /**
   * 初始化sdk
   */
  public void initSDK(){
    bSdkInit = true;//开启状态值为true，说明可以调用登录方法了
    EgSDK.setOnLogoutListener(mOnLogoutListener);
  }


  /**
   * 用于lua主动调用 登录SDK
   * bLuaReady 为true 代表lua主动发起过登录
   */
  public void loginSdk() {
    if(!bLuaReady){
      bLuaReady = true;//标记游戏开始调用sdk登录准备好
    }
    // The login is posted to the UI thread; activity must already be set by onCreate, or this line
    // throws NullPointerException.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if(bSdkInit){//只有sdk初始化后才可调用登录
          Log.i(TAG,"loginSdk===========bSdkInit===true");
          loginToGame();
        }else{
          Log.i(TAG,"loginSdk===========bSdkInit===false");
        }
      }
    });
  }

  /**
   * 标记游戏全部加载完毕
   */
  public void luaAllLoadReady(){
    bLuaAllReady = true;//标记游戏资源已经加载完毕
  }

  private void loginToGame() {
    // Blocks a second login while one is pending or has succeeded; only a login failure, the
    // logout callback or logout() clear the flag.
    if (bSDKLogin) {//已发起登录则不重复调用
      return;
    }
    bSDKLogin = true;//设置标记为已经发起登录
    EgSDK.invokeLogin(activity, mOnLoginListener);//开始登录 并获取sdk返回来的初始信息
  }

  /**
   * 换账号入口
   */
  protected void accountSwitch(String paramtable){
    Log.i(TAG,"accountSwitch=============================:"+paramtable);
    logout();
  }


  /**
   *  lua中调用升级
   */
  public void updateRole(final String param){
    Log.i(TAG,"updateRole:"+param);
    dolevelChange(param);
  }

  /**
   * lua中调用创角色
   */
  public void createRole(final String param){
    Log.i(TAG,"createRole:"+param);
    doCreatesub(param);
  }

  /**
   * lua中调用进入游戏
   */
  public void enterGame(final String param){
    doEntersub(param);
  }

  /**
   * lua中调用支付
   */
  public void pay(String param){
    doPay(param);
  }

  /**
   * 用于测试方法
   */
  public void test(final String param){
    Log.i(TAG,"createRole:"+param);
  }

  /**
   * 退出
   */
  protected void logout(){
    // Cleared first; otherwise the loginToGame call below would return without prompting for login
    // again.
    bSDKLogin = false;//注销后login的状态值置为false
    EgSDK.invokeLogout(activity);
    loginToGame();//注销后再次引导登录
  }

  //支付实际实现
  protected void doPay(String paramtable){
    // The price value must be present and an integer string, or Integer.parseInt throws; any other
    // missing key passes null into PayInfo.
    HashMap<String,String> dPayParam = StringUtil.splitMsgToObject(paramtable, null);
    PayInfo payInfo = new PayInfo();
    payInfo.setPrice(Integer.parseInt(dPayParam.get("price")));
    payInfo.setPriceUnit(0);//支付单位
    payInfo.setOrderId(dPayParam.get("orderid"));//订单号
    payInfo.setServerId(dPayParam.get("serverid"));//服务器id
    payInfo.setServerName(dPayParam.get("servername"));//服务器名称
    payInfo.setRoleId(dPayParam.get("roleid"));//角色id
    payInfo.setRoleName(dPayParam.get("rolename"));//角色名字
    payInfo.setRoleLevel(dPayParam.get("rolelevel"));//角色等级
    payInfo.setExt1(dPayParam.get("ext"));//链接参数
    payInfo.setExt2(dPayParam.get("ext"));//链接参数2
    EgSDK.invokePay(activity, payInfo, mOnPayListener);
  }

  /**玩家信息上报相关**/
  private void uploadRoleInfo(String content){
    // Stored in the field rather than a local, so the latest report is what onKeyDown later sends
    // with the exit call.
    tPlayerInfo = StringUtil.splitMsgToObject(content,null);

    RoleInfo info = new RoleInfo();
    info.setRoleId(tPlayerInfo.get("roleId"));
    info.setRoleName(tPlayerInfo.get("roleName"));
    info.setRoleLevel(tPlayerInfo.get("roleLevel"));
    info.setServerId(tPlayerInfo.get("serverId"));
    info.setServerName(tPlayerInfo.get("serverName"));

    // type picks the report: 2 calls onEnterGame, 4 calls onRoleInfoChange, and any other value
    // reaches no EgSDK call. A missing or non-numeric type throws NumberFormatException.
    int t = Integer.parseInt(tPlayerInfo.get("type"));
    Log.e("FFFF", info.toString());
    Log.e("CCCCCCCC",t+"");
    if (t == 2) {//type==2进入游戏
      Log.e("AAAAA","111111");
      EgSDK.onEnterGame(info);
    }
    else if (t == 4) {//type==4等级提升
      Log.e("AAAAA","22222");
      EgSDK.onRoleInfoChange(info);
    }
  }

  //创建角色实际实现
  protected void doCreatesub(String content){
    // Create, enter and level-up reports all go through uploadRoleInfo, so the type field in the
    // string decides the SDK call, not which entry point was used.
    uploadRoleInfo(content);
  }

  //进游戏实际现实
  protected void doEntersub(String content){
    uploadRoleInfo(content);
  }

  //等级提升实际实现
  protected void dolevelChange(String content){
    uploadRoleInfo(content);
  }



  /**
   * 以下一一对应sdk生命周期调用方法
   */
  public void onPause(Activity acti) {
    EgSDK.onActivityPause(acti);
  }

  public void onResume(Activity acti) {
    EgSDK.onActivityResume(acti);
  }

  public void onStart(Activity acti) {
    EgSDK.onActivityStart(acti);
  }

  public void onStop(Activity acti) {
    EgSDK.onActivityStop(acti);
  }

  public void onNewIntent(Intent intent) {
    EgSDK.onActivityNewIntent(activity, intent);
  }

  public void onRestart(Activity acti) {
    EgSDK.onActivityRestart(acti);
  }

  public void onBackPressed(Activity acti) {
    EgSDK.onActivityBackPressed(acti);
  }

  public void onDestroy(Activity acti) {
    EgSDK.onActivityDestroy(acti);
    System.exit(0);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    EgSDK.onActivityResult(activity, requestCode, resultCode, data);
  }


  /**
   * 按键时调用sdk退出，退出后结束进程
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    RoleInfo roleInfo = new RoleInfo();
    if (tPlayerInfo != null) {//尚未上报角色信息时不填角色字段
      roleInfo .setRoleId(tPlayerInfo.get("roleId"));
      roleInfo .setRoleName(tPlayerInfo.get("roleName"));
      roleInfo .setRoleLevel(tPlayerInfo.get("roleLevel"));
      roleInfo .setServerId(tPlayerInfo.get("serverId"));
      roleInfo .setServerName(tPlayerInfo.get("serverName"));
    }

    // The activity is finished and the process killed only when EgSDK calls onSdkExit.
    EgSDK.invokeExit(activity, roleInfo, new OnExitListener() {
      @Override
      public void onSdkExit() {
        activity.finish();
        Process.killProcess(Process.myPid());
      }
    });
    // keyCode and event are never inspected, so every key routed here starts the exit flow and is
    // reported as handled.
    return true;
  }

  /**
   * Only logs the message; no toast is shown.
   */
  private void showToast(String content){
    Log.i(TAG,"showToast msg:"+content);
  }

  private void showToastLong(String content){
    Log.i(TAG,"showToastLong msg:"+content);
  }
}
