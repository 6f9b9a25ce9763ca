/*
 * Builds ViewDataBinding objects for a fixed set of single-root layouts and turns a root view's
 * tag string back into a layout id. A static map from tag string to layout id is filled once when
 * the class loads. getDataBinder uses the map's values to decide whether a layout id belongs here,
 * checks the root view's tag against the one string expected for that layout, and constructs the
 * matching BindingImpl. getLayoutId reads the same map from key to value. Requests this mapper
 * cannot serve get null or 0, which MergedDataBinderMapper, where this mapper is added after the
 * app's own mapper, takes as "not handled here".
 */
package com.dravovel.mobileirdc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The bindings of the layouts that DataBinderMapperImpl has no case for: it builds each one from its
 * "layout/<name>_0" root, as DataBinderMapperImpl does for its own.
 */
public class DataBinderMapperExtra extends DataBinderMapper {
  /**
   * Maps each root-view tag string to its layout id. Keys have the form "layout/<layout name>_0",
   * the same string getDataBinder compares with view.getTag(), so a key here and the literal in
   * the matching case must change together. The map is written only in the static block below,
   * during class initialization, and is only read afterwards. The JVM completes class
   * initialization before any thread can call these methods, so the reads take no lock. Its values
   * tell getDataBinder which layouts belong here, and its keys serve getLayoutId.
   */
  private static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>();

