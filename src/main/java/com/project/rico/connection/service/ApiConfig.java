/*
 * Declares the REST endpoints as a Retrofit interface. A Retrofit instance turns each method into
 * an HTTP request whose relative path is resolved against its base URL: @Path values fill the
 * braces, @Query values go into the query string, and @Body objects are sent as JSON by the Gson
 * converter. Each method returns a Call that does nothing until it is executed or enqueued. A Call
 * can run only once, so a retry needs clone(). Survey data goes either whole through survey/save
 * or section by section through the survey/set_ endpoints, and files go through the two multipart
 * uploads.
 */
package com.project.rico.connection.service;

import com.project.rico.model.content.ModelDefect;
import com.project.rico.model.content.ModelExterior;
import com.project.rico.model.content.ModelGallery;
import com.project.rico.model.content.ModelInterior;
import com.project.rico.model.content.ModelOwnerPhoto;
import com.project.rico.model.content.ModelSurvey;
import com.project.rico.model.request.RequestFilter;
import com.project.rico.model.request.RequestLogin;
import com.project.rico.model.request.RequestProfile;
import com.project.rico.model.response.ResponseDefect;
import com.project.rico.model.response.ResponseExterior;
import com.project.rico.model.response.ResponseGallery;
import com.project.rico.model.response.ResponseInterior;
import com.project.rico.model.response.ResponseListProduct;
import com.project.rico.model.response.ResponseLogin;
import com.project.rico.model.response.ResponseNotification;
import com.project.rico.model.response.ResponseOwnerPhoto;
import com.project.rico.model.response.ResponsePagingSurvey;
import com.project.rico.model.response.ResponsePin;
import com.project.rico.model.response.ResponseProfile;
import com.project.rico.model.response.ResponseReport;
import com.project.rico.model.response.ResponseSurvey;
import com.project.rico.model.response.ResponseUpdateNotification;
import com.project.rico.model.response.ResponseUpload;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiConfig {

    @POST("login")
    Call<ResponseLogin> doLogin(@Body RequestLogin requestLogin);

    @POST("update_profile")
    Call<ResponseProfile> doUpdatePassword(@Body RequestProfile requestProfile);

    @GET("survey/show/{pin}")
    Call<ResponseSurvey> checkPin(@Path("pin") String pin);

    @POST("survey/save")
    Call<ResponseSurvey> doSurvey(@Body ModelSurvey requestSurvey);

    /**
     * For example, status 1, helper 2 and page 3 give GET survey/paginate/1/2?page=3. Because page
     * is a primitive int, it is always sent.
     */
    @GET("survey/paginate/{status}/{helper}")
    Call<ResponsePagingSurvey> getPagingSurvey(@Path("status") Integer status, @Path("helper") Integer helper, @Query("page") int page);

    /**
     * Uses the same path segments and page parameter as getPagingSurvey, but is sent as a POST
     * with the filter serialised to JSON in the body.
     */
    @POST("survey/search/{status}/{helper}")
    Call<ResponsePagingSurvey> goSearchSurvey(@Body RequestFilter requestFilter, @Path("status") Integer status, @Path("helper") Integer helper, @Query("page") int page);

    @GET("product/{brand_id}")
    Call<ResponseListProduct> getListProduct(@Path("brand_id") Integer brand_id);


    @POST("survey/set_defect")
    Call<ResponseDefect> goSetDefect(@Body ModelDefect requestDefect);

    @POST("survey/set_interior")
    Call<ResponseInterior> goSetInterior(@Body ModelInterior requestInterior);

    @POST("survey/set_exterior")
    Call<ResponseExterior> goSetExterior(@Body ModelExterior requestExterior);

    @POST("survey/set_accesory")
    Call<ResponseGallery> goSetGallery(@Body ModelGallery requestGallery);

    @POST("survey/set_owner_photo")
    Call<ResponseOwnerPhoto> goSetOwnerPhoto(@Body ModelOwnerPhoto requestOwnerPhoto);

    @POST("survey/set_owner")
    Call<ResponseSurvey> goSetOwner(@Body ModelSurvey requestSurvey);

    @POST("survey/set_video")
    Call<ResponseSurvey> goSetVideo(@Body ModelSurvey requestSurvey);

    @GET("notification")
    Call<ResponseNotification> getPagingNotification(@Query("page") int page);

    /**
     * This is a GET with no body, so the id in the path is the only data the request carries.
     */
    @GET("notification/update/{id}")
    Call<ResponseUpdateNotification> updateNotification(@Path("id") Integer id);

    @GET("survey/get_pin")
    Call<ResponsePin> getPin();

    @GET("survey/report")
    Call<ResponseReport> getReport();

    @Multipart
    @POST("upload")
    Call<ResponseUpload> goUploadImage(@Part("nama_file") RequestBody name,
                                       @Part("type_file") RequestBody type,
                                       @Part MultipartBody.Part file);
    /**
     * Same as goUploadImage, but without the type_file part.
     */
    @Multipart
    @POST("upload_video")
    Call<ResponseUpload> goUploadVideo(@Part("nama_file") RequestBody name,
                                       @Part MultipartBody.Part file);
}
