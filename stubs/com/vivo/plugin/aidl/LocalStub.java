// Base of the stand-in AIDL Stub classes below: an in-process binder that is its own interface.
package com.vivo.plugin.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * No onTransact, unlike generated AIDL Stubs.
 */
public abstract class LocalStub extends Binder implements IInterface {

    protected LocalStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
