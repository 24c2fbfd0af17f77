/*
 * Sends the GET requests of the screens and routes their answers back. Each public method builds
 * the ApiConfig interface afresh through api() and passes the Retrofit call to the static call
 * helper, which ConnectionPost also uses. call shows the caller's dialog, enqueues the request,
 * and posts the outcome to the main thread. There the dialog is closed and either the body goes to
 * the caller's onSuccess or a message is shown.
 */
package com.project.rico.connection.get;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.project.rico.base.activity.BaseActivity;
import com.project.rico.base.fragment.BaseFragment;
import com.project.rico.connection.service.ApiClient;
import com.project.rico.connection.service.ApiConfig;
import com.project.rico.model.content.ModelError;

import java.io.IOException;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The GET requests. Each answer's body goes to the onSuccess of the activity or fragment that
 * asked; an error shows its message.
 */
@EBean
public class ConnectionGet {

    @RootContext
    protected Context context;

    private ApiConfig api() {
        // The root context must be an Activity for this cast.
        return ApiClient.getClient((Activity) context).create(ApiConfig.class);
    }

    public void checkPin(ProgressDialog progressDialog, Object callback, String pin) {
        call(context, progressDialog, api().checkPin(pin), callback);
    }

    public void getListProduct(ProgressDialog progressDialog, Object callback, int brandId) {
        call(context, progressDialog, api().getListProduct(brandId), callback);
    }

    public void getPin(ProgressDialog progressDialog, Object callback) {
        call(context, progressDialog, api().getPin(), callback);
    }

    public void updateNotification(ProgressDialog progressDialog, Object callback, Integer id) {
        call(context, progressDialog, api().updateNotification(id), callback);
    }

    public void getPagingNotification(ProgressDialog progressDialog, Object callback, int page) {
        call(context, progressDialog, api().getPagingNotification(page), callback);
    }

    /**
     * Shows the dialog while the call runs and hands the parsed body to callback's onSuccess, on
     * the main thread; an error answer's ModelError message, or the failure's, is shown instead.
     */
    public static <T> void call(final Context context, final ProgressDialog progressDialog, Call<T> call, final Object callback) {
        // Every UI step below is posted through this handler, so it runs on the main thread
        // whichever thread delivers the callback.
        final Handler main = new Handler(Looper.getMainLooper());
        progressDialog.show();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                // Default text for a failed answer: a 404 gives "Error 404". Only a non-null
                // message parsed from the error body replaces it.
                String message = "Error " + response.code();
                if (!response.isSuccessful()) {
                    try {
                        // An error body that cannot be read, is not valid JSON or has no message
                        // leaves the status-code text in place.
                        ModelError error = new Gson().fromJson(response.errorBody().string(), ModelError.class);
                        if (error != null && error.getMessage() != null) {
                            message = error.getMessage();
                        }
                    } catch (IOException | RuntimeException e) {
                        // the status code stays the message
                    }
                }
                // Copied into a final local so the posted Runnable can read it.
                final String error = message;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // Anything that is not a BaseFragment is treated as a BaseActivity, so
                        // callback must be one of the two. A successful body is passed on as it
                        // is, even when null.
                        if (!response.isSuccessful()) {
                            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                        } else if (callback instanceof BaseFragment) {
                            ((BaseFragment) callback).onSuccess(response.body());
                        } else {
                            ((BaseActivity) callback).onSuccess(response.body());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // Network and parsing failures land here; only the throwable's message is
                        // shown, and onSuccess is not called.
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
