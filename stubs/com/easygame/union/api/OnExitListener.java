/* Stand-in for the game-union SDK's exit callback. */
package com.easygame.union.api;

public interface OnExitListener {
  void onSdkExit();
}
