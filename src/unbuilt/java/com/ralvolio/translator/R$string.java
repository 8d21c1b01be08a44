/*
 * Maps names to Android string resource identifiers, one int per field, for code that asks the
 * platform for localized text. Lookups such as Resources.getString take one of these ids and
 * return the text chosen for the current configuration; the class itself holds no text. Every
 * field is a static final int with a literal initializer, so each is a compile-time constant that
 * readers copy into their own bytecode. No state is shared or changed, and no order of use
 * matters.
 */
package com.ralvolio.translator;

import androidx.annotation.StringRes;

/**
 * Final, with only static members and a private constructor, so it acts purely as a namespace:
 * callers write R$string.ssfyj_app_ts_copy and never create an instance. The dollar sign is a
 * legal Java identifier character, so this is an ordinary top-level class even though its name
 * resembles the binary name a nested class string inside a class R would get.
 */
public final class R$string {
      /**
       * Each int follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte
       * and a 16-bit entry index. Worked for this field: 2131820572 minus 0x7F110000 (2131820544)
       * leaves 28, so the id is 0x7F11001C, with package 0x7F, type 0x11 and entry 0x001C. Every
       * value in this class lies between 0x7F110000 and 0x7F11FFFF, so all fields share the
       * package and type bytes and differ only in the entry.
       */
      @StringRes
  public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820572;

      @StringRes
  public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820581;

      /**
       * The initializer is a literal and the field is static final, so javac treats it as a
       * constant expression and copies 2131820582 into every class that reads it instead of
       * emitting a field load. If the number here changes, classes compiled against the old value
       * keep the old id until they are recompiled.
       */
      @StringRes
  public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820582;

      /**
       * As compile-time constants, these fields can serve as case labels in a switch over a
       * resource id and as annotation arguments. A non-constant initializer would make such uses
       * fail to compile.
       */
      @StringRes
  public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820583;

      /**
       * Names with hexadecimal suffixes are kept exactly as they are. Nothing in this class links
       * a suffix to any text, so the only way to learn what a field yields is to resolve its id
       * through the platform at run time.
       */
      @StringRes
  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820584;

      /**
       * Resources.getString throws Resources.NotFoundException when an id has no entry in the
       * loaded resource table. A value here that points at no entry therefore compiles cleanly and
       * fails only at its first lookup. This one is 0x7F110021.
       */
      @StringRes
  public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820585;

      /**
       * Compare ids with ==, never through their resolved text. Two different ids may resolve to
       * identical text, while one id compared with itself is always equal, whatever the locale.
       */
      @StringRes
  public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820586;

      /**
       * Any of these ints written to persistent storage ties the saved value to this exact
       * numbering, here 2131820587. If the numbers in this class differ from the ones current when
       * the value was saved, the stored int points at another string or at none.
       */
      @StringRes
  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820587;

      /**
       * The top byte 0x7F is below 0x80, so the sign bit is clear and every value here is a
       * positive int. This one, 2131820588, is below Integer.MAX_VALUE (2147483647). Range checks
       * such as id > 0 therefore hold for all fields in this class.
       */
      @StringRes
  public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820588;

      /**
       * The stored number does not depend on where the field is declared. This field gets entry
       * 0x21 (2131820589) only because of its value, and moving the declaration changes nothing at
       * run time.
       */
      @StringRes
  public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820589;

      /**
       * In this group, ids ascend in the character order of the names, with digits before letters
       * as in ASCII: the suffix 0692 gets 2131820572, 109B gets 2131820573, 1DAF gets 2131820574
       * and 1F79 gets 2131820575. This field's suffix sorts after 6DC2 and takes 2131820590.
       */
      @StringRes
  public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820590;

      /**
       * Declaration order here differs from id order: this field, 2131820573 (entry 0x1D), sits
       * between the fields holding 2131820590 and 2131820591. Anyone looking for a neighbouring id
       * must sort the fields by value, not by position.
       */
      @StringRes
  public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820573;

      /**
       * Entry 0x27, 2131820591, directly follows the 7AE3 suffix's 2131820590 in value even though
       * the 109B field is declared between them. The alphabetical run of suffixes resumes here.
       */
      @StringRes
  public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820591;

      @StringRes
  public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820592;

      @StringRes
  public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820593;

      /**
       * The agc_ group holds 34 fields whose values are exactly 2131820572 through 2131820605, one
       * per field, with no repeats. Two fields in this group therefore never collide. This one
       * takes 2131820594, entry 0x32.
       */
      @StringRes
  public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820594;

      @StringRes
  public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820595;

      @StringRes
  public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820596;

      @StringRes
  public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820597;

      @StringRes
  public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820598;

      /**
       * A suffix such as B9EA… appears in the agc_ group but in no agc_plugin_ field. Code that
       * builds a plugin name from an agc_ name by adding the prefix can therefore ask for a name
       * this class does not declare.
       */
      @StringRes
  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131820599;

      @StringRes
  public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820600;

      /**
       * 2131820574 (0x1E) is the third-lowest value in the class, placed by suffix order between
       * 109B and 1F79 even though it is declared among the C-prefixed suffixes.
       */
      @StringRes
  public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820574;

      @StringRes
  public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820601;

      @StringRes
  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131820602;

      @StringRes
  public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820603;

      @StringRes
  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131820604;

      /**
       * 2131820605, entry 0x3D, is the largest id in the agc_ group. The agc_plugin_ group starts
       * at the very next id, 2131820606 (0x3E), so the two groups together cover the 66
       * consecutive entries 0x1C through 0x5D.
       */
      @StringRes
  public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820605;

      @StringRes
  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131820575;

      @StringRes
  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820576;

      @StringRes
  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820577;

      @StringRes
  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820578;

      @StringRes
  public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820579;

      @StringRes
  public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820580;

      /**
       * The agc_plugin_ group holds 32 ids, 2131820606 to 2131820637, with no gaps. Fields with
       * matching suffixes in the two groups still get distinct ids: this suffix is 2131820572
       * without plugin_ and 2131820606 with it, 34 apart here. The gap is not the same for every
       * pair, because the two groups do not hold the same set of suffixes.
       */
      @StringRes
  public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131820606;

      @StringRes
  public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131820615;

      @StringRes
  public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131820616;

      @StringRes
  public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131820617;

      @StringRes
  public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131820618;

      @StringRes
  public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131820619;

      @StringRes
  public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131820620;

      @StringRes
  public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131820621;

      @StringRes
  public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131820622;

      @StringRes
  public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131820623;

      @StringRes
  public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131820624;

      /**
       * As in the first group, the 109B suffix breaks declaration order: 2131820607 (entry 0x3F)
       * is declared between the fields holding 0x7F110050 and 0x7F110051.
       */
      @StringRes
  public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131820607;

      @StringRes
  public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131820625;

      @StringRes
  public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131820626;

      @StringRes
  public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131820627;

      @StringRes
  public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131820628;

      @StringRes
  public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131820629;

      @StringRes
  public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131820630;

      @StringRes
  public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131820631;

      /**
       * This field's value, 2131820632, is followed directly by the C3DE suffix at 2131820633. No
       * agc_plugin_ field carries the B9EA… suffix that sits between them in the agc_ group, so no
       * value is skipped here.
       */
      @StringRes
  public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131820632;

      @StringRes
  public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131820633;

      @StringRes
  public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131820634;

      /**
       * Entry 0x42, 2131820608, sits in value order between 109B's 0x3F and the next suffix. The
       * agc_ group's 1F79 suffix has no counterpart in this group, which is why 20C3 follows this
       * id at 2131820609.
       */
      @StringRes
  public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131820608;

