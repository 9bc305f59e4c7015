package com.seltano.ime;

public final class Manifest {
    /**
     * The push permission name is built from the getui prefix plus the package name.
     */
    public final static class permission {
        /**
         * The name of the push permission.
         */
        public static final String ime = "getui.permission.GetuiService" + "."
                + "com.seltano.ime";
    }
}
