/*
 * Base Binder that registers itself as the local IInterface for a descriptor. It checks the
 * interface token on incoming transactions, then routes them to an overridable dispatch method.
 */
package app.binding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {

  public InterfaceBinder(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes below 1 << 24 are the user call range and must carry this descriptor; higher system
    // codes go to Binder first and reach dispatch only if unhandled.
    if (code < (1 << 24)) {
      String descriptor = getInterfaceDescriptor();
      data.enforceInterface(descriptor);
    } else if (super.onTransact(code, data, reply, flags)) {
      return true;
    }
    return dispatchTransaction(code, data, reply, flags);
  }

  /**
   * Subclasses override this; the base version throws.
   */
  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    throw new NullPointerException();
  }
}