      /**
       * This suffix, like 20C3 further down, appears only in the agc_plugin_ group. It still takes
       * its place in the consecutive run, here 2131820635 (entry 0x5B), between C433 and EB33.
       */
      @StringRes
  public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131820635;

      @StringRes
  public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131820636;

      /**
       * 2131820637 (0x5D) is the last of the hexadecimal groups. The next field's id, 2131820642,
       * is five higher, so consecutive fields in this class do not always have consecutive ids.
       */
      @StringRes
  public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131820637;

      /**
       * 2131820609 is entry 0x41. The 20C3 suffix sorts after 1DAF and before 2CF9, which gives it
       * this place in the sequence.
       */
      @StringRes
  public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131820609;

      @StringRes
  public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131820610;

      @StringRes
  public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131820611;

      @StringRes
  public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131820612;

      @StringRes
  public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131820613;

      @StringRes
  public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131820614;

      /**
       * The app_ fields run 2131820642 to 2131820645 and then jump to 2131820653 and 2131820654
       * for the two app_url_ fields. Because of such jumps, code must never compute an id by
       * adding an offset to another field; each string is reached through its own constant.
       */
      @StringRes
  public static final int app_str_clear_vip = 2131820642;

      @StringRes
  public static final int app_str_clear_vip_success = 2131820643;

      @StringRes
  public static final int app_str_person_info = 2131820644;

      @StringRes
  public static final int app_str_third_party_information = 2131820645;

      /**
       * The value is 0x7F11006D, entry 109. It has the same type byte as every other field, so
       * nothing in the int separates this field from any other string id.
       */
      @StringRes
  public static final int app_url_person_info = 2131820653;

      @StringRes
  public static final int app_url_third_party = 2131820654;

      /**
       * The name is used as it stands. Its value, 2131820821 (0x7F110115, entry 277), lies on its
       * own between 2131820654 and 2131820890, with no neighbour within one id.
       */
      @StringRes
  public static final int o_k_l_f_s_t_s_l = 2131820821;

      /**
       * The pay_ group has 24 ids with no gaps, 2131820890 (0x15A) through 2131820913 (0x171),
       * declared in value order. pay_srt_ sorts before pay_str_ because r comes before t, so this
       * field holds the smallest id in the group.
       */
      @StringRes
  public static final int pay_srt_bottom_protocol_renewal = 2131820890;

      @StringRes
  public static final int pay_str_app_protocol_renewal = 2131820891;

      @StringRes
  public static final int pay_str_app_protocol_vip_service = 2131820892;

      @StringRes
  public static final int pay_str_auto_renewal_hua_wei_info = 2131820893;

      @StringRes
  public static final int pay_str_auto_renewal_tag = 2131820894;

      @StringRes
  public static final int pay_str_bottom_protocol_once = 2131820895;

      @StringRes
  public static final int pay_str_continue_buy = 2131820896;

      @StringRes
  public static final int pay_str_member_notice_bottom_forever = 2131820897;

      @StringRes
  public static final int pay_str_member_notice_dialog_renewal = 2131820898;

      @StringRes
  public static final int pay_str_sub_money_symbol = 2131820899;

      /**
       * The numbered names _msg_1 to _msg_4 get the consecutive ids 2131820900 to 2131820903 only
       * because that is their sort order, not through any contract. A caller choosing one by index
       * needs an explicit array of these constants, not base + i.
       */
      @StringRes
  public static final int pay_str_user_good_msg_1 = 2131820900;

      @StringRes
  public static final int pay_str_user_good_msg_2 = 2131820901;

      @StringRes
  public static final int pay_str_user_good_msg_3 = 2131820902;

      @StringRes
  public static final int pay_str_user_good_msg_4 = 2131820903;

      /**
       * _name_1 follows _msg_4 directly, 2131820904 after 2131820903, because "m" sorts before
       * "n". The _name_ ids therefore sit four past the matching _msg_ ids.
       */
      @StringRes
  public static final int pay_str_user_good_name_1 = 2131820904;

      @StringRes
  public static final int pay_str_user_good_name_2 = 2131820905;

      @StringRes
  public static final int pay_str_user_good_name_3 = 2131820906;

      @StringRes
  public static final int pay_str_user_good_name_4 = 2131820907;

      @StringRes
  public static final int pay_str_vip_compare = 2131820908;

      @StringRes
  public static final int pay_str_vip_feature_no_ad = 2131820909;

      @StringRes
  public static final int pay_str_vip_interests = 2131820910;

      @StringRes
  public static final int pay_str_vip_user_good_reviews = 2131820911;

      @StringRes
  public static final int pay_str_zfb_auto_sub_dialog_info = 2131820912;

      /**
       * This field ends the pay_ run at 0x171. An underscore (0x5F) sorts before the letter i
       * (0x69), so pay_str_zfb_auto_sub_dialog_info takes 2131820912 and this field takes
       * 2131820913.
       */
      @StringRes
  public static final int pay_string_renewal_hint = 2131820913;

      /**
       * The ssfyj_ group is the largest here: 489 fields with ids 2131820940 (0x18C) through
       * 2131821428 (0x374), one per value, with no gaps, declared in value order.
       */
      @StringRes
  public static final int ssfyj_app_accessible_description = 2131820940;

      @StringRes
  public static final int ssfyj_app_app_name = 2131820941;

      @StringRes
  public static final int ssfyj_app_doc_translator_me = 2131820942;

      @StringRes
  public static final int ssfyj_app_hello_account_bind_info_title = 2131820943;

      @StringRes
  public static final int ssfyj_app_hello_account_bind_title = 2131820944;

      @StringRes
  public static final int ssfyj_app_hello_activate_platform = 2131820945;

      @StringRes
  public static final int ssfyj_app_hello_agree_dialog_forever_msg = 2131820946;

      @StringRes
  public static final int ssfyj_app_hello_agree_dialog_msg = 2131820947;

      @StringRes
  public static final int ssfyj_app_hello_agree_dialog_sub = 2131820948;

      @StringRes
  public static final int ssfyj_app_hello_alipay = 2131820949;

      @StringRes
  public static final int ssfyj_app_hello_auto_renewal_activated = 2131820950;

      @StringRes
  public static final int ssfyj_app_hello_auto_vip_buy_success_go_opened = 2131820951;

      @StringRes
  public static final int ssfyj_app_hello_auto_vip_buy_success_info = 2131820952;

      @StringRes
  public static final int ssfyj_app_hello_auto_vip_buy_success_title = 2131820953;

      @StringRes
  public static final int ssfyj_app_hello_automatic_renewal_management = 2131820954;

      /**
       * _close_failed (2131820955) comes before _close_success (2131820956) only because "f" sorts
       * before "s". Paired outcome strings get adjacent ids by name, so swapping one for the other
       * changes the id by exactly one.
       */
      @StringRes
  public static final int ssfyj_app_hello_close_failed = 2131820955;

      @StringRes
  public static final int ssfyj_app_hello_close_success = 2131820956;

      @StringRes
  public static final int ssfyj_app_hello_currently_not_activated = 2131820957;

      @StringRes
  public static final int ssfyj_app_hello_disable_auto_renewal = 2131820958;

      @StringRes
  public static final int ssfyj_app_hello_forever_vip_buy_success_title = 2131820959;

      @StringRes
  public static final int ssfyj_app_hello_is_disable_auto_renewal = 2131820960;

      @StringRes
  public static final int ssfyj_app_hello_logout_account_failed = 2131820961;

      @StringRes
  public static final int ssfyj_app_hello_logout_failed = 2131820962;

      @StringRes
  public static final int ssfyj_app_hello_manage_auto_renewal = 2131820963;

