/*
 * Holds the custom C2D_MESSAGE permission name as one string constant.
 */
package com.elrovio.beautyplusair;

/**
 * Manifest权限声明
 */
public final class PermissionConstants {

    public static final String C2D_MESSAGE_PERMISSION = "com.elrovio.beautyplusair.permission.C2D_MESSAGE";
}
