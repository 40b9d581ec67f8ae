/* Stand-in for the game-union SDK's payment callback. */
package com.easygame.union.api;

import android.os.Bundle;

public interface OnPayListener {
  void onPaySuccess(Bundle bundle);

  void onPayFailed(String message);

  void onPayCancel();
}