      @StringRes
  public static final int ssfyj_app_hello_msg_centre_auto_reminder = 2131820964;

      @StringRes
  public static final int ssfyj_app_hello_msg_centre_see_details = 2131820965;

      @StringRes
  public static final int ssfyj_app_hello_msg_customer = 2131820966;

      @StringRes
  public static final int ssfyj_app_hello_msg_detail = 2131820967;

      @StringRes
  public static final int ssfyj_app_hello_notice_center = 2131820968;

      /**
       * The stored int is only the lookup key 0x7F1101A9. Read as a number it gives 2131820969,
       * not anything the name might suggest; only the text resolved at run time carries content.
       */
      @StringRes
  public static final int ssfyj_app_hello_notice_count_max = 2131820969;

      /**
       * The three _notice_item_ fields take 2131820970 to 2131820972 in name order. As with the
       * numbered pay_ fields, code that picks one by position should index an explicit array of
       * these constants.
       */
      @StringRes
  public static final int ssfyj_app_hello_notice_item_1 = 2131820970;

      @StringRes
  public static final int ssfyj_app_hello_notice_item_2 = 2131820971;

      @StringRes
  public static final int ssfyj_app_hello_notice_item_3 = 2131820972;

      @StringRes
  public static final int ssfyj_app_hello_notice_msg_empty = 2131820973;

      @StringRes
  public static final int ssfyj_app_hello_notice_net_error = 2131820974;

      @StringRes
  public static final int ssfyj_app_hello_notice_to_members = 2131820975;

      @StringRes
  public static final int ssfyj_app_hello_notice_to_members_title = 2131820976;

      @StringRes
  public static final int ssfyj_app_hello_setting_vip_forever = 2131820977;

      @StringRes
  public static final int ssfyj_app_hello_setting_vip_look_now = 2131820978;

      @StringRes
  public static final int ssfyj_app_hello_setting_vip_senior = 2131820979;

      @StringRes
  public static final int ssfyj_app_hello_still_disable_auto_renewal = 2131820980;

      /**
       * The same id, 2131820981, resolves to text from whichever resource set matches the current
       * configuration, so the result can differ by locale. A string cached before a configuration
       * change keeps the old configuration's text.
       */
      @StringRes
  public static final int ssfyj_app_hello_system_language_code = 2131820981;

      @StringRes
  public static final int ssfyj_app_hello_vip_auto_renewal = 2131820982;

      @StringRes
  public static final int ssfyj_app_hello_vip_html_translator = 2131820983;

      @StringRes
  public static final int ssfyj_app_hello_vip_multiple_auto_agreement = 2131820984;

      @StringRes
  public static final int ssfyj_app_hello_vip_multiple_bottom_info = 2131820985;

      @StringRes
  public static final int ssfyj_app_hello_vip_multiple_vip_service_agreement = 2131820986;

      @StringRes
  public static final int ssfyj_app_hello_vip_single_item_bottom_info = 2131820987;

      @StringRes
  public static final int ssfyj_app_hello_vip_sub_protocol = 2131820988;

      @StringRes
  public static final int ssfyj_app_hello_vip_text_translator = 2131820989;

      @StringRes
  public static final int ssfyj_app_mi_current_language = 2131820990;

      @StringRes
  public static final int ssfyj_app_str_accessible_info = 2131820991;

      @StringRes
  public static final int ssfyj_app_str_accessible_name = 2131820992;

      @StringRes
  public static final int ssfyj_app_str_accessible_title = 2131820993;

      @StringRes
  public static final int ssfyj_app_str_ad_get_vip_count_text = 2131820994;

      /**
       * 2131820995 is entry 0x1C3. Identical text in two resources would still have two ids, so
       * equal ids cannot be inferred from equal text or the reverse.
       */
      @StringRes
  public static final int ssfyj_app_str_app_case_number = 2131820995;

      @StringRes
  public static final int ssfyj_app_str_auto_off_float_boll_info_text = 2131820996;

      @StringRes
  public static final int ssfyj_app_str_auto_off_float_boll_text = 2131820997;

      @StringRes
  public static final int ssfyj_app_str_auto_renewal = 2131820998;

      @StringRes
  public static final int ssfyj_app_str_bind_fail = 2131820999;

      @StringRes
  public static final int ssfyj_app_str_bind_phone = 2131821000;

      @StringRes
  public static final int ssfyj_app_str_cancel_auto_renewal = 2131821001;

      @StringRes
  public static final int ssfyj_app_str_cancel_auto_renewal_title = 2131821002;

      @StringRes
  public static final int ssfyj_app_str_case_number_tag = 2131821003;

      @StringRes
  public static final int ssfyj_app_str_case_number_title = 2131821004;

      @StringRes
  public static final int ssfyj_app_str_choice_lang_text = 2131821005;

      @StringRes
  public static final int ssfyj_app_str_click_close_float_boll = 2131821006;

      @StringRes
  public static final int ssfyj_app_str_click_course_text = 2131821007;

      @StringRes
  public static final int ssfyj_app_str_click_open_float_boll = 2131821008;

      @StringRes
  public static final int ssfyj_app_str_close = 2131821009;

      @StringRes
  public static final int ssfyj_app_str_close_renewal = 2131821010;

      @StringRes
  public static final int ssfyj_app_str_code_login_title = 2131821011;

      @StringRes
  public static final int ssfyj_app_str_code_verify_info = 2131821012;

      @StringRes
  public static final int ssfyj_app_str_code_verify_num_text = 2131821013;

      @StringRes
  public static final int ssfyj_app_str_code_verify_phone_text = 2131821014;

      @StringRes
  public static final int ssfyj_app_str_code_verify_user_info = 2131821015;

      @StringRes
  public static final int ssfyj_app_str_dialog_float_info = 2131821016;

      @StringRes
  public static final int ssfyj_app_str_dialog_float_title = 2131821017;

      @StringRes
  public static final int ssfyj_app_str_drag_trans_info_text = 2131821018;

      @StringRes
  public static final int ssfyj_app_str_drag_trans_text = 2131821019;

      @StringRes
  public static final int ssfyj_app_str_exit_dialog_discount_price = 2131821020;

      @StringRes
  public static final int ssfyj_app_str_exit_dialog_down_price = 2131821021;

      @StringRes
  public static final int ssfyj_app_str_exit_multiple_take_info = 2131821022;

      @StringRes
  public static final int ssfyj_app_str_exit_multiple_take_title = 2131821023;

      @StringRes
  public static final int ssfyj_app_str_experience_now = 2131821024;

      @StringRes
  public static final int ssfyj_app_str_expert_acc_privilege_text = 2131821025;

      @StringRes
  public static final int ssfyj_app_str_feature_text = 2131821026;

      @StringRes
  public static final int ssfyj_app_str_float_boll_set_text = 2131821027;

      @StringRes
  public static final int ssfyj_app_str_float_boll_switch_info_text = 2131821028;

      @StringRes
  public static final int ssfyj_app_str_float_boll_wake_state_text = 2131821029;

      @StringRes
  public static final int ssfyj_app_str_free_count_finish = 2131821030;

      @StringRes
  public static final int ssfyj_app_str_free_get_vip_info_state = 2131821031;

      @StringRes
  public static final int ssfyj_app_str_free_get_vip_state = 2131821032;

      @StringRes
  public static final int ssfyj_app_str_free_vip_get_text = 2131821033;

      @StringRes
  public static final int ssfyj_app_str_full_screen_info = 2131821034;

      @StringRes
  public static final int ssfyj_app_str_full_screen_trans = 2131821035;

      @StringRes
  public static final int ssfyj_app_str_function_guide_text = 2131821036;

