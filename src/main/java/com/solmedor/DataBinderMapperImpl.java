/*
 * Maps Android layout resource ids and root-view tags to the ViewDataBinding classes that bind
 * them, under the data binding runtime's DataBinderMapper contract. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a compact internal id between 1 and 72. getDataBinder then picks a
 * switch block from that id, checks the root view's tag against the exact tag strings allowed for
 * the layout, and either constructs the matching binding or throws. getLayoutId works in the
 * opposite direction, from a tag string to an R.layout id, through LAYOUT_ID_BY_TAG. Both tables
 * are static, filled once in static initializers and only read afterwards, so the constants, both
 * tables and the switch cases must change together whenever a layout is added or removed.
 */
package com.solmedor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmedor.binding.RetryBinding;
import com.solmedor.binding.ImageSliderBindingImpl;
import com.solmedor.binding.FlightSearchBindingImpl;
import com.solmedor.binding.FlightHotelSearchBindingImpl;
import com.solmedor.binding.FlightResultItemBindingImpl;
import com.solmedor.binding.HomeSplashBindingImpl;
import com.solmedor.binding.HotelFilterBindingImpl;
import com.solmedor.binding.HotelFilterBindingImpl2;
import com.solmedor.binding.SearchResultsBindingImpl;
import com.solmedor.binding.SearchFormBindingImpl;
import com.solmedor.binding.InsuranceCartBindingImpl;
import com.solmedor.binding.LoginBindingImpl;
import com.solmedor.binding.PackageFilterBindingImpl;
import com.solmedor.binding.PackageListBinding;
import com.solmedor.binding.LoginBinding2;
import com.solmedor.binding.PaymentReviewBinding;
import com.solmedor.binding.SettingsBindingImpl;
import com.solmedor.binding.TrainSearchBinding;
import com.solmedor.binding.TrainResultBindingImpl;
import com.solmedor.binding.TravelerCountBindingImpl;
import com.solmedor.binding.HotelReviewBinding;
import com.solmedor.binding.ShimmerLoadingBinding;
import com.solmedor.binding.PackageFilterBinding2;
import com.solmedor.binding.InsuranceReviewBindingImpl;
import com.solmedor.binding.PassengerDetailsBinding;
import com.solmedor.binding.PassengerSummaryBinding;
import com.solmedor.binding.PassengerDetailsBinding2;
import com.solmedor.binding.PassengerSummaryBinding2;
import com.solmedor.binding.FlightCardBinding;
import com.solmedor.binding.FlightDetailsBinding;
import com.solmedor.binding.TicketRulesBinding;
import com.solmedor.binding.FlightResultBinding;
import com.solmedor.binding.FlightResultFromToItemBinding;
import com.solmedor.binding.FlightDepartArrivalBinding;
import com.solmedor.binding.FlightResultItemBinding2;
import com.solmedor.binding.FlightRouteBindingImpl;
import com.solmedor.binding.HotelDetailsRoomBindingImpl;
import com.solmedor.binding.HotelItemBinding;
import com.solmedor.binding.HotelResultItemBinding;
import com.solmedor.binding.HotelResultCardBinding;
import com.solmedor.binding.RoomInfoBindingImpl;
import com.solmedor.binding.PackageResultBinding;
import com.solmedor.binding.AttractionItemBinding;
import com.solmedor.binding.MainBottomBarBinding;
import com.solmedor.binding.MultiCityItemBinding;
import com.solmedor.binding.PurchaseWebViewBinding;
import com.solmedor.binding.PrintContractBinding;
import com.solmedor.binding.LoadingBinding;
import com.solmedor.binding.ContactInfoBinding;
import com.solmedor.binding.BookingDetailsBinding;
import com.solmedor.binding.SnackbarBinding;
import com.solmedor.binding.ListBinding;
import com.solmedor.binding.FlightReviewBinding;
import com.solmedor.binding.FlightResultBindingImpl;
import com.solmedor.binding.InsurancePlanBinding;
import com.solmedor.binding.AttractionTransportBinding;
import com.solmedor.binding.RoomResultBinding;
import com.solmedor.binding.RoomItemBinding;
import com.solmedor.binding.AirlineLogoItemBinding;
import com.solmedor.binding.PassengerFormBinding;
import com.solmedor.binding.TrainSegmentBinding;
import com.solmedor.binding.RelativeTextBinding;
import com.solmedor.binding.UsersReviewsItemBinding;
import com.solmedor.binding.HomeSliderBinding;
import com.solmedor.binding.PackageHotelItemBinding;
import com.solmedor.binding.PackageHotelReviewBookBinding;
import com.solmedor.binding.PromoDialogBinding;
import com.solmedor.binding.MessageDialogBinding;
import com.solmedor.binding.MessageOkDialogBinding;
import com.solmedor.binding.StayUpdateDialogBinding;
import com.solmedor.binding.TrainSegmentBinding2;
import com.solmedor.binding.PriceSummaryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides five entry points of the library's DataBinderMapper and keeps all of its state in
 * static members, so every instance behaves the same. Each LAYOUT_ constant below serves as one
 * layout's internal id and also as its case label in getDataBinder. Its value must therefore be
 * unique among the constants, and it must fall in a block the dispatch code handles: 1 to 100 for
 * the two blocks present.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any result of 0 or below as an unknown layout. A layout given the value 0
   * would never reach its case.
   */
  private static final int LAYOUT_ACTIVITYFAILEDPAYMENT = 1;

  private static final int LAYOUT_ACTIVITYHOTELIMAGESSLIDER = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPURCHASE = 4;

  private static final int LAYOUT_ACTIVITYSUCCESSPAYMENT = 5;

  private static final int LAYOUT_ACTIVITYTRANSACTIONPAYMENT = 6;

  private static final int LAYOUT_CONTACTINFOREVIEWBOOK = 7;

  private static final int LAYOUT_CONTENTBILLINFOORDER = 8;

  private static final int LAYOUT_CUSTOMSNACKBARVIEW = 9;

  private static final int LAYOUT_DIALOGHOTELSERVICES = 10;

  private static final int LAYOUT_FLIGHTMULTICITY = 11;

  private static final int LAYOUT_FLIGHTREVIEWBOOK = 12;

  private static final int LAYOUT_FRAGMENTCHANGEFLIGHT = 13;

  private static final int LAYOUT_FRAGMENTFLIGHT = 14;

  private static final int LAYOUT_FRAGMENTFLIGHTHOTEL = 15;

  private static final int LAYOUT_FRAGMENTFLIGHTRESULT = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTHOTEL = 18;

  private static final int LAYOUT_FRAGMENTHOTELFILTER = 19;

  private static final int LAYOUT_FRAGMENTHOTELRESULT = 20;

  private static final int LAYOUT_FRAGMENTINSURANCE = 21;

  private static final int LAYOUT_FRAGMENTINSURANCERESULT = 22;

  private static final int LAYOUT_FRAGMENTLOGIN = 23;

  private static final int LAYOUT_FRAGMENTPACKAGEFILTER = 24;

  private static final int LAYOUT_FRAGMENTPACKAGERESULT = 25;

  private static final int LAYOUT_FRAGMENTREGISTER = 26;

  private static final int LAYOUT_FRAGMENTREVIEWANDBOOK = 27;

  private static final int LAYOUT_FRAGMENTSETTINGS = 28;

  private static final int LAYOUT_FRAGMENTTRAIN = 29;

  private static final int LAYOUT_FRAGMENTTRAINDEPARTURERESULT = 30;

  private static final int LAYOUT_FRAGMENTTRAVELERFLIGHT = 31;

  private static final int LAYOUT_HOTELREVIEWBOOK = 32;

  private static final int LAYOUT_INCLUDEHOTELSHIMMERITEM = 33;

  private static final int LAYOUT_INCLUDEPACKAGEFILTERSCORE = 34;

  private static final int LAYOUT_INSURANCEREVIEWBOOK = 35;

  private static final int LAYOUT_ITEMBILLFLIGHTINFO = 36;

  private static final int LAYOUT_ITEMBILLHOTELINFO = 37;

  private static final int LAYOUT_ITEMBILLPASSENGERINFO = 38;

  private static final int LAYOUT_ITEMBILLSERVICEINFO = 39;

  private static final int LAYOUT_ITEMFLIGHTCURRENTDATEONEWAY = 40;

  private static final int LAYOUT_ITEMFLIGHTDETAILS = 41;

  private static final int LAYOUT_ITEMFLIGHTDETAILSTICKETRULES = 42;

  private static final int LAYOUT_ITEMFLIGHTDOMRESULT = 43;

  private static final int LAYOUT_ITEMFLIGHTDOMRESULTFROMTOITEM = 44;

  private static final int LAYOUT_ITEMFLIGHTINTLRESULT = 45;

  private static final int LAYOUT_ITEMFLIGHTRESULTFROMTOITEM = 46;

  private static final int LAYOUT_ITEMFROMTO = 47;

  private static final int LAYOUT_ITEMHOTELDETAILSROOM = 48;

  private static final int LAYOUT_ITEMHOTELPACKAGE = 49;

  /**
   * The value 50 is the last one that lands in block 0, since (50 - 1) / 50 = 0, so this layout's
   * case belongs in the first switch.
   */
  private static final int LAYOUT_ITEMHOTELRESULT = 50;

  /**
   * The value 51 gives (51 - 1) / 50 = 1, so this layout's case must sit in the block 1 switch. If
   * the case were moved into the first switch, no lookup would ever reach it.
   */
  private static final int LAYOUT_ITEMHOTELRESULTMAP = 51;

  private static final int LAYOUT_ITEMHOTELROOMREVIEWBOOK = 52;

  private static final int LAYOUT_ITEMINSURANCERESULT = 53;

  private static final int LAYOUT_ITEMLANDMARKTRANSPORTATION = 54;

  private static final int LAYOUT_ITEMNEARBYATTRACTION = 55;

  private static final int LAYOUT_ITEMPACKAGERESULT = 56;

  private static final int LAYOUT_ITEMPACKAGEROOM = 57;

  private static final int LAYOUT_ITEMPACKAGEROOMTYPE = 58;

  private static final int LAYOUT_ITEMPACKAGESORTDATEAIRLINE = 59;

  private static final int LAYOUT_ITEMPASSANGERBOOK = 60;

  private static final int LAYOUT_ITEMTRAINRESULT = 61;

  private static final int LAYOUT_ITEMTRAINSORTTIMING = 62;

  private static final int LAYOUT_ITEMUSERSREVIEWS = 63;

  private static final int LAYOUT_ONBOARDINGACTIVITYMAIN = 64;

  private static final int LAYOUT_PACKAGEREVIEWBOOK = 65;

  /**
   * Holds 72, which is above LAYOUT_VIEWTRAINTOTALPRICE's 71, even though it is declared between
   * 65 and 66. Only the value matters, because the lookup table and the switch labels compare
   * numbers and never depend on declaration order. Since (72 - 1) / 50 = 1, its case belongs in
   * the block 1 switch, and that is where it appears.
   */
  private static final int LAYOUT_PACKAGEHOTELREVIEWBOOK = 72;

  private static final int LAYOUT_POPUPINTERNETCONNECTION = 66;

  private static final int LAYOUT_POPUPPAGENOTFOUND = 67;

  private static final int LAYOUT_POPUPTIMEOUTPAGE = 68;

  private static final int LAYOUT_POPUPUPDATE = 69;

  private static final int LAYOUT_TRAINREVIEWBOOK = 70;

  /**
   * 71 is the top of the contiguous run 1 to 71, and 72 is already taken above. A new layout
   * therefore needs another unused value, and it must be no more than 100 to stay within the two
   * existing blocks.
   */
  private static final int LAYOUT_VIEWTRAINTOTALPRICE = 71;

  /**
   * Translates an R.layout resource id, which is a large arbitrary int, into the small internal id
   * that getDataBinder switches on. The constructor argument only presizes the backing arrays, and
   * the table grows if more entries are put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Each put pairs a layout resource with its constant. If a layout is left out of this block,
    // getDataBinder returns null for it even when its switch case exists, because the lookup
    // yields 0. If the same R.layout key were put twice, only the later value would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_failed_payment, LAYOUT_ACTIVITYFAILEDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotel_images_slider, LAYOUT_ACTIVITYHOTELIMAGESSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_payment, LAYOUT_ACTIVITYSUCCESSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_payment, LAYOUT_ACTIVITYTRANSACTIONPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_info_review_book, LAYOUT_CONTACTINFOREVIEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_bill_info_order, LAYOUT_CONTENTBILLINFOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_snackbar_view, LAYOUT_CUSTOMSNACKBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hotel_services, LAYOUT_DIALOGHOTELSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_multicity, LAYOUT_FLIGHTMULTICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flight_review_book, LAYOUT_FLIGHTREVIEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_flight, LAYOUT_FRAGMENTCHANGEFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight, LAYOUT_FRAGMENTFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_hotel, LAYOUT_FRAGMENTFLIGHTHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flight_result, LAYOUT_FRAGMENTFLIGHTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel, LAYOUT_FRAGMENTHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_filter, LAYOUT_FRAGMENTHOTELFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotel_result, LAYOUT_FRAGMENTHOTELRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance, LAYOUT_FRAGMENTINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_result, LAYOUT_FRAGMENTINSURANCERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_filter, LAYOUT_FRAGMENTPACKAGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_package_result, LAYOUT_FRAGMENTPACKAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_and_book, LAYOUT_FRAGMENTREVIEWANDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train, LAYOUT_FRAGMENTTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_departure_result, LAYOUT_FRAGMENTTRAINDEPARTURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_traveler_flight, LAYOUT_FRAGMENTTRAVELERFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotel_review_book, LAYOUT_HOTELREVIEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_hotel_shimmer_item, LAYOUT_INCLUDEHOTELSHIMMERITEM);
    // A single resource id covers all five folder variants of this layout, so this one entry
    // serves every tag listed for it in LAYOUT_ID_BY_TAG. The folder is told apart only later, by
    // the tag checks in its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_package_filter_score, LAYOUT_INCLUDEPACKAGEFILTERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insurance_review_book, LAYOUT_INSURANCEREVIEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_flight_info, LAYOUT_ITEMBILLFLIGHTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_hotel_info, LAYOUT_ITEMBILLHOTELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_passenger_info, LAYOUT_ITEMBILLPASSENGERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill_service_info, LAYOUT_ITEMBILLSERVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_current_date_one_way, LAYOUT_ITEMFLIGHTCURRENTDATEONEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_details, LAYOUT_ITEMFLIGHTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_details_ticket_rules, LAYOUT_ITEMFLIGHTDETAILSTICKETRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_dom_result, LAYOUT_ITEMFLIGHTDOMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_dom_result_from_to_item, LAYOUT_ITEMFLIGHTDOMRESULTFROMTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_intl_result, LAYOUT_ITEMFLIGHTINTLRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flight_result_from_to_item, LAYOUT_ITEMFLIGHTRESULTFROMTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_from_to, LAYOUT_ITEMFROMTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_details_room, LAYOUT_ITEMHOTELDETAILSROOM);
    // item_hotel_package needs only this one entry, even though two different folder tags resolve
    // to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_package, LAYOUT_ITEMHOTELPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_result, LAYOUT_ITEMHOTELRESULT);
    // This entry maps to 51, the first id dispatched by the block 1 switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_result_map, LAYOUT_ITEMHOTELRESULTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel_room_review_book, LAYOUT_ITEMHOTELROOMREVIEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_insurance_result, LAYOUT_ITEMINSURANCERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_landmark_transportation, LAYOUT_ITEMLANDMARKTRANSPORTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nearby_attraction, LAYOUT_ITEMNEARBYATTRACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_result, LAYOUT_ITEMPACKAGERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_room, LAYOUT_ITEMPACKAGEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_room_type, LAYOUT_ITEMPACKAGEROOMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_sort_date_airline, LAYOUT_ITEMPACKAGESORTDATEAIRLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_passanger_book, LAYOUT_ITEMPASSANGERBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_result, LAYOUT_ITEMTRAINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_train_sort_timing, LAYOUT_ITEMTRAINSORTTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_users_reviews, LAYOUT_ITEMUSERSREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity_main, LAYOUT_ONBOARDINGACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_review_book, LAYOUT_PACKAGEREVIEWBOOK);
    // This put sits between the 65 and 66 entries but stores 72. SparseIntArray keeps its keys
    // sorted by resource id, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_hotel_review_book, LAYOUT_PACKAGEHOTELREVIEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_internet_connection, LAYOUT_POPUPINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_page_notfound, LAYOUT_POPUPPAGENOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_timeout_page, LAYOUT_POPUPTIMEOUTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_update, LAYOUT_POPUPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_review_book, LAYOUT_TRAINREVIEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_train_total_price, LAYOUT_VIEWTRAINTOTALPRICE);
  }

  /**
   * Root view tag -> R.layout id, for every tag that getDataBinder accepts.
   */
  private static final java.util.HashMap<String, Integer> LAYOUT_ID_BY_TAG = new java.util.HashMap<String, Integer>(80);

  static {
    // Each key is a resource folder name such as layout or layout-sw600dp, then a slash, the
    // layout name and the suffix _0. Each value is the R.layout id that getLayoutId returns for
    // that key. A tag that is not in this map makes getLayoutId return 0.
    LAYOUT_ID_BY_TAG.put("layout/activity_failed_payment_0", R.layout.activity_failed_payment);
    LAYOUT_ID_BY_TAG.put("layout/activity_hotel_images_slider_0", R.layout.activity_hotel_images_slider);
    LAYOUT_ID_BY_TAG.put("layout/activity_main_0", R.layout.activity_main);
    LAYOUT_ID_BY_TAG.put("layout/activity_purchase_0", R.layout.activity_purchase);
    LAYOUT_ID_BY_TAG.put("layout/activity_success_payment_0", R.layout.activity_success_payment);
    LAYOUT_ID_BY_TAG.put("layout/activity_transaction_payment_0", R.layout.activity_transaction_payment);
    LAYOUT_ID_BY_TAG.put("layout/contact_info_review_book_0", R.layout.contact_info_review_book);
    LAYOUT_ID_BY_TAG.put("layout/content_bill_info_order_0", R.layout.content_bill_info_order);
    LAYOUT_ID_BY_TAG.put("layout/custom_snackbar_view_0", R.layout.custom_snackbar_view);
    LAYOUT_ID_BY_TAG.put("layout/dialog_hotel_services_0", R.layout.dialog_hotel_services);
    LAYOUT_ID_BY_TAG.put("layout/flight_multicity_0", R.layout.flight_multicity);
    LAYOUT_ID_BY_TAG.put("layout/flight_review_book_0", R.layout.flight_review_book);
    LAYOUT_ID_BY_TAG.put("layout/fragment_change_flight_0", R.layout.fragment_change_flight);
    LAYOUT_ID_BY_TAG.put("layout/fragment_flight_0", R.layout.fragment_flight);
    LAYOUT_ID_BY_TAG.put("layout/fragment_flight_hotel_0", R.layout.fragment_flight_hotel);
    LAYOUT_ID_BY_TAG.put("layout/fragment_flight_result_0", R.layout.fragment_flight_result);
    LAYOUT_ID_BY_TAG.put("layout/fragment_home_0", R.layout.fragment_home);
    LAYOUT_ID_BY_TAG.put("layout/fragment_hotel_0", R.layout.fragment_hotel);
    LAYOUT_ID_BY_TAG.put("layout/fragment_hotel_filter_0", R.layout.fragment_hotel_filter);
    LAYOUT_ID_BY_TAG.put("layout/fragment_hotel_result_0", R.layout.fragment_hotel_result);
    LAYOUT_ID_BY_TAG.put("layout/fragment_insurance_0", R.layout.fragment_insurance);
    LAYOUT_ID_BY_TAG.put("layout/fragment_insurance_result_0", R.layout.fragment_insurance_result);
    LAYOUT_ID_BY_TAG.put("layout/fragment_login_0", R.layout.fragment_login);
    LAYOUT_ID_BY_TAG.put("layout/fragment_package_filter_0", R.layout.fragment_package_filter);
    LAYOUT_ID_BY_TAG.put("layout/fragment_package_result_0", R.layout.fragment_package_result);
    LAYOUT_ID_BY_TAG.put("layout/fragment_register_0", R.layout.fragment_register);
    LAYOUT_ID_BY_TAG.put("layout/fragment_review_and_book_0", R.layout.fragment_review_and_book);
    LAYOUT_ID_BY_TAG.put("layout/fragment_settings_0", R.layout.fragment_settings);
    LAYOUT_ID_BY_TAG.put("layout/fragment_train_0", R.layout.fragment_train);
    LAYOUT_ID_BY_TAG.put("layout/fragment_train_departure_result_0", R.layout.fragment_train_departure_result);
    LAYOUT_ID_BY_TAG.put("layout/fragment_traveler_flight_0", R.layout.fragment_traveler_flight);
    LAYOUT_ID_BY_TAG.put("layout/hotel_review_book_0", R.layout.hotel_review_book);
    LAYOUT_ID_BY_TAG.put("layout/include_hotel_shimmer_item_0", R.layout.include_hotel_shimmer_item);
    // include_package_filter_score has five keys, one for each folder listed, and all of them map
    // to the same R.layout id; a HashMap allows many keys to share one value. These five strings
    // must match the five checks in this layout's getDataBinder case. Otherwise a tag could
    // resolve here and still be rejected there.
    LAYOUT_ID_BY_TAG.put("layout-sw330dp/include_package_filter_score_0", R.layout.include_package_filter_score);
    LAYOUT_ID_BY_TAG.put("layout/include_package_filter_score_0", R.layout.include_package_filter_score);
    LAYOUT_ID_BY_TAG.put("layout-sw600dp/include_package_filter_score_0", R.layout.include_package_filter_score);
    LAYOUT_ID_BY_TAG.put("layout-small/include_package_filter_score_0", R.layout.include_package_filter_score);
    LAYOUT_ID_BY_TAG.put("layout-sw480dp/include_package_filter_score_0", R.layout.include_package_filter_score);
    LAYOUT_ID_BY_TAG.put("layout/insurance_review_book_0", R.layout.insurance_review_book);
    LAYOUT_ID_BY_TAG.put("layout/item_bill_flight_info_0", R.layout.item_bill_flight_info);
    LAYOUT_ID_BY_TAG.put("layout/item_bill_hotel_info_0", R.layout.item_bill_hotel_info);
    LAYOUT_ID_BY_TAG.put("layout/item_bill_passenger_info_0", R.layout.item_bill_passenger_info);
    LAYOUT_ID_BY_TAG.put("layout/item_bill_service_info_0", R.layout.item_bill_service_info);
    LAYOUT_ID_BY_TAG.put("layout/item_flight_current_date_one_way_0", R.layout.item_flight_current_date_one_way);
    LAYOUT_ID_BY_TAG.put("layout/item_flight_details_0", R.layout.item_flight_details);
    LAYOUT_ID_BY_TAG.put("layout/item_flight_details_ticket_rules_0", R.layout.item_flight_details_ticket_rules);
    LAYOUT_ID_BY_TAG.put("layout/item_flight_dom_result_0", R.layout.item_flight_dom_result);
    LAYOUT_ID_BY_TAG.put("layout/item_flight_dom_result_from_to_item_0", R.layout.item_flight_dom_result_from_to_item);
    LAYOUT_ID_BY_TAG.put("layout/item_flight_intl_result_0", R.layout.item_flight_intl_result);
    LAYOUT_ID_BY_TAG.put("layout/item_flight_result_from_to_item_0", R.layout.item_flight_result_from_to_item);
    LAYOUT_ID_BY_TAG.put("layout/item_from_to_0", R.layout.item_from_to);
    LAYOUT_ID_BY_TAG.put("layout/item_hotel_details_room_0", R.layout.item_hotel_details_room);
    LAYOUT_ID_BY_TAG.put("layout/item_hotel_package_0", R.layout.item_hotel_package);
    // item_hotel_package is reached from two folders, and each folder's tag gets its own key, as
    // with the other layouts that have more than one folder.
    LAYOUT_ID_BY_TAG.put("layout-sw720dp/item_hotel_package_0", R.layout.item_hotel_package);
    // Three keys point to item_hotel_result. The order of puts is irrelevant in a HashMap, so the
    // sw720dp entry can come first.
    LAYOUT_ID_BY_TAG.put("layout-sw720dp/item_hotel_result_0", R.layout.item_hotel_result);
    LAYOUT_ID_BY_TAG.put("layout/item_hotel_result_0", R.layout.item_hotel_result);
    LAYOUT_ID_BY_TAG.put("layout-sw600dp/item_hotel_result_0", R.layout.item_hotel_result);
    // item_hotel_result_map also has three keys, and they match the three checks in its block 1
    // case.
    LAYOUT_ID_BY_TAG.put("layout-sw600dp/item_hotel_result_map_0", R.layout.item_hotel_result_map);
    LAYOUT_ID_BY_TAG.put("layout/item_hotel_result_map_0", R.layout.item_hotel_result_map);
    LAYOUT_ID_BY_TAG.put("layout-sw720dp/item_hotel_result_map_0", R.layout.item_hotel_result_map);
    LAYOUT_ID_BY_TAG.put("layout/item_hotel_room_review_book_0", R.layout.item_hotel_room_review_book);
    LAYOUT_ID_BY_TAG.put("layout/item_insurance_result_0", R.layout.item_insurance_result);
    LAYOUT_ID_BY_TAG.put("layout/item_landmark_transportation_0", R.layout.item_landmark_transportation);
    LAYOUT_ID_BY_TAG.put("layout/item_nearby_attraction_0", R.layout.item_nearby_attraction);
    LAYOUT_ID_BY_TAG.put("layout/item_package_result_0", R.layout.item_package_result);
    LAYOUT_ID_BY_TAG.put("layout/item_package_room_0", R.layout.item_package_room);
    LAYOUT_ID_BY_TAG.put("layout/item_package_room_type_0", R.layout.item_package_room_type);
    LAYOUT_ID_BY_TAG.put("layout/item_package_sort_date_airline_0", R.layout.item_package_sort_date_airline);
    LAYOUT_ID_BY_TAG.put("layout/item_passanger_book_0", R.layout.item_passanger_book);
    LAYOUT_ID_BY_TAG.put("layout/item_train_result_0", R.layout.item_train_result);
    LAYOUT_ID_BY_TAG.put("layout/item_train_sort_timing_0", R.layout.item_train_sort_timing);
    LAYOUT_ID_BY_TAG.put("layout/item_users_reviews_0", R.layout.item_users_reviews);
    LAYOUT_ID_BY_TAG.put("layout/onboarding_activity_main_0", R.layout.onboarding_activity_main);
    LAYOUT_ID_BY_TAG.put("layout/package_review_book_0", R.layout.package_review_book);
    // This tag resolves to the layout whose internal id is 72, so passing the result to
    // getDataBinder leads to the block 1 switch.
    LAYOUT_ID_BY_TAG.put("layout/package_hotel_review_book_0", R.layout.package_hotel_review_book);
    LAYOUT_ID_BY_TAG.put("layout/popup_internet_connection_0", R.layout.popup_internet_connection);
    LAYOUT_ID_BY_TAG.put("layout/popup_page_notfound_0", R.layout.popup_page_notfound);
    LAYOUT_ID_BY_TAG.put("layout/popup_timeout_page_0", R.layout.popup_timeout_page);
    LAYOUT_ID_BY_TAG.put("layout/popup_update_0", R.layout.popup_update);
    LAYOUT_ID_BY_TAG.put("layout/train_review_book_0", R.layout.train_review_book);
    LAYOUT_ID_BY_TAG.put("layout/view_train_total_price_0", R.layout.view_train_total_price);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. The steps run in a fixed
   * order: translate layoutId, return null for an unknown id, require a tag on the view, pick the
   * block, then match the tag. For example, R.layout.item_hotel_result_map translates to 51, which
   * gives block (51 - 1) / 50 = 1, and the tag layout-sw600dp/item_hotel_result_map_0 returns a
   * new HotelResultCardBinding. Every internal id from 1 to 72 has a case that either returns or
   * throws, so null comes back only for a layoutId that is not in the lookup table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layoutId that was never put into the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id of 0 skips straight to the null return, so the view of an unregistered layout is never
    // inspected. A missing tag is an error only for a layout this mapper knows.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once here and then reused by every comparison in the selected
      // case.
      final Object tag = view.getTag();
      if(tag == null) {
        // Every known layout requires a tagged root view. This exception fires before either
        // switch, so a null tag never reaches the equals calls below.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 ids
      int block = (localizedLayoutId - 1) / 50;
      // Integer division of (id - 1) by 50 sends ids 1 to 50 to block 0 and ids 51 to 100 to block
      // 1. For 50, 49 / 50 = 0, and for 51, 50 / 50 = 1. An id above 100 would give block 2, which
      // no branch handles, so it would fall through to the null return.
      if(block == 0) {
        // Each case compares the tag and, when it matches, constructs the binding from
        // bindingComponent and the view. When nothing matches, the case throws, so control never
        // falls through from one label into the next.
        switch(localizedLayoutId) {
          // Id 1 is the lowest internal id, and (1 - 1) / 50 = 0 places it in this switch.
          case  LAYOUT_ACTIVITYFAILEDPAYMENT: {
            // The string literal is the receiver of equals. A tag that is not a String therefore
            // just fails the comparison and reaches the exception below, instead of causing a
            // ClassCastException.
            if ("layout/activity_failed_payment_0".equals(tag)) {
              return new RetryBinding(bindingComponent, view);
            }
            // The message adds the received tag through string concatenation, which prints its
            // toString(). A tag from the wrong layout or from an unlisted folder ends up here.
            throw new IllegalArgumentException("The tag for activity_failed_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYHOTELIMAGESSLIDER: {
            if ("layout/activity_hotel_images_slider_0".equals(tag)) {
              return new ImageSliderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_hotel_images_slider is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new MainBottomBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPURCHASE: {
            if ("layout/activity_purchase_0".equals(tag)) {
              return new PurchaseWebViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSUCCESSPAYMENT: {
            if ("layout/activity_success_payment_0".equals(tag)) {
              return new PrintContractBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_success_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRANSACTIONPAYMENT: {
            if ("layout/activity_transaction_payment_0".equals(tag)) {
              return new LoadingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_transaction_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_CONTACTINFOREVIEWBOOK: {
            if ("layout/contact_info_review_book_0".equals(tag)) {
              return new ContactInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_info_review_book is invalid. Received: " + tag);
          }
          case  LAYOUT_CONTENTBILLINFOORDER: {
            if ("layout/content_bill_info_order_0".equals(tag)) {
              return new BookingDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for content_bill_info_order is invalid. Received: " + tag);
          }
          case  LAYOUT_CUSTOMSNACKBARVIEW: {
            if ("layout/custom_snackbar_view_0".equals(tag)) {
              return new SnackbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for custom_snackbar_view is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGHOTELSERVICES: {
            if ("layout/dialog_hotel_services_0".equals(tag)) {
              return new ListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_hotel_services is invalid. Received: " + tag);
          }
          case  LAYOUT_FLIGHTMULTICITY: {
            if ("layout/flight_multicity_0".equals(tag)) {
              return new MultiCityItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for flight_multicity is invalid. Received: " + tag);
          }
          case  LAYOUT_FLIGHTREVIEWBOOK: {
            if ("layout/flight_review_book_0".equals(tag)) {
              return new FlightReviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for flight_review_book is invalid. Received: " + tag);
          }
          // Each case names its class explicitly, so layouts with similar names can bind with
          // unrelated classes. Here fragment_change_flight gets FlightResultBindingImpl, while
          // fragment_flight_result below gets FlightResultItemBindingImpl.
          case  LAYOUT_FRAGMENTCHANGEFLIGHT: {
            if ("layout/fragment_change_flight_0".equals(tag)) {
              return new FlightResultBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_change_flight is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFLIGHT: {
            if ("layout/fragment_flight_0".equals(tag)) {
              return new FlightSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_flight is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFLIGHTHOTEL: {
            if ("layout/fragment_flight_hotel_0".equals(tag)) {
              return new FlightHotelSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_flight_hotel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFLIGHTRESULT: {
            if ("layout/fragment_flight_result_0".equals(tag)) {
              return new FlightResultItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_flight_result is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new HomeSplashBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          // fragment_hotel and fragment_hotel_filter construct two distinct classes,
          // HotelFilterBindingImpl and HotelFilterBindingImpl2, so each case must keep its own
          // constructor.
          case  LAYOUT_FRAGMENTHOTEL: {
            if ("layout/fragment_hotel_0".equals(tag)) {
              return new HotelFilterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hotel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOTELFILTER: {
            if ("layout/fragment_hotel_filter_0".equals(tag)) {
              return new HotelFilterBindingImpl2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hotel_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOTELRESULT: {
            if ("layout/fragment_hotel_result_0".equals(tag)) {
              return new SearchResultsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hotel_result is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINSURANCE: {
            if ("layout/fragment_insurance_0".equals(tag)) {
              return new SearchFormBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_insurance is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINSURANCERESULT: {
            if ("layout/fragment_insurance_result_0".equals(tag)) {
              return new InsuranceCartBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_insurance_result is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new LoginBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPACKAGEFILTER: {
            if ("layout/fragment_package_filter_0".equals(tag)) {
              return new PackageFilterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_package_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPACKAGERESULT: {
            if ("layout/fragment_package_result_0".equals(tag)) {
              return new PackageListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_package_result is invalid. Received: " + tag);
          }
          // fragment_register binds with LoginBinding2, not LoginBindingImpl, which serves
          // fragment_login above.
          case  LAYOUT_FRAGMENTREGISTER: {
            if ("layout/fragment_register_0".equals(tag)) {
              return new LoginBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVIEWANDBOOK: {
            if ("layout/fragment_review_and_book_0".equals(tag)) {
              return new PaymentReviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_review_and_book is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGS: {
            if ("layout/fragment_settings_0".equals(tag)) {
              return new SettingsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRAIN: {
            if ("layout/fragment_train_0".equals(tag)) {
              return new TrainSearchBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_train is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRAINDEPARTURERESULT: {
            if ("layout/fragment_train_departure_result_0".equals(tag)) {
              return new TrainResultBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_train_departure_result is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRAVELERFLIGHT: {
            if ("layout/fragment_traveler_flight_0".equals(tag)) {
              return new TravelerCountBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_traveler_flight is invalid. Received: " + tag);
          }
          case  LAYOUT_HOTELREVIEWBOOK: {
            if ("layout/hotel_review_book_0".equals(tag)) {
              return new HotelReviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hotel_review_book is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEHOTELSHIMMERITEM: {
            if ("layout/include_hotel_shimmer_item_0".equals(tag)) {
              return new ShimmerLoadingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for include_hotel_shimmer_item is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPACKAGEFILTERSCORE: {
            // Every folder variant of include_package_filter_score binds with PackageFilterBinding2,
            // the fullest of the copies (the others stay out of the build). Each
            // check is an exact string match, so the order of the checks does not change the
            // result. A tag from any folder not listed here, including a qualifier added later
            // without its own branch, ends in the exception below.
            if ("layout-sw330dp/include_package_filter_score_0".equals(tag)) {
              return new PackageFilterBinding2(bindingComponent, view);
            }
            if ("layout/include_package_filter_score_0".equals(tag)) {
              return new PackageFilterBinding2(bindingComponent, view);
            }
            if ("layout-sw600dp/include_package_filter_score_0".equals(tag)) {
              return new PackageFilterBinding2(bindingComponent, view);
            }
            if ("layout-small/include_package_filter_score_0".equals(tag)) {
              return new PackageFilterBinding2(bindingComponent, view);
            }
            if ("layout-sw480dp/include_package_filter_score_0".equals(tag)) {
              return new PackageFilterBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for include_package_filter_score is invalid. Received: " + tag);
          }
          case  LAYOUT_INSURANCEREVIEWBOOK: {
            if ("layout/insurance_review_book_0".equals(tag)) {
              return new InsuranceReviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for insurance_review_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBILLFLIGHTINFO: {
            if ("layout/item_bill_flight_info_0".equals(tag)) {
              return new PassengerDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_bill_flight_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBILLHOTELINFO: {
            if ("layout/item_bill_hotel_info_0".equals(tag)) {
              return new PassengerSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_bill_hotel_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBILLPASSENGERINFO: {
            if ("layout/item_bill_passenger_info_0".equals(tag)) {
              return new PassengerDetailsBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_bill_passenger_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMBILLSERVICEINFO: {
            if ("layout/item_bill_service_info_0".equals(tag)) {
              return new PassengerSummaryBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_bill_service_info is invalid. Received: " + tag);
          }
          // Like most cases, this one accepts exactly one tag, the one from the default layout
          // folder.
          case  LAYOUT_ITEMFLIGHTCURRENTDATEONEWAY: {
            if ("layout/item_flight_current_date_one_way_0".equals(tag)) {
              return new FlightCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_current_date_one_way is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTDETAILS: {
            if ("layout/item_flight_details_0".equals(tag)) {
              return new FlightDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTDETAILSTICKETRULES: {
            if ("layout/item_flight_details_ticket_rules_0".equals(tag)) {
              return new TicketRulesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_details_ticket_rules is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTDOMRESULT: {
            if ("layout/item_flight_dom_result_0".equals(tag)) {
              return new FlightResultBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_dom_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTDOMRESULTFROMTOITEM: {
            if ("layout/item_flight_dom_result_from_to_item_0".equals(tag)) {
              return new FlightResultFromToItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_dom_result_from_to_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTINTLRESULT: {
            if ("layout/item_flight_intl_result_0".equals(tag)) {
              return new FlightDepartArrivalBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_intl_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFLIGHTRESULTFROMTOITEM: {
            if ("layout/item_flight_result_from_to_item_0".equals(tag)) {
              return new FlightResultItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_flight_result_from_to_item is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFROMTO: {
            if ("layout/item_from_to_0".equals(tag)) {
              return new FlightRouteBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_from_to is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOTELDETAILSROOM: {
            if ("layout/item_hotel_details_room_0".equals(tag)) {
              return new HotelDetailsRoomBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_hotel_details_room is invalid. Received: " + tag);
          }
          // Both folders bind with HotelItemBinding; its sw720dp copy stays out of the build.
          case  LAYOUT_ITEMHOTELPACKAGE: {
            if ("layout/item_hotel_package_0".equals(tag)) {
              return new HotelItemBinding(bindingComponent, view);
            }
            if ("layout-sw720dp/item_hotel_package_0".equals(tag)) {
              return new HotelItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_hotel_package is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOTELRESULT: {
            // Every folder variant binds with the layout/ class (the sw600dp/sw720dp copies are left
            // out of the build); the checks are exact matches.
            if ("layout-sw720dp/item_hotel_result_0".equals(tag)) {
              return new HotelResultItemBinding(bindingComponent, view);
            }
            if ("layout/item_hotel_result_0".equals(tag)) {
              return new HotelResultItemBinding(bindingComponent, view);
            }
            if ("layout-sw600dp/item_hotel_result_0".equals(tag)) {
              return new HotelResultItemBinding(bindingComponent, view);
            }
            // A tag such as layout-sw480dp/item_hotel_result_0 ends here. Only the three folders
            // checked above are accepted, and they match the three keys for this layout in
            // LAYOUT_ID_BY_TAG.
            throw new IllegalArgumentException("The tag for item_hotel_result is invalid. Received: " + tag);
          }
        }
      }
      // This test is a separate if rather than an else. Every id from 1 to 50 has a block 0 case
      // that returns or throws, so the test is reached only when block is not 0.
      if(block == 1) {
        // This switch handles ids 51 through 72. Matching is by value, so the case for 72 can sit
        // between 65 and 66 without changing dispatch.
        switch(localizedLayoutId) {
          // This is the first id of block 1. Every folder variant binds with the layout/ class (the
          // sw600dp/sw720dp copies are left out of the build), checked by exact tag.
          case  LAYOUT_ITEMHOTELRESULTMAP: {
            if ("layout-sw600dp/item_hotel_result_map_0".equals(tag)) {
              return new HotelResultCardBinding(bindingComponent, view);
            }
            if ("layout/item_hotel_result_map_0".equals(tag)) {
              return new HotelResultCardBinding(bindingComponent, view);
            }
            if ("layout-sw720dp/item_hotel_result_map_0".equals(tag)) {
              return new HotelResultCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_hotel_result_map is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOTELROOMREVIEWBOOK: {
            if ("layout/item_hotel_room_review_book_0".equals(tag)) {
              return new RoomInfoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_hotel_room_review_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINSURANCERESULT: {
            if ("layout/item_insurance_result_0".equals(tag)) {
              return new InsurancePlanBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_insurance_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLANDMARKTRANSPORTATION: {
            if ("layout/item_landmark_transportation_0".equals(tag)) {
              return new AttractionTransportBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_landmark_transportation is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEARBYATTRACTION: {
            if ("layout/item_nearby_attraction_0".equals(tag)) {
              return new AttractionItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_nearby_attraction is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPACKAGERESULT: {
            if ("layout/item_package_result_0".equals(tag)) {
              return new PackageResultBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_package_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPACKAGEROOM: {
            if ("layout/item_package_room_0".equals(tag)) {
              return new RoomResultBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_package_room is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPACKAGEROOMTYPE: {
            if ("layout/item_package_room_type_0".equals(tag)) {
              return new RoomItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_package_room_type is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPACKAGESORTDATEAIRLINE: {
            if ("layout/item_package_sort_date_airline_0".equals(tag)) {
              return new AirlineLogoItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_package_sort_date_airline is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPASSANGERBOOK: {
            if ("layout/item_passanger_book_0".equals(tag)) {
              return new PassengerFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_passanger_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRAINRESULT: {
            if ("layout/item_train_result_0".equals(tag)) {
              return new TrainSegmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_train_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRAINSORTTIMING: {
            if ("layout/item_train_sort_timing_0".equals(tag)) {
              return new RelativeTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_train_sort_timing is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMUSERSREVIEWS: {
            if ("layout/item_users_reviews_0".equals(tag)) {
              return new UsersReviewsItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_users_reviews is invalid. Received: " + tag);
          }
          case  LAYOUT_ONBOARDINGACTIVITYMAIN: {
            if ("layout/onboarding_activity_main_0".equals(tag)) {
              return new HomeSliderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for onboarding_activity_main is invalid. Received: " + tag);
          }
          // package_review_book (65) binds with PackageHotelItemBinding, and
          // package_hotel_review_book (72), just below, binds with PackageHotelReviewBookBinding.
          // The two similar names do not share a class.
          case  LAYOUT_PACKAGEREVIEWBOOK: {
            if ("layout/package_review_book_0".equals(tag)) {
              return new PackageHotelItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for package_review_book is invalid. Received: " + tag);
          }
          // This is the case for internal id 72, and it is reachable because (72 - 1) / 50 = 1
          // selects this switch.
          case  LAYOUT_PACKAGEHOTELREVIEWBOOK: {
            if ("layout/package_hotel_review_book_0".equals(tag)) {
              return new PackageHotelReviewBookBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for package_hotel_review_book is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPINTERNETCONNECTION: {
            if ("layout/popup_internet_connection_0".equals(tag)) {
              return new PromoDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for popup_internet_connection is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPPAGENOTFOUND: {
            if ("layout/popup_page_notfound_0".equals(tag)) {
              return new MessageDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for popup_page_notfound is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPTIMEOUTPAGE: {
            if ("layout/popup_timeout_page_0".equals(tag)) {
              return new MessageOkDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for popup_timeout_page is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPUPDATE: {
            if ("layout/popup_update_0".equals(tag)) {
              return new StayUpdateDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for popup_update is invalid. Received: " + tag);
          }
          case  LAYOUT_TRAINREVIEWBOOK: {
            if ("layout/train_review_book_0".equals(tag)) {
              return new TrainSegmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for train_review_book is invalid. Received: " + tag);
          }
          // 71 is the highest id in the contiguous run, and (71 - 1) / 50 = 1 keeps it in this
          // switch.
          case  LAYOUT_VIEWTRAINTOTALPRICE: {
            if ("layout/view_train_total_price_0".equals(tag)) {
              return new PriceSummaryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_train_total_price is invalid. Received: " + tag);
          }
        }
      }
    }
    // This return is reached when the lookup gave 0, or when block is neither 0 nor 1. With ids
    // only up to 72, the second cannot happen. A null result tells the caller that this mapper has
    // no binding for layoutId.
    return null;
  }

  /**
   * Overload that takes an array of root views. It returns null for a null or empty array, for an
   * unregistered layoutId, and also for a registered one once the first view's tag is present. No
   * branch constructs a binding here, so none of this mapper's layouts is bound through this path.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guard protects views[0] below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException and a null array would throw NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload, so an unknown layoutId yields 0
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of later views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // This is the same precondition as in the single-view path: a known layout whose first
        // view has no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is registered.
    return null;
  }

  /**
   * Returns a new one-element list that holds the base-adapters mapper from the androidx data
   * binding library. A fresh list and a fresh mapper are created on each call, so a caller that
   * changes the returned list does not affect later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name,
    // DataBinderMapperImpl, as this one, and importing it would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Does the reverse of getDataBinder's lookup: it returns the R.layout id for a root-view tag
   * string, or 0 when the tag is null or unknown. Every nonzero result is a key of
   * INTERNAL_LAYOUT_ID_LOOKUP, so passing it to getDataBinder reaches a case. For example,
   * layout-sw720dp/item_hotel_package_0 returns R.layout.item_hotel_package, which translates to
   * 49 and binds with HotelItemBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also come back null here, because no null key is ever put. The early
    // return makes the null case explicit and skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer lets a missing key, which comes back as null, be told apart from a stored
    // id. None of the stored values is null.
    Integer layoutId = LAYOUT_ID_BY_TAG.get(tag);
    // Unboxes the found id. 0 also serves as the not-found result, which cannot collide with a
    // real value, because Android resource ids are nonzero.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * BR holds no ids in this app, so no id has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every localId without consulting any table.
    return null;
  }
}
