/*
 * Resolves this module's 172 layouts to the data binding classes that drive them. A static
 * SparseIntArray maps each R.layout value to a dense private id from 1 to 172. getDataBinder reads
 * the root view's tag, picks one of four factory methods by cutting that id into blocks of 50, and
 * the factory checks the tag against one expected string before it constructs the binding or
 * throws. Two holder classes, each filled on first use, answer the reverse queries: tag string to
 * layout resource id, and integer variable id to variable name. collectDependencies returns the
 * other mappers, which handle layouts and ids this class answers with null or 0.
 */
package com.dravovel.mobileirdc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.databinding.ActivityAboutAppBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountChangeNewphoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountChangePhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAccountManageBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAssistantManagementBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationInfoBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmitBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmittedBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCardPackageBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityChangeTeenagersPasswordBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCollectBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCollectNewBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityCommonProblemBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityContactUsBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityEditAccountNumberBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameDetailBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameEvaluateBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameMoreTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameSearchBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityGameTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityHelpCenter1BindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityHelpCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityInformationDetailsBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityLogin1BindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMainBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMessageNewnotifyBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMobileirdcBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityMyWalletBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPersonalInformationBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPublishCommentBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityPushBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityRedemptionCodeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivitySystemSettingBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTaskCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersPasswordBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityTeenagersVerificationCodeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityVerificationCodeBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityWebBindingImpl;
import com.dravovel.mobileirdc.databinding.ActivityWelcomeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAccountDeleteConfirmBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAddAccountBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAdvertCommonBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAdvertFirstBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAntiAddictionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAuthenticationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogAuthenticationInGameBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogBuyOwnVersionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogCloudPhoneGameSettingsMenuBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogCompleteRegistrationSignInBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogEditKeyNameTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogExitWithoutEditingBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGameSpeedMeasurementAbnormalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGameSpeedMeasurementBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGameStartedFeedbackBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideChooseModeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideOperationDemonstrationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogGuideSuspendedBarBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogHelpCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogLongTimeNoOperationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMessagePushPermissionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionNoticeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMobileGameDownloadTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMobileGameServerSelectBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogMultiImageWordBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNetworkAbnormalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNotSavedTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNotSignedTodayBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogNoviceGuideStrategyBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOffMachineSettlementBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOpenMemberBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOpenMemberForArchiveBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogOperationSettingsMenuBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogPayWebHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogQueueCancelBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogRechargeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsVerticalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReminderInsufficientBalanceBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogRepairHorizontalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogReplyEvaluationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSelectGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSelectGameLoginModeBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSign1BindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSignInNotificationAuthorityBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSignInSucceededBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSpecialPackageBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSuccessfulWithdrawalApplicationBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogSwitchServerBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogTomorrowRewardTipsBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogWithdrawalBindingImpl;
import com.dravovel.mobileirdc.databinding.DialogWithdrawalSecurityVerificationBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentAutoLoginBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentBindPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCloudComputerBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCloudGame1BindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentCollectGameBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameArchiveBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameCommentBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameDetailBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameIntroductionBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentGameTypeBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHangUpSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentHomeBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditHandleBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditKeyboardBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditMouseBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentKeyEditRockerBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentMobileirdcBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationSettingsForCloudGameBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentOperationTutorialBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentPhoneLoginBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentScreenSettingsBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentUserCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.FragmentVerifyPhoneBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemAssistantListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemChooseModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame1BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame2BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame3BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame4BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame5BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemCloudGame7BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemDialogGameAreaBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemDlcListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemEquipmentOperationModeForCloudGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemEquipmentOperationModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameLoginModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeForCloudGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemGameOperationModeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemHelpCenterMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemKeyTabListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOpenMemberMealListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOpenMemberTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemOtherKeyTabListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemQuestionImageListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemQuestionTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemRechargeTypeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemReplyEvaluationListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemResolutionSettingListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemScreenSettingForVipListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemScreenSettingListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectFileListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectSetmealPayCenterBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectedCollectionGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSelectedPartitionListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSettingMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSignInSucceededRewardListFirstBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSignInSucceededRewardListSecondBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemStandbyTimeListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemSwitchServerListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTaskCenterDaily2BindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTomorrowRewardListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemToolbarBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemTopRankingGameListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemUserEvaluationBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemUserMenuListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWheelItemListBindingImpl;
import com.dravovel.mobileirdc.databinding.ItemWithdrawalAmountListBindingImpl;
import com.dravovel.mobileirdc.databinding.LayoutFcGameDrawerStartBindingImpl;
import com.dravovel.mobileirdc.databinding.LayoutTeenagersEmptyBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertRewardDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.PlayAdvertSuccessDialogLayoutBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewConnectedForMoreThan30MinutesBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewKeyEditingBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewRemainingGameDurationBindingImpl;
import com.dravovel.mobileirdc.databinding.ViewTopRankingContentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Follows the androidx DataBinderMapper contract: each lookup returns null or 0 for input it does
 * not recognise, so a caller can move on to another mapper. All state is static, filled once
 * during class initialisation and only read afterwards. Any number of instances therefore share
 * the same tables and give the same answers. The class is not final, but no method here depends on
 * instance fields.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not a layout of this module", so no real layout may take that value.
   * The ids then run without gaps up to 172, and that density is what lets (id - 1) / 50 choose
   * the factory method for any id.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  /**
   * Each constant is used in two places: as the value stored against its R.layout key in
   * INTERNAL_LAYOUT_ID_LOOKUP, and as a case label in one createBindingsGroup method. If one use
   * changes without the other, the layout reaches a switch that has no case for it, and
   * getDataBinder returns null for a layout this class does own.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE = 2;

  /**
   * The value also decides which factory method sees the layout. Id 3 gives (3 - 1) / 50 = 0, so
   * it belongs in createBindingsGroup1. Giving it a number in another block of 50 also means
   * moving its case into that block's method.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTCHANGEPHONE = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGE = 4;

  private static final int LAYOUT_ACTIVITYASSISTANTMANAGEMENT = 5;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 6;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONINFO = 7;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONPHONE = 8;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT = 9;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED = 10;

  private static final int LAYOUT_ACTIVITYCARDPACKAGE = 11;

  private static final int LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYCOLLECT = 13;

  private static final int LAYOUT_ACTIVITYCOLLECTNEW = 14;

  private static final int LAYOUT_ACTIVITYCOMMONPROBLEM = 15;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 16;

  private static final int LAYOUT_ACTIVITYEDITACCOUNTNUMBER = 17;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYGAMEEVALUATE = 19;

  private static final int LAYOUT_ACTIVITYGAMEMORETYPE = 20;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 21;

  private static final int LAYOUT_ACTIVITYGAMETYPE = 22;

  /**
   * activity_help_center takes 23 and activity_help_center_1 takes 24. The numbering follows the
   * order of the layout names. The code relies only on the ids being distinct and contiguous, not
   * on that order.
   */
  private static final int LAYOUT_ACTIVITYHELPCENTER = 23;

  /**
   * A layout name that ends in a digit still gets its own id and its own tag. Here the tag is
   * "layout/activity_help_center_1_0", so ids 23 and 24 can never accept each other's tag.
   */
  private static final int LAYOUT_ACTIVITYHELPCENTER1 = 24;

  private static final int LAYOUT_ACTIVITYINFORMATIONDETAILS = 25;

  /**
   * activity_login1 has no underscore before the digit, unlike activity_help_center_1. Constant
   * names drop every underscore, so the layout file name, not the constant, decides the exact tag
   * text.
   */
  private static final int LAYOUT_ACTIVITYLOGIN1 = 26;

  private static final int LAYOUT_ACTIVITYMAIN = 27;

  private static final int LAYOUT_ACTIVITYMESSAGENEWNOTIFY = 28;

  /**
   * LAYOUT_ACTIVITYMOBILEIRDC (29) and LAYOUT_FRAGMENTMOBILEIRDC (112) share a base name but are
   * separate layouts. They have separate ids, fall into different groups (0 and 2) and expect
   * different tags.
   */
  private static final int LAYOUT_ACTIVITYMOBILEIRDC = 29;

  private static final int LAYOUT_ACTIVITYMYWALLET = 30;

  private static final int LAYOUT_ACTIVITYPERSONALINFORMATION = 31;

  private static final int LAYOUT_ACTIVITYPUBLISHCOMMENT = 32;

  private static final int LAYOUT_ACTIVITYPUSH = 33;

  private static final int LAYOUT_ACTIVITYREDEMPTIONCODE = 34;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 35;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 36;

  private static final int LAYOUT_ACTIVITYTEENAGERS = 37;

  private static final int LAYOUT_ACTIVITYTEENAGERSPASSWORD = 38;

  private static final int LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE = 39;

  private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 40;

  private static final int LAYOUT_ACTIVITYWEB = 41;

  /**
   * Id 42 is the last activity layout. Group 1 goes on past it into dialog layouts, because the
   * groups are cut purely by number, 50 ids at a time, whatever the kind of layout.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 42;

  /**
   * The dialog layouts begin at 43. Their ids 43 to 50 still satisfy (id - 1) / 50 = 0, so the
   * first eight dialogs are built by createBindingsGroup1 alongside the activities.
   */
  private static final int LAYOUT_DIALOGACCOUNTDELETECONFIRM = 43;

  private static final int LAYOUT_DIALOGADDACCOUNT = 44;

  private static final int LAYOUT_DIALOGADVERTCOMMON = 45;

  private static final int LAYOUT_DIALOGADVERTFIRST = 46;

  private static final int LAYOUT_DIALOGANTIADDICTION = 47;

  private static final int LAYOUT_DIALOGAUTHENTICATION = 48;

  private static final int LAYOUT_DIALOGAUTHENTICATIONINGAME = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer division. Its
   * case therefore has to sit in createBindingsGroup1, not createBindingsGroup2.
   */
  private static final int LAYOUT_DIALOGBUYOWNVERSION = 50;

  /**
   * 51 is the first id of the second block: (51 - 1) / 50 = 1, which routes it to
   * createBindingsGroup2. A layout moved across this boundary needs its case moved with it.
   */
  private static final int LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU = 51;

  private static final int LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN = 52;

  private static final int LAYOUT_DIALOGEDITKEYNAMETIPS = 53;

  private static final int LAYOUT_DIALOGEXITWITHOUTEDITING = 54;

  private static final int LAYOUT_DIALOGGAMESPEEDMEASUREMENT = 55;

  private static final int LAYOUT_DIALOGGAMESPEEDMEASUREMENTABNORMAL = 56;

  private static final int LAYOUT_DIALOGGAMESTARTEDFEEDBACK = 57;

  private static final int LAYOUT_DIALOGGUIDECHOOSEMODE = 58;

  private static final int LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION = 59;

  private static final int LAYOUT_DIALOGGUIDESUSPENDEDBAR = 60;

  private static final int LAYOUT_DIALOGHELPCENTER = 61;

  private static final int LAYOUT_DIALOGLONGTIMENOOPERATION = 62;

  private static final int LAYOUT_DIALOGMESSAGEPUSHPERMISSION = 63;

  private static final int LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION = 64;

  private static final int LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE = 65;

  private static final int LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS = 66;

  private static final int LAYOUT_DIALOGMOBILEGAMESERVERSELECT = 67;

  private static final int LAYOUT_DIALOGMULTIIMAGEWORD = 68;

  private static final int LAYOUT_DIALOGNETWORKABNORMAL = 69;

  private static final int LAYOUT_DIALOGNOTSAVEDTIPS = 70;

  private static final int LAYOUT_DIALOGNOTSIGNEDTODAY = 71;

  private static final int LAYOUT_DIALOGNOVICEGUIDESTRATEGY = 72;

  private static final int LAYOUT_DIALOGOFFMACHINESETTLEMENT = 73;

  private static final int LAYOUT_DIALOGOPENMEMBER = 74;

  private static final int LAYOUT_DIALOGOPENMEMBERFORARCHIVE = 75;

  private static final int LAYOUT_DIALOGOPERATIONSETTINGSMENU = 76;

  private static final int LAYOUT_DIALOGPAYWEBHORIZONTAL = 77;

  private static final int LAYOUT_DIALOGQUEUECANCEL = 78;

  private static final int LAYOUT_DIALOGRECHARGE = 79;

  private static final int LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL = 80;

  private static final int LAYOUT_DIALOGRECONNECTTIPSVERTICAL = 81;

  private static final int LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE = 82;

  private static final int LAYOUT_DIALOGREPAIRHORIZONTAL = 83;

  private static final int LAYOUT_DIALOGREPLYEVALUATION = 84;

  private static final int LAYOUT_DIALOGSELECTGAMELIST = 85;

  private static final int LAYOUT_DIALOGSELECTGAMELOGINMODE = 86;

  /**
   * dialog_sign1 gets 87 and dialog_sign_in_notification_authority gets 88. Both sit in the second
   * block, since (87 - 1) / 50 = 1 and (88 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGSIGN1 = 87;

  private static final int LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY = 88;

  private static final int LAYOUT_DIALOGSIGNINSUCCEEDED = 89;

  private static final int LAYOUT_DIALOGSPECIALPACKAGE = 90;

  private static final int LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION = 91;

  private static final int LAYOUT_DIALOGSWITCHSERVER = 92;

  private static final int LAYOUT_DIALOGTOMORROWREWARDTIPS = 93;

  private static final int LAYOUT_DIALOGWITHDRAWAL = 94;

  private static final int LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION = 95;

  /**
   * The fragment layouts start at 96. Group 2 holds ids 51 to 100, so the first five fragments
   * (96–100) share createBindingsGroup2 with the later dialogs.
   */
  private static final int LAYOUT_FRAGMENTAUTOLOGIN = 96;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 97;

  private static final int LAYOUT_FRAGMENTCLOUDCOMPUTER = 98;

  private static final int LAYOUT_FRAGMENTCLOUDGAME1 = 99;

  /**
   * 100 is the last id of the second block: (100 - 1) / 50 = 99 / 50 = 1.
   * FragmentCollectGameBindingImpl is therefore built in createBindingsGroup2.
   */
  private static final int LAYOUT_FRAGMENTCOLLECTGAME = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2 sends it to createBindingsGroup3. That is why
   * fragment_game_archive is the first case there, although fragment_collect_game comes just
   * before it by name.
   */
  private static final int LAYOUT_FRAGMENTGAMEARCHIVE = 101;

  private static final int LAYOUT_FRAGMENTGAMECOMMENT = 102;

  private static final int LAYOUT_FRAGMENTGAMEDETAIL = 103;

  private static final int LAYOUT_FRAGMENTGAMEINTRODUCTION = 104;

  private static final int LAYOUT_FRAGMENTGAMETYPE = 105;

  private static final int LAYOUT_FRAGMENTHANGUPSETTINGS = 106;

  private static final int LAYOUT_FRAGMENTHOME = 107;

  private static final int LAYOUT_FRAGMENTKEYEDITHANDLE = 108;

  private static final int LAYOUT_FRAGMENTKEYEDITKEYBOARD = 109;

  private static final int LAYOUT_FRAGMENTKEYEDITMOUSE = 110;

  private static final int LAYOUT_FRAGMENTKEYEDITROCKER = 111;

  /**
   * LAYOUT_FRAGMENTMOBILEIRDC = 112 gives (112 - 1) / 50 = 2, so its binding is built in
   * createBindingsGroup3. LAYOUT_ACTIVITYMOBILEIRDC = 29 is built in group 1.
   */
  private static final int LAYOUT_FRAGMENTMOBILEIRDC = 112;

  private static final int LAYOUT_FRAGMENTOPERATIONSETTINGS = 113;

  private static final int LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME = 114;

  private static final int LAYOUT_FRAGMENTOPERATIONTUTORIAL = 115;

  private static final int LAYOUT_FRAGMENTPHONELOGIN = 116;

  private static final int LAYOUT_FRAGMENTSCREENSETTINGS = 117;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 118;

  private static final int LAYOUT_FRAGMENTVERIFYPHONE = 119;

  /**
   * The item layouts start at 120, in the middle of the third block. Group 3 spans ids 101 to 150,
   * which covers the rest of the fragments and the first 31 item layouts.
   */
  private static final int LAYOUT_ITEMASSISTANTLIST = 120;

  private static final int LAYOUT_ITEMCHOOSEMODELIST = 121;

  private static final int LAYOUT_ITEMCLOUDGAME1 = 122;

  private static final int LAYOUT_ITEMCLOUDGAME2 = 123;

  private static final int LAYOUT_ITEMCLOUDGAME3 = 124;

  private static final int LAYOUT_ITEMCLOUDGAME4 = 125;

  /**
   * item_cloud_game_5 is 126 and item_cloud_game_7 is 127. The ids stay contiguous even where the
   * layout names skip a digit; no id is held back for a name that does not exist.
   */
  private static final int LAYOUT_ITEMCLOUDGAME5 = 126;

  /**
   * Id 127 belongs to item_cloud_game_7, and its tag is "layout/item_cloud_game_7_0". A view
   * tagged for any other cloud game item fails this layout's equality test and throws.
   */
  private static final int LAYOUT_ITEMCLOUDGAME7 = 127;

  private static final int LAYOUT_ITEMDIALOGGAMEAREA = 128;

  private static final int LAYOUT_ITEMDLCLIST = 129;

  private static final int LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST = 130;

  private static final int LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST = 131;

  private static final int LAYOUT_ITEMGAMELOGINMODELIST = 132;

  private static final int LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST = 133;

  private static final int LAYOUT_ITEMGAMEOPERATIONMODELIST = 134;

  private static final int LAYOUT_ITEMHELPCENTERMENULIST = 135;

  private static final int LAYOUT_ITEMKEYTABLIST = 136;

  private static final int LAYOUT_ITEMOPENMEMBERMEALLIST = 137;

  private static final int LAYOUT_ITEMOPENMEMBERTYPELIST = 138;

  private static final int LAYOUT_ITEMOTHERKEYTABLIST = 139;

  private static final int LAYOUT_ITEMQUESTIONIMAGELIST = 140;

  private static final int LAYOUT_ITEMQUESTIONTYPELIST = 141;

  private static final int LAYOUT_ITEMRECHARGETYPELIST = 142;

  private static final int LAYOUT_ITEMREPLYEVALUATIONLIST = 143;

  private static final int LAYOUT_ITEMRESOLUTIONSETTINGLIST = 144;

  private static final int LAYOUT_ITEMSCREENSETTINGFORVIPLIST = 145;

  private static final int LAYOUT_ITEMSCREENSETTINGLIST = 146;

  private static final int LAYOUT_ITEMSELECTFILELIST = 147;

  private static final int LAYOUT_ITEMSELECTSETMEALPAYCENTER = 148;

  private static final int LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST = 149;

  /**
   * 150 is the last id of the third block: (150 - 1) / 50 = 149 / 50 = 2.
   * item_selected_partition_list is therefore the final case in createBindingsGroup3.
   */
  private static final int LAYOUT_ITEMSELECTEDPARTITIONLIST = 150;

  /**
   * 151 opens the fourth block: (151 - 1) / 50 = 3, so createBindingsGroup4 handles it and every
   * id up to 172.
   */
  private static final int LAYOUT_ITEMSETTINGMENULIST = 151;

  private static final int LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST = 152;

  private static final int LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND = 153;

  private static final int LAYOUT_ITEMSTANDBYTIMELIST = 154;

  private static final int LAYOUT_ITEMSWITCHSERVERLIST = 155;

  private static final int LAYOUT_ITEMTASKCENTERDAILY2 = 156;

  private static final int LAYOUT_ITEMTOMORROWREWARDLIST = 157;

  private static final int LAYOUT_ITEMTOOLBAR = 158;

  private static final int LAYOUT_ITEMTOPRANKINGGAMELIST = 159;

  private static final int LAYOUT_ITEMUSEREVALUATION = 160;

  private static final int LAYOUT_ITEMUSERMENULIST = 161;

  private static final int LAYOUT_ITEMWHEELITEMLIST = 162;

  /**
   * Id 163 is the last item layout. The ids that follow (164–172) belong to layouts with other
   * prefixes, and all of them still fall into block 3 of getDataBinder's switch.
   */
  private static final int LAYOUT_ITEMWITHDRAWALAMOUNTLIST = 163;

  /**
   * The prefix in a constant name comes from the layout file name. This one is LAYOUT_ plus
   * "LAYOUT" because the file is layout_fc_game_drawer_start, not because the value has a special
   * role.
   */
  private static final int LAYOUT_LAYOUTFCGAMEDRAWERSTART = 164;

  private static final int LAYOUT_LAYOUTTEENAGERSEMPTY = 165;

  private static final int LAYOUT_PLAYADVERTDIALOGLAYOUT = 166;

  private static final int LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT = 167;

  private static final int LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT = 168;

  /**
   * The digits in view_connected_for_more_than_30_minutes are kept in the constant name and in the
   * tag literal, and id 169 sits in block (169 - 1) / 50 = 3.
   */
  private static final int LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES = 169;

  private static final int LAYOUT_VIEWKEYEDITING = 170;

  private static final int LAYOUT_VIEWREMAININGGAMEDURATION = 171;

  /**
   * 172 is the highest id: (172 - 1) / 50 = 3. Ids up to 200 would still fit group 4. Id 201 would
   * give 200 / 50 = 4, which getDataBinder's switch has no case for, so the lookup would return
   * null.
   */
  private static final int LAYOUT_VIEWTOPRANKINGCONTENT = 172;

  /**
   * The initial capacity of 172 equals the number of puts below, so the arrays are not grown while
   * the static block runs. SparseIntArray keeps its keys sorted and finds them by binary search,
   * so each getDataBinder lookup costs O(log 172), about eight comparisons, with no boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(172);

  static {
    // The static block runs once, when the class is initialised, before any method can read the
    // table. Each put maps an R.layout value to its private id. Without a put, a layout maps to 0,
    // and getDataBinder returns null for it even though a factory case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_change_newphone, LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_change_phone, LAYOUT_ACTIVITYACCOUNTCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manage, LAYOUT_ACTIVITYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assistant_management, LAYOUT_ACTIVITYASSISTANTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_info, LAYOUT_ACTIVITYAUTHENTICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_phone, LAYOUT_ACTIVITYAUTHENTICATIONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account_submit, LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account_submitted, LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_package, LAYOUT_ACTIVITYCARDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_teenagers_password, LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_new, LAYOUT_ACTIVITYCOLLECTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_account_number, LAYOUT_ACTIVITYEDITACCOUNTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_evaluate, LAYOUT_ACTIVITYGAMEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_more_type, LAYOUT_ACTIVITYGAMEMORETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_type, LAYOUT_ACTIVITYGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    // This entry maps activity_help_center_1 to 24. getDataBinder then computes (24 - 1) / 50 = 0
    // and reaches the LAYOUT_ACTIVITYHELPCENTER1 case in createBindingsGroup1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center_1, LAYOUT_ACTIVITYHELPCENTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_details, LAYOUT_ACTIVITYINFORMATIONDETAILS);
    // If two puts used the same R.layout key, the later put would replace the earlier value and
    // one private id could never be reached. Each key here is a different layout field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login1, LAYOUT_ACTIVITYLOGIN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_newnotify, LAYOUT_ACTIVITYMESSAGENEWNOTIFY);
    // activity_mobileirdc maps to 29, separate from fragment_mobileirdc (112) further down, so the
    // two resource ids resolve to different factory groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mobileirdc, LAYOUT_ACTIVITYMOBILEIRDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_information, LAYOUT_ACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_comment, LAYOUT_ACTIVITYPUBLISHCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push, LAYOUT_ACTIVITYPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redemption_code, LAYOUT_ACTIVITYREDEMPTIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers, LAYOUT_ACTIVITYTEENAGERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers_password, LAYOUT_ACTIVITYTEENAGERSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenagers_verification_code, LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // The first dialog entry maps to 43. The key order in these puts does not matter to
    // SparseIntArray, which keeps keys sorted by R.layout value whatever order they are added in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_delete_confirm, LAYOUT_DIALOGACCOUNTDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_account, LAYOUT_DIALOGADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advert_common, LAYOUT_DIALOGADVERTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_advert_first, LAYOUT_DIALOGADVERTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_anti_addiction, LAYOUT_DIALOGANTIADDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication, LAYOUT_DIALOGAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication_in_game, LAYOUT_DIALOGAUTHENTICATIONINGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_own_version, LAYOUT_DIALOGBUYOWNVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_phone_game_settings_menu, LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complete_registration_sign_in, LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_key_name_tips, LAYOUT_DIALOGEDITKEYNAMETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_without_editing, LAYOUT_DIALOGEXITWITHOUTEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_speed_measurement, LAYOUT_DIALOGGAMESPEEDMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_speed_measurement_abnormal, LAYOUT_DIALOGGAMESPEEDMEASUREMENTABNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_started_feedback, LAYOUT_DIALOGGAMESTARTEDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_choose_mode, LAYOUT_DIALOGGUIDECHOOSEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_operation_demonstration, LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_suspended_bar, LAYOUT_DIALOGGUIDESUSPENDEDBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_help_center, LAYOUT_DIALOGHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_long_time_no_operation, LAYOUT_DIALOGLONGTIMENOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_push_permission, LAYOUT_DIALOGMESSAGEPUSHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_minor_consumption_protection, LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_minor_consumption_protection_notice, LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_game_download_tips, LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile_game_server_select, LAYOUT_DIALOGMOBILEGAMESERVERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_image_word, LAYOUT_DIALOGMULTIIMAGEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_network_abnormal, LAYOUT_DIALOGNETWORKABNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_saved_tips, LAYOUT_DIALOGNOTSAVEDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_not_signed_today, LAYOUT_DIALOGNOTSIGNEDTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_novice_guide_strategy, LAYOUT_DIALOGNOVICEGUIDESTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_off_machine_settlement, LAYOUT_DIALOGOFFMACHINESETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_member, LAYOUT_DIALOGOPENMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_member_for_archive, LAYOUT_DIALOGOPENMEMBERFORARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operation_settings_menu, LAYOUT_DIALOGOPERATIONSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_web_horizontal, LAYOUT_DIALOGPAYWEBHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_queue_cancel, LAYOUT_DIALOGQUEUECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge, LAYOUT_DIALOGRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reconnect_tips_horizontal, LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reconnect_tips_vertical, LAYOUT_DIALOGRECONNECTTIPSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_insufficient_balance, LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_repair_horizontal, LAYOUT_DIALOGREPAIRHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reply_evaluation, LAYOUT_DIALOGREPLYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_game_list, LAYOUT_DIALOGSELECTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_game_login_mode, LAYOUT_DIALOGSELECTGAMELOGINMODE);
    // Worked path: R.layout.dialog_sign1 → 87 → (87 - 1) / 50 = 1 → createBindingsGroup2 → case
    // LAYOUT_DIALOGSIGN1 → DialogSign1BindingImpl, provided the view's tag is
    // "layout/dialog_sign1_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign1, LAYOUT_DIALOGSIGN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_notification_authority, LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_succeeded, LAYOUT_DIALOGSIGNINSUCCEEDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_special_package, LAYOUT_DIALOGSPECIALPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_successful_withdrawal_application, LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_server, LAYOUT_DIALOGSWITCHSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tomorrow_reward_tips, LAYOUT_DIALOGTOMORROWREWARDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal, LAYOUT_DIALOGWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdrawal_security_verification, LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION);
    // fragment_auto_login maps to 96. That id is below 101, so this fragment is built in
    // createBindingsGroup2 and not with most fragments in group 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_login, LAYOUT_FRAGMENTAUTOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_computer, LAYOUT_FRAGMENTCLOUDCOMPUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_game_1, LAYOUT_FRAGMENTCLOUDGAME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_game, LAYOUT_FRAGMENTCOLLECTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_archive, LAYOUT_FRAGMENTGAMEARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_comment, LAYOUT_FRAGMENTGAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail, LAYOUT_FRAGMENTGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_introduction, LAYOUT_FRAGMENTGAMEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_type, LAYOUT_FRAGMENTGAMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hang_up_settings, LAYOUT_FRAGMENTHANGUPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_handle, LAYOUT_FRAGMENTKEYEDITHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_keyboard, LAYOUT_FRAGMENTKEYEDITKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_mouse, LAYOUT_FRAGMENTKEYEDITMOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_edit_rocker, LAYOUT_FRAGMENTKEYEDITROCKER);
    // fragment_mobileirdc maps to 112, which routes it to createBindingsGroup3 through (112 - 1) /
    // 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mobileirdc, LAYOUT_FRAGMENTMOBILEIRDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_settings, LAYOUT_FRAGMENTOPERATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_settings_for_cloud_game, LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operation_tutorial, LAYOUT_FRAGMENTOPERATIONTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_settings, LAYOUT_FRAGMENTSCREENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone, LAYOUT_FRAGMENTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assistant_list, LAYOUT_ITEMASSISTANTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_mode_list, LAYOUT_ITEMCHOOSEMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_1, LAYOUT_ITEMCLOUDGAME1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_2, LAYOUT_ITEMCLOUDGAME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_3, LAYOUT_ITEMCLOUDGAME3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_4, LAYOUT_ITEMCLOUDGAME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_5, LAYOUT_ITEMCLOUDGAME5);
    // item_cloud_game_7 maps to 127, the id right after item_cloud_game_5's 126. The lookup key is
    // the resource id, so the gap in the names has no effect here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_game_7, LAYOUT_ITEMCLOUDGAME7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_game_area, LAYOUT_ITEMDIALOGGAMEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dlc_list, LAYOUT_ITEMDLCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_operation_mode_for_cloud_game_list, LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_operation_mode_list, LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_login_mode_list, LAYOUT_ITEMGAMELOGINMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_operation_mode_for_cloud_game_list, LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_operation_mode_list, LAYOUT_ITEMGAMEOPERATIONMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_center_menu_list, LAYOUT_ITEMHELPCENTERMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_tab_list, LAYOUT_ITEMKEYTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_member_meal_list, LAYOUT_ITEMOPENMEMBERMEALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_member_type_list, LAYOUT_ITEMOPENMEMBERTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_other_key_tab_list, LAYOUT_ITEMOTHERKEYTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_image_list, LAYOUT_ITEMQUESTIONIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_type_list, LAYOUT_ITEMQUESTIONTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_type_list, LAYOUT_ITEMRECHARGETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_evaluation_list, LAYOUT_ITEMREPLYEVALUATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resolution_setting_list, LAYOUT_ITEMRESOLUTIONSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_setting_for_vip_list, LAYOUT_ITEMSCREENSETTINGFORVIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_screen_setting_list, LAYOUT_ITEMSCREENSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_file_list, LAYOUT_ITEMSELECTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_setmeal_pay_center, LAYOUT_ITEMSELECTSETMEALPAYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_collection_game_list, LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_partition_list, LAYOUT_ITEMSELECTEDPARTITIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_menu_list, LAYOUT_ITEMSETTINGMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_succeeded_reward_list_first, LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_in_succeeded_reward_list_second, LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_standby_time_list, LAYOUT_ITEMSTANDBYTIMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_server_list, LAYOUT_ITEMSWITCHSERVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_center_daily2, LAYOUT_ITEMTASKCENTERDAILY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tomorrow_reward_list, LAYOUT_ITEMTOMORROWREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_toolbar, LAYOUT_ITEMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_ranking_game_list, LAYOUT_ITEMTOPRANKINGGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_evaluation, LAYOUT_ITEMUSEREVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_menu_list, LAYOUT_ITEMUSERMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wheel_item_list, LAYOUT_ITEMWHEELITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdrawal_amount_list, LAYOUT_ITEMWITHDRAWALAMOUNTLIST);
    // layout_fc_game_drawer_start maps to 164 and is handled in createBindingsGroup4, with the
    // other ids from 151 up.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fc_game_drawer_start, LAYOUT_LAYOUTFCGAMEDRAWERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_teenagers_empty, LAYOUT_LAYOUTTEENAGERSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_dialog_layout, LAYOUT_PLAYADVERTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_reward_dialog_layout, LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_advert_success_dialog_layout, LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT);
    // view_connected_for_more_than_30_minutes maps to 169, which gives (169 - 1) / 50 = 3 and
    // createBindingsGroup4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_connected_for_more_than_30_minutes, LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_key_editing, LAYOUT_VIEWKEYEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_remaining_game_duration, LAYOUT_VIEWREMAININGGAMEDURATION);
    // This is the last of 172 puts, matching the constants from 1 to 172 one to one. A new layout
    // needs a constant, a put here, a case in the matching group and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_ranking_content, LAYOUT_VIEWTOPRANKINGCONTENT);
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id, used when the tag is
   * known and the layout is not. It reads InnerLayoutIdLookup.sKeys. It returns 0 both for a null
   * tag and for a tag this module does not own, the same "not found" value used elsewhere in this
   * class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map lookup means a null tag never causes InnerLayoutIdLookup to be
    // initialised. HashMap does accept a null key, and that lookup would also give null and so 0,
    // but the early return makes the result explicit.
    if (tag == null) {
      return 0;
    }
    // The first time this line runs, the JVM initialises InnerLayoutIdLookup and fills its 172
    // entries; later calls only read. Matching uses String.hashCode and equals:
    // "layout/activity_main_0" is found, while "layout/activity_main" or "Layout/activity_main_0"
    // is not.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: converting a null Integer straight to int would
    // throw NullPointerException. With the test, an unknown tag comes back as 0 instead of an
    // exception.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. SparseArray.get returns null for an
   * absent key, so ids 0 to 56 give a string and anything else gives null, without an exception.
   * For example, 53 gives "vm", 0 gives "_all", and 57 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its 57 entries. The returned String is
    // the same object stored in the table, and callers receive it directly.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers that answer for layouts and variable ids this class returns null or 0 for.
   * The runtime consults them in addition to this one. Each call builds a new list and three new
   * mapper instances, so callers may change the list they get without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the three add calls below, so the ArrayList never grows. Adding a
    // dependency without raising this number still works; the list just resizes once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This androidx mapper comes from the data binding base adapters library and covers the
    // variable ids and layouts defined there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package is created by its fully qualified name. The
    // simple name DataBinderMapperImpl already refers to this class, so a plain import would
    // clash.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The mapper from the mvvm subpackage of this application is also written with its full name
    // to avoid the same clash. Its layouts are resolved there, not in the four factory methods
    // here.
    result.add(new com.dravovel.mobileirdc.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Factory for private ids 1 to 50, the activity layouts and the dialogs up to
   * dialog_buy_own_version. For each id it checks that the root view has the exact tag for that
   * layout. A match constructs the binding class with the given component and view; a mismatch
   * throws IllegalArgumentException naming the layout and the tag received. getDataBinder only
   * passes ids from 1 to 50 here.
   */
  private ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
                // The switch uses private ids, not R.layout values, so the case labels are the
                // small constants declared above. The layout to construct is chosen by id first,
                // and the tag is only checked inside that case.
                switch (internalId) {
            // Each case puts the literal first, in "...".equals(tag), so a tag of any type is
            // accepted: a non-String tag simply fails to match rather than causing a
            // ClassCastException. getDataBinder has already rejected a null tag before calling
            // this method.
            case  LAYOUT_ACTIVITYABOUTAPP: {
              // The tag string is "layout/" plus the layout file name plus "_0". Each case accepts
              // only its own layout's string, so a view inflated from a different layout cannot be
              // bound as this one.
              if ("layout/activity_about_app_0".equals(tag)) {
                // The binding receives the same component and root view that getDataBinder was
                // given. This method keeps no reference to the new binding, and each call makes a
                // new one.
                return new ActivityAboutAppBindingImpl(component, view);
              }
              // Reached when the resource id says activity_about_app but the root view's tag says
              // otherwise. IllegalArgumentException is unchecked, so it passes through
              // getDataBinder to the caller, and the message carries the received tag for
              // diagnosis.
              throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
            }

            // Id 2 routes here because (2 - 1) / 50 = 0. A view tagged
            // "layout/activity_account_change_phone_0" but looked up with the newphone resource id
            // still throws, because the tag check compares the whole string.
            case  LAYOUT_ACTIVITYACCOUNTCHANGENEWPHONE: {
              if ("layout/activity_account_change_newphone_0".equals(tag)) {
                return new ActivityAccountChangeNewphoneBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_account_change_newphone is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYACCOUNTCHANGEPHONE: {
              if ("layout/activity_account_change_phone_0".equals(tag)) {
                return new ActivityAccountChangePhoneBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_account_change_phone is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYACCOUNTMANAGE: {
              if ("layout/activity_account_manage_0".equals(tag)) {
                return new ActivityAccountManageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYASSISTANTMANAGEMENT: {
              if ("layout/activity_assistant_management_0".equals(tag)) {
                return new ActivityAssistantManagementBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_assistant_management is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYAUTHENTICATION: {
              if ("layout/activity_authentication_0".equals(tag)) {
                return new ActivityAuthenticationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYAUTHENTICATIONINFO: {
              if ("layout/activity_authentication_info_0".equals(tag)) {
                return new ActivityAuthenticationInfoBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_authentication_info is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYAUTHENTICATIONPHONE: {
              if ("layout/activity_authentication_phone_0".equals(tag)) {
                return new ActivityAuthenticationPhoneBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_authentication_phone is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYCANCELACCOUNTSUBMIT: {
              if ("layout/activity_cancel_account_submit_0".equals(tag)) {
                return new ActivityCancelAccountSubmitBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_cancel_account_submit is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYCANCELACCOUNTSUBMITTED: {
              if ("layout/activity_cancel_account_submitted_0".equals(tag)) {
                return new ActivityCancelAccountSubmittedBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_cancel_account_submitted is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYCARDPACKAGE: {
              if ("layout/activity_card_package_0".equals(tag)) {
                return new ActivityCardPackageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_card_package is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYCHANGETEENAGERSPASSWORD: {
              if ("layout/activity_change_teenagers_password_0".equals(tag)) {
                return new ActivityChangeTeenagersPasswordBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_change_teenagers_password is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYCOLLECT: {
              if ("layout/activity_collect_0".equals(tag)) {
                return new ActivityCollectBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYCOLLECTNEW: {
              if ("layout/activity_collect_new_0".equals(tag)) {
                return new ActivityCollectNewBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_collect_new is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
              if ("layout/activity_common_problem_0".equals(tag)) {
                return new ActivityCommonProblemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYCONTACTUS: {
              if ("layout/activity_contact_us_0".equals(tag)) {
                return new ActivityContactUsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYEDITACCOUNTNUMBER: {
              if ("layout/activity_edit_account_number_0".equals(tag)) {
                return new ActivityEditAccountNumberBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_edit_account_number is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYGAMEDETAIL: {
              if ("layout/activity_game_detail_0".equals(tag)) {
                return new ActivityGameDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYGAMEEVALUATE: {
              if ("layout/activity_game_evaluate_0".equals(tag)) {
                return new ActivityGameEvaluateBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_game_evaluate is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYGAMEMORETYPE: {
              if ("layout/activity_game_more_type_0".equals(tag)) {
                return new ActivityGameMoreTypeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_game_more_type is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYGAMESEARCH: {
              if ("layout/activity_game_search_0".equals(tag)) {
                return new ActivityGameSearchBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYGAMETYPE: {
              if ("layout/activity_game_type_0".equals(tag)) {
                return new ActivityGameTypeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_game_type is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYHELPCENTER: {
              if ("layout/activity_help_center_0".equals(tag)) {
                return new ActivityHelpCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
            }

            // Id 24. The expected tag ends in "_1_0": the "_1" is part of the layout name
            // activity_help_center_1, and "_0" is the suffix every tag here carries. Case 23
            // expects "layout/activity_help_center_0", so neither case accepts the other's tag.
            case  LAYOUT_ACTIVITYHELPCENTER1: {
              // Compared with the tag for id 23, the only difference is the extra "_1" segment.
              // That difference is enough for equals to tell the two layouts apart.
              if ("layout/activity_help_center_1_0".equals(tag)) {
                return new ActivityHelpCenter1BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_help_center_1 is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYINFORMATIONDETAILS: {
              if ("layout/activity_information_details_0".equals(tag)) {
                return new ActivityInformationDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_information_details is invalid. Received: " + tag);
            }

            // Id 26. The tag mirrors the file name activity_login1 exactly, so
            // "layout/activity_login_1_0" would be rejected even though it looks similar.
            case  LAYOUT_ACTIVITYLOGIN1: {
              if ("layout/activity_login1_0".equals(tag)) {
                return new ActivityLogin1BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_login1 is invalid. Received: " + tag);
            }

            // Id 27. A view inflated from activity_main carries "layout/activity_main_0", and (27
            // - 1) / 50 = 0 brings the lookup to this case.
            case  LAYOUT_ACTIVITYMAIN: {
              if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYMESSAGENEWNOTIFY: {
              if ("layout/activity_message_newnotify_0".equals(tag)) {
                return new ActivityMessageNewnotifyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_message_newnotify is invalid. Received: " + tag);
            }

            // Id 29, the activity counterpart of id 112 in group 3. Each checks its own tag, so an
            // activity root and a fragment root with similar names cannot be confused.
            case  LAYOUT_ACTIVITYMOBILEIRDC: {
              if ("layout/activity_mobileirdc_0".equals(tag)) {
                return new ActivityMobileirdcBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_mobileirdc is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYMYWALLET: {
              if ("layout/activity_my_wallet_0".equals(tag)) {
                return new ActivityMyWalletBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYPERSONALINFORMATION: {
              if ("layout/activity_personal_information_0".equals(tag)) {
                return new ActivityPersonalInformationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYPUBLISHCOMMENT: {
              if ("layout/activity_publish_comment_0".equals(tag)) {
                return new ActivityPublishCommentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_publish_comment is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYPUSH: {
              if ("layout/activity_push_0".equals(tag)) {
                return new ActivityPushBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_push is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYREDEMPTIONCODE: {
              if ("layout/activity_redemption_code_0".equals(tag)) {
                return new ActivityRedemptionCodeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_redemption_code is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYSYSTEMSETTING: {
              if ("layout/activity_system_setting_0".equals(tag)) {
                return new ActivitySystemSettingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYTASKCENTER: {
              if ("layout/activity_task_center_0".equals(tag)) {
                return new ActivityTaskCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYTEENAGERS: {
              if ("layout/activity_teenagers_0".equals(tag)) {
                return new ActivityTeenagersBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_teenagers is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYTEENAGERSPASSWORD: {
              if ("layout/activity_teenagers_password_0".equals(tag)) {
                return new ActivityTeenagersPasswordBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_teenagers_password is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYTEENAGERSVERIFICATIONCODE: {
              if ("layout/activity_teenagers_verification_code_0".equals(tag)) {
                return new ActivityTeenagersVerificationCodeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_teenagers_verification_code is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
              if ("layout/activity_verification_code_0".equals(tag)) {
                return new ActivityVerificationCodeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
            }

            case  LAYOUT_ACTIVITYWEB: {
              if ("layout/activity_web_0".equals(tag)) {
                return new ActivityWebBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            }

            // Id 42, the last activity case. Every case in this method follows the same steps:
            // compare the tag, construct on a match, throw on a mismatch; none of them returns
            // null.
            case  LAYOUT_ACTIVITYWELCOME: {
              if ("layout/activity_welcome_0".equals(tag)) {
                return new ActivityWelcomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
            }

            // Id 43, the first dialog case. Dialog layouts are handled exactly like activity ones.
            // The mapper does not tell layout kinds apart; only the id and the tag matter.
            case  LAYOUT_DIALOGACCOUNTDELETECONFIRM: {
              if ("layout/dialog_account_delete_confirm_0".equals(tag)) {
                return new DialogAccountDeleteConfirmBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_account_delete_confirm is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGADDACCOUNT: {
              if ("layout/dialog_add_account_0".equals(tag)) {
                return new DialogAddAccountBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_add_account is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGADVERTCOMMON: {
              if ("layout/dialog_advert_common_0".equals(tag)) {
                return new DialogAdvertCommonBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_advert_common is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGADVERTFIRST: {
              if ("layout/dialog_advert_first_0".equals(tag)) {
                return new DialogAdvertFirstBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_advert_first is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGANTIADDICTION: {
              if ("layout/dialog_anti_addiction_0".equals(tag)) {
                return new DialogAntiAddictionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_anti_addiction is invalid. Received: " + tag);
            }

            // Id 48. dialog_authentication and activity_authentication (id 6) have different tags,
            // "layout/dialog_authentication_0" and "layout/activity_authentication_0", so each
            // layout builds only its own binding class.
            case  LAYOUT_DIALOGAUTHENTICATION: {
              if ("layout/dialog_authentication_0".equals(tag)) {
                return new DialogAuthenticationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_authentication is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGAUTHENTICATIONINGAME: {
              if ("layout/dialog_authentication_in_game_0".equals(tag)) {
                return new DialogAuthenticationInGameBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_authentication_in_game is invalid. Received: " + tag);
            }

            // Id 50, the last case of this group: (50 - 1) / 50 = 0. The next id, 51, is handled
            // in createBindingsGroup2.
            case  LAYOUT_DIALOGBUYOWNVERSION: {
              if ("layout/dialog_buy_own_version_0".equals(tag)) {
                return new DialogBuyOwnVersionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_buy_own_version is invalid. Received: " + tag);
            }
        }
    // Every id from 1 to 50 has a case above that either returns or throws. getDataBinder only
    // sends ids in that range here, so this line is reached only if the method is called with an
    // id outside it.
    return null;
  }

  /**
   * Factory for private ids 51 to 100: the remaining dialogs and the first five fragment layouts.
   * Each case checks the tag, then constructs the binding or throws, and an id with no case
   * returns null. getDataBinder calls this method when (id - 1) / 50 equals 1.
   */
  private ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
                // The case labels run from LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU (51) to
                // LAYOUT_FRAGMENTCOLLECTGAME (100), fifty cases in all, one for each id in the
                // block.
                switch (internalId) {
            // Id 51 arrives here because (51 - 1) / 50 = 1. It is the first layout that does not
            // fit in createBindingsGroup1's block.
            case  LAYOUT_DIALOGCLOUDPHONEGAMESETTINGSMENU: {
              if ("layout/dialog_cloud_phone_game_settings_menu_0".equals(tag)) {
                return new DialogCloudPhoneGameSettingsMenuBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_cloud_phone_game_settings_menu is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGCOMPLETEREGISTRATIONSIGNIN: {
              if ("layout/dialog_complete_registration_sign_in_0".equals(tag)) {
                return new DialogCompleteRegistrationSignInBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_complete_registration_sign_in is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGEDITKEYNAMETIPS: {
              if ("layout/dialog_edit_key_name_tips_0".equals(tag)) {
                return new DialogEditKeyNameTipsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_edit_key_name_tips is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGEXITWITHOUTEDITING: {
              if ("layout/dialog_exit_without_editing_0".equals(tag)) {
                return new DialogExitWithoutEditingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_exit_without_editing is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGGAMESPEEDMEASUREMENT: {
              if ("layout/dialog_game_speed_measurement_0".equals(tag)) {
                return new DialogGameSpeedMeasurementBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_game_speed_measurement is invalid. Received: " + tag);
            }

            // Id 56. Its tag, "layout/dialog_game_speed_measurement_abnormal_0", is longer than id
            // 55's tag and contains it as a prefix, but equals compares whole strings, so neither
            // tag matches the other case.
            case  LAYOUT_DIALOGGAMESPEEDMEASUREMENTABNORMAL: {
              if ("layout/dialog_game_speed_measurement_abnormal_0".equals(tag)) {
                return new DialogGameSpeedMeasurementAbnormalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_game_speed_measurement_abnormal is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGGAMESTARTEDFEEDBACK: {
              if ("layout/dialog_game_started_feedback_0".equals(tag)) {
                return new DialogGameStartedFeedbackBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_game_started_feedback is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGGUIDECHOOSEMODE: {
              if ("layout/dialog_guide_choose_mode_0".equals(tag)) {
                return new DialogGuideChooseModeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_guide_choose_mode is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGGUIDEOPERATIONDEMONSTRATION: {
              if ("layout/dialog_guide_operation_demonstration_0".equals(tag)) {
                return new DialogGuideOperationDemonstrationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_guide_operation_demonstration is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGGUIDESUSPENDEDBAR: {
              if ("layout/dialog_guide_suspended_bar_0".equals(tag)) {
                return new DialogGuideSuspendedBarBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_guide_suspended_bar is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGHELPCENTER: {
              if ("layout/dialog_help_center_0".equals(tag)) {
                return new DialogHelpCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_help_center is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGLONGTIMENOOPERATION: {
              if ("layout/dialog_long_time_no_operation_0".equals(tag)) {
                return new DialogLongTimeNoOperationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_long_time_no_operation is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGMESSAGEPUSHPERMISSION: {
              if ("layout/dialog_message_push_permission_0".equals(tag)) {
                return new DialogMessagePushPermissionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_message_push_permission is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGMINORCONSUMPTIONPROTECTION: {
              if ("layout/dialog_minor_consumption_protection_0".equals(tag)) {
                return new DialogMinorConsumptionProtectionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_minor_consumption_protection is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGMINORCONSUMPTIONPROTECTIONNOTICE: {
              if ("layout/dialog_minor_consumption_protection_notice_0".equals(tag)) {
                return new DialogMinorConsumptionProtectionNoticeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_minor_consumption_protection_notice is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGMOBILEGAMEDOWNLOADTIPS: {
              if ("layout/dialog_mobile_game_download_tips_0".equals(tag)) {
                return new DialogMobileGameDownloadTipsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_mobile_game_download_tips is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGMOBILEGAMESERVERSELECT: {
              if ("layout/dialog_mobile_game_server_select_0".equals(tag)) {
                return new DialogMobileGameServerSelectBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_mobile_game_server_select is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGMULTIIMAGEWORD: {
              if ("layout/dialog_multi_image_word_0".equals(tag)) {
                return new DialogMultiImageWordBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_multi_image_word is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGNETWORKABNORMAL: {
              if ("layout/dialog_network_abnormal_0".equals(tag)) {
                return new DialogNetworkAbnormalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_network_abnormal is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGNOTSAVEDTIPS: {
              if ("layout/dialog_not_saved_tips_0".equals(tag)) {
                return new DialogNotSavedTipsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_not_saved_tips is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGNOTSIGNEDTODAY: {
              if ("layout/dialog_not_signed_today_0".equals(tag)) {
                return new DialogNotSignedTodayBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_not_signed_today is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGNOVICEGUIDESTRATEGY: {
              if ("layout/dialog_novice_guide_strategy_0".equals(tag)) {
                return new DialogNoviceGuideStrategyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_novice_guide_strategy is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGOFFMACHINESETTLEMENT: {
              if ("layout/dialog_off_machine_settlement_0".equals(tag)) {
                return new DialogOffMachineSettlementBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_off_machine_settlement is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGOPENMEMBER: {
              if ("layout/dialog_open_member_0".equals(tag)) {
                return new DialogOpenMemberBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_open_member is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGOPENMEMBERFORARCHIVE: {
              if ("layout/dialog_open_member_for_archive_0".equals(tag)) {
                return new DialogOpenMemberForArchiveBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_open_member_for_archive is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGOPERATIONSETTINGSMENU: {
              if ("layout/dialog_operation_settings_menu_0".equals(tag)) {
                return new DialogOperationSettingsMenuBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_operation_settings_menu is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGPAYWEBHORIZONTAL: {
              if ("layout/dialog_pay_web_horizontal_0".equals(tag)) {
                return new DialogPayWebHorizontalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_pay_web_horizontal is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGQUEUECANCEL: {
              if ("layout/dialog_queue_cancel_0".equals(tag)) {
                return new DialogQueueCancelBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_queue_cancel is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGRECHARGE: {
              if ("layout/dialog_recharge_0".equals(tag)) {
                return new DialogRechargeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
            }

            // Ids 80 and 81 are the horizontal and vertical reconnect-tip layouts. Each has its
            // own tag ending in "_horizontal_0" or "_vertical_0" and its own binding class.
            case  LAYOUT_DIALOGRECONNECTTIPSHORIZONTAL: {
              if ("layout/dialog_reconnect_tips_horizontal_0".equals(tag)) {
                return new DialogReconnectTipsHorizontalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_reconnect_tips_horizontal is invalid. Received: " + tag);
            }

            // Id 81. A view inflated from the horizontal layout but looked up with this resource
            // id fails the equality test and throws; the mapper does not fall back to the other
            // orientation.
            case  LAYOUT_DIALOGRECONNECTTIPSVERTICAL: {
              if ("layout/dialog_reconnect_tips_vertical_0".equals(tag)) {
                return new DialogReconnectTipsVerticalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_reconnect_tips_vertical is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGREMINDERINSUFFICIENTBALANCE: {
              if ("layout/dialog_reminder_insufficient_balance_0".equals(tag)) {
                return new DialogReminderInsufficientBalanceBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_reminder_insufficient_balance is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGREPAIRHORIZONTAL: {
              if ("layout/dialog_repair_horizontal_0".equals(tag)) {
                return new DialogRepairHorizontalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_repair_horizontal is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGREPLYEVALUATION: {
              if ("layout/dialog_reply_evaluation_0".equals(tag)) {
                return new DialogReplyEvaluationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_reply_evaluation is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGSELECTGAMELIST: {
              if ("layout/dialog_select_game_list_0".equals(tag)) {
                return new DialogSelectGameListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_select_game_list is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGSELECTGAMELOGINMODE: {
              if ("layout/dialog_select_game_login_mode_0".equals(tag)) {
                return new DialogSelectGameLoginModeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_select_game_login_mode is invalid. Received: " + tag);
            }

            // Id 87, where the worked path through getDataBinder ends: R.layout.dialog_sign1 → 87
            // → group index 1 → this case.
            case  LAYOUT_DIALOGSIGN1: {
              // dialog_sign1 has no underscore before the digit, so the expected tag is
              // "layout/dialog_sign1_0", not "layout/dialog_sign_1_0".
              if ("layout/dialog_sign1_0".equals(tag)) {
                return new DialogSign1BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_sign1 is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGSIGNINNOTIFICATIONAUTHORITY: {
              if ("layout/dialog_sign_in_notification_authority_0".equals(tag)) {
                return new DialogSignInNotificationAuthorityBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_sign_in_notification_authority is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGSIGNINSUCCEEDED: {
              if ("layout/dialog_sign_in_succeeded_0".equals(tag)) {
                return new DialogSignInSucceededBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_sign_in_succeeded is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGSPECIALPACKAGE: {
              if ("layout/dialog_special_package_0".equals(tag)) {
                return new DialogSpecialPackageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_special_package is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGSUCCESSFULWITHDRAWALAPPLICATION: {
              if ("layout/dialog_successful_withdrawal_application_0".equals(tag)) {
                return new DialogSuccessfulWithdrawalApplicationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_successful_withdrawal_application is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGSWITCHSERVER: {
              if ("layout/dialog_switch_server_0".equals(tag)) {
                return new DialogSwitchServerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_switch_server is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGTOMORROWREWARDTIPS: {
              if ("layout/dialog_tomorrow_reward_tips_0".equals(tag)) {
                return new DialogTomorrowRewardTipsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_tomorrow_reward_tips is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGWITHDRAWAL: {
              if ("layout/dialog_withdrawal_0".equals(tag)) {
                return new DialogWithdrawalBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_withdrawal is invalid. Received: " + tag);
            }

            case  LAYOUT_DIALOGWITHDRAWALSECURITYVERIFICATION: {
              if ("layout/dialog_withdrawal_security_verification_0".equals(tag)) {
                return new DialogWithdrawalSecurityVerificationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for dialog_withdrawal_security_verification is invalid. Received: " + tag);
            }

            // Id 96, the first fragment layout. It lands in this group because 95 / 50 = 1, while
            // fragments from 101 onward are handled in createBindingsGroup3.
            case  LAYOUT_FRAGMENTAUTOLOGIN: {
              if ("layout/fragment_auto_login_0".equals(tag)) {
                return new FragmentAutoLoginBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_auto_login is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTBINDPHONE: {
              if ("layout/fragment_bind_phone_0".equals(tag)) {
                return new FragmentBindPhoneBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTCLOUDCOMPUTER: {
              if ("layout/fragment_cloud_computer_0".equals(tag)) {
                return new FragmentCloudComputerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cloud_computer is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTCLOUDGAME1: {
              if ("layout/fragment_cloud_game_1_0".equals(tag)) {
                return new FragmentCloudGame1BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_cloud_game_1 is invalid. Received: " + tag);
            }

            // Id 100, the last case here: (100 - 1) / 50 = 1. Id 101 belongs to
            // createBindingsGroup3.
            case  LAYOUT_FRAGMENTCOLLECTGAME: {
              if ("layout/fragment_collect_game_0".equals(tag)) {
                return new FragmentCollectGameBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_collect_game is invalid. Received: " + tag);
            }
        }
    // All fifty ids from 51 to 100 have a case above, so through getDataBinder this line is never
    // reached. It returns null for any other id passed in directly.
    return null;
  }

  /**
   * Factory for private ids 101 to 150: the remaining fragments and the first item layouts. The
   * steps are the same as in the other groups: compare the tag, then construct or throw
   * IllegalArgumentException, and return null only for an id without a case. getDataBinder calls
   * it when (id - 1) / 50 equals 2.
   */
  private ViewDataBinding createBindingsGroup3(DataBindingComponent component, View view,
      int internalId, Object tag) {
                switch (internalId) {
            // Id 101 opens this group: (101 - 1) / 50 = 2. Its tag must be exactly
            // "layout/fragment_game_archive_0".
            case  LAYOUT_FRAGMENTGAMEARCHIVE: {
              if ("layout/fragment_game_archive_0".equals(tag)) {
                return new FragmentGameArchiveBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_game_archive is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTGAMECOMMENT: {
              if ("layout/fragment_game_comment_0".equals(tag)) {
                return new FragmentGameCommentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_game_comment is invalid. Received: " + tag);
            }

            // Id 103. A view tagged "layout/activity_game_detail_0" but looked up with
            // R.layout.fragment_game_detail reaches this case and throws, because the tag belongs
            // to id 18's layout.
            case  LAYOUT_FRAGMENTGAMEDETAIL: {
              if ("layout/fragment_game_detail_0".equals(tag)) {
                return new FragmentGameDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTGAMEINTRODUCTION: {
              if ("layout/fragment_game_introduction_0".equals(tag)) {
                return new FragmentGameIntroductionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_game_introduction is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTGAMETYPE: {
              if ("layout/fragment_game_type_0".equals(tag)) {
                return new FragmentGameTypeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_game_type is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTHANGUPSETTINGS: {
              if ("layout/fragment_hang_up_settings_0".equals(tag)) {
                return new FragmentHangUpSettingsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_hang_up_settings is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTHOME: {
              if ("layout/fragment_home_0".equals(tag)) {
                return new FragmentHomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTKEYEDITHANDLE: {
              if ("layout/fragment_key_edit_handle_0".equals(tag)) {
                return new FragmentKeyEditHandleBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_key_edit_handle is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTKEYEDITKEYBOARD: {
              if ("layout/fragment_key_edit_keyboard_0".equals(tag)) {
                return new FragmentKeyEditKeyboardBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_key_edit_keyboard is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTKEYEDITMOUSE: {
              if ("layout/fragment_key_edit_mouse_0".equals(tag)) {
                return new FragmentKeyEditMouseBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_key_edit_mouse is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTKEYEDITROCKER: {
              if ("layout/fragment_key_edit_rocker_0".equals(tag)) {
                return new FragmentKeyEditRockerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_key_edit_rocker is invalid. Received: " + tag);
            }

            // Id 112. The activity layout with the same base name is id 29 in group 1. The
            // "fragment_" and "activity_" prefixes in the tags keep them apart.
            case  LAYOUT_FRAGMENTMOBILEIRDC: {
              if ("layout/fragment_mobileirdc_0".equals(tag)) {
                return new FragmentMobileirdcBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_mobileirdc is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTOPERATIONSETTINGS: {
              if ("layout/fragment_operation_settings_0".equals(tag)) {
                return new FragmentOperationSettingsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_operation_settings is invalid. Received: " + tag);
            }

            // Id 114. Its tag has "fragment_operation_settings" as a prefix but continues with
            // "_for_cloud_game_0", so equals does not match it with id 113's tag.
            case  LAYOUT_FRAGMENTOPERATIONSETTINGSFORCLOUDGAME: {
              if ("layout/fragment_operation_settings_for_cloud_game_0".equals(tag)) {
                return new FragmentOperationSettingsForCloudGameBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_operation_settings_for_cloud_game is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTOPERATIONTUTORIAL: {
              if ("layout/fragment_operation_tutorial_0".equals(tag)) {
                return new FragmentOperationTutorialBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_operation_tutorial is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTPHONELOGIN: {
              if ("layout/fragment_phone_login_0".equals(tag)) {
                return new FragmentPhoneLoginBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTSCREENSETTINGS: {
              if ("layout/fragment_screen_settings_0".equals(tag)) {
                return new FragmentScreenSettingsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_screen_settings is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTUSERCENTER: {
              if ("layout/fragment_user_center_0".equals(tag)) {
                return new FragmentUserCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
            }

            case  LAYOUT_FRAGMENTVERIFYPHONE: {
              if ("layout/fragment_verify_phone_0".equals(tag)) {
                return new FragmentVerifyPhoneBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_verify_phone is invalid. Received: " + tag);
            }

            // Id 120, the first item layout. Item, fragment and dialog layouts go through the same
            // single-view path as activities.
            case  LAYOUT_ITEMASSISTANTLIST: {
              if ("layout/item_assistant_list_0".equals(tag)) {
                return new ItemAssistantListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_assistant_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMCHOOSEMODELIST: {
              if ("layout/item_choose_mode_list_0".equals(tag)) {
                return new ItemChooseModeListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_choose_mode_list is invalid. Received: " + tag);
            }

            // Ids 122 to 127 are the numbered cloud game items. Each case accepts only its own
            // digit in the tag, so an item_cloud_game_2 view cannot be bound as item_cloud_game_1.
            case  LAYOUT_ITEMCLOUDGAME1: {
              if ("layout/item_cloud_game_1_0".equals(tag)) {
                return new ItemCloudGame1BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_cloud_game_1 is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMCLOUDGAME2: {
              if ("layout/item_cloud_game_2_0".equals(tag)) {
                return new ItemCloudGame2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_cloud_game_2 is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMCLOUDGAME3: {
              if ("layout/item_cloud_game_3_0".equals(tag)) {
                return new ItemCloudGame3BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_cloud_game_3 is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMCLOUDGAME4: {
              if ("layout/item_cloud_game_4_0".equals(tag)) {
                return new ItemCloudGame4BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_cloud_game_4 is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMCLOUDGAME5: {
              if ("layout/item_cloud_game_5_0".equals(tag)) {
                return new ItemCloudGame5BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_cloud_game_5 is invalid. Received: " + tag);
            }

            // Id 127 follows id 126 directly. There is no case for a "6" variant, and a view
            // tagged "layout/item_cloud_game_6_0" would fail every case it could reach.
            case  LAYOUT_ITEMCLOUDGAME7: {
              if ("layout/item_cloud_game_7_0".equals(tag)) {
                return new ItemCloudGame7BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_cloud_game_7 is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMDIALOGGAMEAREA: {
              if ("layout/item_dialog_game_area_0".equals(tag)) {
                return new ItemDialogGameAreaBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_dialog_game_area is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMDLCLIST: {
              if ("layout/item_dlc_list_0".equals(tag)) {
                return new ItemDlcListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_dlc_list is invalid. Received: " + tag);
            }

            // Id 130. As with the operation settings fragments, the "_for_cloud_game" variant has
            // its own longer tag and its own binding class, separate from id 131.
            case  LAYOUT_ITEMEQUIPMENTOPERATIONMODEFORCLOUDGAMELIST: {
              if ("layout/item_equipment_operation_mode_for_cloud_game_list_0".equals(tag)) {
                return new ItemEquipmentOperationModeForCloudGameListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_equipment_operation_mode_for_cloud_game_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMEQUIPMENTOPERATIONMODELIST: {
              if ("layout/item_equipment_operation_mode_list_0".equals(tag)) {
                return new ItemEquipmentOperationModeListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_equipment_operation_mode_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMGAMELOGINMODELIST: {
              if ("layout/item_game_login_mode_list_0".equals(tag)) {
                return new ItemGameLoginModeListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_game_login_mode_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMGAMEOPERATIONMODEFORCLOUDGAMELIST: {
              if ("layout/item_game_operation_mode_for_cloud_game_list_0".equals(tag)) {
                return new ItemGameOperationModeForCloudGameListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_game_operation_mode_for_cloud_game_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMGAMEOPERATIONMODELIST: {
              if ("layout/item_game_operation_mode_list_0".equals(tag)) {
                return new ItemGameOperationModeListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_game_operation_mode_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMHELPCENTERMENULIST: {
              if ("layout/item_help_center_menu_list_0".equals(tag)) {
                return new ItemHelpCenterMenuListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_help_center_menu_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMKEYTABLIST: {
              if ("layout/item_key_tab_list_0".equals(tag)) {
                return new ItemKeyTabListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_key_tab_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMOPENMEMBERMEALLIST: {
              if ("layout/item_open_member_meal_list_0".equals(tag)) {
                return new ItemOpenMemberMealListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_open_member_meal_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMOPENMEMBERTYPELIST: {
              if ("layout/item_open_member_type_list_0".equals(tag)) {
                return new ItemOpenMemberTypeListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_open_member_type_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMOTHERKEYTABLIST: {
              if ("layout/item_other_key_tab_list_0".equals(tag)) {
                return new ItemOtherKeyTabListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_other_key_tab_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMQUESTIONIMAGELIST: {
              if ("layout/item_question_image_list_0".equals(tag)) {
                return new ItemQuestionImageListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_question_image_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMQUESTIONTYPELIST: {
              if ("layout/item_question_type_list_0".equals(tag)) {
                return new ItemQuestionTypeListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_question_type_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMRECHARGETYPELIST: {
              if ("layout/item_recharge_type_list_0".equals(tag)) {
                return new ItemRechargeTypeListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recharge_type_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMREPLYEVALUATIONLIST: {
              if ("layout/item_reply_evaluation_list_0".equals(tag)) {
                return new ItemReplyEvaluationListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_reply_evaluation_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMRESOLUTIONSETTINGLIST: {
              if ("layout/item_resolution_setting_list_0".equals(tag)) {
                return new ItemResolutionSettingListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_resolution_setting_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMSCREENSETTINGFORVIPLIST: {
              if ("layout/item_screen_setting_for_vip_list_0".equals(tag)) {
                return new ItemScreenSettingForVipListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_screen_setting_for_vip_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMSCREENSETTINGLIST: {
              if ("layout/item_screen_setting_list_0".equals(tag)) {
                return new ItemScreenSettingListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_screen_setting_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMSELECTFILELIST: {
              if ("layout/item_select_file_list_0".equals(tag)) {
                return new ItemSelectFileListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_select_file_list is invalid. Received: " + tag);
            }

            // Id 148. The tag text "setmeal" is kept exactly as the layout file spells it, and
            // only that spelling matches.
            case  LAYOUT_ITEMSELECTSETMEALPAYCENTER: {
              if ("layout/item_select_setmeal_pay_center_0".equals(tag)) {
                return new ItemSelectSetmealPayCenterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_select_setmeal_pay_center is invalid. Received: " + tag);
            }

            // Ids 149 and 150 have tags that start with "layout/item_selected_", while id 147's
            // tag starts with "layout/item_select_". The extra "ed" is enough for equals to tell
            // them apart.
            case  LAYOUT_ITEMSELECTEDCOLLECTIONGAMELIST: {
              if ("layout/item_selected_collection_game_list_0".equals(tag)) {
                return new ItemSelectedCollectionGameListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_selected_collection_game_list is invalid. Received: " + tag);
            }

            // Id 150, the last case here: (150 - 1) / 50 = 2. Id 151 opens createBindingsGroup4.
            case  LAYOUT_ITEMSELECTEDPARTITIONLIST: {
              if ("layout/item_selected_partition_list_0".equals(tag)) {
                return new ItemSelectedPartitionListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_selected_partition_list is invalid. Received: " + tag);
            }
        }
    // All fifty ids from 101 to 150 have a case above, so through getDataBinder this line is never
    // reached. It returns null only when the method is called directly with an id outside that
    // range.
    return null;
  }

  /**
   * Factory for private ids 151 to 172, the last 22 layouts. It is the only group with fewer than
   * 50 cases, so ids 173 to 200 would also arrive here but match no case and return null.
   * getDataBinder calls it when (id - 1) / 50 equals 3.
   */
  private ViewDataBinding createBindingsGroup4(DataBindingComponent component, View view,
      int internalId, Object tag) {
                switch (internalId) {
            // Id 151 is the first id of the fourth block: (151 - 1) / 50 = 3.
            case  LAYOUT_ITEMSETTINGMENULIST: {
              if ("layout/item_setting_menu_list_0".equals(tag)) {
                return new ItemSettingMenuListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_setting_menu_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTFIRST: {
              if ("layout/item_sign_in_succeeded_reward_list_first_0".equals(tag)) {
                return new ItemSignInSucceededRewardListFirstBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_sign_in_succeeded_reward_list_first is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMSIGNINSUCCEEDEDREWARDLISTSECOND: {
              if ("layout/item_sign_in_succeeded_reward_list_second_0".equals(tag)) {
                return new ItemSignInSucceededRewardListSecondBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_sign_in_succeeded_reward_list_second is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMSTANDBYTIMELIST: {
              if ("layout/item_standby_time_list_0".equals(tag)) {
                return new ItemStandbyTimeListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_standby_time_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMSWITCHSERVERLIST: {
              if ("layout/item_switch_server_list_0".equals(tag)) {
                return new ItemSwitchServerListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_switch_server_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMTASKCENTERDAILY2: {
              if ("layout/item_task_center_daily2_0".equals(tag)) {
                return new ItemTaskCenterDaily2BindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_task_center_daily2 is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMTOMORROWREWARDLIST: {
              if ("layout/item_tomorrow_reward_list_0".equals(tag)) {
                return new ItemTomorrowRewardListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_tomorrow_reward_list is invalid. Received: " + tag);
            }

            // Id 158. The tag is "layout/item_toolbar_0". No variable lookup happens in this
            // method; the binding class itself works with the variable ids that
            // convertBrIdToString names.
            case  LAYOUT_ITEMTOOLBAR: {
              if ("layout/item_toolbar_0".equals(tag)) {
                return new ItemToolbarBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_toolbar is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMTOPRANKINGGAMELIST: {
              if ("layout/item_top_ranking_game_list_0".equals(tag)) {
                return new ItemTopRankingGameListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_top_ranking_game_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMUSEREVALUATION: {
              if ("layout/item_user_evaluation_0".equals(tag)) {
                return new ItemUserEvaluationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_user_evaluation is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMUSERMENULIST: {
              if ("layout/item_user_menu_list_0".equals(tag)) {
                return new ItemUserMenuListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_user_menu_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMWHEELITEMLIST: {
              if ("layout/item_wheel_item_list_0".equals(tag)) {
                return new ItemWheelItemListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_wheel_item_list is invalid. Received: " + tag);
            }

            case  LAYOUT_ITEMWITHDRAWALAMOUNTLIST: {
              if ("layout/item_withdrawal_amount_list_0".equals(tag)) {
                return new ItemWithdrawalAmountListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_withdrawal_amount_list is invalid. Received: " + tag);
            }

            // Id 164. Its tag starts "layout/layout_": the first "layout/" is the prefix every tag
            // here has, and the second "layout_" is part of the file name.
            case  LAYOUT_LAYOUTFCGAMEDRAWERSTART: {
              if ("layout/layout_fc_game_drawer_start_0".equals(tag)) {
                return new LayoutFcGameDrawerStartBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_fc_game_drawer_start is invalid. Received: " + tag);
            }

            case  LAYOUT_LAYOUTTEENAGERSEMPTY: {
              if ("layout/layout_teenagers_empty_0".equals(tag)) {
                return new LayoutTeenagersEmptyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for layout_teenagers_empty is invalid. Received: " + tag);
            }

            case  LAYOUT_PLAYADVERTDIALOGLAYOUT: {
              if ("layout/play_advert_dialog_layout_0".equals(tag)) {
                return new PlayAdvertDialogLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for play_advert_dialog_layout is invalid. Received: " + tag);
            }

            case  LAYOUT_PLAYADVERTREWARDDIALOGLAYOUT: {
              if ("layout/play_advert_reward_dialog_layout_0".equals(tag)) {
                return new PlayAdvertRewardDialogLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for play_advert_reward_dialog_layout is invalid. Received: " + tag);
            }

            case  LAYOUT_PLAYADVERTSUCCESSDIALOGLAYOUT: {
              if ("layout/play_advert_success_dialog_layout_0".equals(tag)) {
                return new PlayAdvertSuccessDialogLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for play_advert_success_dialog_layout is invalid. Received: " + tag);
            }

            // Id 169. The expected tag contains "30" as part of the layout name, and the
            // comparison treats it as ordinary text.
            case  LAYOUT_VIEWCONNECTEDFORMORETHAN30MINUTES: {
              if ("layout/view_connected_for_more_than_30_minutes_0".equals(tag)) {
                return new ViewConnectedForMoreThan30MinutesBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for view_connected_for_more_than_30_minutes is invalid. Received: " + tag);
            }

            case  LAYOUT_VIEWKEYEDITING: {
              if ("layout/view_key_editing_0".equals(tag)) {
                return new ViewKeyEditingBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for view_key_editing is invalid. Received: " + tag);
            }

            case  LAYOUT_VIEWREMAININGGAMEDURATION: {
              if ("layout/view_remaining_game_duration_0".equals(tag)) {
                return new ViewRemainingGameDurationBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for view_remaining_game_duration is invalid. Received: " + tag);
            }

            // Id 172, the highest id. Any layout added after it takes 173 or more, with a case in
            // this method as long as the ids stay at or below 200.
            case  LAYOUT_VIEWTOPRANKINGCONTENT: {
              if ("layout/view_top_ranking_content_0".equals(tag)) {
                return new ViewTopRankingContentBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for view_top_ranking_content is invalid. Received: " + tag);
            }
        }
    // Reached for ids 173 to 200 or any other id without a case. getDataBinder returns this null
    // to its caller, just as it does for an unknown layout.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It converts the resource id to a private id,
   * requires a tag on the root view, then delegates to the factory method whose block of 50 holds
   * that id. Worked example: R.layout.item_toolbar → 158 → (158 - 1) / 50 = 3 →
   * createBindingsGroup4 → ItemToolbarBindingImpl if the tag is "layout/item_toolbar_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any int is accepted. 0, negative values and layout ids owned by other mappers are all
    // missing from the table, so they come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing > 0 rather than != 0 also rules out negative results. The table only holds values
    // from 1 to 172, so every value that passes is a real layout of this module.
    if(localizedLayoutId > 0) {
      // view is first used here, so a null view combined with a known layoutId throws
      // NullPointerException, while an unknown layoutId returns null without touching the view.
      // getTag reads the view's plain tag, not a keyed one.
      final Object tag = view.getTag();
      // A missing tag is an error, not a null result. The layout has just been recognised as this
      // module's, and returning null would tell the caller to try a different mapper.
      if(tag == null) {
        // RuntimeException is unchecked, so callers need no throws clause. The message does not
        // name the layout; the layoutId is only known to the caller.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per factory method
      int ind = (localizedLayoutId - 1) / 50;
      // No default branch: an index of 4 or more, which needs an id above 200, leaves the switch
      // and falls through to the final return null.
      switch(ind) {
        // The computed index can only be 0 to 3 for the ids the table holds, and each value has
        // exactly one factory method.
        case 0:  return createBindingsGroup1(component, view, localizedLayoutId, tag);
        case 1:  return createBindingsGroup2(component, view, localizedLayoutId, tag);
        case 2:  return createBindingsGroup3(component, view, localizedLayoutId, tag);
        // Group 4 receives ids 151 to 172 today. ids 173 to 200 would also compute to 3 and come
        // here.
        case 3:  return createBindingsGroup4(component, view, localizedLayoutId, tag);
      }
    }
    // Returned when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the computed index has
    // no case.
    return null;
  }

  /**
   * Variant for a layout that produces several root views. It runs the same resource-id lookup and
   * tag check as the single-view version, but its switch lists no layout. As a result it returns
   * null for every input with an empty or null array, an unknown layoutId, or a tagged first view,
   * and throws only when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first so that views[0] below cannot fail on a null or empty array; either
    // case returns null before the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id table as the single-view version, so the same 0 result marks a
    // layout this module does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other array elements are never inspected. A null
      // element at index 0 with a known layoutId would throw NullPointerException here.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag still throws, even though the switch below
      // would return null for it anyway.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so control leaves it at once and the method ends with
      // return null, whatever layout id and tag it was given.
      switch(localizedLayoutId) {
      }
    }
    // This null also comes back for every layout of this module, so callers that pass a View[] get
    // no binding from this mapper.
    return null;
  }

  /**
   * Holder class: Java initialises a nested static class on its first active use, so this table is
   * built on the first convertBrIdToString call, not when the outer class loads. The JVM runs
   * class initialisation once under a lock, so callers on other threads that arrive at the same
   * time all see the complete table.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 57 matches keys 0 to 56. SparseArray keeps int keys sorted and looks them up
     * by binary search, so get costs O(log n) and the key is never boxed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
        // Key 0 holds "_all", so convertBrIdToString(0) returns that string rather than null. The
        // lowest id is in use like any other.
        sKeys.put(0, "_all");
        // Ids 1 and 2 hold the names "appViewModel" and "app_vm". They are separate entries with
        // separate ids, and the lookup does not relate them.
        sKeys.put(1, "appViewModel");
        // Variable names are stored exactly as written, with underscores and letter case kept; a
        // name differing only in case would need its own id.
        sKeys.put(2, "app_vm");
        sKeys.put(3, "assistantGameBean");
        sKeys.put(4, "chooseModelBean");
        sKeys.put(5, "click");
        // Ids 5, 6 and 7 hold "click", "clickProxy" and "click_proxy", three distinct names. A
        // binding that uses one of them is given that id, and the string returned here is that
        // exact spelling.
        sKeys.put(6, "clickProxy");
        sKeys.put(7, "click_proxy");
        sKeys.put(8, "cloudGameMultiple2Data");
        sKeys.put(9, "cloudGameMultiple3Data");
        sKeys.put(10, "cloudGameMultiple4Data");
        sKeys.put(11, "cloudGameMultiple5Data");
        sKeys.put(12, "collect_view_model");
        sKeys.put(13, "dLCBean");
        sKeys.put(14, "equipmentOperationModeBean");
        sKeys.put(15, "gameEvaluateBean");
        sKeys.put(16, "gameFeedBackBean");
        sKeys.put(17, "gameFileModeBean");
        sKeys.put(18, "gameOperationModeBean");
        sKeys.put(19, "helpMenuBean");
        sKeys.put(20, "jVkeyBean");
        sKeys.put(21, "keyTabBean");
        sKeys.put(22, "loginModeBean");
        // Id 23 holds "main_view_model". Like every value in this table, it is a plain string
        // returned unchanged; no parsing or normalisation happens.
        sKeys.put(23, "main_view_model");
        sKeys.put(24, "mobileGameDownloadInfo");
        sKeys.put(25, "mobileGameDownloadTipsDialogClickProxy");
        sKeys.put(26, "mobileIrdcFragmentClickProxy");
        sKeys.put(27, "mobileirdcViewModel");
        sKeys.put(28, "onClickEventListener");
        sKeys.put(29, "onClickListener");
        sKeys.put(30, "onClickViewEventListener");
        sKeys.put(31, "paySetMealBean");
        sKeys.put(32, "productData");
        sKeys.put(33, "questionImageBean");
        sKeys.put(34, "questionTypesBean");
        sKeys.put(35, "rechargeTypesBean");
        sKeys.put(36, "resolutionBean");
        sKeys.put(37, "screenSettingBean");
        sKeys.put(38, "screenSettingForVipBean");
        sKeys.put(39, "serverListBean");
        sKeys.put(40, "settingMenuBean");
        sKeys.put(41, "signRewardBean");
        // Ids 42 and 43 hold "spareadGame" and "spareadRecord" exactly as spelled. Returning any
        // other spelling would not match the name the binding declares.
        sKeys.put(42, "spareadGame");
        sKeys.put(43, "spareadRecord");
        sKeys.put(44, "taskCenterMultipleData1");
        sKeys.put(45, "taskCenterMultipleData2");
        sKeys.put(46, "taskCenterMultipleData3");
        sKeys.put(47, "title_context");
        sKeys.put(48, "toolbarData");
        sKeys.put(49, "topRankingGameBean");
        sKeys.put(50, "useDetailData");
        sKeys.put(51, "userCenterMenuBean");
        // Ids 52 and 53 hold "viewmodel" and "vm", two separate variable names with separate ids.
        sKeys.put(52, "viewmodel");
        sKeys.put(53, "vm");
        sKeys.put(54, "volumeState");
        sKeys.put(55, "weChatUserInfoBean");
        // Id 56 is the highest key. A new variable name would take id 57. The capacity above is
        // only a starting size, and SparseArray grows if more entries are added.
        sKeys.put(56, "withdrawalAmountBean");
    }
  }

  /**
   * Holder for the map read by getLayoutId, built on the first getLayoutId call with a non-null
   * tag. Its keys are exactly the tag literals the createBindingsGroup methods compare against, so
   * the resource id returned for a tag leads getDataBinder to a case whose equality test passes
   * for a view with that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 172 up to a 256-slot table. With the default load factor of
     * 0.75 the resize threshold is 192, which is above the 172 entries, so the map is never
     * rehashed while the static block runs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(172);

    static {
        // Values use fully qualified R.layout fields, the same fields used as keys in
        // INTERNAL_LAYOUT_ID_LOOKUP. A resource id returned by getLayoutId is therefore always one
        // that getDataBinder recognises.
        sKeys.put("layout/activity_about_app_0", com.dravovel.mobileirdc.R.layout.activity_about_app);
        sKeys.put("layout/activity_account_change_newphone_0", com.dravovel.mobileirdc.R.layout.activity_account_change_newphone);
        sKeys.put("layout/activity_account_change_phone_0", com.dravovel.mobileirdc.R.layout.activity_account_change_phone);
        sKeys.put("layout/activity_account_manage_0", com.dravovel.mobileirdc.R.layout.activity_account_manage);
        sKeys.put("layout/activity_assistant_management_0", com.dravovel.mobileirdc.R.layout.activity_assistant_management);
        sKeys.put("layout/activity_authentication_0", com.dravovel.mobileirdc.R.layout.activity_authentication);
        sKeys.put("layout/activity_authentication_info_0", com.dravovel.mobileirdc.R.layout.activity_authentication_info);
        sKeys.put("layout/activity_authentication_phone_0", com.dravovel.mobileirdc.R.layout.activity_authentication_phone);
        sKeys.put("layout/activity_cancel_account_submit_0", com.dravovel.mobileirdc.R.layout.activity_cancel_account_submit);
        sKeys.put("layout/activity_cancel_account_submitted_0", com.dravovel.mobileirdc.R.layout.activity_cancel_account_submitted);
        sKeys.put("layout/activity_card_package_0", com.dravovel.mobileirdc.R.layout.activity_card_package);
        sKeys.put("layout/activity_change_teenagers_password_0", com.dravovel.mobileirdc.R.layout.activity_change_teenagers_password);
        sKeys.put("layout/activity_collect_0", com.dravovel.mobileirdc.R.layout.activity_collect);
        sKeys.put("layout/activity_collect_new_0", com.dravovel.mobileirdc.R.layout.activity_collect_new);
        sKeys.put("layout/activity_common_problem_0", com.dravovel.mobileirdc.R.layout.activity_common_problem);
        sKeys.put("layout/activity_contact_us_0", com.dravovel.mobileirdc.R.layout.activity_contact_us);
        sKeys.put("layout/activity_edit_account_number_0", com.dravovel.mobileirdc.R.layout.activity_edit_account_number);
        sKeys.put("layout/activity_game_detail_0", com.dravovel.mobileirdc.R.layout.activity_game_detail);
        sKeys.put("layout/activity_game_evaluate_0", com.dravovel.mobileirdc.R.layout.activity_game_evaluate);
        sKeys.put("layout/activity_game_more_type_0", com.dravovel.mobileirdc.R.layout.activity_game_more_type);
        sKeys.put("layout/activity_game_search_0", com.dravovel.mobileirdc.R.layout.activity_game_search);
        sKeys.put("layout/activity_game_type_0", com.dravovel.mobileirdc.R.layout.activity_game_type);
        sKeys.put("layout/activity_help_center_0", com.dravovel.mobileirdc.R.layout.activity_help_center);
        // The keys for ids 23 and 24 differ only by the "_1" segment, and HashMap keeps both
        // because the two strings are not equal.
        sKeys.put("layout/activity_help_center_1_0", com.dravovel.mobileirdc.R.layout.activity_help_center_1);
        sKeys.put("layout/activity_information_details_0", com.dravovel.mobileirdc.R.layout.activity_information_details);
        // The key is "layout/activity_login1_0", with no underscore before the digit, spelled
        // exactly like the literal in createBindingsGroup1. If either spelling changes alone, the
        // tag lookup and the tag check stop agreeing.
        sKeys.put("layout/activity_login1_0", com.dravovel.mobileirdc.R.layout.activity_login1);
        sKeys.put("layout/activity_main_0", com.dravovel.mobileirdc.R.layout.activity_main);
        sKeys.put("layout/activity_message_newnotify_0", com.dravovel.mobileirdc.R.layout.activity_message_newnotify);
        sKeys.put("layout/activity_mobileirdc_0", com.dravovel.mobileirdc.R.layout.activity_mobileirdc);
        sKeys.put("layout/activity_my_wallet_0", com.dravovel.mobileirdc.R.layout.activity_my_wallet);
        sKeys.put("layout/activity_personal_information_0", com.dravovel.mobileirdc.R.layout.activity_personal_information);
        sKeys.put("layout/activity_publish_comment_0", com.dravovel.mobileirdc.R.layout.activity_publish_comment);
        sKeys.put("layout/activity_push_0", com.dravovel.mobileirdc.R.layout.activity_push);
        sKeys.put("layout/activity_redemption_code_0", com.dravovel.mobileirdc.R.layout.activity_redemption_code);
        sKeys.put("layout/activity_system_setting_0", com.dravovel.mobileirdc.R.layout.activity_system_setting);
        sKeys.put("layout/activity_task_center_0", com.dravovel.mobileirdc.R.layout.activity_task_center);
        sKeys.put("layout/activity_teenagers_0", com.dravovel.mobileirdc.R.layout.activity_teenagers);
        sKeys.put("layout/activity_teenagers_password_0", com.dravovel.mobileirdc.R.layout.activity_teenagers_password);
        sKeys.put("layout/activity_teenagers_verification_code_0", com.dravovel.mobileirdc.R.layout.activity_teenagers_verification_code);
        sKeys.put("layout/activity_verification_code_0", com.dravovel.mobileirdc.R.layout.activity_verification_code);
        sKeys.put("layout/activity_web_0", com.dravovel.mobileirdc.R.layout.activity_web);
        sKeys.put("layout/activity_welcome_0", com.dravovel.mobileirdc.R.layout.activity_welcome);
        sKeys.put("layout/dialog_account_delete_confirm_0", com.dravovel.mobileirdc.R.layout.dialog_account_delete_confirm);
        sKeys.put("layout/dialog_add_account_0", com.dravovel.mobileirdc.R.layout.dialog_add_account);
        sKeys.put("layout/dialog_advert_common_0", com.dravovel.mobileirdc.R.layout.dialog_advert_common);
        sKeys.put("layout/dialog_advert_first_0", com.dravovel.mobileirdc.R.layout.dialog_advert_first);
        sKeys.put("layout/dialog_anti_addiction_0", com.dravovel.mobileirdc.R.layout.dialog_anti_addiction);
        sKeys.put("layout/dialog_authentication_0", com.dravovel.mobileirdc.R.layout.dialog_authentication);
        sKeys.put("layout/dialog_authentication_in_game_0", com.dravovel.mobileirdc.R.layout.dialog_authentication_in_game);
        sKeys.put("layout/dialog_buy_own_version_0", com.dravovel.mobileirdc.R.layout.dialog_buy_own_version);
        sKeys.put("layout/dialog_cloud_phone_game_settings_menu_0", com.dravovel.mobileirdc.R.layout.dialog_cloud_phone_game_settings_menu);
        sKeys.put("layout/dialog_complete_registration_sign_in_0", com.dravovel.mobileirdc.R.layout.dialog_complete_registration_sign_in);
        sKeys.put("layout/dialog_edit_key_name_tips_0", com.dravovel.mobileirdc.R.layout.dialog_edit_key_name_tips);
        sKeys.put("layout/dialog_exit_without_editing_0", com.dravovel.mobileirdc.R.layout.dialog_exit_without_editing);
        sKeys.put("layout/dialog_game_speed_measurement_0", com.dravovel.mobileirdc.R.layout.dialog_game_speed_measurement);
        sKeys.put("layout/dialog_game_speed_measurement_abnormal_0", com.dravovel.mobileirdc.R.layout.dialog_game_speed_measurement_abnormal);
        sKeys.put("layout/dialog_game_started_feedback_0", com.dravovel.mobileirdc.R.layout.dialog_game_started_feedback);
        sKeys.put("layout/dialog_guide_choose_mode_0", com.dravovel.mobileirdc.R.layout.dialog_guide_choose_mode);
        sKeys.put("layout/dialog_guide_operation_demonstration_0", com.dravovel.mobileirdc.R.layout.dialog_guide_operation_demonstration);
        sKeys.put("layout/dialog_guide_suspended_bar_0", com.dravovel.mobileirdc.R.layout.dialog_guide_suspended_bar);
        sKeys.put("layout/dialog_help_center_0", com.dravovel.mobileirdc.R.layout.dialog_help_center);
        sKeys.put("layout/dialog_long_time_no_operation_0", com.dravovel.mobileirdc.R.layout.dialog_long_time_no_operation);
        sKeys.put("layout/dialog_message_push_permission_0", com.dravovel.mobileirdc.R.layout.dialog_message_push_permission);
        sKeys.put("layout/dialog_minor_consumption_protection_0", com.dravovel.mobileirdc.R.layout.dialog_minor_consumption_protection);
        sKeys.put("layout/dialog_minor_consumption_protection_notice_0", com.dravovel.mobileirdc.R.layout.dialog_minor_consumption_protection_notice);
        sKeys.put("layout/dialog_mobile_game_download_tips_0", com.dravovel.mobileirdc.R.layout.dialog_mobile_game_download_tips);
        sKeys.put("layout/dialog_mobile_game_server_select_0", com.dravovel.mobileirdc.R.layout.dialog_mobile_game_server_select);
        sKeys.put("layout/dialog_multi_image_word_0", com.dravovel.mobileirdc.R.layout.dialog_multi_image_word);
        sKeys.put("layout/dialog_network_abnormal_0", com.dravovel.mobileirdc.R.layout.dialog_network_abnormal);
        sKeys.put("layout/dialog_not_saved_tips_0", com.dravovel.mobileirdc.R.layout.dialog_not_saved_tips);
        sKeys.put("layout/dialog_not_signed_today_0", com.dravovel.mobileirdc.R.layout.dialog_not_signed_today);
        sKeys.put("layout/dialog_novice_guide_strategy_0", com.dravovel.mobileirdc.R.layout.dialog_novice_guide_strategy);
        sKeys.put("layout/dialog_off_machine_settlement_0", com.dravovel.mobileirdc.R.layout.dialog_off_machine_settlement);
        sKeys.put("layout/dialog_open_member_0", com.dravovel.mobileirdc.R.layout.dialog_open_member);
        sKeys.put("layout/dialog_open_member_for_archive_0", com.dravovel.mobileirdc.R.layout.dialog_open_member_for_archive);
        sKeys.put("layout/dialog_operation_settings_menu_0", com.dravovel.mobileirdc.R.layout.dialog_operation_settings_menu);
        sKeys.put("layout/dialog_pay_web_horizontal_0", com.dravovel.mobileirdc.R.layout.dialog_pay_web_horizontal);
        sKeys.put("layout/dialog_queue_cancel_0", com.dravovel.mobileirdc.R.layout.dialog_queue_cancel);
        sKeys.put("layout/dialog_recharge_0", com.dravovel.mobileirdc.R.layout.dialog_recharge);
        sKeys.put("layout/dialog_reconnect_tips_horizontal_0", com.dravovel.mobileirdc.R.layout.dialog_reconnect_tips_horizontal);
        sKeys.put("layout/dialog_reconnect_tips_vertical_0", com.dravovel.mobileirdc.R.layout.dialog_reconnect_tips_vertical);
        sKeys.put("layout/dialog_reminder_insufficient_balance_0", com.dravovel.mobileirdc.R.layout.dialog_reminder_insufficient_balance);
        sKeys.put("layout/dialog_repair_horizontal_0", com.dravovel.mobileirdc.R.layout.dialog_repair_horizontal);
        sKeys.put("layout/dialog_reply_evaluation_0", com.dravovel.mobileirdc.R.layout.dialog_reply_evaluation);
        sKeys.put("layout/dialog_select_game_list_0", com.dravovel.mobileirdc.R.layout.dialog_select_game_list);
        sKeys.put("layout/dialog_select_game_login_mode_0", com.dravovel.mobileirdc.R.layout.dialog_select_game_login_mode);
        // The key "layout/dialog_sign1_0" is the same string the LAYOUT_DIALOGSIGN1 case tests, so
        // getLayoutId on that tag returns R.layout.dialog_sign1, which maps back to id 87.
        sKeys.put("layout/dialog_sign1_0", com.dravovel.mobileirdc.R.layout.dialog_sign1);
        sKeys.put("layout/dialog_sign_in_notification_authority_0", com.dravovel.mobileirdc.R.layout.dialog_sign_in_notification_authority);
        sKeys.put("layout/dialog_sign_in_succeeded_0", com.dravovel.mobileirdc.R.layout.dialog_sign_in_succeeded);
        sKeys.put("layout/dialog_special_package_0", com.dravovel.mobileirdc.R.layout.dialog_special_package);
        sKeys.put("layout/dialog_successful_withdrawal_application_0", com.dravovel.mobileirdc.R.layout.dialog_successful_withdrawal_application);
        sKeys.put("layout/dialog_switch_server_0", com.dravovel.mobileirdc.R.layout.dialog_switch_server);
        sKeys.put("layout/dialog_tomorrow_reward_tips_0", com.dravovel.mobileirdc.R.layout.dialog_tomorrow_reward_tips);
        sKeys.put("layout/dialog_withdrawal_0", com.dravovel.mobileirdc.R.layout.dialog_withdrawal);
        sKeys.put("layout/dialog_withdrawal_security_verification_0", com.dravovel.mobileirdc.R.layout.dialog_withdrawal_security_verification);
        sKeys.put("layout/fragment_auto_login_0", com.dravovel.mobileirdc.R.layout.fragment_auto_login);
        sKeys.put("layout/fragment_bind_phone_0", com.dravovel.mobileirdc.R.layout.fragment_bind_phone);
        sKeys.put("layout/fragment_cloud_computer_0", com.dravovel.mobileirdc.R.layout.fragment_cloud_computer);
        sKeys.put("layout/fragment_cloud_game_1_0", com.dravovel.mobileirdc.R.layout.fragment_cloud_game_1);
        sKeys.put("layout/fragment_collect_game_0", com.dravovel.mobileirdc.R.layout.fragment_collect_game);
        sKeys.put("layout/fragment_game_archive_0", com.dravovel.mobileirdc.R.layout.fragment_game_archive);
        sKeys.put("layout/fragment_game_comment_0", com.dravovel.mobileirdc.R.layout.fragment_game_comment);
        sKeys.put("layout/fragment_game_detail_0", com.dravovel.mobileirdc.R.layout.fragment_game_detail);
        sKeys.put("layout/fragment_game_introduction_0", com.dravovel.mobileirdc.R.layout.fragment_game_introduction);
        sKeys.put("layout/fragment_game_type_0", com.dravovel.mobileirdc.R.layout.fragment_game_type);
        sKeys.put("layout/fragment_hang_up_settings_0", com.dravovel.mobileirdc.R.layout.fragment_hang_up_settings);
        sKeys.put("layout/fragment_home_0", com.dravovel.mobileirdc.R.layout.fragment_home);
        sKeys.put("layout/fragment_key_edit_handle_0", com.dravovel.mobileirdc.R.layout.fragment_key_edit_handle);
        sKeys.put("layout/fragment_key_edit_keyboard_0", com.dravovel.mobileirdc.R.layout.fragment_key_edit_keyboard);
        sKeys.put("layout/fragment_key_edit_mouse_0", com.dravovel.mobileirdc.R.layout.fragment_key_edit_mouse);
        sKeys.put("layout/fragment_key_edit_rocker_0", com.dravovel.mobileirdc.R.layout.fragment_key_edit_rocker);
        sKeys.put("layout/fragment_mobileirdc_0", com.dravovel.mobileirdc.R.layout.fragment_mobileirdc);
        sKeys.put("layout/fragment_operation_settings_0", com.dravovel.mobileirdc.R.layout.fragment_operation_settings);
        sKeys.put("layout/fragment_operation_settings_for_cloud_game_0", com.dravovel.mobileirdc.R.layout.fragment_operation_settings_for_cloud_game);
        sKeys.put("layout/fragment_operation_tutorial_0", com.dravovel.mobileirdc.R.layout.fragment_operation_tutorial);
        sKeys.put("layout/fragment_phone_login_0", com.dravovel.mobileirdc.R.layout.fragment_phone_login);
        sKeys.put("layout/fragment_screen_settings_0", com.dravovel.mobileirdc.R.layout.fragment_screen_settings);
        sKeys.put("layout/fragment_user_center_0", com.dravovel.mobileirdc.R.layout.fragment_user_center);
        sKeys.put("layout/fragment_verify_phone_0", com.dravovel.mobileirdc.R.layout.fragment_verify_phone);
        sKeys.put("layout/item_assistant_list_0", com.dravovel.mobileirdc.R.layout.item_assistant_list);
        sKeys.put("layout/item_choose_mode_list_0", com.dravovel.mobileirdc.R.layout.item_choose_mode_list);
        sKeys.put("layout/item_cloud_game_1_0", com.dravovel.mobileirdc.R.layout.item_cloud_game_1);
        sKeys.put("layout/item_cloud_game_2_0", com.dravovel.mobileirdc.R.layout.item_cloud_game_2);
        sKeys.put("layout/item_cloud_game_3_0", com.dravovel.mobileirdc.R.layout.item_cloud_game_3);
        sKeys.put("layout/item_cloud_game_4_0", com.dravovel.mobileirdc.R.layout.item_cloud_game_4);
        sKeys.put("layout/item_cloud_game_5_0", com.dravovel.mobileirdc.R.layout.item_cloud_game_5);
        sKeys.put("layout/item_cloud_game_7_0", com.dravovel.mobileirdc.R.layout.item_cloud_game_7);
        sKeys.put("layout/item_dialog_game_area_0", com.dravovel.mobileirdc.R.layout.item_dialog_game_area);
        sKeys.put("layout/item_dlc_list_0", com.dravovel.mobileirdc.R.layout.item_dlc_list);
        sKeys.put("layout/item_equipment_operation_mode_for_cloud_game_list_0", com.dravovel.mobileirdc.R.layout.item_equipment_operation_mode_for_cloud_game_list);
        sKeys.put("layout/item_equipment_operation_mode_list_0", com.dravovel.mobileirdc.R.layout.item_equipment_operation_mode_list);
        sKeys.put("layout/item_game_login_mode_list_0", com.dravovel.mobileirdc.R.layout.item_game_login_mode_list);
        sKeys.put("layout/item_game_operation_mode_for_cloud_game_list_0", com.dravovel.mobileirdc.R.layout.item_game_operation_mode_for_cloud_game_list);
        sKeys.put("layout/item_game_operation_mode_list_0", com.dravovel.mobileirdc.R.layout.item_game_operation_mode_list);
        sKeys.put("layout/item_help_center_menu_list_0", com.dravovel.mobileirdc.R.layout.item_help_center_menu_list);
        sKeys.put("layout/item_key_tab_list_0", com.dravovel.mobileirdc.R.layout.item_key_tab_list);
        sKeys.put("layout/item_open_member_meal_list_0", com.dravovel.mobileirdc.R.layout.item_open_member_meal_list);
        sKeys.put("layout/item_open_member_type_list_0", com.dravovel.mobileirdc.R.layout.item_open_member_type_list);
        sKeys.put("layout/item_other_key_tab_list_0", com.dravovel.mobileirdc.R.layout.item_other_key_tab_list);
        sKeys.put("layout/item_question_image_list_0", com.dravovel.mobileirdc.R.layout.item_question_image_list);
        sKeys.put("layout/item_question_type_list_0", com.dravovel.mobileirdc.R.layout.item_question_type_list);
        sKeys.put("layout/item_recharge_type_list_0", com.dravovel.mobileirdc.R.layout.item_recharge_type_list);
        sKeys.put("layout/item_reply_evaluation_list_0", com.dravovel.mobileirdc.R.layout.item_reply_evaluation_list);
        sKeys.put("layout/item_resolution_setting_list_0", com.dravovel.mobileirdc.R.layout.item_resolution_setting_list);
        sKeys.put("layout/item_screen_setting_for_vip_list_0", com.dravovel.mobileirdc.R.layout.item_screen_setting_for_vip_list);
        sKeys.put("layout/item_screen_setting_list_0", com.dravovel.mobileirdc.R.layout.item_screen_setting_list);
        sKeys.put("layout/item_select_file_list_0", com.dravovel.mobileirdc.R.layout.item_select_file_list);
        sKeys.put("layout/item_select_setmeal_pay_center_0", com.dravovel.mobileirdc.R.layout.item_select_setmeal_pay_center);
        sKeys.put("layout/item_selected_collection_game_list_0", com.dravovel.mobileirdc.R.layout.item_selected_collection_game_list);
        sKeys.put("layout/item_selected_partition_list_0", com.dravovel.mobileirdc.R.layout.item_selected_partition_list);
        sKeys.put("layout/item_setting_menu_list_0", com.dravovel.mobileirdc.R.layout.item_setting_menu_list);
        sKeys.put("layout/item_sign_in_succeeded_reward_list_first_0", com.dravovel.mobileirdc.R.layout.item_sign_in_succeeded_reward_list_first);
        sKeys.put("layout/item_sign_in_succeeded_reward_list_second_0", com.dravovel.mobileirdc.R.layout.item_sign_in_succeeded_reward_list_second);
        sKeys.put("layout/item_standby_time_list_0", com.dravovel.mobileirdc.R.layout.item_standby_time_list);
        sKeys.put("layout/item_switch_server_list_0", com.dravovel.mobileirdc.R.layout.item_switch_server_list);
        sKeys.put("layout/item_task_center_daily2_0", com.dravovel.mobileirdc.R.layout.item_task_center_daily2);
        sKeys.put("layout/item_tomorrow_reward_list_0", com.dravovel.mobileirdc.R.layout.item_tomorrow_reward_list);
        sKeys.put("layout/item_toolbar_0", com.dravovel.mobileirdc.R.layout.item_toolbar);
        sKeys.put("layout/item_top_ranking_game_list_0", com.dravovel.mobileirdc.R.layout.item_top_ranking_game_list);
        sKeys.put("layout/item_user_evaluation_0", com.dravovel.mobileirdc.R.layout.item_user_evaluation);
        sKeys.put("layout/item_user_menu_list_0", com.dravovel.mobileirdc.R.layout.item_user_menu_list);
        sKeys.put("layout/item_wheel_item_list_0", com.dravovel.mobileirdc.R.layout.item_wheel_item_list);
        sKeys.put("layout/item_withdrawal_amount_list_0", com.dravovel.mobileirdc.R.layout.item_withdrawal_amount_list);
        sKeys.put("layout/layout_fc_game_drawer_start_0", com.dravovel.mobileirdc.R.layout.layout_fc_game_drawer_start);
        sKeys.put("layout/layout_teenagers_empty_0", com.dravovel.mobileirdc.R.layout.layout_teenagers_empty);
        sKeys.put("layout/play_advert_dialog_layout_0", com.dravovel.mobileirdc.R.layout.play_advert_dialog_layout);
        sKeys.put("layout/play_advert_reward_dialog_layout_0", com.dravovel.mobileirdc.R.layout.play_advert_reward_dialog_layout);
        sKeys.put("layout/play_advert_success_dialog_layout_0", com.dravovel.mobileirdc.R.layout.play_advert_success_dialog_layout);
        // The digits in the layout name are ordinary characters of the key. The tag must contain
        // them exactly for getLayoutId to return this resource id and not 0.
        sKeys.put("layout/view_connected_for_more_than_30_minutes_0", com.dravovel.mobileirdc.R.layout.view_connected_for_more_than_30_minutes);
        sKeys.put("layout/view_key_editing_0", com.dravovel.mobileirdc.R.layout.view_key_editing);
        sKeys.put("layout/view_remaining_game_duration_0", com.dravovel.mobileirdc.R.layout.view_remaining_game_duration);
        // This is the last of 172 entries, one per layout constant. If a put here replaced an
        // earlier value because of a duplicate key, the map would hold fewer entries and one tag
        // would map to the wrong resource id. Every key in this block is distinct.
        sKeys.put("layout/view_top_ranking_content_0", com.dravovel.mobileirdc.R.layout.view_top_ranking_content);
    }
  }
}
