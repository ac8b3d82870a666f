/*
 * Interface pairing a navigation action's resource id with its argument bundle.
 */
package androidx.navigation;

import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public abstract interface NavDirections
{
  @IdRes
  public abstract int getActionId();
  
  /**
   * Must not return null; return an empty Bundle when there are no arguments.
   */
  @NonNull
  public abstract Bundle getArguments();
}
