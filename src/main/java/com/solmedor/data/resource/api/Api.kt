/*
 * Declares the backend's HTTP endpoints for a Retrofit client. Each suspend method sends its
 * argument as a JSON body, as form fields or as query parameters. Most wrap the result in
 * Response, so HTTP errors come back as a value instead of an exception, and many payloads are
 * further wrapped in BaseResponse. Every path starts with a slash, so Retrofit resolves it against
 * the base URL's host root, dropping any path in the base URL.
 */
package com.solmedor.data.resource.api

import com.solmedor.data.model.error.BaseResponse
import com.solmedor.data.model.flight.RouteRequest
import com.solmedor.data.model.flight.carouselFlight.CarouselFlightRequest
import com.solmedor.data.model.flight.carouselFlight.CarouselFlightResponse
import com.solmedor.data.model.flight.details.FlightDetailsRequest
import com.solmedor.data.model.flight.details.FlightDetailsResponse
import com.solmedor.data.model.flight.details.FlightPolicyResponse
import com.solmedor.data.model.flight.routeflight.RouteResponse
import com.solmedor.data.model.flight.search.FlightSearchRequest
import com.solmedor.data.model.flight.search.FlightSearchResponse
import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightRequest
import com.solmedor.data.model.flighthotel.changeflight.ChangeFlightResponse
import com.solmedor.data.model.flighthotel.loadflight.LoadFlightRequest
import com.solmedor.data.model.flighthotel.loadflight.LoadFlightResponse
import com.solmedor.data.model.flighthotel.result.FlightHotelSearchRequest
import com.solmedor.data.model.flighthotel.result.FlightHotelSearchResponse
import com.solmedor.data.model.hotel.details.api.HotelDetailsRequest
import com.solmedor.data.model.hotel.details.api.HotelDetailsResponse
import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomRequest
import com.solmedor.data.model.hotel.details.room.HotelDetailsRoomResponse
import com.solmedor.data.model.hotel.details.roompolicy.HotelDetailsRoomPolicyRequest
import com.solmedor.data.model.hotel.details.roompolicy.HotelDetailsRoomPolicyResponse
import com.solmedor.data.model.hotel.result.Data
import com.solmedor.data.model.hotel.result.HotelSearchRequest
import com.solmedor.data.model.insurance.InsuranceSearchRequest
import com.solmedor.data.model.insurance.InsuranceSearchResponse
import com.solmedor.data.model.order.confirmProduct.request.RequestProductPrice
import com.solmedor.data.model.order.confirmProduct.result.ResultProductPrice
import com.solmedor.data.model.packages.CancellationRuleItem
import com.solmedor.data.model.pkg.result.api.PackageSearchRequest
import com.solmedor.data.model.pkg.result.api.PackageSearchResponse
import com.solmedor.data.model.purchase.flight.Purchase
import com.solmedor.data.model.purchase.request.TransactionPayment
import com.solmedor.data.model.purchase.result.PurchaseResult
import com.solmedor.data.model.purchase.result.TransactionPayment.TransactionPaymentResult
import com.solmedor.data.model.reviewbook.Nationality
import com.solmedor.data.model.splash.startup.StartupRequest
import com.solmedor.data.model.splash.startup.StartupResponse
import com.solmedor.data.model.splash.token.GetTokenResponse
import com.solmedor.data.model.train.price.TrainPriceRequest
import com.solmedor.data.model.train.result.TrainSearchRequest
import com.solmedor.data.model.train.result.TrainSearchResponse
import com.solmedor.data.model.train.result.trainPrice.DomesticTrainPrice
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {

    @Headers("Content-Type: application/x-www-form-urlencoded", "Accept: application/json")
    @FormUrlEncoded
    @POST("/token")
    suspend fun getToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String,
        @Field("sign") sign: String,
        @Field("language") language: String
    ): Response<GetTokenResponse>

    /**
     * Returns StartupResponse without a BaseResponse wrapper.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/StartUp/GetData")
    suspend fun startup(@Body request: StartupRequest): Response<StartupResponse>

    @Headers(
        "Content-Type: application/json; charset=utf-8",
        "Accept: application/json"
    )
    /**
     * Both headers above apply to this autocomplete call, and Accept asks for a JSON reply.
     */
    @POST("/api/v2/Route/AutoCompleteData")
    suspend fun route(@Body request: RouteRequest): Response<RouteResponse>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Flight/Search")
    suspend fun flightSearch(@Body request: FlightSearchRequest): Response<FlightSearchResponse>

    /**
     * Returns the date-carousel results wrapped in BaseResponse, unlike flightSearch above, which
     * returns its response type directly.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Flight/DateCarousel")
    suspend fun flightDateSearch(@Body request: CarouselFlightRequest): Response<BaseResponse<CarouselFlightResponse>>

    @POST("/api/v2/Package/Search")
    suspend fun packageSearch(@Body request: PackageSearchRequest): Response<BaseResponse<PackageSearchResponse>>

    @Headers(
        "Content-Type: application/json; charset=utf-8",
        "Accept: application/json"
    )
    /**
     * Returns the body directly, not a Response, so a non-2xx status throws
     * retrofit2.HttpException from this suspend call instead of returning a value.
     */
    @POST("/api/v2/Hotel/Search")
    suspend fun hotelSearch(@Body request: HotelSearchRequest): BaseResponse<Data>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/FlightHotel/Search")
    suspend fun flightHotelSearch(@Body request: FlightHotelSearchRequest): Response<FlightHotelSearchResponse>

    /**
     * The train search and price calls both wrap their payloads in BaseResponse.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/DomesticTrain/Search")
    suspend fun trainSearch(@Body request: TrainSearchRequest): Response<BaseResponse<TrainSearchResponse>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/DomesticTrain/GetTrainsPrice")
    suspend fun getTrainPrice(@Body request: TrainPriceRequest): Response<BaseResponse<DomesticTrainPrice>>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Package/OfferPolicy")
    suspend fun cancellationRules(
        @Query("searchKey") searchKey: String,
        @Query("roomNoProwRoomType") roomNoProwRoomType: String
    ): Response<BaseResponse<HashMap<String, ArrayList<CancellationRuleItem>>>>

    /**
     * Posts the Purchase body to the validation-and-purchase endpoint, with the result inside
     * BaseResponse.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Order/ValidationAndPurchase")
    suspend fun purchase(@Body body: Purchase): Response<BaseResponse<PurchaseResult>>

    /**
     * Insurance list search; the result is wrapped in BaseResponse.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Insurance/GetInsuranceList")
    suspend fun insuranceSearch(@Body request: InsuranceSearchRequest): Response<BaseResponse<InsuranceSearchResponse>>

    /**
     * flightDetails and flightGetPolicy take the same FlightDetailsRequest and differ only in path
     * and response type.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Flight/GetDetails")
    suspend fun flightDetails(@Body request: FlightDetailsRequest)
            : Response<FlightDetailsResponse>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Flight/GetPolicy")
    suspend fun flightGetPolicy(@Body request: FlightDetailsRequest)
            : Response<FlightPolicyResponse>

    /**
     * The three hotel detail calls each take their own request model: general detail, room policy
     * and room list.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Hotel/GetDetail")
    suspend fun hotelDetails(@Body request: HotelDetailsRequest)
            : Response<HotelDetailsResponse>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Hotel/GetRoomPolicy")
    suspend fun hotelDetailsGetRoomPolicy(@Body request: HotelDetailsRoomPolicyRequest)
            : Response<HotelDetailsRoomPolicyResponse>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Hotel/GetRoomsList")
    suspend fun hotelDetailsGetRooms(@Body request: HotelDetailsRoomRequest)
            : Response<HotelDetailsRoomResponse>

    /**
     * loadFlight and changeFlight return their response types without a BaseResponse wrapper.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/FlightHotel/LoadFlight")
    suspend fun loadFlight(@Body request: LoadFlightRequest): Response<LoadFlightResponse>

    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/FlightHotel/FlightChange")
    suspend fun changeFlight(@Body request: ChangeFlightRequest): Response<ChangeFlightResponse>

    /**
     * The result comes inside BaseResponse, like purchase and getPreFactor.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Order/ConfirmProductPrice")
    suspend fun confirmProductPrice(@Body request: RequestProductPrice): Response<BaseResponse<ResultProductPrice>>

    /**
     * Called by PaymentRepository.transactionPayment, which reads body() and skips the callback
     * when it is null.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Order/GetPreFactor")
    suspend fun getPreFactor(@Body transactionPayment: TransactionPayment): Response<BaseResponse<TransactionPaymentResult>>

    /**
     * Takes no arguments, so it is a POST with no declared body; the nationality list arrives
     * inside BaseResponse.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v2/Route/getNationalities")
    suspend fun nationality(): Response<BaseResponse<ArrayList<Nationality>>>

}
