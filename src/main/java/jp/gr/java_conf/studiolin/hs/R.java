package jp.gr.java_conf.studiolin.hs;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int attr_icon=0x7f020000;
        public static final int battle_chr_cut=0x7f020001;
        public static final int battle_effect_0=0x7f020002;
        public static final int battle_effect_1=0x7f020003;
        public static final int battle_effect_2=0x7f020004;
        public static final int battle_effect_3=0x7f020005;
        public static final int battle_effect_4=0x7f020006;
        public static final int battle_effect_5=0x7f020007;
        public static final int battle_effect_6=0x7f020008;
        public static final int battle_effect_7=0x7f020009;
        public static final int battle_status_bg=0x7f02000a;
        public static final int bg_0=0x7f02000b;
        public static final int bg_1=0x7f02000c;
        public static final int bg_10=0x7f02000d;
        public static final int bg_11=0x7f02000e;
        public static final int bg_12=0x7f02000f;
        public static final int bg_13=0x7f020010;
        public static final int bg_2=0x7f020011;
        public static final int bg_3=0x7f020012;
        public static final int bg_4=0x7f020013;
        public static final int bg_5=0x7f020014;
        public static final int bg_6=0x7f020015;
        public static final int bg_7=0x7f020016;
        public static final int bg_8=0x7f020017;
        public static final int bg_9=0x7f020018;
        public static final int center_button=0x7f020019;
        public static final int chr=0x7f02001a;
        public static final int chr_stat_bg=0x7f02001b;
        public static final int command_button=0x7f02001c;
        public static final int cursor=0x7f02001d;
        public static final int face=0x7f02001e;
        public static final int grade=0x7f02001f;
        public static final int hs_icon=0x7f020020;
        public static final int ic_launcher=0x7f020021;
        public static final int item_icon=0x7f020022;
        public static final int jewel=0x7f020023;
        public static final int key=0x7f020024;
        public static final int key_bg=0x7f020025;
        public static final int maze_mark=0x7f020026;
        public static final int mon_0=0x7f020027;
        public static final int mon_1=0x7f020028;
        public static final int mon_10=0x7f020029;
        public static final int mon_100=0x7f02002a;
        public static final int mon_101=0x7f02002b;
        public static final int mon_102=0x7f02002c;
        public static final int mon_103=0x7f02002d;
        public static final int mon_104=0x7f02002e;
        public static final int mon_105=0x7f02002f;
        public static final int mon_106=0x7f020030;
        public static final int mon_107=0x7f020031;
        public static final int mon_108=0x7f020032;
        public static final int mon_109=0x7f020033;
        public static final int mon_11=0x7f020034;
        public static final int mon_110=0x7f020035;
        public static final int mon_111=0x7f020036;
        public static final int mon_112=0x7f020037;
        public static final int mon_113=0x7f020038;
        public static final int mon_114=0x7f020039;
        public static final int mon_115=0x7f02003a;
        public static final int mon_116=0x7f02003b;
        public static final int mon_117=0x7f02003c;
        public static final int mon_118=0x7f02003d;
        public static final int mon_119=0x7f02003e;
        public static final int mon_12=0x7f02003f;
        public static final int mon_120=0x7f020040;
        public static final int mon_121=0x7f020041;
        public static final int mon_122=0x7f020042;
        public static final int mon_123=0x7f020043;
        public static final int mon_124=0x7f020044;
        public static final int mon_125=0x7f020045;
        public static final int mon_126=0x7f020046;
        public static final int mon_127=0x7f020047;
        public static final int mon_128=0x7f020048;
        public static final int mon_129=0x7f020049;
        public static final int mon_13=0x7f02004a;
        public static final int mon_130=0x7f02004b;
        public static final int mon_131=0x7f02004c;
        public static final int mon_132=0x7f02004d;
        public static final int mon_133=0x7f02004e;
        public static final int mon_134=0x7f02004f;
        public static final int mon_135=0x7f020050;
        public static final int mon_136=0x7f020051;
        public static final int mon_137=0x7f020052;
        public static final int mon_138=0x7f020053;
        public static final int mon_139=0x7f020054;
        public static final int mon_14=0x7f020055;
        public static final int mon_140=0x7f020056;
        public static final int mon_141=0x7f020057;
        public static final int mon_142=0x7f020058;
        public static final int mon_143=0x7f020059;
        public static final int mon_144=0x7f02005a;
        public static final int mon_145=0x7f02005b;
        public static final int mon_146=0x7f02005c;
        public static final int mon_147=0x7f02005d;
        public static final int mon_148=0x7f02005e;
        public static final int mon_149=0x7f02005f;
        public static final int mon_15=0x7f020060;
        public static final int mon_150=0x7f020061;
        public static final int mon_151=0x7f020062;
        public static final int mon_152=0x7f020063;
        public static final int mon_16=0x7f020064;
        public static final int mon_17=0x7f020065;
        public static final int mon_18=0x7f020066;
        public static final int mon_19=0x7f020067;
        public static final int mon_2=0x7f020068;
        public static final int mon_20=0x7f020069;
        public static final int mon_21=0x7f02006a;
        public static final int mon_22=0x7f02006b;
        public static final int mon_23=0x7f02006c;
        public static final int mon_24=0x7f02006d;
        public static final int mon_25=0x7f02006e;
        public static final int mon_26=0x7f02006f;
        public static final int mon_27=0x7f020070;
        public static final int mon_28=0x7f020071;
        public static final int mon_29=0x7f020072;
        public static final int mon_3=0x7f020073;
        public static final int mon_30=0x7f020074;
        public static final int mon_31=0x7f020075;
        public static final int mon_32=0x7f020076;
        public static final int mon_33=0x7f020077;
        public static final int mon_34=0x7f020078;
        public static final int mon_35=0x7f020079;
        public static final int mon_36=0x7f02007a;
        public static final int mon_37=0x7f02007b;
        public static final int mon_38=0x7f02007c;
        public static final int mon_39=0x7f02007d;
        public static final int mon_4=0x7f02007e;
        public static final int mon_40=0x7f02007f;
        public static final int mon_41=0x7f020080;
        public static final int mon_42=0x7f020081;
        public static final int mon_43=0x7f020082;
        public static final int mon_44=0x7f020083;
        public static final int mon_45=0x7f020084;
        public static final int mon_46=0x7f020085;
        public static final int mon_47=0x7f020086;
        public static final int mon_48=0x7f020087;
        public static final int mon_49=0x7f020088;
        public static final int mon_5=0x7f020089;
        public static final int mon_50=0x7f02008a;
        public static final int mon_51=0x7f02008b;
        public static final int mon_52=0x7f02008c;
        public static final int mon_53=0x7f02008d;
        public static final int mon_54=0x7f02008e;
        public static final int mon_55=0x7f02008f;
        public static final int mon_56=0x7f020090;
        public static final int mon_57=0x7f020091;
        public static final int mon_58=0x7f020092;
        public static final int mon_59=0x7f020093;
        public static final int mon_6=0x7f020094;
        public static final int mon_60=0x7f020095;
        public static final int mon_61=0x7f020096;
        public static final int mon_62=0x7f020097;
        public static final int mon_63=0x7f020098;
        public static final int mon_64=0x7f020099;
        public static final int mon_65=0x7f02009a;
        public static final int mon_66=0x7f02009b;
        public static final int mon_67=0x7f02009c;
        public static final int mon_68=0x7f02009d;
        public static final int mon_69=0x7f02009e;
        public static final int mon_7=0x7f02009f;
        public static final int mon_70=0x7f0200a0;
        public static final int mon_71=0x7f0200a1;
        public static final int mon_72=0x7f0200a2;
        public static final int mon_73=0x7f0200a3;
        public static final int mon_74=0x7f0200a4;
        public static final int mon_75=0x7f0200a5;
        public static final int mon_76=0x7f0200a6;
        public static final int mon_77=0x7f0200a7;
        public static final int mon_78=0x7f0200a8;
        public static final int mon_79=0x7f0200a9;
        public static final int mon_8=0x7f0200aa;
        public static final int mon_80=0x7f0200ab;
        public static final int mon_81=0x7f0200ac;
        public static final int mon_82=0x7f0200ad;
        public static final int mon_83=0x7f0200ae;
        public static final int mon_84=0x7f0200af;
        public static final int mon_85=0x7f0200b0;
        public static final int mon_86=0x7f0200b1;
        public static final int mon_87=0x7f0200b2;
        public static final int mon_88=0x7f0200b3;
        public static final int mon_89=0x7f0200b4;
        public static final int mon_9=0x7f0200b5;
        public static final int mon_90=0x7f0200b6;
        public static final int mon_91=0x7f0200b7;
        public static final int mon_92=0x7f0200b8;
        public static final int mon_93=0x7f0200b9;
        public static final int mon_94=0x7f0200ba;
        public static final int mon_95=0x7f0200bb;
        public static final int mon_96=0x7f0200bc;
        public static final int mon_97=0x7f0200bd;
        public static final int mon_98=0x7f0200be;
        public static final int mon_99=0x7f0200bf;
        public static final int mons_stat_bg=0x7f0200c0;
        public static final int numeric1=0x7f0200c1;
        public static final int numeric2=0x7f0200c2;
        public static final int search_effect=0x7f0200c3;
        public static final int select=0x7f0200c4;
    }
    public static final class id {
        public static final int dialog_edittext=0x7f070001;
        public static final int dialog_textview=0x7f070000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int name_input_dialog=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int MyTheme=0x7f060002;
    }
    public static final class styleable {
        /**
         Attributes of AdView: backgroundColor, primaryTextColor,
         secondaryTextColor, keywords, refreshInterval.
    */
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link jp.gr.java_conf.studiolin.hs.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_backgroundColor=0;
        /**
          <p>This symbol is the offset where the {@link jp.gr.java_conf.studiolin.hs.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_keywords=3;
        /**
          <p>This symbol is the offset where the {@link jp.gr.java_conf.studiolin.hs.R.attr#primaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor=1;
        /**
          <p>This symbol is the offset where the {@link jp.gr.java_conf.studiolin.hs.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_refreshInterval=4;
        /**
          <p>This symbol is the offset where the {@link jp.gr.java_conf.studiolin.hs.R.attr#secondaryTextColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor=2;
    }
}
