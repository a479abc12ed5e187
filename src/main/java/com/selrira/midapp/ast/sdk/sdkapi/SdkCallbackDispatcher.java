/*
 * Routes events from the native SDK layer to a Java listener. Each nested static class has one
 * static entry method that takes raw ints and strings. Most of these turn codes into enum values
 * with fromCode and forward them to the shared static callbackListener; log messages go to
 * logListener instead. Every entry method catches any Throwable, logs it and raises an alert
 * carrying that handler's own SdkErrorCode. Some handlers also write into SdkInformation's client
 * information or notify UpdateDispatcher, and later handlers read or clear those values. Set the
 * listeners through the constructor or the setters before events arrive.
 */
package com.selrira.midapp.ast.sdk.sdkapi;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.activation.Component;
import app.activation.ConfigReader;
import app.activation.NativeLibraryLoader;
import app.activation.ResponseData;
import app.activation.SdkInformation;
import app.activation.SdkLogger;
import app.activation.UpdateDispatcher;

import astsdk.LoggingListener;

import com.selrira.midapp.ast.api.enums.AstStatus;
import com.selrira.midapp.ast.api.enums.Asn1Type;
import com.selrira.midapp.ast.api.enums.ConfigKey;
import com.selrira.midapp.ast.api.enums.ConfirmationType;
import com.selrira.midapp.ast.api.enums.ConnectionState;
import com.selrira.midapp.ast.api.enums.DeviceProperty;
import com.selrira.midapp.ast.api.enums.DeviceType;
import com.selrira.midapp.ast.api.enums.HostDeviceType;
import com.selrira.midapp.ast.api.enums.LogLevel;
import com.selrira.midapp.ast.api.enums.Owner;
import com.selrira.midapp.ast.api.enums.PinType;
import com.selrira.midapp.ast.api.enums.Severity;
import com.selrira.midapp.ast.api.enums.SmartCardState;
import com.selrira.midapp.ast.api.enums.UrlBlockReason;
import com.selrira.midapp.ast.api.enums.ValueSource;

/**
 * Holds no per-instance state. Every field is static, so building an instance or calling its
 * setters changes what every nested handler sees, across all instances.
 */
public class SdkCallbackDispatcher
{
   /**
    * Tag for the SdkLogger entries written by logUncaughtException and by the invalid-parameter
    * branch of AppConfigParameterHandler.
    */
   private final static String TAG = SdkLogger.getSimpleClassName(SdkCallbackDispatcher.class);
   /**
    * Shared by every nested handler except ReceiveLogMessageCallback. It stays null until the
    * constructor or setCallbackListener runs. A handler fired before that throws a
    * NullPointerException inside its own try, so the event is logged and alerted instead of
    * delivered.
    */
   protected static LoggingSdkListener callbackListener;
   /**
    * Read only by ReceiveLogMessageCallback, which checks it for null. Log messages that arrive
    * before it is set, or after it is reset to null, are dropped without any alert.
    */
   protected static LoggingListener logListener;
   protected static int activeCount = 0;
   /**
    * Created once when the class initializes and used only by dispatchCallbacks. Alerts use a
    * separate, freshly built SdkInterface.
    */
   private static SdkInterface sdkInterface = new SdkInterface();

   /**
    * Writes the static field, so the listener of the most recently constructed instance replaces
    * any earlier one for all handlers.
    */
   public SdkCallbackDispatcher(LoggingSdkListener listener)
   {
      callbackListener = listener;
   }


   /**
    * Called from every handler's catch block with that handler's own error code. It always reports
    * against the VIRTUALDEVICE host type and the JNI_SDK_LISTENER component. An exception thrown
    * by doAlert is not caught here or in the calling catch block, so it reaches whoever invoked
    * the handler.
    */
   private static void showVirtualDeviceAlert(int errorCode)
   {
      SdkInterface dev = new SdkInterface();
      dev.doAlert(HostDeviceType.VIRTUALDEVICE.getCode(), Component.JNI_SDK_LISTENER.getComponentId(), errorCode);
   }


   /**
    * Writes the failure twice: once as a TAG-tagged SdkLogger entry naming the listener method,
    * such as "onBusyEnd()", and once to Android's log under the "AstSdk" tag with the full stack
    * trace.
    */
   private static void logUncaughtException(String method, Throwable e)
   {
      SdkLogger.LOG.beginEntry(TAG).appendString(method).append(" throws exception (").appendThrowable(e).append(")").endLine();
      Log.e("AstSdk", "Uncaught exception in " + method, e);
   }


