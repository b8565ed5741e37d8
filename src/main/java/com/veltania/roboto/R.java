package com.veltania.roboto;

public final class R {
    public static final class attr {
        public static final int fontFamily = 0x7f010036;
    }
    public static final class styleable {
        public static final int[] RobotoTextView = {
                0x7f010036
        };
        public static final int RobotoTextView_fontFamily = 0;
    }
}
