/*
 * Holds the app's custom permission name as a string constant.
 */
package com.calnotec.loupan.hn;

public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.calnotec.loupan.hn.permission.JPUSH_MESSAGE";
    }

}
