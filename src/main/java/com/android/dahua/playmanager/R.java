package com.android.dahua.playmanager;

public final class R {

    public static final class raw {

        public static final int capture = 2131558400;
    }

    public static final class drawable {
        public static final int ic_launcher = 2131165288;
        public static final int win_component_icon = 2131165313;
    }

    public static final class string {
        public static final int app_name = 2131623969;
        public static final int hello = 2131623996;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131689478;

        public static final int AppTheme = 2131689479;
    }

    public static final class layout {
        public static final int main = 2131361862;
    }
}
