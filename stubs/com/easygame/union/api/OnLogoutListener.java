/* Stand-in for the game-union SDK's logout callback. */
package com.easygame.union.api;

import android.os.Bundle;

public interface OnLogoutListener {
  void onLogout(Bundle bundle);
}