      @StringRes
  public static final int ssfyj_app_str_get_code_verify_text = 2131821037;

      @StringRes
  public static final int ssfyj_app_str_go_open = 2131821038;

      @StringRes
  public static final int ssfyj_app_str_go_to_translate = 2131821039;

      @StringRes
  public static final int ssfyj_app_str_home_one_key_translate_screen = 2131821040;

      @StringRes
  public static final int ssfyj_app_str_icp_url = 2131821041;

      @StringRes
  public static final int ssfyj_app_str_input_verify_code_text = 2131821042;

      /**
       * The left and right members of this pair are far apart: 2131821043 here and 2131821073 for
       * ssfyj_app_str_right_protocol_symbol, 30 ids apart. Ids follow name order, and every
       * ssfyj_app_str_ name that starts with a letter from l to r falls between them.
       */
      @StringRes
  public static final int ssfyj_app_str_left_protocol_symbol = 2131821043;

      @StringRes
  public static final int ssfyj_app_str_login_fail_and_other_way = 2131821044;

      @StringRes
  public static final int ssfyj_app_str_manager_renewal = 2131821045;

      @StringRes
  public static final int ssfyj_app_str_multiple_shot = 2131821046;

      @StringRes
  public static final int ssfyj_app_str_multiple_take_can_take_more = 2131821047;

      @StringRes
  public static final int ssfyj_app_str_net_err_info = 2131821048;

      @StringRes
  public static final int ssfyj_app_str_net_err_title = 2131821049;

      @StringRes
  public static final int ssfyj_app_str_next_renewal_price = 2131821050;

      @StringRes
  public static final int ssfyj_app_str_next_renewal_time = 2131821051;

      @StringRes
  public static final int ssfyj_app_str_no_auto_renewal = 2131821052;

      @StringRes
  public static final int ssfyj_app_str_no_auto_sub_vip_info = 2131821053;

      @StringRes
  public static final int ssfyj_app_str_no_vip = 2131821054;

      @StringRes
  public static final int ssfyj_app_str_not_agree_text = 2131821055;

      @StringRes
  public static final int ssfyj_app_str_one_key_login = 2131821056;

      @StringRes
  public static final int ssfyj_app_str_one_key_login_agree = 2131821057;

      @StringRes
  public static final int ssfyj_app_str_one_key_login_cancel = 2131821058;

      @StringRes
  public static final int ssfyj_app_str_open_accessible_text = 2131821059;

      @StringRes
  public static final int ssfyj_app_str_open_record = 2131821060;

      @StringRes
  public static final int ssfyj_app_str_open_vip_text = 2131821061;

      @StringRes
  public static final int ssfyj_app_str_pay_way = 2131821062;

      @StringRes
  public static final int ssfyj_app_str_phone_err = 2131821063;

      @StringRes
  public static final int ssfyj_app_str_phone_one_key_login = 2131821064;

      @StringRes
  public static final int ssfyj_app_str_phone_text = 2131821065;

      @StringRes
  public static final int ssfyj_app_str_renewal_manager_title = 2131821066;

      @StringRes
  public static final int ssfyj_app_str_report_failed_msg_net_error = 2131821067;

      @StringRes
  public static final int ssfyj_app_str_report_failed_msg_net_exception = 2131821068;

      @StringRes
  public static final int ssfyj_app_str_report_failed_msg_trans_content_null = 2131821069;

      @StringRes
  public static final int ssfyj_app_str_report_failed_msg_unknown = 2131821070;

      @StringRes
  public static final int ssfyj_app_str_report_failed_net_cancel = 2131821071;

      @StringRes
  public static final int ssfyj_app_str_retry = 2131821072;

      @StringRes
  public static final int ssfyj_app_str_right_protocol_symbol = 2131821073;

      @StringRes
  public static final int ssfyj_app_str_screen_real_time_text = 2131821074;

      @StringRes
  public static final int ssfyj_app_str_screen_translate_permission_title = 2131821075;

      @StringRes
  public static final int ssfyj_app_str_single_shot = 2131821076;

      @StringRes
  public static final int ssfyj_app_str_src_lang_text = 2131821077;

      @StringRes
  public static final int ssfyj_app_str_submit_text = 2131821078;

      @StringRes
  public static final int ssfyj_app_str_target_lang_text = 2131821079;

      @StringRes
  public static final int ssfyj_app_str_trans_again = 2131821080;

      @StringRes
  public static final int ssfyj_app_str_verify_check_err = 2131821081;

      @StringRes
  public static final int ssfyj_app_str_verify_dialog_title = 2131821082;

      @StringRes
  public static final int ssfyj_app_str_verify_fail = 2131821083;

      @StringRes
  public static final int ssfyj_app_str_verify_suc = 2131821084;

      @StringRes
  public static final int ssfyj_app_str_vip_expire_time = 2131821085;

      @StringRes
  public static final int ssfyj_app_str_vip_record_member_name = 2131821086;

      @StringRes
  public static final int ssfyj_app_str_vip_record_order_num = 2131821087;

      @StringRes
  public static final int ssfyj_app_str_vip_record_pay_time = 2131821088;

      @StringRes
  public static final int ssfyj_app_str_vip_record_pay_way = 2131821089;

      @StringRes
  public static final int ssfyj_app_str_vip_tak_effect_time = 2131821090;

      /**
       * The ssfyj_app_string_ names follow every ssfyj_app_str_ name, starting at 2131821091,
       * because "_" (0x5F) sorts before "i" (0x69) at the fifth character of the suffix.
       */
      @StringRes
  public static final int ssfyj_app_string_automatic_renewal = 2131821091;

      @StringRes
  public static final int ssfyj_app_string_daily_price = 2131821092;

      @StringRes
  public static final int ssfyj_app_string_discount = 2131821093;

      @StringRes
  public static final int ssfyj_app_string_discount_price_after = 2131821094;

      @StringRes
  public static final int ssfyj_app_string_feature_camera = 2131821095;

      @StringRes
  public static final int ssfyj_app_string_feature_doc = 2131821096;

      @StringRes
  public static final int ssfyj_app_string_feature_simultaneous = 2131821097;

      @StringRes
  public static final int ssfyj_app_string_feature_text = 2131821098;

      @StringRes
  public static final int ssfyj_app_string_feature_voice = 2131821099;

      @StringRes
  public static final int ssfyj_app_string_not_yet_vip = 2131821100;

      @StringRes
  public static final int ssfyj_app_string_soon_restore_price = 2131821101;

      /**
       * Unlike the _protocol_symbol pair, this pair is adjacent, 2131821102 and 2131821103,
       * because no other ssfyj_app_string_ name sorts between _symbol_left and _symbol_right.
       */
      @StringRes
  public static final int ssfyj_app_string_symbol_left = 2131821102;

      @StringRes
  public static final int ssfyj_app_string_symbol_right = 2131821103;

      @StringRes
  public static final int ssfyj_app_string_vip_evaluate_three = 2131821104;

      @StringRes
  public static final int ssfyj_app_string_vip_feature = 2131821105;

      @StringRes
  public static final int ssfyj_app_string_wechat = 2131821106;

      @StringRes
  public static final int ssfyj_app_string_yet_vip = 2131821107;

      @StringRes
  public static final int ssfyj_app_tea_count_down_finish = 2131821108;

      @StringRes
  public static final int ssfyj_app_tea_count_time_reset = 2131821109;

      @StringRes
  public static final int ssfyj_app_text_get_phone_code_text = 2131821110;

      /**
       * The ssfyj_app_ts_ run starts here at 2131821111 (0x3C7) and lasts to 2131821428. These 318
       * fields are declared in value order.
       */
      @StringRes
  public static final int ssfyj_app_ts_about_us_str = 2131821111;

