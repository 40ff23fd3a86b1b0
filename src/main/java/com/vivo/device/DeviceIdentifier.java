package com.vivo.device;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.game.ads.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DeviceIdentifier {

    private static int retryCount;

    private static final boolean hasRomProperty = getProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            .contains(StringDecoder.decode("", ""));

    private static String romName = null;

    private static String romPropertyKey = StringDecoder.decode("", "");

    private static String romIdentifierA = StringDecoder.decode("", "");

    private static String romIdentifierB = StringDecoder.decode("", "");

    private static boolean isRomTypeB = false;

    private static boolean isRomTypeA = false;

    private static boolean isSupported = false;

    private static String unknownDeviceId = StringDecoder.decode("", "");

    private static int maxRetries = 10;

    private static String deviceId = "";

    static {
        romName = getProperty(romPropertyKey, "");
        if (romIdentifierA.equals(romName)) {
            isRomTypeA = true;
        }
        if (romIdentifierB.equals(romName)) {
            isRomTypeB = true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (isRomTypeB) {
                try {
                    Class<?> identifierClass = Class.forName(StringDecoder.decode("", ""));
                    Field field = identifierClass.getDeclaredField(StringDecoder.decode("", ""));
                    field.setAccessible(true);
                    isSupported = field.getBoolean(identifierClass.newInstance());
                    field = identifierClass.getDeclaredField(StringDecoder.decode("", ""));
                    field.setAccessible(true);
                } catch (Exception e) {
                    Logger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
                }
            } else if (isRomTypeA) {
                isSupported = false;
                try {
                    Class<?> identifierClass = Class.forName(StringDecoder.decode("", ""));
                    Method getDefaultMethod = identifierClass.getMethod(StringDecoder.decode("", ""));
                    if (getDefaultMethod != null) {
                        Object defaultObj = getDefaultMethod.invoke(null);
                        Method isSupportedMethod = identifierClass.getMethod(StringDecoder.decode("", ""));
                        if (isSupportedMethod != null) {
                            isSupported = ((Boolean) isSupportedMethod.invoke(defaultObj)).booleanValue();
                        }
                    }
                } catch (Exception e) {
                    Logger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getMessage());
                }
            }
        } else {
            isSupported = isFeatureSupported();
        }
        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isRomTypeB + StringDecoder.decode("", "") + isSupported);
    }

    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(deviceId) || isUnknownId()) {
            if (isUnknownId()) {
                if (retryCount >= maxRetries) {
                    return unknownDeviceId;
                }
                retryCount++;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                deviceId = getDeviceIdViaService(context);
            }
            if (TextUtils.isEmpty(deviceId)) {
                if (hasRomProperty) {
                    deviceId = getDeviceIdFromBinder();
                    Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceId);
                } else if (isSupported) {
                    if (isRomTypeB) {
                        deviceId = getIdFromProviderA();
                        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceId);
                    } else {
                        deviceId = getIdFromProviderB();
                        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceId);
                    }
                }
            }
            if (TextUtils.isEmpty(deviceId)) {
                int simCount = -1;
                try {
                    Method getSimCountMethod = tm.getClass().getMethod(StringDecoder.decode("", ""));
                    boolean isAccessible = getSimCountMethod.isAccessible();
                    getSimCountMethod.setAccessible(true);
                    simCount = Integer.parseInt(String.valueOf(getSimCountMethod.invoke(tm)));
                    getSimCountMethod.setAccessible(isAccessible);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                try {
                    Method getImeiMethod;
                    boolean isAccessible;
                    if (simCount <= 1) {
                        getImeiMethod = tm.getClass().getMethod(StringDecoder.decode("", ""));
                        isAccessible = getImeiMethod.isAccessible();
                        getImeiMethod.setAccessible(true);
                        deviceId = (String) getImeiMethod.invoke(tm);
                        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceId);
                    } else {
                        getImeiMethod = tm.getClass().getMethod(StringDecoder.decode("", ""), Integer.TYPE);
                        isAccessible = getImeiMethod.isAccessible();
                        getImeiMethod.setAccessible(true);
                        deviceId = (String) getImeiMethod.invoke(tm, 0);
                        Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceId);
                    }
                    getImeiMethod.setAccessible(isAccessible);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(deviceId)) {
                try {
                    deviceId = tm.getDeviceId();
                    Logger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + deviceId);
                } catch (SecurityException e) {
                    Logger.logError(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.toString());
                }
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = unknownDeviceId;
            }
        }
        return deviceId;
    }

    public static String getProperty(String name, String defaultValue) {
        String value = null;
        try {
            Class<?> propertiesClass = Class.forName(StringDecoder.decode("", ""));
            Method getMethod = propertiesClass.getMethod(StringDecoder.decode("", ""), String.class);
            value = (String) getMethod.invoke(null, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value == null || value.length() == 0) {
            value = defaultValue;
        }
        return value;
    }

    public static boolean isMatchingManufacturer() {
        if (TextUtils.isEmpty(Build.MANUFACTURER)) {
            Logger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return false;
        }
        Logger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + Build.MANUFACTURER);
        if (Build.MANUFACTURER.toLowerCase().contains(StringDecoder.decode("", "")) || Build.MANUFACTURER.toLowerCase().startsWith(StringDecoder.decode("", ""))) {
            return true;
        }
        return false;
    }

    public static String getDeviceModel() {
        String value = getProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(value) || StringDecoder.decode("", "").equals(value)) {
            value = getProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (StringDecoder.decode("", "").equals(value) || TextUtils.isEmpty(value)) {
                value = Build.MODEL;
            } else if (!value.toLowerCase().contains(StringDecoder.decode("", ""))) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode("", "")).append(value);
                value = sb.toString();
            }
            return value;
        }
        if (!value.toLowerCase().contains(StringDecoder.decode("", ""))) {
            value = StringDecoder.decode("", "") + value;
        }
        return value;
    }

    private static String getDeviceIdViaService(Context context) {
        String imei = "";
        try {
            Class<?> idClass = Class.forName(StringDecoder.decode("", ""));
            Method idMethod = idClass.getMethod(StringDecoder.decode("", ""), Context.class);
            if (idMethod != null) {
                Object defaultObj = idMethod.invoke(null, context);
                if (defaultObj != null) {
                    Method getImeiMethod = defaultObj.getClass().getMethod(StringDecoder.decode("", ""), int.class);
                    imei = (String) getImeiMethod.invoke(defaultObj, 0);
                }
            }
        } catch (Exception e) {
            Logger.logException(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        Logger.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "") + imei);
        return imei;
    }

    private static boolean isUnknownId() {
        return unknownDeviceId.equals(deviceId);
    }

    private static String getDeviceIdFromBinder() {
        try {
            Class<?> identifierClass = Class.forName(StringDecoder.decode("", ""));
            Method getServiceMethod = identifierClass.getMethod(StringDecoder.decode("", ""), String.class);
            Object binder = getServiceMethod.invoke(null, StringDecoder.decode("", ""));
            identifierClass = Class.forName(StringDecoder.decode("", ""));
            getServiceMethod = identifierClass.getMethod(StringDecoder.decode("", ""), IBinder.class);
            Object defaultObj = getServiceMethod.invoke(null, binder);
            if (defaultObj != null) {
                Method getUdidMethod = defaultObj.getClass().getMethod(StringDecoder.decode("", ""));
                return (String) getUdidMethod.invoke(defaultObj);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getIdFromProviderA() {
        String id = "";
        try {
            Class<?> idClass = Class.forName(StringDecoder.decode("", ""));
            Method getDefaultMethod = idClass.getMethod(StringDecoder.decode("", ""));
            if (getDefaultMethod != null) {
                Object defaultObj = getDefaultMethod.invoke(null);
                Method getIdMethod = idClass.getMethod(StringDecoder.decode("", ""), Integer.TYPE);
                if (getIdMethod != null) {
                    id = (String) getIdMethod.invoke(defaultObj, 0);
                }
            }
        } catch (Exception e) {
        }
        return id;
    }

    private static String getIdFromProviderB() {
        String id = "";
        try {
            Class<?> idClass = Class.forName(StringDecoder.decode("", ""));
            Method getDefaultMethod = idClass.getMethod(StringDecoder.decode("", ""));
            if (getDefaultMethod != null) {
                Object defaultObj = getDefaultMethod.invoke(null);
                Method getIdMethod = idClass.getMethod(StringDecoder.decode("", ""), Integer.TYPE);
                if (getIdMethod != null) {
                    id = (String) getIdMethod.invoke(defaultObj, 0);
                }
            }
        } catch (Exception e) {
        }
        return id;
    }

    private static boolean isFeatureSupported() {
        boolean supported = false;
        try {
            Class<?> idClass = Class.forName(StringDecoder.decode("", ""));
            Method getDefaultMethod = idClass.getMethod(StringDecoder.decode("", ""));
            if (getDefaultMethod != null) {
                Object defaultObj = getDefaultMethod.invoke(null);
                Method isSupportedMethod = idClass.getMethod(StringDecoder.decode("", ""));
                if (isSupportedMethod != null) {
                    supported = ((Boolean) isSupportedMethod.invoke(defaultObj)).booleanValue();
                }
            }
        } catch (Exception e) {
        }
        return supported;
    }
}
