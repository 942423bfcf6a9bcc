/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: AidlService.aidl (the driver service's interface, bound by com.lorvivan.drive)
 */
package com.lorvivan.ylzdrive.service;

/** 驱动服务接口 */
public interface AidlService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.lorvivan.ylzdrive.service.AidlService
  {
    /**
     * The interface token shared by both ends. The proxy writes it at the head of every request,
     * and each onTransact case checks it with enforceInterface, which throws a SecurityException
     * on a mismatch before any argument is read. The same string answers INTERFACE_TRANSACTION and
     * is the key that queryLocalInterface looks up.
     */
    private static final java.lang.String DESCRIPTOR = "com.lorvivan.ylzdrive.service.AidlService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface on this binder returns
      // it. That lookup is what lets asInterface skip the proxy when caller and service share a
      // process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.lorvivan.ylzdrive.service.AidlService interface,
     * generating a proxy if needed.
     */
    public static com.lorvivan.ylzdrive.service.AidlService asInterface(android.os.IBinder obj)
    {
      // A null binder gives null rather than a proxy, so callers must check the result before
      // calling through it.
      if ((obj==null)) {
        return null;
      }
      // Non-null only when obj is a Stub in this process attached under the same descriptor. For a
      // binder from another process it is null.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // In the in-process case the caller gets the implementation itself, so every call becomes a
      // plain Java call on the caller's thread, with no parceling and no transaction code.
      if (((iin!=null)&&(iin instanceof com.lorvivan.ylzdrive.service.AidlService))) {
        return ((com.lorvivan.ylzdrive.service.AidlService)iin);
      }
      // Each remote call returns a new Proxy around the same binder. To test whether two results
      // reach one service, compare their asBinder values rather than the proxies.
      return new com.lorvivan.ylzdrive.service.AidlService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // A local stub is its own binder. The Proxy instead returns the remote binder it wraps.
      return this;
    }
    /**
     * For a remote call this runs on a binder thread of the service process. code picks the
     * method, data holds the token and the arguments in the order the proxy wrote them, and reply
     * receives an exception header followed by the result. Returning true marks the call as
     * handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Handled before any token check, because this framework query arrives without a token.
        // The reply is the descriptor string alone.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_print:
        {
          // Every case starts with this check. It must come before any argument is read, because
          // it also consumes the token from the front of data.
          data.enforceInterface(descriptor);
          com.lorvivan.ylzdrive.service.print.PrinterOption _arg0;
          // A nullable parcelable argument is sent as a marker: 0 for null, or 1 followed by the
          // object's fields. Any nonzero marker is read as present.
          if ((0!=data.readInt())) {
            _arg0 = com.lorvivan.ylzdrive.service.print.PrinterOption.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          // Dispatches to the service's own implementation. The exception header is written only
          // after it returns normally.
          int _result = this.print(_arg0);
          reply.writeNoException();
          // The int is passed through unchanged; this code gives it no meaning.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_readCardInfo:
        {
          data.enforceInterface(descriptor);
          // The timeout crosses as a long, matching the proxy's writeLong for this code; reading
          // it with readInt would misread the parcel.
          long _arg0 = data.readLong();
          com.lorvivan.ylzdrive.service.card.CardInfo _result = this.readCardInfo(_arg0);
          reply.writeNoException();
          // A nullable return is sent as 1 followed by the CardInfo, or as 0 alone for null. The
          // proxy reads the same marker before deciding whether to call CardInfo.CREATOR.
          if ((_result!=null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the object as being written as a return value
            // rather than as an argument.
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        // Same wire layout as readCardInfo, a long in and a nullable CardInfo out. Only the
        // transaction code tells the two apart, so they must keep distinct codes.
        case TRANSACTION_readCardByNo:
        {
          data.enforceInterface(descriptor);
          long _arg0 = data.readLong();
          com.lorvivan.ylzdrive.service.card.CardInfo _result = this.readCardByNo(_arg0);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getFingerprint:
        {
          data.enforceInterface(descriptor);
          // Unlike the card reads, this timeout is an int, read with readInt to match the proxy's
          // writeInt. Changing its type on one side only would misread the parcel.
          int _arg0 = data.readInt();
          com.lorvivan.ylzdrive.service.finger.FingerBean _result = this.getFingerprint(_arg0);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setConfig:
        {
          data.enforceInterface(descriptor);
          // The three ints are read in the order the proxy writes a, b, c. Reordering these reads
          // would hand the values to the wrong parameters without any error.
          int _arg0 = data.readInt();
          int _arg1 = data.readInt();
          int _arg2 = data.readInt();
          boolean _result = this.setConfig(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // Booleans travel as an int, 1 for true and 0 for false, and the proxy treats any
          // nonzero value as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_hasFeature:
        {
          data.enforceInterface(descriptor);
          int _arg0 = data.readInt();
          boolean _result = this.hasFeature(_arg0);
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_readBankCard:
        {
          data.enforceInterface(descriptor);
          long _arg0 = data.readLong();
          // Same marker scheme as for CardInfo, but the proxy decodes the object with
          // BankCardInfo.CREATOR, so the two types' parcel layouts are independent.
          com.lorvivan.ylzdrive.service.card.BankCardInfo _result = this.readBankCard(_arg0);
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_isDeviceReady:
        {
          data.enforceInterface(descriptor);
          // A call with no arguments carries only the token, so nothing more is read from data
          // after the check.
          boolean _result = this.isDeviceReady();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_isBusy:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isBusy();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getVersion:
        {
          data.enforceInterface(descriptor);
          String _result = this.getVersion();
          reply.writeNoException();
          // writeString carries null as well, so no separate marker is needed, and the proxy's
          // readString gives back the same null.
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getSerialNumber:
        {
          data.enforceInterface(descriptor);
          String _result = this.getSerialNumber();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getLastCard:
        {
          data.enforceInterface(descriptor);
          // Takes no timeout, unlike readCardInfo, but encodes its nullable CardInfo result the
          // same way.
          com.lorvivan.ylzdrive.service.card.CardInfo _result = this.getLastCard();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_startReading:
        {
          data.enforceInterface(descriptor);
          this.startReading();
          // A void method replies with the exception header alone. The proxy still waits for it,
          // so the caller stays blocked until startReading returns here.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stopReading:
        {
          data.enforceInterface(descriptor);
          this.stopReading();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_resetDevice:
        {
          data.enforceInterface(descriptor);
          this.resetDevice();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_ejectCard:
        {
          data.enforceInterface(descriptor);
          // Like the other void cases, the reply carries only the header that the proxy's
          // readException consumes.
          this.ejectCard();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getDeviceId:
        {
          data.enforceInterface(descriptor);
          String _result = this.getDeviceId();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_openDevice:
        {
          data.enforceInterface(descriptor);
          this.openDevice();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isCardInserted:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isCardInserted();
          reply.writeNoException();
          // Another boolean sent as 1 or 0.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_isPinSet:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isPinSet();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_getStatusCode:
        {
          data.enforceInterface(descriptor);
          int _result = this.getStatusCode();
          reply.writeNoException();
          // A status int passed through as returned; no value is treated specially here.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getBatteryLevel:
        {
          data.enforceInterface(descriptor);
          int _result = this.getBatteryLevel();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_calibrate:
        {
          data.enforceInterface(descriptor);
          this.calibrate();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_readFingerprint:
        {
          data.enforceInterface(descriptor);
          // Returns a nullable FingerBean encoded like getFingerprint's result, but takes no
          // timeout argument.
          com.lorvivan.ylzdrive.service.finger.FingerBean _result = this.readFingerprint();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_cancelOperation:
        {
          data.enforceInterface(descriptor);
          this.cancelOperation();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_captureFingerprint:
        {
          data.enforceInterface(descriptor);
          com.lorvivan.ylzdrive.service.finger.FingerBean _result = this.captureFingerprint();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_captureImage:
        {
          data.enforceInterface(descriptor);
          // The whole Bitmap is flattened into the reply parcel, so its size counts against the
          // fixed-size binder transaction buffer.
          android.graphics.Bitmap _result = this.captureImage();
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_hasPaper:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.hasPaper();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_beep:
        {
          data.enforceInterface(descriptor);
          this.beep();
          reply.writeNoException();
          return true;
        }
        // Unknown codes go to Binder.onTransact, which handles the framework's own codes and
        // returns false for the rest, reporting that the transaction was not understood.
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.lorvivan.ylzdrive.service.AidlService
    {
      /**
       * The service's binder. A call through it throws DeadObjectException, a RemoteException,
       * once that process has died.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      /**
       * Not part of the interface: it returns the same token this proxy writes at the head of each
       * request.
       */
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public int print(com.lorvivan.ylzdrive.service.print.PrinterOption option) throws android.os.RemoteException
      {
        // Both parcels come from a shared pool and must be recycled exactly once. The finally
        // block does this even when transact or readException throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          // The token goes first, because onTransact's enforceInterface reads it before any
          // argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((option!=null)) {
            _data.writeInt(1);
            // Written with flags 0 because the option is an argument, not a return value.
            option.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 make the call synchronous: this thread waits until the service's onTransact
          // has filled _reply, so a slow print blocks the caller for as long.
          boolean _status = mRemote.transact(Stub.TRANSACTION_print, _data, _reply, 0);
          // Rethrows any exception the service recorded in the reply header. It must be read
          // before the result because the header comes first.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.lorvivan.ylzdrive.service.card.CardInfo readCardInfo(long timeOut) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.lorvivan.ylzdrive.service.card.CardInfo _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Written as a long to match the stub's readLong for this code.
          _data.writeLong(timeOut);
          boolean _status = mRemote.transact(Stub.TRANSACTION_readCardInfo, _data, _reply, 0);
          _reply.readException();
          // 0 means the service returned null. Otherwise CardInfo.CREATOR builds a new object in
          // this process from the reply.
          if ((0!=_reply.readInt())) {
            _result = com.lorvivan.ylzdrive.service.card.CardInfo.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.lorvivan.ylzdrive.service.card.CardInfo readCardByNo(long timeOut) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.lorvivan.ylzdrive.service.card.CardInfo _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(timeOut);
          // Encoded exactly like readCardInfo; only TRANSACTION_readCardByNo tells the service
          // which method to run.
          boolean _status = mRemote.transact(Stub.TRANSACTION_readCardByNo, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.lorvivan.ylzdrive.service.card.CardInfo.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.lorvivan.ylzdrive.service.finger.FingerBean getFingerprint(int timeOut) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.lorvivan.ylzdrive.service.finger.FingerBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // An int here, not the long the card reads send, matching the stub's readInt.
          _data.writeInt(timeOut);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getFingerprint, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.lorvivan.ylzdrive.service.finger.FingerBean.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean setConfig(int a, int b, int c) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Order matters, because the stub assigns the first int it reads to its first parameter;
          // a, b and c must stay in this order.
          _data.writeInt(a);
          _data.writeInt(b);
          _data.writeInt(c);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setConfig, _data, _reply, 0);
          _reply.readException();
          // Any nonzero int counts as true, matching the stub's 1 or 0 encoding.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean hasFeature(int feat) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The feature number is sent as a single int, and the reply is a 1 or 0 flag.
          _data.writeInt(feat);
          boolean _status = mRemote.transact(Stub.TRANSACTION_hasFeature, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.lorvivan.ylzdrive.service.card.BankCardInfo readBankCard(long timeOut) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.lorvivan.ylzdrive.service.card.BankCardInfo _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(timeOut);
          boolean _status = mRemote.transact(Stub.TRANSACTION_readBankCard, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            // Decoded with BankCardInfo.CREATOR, after the same presence marker used for CardInfo.
            _result = com.lorvivan.ylzdrive.service.card.BankCardInfo.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isDeviceReady() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No arguments, so the request holds only the token.
          boolean _status = mRemote.transact(Stub.TRANSACTION_isDeviceReady, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isBusy() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isBusy, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public String getVersion() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getVersion, _data, _reply, 0);
          _reply.readException();
          // Can be null, since the stub's writeString carries null through.
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public String getSerialNumber() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getSerialNumber, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public com.lorvivan.ylzdrive.service.card.CardInfo getLastCard() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.lorvivan.ylzdrive.service.card.CardInfo _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // No timeout is sent; the reply is decoded exactly like readCardInfo's.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getLastCard, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.lorvivan.ylzdrive.service.card.CardInfo.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void startReading() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Returns nothing, yet the call still blocks until the reply arrives, and readException
          // below is how a service-side failure surfaces here.
          boolean _status = mRemote.transact(Stub.TRANSACTION_startReading, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopReading() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopReading, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void resetDevice() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_resetDevice, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void ejectCard() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // As with the other void calls, success means only that the service's method returned
          // without a recorded exception.
          boolean _status = mRemote.transact(Stub.TRANSACTION_ejectCard, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public String getDeviceId() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getDeviceId, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void openDevice() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_openDevice, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isCardInserted() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isCardInserted, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isPinSet() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isPinSet, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getStatusCode() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getStatusCode, _data, _reply, 0);
          _reply.readException();
          // The reply holds the exception header, then one int.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public int getBatteryLevel() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getBatteryLevel, _data, _reply, 0);
          _reply.readException();
          // The raw int from the service; no range check is applied on this side.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void calibrate() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_calibrate, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public com.lorvivan.ylzdrive.service.finger.FingerBean readFingerprint() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.lorvivan.ylzdrive.service.finger.FingerBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_readFingerprint, _data, _reply, 0);
          _reply.readException();
          // Same presence marker as captureFingerprint and getFingerprint, decoded with
          // FingerBean.CREATOR.
          if ((0!=_reply.readInt())) {
            _result = com.lorvivan.ylzdrive.service.finger.FingerBean.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void cancelOperation() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_cancelOperation, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public com.lorvivan.ylzdrive.service.finger.FingerBean captureFingerprint() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.lorvivan.ylzdrive.service.finger.FingerBean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_captureFingerprint, _data, _reply, 0);
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = com.lorvivan.ylzdrive.service.finger.FingerBean.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public android.graphics.Bitmap captureImage() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.graphics.Bitmap _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_captureImage, _data, _reply, 0);
          _reply.readException();
          // Rebuilt through Bitmap.CREATOR; the pixel data arrives inside the reply parcel itself.
          if ((0!=_reply.readInt())) {
            _result = android.graphics.Bitmap.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean hasPaper() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_hasPaper, _data, _reply, 0);
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void beep() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Fire-and-wait: even a beep blocks until the service answers, because flags 0 make
          // every call in this proxy synchronous.
          boolean _status = mRemote.transact(Stub.TRANSACTION_beep, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Each transaction code is FIRST_CALL_TRANSACTION plus a fixed index, and proxy and stub must
     * use the same numbering. Adding a method only at the end keeps the existing codes; reordering
     * them sends calls to the wrong method.
     */
    static final int TRANSACTION_print = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_readCardInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_readCardByNo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getFingerprint = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_setConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_hasFeature = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_readBankCard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_isDeviceReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_isBusy = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getSerialNumber = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getLastCard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_startReading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_stopReading = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_resetDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_ejectCard = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getDeviceId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_openDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_isCardInserted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_isPinSet = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_getStatusCode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getBatteryLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_calibrate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_readFingerprint = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_cancelOperation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_captureFingerprint = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_captureImage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_hasPaper = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    /**
     * The highest code, FIRST_CALL_TRANSACTION + 28, so there are 29 methods numbered 0 through
     * 28.
     */
    static final int TRANSACTION_beep = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
  }
  /**
   * Through the Proxy, every method below throws RemoteException when the transport fails or the
   * service process is gone. Through a local Stub, these are plain method calls.
   */
  public int print(com.lorvivan.ylzdrive.service.print.PrinterOption option) throws android.os.RemoteException;
  /**
   * readCardInfo, readCardByNo and readBankCard take a long timeout, while getFingerprint takes an
   * int.
   */
  public com.lorvivan.ylzdrive.service.card.CardInfo readCardInfo(long timeOut) throws android.os.RemoteException;
  public com.lorvivan.ylzdrive.service.card.CardInfo readCardByNo(long timeOut) throws android.os.RemoteException;
  public com.lorvivan.ylzdrive.service.finger.FingerBean getFingerprint(int timeOut) throws android.os.RemoteException;
  /**
   * The three ints reach the implementation in the order given, a, b, c.
   */
  public boolean setConfig(int a, int b, int c) throws android.os.RemoteException;
  public boolean hasFeature(int feat) throws android.os.RemoteException;
  public com.lorvivan.ylzdrive.service.card.BankCardInfo readBankCard(long timeOut) throws android.os.RemoteException;
  public boolean isDeviceReady() throws android.os.RemoteException;
  public boolean isBusy() throws android.os.RemoteException;
  public String getVersion() throws android.os.RemoteException;
  public String getSerialNumber() throws android.os.RemoteException;
  /**
   * Returns null when the service has no card to report, encoded by the 0 marker.
   */
  public com.lorvivan.ylzdrive.service.card.CardInfo getLastCard() throws android.os.RemoteException;
  public void startReading() throws android.os.RemoteException;
  public void stopReading() throws android.os.RemoteException;
  public void resetDevice() throws android.os.RemoteException;
  public void ejectCard() throws android.os.RemoteException;
  public String getDeviceId() throws android.os.RemoteException;
  public void openDevice() throws android.os.RemoteException;
  public boolean isCardInserted() throws android.os.RemoteException;
  public boolean isPinSet() throws android.os.RemoteException;
  public int getStatusCode() throws android.os.RemoteException;
  public int getBatteryLevel() throws android.os.RemoteException;
  public void calibrate() throws android.os.RemoteException;
  public com.lorvivan.ylzdrive.service.finger.FingerBean readFingerprint() throws android.os.RemoteException;
  public void cancelOperation() throws android.os.RemoteException;
  public com.lorvivan.ylzdrive.service.finger.FingerBean captureFingerprint() throws android.os.RemoteException;
  /**
   * When called remotely, the Bitmap is copied through the reply parcel and is limited by the
   * binder transaction buffer.
   */
  public android.graphics.Bitmap captureImage() throws android.os.RemoteException;
  public boolean hasPaper() throws android.os.RemoteException;
  public void beep() throws android.os.RemoteException;
}
