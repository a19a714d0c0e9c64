// Stand-in for the ads SDK's ad load callback.
package callback;

import request.LoadError;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