      @StringRes
  public static final int ssfyj_app_ts_agree_and_go = 2131821112;

      @StringRes
  public static final int ssfyj_app_ts_already_vip = 2131821113;

      @StringRes
  public static final int ssfyj_app_ts_auto_audio = 2131821114;

      @StringRes
  public static final int ssfyj_app_ts_auto_sub_dialog_info = 2131821115;

      @StringRes
  public static final int ssfyj_app_ts_auto_sub_dialog_title = 2131821116;

      @StringRes
  public static final int ssfyj_app_ts_bind_ali_str = 2131821117;

      @StringRes
  public static final int ssfyj_app_ts_bind_wx = 2131821118;

      @StringRes
  public static final int ssfyj_app_ts_camera_no_permission = 2131821119;

      @StringRes
  public static final int ssfyj_app_ts_cancel_translate = 2131821120;

      @StringRes
  public static final int ssfyj_app_ts_clear = 2131821121;

      @StringRes
  public static final int ssfyj_app_ts_clear_record_info = 2131821122;

      @StringRes
  public static final int ssfyj_app_ts_clear_record_title = 2131821123;

      @StringRes
  public static final int ssfyj_app_ts_click_recorder_speak = 2131821124;

      @StringRes
  public static final int ssfyj_app_ts_click_stop_reception = 2131821125;

      @StringRes
  public static final int ssfyj_app_ts_click_to_translator = 2131821126;

      @StringRes
  public static final int ssfyj_app_ts_confirm = 2131821127;

      @StringRes
  public static final int ssfyj_app_ts_copy = 2131821128;

      @StringRes
  public static final int ssfyj_app_ts_copy_success = 2131821129;

      @StringRes
  public static final int ssfyj_app_ts_del = 2131821130;

      @StringRes
  public static final int ssfyj_app_ts_dial_phone = 2131821131;

      @StringRes
  public static final int ssfyj_app_ts_dialog_vip_ali_body_str = 2131821132;

      @StringRes
  public static final int ssfyj_app_ts_dialog_vip_ali_title_str = 2131821133;

      @StringRes
  public static final int ssfyj_app_ts_dialog_vip_body_str = 2131821134;

      @StringRes
  public static final int ssfyj_app_ts_dialog_vip_title_str = 2131821135;

      @StringRes
  public static final int ssfyj_app_ts_dialog_vip_to_bind = 2131821136;

      @StringRes
  public static final int ssfyj_app_ts_document_trans_record = 2131821137;

      @StringRes
  public static final int ssfyj_app_ts_document_warn_info = 2131821138;

      @StringRes
  public static final int ssfyj_app_ts_edit_result_title = 2131821139;

      @StringRes
  public static final int ssfyj_app_ts_email_address = 2131821140;

      @StringRes
  public static final int ssfyj_app_ts_exit_login = 2131821141;

      @StringRes
  public static final int ssfyj_app_ts_exit_login_info = 2131821142;

      @StringRes
  public static final int ssfyj_app_ts_experience_plan = 2131821143;

      @StringRes
  public static final int ssfyj_app_ts_experience_plan_info = 2131821144;

      @StringRes
  public static final int ssfyj_app_ts_export_file = 2131821145;

      @StringRes
  public static final int ssfyj_app_ts_export_file_already_exists = 2131821146;

      @StringRes
  public static final int ssfyj_app_ts_export_file_dialog_title = 2131821147;

      @StringRes
  public static final int ssfyj_app_ts_export_file_failed = 2131821148;

      @StringRes
  public static final int ssfyj_app_ts_export_file_success = 2131821149;

      @StringRes
  public static final int ssfyj_app_ts_fast_translate = 2131821150;

      @StringRes
  public static final int ssfyj_app_ts_file_format_not_support = 2131821151;

      @StringRes
  public static final int ssfyj_app_ts_file_page_warn = 2131821152;

      @StringRes
  public static final int ssfyj_app_ts_file_size_overflow = 2131821153;

      @StringRes
  public static final int ssfyj_app_ts_file_upload_fail = 2131821154;

      @StringRes
  public static final int ssfyj_app_ts_file_upload_suc = 2131821155;

      @StringRes
  public static final int ssfyj_app_ts_finger_status_cancel = 2131821156;

      @StringRes
  public static final int ssfyj_app_ts_free_remainder_count = 2131821157;

      @StringRes
  public static final int ssfyj_app_ts_home_camera_translate_desc = 2131821158;

      @StringRes
  public static final int ssfyj_app_ts_home_history_see_all = 2131821159;

      @StringRes
  public static final int ssfyj_app_ts_home_history_source_default = 2131821160;

      @StringRes
  public static final int ssfyj_app_ts_home_history_target_default = 2131821161;

      @StringRes
  public static final int ssfyj_app_ts_home_learn_more = 2131821162;

      @StringRes
  public static final int ssfyj_app_ts_home_limited_time_offer = 2131821163;

      @StringRes
  public static final int ssfyj_app_ts_home_new_user_welfare_hint = 2131821164;

      @StringRes
  public static final int ssfyj_app_ts_home_premium_hint = 2131821165;

      @StringRes
  public static final int ssfyj_app_ts_home_premium_version_for_life = 2131821166;

      @StringRes
  public static final int ssfyj_app_ts_home_screen_translate_desc = 2131821167;

      @StringRes
  public static final int ssfyj_app_ts_home_text_history_tag = 2131821168;

      @StringRes
  public static final int ssfyj_app_ts_home_unlock_premium_features = 2131821169;

      @StringRes
  public static final int ssfyj_app_ts_home_voice_translate_desc = 2131821170;

      @StringRes
  public static final int ssfyj_app_ts_hua = 2131821171;

      @StringRes
  public static final int ssfyj_app_ts_input_overflow_text = 2131821172;

      @StringRes
  public static final int ssfyj_app_ts_input_url_warning = 2131821173;

      @StringRes
  public static final int ssfyj_app_ts_know_text = 2131821174;

      @StringRes
  public static final int ssfyj_app_ts_language_check_error = 2131821175;

      @StringRes
  public static final int ssfyj_app_ts_listening = 2131821176;

      @StringRes
  public static final int ssfyj_app_ts_lock_vip_body_str = 2131821177;

      @StringRes
  public static final int ssfyj_app_ts_lock_vip_info_str = 2131821178;

      @StringRes
  public static final int ssfyj_app_ts_lock_vip_title_str = 2131821179;

      @StringRes
  public static final int ssfyj_app_ts_login_ali = 2131821180;

      @StringRes
  public static final int ssfyj_app_ts_login_dialog_info = 2131821181;

      @StringRes
  public static final int ssfyj_app_ts_login_fail = 2131821182;

      @StringRes
  public static final int ssfyj_app_ts_login_info_str = 2131821183;

      @StringRes
  public static final int ssfyj_app_ts_login_suc = 2131821184;

      @StringRes
  public static final int ssfyj_app_ts_login_wx = 2131821185;

      @StringRes
  public static final int ssfyj_app_ts_logout_account = 2131821186;

      @StringRes
  public static final int ssfyj_app_ts_logout_account_suc = 2131821187;

      @StringRes
  public static final int ssfyj_app_ts_logout_btn_str = 2131821188;

      @StringRes
  public static final int ssfyj_app_ts_logout_info_one = 2131821189;

      @StringRes
  public static final int ssfyj_app_ts_logout_info_two = 2131821190;

      @StringRes
  public static final int ssfyj_app_ts_logout_know = 2131821191;

      @StringRes
  public static final int ssfyj_app_ts_logout_state_str = 2131821192;

