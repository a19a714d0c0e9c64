// Replacement for the obfuscated bundle receiver that a measurement call answers.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface v0_2 {
    void l0(Bundle result) throws RemoteException;
}
