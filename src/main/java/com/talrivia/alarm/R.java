package com.talrivia.alarm;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131034144;
        public static int ic_launcher_background = 2131034189;
        public static int purple_200 = 2131034213;
        public static int purple_500 = 2131034214;
        public static int purple_700 = 2131034215;
        public static int teal_200 = 2131034228;
        public static int teal_700 = 2131034229;
        public static int white = 2131034234;
    }

    public static final class drawable {
        private drawable() {}

        public static int alarm_clock = 2131165270;
        public static int ic_launcher_foreground = 2131165307;
        public static int ic_notif = 2131165308;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;
    }

    public static final class raw {
        private raw() {}

        public static int alarm_clock = 2131558400;
        public static int alarm_clock_tb = 2131558401;
        public static int alert = 2131558402;
        public static int auth_config = 2131558403;
        public static int auth_config_pd = 2131558404;
        public static int beep = 2131558405;
        public static int digital = 2131558406;
        public static int dong = 2131558407;
        public static int dream_memory = 2131558408;
        public static int morning_joy = 2131558410;
        public static int ring = 2131558413;
        public static int silent = 2131558414;
        public static int simple_life = 2131558415;
        public static int soft_plucks = 2131558416;
        public static int star_dust = 2131558417;
        public static int super_mario = 2131558418;
        public static int vintage = 2131558419;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131623965;
        public static int gcm_defaultSenderId = 2131624003;
        public static int google_api_key = 2131624004;
        public static int google_app_id = 2131624005;
        public static int google_crash_reporting_api_key = 2131624006;
        public static int google_storage_bucket = 2131624007;
        public static int project_id = 2131624075;
    }

    public static final class style {
        private style() {}

        public static int Theme_Alarm2G = 2131689721;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;
    }
}