  static {
    // Adding a layout takes two edits: an entry here, whose value lets getDataBinder accept the id
    // and whose key lets getLayoutId resolve the tag, and a case in the switch of getDataBinder.
    // An entry without a case falls through to the final return null for that id. A case without
    // an entry is never reached, because the containsValue test returns null first. The order of
    // entries has no effect, since a HashMap keeps none and the switch selects by value.
    KEYS.put("layout/activity_archive_mod_0", R.layout.activity_archive_mod);
    KEYS.put("layout/activity_basic_features_game_detail_0", R.layout.activity_basic_features_game_detail);
    KEYS.put("layout/activity_develop_0", R.layout.activity_develop);
    KEYS.put("layout/activity_game_account_0", R.layout.activity_game_account);
    KEYS.put("layout/activity_mobileirdc_by_kaopu_0", R.layout.activity_mobileirdc_by_kaopu);
    KEYS.put("layout/activity_simple_play_0", R.layout.activity_simple_play);
    KEYS.put("layout/activity_topic_related_content_0", R.layout.activity_topic_related_content);
    KEYS.put("layout/activity_web_game_0", R.layout.activity_web_game);
    KEYS.put("layout/dialog_appointment_notice_confirm_0", R.layout.dialog_appointment_notice_confirm);
    KEYS.put("layout/fragment_game_library_0", R.layout.fragment_game_library);
    KEYS.put("layout/fragment_game_welfare_0", R.layout.fragment_game_welfare);
    KEYS.put("layout/fragment_have_fun_0", R.layout.fragment_have_fun);
    KEYS.put("layout/fragment_have_fun_child_0", R.layout.fragment_have_fun_child);
    KEYS.put("layout/fragment_remote_hang_up_0", R.layout.fragment_remote_hang_up);
    KEYS.put("layout/fragment_search_game_0", R.layout.fragment_search_game);
    KEYS.put("layout/fragment_web_game_0", R.layout.fragment_web_game);
    KEYS.put("layout/fragment_welfare_daily_reward_0", R.layout.fragment_welfare_daily_reward);
    KEYS.put("layout/item_discovery_archive_0", R.layout.item_discovery_archive);
    KEYS.put("layout/item_discovery_0", R.layout.item_discovery);
    KEYS.put("layout/item_feedback_list_0", R.layout.item_feedback_list);
    KEYS.put("layout/item_gallery_list_0", R.layout.item_gallery_list);
    KEYS.put("layout/item_gallery_other_list_0", R.layout.item_gallery_other_list);
    KEYS.put("layout/item_game_detail_archive_mod_0", R.layout.item_game_detail_archive_mod);
    KEYS.put("layout/item_game_detail_welfare_reward_list_0", R.layout.item_game_detail_welfare_reward_list);
    KEYS.put("layout/item_game_welfare_reward_list_0", R.layout.item_game_welfare_reward_list);
    KEYS.put("layout/item_have_fun_modifier_0", R.layout.item_have_fun_modifier);
    KEYS.put("layout/item_purchased_game_0", R.layout.item_purchased_game);
    KEYS.put("layout/item_task_center_0", R.layout.item_task_center);
    KEYS.put("layout/item_topic_collection_list_0", R.layout.item_topic_collection_list);
    KEYS.put("layout/item_user_game_account_0", R.layout.item_user_game_account);
    KEYS.put("layout/item_welfare_integral_reward_list_0", R.layout.item_welfare_integral_reward_list);
    KEYS.put("layout/item_welfare_list_0", R.layout.item_welfare_list);
    KEYS.put("layout/item_welfare_reward_list_0", R.layout.item_welfare_reward_list);
    KEYS.put("layout/dialog_feedback_list_0", R.layout.dialog_feedback_list);
    KEYS.put("layout/dialog_feedback_complete_0", R.layout.dialog_feedback_complete);
    KEYS.put("layout/activity_welfare_0", R.layout.activity_welfare);
    KEYS.put("layout/dialog_sign_welfare_trigger_0", R.layout.dialog_sign_welfare_trigger);
    KEYS.put("layout/fragment_welfare_punch_in_calendar_0", R.layout.fragment_welfare_punch_in_calendar);
    KEYS.put("layout/fragment_welfare_task_center_0", R.layout.fragment_welfare_task_center);
    KEYS.put("layout/fragment_welfare_integral_mall_0", R.layout.fragment_welfare_integral_mall);
    KEYS.put("layout/dialog_welfare_trigger_0", R.layout.dialog_welfare_trigger);
    KEYS.put("layout/dialog_welfare_reward_acquisition_0", R.layout.dialog_welfare_reward_acquisition);
    KEYS.put("layout/dialog_game_welfare_reward_acquisition_0", R.layout.dialog_game_welfare_reward_acquisition);
    KEYS.put("layout/dialog_integral_exchange_notice_0", R.layout.dialog_integral_exchange_notice);
    KEYS.put("layout/dialog_integral_exchange_failure_notice_0", R.layout.dialog_integral_exchange_failure_notice);
    KEYS.put("layout/dialog_supplementary_signature_card_0", R.layout.dialog_supplementary_signature_card);
    KEYS.put("layout/item_punch_in_calendar_list_0", R.layout.item_punch_in_calendar_list);
    KEYS.put("layout/fragment_game_leveling_0", R.layout.fragment_game_leveling);
    // community
    KEYS.put("layout/activity_discover_child_0", R.layout.activity_discover_child);
    KEYS.put("layout/dialog_video_compress_0", R.layout.dialog_video_compress);
    KEYS.put("layout/fragment_discover_0", R.layout.fragment_discover);
    KEYS.put("layout/item_topic_of_conversation_0", R.layout.item_topic_of_conversation);
    KEYS.put("layout/item_topic_related_content_filter_0", R.layout.item_topic_related_content_filter);
    // detail: basic features, mods, invitation
    KEYS.put("layout/activity_basic_features_main_0", R.layout.activity_basic_features_main);
    KEYS.put("layout/fragment_game_mod_0", R.layout.fragment_game_mod);
    KEYS.put("layout/item_game_mod_0", R.layout.item_game_mod);
    KEYS.put("layout/fragment_game_archive_center_0", R.layout.fragment_game_archive_center);
    KEYS.put("layout/activity_invitation_0", R.layout.activity_invitation);
    KEYS.put("layout/fragment_have_fun_full_child_0", R.layout.fragment_have_fun_full_child);
    KEYS.put("layout/fragment_have_fun_modifier_0", R.layout.fragment_have_fun_modifier);
    KEYS.put("layout/item_have_fun_control_tab_0", R.layout.item_have_fun_control_tab);
    // publish
    KEYS.put("layout/activity_publish_invitation_0", R.layout.activity_publish_invitation);
    KEYS.put("layout/dialog_invitation_select_game_list_0", R.layout.dialog_invitation_select_game_list);
    // circle: the circle's video screen
    KEYS.put("layout/activity_circle_video_play_0", R.layout.activity_circle_video_play);
    // community: the game circle
    KEYS.put("layout/fragment_game_circle_0", R.layout.fragment_game_circle);
    // account: the problem report with screenshots and its result notice
    KEYS.put("layout/dialog_problem_suggestions_0", R.layout.dialog_problem_suggestions);
    KEYS.put("layout/dialog_submitted_result_notice_0", R.layout.dialog_submitted_result_notice);
    // kaopu
    KEYS.put("layout/fragment_mobileirdc_by_kaopu_0", R.layout.fragment_mobileirdc_by_kaopu);
    // Layouts without an activity, fragment, dialog or item prefix, like this one, go in the same
    // way; the key only has to equal the root's tag, whatever the layout is called.
    KEYS.put("layout/layout_start_game_schedule_0", R.layout.layout_start_game_schedule);
    // tencent stream: the network fluctuation notice
    KEYS.put("layout/dialog_network_fluctuation_0", R.layout.dialog_network_fluctuation);
  }

