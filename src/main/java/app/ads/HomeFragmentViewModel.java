package app.ads;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.t0_2;

public final class HomeFragmentViewModel extends t0_2 {
  /**
   * The LiveData value is set here but not kept in any field.
   */
  public HomeFragmentViewModel() {
    new a0_2().e("This is home fragment");
  }
}
