/*
 * Declares the HTTP endpoints of a student app as a Retrofit service interface. They cover phone
 * and OTP login, passcode setup, signup, dashboard feeds, study preferences, applications and
 * their conversations, program search and shortlisting, uploads, community posts and reactions,
 * and service request forms. Retrofit builds the implementation, and each method only describes a
 * request. It returns a Call that the caller must execute or enqueue. No state is kept here: the
 * API key and the Authorization value are passed in as arguments on each call. Data goes out as
 * JSON bodies, form fields or multipart parts, and replies are parsed into model classes or a raw
 * JsonObject.
 */
package com.calmenex.stu.zebra_sync;

import com.calmenex.stu.mod.de1.AllFeedResponse;
import com.calmenex.stu.mod.de1.createPost.CreatePostResponse;
import com.calmenex.stu.mod.de1.getApplicationList.GetApplicationList;
import com.calmenex.stu.mod.de1.getComment.GetCommentResponse;
import com.calmenex.stu.mod.de1.getReactionListWise.GetReactionListWiseResponse;
import com.calmenex.stu.mod.de1.getReactions.GetReactionResponse;
import com.calmenex.stu.mod.de1.getStudentSavingInfo.GetStudentSavingInfoResponse;
import com.calmenex.stu.mod.de1.getStudentTimeline.GetStudentTimelineResponse;
import com.calmenex.stu.mod.de1.postReaction.PostReactionResponse;
import com.calmenex.stu.mod.de1.reportComment.ReportCommentResponse;
import com.calmenex.stu.mod.de1.reportPost.ReportPostResponse;
import com.calmenex.stu.model.BodyEducationLoan;
import com.calmenex.stu.model.BodyFindAccommodation;
import com.calmenex.stu.model.BodyFlightBooking;
import com.calmenex.stu.model.BodyLoginPhoneNumber;
import com.calmenex.stu.model.BodyLoginVerifyPasscode;
import com.calmenex.stu.model.BodyNewApplicationAdded;
import com.calmenex.stu.model.BodyOtpVerifyOtp;
import com.calmenex.stu.model.BodyOtpVerifyViaOtp;
import com.calmenex.stu.model.BodyRegisterDevice;
import com.calmenex.stu.model.BodySaveUploadedDocuments;
import com.calmenex.stu.model.BodySendMessage;
import com.calmenex.stu.model.BodySetNewPasscode;
import com.calmenex.stu.model.BodySetPreferencesAll;
import com.calmenex.stu.model.BodySetPreferencesEts;
import com.calmenex.stu.model.BodyWelcome;
import com.calmenex.stu.model.ModelApplicationConversationsResponse;
import com.calmenex.stu.model.ModelApplicationStaffResponse;
import com.calmenex.stu.model.ModelApplicationTimelineResponse;
import com.calmenex.stu.model.ModelApplicationTransactionsResponse;
import com.calmenex.stu.model.ModelApplicationsAcResponse;
import com.calmenex.stu.model.ModelCanAddApplicationsResponse;
import com.calmenex.stu.model.ModelCommunityAddPostResponse;
import com.calmenex.stu.model.ModelDashLatestStudyResponseList;
import com.calmenex.stu.model.ModelDashScoutCMResponse;
import com.calmenex.stu.model.ModelDashScoutSSResponse;
import com.calmenex.stu.model.ModelDashScoutSummaryResponse;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesResponse;
import com.calmenex.stu.model.ModelDashStuUniResponse;
import com.calmenex.stu.model.ModelLoginCountriesResponse;
import com.calmenex.stu.model.ModelNetworkResponse;
import com.calmenex.stu.model.ModelNewApplicationAddedResponse;
import com.calmenex.stu.model.ModelNewApplicationCampusResponse;
import com.calmenex.stu.model.ModelNewApplicationInstitutionResponse;
import com.calmenex.stu.model.ModelNewApplicationIntakeResponse;
import com.calmenex.stu.model.ModelNewApplicationProgramResponse;
import com.calmenex.stu.model.ModelNotificationsResponse;
import com.calmenex.stu.model.ModelOffersResponse;
import com.calmenex.stu.model.ModelPaymentResponse;
import com.calmenex.stu.model.ModelSP1CollegeCountriesResponse;
import com.calmenex.stu.model.ModelSP2InterestsResponse;
import com.calmenex.stu.model.ModelSP3EducationResponse;
import com.calmenex.stu.model.ModelSP5ETSResponse;
import com.calmenex.stu.model.ModelStudentTimelineResponse;
import com.calmenex.stu.model.ModelStudentsResponse;
import com.calmenex.stu.model.ModelUploadImageResponse;
import com.calmenex.stu.model.ModelUploadProfilePictureResponse;
import com.calmenex.stu.model.ModelUploadedDocumentsResponse;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.calmenex.stu.model.ModelWebinarResponse;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface EndpointManager {

    //login0.LoginLoadCountries ####################################
    @GET("inventory/countries")
    Call<ModelLoginCountriesResponse> loginCountries(
            @Header("X-Api-Key") String xApiKey
    );

    //login0.LoginPhoneNo
    @POST("account/verifyMobile")
    Call<JsonObject> loginRequestOtp(
            @Header("X-Api-Key") String xApiKey,
            @Body BodyLoginPhoneNumber data
    );

    //login1.Login0VerifyOtp
    @POST("account/verifyStudent")
    Call<JsonObject> loginVerifyOtp(
            @Header("X-Api-Key") String xApiKey,
            @Body BodyOtpVerifyOtp data
    );

    //login2.Login3VerifyPasscode
    @POST("account/login")
    Call<JsonObject> loginVerifyPasscode(
            @Header("X-Api-Key") String xApiKey,
            @Body BodyLoginVerifyPasscode data
    );

    //login2.Login3VerifyPasscode
    @POST("account/login")
    Call<JsonObject> loginVerifyViaOtp(
            @Header("X-Api-Key") String xApiKey,
            @Body BodyOtpVerifyViaOtp data
    );

    //login3.LoginSetPassCode ####################################
    @POST("profile/setPassCode")
    Call<JsonObject> loginSetPasscode(@Header("X-Api-Key") String xApiKey,
                                      @Header("Authorization") String authorization,
                                      @Body BodySetNewPasscode data);

    //welcome1.WelcomeCommunityCity #############################
    @GET
    Call<ModelLoginCountriesResponse> welcomeInventoryCities(@Header("X-Api-Key") String xApiKey,
                                                             @Url String getDashLatestStudyUrlFirst
    );

    //welcome1.WelcomeCommunityState ###############################
    @GET
    Call<ModelLoginCountriesResponse> welcomeInventoryStates(@Header("X-Api-Key") String xApiKey,
                                                             @Url String getDashLatestStudyUrlFirst
    );

    //welcome0.WelcomeSubmitData ##################################################
    @POST("account/signupStudent")
    Call<JsonObject> welcomeSubmit(@Header("X-Api-Key") String xApiKey,
                                   @Body BodyWelcome data);

    //dash.CallModelDashLatestStudyResponseList ##################################
    @GET
    Call<List<ModelDashLatestStudyResponseList>>dashboardLatestStudyAbroadUpdates(
            @Url String dashLatestStudyUrl,
            @Header("X-Api-Key") String xApiKey);

    //dash.CallModelDashStuTopPrefCountriesResponse ##############################
    @GET("dashboard/topCountriesByApplicationCount")
    Call<ModelDashStuTopPrefCountriesResponse>dashboardStudentTopPreferredCountries(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //dash.CallModelDashStuUniResponse
    @GET("inventory/institutionsList")
    Call<ModelDashStuUniResponse>dashboardStudentUniversities(
            @Header("X-Api-Key") String xApiKey);

    //dash.CallModelDashStuRecommendedProgramsResponse ###########################
    @GET("inventory/programsList?isRecommended=true&limit=5")
    Call<ModelDashStuRecommendedProgramsResponse>dashboardStudentRecommendedPrograms(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //dash.CallModelOffersResponse ###############################################
    @GET("dashboard/offersAndUpdates?page=1&perPage=6&dataType=active")
    Call<ModelOffersResponse>dashboardOffers(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //all offers and updates
    @GET("dashboard/offersAndUpdates")
    Call<ModelOffersResponse>getAllOffers(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //dash.CallModelWebinarResponse ###############################################
    @GET("webinars?sort=DESC&sort_by=webinar_at&dataType=current&page=1")
    Call<ModelWebinarResponse>dashboardWebinarsToday(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    /**
     * Differs from dashboardWebinarsToday only in dataType=upcoming. Every query value is fixed in
     * the path and no perPage is sent, so this call always asks for page 1 sorted by webinar_at
     * descending, leaving page size to the server. For other pages or an explicit size,
     * webinarByType2 with page 1 and dataType "upcoming" asks for the same set.
     */
    @GET("webinars?sort=DESC&sort_by=webinar_at&dataType=upcoming&page=1")
    Call<ModelWebinarResponse>dashboardWebinarsUpcoming(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    /**
     * Sends no sort or sort_by, so the order is left to the server, unlike webinarByType2 and the
     * dashboard webinar calls. perPage and page are primitive ints and are always sent, even when
     * zero. A null dataType is left out of the query. With perPage 5, page 3 and dataType
     * "current", the request is webinars?perPage=5&page=3&dataType=current.
     */
    @GET("webinars")
    Call<ModelWebinarResponse> webinarByType(@Header("X-Api-Key") String xApiKey,
                                             @Header("Authorization") String authorization,
                                             @Query("perPage") int perPage,
                                             @Query("page") int page,
                                             @Query("dataType") String dataType
    );

    /**
     * This sends sort=DESC and sort_by=webinar_at, asking for descending order on webinar_at.
     * As in webinarByType, the path fixes neither page nor dataType, so each appears once and
     * comes only from the arguments. With perPage 10, page 2 and dataType "upcoming", the request
     * is webinars?sort=DESC&sort_by=webinar_at&perPage=10&page=2&dataType=upcoming. The query
     * string follows the arguments exactly when paging. A null dataType sends
     * no dataType at all and leaves the choice of set to the server. The fixed dashboard calls use
     * page=1 for the first page, so page 1 here with the same dataType asks for the same first
     * page as dashboardWebinarsToday or dashboardWebinarsUpcoming, apart from the explicit
     * perPage.
     */
    @GET("webinars?sort=DESC&sort_by=webinar_at")
    Call<ModelWebinarResponse> webinarByType2(@Header("X-Api-Key") String xApiKey,
                                              @Header("Authorization") String authorization,
                                              @Query("perPage") int perPage,
                                              @Query("page") int page,
                                              @Query("dataType") String dataType
    );

    //dash.CallModelDashScoutSSResponse ##########################################
    @GET
    Call<ModelDashScoutSSResponse>dashboardScoutStudentStatus(
            @Url() String dashSSUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //dash.CallModelDashScoutSummaryResponse ####################################
    @GET
    Call<ModelDashScoutSummaryResponse>dashboardScoutSummary(
            @Url() String dashScoutSummeryUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //dash.CallModelDashScoutCMResponse #########################################
    @GET("dashboard/scoutManagerInfo")
    Call<ModelDashScoutCMResponse>dashboardScoutCommunityManager(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //dash.CallModelNotificationsResponse  #################################
    @GET("notifications")
    Call<ModelNotificationsResponse> dashboardNotifications(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Query("perPage") int perPage,
            @Query("page") int page);

    //part.part of dash.CallModelNotificationsResponse  #################################
    @GET("notifications/?hasUnread=yes")
    Call<JsonObject> dashboardNotificationsUnreadBadge(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //new.CallModelNetworkResponse #################################
    @GET("profile/scoutNetwork")
    Call<ModelNetworkResponse> network(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //new.CallModelStudentsResponse #################################
    @GET("students")
    //?(param: page, perPage)
    Call<ModelStudentsResponse> student(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Query("perPage") int perPage,
            @Query("page") int page);

    //new.studentSavingInfo
    @GET("insights/studentSavingsInfo")
    Call<JsonObject> studentSavingInfo(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //new.studentTimeline
    @GET("insights/studentTimeline")
    Call<ModelStudentTimelineResponse> studentTimeline(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //new.setPrefCountries
    @GET("inventory/collegeCountries")
    Call<ModelSP1CollegeCountriesResponse> setPrefCountries(
            @Header("X-Api-Key") String xApiKey);

    //new.setPrefInterests
    @GET("inventory/disciplines")
    Call<ModelSP2InterestsResponse> setPrefInterests(
            @Header("X-Api-Key") String xApiKey);

    //new.setPrefEducation
    @GET("inventory/education")
    Call<ModelSP3EducationResponse> setPrefEducation(
            @Header("X-Api-Key") String xApiKey);

    //new.setPrefEts
    @GET("inventory/ets")
    Call<ModelSP5ETSResponse> setPrefEts(
            @Header("X-Api-Key") String xApiKey);

    //setpref.getSetPref
    @GET("profile/studentPreferences")
    Call<JsonObject> getSetPref(@Header("X-Api-Key") String xApiKey,
                                @Header("Authorization") String authorization
    );

    //setpref.setPrefSubmitCountry
    @FormUrlEncoded
    @POST("profile/studentPreferences")
    Call<JsonObject> setPrefSubmitCountry(@Header("X-Api-Key") String xApiKey,
                                          @Header("Authorization") String authorization,
                                          @Field("countryWantToStudyIn") int countryWantToStudyIn,
                                          @Field("hasPassport") String hasPassport,
                                          @Field("method") String method
    );

    //setpref.setPrefSubmitInterest
    @FormUrlEncoded
    @POST("profile/studentPreferences")
    Call<JsonObject> setPrefSubmitInterest(@Header("X-Api-Key") String xApiKey,
                                           @Header("Authorization") String authorization,
                                           @Field("areaOfInterest") int areaOfInterest,
                                           @Field("hasPassport") String hasPassport,
                                           @Field("method") String method
    );

    //setpref.setPrefSubmitQualification
    @FormUrlEncoded
    @POST("profile/studentPreferences")
    Call<JsonObject> setPrefSubmitQualification(@Header("X-Api-Key") String xApiKey,
                                                @Header("Authorization") String authorization,
                                                @Field("educationQualifications") int educationQualifications,
                                                @Field("educationQualificationsMarks") float educationQualificationsMarks,
                                                @Field("hasPassport") String hasPassport,
                                                @Field("method") String method
    );

    //setpref.setPrefSubmitEts
    @POST("profile/studentPreferences")
    Call<JsonObject> setPrefSubmitEts(@Header("X-Api-Key") String xApiKey,
                                      @Header("Authorization") String authorization,
                                      @Body BodySetPreferencesEts data
    );

    //setpref.setPrefSubmitAll
    @POST("profile/studentPreferences")
    Call<JsonObject> setPrefSubmitAll(@Header("X-Api-Key") String xApiKey,
                                      @Header("Authorization") String authorization,
                                      @Body BodySetPreferencesAll data
    );

    //setpref.submitdocumentimagecapture
    @Multipart
    @POST
    Call<ModelUploadImageResponse> uploadDocuments(
            @Url String vmSets_docFileType,
            @Part MultipartBody.Part image,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //setpref.setPrefSubmitImage
    @POST
    Call<ModelUploadImageResponse> saveDocuments(
            @Url String vmSets_docFileType,
            @Body BodySaveUploadedDocuments data,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //applications page tabs  ###########################
    @GET("applications?status=1,2,3,4,5,6,7,8")
    Call<ModelApplicationsAcResponse>applicationsActive(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Query("perPage") int perPage,
            @Query("page") int page);

    //applications page tabs  ###########################
    @GET("applications?status=9,10,12,13,15")
    Call<ModelApplicationsAcResponse> applicationsArchived(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Query("perPage") int perPage,
            @Query("page") int page);

    //applications page tabs  ###########################
    @GET
    Call<ModelApplicationTransactionsResponse> applicationTransactions(
            @Url String transactionUrl,
            @Query("perPage") int perPage,
            @Query("page") int page,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //application.CallModelCanAddNewApplication  ########################################
    @GET("profile/canAddApplication")
    Call<ModelCanAddApplicationsResponse> canAddNewApplication(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //application.applicationTimeline ###############################
    @GET
    Call<ModelApplicationTimelineResponse>applicationTimeline(
            @Url String timelineUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //application.applicationStaff ######################################
    @GET
    Call<ModelApplicationStaffResponse>applicationStaff(
            @Url String staffUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //application.applicationConversation ######################################
    @GET
    Call<ModelApplicationConversationsResponse>applicationConversation(
            @Url String conversaionsUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //application.sendConversationMessage ####################################
    @POST
    Call<JsonObject>sendApplicationConversationMessage(
            @Url String sendApplicationConversationsMessageUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Body BodySendMessage data);

    //application.send talk to team message ######################################
    @FormUrlEncoded
    @POST
    Call<JsonObject>sendTalkToCalmenexConversationMessage(
            @Url String sendApplicationConversationsMessageUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Field("message") String message   //msg to team
    );

    //new app.finding programs.pdp.applyprogram
    @POST("process/applicationCreate")
    Call<ModelNewApplicationAddedResponse> newApplicationAdd(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Body BodyNewApplicationAdded data
    );

    //new app.finding programs.pdp.browse programs  -----------------filter
    @GET
    Call<ModelDashStuRecommendedProgramsResponse>programsAll(
            @Header("X-Api-Key") String xApiKey,
            @Url String allProgramsUrl,
            @Query("perPage") int perPage,
            @Query("page") int page
    );

    /**
     * Filters the programs list with isShortlisted=true and takes no paging or filter arguments,
     * so it returns whatever single page the server gives for that query. Unlike
     * programsAllByFilter, it sends the Authorization header along with the API key. The reply
     * parses into the same response model as the recommended and all-programs lists, so code that
     * reads one can read the others. shortlistProgram and unShortlistProgram change the shortlist
     * by posting a programId form field to process/programShortlist and its unshortlist path.
     */
    @GET("inventory/programsList?isShortlisted=true")
    Call<ModelDashStuRecommendedProgramsResponse>shortlistedPrograms(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //new app.finding programs.pdp.browse programs  -----------------filter
    @GET("inventory/programsList")
    Call<ModelDashStuRecommendedProgramsResponse>programsAllByFilter(
            @Header("X-Api-Key") String xApiKey,
            @QueryMap Map<String,Object>options
    );

    //new app.finding programs.pdp.browse programs  -----------------filter
    @GET
    Call<ModelDashStuRecommendedProgramsResponse>programsRecommended(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Url String recommendedProgramsUrl,
            @Query("perPage") int perPage,
            @Query("page") int page
    );

    //new app.finding programs.pdp.browse programs  -----------------filter  ---DEFAULT
    @GET("inventory/programsList?isRecommended=true")
    Call<ModelDashStuRecommendedProgramsResponse>programsRecommendedByFilter(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @QueryMap Map<String,Object>options
    );

    //new app.finding programs.pdp.browse programs  -----------------filter
    @GET("inventory/studyLevels")
    Call<JsonObject> filterStudyLevels(
            @Header("X-Api-Key") String xApiKey
    );

    //new app.finding programs.pdp.browse programs  -----------------filter
    @GET("inventory/rangeSlider")
    Call<JsonObject> filterRangeSlider(
            @Header("X-Api-Key") String xApiKey
    );

    //new app.finding programs.pdp.browse programs  -----------------filter
    @GET("inventory/intakes")
    Call<JsonObject> filterIntakes(
            @Header("X-Api-Key") String xApiKey
    );

    //new app.finding programs.pdp.filter dropdown
    @GET
    Call<ModelNewApplicationInstitutionResponse> filterInstitutionDropdown(
            @Header("X-Api-Key") String xApiKey,
            @Url String url1
    );

    //new app.finding programs.pdp.filter dropdown
    @GET
    Call<ModelNewApplicationInstitutionResponse> newApplicationInstitution(
            @Url String newApplicationInstitutionUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization
    );

    //new app.finding programs.pdp.filter dropdown
    @GET
    Call<ModelNewApplicationCampusResponse> newApplicationCampus(
            @Url String newApplicationInstitutionUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization
    );

    //new.newapplication.selectcountry.label
    @GET
    Call<ModelNewApplicationProgramResponse> newApplicationPrograms(
            @Url String onlineFaceUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization
    );

    //new.newapplication.selectcountry.label
    @GET
    Call<ModelNewApplicationIntakeResponse> newApplicationIntakes(
            @Url String newApplication2IntakeUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization
    );

    //new app.finding programs.pdp.browse programs  ----support ##############################
    @FormUrlEncoded
    @POST("process/programShortlist")
    Call<JsonObject>shortlistProgram(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Field("programId") int programId
    );

    //new app.finding programs.pdp.browse programs  ----support ##############################
    @FormUrlEncoded
    @POST("process/programShortlist/unshortlist")
    Call<JsonObject>unShortlistProgram(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Field("programId") int programId
    );

    //new.dashboard register device #############################
    @POST("account/registerNewDevice")
    Call<JsonObject> registerDevice(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Body BodyRegisterDevice data
    );

    //new student apply loan.CallEducationLoanProcess
    @POST("services/educationLoansProcess")
    Call<JsonObject> educationLoan(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Body BodyEducationLoan data
    );

    //new.dashboard referral code
    @GET("dashboard/referralCode")
    Call<JsonObject> dashboardReferralCode(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization
    );

    //profile.uploadprofile  ##############################
    @Multipart
    @POST("api/fileuploads/profile_picture")
    Call<ModelUploadProfilePictureResponse>apiUploadProfilePicture(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Part MultipartBody.Part docFileImage
    );

    //profile.ViewDocumentsUploaded  ########################
    @GET("profile/studentDocuments")
    Call<ModelUploadedDocumentsResponse>apiUploadedDocuments(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization
    );

    //refresh the access token
    @GET("account/refresh")
    Call<JsonObject> refreshAccessToken(
            @Header("Authorization") String authorization);

    //current user info
    @GET("account/me")
    Call<ModelUserInfoResponse> userInfo(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //my.community.feed.all feed  ######################################
    @GET("community/postsFeed")
    Call<AllFeedResponse>communityAllFeeds(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Query("perPage") int perPage,
            @Query("page") int page
    );

    //my.community.feed.all feed  ###################################
    @GET("community/userPostsFeed")
    Call<AllFeedResponse>communityMyPosts(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Query("perPage") int perPage,
            @Query("page") int page
    );

    //my.community.moreoptions.addpost ################################
    @GET("community/postCategories")
    Call<ModelCommunityAddPostResponse> addPostCategory(
            @Header("X-Api-Key") String xApiKey);

    //my.community.create post
    @FormUrlEncoded
    @POST("community/createPost")
    Call<CreatePostResponse>createPost(
            @Field("postContent") String postContent,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization
    );

    ///                     PAYMENTS STARTS              ///

    //payment
    @GET
    Call<ModelPaymentResponse> getPaymentIntent(
            @Url String baseUrl,
            @Header("Authorization") String authorization);

    ///                     PAYMENTS ENDS                ///

    //student.gic account
    @Multipart
    @POST("services/gicAccountProcess")
    Call<JsonObject>gic(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Part("firstName") RequestBody firstName,
            @Part("lastName") RequestBody lastName,
            @Part("email") RequestBody email,
            @Part("gender") RequestBody gender,
            @Part("dob") RequestBody dob,
            @Part("maritalStatus") RequestBody maritalStatus,
            @Part("mobileNo") RequestBody mobileNo,
            @Part("alternateMobileNo") RequestBody alternateMobileNo,
            @Part("countryId") RequestBody countryId,
            @Part("fatherName") RequestBody fatherName,
            @Part("motherName") RequestBody motherName,
            @Part("passportNo") RequestBody passportNo,
            @Part("passportAddress") RequestBody passportAddress,
            @Part("provienceId") RequestBody provienceId,
            @Part("gicType") RequestBody gicType,
            @Part("institutionId") RequestBody institutionId,
            @Part("intakeId") RequestBody intakeId,
            @Part("intakeYear") RequestBody intakeYear,
            @Part MultipartBody.Part document
    );

    //student.gic account with a second document
    @Multipart
    @POST("services/gicAccountProcess")
    Call<JsonObject>gic2(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Part("firstName") RequestBody firstName,
            @Part("lastName") RequestBody lastName,
            @Part("email") RequestBody email,
            @Part("gender") RequestBody gender,
            @Part("dob") RequestBody dob,
            @Part("maritalStatus") RequestBody maritalStatus,
            @Part("mobileNo") RequestBody mobileNo,
            @Part("alternateMobileNo") RequestBody alternateMobileNo,
            @Part("countryId") RequestBody countryId,
            @Part("fatherName") RequestBody fatherName,
            @Part("motherName") RequestBody motherName,
            @Part("passportNo") RequestBody passportNo,
            @Part("passportAddress") RequestBody passportAddress,
            @Part("provienceId") RequestBody provienceId,
            @Part("gicType") RequestBody gicType,
            @Part("institutionId") RequestBody institutionId,
            @Part("intakeId") RequestBody intakeId,
            @Part("intakeYear") RequestBody intakeYear,
            @Part MultipartBody.Part document,
            @Part MultipartBody.Part document2
    );

    //student.new enhancements  ##########################################################
    @Multipart
    @POST("services/sopProcess")
    Call<JsonObject>sop(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Part("firstName") RequestBody firstName,
            @Part("lastName") RequestBody lastName,
            @Part("email") RequestBody email,
            @Part("mobileCountryCode") RequestBody mobileCountryCode,
            @Part("mobileNo") RequestBody mobileNo,
            @Part("countryId") RequestBody countryId,
            @Part("stateId") RequestBody stateId,
            @Part("cityId") RequestBody cityId,
            @Part("destinationCountryId") RequestBody destinationCountryId,
            @Part MultipartBody.Part document
    );

    //student.new enhancements  ##########################################################
    @Multipart
    @POST("services/testBookingProcess")
    Call<JsonObject>ieltsTestBooking(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Part("preferredTestDate") RequestBody preferredTestDate,
            @Part("preferredLocation") RequestBody preferredLocation,
            @Part("mobileNo") RequestBody mobileNo,
            @Part("alternateMobileNo") RequestBody alternateMobileNo,
            @Part("email") RequestBody email,
            @Part("address") RequestBody address,
            @Part MultipartBody.Part document,
            @Part("paymentMode") RequestBody paymentMode,
            @Part("upiTransactionId") RequestBody upiTransactionId
    );

    //student.new enhancements  ##########################################################
    @POST("services/accommodationProcess")
    Call<JsonObject>findAccommodation(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Body BodyFindAccommodation data
    );

    //student.new enhancements  ##########################################################
    @POST("services/pickupBooking")
    Call<JsonObject>flightBooking(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization,
            @Body BodyFlightBooking data
    );

    ///                  REPLICATING POSTS STARTS                ///

    //after reaction=GET THEM
    @GET("community/reactions")
    Call<GetReactionResponse>getReactions(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //give like
    @FormUrlEncoded
    @POST("community/givePostReaction")
    Call<PostReactionResponse>giveLike(
            @Field("postId") Integer postId,
            @Field("reactionId") Integer reactionId,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //give undo like
    @PUT("community/removePostReaction")
    @FormUrlEncoded
    Call<PostReactionResponse>removeLike(
            @Field("postId") Integer postId,
            @Field("reactionId") Integer reactionId,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //comment
    @FormUrlEncoded
    @POST("community/createPostComment")
    Call<JsonObject>addComment(
            @Field("postId") Integer postId,
            @Field("postComment") String postComment,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //reactions for post
    @GET
    Call<GetReactionListWiseResponse>getReactionsListWise(
            @Url String baseUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //comments for post
    @GET
    Call<GetCommentResponse>getComment(
            @Url String baseUrl,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //add post
    @FormUrlEncoded
    @POST("community/createPost")
    Call<JsonObject>addPost(
            @Field("postCategoryId") int postCategoryId,
            @Field("postDestinationCountryId") int postDestinationCountryId,
            @Field("postContent") String postContent,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //getapplication Active applications
    @GET("applications?page=1&perPage=3")
    Call<GetApplicationList>getApplicationList(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //report post
    @FormUrlEncoded
    @POST("community/reportPost")
    Call<ReportPostResponse>reportPost(
            @Field("postId") Integer postId,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //reports comment
    @FormUrlEncoded
    @POST("community/reportPostComment")
    Call<ReportCommentResponse>reportComment(
            @Field("commentId") Integer commentId,
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //same as GetStudentTimeline
    @GET("insights/studentTimeline")
    Call<GetStudentTimelineResponse>getStudentTimeline(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

    //student savings info
    @GET("insights/studentSavingsInfo")
    Call<GetStudentSavingInfoResponse>getStudentSavingsInfo(
            @Header("X-Api-Key") String xApiKey,
            @Header("Authorization") String authorization);

}