  /**
   * Builds the binding in three steps. It returns null for an id not among the KEYS values,
   * requires a non-null tag on the root view, and then, in the case for layoutId, compares that
   * tag with the one accepted string and constructs the BindingImpl named after the layout from
   * component and view. The id selects the case and the tag only confirms that the view really is
   * the root of that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // containsValue scans the map's values, so an id that belongs to another mapper returns null
    // here before the view's tag is read. That null tells MergedDataBinderMapper this mapper has
    // no binding for the id. Without this early return, an unknown id would still end at the final
    // return null, but only after the null-tag check, so a foreign view without a tag would throw
    // instead of being passed over.
    if (!KEYS.containsValue(layoutId)) {
      return null;
    }
    // getTag() returns whatever Object the view holds. Each case compares it with String.equals on
    // a literal, so a tag that is not a String never matches and ends in that case's
    // IllegalArgumentException.
    final Object tag = view.getTag();
    // Without a tag the layout cannot be confirmed, so this throws instead of returning null. The
    // exception leaves this method, and no other mapper is tried for this call.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Case labels must be constant expressions, so this switch relies on the R.layout fields being
    // compile-time constants. Every case ends in a return or a throw, so control never runs from
    // one case into the next. The order of the cases differs from the order of KEYS, which does
    // not matter for the lookup.
    switch (layoutId) {
      // Worked case: with layoutId R.layout.activity_develop and a root tagged
      // "layout/activity_develop_0", the test passes and an ActivityDevelopBindingImpl is built
      // over that view. Calling equals on the literal keeps the comparison String's own, whatever
      // class the tag object has.
      case R.layout.activity_develop:
        if ("layout/activity_develop_0".equals(tag)) {
          // component goes to the constructor exactly as received; this method does no null check
          // of its own on it.
          return new com.dravovel.mobileirdc.databinding.ActivityDevelopBindingImpl(component, view);
        }
        // Reached when the id is known but the tag differs, for example
        // "layout/activity_develop_1" or another layout's tag. The id and the root view disagree,
        // so no binding is guessed. Removing this throw would let control fall into the next case
        // and test the tag against activity_archive_mod's string.
        throw new IllegalArgumentException("The tag for activity_develop is invalid. Received: " + tag);
      case R.layout.activity_archive_mod:
        if ("layout/activity_archive_mod_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityArchiveModBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_archive_mod is invalid. Received: " + tag);
      case R.layout.activity_basic_features_game_detail:
        if ("layout/activity_basic_features_game_detail_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityBasicFeaturesGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basic_features_game_detail is invalid. Received: " + tag);
      case R.layout.activity_game_account:
        if ("layout/activity_game_account_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityGameAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_account is invalid. Received: " + tag);
      // The id, the tag literal, the class and the message all come from one layout name. The
      // class is that name in upper camel case with BindingImpl appended, here
      // ActivityMobileirdcByKaopuBindingImpl. Renaming the layout means changing the case label,
      // the literal, the class reference, the message and the KEYS entry together.
      case R.layout.activity_mobileirdc_by_kaopu:
        if ("layout/activity_mobileirdc_by_kaopu_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityMobileirdcByKaopuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobileirdc_by_kaopu is invalid. Received: " + tag);
      case R.layout.activity_simple_play:
        if ("layout/activity_simple_play_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivitySimplePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_play is invalid. Received: " + tag);
      case R.layout.activity_topic_related_content:
        if ("layout/activity_topic_related_content_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityTopicRelatedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_related_content is invalid. Received: " + tag);
      case R.layout.activity_web_game:
        if ("layout/activity_web_game_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityWebGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_game is invalid. Received: " + tag);
      case R.layout.dialog_appointment_notice_confirm:
        if ("layout/dialog_appointment_notice_confirm_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogAppointmentNoticeConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_appointment_notice_confirm is invalid. Received: " + tag);
      case R.layout.fragment_game_library:
        if ("layout/fragment_game_library_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentGameLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_library is invalid. Received: " + tag);
      case R.layout.fragment_game_welfare:
        if ("layout/fragment_game_welfare_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentGameWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_welfare is invalid. Received: " + tag);
      case R.layout.fragment_have_fun:
        if ("layout/fragment_have_fun_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentHaveFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_have_fun is invalid. Received: " + tag);
      case R.layout.fragment_have_fun_child:
        if ("layout/fragment_have_fun_child_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentHaveFunChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_have_fun_child is invalid. Received: " + tag);
      case R.layout.fragment_remote_hang_up:
        if ("layout/fragment_remote_hang_up_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentRemoteHangUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remote_hang_up is invalid. Received: " + tag);
      case R.layout.fragment_search_game:
        if ("layout/fragment_search_game_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentSearchGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_game is invalid. Received: " + tag);
      case R.layout.fragment_web_game:
        if ("layout/fragment_web_game_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentWebGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_game is invalid. Received: " + tag);
      case R.layout.fragment_welfare_daily_reward:
        if ("layout/fragment_welfare_daily_reward_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentWelfareDailyRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare_daily_reward is invalid. Received: " + tag);
      case R.layout.item_discovery_archive:
        if ("layout/item_discovery_archive_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemDiscoveryArchiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discovery_archive is invalid. Received: " + tag);
      // The tag is compared in full, so near names such as item_discovery and
      // item_discovery_archive never accept each other's views. A prefix test would mix them up.
      case R.layout.item_discovery:
        if ("layout/item_discovery_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discovery is invalid. Received: " + tag);
      case R.layout.item_feedback_list:
        if ("layout/item_feedback_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feedback_list is invalid. Received: " + tag);
      case R.layout.item_gallery_list:
        if ("layout/item_gallery_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemGalleryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_list is invalid. Received: " + tag);
      case R.layout.item_gallery_other_list:
        if ("layout/item_gallery_other_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemGalleryOtherListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_other_list is invalid. Received: " + tag);
      case R.layout.item_game_detail_archive_mod:
        if ("layout/item_game_detail_archive_mod_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemGameDetailArchiveModBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_archive_mod is invalid. Received: " + tag);
      case R.layout.item_game_detail_welfare_reward_list:
        if ("layout/item_game_detail_welfare_reward_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemGameDetailWelfareRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_welfare_reward_list is invalid. Received: " + tag);
      case R.layout.item_game_welfare_reward_list:
        if ("layout/item_game_welfare_reward_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemGameWelfareRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_welfare_reward_list is invalid. Received: " + tag);
      case R.layout.item_have_fun_modifier:
        if ("layout/item_have_fun_modifier_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemHaveFunModifierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_have_fun_modifier is invalid. Received: " + tag);
      case R.layout.item_purchased_game:
        if ("layout/item_purchased_game_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemPurchasedGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchased_game is invalid. Received: " + tag);
      case R.layout.item_task_center:
        if ("layout/item_task_center_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_center is invalid. Received: " + tag);
      case R.layout.item_topic_collection_list:
        if ("layout/item_topic_collection_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemTopicCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_collection_list is invalid. Received: " + tag);
      case R.layout.item_user_game_account:
        if ("layout/item_user_game_account_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemUserGameAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_game_account is invalid. Received: " + tag);
      case R.layout.item_welfare_integral_reward_list:
        if ("layout/item_welfare_integral_reward_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemWelfareIntegralRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_integral_reward_list is invalid. Received: " + tag);
      case R.layout.item_welfare_list:
        if ("layout/item_welfare_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemWelfareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_list is invalid. Received: " + tag);
      case R.layout.item_welfare_reward_list:
        if ("layout/item_welfare_reward_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemWelfareRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_reward_list is invalid. Received: " + tag);
      case R.layout.dialog_feedback_list:
        if ("layout/dialog_feedback_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_list is invalid. Received: " + tag);
      case R.layout.dialog_feedback_complete:
        if ("layout/dialog_feedback_complete_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogFeedbackCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_complete is invalid. Received: " + tag);
      case R.layout.activity_welfare:
        if ("layout/activity_welfare_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
      case R.layout.dialog_sign_welfare_trigger:
        if ("layout/dialog_sign_welfare_trigger_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogSignWelfareTriggerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_welfare_trigger is invalid. Received: " + tag);
      case R.layout.fragment_welfare_punch_in_calendar:
        if ("layout/fragment_welfare_punch_in_calendar_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentWelfarePunchInCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare_punch_in_calendar is invalid. Received: " + tag);
      case R.layout.fragment_welfare_task_center:
        if ("layout/fragment_welfare_task_center_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentWelfareTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare_task_center is invalid. Received: " + tag);
      case R.layout.fragment_welfare_integral_mall:
        if ("layout/fragment_welfare_integral_mall_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentWelfareIntegralMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare_integral_mall is invalid. Received: " + tag);
      case R.layout.dialog_welfare_trigger:
        if ("layout/dialog_welfare_trigger_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogWelfareTriggerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welfare_trigger is invalid. Received: " + tag);
      case R.layout.dialog_welfare_reward_acquisition:
        if ("layout/dialog_welfare_reward_acquisition_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogWelfareRewardAcquisitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welfare_reward_acquisition is invalid. Received: " + tag);
      case R.layout.dialog_game_welfare_reward_acquisition:
        if ("layout/dialog_game_welfare_reward_acquisition_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogGameWelfareRewardAcquisitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_welfare_reward_acquisition is invalid. Received: " + tag);
      case R.layout.dialog_integral_exchange_notice:
        if ("layout/dialog_integral_exchange_notice_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogIntegralExchangeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_integral_exchange_notice is invalid. Received: " + tag);
      case R.layout.dialog_integral_exchange_failure_notice:
        if ("layout/dialog_integral_exchange_failure_notice_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogIntegralExchangeFailureNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_integral_exchange_failure_notice is invalid. Received: " + tag);
      case R.layout.dialog_supplementary_signature_card:
        if ("layout/dialog_supplementary_signature_card_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogSupplementarySignatureCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_supplementary_signature_card is invalid. Received: " + tag);
      case R.layout.item_punch_in_calendar_list:
        if ("layout/item_punch_in_calendar_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemPunchInCalendarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_punch_in_calendar_list is invalid. Received: " + tag);
      // This literal and the KEYS key for the same layout must stay identical. If they differed,
      // getLayoutId would resolve one tag while this case accepted another, and a view whose tag
      // the map knows would throw here.
      case R.layout.fragment_game_leveling:
        if ("layout/fragment_game_leveling_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentGameLevelingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_leveling is invalid. Received: " + tag);
      // community
      case R.layout.activity_discover_child:
        if ("layout/activity_discover_child_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityDiscoverChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_child is invalid. Received: " + tag);
      case R.layout.dialog_video_compress:
        if ("layout/dialog_video_compress_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogVideoCompressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_compress is invalid. Received: " + tag);
      // Traced from a bare view: a root tagged "layout/fragment_discover_0" makes getLayoutId
      // return R.layout.fragment_discover. KEYS holds that value, the tag is non-null and matches
      // this case, and a FragmentDiscoverBindingImpl is built over that view.
      case R.layout.fragment_discover:
        if ("layout/fragment_discover_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      case R.layout.item_topic_of_conversation:
        if ("layout/item_topic_of_conversation_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemTopicOfConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_of_conversation is invalid. Received: " + tag);
      case R.layout.item_topic_related_content_filter:
        if ("layout/item_topic_related_content_filter_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemTopicRelatedContentFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topic_related_content_filter is invalid. Received: " + tag);
      // detail: basic features, mods, invitation
      case R.layout.activity_basic_features_main:
        if ("layout/activity_basic_features_main_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityBasicFeaturesMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basic_features_main is invalid. Received: " + tag);
      case R.layout.fragment_game_mod:
        if ("layout/fragment_game_mod_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentGameModBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_mod is invalid. Received: " + tag);
      case R.layout.item_game_mod:
        if ("layout/item_game_mod_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemGameModBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_mod is invalid. Received: " + tag);
      case R.layout.fragment_game_archive_center:
        if ("layout/fragment_game_archive_center_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentGameArchiveCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_archive_center is invalid. Received: " + tag);
      case R.layout.activity_invitation:
        if ("layout/activity_invitation_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
      case R.layout.fragment_have_fun_full_child:
        if ("layout/fragment_have_fun_full_child_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentHaveFunFullChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_have_fun_full_child is invalid. Received: " + tag);
      case R.layout.fragment_have_fun_modifier:
        if ("layout/fragment_have_fun_modifier_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentHaveFunModifierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_have_fun_modifier is invalid. Received: " + tag);
      case R.layout.item_have_fun_control_tab:
        if ("layout/item_have_fun_control_tab_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ItemHaveFunControlTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_have_fun_control_tab is invalid. Received: " + tag);
      // publish
      case R.layout.activity_publish_invitation:
        if ("layout/activity_publish_invitation_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityPublishInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_invitation is invalid. Received: " + tag);
      case R.layout.dialog_invitation_select_game_list:
        if ("layout/dialog_invitation_select_game_list_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogInvitationSelectGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invitation_select_game_list is invalid. Received: " + tag);
      case R.layout.activity_circle_video_play:
        if ("layout/activity_circle_video_play_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.ActivityCircleVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_video_play is invalid. Received: " + tag);
      // community: the game circle
      case R.layout.fragment_game_circle:
        if ("layout/fragment_game_circle_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentGameCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_circle is invalid. Received: " + tag);
      // account
      case R.layout.dialog_problem_suggestions:
        if ("layout/dialog_problem_suggestions_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogProblemSuggestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_problem_suggestions is invalid. Received: " + tag);
      case R.layout.dialog_submitted_result_notice:
        if ("layout/dialog_submitted_result_notice_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogSubmittedResultNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_submitted_result_notice is invalid. Received: " + tag);
      // kaopu
      case R.layout.fragment_mobileirdc_by_kaopu:
        if ("layout/fragment_mobileirdc_by_kaopu_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.FragmentMobileirdcByKaopuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mobileirdc_by_kaopu is invalid. Received: " + tag);
      case R.layout.layout_start_game_schedule:
        if ("layout/layout_start_game_schedule_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.LayoutStartGameScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_start_game_schedule is invalid. Received: " + tag);
      // tencent stream
      case R.layout.dialog_network_fluctuation:
        if ("layout/dialog_network_fluctuation_0".equals(tag)) {
          return new com.dravovel.mobileirdc.databinding.DialogNetworkFluctuationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_network_fluctuation is invalid. Received: " + tag);
    }
    // Reached only by an id that passed the KEYS test but has no case above. It gets the same null
    // as an unknown id, so such a layout gets no binding from this mapper and no error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A layout whose root is several views is bound from an array of roots. This mapper builds no
    // binding that way and returns null for every id, so an array call for any layout in KEYS also
    // gets nothing from here.
    return null;
  }

  /**
   * Turns a root-view tag back into a layout id, the step DataBindingUtil.bind takes when it has a
   * view but no id before passing the result to getDataBinder. "layout/fragment_discover_0" gives
   * R.layout.fragment_discover. A null tag, "layout/fragment_discover" without the _0 suffix, or a
   * tag from another mapper gives 0, which MergedDataBinderMapper reads as no match in this
   * mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test returns before the map is consulted, so a null tag never reaches KEYS.get and
    // ends as 0 like any unknown tag.
    Integer id = tag == null ? null : KEYS.get(tag);
    // id is an Integer and is null for an absent tag. Returning it directly as an int would unbox
    // null and throw NullPointerException, so the absent case becomes 0 first.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids number the bindable properties used in layout expressions. This mapper names none of
    // them and returns null for every id, so a name for any BR id has to come from another mapper
    // in the merged list.
    return null;
  }
}
