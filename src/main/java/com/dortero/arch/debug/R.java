package com.dortero.arch.debug;

public final class R {
    public static final class anim {
        public static final int slide_in_left = 0x7f040000;
        public static final int slide_in_right = 0x7f040001;
        public static final int slide_out_left = 0x7f040002;
        public static final int slide_out_right = 0x7f040003;
    }
    public static final class array {
        public static final int dbinspector_rows_per_page_options = 0x7f0a0001;
    }
    public static final class drawable {
        public static final int debug_drawer_header_bg = 0x7f020055;
        public static final int debug_drawer_icon_edit = 0x7f020056;
        public static final int debug_drawer_shadow = 0x7f020057;
        public static final int ic_action_dbinspector_settings = 0x7f02005b;
        public static final int ic_launcher_dbinspector = 0x7f020060;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f08004d;
        public static final int activity_vertical_margin = 0x7f08004e;
    }
    public static final class id {
        public static final int application_icon = 0x7f1000c0;
        public static final int application_title = 0x7f1000bf;
        public static final int dbinspector_action_settings = 0x7f1000da;
        public static final int dbinspector_button_next = 0x7f1000b9;
        public static final int dbinspector_button_previous = 0x7f1000b7;
        public static final int dbinspector_container = 0x7f1000b5;
        public static final int dbinspector_horizontal_scrollview_table = 0x7f1000ba;
        public static final int dbinspector_layout_content_header = 0x7f1000b6;
        public static final int dbinspector_scrollview_table = 0x7f1000bb;
        public static final int dbinspector_table_layout = 0x7f1000bc;
        public static final int dbinspector_text_current_page = 0x7f1000b8;
        public static final int debug_build_code = 0x7f1000c2;
        public static final int debug_build_date = 0x7f1000c4;
        public static final int debug_build_name = 0x7f1000c1;
        public static final int debug_build_sha = 0x7f1000c3;
        public static final int debug_db_inspector_button = 0x7f1000c5;
        public static final int debug_device_api = 0x7f1000cb;
        public static final int debug_device_density = 0x7f1000c9;
        public static final int debug_device_make = 0x7f1000c6;
        public static final int debug_device_model = 0x7f1000c7;
        public static final int debug_device_release = 0x7f1000ca;
        public static final int debug_device_resolution = 0x7f1000c8;
        public static final int debug_madge_layout = 0x7f1000cc;
        public static final int debug_scalpel_layout = 0x7f1000d0;
        public static final int debug_ui_mortar_scope_hierarchy = 0x7f1000cf;
        public static final int debug_ui_pixel_grid = 0x7f1000cd;
        public static final int debug_ui_pixel_ratio = 0x7f1000ce;
        public static final int debug_ui_scalpel = 0x7f1000d1;
        public static final int debug_ui_scalpel_wireframe = 0x7f1000d2;
        public static final int drawer_content = 0x7f1000be;
        public static final int drawer_layout = 0x7f1000bd;
    }
    public static final class layout {
        public static final int dbinspector_activity = 0x7f03003b;
        public static final int dbinspector_fragment_table = 0x7f03003c;
        public static final int debug_activity_frame = 0x7f03003d;
        public static final int debug_build_section = 0x7f03003e;
        public static final int debug_db_inspector_section = 0x7f03003f;
        public static final int debug_device_section = 0x7f030040;
        public static final int debug_madge_layout = 0x7f030041;
        public static final int debug_madge_section = 0x7f030042;
        public static final int debug_mortar_scope_section = 0x7f030043;
        public static final int debug_scalpel_layout = 0x7f030044;
        public static final int debug_scalpel_section = 0x7f030045;
    }
    public static final class menu {
        public static final int dbinspector_fragment_table = 0x7f0f0000;
    }
    public static final class string {
        public static final int dbinspector_action_settings = 0x7f070050;
        public static final int dbinspector_app_name = 0x7f070051;
        public static final int dbinspector_content = 0x7f070052;
        public static final int dbinspector_next = 0x7f070053;
        public static final int dbinspector_pref_key_rows_per_page = 0x7f070054;
        public static final int dbinspector_previous = 0x7f070055;
        public static final int dbinspector_rows_per_page = 0x7f070056;
        public static final int dbinspector_rows_per_page_default = 0x7f070057;
        public static final int dbinspector_structure = 0x7f070058;
        public static final int debug_drawer_network_endpoint_description = 0x7f070059;
        public static final int debug_drawer_network_proxy_description = 0x7f07005a;
        public static final int debug_drawer_welcome = 0x7f07005b;
        public static final int development_settings = 0x7f070060;
    }
    public static final class style {
        public static final int None = 0x7f0e0007;
        public static final int Widget_U2020_DebugDrawer_Header = 0x7f0e000f;
        public static final int Widget_U2020_DebugDrawer_RowButton = 0x7f0e0010;
        public static final int Widget_U2020_DebugDrawer_RowText = 0x7f0e0011;
        public static final int Widget_U2020_DebugDrawer_RowTitle = 0x7f0e0012;
        public static final int Widget_U2020_DebugDrawer_RowValue = 0x7f0e0013;
        public static final int Widget_U2020_DebugDrawer_RowWidget = 0x7f0e0014;
    }
    public static final class xml {
        public static final int dbinspector_preferences = 0x7f050000;
    }
}
