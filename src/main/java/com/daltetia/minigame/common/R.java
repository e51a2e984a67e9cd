package com.daltetia.minigame.common;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int app_icon = 2131099746;
        public static final int ic_launcher = 2131099803;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131361831;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131427333;

        public static final int AppTheme = 2131427336;
    }
}
