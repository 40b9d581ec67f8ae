/* Stand-in for the game-union SDK's login callback. */
package com.easygame.union.api;

import android.os.Bundle;

public interface OnLoginListener {
  void onLoginSuccess(Bundle bundle);

  void onLoginFailed(String message);
}
