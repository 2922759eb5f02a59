package org.tornerex.program.android.weightpoints;

public final class R {
    public static final class array {
        public static final int settings_display_mode_titles=0x7f050004;
        public static final int settings_display_mode_values=0x7f050005;
        public static final int settings_points_classic_country_titles=0x7f050000;
        public static final int settings_points_classic_country_values=0x7f050001;
        public static final int settings_points_type_titles=0x7f050002;
        public static final int settings_points_type_values=0x7f050003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int expander_ic_maximized=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int button_calculate=0x7f07001b;
        public static final int button_clear=0x7f07001c;
        public static final int dropdown_points_classic_country=0x7f070004;
        public static final int dropdown_points_type=0x7f070002;
        public static final int main_scroll_view=0x7f070000;
        public static final int menu_about=0x7f070022;
        public static final int menu_settings=0x7f070021;
        public static final int radio_points_plus_alcohol=0x7f070007;
        public static final int radio_points_plus_food=0x7f070006;
        public static final int row_alcohol=0x7f070016;
        public static final int row_calories=0x7f07000e;
        public static final int row_carbohydrates=0x7f07000a;
        public static final int row_fat=0x7f070010;
        public static final int row_fiber=0x7f070014;
        public static final int row_kilojoules=0x7f07000c;
        public static final int row_points_classic_country=0x7f070003;
        public static final int row_points_plus_alcohol=0x7f070005;
        public static final int row_points_type=0x7f070001;
        public static final int row_protein=0x7f070008;
        public static final int row_saturated_fat=0x7f070012;
        public static final int row_sugar_alcohol=0x7f070018;
        public static final int tf_alcohol=0x7f070017;
        public static final int tf_calories=0x7f07000f;
        public static final int tf_carbohydrates=0x7f07000b;
        public static final int tf_fat=0x7f070011;
        public static final int tf_fiber=0x7f070015;
        public static final int tf_kilojoules=0x7f07000d;
        public static final int tf_protein=0x7f070009;
        public static final int tf_result=0x7f07001a;
        public static final int tf_saturated_fat=0x7f070013;
        public static final int tf_sugar_alcohol=0x7f070019;
        public static final int web_view=0x7f070020;
        public static final int web_view_progress=0x7f07001f;
        public static final int wsradiobuttondropdown_button_arrow=0x7f07001e;
        public static final int wsradiobuttondropdown_tf_currentvalue=0x7f07001d;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int main=0x7f030001;
        public static final int settings=0x7f030002;
        public static final int weight_points_calculator=0x7f030003;
        public static final int wsradiobuttondropdown=0x7f030004;
        public static final int wswebview=0x7f030005;
    }
    public static final class menu {
        public static final int weight_points_calculator=0x7f060000;
    }
    public static final class string {
        public static final int about=0x7f040031;
        public static final int about_message=0x7f040003;
        public static final int alcohol=0x7f04000f;
        public static final int app_name=0x7f040000;
        public static final int calculate=0x7f040016;
        public static final int calories=0x7f040014;
        public static final int cancel=0x7f040002;
        public static final int carbohydrates=0x7f04000e;
        public static final int clear=0x7f040017;
        public static final int description=0x7f04000c;
        public static final int donate_url=0x7f04000a;
        public static final int dropdown_title=0x7f040004;
        public static final int error_alcohol_missing=0x7f04002b;
        public static final int error_alcohol_not_numerical=0x7f04002c;
        public static final int error_calories_missing=0x7f040021;
        public static final int error_calories_not_numerical=0x7f040022;
        public static final int error_carbohydrates_missing=0x7f040027;
        public static final int error_carbohydrates_not_numerical=0x7f040028;
        public static final int error_fat_missing=0x7f04001f;
        public static final int error_fat_not_numerical=0x7f040020;
        public static final int error_fiber_missing=0x7f040023;
        public static final int error_fiber_not_numerical=0x7f040024;
        public static final int error_kilojoules_missing=0x7f040026;
        public static final int error_kilojoules_not_numerical=0x7f040025;
        public static final int error_protein_missing=0x7f040029;
        public static final int error_protein_not_numerical=0x7f04002a;
        public static final int error_saturated_fat_missing=0x7f04001d;
        public static final int error_saturated_fat_not_numerical=0x7f04001e;
        public static final int error_sugar_alcohol_missing=0x7f04002d;
        public static final int error_sugar_alcohol_not_numerical=0x7f04002e;
        public static final int fat=0x7f040012;
        public static final int fiber=0x7f040015;
        public static final int general_settings=0x7f040030;
        public static final int kilojoules=0x7f040011;
        public static final int name=0x7f04000b;
        public static final int no=0x7f040006;
        public static final int ok=0x7f040001;
        public static final int page_loaded=0x7f040008;
        public static final int page_loading=0x7f040007;
        public static final int points_country=0x7f04001a;
        public static final int points_plus_alcohol=0x7f04001c;
        public static final int points_plus_food=0x7f04001b;
        public static final int points_type=0x7f040019;
        public static final int protein=0x7f04000d;
        public static final int result=0x7f040018;
        public static final int saturated_fat=0x7f040013;
        public static final int setting_calculation_formula_description=0x7f040033;
        public static final int setting_calculation_formula_title=0x7f040032;
        public static final int setting_display_mode_description=0x7f04003d;
        public static final int setting_display_mode_title=0x7f04003c;
        public static final int setting_donate_url_description=0x7f040039;
        public static final int setting_donate_url_title=0x7f040038;
        public static final int setting_half_points_description=0x7f040035;
        public static final int setting_half_points_title=0x7f040034;
        public static final int setting_website_url_description=0x7f04003b;
        public static final int setting_website_url_title=0x7f04003a;
        public static final int setting_zero_points_description=0x7f040037;
        public static final int setting_zero_points_title=0x7f040036;
        public static final int settings=0x7f04002f;
        public static final int sugar_alcohol=0x7f040010;
        public static final int website_url=0x7f040009;
        public static final int yes=0x7f040005;
    }
}