   // Calls every callback handler once; only runs when nb_15() returns -1.
   public static void dispatchCallbacks()
   {
      if (sdkInterface.nb_15() == -1)
      {
         // The same array feeds every handler, so a single element is read in different ways. For
         // example, "3" at index 0 becomes the int 3 for ActivationBegin but the string "3" for
         // PropertySynchronization and UrlBlocked. LoginEnd and GetPropertyEnd read up to index 5.
         // An array with fewer than six elements therefore throws ArrayIndexOutOfBoundsException
         // outside any handler's try, and the exception leaves this method.
         String[] callbackArgs = sdkInterface.nb_12(0L);

         // Handlers run in this fixed order, all reading from the same array. An exception raised
         // while the arguments are being parsed, before a handler is entered, stops every handler
         // after it.
         ActivationBeginCallback.onActivationBegin2(Integer.parseInt(callbackArgs[0]));
         ActivationEndCallback.onActivationEnd2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         // Collections.singletonList wraps index 1 in an immutable one-element list. A listener
         // that tries to modify it gets UnsupportedOperationException, which the handler's own
         // catch logs and alerts.
         LoginBeginCallback.onLoginBegin2(Integer.parseInt(callbackArgs[0]), Collections.singletonList(callbackArgs[1]));
         LoginEndCallback.onLoginEnd2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]), callbackArgs[2],
               callbackArgs[3], Integer.parseInt(callbackArgs[4]), Integer.parseInt(callbackArgs[5]));
         ReActivationEndCallback.onReActivationEnd2(Integer.parseInt(callbackArgs[0]));
         PinChangeBeginCallback.onPinChangeBegin2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         PinChangeEndCallback.onPinChangeEnd2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]), Integer.parseInt(callbackArgs[2]));
         ServerConnectionCallback
               .onServerConnection2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         DeviceConnectionCallback
               .onDeviceConnection2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         TransactionBlockBeginCallback
               .onTransactionBlockBegin2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         TransactionBlockEndCallback.onTransactionBlockEnd2(Integer.parseInt(callbackArgs[0]));
         TransactionBeginCallback.onTransactionBegin2(Integer.parseInt(callbackArgs[0]), callbackArgs[1],
               Integer.parseInt(callbackArgs[2]));
         TransactionEndCallback.onTransactionEnd2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         DisplayMessageCallback
               .onDisplayMessage2(Integer.parseInt(callbackArgs[0]), callbackArgs[1], Integer.parseInt(callbackArgs[2]));
         InfoHardwareDisplayMessageBeginCallback.onInfoHardwareDisplayMessageBegin2();
         InfoHardwareDisplayMessageEndCallback.onInfoHardwareDisplayMessageEnd2();
         InfoHardwareTransactionBeginCallback.onInfoHardwareTransactionBegin2();
         InfoHardwareTransactionEndCallback.onInfoHardwareTransactionEnd2();
         PinRequiredBeginCallback.onPinRequiredBegin2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         PinRequiredEndCallback.onPinRequiredEnd2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]),
               Integer.parseInt(callbackArgs[2]));
         AlertCallback.onAlert2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]), Integer.parseInt(callbackArgs[2]));
         // The String[] this handler returns is ignored here; only its side effects, such as
         // storing a status code, take place.
         AppConfigParameterHandler.getAppConfigParameter2(Integer.parseInt(callbackArgs[0]));
         // getBytes encodes the string with the platform default charset. The handler then parses
         // those bytes as an X.509 certificate before the listener is told.
         CertificateDataCallback
               .onCertificateDataAvailable2(Integer.parseInt(callbackArgs[0]), callbackArgs[1].getBytes());
         TransportPinBeginCallback.onTransportPinBegin2(Integer.parseInt(callbackArgs[0]));
         TransportPinEndCallback.onTransportPinEnd2(Integer.parseInt(callbackArgs[0]));
         PinUnblockBeginCallback.onPinUnblockBegin2();
         PinUnblockEndCallback.onPinUnblockEnd2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         SetPropertyBeginCallback.onSetPropertyBegin2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         SetPropertyEndCallback.onSetPropertyEnd2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]),
               Integer.parseInt(callbackArgs[2]), Integer.parseInt(callbackArgs[3]));
         GetPropertyBeginCallback.onGetPropertyBegin2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         // The data argument is again the default-charset encoding of the string at index 2. The
         // listener receives it unchanged, next to the separately parsed dataLength.
         GetPropertyEndCallback.onGetPropertyEnd2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]), callbackArgs[2].getBytes(),
               Integer.parseInt(callbackArgs[3]), Integer.parseInt(callbackArgs[4]), Integer.parseInt(callbackArgs[5]));
         InformationAvailableCallback.onInformationAvailable2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]),
               callbackArgs[2], callbackArgs[3], callbackArgs[4]);
         ReportCallback.onReport2(Integer.parseInt(callbackArgs[0]), Integer.parseInt(callbackArgs[1]));
         // The device list handed on is the immutable one-element list holding index 1, whatever
         // that string contains.
         DeactivateEndCallback.onDeactivateEnd2(Integer.parseInt(callbackArgs[0]), Collections.singletonList(callbackArgs[1]));
         DetectHwDevicesEndCallback.onDetectHwDevicesEnd2(Integer.parseInt(callbackArgs[0]), Collections.singletonList(callbackArgs[1]));
         ConnectHwDeviceEndCallback.onConnectHwDeviceEnd2(Integer.parseInt(callbackArgs[0]));
         DisconnectHwDeviceEndCallback.onDisconnectHwDeviceEnd2(Integer.parseInt(callbackArgs[0]));
         RegisterOfflineFunctionsEndCallback
               .onRegisterOfflineFunctionsEnd2(Integer.parseInt(callbackArgs[0]));
         // Index 0 is passed through as the property name string, while indices 1 to 3 are parsed
         // as the owner, source and status codes.
         PropertySynchronizationCallback
               .onPropertySynchronization2(callbackArgs[0], Integer.parseInt(callbackArgs[1]), Integer.parseInt(callbackArgs[2]), Integer.parseInt(callbackArgs[3]));
         BusyBeginCallback.onBusyBegin2();
         BusyEndCallback.onBusyEnd2();
         SetUserIdEndCallback.onSetUserIdEnd2(Integer.parseInt(callbackArgs[0]));
         UrlBlockedCallback.onUrlBlocked2(callbackArgs[0], Integer.parseInt(callbackArgs[1]));
         ReceiveLogMessageCallback.onReceiveLogMessage2(callbackArgs[0], Integer.parseInt(callbackArgs[1]));
         RegisterMessagingEndCallback.onRegisterMessagingEnd2(Integer.parseInt(callbackArgs[0]));


      }
   }


   /**
    * Replaces the static log listener for all instances. Passing null turns log forwarding off
    * again, because ReceiveLogMessageCallback skips a null listener.
    */
   public void setLogListener(LoggingListener listener)
   {
      logListener = listener;

   }


   /**
    * Same effect as the constructor: the new listener immediately serves every nested handler,
    * including events already on their way.
    */
   public void setCallbackListener(LoggingSdkListener listener)
   {
      callbackListener = listener;
   }

   /**
    * Builds one row per handler class from NativeLibraryLoader.getNativeMethodInfo, in the order
    * listed below. That order differs from the call order in dispatchCallbacks, so a consumer must
    * not rely on the two matching.
    */
   public Object[][] getHandlerClasses()
   {
      List<Object[]> ret = new ArrayList<Object[]>();
      ret.add(NativeLibraryLoader.getNativeMethodInfo(AppConfigParameterHandler.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(ActivationBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(ActivationEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(AlertCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(CertificateDataCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(ConnectHwDeviceEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(DeactivateEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(DetectHwDevicesEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(DeviceConnectionCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(DisconnectHwDeviceEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(DisplayMessageCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(GetPropertyBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(GetPropertyEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(InfoHardwareDisplayMessageBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(InfoHardwareDisplayMessageEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(InfoHardwareTransactionBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(InfoHardwareTransactionEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(InformationAvailableCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(LoginBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(LoginEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(PinChangeBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(PinChangeEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(PinRequiredBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(PinRequiredEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(PinUnblockBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(PinUnblockEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(ReActivationEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(ReportCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(ServerConnectionCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(SetPropertyBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(SetPropertyEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(TransactionBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(TransactionBlockBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(TransactionBlockEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(TransactionEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(TransportPinBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(TransportPinEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(RegisterOfflineFunctionsEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(PropertySynchronizationCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(BusyBeginCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(BusyEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(SetUserIdEndCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(UrlBlockedCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(ReceiveLogMessageCallback.class));
      ret.add(NativeLibraryLoader.getNativeMethodInfo(RegisterMessagingEndCallback.class));

      // The array is sized to the list exactly, so toArray fills it in place and the returned
      // reference can be ignored. Each row is the Object[] that getNativeMethodInfo produced.
      Object[][] result = new Object[ret.size()][];
      ret.toArray(result);

      return result;
   }

   /**
    * Shows the pattern most handlers follow: one static method takes a raw status int, converts it
    * and forwards it. Any failure, whether from the conversion or from the listener, ends in the
    * same log-and-alert path.
    */
   public static class RegisterMessagingEndCallback
   {
      public static void onRegisterMessagingEnd2(int done)
      {
         try
         {

            // fromCode runs inside the try. If it throws for an unrecognised code, that exception
            // is handled exactly like a listener failure.
            callbackListener.onRegisterMessagingEnd(AstStatus.fromCode(done));
         }
         catch (Throwable e)
         {
            logUncaughtException("onRegisterMessagingEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_REGISTER_MESSAGING_END_MESSAGE.getCode());
         }
      }
   }

   public static class ReceiveLogMessageCallback
   {
      public static void onReceiveLogMessage2(String logMsg, int logLevel)
      {
         try
         {
            // Copying the static field into a local means a concurrent setLogListener(null)
            // between the check and the call cannot cause a NullPointerException.
            LoggingListener listener = logListener;
            if (listener != null)
            {
               // Only the level goes through conversion; the message text is forwarded as
               // received.
               listener.onLogMessage(logMsg, LogLevel.fromCode(logLevel));
            }
         }
         catch (Throwable e)
         {
            logUncaughtException("onReceiveLogMessage()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_RECEIVE_LOG_MESSAGE.getCode());
         }
      }
   }

   public static class UrlBlockedCallback
   {
      public static void onUrlBlocked2(String url, int reason)
      {
         try
         {

            // The URL string is forwarded unchanged; only the reason code becomes a
            // UrlBlockReason.
            callbackListener.onUrlBlocked(url, UrlBlockReason.fromCode(reason));
         }
         catch (Throwable e)
         {
            logUncaughtException("onUrlBlocked()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_URL_BLOCKED.getCode());
         }
      }
   }

   public static class SetUserIdEndCallback
   {
      public static void onSetUserIdEnd2(int done)
      {
         try
         {

            callbackListener.onSetUserIdEnd(AstStatus.fromCode(done));
         }
         catch (Throwable e)
         {
            logUncaughtException("onSetUserIdEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_SET_USER_ID_END.getCode());
         }
      }
   }

   public static class BusyEndCallback
   {
      public static void onBusyEnd2()
      {
         try
         {

            callbackListener.onBusyEnd();
         }
         catch (Throwable e)
         {
            logUncaughtException("onBusyEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_BUSY_END.getCode());
         }
      }
   }

   public static class BusyBeginCallback
   {
      public static void onBusyBegin2()
      {
         try
         {

            callbackListener.onBusyBegin();
         }
         catch (Throwable e)
         {
            logUncaughtException("onBusyBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_BUSY_BEGIN.getCode());
         }
      }
   }

   public static class PropertySynchronizationCallback
   {
      /**
       * Converts three separate codes into Owner, ValueSource and AstStatus. If any one conversion
       * throws, the listener is not called at all.
       */
      public static void onPropertySynchronization2(String propertyName, int owner, int source, int status)
      {
         try
         {

            callbackListener.onPropertySynchronization(propertyName, Owner.fromCode(owner), ValueSource.fromCode(source), AstStatus.fromCode(status));
         }
         catch (Throwable e)
         {
            logUncaughtException("onPropertySynchronization()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_PROPERTY_SYNCHRONIZATION.getCode());
         }
      }
   }

   public static class RegisterOfflineFunctionsEndCallback
   {
      public static void onRegisterOfflineFunctionsEnd2(int done)
      {
         try
         {

            callbackListener.onRegisterOfflineFunctionsEnd(AstStatus.fromCode(done));
         }
         catch (Throwable e)
         {
            logUncaughtException("onRegisterOfflineFunctionsEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_REGISTER_OFFLINE_FUNCTIONS_END.getCode());
         }
      }
   }

   public static class DisconnectHwDeviceEndCallback
   {
      public static void onDisconnectHwDeviceEnd2(int done)
      {
         try
         {

            callbackListener.onDisconnectHwDeviceEnd(AstStatus.fromCode(done));
         }
         catch (Throwable e)
         {
            logUncaughtException("onDisconnectHwDeviceEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_DISCONNECT_HW_DEVICE_END.getCode());
         }
      }
   }

   public static class ConnectHwDeviceEndCallback
   {
      public static void onConnectHwDeviceEnd2(int done)
      {
         try
         {

            callbackListener.onConnectHwDeviceEnd(AstStatus.fromCode(done));
         }
         catch (Throwable e)
         {
            logUncaughtException("onConnectHwDeviceEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_CONNECT_HW_DEVICE_END.getCode());
         }
      }
   }

   public static class DetectHwDevicesEndCallback
   {
      /**
       * The device list is forwarded as given, with no copying or checking; only the status code
       * is converted.
       */
      public static void onDetectHwDevicesEnd2(int done, List<String> devices)
      {
         try
         {

            callbackListener.onDetectHwDevicesEnd(AstStatus.fromCode(done), devices);
         }
         catch (Throwable e)
         {
            logUncaughtException("onDetectHwDevicesEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_DETECT_HW_DEVICES_END.getCode());
         }
      }
   }

   public static class DeactivateEndCallback
   {
      public static void onDeactivateEnd2(int done, List<String> devices)
      {
         try
         {

            callbackListener.onDeactivateEnd(AstStatus.fromCode(done), devices);
         }
         catch (Throwable e)
         {
            logUncaughtException("onDeactivateEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_DEACTIVATE_END.getCode());
         }
      }
   }

   public static class ReportCallback
   {
      /**
       * Only the device type is converted. errorCode stays a raw int that the listener must
       * interpret.
       */
      public static void onReport2(int type, int errorCode)
      {
         try
         {

            callbackListener.onReport(HostDeviceType.fromCode(type), errorCode);
         }
         catch (Throwable e)
         {
            logUncaughtException("onReport()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_REPORT.getCode());
         }
      }
   }

   public static class InformationAvailableCallback
   {
      /**
       * Decides what the listener receives from the property's ordinal. Some properties also
       * update the stored client information before the listener runs. An ordinal not listed in
       * the switch leaves through the default branch, so the listener is not notified and nothing
       * is logged.
       */
      public static void onInformationAvailable2(int type, int property, Object value1, Object value2, Object value3)
      {
         try
         {
            Object value = value1;
            // the expected value type depends on the property's ordinal
            switch (DeviceProperty.fromCode(property).ordinal())
            {
               // For these ordinals value1 must be a byte[]. Any other runtime type throws
               // ClassCastException, which the outer catch logs and alerts.
               case 0:
               case 1:
               case 4:
                  value = byte[].class.cast(value1);
                  break;
               case 5:
               case 13:
               case 14:
                  // For these ordinals the listener always receives null, whatever values arrived.
                  value = null;
                  break;
               case 6:
                  value = Integer.class.cast(value1);
                  // Stores the number as a decimal string. For example, an Integer 42 sets the
                  // device id to "42" and the listener receives 42.
                  SdkInformation.INSTANCE.getClientInformation().setDeviceId(String.valueOf(Integer.class.cast(value1)));
                  break;

               case 10:
                  // new String decodes the bytes with the platform default charset for the stored
                  // firmware version. The listener still gets the raw byte array.
                  SdkInformation.INSTANCE.getClientInformation().setFirmwareVersion(new String(byte[].class.cast(value1)));
                  value = byte[].class.cast(value1);
                  break;
               case 11:
                  // Same handling as the firmware case, but the decoded text becomes the stored
                  // device model. LoginEndCallback may clear that value later.
                  SdkInformation.INSTANCE.getClientInformation().setDeviceModel(new String(byte[].class.cast(value1)));
                  value = byte[].class.cast(value1);
                  break;
               case 12:
                  // Combines the three values into one ResponseData. A cast failure here is logged
                  // without an alert, value still holds value1, and the listener is notified with
                  // that unconverted value.
                  try {
                     ResponseData extendedResponse = new ResponseData();
                     int code = Integer.class.cast(value1);
                     String message = String.class.cast(value2);
                     byte[] data = byte[].class.cast(value3);
                     extendedResponse.setCode(code);
                     extendedResponse.setMessage(message);
                     extendedResponse.setData(data);
                     value = extendedResponse;
                  } catch (Exception e) {
                     logUncaughtException("OnInformationAvailableClass()", e);
                  }
                  break;
               default:
                  return;
            }
            // Reached only for listed ordinals; the default branch has already returned.
            callbackListener.onInformationAvailable(DeviceType.fromCode(type), DeviceProperty.fromCode(property), value);
         }
         catch (Throwable e)
         {
            logUncaughtException("onInformationAvailable()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_INFORMATION_AVAILABLE.getCode());
         }
      }
   }

   public static class GetPropertyEndCallback
   {
      /**
       * Forwards data, dataLength and securityLevel untouched. Only the device type, status and
       * ASN.1 type codes are converted.
       */
      public static void onGetPropertyEnd2(int type, int error, byte[] data, int asn1Type, int dataLength, int securityLevel)
      {
         try
         {

            callbackListener.onGetPropertyEnd(HostDeviceType.fromCode(type), AstStatus.fromCode(error), data, Asn1Type.fromCode(asn1Type), dataLength, securityLevel);
         }
         catch (Throwable e)
         {
            logUncaughtException("onGetPropertyEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_GET_PROPERTY_END.getCode());
         }
      }
   }

   public static class GetPropertyBeginCallback
   {
      public static void onGetPropertyBegin2(int type, int propertyId)
      {
         try
         {

            callbackListener.onGetPropertyBegin(HostDeviceType.fromCode(type), AstStatus.fromCode(propertyId));
         }
         catch (Throwable e)
         {
            logUncaughtException("onGetPropertyBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_GET_PROPERTY_BEGIN.getCode());
         }
      }
   }

   public static class SetPropertyEndCallback
   {
      /**
       * errorCode and pinType reach the listener as raw ints, while the type and result are
       * converted.
       */
      public static void onSetPropertyEnd2(int type, int result, int errorCode, int pinType)
      {
         try
         {

            callbackListener.onSetPropertyEnd(HostDeviceType.fromCode(type), AstStatus.fromCode(result), errorCode, pinType);
         }
         catch (Throwable e)
         {
            logUncaughtException("onSetPropertyEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_SET_PROPERTY_END.getCode());
         }
      }
   }

   public static class SetPropertyBeginCallback
   {
      public static void onSetPropertyBegin2(int type, int propertyId)
      {
         try
         {

            callbackListener.onSetPropertyBegin(HostDeviceType.fromCode(type), AstStatus.fromCode(propertyId));
         }
         catch (Throwable e)
         {
            logUncaughtException("onSetPropertyBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_SET_PROPERTY_BEGIN.getCode());
         }
      }
   }

   public static class PinUnblockEndCallback
   {
      /**
       * retries is passed as a raw count, with no range check.
       */
      public static void onPinUnblockEnd2(int done, int retries)
      {
         try
         {

            callbackListener.onPinUnblockEnd(AstStatus.fromCode(done), retries);
         }
         catch (Throwable e)
         {
            logUncaughtException("onPinUnblockEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_PIN_UNBLOCK_END.getCode());
         }
      }
   }

   public static class PinUnblockBeginCallback
   {
      public static void onPinUnblockBegin2()
      {
         try
         {

            callbackListener.onPinUnblockBegin();
         }
         catch (Throwable e)
         {
            logUncaughtException("onPinUnblockBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_PIN_UNBLOCK_BEGIN.getCode());
         }
      }
   }

   public static class TransportPinEndCallback
   {
      public static void onTransportPinEnd2(int done)
      {
         try
         {

            callbackListener.onTransportPinEnd(AstStatus.fromCode(done));
         }
         catch (Throwable e)
         {
            logUncaughtException("onTransportPinEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_TRANSPORT_PIN_END.getCode());
         }
      }
   }

   public static class TransportPinBeginCallback
   {
      /**
       * The single int is converted to a SmartCardState, not to a device type as in most handlers.
       */
      public static void onTransportPinBegin2(int type)
      {
         try
         {

            callbackListener.onTransportPinBegin(SmartCardState.fromCode(type));
         }
         catch (Throwable e)
         {
            logUncaughtException("onTransportPinBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_TRANSPORT_PIN_BEGIN.getCode());
         }
      }
   }

   public static class CertificateDataCallback
   {
      public static void onCertificateDataAvailable2(int type, byte[] data)
      {
         try
         {
            // Parsing comes first. If the bytes are not a valid certificate, generateCertificate
            // throws, nothing is stored and the listener is not notified; the failure is logged
            // and alerted instead.
            final BufferedInputStream bis = new BufferedInputStream(new ByteArrayInputStream(data));
            final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // An X.509 CertificateFactory produces X509Certificate objects, so the cast holds for
            // a successful parse. The stored certificate is later cleared by LoginEndCallback when
            // login fails.
            SdkInformation.INSTANCE.getClientInformation().setCertificate((X509Certificate) certificateFactory.generateCertificate(bis));
            callbackListener.onCertificateDataAvailable(HostDeviceType.fromCode(type), data);
         }
         catch (Throwable e)
         {
            logUncaughtException("onCertificateDataAvailable()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_CERTIFICATE_DATA_AVAILABLE.getCode());
         }
      }
   }

   public static class AppConfigParameterHandler
   {

      /**
       * Returns the configuration value for a key as strings. A scalar gives a one-element array
       * and a list gives one entry per element. A key rejected with SdkException gives an empty
       * array. Any other failure is logged and alerted and gives null. A new ConfigReader is built
       * around the current callbackListener on each call.
       */
      public static String[] getAppConfigParameter2(int callbackType)
      {
         try
         {
            String[] result;
            ConfigReader reader = new ConfigReader(callbackListener);
            // The int is treated as an index into ConfigKey, not a code. Anything fromIndex throws
            // falls outside the inner SdkException catch and ends in the null return.
            ConfigKey configKey = ConfigKey.fromIndex(callbackType);
            // This default is what an ordinal handled by the default branch returns, so such a key
            // yields {""} rather than an empty array.
            result = new String[]{""};

            try
            {
               // the value type of a parameter depends on the key's ordinal
               switch (configKey.ordinal())
               {
                  case 0:
                     // getList fills this one-element array when it fits. One entry gives {"a"},
                     // two entries give a new array of length 2, and an empty list gives {null},
                     // because List.toArray sets the slot after the last element to null.
                     result = reader.getList(configKey).toArray(result);
                     break;
                  case 1:
                  case 3:
                  case 7:
                  case 13:
                     result = new String[]{reader.getValue(String.class, configKey)};
                     break;
                  case 2:
                  case 10:
                  case 11:
                  case 12:
                  case 15:
                     // These ordinals are always rejected. The inner catch logs the key and turns
                     // the rejection into an empty array.
                     throw new SdkException(Component.ROUTER, ParameterErrorCode.UNKNOWN_PARAMETER_ERROR.getCode());
                  case 4:
                  {
                     // The value is stored as the client status code before it is returned. For
                     // example, 7 sets the status code to 7 and returns {"7"}.
                     int intValue = reader.getValue(Integer.class, configKey).intValue();
                     SdkInformation.INSTANCE.getClientInformation().setStatusCode(intValue);
                     result = new String[]{Integer.toString(intValue)};
                     break;
                  }
                  case 5:
                  case 6:
                     result = new String[]{Integer.toString(reader.getValue(Integer.class, configKey).intValue())};
                     break;
                  case 8:
                  case 9:
                  case 14:
                     // Booleans are returned as text, so true becomes {"true"}.
                     result = new String[]{Boolean.toString(reader.getValue(Boolean.class, configKey).booleanValue())};
                     break;
                  default:
                     break;

               }
            }
            catch (SdkException e)
            {
               SdkLogger.LOG.beginEntry(TAG).append("Invalid parameter ").appendEnum(configKey).appendThrowable(e).endLine();
               // An empty array lets the caller tell a rejected key apart from an unhandled one,
               // which returns {""}.
               result = new String[]{};

            }
            return result;
         }
         catch (Throwable e)
         {
            logUncaughtException("getAppConfigParameter()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_GET_APP_CONFIG_PARAMETER.getCode());
         }
         // Reached only from the outer catch, after logging and the alert.
         return null;
      }
   }

   public static class AlertCallback
   {
      /**
       * alert and param2 pass through as raw ints; only the device type is converted.
       */
      public static void onAlert2(int deviceType, int alert, int param2)
      {
         try
         {

            callbackListener.onAlert(HostDeviceType.fromCode(deviceType), alert, param2);
         }
         catch (Throwable e)
         {
            logUncaughtException("onAlert()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_ALERT.getCode());
         }
      }
   }

   public static class PinRequiredEndCallback
   {
      /**
       * pinType stays a raw int here, while the Begin counterpart converts it to a PinType.
       */
      public static void onPinRequiredEnd2(int deviceType, int done, int pinType)
      {
         try
         {

            callbackListener.onPinRequiredEnd(HostDeviceType.fromCode(deviceType), AstStatus.fromCode(done), pinType);
         }
         catch (Throwable e)
         {
            logUncaughtException("onPinRequiredEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_PIN_REQUIRED_END.getCode());
         }
      }
   }

   public static class PinRequiredBeginCallback
   {
      public static void onPinRequiredBegin2(int deviceType, int pinType)
      {
         try
         {

            callbackListener.onPinRequiredBegin(HostDeviceType.fromCode(deviceType), PinType.fromCode(pinType));
         }
         catch (Throwable e)
         {
            logUncaughtException("onPinRequiredBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_PIN_REQUIRED_BEGIN.getCode());
         }
      }
   }

   public static class InfoHardwareTransactionEndCallback
   {
      public static void onInfoHardwareTransactionEnd2()
      {
         try
         {

            callbackListener.onInfoHardwareTransactionEnd();
         }
         catch (Throwable e)
         {
            logUncaughtException("onInfoHardwareTransactionEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_INFO_HARDWARE_TRANSACTION_END.getCode());
         }
      }
   }

   public static class InfoHardwareTransactionBeginCallback
   {
      public static void onInfoHardwareTransactionBegin2()
      {
         try
         {

            callbackListener.onInfoHardwareTransactionBegin();
         }
         catch (Throwable e)
         {
            logUncaughtException("onInfoHardwareTransactionBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_INFO_HARDWARE_TRANSACTION_BEGIN.getCode());
         }
      }
   }

   public static class InfoHardwareDisplayMessageEndCallback
   {
      public static void onInfoHardwareDisplayMessageEnd2()
      {
         try
         {

            callbackListener.onInfoHardwareDisplayMessageEnd();
         }
         catch (Throwable e)
         {
            logUncaughtException("onInfoHardwareDisplayMessageEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_INFO_HARDWARE_DISPLAY_MESSAGE_END.getCode());
         }
      }
   }

   public static class InfoHardwareDisplayMessageBeginCallback
   {
      public static void onInfoHardwareDisplayMessageBegin2()
      {
         try
         {

            callbackListener.onInfoHardwareDisplayMessageBegin();
         }
         catch (Throwable e)
         {
            logUncaughtException("onInfoHardwareDisplayMessageBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_INFO_HARDWARE_DISPLAY_MESSAGE_BEGIN.getCode());
         }
      }
   }

   public static class DisplayMessageCallback
   {
      /**
       * The message text is forwarded as given; the severity code becomes a Severity.
       */
      public static void onDisplayMessage2(int type, String msg, int severity)
      {
         try
         {

            callbackListener.onDisplayMessage(HostDeviceType.fromCode(type), msg, Severity.fromCode(severity));
         }
         catch (Throwable e)
         {
            logUncaughtException("onDisplayMessage()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_DISPLAY_MESSAGE.getCode());
         }
      }
   }

   public static class TransactionEndCallback
   {
      public static void onTransactionEnd2(int type, int result)
      {
         try
         {

            callbackListener.onTransactionEnd(HostDeviceType.fromCode(type), AstStatus.fromCode(result));
         }
         catch (Throwable e)
         {
            logUncaughtException("onTransactionEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_TRANSACTION_END.getCode());
         }
      }
   }

   public static class TransactionBeginCallback
   {
      /**
       * confirmationRequired is an int code converted to a ConfirmationType, not a boolean.
       */
      public static void onTransactionBegin2(int type, String transactionData, int confirmationRequired)
      {
         try
         {

            callbackListener.onTransactionBegin(HostDeviceType.fromCode(type), transactionData, ConfirmationType.fromCode(confirmationRequired));
         }
         catch (Throwable e)
         {
            logUncaughtException("onTransactionBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_TRANSACTION_BEGIN.getCode());
         }
      }
   }

   public static class TransactionBlockEndCallback
   {
      public static void onTransactionBlockEnd2(int type)
      {
         try
         {

            callbackListener.onTransactionBlockEnd(HostDeviceType.fromCode(type));
         }
         catch (Throwable e)
         {
            logUncaughtException("onTransactionBlockEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_TRANSACTION_BLOCK_END.getCode());
         }
      }
   }

   public static class TransactionBlockBeginCallback
   {
      /**
       * reason is forwarded as a raw int; only the device type is converted.
       */
      public static void onTransactionBlockBegin2(int type, int reason)
      {
         try
         {

            callbackListener.onTransactionBlockBegin(HostDeviceType.fromCode(type), reason);
         }
         catch (Throwable e)
         {
            logUncaughtException("onTransactionBlockBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_TRANSACTION_BLOCK_BEGIN.getCode());
         }
      }
   }

   public static class DeviceConnectionCallback
   {
      /**
       * Device and server connection events share the same shape: a host device type plus a
       * ConnectionState.
       */
      public static void onDeviceConnection2(int type, int state)
      {
         try
         {

            callbackListener.onDeviceConnection(HostDeviceType.fromCode(type), ConnectionState.fromCode(state));
         }
         catch (Throwable e)
         {
            logUncaughtException("onDeviceConnection()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_DEVICE_CONNECTION.getCode());
         }
      }
   }

   public static class ServerConnectionCallback
   {
      public static void onServerConnection2(int type, int state)
      {
         try
         {

            callbackListener.onServerConnection(HostDeviceType.fromCode(type), ConnectionState.fromCode(state));
         }
         catch (Throwable e)
         {
            logUncaughtException("onServerConnection()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_SERVER_CONNECTION.getCode());
         }
      }
   }

   public static class PinChangeEndCallback
   {
      /**
       * errorCode is passed raw next to the converted status.
       */
      public static void onPinChangeEnd2(int type, int result, int errorCode)
      {
         try
         {

            callbackListener.onPinChangeEnd(HostDeviceType.fromCode(type), AstStatus.fromCode(result), errorCode);
         }
         catch (Throwable e)
         {
            logUncaughtException("onPinChangeEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_PIN_CHANGE_END.getCode());
         }
      }
   }

   public static class PinChangeBeginCallback
   {
      public static void onPinChangeBegin2(int type, int reason)
      {
         try
         {

            callbackListener.onPinChangeBegin(HostDeviceType.fromCode(type), AstStatus.fromCode(reason));
         }
         catch (Throwable e)
         {
            logUncaughtException("onPinChangeBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_PIN_CHANGE_BEGIN.getCode());
         }
      }
   }

   public static class ReActivationEndCallback
   {
      /**
       * Notifies the listener first, then checks for an update. If the listener throws, the update
       * check is skipped. This handler has no device type argument, so UpdateDispatcher is always
       * told about VIRTUALDEVICE.
       */
      public static void onReActivationEnd2(int result)
      {
         try
         {

            callbackListener.onReActivationEnd(AstStatus.fromCode(result));
            if (AstStatus.fromCode(result).equals(AstStatus.UPDATE_AVAILABLE) ||
                  AstStatus.fromCode(result).equals(AstStatus.UPDATE_NECESSARY))
            {
               UpdateDispatcher.updateStatusReceived(HostDeviceType.VIRTUALDEVICE);
            }
         }
         catch (Throwable e)
         {
            logUncaughtException("onReActivationEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_RE_ACTIVATION_END.getCode());
         }
      }
   }

   public static class LoginEndCallback
   {
      /**
       * param3 to param6 are forwarded as received. The status then decides whether the stored
       * client information is kept and whether an update is signalled.
       */
      public static void onLoginEnd2(int type, int result, String param3, String param4, int param5, int param6)
      {
         try
         {

            callbackListener.onLoginEnd(HostDeviceType.fromCode(type), AstStatus.fromCode(result), param3, param4, param5, param6);
            // Any status other than UPDATE_AVAILABLE or OK clears the stored certificate and
            // device model. This runs after the listener, so the listener can still read the old
            // values. For example, UPDATE_NECESSARY clears both and then also reaches the update
            // notification below, while OK changes nothing.
            if (!AstStatus.fromCode(result).equals(AstStatus.UPDATE_AVAILABLE) && !AstStatus.fromCode(result).equals(AstStatus.OK))
            {
               SdkInformation.INSTANCE.getClientInformation().setCertificate(null);
               SdkInformation.INSTANCE.getClientInformation().setDeviceModel(null);
            }
            if (AstStatus.fromCode(result).equals(AstStatus.UPDATE_AVAILABLE) ||
                  AstStatus.fromCode(result).equals(AstStatus.UPDATE_NECESSARY))
            {
               // Unlike ReActivationEndCallback, the update is reported for the device type that
               // came with the event.
               UpdateDispatcher.updateStatusReceived(HostDeviceType.fromCode(type));
            }

         }
         catch (Throwable e)
         {
            logUncaughtException("onLoginEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_LOGIN_END.getCode());
         }
      }
   }

   public static class LoginBeginCallback
   {
      public static void onLoginBegin2(int type, List<String> params)
      {
         try
         {

            callbackListener.onLoginBegin(HostDeviceType.fromCode(type), params);
         }
         catch (Throwable e)
         {
            logUncaughtException("onLoginBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_LOGIN_BEGIN.getCode());
         }
      }
   }

   public static class ActivationEndCallback
   {
      /**
       * Same order as login: the listener runs first, then UPDATE_AVAILABLE or UPDATE_NECESSARY
       * triggers updateStatusReceived for the event's device type. A listener exception prevents
       * that notification.
       */
      public static void onActivationEnd2(int type, int result)
      {
         try
         {

            callbackListener.onActivationEnd(HostDeviceType.fromCode(type), AstStatus.fromCode(result));
            if (AstStatus.fromCode(result).equals(AstStatus.UPDATE_AVAILABLE) || AstStatus.fromCode(result).equals(AstStatus.UPDATE_NECESSARY))
            {
               UpdateDispatcher.updateStatusReceived(HostDeviceType.fromCode(type));
            }
         }
         catch (Throwable e)
         {
            logUncaughtException("onActivationEnd()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_ACTIVATION_END.getCode());
         }
      }
   }

   public static class ActivationBeginCallback
   {
      /**
       * The simplest handler: it only converts the device type and forwards it. It runs first in
       * dispatchCallbacks, with the same index 0 that later handlers reuse.
       */
      public static void onActivationBegin2(int type)
      {
         try
         {

            callbackListener.onActivationBegin(HostDeviceType.fromCode(type));
         }
         catch (Throwable e)
         {
            logUncaughtException("onActivationBegin()", e);
            showVirtualDeviceAlert(SdkErrorCode.UNCHECKED_EXCEPTION_ON_ACTIVATION_BEGIN.getCode());
         }
      }
   }
}