      /**
       * The bottom-tab names take 2131821193 to 2131821200 in name order: camera, doc, document,
       * home, screen, simultaneous, text, voice. doc comes before document because a name that is
       * a prefix of another sorts first. Any order in which the tabs are shown is not encoded in
       * these ids.
       */
      @StringRes
  public static final int ssfyj_app_ts_main_bottom_tab_camera = 2131821193;

      @StringRes
  public static final int ssfyj_app_ts_main_bottom_tab_doc = 2131821194;

      @StringRes
  public static final int ssfyj_app_ts_main_bottom_tab_document = 2131821195;

      @StringRes
  public static final int ssfyj_app_ts_main_bottom_tab_home = 2131821196;

      @StringRes
  public static final int ssfyj_app_ts_main_bottom_tab_screen = 2131821197;

      @StringRes
  public static final int ssfyj_app_ts_main_bottom_tab_simultaneous = 2131821198;

      @StringRes
  public static final int ssfyj_app_ts_main_bottom_tab_text = 2131821199;

      @StringRes
  public static final int ssfyj_app_ts_main_bottom_tab_voice = 2131821200;

      @StringRes
  public static final int ssfyj_app_ts_main_china_tw = 2131821201;

      @StringRes
  public static final int ssfyj_app_ts_main_chinese = 2131821202;

      @StringRes
  public static final int ssfyj_app_ts_main_english = 2131821203;

      @StringRes
  public static final int ssfyj_app_ts_main_net_error = 2131821204;

      @StringRes
  public static final int ssfyj_app_ts_main_purge = 2131821205;

      @StringRes
  public static final int ssfyj_app_ts_main_quash = 2131821206;

      @StringRes
  public static final int ssfyj_app_ts_main_text_check_language = 2131821207;

      @StringRes
  public static final int ssfyj_app_ts_main_text_edit_hint = 2131821208;

      @StringRes
  public static final int ssfyj_app_ts_main_text_translation = 2131821209;

      @StringRes
  public static final int ssfyj_app_ts_main_translate_failed = 2131821210;

      @StringRes
  public static final int ssfyj_app_ts_main_translating = 2131821211;

      @StringRes
  public static final int ssfyj_app_ts_multiple_bottom_info = 2131821212;

      @StringRes
  public static final int ssfyj_app_ts_multiple_bottom_once_time_info = 2131821213;

      @StringRes
  public static final int ssfyj_app_ts_multiple_choice_combo = 2131821214;

      @StringRes
  public static final int ssfyj_app_ts_multiple_miss_one = 2131821215;

      @StringRes
  public static final int ssfyj_app_ts_multiple_miss_one_info = 2131821216;

      @StringRes
  public static final int ssfyj_app_ts_multiple_miss_three = 2131821217;

      @StringRes
  public static final int ssfyj_app_ts_multiple_miss_three_info = 2131821218;

      @StringRes
  public static final int ssfyj_app_ts_multiple_miss_two = 2131821219;

      @StringRes
  public static final int ssfyj_app_ts_multiple_miss_two_info = 2131821220;

      @StringRes
  public static final int ssfyj_app_ts_multiple_user_title = 2131821221;

      @StringRes
  public static final int ssfyj_app_ts_multiple_vip_one_info_1 = 2131821222;

      @StringRes
  public static final int ssfyj_app_ts_multiple_vip_one_info_5 = 2131821223;

      @StringRes
  public static final int ssfyj_app_ts_multiple_vip_one_info_6 = 2131821224;

      @StringRes
  public static final int ssfyj_app_ts_multiple_vip_one_title = 2131821225;

      @StringRes
  public static final int ssfyj_app_ts_multiple_vip_protocol = 2131821226;

      @StringRes
  public static final int ssfyj_app_ts_net_error = 2131821227;

      @StringRes
  public static final int ssfyj_app_ts_no_install_alipay = 2131821228;

      @StringRes
  public static final int ssfyj_app_ts_no_install_wx = 2131821229;

      @StringRes
  public static final int ssfyj_app_ts_no_listen_empty = 2131821230;

      @StringRes
  public static final int ssfyj_app_ts_no_nickname_str = 2131821231;

      @StringRes
  public static final int ssfyj_app_ts_notify_switch = 2131821232;

      @StringRes
  public static final int ssfyj_app_ts_on_the_listen = 2131821233;

      @StringRes
  public static final int ssfyj_app_ts_one_more_back = 2131821234;

      @StringRes
  public static final int ssfyj_app_ts_online_custom_info_str = 2131821235;

      @StringRes
  public static final int ssfyj_app_ts_online_custom_str = 2131821236;

      @StringRes
  public static final int ssfyj_app_ts_online_custom_time = 2131821237;

      @StringRes
  public static final int ssfyj_app_ts_original_text = 2131821238;

      @StringRes
  public static final int ssfyj_app_ts_permission_camera_dec = 2131821239;

      @StringRes
  public static final int ssfyj_app_ts_permission_camera_tag = 2131821240;

      @StringRes
  public static final int ssfyj_app_ts_permission_error = 2131821241;

      @StringRes
  public static final int ssfyj_app_ts_permission_record_dec = 2131821242;

      @StringRes
  public static final int ssfyj_app_ts_permission_record_tag = 2131821243;

      @StringRes
  public static final int ssfyj_app_ts_permission_storage_dec = 2131821244;

      @StringRes
  public static final int ssfyj_app_ts_permission_storage_tag = 2131821245;

      @StringRes
  public static final int ssfyj_app_ts_phone_number = 2131821246;

      @StringRes
  public static final int ssfyj_app_ts_pop_change_lang = 2131821247;

      @StringRes
  public static final int ssfyj_app_ts_privacy_content = 2131821248;

      @StringRes
  public static final int ssfyj_app_ts_privacy_policy = 2131821249;

      @StringRes
  public static final int ssfyj_app_ts_privacy_policy_url = 2131821250;

      @StringRes
  public static final int ssfyj_app_ts_record_perm_info = 2131821251;

      @StringRes
  public static final int ssfyj_app_ts_record_perm_title = 2131821252;

      @StringRes
  public static final int ssfyj_app_ts_release_the_cancel = 2131821253;

      @StringRes
  public static final int ssfyj_app_ts_release_the_trans = 2131821254;

      @StringRes
  public static final int ssfyj_app_ts_reset_upload_doc = 2131821255;

      @StringRes
  public static final int ssfyj_app_ts_save_success = 2131821256;

      @StringRes
  public static final int ssfyj_app_ts_send_email_str = 2131821257;

      @StringRes
  public static final int ssfyj_app_ts_set_str = 2131821258;

      @StringRes
  public static final int ssfyj_app_ts_speech_ = 2131821259;

      @StringRes
  public static final int ssfyj_app_ts_speech_rate_str = 2131821260;

      @StringRes
  public static final int ssfyj_app_ts_storage_no_permission = 2131821261;

      @StringRes
  public static final int ssfyj_app_ts_store_perm_info = 2131821262;

      @StringRes
  public static final int ssfyj_app_ts_store_perm_title = 2131821263;

      @StringRes
  public static final int ssfyj_app_ts_string_agree_privacy = 2131821264;

      @StringRes
  public static final int ssfyj_app_ts_string_export = 2131821265;

      @StringRes
  public static final int ssfyj_app_ts_string_number = 2131821266;

      @StringRes
  public static final int ssfyj_app_ts_string_personalized_recommend = 2131821267;

      @StringRes
  public static final int ssfyj_app_ts_string_personalized_recommend_reminder = 2131821268;

      @StringRes
  public static final int ssfyj_app_ts_string_reject_privacy = 2131821269;

