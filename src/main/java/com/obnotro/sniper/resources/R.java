package com.obnotro.sniper.resources;

public final class R {
    private R() {}

    /** XML resources. */
    public static final class xml {
        private xml() {}

        public static final int network_security_config = 2131558400;
    }
}
