package com.ss.android.applog;

public final class R {
    private R(){}
    public static final class string{
        private string(){}
        public static final int app_name = 0x7f0b001f;
        public static final int just_now = 0x7f0b0032;
        public static final int minutes_ago = 0x7f0b0033;
        public static final int hours_ago = 0x7f0b0031;
    }
}
