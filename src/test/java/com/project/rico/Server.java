package com.project.rico;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.SurveyServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' side of the server's replacement: seeds and reads it through its own endpoints, and
 * waits for the app's answers on the main looper.
 */
public final class Server {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String start() {
        try {
            return SurveyServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject call(String method, String path, String json) {
        Request.Builder request = new Request.Builder().url(start() + path);
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.parse("application/json"), json));
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a survey as the back office would, and answers it with its ids. */
    public static JsonObject seed(String surveyJson) {
        return call("POST", "survey/save", surveyJson).getAsJsonObject("data");
    }

    public static JsonObject show(String pin) {
        return call("GET", "survey/show/" + pin, null).getAsJsonObject("data");
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
