/*
 * Sends the POST requests of the screens: the survey search, the whole survey and its sections,
 * and the picture and video uploads. Each method builds its interface afresh, through ApiUpload
 * for the two uploads and through ApiClient for everything else. It then passes the call to
 * ConnectionGet.call, so the dialog, the main-thread delivery to onSuccess and the error messages
 * work exactly as for GET requests. The root context must be an Activity, since both builders cast
 * it.
 */
package com.project.rico.connection.post;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.project.rico.connection.service.ApiClient;
import com.project.rico.connection.service.ApiConfig;
import com.project.rico.connection.service.ApiUpload;
import com.project.rico.model.content.ModelDefect;
import com.project.rico.model.content.ModelExterior;
import com.project.rico.model.content.ModelGallery;
import com.project.rico.model.content.ModelInterior;
import com.project.rico.model.content.ModelOwnerPhoto;
import com.project.rico.model.content.ModelSurvey;
import com.project.rico.model.request.RequestFilter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import static com.project.rico.connection.get.ConnectionGet.call;

/**
 * The POST requests; uploads go through ApiUpload, the rest through ApiClient. Answers reach the
 * caller's onSuccess as in ConnectionGet.
 */
@EBean
public class ConnectionPost {

    @RootContext
    protected Context context;

    private ApiConfig api() {
        return ApiClient.getClient((Activity) context).create(ApiConfig.class);
    }

    /**
     * Uploads go through ApiUpload's client, but both builders yield the same ApiConfig type.
     */
    private ApiConfig upload() {
        return ApiUpload.getClient((Activity) context).create(ApiConfig.class);
    }

    /**
     * status, helper and page are passed unchanged to goSearchSurvey, next to the filter body.
     */
    public void getSearchSurvey(ProgressDialog progressDialog, Object callback, RequestFilter requestFilter, int status, int helper, int page) {
        call(context, progressDialog, api().goSearchSurvey(requestFilter, status, helper, page), callback);
    }

    public void goSurvey(ProgressDialog progressDialog, ModelSurvey modelSurvey, Object callback) {
        call(context, progressDialog, api().doSurvey(modelSurvey), callback);
    }

    /**
     * goSurvey, goEditVideo and goSetOwner all send a whole ModelSurvey, each to its own endpoint.
     */
    public void goEditVideo(ProgressDialog progressDialog, ModelSurvey modelSurvey, Object callback) {
        call(context, progressDialog, api().goSetVideo(modelSurvey), callback);
    }

    public void goSetOwner(ProgressDialog progressDialog, ModelSurvey modelSurvey, Object callback) {
        call(context, progressDialog, api().goSetOwner(modelSurvey), callback);
    }

    /**
     * Each section setter sends only its own part of the survey, such as the owner photo here, and
     * not the whole ModelSurvey.
     */
    public void goSetOwnerPhoto(ProgressDialog progressDialog, ModelOwnerPhoto modelOwnerPhoto, Object callback) {
        call(context, progressDialog, api().goSetOwnerPhoto(modelOwnerPhoto), callback);
    }

    public void goSetExterior(ProgressDialog progressDialog, ModelExterior modelExterior, Object callback) {
        call(context, progressDialog, api().goSetExterior(modelExterior), callback);
    }

    public void goSetInterior(ProgressDialog progressDialog, ModelInterior modelInterior, Object callback) {
        call(context, progressDialog, api().goSetInterior(modelInterior), callback);
    }

    public void goSetGallery(ProgressDialog progressDialog, ModelGallery modelGallery, Object callback) {
        call(context, progressDialog, api().goSetGallery(modelGallery), callback);
    }

    public void goSetDefect(ProgressDialog progressDialog, ModelDefect modelDefect, Object callback) {
        call(context, progressDialog, api().goSetDefect(modelDefect), callback);
    }

    /**
     * The caller builds the parts; BaseActivity.uploadImage passes the file name as name and the
     * picture's position as type.
     */
    public void goUploadImage(ProgressDialog progressDialog, Object callback, RequestBody name, RequestBody type, MultipartBody.Part file) {
        call(context, progressDialog, upload().goUploadImage(name, type, file), callback);
    }

    /**
     * Works like goUploadImage, but has no type part.
     */
    public void goUploadVideo(ProgressDialog progressDialog, Object callback, RequestBody name, MultipartBody.Part file) {
        call(context, progressDialog, upload().goUploadVideo(name, file), callback);
    }
}
