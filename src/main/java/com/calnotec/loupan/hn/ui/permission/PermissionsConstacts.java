/*
 * Holds the platform permission name strings for storage read and write, install-package requests
 * and phone state as public static fields, so callers can refer to them by name instead of
 * repeating the literal text.
 */
package com.calnotec.loupan.hn.ui.permission;

/**
 * @describe  权限
 *
 */

public class PermissionsConstacts {
    public static String READ_EXTERNAL_STORAGE  = "android.permission.READ_EXTERNAL_STORAGE";
    public static String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static String REQUEST_INSTALL_PACKAGES= "android.permission.REQUEST_INSTALL_PACKAGES";
    public static String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
}