      @StringRes
  public static final int ssfyj_app_ts_string_vip_subscribe_policy = 2131821270;

      @StringRes
  public static final int ssfyj_app_ts_string_welcome_app = 2131821271;

      @StringRes
  public static final int ssfyj_app_ts_sure = 2131821272;

      @StringRes
  public static final int ssfyj_app_ts_talk_to_you_later_str = 2131821273;

      /**
       * _time_hours, _time_mill, _time_minute and _time_second take 2131821274 to 2131821277 in
       * name order, which is not the order of unit size. Code that picks a unit by magnitude needs
       * its own mapping rather than neighbouring ids.
       */
      @StringRes
  public static final int ssfyj_app_ts_time_hours = 2131821274;

      @StringRes
  public static final int ssfyj_app_ts_time_mill = 2131821275;

      @StringRes
  public static final int ssfyj_app_ts_time_minute = 2131821276;

      @StringRes
  public static final int ssfyj_app_ts_time_second = 2131821277;

      @StringRes
  public static final int ssfyj_app_ts_to_open_camera_permission = 2131821278;

      @StringRes
  public static final int ssfyj_app_ts_to_open_storage_permission = 2131821279;

      @StringRes
  public static final int ssfyj_app_ts_trans_collect_success = 2131821280;

      @StringRes
  public static final int ssfyj_app_ts_trans_fail_str = 2131821281;

      @StringRes
  public static final int ssfyj_app_ts_trans_lang_en = 2131821282;

      @StringRes
  public static final int ssfyj_app_ts_trans_lang_zh = 2131821283;

      @StringRes
  public static final int ssfyj_app_ts_trans_suc = 2131821284;

      @StringRes
  public static final int ssfyj_app_ts_trans_text = 2131821285;

      @StringRes
  public static final int ssfyj_app_ts_translator_all_language = 2131821286;

      @StringRes
  public static final int ssfyj_app_ts_translator_cancel = 2131821287;

      @StringRes
  public static final int ssfyj_app_ts_translator_clear = 2131821288;

      @StringRes
  public static final int ssfyj_app_ts_translator_copy_result = 2131821289;

      @StringRes
  public static final int ssfyj_app_ts_translator_failed = 2131821290;

      @StringRes
  public static final int ssfyj_app_ts_translator_history = 2131821291;

      @StringRes
  public static final int ssfyj_app_ts_translator_history_clear = 2131821292;

      @StringRes
  public static final int ssfyj_app_ts_translator_history_delete = 2131821293;

      @StringRes
  public static final int ssfyj_app_ts_translator_history_empty = 2131821294;

      @StringRes
  public static final int ssfyj_app_ts_translator_net_error_retry = 2131821295;

      @StringRes
  public static final int ssfyj_app_ts_translator_recent_history_list = 2131821296;

      @StringRes
  public static final int ssfyj_app_ts_translator_save_photo = 2131821297;

      @StringRes
  public static final int ssfyj_app_ts_translator_search = 2131821298;

      @StringRes
  public static final int ssfyj_app_ts_translator_search_empty = 2131821299;

      @StringRes
  public static final int ssfyj_app_ts_translator_share = 2131821300;

      @StringRes
  public static final int ssfyj_app_ts_translator_shoot_parallel_to_the_guide = 2131821301;

      @StringRes
  public static final int ssfyj_app_ts_translator_source_language = 2131821302;

      @StringRes
  public static final int ssfyj_app_ts_translator_take_photo_failed = 2131821303;

      @StringRes
  public static final int ssfyj_app_ts_translator_target_language = 2131821304;

      @StringRes
  public static final int ssfyj_app_ts_tts_play_error = 2131821305;

      @StringRes
  public static final int ssfyj_app_ts_tv_fast_set_str = 2131821306;

      @StringRes
  public static final int ssfyj_app_ts_update_vip_state = 2131821307;

      @StringRes
  public static final int ssfyj_app_ts_upload_local_file = 2131821308;

      @StringRes
  public static final int ssfyj_app_ts_uploading_str = 2131821309;

      @StringRes
  public static final int ssfyj_app_ts_user_agreement_url = 2131821310;

      @StringRes
  public static final int ssfyj_app_ts_user_experience_plan = 2131821311;

      @StringRes
  public static final int ssfyj_app_ts_user_logout = 2131821312;

      @StringRes
  public static final int ssfyj_app_ts_user_protocol_str = 2131821313;

      @StringRes
  public static final int ssfyj_app_ts_vip_agreement_url = 2131821314;

      @StringRes
  public static final int ssfyj_app_ts_vip_center = 2131821315;

      @StringRes
  public static final int ssfyj_app_ts_vip_discount_rate = 2131821316;

      @StringRes
  public static final int ssfyj_app_ts_vip_exit_dialog_title = 2131821317;

      @StringRes
  public static final int ssfyj_app_ts_vip_exit_original_price_tag = 2131821318;

      @StringRes
  public static final int ssfyj_app_ts_vip_exit_price_discounted_tag = 2131821319;

      @StringRes
  public static final int ssfyj_app_ts_vip_exit_price_unit_forever = 2131821320;

      /**
       * The four _vip_exit_price_unit_ fields run forever, month, week, year at 2131821320 to
       * 2131821323, which is alphabetical order and not the length of the period.
       */
      @StringRes
  public static final int ssfyj_app_ts_vip_exit_price_unit_month = 2131821321;

      @StringRes
  public static final int ssfyj_app_ts_vip_exit_price_unit_week = 2131821322;

      @StringRes
  public static final int ssfyj_app_ts_vip_exit_price_unit_year = 2131821323;

      @StringRes
  public static final int ssfyj_app_ts_vip_finish_time_info = 2131821324;

      @StringRes
  public static final int ssfyj_app_ts_vip_forever = 2131821325;

      @StringRes
  public static final int ssfyj_app_ts_vip_item_no_ad = 2131821326;

      @StringRes
  public static final int ssfyj_app_ts_vip_item_remove_ad = 2131821327;

      @StringRes
  public static final int ssfyj_app_ts_vip_item_simultaneous = 2131821328;

      @StringRes
  public static final int ssfyj_app_ts_vip_item_unlock = 2131821329;

      @StringRes
  public static final int ssfyj_app_ts_vip_item_video = 2131821330;

      @StringRes
  public static final int ssfyj_app_ts_vip_item_voice = 2131821331;

      @StringRes
  public static final int ssfyj_app_ts_vip_pay_error = 2131821332;

      @StringRes
  public static final int ssfyj_app_ts_vip_pay_suc = 2131821333;

      @StringRes
  public static final int ssfyj_app_ts_vip_renew_url = 2131821334;

      @StringRes
  public static final int ssfyj_app_ts_vip_see_all_scenarios = 2131821335;

      @StringRes
  public static final int ssfyj_app_ts_vip_single_title = 2131821336;

      @StringRes
  public static final int ssfyj_app_ts_visitor = 2131821337;

      @StringRes
  public static final int ssfyj_app_ts_we_chat_pay = 2131821338;

      /**
       * The ssfyj_app_ts_yd_ run spans 2131821339 (0x31B) to 2131821427 (0x373), 89 ids. Longer
       * names that share the ..._yd_ar prefix come right after it, from _ar_ae at 2131821340
       * onward.
       */
      @StringRes
  public static final int ssfyj_app_ts_yd_ar = 2131821339;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_ae = 2131821340;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_bh = 2131821341;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_dz = 2131821342;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_eg = 2131821343;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_iq = 2131821344;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_jo = 2131821345;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_kw = 2131821346;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_lb = 2131821347;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_ma = 2131821348;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_om = 2131821349;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_ps = 2131821350;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_qa = 2131821351;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_sa = 2131821352;

