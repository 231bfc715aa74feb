package com.evlelor.rhymes;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int menuChildSize=0x7f050002;
        public static final int menuFromDegrees=0x7f050000;
        public static final int menuToDegrees=0x7f050001;
    }
    public static final class drawable {
        public static final int abcd_grid_bg=0x7f020000;
        public static final int baa_baa_black_sheep_grid_bg=0x7f020001;
        public static final int bg_grid_cell=0x7f020002;
        public static final int buckel_my_shoes_grid_bg=0x7f020003;
        public static final int clap_your_hands_grid_bg=0x7f020004;
        public static final int humpty_dumpty_grid_bg=0x7f020005;
        public static final int ic_close=0x7f020006;
        public static final int ic_email=0x7f020007;
        public static final int ic_fb=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int ic_menu=0x7f02000a;
        public static final int ic_next=0x7f02000b;
        public static final int ic_pause=0x7f02000c;
        public static final int ic_play=0x7f02000d;
        public static final int ic_previous=0x7f02000e;
        public static final int ic_share=0x7f02000f;
        public static final int ic_twitter=0x7f020010;
        public static final int ic_volume=0x7f020011;
        public static final int jack_jill_grid_bg=0x7f020012;
        public static final int jony_jony_grid_bg=0x7f020013;
        public static final int one_two_three_grid_bg=0x7f020014;
        public static final int player_control_bg=0x7f020015;
        public static final int player_overlay=0x7f020016;
        public static final int poem_list_bg=0x7f020017;
        public static final int ringa_ringa_roses_grid_bg=0x7f020018;
        public static final int sb_player_bg=0x7f020019;
        public static final int sb_player_disabled_thumb=0x7f02001a;
        public static final int sb_player_focused_thumb=0x7f02001b;
        public static final int sb_player_normal_thumb=0x7f02001c;
        public static final int sb_player_pressed_thumb=0x7f02001d;
        public static final int sb_player_primary_progress=0x7f02001e;
        public static final int sb_player_progress_drawable=0x7f02001f;
        public static final int sb_player_progress_thumb=0x7f020020;
        public static final int sb_player_secondary_progress=0x7f020021;
        public static final int sb_volume_bg=0x7f020022;
        public static final int sb_volume_disabled_thumb=0x7f020023;
        public static final int sb_volume_focused_thumb=0x7f020024;
        public static final int sb_volume_normal_thumb=0x7f020025;
        public static final int sb_volume_pressed_thumb=0x7f020026;
        public static final int sb_volume_primary_progress=0x7f020027;
        public static final int sb_volume_progress_drawable=0x7f020028;
        public static final int sb_volume_progress_thumb=0x7f020029;
        public static final int sb_volume_secondary_progress=0x7f02002a;
        public static final int shadow_grid_cell=0x7f02002b;
        public static final int splash=0x7f02002c;
        public static final int twinkle_grid_bg=0x7f02002d;
    }
    public static final class id {
        public static final int btnNext=0x7f080008;
        public static final int btnPlayPause=0x7f080007;
        public static final int btnPrevious=0x7f080006;
        public static final int btnShare=0x7f080001;
        public static final int btnVolume=0x7f08000e;
        public static final int gvPoems=0x7f080011;
        public static final int imgPoem=0x7f080015;
        public static final int imgSplash=0x7f080012;
        public static final int progressBar=0x7f080013;
        public static final int sbPoem=0x7f08000b;
        public static final int sbVolume=0x7f08000f;
        public static final int tvCurrentDuration=0x7f08000a;
        public static final int tvHeader=0x7f080010;
        public static final int tvLoadingMessage=0x7f080014;
        public static final int tvNowPlaying=0x7f080000;
        public static final int tvPoemName=0x7f080002;
        public static final int tvTotalDuration=0x7f08000c;
        public static final int llBottomContainer=0x7f080004;
        public static final int llPlayerControls=0x7f080005;
        public static final int llSeekbar=0x7f080009;
        public static final int llVolume=0x7f08000d;
        public static final int vpPoem=0x7f080003;
    }
    public static final class layout {
        public static final int activity_play_poem=0x7f030000;
        public static final int activity_poem_list=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int dialog_progress_bar=0x7f030003;
        public static final int grid_cell_poem=0x7f030004;
    }
    public static final class raw {
        public static final int abcd=0x7f040000;
        public static final int baa_baa_black_sheep=0x7f040001;
        public static final int clap_your_hands=0x7f040002;
        public static final int humpty_dumpty=0x7f040003;
        public static final int jack_and_jill=0x7f040004;
        public static final int johny_johny=0x7f040005;
        public static final int one_to_five_caught_fish_alive=0x7f040006;
        public static final int one_two_buckle_my_shoe=0x7f040007;
        public static final int ringa_ringa_roses=0x7f040008;
        public static final int twinkle_twinkle=0x7f040009;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int loading=0x7f060004;
        public static final int now_playing=0x7f060002;
        public static final int poems=0x7f060001;
        public static final int volume=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int CustomDialog=0x7f070002;
    }
}
