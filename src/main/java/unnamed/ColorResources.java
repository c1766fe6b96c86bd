/*
 * Holds a fixed table of named public int constants and has no methods or instance state. Most
 * fields get a literal in their declaration. The rest are blank finals that the static block
 * assigns when the class is initialized. This split changes how the values reach other code:
 * literal-initialized fields are compile-time constants copied into readers at compile time, and
 * the others are read from this class at run time.
 */
package unnamed;

public final class ColorResources {
    /**
     * A field initialized with a literal is a compile-time constant. The compiler copies its value
     * into every class that reads it, so changing the value here means recompiling those readers
     * as well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558526;
    public static final int abc_background_cache_hint_selector_material_light = 2131558527;
    public static final int abc_btn_colored_borderless_text_material = 2131558528;
    public static final int abc_btn_colored_text_material = 2131558529;
    public static final int abc_color_highlight_material = 2131558530;
    public static final int abc_hint_foreground_material_dark = 2131558531;
    public static final int abc_hint_foreground_material_light = 2131558532;
    /**
     * Declaration order does not follow numeric order, as this value shows. Code should pick
     * values by name and not rely on position or ranges.
     */
    public static final int abc_input_method_navigation_guard = 2131558401;
    public static final int abc_primary_text_disable_only_material_dark = 2131558533;
    public static final int abc_primary_text_disable_only_material_light = 2131558534;
    public static final int abc_primary_text_material_dark = 2131558535;
    public static final int abc_primary_text_material_light = 2131558536;
    public static final int abc_search_url_text = 2131558537;
    public static final int abc_search_url_text_normal = 2131558402;
    public static final int abc_search_url_text_pressed = 2131558403;
    public static final int abc_search_url_text_selected = 2131558404;
    public static final int abc_secondary_text_material_dark = 2131558538;
    public static final int abc_secondary_text_material_light = 2131558539;
    public static final int abc_tint_btn_checkable = 2131558540;
    public static final int abc_tint_default = 2131558541;
    public static final int abc_tint_edittext = 2131558542;
    public static final int abc_tint_seek_thumb = 2131558543;
    public static final int abc_tint_spinner = 2131558544;
    public static final int abc_tint_switch_thumb = 2131558545;
    public static final int abc_tint_switch_track = 2131558546;
    public static final int accent_material_dark = 2131558405;
    public static final int accent_material_light = 2131558406;
    public static final int background_floating_material_dark = 2131558408;
    public static final int background_floating_material_light = 2131558409;
    public static final int background_material_dark = 2131558410;
    public static final int background_material_light = 2131558411;
    public static final int bright_foreground_disabled_material_dark = 2131558414;
    public static final int bright_foreground_disabled_material_light = 2131558415;
    public static final int bright_foreground_inverse_material_dark = 2131558416;
    public static final int bright_foreground_inverse_material_light = 2131558417;
    public static final int bright_foreground_material_dark = 2131558418;
    public static final int bright_foreground_material_light = 2131558419;
    public static final int button_material_dark = 2131558420;
    public static final int button_material_light = 2131558421;
    /**
     * This field is declared without a value and assigned in the static block. It is therefore not
     * a compile-time constant: readers load it at run time, and the first such read triggers
     * initialization of this class.
     */
    public static final int design_bottom_navigation_shadow_color;
    public static final int design_error = 2131558549;
    public static final int design_fab_shadow_end_color;
    public static final int design_fab_shadow_mid_color;
    public static final int design_fab_shadow_start_color;
    public static final int design_fab_stroke_end_inner_color;
    public static final int design_fab_stroke_end_outer_color;
    public static final int design_fab_stroke_top_inner_color;
    public static final int design_fab_stroke_top_outer_color;
    /**
     * Compile-time constants such as this one can serve as switch case labels. The blank finals
     * such as design_fab_shadow_end_color cannot.
     */
    public static final int design_snackbar_background_color = 2131558454;
    public static final int design_textinput_error_color_dark = 2131558455;
    /**
     * Another blank final. It holds no value until the static block runs.
     */
    public static final int design_textinput_error_color_light;
    public static final int design_tint_password_toggle = 2131558550;
    public static final int dim_foreground_disabled_material_dark = 2131558457;
    public static final int dim_foreground_disabled_material_light = 2131558458;
    public static final int dim_foreground_material_dark = 2131558459;
    public static final int dim_foreground_material_light = 2131558460;
    public static final int foreground_material_dark = 2131558463;
    public static final int foreground_material_light = 2131558464;
    public static final int highlighted_text_material_dark = 2131558465;
    public static final int highlighted_text_material_light = 2131558466;
    public static final int material_blue_grey_800 = 2131558478;
    public static final int material_blue_grey_900 = 2131558479;
    public static final int material_blue_grey_950 = 2131558480;
    public static final int material_deep_teal_200 = 2131558481;
    public static final int material_deep_teal_500 = 2131558482;
    public static final int material_grey_100 = 2131558483;
    public static final int material_grey_300 = 2131558484;
    public static final int material_grey_50 = 2131558485;
    public static final int material_grey_600 = 2131558486;
    public static final int material_grey_800 = 2131558487;
    public static final int material_grey_850 = 2131558488;
    public static final int material_grey_900 = 2131558489;
    public static final int notification_action_color_filter = 2131558400;
    public static final int notification_icon_bg_color = 2131558490;
    public static final int notification_material_background_media_default_color = 2131558491;
    public static final int primary_dark_material_dark = 2131558495;
    public static final int primary_dark_material_light = 2131558496;
    public static final int primary_material_dark = 2131558498;
    public static final int primary_material_light = 2131558499;
    public static final int primary_text_default_material_dark = 2131558501;
    public static final int primary_text_default_material_light = 2131558502;
    public static final int primary_text_disabled_material_dark = 2131558503;
    public static final int primary_text_disabled_material_light = 2131558504;
    public static final int ripple_material_dark = 2131558509;
    public static final int ripple_material_light = 2131558510;
    public static final int secondary_text_default_material_dark = 2131558513;
    public static final int secondary_text_default_material_light = 2131558514;
    public static final int secondary_text_disabled_material_dark = 2131558515;
    public static final int secondary_text_disabled_material_light = 2131558516;
    public static final int switch_thumb_disabled_material_dark = 2131558518;
    public static final int switch_thumb_disabled_material_light = 2131558519;
    /**
     * This and the next field sit above the numbers of their neighbours, so the values here cannot
     * be assumed to be contiguous.
     */
    public static final int switch_thumb_material_dark = 2131558551;
    public static final int switch_thumb_material_light = 2131558552;
    public static final int switch_thumb_normal_material_dark = 2131558520;
    public static final int switch_thumb_normal_material_light = 2131558521;

    static {
        design_bottom_navigation_shadow_color = 2131558446;
        design_fab_shadow_end_color = 2131558447;
        design_fab_shadow_mid_color = 2131558448;
        design_fab_shadow_start_color = 2131558449;
        design_fab_stroke_end_inner_color = 2131558450;
        design_fab_stroke_end_outer_color = 2131558451;
        design_fab_stroke_top_inner_color = 2131558452;
        design_fab_stroke_top_outer_color = 2131558453;
        design_textinput_error_color_light = 2131558456;
    }
}
