/*
 * Holds no state: the constructor builds a LiveData with a text value and discards it.
 */
package app.ads;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeFragmentViewModel extends ViewModel {
  public HomeFragmentViewModel() {
    new MutableLiveData().setValue("This is home fragment");
  }
}
