/*
 * Declares the app's C2D_MESSAGE permission name as a constant.
 */
package com.evdetix.fblx.igaworks;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evdetix.fblx.permission.C2D_MESSAGE";
    }
}
