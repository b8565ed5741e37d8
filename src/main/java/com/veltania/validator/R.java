package com.veltania.validator;

public final class R {
    public static final class drawable {
        public static final int apptheme_edit_text_holo_light = 0x7f020000;
        public static final int apptheme_textfield_activated_holo_light = 0x7f020001;
        public static final int apptheme_textfield_default_holo_light = 0x7f020002;
        public static final int apptheme_textfield_disabled_focused_holo_light = 0x7f020003;
        public static final int apptheme_textfield_disabled_holo_light = 0x7f020004;
        public static final int apptheme_textfield_error_activated_holo_light = 0x7f020005;
        public static final int apptheme_textfield_error_focus_holo_light = 0x7f020006;
        public static final int apptheme_textfield_error_holo_light = 0x7f020007;
        public static final int apptheme_textfield_focused_holo_light = 0x7f020008;
        public static final int states_selector = 0x7f020087;
    }
}
