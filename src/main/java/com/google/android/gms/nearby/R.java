package com.google.android.gms.nearby;

public final class R {
    private R() {
    }

    public static final class string {
        public static int nearby_device_type_tablet = 2132017612;

        private string() {
        }
    }
}
