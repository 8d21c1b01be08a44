/*
 * Picks and builds the data binding object for each of this app's layouts, given a layout resource
 * id and its inflated root view or views. A lookup runs in three steps: the resource id goes
 * through LAYOUT_INDEXES to a dense local number from 1 to 73, that number selects a switch case,
 * and the case checks the root view's tag string before it constructs the binding. getLayoutId
 * runs the other way, turning a tag string back into a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a binding-variable id into its name through InnerBrLookup. All
 * tables are static and are filled once in static initializers. Adding or removing a layout means
 * keeping the constant, its LAYOUT_INDEXES entry, its switch case and its InnerLayoutIdLookup
 * entry in step.
 */
package com.ralvolio.translator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, and every public method overrides a base method and is
 * marked final. An instance has no fields of its own. All state lives in static tables that every
 * instance shares, so any two instances always give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 73 with no gaps, in alphabetical order of the layout names.
   * Zero is never used, and that matters: SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder reads 0 as "not one of these layouts". A new layout needs an unused number here,
   * a LAYOUT_INDEXES entry, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCESSIBLECOURSELAYOUT = 2;

  private static final int LAYOUT_ACTIVITYADFAKERSPLASH = 3;

  private static final int LAYOUT_ACTIVITYADINTERSTITIAL = 4;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYCAMERARESULT = 6;

  private static final int LAYOUT_ACTIVITYCAMERATRANSLATION = 7;

  private static final int LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT = 8;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 9;

  private static final int LAYOUT_ACTIVITYDEBUG = 10;

  private static final int LAYOUT_ACTIVITYDOCUMENTTRANS = 11;

  private static final int LAYOUT_ACTIVITYDOCUMENTTRANSRESULT = 12;

  private static final int LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYEDITRESULT = 14;

  private static final int LAYOUT_ACTIVITYEXPERIENCEPLAN = 15;

  private static final int LAYOUT_ACTIVITYFLOATWINDOWDESC = 16;

  private static final int LAYOUT_ACTIVITYFUCTIONGUIDELAYOUT = 17;

  private static final int LAYOUT_ACTIVITYFULLSCREENSHOW = 18;

  private static final int LAYOUT_ACTIVITYLOGOUTLAYOUT = 19;

  /**
   * The traces further down use this one: activity_main is local number 20.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 20;

  private static final int LAYOUT_ACTIVITYMANAGEAUTORENEWAL = 21;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 22;

  private static final int LAYOUT_ACTIVITYMULTICAMERALAYOUT = 23;

  private static final int LAYOUT_ACTIVITYMULTIPLEPRODUCT = 24;

  private static final int LAYOUT_ACTIVITYNOTECODE = 25;

  private static final int LAYOUT_ACTIVITYNOTICECENTER = 26;

  private static final int LAYOUT_ACTIVITYPAYVIPUSERINFO = 27;

  private static final int LAYOUT_ACTIVITYRENEWALMANAGER = 28;

  private static final int LAYOUT_ACTIVITYSCREENTRANSLATELAYOUT = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYSIMULTANEOUS = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYSUBMULTIPRODUCTESLAYOUT = 33;

  private static final int LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT = 34;

  private static final int LAYOUT_ACTIVITYVIPINFO = 35;

  private static final int LAYOUT_ACTIVITYVIPNOTICES = 36;

  private static final int LAYOUT_ACTIVITYVIPSINGLEITEM = 37;

  private static final int LAYOUT_ACTIVITYVOICETRANSLATION = 38;

  private static final int LAYOUT_ACTIVITYWEBCLIENT = 39;

  private static final int LAYOUT_ACTIVITYWEBPAGETRANS = 40;

  private static final int LAYOUT_ACTIVITYWXLOGIN = 41;

  /**
   * Dialog layouts start at 42, right after the 41 activity layouts numbered 1 to 41.
   */
  private static final int LAYOUT_DIALOGACCBINDLAYOUT = 42;

  private static final int LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT = 43;

  private static final int LAYOUT_DIALOGLANGUAGELAYOUT = 44;

  private static final int LAYOUT_DIALOGLOGINBIND = 45;

  private static final int LAYOUT_DIALOGLOGOUTLAYOUT = 46;

  private static final int LAYOUT_DIALOGONLINECUSTOMLAYOUT = 47;

  private static final int LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT = 48;

  private static final int LAYOUT_DIALOGSCREENINFOLAYOUT = 49;

  /**
   * This is the last number handled by the first switch in the single-view getDataBinder. Numbers
   * 51 and above find no case there and are matched in the second switch, behind the check for
   * values greater than 50.
   */
  private static final int LAYOUT_DIALOGWARNLAYOUT = 50;

  private static final int LAYOUT_DIALOGWXLOGINLAYOUT = 51;

  /**
   * Fragment layouts, under both the frag_ and fragment_ prefixes, take numbers 52 through 62.
   */
  private static final int LAYOUT_FRAGINPUTPHONELAYOUT = 52;

  private static final int LAYOUT_FRAGINPUTVERIFYLAYOUT = 53;

  private static final int LAYOUT_FRAGMULTIALBUMRESULTLAYOUT = 54;

  private static final int LAYOUT_FRAGMENTAUTORENEWALLAYOUT = 55;

  private static final int LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT = 56;

  private static final int LAYOUT_FRAGMENTCOMPLAINT = 57;

  private static final int LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT = 58;

  private static final int LAYOUT_FRAGMENTOPENRECORDLAYOUT = 59;

  private static final int LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT = 61;

  private static final int LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT = 62;

  private static final int LAYOUT_ITEMOPENRECORDLAYOUT = 63;

  private static final int LAYOUT_ITEMPAYWAYLAYOUT = 64;

  /**
   * The item_pay_way_layout_new layout gets its own number, 65, separate from item_pay_way_layout
   * at 64. The two layouts never share a case or a tag.
   */
  private static final int LAYOUT_ITEMPAYWAYLAYOUTNEW = 65;

  private static final int LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW = 66;

  private static final int LAYOUT_LAYOUTCAMERATRANSLATORRESULT = 67;

  private static final int LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND = 68;

  private static final int LAYOUT_LAYOUTHOMEVIPTIMING = 69;

  private static final int LAYOUT_LAYOUTMIRRORNETERR = 70;

  /**
   * Number 71 is one of the two layouts whose binding constructor takes a View array. It is also
   * one of only two numbers that the View[] overload of getDataBinder recognizes.
   */
  private static final int LAYOUT_LAYOUTSIMEDITBOTTOM = 71;

  private static final int LAYOUT_VIPEXITDETAINMENTDIALOGLAYOUT = 72;

  /**
   * The highest number, 73, equals the entry count used to size LAYOUT_INDEXES and
   * InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VOICESPEECHTRANSEMPTYVIEW = 73;

  /**
   * Maps each R.layout resource id to its local number. SparseIntArray keeps int keys and values
   * without boxing, and its initial capacity of 73 matches the number of entries. The reference is
   * final but the contents are not, and the field is public, so a put from outside would change
   * which layouts getDataBinder recognizes for every instance.
   */
  public static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(73);

  static {
    // Runs once, when the class is initialized, before any lookup can use the table. Example: the
    // entry below maps R.layout.activity_about_us to 1, so getDataBinder called with that resource
    // id reaches the LAYOUT_ACTIVITYABOUTUS case.
    LAYOUT_INDEXES.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    LAYOUT_INDEXES.put(R.layout.activity_accessible_course_layout, LAYOUT_ACTIVITYACCESSIBLECOURSELAYOUT);
    LAYOUT_INDEXES.put(R.layout.activity_ad_faker_splash, LAYOUT_ACTIVITYADFAKERSPLASH);
    LAYOUT_INDEXES.put(R.layout.activity_ad_interstitial, LAYOUT_ACTIVITYADINTERSTITIAL);
    LAYOUT_INDEXES.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    LAYOUT_INDEXES.put(R.layout.activity_camera_result, LAYOUT_ACTIVITYCAMERARESULT);
    LAYOUT_INDEXES.put(R.layout.activity_camera_translation, LAYOUT_ACTIVITYCAMERATRANSLATION);
    LAYOUT_INDEXES.put(R.layout.activity_collect_and_history_result, LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT);
    LAYOUT_INDEXES.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    LAYOUT_INDEXES.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    LAYOUT_INDEXES.put(R.layout.activity_document_trans, LAYOUT_ACTIVITYDOCUMENTTRANS);
    LAYOUT_INDEXES.put(R.layout.activity_document_trans_result, LAYOUT_ACTIVITYDOCUMENTTRANSRESULT);
    LAYOUT_INDEXES.put(R.layout.activity_document_translation_history_layout, LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT);
    LAYOUT_INDEXES.put(R.layout.activity_edit_result, LAYOUT_ACTIVITYEDITRESULT);
    LAYOUT_INDEXES.put(R.layout.activity_experience_plan, LAYOUT_ACTIVITYEXPERIENCEPLAN);
    LAYOUT_INDEXES.put(R.layout.activity_float_window_desc, LAYOUT_ACTIVITYFLOATWINDOWDESC);
    LAYOUT_INDEXES.put(R.layout.activity_fuction_guide_layout, LAYOUT_ACTIVITYFUCTIONGUIDELAYOUT);
    LAYOUT_INDEXES.put(R.layout.activity_full_screen_show, LAYOUT_ACTIVITYFULLSCREENSHOW);
    LAYOUT_INDEXES.put(R.layout.activity_logout_layout, LAYOUT_ACTIVITYLOGOUTLAYOUT);
    // activity_main maps to 20. Given a root tag of "layout/activity_main_0", getDataBinder then
    // returns an ActivityMainBindingImpl for it.
    LAYOUT_INDEXES.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    LAYOUT_INDEXES.put(R.layout.activity_manage_auto_renewal, LAYOUT_ACTIVITYMANAGEAUTORENEWAL);
    LAYOUT_INDEXES.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    LAYOUT_INDEXES.put(R.layout.activity_multi_camera_layout, LAYOUT_ACTIVITYMULTICAMERALAYOUT);
    LAYOUT_INDEXES.put(R.layout.activity_multiple_product, LAYOUT_ACTIVITYMULTIPLEPRODUCT);
    LAYOUT_INDEXES.put(R.layout.activity_note_code, LAYOUT_ACTIVITYNOTECODE);
    LAYOUT_INDEXES.put(R.layout.activity_notice_center, LAYOUT_ACTIVITYNOTICECENTER);
    LAYOUT_INDEXES.put(R.layout.activity_pay_vip_user_info, LAYOUT_ACTIVITYPAYVIPUSERINFO);
    LAYOUT_INDEXES.put(R.layout.activity_renewal_manager, LAYOUT_ACTIVITYRENEWALMANAGER);
    LAYOUT_INDEXES.put(R.layout.activity_screen_translate_layout, LAYOUT_ACTIVITYSCREENTRANSLATELAYOUT);
    LAYOUT_INDEXES.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    LAYOUT_INDEXES.put(R.layout.activity_simultaneous, LAYOUT_ACTIVITYSIMULTANEOUS);
    LAYOUT_INDEXES.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    LAYOUT_INDEXES.put(R.layout.activity_sub_multi_productes_layout, LAYOUT_ACTIVITYSUBMULTIPRODUCTESLAYOUT);
    LAYOUT_INDEXES.put(R.layout.activity_text_translation_history_layout, LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT);
    LAYOUT_INDEXES.put(R.layout.activity_vip_info, LAYOUT_ACTIVITYVIPINFO);
    LAYOUT_INDEXES.put(R.layout.activity_vip_notices, LAYOUT_ACTIVITYVIPNOTICES);
    LAYOUT_INDEXES.put(R.layout.activity_vip_single_item, LAYOUT_ACTIVITYVIPSINGLEITEM);
    LAYOUT_INDEXES.put(R.layout.activity_voice_translation, LAYOUT_ACTIVITYVOICETRANSLATION);
    LAYOUT_INDEXES.put(R.layout.activity_web_client, LAYOUT_ACTIVITYWEBCLIENT);
    LAYOUT_INDEXES.put(R.layout.activity_webpage_trans, LAYOUT_ACTIVITYWEBPAGETRANS);
    LAYOUT_INDEXES.put(R.layout.activity_wx_login, LAYOUT_ACTIVITYWXLOGIN);
    // The dialog entries start here, numbered 42 to 50. They end at dialog_wx_login_layout, number
    // 51, which is the first number served by the second switch.
    LAYOUT_INDEXES.put(R.layout.dialog_acc_bind_layout, LAYOUT_DIALOGACCBINDLAYOUT);
    LAYOUT_INDEXES.put(R.layout.dialog_cancel_auto_renewal_layout, LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT);
    LAYOUT_INDEXES.put(R.layout.dialog_language_layout, LAYOUT_DIALOGLANGUAGELAYOUT);
    LAYOUT_INDEXES.put(R.layout.dialog_login_bind, LAYOUT_DIALOGLOGINBIND);
    LAYOUT_INDEXES.put(R.layout.dialog_logout_layout, LAYOUT_DIALOGLOGOUTLAYOUT);
    LAYOUT_INDEXES.put(R.layout.dialog_online_custom_layout, LAYOUT_DIALOGONLINECUSTOMLAYOUT);
    LAYOUT_INDEXES.put(R.layout.dialog_permission_custom_layout, LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT);
    LAYOUT_INDEXES.put(R.layout.dialog_screen_info_layout, LAYOUT_DIALOGSCREENINFOLAYOUT);
    LAYOUT_INDEXES.put(R.layout.dialog_warn_layout, LAYOUT_DIALOGWARNLAYOUT);
    LAYOUT_INDEXES.put(R.layout.dialog_wx_login_layout, LAYOUT_DIALOGWXLOGINLAYOUT);
    // The frag_ entries come before the fragment_ entries because an underscore sorts before the
    // letter m. This keeps the numbering alphabetical.
    LAYOUT_INDEXES.put(R.layout.frag_input_phone_layout, LAYOUT_FRAGINPUTPHONELAYOUT);
    LAYOUT_INDEXES.put(R.layout.frag_input_verify_layout, LAYOUT_FRAGINPUTVERIFYLAYOUT);
    LAYOUT_INDEXES.put(R.layout.frag_multi_album_result_layout, LAYOUT_FRAGMULTIALBUMRESULTLAYOUT);
    LAYOUT_INDEXES.put(R.layout.fragment_auto_renewal_layout, LAYOUT_FRAGMENTAUTORENEWALLAYOUT);
    LAYOUT_INDEXES.put(R.layout.fragment_camera_translation_layout, LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT);
    LAYOUT_INDEXES.put(R.layout.fragment_complaint, LAYOUT_FRAGMENTCOMPLAINT);
    LAYOUT_INDEXES.put(R.layout.fragment_document_translation_layout, LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT);
    LAYOUT_INDEXES.put(R.layout.fragment_open_record_layout, LAYOUT_FRAGMENTOPENRECORDLAYOUT);
    LAYOUT_INDEXES.put(R.layout.fragment_simultaneous_translation_layout, LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT);
    LAYOUT_INDEXES.put(R.layout.fragment_text_translation_layout, LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT);
    LAYOUT_INDEXES.put(R.layout.fragment_voice_translation_layout, LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT);
    LAYOUT_INDEXES.put(R.layout.item_open_record_layout, LAYOUT_ITEMOPENRECORDLAYOUT);
    LAYOUT_INDEXES.put(R.layout.item_pay_way_layout, LAYOUT_ITEMPAYWAYLAYOUT);
    LAYOUT_INDEXES.put(R.layout.item_pay_way_layout_new, LAYOUT_ITEMPAYWAYLAYOUTNEW);
    LAYOUT_INDEXES.put(R.layout.layout_camera_translator_preview, LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW);
    LAYOUT_INDEXES.put(R.layout.layout_camera_translator_result, LAYOUT_LAYOUTCAMERATRANSLATORRESULT);
    LAYOUT_INDEXES.put(R.layout.layout_home_vip_count_time_end, LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND);
    LAYOUT_INDEXES.put(R.layout.layout_home_vip_timing, LAYOUT_LAYOUTHOMEVIPTIMING);
    LAYOUT_INDEXES.put(R.layout.layout_mirror_net_err, LAYOUT_LAYOUTMIRRORNETERR);
    // layout_sim_edit_bottom maps to 71. It is one of the two layouts also served by the View[]
    // overload.
    LAYOUT_INDEXES.put(R.layout.layout_sim_edit_bottom, LAYOUT_LAYOUTSIMEDITBOTTOM);
    LAYOUT_INDEXES.put(R.layout.vip_exit_detainment_dialog_layout, LAYOUT_VIPEXITDETAINMENTDIALOGLAYOUT);
    // This is the last entry, after which the table holds one key for each of the 73 constants. A
    // put on a key that is already present replaces its value, so two equal resource ids would
    // leave only the later number.
    LAYOUT_INDEXES.put(R.layout.voice_speech_trans_empty_view, LAYOUT_VOICESPEECHTRANSEMPTYVIEW);
  }

  /**
   * Lists the mappers this one relies on, apart from itself. There is exactly one: the mapper from
   * androidx.databinding.library.baseAdapters. The list is sized for that single entry.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper instance are built on every call, so no two callers share a
    // list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. First it translates layoutId through
   * LAYOUT_INDEXES. A result of 0 means the layout is not one of the 73, and the method returns
   * null. Otherwise the root view must carry a tag equal to that layout's exact "layout/<name>_0"
   * string, or an exception is thrown instead of null. Every known number either returns a new
   * binding or throws, so null comes back only for unknown resource ids.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table, SparseIntArray.get gives its default of 0, which
    // fails the check on the next line.
    int localizedLayoutId = LAYOUT_INDEXES.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the 73. Views from other
      // layouts are never asked for a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as an error, not as an unknown
        // layout. This throws a plain RuntimeException rather than the IllegalArgumentException
        // used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Covers numbers 1 through 50. Every case in it either returns or throws, so for those
      // numbers control never reaches the second switch or the final return.
      switch(localizedLayoutId) {
        // Every case follows this pattern. The tag is compared by calling equals on the string
        // literal, so a tag that is not a String simply fails to match. Any other value, even the
        // tag of a different layout, throws IllegalArgumentException, and the message includes the
        // tag that was received.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            // Each single-view binding here is given the root view and the component exactly as
            // the caller passed them. Nothing in this method checks the component.
            return new LayoutBinding3(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCESSIBLECOURSELAYOUT: {
          if ("layout/activity_accessible_course_layout_0".equals(tag)) {
            return new ActivityAccessibleCourseLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_accessible_course_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADFAKERSPLASH: {
          if ("layout/activity_ad_faker_splash_0".equals(tag)) {
            return new ActivityAdFakerSplashBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_ad_faker_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADINTERSTITIAL: {
          if ("layout/activity_ad_interstitial_0".equals(tag)) {
            return new FragmentLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_ad_interstitial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDACCOUNT: {
          if ("layout/activity_bind_account_0".equals(tag)) {
            return new ActivityBindAccountBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERARESULT: {
          if ("layout/activity_camera_result_0".equals(tag)) {
            return new ActivityCameraResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_camera_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERATRANSLATION: {
          if ("layout/activity_camera_translation_0".equals(tag)) {
            return new FragmentContainerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_camera_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT: {
          if ("layout/activity_collect_and_history_result_0".equals(tag)) {
            return new TranslatorLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_collect_and_history_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUG: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new ActivityDebugBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANS: {
          if ("layout/activity_document_trans_0".equals(tag)) {
            return new ActivityDocumentTransBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_document_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANSRESULT: {
          if ("layout/activity_document_trans_result_0".equals(tag)) {
            return new ActivityDocumentTransResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_document_trans_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT: {
          if ("layout/activity_document_translation_history_layout_0".equals(tag)) {
            return new ActivityDocumentTranslationHistoryLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_document_translation_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITRESULT: {
          if ("layout/activity_edit_result_0".equals(tag)) {
            return new EditResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_edit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCEPLAN: {
          if ("layout/activity_experience_plan_0".equals(tag)) {
            return new ActivityExperiencePlanBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_experience_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOATWINDOWDESC: {
          if ("layout/activity_float_window_desc_0".equals(tag)) {
            return new ActivityFloatWindowDescBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_float_window_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUCTIONGUIDELAYOUT: {
          if ("layout/activity_fuction_guide_layout_0".equals(tag)) {
            return new ActivityFuctionGuideLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_fuction_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENSHOW: {
          if ("layout/activity_full_screen_show_0".equals(tag)) {
            return new LottieLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTLAYOUT: {
          if ("layout/activity_logout_layout_0".equals(tag)) {
            return new HeaderBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_logout_layout is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_main gives 20 and lands in this case. A tag of
        // "layout/activity_main_0" returns an ActivityMainBindingImpl. A tag of
        // "layout/activity_setting_0" throws, even though that string is valid for layout 30.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEAUTORENEWAL: {
          if ("layout/activity_manage_auto_renewal_0".equals(tag)) {
            return new ActivityManageAutoRenewalBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_manage_auto_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTICAMERALAYOUT: {
          if ("layout/activity_multi_camera_layout_0".equals(tag)) {
            return new ActivityMultiCameraLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_multi_camera_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEPRODUCT: {
          if ("layout/activity_multiple_product_0".equals(tag)) {
            return new SettingsLanguageBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTECODE: {
          if ("layout/activity_note_code_0".equals(tag)) {
            return new ActivityNoteCodeBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_note_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICECENTER: {
          if ("layout/activity_notice_center_0".equals(tag)) {
            return new ActivityNoticeCenterBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_notice_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYVIPUSERINFO: {
          if ("layout/activity_pay_vip_user_info_0".equals(tag)) {
            return new ActivityPayVipUserInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_pay_vip_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENEWALMANAGER: {
          if ("layout/activity_renewal_manager_0".equals(tag)) {
            return new ActivityRenewalManagerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_renewal_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENTRANSLATELAYOUT: {
          if ("layout/activity_screen_translate_layout_0".equals(tag)) {
            return new TranslatorMainBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_screen_translate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMULTANEOUS: {
          if ("layout/activity_simultaneous_0".equals(tag)) {
            return new FragmentContainerBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_simultaneous is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SingleViewBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMULTIPRODUCTESLAYOUT: {
          if ("layout/activity_sub_multi_productes_layout_0".equals(tag)) {
            return new ActivitySubMultiProductesLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sub_multi_productes_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT: {
          if ("layout/activity_text_translation_history_layout_0".equals(tag)) {
            return new ActivityTextTranslationHistoryLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_text_translation_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPINFO: {
          if ("layout/activity_vip_info_0".equals(tag)) {
            return new ActivityVipInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vip_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPNOTICES: {
          if ("layout/activity_vip_notices_0".equals(tag)) {
            return new ActivityVipNoticesBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vip_notices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPSINGLEITEM: {
          if ("layout/activity_vip_single_item_0".equals(tag)) {
            return new ItemCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vip_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICETRANSLATION: {
          if ("layout/activity_voice_translation_0".equals(tag)) {
            return new ActivityVoiceTranslationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_voice_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCLIENT: {
          if ("layout/activity_web_client_0".equals(tag)) {
            return new ActivityWebClientBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_web_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAGETRANS: {
          if ("layout/activity_webpage_trans_0".equals(tag)) {
            return new WebpageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_webpage_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXLOGIN: {
          if ("layout/activity_wx_login_0".equals(tag)) {
            return new ActivityWxLoginBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wx_login is invalid. Received: " + tag);
        }
        // First dialog case, number 42. The tag check is the same as in the activity cases above.
        case  LAYOUT_DIALOGACCBINDLAYOUT: {
          if ("layout/dialog_acc_bind_layout_0".equals(tag)) {
            return new ContentLayoutBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_acc_bind_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT: {
          if ("layout/dialog_cancel_auto_renewal_layout_0".equals(tag)) {
            return new CancelCloseBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_auto_renewal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGELAYOUT: {
          if ("layout/dialog_language_layout_0".equals(tag)) {
            return new DialogLanguageLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_language_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINBIND: {
          if ("layout/dialog_login_bind_0".equals(tag)) {
            return new DialogLoginBindBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_login_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTLAYOUT: {
          if ("layout/dialog_logout_layout_0".equals(tag)) {
            return new DialogLogoutLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINECUSTOMLAYOUT: {
          if ("layout/dialog_online_custom_layout_0".equals(tag)) {
            return new DialogOnlineCustomLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_online_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT: {
          if ("layout/dialog_permission_custom_layout_0".equals(tag)) {
            return new DialogPermissionCustomLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCREENINFOLAYOUT: {
          if ("layout/dialog_screen_info_layout_0".equals(tag)) {
            return new DialogScreenInfoLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_screen_info_layout is invalid. Received: " + tag);
        }
        // Last case of the first switch, number 50. The next number, 51, matches nothing here and
        // falls through.
        case  LAYOUT_DIALOGWARNLAYOUT: {
          if ("layout/dialog_warn_layout_0".equals(tag)) {
            return new DualTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_warn_layout is invalid. Received: " + tag);
        }
      }
      // Reached only for numbers 51 through 73, because every number from 1 to 50 has already
      // returned or thrown. A number in this range finds no case in the first switch and arrives
      // here with the same tag, already checked for null.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          // Trace: R.layout.dialog_wx_login_layout gives 51, which finds no case in the first
          // switch and lands here. A tag of "layout/dialog_wx_login_layout_0" returns a
          // TitleBindingImpl.
          case  LAYOUT_DIALOGWXLOGINLAYOUT: {
            if ("layout/dialog_wx_login_layout_0".equals(tag)) {
              return new TitleBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for dialog_wx_login_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGINPUTPHONELAYOUT: {
            if ("layout/frag_input_phone_layout_0".equals(tag)) {
              return new FragInputPhoneLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for frag_input_phone_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGINPUTVERIFYLAYOUT: {
            if ("layout/frag_input_verify_layout_0".equals(tag)) {
              return new VerifyInputBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for frag_input_verify_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMULTIALBUMRESULTLAYOUT: {
            if ("layout/frag_multi_album_result_layout_0".equals(tag)) {
              return new FragMultiAlbumResultLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for frag_multi_album_result_layout is invalid. Received: " + tag);
          }
          // The fragment_ cases run from 55 to 62. The tag each one requires keeps the full
          // fragment_ prefix.
          case  LAYOUT_FRAGMENTAUTORENEWALLAYOUT: {
            if ("layout/fragment_auto_renewal_layout_0".equals(tag)) {
              return new FragmentAutoRenewalLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_auto_renewal_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT: {
            if ("layout/fragment_camera_translation_layout_0".equals(tag)) {
              return new TranslatorPreviewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_camera_translation_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMPLAINT: {
            if ("layout/fragment_complaint_0".equals(tag)) {
              return new StatusEditBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_complaint is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT: {
            if ("layout/fragment_document_translation_layout_0".equals(tag)) {
              return new ScreenContentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_document_translation_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTOPENRECORDLAYOUT: {
            if ("layout/fragment_open_record_layout_0".equals(tag)) {
              return new FragmentOpenRecordLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_open_record_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT: {
            if ("layout/fragment_simultaneous_translation_layout_0".equals(tag)) {
              return new SimEditBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_simultaneous_translation_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT: {
            if ("layout/fragment_text_translation_layout_0".equals(tag)) {
              return new FragmentHomeBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_text_translation_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT: {
            if ("layout/fragment_voice_translation_layout_0".equals(tag)) {
              return new FragmentVoiceTranslationLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_voice_translation_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMOPENRECORDLAYOUT: {
            if ("layout/item_open_record_layout_0".equals(tag)) {
              return new ItemOpenRecordLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_open_record_layout is invalid. Received: " + tag);
          }
          // The tags for item_pay_way_layout and item_pay_way_layout_new differ only by the _new
          // part. Because equals is used, the tag of one never satisfies the other's case.
          case  LAYOUT_ITEMPAYWAYLAYOUT: {
            if ("layout/item_pay_way_layout_0".equals(tag)) {
              return new ItemPayWayLayoutBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_pay_way_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPAYWAYLAYOUTNEW: {
            if ("layout/item_pay_way_layout_new_0".equals(tag)) {
              return new ItemPayWayLayoutNewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_pay_way_layout_new is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW: {
            if ("layout/layout_camera_translator_preview_0".equals(tag)) {
              return new LayoutCameraTranslatorPreviewBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_camera_translator_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCAMERATRANSLATORRESULT: {
            if ("layout/layout_camera_translator_result_0".equals(tag)) {
              return new LayoutCameraTranslatorResultBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_camera_translator_result is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND: {
            if ("layout/layout_home_vip_count_time_end_0".equals(tag)) {
              return new LayoutHomeVipCountTimeEndBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_home_vip_count_time_end is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTHOMEVIPTIMING: {
            if ("layout/layout_home_vip_timing_0".equals(tag)) {
              return new LayoutHomeVipTimingBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_home_vip_timing is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTMIRRORNETERR: {
            if ("layout/layout_mirror_net_err_0".equals(tag)) {
              return new LayoutMirrorNetErrBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_mirror_net_err is invalid. Received: " + tag);
          }
          // This binding's constructor takes the component first and then an array of views. The
          // single root view is wrapped in a one-element array so that the same constructor serves
          // both getDataBinder overloads.
          case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
            if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
              return new LayoutSimEditBottomBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for layout_sim_edit_bottom is invalid. Received: " + tag);
          }
          case  LAYOUT_VIPEXITDETAINMENTDIALOGLAYOUT: {
            if ("layout/vip_exit_detainment_dialog_layout_0".equals(tag)) {
              return new ContentLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for vip_exit_detainment_dialog_layout is invalid. Received: " + tag);
          }
          // Uses the same array wrapping as the case above. This is the highest number, 73, and
          // the last case in either switch.
          case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
            if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
              return new TextPairDataBinding(component, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for voice_speech_trans_empty_view is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when layoutId is absent from LAYOUT_INDEXES, so callers must handle a null
    // result.
    return null;
  }

  /**
   * Turns a root-view tag string back into its resource id. For example, "layout/activity_main_0"
   * gives R.layout.activity_main. It returns 0 both for a null tag and for any string missing from
   * InnerLayoutIdLookup.sKeys, which matches LAYOUT_INDEXES never holding 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is handled before the map lookup and gives the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. Without it, an unknown tag would make unboxing the
    // missing Integer throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a binding when a layout's root arrives as several views, for the array-taking
   * constructors. Only layout_sim_edit_bottom (71) and voice_speech_trans_empty_view (73) are
   * handled. Every other layout, known or unknown, returns null here because no case matches. The
   * same missing-tag and wrong-tag exceptions apply as in the single-view overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_INDEXES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the outcome. The other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
          if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
            // The whole array is passed to the constructor unchanged, unlike the single-view
            // overload, which wraps its one view.
            return new LayoutSimEditBottomBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_sim_edit_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
          if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
            return new TextPairDataBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for voice_speech_trans_empty_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown resource ids and for any of the 71 known layouts other than the two
    // cases above.
    return null;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. SparseArray.get returns null for
   * a missing key, so id 0 gives "_all" and every other id gives null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a static nested class, it is
   * initialized on its first use, not when DataBinderMapperImpl itself is loaded.
   */
  public static final class InnerBrLookup {
    /**
     * Sized for its single entry. The array is public and its contents can be changed, so a put
     * from outside would change what convertBrIdToString returns.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so it is the only id that resolves to a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to resource ids for getLayoutId. Its keys are the same literals the
   * getDataBinder cases compare against, so a tag found here is also accepted by the case for the
   * layout id it yields. Changing one literal means changing it in both places.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * An initial capacity of 73 makes HashMap round its table up to 128 buckets. With a load
     * factor of 0.75 the resize threshold is 96, which is above the 73 entries, so filling the map
     * causes no resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key is "layout/", then the layout name, then "_0". The value is that layout's
      // R.layout id, the same id used as a key in LAYOUT_INDEXES.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_accessible_course_layout_0", R.layout.activity_accessible_course_layout);
      sKeys.put("layout/activity_ad_faker_splash_0", R.layout.activity_ad_faker_splash);
      sKeys.put("layout/activity_ad_interstitial_0", R.layout.activity_ad_interstitial);
      sKeys.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      sKeys.put("layout/activity_camera_result_0", R.layout.activity_camera_result);
      sKeys.put("layout/activity_camera_translation_0", R.layout.activity_camera_translation);
      sKeys.put("layout/activity_collect_and_history_result_0", R.layout.activity_collect_and_history_result);
      sKeys.put("layout/activity_complaint_0", R.layout.activity_complaint);
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_document_trans_0", R.layout.activity_document_trans);
      sKeys.put("layout/activity_document_trans_result_0", R.layout.activity_document_trans_result);
      sKeys.put("layout/activity_document_translation_history_layout_0", R.layout.activity_document_translation_history_layout);
      sKeys.put("layout/activity_edit_result_0", R.layout.activity_edit_result);
      sKeys.put("layout/activity_experience_plan_0", R.layout.activity_experience_plan);
      sKeys.put("layout/activity_float_window_desc_0", R.layout.activity_float_window_desc);
      sKeys.put("layout/activity_fuction_guide_layout_0", R.layout.activity_fuction_guide_layout);
      sKeys.put("layout/activity_full_screen_show_0", R.layout.activity_full_screen_show);
      sKeys.put("layout/activity_logout_layout_0", R.layout.activity_logout_layout);
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main through this entry.
      // Passing that id to getDataBinder with the same tag then yields an ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_auto_renewal_0", R.layout.activity_manage_auto_renewal);
      sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      sKeys.put("layout/activity_multi_camera_layout_0", R.layout.activity_multi_camera_layout);
      sKeys.put("layout/activity_multiple_product_0", R.layout.activity_multiple_product);
      sKeys.put("layout/activity_note_code_0", R.layout.activity_note_code);
      sKeys.put("layout/activity_notice_center_0", R.layout.activity_notice_center);
      sKeys.put("layout/activity_pay_vip_user_info_0", R.layout.activity_pay_vip_user_info);
      sKeys.put("layout/activity_renewal_manager_0", R.layout.activity_renewal_manager);
      sKeys.put("layout/activity_screen_translate_layout_0", R.layout.activity_screen_translate_layout);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_simultaneous_0", R.layout.activity_simultaneous);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sub_multi_productes_layout_0", R.layout.activity_sub_multi_productes_layout);
      sKeys.put("layout/activity_text_translation_history_layout_0", R.layout.activity_text_translation_history_layout);
      sKeys.put("layout/activity_vip_info_0", R.layout.activity_vip_info);
      sKeys.put("layout/activity_vip_notices_0", R.layout.activity_vip_notices);
      sKeys.put("layout/activity_vip_single_item_0", R.layout.activity_vip_single_item);
      sKeys.put("layout/activity_voice_translation_0", R.layout.activity_voice_translation);
      sKeys.put("layout/activity_web_client_0", R.layout.activity_web_client);
      sKeys.put("layout/activity_webpage_trans_0", R.layout.activity_webpage_trans);
      sKeys.put("layout/activity_wx_login_0", R.layout.activity_wx_login);
      sKeys.put("layout/dialog_acc_bind_layout_0", R.layout.dialog_acc_bind_layout);
      sKeys.put("layout/dialog_cancel_auto_renewal_layout_0", R.layout.dialog_cancel_auto_renewal_layout);
      sKeys.put("layout/dialog_language_layout_0", R.layout.dialog_language_layout);
      sKeys.put("layout/dialog_login_bind_0", R.layout.dialog_login_bind);
      sKeys.put("layout/dialog_logout_layout_0", R.layout.dialog_logout_layout);
      sKeys.put("layout/dialog_online_custom_layout_0", R.layout.dialog_online_custom_layout);
      sKeys.put("layout/dialog_permission_custom_layout_0", R.layout.dialog_permission_custom_layout);
      sKeys.put("layout/dialog_screen_info_layout_0", R.layout.dialog_screen_info_layout);
      sKeys.put("layout/dialog_warn_layout_0", R.layout.dialog_warn_layout);
      // The first entry whose layout is served by the second switch, local number 51.
      sKeys.put("layout/dialog_wx_login_layout_0", R.layout.dialog_wx_login_layout);
      sKeys.put("layout/frag_input_phone_layout_0", R.layout.frag_input_phone_layout);
      sKeys.put("layout/frag_input_verify_layout_0", R.layout.frag_input_verify_layout);
      sKeys.put("layout/frag_multi_album_result_layout_0", R.layout.frag_multi_album_result_layout);
      sKeys.put("layout/fragment_auto_renewal_layout_0", R.layout.fragment_auto_renewal_layout);
      sKeys.put("layout/fragment_camera_translation_layout_0", R.layout.fragment_camera_translation_layout);
      sKeys.put("layout/fragment_complaint_0", R.layout.fragment_complaint);
      sKeys.put("layout/fragment_document_translation_layout_0", R.layout.fragment_document_translation_layout);
      sKeys.put("layout/fragment_open_record_layout_0", R.layout.fragment_open_record_layout);
      sKeys.put("layout/fragment_simultaneous_translation_layout_0", R.layout.fragment_simultaneous_translation_layout);
      sKeys.put("layout/fragment_text_translation_layout_0", R.layout.fragment_text_translation_layout);
      sKeys.put("layout/fragment_voice_translation_layout_0", R.layout.fragment_voice_translation_layout);
      sKeys.put("layout/item_open_record_layout_0", R.layout.item_open_record_layout);
      sKeys.put("layout/item_pay_way_layout_0", R.layout.item_pay_way_layout);
      sKeys.put("layout/item_pay_way_layout_new_0", R.layout.item_pay_way_layout_new);
      sKeys.put("layout/layout_camera_translator_preview_0", R.layout.layout_camera_translator_preview);
      sKeys.put("layout/layout_camera_translator_result_0", R.layout.layout_camera_translator_result);
      sKeys.put("layout/layout_home_vip_count_time_end_0", R.layout.layout_home_vip_count_time_end);
      sKeys.put("layout/layout_home_vip_timing_0", R.layout.layout_home_vip_timing);
      sKeys.put("layout/layout_mirror_net_err_0", R.layout.layout_mirror_net_err);
      // The tag for layout 71, which both getDataBinder overloads accept.
      sKeys.put("layout/layout_sim_edit_bottom_0", R.layout.layout_sim_edit_bottom);
      sKeys.put("layout/vip_exit_detainment_dialog_layout_0", R.layout.vip_exit_detainment_dialog_layout);
      // The last of the 73 entries. Its tag is the one both getDataBinder overloads require for
      // voice_speech_trans_empty_view.
      sKeys.put("layout/voice_speech_trans_empty_view_0", R.layout.voice_speech_trans_empty_view);
    }
  }
}