      @StringRes
  public static final int ssfyj_app_ts_yd_ar_tn = 2131821353;

      /**
       * This field comes after every ssfyj_app_ts_yd_ar_ name, at 2131821354, because the
       * underscore (0x5F) sorts before the letter i (0x69). _ar_tn, the last underscore name,
       * holds 2131821353.
       */
      @StringRes
  public static final int ssfyj_app_ts_yd_aril = 2131821354;

      @StringRes
  public static final int ssfyj_app_ts_yd_bn = 2131821355;

      @StringRes
  public static final int ssfyj_app_ts_yd_bn_in = 2131821356;

      @StringRes
  public static final int ssfyj_app_ts_yd_cs = 2131821357;

      @StringRes
  public static final int ssfyj_app_ts_yd_da = 2131821358;

      @StringRes
  public static final int ssfyj_app_ts_yd_de = 2131821359;

      /**
       * "doc" sorts after "de" and before "en", so _yd_doc_en and _yd_doc_zh sit between _yd_de
       * (2131821359) and _yd_en (2131821362) at 2131821360 and 2131821361.
       */
      @StringRes
  public static final int ssfyj_app_ts_yd_doc_en = 2131821360;

      @StringRes
  public static final int ssfyj_app_ts_yd_doc_zh = 2131821361;

      @StringRes
  public static final int ssfyj_app_ts_yd_en = 2131821362;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_aus = 2131821363;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_ca = 2131821364;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_gbr = 2131821365;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_gh = 2131821366;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_ie = 2131821367;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_ind = 2131821368;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_ke = 2131821369;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_ng = 2131821370;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_nz = 2131821371;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_ph = 2131821372;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_sg = 2131821373;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_tz = 2131821374;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_us = 2131821375;

      @StringRes
  public static final int ssfyj_app_ts_yd_en_zaf = 2131821376;

      /**
       * _yd_enzh follows every _yd_en_ name, at 2131821377 after _en_zaf's 2131821376, because "_"
       * sorts before "z".
       */
      @StringRes
  public static final int ssfyj_app_ts_yd_enzh = 2131821377;

      @StringRes
  public static final int ssfyj_app_ts_yd_es = 2131821378;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_ar = 2131821379;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_bo = 2131821380;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_cl = 2131821381;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_col = 2131821382;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_cr = 2131821383;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_do = 2131821384;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_ec = 2131821385;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_gt = 2131821386;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_hn = 2131821387;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_mex = 2131821388;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_ni = 2131821389;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_pa = 2131821390;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_pe = 2131821391;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_pr = 2131821392;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_py = 2131821393;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_sv = 2131821394;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_us = 2131821395;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_uy = 2131821396;

      @StringRes
  public static final int ssfyj_app_ts_yd_es_ve = 2131821397;

      @StringRes
  public static final int ssfyj_app_ts_yd_fi = 2131821398;

      @StringRes
  public static final int ssfyj_app_ts_yd_fr = 2131821399;

      @StringRes
  public static final int ssfyj_app_ts_yd_fr_ca = 2131821400;

      @StringRes
  public static final int ssfyj_app_ts_yd_hi = 2131821401;

      @StringRes
  public static final int ssfyj_app_ts_yd_hr = 2131821402;

      @StringRes
  public static final int ssfyj_app_ts_yd_id = 2131821403;

      @StringRes
  public static final int ssfyj_app_ts_yd_it = 2131821404;

      @StringRes
  public static final int ssfyj_app_ts_yd_ja = 2131821405;

      @StringRes
  public static final int ssfyj_app_ts_yd_ko = 2131821406;

      @StringRes
  public static final int ssfyj_app_ts_yd_lo = 2131821407;

      @StringRes
  public static final int ssfyj_app_ts_yd_lv = 2131821408;

      @StringRes
  public static final int ssfyj_app_ts_yd_ms = 2131821409;

      @StringRes
  public static final int ssfyj_app_ts_yd_nl = 2131821410;

      @StringRes
  public static final int ssfyj_app_ts_yd_pl = 2131821411;

      @StringRes
  public static final int ssfyj_app_ts_yd_pt = 2131821412;

      @StringRes
  public static final int ssfyj_app_ts_yd_pt_bra = 2131821413;

      @StringRes
  public static final int ssfyj_app_ts_yd_ro = 2131821414;

      @StringRes
  public static final int ssfyj_app_ts_yd_ru = 2131821415;

      @StringRes
  public static final int ssfyj_app_ts_yd_sv = 2131821416;

      @StringRes
  public static final int ssfyj_app_ts_yd_ta = 2131821417;

      @StringRes
  public static final int ssfyj_app_ts_yd_ta_lk = 2131821418;

      @StringRes
  public static final int ssfyj_app_ts_yd_ta_my = 2131821419;

      @StringRes
  public static final int ssfyj_app_ts_yd_ta_sg = 2131821420;

      @StringRes
  public static final int ssfyj_app_ts_yd_te = 2131821421;

      @StringRes
  public static final int ssfyj_app_ts_yd_th = 2131821422;

      @StringRes
  public static final int ssfyj_app_ts_yd_tl = 2131821423;

      @StringRes
  public static final int ssfyj_app_ts_yd_tr = 2131821424;

      @StringRes
  public static final int ssfyj_app_ts_yd_vi = 2131821425;

      /**
       * _zh_chs and _zh_twn come last in the _yd_ run, 2131821426 and 2131821427, because "zh"
       * sorts after every other suffix here.
       */
      @StringRes
  public static final int ssfyj_app_ts_yd_zh_chs = 2131821426;

      @StringRes
  public static final int ssfyj_app_ts_yd_zh_twn = 2131821427;

      /**
       * The ssfyj_ run ends here at entry 0x374. The str_ fields that follow start at 2131821448,
       * 20 ids later.
       */
      @StringRes
  public static final int ssfyj_app_ts_zhi_fu_bao_pay = 2131821428;

      /**
       * The thirteen str_ fields have scattered ids: 2131821448, 2131821449, then 2131821456 to
       * 2131821459, 2131821477, 2131821479, 2131821480, 2131821516, 2131821517, 2131821526 and
       * 2131821527. Only some neighbours are consecutive, so each constant has to be treated as an
       * opaque key.
       */
      @StringRes
  public static final int str_complaint_hint = 2131821448;

      @StringRes
  public static final int str_complaint_report = 2131821449;

      @StringRes
  public static final int str_input_complaint_limit = 2131821456;

      @StringRes
  public static final int str_input_phone_num = 2131821457;

      @StringRes
  public static final int str_invalid = 2131821458;

      @StringRes
  public static final int str_limited_time_offer = 2131821459;

      /**
       * The trailing 6 is part of the name only. This id, 0x7F1103A5 (entry 933), has no link to a
       * position in any sequence, and the next field sits two ids higher at 2131821479.
       */
      @StringRes
  public static final int str_pay_vip_feature_6 = 2131821477;

      @StringRes
  public static final int str_permission_denied = 2131821479;

      @StringRes
  public static final int str_phone_num_invalid = 2131821480;

      @StringRes
  public static final int str_screenshot_evidence = 2131821516;

      @StringRes
  public static final int str_select_img = 2131821517;

      @StringRes
  public static final int str_submit = 2131821526;

      /**
       * The highest id in the class is 0x7F1103D7, entry 983, well inside the 16-bit entry range
       * that ends at 0xFFFF.
       */
      @StringRes
  public static final int str_submit_success = 2131821527;

  /**
   * Private and empty, so no code outside this class can create an instance. All access goes
   * through the static fields, and the final modifier rules out subclasses.
   */
  private R$string() {
  }
}
